package com.fendaria.sport.ui.activity;

import static com.fendaria.sport.ui.activity.media.MediaJobs.follow;
import static com.fendaria.sport.ui.activity.media.MediaJobs.rows;
import static com.fendaria.sport.ui.activity.media.MediaJobs.shows;
import static com.fendaria.sport.ui.activity.media.MediaJobs.tap;
import static com.fendaria.sport.ui.activity.media.MediaJobs.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.fendaria.sport.R;
import com.fendaria.sport.backend.Backend;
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

    private Backend backend;

    @Before
    public void start() throws Exception {
        backend = MediaJobs.startBackend();
        MediaJobs.logIn();
    }

    @After
    public void stop() {
        MediaJobs.stopBackend(backend);
    }

    @Test
    public void postTextWithTwoPhotos() throws Exception {
        CircleActivity circle = Robolectric.buildActivity(CircleActivity.class).setup().get();
        RecyclerView posts = circle.findViewById(R.id.circle_recycleview);
        waitFor("the posts", () -> posts.getAdapter() != null && posts.getAdapter().getItemCount() > 0);
        tap(circle.findViewById(R.id.circle_post_image));
        UploadCircleActivity upload = follow(circle, UploadCircleActivity.class).get();

        ((EditText) upload.findViewById(R.id.input_text)).setText("雪后晨跑，空气真好");
        // The add cell offers camera or album; the album (the picker) hands back two photos.
        RecyclerView grid = upload.findViewById(R.id.recyclerView);
        MediaJobs.tapRow(grid, 0);
        MediaJobs.pick("相册");
        Intent picker = shadowOf(upload).getNextStartedActivity();
        assertEquals(ImageGridActivity.class.getName(), picker.getComponent().getClassName());
        ArrayList<ImageItem> picked = new ArrayList<>();
        picked.add(MediaJobs.photo("run1.jpg", Color.BLUE));
        picked.add(MediaJobs.photo("run2.jpg", Color.GREEN));
        shadowOf(upload).receiveResult(picker, 1004, new Intent().putExtra("extra_result_items", picked));
        waitFor("the two photos and the add cell", () -> grid.getAdapter().getItemCount() == 3);

        tap(upload.findViewById(R.id.btn_uploadPhoto));
        waitFor("the post", upload::isFinishing);
        assertEquals("发布成功！", ShadowToast.getTextOfLatestToast());
        JsonObject post = rows(backend, "circlePosts", "post_content", "雪后晨跑，空气真好").get(0).getAsJsonObject();
        assertEquals(MediaJobs.USER_ID, post.get("user_id").getAsString());
        assertEquals(2, post.getAsJsonArray("imgList").size());
        // The circle reloads and shows the new post first.
        waitFor("the new post on top", () -> shows(posts.getChildAt(0), "雪后晨跑，空气真好"));
    }
}
