// Stands in for BGAQRCode-Android (cn.bingoogolapple.qrcode, not served here): a scanner view: camera preview, scan frame, and a delegate that gets each code read.
package cn.bingoogolapple.qrcode.core;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

public abstract class QRCodeView extends RelativeLayout {

    public interface Delegate {
        void onScanQRCodeSuccess(String result);

        void onCameraAmbientBrightnessChanged(boolean isDark);

        void onScanQRCodeOpenCameraError();
    }

    protected Delegate mDelegate;
    protected final ScanBoxView mScanBoxView;

    public QRCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mScanBoxView = new ScanBoxView(context);
        mScanBoxView.setVisibility(GONE);
        addView(mScanBoxView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setDelegate(Delegate delegate) {
        mDelegate = delegate;
    }

    public ScanBoxView getScanBoxView() {
        return mScanBoxView;
    }

    /** Opens the camera preview; codes are not read until a spot is started. */
    public abstract void startCamera();

    /** Closes the camera preview and hides the scan frame. */
    public abstract void stopCamera();

    /** Shows the scan frame and starts reading codes. */
    public abstract void startSpotAndShowRect();

    public void onDestroy() {
        stopCamera();
        mDelegate = null;
    }
}
