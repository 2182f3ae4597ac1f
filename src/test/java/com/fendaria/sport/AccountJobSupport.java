package com.fendaria.sport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.fendaria.sport.api.ApiRetrofit;
import com.fendaria.sport.api.ApiService;
import com.fendaria.sport.backend.Backend;
import com.fendaria.sport.login.ui.LoginActivity;
import com.fendaria.sport.model.entity.CityEntity;
import com.fendaria.sport.model.response.LoginResponseBean;
import com.fendaria.sport.utils.CommonUtils;
import com.fendaria.sport.utils.PreUtils;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;

/** What the account area's job tests share: the backend stand-in, waiting for its answers, a logged-in user. */
public final class AccountJobSupport {

    private AccountJobSupport() {
    }

    /** Starts a fresh backend stand-in and points the app at it. */
    public static Backend startBackend() throws Exception {
        Backend backend = new Backend();
        System.setProperty(ApiRetrofit.BACKEND_PROPERTY, backend.start(0));
        return backend;
    }

    /**
     * Forgets the last tap of the screens' double-tap guard (CommonUtils.isFastClick): it is kept
     * across tests, while the test clock starts again in each test.
     */
    public static void resetTapGuard() throws ReflectiveOperationException {
        Field lastClick = CommonUtils.class.getDeclaredField("lastClickTime");
        lastClick.setAccessible(true);
        lastClick.setLong(null, 0);
    }

    /** Runs the main looper until the condition holds (the backend answers arrive), at most 10 s. */
    public static void until(BooleanSupplier condition) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            assertTrue("timed out waiting", System.currentTimeMillis() < deadline);
            Thread.sleep(20);
        }
    }

    /** Lets pending answers arrive when nothing visible is expected to change. */
    public static void settle() throws InterruptedException {
        for (int i = 0; i < 25; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    /** Taps the view that shows the text: the nearest clickable view holding it, or its list item. */
    public static void tapText(View root, String text) {
        shadowOf(Looper.getMainLooper()).idle();
        View view = findText(root, text);
        assertTrue("no view shows " + text, view != null);
        while (!view.isClickable() && view.getParent() instanceof View) {
            if (view.getParent() instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) view.getParent();
                int position = list.getPositionForView(view);
                list.performItemClick(view, position, list.getItemIdAtPosition(position));
                return;
            }
            view = (View) view.getParent();
        }
        view.performClick();
    }

    private static View findText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Builds the activity the screen started last, as the system would, after checking its kind. */
    public static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The stand-in's row of the user. */
    public static JsonObject user(Backend backend, String userId) {
        for (JsonElement row : backend.table("users")) {
            if (row.getAsJsonObject().get("user_id").getAsString().equals(userId)) return row.getAsJsonObject();
        }
        return null;
    }

    /** The SMS code the stand-in last sent for the phone ("login" or "cancel"), as the user reads it. */
    public static String smsCode(Backend backend, String purpose, String phone) {
        for (JsonElement row : backend.table("smsCodes")) {
            if (row.getAsJsonObject().get("key").getAsString().equals(purpose + ":" + phone)) {
                return row.getAsJsonObject().get("code").getAsString();
            }
        }
        return null;
    }

    /**
     * Logs the phone's user in through the backend, in the city stored as the app's current one,
     * and stores the session as the login screen does.
     */
    public static LoginResponseBean loginAs(Backend backend, String phone) {
        ApiService api = ApiRetrofit.getInstance().getApiService();
        api.getLoginCode(phone).blockingFirst();
        LoginResponseBean bean = api.loginByCode(phone, smsCode(backend, "login", phone),
                PreUtils.getEntity("CITY_Key", CityEntity.class).getPlatformId()).blockingFirst();
        Robolectric.buildActivity(LoginActivity.class).setup().get().onLoginSuccess(bean);
        return bean;
    }
}
