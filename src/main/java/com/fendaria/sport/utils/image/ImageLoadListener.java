/*
 * Callback pair that reports whether an image load succeeded or failed.
 */
package com.fendaria.sport.utils.image;

public interface ImageLoadListener {
    public void onLoadSuccess();

    public void onLoadFailed();
}
