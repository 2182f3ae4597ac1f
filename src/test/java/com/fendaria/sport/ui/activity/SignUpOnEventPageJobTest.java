package com.fendaria.sport.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.fendaria.sport.EventJobSupport;
import com.fendaria.sport.R;
import com.fendaria.sport.model.event.PayEvent;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Job 47: sign up for an event on its web page and pay. MainActivity's activity button opens the
 * sign-up list (HuodongActivity "mActivityList"); an event opens its page, served by the stand-in.
 * Robolectric's WebView neither loads pages nor runs their script, so this test plays the page:
 * it fetches it, posts its form and calls the app's JS bridge as the page's script does. Payment
 * goes to WeChat, which is not installed: the order stays unpaid.
 */
@RunWith(RobolectricTestRunner.class)
public class SignUpOnEventPageJobTest {

    private final OkHttpClient browser = new OkHttpClient();
    private EventJobSupport app;

    @Before
    public void setUp() throws Exception {
        app = new EventJobSupport();
        app.logIn("u1002", "token-u1002", "13800000002");
    }

    @After
    public void tearDown() {
        shadowOf(Looper.getMainLooper()).idle();
        app.stop();
    }

    @Test
    public void signUpForAPaidEventAndPay() throws IOException {
        MainActivity main = app.launchMain();
        app.tap(main.findViewById(R.id.imageButtonActivity));
        HuodongActivity list = app.follow(main, HuodongActivity.class);
        app.waitText("青岛海滨骑行嘉年华");
        // A pay result still pending when the page opens goes to its web view.
        EventBus.getDefault().postSticky(new PayEvent(true));
        app.tapItem((RecyclerView) list.findViewById(R.id.rv_saishi), 1);
        HuodongWebViewActivity page = app.follow(list, HuodongWebViewActivity.class);

        // The page the app opened comes from the stand-in.
        WebView web = (WebView) ((RelativeLayout) page.findViewById(R.id.webview_container)).getChildAt(0);
        assertEquals("javascript:getAndroidPayCallback(true)", shadowOf(web).getLastEvaluatedJavascript());
        String url = shadowOf(web).getLastLoadedUrl();
        assertEquals(HttpUrl.parse(System.getProperty("sport.backend")).host(), HttpUrl.parse(url).host());
        String html = fetch(url);
        assertTrue(html.contains("青岛海滨骑行嘉年华") && html.contains("¥30.00"));
        shadowOf(web).getWebViewClient().onPageStarted(web, url, null);

        // The page's script: the user is logged in, its token goes with the form.
        assertTrue(page.isLogin());
        String token = page.postToken();
        assertEquals("token-u1002", token);
        JsonObject refused = post(token, "s302", "李强", "138");
        assertEquals("请填写正确的手机号", refused.get("message").getAsString());
        JsonObject order = post(token, "s302", "李强", "13800000002").getAsJsonObject("responseObj");
        String orderNo = order.get("order_no").getAsString();
        assertEquals("30.00", order.get("pay_amount").getAsString());

        page.getJsValueAndPay("");
        app.waitToast("生成订单失败！");
        page.getJsValueAndPay(orderNo + "," + order.get("pay_amount").getAsString());
        app.waitToast("微信支付，请先下载微信APP");

        JsonObject stored = app.row("orders", "order_no", orderNo);
        assertNotNull(stored);
        assertEquals("1", stored.get("order_state").getAsString());
        assertEquals("A1", app.row("synJoins", "order_no", orderNo).get("join_state").getAsString());
    }

    private String fetch(String url) throws IOException {
        try (Response response = browser.newCall(new Request.Builder().url(url).build()).execute()) {
            assertTrue(response.header("Content-Type").startsWith("text/html"));
            return response.body().string();
        }
    }

    private JsonObject post(String token, String event, String name, String phone) throws IOException {
        FormBody form = new FormBody.Builder().add("token", token).add("syn_activity_id", event)
                .add("user_name", name).add("phone_number", phone).build();
        String url = System.getProperty("sport.backend") + "/sports/SptAppSynActivityCfg/joinSynActivity";
        try (Response response = browser.newCall(new Request.Builder().url(url).post(form).build()).execute()) {
            return JsonParser.parseString(response.body().string()).getAsJsonObject();
        }
    }
}
