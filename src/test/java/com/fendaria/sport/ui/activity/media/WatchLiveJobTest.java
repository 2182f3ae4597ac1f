package com.fendaria.sport.ui.activity.media;

import static com.fendaria.sport.ui.activity.media.MediaJobs.follow;
import static com.fendaria.sport.ui.activity.media.MediaJobs.onTop;
import static com.fendaria.sport.ui.activity.media.MediaJobs.pass;
import static com.fendaria.sport.ui.activity.media.MediaJobs.rows;
import static com.fendaria.sport.ui.activity.media.MediaJobs.shows;
import static com.fendaria.sport.ui.activity.media.MediaJobs.tap;
import static com.fendaria.sport.ui.activity.media.MediaJobs.tapRow;
import static com.fendaria.sport.ui.activity.media.MediaJobs.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fendaria.sport.R;
import com.fendaria.sport.backend.Backend;
import com.fendaria.sport.ui.activity.MainActivity;
import com.hk.talroro.HkVideoPlayer;

import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.ui.widget.DanmakuView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** Job 51: watch a live match, chat and send danmaku, cheer for a team and like. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
public class WatchLiveJobTest {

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
    public void watchLiveChatDanmakuCheerAndLike() {
        MainActivity main = MediaJobs.openApp(R.id.match_living);
        tap(main.findViewById(R.id.match_living));
        LiveListActivity list = follow(main, LiveListActivity.class).get();
        RecyclerView lives = list.findViewById(R.id.rv_live);
        waitFor("the lives", () -> lives.getAdapter() != null && lives.getAdapter().getItemCount() >= 4);
        assertTrue(shows(lives, "省篮球联赛 济南vs青岛"));

        tapRow(lives, 0);
        LiveDetailActivity detail = follow(list, LiveDetailActivity.class).get();
        TextView title = detail.findViewById(R.id.tv_title);
        waitFor("the live's title", () -> "省篮球联赛 济南vs青岛".equals(title.getText().toString()));
        View root = detail.getWindow().getDecorView();
        waitFor("the chat", () -> shows(root, "济南队加油！"));

        // Chat: the message is stored and comes back at the top of the list.
        tap(detail.findViewById(R.id.ll_publish));
        ((EditText) onTop(R.id.et_comment)).setText("主队三分真准");
        tap(onTop(R.id.tv_send));
        waitFor("the sent message", () -> shows(root, "主队三分真准"));
        assertEquals("评论成功", ShadowToast.getTextOfLatestToast());
        assertEquals(1, rows(backend, "liveChats", "content", "主队三分真准").size());

        // Cheer: three taps for the home team are sent as one burst after a quiet second.
        View cheerHome = detail.findViewById(R.id.iv_add_hongfang_like);
        tap(cheerHome);
        tap(cheerHome);
        tap(cheerHome);
        pass(1100);
        waitFor("the counted cheers", () -> "38".equals(MediaJobs.live(backend, "L1", "playerAsupportNum")));
        waitFor("the cheer total", () -> shows(root, "38"));

        // Like: two hearts, sent after two quiet seconds.
        tap(detail.findViewById(R.id.iv_zan));
        tap(detail.findViewById(R.id.iv_zan));
        pass(2100);
        waitFor("the counted likes", () -> "122".equals(MediaJobs.live(backend, "L1", "likeNum")));

        // Play: on mobile data the player asks first.
        HkVideoPlayer player = detail.findViewById(R.id.hk_video_player);
        MediaJobs.play(player);

        // Danmaku: switched on, the chat flies over the video; a sent one is stored as chat too.
        tap(player.getDanmuButton());
        pass(3000);
        DanmakuView danmaku = detail.findViewById(R.id.danmaku_view);
        waitFor("chat as danmaku", () -> texts(danmaku).contains("济南队加油！"));
        tap(player.getSendDanmuLayout());
        ((EditText) onTop(R.id.et_send)).setText("好球！");
        tap(onTop(R.id.tv_send));
        assertTrue(texts(danmaku).contains("好球！"));
        waitFor("the stored danmaku", () -> rows(backend, "liveChats", "content", "好球！").size() == 1);

        // Replays: the filter leaves the final; its replay list plays the part picked.
        detail.finish();
        tap(list.findViewById(R.id.rb_playback));
        waitFor("the replays only", () -> shows(lives, "省足球超级联赛 决赛") && !shows(lives, "省篮球联赛 济南vs青岛"));
        tapRow(lives, 0);
        LiveDetailActivity replay = follow(list, LiveDetailActivity.class).get();
        TextView replayTitle = replay.findViewById(R.id.tv_title);
        waitFor("the first part", () -> "决赛 上半场".equals(replayTitle.getText().toString()));
        ((androidx.viewpager.widget.ViewPager) replay.findViewById(R.id.vp_live)).setCurrentItem(2);
        waitFor("the replay list", () -> shows(replay.getWindow().getDecorView(), "决赛 下半场"));
        tap(MediaJobs.rowShowing(MediaJobs.recyclerShowing(replay.getWindow().getDecorView(), "决赛 下半场"), "决赛 下半场"));
        waitFor("the second part", () -> "决赛 下半场".equals(replayTitle.getText().toString()));
    }

    private static String texts(DanmakuView view) {
        StringBuilder out = new StringBuilder();
        pass(1500);
        for (BaseDanmaku item : view.getCurrentVisibleDanmakus().getItems()) out.append(item.text).append('|');
        return out.toString();
    }
}
