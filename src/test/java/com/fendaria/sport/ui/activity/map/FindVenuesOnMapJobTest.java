/*
 * Drives the venue map screens under Robolectric and checks what they show against the backend
 * rows that driver reads. Each test starts one screen with the intent a real tap would send. It
 * then waits through driver.waitUntil for the data, which loads asynchronously. Finally it
 * inspects the AMap markers, the list rows and the next started intent. The name search test
 * chains three screens: the search field's intent becomes the map's launch intent, and the
 * marker's venue id is checked again in the intent that opens the venue's detail.
 */
package com.fendaria.sport.ui.activity.map;

import static com.fendaria.sport.AppDriver.rowShowing;
import static com.fendaria.sport.AppDriver.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.Marker;
import com.fendaria.sport.AppDriver;
import com.fendaria.sport.R;
import com.fendaria.sport.cluster.Cluster;
import com.fendaria.sport.module.venuesDetail.VenuesDetailActivity;
import com.fendaria.sport.ui.activity.MainActivity;
import com.fendaria.sport.ui.activity.MapActivity;
import com.fendaria.sport.utils.PreUtils;
import com.fendaria.sport.venues.VenueJobs;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;

/** Job 12: find venues on the sports map by name: markers and list, a venue's card, then the venue. */
@RunWith(RobolectricTestRunner.class)
public class FindVenuesOnMapJobTest extends VenueJobs {

