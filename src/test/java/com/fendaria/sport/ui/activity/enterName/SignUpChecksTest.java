package com.fendaria.sport.ui.activity.enterName;

import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.fendaria.sport.ui.activity.MyTeamActivity;
import com.fendaria.sport.ui.activity.match.MatchConfirmActivity;
import com.fendaria.sport.ui.activity.match.MatchFlow;
import com.fendaria.sport.ui.activity.match.MatchListDetailActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The checks a sign-up rests on: item limits, birth limits, the entrant form (name, phone, ID card, picture), team players. */
@RunWith(RobolectricTestRunner.class)
public class SignUpChecksTest {

    private MatchFlow flow;

    @Before
    public void start() throws Exception {
        flow = new MatchFlow().logIn("u1001", "1");
    }

    @After
    public void stop() {
        flow.stop();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** 全民健身: at most two items at once, and items whose birth limits exclude each other cannot go together. */
    @Test
    public void itemLimitAndExclusiveBirthLimits() throws Exception {
        openItems("103");
        flow.waitListed("rv_item", "跳绳");
        flow.click(flow.rowChild("rv_item", 0, "mi_multipleImg"));
        flow.click(flow.rowChild("rv_item", 1, "mi_multipleImg"));
        flow.click(flow.rowChild("rv_item", 2, "mi_multipleImg"));
        flow.waitToast("本赛事规定最多可兼项2个项目");

        flow.click(flow.rowChild("rv_item", 0, "mi_multipleImg"));
        flow.tap("少儿项目");
        flow.waitListed(flow.page("vp_item_first"), "rv_item", "少儿跳绳");
        flow.click(flow.rowChild(flow.page("vp_item_first"), "rv_item", 0, "mi_multipleImg"));
        flow.tapId("tv_next_step");
        flow.waitText("出生年月限制互斥，无法继续报名");
    }

    /** The entrant form: an ID card inside the items' birth window, name, phone, an ID card the server accepts; a picture where the item asks for one. */
    @Test
    public void entrantFormChecks() throws Exception {
        openItems("103");
        pickItem(0);
        flow.waitText("您当前所选项目仅支持生日在1960.01.01-2010.12.31选手报名");
        flow.tapId("tv_confirm");
        flow.waitScreen(EnterNameActivity.class);
        flow.waitText("身份证号");

        flow.tapId("en_submitButton");
        flow.waitToast("请输入正确身份证");
        flow.type("fs_inputView", "110101201503074472");
        flow.tapId("en_submitButton");
        flow.waitToast("出生年月不符合报名要求！");
        flow.type("fs_inputView", "110101199003074471");
        flow.type("enf_nameInputView", "");
        flow.tapId("en_submitButton");
        flow.waitToast("请输入姓名");
        flow.type("enf_nameInputView", "李海");
        flow.type("enf_mobileInputView", "1380000");
        flow.tapId("en_submitButton");
        flow.waitToast("请输入正确的手机号码");
        flow.type("enf_mobileInputView", "13800000001");
        flow.tapId("en_submitButton");
        flow.tapId("tv_confirm");
        flow.waitToast("请输入正确的身份证号");
        assertNull(flow.row("matchJoins", "match_item_id", "10301"));

        openItems("102");
        flow.waitListed("rv_item", "10公里");
        flow.tap("10公里");
        flow.tapId("tv_next_step");
        flow.waitScreen(EnterNameActivity.class);
        flow.waitText("紧急联系人电话");
        flow.type("fs_inputView", "13900000099");
        flow.tapId("en_submitButton");
        flow.tapId("tv_confirm");
        flow.waitToast("上传图片不能为空！");
    }

    /** A team entry: players come from the chosen team; one another team already entered is refused; three go through. */
    @Test
    public void teamEntryTakesOnlyFreePlayers() throws Exception {
        openItems("100");
        flow.waitListed(flow.page("vp_item_first"), "rv_item", "男子篮球");
        flow.tap("男子篮球");
        flow.tapId("tv_next_step");
        flow.waitScreen(MyTeamActivity.class);
        flow.tap("泉城篮球队");
        flow.tapId("tv_next_step");
        flow.waitScreen(EnterNameActivity.class);
        int[] players = {0, 1, 2, 3};
        for (int i = 0; i < players.length; i++) {
            flow.tapId("tv_add_team_contact");
            flow.click(flow.rowChild("rv_common_contacts", players[i], "iv_choose"));
            flow.tapId("tv_confirm");
            flow.settle(300);
            flow.tapId(i < players.length - 1 ? "tv_choose_commit" : "tv_submit");
            flow.tapId("tv_confirm");
            flow.waitToast(i == 1 ? "该选手已报名此项目" : "保存成功");
        }
        flow.waitScreen(MatchConfirmActivity.class);
        flow.waitText("支付报名费");
    }

    /** Back from the entrant form to the items (the tabs load again on return), a second pick goes on as the first. */
    @Test
    public void itemsPickAgainAfterBackFromTheForm() throws Exception {
        openItems("103");
        pickItem(0);
        flow.tapId("tv_confirm");
        flow.waitScreen(EnterNameActivity.class);
        flow.tapId("title_back");
        flow.waitScreen(SelectItemActivity.class);
        pickItem(1);
    }

    /** Picks the item in the given row of the first tab and goes on to the notice of its birth window. */
    private void pickItem(int row) {
        flow.waitListed("rv_item", "跳绳");
        flow.click(flow.rowChild("rv_item", row, "mi_multipleImg"));
        flow.tapId("tv_next_step");
        flow.waitText("您当前所选项目仅支持生日在");
    }

    private void openItems(String matchId) throws Exception {
        flow.open(flow.intent(MatchListDetailActivity.class).putExtra("match_id", matchId));
        flow.waitText("我要报名");
        flow.tap("我要报名");
        flow.tapId("commit_checkBox");
        flow.tapId("commit_nextButton");
        flow.waitScreen(SelectItemActivity.class);
    }
}
