// Stands in for BGAQRCode-Android (cn.bingoogolapple.qrcode, not served here): the scan frame drawn over the preview, with a tip text under it.
package cn.bingoogolapple.qrcode.core;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.view.View;

/**
 * Draws a plain white frame, two-thirds of the shorter side, with the tip text centred below it;
 * unlike the library's view, this stub draws no moving scan line or corner marks.
 */
public class ScanBoxView extends View {

    private final Paint mBoxPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final TextPaint mTipPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private final Rect mFrame = new Rect();
    private String mTipText = "将二维码放入框内，即可自动扫描";

    public ScanBoxView(Context context) {
        super(context);
        float density = context.getResources().getDisplayMetrics().density;
        mBoxPaint.setStyle(Paint.Style.STROKE);
        mBoxPaint.setStrokeWidth(2 * density);
        mBoxPaint.setColor(0xFFFFFFFF);
        mTipPaint.setColor(0xFFFFFFFF);
        mTipPaint.setTextSize(14 * density);
    }

    public String getTipText() {
        return mTipText;
    }

    public void setTipText(String tipText) {
        mTipText = tipText;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int side = Math.min(getWidth(), getHeight()) * 2 / 3;
        int left = (getWidth() - side) / 2;
        int top = (getHeight() - side) / 3;
        mFrame.set(left, top, left + side, top + side);
        canvas.drawRect(mFrame, mBoxPaint);
        if (mTipText != null && getWidth() > 0) {
            StaticLayout tip = new StaticLayout(mTipText, mTipPaint, getWidth(),
                    Layout.Alignment.ALIGN_CENTER, 1f, 0f, false);
            canvas.save();
            canvas.translate(0, mFrame.bottom + mTipPaint.getTextSize());
            tip.draw(canvas);
            canvas.restore();
        }
    }
}
