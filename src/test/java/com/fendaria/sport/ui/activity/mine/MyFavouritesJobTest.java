/*
 * Adds a second favourite through the same backend call the venue page makes. It then opens the
 * favourites screen from the Mine tab and checks the order and where a tap leads. The driver and
 * post helper come from VenueJobs.
 */
package com.fendaria.sport.ui.activity.mine;

import static com.fendaria.sport.AppDriver.rowShowing;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.fendaria.sport.R;
import com.fendaria.sport.module.venuesDetail.VenuesDetailActivity;
import com.fendaria.sport.venues.VenueJobs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 22: see my favourite venues, latest first, and open one. */
@RunWith(RobolectricTestRunner.class)
public class MyFavouritesJobTest extends VenueJobs {

    @Test
    public void favouritesListLatestFirstAndOpensVenue() throws Exception {
        // A second favourite, as the venue page saves it.
        post("/sports/sptAppVenueCfg/saveSptVenueCollection", "venue_id", "v1003", "token", "token-u1001");

        MineCollectionActivity mine = driver.launch(MineCollectionActivity.class, fromMain(R.id.ll_tab_five, R.id.mine_collection));
        RecyclerView list = mine.findViewById(R.id.mine_collection_recycleview);
        driver.waitUntil("both favourites", () -> rowShowing(list, "济南历城羽毛球馆") != null && rowShowing(list, "济南奥体中心游泳馆") != null);
        // The badminton hall, favourited just now, must be the first child, which shows the list
        // runs latest first.
        assertEquals(rowShowing(list, "济南历城羽毛球馆"), list.getChildAt(0));

        View swimming = rowShowing(list, "济南奥体中心游泳馆");
        driver.tap(swimming.findViewById(R.id.venues_item));
        // The tap only starts an intent. It is inspected rather than launched, and must carry the
        // swimming venue's id, v1001, under venuesId.
        Intent open = shadowOf(mine).getNextStartedActivity();
        assertEquals(VenuesDetailActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("v1001", open.getStringExtra("venuesId"));
    }
}
