package com.fendaria.sport.ui.activity.media;

import static com.fendaria.sport.ui.activity.media.MediaJobs.follow;
import static com.fendaria.sport.ui.activity.media.MediaJobs.onTop;
import static com.fendaria.sport.ui.activity.media.MediaJobs.rows;
import static com.fendaria.sport.ui.activity.media.MediaJobs.shows;
import static com.fendaria.sport.ui.activity.media.MediaJobs.tap;
import static com.fendaria.sport.ui.activity.media.MediaJobs.tapRow;
import static com.fendaria.sport.ui.activity.media.MediaJobs.waitFor;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.fendaria.sport.R;
import com.fendaria.sport.backend.Backend;
import com.fendaria.sport.ui.activity.MainActivity;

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
    public void watchLikeCommentAndReport() {
        MainActivity main = MediaJobs.openApp(R.id.perfect_video);
        tap(main.findViewById(R.id.perfect_video));
        VideoListActivity list = follow(main, VideoListActivity.class).get();
        RecyclerView videos = list.findViewById(R.id.rvVideo);
        waitFor("the videos", () -> shows(videos, "联赛十佳球") && shows(videos, "马拉松冲线瞬间"));

        tapRow(videos, 0);
        VideoDetailActivity detail = follow(list, VideoDetailActivity.class).get();
        View root = detail.getWindow().getDecorView();
        waitFor("the video with its comments", () -> shows(root, "联赛十佳球") && shows(root, "求背景音乐"));
        MediaJobs.play(detail.findViewById(R.id.hvp_video_detail));
        assertEquals("64", MediaJobs.text(detail, R.id.tvVideoLikeNum));

        // Like once; the second tap is refused.
        tap(detail.findViewById(R.id.llVideoDetailLike));
        waitFor("the like", () -> "65".equals(MediaJobs.text(detail, R.id.tvVideoLikeNum)));
        assertEquals("点赞成功！", ShadowToast.getTextOfLatestToast());
        tap(detail.findViewById(R.id.llVideoDetailLike));
        assertEquals("您已点赞，请勿重复点赞！", ShadowToast.getTextOfLatestToast());
        assertEquals(1, rows(backend, "videoLikes", "videoId", "V1").size());

        // The next video of the strip: its own likes.
        RecyclerView more = detail.findViewById(R.id.rvVideoDetailMore);
        tap(MediaJobs.rowShowing(more, "绝杀时刻"));
        waitFor("the second video", () -> "31".equals(MediaJobs.text(detail, R.id.tvVideoLikeNum)));
        tap(detail.findViewById(R.id.llVideoDetailLike));
        waitFor("its like", () -> "32".equals(MediaJobs.text(detail, R.id.tvVideoLikeNum)));
        tap(MediaJobs.rowShowing(more, "联赛十佳球"));
        waitFor("back to the first video", () -> "65".equals(MediaJobs.text(detail, R.id.tvVideoLikeNum)));

        // Comment: it shows at once to its author, waiting for review.
        tap(detail.findViewById(R.id.ll_publish));
        ((EditText) onTop(R.id.et_comment)).setText("这个三分太帅了");
        tap(onTop(R.id.tv_send));
        waitFor("the new comment", () -> shows(root, "这个三分太帅了") && shows(root, "审核中"));
        assertEquals(1, rows(backend, "videoComments", "content", "这个三分太帅了").size());

        // Report another user's comment.
        tap(MediaJobs.rowShowing(detail.findViewById(R.id.rvComments), "求背景音乐").findViewById(R.id.tv_report));
        TipOffActivity tipOff = follow(detail, TipOffActivity.class).get();
        assertEquals("青岛小海鸥", MediaJobs.text(tipOff, R.id.tvTipOffName));
        tap(tipOff.findViewById(R.id.tvTipOffTypeFour));
        tap(tipOff.findViewById(R.id.tvTipOff));
        waitFor("the report", tipOff::isFinishing);
        assertEquals("提交成功，我们将尽快处理！", ShadowToast.getTextOfLatestToast());
        assertEquals(1, rows(backend, "reports", "content", "广告骚扰").size());
    }
}
