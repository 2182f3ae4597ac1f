/*
 * Runs two match-manager jobs as user u1012 with user type 5, each reaching a managed match from
 * the Mine tab through openManagedMatch. The first opens the basketball league's entrants and
 * looks at one team. It then scans a team's entry code and confirms that team's third member. The
 * second switches the first-level category and expects the listed items to change.
 */
package com.fendaria.sport.ui.activity.matchManage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import android.net.Uri;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import cn.bingoogolapple.qrcode.zxing.ZXingView;
import com.fendaria.sport.ui.activity.ScanActivity;

import com.fendaria.sport.ui.activity.match.MatchFlow;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Job 34: a match manager (role 5) goes from Mine to a match's entrants, then scans a team's entry
 * code and verifies the team sign-up.
 */
@RunWith(RobolectricTestRunner.class)
public class VerifyEntrantsJobTest {

    private MatchFlow flow;

    @Before
    public void start() throws Exception {
        flow = new MatchFlow().logIn("u1012", "5");
    }

    @After
    public void stop() {
        flow.stop();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void entrantsListedAndAScannedTeamSignUpVerified() throws Exception {
        openManagedMatch("山东省全民健身篮球联赛");
        flow.waitText("男子篮球");
        flow.tap("男子篮球");

        flow.waitScreen(MatchManageJoinInfoActivity.class);
        flow.tapListed("rv_match_manage_join", "猛龙队");
        flow.waitScreen(MatchManageTeamDetailActivity.class);
        // The pager counter reads 1/3 on the first of the team's three members.
        flow.waitText("1/3");
        flow.waitText("李强");
        flow.top().onBackPressed();
        flow.waitScreen(MatchManageJoinInfoActivity.class);
        flow.top().onBackPressed();

        flow.waitScreen(com.fendaria.sport.ui.activity.myMatch.MatchManageDetailActivity.class);
        // The second child of the bbl_match_team bar opens the scanner.
        flow.click(((ViewGroup) flow.byId("bbl_match_team")).getChildAt(1));
        flow.waitScreen(ScanActivity.class);
        // The entry code is JSON naming match 100, item 10001 and join 5002. It goes URL-encoded
        // into the code parameter of a verify link, and once the scanner view gets it the team
        // detail screen for that join opens.
        String code = "{\"qr_type\":\"1\",\"join_type\":\"2\",\"match_id\":\"100\",\"match_item_id\":\"10001\",\"join_id\":\"5002\"}";
        ((ZXingView) flow.byId("zxingview")).showCode("https://web.sport.example/match/verify?code=" + Uri.encode(code));
        flow.waitScreen(MatchManageTeamDetailActivity.class);
        flow.waitText("1/3");
        ((ViewPager) flow.byId("vp_members")).setCurrentItem(2);
        // setCurrentItem(2) selects the third page, hence 3/3.
        flow.waitText("3/3");
        flow.waitOnPage("vp_members", "陈晨");
        // The confirm button is looked up by its id name inside the current member page, waiting
        // until that page holds it.
        flow.click(flow.waitOnScreen("the third member's page", () -> flow.page("vp_members").findViewById(flow.top().getResources().getIdentifier("tv_match_single_confirm", "id", flow.top().getPackageName()))));
        flow.waitToast("验证成功");
        // After the confirmation the row of join 5002 holds join_state A4.
        assertEquals("A4", flow.row("matchJoins", "join_id", "5002").get("join_state").getAsString());
        flow.waitOnPage("vp_members", "已验证");
    }

    @Test
    public void aFirstLevelCategoryPickReloadsTheSecondLevelAndItsItems() throws Exception {
        openManagedMatch("济南市羽毛球公开赛");
        flow.waitText("男子单打青年组");

        flow.tapId("ll_category_one");
        flow.tapText("双打");
        flow.waitText("混合双打青年组");
        // The singles item shown before the pick must be gone, not just joined by the doubles
        // item.
        assertNull(flow.find("男子单打青年组"));
    }

    /** Opens a match the user manages, from the Mine tab's match-management row. */
    private void openManagedMatch(String name) {
        flow.mineRow("rl_sem");
        flow.waitScreen(MatchManageMainActivity.class);
        flow.waitText(name);
        flow.tap(name);
        flow.waitScreen(com.fendaria.sport.ui.activity.myMatch.MatchManageDetailActivity.class);
    }
}
