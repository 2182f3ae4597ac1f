/*
 * Replaces the fling scroller that AppBarLayout.Behavior's ancestors keep in a field named
 * mScroller or scroller with an OverScroller it holds itself. That lets it stop a running fling
 * when a new nested pre-scroll starts. Only the (Context, AttributeSet) constructor does the swap;
 * after the no-arg constructor mScroller is null and scrolling just goes to the superclass.
 */
package com.fendaria.sport.ui.activity;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.OverScroller;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

import java.lang.reflect.Field;

public class CustomBehavior extends AppBarLayout.Behavior {
    private OverScroller mScroller;
    public CustomBehavior() {
    }

    public CustomBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
        getParentScroller(context);
    }

    /**
     * Does nothing if a scroller is already held. Reflection errors are swallowed, leaving a
     * scroller that the superclass does not use.
     */
    private void getParentScroller(Context context) {
        if (this.mScroller != null) {
            return;
        }
        this.mScroller = new OverScroller(context);
        try {
            /**
             * 通过反射把本类祖先类中定义的变量mScroller（或scroller）
             * 替换为这里持有的OverScroller，以便能停止其动画
             */
            Field sField = findScrollerField(CustomBehavior.class.getSuperclass());
            sField.setAccessible(true);
            sField.set(this, this.mScroller);
        } catch (Exception e) {
            //ignore
        }
    }

    /**
     * Walks from the given class up through its superclasses and returns the first OverScroller
     * field with either name, or null if none matches.
     */
    private static Field findScrollerField(Class<?> cls) {
        for (; cls != null; cls = cls.getSuperclass()) {
            for (Field f : cls.getDeclaredFields()) {
                if (f.getType() == OverScroller.class
                        && ("mScroller".equals(f.getName()) || "scroller".equals(f.getName()))) {
                    return f;
                }
            }
        }
        return null;
    }

    @Override
    public void onNestedPreScroll(CoordinatorLayout coordinatorLayout, AppBarLayout child, View target, int dx, int dy, int[] consumed, int type) {
        // Aborts only while computeScrollOffset reports an animation still running, then lets the
        // superclass handle the scroll as usual.
        if(mScroller != null){
            if(mScroller.computeScrollOffset()){
                mScroller.abortAnimation();//停止回弹动画
            }
        }
        super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed, type);
    }

    @Override
    public boolean onTouchEvent(CoordinatorLayout parent, AppBarLayout child, MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                break;
            case MotionEvent.ACTION_UP:
                break;
        }
        return super.onTouchEvent(parent, child, ev);
    }
}
