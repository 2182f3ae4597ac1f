package com.fendaria.sport.ui.activity.matchManage;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.viewpager.widget.ViewPager;

import com.fendaria.sport.ui.activity.match.MatchFlow;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Job 34: a match manager (role 5) looks through an item's entrants and verifies a team sign-up
 * whose code was scanned (the screen the scan opens, with the extras it sends).
 */
@RunWith(RobolectricTestRunner.class)
public class VerifyEntrantsJobTest {

    private MatchFlow flow;

    @Before
    public void start() throws Exception {
        flow = new MatchFlow().login("u1012", "5");
    }

    @After
    public void stop() {
        flow.stop();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void entrantsListedAndATeamSignUpVerified() throws Exception {
        flow.open(flow.intent(MatchManageJoinInfoActivity.class).putExtra("match_id", "100").putExtra("match_item_id", "10001")
                .putExtra("match_item_name", "男子篮球").putExtra("join_type", "2"));
        flow.waitListed("rv_match_manage_join", "猛龙队");
        flow.tap("猛龙队");
        flow.waitScreen(MatchManageTeamDetailActivity.class);
        flow.waitText("1/3");
        flow.waitText("李强");
        flow.top().onBackPressed();

        flow.open(flow.intent(MatchManageTeamDetailActivity.class).putExtra("match_id", "100").putExtra("match_item_id", "10001")
                .putExtra("join_id", "5002").putExtra("match_name", "山东省全民健身篮球联赛").putExtra("join_type", "2")
                .putExtra("CHECK_FLAG", "1"));
        flow.waitText("1/3");
        ViewPager members = (ViewPager) flow.byId("vp_members");
        members.setCurrentItem(2);
        flow.waitText("3/3");
        flow.waitOnPage("vp_members", "陈晨");
        flow.click(flow.page("vp_members").findViewById(flow.top().getResources().getIdentifier("tv_match_single_confirm", "id", flow.top().getPackageName())));
        flow.waitToast("验证成功");
        assertEquals("A4", flow.row("matchJoins", "join_id", "5002").get("join_state").getAsString());
        flow.waitOnPage("vp_members", "已验证");
    }
}
