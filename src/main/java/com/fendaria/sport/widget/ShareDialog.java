/*
 * Dialog with a close image and a share image. Close dismisses it, while share calls the
 * ShareListener's onShare and leaves the dialog open. The listener is passed to the constructor
 * and can be read or replaced through the getter and setter. A null listener makes share do
 * nothing.
 */
package com.fendaria.sport.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.fendaria.sport.R;

public class ShareDialog extends Dialog  implements View.OnClickListener {

    private Context context;
    private ShareListener onShareListener;

    private ImageView iv_close, iv_share;

    public ShareListener getOnShareListener() {
        return onShareListener;
    }

    public void setOnShareListener(ShareListener onShareListener) {
        this.onShareListener = onShareListener;
    }


    public ShareDialog(Context context, ShareListener onShareListener) {
        super(context, R.style.Dialog_Common_Contact);
        this.context = context;
        this.onShareListener = onShareListener;
        initView();
    }


    private void initView() {
        View view = LayoutInflater.from(context).inflate(R.layout.share_dialog_layout, null);
        iv_close = (ImageView) view.findViewById(R.id.iv_close);
        iv_share = (ImageView) view.findViewById(R.id.iv_share);
        iv_close.setOnClickListener(this);
        iv_share.setOnClickListener(this);
        setContentView(view);
        setCanceledOnTouchOutside(true);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
            // The dialog stays open after sharing unless the listener dismisses it.
            case R.id.iv_share:
                if (null != onShareListener) {
                    onShareListener.onShare();
                }
                break;

            // Clicks from any other view are ignored; only the two images are wired to this
            // listener.
            default:
                break;
        }
    }


    /**
     * Callback for the share image, invoked from the click handler on the main thread.
     */
    public interface ShareListener {
        void onShare();
    }
}
