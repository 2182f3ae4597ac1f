/*
 * Edits the logged-in user's profile from the Mine tab: avatar, sex and nickname. The profile
 * screen is built from the intent the Mine tab started. Its controller is kept, so the test can
 * pause and resume it after the nickname editor closes. The avatar goes through a faked album
 * result that carries a small JPEG written to the cache. Each change is checked against the same
 * backend users row, read once before the edits.
 */
package com.fendaria.sport.ui.activity;

import static com.fendaria.sport.AccountJobSupport.loginAs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.widget.TextView;

import com.fendaria.sport.AppDriver;
import com.fendaria.sport.R;
import com.fendaria.sport.ui.activity.mine.MineSettingInfoActivity;
import com.fendaria.sport.ui.activity.mine.MineSettingInfoEditActivity;
import com.fendaria.sport.utils.PreUtils;
import com.google.gson.JsonObject;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

/** Job 6: edit my profile from the Mine tab: avatar from the album, sex, nickname; the server keeps them. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditProfileJobTest {

    private AppDriver driver;

    @Before
    public void setUp() throws Exception {
        PreUtils.putBoolean("IS_FIRST_RUN", false);
        driver = new AppDriver(36.65, 117.12).waitStep(Duration.ZERO);
        loginAs(driver, "13800000001");
    }

    @After
    public void tearDown() {
        shadowOf(Looper.getMainLooper()).idle();
        driver.stop();
    }

    @Test
    public void changeAvatarSexAndNickname() throws Exception {
        MainActivity main = driver.launchMain();
        driver.tap(main.findViewById(R.id.ll_tab_five));
        driver.tap(main.findViewById(R.id.login_layout));
        Intent profile = shadowOf(main).getNextStartedActivity();
        // The controller is kept so the screen can be paused and resumed later, as it would be
        // when the editor closes.
        ActivityController<MineSettingInfoActivity> controller = Robolectric.buildActivity(MineSettingInfoActivity.class, profile).setup();
        MineSettingInfoActivity info = controller.get();
        TextView nickname = info.findViewById(R.id.mine_nickname);
        driver.waitUntil("the nickname", () -> "跑步的小王".equals(nickname.getText().toString()));
        // Fetched once. The waits below re-read fields of this object after each edit.
        JsonObject user = driver.row("users", "user_id", "u1001");

        // Avatar: album, one picture picked.
        info.findViewById(R.id.mine_setting_info).performClick();
        driver.tapText("相册");
        // The album starts the picker for a result, so the intent is taken from the for-result
        // queue.
        Intent picker = shadowOf(info).getNextStartedActivityForResult().intent;
        assertEquals(ImageGridActivity.class.getName(), picker.getComponent().getClassName());
        // Hands back a result as the picker would, with one picked item built by picture().
        shadowOf(info).receiveResult(picker, ImagePicker.RESULT_CODE_ITEMS, new Intent().putExtra(ImagePicker.EXTRA_RESULT_ITEMS, picture()));
        // The stored avatar must be the picture's JPEG, encoded as a base64 data URI.
        driver.waitUntil("the stored avatar", () -> user.get("head_pic").getAsString().startsWith("data:image/jpeg;base64,"));

        // Sex: 女.
        info.findViewById(R.id.mine_settinginfo_sex).performClick();
        driver.tapText("女");
        // Choosing 女 stores sex "2" in the backend.
        driver.waitUntil("the stored sex", () -> "2".equals(user.get("sex").getAsString()));
        assertEquals("女", ((TextView) info.findViewById(R.id.mine_sex)).getText().toString());

        // Nickname, on its own screen; the profile shows it when it comes back.
        info.findViewById(R.id.mine_settinginfo_nickname).performClick();
        Intent edit = shadowOf(info).getNextStartedActivity();
        // The editor receives the current nickname as an extra.
        assertEquals("跑步的小王", edit.getStringExtra("nickname"));
        MineSettingInfoEditActivity editor = Robolectric.buildActivity(MineSettingInfoEditActivity.class, edit).setup().get();
        ((TextView) editor.findViewById(R.id.mine_info_nick)).setText("周末跑者");
        editor.findViewById(R.id.mine_info_submit).performClick();
        driver.waitUntil("the editor closed", editor::isFinishing);
        assertEquals("周末跑者", user.get("nickname").getAsString());
        // Pausing and resuming the profile stands for returning to it, which is when it must show
        // the new name.
        controller.pause().resume();
        driver.waitUntil("the new nickname", () -> "周末跑者".equals(nickname.getText().toString()));
    }

    /**
     * Writes a 40 by 30 solid blue bitmap as a JPEG at quality 90 to album.jpg in the cache dir.
     * It returns that file as the only picked item; only the item's path is set. The class's
     * NATIVE graphics mode means the bitmap and JPEG carry real pixels.
     */
    private static ArrayList<ImageItem> picture() throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "album.jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        ImageItem item = new ImageItem();
        item.path = file.getPath();
        ArrayList<ImageItem> items = new ArrayList<>();
        items.add(item);
        return items;
    }
}
