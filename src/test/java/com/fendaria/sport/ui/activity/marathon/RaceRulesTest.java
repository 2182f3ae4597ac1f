/*
 * Checks the rules the race screens enforce. Each test logs a user into a fresh AppDriver, drives
 * real activities against its backend and then reads backend tables to see what was or was not
 * written. The helpers chain in order: toPackPage signs up for m101's 5 km group with the medal
 * pack, choosePackUpToOrder picks the options and reaches the ¥ 59 order, and addAddress fills the
 * address form and returns to that order. The flow field is set inside each test, and @After stops
 * whichever driver it holds last.
 */
package com.fendaria.sport.ui.activity.marathon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.widget.NumberPicker;

import androidx.recyclerview.widget.RecyclerView;

import com.fendaria.sport.AppDriver;
import com.fendaria.sport.R;
import com.fendaria.sport.module.MarathonCreateTeam.MarathonCreateTeamActivity;
import com.fendaria.sport.module.marathonResultUpload.MarathonResultUploadActivity;
import com.fendaria.sport.module.marathonTeamDetail.MarathonTeamDetailActivity;
import com.fendaria.sport.module.marathonTeamList.MarathonTeamListActivity;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;

/** The rules the race jobs rest on: invite codes, full teams, the race distance, result uploads. */
@RunWith(RobolectricTestRunner.class)
public class RaceRulesTest {

    private AppDriver flow;

