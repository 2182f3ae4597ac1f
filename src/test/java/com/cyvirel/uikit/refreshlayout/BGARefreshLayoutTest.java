/*
 * Drives a BGARefreshLayout that wraps a RecyclerView of 30 rows under Robolectric. newLayout
 * builds the layout with a delegate that counts refresh and load-more calls, then attaches it.
 * pull feeds the layout a drag made of touch events. Each test then checks the status and the
 * counters. JUnit makes a fresh instance for each test, so both counters start at 0 and
 * delegateHasMore starts true. The delegate reads delegateHasMore when it is called, so a test can
 * change it before scrolling.
 */
package com.cyvirel.uikit.refreshlayout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Lists in the app: pull down to refresh page 1, scroll to the end to load the next page. */
@RunWith(RobolectricTestRunner.class)
public class BGARefreshLayoutTest {

    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private int refreshCalls;
    private int loadMoreCalls;
    /**
     * Returned by the delegate's load-more callback; the last test sets it to false before
     * building its layout.
     */
    private boolean delegateHasMore = true;

    /**
     * Makes the layout the activity's content and idles the main looper, so the layout is measured
     * and laid out before a test touches or scrolls it.
     */
    private BGARefreshLayout newLayout(boolean loadingMoreEnabled, RecyclerView list) {
        BGARefreshLayout layout = new BGARefreshLayout(activity);
        // A zero height with weight 1 lets the list take the height the layout leaves.
        layout.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        layout.setDelegate(new BGARefreshLayout.BGARefreshLayoutDelegate() {
            @Override
            public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
                refreshCalls++;
            }

            @Override
            public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
                loadMoreCalls++;
                return delegateHasMore;
            }
        });
        // Passes the test's choice to the holder: the last test builds one layout with loading
        // more on and one with it off.
        layout.setRefreshViewHolder(new BGANormalRefreshViewHolder(activity, loadingMoreEnabled));
        // Links load-more detection to this list's scrolling; both scroll tests depend on this.
        layout.shouldHandleRecyclerViewLoadingMore(list);
        activity.setContentView(layout);
        shadowOf(Looper.getMainLooper()).idle();
        return layout;
    }

    /**
     * Every row is 150 px high, so 30 rows make 4500 px of content, which leaves room for scrollBy
     * to carry the list to its last row.
     */
    private RecyclerView newList(final int items) {
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                TextView row = new TextView(activity);
                row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 150));
                return new RecyclerView.ViewHolder(row) { };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                ((TextView) holder.itemView).setText("row " + position);
            }

            @Override
            public int getItemCount() {
                return items;
            }
        });
        return list;
    }

    /**
     * Drags a finger straight down by distance pixels: DOWN at (50, 100), then ten MOVEs that each
     * add a tenth, then UP 200 ms after the start. For distance 600 the MOVEs step 60 px apart,
     * and UP lands at y 700. The events go through dispatchTouchEvent, so the layout's own touch
     * handling decides whether the drag counts as a pull.
     */
    private void pull(BGARefreshLayout layout, float distance) {
        long t = SystemClock.uptimeMillis();
        float x = 50;
        float y = 100;
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x, y + distance * i / 10, 0));
        }
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, x, y + distance, 0));
    }

    @Test
    public void pullPastHeaderRefreshesUntilEndRefreshing() {
        BGARefreshLayout layout = newLayout(false, newList(30));

        // The test takes 600 px as far enough to start refreshing. The status then stays
        // REFRESHING until endRefreshing is called.
        pull(layout, 600);

        assertEquals(BGARefreshLayout.RefreshStatus.REFRESHING, layout.getCurrentRefreshStatus());
        assertEquals(1, refreshCalls);
        layout.endRefreshing();
        assertEquals(BGARefreshLayout.RefreshStatus.IDLE, layout.getCurrentRefreshStatus());
    }

    @Test
    public void shortPullOrDisabledPullDoesNotRefresh() {
        BGARefreshLayout layout = newLayout(false, newList(30));

        // A 40 px drag is expected to fall short, so the status stays IDLE.
        pull(layout, 40);
        assertEquals(BGARefreshLayout.RefreshStatus.IDLE, layout.getCurrentRefreshStatus());

        // With pull-down turned off, even the 600 px drag leaves the status IDLE, and refreshCalls
        // stays 0 across both drags.
        layout.setPullDownRefreshEnable(false);
        pull(layout, 600);
        assertEquals(BGARefreshLayout.RefreshStatus.IDLE, layout.getCurrentRefreshStatus());
        assertEquals(0, refreshCalls);
    }

    @Test
    public void beginRefreshingCallsDelegateOnce() {
        BGARefreshLayout layout = newLayout(false, newList(30));

        // The second call comes while the layout is already REFRESHING and must not reach the
        // delegate again.
        layout.beginRefreshing();
        layout.beginRefreshing();

        assertEquals(1, refreshCalls);
        assertEquals(BGARefreshLayout.RefreshStatus.REFRESHING, layout.getCurrentRefreshStatus());
    }

    @Test
    public void scrollingToLastRowLoadsMoreUntilEndLoadingMore() {
        RecyclerView list = newList(30);
        BGARefreshLayout layout = newLayout(true, list);

        // Scrolling far past the content stops at the last row. Idling the looper lets posted work
        // run, so detection can call the delegate. Because the delegate answers true, the layout
        // keeps loading until endLoadingMore.
        list.scrollBy(0, 100_000);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, loadMoreCalls);
        assertTrue(layout.isLoadingMore());
        layout.endLoadingMore();
        assertFalse(layout.isLoadingMore());
    }

    @Test
    public void noMorePagesOrLoadMoreOffMeansNoLoading() {
        // With the delegate answering false, reaching the end must not leave the layout in the
        // loading state.
        delegateHasMore = false;
        RecyclerView list = newList(30);
        BGARefreshLayout layout = newLayout(true, list);
        list.scrollBy(0, 100_000);
        assertFalse(layout.isLoadingMore());

        // Resets the counter so only the second layout counts. That layout is built with loading
        // more off and replaces the first as content, so scrolling its list must not reach the
        // delegate.
        loadMoreCalls = 0;
        RecyclerView other = newList(30);
        newLayout(false, other);
        other.scrollBy(0, 100_000);
        assertEquals(0, loadMoreCalls);
    }
}
