/*
 * Wraps a PopupWindow that is set up through the nested PopupWindowBuilder. The builder writes
 * straight into the fields of a private CustomPopWindow, and create() runs build(), which makes
 * the PopupWindow from those fields, so the show methods work only after create(). Each show
 * method dims the host Activity's window first. The dismiss listener installed in build() lifts
 * the dim and then calls the caller's listener, so the dim is cleared on every dismissal of the
 * PopupWindow.
 */
package com.cyvirel.uikit;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;

/**
 * A PopupWindow made with a builder: content view, size, whether the screen behind dims, whether a
 * touch outside closes it, and a dismiss listener. The dim is undone when the window closes.
 */
public class CustomPopWindow {

    /**
     * Alpha that the host Activity window gets while the popup shows; setDim(false) puts it back
     * to 1f.
     */
    private static final float DIM_ALPHA = 0.7f;

    /**
     * Only used by setDim, which dims only when this context is an Activity and skips every other
     * context.
     */
    private final Context mContext;
    private View mContentView;
    /**
     * The popup wraps its content view unless size() sets pixel sizes or another LayoutParams
     * constant.
     */
    private int mWidth = ViewGroup.LayoutParams.WRAP_CONTENT;
    private int mHeight = ViewGroup.LayoutParams.WRAP_CONTENT;
    private boolean mIsBackgroundDark = false;
    private boolean mOutsideTouchableDismiss = true;
    private PopupWindow.OnDismissListener mOnDismissListener;
    /**
     * Null until create() runs build(); the show methods dereference it.
     */
    private PopupWindow mPopupWindow;

    private CustomPopWindow(Context context) {
        mContext = context;
    }

    private CustomPopWindow build() {
        mPopupWindow = new PopupWindow(mContentView, mWidth, mHeight);
        // Focusable, so the popup receives key events and the back key closes it.
        mPopupWindow.setFocusable(true);
        if (mOutsideTouchableDismiss) {
            // A background is needed for outside touches to reach the window and close it.
            mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            mPopupWindow.setOutsideTouchable(true);
        } else {
            mPopupWindow.setOutsideTouchable(false);
        }
        // This wrapper is the listener PopupWindow actually holds; the caller's listener runs
        // inside it, after the dim is lifted.
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setDim(false);
                if (mOnDismissListener != null) {
                    mOnDismissListener.onDismiss();
                }
            }
        });
        return this;
    }

    /**
     * Dims before showing, so the popup appears over an already dimmed screen; xOff and yOff shift
     * it from the anchor's bottom-left corner.
     */
    public CustomPopWindow showAsDropDown(View anchor, int xOff, int yOff) {
        setDim(true);
        mPopupWindow.showAsDropDown(anchor, xOff, yOff);
        return this;
    }

    public CustomPopWindow showAtLocation(View parent, int gravity, int x, int y) {
        setDim(true);
        mPopupWindow.showAtLocation(parent, gravity, x, y);
        return this;
    }

    /**
     * Does nothing before create() or when the window is already closed; a real dismiss reaches
     * the wrapper listener from build().
     */
    public void dissmiss() {
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        }
    }

    /**
     * Returns early unless dimming was enabled and the context is an Activity; dim true sets the
     * window alpha to 0.7, dim false sets it to 1.
     */
    private void setDim(boolean dim) {
        if (!mIsBackgroundDark || !(mContext instanceof Activity)) {
            return;
        }
        Window window = ((Activity) mContext).getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.alpha = dim ? DIM_ALPHA : 1f;
        window.setAttributes(params);
    }

    /**
     * Each builder owns exactly one CustomPopWindow. Settings changed after create() do not reach
     * the PopupWindow that was already built.
     */
    public static class PopupWindowBuilder {
        private final CustomPopWindow mCustomPopWindow;

        public PopupWindowBuilder(Context context) {
            mCustomPopWindow = new CustomPopWindow(context);
        }

        public PopupWindowBuilder setView(View view) {
            mCustomPopWindow.mContentView = view;
            return this;
        }

        public PopupWindowBuilder size(int width, int height) {
            mCustomPopWindow.mWidth = width;
            mCustomPopWindow.mHeight = height;
            return this;
        }

        /** Whether the screen behind dims while the window shows. */
        public PopupWindowBuilder enableBackgroundDark(boolean dark) {
            mCustomPopWindow.mIsBackgroundDark = dark;
            return this;
        }

        /** Whether a touch outside the window closes it. */
        public PopupWindowBuilder enableOutsideTouchableDissmiss(boolean dismiss) {
            mCustomPopWindow.mOutsideTouchableDismiss = dismiss;
            return this;
        }

        public PopupWindowBuilder setOnDissmissListener(PopupWindow.OnDismissListener listener) {
            mCustomPopWindow.mOnDismissListener = listener;
            return this;
        }

        /**
         * Builds from the settings made so far; a second call would replace mPopupWindow on the
         * same wrapper.
         */
        public CustomPopWindow create() {
            return mCustomPopWindow.build();
        }
    }
}
