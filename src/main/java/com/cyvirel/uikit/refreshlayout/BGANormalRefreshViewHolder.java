/*
 * Builds the header and footer rows in code on first request and keeps them. Afterwards the
 * changeTo methods switch the header spinner's visibility and the status texts as the refresh
 * layout changes state. Texts and the background colour live in fields, so a setter that runs
 * before the rows exist takes effect when they are built. getRefreshHeaderView must run before any
 * header changeTo call, and getLoadMoreFooterView before changeToLoadingMore, because those
 * methods use the views directly.
 */
package com.cyvirel.uikit.refreshlayout;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

/**
 * The look of a BGARefreshLayout: a header row (spinner + text) shown while pulling down and
 * refreshing, and, when load-more is enabled, a footer row shown while more items load. The texts
 * follow the layout's state; the setters may be called before or after the views exist.
 */
public class BGANormalRefreshViewHolder {

    private final Context mContext;
    private final boolean mIsLoadingMoreEnabled;

    private String mPullDownRefreshText = "下拉刷新";
    private String mReleaseRefreshText = "释放更新";
    private String mRefreshingText = "加载中...";
    private String mLoadingMoreText = "加载中...";
    /**
     * -1 means no colour was set, so the header keeps no background; any other value is read as a
     * colour resource id.
     */
    private int mRefreshViewBackgroundColorRes = -1;

    private LinearLayout mRefreshHeaderView;
    private TextView mHeaderStatusTv;
    private ProgressBar mHeaderProgress;
    private LinearLayout mLoadMoreFooterView;
    private TextView mFooterStatusTv;

    /**
     * @param isLoadingMoreEnabled whether the layout may load more when the list reaches its end
     */
    public BGANormalRefreshViewHolder(Context context, boolean isLoadingMoreEnabled) {
        mContext = context;
        mIsLoadingMoreEnabled = isLoadingMoreEnabled;
    }

    public void setPullDownRefreshText(String text) {
        mPullDownRefreshText = text;
        // While the spinner shows, the header is refreshing, so the new pull-down text is only
        // stored and appears at the next idle or pull-down change.
        if (mHeaderStatusTv != null && mHeaderProgress.getVisibility() != View.VISIBLE) {
            mHeaderStatusTv.setText(text);
        }
    }

    /**
     * The release and refreshing texts are only stored; the header shows them at its next
     * changeToReleaseRefresh or changeToRefreshing.
     */
    public void setReleaseRefreshText(String text) {
        mReleaseRefreshText = text;
    }

    public void setRefreshingText(String text) {
        mRefreshingText = text;
    }

    public void setLoadingMoreText(String text) {
        mLoadingMoreText = text;
        if (mFooterStatusTv != null) {
            mFooterStatusTv.setText(text);
        }
    }

    public void setRefreshViewBackgroundColorRes(int colorRes) {
        mRefreshViewBackgroundColorRes = colorRes;
        if (mRefreshHeaderView != null) {
            // Applied at once to a header that is already built; the footer never gets this
            // colour.
            mRefreshHeaderView.setBackgroundColor(ContextCompat.getColor(mContext, colorRes));
        }
    }

    public boolean isLoadingMoreEnabled() {
        return mIsLoadingMoreEnabled;
    }

    View getRefreshHeaderView() {
        if (mRefreshHeaderView == null) {
            mRefreshHeaderView = newRow();
            mHeaderProgress = newProgress();
            // The spinner starts hidden because the header begins in the pull-down look; only
            // changeToRefreshing shows it.
            mHeaderProgress.setVisibility(View.GONE);
            mHeaderStatusTv = newText(mPullDownRefreshText);
            mRefreshHeaderView.addView(mHeaderProgress);
            mRefreshHeaderView.addView(mHeaderStatusTv);
            if (mRefreshViewBackgroundColorRes != -1) {
                mRefreshHeaderView.setBackgroundColor(
                        ContextCompat.getColor(mContext, mRefreshViewBackgroundColorRes));
            }
        }
        return mRefreshHeaderView;
    }

    /**
     * Null when load-more is not enabled.
     */
    View getLoadMoreFooterView() {
        if (!mIsLoadingMoreEnabled) {
            return null;
        }
        if (mLoadMoreFooterView == null) {
            mLoadMoreFooterView = newRow();
            mFooterStatusTv = newText(mLoadingMoreText);
            // The footer's spinner is kept in no field and always stays visible; the footer as a
            // whole is shown and hidden by its owner.
            mLoadMoreFooterView.addView(newProgress());
            mLoadMoreFooterView.addView(mFooterStatusTv);
        }
        return mLoadMoreFooterView;
    }

    /**
     * Idle and pull-down look the same: spinner hidden, pull-down text.
     */
    void changeToIdle() {
        mHeaderProgress.setVisibility(View.GONE);
        mHeaderStatusTv.setText(mPullDownRefreshText);
    }

    void changeToPullDown() {
        mHeaderProgress.setVisibility(View.GONE);
        mHeaderStatusTv.setText(mPullDownRefreshText);
    }

    void changeToReleaseRefresh() {
        mHeaderProgress.setVisibility(View.GONE);
        mHeaderStatusTv.setText(mReleaseRefreshText);
    }

    void changeToRefreshing() {
        mHeaderProgress.setVisibility(View.VISIBLE);
        mHeaderStatusTv.setText(mRefreshingText);
    }

    void changeToLoadingMore() {
        mFooterStatusTv.setText(mLoadingMoreText);
    }

    private LinearLayout newRow() {
        LinearLayout row = new LinearLayout(mContext);
        row.setOrientation(LinearLayout.HORIZONTAL);
        row.setGravity(Gravity.CENTER);
        row.setPadding(0, dp(15), 0, dp(15));
        // Rows fill the width and wrap their content height, with 15 dp above and below, so a
        // measured header height includes this padding.
        row.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        return row;
    }

    private ProgressBar newProgress() {
        ProgressBar progressBar = new ProgressBar(mContext);
        progressBar.setIndeterminate(true);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(dp(20), dp(20));
        lp.rightMargin = dp(8);
        progressBar.setLayoutParams(lp);
        return progressBar;
    }

    private TextView newText(String text) {
        TextView tv = new TextView(mContext);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tv.setTextColor(Color.parseColor("#666666"));
        tv.setText(text);
        return tv;
    }

    private int dp(int dp) {
        // Rounds to the nearest pixel: at density 2.75, dp(15) is 15 * 2.75 + 0.5 = 41.75, which
        // is cast to 41.
        return (int) (dp * mContext.getResources().getDisplayMetrics().density + 0.5f);
    }
}
