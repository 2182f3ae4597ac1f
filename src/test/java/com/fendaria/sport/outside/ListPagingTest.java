/*
 * Builds a small BaseQuickAdapter of three strings inside a bare Activity, with every row and the
 * load-more row made in code and found by fixed ids. The tests check how header, footer and empty
 * views change item counts and types. They check how load-more asks for pages as its row is laid
 * out, and what failure and end do. They also check which position the click listeners receive
 * below a header. layOut sizes the list and runs the main looper, because a page request only
 * fires once the load-more row is bound.
 */
package com.fendaria.sport.outside;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.loadmore.LoadMoreView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The paged lists of every screen: rows, header/footer/empty, load-more and child clicks (BRVAH stand-in). */
@RunWith(RobolectricTestRunner.class)
public class ListPagingTest {

    /**
     * View ids given by setId to the code-built views, since there are no layout files; rows use
     * TITLE and BUTTON, and the load-more row uses the other three.
     */
    private static final int TITLE = 11;
    private static final int BUTTON = 12;
    private static final int LOADING = 21;
    private static final int FAIL = 22;
    private static final int END = 23;

    private Activity activity;
    private RecyclerView list;
    private RowAdapter adapter;
    /**
     * Incremented by each test's load-more listener; JUnit makes a new instance per test, so it
     * starts at 0.
     */
    private int pageRequests;

    static class RowAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
        RowAdapter(List<String> data) {
            // Layout id 0 is passed because onCreateDefViewHolder builds each row in code.
            super(0, data);
        }

