package com.cyvirel.uikit.refreshlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * Pull-to-refresh and load-more container around one content view (its child from XML, usually a
 * RecyclerView). From top to bottom it holds: the refresh header of the view holder (hidden by a
 * negative top padding), an optional custom header, the content, and the holder's load-more
 * footer (GONE unless loading more).
 * <p>
 * Pulling the content down while it is at its top shows the header; released past the header's
 * height it refreshes: the state becomes REFRESHING and the delegate's
 * onBGARefreshLayoutBeginRefreshing is called; endRefreshing hides the header again. When a
 * handled RecyclerView is scrolled to its last item, the delegate is asked to load more; if it
 * answers true the footer shows until endLoadingMore.
 */
public class BGARefreshLayout extends LinearLayout {

    /** Pull distance divided by this gives the header's visible height. */
    private static final float PULL_RATIO = 1.8f;

    public enum RefreshStatus {
        IDLE, PULL_DOWN, RELEASE_REFRESH, REFRESHING
    }

    private BGARefreshLayoutDelegate mDelegate;
    private BGANormalRefreshViewHolder mRefreshViewHolder;
    private View mRefreshHeaderView;
    private View mCustomHeaderView;
    private View mLoadMoreFooterView;
    private RecyclerView mRecyclerView;
    private int mRefreshHeaderViewHeight;
    private int mHeaderBasePaddingTop;
    private RefreshStatus mCurrentRefreshStatus = RefreshStatus.IDLE;
    private boolean mIsLoadingMore = false;
    private boolean mPullDownRefreshEnable = true;

    private final int mTouchSlop;
    private float mDownY;
    private boolean mIsBeingDragged;

    public BGARefreshLayout(Context context) {
        this(context, null);
    }

