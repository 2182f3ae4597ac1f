package com.fendaria.sport;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.location.AMapLocationClient;
import com.fendaria.sport.api.ApiRetrofit;
import com.fendaria.sport.backend.Backend;
import com.fendaria.sport.model.response.LoginResponseBean;
import com.fendaria.sport.ui.activity.MainActivity;
import com.fendaria.sport.utils.PreUtils;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * Runs the activity, sign-up and poll screens against the backend stand-in: the device (position in
 * Jinan, location allowed), a logged-in user, and the user's fingers.
 */
public final class EventJobSupport {

    public final Backend backend = new Backend();
    private final Deque<ActivityController<? extends Activity>> screens = new ArrayDeque<>();

    public EventJobSupport() throws IOException {
        System.setProperty(ApiRetrofit.BACKEND_PROPERTY, backend.start(0));
        System.setProperty(AMapLocationClient.PROPERTY_LAT, "36.65");
        System.setProperty(AMapLocationClient.PROPERTY_LNG, "117.12");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        PreUtils.putBoolean("IS_FIRST_RUN", false);
    }

    /** Logs in a seeded user (as the login screen stores it), with the token the stand-in issued. */
    public void logIn(String userId, String token, String phone) {
        PreUtils.putString("TOKEN", token);
        PreUtils.putString("USER_ID", userId);
        PreUtils.putString("USER_PHONE", phone);
        PreUtils.putBoolean("LOGIN_STATUS", true);
        PreUtils.putEntity("KEY_USER_INFO", new Gson().fromJson("{\"success\":true,\"responseObj\":{\"token\":\"" + token
                + "\",\"user_id\":\"" + userId + "\",\"sptUserSubInfo\":{\"user_is_certification\":\"0\"}}}", LoginResponseBean.class));
    }

    /** Starts the app at its launcher screen. */
    public MainActivity launchMain() {
        return launch(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
    }

    /** From the start: the Mine tab, then its row (once the profile shows it); returns the row's screen. */
    public <T extends Activity> T fromMine(MainActivity main, int row, Class<T> screen) {
        tap(main.findViewById(R.id.ll_tab_five));
        waitUntil("the Mine row", () -> main.findViewById(row).isShown());
        tap(main.findViewById(row));
        return follow(main, screen);
    }

    /** Starts the screen with the intent its caller sends. */
    public <T extends Activity> T launch(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        screens.push(controller);
        return controller.get();
    }

    /** Starts the screen the app asked for last (the next started intent naming it), as the system would. */
    public <T extends Activity> T follow(Activity from, Class<T> expected) {
        List<Intent> others = new ArrayList<>();
        Intent next;
        while ((next = shadowOf(from).getNextStartedActivity()) != null) {
            if (next.getComponent() != null && expected.getName().equals(next.getComponent().getClassName())) {
                return launch(expected, next);
            }
            others.add(next);
        }
        fail("expected " + expected.getSimpleName() + " to start, got " + others);
        return null;
    }

    /** Lets the app run (main looper, network answers) until the condition holds, at most 10 s. */
    public void waitUntil(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) fail("timed out waiting for " + what + "; screen shows: " + texts());
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    public void waitForText(String text) {
        waitUntil("\"" + text + "\"", () -> shows(text));
    }

    public void waitForToast(String text) {
        waitUntil("toast \"" + text + "\"", () -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    public static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Scrolls item n of a list into view and taps it. */
    public void tapItem(RecyclerView list, int n) {
        list.scrollToPosition(n);
        waitUntil("item " + n + " of the list", () -> list.findViewHolderForAdapterPosition(n) != null);
        tap(list.findViewHolderForAdapterPosition(n).itemView);
    }

    /** The row of a stand-in table whose field has the value, or null. */
    public JsonObject row(String table, String field, String value) {
        for (JsonElement row : backend.table(table)) {
            JsonElement v = row.getAsJsonObject().get(field);
            if (v != null && !v.isJsonNull() && value.equals(v.getAsString())) return row.getAsJsonObject();
        }
        return null;
    }

    public void close() {
        shadowOf(Looper.getMainLooper()).idle();
        while (!screens.isEmpty()) {
            ActivityController<? extends Activity> screen = screens.pop();
            if (!screen.get().isDestroyed()) screen.pause().stop().destroy();
        }
        backend.stop();
        System.clearProperty(ApiRetrofit.BACKEND_PROPERTY);
        System.clearProperty(AMapLocationClient.PROPERTY_LAT);
        System.clearProperty(AMapLocationClient.PROPERTY_LNG);
    }

    /** The windows shown now: the activities' and popups or dialogs above them. */
    public static List<View> windows() {
        List<View> roots = new ArrayList<>();
        WindowManagerGlobal global = WindowManagerGlobal.getInstance();
        for (String name : global.getViewRootNames()) {
            View root = global.getRootView(name);
            if (root.isShown()) roots.add(root);
        }
        return roots;
    }

    /** Every text the user can see now, in all windows. */
    public static List<String> texts() {
        List<String> out = new ArrayList<>();
        for (View root : windows()) texts(root, out);
        return out;
    }

    public static boolean shows(String text) {
        for (String shown : texts()) if (shown.contains(text)) return true;
        return false;
    }

    /** The shown view with the id, in the topmost window that has one. */
    @SuppressWarnings("unchecked")
    public static <T extends View> T find(int id) {
        List<View> roots = windows();
        for (int i = roots.size() - 1; i >= 0; i--) {
            View view = roots.get(i).findViewById(id);
            if (view != null && view.isShown()) return (T) view;
        }
        return null;
    }

    /** The shown view with the text, in the topmost window that has one. */
    public static View viewWithText(String text) {
        List<View> roots = windows();
        for (int i = roots.size() - 1; i >= 0; i--) {
            View found = withText(roots.get(i), text);
            if (found != null) return found;
        }
        return null;
    }

    private static View withText(View view, String text) {
        if (!view.isShown()) return null;
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static void texts(View view, List<String> out) {
        if (!view.isShown()) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), out);
        }
    }
}
