/*
 * Exercises the live-match screens through a logged-in MediaJobs driver. The main test walks from
 * the live list into a live's detail, then chats, cheers, likes and plays. It then sends danmaku
 * in full screen, filters the list to replays and switches between parts. The smaller tests cover
 * a live id the backend does not know, and a next page that arrives after the user has changed
 * tab. Counters are checked against the backend's stored live row. The danmaku view is read
 * through texts(), which lets time pass first.
 */
package com.fendaria.sport.ui.activity.media;

import static com.fendaria.sport.AppDriver.find;
import static com.fendaria.sport.AppDriver.showsExactly;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fendaria.sport.R;
import com.fendaria.sport.api.ApiRetrofit;
import com.fendaria.sport.backend.Backend;
import com.fendaria.sport.ui.activity.MainActivity;
import com.google.gson.JsonArray;
import com.hk.talroro.HkVideoPlayer;

import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.ui.widget.DanmakuView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/** Job 51: watch a live match, chat and send danmaku, cheer for a team and like. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
public class WatchLiveJobTest {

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
    public void watchLiveChatDanmakuCheerAndLike() {
        MainActivity main = driver.openApp(R.id.match_living);
        driver.tap(main.findViewById(R.id.match_living));
        LiveListActivity list = driver.follow(main, LiveListActivity.class);
        RecyclerView lives = list.findViewById(R.id.rv_live);
        // The adapter may still be null before the first load, so the wait checks for it before
        // counting at least four items.
        driver.waitUntil("the lives", () -> lives.getAdapter() != null && lives.getAdapter().getItemCount() >= 4);
        assertTrue(showsExactly(lives, "省篮球联赛 济南vs青岛"));

        driver.tapItem(lives, 0);
        LiveDetailActivity detail = driver.follow(list, LiveDetailActivity.class);
        TextView title = detail.findViewById(R.id.tv_title);
        // The title is loaded after the screen opens, so it is awaited.
        driver.waitUntil("the live's title", () -> "省篮球联赛 济南vs青岛".equals(title.getText().toString()));
        View root = detail.getWindow().getDecorView();
        driver.waitUntil("the chat", () -> showsExactly(root, "济南队加油！"));

        // Chat: the message is stored and comes back at the top of the list.
        driver.tap(detail.findViewById(R.id.ll_publish));
        ((EditText) find(R.id.et_comment)).setText("主队三分真准");
        driver.tap(find(R.id.tv_send));
        driver.waitUntil("the sent message", () -> showsExactly(root, "主队三分真准"));
        assertEquals("评论成功", ShadowToast.getTextOfLatestToast());
        // Sending shows a toast and stores exactly one chat row with the text.
        assertEquals(1, driver.rows("liveChats", "content", "主队三分真准").size());

        // Cheer: three taps for the home team are sent as one burst after a quiet second.
        View cheerHome = detail.findViewById(R.id.iv_add_hongfang_like);
        driver.tap(cheerHome);
        driver.tap(cheerHome);
        driver.tap(cheerHome);
        // Cheers are batched and reach the server only after a quiet second, so 1100 ms is
        // advanced before the stored count is awaited. The shown total is checked after that.
        driver.pass(1100);
        driver.waitUntil("the counted cheers", () -> "38".equals(driver.live("L1", "playerAsupportNum")));
        driver.waitUntil("the cheer total", () -> showsExactly(root, "38"));

        // Like: two hearts, sent after two quiet seconds.
        driver.tap(detail.findViewById(R.id.iv_zan));
        driver.tap(detail.findViewById(R.id.iv_zan));
        // Likes are sent only after two quiet seconds, hence the 2100 ms before the stored like
        // count is checked.
        driver.pass(2100);
        driver.waitUntil("the counted likes", () -> "122".equals(driver.live("L1", "likeNum")));

        // Play: on mobile data the player asks first.
        HkVideoPlayer player = detail.findViewById(R.id.hk_video_player);
        driver.play(player);

        // Danmaku: the player offers it only in full screen. Switched on, the chat flies over the
        // video; a sent one is stored as chat too.
        driver.tap(player.getFullscreenButton());
        HkVideoPlayer full = (HkVideoPlayer) player.getCurrentPlayer();
        driver.tap(full.getDanmuButton());
        // The 3000 ms gives the existing chat time to reach the danmaku view before it is read.
        driver.pass(3000);
        DanmakuView danmaku = (DanmakuView) full.getDanmakuView();
        driver.waitUntil("chat as danmaku", () -> texts(danmaku).contains("济南队加油！"));
        driver.tap(full.getSendDanmuLayout());
        ((EditText) find(R.id.et_send)).setText("好球！");
        driver.tap(find(R.id.tv_send));
        // The sent text is on the danmaku view at once. The stored chat row appears only after the
        // server answers, so only the row is awaited.
        assertTrue(texts(danmaku).contains("好球！"));
        driver.waitUntil("the stored danmaku", () -> driver.rows("liveChats", "content", "好球！").size() == 1);

        // Replays: the filter leaves the final; its replay list plays the part picked.
        detail.finish();
        driver.tap(list.findViewById(R.id.rb_playback));
        // The filter is checked both ways: the final appears and the running match is gone.
        driver.waitUntil("the replays only", () -> showsExactly(lives, "省足球超级联赛 决赛") && !showsExactly(lives, "省篮球联赛 济南vs青岛"));
        driver.tapItem(lives, 0);
        LiveDetailActivity replay = driver.follow(list, LiveDetailActivity.class);
        TextView replayTitle = replay.findViewById(R.id.tv_title);
        driver.waitUntil("the first part", () -> "决赛 上半场".equals(replayTitle.getText().toString()));
        ((androidx.viewpager.widget.ViewPager) replay.findViewById(R.id.vp_live)).setCurrentItem(2);
        driver.waitUntil("the replay list", () -> showsExactly(replay.getWindow().getDecorView(), "决赛 下半场"));
        // waitOnScreen retries until the row exists: recyclerShowing finds the list that holds the
        // text, and rowShowing finds the row inside it to tap.
        driver.tap(driver.waitOnScreen("the replay list's page", () -> MediaJobs.rowShowing(MediaJobs.recyclerShowing(replay.getWindow().getDecorView(), "决赛 下半场"), "决赛 下半场")));
        // The title changing to the second half shows that the part picked is now loaded.
        driver.waitUntil("the second part", () -> "决赛 下半场".equals(replayTitle.getText().toString()));
    }

    @Test
    public void shareOnALiveThatIsGoneDoesNothing() {
        // Builds the detail screen directly with an id the backend lacks, skipping the list, so
        // the not-found layout is what appears.
        LiveDetailActivity detail = Robolectric.buildActivity(LiveDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LiveDetailActivity.class).putExtra("activityId", "L-gone")).setup().get();
        driver.waitUntil("the not-found page", () -> detail.findViewById(R.id.ll_404).isShown());
        driver.tap(detail.findViewById(R.id.iv_share));
        // Share on the not-found page must leave the activity running.
        assertFalse(detail.isFinishing());
    }

    @Test
    public void aLateNextPageOfTheFormerTabLeavesTheNewTabsLives() throws Exception {
        MainActivity main = driver.openApp(R.id.match_living);
        driver.tap(main.findViewById(R.id.match_living));
        LiveListActivity list = driver.follow(main, LiveListActivity.class);
        RecyclerView lives = list.findViewById(R.id.rv_live);
        driver.waitUntil("all lives", () -> showsExactly(lives, "省篮球联赛 济南vs青岛") && showsExactly(lives, "省足球超级联赛 决赛"));

        // The next page of 全部 goes to a slow server, which answers (nothing more) only when let.
        Backend slow = new Backend();
        // The extra server counts down asked when the request arrives. It then holds its answer,
        // an empty list, until let is released, waiting at most ten seconds.
        CountDownLatch asked = new CountDownLatch(1);
        CountDownLatch let = new CountDownLatch(1);
        slow.route("/sports/liveCfg/getLiveList", request -> {
            asked.countDown();
            try {
                let.await(10, TimeUnit.SECONDS);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
            return Backend.ok(new JsonArray(), 4);
        });
        String address = System.getProperty(ApiRetrofit.BACKEND_PROPERTY);
        // The backend address is swapped only while the load-more request goes out. The finally
        // block restores it, so the 足球 tab's own load goes to the usual backend.
        System.setProperty(ApiRetrofit.BACKEND_PROPERTY, slow.start(0));
        try {
            list.onLoadMoreRequested();
            // This confirms the request reached the slow server before the address is restored.
            assertTrue(asked.await(10, TimeUnit.SECONDS));
        } finally {
            System.setProperty(ApiRetrofit.BACKEND_PROPERTY, address);
        }

        // Before that page comes, the user picks 足球; its lives come first, then the late page.
        driver.tapText("足球");
        driver.waitUntil("the football lives", () -> showsExactly(lives, "省足球超级联赛 决赛") && !showsExactly(lives, "省篮球联赛 济南vs青岛"));
        // The late page is released only after the new tab's rows are shown. It is empty, so the
        // checks below show that the tab's own rows survive its arrival.
        let.countDown();
        driver.settle(1000);
        slow.stop();
        assertTrue(showsExactly(lives, "省足球超级联赛 决赛"));
        assertTrue(showsExactly(lives, "城市足球邀请赛 半决赛"));
    }

    /**
     * Lets 1500 ms pass so the danmaku view draws what it has, then joins the visible items' texts
     * with '|'. Callers only check whether a text is contained.
     */
    private String texts(DanmakuView view) {
        StringBuilder out = new StringBuilder();
        driver.pass(1500);
        for (BaseDanmaku item : view.getCurrentVisibleDanmakus().getItems()) out.append(item.text).append('|');
        return out.toString();
    }
}
