/*
 * Encodes a JSON string containing non-ASCII text into a 300-pixel QR bitmap with QRCodeEncoder.
 * It then reads the pixels back through ZXing's luminance source, binarizer and QR reader, and
 * checks that the decoded text equals the input exactly.
 */
package com.fendaria.sport.outside;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.graphics.Bitmap;

import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The order / ticket QR codes the app draws (BGAQRCode stand-in) scan back to their content. */
@RunWith(RobolectricTestRunner.class)
public class OrderQrCodeTest {

    @Test
    public void orderQrCodeScansBackToItsContent() throws Exception {
        String content = "{\"code\":\"ORD-20240501-0042\",\"qr_type\":\"5\",\"名称\":\"羽毛球\"}";
        Bitmap bitmap = QRCodeEncoder.syncEncodeQRCode(content, 300);
        assertNotNull(bitmap);
        assertEquals(300, bitmap.getWidth());
        // getPixels fills a row-major ARGB array with stride 300, the form RGBLuminanceSource
        // takes for a 300 × 300 image.
        int[] pixels = new int[300 * 300];
        bitmap.getPixels(pixels, 0, 300, 0, 0, 300, 300);
        BinaryBitmap image = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(300, 300, pixels)));
        // The decoded text must match character for character, including the Chinese name, so the
        // encoder's character set survives the round trip.
        assertEquals(content, new QRCodeReader().decode(image).getText());
    }
}
