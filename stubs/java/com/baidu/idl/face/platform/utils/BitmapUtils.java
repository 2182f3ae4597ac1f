// Stand-in for the Baidu face SDK's BitmapUtils (com.baidu.idl.face.platform.utils): the one helper the
// app calls, JPEG-compressing a bitmap to bytes.
package com.baidu.idl.face.platform.utils;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

public class BitmapUtils {

    /** The bitmap as JPEG bytes at the given quality (0-100). */
    public static byte[] bitmapCompress(Bitmap bitmap, int quality) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        return out.toByteArray();
    }
}
