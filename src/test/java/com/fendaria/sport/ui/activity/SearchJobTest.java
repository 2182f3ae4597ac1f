/*
 * Drives the home search box end to end. searchFromHome opens HomeSearchActivity from the home
 * page and submits a keyword. results reads the SearchAdapter behind a ViewPager tab, so
 * assertions check the loaded rows rather than what is drawn. One test checks the all tab, the
 * venues tab, opening a venue and the saved history; the other checks that a full history of ten
 * drops its oldest entry.
 */
package com.fendaria.sport.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.fendaria.sport.AppDriver;
import com.fendaria.sport.R;
import com.fendaria.sport.module.venuesDetail.VenuesDetailActivity;
import com.fendaria.sport.model.response.SearchRecommendBean;
import com.fendaria.sport.ui.adapter.SearchAdapter;
import com.fendaria.sport.ui.adapter.SearchPagerAdapter;
import com.fendaria.sport.utils.PreUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job 10: search venues, matches, activities, polls and posts from the home page's search box. */
@RunWith(RobolectricTestRunner.class)
public class SearchJobTest {

    private AppDriver driver;

    @Before
    public void setUp() throws Exception {
        PreUtils.putBoolean("IS_FIRST_RUN", false);
        driver = new AppDriver(36.65, 117.12);
    }

    /**
     * Runs pending main-looper work before stopping the driver, so nothing posted during the test
     * fires after the driver is gone.
     */
    @After
    public void tearDown() {
        shadowOf(Looper.getMainLooper()).idle();
        driver.stop();
    }

    @Test
    public void searchAKeywordOpenAVenueAndFindItInTheHistory() {
        HomeSearchActivity search = searchFromHome("济南");
        ViewPager pager = search.findViewById(R.id.vp_search);
        // Results load asynchronously; the venue's name on screen marks the first page as in.
        driver.waitUntil("the first results", () -> AppDriver.shows("济南奥体中心游泳馆"));
        assertEquals(View.GONE, search.findViewById(R.id.ll_search_history_layout).getVisibility());
        // "All" holds every kind whose title has the keyword (venues, matches, polls among them).
        Set<String> kinds = new TreeSet<>();
        for (SearchRecommendBean.ResponseObjBean row : results(pager, 0).getData()) {
            assertTrue(row.getTitle().contains("济南"));
            kinds.add(row.getType());
        }
        // The set's text is the failure message, naming the kinds that did come back; type "1" is
        // the venue type, as the venues tab's rows show below.
        assertTrue(kinds.toString(), kinds.containsAll(Arrays.asList("1", "2", "4")));

        // The venues tab lists the city's venues only; a venue opens its detail page.
        pager.setCurrentItem(1);
        RecyclerView venues = ((SearchPagerAdapter) pager.getAdapter()).getItem(1).getView().findViewById(R.id.rv_order);
        // Waits for both the three rows in the data and a bound first row, since the tap below
        // needs the row's view and not just the data.
        driver.waitUntil("the Jinan venues", () -> results(pager, 1).getData().size() == 3
                && venues.findViewHolderForAdapterPosition(0) != null);
        for (SearchRecommendBean.ResponseObjBean row : results(pager, 1).getData()) assertEquals("1", row.getType());
        // The first venue row opens VenuesDetailActivity carrying that venue's id under the key
        // venuesId.
        driver.tap(driver.waitOnScreen("the venues' page", () -> venues.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.venues_item)));
        Intent detail = shadowOf(search).getNextStartedActivity();
        assertEquals(VenuesDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("v1001", detail.getStringExtra("venuesId"));

        // Cancel shows the history again, with the keyword as a chip.
        driver.tap(search.findViewById(R.id.tv_search));
        assertEquals(View.VISIBLE, search.findViewById(R.id.ll_search_history_layout).getVisibility());
        assertTrue(AppDriver.shows("济南"));
        // The history is a list stored under SearchContent; after a single search it holds only
        // the keyword.
        assertEquals("[济南]", PreUtils.getDataList("SearchContent").toString());
    }

    @Test
    public void aFullHistoryDropsItsOldestSearch() {
        List<String> history = new ArrayList<>();
        for (int i = 1; i <= 10; i++) history.add("搜索" + i);
        PreUtils.setDataList("SearchContent", history);
        searchFromHome("济南");
        // Expected: entries 2 to 10 of the seeded list (subList 1..10) followed by the new
        // keyword, so the list stays at ten with 搜索1 dropped from the front.
        List<String> kept = new ArrayList<>(history.subList(1, 10));
        kept.add("济南");
        assertEquals(kept.toString(), PreUtils.getDataList("SearchContent").toString());
    }

    /** Opens the search from the home page's box and searches the keyword. */
    private HomeSearchActivity searchFromHome(String keyword) {
        MainActivity main = driver.launchMain();
        driver.tap(main.findViewById(R.id.search));
        Intent intent = shadowOf(main).getNextStartedActivity();
        HomeSearchActivity search = Robolectric.buildActivity(HomeSearchActivity.class, intent).setup().get();

        ((TextView) search.findViewById(R.id.et_search)).setText(keyword);
        // The same tv_search button submits here and, in the first test, acts as cancel once
        // results show.
        driver.tap(search.findViewById(R.id.tv_search));
        return search;
    }

    /**
     * Reaches a tab's list through the pager adapter's fragment; that fragment's view must already
     * exist, or getView() returns null and the lookup fails.
     */
    private static SearchAdapter results(ViewPager pager, int tab) {
        RecyclerView list = ((SearchPagerAdapter) pager.getAdapter()).getItem(tab).getView().findViewById(R.id.rv_order);
        return (SearchAdapter) list.getAdapter();
    }
}
