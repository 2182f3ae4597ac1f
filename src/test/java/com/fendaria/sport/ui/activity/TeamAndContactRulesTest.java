/*
 * Tests team and contact rules through MatchFlow, which opens screens, taps by view id or text,
 * types and reads stored rows. teamRules covers an unnamed team, adding an unregistered member and
 * dismissing a team that has signed up. contactIdNumberIsChecked covers the contact editor's card
 * number and phone checks.
 */
package com.fendaria.sport.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.fendaria.sport.ui.activity.match.MatchFlow;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The rules of teams and contacts: a team needs a name, members must be registered, a signed-up team stays; contact ID numbers are checked. */
@RunWith(RobolectricTestRunner.class)
public class TeamAndContactRulesTest {

    private MatchFlow flow;

    @Before
    public void start() throws Exception {
        flow = new MatchFlow();
    }

    @After
    public void stop() {
        flow.stop();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void teamRules() throws Exception {
        flow.logIn("u1002", "2");
        flow.open(flow.intent(CreatTeamActivity.class));
        flow.tapId("ct_tabType");
        flow.tap("确定");
        flow.tapId("ct_submitButton");
        flow.waitToast("请输入团队名称");

        // Team 3 is passed as an int extra; its name on screen shows the detail has loaded.
        flow.open(flow.intent(TeamDetailActivity.class).putExtra("teamId", 3));
        flow.waitText("猛龙队");
        flow.tapId("iv_action");
        flow.tapId("ll_add_team_member");
        flow.type("addDialog_inputView", "13911112222");
        // The phone is checked as it is typed, before any button is pressed; confirming afterwards
        // is refused as well.
        flow.waitToast("该手机号未注册");
        flow.tapId("addDialog_maleButton");
        flow.tapId("addDialog_sureButton");
        flow.waitToast("请填写正确的手机号，并验证通过");
        flow.tapId("addDialog_close");

        flow.tapId("iv_action");
        flow.tapId("ll_dismiss_team");
        flow.tapId("delDialog_sureButton");
        // Dismissing a team that has signed up is refused, and the team's row is still stored.
        flow.waitToast("团队已报名赛事，无法解散");
        assertNotNull(flow.row("teams", "team_name", "猛龙队"));
    }

    @Test
    public void contactIdNumberIsChecked() throws Exception {
        flow.logIn("u1001", "1");
        flow.open(flow.intent(EditCommonContactActivity.class).putExtra("name", "张敏").putExtra("user_id", "2001")
                .putExtra("phone_number", "13900000011").putExtra("card_type", "1").putExtra("card_number", "").putExtra("sex", "2"));
        flow.tapId("tv_save");
        flow.waitToast("证件号码不能为空！");
        flow.type("et_card_number", "110101199003074471");
        flow.tapId("tv_save");
        flow.waitToast("请输入正确身份证号！");
        flow.type("et_phone", "1390000");
        flow.tapId("tv_save");
        flow.waitToast("请输入正确的手机号!");
        // None of the three refused saves changed the stored contact: its card number stays empty.
        assertEquals("", flow.row("usualContacts", "user_id", "2001").get("card_number").getAsString());
    }
}
