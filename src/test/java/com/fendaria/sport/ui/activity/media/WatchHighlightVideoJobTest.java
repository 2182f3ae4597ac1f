/*
 * Drives the highlight-video flow through a logged-in MediaJobs driver. The first test opens the
 * first video and checks likes, a comment and a report against the screen, the toasts and the
 * backend's stored rows. The second test checks that a quality picked in the full-screen player
 * carries back to the inline player. start() logs in fresh for each test and stop() tears the
 * driver down. Both tests reach the detail screen through openFirstVideo.
 */
package com.fendaria.sport.ui.activity.media;

import static com.fendaria.sport.AppDriver.find;
import static com.fendaria.sport.AppDriver.showsExactly;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fendaria.sport.R;
import com.fendaria.sport.ui.activity.MainActivity;
import com.hk.talroro.HkVideoPlayer;
import com.shuyu.gsyvideoplayer.GSYVideoManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** Job 52: watch a highlight video, like it, comment on it and report a comment. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
public class WatchHighlightVideoJobTest {

    /**
     * One driver per test, created by start() and stopped by stop(), so no state is shared between
     * tests.
     */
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
    public void watchLikeCommentAndReport() {
        VideoDetailActivity detail = openFirstVideo();
        View root = detail.getWindow().getDecorView();
        // Waits for the title and also for an existing comment, so the later comment and report
        // steps find a filled comment list.
        driver.waitUntil("the video with its comments", () -> showsExactly(root, "联赛十佳球") && showsExactly(root, "求背景音乐"));
        driver.play(detail.findViewById(R.id.hvp_video_detail));
        // The like count is read only after the video has loaded; 64 is the value the backend
        // starts with.
        assertEquals("64", MediaJobs.text(detail, R.id.tvVideoLikeNum));

        // Like once; the second tap is refused.
        driver.tap(detail.findViewById(R.id.llVideoDetailLike));
        // The count changes from 64 to 65 only after the server answers, so it is awaited rather
        // than asserted right after the tap.
        driver.waitUntil("the like", () -> "65".equals(MediaJobs.text(detail, R.id.tvVideoLikeNum)));
        assertEquals("点赞成功！", ShadowToast.getTextOfLatestToast());
        driver.tap(detail.findViewById(R.id.llVideoDetailLike));
        assertEquals("您已点赞，请勿重复点赞！", ShadowToast.getTextOfLatestToast());
        // The second tap only raises the refusal toast: the backend still holds exactly one like
        // row for V1.
        assertEquals(1, driver.rows("videoLikes", "videoId", "V1").size());

        // The next video of the strip: its own likes.
        RecyclerView more = detail.findViewById(R.id.rvVideoDetailMore);
        // Tapping a row of the strip swaps the video inside the same activity, so the same
        // like-count view is read again; 31 then 32 shows that likes are kept per video.
        driver.tap(MediaJobs.rowShowing(more, "绝杀时刻"));
        driver.waitUntil("the second video", () -> "31".equals(MediaJobs.text(detail, R.id.tvVideoLikeNum)));
        driver.tap(detail.findViewById(R.id.llVideoDetailLike));
        driver.waitUntil("its like", () -> "32".equals(MediaJobs.text(detail, R.id.tvVideoLikeNum)));
        driver.tap(MediaJobs.rowShowing(more, "联赛十佳球"));
        // Going back shows 65, so the first video keeps its like across the switch.
        driver.waitUntil("back to the first video", () -> "65".equals(MediaJobs.text(detail, R.id.tvVideoLikeNum)));

        // Comment: it shows at once to its author, waiting for review.
        driver.tap(detail.findViewById(R.id.ll_publish));
        ((EditText) find(R.id.et_comment)).setText("这个三分太帅了");
        driver.tap(find(R.id.tv_send));
        // The new comment shows at once together with its review mark, and exactly one row with
        // its text is stored.
        driver.waitUntil("the new comment", () -> showsExactly(root, "这个三分太帅了") && showsExactly(root, "审核中"));
        assertEquals(1, driver.rows("videoComments", "content", "这个三分太帅了").size());

        // Report another user's comment.
        driver.tap(MediaJobs.rowShowing(detail.findViewById(R.id.rvComments), "求背景音乐").findViewById(R.id.tv_report));
        // The report button starts a separate screen, which follow picks up from the detail
        // activity.
        TipOffActivity tipOff = driver.follow(detail, TipOffActivity.class);
        assertEquals("青岛小海鸥", MediaJobs.text(tipOff, R.id.tvTipOffName));
        driver.tap(tipOff.findViewById(R.id.tvTipOffTypeFour));
        driver.tap(tipOff.findViewById(R.id.tvTipOff));
        // Picking a type and submitting finishes the report screen. The stored report is then
        // found by the chosen type's text, 广告骚扰.
        driver.waitUntil("the report", tipOff::isFinishing);
        assertEquals("提交成功，我们将尽快处理！", ShadowToast.getTextOfLatestToast());
        assertEquals(1, driver.rows("reports", "content", "广告骚扰").size());
    }

    @Test
    public void qualityChosenInFullScreenStaysAfterLeavingIt() {
        VideoDetailActivity detail = openFirstVideo();
        driver.waitUntil("the video", () -> showsExactly(detail.getWindow().getDecorView(), "联赛十佳球"));
        HkVideoPlayer player = detail.findViewById(R.id.hvp_video_detail);
        driver.play(player);
        driver.tap(player.getFullscreenButton());
        // The full-screen button hands playback to another player instance. getCurrentPlayer
        // returns that instance, and the quality menu is read from it, not from the inline player.
        HkVideoPlayer full = (HkVideoPlayer) player.getCurrentPlayer();

        // The quality label opens its menu and closes it again.
        View label = full.findViewById(R.id.tvVideoDetailMode);
        driver.tap(label);
        driver.tap(label);
        // Two taps on the label open the menu and close it again, leaving it GONE. The third tap
        // reopens it for the pick.
        assertEquals(View.GONE, full.findViewById(R.id.ll_video_mode).getVisibility());
        driver.tap(label);
        driver.tap(full.findViewById(R.id.tv_video_mode_high));
        // Lets the player's change delay pass, so the new quality takes effect before full screen
        // is left.
        driver.pass(HkVideoPlayer.CHANGE_DELAY_TIME);
        GSYVideoManager.backFromWindowFull(detail);
        // After returning, the inline player shows the label and the selected high option, so the
        // choice made in full screen was carried back on exit.
        assertEquals("高清", ((TextView) player.findViewById(R.id.tvVideoDetailMode)).getText().toString());
        assertTrue(player.findViewById(R.id.tv_video_mode_high).isSelected());
    }

    /**
     * Reaches the detail screen the way a user does: it opens the app on the page holding the
     * video entry, follows into the list and taps row 0. Waiting for two titles ensures the list
     * has loaded before the tap.
     */
    private VideoDetailActivity openFirstVideo() {
        MainActivity main = driver.openApp(R.id.perfect_video);
        driver.tap(main.findViewById(R.id.perfect_video));
        VideoListActivity list = driver.follow(main, VideoListActivity.class);
        RecyclerView videos = list.findViewById(R.id.rvVideo);
        driver.waitUntil("the videos", () -> showsExactly(videos, "联赛十佳球") && showsExactly(videos, "马拉松冲线瞬间"));
        driver.tapItem(videos, 0);
        return driver.follow(list, VideoDetailActivity.class);
    }
}