        @Override
        protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
            LinearLayout row = new LinearLayout(parent.getContext());
            // Each row is 40 px tall, so at most five data rows plus the load-more row, 240 px,
            // fit the 800 px list and the load-more row is always laid out.
            row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 40));
            TextView title = new TextView(parent.getContext());
            title.setId(TITLE);
            Button button = new Button(parent.getContext());
            button.setId(BUTTON);
            row.addView(title);
            row.addView(button);
            return new BaseViewHolder(row);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            // addOnClickListener registers BUTTON as a child whose clicks go to the item-child
            // listener.
            helper.setText(TITLE, item).addOnClickListener(BUTTON);
        }
    }

    static class StateRow extends LoadMoreView {
        @Override
        public View createView(ViewGroup parent) {
            FrameLayout root = new FrameLayout(parent.getContext());
            root.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 40));
            // All three state views sit in one FrameLayout; LoadMoreView shows the one for the
            // current state through the ids returned below.
            for (int id : new int[]{LOADING, FAIL, END}) {
                TextView state = new TextView(parent.getContext());
                state.setId(id);
                root.addView(state);
            }
            return root;
        }

        @Override
        public int getLayoutId() {
            // 0 because createView builds the row in code.
            return 0;
        }

        @Override
        protected int getLoadingViewId() {
            return LOADING;
        }

        @Override
        protected int getLoadFailViewId() {
            return FAIL;
        }

        @Override
        protected int getLoadEndViewId() {
            return END;
        }
    }

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        activity.setContentView(list);
        adapter = new RowAdapter(new ArrayList<>(Arrays.asList("a", "b", "c")));
        // The load-more row is set before the adapter is attached, so the first binding already
        // uses StateRow.
        adapter.setLoadMoreView(new StateRow());
        list.setAdapter(adapter);
    }

    @After
    public void tearDown() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void layOut() {
        // Exact 480 × 800 specs give the list a real size so its rows get bound; the idle then
        // runs anything posted during binding, such as the page request.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private View loadMoreRow() {
        // The load-more row is the last adapter position while load-more is on; its holder is null
        // until layOut has bound it.
        return list.findViewHolderForAdapterPosition(adapter.getItemCount() - 1).itemView;
    }

    private boolean shows(int id) {
        return loadMoreRow().findViewById(id).getVisibility() == View.VISIBLE;
    }

    @Test
    public void headerFooterAndEmptyViewTakeTheirRows() {
        adapter.addHeaderView(new TextView(activity));
        adapter.addFooterView(new TextView(activity));
        // 1 header + 3 rows + 1 footer = 5, with the header at position 0 and the footer at 4.
        assertEquals(5, adapter.getItemCount());
        assertEquals(BaseQuickAdapter.HEADER_VIEW, adapter.getItemViewType(0));
        // getItem takes a data position, so index 0 is still "a" despite the header.
        assertEquals("a", adapter.getItem(0));
        assertEquals(BaseQuickAdapter.FOOTER_VIEW, adapter.getItemViewType(4));

        adapter.setEmptyView(new TextView(activity));
        // The empty view counts only while the data is empty, so the count stays 5.
        assertEquals(5, adapter.getItemCount());
        adapter.setNewData(new ArrayList<String>());
        // With no data only the empty view remains by default; header and footer drop out, giving
        // 1.
        assertEquals(1, adapter.getItemCount());
        assertEquals(BaseQuickAdapter.EMPTY_VIEW, adapter.getItemViewType(0));
        adapter.setHeaderAndEmpty(true);
        // setHeaderAndEmpty(true) keeps the header above the empty view: 2.
        assertEquals(2, adapter.getItemCount());
        assertEquals(BaseQuickAdapter.HEADER_VIEW, adapter.getItemViewType(0));
        adapter.addData("d");
        // Adding "d" replaces the empty view: header + d + footer = 3.
        assertEquals(3, adapter.getItemCount());
        adapter.removeAllHeaderView();
        assertEquals(0, adapter.getHeaderLayoutCount());
        assertEquals(1, adapter.getFooterLayoutCount());
    }

    @Test
    public void pagedListAsksForTheNextPageUntilTheEnd() {
        adapter.setOnLoadMoreListener(() -> pageRequests++, list);
        layOut();
        // The first layout binds the load-more row after the three rows, which fires one request
        // and leaves the row in its loading state.
        assertEquals(1, pageRequests);
        assertTrue(adapter.isLoading());
        assertTrue(shows(LOADING));

        adapter.addData(Arrays.asList("d", "e"));
        adapter.loadMoreComplete();
        layOut();
        // After loadMoreComplete, five rows (200 px) still leave the load-more row on screen, so
        // binding it again makes the second request.
        assertEquals("a short page shows the row again, so the next page is asked for", 2, pageRequests);

        adapter.loadMoreEnd();
        layOut();
        // After loadMoreEnd the row shows END and no further request is made.
        assertTrue(shows(END));
        assertEquals(2, pageRequests);
        // 5 data rows + the end row = 6.
        assertEquals(5 + 1, adapter.getItemCount());
    }

    @Test
    public void failedPageIsAskedAgainOnTapOnly() {
        adapter.setOnLoadMoreListener(() -> pageRequests++, list);
        layOut();
        adapter.loadMoreFail();
        layOut();
        // A failure shows FAIL and, unlike a completed page, does not ask again when laid out.
        assertTrue(shows(FAIL));
        assertEquals(1, pageRequests);

        // Tapping the failure row is what retries: it makes request 2 and puts the row back in
        // LOADING.
        loadMoreRow().performClick();
        layOut();
        assertEquals(2, pageRequests);
        assertTrue(shows(LOADING));
    }

    @Test
    public void newFirstPageTurnsLoadMoreBackOn() {
        adapter.setOnLoadMoreListener(() -> pageRequests++, list);
        adapter.setEnableLoadMore(false);
        // With load-more off the count is just the 3 rows.
        assertEquals(3, adapter.getItemCount());
        adapter.setNewData(new ArrayList<>(Arrays.asList("x", "y")));
        // setNewData turns load-more back on: 2 rows + the load-more row = 3, and the layout then
        // makes the first request.
        assertEquals(3, adapter.getItemCount());
        layOut();
        assertEquals(1, pageRequests);
    }

    @Test
    public void clicksGiveTheDataPositionBelowTheHeader() {
        List<Integer> rowClicks = new ArrayList<>();
        List<Integer> childClicks = new ArrayList<>();
        adapter.addHeaderView(new TextView(activity));
        adapter.setOnItemClickListener((a, v, position) -> rowClicks.add(position));
        // A position is recorded only for BUTTON clicks; any other child id records -1, so a click
        // on the wrong view would show up.
        adapter.setOnItemChildClickListener((a, v, position) -> childClicks.add(v.getId() == BUTTON ? position : -1));
        layOut();

        // Adapter position 2 is "b" because the header takes 0 and "a" takes 1.
        View row = list.findViewHolderForAdapterPosition(2).itemView;
        assertEquals("b", ((TextView) row.findViewById(TITLE)).getText().toString());
        row.findViewById(BUTTON).performClick();
        row.performClick();
        assertEquals(Arrays.asList(1), childClicks);
        // Both listeners get data position 1, which is the adapter position less the one header.
        assertEquals(Arrays.asList(1), rowClicks);
    }
}
