package com.fendaria.sport.popup;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroupOverlay;
import android.widget.PopupWindow;

/**
 * A PopupWindow set up in one chain:
 * {@code EasyPopup.create().setContentView(view, w, h).setAnimationStyle(..)
 * .setFocusAndOutsideEnable(true).setBackgroundDimEnable(true).setDimValue(0.5f).apply()}.
 * With dimming on, the activity behind is darkened while the popup shows.
 */
public class EasyPopup {

    private final PopupWindow popupWindow = new PopupWindow();
    private View contentView;
    private int width = ViewGroup.LayoutParams.WRAP_CONTENT;
    private int height = ViewGroup.LayoutParams.WRAP_CONTENT;
    private boolean focusAndOutsideEnable = true;
    private boolean backgroundDimEnable;
    private float dimValue = 0.7f;
    private int animationStyle = -1;
    private int softInputMode = -1;
    private int inputMethodMode = -1;
    private PopupWindow.OnDismissListener onDismissListener;
    private ViewGroup dimmedRoot;

    public static EasyPopup create() {
        return new EasyPopup();
    }

    /** The view shown and its size (px or ViewGroup.LayoutParams.MATCH_PARENT / WRAP_CONTENT). */
    public EasyPopup setContentView(View view, int width, int height) {
        this.contentView = view;
        this.width = width;
        this.height = height;
        return this;
    }

    public EasyPopup setWidth(int width) {
        this.width = width;
        return this;
    }

    public EasyPopup setHeight(int height) {
        this.height = height;
        return this;
    }

    public EasyPopup setAnimationStyle(int animationStyle) {
        this.animationStyle = animationStyle;
        return this;
    }

    /** true: the popup takes focus and a touch outside closes it. */
    public EasyPopup setFocusAndOutsideEnable(boolean enable) {
        this.focusAndOutsideEnable = enable;
        return this;
    }

    public EasyPopup setBackgroundDimEnable(boolean enable) {
        this.backgroundDimEnable = enable;
        return this;
    }

    /** Darkness of the dimming, 0 (none) to 1 (black). */
    public EasyPopup setDimValue(float dimValue) {
        this.dimValue = dimValue;
        return this;
    }

    public EasyPopup setSoftInputMode(int mode) {
        this.softInputMode = mode;
        return this;
    }

    public EasyPopup setInputMethodMode(int mode) {
        this.inputMethodMode = mode;
        return this;
    }

    /** Applies the settings; call after the setters and before showing. */
    public EasyPopup apply() {
        popupWindow.setContentView(contentView);
        popupWindow.setWidth(width);
        popupWindow.setHeight(height);
        if (animationStyle != -1) {
            popupWindow.setAnimationStyle(animationStyle);
        }
        popupWindow.setFocusable(focusAndOutsideEnable);
        popupWindow.setOutsideTouchable(focusAndOutsideEnable);
        // A background is needed for outside touches to reach the window.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        if (softInputMode != -1) {
            popupWindow.setSoftInputMode(softInputMode);
        }
        if (inputMethodMode != -1) {
            popupWindow.setInputMethodMode(inputMethodMode);
        }
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                clearDim();
                if (onDismissListener != null) {
                    onDismissListener.onDismiss();
                }
            }
        });
        return this;
    }

    public void setOnDismissListener(PopupWindow.OnDismissListener listener) {
        this.onDismissListener = listener;
    }

    public View getContentView() {
        return contentView;
    }

    public PopupWindow getPopupWindow() {
        return popupWindow;
    }

    public boolean isShowing() {
        return popupWindow.isShowing();
    }

    public void showAtLocation(View parent, int gravity, int x, int y) {
        if (parent == null) {
            return;
        }
        applyDim(parent);
        popupWindow.showAtLocation(parent, gravity, x, y);
    }

    public void showAsDropDown(View anchor) {
        showAsDropDown(anchor, 0, 0);
    }

    public void showAsDropDown(View anchor, int xoff, int yoff) {
        if (anchor == null) {
            return;
        }
        applyDim(anchor);
        popupWindow.showAsDropDown(anchor, xoff, yoff);
    }

    public void showAsDropDown(View anchor, int xoff, int yoff, int gravity) {
        if (anchor == null) {
            return;
        }
        applyDim(anchor);
        popupWindow.showAsDropDown(anchor, xoff, yoff, gravity);
    }

    public void dismiss() {
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    /** Darkens the activity's content through its overlay, which leaves its layout untouched. */
    private void applyDim(View any) {
        if (!backgroundDimEnable || Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2) {
            return;
        }
        Activity activity = activityOf(any.getContext());
        ViewGroup root = activity != null
                ? (ViewGroup) activity.getWindow().getDecorView().getRootView()
                : (any.getRootView() instanceof ViewGroup ? (ViewGroup) any.getRootView() : null);
        if (root == null) {
            return;
        }
        clearDim();
        ColorDrawable dim = new ColorDrawable(0xFF000000);
        dim.setBounds(0, 0, root.getWidth(), root.getHeight());
        dim.setAlpha((int) (255 * Math.max(0f, Math.min(1f, dimValue))));
        ViewGroupOverlay overlay = root.getOverlay();
        overlay.add(dim);
        dimmedRoot = root;
    }

    private void clearDim() {
        if (dimmedRoot != null) {
            dimmedRoot.getOverlay().clear();
            dimmedRoot = null;
        }
    }

    private static Activity activityOf(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