    @After
    public void stop() {
        flow.stop();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void inviteOnlyRaceNeedsItsCodeAndTheDisclaimer() throws Exception {
        flow = new AppDriver().logIn("u1002");
        // The extras mark race m102 as needing an invitation code and real-name sign-up.
        flow.open(flow.intent(MarathonJoinDetailActivity.class, "matchId", "m102", "matchType", "1", "isInvitation", "1", "isRealName", "1"));
        // There are three submits here: with no code, with a wrong code and with the right one.
        // Each refused submit must stop at its own toast.
        flow.tapId("tv_confirm");
        flow.waitToast("请输入正确的赛事邀请码");
        flow.type("et_invite_code", "HAIAN9");
        flow.tapId("tv_confirm");
        flow.waitToast("邀请码错误，请重新输入");
        flow.type("et_invite_code", "HAIAN8");
        flow.tapId("tv_confirm");
        // Only the accepted code is waited on to write its marathonInvited row.
        flow.waitUntil("the code accepted", () -> flow.backend.table("marathonInvited").size() == 1);

        // ll_relief, which toPackPage taps to tick the disclaimer, is left untouched here, so
        // submitting with a name still stops at the disclaimer toast.
        flow.waitText("3公里");
        flow.tap("3公里");
        flow.type("et_user_name", "李强");
        flow.tapId("tv_submit");
        flow.waitToast("同意免责声明后可提交");
    }

    @Test
    public void paidPackNeedsOptionsAndAnAddressAndStaysUnpaid() throws Exception {
        flow = new AppDriver().logIn("u1002");
        toPackPage();
        // With no option chosen, going on stops at the first missing one, the T-shirt colour.
        flow.tapId("tv_go_pay");
        flow.waitToast("请选择速干T恤颜色");
        choosePackUpToOrder();
        // Paying with no address is refused before any order row appears.
        flow.tapId("tv_confirm_to_pay");
        flow.waitToast("请填写地址信息");
        addAddress();
        // ll_zhifubao switches away from WeChat, the pay type chosen at first.
        flow.tapId("ll_zhifubao");
        flow.tapId("tv_confirm_to_pay");
        flow.waitUntil("an order", () -> flow.lastRow("marathonOrders", "userId", "u1002") != null);
        // settle(500) gives any payment callback time to run before the states are read, so the
        // unpaid states are checked after the app has had its chance to change them.
        flow.settle(500);
        // The order keeps orderState 0, the join stays pending and the order screen stays on top,
        // so nothing marked the order paid.
        assertEquals("0", flow.lastRow("marathonOrders", "userId", "u1002").get("orderState").getAsString());
        assertEquals("pending", flow.lastRow("marathonJoins", "userId", "u1002").get("state").getAsString());
        assertEquals(MarathonOrderConfirmActivity.class, flow.top().getClass());
    }

    @Test
    public void packChoicesStayShownWhenTheirRowsAreBoundAgain() throws Exception {
        flow = new AppDriver().logIn("u1002");
        toPackPage();
        flow.tapText("刻字");
        flow.type("et_input", "李强");
        flow.tap("湖蓝");
        // The list binds its rows again, as when they scroll back onto the screen.
        ((RecyclerView) flow.top().findViewById(R.id.rv_set_meal_detail)).getAdapter().notifyDataSetChanged();
        // notifyDataSetChanged makes every visible row bind again; the choices must be restored
        // from the adapter's data, and settle(100) lets that layout run before the views are read.
        flow.settle(100);
        assertTrue(flow.find("湖蓝").isSelected());
        assertTrue(AppDriver.viewWithText("刻字").isSelected());
        assertEquals("李强", flow.text("et_input"));
    }

    @Test
    public void weChatPayWithoutWeChatLeavesTheOrderScreenUsable() throws Exception {
        flow = new AppDriver().logIn("u1002");
        toPaidPackOrder();
        addAddress();
        flow.tapId("tv_confirm_to_pay");// WeChat, the pay type chosen at first
        flow.waitToast("微信支付，请先下载微信APP");
        // Besides the toast, no 支付中 progress text may be left on screen, or the order screen could
        // not be used again.
        assertNull(flow.find("支付中"));
    }

    @Test
    public void backFromThePaidOrderShowsThePackAgain() throws Exception {
        flow = new AppDriver().logIn("u1002");
        toPaidPackOrder();
        flow.tapId("title_back");

        flow.waitScreen(MarathonSetMealDetailActivity.class);
        flow.waitText("速干T恤");
        // Back from the order must show the pack page's content with no 加载中 loading text left
        // over.
        assertNull(flow.find("加载中"));
    }

    /** Signs up for the 5 km group with the paid medal pack, its options chosen, up to the order. */
    private void toPaidPackOrder() {
        toPackPage();
        choosePackUpToOrder();
    }

    /** On the pack page, picks 湖蓝, L and no engraving and goes on to the order. */
    private void choosePackUpToOrder() {
        flow.tap("湖蓝");
        flow.tap("L");
        flow.tap("不刻字");
        // With colour, size and engraving all chosen, tv_go_pay goes on to the order, and the ¥ 59
        // total is waited for there.
        flow.tapId("tv_go_pay");

        flow.waitScreen(MarathonOrderConfirmActivity.class);
        flow.waitText("¥ 59");
    }

    /** On the order, adds a delivery address and comes back to the order with it. */
    private void addAddress() {
        flow.tapId("ll_add_address");
        flow.waitScreen(MarathonAddAddressActivity.class);
        flow.type("et_name", "李强");
        flow.type("et_user_phone", "13800000002");
        flow.type("et_address", "泉城路100号");
        // The region picker opens from fl_province_city_country, and 确定 accepts its current
        // values.
        flow.tapId("fl_province_city_country");
        flow.waitText("确定");
        flow.tap("确定");
        flow.tapId("tv_confirm");

        flow.waitScreen(MarathonOrderConfirmActivity.class);
        // Waiting for the street text confirms the order shows the new address before callers go
        // on to pay.
        flow.waitText("泉城路100号");
    }

    /** Signs up for the 5 km group with the paid medal pack, up to its options. */
    private void toPackPage() {
        flow.open(flow.intent(MarathonJoinDetailActivity.class, "matchId", "m101", "matchType", "1"));
        flow.waitText("完赛奖牌套餐");
        flow.tap("5公里");
        flow.tap("完赛奖牌套餐");
        flow.type("et_user_name", "李强");
        // ll_relief ticks the disclaimer; tv_submit and then tv_confirm send the sign-up and
        // confirm it before the pack page opens.
        flow.tapId("ll_relief");
        flow.tapId("tv_submit");
        flow.tapId("tv_confirm");

        flow.waitScreen(MarathonSetMealDetailActivity.class);
        flow.waitText("速干T恤");
    }

    @Test
    public void newTeamIsCheckedAndStaysUnfinishedUntilItsCaptainSignsUp() throws Exception {
        flow = new AppDriver().logIn("u1002");
        // The extras open race m103's team list in the state that lets this user create a team.
        flow.open(flow.intent(MarathonTeamListActivity.class, "matchId", "m103", "matchName", "齐鲁百公里团队赛",
                "joinStatus", "0", "isCanCreateTeam", "1", "captainEdit", "0", "myTeamId", "", "havaPreTeam", "0"));
        flow.tapId("iv_add_team");
        flow.waitScreen(MarathonCreateTeamActivity.class);
        // Each of the three photo slots is filled the same way: choose the album, answer the
        // picker with a fresh JPEG, then wait for 上传中 to clear before the next slot.
        for (String photo : new String[]{"rv_team_leader_photo", "rv_team_photo", "rv_team_qr_code"}) {
            flow.tapId(photo);
            flow.tap("相册");
            flow.answer(ImagePicker.RESULT_CODE_ITEMS, picked(photo + ".jpg"));
            flow.waitUntil("the picture uploaded", () -> flow.find("上传中") == null);
        }
        flow.type("et_team_leader_name", "老李");
        flow.type("et_team_name", "青岛晨跑团");
        flow.tapId("ll_team_city");
        // The city wheel is found as NumberPicker views, and the first wheel's first value must be
        // 山东省.
        flow.waitUntil("the city wheel", () -> !flow.all(NumberPicker.class).isEmpty());
        assertEquals("山东省", flow.all(NumberPicker.class).get(0).getDisplayedValues()[0]);
        flow.tap("确定");
        // This introduction has 54 characters, over the limit of 50, so the submit is refused; the
        // 10-character one typed next passes.
        flow.type("et_team_introduce", "每天早上六点在五四广场集合，一起沿着海边跑五公里，风雨无阻，欢迎所有喜欢跑步的朋友加入我们，一起坚持一起进步吧！");
        flow.type("tv_team_limit", "20");
        flow.tapId("tv_submit");
        flow.waitToast("请控制团队介绍50字以内");
        flow.type("et_team_introduce", "每天早上六点海边晨跑");
        flow.tapId("tv_submit");
        flow.tapId("tv_confirm");

        flow.waitScreen(MarathonJoinDetailActivity.class);
        flow.waitText("青岛晨跑团");
        // The new team's row stores teamState 9 and u1002 as its captain.
        assertEquals("9", flow.lastRow("marathonTeams", "teamName", "青岛晨跑团").get("teamState").getAsString());
        assertEquals("u1002", flow.lastRow("marathonTeams", "teamName", "青岛晨跑团").get("captainId").getAsString());
    }

    @Test
    public void fullTeamAndAnotherTeamCannotBeJoined() throws Exception {
        flow = new AppDriver().logIn("u1004");
        // u1004 is already in another team, so t303's join button is disabled with that reason;
        // u1002 then finds the same team full.
        flow.open(flow.intent(MarathonTeamDetailActivity.class, "teamId", "t303", "matchId", "m103"));
        flow.waitText("已加入其他团队");
        assertFalse(flow.byId("tv_team_add").isEnabled());
        flow.tapId("title_back");

        // restart stops the current driver before the next one logs in, so only one runs at a time
        // and @After stops the second.
        flow = restart("u1002");
        flow.open(flow.intent(MarathonTeamDetailActivity.class, "teamId", "t303", "matchId", "m103"));
        flow.waitText("报名已满");
        assertFalse(flow.byId("tv_team_add").isEnabled());
    }

    @Test
    // The run screen reads the device's clock (System.currentTimeMillis) to tell fixes apart in time.
    @Config(instrumentedPackages = "com.fendaria.sport.ui.activity.marathon.MapRun")
    public void runShorterThanTheRaceEarnsNoMedal() throws Exception {
        flow = new AppDriver().logIn("u1001").onDeviceClock();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        double lat = 36.651;
        // The position is fed through the sport.location system properties, set again before each
        // pass.
        System.setProperty("sport.location.lat", String.valueOf(lat));
        System.setProperty("sport.location.lng", "117.120");
        flow.open(flow.intent(MarathonMapActivity.class, "matchId", "m101", "joinId", "j7", "medalImg", ""));
        flow.waitText("1公里体验组");
        flow.tapId("iv_start_run");
        flow.waitScreen(MapRunActivity.class);
        // The five seconds cover the countdown before the runner moves.
        flow.pass(Duration.ofSeconds(5));
        for (int second = 0; second < 30; second++) {
            // 15 / 111320.0 degrees of latitude is 15 m north each second; 30 seconds make about
            // 450 m, short of the 1 km group.
            lat += 15 / 111320.0;
            System.setProperty("sport.location.lat", String.valueOf(lat));
            flow.pass(Duration.ofSeconds(1));
        }
        flow.byId("iv_run_finish").performLongClick();
        flow.pass(Duration.ofSeconds(2));

        flow.waitScreen(MarathonMapActivity.class);
        // The run itself is ended, but the join stays joined because the distance was not covered.
        assertEquals("joined", flow.lastRow("marathonJoins", "joinId", "j7").get("state").getAsString());
        assertEquals("ended", flow.lastRow("marathonRuns", "joinId", "j7").get("state").getAsString());
    }

    @Test
    public void resultUploadChecksItsFields() throws Exception {
        flow = new AppDriver().logIn("u1001");
        flow.open(flow.intent(MarathonResultUploadActivity.class, "matchId", "m104"));
        // The form is prefilled from the entrant's sign-up; waiting for the name makes the submits
        // check the loaded form and not an empty one.
        flow.waitUntil("the entrant's sign-up data", () -> "王小明".equals(flow.text("et_name")));
        // The checks come in order: a missing distance, 120000 over the 99999 cap, then 21 with no
        // finish time chosen, then a 7-digit phone. Each submit stops at its own toast.
        flow.tapId("tv_submit");
        flow.waitToast("请输入公里数");
        flow.type("et_team_total", "120000");
        flow.tapId("tv_submit");
        flow.waitToast("公里数最大输入99999");
        flow.type("et_team_total", "21");
        flow.tapId("tv_submit");
        flow.waitToast("请选择完赛成绩");
        flow.type("et_phone", "1380000");
        flow.tapId("tv_submit");
        flow.waitToast("手机号位数不足11位");
        // The absence of a marathonResults row for u1001 shows that none of the refused submits
        // was saved.
        assertNull(flow.lastRow("marathonResults", "userId", "u1001"));
    }

    @Test
    public void resultUploadRefusesADistanceWithItsUnit() throws Exception {
        flow = new AppDriver().logIn("u1001");
        flow.open(flow.intent(MarathonResultUploadActivity.class, "matchId", "m104"));
        flow.waitUntil("the entrant's sign-up data", () -> "王小明".equals(flow.text("et_name")));
        // 21km carries a unit and is refused with the same toast as an empty distance.
        flow.type("et_team_total", "21km");
        flow.tapId("tv_submit");
        flow.waitToast("请输入公里数");
        assertNull(flow.lastRow("marathonResults", "userId", "u1001"));
    }

    /** The picker's answer: one picture the user took, saved on the device. */
    private static Intent picked(String name) throws Exception {
        // A 40 by 30 JPEG at quality 80 is written to the cache directory so the upload has a real
        // file behind it.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 80, out);
        }
        ImageItem item = new ImageItem();
        item.path = file.getPath();
        ArrayList<ImageItem> items = new ArrayList<>();
        items.add(item);
        // The single ImageItem goes in an ArrayList under EXTRA_RESULT_ITEMS, the extra that
        // ImagePicker results are read from.
        return new Intent().putExtra(ImagePicker.EXTRA_RESULT_ITEMS, items);
    }

    private AppDriver restart(String userId) throws Exception {
        flow.stop();
        return new AppDriver().logIn(userId);
    }
}
