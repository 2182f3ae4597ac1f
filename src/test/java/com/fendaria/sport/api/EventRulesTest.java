/*
 * Checks the rules behind activity listing, joining, voting and cancelling by calling the app's
 * ApiService against a local Backend and comparing the exact server messages. Each test starts its
 * own Backend and publishes its address in the sport.backend property before fetching the service,
 * and stop() undoes both. Each call blocks on the first emission, so the steps run in order. Steps
 * within a test depend on earlier ones: a duplicate join needs the first join, and the day's vote
 * limit needs the five votes before it.
 */
package com.fendaria.sport.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.fendaria.sport.backend.Backend;
import com.fendaria.sport.model.response.CommonBean;
import com.fendaria.sport.model.response.HomeHuodongBean;
import com.fendaria.sport.utils.PreUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * The rules the activity, sign-up and poll jobs rest on, through the app's ApiService against the
 * stand-in: joining (twice, full, closed, cancelled), the day's votes and the poll's state, and
 * which cancellations, refunds and check-ins are refused.
 */
@RunWith(RobolectricTestRunner.class)
public class EventRulesTest {

    /**
     * Tokens for two users; LI belongs to u1002, the user id the list calls also pass.
     */
    private static final String LI = "token-u1002";
    private static final String WANG = "token-u1001";
    /**
     * JUnit builds a new test instance per method, so each test gets its own Backend with freshly
     * seeded data.
     */
    private final Backend backend = new Backend();
    private ApiService api;

    @Before
    public void start() throws Exception {
        // Port 0 lets the system choose a free port; the returned address goes into the property
        // before ApiRetrofit is asked for its service.
        System.setProperty("sport.backend", backend.start(0));
        api = ApiRetrofit.getInstance().getApiService();
    }

    @After
    public void stop() {
        backend.stop();
        System.clearProperty("sport.backend");
        // Resets the TOKEN preference that the cancellation test stores, so it cannot carry over
        // into a later test.
        PreUtils.putString("TOKEN", "");
    }

    @Test
    public void activitiesPageAndRefuseJoiningTwiceFullClosedOrCancelled() {
        // With page size 3, page 1 holds three activities and page 2 only a105, so these filters
        // match four activities in all.
        assertEquals(List.of("a101", "a102", "a103"), ids(api.getHuodongShaixuanList(1, 3, 370100, 117.02, 36.65, "", 1, "", 0, 23, "u1002").blockingFirst()));
        assertEquals(List.of("a105"), ids(api.getHuodongShaixuanList(2, 3, 370100, 117.02, 36.65, "", 1, "", 0, 23, "u1002").blockingFirst()));
        // The seventh argument changes from 1 to 3 and the order changes, so a102 comes first;
        // only the first two rows are compared.
        assertEquals(List.of("a102", "a105"), ids(api.getHuodongShaixuanList(1, 15, 370100, 117.02, 36.65, "", 3, "", 0, 23, "u1002").blockingFirst()).subList(0, 2));

        assertEquals("报名成功", api.Nowbaoming("a101", LI).blockingFirst().getMessage());
        // Refused only because the join just before it succeeded; swapping these two lines would
        // break both assertions.
        assertEquals("您已报名该活动", api.Nowbaoming("a101", LI).blockingFirst().getMessage());
        assertEquals("活动已报满", api.Nowbaoming("a102", LI).blockingFirst().getMessage());
        assertEquals("报名已截止", api.Nowbaoming("a105", LI).blockingFirst().getMessage());
        assertEquals("活动已取消，不能报名", api.Nowbaoming("a103", LI).blockingFirst().getMessage());
        // LI's join of a102 was refused as full above, so there is no sign-up to cancel.
        assertEquals("您未报名该活动", api.Cancelbaoming("a102", LI).blockingFirst().getMessage());
    }

    @Test
    public void votesOnlyWhileThePollRunsAndUpToTheDaysLimit() {
        // An empty token is refused as not logged in before the poll's state is checked.
        assertEquals("APP用户未登录！", api.getTouPiaoResult("t201-01", "").blockingFirst().getMessage());
        assertEquals("投票未开始", api.getTouPiaoResult("t202-01", LI).blockingFirst().getMessage());
        assertEquals("投票已结束", api.getTouPiaoResult("t102-01", LI).blockingFirst().getMessage());
        for (int vote = 0; vote < 5; vote++) {
            // Votes 0, 2 and 4 go to t201-01 and votes 1 and 3 to t201-02, so the daily limit of
            // five counts votes across items, not per item.
            assertTrue(api.getTouPiaoResult(vote % 2 == 0 ? "t201-01" : "t201-02", LI).blockingFirst().isSuccess());
        }
        assertEquals("今日投票次数已用完，每人每天限投5票", api.getTouPiaoResult("t201-03", LI).blockingFirst().getMessage());
        // The limit is per user: WANG can still vote on the item LI was refused.
        assertTrue("another user still has the day's votes", api.getTouPiaoResult("t201-03", WANG).blockingFirst().isSuccess());
        // The first row of the ranking order has 308 votes, and the count arrives as a string.
        assertEquals("308", api.getTouPiaoItemList("t201", 1, 15, "", "ranking").blockingFirst().getResponseObj().get(0).getVoting_item_ticket());
    }

    @Test
    public void cancellationsRefundsAndCheckInsFollowTheirStates() {
        assertEquals("只能取消自己发布的活动", api.getMineCancelActivity(LI, "a104").blockingFirst().getMessage());
        // Only the publisher may cancel a104, so WANG succeeds where LI was refused, and a second
        // cancel is then refused.
        assertTrue(api.getMineCancelActivity(WANG, "a104").blockingFirst().isSuccess());
        assertEquals("活动已取消，不能取消", api.getMineCancelActivity(WANG, "a104").blockingFirst().getMessage());

        // cancelSignUp takes no token argument, so LI's token is stored under TOKEN before these
        // calls.
        PreUtils.putString("TOKEN", LI);
        assertEquals("已付费的报名请申请退款", message(api.cancelSignUp("s304", "j403", "HD2026120500001").blockingFirst()));
        assertEquals("该报名已核验，不能取消", message(api.cancelSignUp("s303", "j404", "HD2026090500001").blockingFirst()));
        assertEquals("活动已开始，不能退款", message(api.refundOrders(LI, "HD2026090500001", "2").blockingFirst()));

        assertEquals("报名不存在或无权核验", message(api.appValidateforBusiness(LI, "j401").blockingFirst()));
        assertEquals("该报名已核验，请勿重复核验", message(api.appValidateforBusiness(WANG, "j402").blockingFirst()));
        // j405 is verified here, so the later attempt to cancel that sign-up is refused as already
        // verified.
        assertEquals("验证成功", message(api.appValidateforBusiness(WANG, "j405").blockingFirst()));
        PreUtils.putString("TOKEN", LI);
        assertEquals("该报名已核验，不能取消", message(api.cancelSignUp("s301", "j405", "").blockingFirst()));
    }

    /**
     * Unwraps the message so each assertion stays on one line.
     */
    private static String message(CommonBean bean) {
        return bean.getMessage();
    }

    /**
     * Collects the activity ids of one page in server order, so whole pages can be compared as
     * lists.
     */
    private static List<String> ids(HomeHuodongBean page) {
        List<String> ids = new ArrayList<>();
        for (HomeHuodongBean.ResponseObjBean row : page.getResponseObj()) ids.add(row.getActiv_id());
        return ids;
    }
}
