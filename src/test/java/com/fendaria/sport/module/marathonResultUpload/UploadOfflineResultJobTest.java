/*
 * Walks one offline-result upload through the app with an AppDriver logged in as u1001. The upload
 * symbol on MyMarathonActivity opens the form, and the test fills it with a distance, a time from
 * three picker wheels and two pictures returned as if from the image picker. Each picture is
 * stored in the backend when it is picked, so the test waits for both rows before submitting. It
 * then checks the stored result, where the time has been turned into seconds.
 */
package com.fendaria.sport.module.marathonResultUpload;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.NumberPicker;

import com.fendaria.sport.AppDriver;
import com.fendaria.sport.ui.activity.marathon.MyMarathonActivity;
import com.google.gson.JsonObject;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/** Job 42: from 我的赛事, upload the result of a race run offline: kilometres, finish time and two proof pictures. */
@RunWith(RobolectricTestRunner.class)
public class UploadOfflineResultJobTest {

    /**
     * A fresh driver for each test, created by start and shut down by stop.
     */
    private AppDriver flow;

    @Before
    public void start() throws Exception {
        flow = new AppDriver().logIn("u1001");
    }

    @After
    public void stop() {
        flow.stop();
        // Runs whatever is still queued on the main looper after the driver stops, so posted work
        // does not spill into the next test.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void resultWithProofsIsSubmitted() throws Exception {
        // 我的赛事's upload symbol (上传成绩) opens the form.
        flow.open(flow.intent(MyMarathonActivity.class));
        ImageView upload = (ImageView) flow.waitOnScreen("the upload symbol", () -> flow.byId("upload"));
        // A null drawable would mean the view exists but shows no symbol.
        assertNotNull("上传成绩 shows no symbol", upload.getDrawable());
        flow.tap(upload);
        flow.waitText("黄河口半程马拉松");
        // The name field is filled from the entrant's sign-up data after the form opens; the wait
        // keeps later typing from racing that fill.
        flow.waitUntil("the entrant's sign-up data", () -> "王小明".equals(flow.text("et_name")));

        flow.type("et_team_total", "21.1");
        flow.tapId("ll_team_score");
        // The time dialog's wheels are taken in screen order as hours, minutes and seconds; 2, 5
        // and 30 give the 02:05:30 checked below.
        List<NumberPicker> wheels = flow.all(NumberPicker.class);
        wheels.get(0).setValue(2);
        wheels.get(1).setValue(5);
        wheels.get(2).setValue(30);
        flow.tap("确定");
        assertEquals("02:05:30", flow.text("tv_team_score"));

        flow.tapId("rv_certificate");
        flow.tap("相册");
        // Feeds the picker's result, with the picker's own result code, to the screen that asked
        // for it, as if one picture had been chosen.
        flow.answer(ImagePicker.RESULT_CODE_ITEMS, picked("signup.jpg"));
        flow.tapId("rv_match_certify");
        flow.tap("相册");
        flow.answer(ImagePicker.RESULT_CODE_ITEMS, picked("finish.jpg"));
        // The wait holds the submit until the backend has both picture rows.
        flow.waitUntil("both proofs uploaded", () -> flow.backend.table("marathonResultPics").size() == 2);

        flow.tapId("tv_submit");
        flow.waitToast("成绩已提交，等待审核");
        JsonObject result = flow.lastRow("marathonResults", "matchId", "m104", "userId", "u1001");
        // The typed 21.1 is stored with two decimals, as 21.10.
        assertEquals("21.10", result.get("runningMileage").getAsString());
        // The time is stored in seconds: 2 × 3600 + 5 × 60 + 30 = 7530.
        assertEquals(7530, result.get("runningTime").getAsInt());
    }

    /** The picker's answer: one picture the user took, saved on the device. */
    private static Intent picked(String name) throws Exception {
        // Writes a real 40 × 30 JPEG at quality 80 into the app's cache directory, so the upload
        // reads an actual file at the path handed back.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 80, out);
        }
        ImageItem item = new ImageItem();
        item.path = file.getPath();
        ArrayList<ImageItem> items = new ArrayList<>();
        items.add(item);
        // Only the path is set on the item, and the one-item list goes under the picker's
        // result-items extra.
        return new Intent().putExtra(ImagePicker.EXTRA_RESULT_ITEMS, items);
    }
}
