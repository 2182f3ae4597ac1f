/*
 * Covers posts in the circle feed with a logged-in MediaJobs driver. It replies to and likes
 * another user's post and checks its likers. It then opens and deletes the user's own post from
 * the Mine tab. The delete layout's visibility tells another user's post page apart from the
 * user's own. The backend's circlePosts rows confirm the deletion.
 */
package com.fendaria.sport.ui.activity.mine;

import static com.fendaria.sport.AppDriver.rowShowing;
import static com.fendaria.sport.AppDriver.showsExactly;
import static com.fendaria.sport.AppDriver.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.fendaria.sport.R;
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
    public void commentSeeLikersAndDeleteMyPost() {
        // Someone else's post: reply to it, then like it and find myself among its likers.
        CircleActivity circle = Robolectric.buildActivity(CircleActivity.class).setup().get();
        RecyclerView posts = circle.findViewById(R.id.circle_recycleview);
        driver.waitUntil("the posts", () -> showsExactly(posts, "今晚的比赛太精彩了，济南队加油！"));
        driver.tap(rowShowing(posts, "今晚的比赛太精彩了，济南队加油！").findViewById(R.id.item_circle_pinglun));
        CircleDetailActivity detail = driver.follow(circle, CircleDetailActivity.class);
        View page = detail.getWindow().getDecorView();
        driver.waitUntil("the post and its replies", () -> showsExactly(page, "今晚的比赛太精彩了，济南队加油！") && showsExactly(page, "下次青岛主场见"));
        // Delete is hidden on another user's post.
        assertEquals(View.GONE, detail.findViewById(R.id.delete_layout).getVisibility());

        ((EditText) detail.findViewById(R.id.circledetail_pinglun_edit)).setText("一起去现场看");
        driver.tap(detail.findViewById(R.id.circledetail_pinglun_send));
        // The reply count reaching 2 shows the new reply was added to the one already there.
        driver.waitUntil("my reply", () -> showsExactly(page, "一起去现场看") && "2".equals(text(detail, R.id.item_circle_pinglun_count)));

        driver.tap(detail.findViewById(R.id.item_circledetail_tab_dianzan));
        // The likers tab is opened first, showing an existing liker.
        driver.waitUntil("the likers", () -> showsExactly(page, "青岛小海鸥"));
        driver.tap(detail.findViewById(R.id.item_circle_dianzan));
        // The like then adds the current user to the list and raises the count to 2.
        driver.waitUntil("me among the likers", () -> showsExactly(page, "跑步的小海") && "2".equals(text(detail, R.id.item_circle_dianzan_count)));

        // My posts, from the Mine tab: open mine (delete is offered), then delete it from the list.
        MainActivity main = driver.openMine(R.id.mine_post);
        driver.tap(main.findViewById(R.id.mine_post));
        MinePostActivity mine = driver.follow(main, MinePostActivity.class);
        RecyclerView minePosts = mine.findViewById(R.id.minepost_recycleview);
        driver.waitUntil("my post", () -> showsExactly(minePosts, "第一次参加线上跑，5公里完成！"));
        // Only the user's own posts are listed, so the other user's post is absent.
        assertFalse(showsExactly(minePosts, "今晚的比赛太精彩了，济南队加油！"));

        driver.tap(rowShowing(minePosts, "第一次参加线上跑，5公里完成！").findViewById(R.id.item_minepost_pinglun));
        CircleDetailActivity myDetail = driver.follow(mine, CircleDetailActivity.class);
        driver.waitUntil("my post's page", () -> showsExactly(myDetail.getWindow().getDecorView(), "第一次参加线上跑，5公里完成！"));
        // On the user's own post the delete layout is visible.
        assertEquals(View.VISIBLE, myDetail.findViewById(R.id.delete_layout).getVisibility());

        // Deletion is done from the list row, not from the detail page, and 确定 confirms it.
        driver.tap(rowShowing(minePosts, "第一次参加线上跑，5公里完成！").findViewById(R.id.item_minepost_delete));
        driver.tapText("确定");
        // Both the toast and the row leaving the list are awaited. Afterwards no stored row with
        // post_id 2 remains.
        driver.waitUntil("the post gone", () -> "删除成功".equals(ShadowToast.getTextOfLatestToast()) && !showsExactly(minePosts, "第一次参加线上跑，5公里完成！"));
        assertEquals(0, driver.rows("circlePosts", "post_id", "2").size());
    }
}
