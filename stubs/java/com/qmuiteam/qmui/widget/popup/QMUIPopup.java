// Stands in for QMUI 1.x's QMUIPopup (com.qmuiteam.qmui.widget.popup): the served QMUI 2.0.1 has a
// class of this name with another API, so the build leaves its class out and uses this one.
// A bubble that shows a content view next to an anchor view.
package com.qmuiteam.qmui.widget.popup;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

public class QMUIPopup {

    public static final int DIRECTION_TOP = 0;
    public static final int DIRECTION_BOTTOM = 1;
    /** Over the anchor, centred. */
    public static final int DIRECTION_NONE = 2;

    /** setAnimStyle(3): grow from the centre; other styles show without animation. */
    public static final int ANIM_GROW_FROM_CENTER = 3;

    private final PopupWindow mWindow;
    private final FrameLayout mBubble;
    private int mPreferredDirection;
    private int mAnimStyle;

    public QMUIPopup(Context context, int preferredDirection) {
        mPreferredDirection = preferredDirection;
        mBubble = new FrameLayout(context);
        GradientDrawable background = new GradientDrawable();
        background.setColor(0xFFFFFFFF);
        background.setStroke(1, 0xFFDDDDDD);
        background.setCornerRadius(6 * context.getResources().getDisplayMetrics().density);
        mBubble.setBackground(background);
        mWindow = new PopupWindow(mBubble, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, false);
        mWindow.setBackgroundDrawable(new ColorDrawable(0));
        mWindow.setOutsideTouchable(true);
        mWindow.setFocusable(true);
    }

    public FrameLayout.LayoutParams generateLayoutParam(int width, int height) {
        return new FrameLayout.LayoutParams(width, height);
    }

    public void setContentView(View contentView) {
        mBubble.removeAllViews();
        mBubble.addView(contentView);
    }

    public void setPreferredDirection(int direction) {
        mPreferredDirection = direction;
    }

    public void setAnimStyle(int animStyle) {
        mAnimStyle = animStyle;
    }

    public void setOnDismissListener(PopupWindow.OnDismissListener listener) {
        mWindow.setOnDismissListener(listener);
    }

    public boolean isShowing() {
        return mWindow.isShowing();
    }

    public void dismiss() {
        mWindow.dismiss();
    }

    /** Below the anchor (DIRECTION_BOTTOM), above it (DIRECTION_TOP) or over it, centred; flips when there is no room. */
    public void show(View anchor) {
        if (isShowing()) {
            return;
        }
        mBubble.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int w = mBubble.getMeasuredWidth();
        int h = mBubble.getMeasuredHeight();
        int[] location = new int[2];
        anchor.getLocationOnScreen(location);
        Rect screen = new Rect();
        anchor.getWindowVisibleDisplayFrame(screen);
        int x = location[0] + (anchor.getWidth() - w) / 2;
        int below = location[1] + anchor.getHeight();
        int above = location[1] - h;
        int y;
        switch (mPreferredDirection) {
            case DIRECTION_BOTTOM:
                y = below + h <= screen.bottom || above < screen.top ? below : above;
                break;
            case DIRECTION_TOP:
                y = above >= screen.top || below + h > screen.bottom ? above : below;
                break;
            default:
                y = location[1] + (anchor.getHeight() - h) / 2;
                break;
        }
        x = Math.max(screen.left, Math.min(x, screen.right - w));
        mWindow.setAnimationStyle(mAnimStyle == ANIM_GROW_FROM_CENTER ? android.R.style.Animation_Dialog : -1);
        mWindow.showAtLocation(anchor, Gravity.NO_GRAVITY, x, y);
    }
}
