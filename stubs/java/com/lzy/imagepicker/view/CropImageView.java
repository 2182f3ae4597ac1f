// Stands in for ImagePicker 0.6 (com.lzy.imagepicker, not served here): the crop frame's shape (the code uses only Style; the grid screen crops
// the picked picture to the frame centred on it).
package com.lzy.imagepicker.view;

public class CropImageView {

    public enum Style {
        RECTANGLE, CIRCLE
    }
}
