package com.fendaria.sport.ui.activity.info;

import static com.fendaria.sport.ui.activity.media.MediaJobs.follow;
import static com.fendaria.sport.ui.activity.media.MediaJobs.onTop;
import static com.fendaria.sport.ui.activity.media.MediaJobs.rowShowing;
import static com.fendaria.sport.ui.activity.media.MediaJobs.rows;
import static com.fendaria.sport.ui.activity.media.MediaJobs.shows;
import static com.fendaria.sport.ui.activity.media.MediaJobs.tap;
import static com.fendaria.sport.ui.activity.media.MediaJobs.tapRow;
import static com.fendaria.sport.ui.activity.media.MediaJobs.text;
import static com.fendaria.sport.ui.activity.media.MediaJobs.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.fendaria.sport.R;
import com.fendaria.sport.backend.Backend;
import com.fendaria.sport.ui.activity.MainActivity;
import com.fendaria.sport.ui.activity.media.MediaJobs;
import com.fendaria.sport.ui.activity.media.TipOffActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** Job 53: read the province's sports news, like an article, comment (and take it back), report a comment. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
public class ReadNewsJobTest {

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
    public void readLikeCommentAndReport() {
        MainActivity main = MediaJobs.openApp(R.id.shandong_sports);
        tap(main.findViewById(R.id.shandong_sports));
        InfoListActivity list = follow(main, InfoListActivity.class).get();
        RecyclerView news = list.findViewById(R.id.rv_info);
        // From Jinan, "体育资讯" lists the province's news, not Jinan's own.
        waitFor("the province's news", () -> shows(news, "省篮球联赛第12轮战报") && shows(news, "冬季健身指南"));
        assertFalse(shows(news, "济南马拉松报名开启"));

        tapRow(news, 0);
        InfoDetailActivity detail = follow(list, InfoDetailActivity.class).get();
        View root = detail.getWindow().getDecorView();
        waitFor("the article and its comments", () -> shows(root, "省篮球联赛第12轮战报") && shows(root, "下一轮主场见"));
        assertEquals("41", text(detail, R.id.tv_zan_num));

        // Like once; the second tap is refused.
        tap(detail.findViewById(R.id.ll_zan));
        waitFor("the like", () -> "42".equals(text(detail, R.id.tv_zan_num)));
        assertEquals("点赞成功", ShadowToast.getTextOfLatestToast());
        tap(detail.findViewById(R.id.ll_zan));
        assertEquals("您已点赞，请勿重复点赞！", ShadowToast.getTextOfLatestToast());
        assertEquals("42", rows(backend, "news", "newsId", "N1").get(0).getAsJsonObject().get("newsReviewNum").getAsString());

        // Comment, then delete it again.
        tap(detail.findViewById(R.id.ll_publish));
        ((EditText) onTop(R.id.et_comment)).setText("济南队必胜");
        tap(onTop(R.id.tv_send));
        waitFor("the new comment", () -> shows(root, "济南队必胜") && shows(root, "审核中"));
        RecyclerView comments = detail.findViewById(R.id.rv_comment);
        tap(rowShowing(comments, "济南队必胜").findViewById(R.id.iv_delete));
        MediaJobs.tapText("确定");
        waitFor("the comment gone", () -> !shows(root, "济南队必胜"));
        assertEquals(0, rows(backend, "newsComments", "content", "济南队必胜").size());

        // Report another reader's comment.
        tap(rowShowing(comments, "下一轮主场见").findViewById(R.id.tv_report));
        TipOffActivity tipOff = follow(detail, TipOffActivity.class).get();
        tap(tipOff.findViewById(R.id.tvTipOffTypeFive));
        tap(tipOff.findViewById(R.id.tvTipOff));
        waitFor("the report", tipOff::isFinishing);
        assertEquals(1, rows(backend, "reports", "content", "人身攻击").size());

        // Another article: its own likes.
        tapRow(news, 1);
        InfoDetailActivity second = follow(list, InfoDetailActivity.class).get();
        waitFor("the second article", () -> "12".equals(text(second, R.id.tv_zan_num)));
        tap(second.findViewById(R.id.ll_zan));
        waitFor("its like", () -> "13".equals(text(second, R.id.tv_zan_num)));
    }
}
