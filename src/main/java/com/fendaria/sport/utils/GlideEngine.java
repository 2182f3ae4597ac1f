/*
 * Adapts Glide to the picture selector's image-engine interface. Plain loads go straight into the
 * view, and album and grid thumbnails are cropped to a fixed size with a placeholder. The preview
 * load decodes to a bitmap so the image's shape can decide which view shows it. Callers share a
 * single instance obtained from createGlideEngine.
 */
package com.fendaria.sport.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.fendaria.sport.R;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.listener.OnImageCompleteCallback;
import com.luck.picture.lib.widget.longimage.ImageSource;
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;

/**
 * PictureSelector's image loading (grid, album covers, preview) through Glide.
 */
public class GlideEngine implements ImageEngine {

    /**
     * Set on the first createGlideEngine call and returned from then on; the engine holds no other
     * state.
     */
    private static GlideEngine instance;

    private GlideEngine() {
    }

    /**
     * Synchronized so two threads calling at once cannot each create an instance.
     */
    public static synchronized GlideEngine createGlideEngine() {
        if (instance == null) {
            instance = new GlideEngine();
        }
        return instance;
    }

    @Override
    public void loadImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    /**
     * Preview: a long image goes to the sub-sampling view (shown instead of imageView), any
     * other to imageView; the callback brackets the load with its loading indicator.
     */
    @Override
    public void loadImage(Context context, String url, final ImageView imageView,
                          final SubsamplingScaleImageView longImageView, final OnImageCompleteCallback callback) {
        // asBitmap is needed because the width and height must be known before choosing which view
        // shows the image.
        Glide.with(context).asBitmap().load(url).into(new CustomTarget<Bitmap>() {
            @Override
            public void onLoadStarted(Drawable placeholder) {
                if (callback != null) {
                    callback.onShowLoading();
                }
            }

            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                if (callback != null) {
                    callback.onHideLoading();
                }
                // An image is long when its height exceeds three times its width: 400×1300 is long
                // (1300 > 1200), 400×1200 is not. With no long view given, every image goes to
                // imageView.
                boolean isLong = longImageView != null && resource.getHeight() > resource.getWidth() * 3;
                if (isLong) {
                    // Each branch sets both views' visibility, so whichever one a previous load
                    // showed is hidden again.
                    longImageView.setVisibility(View.VISIBLE);
                    imageView.setVisibility(View.GONE);
                    longImageView.setImage(ImageSource.cachedBitmap(resource));
                } else {
                    if (longImageView != null) {
                        longImageView.setVisibility(View.GONE);
                    }
                    imageView.setVisibility(View.VISIBLE);
                    imageView.setImageBitmap(resource);
                }
            }

            @Override
            public void onLoadFailed(Drawable errorDrawable) {
                // The indicator is hidden on failure as well, otherwise it would stay visible;
                // neither view gets an image.
                if (callback != null) {
                    callback.onHideLoading();
                }
            }

            @Override
            public void onLoadCleared(Drawable placeholder) {
            }
        });
    }

    @Override
    public void loadFolderImage(Context context, String url, ImageView imageView) {
        // Album covers are decoded at 180×180 px and centre-cropped.
        Glide.with(context).asBitmap().load(url).override(180, 180).centerCrop()
                .placeholder(R.drawable.img_morenzhanweitu).into(imageView);
    }

    @Override
    public void loadGridImage(Context context, String url, ImageView imageView) {
        // Grid cells are decoded at 200×200 px, slightly larger than album covers.
        Glide.with(context).load(url).override(200, 200).centerCrop()
                .placeholder(R.drawable.img_morenzhanweitu).into(imageView);
    }
}
