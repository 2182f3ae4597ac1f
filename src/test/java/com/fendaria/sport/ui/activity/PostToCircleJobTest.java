/*
 * Posts to the circle, going from CircleActivity to UploadCircleActivity, with a MediaJobs driver
 * that logs in before each test. The photos never come from a real picker. The first test answers
 * the ImageGridActivity request by hand with ImageItems made by MediaJobs.photo; the second hands
 * the same kind of items over through driver.addPhotos. Results are checked in the backend's
 * circlePosts rows, found by the text that was posted, and the first test also expects the
 * reloaded circle to show the new post at the top.
 */
package com.fendaria.sport.ui.activity;

import static com.fendaria.sport.AppDriver.showsExactly;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.fendaria.sport.R;
import com.fendaria.sport.ui.activity.circle.CircleActivity;
import com.fendaria.sport.ui.activity.media.MediaJobs;
import com.google.gson.JsonObject;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

/** Job 55: post to the circle with text and photos from the album. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
public class PostToCircleJobTest {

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
    public void postTextWithTwoPhotos() throws Exception {
        CircleActivity circle = Robolectric.buildActivity(CircleActivity.class).setup().get();
        RecyclerView posts = circle.findViewById(R.id.circle_recycleview);
        // The list must already hold posts before anything is posted, so the later check on the
        // top row proves the reload and not the first load.
        driver.waitUntil("the posts", () -> posts.getAdapter() != null && posts.getAdapter().getItemCount() > 0);
        driver.tap(circle.findViewById(R.id.circle_post_image));
        UploadCircleActivity upload = driver.follow(circle, UploadCircleActivity.class);

        ((EditText) upload.findViewById(R.id.input_text)).setText("雪后晨跑，空气真好");
        // The add cell offers camera or album; the album (the picker) hands back two photos.
        RecyclerView grid = upload.findViewById(R.id.recyclerView);
        // While no photo is picked, position 0 is the add cell; tapping it offers camera or album,
        // and MediaJobs.pick answers with the album.
        driver.tapItem(grid, 0);
        MediaJobs.pick("相册");
        Intent picker = shadowOf(upload).getNextStartedActivity();
        assertEquals(ImageGridActivity.class.getName(), picker.getComponent().getClassName());
        ArrayList<ImageItem> picked = new ArrayList<>();
        picked.add(MediaJobs.photo("run1.jpg", Color.BLUE));
        picked.add(MediaJobs.photo("run2.jpg", Color.GREEN));
        // The picker's result is fed back directly with request code 1004 and the picked items
        // under extra_result_items, as if the picker had returned them.
        shadowOf(upload).receiveResult(picker, 1004, new Intent().putExtra("extra_result_items", picked));
        // Two photos plus the add cell make three items; the count is awaited because the grid
        // changes only after the result is handled.
        driver.waitUntil("the two photos and the add cell", () -> grid.getAdapter().getItemCount() == 3);

        driver.tap(upload.findViewById(R.id.btn_uploadPhoto));
        // A successful post finishes the upload screen, so isFinishing marks the end of the
        // upload.
        driver.waitUntil("the post", upload::isFinishing);
        assertEquals("发布成功！", ShadowToast.getTextOfLatestToast());
        // rows returns every matching post; the first is taken because this text is unique to the
        // test.
        JsonObject post = driver.rows("circlePosts", "post_content", "雪后晨跑，空气真好").get(0).getAsJsonObject();
        assertEquals(MediaJobs.USER_ID, post.get("user_id").getAsString());
        assertEquals(2, post.getAsJsonArray("imgList").size());
        // The circle reloads and shows the new post first.
        driver.waitUntil("the new post on top", () -> showsExactly(posts.getChildAt(0), "雪后晨跑，空气真好"));
    }

    @Test
    public void aPhotoRemovedAfterATooShortTryIsNotPosted() throws Exception {
        CircleActivity circle = Robolectric.buildActivity(CircleActivity.class).setup().get();
        driver.tap(circle.findViewById(R.id.circle_post_image));
        UploadCircleActivity upload = driver.follow(circle, UploadCircleActivity.class);
        RecyclerView grid = upload.findViewById(R.id.recyclerView);
        ArrayList<ImageItem> picked = new ArrayList<>();
        picked.add(MediaJobs.photo("run1.jpg", Color.BLUE));
        picked.add(MediaJobs.photo("run2.jpg", Color.GREEN));
        driver.addPhotos(upload, picked);
        driver.waitUntil("the two photos and the add cell", () -> grid.getAdapter().getItemCount() == 3);

        // Too short: refused, the screen stays with both photos.
        ((EditText) upload.findViewById(R.id.input_text)).setText("雪");
        driver.tap(upload.findViewById(R.id.btn_uploadPhoto));
        // The refusal toast is already the latest one right after the tap, with no wait, and
        // nothing is posted.
        assertEquals("输入内容太短，请检查后重试！", ShadowToast.getTextOfLatestToast());

        // The second photo is removed, the text made longer, and the post sent again.
        driver.tap(((ViewGroup) grid.findViewHolderForAdapterPosition(1).itemView).getChildAt(1));
        driver.waitUntil("one photo and the add cell", () -> grid.getAdapter().getItemCount() == 2);
        ((EditText) upload.findViewById(R.id.input_text)).setText("雪后晨跑，只发一张");
        // Lets one second pass between the refused submit and the new one.
        driver.pass(1000);
        driver.tap(upload.findViewById(R.id.btn_uploadPhoto));
        driver.waitUntil("the post", upload::isFinishing);
        JsonObject post = driver.rows("circlePosts", "post_content", "雪后晨跑，只发一张").get(0).getAsJsonObject();
        // Only the photo still in the grid is uploaded, so imgList holds one entry.
        assertEquals(1, post.getAsJsonArray("imgList").size());
    }
}
