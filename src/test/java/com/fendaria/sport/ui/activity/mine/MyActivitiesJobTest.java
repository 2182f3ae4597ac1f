/*
 * Opens Mine → 我的活动 as user u1001 and checks the two published activities. Editing only answers
 * with a not-open toast. Cancelling stores state 3 for a101 and keeps the row listed, marked as
 * cancelled. names() reads the adapter's data, so the order checked is adapter order.
 */
package com.fendaria.sport.ui.activity.mine;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.fendaria.sport.EventJobSupport;
import com.fendaria.sport.R;
import com.fendaria.sport.model.response.MineJoinActivityBean;
import com.fendaria.sport.ui.activity.MainActivity;
import com.fendaria.sport.ui.adapter.MineJoinActivityAdapter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Job 45: from the start, Mine → 我的活动: my published activities; cancel one of them (editing
 * is not open yet).
 */
@RunWith(RobolectricTestRunner.class)
public class MyActivitiesJobTest {

    private EventJobSupport app;

    @Before
    public void setUp() throws Exception {
        app = new EventJobSupport();
        app.logIn("u1001", "token-u1001", "13800000001");
    }

    @After
    public void tearDown() {
        // Runs pending main-thread tasks before the support is stopped.
        shadowOf(Looper.getMainLooper()).idle();
        app.stop();
    }

    @Test
    public void cancelAnActivityIPublished() {
        MainActivity main = app.launchMain();
        MineJoinActivity screen = app.fromMine(main, R.id.mine_activity, MineJoinActivity.class);
        RecyclerView list = screen.findViewById(R.id.minejoin_recycleview);
        // The list loads after the screen opens, so the wait is for two entries before they are
        // compared.
        app.waitUntil("my published activities", () -> names(list).size() == 2);
        assertEquals(Arrays.asList("国信体育馆篮球约战", "周末羽毛球双打约战"), names(list));

        // Scrolls so the second row is laid out; its view holder is null until then.
        list.scrollToPosition(1);
        app.waitUntil("the second row", () -> list.findViewHolderForAdapterPosition(1) != null);
        app.tap(list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.huodong_bottom_edit));
        app.waitToast("此功能暂未开放!");

        app.tap(list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.huodong_bottom_cancel));
        app.waitToast("活动已取消");
        // The cancel is checked in the backend too: activity a101 is stored with state 3.
        assertEquals("3", app.row("activities", "activ_id", "a101").get("activ_state").getAsString());
        // The list then shows my published activities again, the cancelled one marked so.
        app.waitText("已取消");
        // The same two names in the same order: cancelling marks the row rather than removing it.
        assertEquals(Arrays.asList("国信体育馆篮球约战", "周末羽毛球双打约战"), names(list));
    }

    private static List<String> names(RecyclerView list) {
        List<String> names = new ArrayList<>();
        for (MineJoinActivityBean.ResponseObjBean row : ((MineJoinActivityAdapter) list.getAdapter()).getData()) names.add(row.getActiv_name());
        return names;
    }
}
