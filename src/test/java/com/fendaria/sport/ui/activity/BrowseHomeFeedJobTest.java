package com.fendaria.sport.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.TransitionDrawable;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.fendaria.sport.AppDriver;
import com.fendaria.sport.R;
import com.fendaria.sport.model.entity.CityEntity;
import com.fendaria.sport.module.venuesDetail.VenuesDetailActivity;
import com.fendaria.sport.ui.activity.marathon.MatathonListActivity;
import com.fendaria.sport.utils.PreUtils;
import com.fendaria.sport.widget.dialog.HomeVenueDialog;
import com.google.gson.JsonElement;
import com.stx.xhb.xbanner.XBanner;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * Job 3: with Jinan chosen, the home tab shows the stand-in's Jinan banners, centre ads, and the
 * recommended matches, venues and polls in the configured order; a logged-in user is reminded of
 * the venue booked; the sports-map tile opens the map tab.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h3000dp")
public class BrowseHomeFeedJobTest {

    private AppDriver driver;

    @Before
    public void setUp() throws Exception {
        PreUtils.putBoolean("IS_FIRST_RUN", false);
        CityEntity jinan = new CityEntity("370100", "济南市");
        jinan.setPlatformId("100001");
        jinan.setBelongArea("370000");
        jinan.setPlatformType("2");
        PreUtils.putEntity("CITY_Key", jinan);
        driver = new AppDriver(36.65, 117.12);
    }

    @After
    public void tearDown() {
        shadowOf(Looper.getMainLooper()).idle();
        driver.stop();
    }

    @Test
    public void homeFeedShowsTheCitysBannersAndRecommendations() {
        // Logged in as the seeded user, who has a venue booked.
        PreUtils.putString("TOKEN", "token-u1001");
        PreUtils.putString("USER_ID", "u1001");
        PreUtils.putBoolean("LOGIN_STATUS", true);
        MainActivity main = driver.launchMain();

        // The booked venue is brought up once; its link opens the venue.
        driver.waitUntil("the booked venue", () -> ShadowDialog.getLatestDialog() instanceof HomeVenueDialog
                && ShadowDialog.getLatestDialog().isShowing());
        Dialog booked = ShadowDialog.getLatestDialog();
        assertEquals("您预订的济南泉城篮球公园场地信息", ((TextView) booked.findViewById(R.id.tv_content)).getText().toString());
        driver.tap(booked.findViewById(R.id.tv_view_venue));
        Intent venue = shadowOf(main).getNextStartedActivity();
        assertEquals(VenuesDetailActivity.class.getName(), venue.getComponent().getClassName());
        assertEquals("v1002", venue.getStringExtra("venuesId"));
        assertEquals("S2026120100001", PreUtils.getString("RESERVE_VENUE_ORDER_NO", ""));

        driver.waitUntil("the recommended sections", () -> AppDriver.shows("济南市羽毛球公开赛")
                && AppDriver.shows("济南奥体中心游泳馆") && AppDriver.shows("济南最美健身步道评选"));

        // Two top banners and two centre ads of Jinan; the second leads to the online races.
        XBanner banner = AppDriver.find(R.id.xbanner);
        assertEquals(2, ((ViewPager) ((ViewGroup) banner).getChildAt(0)).getAdapter().getCount());
        // The shown page's picture is the stand-in's, faded in over the placeholder.
        ImageView picture = banner.findViewById(R.id.riv_banner);
        driver.waitUntil("the banner's picture", () -> picture.getDrawable() instanceof TransitionDrawable
                && ((TransitionDrawable) picture.getDrawable()).getDrawable(1) instanceof BitmapDrawable);
        RecyclerView centre = AppDriver.find(R.id.rv_center_banner);
        assertEquals(2, centre.getAdapter().getItemCount());
        centre.scrollToPosition(1);
        driver.tapItem(centre, 1);
        assertEquals(MatathonListActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // Matches, venues and polls in the order the stand-in's recommend range gives.
        assertTrue(top(R.id.recommend_match_header) < top(R.id.recommend_venues_header));
        assertTrue(top(R.id.recommend_venues_header) < top(R.id.recommend_vote_header));
        // One page each: at most 3 of Jinan's matches and 6 of its venues the stand-in holds.
        assertEquals(Math.min(3, rows("matches", "platformId", "100001")), ((RecyclerView) AppDriver.find(R.id.rv_match)).getAdapter().getItemCount());
        assertEquals(Math.min(6, rows("venues", "city_id", "370100")), ((RecyclerView) AppDriver.find(R.id.rv_venues)).getAdapter().getItemCount());
        assertFalse(AppDriver.shows("青岛"));

        // The sports-map tile switches to the map tab.
        driver.tap(AppDriver.find(R.id.sports_map));
        assertTrue(main.findViewById(R.id.tv_tab_three).isSelected());
        driver.waitUntil("the map tab", () -> AppDriver.shows("羽毛球"));
    }

    private int rows(String table, String field, String value) {
        int n = 0;
        for (JsonElement row : driver.backend.table(table)) {
            n += value.equals(row.getAsJsonObject().get(field).getAsString()) ? 1 : 0;
        }
        return n;
    }

    private static int top(int id) {
        int[] at = new int[2];
        AppDriver.find(id).getLocationOnScreen(at);
        return at[1];
    }
}
