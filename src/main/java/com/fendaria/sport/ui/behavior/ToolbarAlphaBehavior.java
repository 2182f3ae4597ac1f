/*
 * Recolours a Toolbar inside a CoordinatorLayout according to how far the content has scrolled. It
 * accepts every nested scroll and adds consumed vertical scroll into offset. That total is mapped
 * into three bands, each with its own background and listener callback. The listener is static, so
 * one setListener call serves every instance of this behavior.
 */
package com.fendaria.sport.ui.behavior;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.fendaria.sport.R;
import com.fendaria.sport.utils.ColorUtils;
import com.fendaria.sport.utils.UIUtils;

public class ToolbarAlphaBehavior extends CoordinatorLayout.Behavior<Toolbar> {
    private  static onToolbarScrollListener mListener;
    private static final String TAG = "ToolbarAlphaBehavior";
    private int offset = 0;
    private int startOffset = 0;

    private int endOffset = 0;

    private int StartColor=0X33000000;
    private int EndColor= 0XFFFFFFFF;

    public static void setListener(onToolbarScrollListener listener) {
        mListener = listener;
    }

    private Context context;

    public ToolbarAlphaBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    @Override
    public boolean onStartNestedScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull Toolbar child, @NonNull View directTargetChild, @NonNull View target, int axes, int type) {
        return true;
    }

    @Override
    public void onNestedScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull Toolbar child, @NonNull View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type) {

        startOffset=0;
        // endOffset is 160dp minus the toolbar height. If the toolbar is 160dp or taller,
        // endOffset is zero or negative, and any positive offset falls straight into the last
        // band.
        endOffset=UIUtils.dip2Px(160)-child.getHeight();
        offset += dyConsumed;
        if (offset<=startOffset){
            child.setBackgroundResource(R.drawable.ic_jianbianzhezhao);
            if (mListener!=null){
                mListener.OnScrollTop();
            }
        }else if (offset>startOffset&&offset<endOffset){
            // Since startOffset is 0, this is offset / endOffset. With endOffset 400px and offset
            // 100, percent is 0.25, so the colour sits a quarter of the way from translucent black
            // to opaque white.
            float precent=(float) (offset - startOffset) / endOffset;
            int Color= ColorUtils.caculateColor(StartColor,EndColor, precent);
            child.setBackgroundColor(Color);
            if (mListener!=null){
                mListener.OnScrollPercent(precent);
            }
        }else if (offset>=endOffset){
            child.getBackground().setAlpha(255);
            child.setBackgroundColor(EndColor);
            if (mListener!=null){
                mListener.OnScrollBottom();
            }
        }
    }

    public interface  onToolbarScrollListener{
          void OnScrollTop();
          void OnScrollPercent(float percent);
          void OnScrollBottom();
    }
}
