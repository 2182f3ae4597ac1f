package com.fendaria.sport.ui.activity.mine;

import static com.fendaria.sport.AccountJobSupport.loginAs;
import static com.fendaria.sport.AccountJobSupport.startBackend;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.fendaria.sport.R;
import com.fendaria.sport.backend.Backend;
import com.fendaria.sport.model.event.LoginOutEvent;
import com.fendaria.sport.ui.activity.WebViewWithTitleActivity;
import com.fendaria.sport.utils.PreUtils;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Job 8: settings: read the agreements, see the version, log out. */
@RunWith(RobolectricTestRunner.class)
public class SettingsJobTest {

    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = startBackend();
        loginAs(backend, "13800000002");
    }

    @After
    public void tearDown() {
        shadowOf(Looper.getMainLooper()).idle();
        backend.stop();
    }

    @Test
    public void agreementsVersionAndLogOut() {
        MineSettingActivity settings = Robolectric.buildActivity(MineSettingActivity.class).setup().get();
        assertEquals("V2.10.0", ((TextView) settings.findViewById(R.id.mine_setting_about_versioncode)).getText().toString());

        settings.findViewById(R.id.mineUserAgreement).performClick();
        Intent agreement = shadowOf(settings).getNextStartedActivity();
        assertEquals(WebViewWithTitleActivity.class.getName(), agreement.getComponent().getClassName());
        assertEquals("file:///android_asset/userRegisterAgreement.html", agreement.getStringExtra("url"));
        shadowOf(Looper.getMainLooper()).idle();

        settings.findViewById(R.id.mine_setting_about).performClick();
        assertEquals(MineSettingVersionUpdateActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(View.VISIBLE, settings.findViewById(R.id.mine_logout).getVisibility());
        settings.findViewById(R.id.mine_logout).performClick();
        assertTrue(settings.isFinishing());
        assertEquals("已退出登录", ShadowToast.getTextOfLatestToast());
        assertFalse(PreUtils.getBoolean("LOGIN_STATUS", true));
        assertEquals("", PreUtils.getString("TOKEN", "x"));
        assertTrue(EventBus.getDefault().getStickyEvent(LoginOutEvent.class) != null);
    }
}
