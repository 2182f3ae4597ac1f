/*
 * Adapts ImageLoadListener to Glide's RequestListener so a request reports success or failure to
 * app code. Returning false lets Glide still place the image or error drawable into the target.
 */
package com.fendaria.sport.utils.image;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public class RequestListenerImpl implements RequestListener<Drawable> {

    /**
     * Must be non-null when the request finishes, since both callbacks call it without a check;
     * the setter can swap it.
     */
    ImageLoadListener imageLoadListener;

    public RequestListenerImpl(ImageLoadListener imageLoadListener) {
        this.imageLoadListener = imageLoadListener;
    }

    public void setImageLoadListener(ImageLoadListener imageLoadListener) {
        this.imageLoadListener = imageLoadListener;
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        imageLoadListener.onLoadFailed();
        return false;//返回false,由glide继续默认处理
    }

    @Override
    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        imageLoadListener.onLoadSuccess();
        return false;//返回false,由glide继续默认处理
    }
}
