/*
 * Opens the venue list from the main screen's map tab and picks a venue by its row text. On that
 * venue's detail page it adds the venue as a favourite and then removes it. Each change is checked
 * in the backend's collections table by venue id v1002, not only on screen.
 */
package com.fendaria.sport.module.venuesDetail;

import com.fendaria.sport.venues.VenueJobs;

import static com.fendaria.sport.AppDriver.rowShowing;
import static com.fendaria.sport.AppDriver.shows;
import static com.fendaria.sport.AppDriver.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.Intent;

import com.fendaria.sport.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 14: view a venue and favourite it. */
@RunWith(RobolectricTestRunner.class)
public class ViewVenueJobTest extends VenueJobs {

    @Test
    public void venueShowsAndFavouriteIsStored() {
        // Map tab, the booking tile, the venue's row.
        com.fendaria.sport.ui.activity.venues.VenuesFilterActivity venues = driver.launch(com.fendaria.sport.ui.activity.venues.VenuesFilterActivity.class,
                fromMain(R.id.ll_tab_three, R.id.iv_venue_book));
        androidx.recyclerview.widget.RecyclerView list = venues.findViewById(R.id.rvVenues);
        driver.waitUntil("venues", () -> rowShowing(list, "济南泉城篮球公园") != null);
        driver.tap(rowShowing(list, "济南泉城篮球公园"));
        // Launches the detail screen from the intent the list started, since Robolectric only
        // records it.
        VenuesDetailActivity screen = driver.launch(VenuesDetailActivity.class, org.robolectric.Shadows.shadowOf(venues).getNextStartedActivity());
        // The venue name and a review must both show, so the reviews have loaded before the
        // favourite tap.
        driver.waitUntil("venue and its reviews", () -> shows(screen, "济南泉城篮球公园") && shows(screen, "场地很好，灯光也亮。"));

        driver.tap(screen, R.id.iv_save);
        // The app must have its answer (its own flag turns) before the second tap.
        driver.waitUntil("favourite stored", () -> driver.row("collections", "venue_id", "v1002") != null && "收藏成功".equals(toast()));
        assertNotNull(driver.row("collections", "venue_id", "v1002"));

        // The second tap undoes the favourite, and the backend row for v1002 must disappear.
        driver.tap(screen, R.id.iv_save);
        driver.waitUntil("favourite removed", () -> driver.row("collections", "venue_id", "v1002") == null);
        assertNull(driver.row("collections", "venue_id", "v1002"));
    }
}
