/*
 * Image span that draws its drawable centered on the text line rather than on the baseline, by
 * moving the canvas before drawing.
 */
package com.fendaria.sport.widget.view;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

/**
 * @Description: 使图片和文字居中对齐
 */
public class AlignTextSpan extends ImageSpan {

    public AlignTextSpan(Drawable b, int verticalAlignment) {
        super(b, verticalAlignment);
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        Drawable d = getDrawable();
        Paint.FontMetricsInt fm = paint.getFontMetricsInt();
        //计算y方向的位移
        int transY = (y + fm.descent + y + fm.ascent) / 2 - d.getBounds().bottom / 2;

        // Save and restore limit the translate to this span, so the text drawn after it is not
        // shifted.
        canvas.save();
        canvas.translate(x, transY);//绘制图片位移一段距离
        d.draw(canvas);
        canvas.restore();
    }
}
