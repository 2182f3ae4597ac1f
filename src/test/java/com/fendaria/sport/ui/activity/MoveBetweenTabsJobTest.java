/*
 * Walks the bottom tabs of MainActivity with an AppDriver and checks which tab views are selected
 * after each tap. On the map tab it reads AMap's screen markers to find a venue, open its card and
 * narrow the markers with a sport-type chip. The first-run flag is stored as false before the
 * driver starts, so the app launches as if it were not on its first run. The two buttons between
 * the tabs are checked only through the intents they start, read from Robolectric's record of
 * started activities.
 */
package com.fendaria.sport.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.Marker;
import com.fendaria.sport.AppDriver;
import com.fendaria.sport.R;
import com.fendaria.sport.cluster.Cluster;
import com.fendaria.sport.ui.activity.circle.CircleActivity;
import com.fendaria.sport.utils.PreUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Moving around the start: the map tab with its sport-type chips, venue markers and venue card
 * (job 12), Mine, back home with the chosen tab marked, and the two buttons between the tabs.
 */
@RunWith(RobolectricTestRunner.class)
public class MoveBetweenTabsJobTest {

    private AppDriver driver;

    @Before
    public void setUp() throws Exception {
        PreUtils.putBoolean("IS_FIRST_RUN", false);
        driver = new AppDriver(36.65, 117.12);
    }

    @After
    public void tearDown() {
        shadowOf(Looper.getMainLooper()).idle();
        driver.stop();
    }

    @Test
    public void tabsShowTheirPagesAndTheMapShowsVenues() {
        MainActivity main = driver.launchMain();
        assertTrue(main.findViewById(R.id.tv_tab_one).isSelected());

        driver.tap(main.findViewById(R.id.ll_tab_three));
        assertTrue(main.findViewById(R.id.tv_tab_three).isSelected());
        assertFalse(main.findViewById(R.id.tv_tab_one).isSelected());
        AMap map = ((MapView) main.findViewById(R.id.mv_venues)).getMap();
        // The marker count is checked inside the wait together with the chip text, because the
        // markers are not on the map when the tab first shows; six is the count for the unfiltered
        // venues.
        driver.waitUntil("sport types and venues on the map", () -> AppDriver.shows("羽毛球") && map.getMapScreenMarkers().size() == 6);

        // A venue's marker opens its card with the distance from the device.
        Marker swimming = null;
        for (Marker marker : map.getMapScreenMarkers()) {
            // Each marker carries its Cluster as the attached object, and that is how a marker is
            // matched to a venue name; if several match, the loop keeps the last.
            if ("济南奥体中心游泳馆".equals(((Cluster) marker.getObject()).getVenues_name())) {
                swimming = marker;
            }
        }
        assertNotNull(swimming);
        // performMarkerClick fires the map's marker-click listener the way a user's tap would.
        map.performMarkerClick(swimming);
        driver.waitUntil("the venue card", () -> main.findViewById(R.id.fl_bottom_nav).isShown()
                && AppDriver.shows("济南市历下区经十路9777号"));
        assertTrue(AppDriver.shows("km"));

        // A sport-type chip keeps only that sport's venues.
        RecyclerView chips = main.findViewById(R.id.rv_venues_type);
        // Chip 1 is expected to be basketball: choosing it cuts the markers from six to two and
        // hides the venue card opened above.
        driver.tapItem(chips, 1);
        driver.waitUntil("basketball venues only", () -> map.getMapScreenMarkers().size() == 2);
        assertEquals(View.GONE, main.findViewById(R.id.fl_bottom_nav).getVisibility());

        driver.tap(main.findViewById(R.id.ll_tab_five));
        assertTrue(main.findViewById(R.id.tv_tab_five).isSelected());
        driver.waitUntil("the Mine tab", () -> AppDriver.shows("点击登录"));

        driver.tap(main.findViewById(R.id.ll_tab_one));
        // Back on the first tab the selection is checked on the icons as well, and the Mine page's
        // username must be hidden while the home list shows.
        assertTrue(main.findViewById(R.id.iv_tab_one).isSelected());
        assertFalse(main.findViewById(R.id.iv_tab_five).isSelected());
        assertFalse(main.findViewById(R.id.mine_username).isShown());
        assertTrue(main.findViewById(R.id.rv_index).isShown());

        // The buttons between the tabs open the circle and the activity sign-up list.
        driver.tap(main.findViewById(R.id.imageButtonCircle));
        // getNextStartedActivity removes the intent it returns, so the next call sees only the one
        // started by the second button.
        Intent circle = shadowOf(main).getNextStartedActivity();
        assertEquals(CircleActivity.class.getName(), circle.getComponent().getClassName());
        // The condition is already true; the wait is used only for the pause it gives, so that the
        // buttons take taps again before the second one is pressed.
        driver.waitUntil("the buttons to take taps again", () -> true);
        driver.tap(main.findViewById(R.id.imageButtonActivity));
        Intent activities = shadowOf(main).getNextStartedActivity();
        assertEquals(HuodongActivity.class.getName(), activities.getComponent().getClassName());
        assertEquals("mActivityList", activities.getStringExtra("type"));
    }
}
