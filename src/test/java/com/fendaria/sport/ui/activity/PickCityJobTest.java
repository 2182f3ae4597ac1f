package com.fendaria.sport.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fendaria.sport.AppDriver;
import com.fendaria.sport.R;
import com.fendaria.sport.model.entity.CityEntity;
import com.fendaria.sport.utils.PreUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Job 2: the home feed follows the chosen city. The device stands in Qingdao; the first start
 * shows the province, a picked city (Jinan) replaces the feed, and the prompt to switch to the
 * located city brings Qingdao's.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h3000dp")
public class PickCityJobTest {

    private AppDriver driver;

    @Before
    public void setUp() throws Exception {
        PreUtils.putBoolean("IS_FIRST_RUN", false);
        driver = new AppDriver(36.07, 120.38);
    }

    @After
    public void tearDown() {
        shadowOf(Looper.getMainLooper()).idle();
        driver.stop();
    }

    @Test
    public void pickCityThenSwitchToLocatedCity() {
        MainActivity main = driver.launchMain();
        TextView area = main.findViewById(R.id.home_aera);
        driver.waitUntil("the province's feed", () -> AppDriver.shows("山东省全民健身篮球联赛"));
        assertEquals("山东省", area.getText().toString());
        driver.waitUntil("the prompt to switch to the located city", () -> AppDriver.shows("当前定位城市为青岛市，是否切换？"));

        // The city label opens the list of cities; Jinan is picked from it.
        driver.tap(main.findViewById(R.id.aera_layout));
        driver.waitUntil("the city list", () -> AppDriver.find(R.id.rv_city) != null && AppDriver.shows("济南市"));
        RecyclerView cities = AppDriver.find(R.id.rv_city);
        driver.tapItem(cities, 1);
        driver.waitUntil("Jinan's feed", () -> AppDriver.shows("济南市羽毛球公开赛") && AppDriver.shows("济南泉城篮球公园"));
        assertEquals("济南市", area.getText().toString());
        assertFalse(AppDriver.shows("山东省全民健身篮球联赛"));
        assertFalse(AppDriver.shows("青岛国信体育馆"));
        assertEquals("100001", PreUtils.getEntity("CITY_Key", CityEntity.class).getPlatformId());

        // The prompt switches to the located city.
        driver.tap(main.findViewById(R.id.tv_switch));
        driver.waitUntil("Qingdao's feed", () -> AppDriver.shows("青岛市五人制足球赛") && AppDriver.shows("青岛十佳运动场馆评选"));
        assertEquals("青岛市", area.getText().toString());
        assertFalse(AppDriver.shows("济南市羽毛球公开赛"));
        assertTrue(AppDriver.shows("青岛国信体育馆"));
        assertEquals("370200", PreUtils.getEntity("CITY_Key", CityEntity.class).getAreaIdStr());
    }

    @Test
    public void aCityNoLongerListedFallsBackToJinanWithEachSectionOnce() {
        // The stored city is no longer among the server's cities; the home takes Jinan instead.
        CityEntity dropped = new CityEntity("370700", "潍坊市");
        dropped.setPlatformId("100007");
        PreUtils.putEntity("CITY_Key", dropped);
        driver.launchMain();
        driver.waitUntil("Jinan's sections", () -> AppDriver.shows("济南市羽毛球公开赛") && AppDriver.shows("济南最美健身步道评选"));
        driver.settle(1000);
        RecyclerView feed = AppDriver.find(R.id.rv_index);
        for (int header : new int[]{R.id.recommend_match_header, R.id.recommend_venues_header, R.id.recommend_vote_header}) {
            int shown = 0;
            for (int i = 0; i < feed.getChildCount(); i++) shown += AppDriver.find(feed.getChildAt(i), header) != null ? 1 : 0;
            assertEquals(1, shown);
        }
    }
}
