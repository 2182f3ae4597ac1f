/*
 * Exercises the news screens with MediaJobs against a routed backend. The first test covers the
 * list from the main screen, an article's like, a comment posted and then deleted, a report of
 * another reader's comment, and a second article's own like count. The second test holds the
 * article detail answer with a latch until the like tap is made, to check what the screen allows
 * before the article arrives. The third test clears the login preferences and seeds the guest's
 * liked list, to see how a guest like on N1 is recorded next to N12.
 */
package com.fendaria.sport.ui.activity.info;

import static com.fendaria.sport.AppDriver.find;
import static com.fendaria.sport.AppDriver.rowShowing;
import static com.fendaria.sport.AppDriver.showsExactly;
import static com.fendaria.sport.AppDriver.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.fendaria.sport.R;
import com.fendaria.sport.backend.Backend;
import com.fendaria.sport.ui.activity.MainActivity;
import com.fendaria.sport.ui.activity.media.MediaJobs;
import com.fendaria.sport.ui.activity.media.TipOffActivity;
import com.fendaria.sport.utils.PreUtils;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/** Job 53: read the province's sports news, like an article, comment (and take it back), report a comment. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
public class ReadNewsJobTest {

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
    public void readLikeCommentAndReport() {
        MainActivity main = driver.openApp(R.id.shandong_sports);
        driver.tap(main.findViewById(R.id.shandong_sports));
        InfoListActivity list = driver.follow(main, InfoListActivity.class);
        RecyclerView news = list.findViewById(R.id.rv_info);
        // From Jinan, "体育资讯" lists the province's news, not Jinan's own.
        driver.waitUntil("the province's news", () -> showsExactly(news, "省篮球联赛第12轮战报") && showsExactly(news, "冬季健身指南"));
        // Waiting for the two province articles first makes this absence meaningful, because the
        // list has already loaded.
        assertFalse(showsExactly(news, "济南马拉松报名开启"));

        driver.tapItem(news, 0);
        InfoDetailActivity detail = driver.follow(list, InfoDetailActivity.class);
        View root = detail.getWindow().getDecorView();
        driver.waitUntil("the article and its comments", () -> showsExactly(root, "省篮球联赛第12轮战报") && showsExactly(root, "下一轮主场见"));
        // 41 is the article's seeded like count. The like below must raise it to 42.
        assertEquals("41", text(detail, R.id.tv_zan_num));

        // Like once; the second tap is refused.
        driver.tap(detail.findViewById(R.id.ll_zan));
        driver.waitUntil("the like", () -> "42".equals(text(detail, R.id.tv_zan_num)));
        assertEquals("点赞成功", ShadowToast.getTextOfLatestToast());
        driver.tap(detail.findViewById(R.id.ll_zan));
        // The refusal toast is read without waiting, because the repeat tap is answered on the
        // spot.
        assertEquals("您已点赞，请勿重复点赞！", ShadowToast.getTextOfLatestToast());
        // The server's newsReviewNum also reads 42, so the refused second tap added nothing.
        assertEquals("42", driver.rows("news", "newsId", "N1").get(0).getAsJsonObject().get("newsReviewNum").getAsString());

        // Comment, then delete it again.
        driver.tap(detail.findViewById(R.id.ll_publish));
        ((EditText) find(R.id.et_comment)).setText("济南队必胜");
        driver.tap(find(R.id.tv_send));
        // A new comment shows together with its review-status label.
        driver.waitUntil("the new comment", () -> showsExactly(root, "济南队必胜") && showsExactly(root, "审核中"));
        RecyclerView comments = detail.findViewById(R.id.rv_comment);
        driver.tap(rowShowing(comments, "济南队必胜").findViewById(R.id.iv_delete));
        // The delete asks for confirmation, and the comment goes only after the dialog's confirm
        // button is tapped.
        driver.tapText("确定");
        driver.waitUntil("the comment gone", () -> !showsExactly(root, "济南队必胜"));
        assertEquals(0, driver.rows("newsComments", "content", "济南队必胜").size());

        // Report another reader's comment.
        driver.tap(rowShowing(comments, "下一轮主场见").findViewById(R.id.tv_report));
        TipOffActivity tipOff = driver.follow(detail, TipOffActivity.class);
        driver.tap(tipOff.findViewById(R.id.tvTipOffTypeFive));
        driver.tap(tipOff.findViewById(R.id.tvTipOff));
        // The report screen finishes once the report is sent, and the reports row is checked after
        // that.
        driver.waitUntil("the report", tipOff::isFinishing);
        assertEquals(1, driver.rows("reports", "content", "人身攻击").size());

        // Another article: its own likes.
        driver.tapItem(news, 1);
        InfoDetailActivity second = driver.follow(list, InfoDetailActivity.class);
        // The second article opens with 12 likes of its own, not the first article's 42.
        driver.waitUntil("the second article", () -> "12".equals(text(second, R.id.tv_zan_num)));
        driver.tap(second.findViewById(R.id.ll_zan));
        driver.waitUntil("its like", () -> "13".equals(text(second, R.id.tv_zan_num)));
    }

    @Test
    public void shareAndLikeWaitForTheArticle() {
        // The article's answer is slow: it comes only after the reader has tapped like.
        CountDownLatch tapped = new CountDownLatch(1);
        // deepCopy lets isPraise be changed for this answer without touching the stored news row.
        JsonObject article = driver.row("news", "newsId", "N1").deepCopy();
        article.addProperty("isPraise", "0");
        // Replaces the detail handler so its answer waits until the latch is counted down, or up
        // to 10 seconds.
        driver.backend.route("/sports/mediaNewsCfg/getNewsDetail", request -> {
            try {
                tapped.await(10, TimeUnit.SECONDS);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
            return Backend.ok(article);
        });
        InfoDetailActivity detail = driver.launch(InfoDetailActivity.class, driver.intent(InfoDetailActivity.class, "newsId", "N1"));
        // The latch is released in finally, so a failed assertion does not leave the held answer
        // waiting the full 10 seconds.
        try {
            assertFalse("sharing before the article", detail.findViewById(R.id.share_btn).isShown());
            // This like is tapped before the article has arrived. The count still reads 41
            // afterwards, so the early tap changed nothing.
            driver.tap(detail.findViewById(R.id.ll_zan));
        } finally {
            tapped.countDown();
        }
        driver.waitUntil("the article", () -> "41".equals(text(detail, R.id.tv_zan_num)));
        assertTrue(detail.findViewById(R.id.share_btn).isShown());
        // Once the article has loaded, the same tap likes it: 41 becomes 42.
        driver.tap(detail.findViewById(R.id.ll_zan));
        driver.waitUntil("the like", () -> "42".equals(text(detail, R.id.tv_zan_num)));
    }

    @Test
    public void guestLikesNewsWhoseIdIsPartOfALikedOne() {
        // A guest who liked news N12 earlier opens N1.
        PreUtils.putString("TOKEN", "");
        PreUtils.putString("USER_ID", "");
        PreUtils.putBoolean("LOGIN_STATUS", false);
        // The guest's likes are stored as a comma-led list of news ids, here holding only N12.
        PreUtils.putString("IS_ZIXUN_PRAISED", ",N12");
        InfoDetailActivity detail = driver.launch(InfoDetailActivity.class, driver.intent(InfoDetailActivity.class, "newsId", "N1"));
        driver.waitUntil("the article", () -> "41".equals(text(detail, R.id.tv_zan_num)));
        driver.tap(detail.findViewById(R.id.ll_zan));
        // The guest like is checked without waiting, because it is counted on the screen at once.
        assertEquals("42", text(detail, R.id.tv_zan_num));
        // N1 is appended after N12, so the check does not treat N1 as liked just because its id is
        // part of the text ",N12".
        assertEquals(",N12,N1", PreUtils.getString("IS_ZIXUN_PRAISED", ""));
    }
}
