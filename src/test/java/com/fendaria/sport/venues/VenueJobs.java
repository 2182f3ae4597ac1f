package com.fendaria.sport.venues;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fendaria.sport.backend.Backend;
import com.fendaria.sport.utils.PreUtils;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * What the venue job tests share: a fresh backend stand-in per test class, the seeded user logged
 * in, and the user's hands and eyes (tap, wait for what the screen shows, read the backend's state).
 */
public abstract class VenueJobs {

    protected static Backend backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = new Backend();
        System.setProperty("sport.backend", backend.start(0));
        System.setProperty("sport.location.lat", "36.6653");
        System.setProperty("sport.location.lng", "117.0235");
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    @Before
    public void logIn() {
        PreUtils.putString("TOKEN", "token-u1001");
        PreUtils.putString("USER_ID", "u1001");
        PreUtils.putBoolean("LOGIN_STATUS", true);
        PreUtils.putString("USER_PHONE", "13800000001");
        // What the login screen stores of the answer (the Mine tab reads it).
        PreUtils.putEntity("KEY_USER_INFO", new com.google.gson.Gson().fromJson("{\"success\":true,\"responseObj\":{\"token\":\"token-u1001\","
                + "\"user_id\":\"u1001\",\"sptUserSubInfo\":{\"user_is_certification\":\"1\"}}}", com.fendaria.sport.model.response.LoginResponseBean.class));
        PreUtils.putString("LONGITUDE_ID", "117.0235");
        PreUtils.putString("LATIYUDE_ID", "36.6653");
    }

    @After
    public void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static <T extends Activity> T launch(Class<T> type, Intent intent) {
        intent.setClass(RuntimeEnvironment.getApplication(), type);
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }

    /**
     * The way a user reaches a job from the start: the launcher screen, a tab of its bottom bar,
     * then an entry of that tab. Returns the screen the entry starts.
     */
    protected static Intent fromMain(int tab, int entry) {
        PreUtils.putBoolean("IS_FIRST_RUN", false);
        shadowOf((android.app.Application) RuntimeEnvironment.getApplication()).grantPermissions(
                android.Manifest.permission.ACCESS_COARSE_LOCATION, android.Manifest.permission.ACCESS_FINE_LOCATION,
                android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        com.fendaria.sport.ui.activity.MainActivity main = launch(com.fendaria.sport.ui.activity.MainActivity.class, new Intent());
        tap(main, tab);
        // Other tabs may hold views of the same id; the entry is the one on the shown tab.
        waitFor("the tab's entry", () -> shown(main.getWindow().getDecorView(), entry) != null);
        tap(shown(main.getWindow().getDecorView(), entry));
        Intent next = shadowOf(main).getNextStartedActivity();
        if (next == null) throw new AssertionError("the entry started nothing; toast: " + toast());
        return next;
    }

    /** The shown view of this id in the tree, or null. */
    protected static View shown(View root, int id) {
        if (!root.isShown()) return null;
        if (root.getId() == id) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = shown(((ViewGroup) root).getChildAt(i), id);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Idles the main looper until the condition holds (the backend answers on its own thread). */
    protected static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            if (condition.getAsBoolean()) return;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("timed out waiting for " + what + "; toast: " + ShadowToast.getTextOfLatestToast());
    }

    /** Lets the screen's clock run (delayed set-ups, debounces). */
    protected static void pause(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(millis));
    }

    protected static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void tap(Activity activity, int id) {
        tap(activity.findViewById(id));
    }

    /** Every text shown in the view's tree (visible views only). */
    protected static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    /** Whether the screen, or a popup or dialog over it, shows the text. */
    protected static boolean shows(Activity activity, String text) {
        for (String t : texts(activity.getWindow().getDecorView())) if (t.contains(text)) return true;
        for (View root : windows()) for (String t : texts(root)) if (t.contains(text)) return true;
        return false;
    }

    /** The windows shown now (the activities', popups', dialogs'). */
    protected static List<View> windows() {
        List<View> roots = new ArrayList<>();
        android.view.WindowManagerGlobal global = android.view.WindowManagerGlobal.getInstance();
        for (String name : global.getViewRootNames()) {
            View root = global.getRootView(name);
            if (root.isShown()) roots.add(root);
        }
        return roots;
    }

    /** The shown view of this id in the topmost window that has one (popups and dialogs first). */
    protected static View popupView(int id) {
        List<View> roots = windows();
        for (int i = roots.size() - 1; i >= 0; i--) {
            View view = shown(roots.get(i), id);
            if (view != null) return view;
        }
        return null;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), out);
        }
    }

    /** The row of a list that shows the text, or null. */
    protected static View rowShowing(androidx.recyclerview.widget.RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            for (String t : texts(list.getChildAt(i))) if (t.contains(text)) return list.getChildAt(i);
        }
        return null;
    }

    /** Scrolls the list until a row shows the text (as a user swipes down to it); null if none does. */
    protected static View scrollTo(androidx.recyclerview.widget.RecyclerView list, String text) {
        int count = list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
        for (int i = 0; i < count && rowShowing(list, text) == null; i++) {
            list.scrollToPosition(i);
            shadowOf(Looper.getMainLooper()).idle();
            list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
            list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
        }
        return rowShowing(list, text);
    }

    /** Sends a request to the backend as the app does (form fields, the user's token header). */
    protected static String post(String path, String... fields) throws java.io.IOException {
        okhttp3.FormBody.Builder form = new okhttp3.FormBody.Builder();
        for (int i = 0; i + 1 < fields.length; i += 2) form.add(fields[i], fields[i + 1]);
        okhttp3.Request request = new okhttp3.Request.Builder().url(System.getProperty("sport.backend") + path)
                .header("token", PreUtils.getString("TOKEN", "")).post(form.build()).build();
        try (okhttp3.Response response = new okhttp3.OkHttpClient().newCall(request).execute()) {
            return response.body().string();
        }
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast() == null ? "" : ShadowToast.getTextOfLatestToast().toString();
    }

    protected static JsonObject row(String table, String field, String value) {
        for (JsonElement row : backend.table(table)) {
            JsonObject object = row.getAsJsonObject();
            if (object.has(field) && value.equals(object.get(field).getAsString())) return object;
        }
        return null;
    }

    protected static List<JsonObject> rows(String table, String field, String value) {
        List<JsonObject> out = new ArrayList<>();
        JsonArray rows = backend.table(table);
        for (JsonElement row : rows) {
            JsonObject object = row.getAsJsonObject();
            if (object.has(field) && value.equals(object.get(field).getAsString())) out.add(object);
        }
        return out;
    }
}
