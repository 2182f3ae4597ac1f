/*
 * Walks a user's own match sign-ups through a MatchFlow logged in before each test: cancelling the
 * night run's 5 km entry, continuing an unpaid badminton sign-up to its order, keeping the chosen
 * category after going back, a cancel blocked once sign-up has closed, a team leader opening a
 * member's sign-up, and a resubmission that succeeds after a failure. Tests change backend rows
 * through flow.row and flow.backend before opening screens, so the app loads the changed data. The
 * private helpers share the navigation. openMyMatch goes from the Mine tab to a match,
 * openNightRunEntry builds on it, and continueMiddleAgedSignUp works on the badminton items
 * screen.
 */
package com.fendaria.sport.ui.activity.myMatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.fendaria.sport.AppDriver;
import com.fendaria.sport.ui.activity.match.MatchConfirmActivity;
import com.fendaria.sport.ui.activity.match.MatchFlow;
import com.fendaria.sport.ui.activity.match.MyMatchActivity;
import com.fendaria.sport.ui.activity.match.MyMatchItemTwoLevelActivity;
import com.fendaria.sport.ui.activity.match.MyMatchSelectItemActivity;
import com.fendaria.sport.ui.activity.mine.MineMatchOrderDetailActivity;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 31: manage my match sign-ups: see them, continue an unpaid one, cancel one. */
@RunWith(RobolectricTestRunner.class)
public class ManageMySignUpsJobTest {

    private MatchFlow flow;

    @Before
    public void start() throws Exception {
        flow = new MatchFlow().logIn("u1001", "1");
    }

    @After
    public void stop() {
        flow.stop();
        // Drains the main looper after stopping the flow, so posted work does not leak into the
        // next test.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void seeContinueAndCancelSignUps() throws Exception {
        openNightRunEntry();
        flow.waitText("502766");
        flow.tapId("bottom_tv_layout");
        // Confirms the cancel in the dialog that the bottom button opens.
        flow.tapId("cancel_sign_yes");
        flow.waitToast("取消报名成功");
        // Join 5003 is the 5 km entry opened above; its backend status must now read cancelled.
        assertEquals("cancelled", flow.row("matchJoins", "join_id", "5003").get("status").getAsString());

        // Reopens the my-match list directly by intent instead of through the Mine tab, then goes
        // on with the badminton sign-up.
        flow.open(flow.intent(MyMatchActivity.class));
        flow.waitText("济南市羽毛球公开赛");
        flow.tap("济南市羽毛球公开赛");
        continueMiddleAgedSignUp();
    }

    @Test
    public void chosenCategoryKeptAfterComingBack() throws Exception {
        openMyMatch("济南市羽毛球公开赛");
        flow.waitScreen(MyMatchItemTwoLevelActivity.class);
        continueMiddleAgedSignUp();

        // Goes back from the order detail to the items screen. After a 2000 ms settle, the
        // second-level category must still be 中年组, not the 青年组 first shown there.
        flow.top().onBackPressed();
        flow.waitScreen(MyMatchItemTwoLevelActivity.class);
        flow.settle(2000);
        assertEquals("中年组", flow.text("tv_item_category_two"));
        flow.waitText("男子单打中年组");
    }

    @Test
    public void aSignUpThatCanNoLongerBeCancelledOpensNoCancelDialog() throws Exception {
        // Sign-up of the night run has closed, so its entry can no longer be cancelled.
        flow.row("matches", "match_id", "102").addProperty("total_match_state", "2");
        openNightRunEntry();
        flow.waitText("报名已截止，无法取消报名");
        flow.tapId("bottom_tv_layout");
        // No text of the cancel question is found, so no dialog opened, and the entry's status
        // stays done.
        assertNull(flow.find("项目的报名吗？"));
        assertEquals("done", flow.row("matchJoins", "join_id", "5003").get("status").getAsString());
    }

    @Test
    public void aLeaderOpensATeamMembersSignUp() throws Exception {
        // Logs in again as u1002, replacing the u1001 login made before the test.
        flow.logIn("u1002", "2");
        openMyMatch("山东省全民健身篮球联赛");
        flow.waitText("查看报名");
        flow.tap("男子篮球");
        flow.waitScreen(MySignTeamLeaderActivity.class);
        flow.waitText("刘洋");
        // Clicks the members layout in row 1, the second row of the team list.
        flow.click(flow.rowChild("my_sign_team_recycleview", 1, "my_sign_members_ly"));
        flow.waitScreen(MySignTeamLeaderToMebsActivity.class);
        flow.waitText("13900000021");
    }

    @Test
    public void aCommitThatSucceedsAfterAFailureShowsSuccess() throws Exception {
        // My 10 km entry of the night run is filled in but not yet submitted; its seats are full.
        JsonObject entry = flow.row("matchJoins", "join_id", "5003").deepCopy();
        entry.addProperty("join_id", "5006");
        entry.addProperty("match_item_id", "10202");
        entry.addProperty("status", "form");
        flow.backend.table("matchJoins").add(entry);
        // With seats set to 1 the item counts as full, so the first submit fails.
        flow.row("matchItems", "match_item_id", "10202").addProperty("seats", 1);
        openMyMatch("济南泉城夜跑");
        flow.waitScreen(MyMatchSelectItemActivity.class);
        flow.tapListed("rv_item", "10公里");
        flow.waitScreen(MatchConfirmActivity.class);
        flow.waitText("提交报名");
        flow.tap("提交报名");
        flow.waitText("抱歉，报名失败！");

        // The user touches outside the result, a seat is added, and the user submits again.
        View result = AppDriver.windows().get(AppDriver.windows().size() - 1);
        long now = SystemClock.uptimeMillis();
        result.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, -10, 0));
        // A second seat gives room, so the next submit can succeed.
        flow.row("matchItems", "match_item_id", "10202").addProperty("seats", 2);
        flow.tap("提交报名");
        flow.waitText("您已成功报名");
        assertEquals("done", flow.row("matchJoins", "join_id", "5006").get("status").getAsString());
        // After the success, neither the failure text nor its button text may remain on screen.
        assertNull(flow.find("抱歉，报名失败！"));
        assertNull(flow.find("朕知道了"));
    }

    /** From 我的 opens 我的赛事 and taps the match. */
    private void openMyMatch(String name) {
        flow.mineRow("mine_saishi");
        flow.waitScreen(MyMatchActivity.class);
        // The list loads asynchronously, so the name is awaited before it is tapped.
        flow.waitText(name);
        flow.tap(name);
    }

    /** Opens my 5 km entry of the night run. */
    private void openNightRunEntry() {
        openMyMatch("济南泉城夜跑");
        flow.waitScreen(MyMatchSelectItemActivity.class);
        flow.waitText("查看报名");
        flow.tap("5公里");
        flow.waitScreen(MySignSingleDetailActivity.class);
    }

    /** On the badminton match's items, goes on with the 中年组 sign-up to its unpaid order. */
    private void continueMiddleAgedSignUp() {
        // Waits for the category row to show its first value before opening the picker and
        // choosing 中年组.
        flow.waitText("青年组");
        flow.tapId("ll_category_two");
        flow.tap("中年组");
        flow.waitText("继续报名");
        flow.tap("男子单打中年组");
        flow.waitScreen(MineMatchOrderDetailActivity.class);
        flow.waitText("待付款");
    }
}
