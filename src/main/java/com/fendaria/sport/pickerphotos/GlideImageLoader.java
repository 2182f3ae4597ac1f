package com.fendaria.sport.pickerphotos;

import android.app.Activity;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.fendaria.sport.R;
import com.lzy.imagepicker.loader.ImageLoader;

import java.io.File;

/**
 * Image loading of the image picker's grid and preview, through Glide.
 */
public class GlideImageLoader implements ImageLoader {

    @Override
    public void displayImage(Activity activity, String path, ImageView imageView, int width, int height) {
        // Implements the image picker's ImageLoader with Glide. Both display methods load the file
        // at path as a file Uri into the view and cache every variant on disk. The grid version
        // shows a placeholder while loading and on error; the preview shows none. Width and height
        // are not passed on to Glide.
        Glide.with(activity)
                .load(Uri.fromFile(new File(path)))
                .placeholder(R.drawable.img_morenzhanweitu)
                .error(R.drawable.img_morenzhanweitu)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(imageView);
    }

    @Override
    public void displayImagePreview(Activity activity, String path, ImageView imageView, int width, int height) {
        Glide.with(activity)
                .load(Uri.fromFile(new File(path)))
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(imageView);
    }

    @Override
    public void clearMemoryCache() {
    }
}
