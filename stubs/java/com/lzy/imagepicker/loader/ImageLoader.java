// Stands in for ImagePicker 0.6 (com.lzy.imagepicker, not served here): how the picker screens draw a picture file; the app supplies it.
package com.lzy.imagepicker.loader;

import android.app.Activity;
import android.widget.ImageView;

import java.io.Serializable;

public interface ImageLoader extends Serializable {

    /** A grid thumbnail. */
    void displayImage(Activity activity, String path, ImageView imageView, int width, int height);

    /** A full-screen preview. */
    void displayImagePreview(Activity activity, String path, ImageView imageView, int width, int height);

    void clearMemoryCache();
}
