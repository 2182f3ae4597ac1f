/*
 * Fills ReleaseActivity field by field, with refusals checked on the way: first equal start and
 * end hours, then a cancel limit out of range. After that it checks the row stored in the
 * backend's activities table. Each picker row opens a dialog of NumberPicker wheels. pick turns
 * the visible wheels to given positions and confirms; choices reads the first wheel's entries and
 * cancels, so the venue and the sport are chosen by their index in the list the server sent.
 */
package com.fendaria.sport.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.fendaria.sport.EventJobSupport;
import com.fendaria.sport.R;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Job 46: publish an activity (ReleaseActivity; nothing in the app starts it, so it is opened
 * directly): title, day, hours, venue and sport from the pickers, people, fee, description and
 * the cancel limit; the wrong hours and an out-of-range cancel limit are refused.
 */
@RunWith(RobolectricTestRunner.class)
public class PublishActivityJobTest {

    private EventJobSupport app;

    @Before
    public void setUp() throws Exception {
        app = new EventJobSupport();
        app.logIn("u1001", "token-u1001", "13800000001");
    }

    @After
    public void tearDown() {
        shadowOf(Looper.getMainLooper()).idle();
        app.stop();
    }

    @Test
    public void publishAnActivity() {
        ReleaseActivity screen = app.launch(ReleaseActivity.class, new Intent());
        ((EditText) screen.findViewById(R.id.act_title)).setText("周三羽毛球夜场");

        // Takes position 1 on the day wheel; only the time of day is checked later, never the
        // date.
        pick(screen, R.id.activ_date, 1);
        // Equal start and end positions are refused with a toast, and the picker is then opened
        // again for a valid pair.
        pick(screen, R.id.activ_time, 18, 18);
        app.waitToast("结束时间不能大于开始时间!");
        pick(screen, R.id.activ_time, 18, 20);
        // Positions 18 and 20 show as 19:00-21:00, so each hour shown is one more than its wheel
        // position: 18 gives 19 and 20 gives 21.
        assertEquals("19:00-21:00", ((TextView) screen.findViewById(R.id.act_time_choice)).getText().toString());
        // Venue names come from the server, so the wheel is read again until it holds the wanted
        // venue, and only then is its index taken.
        app.waitUntil("the venues", () -> choices(screen, R.id.activ_location).contains("济南历城羽毛球馆"));
        pick(screen, R.id.activ_location, choices(screen, R.id.activ_location).indexOf("济南历城羽毛球馆"));
        app.waitUntil("the sport types", () -> choices(screen, R.id.activ_cate).contains("羽毛球"));
        pick(screen, R.id.activ_cate, choices(screen, R.id.activ_cate).indexOf("羽毛球"));

        ((EditText) screen.findViewById(R.id.act_sign_people)).setText("10");
        ((EditText) screen.findViewById(R.id.act_price_edit)).setText("20");
        ((EditText) screen.findViewById(R.id.act_desp)).setText("中级水平，自带球拍。");
        ((EditText) screen.findViewById(R.id.act_cancel_hour_edit)).setText("30");
        // A cancel limit of 30 is outside 1 to 24, so this submit is refused and nothing is
        // published.
        app.tap(screen.findViewById(R.id.btn_uploadPhoto));
        app.waitToast("取消时限只能输入大于等于1、小于等于24的整数");

        ((EditText) screen.findViewById(R.id.act_cancel_hour_edit)).setText("2");
        app.tap(screen.findViewById(R.id.btn_uploadPhoto));
        app.waitToast("发布成功");
        // A successful publish finishes the screen.
        assertTrue(screen.isFinishing());
        JsonObject published = app.row("activities", "activ_name", "周三羽毛球夜场");
        assertNotNull(published);
        assertEquals("13800000001", published.get("publisher_phone").getAsString());
        assertEquals("济南历城羽毛球馆", published.get("venue_name").getAsString());
        assertEquals("羽毛球", published.get("sport_type_name").getAsString());
        // Only the time part of begin_time is checked: it must be the 19:00 start shown in the
        // time row.
        assertTrue(published.get("begin_time").getAsString().endsWith(" 19:00:00"));
    }

    /** Opens the picker of the row, turns its wheels to the positions and confirms. */
    private void pick(ReleaseActivity screen, int row, int... positions) {
        app.tap(screen.findViewById(row));
        Dialog picker = ShadowDialog.getLatestDialog();
        List<NumberPicker> wheels = wheels(picker.getWindow().getDecorView(), new ArrayList<>());
        // i walks the positions and w walks the wheels. Hidden wheels are skipped, so the
        // positions go to the visible wheels in layout order, and there must be at least as many
        // visible wheels as positions.
        for (int i = 0, w = 0; i < positions.length; w++) {
            if (wheels.get(w).getVisibility() == View.VISIBLE) wheels.get(w).setValue(positions[i++]);
        }
        app.tap(picker.findViewById(R.id.tv_finish));
    }

    /** The entries the row's picker offers now. */
    private List<String> choices(ReleaseActivity screen, int row) {
        app.tap(screen.findViewById(row));
        Dialog picker = ShadowDialog.getLatestDialog();
        // Only the first wheel is read; when it shows plain numbers, getDisplayedValues is null
        // and the method returns an empty list.
        String[] shown = wheels(picker.getWindow().getDecorView(), new ArrayList<>()).get(0).getDisplayedValues();
        // The dialog is cancelled, so reading the choices leaves the form as it was.
        app.tap(picker.findViewById(R.id.tv_cancel));
        return shown == null ? new ArrayList<>() : Arrays.asList(shown);
    }

    /**
     * Collects every NumberPicker under the view depth first, in child order, adding to the list
     * passed in and returning that same list.
     */
    private static List<NumberPicker> wheels(View view, List<NumberPicker> out) {
        if (view instanceof NumberPicker) out.add((NumberPicker) view);
        else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) wheels(((ViewGroup) view).getChildAt(i), out);
        }
        return out;
    }
}
