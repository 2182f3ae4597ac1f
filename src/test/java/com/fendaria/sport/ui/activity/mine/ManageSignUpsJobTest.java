/*
 * Walks a sign-up manager through the Mine tab: the event list, one event's sign-ups, a scanned
 * sign-up code, the check-in, and the records afterwards. EventJobSupport logs in before each test
 * and is stopped after it. The helpers read the adapters' data rather than the screen, so rows
 * scrolled out of view still count.
 */
package com.fendaria.sport.ui.activity.mine;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fendaria.sport.EventJobSupport;
import com.fendaria.sport.R;
import com.fendaria.sport.model.response.MineRecordSignUpBean;
import com.fendaria.sport.model.response.MineSignUpManagerBean;
import com.fendaria.sport.ui.activity.MainActivity;
import com.fendaria.sport.ui.activity.ScanActivity;
import com.fendaria.sport.ui.adapter.MineSignUpManagerAdapter;
import com.fendaria.sport.ui.adapter.MineSignUpNameRecordAdapter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import cn.bingoogolapple.qrcode.zxing.ZXingView;

/**
 * Job 49, sign-up manager (role 3): from the start, Mine → 报名管理: my events, one event's sign-ups,
 * scan an attendee's sign-up code and check the person in; the check-in records then list them.
 */
@RunWith(RobolectricTestRunner.class)
public class ManageSignUpsJobTest {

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
    public void checkAnAttendeeIn() {
        MainActivity main = app.launchMain();
        MineSignUpManagerActivity events = app.fromMine(main, R.id.mine_signup_manager, MineSignUpManagerActivity.class);
        RecyclerView list = events.findViewById(R.id.mine_signup_manager_recycleview);
        // The events load after the screen opens, so the wait is for three entries before the
        // titles are compared in order.
        app.waitUntil("my events", () -> titles(list).size() == 3);
        assertEquals(Arrays.asList("2027泉城新年健步走", "青岛海滨骑行嘉年华", "泉城冬季长跑节"), titles(list));
        // A row's view holder exists only once the row is laid out, so it is awaited before its
        // right part is tapped.
        app.waitUntil("the first event", () -> list.findViewHolderForAdapterPosition(0) != null);
        app.tap(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.right_layout));

        MineSignUpNameActivity signUps = app.follow(events, MineSignUpNameActivity.class);
        app.waitUntil("the event's sign-ups", () -> EventJobSupport.shows("周晨") && EventJobSupport.shows("李强"));

        app.tap(signUps.findViewById(R.id.signup_tab_scan));
        ScanActivity scan = app.follow(signUps, ScanActivity.class);
        String code = "{\"qr_type\":\"2\",\"id_code\":\"301401\",\"order_no\":\"\",\"join_id\":\"j401\"}";
        ((ZXingView) scan.findViewById(R.id.zxingview)).showCode("https://web.sport.example/qr?code=" + Uri.encode(code));
        MineEventConfirmVerificationActivity check = followWhenStarted(scan);
        TextView submit = check.findViewById(R.id.mine_confirm_submit);
        // The submit label reads 确认验证 only once the sign-up has loaded.
        app.waitUntil("the sign-up to check", () -> "确认验证".contentEquals(submit.getText()));
        assertEquals("周晨", ((TextView) check.findViewById(R.id.mine_confirm_top_name)).getText().toString());

        app.tap(submit);
        app.waitToast("验证成功");
        app.waitUntil("the checked-in state", () -> "已核验".contentEquals(submit.getText()));
        // After success the label turns to 已核验, and the stored join row j401 has the state A4.
        assertEquals("A4", app.row("synJoins", "join_id", "j401").get("join_state").getAsString());

        app.tap(signUps.findViewById(R.id.signup_tab_records));
        // Order is checked: the person just checked in comes first, ahead of the earlier record.
        app.waitUntil("the check-in records, latest first", () -> records(signUps).equals(Arrays.asList("周晨", "孙浩")));
    }

    private MineEventConfirmVerificationActivity followWhenStarted(ScanActivity scan) {
        // The scanner finishes itself after a result, and the confirm screen is followed from it
        // only after that.
        app.waitUntil("the scanner to finish", scan::isFinishing);
        return app.follow(scan, MineEventConfirmVerificationActivity.class);
    }

    /** The names the shown check-in record list holds. */
    private static List<String> records(MineSignUpNameActivity signUps) {
        List<String> names = new ArrayList<>();
        for (RecyclerView list : recordLists(signUps.getWindow().getDecorView(), new ArrayList<>())) {
            // Several views may carry the record list id. Only the shown ones count, so data held
            // by a hidden one is not mixed in.
            if (!list.isShown()) continue;
            for (MineRecordSignUpBean.ResponseObjBean row : ((MineSignUpNameRecordAdapter) list.getAdapter()).getData()) {
                names.add(row.getUser_name());
            }
        }
        return names;
    }

    /**
     * Walks the view tree depth first, adding every view with the record list id to out, and
     * returns out.
     */
    private static List<RecyclerView> recordLists(View view, List<RecyclerView> out) {
        if (view.getId() == R.id.fragment_signup_record_recycle) out.add((RecyclerView) view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) recordLists(((ViewGroup) view).getChildAt(i), out);
        }
        return out;
    }

    private static List<String> titles(RecyclerView list) {
        List<String> titles = new ArrayList<>();
        // Titles come from the adapter's data in adapter order, so rows off screen count too.
        for (MineSignUpManagerBean.ResponseObjBean row : ((MineSignUpManagerAdapter) list.getAdapter()).getData()) titles.add(row.getSyn_activity_title());
        return titles;
    }
}
