/*
 * Opens VideoUploadActivity from the Mine tab's video-upload entry and checks two match items: one
 * awaiting a video shows the upload control, and one with a certificate shows download. It
 * downloads the certificate. It then uploads a small file by passing the picker's result straight
 * to its listener. Last it checks the row's uploaded mark and the backend's raceVideos row. The
 * config qualifiers fix the screen size.
 */
package com.fendaria.sport.module.videoUpload;

import static com.fendaria.sport.AppDriver.rowShowing;
import static com.fendaria.sport.AppDriver.showsExactly;
import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.fendaria.sport.R;
import com.fendaria.sport.ui.activity.MainActivity;
import com.fendaria.sport.ui.activity.media.MediaJobs;
import com.google.gson.JsonObject;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collections;

/** Job 57: upload my race video for a match item; items with certificates offer their downloads. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
public class UploadRaceVideoJobTest {

    private MediaJobs driver;

    @Before
    public void start() throws Exception {
        driver = new MediaJobs().logIn();
    }

    @After
    public void stop() throws Exception {
        driver.stop();
    }

    @Test
    public void uploadTheVideoOfAMatchItem() throws Exception {
        // openMine is given the id of the entry it must find on the Mine tab; the test then taps
        // that entry itself.
        MainActivity main = driver.openMine(R.id.tv_video_upload);
        driver.tap(main.findViewById(R.id.tv_video_upload));
        // follow turns the activity started from main into a running VideoUploadActivity.
        VideoUploadActivity upload = driver.follow(main, VideoUploadActivity.class);
        View page = upload.getWindow().getDecorView();
        driver.waitUntil("my match items", () -> showsExactly(page, "线上跑 5公里") && showsExactly(page, "亲子跑 3公里"));
        // The RecyclerView under the page holds the item rows that the lookups below find by text.
        RecyclerView items = MediaJobs.recyclerUnder(page);
        View awaiting = rowShowing(items, "线上跑 5公里");
        assertEquals(View.VISIBLE, awaiting.findViewById(R.id.tv_video_upload).getVisibility());
        View certified = rowShowing(items, "亲子跑 3公里");
        assertEquals(View.VISIBLE, certified.findViewById(R.id.tv_video_download).getVisibility());
        driver.tap(certified.findViewById(R.id.tv_video_download));
        // The download counts as done once the saved toast is the latest toast.
        driver.waitUntil("the certificate saved", () -> "已保存至手机相册".equals(ShadowToast.getTextOfLatestToast()));

        // The gallery (the picker) hands back the chosen video.
        driver.tap(awaiting.findViewById(R.id.tv_video_upload));
        File video = new File(RuntimeEnvironment.getApplication().getCacheDir(), "my_5k.mp4");
        // The file holds 18 bytes of text; the stored row is checked for its name and size, not
        // its format.
        Files.write(video.toPath(), "a short race video".getBytes(StandardCharsets.UTF_8));
        PictureSelectionConfig.listener.onResult(Collections.singletonList(media(video.getPath(), video.length())));

        driver.waitUntil("the upload", () -> "上传成功！".equals(ShadowToast.getTextOfLatestToast()));
        // The row is found again by text after the upload, since the list rebinds it to show the
        // uploaded mark.
        driver.waitUntil("the item marked uploaded", () -> rowShowing(items, "线上跑 5公里").findViewById(R.id.iv_uploaded).getVisibility() == View.VISIBLE);
        JsonObject stored = driver.rows("raceVideos", "match_item_id", "MI1").get(0).getAsJsonObject();
        assertEquals("my_5k.mp4", stored.get("file_name").getAsString());
        // The backend's received byte count must equal the file length, 18 here, so the whole file
        // arrived.
        assertEquals(video.length(), stored.get("received").getAsLong());
    }

    /**
     * Builds the picker's item for a file: path and size as given, a duration of 60,000 ms and the
     * video/mp4 type.
     */
    static LocalMedia media(String path, long size) {
        LocalMedia media = new LocalMedia();
        media.setPath(path);
        media.setSize(size);
        media.setDuration(60_000);
        media.setMimeType("video/mp4");
        return media;
    }
}
