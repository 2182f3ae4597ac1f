/*
 * Walks one signed-in user through a paid single-entrant sign-up with MatchFlow: home matches, the
 * match detail, the pledge checkbox, a two-level item pick, the entrant form, the confirmation and
 * the pay screen. Each step waits for its screen or text before tapping, because screens load
 * asynchronously. The test ends by checking the fee shown and that the sign-up's matchJoins row is
 * still unpaid.
 */
package com.fendaria.sport.ui.activity.enterName;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.fendaria.sport.ui.activity.match.MatchConfirmActivity;
import com.fendaria.sport.ui.activity.match.MatchItemTwoLevelActivity;
import com.fendaria.sport.ui.activity.match.MatchFlow;
import com.fendaria.sport.ui.activity.match.MatchListDetailActivity;
import com.fendaria.sport.ui.activity.match.MatchOrderConfirmAndPayActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 29: sign up for a match: pledge, item (two category levels), entrant form, confirmation. */
@RunWith(RobolectricTestRunner.class)
public class SignUpMatchJobTest {

    private MatchFlow flow;

    @Before
    public void start() throws Exception {
        flow = new MatchFlow().logIn("u1001", "1");
    }

    @After
    public void stop() {
        flow.stop();
        // Idles the main looper after stopping, so tasks still queued run before the next test.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void singleEntrantSignsUpForAPaidItem() throws Exception {
        flow.homeMatches();
        flow.tap("羽毛球");
        flow.waitText("济南市羽毛球公开赛");
        flow.tap("济南市羽毛球公开赛");
        flow.waitScreen(MatchListDetailActivity.class);
        flow.waitText("我要报名");
        flow.tap("我要报名");
        flow.tapId("commit_checkBox");
        flow.tapId("commit_nextButton");

        flow.waitScreen(MatchItemTwoLevelActivity.class);
        flow.waitText("男子单打青年组");
        flow.tap("男子单打青年组");
        flow.tapId("tv_next_step");

        flow.waitScreen(EnterNameActivity.class);
        flow.waitText("身份证号");
        // The form is prefilled with the user's name. Waiting for it before typing keeps a late
        // prefill from replacing the typed name.
        flow.waitUntil("the user's name in the form", () -> flow.find("王小明") != null);
        flow.type("enf_nameInputView", "李海");
        flow.type("fs_inputView", "110101199003074477");
        flow.tapId("en_submitButton");
        flow.waitText("确定信息无误");
        flow.tapId("tv_confirm");

        flow.waitScreen(MatchConfirmActivity.class);
        flow.waitText("李海");
        // The form's row is labelled by its name.
        flow.waitText("身份证号");
        // The form field's raw key must not appear as text. Only its label is shown.
        assertNull(flow.find("id_card"));
        flow.waitText("支付报名费");
        flow.tap("支付报名费");

        flow.waitScreen(MatchOrderConfirmAndPayActivity.class);
        flow.waitText("¥50.00");
        // The order number comes from the pay screen's own intent, so the checked row is the one
        // this sign-up created.
        assertEquals("unpaid", flow.row("matchJoins", "order_no", flow.top().getIntent().getStringExtra("order_no")).get("status").getAsString());
    }
}