    @Test
    public void nameSearchShowsMarkersAndCard() {
        // The intent comes from fromMain, inherited with driver from VenueJobs, given the map
        // tab's and the search button's ids, so the search screen starts with the extras it would
        // get from the main screen.
        MapVenueSearchActivity search = driver.launch(MapVenueSearchActivity.class, fromMain(R.id.ll_tab_three, R.id.ll_search));
        EditText field = search.findViewById(R.id.et_search);
        field.setText("羽毛球");
        // Firing IME_ACTION_SEARCH on the field acts as the keyboard's search key; the screen is
        // expected to start the map with the typed text as the searchValue extra, read back below.
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // getNextStartedActivity takes the oldest intent this activity started and returns null
        // when there is none.
        Intent found = shadowOf(search).getNextStartedActivity();
        assertEquals("羽毛球", found.getStringExtra("searchValue"));

        // The map is launched with the very intent the search produced, so the search term reaches
        // it exactly as the search screen sent it.
        MapActivity map = driver.launch(MapActivity.class, found);
        RecyclerView list = map.findViewById(R.id.rv_venues);
        // The badminton hall's row is waited for first so the results are known to be in; without
        // that, the null check for the basketball park below would also pass on a list that had
        // not loaded yet.
        driver.waitUntil("the venue listed", () -> rowShowing(list, "济南历城羽毛球馆") != null);
        assertNull(rowShowing(list, "济南泉城篮球公园"));
        AMap aMap = ((MapView) map.findViewById(R.id.mv_venues)).getMap();
        // Exactly one marker means the map holds only the one matching venue, the same one the
        // list shows.
        assertEquals(1, aMap.getMapScreenMarkers().size());

        Marker marker = aMap.getMapScreenMarkers().get(0);
        // Each marker carries a Cluster as its object, and its venue id links the marker to the
        // venue's row.
        assertEquals("v1003", ((Cluster) marker.getObject()).getVenue_id());
        // performMarkerClick runs the map's marker click handling as a tap would, which should
        // raise the bottom card for that venue.
        aMap.performMarkerClick(marker);
        View card = map.findViewById(R.id.fl_bottom_nav);
        // The card counts as shown only when it is VISIBLE and the venue's address is bound, so
        // the wait covers both.
        driver.waitUntil("venue card", () -> card.getVisibility() == View.VISIBLE && shows(map, "花园路66号"));
        // The badminton hall has no phone number: the call button is hidden.
        assertEquals(View.GONE, map.findViewById(R.id.iv_phone).getVisibility());

        driver.tap(card);
        // The intent is read off the map activity's shadow because the card tap starts the detail
        // from that activity.
        Intent open = shadowOf(map).getNextStartedActivity();
        assertEquals(VenuesDetailActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("v1003", open.getStringExtra("venuesId"));
    }

    @Test
    public void amapNavigationFromTheMapTabLeadsToTheVenue() {
        // The AMap app is installed.
        ShadowPackageManager apps = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        // Registering an activity with a MAIN/LAUNCHER filter under the AMap package makes package
        // queries from the app find the map app as installed.
        ComponentName amap = new ComponentName("com.autonavi.minimap", "com.autonavi.minimap.Launcher");
        apps.addActivityIfNotPresent(amap);
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        apps.addIntentFilterForActivity(amap, launcher);

        // IS_FIRST_RUN is set before launchMain, so the flag is already in place when the main
        // screen starts.
        PreUtils.putBoolean("IS_FIRST_RUN", false);
        MainActivity main = driver.launchMain();
        driver.tap(main, R.id.ll_tab_three);
        // The map tab lives inside MainActivity, so its views are searched from the window's decor
        // view.
        View tab = main.getWindow().getDecorView();
        AMap aMap = ((MapView) AppDriver.find(tab, R.id.mv_venues)).getMap();
        // Any marker will do: the expected coordinates are looked up below from whichever venue
        // that marker carries.
        driver.waitUntil("the venues' markers", () -> !aMap.getMapScreenMarkers().isEmpty());
        Marker marker = aMap.getMapScreenMarkers().get(0);
        aMap.performMarkerClick(marker);
        // waitOnScreen returns the card once it is found, and the navigation button is then
        // searched inside that card.
        View card = driver.waitOnScreen("venue card", () -> AppDriver.find(tab, R.id.fl_bottom_nav));
        // After this tap, choosing tv_gd_way_nav should start the navigation, whose data URI
        // carries the destination.
        driver.tap(AppDriver.find(card, R.id.button_navigation));
        driver.tapId("tv_gd_way_nav");

        // The intent is read from the application's shadow, so it is found whichever context
        // started it.
        Uri navi = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getData();
        // Latitude and longitude are stored as strings in the venue's row and are parsed to
        // doubles before they are compared.
        JsonObject venue = driver.row("venues", "venue_id", ((Cluster) marker.getObject()).getVenue_id());
        // The 1e-6 degree tolerance, about 0.1 m, absorbs rounding when the coordinates pass
        // through text in the URI.
        assertEquals(Double.parseDouble(venue.get("latitude").getAsString()), Double.parseDouble(navi.getQueryParameter("lat")), 1e-6);
        assertEquals(Double.parseDouble(venue.get("longitude").getAsString()), Double.parseDouble(navi.getQueryParameter("lon")), 1e-6);
    }

    @Test
    public void nearbyListIsNearestFirst() {
        // As the map tab's list button starts it, with the user's position (by the basketball park).
        com.fendaria.sport.ui.activity.VenuesListActivity nearby = driver.launch(com.fendaria.sport.ui.activity.VenuesListActivity.class,
                new Intent().putExtra("sport_type_id", "").putExtra("latitude", 36.6653).putExtra("longitude", 117.0235));
        RecyclerView list = nearby.findViewById(R.id.rv_venues_list);
        // More than one row is waited for so that the order is checked among several venues and
        // not against the first row alone.
        driver.waitUntil("nearby venues", () -> list.getChildCount() > 1);
        assertNotNull(rowShowing(list, "济南泉城篮球公园"));
        // rowShowing returns the row view that holds the text; comparing that row with
        // getChildAt(0) checks the park is the top row.
        assertEquals(rowShowing(list, "济南泉城篮球公园"), list.getChildAt(0));
        // With the user placed by the park, its distance is expected to read 0m.
        assertNotNull(rowShowing(list, "0m"));
    }

    @Test
    public void searchWithNoMatchShowsNoVenues() {
        // No venue matches the searched sport, so the map must show its empty text and no markers
        // while the list view stays in the layout.
        MapActivity map = driver.launch(MapActivity.class, new Intent().putExtra("searchValue", "冰球"));
        driver.waitUntil("empty result", () -> map.findViewById(R.id.tv_empty).getVisibility() == View.VISIBLE);
        assertEquals(0, ((MapView) map.findViewById(R.id.mv_venues)).getMap().getMapScreenMarkers().size());
        assertNotNull(map.findViewById(R.id.rv_venues));
    }
}
