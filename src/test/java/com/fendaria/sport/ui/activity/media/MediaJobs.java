package com.fendaria.sport.ui.activity.media;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;

import com.fendaria.sport.AppDriver;
import com.fendaria.sport.R;
import com.fendaria.sport.model.entity.CityEntity;
import com.fendaria.sport.ui.activity.MainActivity;
import com.fendaria.sport.utils.PreUtils;
import com.hk.talroro.HkVideoPlayer;
import com.lzy.imagepicker.bean.ImageItem;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;

/**
 * The media and community jobs' steps on the shared driver: the seeded user 1001 logged in, the app
 * opened in Jinan, playing a video, photos picked from the album. Waiting lets the clock run a frame
 * (16 ms) a round.
 */
public final class MediaJobs extends AppDriver {

    public static final String USER_ID = "1001";
    /** The token the backend's seed gives user 1001 (跑步的小海). */
    public static final String TOKEN = "seed-token-1001";

    public MediaJobs() throws IOException {
        waitStep(Duration.ofMillis(16));
    }

    /** The seeded user 1001 as the login screen stores it. */
    public MediaJobs logIn() {
        logIn(USER_ID, TOKEN, "13800000001");
        PreUtils.putString("USER_TYPE", "1");
        keepLoginAnswer(false);
        return this;
    }

    /**
     * Opens the app (MainActivity, home tab) in Jinan with the agreement accepted, the device at
     * Jinan and storage allowed, and waits until the home page shows the view with this id.
     */
    public MainActivity openApp(int waitForId) {
        PreUtils.putBoolean("IS_FIRST_RUN", false);
        CityEntity jinan = new CityEntity("370100", "济南市");
        jinan.setPlatformId("100001");
        jinan.setBelongArea("370000");
        jinan.setPlatformType("2");
        PreUtils.putEntity("CITY_Key", jinan);
        at(36.65, 117.12).allow();
        MainActivity main = launchMain();
        waitUntil("the home page", () -> {
            View view = main.findViewById(waitForId);
            return view != null && view.isShown();
        });
        return main;
    }

    /** Opens the app and goes to the Mine tab, waiting until it shows the view with this id. */
    public MainActivity openMine(int waitForId) {
        MainActivity main = openApp(R.id.ll_tab_five);
        tap(main.findViewById(R.id.ll_tab_five));
        waitUntil("the Mine page", () -> {
            View view = main.findViewById(waitForId);
            return view != null && view.isShown();
        });
        return main;
    }

    /** Taps the player's start button, says yes when it asks about mobile data, and waits until it plays. */
    public void play(HkVideoPlayer player) {
        tap(player.findViewById(R.id.start));
        Dialog asked = ShadowDialog.getLatestDialog();
        if (asked instanceof AlertDialog && asked.isShowing()) {
            tap(((AlertDialog) asked).getButton(DialogInterface.BUTTON_POSITIVE));
        }
        waitUntil("the video playing", player::isInPlayingState);
    }

    /** On the posting screen: the add cell, "相册", and the picker hands back these photos. */
    public void addPhotos(Activity upload, ArrayList<ImageItem> photos) {
        tapItem(upload.findViewById(R.id.recyclerView), 0);
        pick("相册");
        Intent picker = shadowOf(upload).getNextStartedActivity();
        shadowOf(upload).receiveResult(picker, 1004, new Intent().putExtra("extra_result_items", photos));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A photo in the album: a small JPEG file. */
    public static ImageItem photo(String name, int color) throws IOException {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        Bitmap bitmap = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        ImageItem item = new ImageItem();
        item.name = name;
        item.path = file.getPath();
        item.size = file.length();
        item.mimeType = "image/jpeg";
        return item;
    }

    /** A field of a live in the backend's state. */
    public String live(String activityId, String field) {
        return row("lives", "activityId", activityId).get(field).getAsString();
    }
}
