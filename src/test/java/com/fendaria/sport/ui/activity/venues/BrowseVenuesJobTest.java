/*
 * Checks venue browsing from the map tab's booking tile. The filter screen lists venues and sport
 * types, a sport type leads to a list of only its venues, and a venue opens its detail. The second
 * test pages through a search result and checks that another sort starts again from one page.
 * Screens started by a tap are not run by themselves: the test takes the started intent with
 * shadowOf(...).getNextStartedActivity() and launches it through driver.launch.
 */
package com.fendaria.sport.ui.activity.venues;

import static com.fendaria.sport.AppDriver.rowShowing;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.fendaria.sport.R;
import com.fendaria.sport.module.venuesDetail.VenuesDetailActivity;
import com.fendaria.sport.ui.adapter.VenuesAdapter;
import com.fendaria.sport.venues.VenueJobs;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 13: browse venues for booking, narrow them to one sport type and open one. */
@RunWith(RobolectricTestRunner.class)
public class BrowseVenuesJobTest extends VenueJobs {

    @Test
    public void venuesOfOneSportTypeAreListedAndOpened() {
        // The map tab's "venue booking" tile.
        VenuesFilterActivity filter = driver.launch(VenuesFilterActivity.class, fromMain(R.id.ll_tab_three, R.id.iv_venue_book));
        RecyclerView venues = filter.findViewById(R.id.rvVenues);
        RecyclerView types = filter.findViewById(R.id.rv_sport_type);
        driver.waitUntil("venues and sport types", () -> rowShowing(venues, "济南泉城篮球公园") != null && rowShowing(types, "羽毛球") != null);

        driver.tap(rowShowing(types, "羽毛球"));
        // getNextStartedActivity returns the intent the tap started and removes it from the queue.
        Intent byType = shadowOf(filter).getNextStartedActivity();
        assertEquals(VenuesListIndexActivity.class.getName(), byType.getComponent().getClassName());

        VenuesListIndexActivity list = driver.launch(VenuesListIndexActivity.class, byType);
        RecyclerView badminton = list.findViewById(R.id.rv_venues);
        driver.waitUntil("badminton venues", () -> rowShowing(badminton, "济南历城羽毛球馆") != null);
        // The basketball park, listed on the filter screen, must not appear among the badminton
        // venues.
        assertNull(rowShowing(badminton, "济南泉城篮球公园"));

        driver.tap(rowShowing(badminton, "济南历城羽毛球馆").findViewById(R.id.venues_item));
        Intent open = shadowOf(list).getNextStartedActivity();
        assertEquals(VenuesDetailActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("v1003", open.getStringExtra("venuesId"));
    }

    @Test
    public void anotherSortAfterMorePagesShowsItsFirstPage() {
        // 20 more courts in Jinan: more than the list's page of 15.
        JsonObject park = driver.row("venues", "venue_id", "v1002");
        for (int i = 0; i < 20; i++) {
            JsonObject more = park.deepCopy();
            more.addProperty("venue_id", "vp" + i);
            more.addProperty("venue_name", "济南社区球场" + i);
            driver.backend.table("venues").add(more);
        }
        VenuesFilterActivity filter = driver.launch(VenuesFilterActivity.class, fromMain(R.id.ll_tab_three, R.id.iv_venue_book));
        EditText field = filter.findViewById(R.id.et_search);
        field.setText("济南");
        // Calling onEditorAction with IME_ACTION_SEARCH acts as the keyboard's search key, which
        // starts the list screen taken below.
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);

        VenuesListIndexActivity list = driver.launch(VenuesListIndexActivity.class, shadowOf(filter).getNextStartedActivity());
        RecyclerView venues = list.findViewById(R.id.rv_venues);
        VenuesAdapter adapter = (VenuesAdapter) venues.getAdapter();
        // Exactly 15 rows, one page, before scrolling.
        driver.waitUntil("the first page", () -> adapter.getData().size() == 15);
        venues.scrollToPosition(adapter.getItemCount() - 1);
        // Scrolling to the last row loads the rest: 20 added courts plus 3 seeded venues that
        // match give 23.
        driver.waitUntil("the rest at the list's end", () -> adapter.getData().size() == 23);

        driver.tapText("距离最近");
        driver.tapText("人气最高");
        // After choosing another sort, the adapter must fall back to 15 rows, so the new order's
        // first page replaces the 23 loaded rows instead of adding to them.
        driver.waitUntil("the new order's first page only", () -> adapter.getData().size() == 15);
    }
}
