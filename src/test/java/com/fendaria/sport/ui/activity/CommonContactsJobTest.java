/*
 * Logs in and edits, then adds, common contacts through the Mine tab, using the MatchFlow helper.
 * The test first changes the second row's name and phone and checks both the list and the backend
 * row. It then adds a contact by phone number alone and waits for it to be listed.
 */
package com.fendaria.sport.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.fendaria.sport.ui.activity.match.MatchFlow;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 33: keep common contacts: edit one, add one. */
@RunWith(RobolectricTestRunner.class)
public class CommonContactsJobTest {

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

    @Test
    public void editAndAddContacts() throws Exception {
        flow.mineRow("mine_common_contacts");
        flow.waitScreen(CommonContactsActivity.class);
        flow.waitListed("rv_common_contacts", "张敏");

        // Row index 1 is the second row; its edit icon opens the editor.
        flow.click(flow.rowChild("rv_common_contacts", 1, "iv_edit"));
        flow.waitScreen(EditCommonContactActivity.class);
        flow.type("et_name", "张敏敏");
        flow.type("et_phone", "13900000012");
        flow.tapId("tv_save");
        flow.waitToast("修改成功");
        flow.waitScreen(CommonContactsActivity.class);
        flow.waitListed("rv_common_contacts", "张敏敏");
        // The change must reach the backend: the usualContacts row whose user_id is "2001" now
        // holds the new phone.
        assertEquals("13900000012", flow.row("usualContacts", "user_id", "2001").get("phone_number").getAsString());

        flow.tapId("iv_add");
        flow.type("addDialog_inputView", "13800000012");
        // Lets pending work run after typing, before the commit button is pressed.
        flow.settle(300);
        flow.tapId("stv_commit");
        flow.waitToast("添加成功");
        // Only a phone number was typed, yet the list must show the name that goes with
        // 13800000012.
        flow.waitListed("rv_common_contacts", "裁判小赵");
    }
}
