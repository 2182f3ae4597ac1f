/*
 * Drives the team screens from the Mine tab through a MatchFlow that is logged in before each test
 * and stopped after it. One test takes a new team through its whole life and checks the backend's
 * teams table along the way. One makes the member-edit route throw and expects the app's
 * network-error toast. One closes the action sheet and checks that the team page stays open.
 */
package com.fendaria.sport.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.fendaria.sport.ui.activity.match.MatchFlow;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 32: manage my teams: create one, add a member, invite (share), disband. */
@RunWith(RobolectricTestRunner.class)
public class ManageTeamsJobTest {

    /**
     * Created afresh in start for each test; every step reaches screens, taps and backend rows
     * only through it.
     */
    private MatchFlow flow;

    @Before
    public void start() throws Exception {
        flow = new MatchFlow().logIn("u1001", "1");
    }

    @After
    public void stop() {
        flow.stop();
        // Runs whatever is still queued on the main looper after the flow stops, so those
        // callbacks run here and not during a later test.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void createAddMemberInviteAndDisband() throws Exception {
        flow.mineRow("mine_team_layout");
        flow.waitScreen(MyTeamActivity.class);
        flow.waitText("泉城篮球队");
        flow.waitText("海滨足球队");

        flow.tapId("title_go");
        flow.waitScreen(CreatTeamActivity.class);
        // The sport-type picker is confirmed without turning it, so the team gets whatever type
        // the picker starts on; the assertion on the stored row expects id 3.
        flow.tapId("ct_tabType");
        flow.tap("确定");
        flow.type("ct_teamInputView", "历下飞鹰");
        flow.tapId("ct_submitButton");
        flow.waitScreen(TeamDetailActivity.class);
        flow.waitText("历下飞鹰");
        // The new team is looked up in the backend by the name typed above, which ties the
        // picker's starting choice to what was stored.
        JsonObject team = flow.row("teams", "team_name", "历下飞鹰");
        assertEquals("3", team.get("match_type_id").getAsString());

        // Add, invite and disband all start from this same action button, which opens the sheet
        // that holds them.
        flow.tapId("iv_action");
        flow.tapId("ll_add_team_member");
        flow.type("addDialog_inputView", "13800000012");
        // Pauses after the phone number is typed, giving the dialog time to react before the
        // gender and confirm buttons are tapped.
        flow.settle(300);
        flow.tapId("addDialog_maleButton");
        flow.tapId("addDialog_sureButton");
        flow.waitToast("添加成功");
        // The member appears under a name that is not typed anywhere in this test, so it comes
        // from the backend's record for the phone number.
        flow.waitListed("td_recyclerView", "裁判小赵");
        // Reads the row fetched before the add and expects two members once the single add has
        // gone through.
        assertEquals(2, team.getAsJsonArray("members").size());

        flow.tapId("iv_action");
        flow.tapId("ll_invite_team_member");
        // No WeChat app is present in the test environment, so the friend-share option ends in a
        // toast instead of leaving the app.
        flow.tapId("wxhaoyou_layout");
        flow.waitToast("您还没有安装微信，请先安装微信");

        flow.tapId("iv_action");
        flow.tapId("ll_dismiss_team");
        flow.tapId("delDialog_sureButton");
        flow.waitToast("团队已解散");
        // Disbanding removes the team's row, so the same lookup by name now returns null.
        assertNull(flow.row("teams", "team_name", "历下飞鹰"));
    }

    @Test
    public void aMemberEditThatFailsIsTold() throws Exception {
        // The edit route throws instead of answering, which stands for a failed request; the app
        // must turn that failure into its network-error toast.
        flow.backend.route("/sports/sptAppMatchTeamCfg/editPersonInfo", request -> {
            throw new IllegalStateException("no network");
        });
        flow.mineRow("mine_team_layout");
        flow.waitScreen(MyTeamActivity.class);
        flow.tap("泉城篮球队");
        flow.waitScreen(TeamDetailActivity.class);
        // rowChild finds the edit icon inside the list row at position 0, which opens the editor
        // for the first member.
        flow.tap(flow.rowChild("td_recyclerView", 0, "td_editImg"));
        flow.waitScreen(EditTeamMemberInfoActivity.class);
        flow.tapId("tv_edit_team_member_info");
        flow.waitToast("当前无网络连接，请检查后重试!");
    }

    @Test
    public void closingTheActionSheetKeepsTheTeamPage() throws Exception {
        flow.mineRow("mine_team_layout");
        flow.waitScreen(MyTeamActivity.class);
        flow.tap("泉城篮球队");
        flow.waitScreen(TeamDetailActivity.class);
        // Kept so the test can check afterwards that closing the sheet did not finish the page.
        TeamDetailActivity team = (TeamDetailActivity) flow.top();

        flow.tapId("iv_action");
        flow.tapId("iv_close");
        assertFalse(team.isFinishing());
        flow.waitText("泉城篮球队");
    }
}
