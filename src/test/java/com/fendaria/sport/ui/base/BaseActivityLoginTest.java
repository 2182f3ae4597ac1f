/*
 * Checks BaseActivity's toLoginActivity gate against the login state kept in PreUtils. It returns
 * true and starts LoginActivity when nobody is logged in. It returns false and starts nothing when
 * a token, a user id and LOGIN_STATUS true are stored. A stored token alone is not enough:
 * LOGIN_STATUS false still closes the gate.
 */
package com.fendaria.sport.ui.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import com.fendaria.sport.login.ui.LoginActivity;
import com.fendaria.sport.utils.PreUtils;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Login on demand: a gated action opens the login screen only while nobody is logged in. */
@RunWith(RobolectricTestRunner.class)
public class BaseActivityLoginTest {

    /**
     * Smallest BaseActivity that can be built; its theme is set before super.onCreate so it is in
     * place when the base class builds the window.
     */
    public static class GatedActivity extends BaseActivity<BasePresenter> {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar);
            super.onCreate(savedInstanceState);
        }

        @Override
        protected BasePresenter createPresenter() {
            // The gate needs no presenter, so none is created.
            return null;
        }

        @Override
        protected int provideContentViewId() {
            // A platform list-item layout serves as content, so no app layout has to be inflated.
            return android.R.layout.simple_list_item_1;
        }
    }

    @Test
    public void loggedOutGateOpensLoginScreen() {
        GatedActivity activity = Robolectric.buildActivity(GatedActivity.class).setup().get();

        assertTrue(activity.toLoginActivity());
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void gateWithStoredLoginLetsActionThrough() {
        // The login values are stored before the activity is built and set up.
        PreUtils.putString("TOKEN", "t-1");
        PreUtils.putString("USER_ID", "u-1");
        PreUtils.putBoolean("LOGIN_STATUS", true);
        GatedActivity activity = Robolectric.buildActivity(GatedActivity.class).setup().get();

        assertFalse(activity.toLoginActivity());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void loggedOutFlagClosesGateEvenWithToken() {
        PreUtils.putString("TOKEN", "t-1");
        PreUtils.putString("USER_ID", "u-1");
        PreUtils.putBoolean("LOGIN_STATUS", false);
        GatedActivity activity = Robolectric.buildActivity(GatedActivity.class).setup().get();

        assertTrue(activity.toLoginActivity());
    }
}