    public BGARefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        View content = getContentView();
        if (content != null) {
            // The content takes the height left over by the header and footer, so a shown footer
            // is not pushed out of the layout by a match_parent content.
            LayoutParams lp = (LayoutParams) content.getLayoutParams();
            if (lp.height == ViewGroup.LayoutParams.MATCH_PARENT) {
                lp.height = 0;
                lp.weight = 1;
                content.setLayoutParams(lp);
            }
        }
    }

    public void setDelegate(BGARefreshLayoutDelegate delegate) {
        mDelegate = delegate;
    }

    /**
     * Puts the holder's header on top and, when it has load-more enabled, its footer at the bottom.
     * A later holder replaces the views of the earlier one.
     */
    public void setRefreshViewHolder(BGANormalRefreshViewHolder refreshViewHolder) {
        if (mRefreshHeaderView != null) {
            removeView(mRefreshHeaderView);
        }
        if (mLoadMoreFooterView != null) {
            removeView(mLoadMoreFooterView);
        }
        mRefreshViewHolder = refreshViewHolder;
        View header = refreshViewHolder.getRefreshHeaderView();
        if (header != mRefreshHeaderView) {
            // Measured once per header view, while its padding is still its own.
            header.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            mRefreshHeaderViewHeight = header.getMeasuredHeight();
            mHeaderBasePaddingTop = header.getPaddingTop();
            mRefreshHeaderView = header;
        }
        detach(mRefreshHeaderView);
        addView(mRefreshHeaderView, 0);
        setHeaderOffset(0);
        mLoadMoreFooterView = refreshViewHolder.getLoadMoreFooterView();
        if (mLoadMoreFooterView != null) {
            detach(mLoadMoreFooterView);
            mLoadMoreFooterView.setVisibility(GONE);
            addView(mLoadMoreFooterView);
        }
        mCurrentRefreshStatus = RefreshStatus.IDLE;
        mIsLoadingMore = false;
    }

    /**
     * A header shown between the refresh header and the content. It stays above the content; the
     * second argument (whether it scrolls with the content) is accepted for callers that pass it.
     */
    public void setCustomHeaderView(View customHeaderView, boolean scrollable) {
        if (mCustomHeaderView != null) {
            removeView(mCustomHeaderView);
        }
        mCustomHeaderView = customHeaderView;
        detach(customHeaderView);
        int index = mRefreshHeaderView != null && mRefreshHeaderView.getParent() == this ? 1 : 0;
        addView(customHeaderView, index, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setPullDownRefreshEnable(boolean pullDownRefreshEnable) {
        mPullDownRefreshEnable = pullDownRefreshEnable;
    }

    public RefreshStatus getCurrentRefreshStatus() {
        return mCurrentRefreshStatus;
    }

    boolean isLoadingMore() {
        return mIsLoadingMore;
    }

    /**
     * Opens the header and refreshes as if the user had pulled: the delegate's
     * onBGARefreshLayoutBeginRefreshing is called. Does nothing while already refreshing or
     * loading more, or before a view holder is set.
     */
    public void beginRefreshing() {
        if (mRefreshViewHolder == null || mCurrentRefreshStatus == RefreshStatus.REFRESHING || mIsLoadingMore) {
            return;
        }
        mCurrentRefreshStatus = RefreshStatus.REFRESHING;
        setHeaderOffset(mRefreshHeaderViewHeight);
        mRefreshViewHolder.changeToRefreshing();
        if (mDelegate != null) {
            mDelegate.onBGARefreshLayoutBeginRefreshing(this);
        }
    }

    /**
     * Closes the header and goes back to IDLE; does nothing unless refreshing.
     */
    public void endRefreshing() {
        if (mCurrentRefreshStatus != RefreshStatus.REFRESHING) {
            return;
        }
        mCurrentRefreshStatus = RefreshStatus.IDLE;
        setHeaderOffset(0);
        mRefreshViewHolder.changeToIdle();
    }

    /**
     * Asks the delegate to load more; only when its holder enables load-more, nothing is refreshing
     * or loading yet. The footer shows when the delegate answers true.
     */
    public void beginLoadingMore() {
        if (mRefreshViewHolder == null || !mRefreshViewHolder.isLoadingMoreEnabled() || mIsLoadingMore
                || mCurrentRefreshStatus == RefreshStatus.REFRESHING || mDelegate == null) {
            return;
        }
        if (mDelegate.onBGARefreshLayoutBeginLoadingMore(this)) {
            mIsLoadingMore = true;
            mRefreshViewHolder.changeToLoadingMore();
            mLoadMoreFooterView.setVisibility(VISIBLE);
        }
    }

    public void endLoadingMore() {
        if (!mIsLoadingMore) {
            return;
        }
        mIsLoadingMore = false;
        mLoadMoreFooterView.setVisibility(GONE);
    }

    /**
     * Load more when this list is scrolled to its last item. The list is also the one whose top
     * decides whether a pull down may start.
     */
    public void shouldHandleRecyclerViewLoadingMore(RecyclerView recyclerView) {
        mRecyclerView = recyclerView;
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView rv, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE && isAtLastItem(rv)) {
                    beginLoadingMore();
                }
            }

            @Override
            public void onScrolled(RecyclerView rv, int dx, int dy) {
                if (dy > 0 && isAtLastItem(rv)) {
                    beginLoadingMore();
                }
            }
        });
    }

    private static boolean isAtLastItem(RecyclerView rv) {
        RecyclerView.Adapter adapter = rv.getAdapter();
        RecyclerView.LayoutManager lm = rv.getLayoutManager();
        if (adapter == null || lm == null || adapter.getItemCount() == 0) {
            return false;
        }
        int last;
        if (lm instanceof LinearLayoutManager) {
            last = ((LinearLayoutManager) lm).findLastVisibleItemPosition();
        } else if (lm instanceof StaggeredGridLayoutManager) {
            last = -1;
            for (int p : ((StaggeredGridLayoutManager) lm).findLastVisibleItemPositions(null)) {
                last = Math.max(last, p);
            }
        } else {
            return !rv.canScrollVertically(1);
        }
        return last == adapter.getItemCount() - 1;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mIsBeingDragged = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!mIsBeingDragged && canPullDown() && ev.getY() - mDownY > mTouchSlop) {
                    mIsBeingDragged = true;
                    mDownY = ev.getY();
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mIsBeingDragged = false;
                break;
            default:
                break;
        }
        return mIsBeingDragged;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Reached only when no child took the touch; keep it if a pull may follow.
                mDownY = ev.getY();
                mIsBeingDragged = false;
                return canPullDown();
            case MotionEvent.ACTION_MOVE:
                if (!mIsBeingDragged) {
                    if (canPullDown() && ev.getY() - mDownY > mTouchSlop) {
                        mIsBeingDragged = true;
                        mDownY = ev.getY();
                    }
                    return mIsBeingDragged || canPullDown();
                }
                int offset = (int) Math.max(0, (ev.getY() - mDownY) / PULL_RATIO);
                setHeaderOffset(offset);
                if (offset >= mRefreshHeaderViewHeight) {
                    if (mCurrentRefreshStatus != RefreshStatus.RELEASE_REFRESH) {
                        mCurrentRefreshStatus = RefreshStatus.RELEASE_REFRESH;
                        mRefreshViewHolder.changeToReleaseRefresh();
                    }
                } else if (mCurrentRefreshStatus != RefreshStatus.PULL_DOWN) {
                    mCurrentRefreshStatus = RefreshStatus.PULL_DOWN;
                    mRefreshViewHolder.changeToPullDown();
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (!mIsBeingDragged) {
                    break;
                }
                mIsBeingDragged = false;
                if (mCurrentRefreshStatus == RefreshStatus.RELEASE_REFRESH
                        && ev.getActionMasked() == MotionEvent.ACTION_UP) {
                    mCurrentRefreshStatus = RefreshStatus.IDLE;
                    beginRefreshing();
                } else {
                    mCurrentRefreshStatus = RefreshStatus.IDLE;
                    setHeaderOffset(0);
                    mRefreshViewHolder.changeToIdle();
                }
                return true;
            default:
                break;
        }
        return super.onTouchEvent(ev);
    }

    private boolean canPullDown() {
        if (!mPullDownRefreshEnable || mRefreshViewHolder == null || mIsLoadingMore
                || mCurrentRefreshStatus == RefreshStatus.REFRESHING) {
            return false;
        }
        View target = mRecyclerView != null ? mRecyclerView : getContentView();
        return target == null || !target.canScrollVertically(-1);
    }

    /**
     * How much of the refresh header shows, from 0 (hidden) to its height (fully open) and beyond
     * while pulling further.
     */
    private void setHeaderOffset(int offset) {
        if (mRefreshHeaderView != null) {
            // Its own top padding shrinks by the hidden part, so the header's height equals offset.
            mRefreshHeaderView.setPadding(mRefreshHeaderView.getPaddingLeft(),
                    mHeaderBasePaddingTop + offset - mRefreshHeaderViewHeight,
                    mRefreshHeaderView.getPaddingRight(), mRefreshHeaderView.getPaddingBottom());
        }
    }

    /**
     * The child that is neither the refresh header, the custom header nor the footer.
     */
    private View getContentView() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != mRefreshHeaderView && child != mCustomHeaderView && child != mLoadMoreFooterView) {
                return child;
            }
        }
        return null;
    }

    private static void detach(View view) {
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }

    public interface BGARefreshLayoutDelegate {
        /**
         * The user pulled and released the header, or beginRefreshing was called. Load the first
         * page and call endRefreshing when done.
         */
        void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout);

        /**
         * The list reached its end. Return true if more is being loaded (then call endLoadingMore
         * when done), false if there is nothing more.
         */
        boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout);
    }
}
