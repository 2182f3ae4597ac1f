/*
 * Glide bitmap transformation that draws the whole source into a same-size ARGB_8888 bitmap with
 * all four corners rounded by a density-scaled radius. Its equals, hashCode and disk-cache key all
 * depend on the radius, so Glide treats transforms with an equal radius as the same result for
 * caching.
 */
package com.fendaria.sport.utils.image;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.fendaria.sport.utils.CommonUtils;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

public class RoundTransform extends BitmapTransformation {
    /**
     * 圆角图片的处理
     */

    private float radius = 0f;

    private static final String ID = "com.fendaria.sport.utils.image.RoundTransform";
    private static final byte[] ID_BYTES = ID.getBytes(CHARSET);

    private static final int DEFAULT_RADIUS = 6;
    public RoundTransform(Context context ) {
        this(context,DEFAULT_RADIUS);
    }

    public RoundTransform(Context context, int pixel) {

        // Radius in pixels is the argument scaled by density, e.g. 6 on a 3.0 density gives 18 px.
        // The scale comes from the system display metrics, not from the context.
        this.radius = Resources.getSystem().getDisplayMetrics().density * pixel;
    }

    @Override
    protected Bitmap transform(BitmapPool pool,
                               Bitmap bitmap, int outWidth, int outHeight) {
        return roundCrop(pool, bitmap);
    }

    private Bitmap roundCrop(BitmapPool pool, Bitmap source) {
        if (source == null) return null;

        // Reuses a pooled bitmap of the source's size when one is available. The output keeps the
        // source dimensions and does not use outWidth or outHeight.
        Bitmap result = pool.get(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        if (result == null) {
            result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        }

        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        // The CLAMP shader paints source pixels inside the rounded rectangle, so only the corner
        // areas outside it are left undrawn.
        paint.setShader(new BitmapShader(source, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP));
        paint.setAntiAlias(true);
        RectF rectF = new RectF(0f, 0f, source.getWidth(), source.getHeight());
        canvas.drawRoundRect(rectF, radius, radius, paint);
        return result;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof RoundTransform && ((RoundTransform) o).radius == radius;
    }

    @Override
    public int hashCode() {
        // Uses the radius truncated to int, so transforms that are equal under equals produce the
        // same hash.
        return CommonUtils.hashCode(9166561, CommonUtils.hashCode((int) radius));
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        messageDigest.update(ID_BYTES);
        // The disk key is the class id plus the radius as a 4-byte int, e.g. 18.0 is written as
        // 18, so different integer radii cache separately.
        messageDigest.update(ByteBuffer.allocate(4).putInt((int) radius).array());
    }
}
