package com.fendaria.sport.ui.activity.mine;

import static com.fendaria.sport.ui.activity.media.MediaJobs.follow;
import static com.fendaria.sport.ui.activity.media.MediaJobs.rowShowing;
import static com.fendaria.sport.ui.activity.media.MediaJobs.rows;
import static com.fendaria.sport.ui.activity.media.MediaJobs.shows;
import static com.fendaria.sport.ui.activity.media.MediaJobs.tap;
import static com.fendaria.sport.ui.activity.media.MediaJobs.text;
import static com.fendaria.sport.ui.activity.media.MediaJobs.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.fendaria.sport.R;
import com.fendaria.sport.backend.Backend;
import com.fendaria.sport.ui.activity.CircleDetailActivity;
import com.fendaria.sport.ui.activity.MainActivity;
import com.fendaria.sport.ui.activity.circle.CircleActivity;
import com.fendaria.sport.ui.activity.media.MediaJobs;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** Job 56: comment on a post, see who liked it, and delete my own post from "my posts". */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
public class MyPostsJobTest {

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
    public void commentSeeLikersAndDeleteMyPost() {
        // Someone else's post: reply to it, then like it and find myself among its likers.
        CircleActivity circle = Robolectric.buildActivity(CircleActivity.class).setup().get();
        RecyclerView posts = circle.findViewById(R.id.circle_recycleview);
        waitFor("the posts", () -> shows(posts, "今晚的比赛太精彩了，济南队加油！"));
        tap(rowShowing(posts, "今晚的比赛太精彩了，济南队加油！").findViewById(R.id.item_circle_pinglun));
        CircleDetailActivity detail = follow(circle, CircleDetailActivity.class).get();
        View page = detail.getWindow().getDecorView();
        waitFor("the post and its replies", () -> shows(page, "今晚的比赛太精彩了，济南队加油！") && shows(page, "下次青岛主场见"));
        assertEquals(View.GONE, detail.findViewById(R.id.delete_layout).getVisibility());

        ((EditText) detail.findViewById(R.id.circledetail_pinglun_edit)).setText("一起去现场看");
        tap(detail.findViewById(R.id.circledetail_pinglun_send));
        waitFor("my reply", () -> shows(page, "一起去现场看") && "2".equals(text(detail, R.id.item_circle_pinglun_count)));

        tap(detail.findViewById(R.id.item_circledetail_tab_dianzan));
        waitFor("the likers", () -> shows(page, "青岛小海鸥"));
        tap(detail.findViewById(R.id.item_circle_dianzan));
        waitFor("me among the likers", () -> shows(page, "跑步的小海") && "2".equals(text(detail, R.id.item_circle_dianzan_count)));

        // My posts, from the Mine tab: open mine (delete is offered), then delete it from the list.
        MainActivity main = MediaJobs.openMine(R.id.mine_post);
        tap(main.findViewById(R.id.mine_post));
        MinePostActivity mine = follow(main, MinePostActivity.class).get();
        RecyclerView minePosts = mine.findViewById(R.id.minepost_recycleview);
        waitFor("my post", () -> shows(minePosts, "第一次参加线上跑，5公里完成！"));
        assertFalse(shows(minePosts, "今晚的比赛太精彩了，济南队加油！"));

        tap(rowShowing(minePosts, "第一次参加线上跑，5公里完成！").findViewById(R.id.item_minepost_pinglun));
        CircleDetailActivity myDetail = follow(mine, CircleDetailActivity.class).get();
        waitFor("my post's page", () -> shows(myDetail.getWindow().getDecorView(), "第一次参加线上跑，5公里完成！"));
        assertEquals(View.VISIBLE, myDetail.findViewById(R.id.delete_layout).getVisibility());

        tap(rowShowing(minePosts, "第一次参加线上跑，5公里完成！").findViewById(R.id.item_minepost_delete));
        MediaJobs.tapText("确定");
        waitFor("the post gone", () -> "删除成功".equals(ShadowToast.getTextOfLatestToast()) && !shows(minePosts, "第一次参加线上跑，5公里完成！"));
        assertEquals(0, rows(backend, "circlePosts", "post_id", "2").size());
    }
}
