// Stands in for BGAQRCode-Android (cn.bingoogolapple.qrcode, not served here): the zxing scanner view. There is no camera here: this view stands in for the
// camera device, and the host puts a code in front of it with showCode(text); while spotting, the
// code's text goes to the Delegate as a scan result (once per spot).
package cn.bingoogolapple.qrcode.zxing;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;

import cn.bingoogolapple.qrcode.core.QRCodeView;

public class ZXingView extends QRCodeView {

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private boolean mCameraOpen;
    private boolean mSpotting;
    private String mCodeInView;

    public ZXingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void startCamera() {
        mCameraOpen = true;
    }

    @Override
    public void stopCamera() {
        mSpotting = false;
        mCameraOpen = false;
        mScanBoxView.setVisibility(GONE);
    }

    @Override
    public void startSpotAndShowRect() {
        mScanBoxView.setVisibility(VISIBLE);
        mSpotting = true;
        deliver();
    }

    /**
     * The host holds a code with this text in front of the camera (null takes it away). It is
     * read once the camera is open and spotting.
     */
    public void showCode(String text) {
        mCodeInView = text;
        deliver();
    }

    private void deliver() {
        if (!mCameraOpen || !mSpotting || mCodeInView == null) {
            return;
        }
        final String result = mCodeInView;
        mCodeInView = null;
        mSpotting = false;
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mDelegate != null) {
                    mDelegate.onScanQRCodeSuccess(result);
                }
            }
        });
    }
}
