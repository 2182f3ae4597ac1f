/*
 * A Glide transformation that hands the blur to ImageUtils.fastBlur with a scale of 1/sampling.
 * Radius and sampling make up equality, the hash and the disk-cache key, so Glide caches each blur
 * setting apart.
 */
package com.fendaria.sport.utils.image;

import android.graphics.Bitmap;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.fendaria.sport.utils.ImageUtils;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

/**
 * Blurs the image: it is shrunk by sampling (2 halves width and height), then blurred with
 * radius px of the shrunk image.
 */
public class BlurTransformation extends BitmapTransformation {

    private static final String ID = "com.fendaria.sport.utils.image.BlurTransformation";
    private static final byte[] ID_BYTES = ID.getBytes(CHARSET);

    private final int radius;
    private final int sampling;

    public BlurTransformation(int radius, int sampling) {
        this.radius = radius;
        // A sampling below 1 is raised to 1, which keeps the scale 1f / sampling from dividing by
        // zero or going negative; sampling 4 scales to 0.25.
        this.sampling = Math.max(1, sampling);
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        return ImageUtils.fastBlur(toTransform, 1f / sampling, radius, false);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof BlurTransformation && ((BlurTransformation) o).radius == radius
                && ((BlurTransformation) o).sampling == sampling;
    }

    @Override
    public int hashCode() {
        return ID.hashCode() + radius * 1000 + sampling * 10;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        messageDigest.update(ID_BYTES);
        // The key is the ID bytes, then radius and sampling as two 4-byte big-endian ints, so a
        // change in either gives a different cache key.
        messageDigest.update(ByteBuffer.allocate(8).putInt(radius).putInt(sampling).array());
    }
}
