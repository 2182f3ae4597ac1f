package com.cyvirel.uikit.stateview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Switches a page between its content and three states: loading, empty and retry (load failed;
 * a tap on it calls the retry listener). It starts on the content. inject(root) puts it into a
 * page: over the content in a FrameLayout or RelativeLayout, otherwise as a child of the root that
 * hides the root's other children while a state shows.
 */
public class StateView extends FrameLayout {

    private View mLoadingView;
    private View mEmptyView;
    private View mRetryView;
    private int mEmptyResource = 0;
    private OnRetryClickListener mRetryClickListener;
    /** The siblings hidden while a state shows, with their own visibility to restore. */
    private final List<View> mHiddenSiblings = new ArrayList<>();
    private final List<Integer> mHiddenVisibility = new ArrayList<>();

    public StateView(Context context) {
        this(context, null);
    }

    public StateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Opaque and clickable, so a state laid over the content hides it and takes its touches.
        setBackgroundColor(Color.WHITE);
        setClickable(true);
        setVisibility(GONE);
    }

    /**
     * Adds a StateView to the root of a page and returns it. A root that is no ViewGroup, or is a
     * scroll view or adapter view that cannot take another child, is wrapped together with the
     * StateView in a FrameLayout that takes its place in its parent.
     */
    public static StateView inject(View root) {
        StateView stateView = new StateView(root.getContext());
        ViewGroup.LayoutParams matchParent = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        if (root instanceof ViewGroup && !(root instanceof ScrollView)
                && !(root instanceof HorizontalScrollView) && !(root instanceof AdapterView)) {
            ((ViewGroup) root).addView(stateView, matchParent);
            return stateView;
        }
        if (!(root.getParent() instanceof ViewGroup)) {
            throw new IllegalArgumentException("StateView needs a ViewGroup or a view with a parent");
        }
        ViewGroup parent = (ViewGroup) root.getParent();
        int index = parent.indexOfChild(root);
        ViewGroup.LayoutParams rootParams = root.getLayoutParams();
        parent.removeView(root);
        FrameLayout wrapper = new FrameLayout(root.getContext());
        wrapper.addView(root, matchParent);
        wrapper.addView(stateView, matchParent);
        parent.addView(wrapper, index, rootParams);
        return stateView;
    }

    public void setOnRetryClickListener(OnRetryClickListener listener) {
        mRetryClickListener = listener;
    }

    /**
     * The layout shown as the empty state instead of the default text; takes effect at the next
     * showEmpty.
     */
    public void setEmptyResource(int emptyResource) {
        if (mEmptyResource != emptyResource && mEmptyView != null) {
            removeView(mEmptyView);
            mEmptyView = null;
        }
        mEmptyResource = emptyResource;
    }

    public void showContent() {
        setVisibility(GONE);
        restoreSiblings();
    }

    public void showLoading() {
        if (mLoadingView == null) {
            ProgressBar progressBar = new ProgressBar(getContext());
            progressBar.setIndeterminate(true);
            mLoadingView = progressBar;
            addView(mLoadingView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        }
        showState(mLoadingView);
    }

    public void showEmpty() {
        if (mEmptyView == null) {
            if (mEmptyResource != 0) {
                mEmptyView = LayoutInflater.from(getContext()).inflate(mEmptyResource, this, false);
            } else {
                mEmptyView = newText("暂无数据");
            }
            addView(mEmptyView);
        }
        showState(mEmptyView);
    }

    public void showRetry() {
        if (mRetryView == null) {
            mRetryView = newText("加载失败，点击重试");
            mRetryView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mRetryClickListener != null) {
                        mRetryClickListener.onRetryClick();
                    }
                }
            });
            addView(mRetryView);
        }
        showState(mRetryView);
    }

    private void showState(View state) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.setVisibility(child == state ? VISIBLE : GONE);
        }
        setVisibility(VISIBLE);
        hideSiblings();
    }

    /**
     * Only inside a parent that stacks its children (FrameLayout, RelativeLayout) does a visible
     * StateView already cover the content; elsewhere the other children make room.
     */
    private void hideSiblings() {
        if (!(getParent() instanceof ViewGroup) || getParent() instanceof FrameLayout
                || getParent() instanceof RelativeLayout || !mHiddenSiblings.isEmpty()) {
            return;
        }
        ViewGroup parent = (ViewGroup) getParent();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View sibling = parent.getChildAt(i);
            if (sibling != this) {
                mHiddenSiblings.add(sibling);
                mHiddenVisibility.add(sibling.getVisibility());
                sibling.setVisibility(GONE);
            }
        }
    }

    private void restoreSiblings() {
        for (int i = 0; i < mHiddenSiblings.size(); i++) {
            mHiddenSiblings.get(i).setVisibility(mHiddenVisibility.get(i));
        }
        mHiddenSiblings.clear();
        mHiddenVisibility.clear();
    }

    private TextView newText(String text) {
        TextView tv = new TextView(getContext());
        tv.setText(text);
        tv.setGravity(Gravity.CENTER);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tv.setTextColor(Color.parseColor("#999999"));
        tv.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        return tv;
    }

    public interface OnRetryClickListener {
        void onRetryClick();
    }
}
