/*
 * Tests the activity list opened with the "recommend" type and a Jinan filter (city code 370100),
 * as user u1002. The first test checks the listed order and opens the first activity. It then
 * joins and leaves it, checking the button text, the joined count and the backend's activityJoins
 * rows. The second test filters to one type, opens and leaves an activity, and checks that the
 * filter still holds. The names helper reads each row's name from the adapter's data, and joinOf
 * looks up one join row in the backend.
 */
package com.fendaria.sport.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fendaria.sport.EventJobSupport;
import com.fendaria.sport.R;
import com.fendaria.sport.model.event.FastVenuesEvent;
import com.fendaria.sport.model.response.HomeHuodongBean;
import com.fendaria.sport.ui.adapter.HuodongAdapter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Job 44: find sports activities of my city and join one, then leave it again. The home page's
 * activity header opens the list as HuodongActivity type "recommend" with the home filter.
 */
@RunWith(RobolectricTestRunner.class)
public class FindAndJoinActivityJobTest {

    private EventJobSupport app;

    @Before
    public void setUp() throws Exception {
        app = new EventJobSupport();
        // Logs in as u1002 with its token and phone; the phone is what join rows are matched on
        // below.
        app.logIn("u1002", "token-u1002", "13800000002");
    }

    @After
    public void tearDown() {
        shadowOf(Looper.getMainLooper()).idle();
        app.stop();
    }

    @Test
    public void joinAndLeaveAnActivityOfMyCity() {
        FastVenuesEvent filter = new FastVenuesEvent();
        filter.setCityCode(370100);
        Intent intent = new Intent().putExtra("type", "recommend").putExtra("HuoDongEvent", filter);
        HuodongActivity list = app.launch(HuodongActivity.class, intent);
        // Waits for a Jinan venue name to be on screen, which marks that the list has loaded.
        app.waitText("济南历城羽毛球馆");
        RecyclerView rows = list.findViewById(R.id.rv_venues);
        List<String> names = new ArrayList<>();
        for (HomeHuodongBean.ResponseObjBean row : ((HuodongAdapter) rows.getAdapter()).getData()) names.add(row.getActiv_name());
        // Jinan's activities, the pinned one first, then the latest published; Qingdao's is not listed.
        assertEquals(Arrays.asList("周末羽毛球双打约战", "泉城篮球公园3V3", "冬泳体验课", "晨跑打卡团"), names);

        // Row 0 is the pinned activity. Its join rows are looked up as "a101".
        app.tapItem(rows, 0);
        HuodongDetailActivity detail = app.follow(list, HuodongDetailActivity.class);
        TextView button = detail.findViewById(R.id.likebaoming);
        TextView joined = detail.findViewById(R.id.renshu_textview);
        app.waitUntil("the join button", () -> "立即报名".contentEquals(button.getText()));
        // The count reads as joined over a limit of 8: joining turns "2/8" into "3/8", and leaving
        // turns it back.
        assertEquals("2/8", joined.getText().toString());

        // Before joining, the organizer cannot be called.
        app.tap(detail.findViewById(R.id.dial_layout));
        app.waitToast("报名后才能拨打电话");

        app.tap(button);
        app.waitUntil("the cancel button", () -> "取消报名".contentEquals(button.getText()));
        assertEquals("3/8", joined.getText().toString());
        // Joining must add a row for this activity and this phone; leaving must remove it.
        assertNotNull(joinOf("a101", "13800000002"));

        app.tap(button);
        app.waitUntil("the join button again", () -> "立即报名".contentEquals(button.getText()));
        assertEquals("2/8", joined.getText().toString());
        assertNull(joinOf("a101", "13800000002"));
    }

    @Test
    @Config(qualifiers = "w360dp-h800dp")
    public void theChosenTypeStaysAfterComingBackFromAnActivity() {
        FastVenuesEvent filter = new FastVenuesEvent();
        filter.setCityCode(370100);
        // Opens the same list through open and intent instead of launch, with the same type and
        // filter.
        HuodongActivity list = app.open(app.intent(HuodongActivity.class, "type", "recommend").putExtra("HuoDongEvent", filter));
        app.waitText("济南历城羽毛球馆");
        RecyclerView rows = list.findViewById(R.id.rv_venues);
        // Tapping the current type label opens the type drop-down.
        app.tap("所有类型");
        // The drop-down shows one row at a time here: the list is scrolled to 篮球 (below 所有类型).
        app.all(ListView.class).get(0).setSelection(1);
        app.tapText("篮球");
        // Choosing 篮球 must leave only Jinan's basketball activity in the list.
        app.waitUntil("Jinan's basketball activity alone", () -> names(rows).equals(Arrays.asList("泉城篮球公园3V3")));

        app.tapItem(rows, 0);
        app.waitScreen(HuodongDetailActivity.class);
        app.top().onBackPressed();
        app.waitScreen(HuodongActivity.class);
        // Gives any reload after returning 1500 to run, so a reset filter would show up in the
        // check below.
        app.settle(1500);
        // The list must still hold only the basketball activity after coming back.
        assertEquals(Arrays.asList("泉城篮球公园3V3"), names(rows));
    }

    private static List<String> names(RecyclerView rows) {
        List<String> names = new ArrayList<>();
        for (HomeHuodongBean.ResponseObjBean row : ((HuodongAdapter) rows.getAdapter()).getData()) names.add(row.getActiv_name());
        return names;
    }

    /**
     * Returns the first activityJoins row that matches both the activity id and the phone, or null
     * if none does. It scans every row.
     */
    private Object joinOf(String activity, String phone) {
        for (com.google.gson.JsonElement row : app.backend.table("activityJoins")) {
            com.google.gson.JsonObject join = row.getAsJsonObject();
            if (activity.equals(join.get("activ_id").getAsString()) && phone.equals(join.get("user_phone").getAsString())) return join;
        }
        return null;
    }
}
