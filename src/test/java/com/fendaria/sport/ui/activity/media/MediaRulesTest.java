/*
 * Checks the limits behind the media and community jobs in two ways. Screens are built directly
 * with Robolectric on a 360 by 800 dp configuration, and ApiService calls are made by the test
 * itself, after which the backend tables are read to confirm that refused requests stored nothing.
 * Chat and danmaku need text and allow at most 60 characters. Posts need two characters and at
 * most nine photos. Race videos stop at 300 MB, and only the user's own post can be deleted.
 */
package com.fendaria.sport.ui.activity.media;

import static com.fendaria.sport.AppDriver.find;
import static com.fendaria.sport.AppDriver.showsExactly;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Color;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.fendaria.sport.R;
import com.fendaria.sport.api.ApiRetrofit;
import com.fendaria.sport.api.ApiService;
import com.fendaria.sport.module.videoUpload.VideoUploadActivity;
import com.fendaria.sport.ui.activity.UploadCircleActivity;
import com.fendaria.sport.utils.CommonUtils;
import com.lzy.imagepicker.bean.ImageItem;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/** The rules the media and community jobs rest on, in the app and on the server. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
public class MediaRulesTest {

    /**
     * Sixty-one characters, one over the chat limit.
     */
    private static final String SIXTY_ONE = "一二三四五六七八九十一二三四五六七八九十一二三四五六七八九十一二三四五六七八九十一二三四五六七八九十一二三四五六七八九十一";

    private MediaJobs driver;
    private ApiService api;

    @Before
    public void start() throws Exception {
        driver = new MediaJobs().logIn();
        // The API calls below skip the screens, so the server's own checks are tested apart from
        // the app's.
        api = ApiRetrofit.getInstance().getApiService();
    }

    @After
    public void stop() throws Exception {
        driver.stop();
    }

    /** Chat: an empty message is not sent, a message stops at 60 characters; the server holds to both. */
    @Test
    public void chatMessagesAreNotEmptyAndAtMostSixtyCharacters() {
        // The live screen for L1 is built directly from an intent rather than reached by
        // navigation.
        LiveDetailActivity live = Robolectric.buildActivity(LiveDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LiveDetailActivity.class).putExtra("activityId", "L1")).setup().get();
        driver.waitUntil("the chat", () -> showsExactly(live.getWindow().getDecorView(), "青岛必胜"));
        driver.tap(live.findViewById(R.id.ll_publish));
        // Sending with the box still empty brings the please-enter toast.
        driver.tap(find(R.id.tv_send));
        assertEquals("请输入内容后发送！", ShadowToast.getTextOfLatestToast());

        // Typed text stops at 60 characters; any further edit at the limit brings the warning.
        EditText box = find(R.id.et_comment);
        box.setText(SIXTY_ONE);
        // Setting the 61 characters leaves 60 in the box.
        assertEquals(60, box.getText().length());
        box.getText().delete(59, 60);
        assertEquals("最多发送60字！", ShadowToast.getTextOfLatestToast());

        // The danmaku box: empty is refused; it counts down from 60. The player offers danmaku only
        // in full screen, once the video plays.
        com.hk.talroro.HkVideoPlayer player = live.findViewById(R.id.hk_video_player);
        driver.play(player);
        driver.tap(player.getFullscreenButton());
        // Once in full screen, the danmaku controls are taken from the player that
        // getCurrentPlayer returns.
        com.hk.talroro.HkVideoPlayer full = (com.hk.talroro.HkVideoPlayer) player.getCurrentPlayer();
        driver.tap(full.getDanmuButton());
        driver.tap(full.getSendDanmuLayout());
        driver.tap(find(R.id.tv_send));
        assertEquals("请输入内容后发送！", ShadowToast.getTextOfLatestToast());
        ((EditText) find(R.id.et_send)).setText("加油");
        // Two typed characters leave 60 − 2 = 58 on the counter.
        assertEquals("58", ((android.widget.TextView) find(R.id.text_num)).getText().toString());

        // The server gives the same two messages as the screens, once for 61 characters and once
        // for spaces only.
        assertEquals("最多发送60字！", api.commitLiveChat("L1", SIXTY_ONE).blockingFirst().getMessage());
        assertEquals("请输入内容后发送！", api.commitLiveChat("L1", "   ").blockingFirst().getMessage());
        // L1 is expected to hold two chat rows after both refusals, so neither refused message was
        // stored.
        assertEquals(2, driver.rows("liveChats", "activityId", "L1").size());
    }

    /** Posts: text under 2 characters is refused before sending; more than 9 photos cannot be added, nor sent. */
    @Test
    public void postsNeedTwoCharactersAndAtMostNinePhotos() throws Exception {
        UploadCircleActivity upload = Robolectric.buildActivity(UploadCircleActivity.class).setup().get();
        ((EditText) upload.findViewById(R.id.input_text)).setText(" 好 ");
        // " 好 " has three characters but only one that is not a space, and the upload tap refuses
        // it while the screen stays open.
        driver.tap(upload.findViewById(R.id.btn_uploadPhoto));
        assertEquals("输入内容太短，请检查后重试！", ShadowToast.getTextOfLatestToast());
        assertFalse(upload.isFinishing());

        // With nine photos the grid offers no add cell any more.
        ArrayList<ImageItem> nine = new ArrayList<>();
        for (int i = 0; i < 9; i++) nine.add(MediaJobs.photo("p" + i + ".jpg", Color.RED));
        driver.addPhotos(upload, nine);
        RecyclerView grid = upload.findViewById(R.id.recyclerView);
        // The grid holds nine cells, one per photo; an add cell would have made it ten.
        driver.waitUntil("nine photos", () -> grid.getAdapter().getItemCount() == 9);

        String[] ten = new String[10];
        for (int i = 0; i < ten.length; i++) ten[i] = "data:image/jpeg;base64,/9j/4AAQ";
        // Ten photos, one over the limit, go to the server as a JSON array of data URLs.
        String photos = new org.json.JSONArray(java.util.Arrays.asList(ten)).toString();
        assertEquals("最多上传9张图片", api.upLoadCirclePhoto(MediaJobs.TOKEN, "", "十张照片的帖子", photos).blockingFirst().getMessage());
        // A single character is refused by the server just as it is by the screen.
        assertEquals("输入内容太短，请检查后重试！", api.upLoadCirclePhoto(MediaJobs.TOKEN, "", "好", "[]").blockingFirst().getMessage());
        assertEquals(0, driver.rows("circlePosts", "post_content", "十张照片的帖子").size());
    }

    /** A video over 300 MB is refused before uploading; the server refuses one declared that large. */
    @Test
    public void raceVideosAreAtMost300Megabytes() throws Exception {
        VideoUploadActivity upload = Robolectric.buildActivity(VideoUploadActivity.class).setup().get();
        driver.waitUntil("my match items", () -> showsExactly(upload.getWindow().getDecorView(), "线上跑 5公里"));
        RecyclerView items = MediaJobs.recyclerUnder(upload.getWindow().getDecorView());
        // The picked video belongs to the 线上跑 5公里 row, whose upload button is tapped first.
        driver.tap(MediaJobs.rowShowing(items, "线上跑 5公里").findViewById(R.id.tv_video_upload));
        LocalMedia big = new LocalMedia();
        big.setPath(new File(RuntimeEnvironment.getApplication().getCacheDir(), "big.mp4").getPath());
        // 400 × 1024 × 1024 = 419,430,400 bytes, over the 300 MB limit; no file is written at this
        // path here.
        big.setSize(400L * 1024 * 1024);
        // The picker's result is delivered straight to the static listener, as if the user had
        // chosen this video.
        PictureSelectionConfig.listener.onResult(Collections.singletonList(big));
        assertEquals("视频大于300M，请重新选择！", ShadowToast.getTextOfLatestToast());

        File small = new File(RuntimeEnvironment.getApplication().getCacheDir(), "small.mp4");
        // The file sent holds five bytes, while the size field declares 400 MB; the server is
        // expected to refuse that declaration with code 413.
        Files.write(small.toPath(), "video".getBytes(StandardCharsets.UTF_8));
        Map<String, String> fields = new HashMap<>();
        fields.put("join_id", "J1");
        fields.put("match_item_id", "MI1");
        fields.put("user_id", MediaJobs.USER_ID);
        fields.put("size", String.valueOf(400L * 1024 * 1024));
        assertEquals("413", api.uploadVideo(fields, CommonUtils.getVideoMultipart(small.getPath())).blockingFirst().getCode());
        // No raceVideos row for MI1 may exist after the refusal.
        assertTrue(driver.rows("raceVideos", "match_item_id", "MI1").size() == 0);
    }

    /** Only one's own post can be deleted. */
    @Test
    public void onlyMyOwnPostCanBeDeleted() {
        // Deleting post 1 is refused with the own-posts-only message, and its row stays.
        assertEquals("只能删除自己的帖子", api.getDeleteMinePost(1).blockingFirst().getMessage());
        assertEquals(1, driver.rows("circlePosts", "post_id", "1").size());
        // Post 2 is deleted, and its row is gone.
        assertTrue(api.getDeleteMinePost(2).blockingFirst().isSuccess());
        assertEquals(0, driver.rows("circlePosts", "post_id", "2").size());
    }
}
