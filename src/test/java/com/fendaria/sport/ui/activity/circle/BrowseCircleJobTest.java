/*
 * Logs in through MediaJobs before the test and stops it after. The test opens the circle from the
 * main screen, likes two posts and takes one like back. Each step is checked on screen, through
 * the toast text and the per-row like count read by count, and on the server, through the user's
 * circlePraises rows.
 */
package com.fendaria.sport.ui.activity.circle;

import static com.fendaria.sport.AppDriver.rowShowing;
import static com.fendaria.sport.AppDriver.showsExactly;
import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fendaria.sport.R;
import com.fendaria.sport.ui.activity.MainActivity;
import com.fendaria.sport.ui.activity.media.MediaJobs;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** Job 54: browse the sports circle and like posts (and take a like back). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
public class BrowseCircleJobTest {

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
    public void browseAndLikePosts() {
        MainActivity main = driver.openApp(R.id.activity_circle);
        driver.tap(main.findViewById(R.id.activity_circle));
        CircleActivity circle = driver.follow(main, CircleActivity.class);
        RecyclerView posts = circle.findViewById(R.id.circle_recycleview);
        // Both posts must be shown before tapping, because the list loads asynchronously and
        // rowShowing needs the rows to exist.
        driver.waitUntil("the posts", () -> showsExactly(posts, "周末海边晨跑十公里，打卡。") && showsExactly(posts, "今晚的比赛太精彩了，济南队加油！"));

        // Like two posts; the counts go up and the server keeps the likes.
        driver.tap(rowShowing(posts, "周末海边晨跑十公里，打卡。").findViewById(R.id.item_circle_dianzan));
        driver.waitUntil("the first like", () -> "点赞成功".equals(ShadowToast.getTextOfLatestToast()));
        driver.tap(rowShowing(posts, "今晚的比赛太精彩了，济南队加油！").findViewById(R.id.item_circle_dianzan));
        // The toast from the first like would still match the success text, so this wait counts
        // the user's server rows instead to tell that the second like landed.
        driver.waitUntil("the second like", () -> driver.rows("circlePraises", "user_id", MediaJobs.USER_ID).size() == 2);
        assertEquals("2", count(posts, "今晚的比赛太精彩了，济南队加油！"));
        assertEquals("1", count(posts, "周末海边晨跑十公里，打卡。"));

        // Taking a like back.
        ShadowToast.reset();
        driver.tap(rowShowing(posts, "周末海边晨跑十公里，打卡。").findViewById(R.id.item_circle_dianzan));
        // The toasts were reset just before this tap, so only a toast from this take-back can
        // satisfy the wait.
        driver.waitUntil("the like taken back", () -> "取消点赞成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("0", count(posts, "周末海边晨跑十公里，打卡。"));
        // After the take-back one praise row is left: 2 likes minus 1.
        assertEquals(1, driver.rows("circlePraises", "user_id", MediaJobs.USER_ID).size());
    }

    /**
     * Finds the row showing the post's text and reads its like-count label as a string.
     */
    private static String count(RecyclerView posts, String post) {
        return ((TextView) rowShowing(posts, post).findViewById(R.id.item_circle_dianzan_count)).getText().toString();
    }
}
