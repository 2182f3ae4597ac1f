/*
 * Resizes the activity's content view when the soft keyboard appears or hides. It watches global
 * layouts and compares the visible window frame with the root view height. One static instance is
 * kept: assistActivity reuses it for the same content child, or replaces it and carries the page
 * type over. When the page type is "player", the listener stays registered but does nothing.
 */
package com.hk.talroro;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

/**
 * 键盘弹出/收起时调整内容区高度
 */
public class FixAdjustPan {
    private View mChildOfContent;
    private ViewTreeObserver.OnGlobalLayoutListener mLayoutChangeListener;
    /**
     * The last visible height acted on; it starts at 0, so the first layout pass with a nonzero
     * height resizes.
     */
    private int usableHeightPrevious;
    private FrameLayout.LayoutParams frameLayoutParams;
    private String pageType;
    /**
     * Shared across activities; only one content child is tracked at a time.
     */
    public   static FixAdjustPan instance;
    private FixAdjustPan(final Activity activity) {
        FrameLayout content = (FrameLayout) activity.findViewById(android.R.id.content);
        // Only the first child of android.R.id.content is resized, and its layout params are cast
        // to FrameLayout.LayoutParams below.
        mChildOfContent = content.getChildAt(0);
        mLayoutChangeListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if(!"player".equals(pageType)){//player页不处理
                    possiblyResizeChildOfContent(activity);
                }
            }
        };
        mChildOfContent.getViewTreeObserver().addOnGlobalLayoutListener(mLayoutChangeListener);
        frameLayoutParams = (FrameLayout.LayoutParams) mChildOfContent.getLayoutParams();
    }

    private void possiblyResizeChildOfContent(Activity activity) {
        int usableHeightNow = this.computeUsableHeight();
        // Skips the work when the visible height is unchanged, which keeps the requestLayout below
        // from resizing again on the layout pass it triggers.
        if (usableHeightNow != usableHeightPrevious) {
            int usableHeightSansKeyboard = mChildOfContent.getRootView().getHeight();
            int heightDifference = usableHeightSansKeyboard - usableHeightNow;
            // A gap larger than a quarter of the root height is taken to be the keyboard. For
            // example, with root 2000 and visible 1100, the gap of 900 is above 500, so the height
            // becomes 1100, plus the status bar height on API 19 and above.
            if(heightDifference > (usableHeightSansKeyboard / 4)) {
                // keyboard probably just became visible
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT){
                    // 4.4 及以上加上状态栏高度
                    frameLayoutParams.height = usableHeightSansKeyboard - heightDifference + QMUIStatusBarHelper.getStatusbarHeight(activity);
                }else{
                    frameLayoutParams.height = usableHeightSansKeyboard - heightDifference;
                }
            }else{
                // keyboard probably just became hidden
                frameLayoutParams.height = usableHeightSansKeyboard;
            }
            mChildOfContent.requestLayout();
            // Recorded only after a resize, so later layouts at the same height are ignored.
            usableHeightPrevious = usableHeightNow;
        }
    }

    private int computeUsableHeight() {
        Rect r = new Rect();
        mChildOfContent.getWindowVisibleDisplayFrame(r);
        return r.bottom - r.top;//应用可用高度
    }

    /**
     * Builds the instance and binds it to the activity's content view; later calls for the same
     * content view just re-register the listener, while a different activity gets a new instance.
     */
    public static void assistActivity (Activity activity) {
        FrameLayout content = (FrameLayout) activity.findViewById(android.R.id.content);
        // The same content child means the same activity, so only the listener is re-added.
        if(instance!=null&&instance.mChildOfContent==content.getChildAt(0))
        {
            instance.addListener();
        }else{
            // The page type is read before the instance is replaced, so the new instance keeps the
            // previous setting.
            String previousPageType=instance!=null?instance.pageType:null;
            if(instance!=null)
            {
                // Detaches the old listener so the previous activity's view is no longer resized.
                instance.removeListener();
            }
            instance=new FixAdjustPan(activity);
            instance.pageType=previousPageType;
        }
    }

    public void addListener()
    {
        if(mChildOfContent!=null&&mLayoutChangeListener!=null)
        {
            mChildOfContent.getViewTreeObserver().addOnGlobalLayoutListener(mLayoutChangeListener);
        }
    }
    public String getPageType()
    {
        // Returns an empty string instead of null when no page type has been set.
        return pageType==null?"":pageType;
    }

    public void setPageType(String pageType)
    {
        // Only "player" changes behaviour: with it set, the layout listener skips resizing.
        this.pageType=pageType;

    }
    public void removeListener()
    {
        if(mChildOfContent!=null&&mLayoutChangeListener!=null)
        {
            mChildOfContent.getViewTreeObserver().removeOnGlobalLayoutListener(mLayoutChangeListener);
        }
    }



}
