package com.fendaria.sport.coupons;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fendaria.sport.backend.Backend;
import com.fendaria.sport.utils.PreUtils;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * What the coupon and venue-business job tests share: a fresh backend stand-in per test, a seeded
 * user logged in, and the user's hands and eyes (launch, tap, wait for what the screen shows, read
 * the backend's state). The screen is a tall phone's, so a list shows all its seeded rows.
 */
@Config(qualifiers = "w360dp-h1280dp")
public abstract class CouponJobs {

    protected Backend backend;

    @Before
    public void startBackend() throws Exception {
        backend = new Backend();
        System.setProperty("sport.backend", backend.start(0));
        PreUtils.putString("LONGITUDE_ID", "117.0235");
        PreUtils.putString("LATIYUDE_ID", "36.6653");
        // The fast-click guard keeps its last click in a static, which outlives a test while the
        // clock starts again; each test starts as a fresh app would.
        java.lang.reflect.Field last = com.fendaria.sport.utils.CommonUtils.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        last.setLong(null, 0L);
    }

    @After
    public void stopBackend() {
        shadowOf(Looper.getMainLooper()).idle();
        backend.stop();
        System.clearProperty("sport.backend");
    }

    /** Stores the session of a seeded user (u1001 venue manager, u1002 certified user, u1004 statistics). */
    protected static void logIn(String userId) {
        PreUtils.putString("TOKEN", "token-" + userId);
        PreUtils.putString("USER_ID", userId);
        PreUtils.putBoolean("LOGIN_STATUS", true);
    }

    protected static <T extends Activity> T launch(Class<T> type, Intent intent) {
        intent.setClass(RuntimeEnvironment.getApplication(), type);
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** Launches the screen another screen asked for. */
    protected static Activity follow(Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null) throw new AssertionError("no screen was started from " + from.getClass().getSimpleName());
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
            return launch(type, next);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Idles the main looper until the condition holds (the backend answers on its own thread). */
    protected static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            if (condition.getAsBoolean()) return;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("timed out waiting for " + what + "; toast: " + toast());
    }

    protected static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Past ButterKnife's click debounce, so the next tap counts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    protected static void tap(Activity activity, int id) {
        tap(activity.findViewById(id));
    }

    protected static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /** The visible row of a list showing the text, or null (also while the list is not there yet). */
    protected static View rowShowing(View list, String text) {
        if (list == null) return null;
        RecyclerView rv = (RecyclerView) list;
        for (int i = 0; i < rv.getChildCount(); i++) {
            View row = rv.getChildAt(i);
            if (texts(row).stream().anyMatch(t -> t.contains(text))) return row;
        }
        return null;
    }

    /** Every text shown in the view's tree (visible views only). */
    protected static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    protected static boolean shows(Activity activity, String text) {
        return shows(activity.getWindow().getDecorView(), text);
    }

    protected static boolean shows(View root, String text) {
        for (String t : texts(root)) if (t.contains(text)) return true;
        return false;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), out);
        }
    }

    /** The view tree with bounds and texts, for a failing test's message. */
    protected static String tree(View view) {
        StringBuilder out = new StringBuilder();
        tree(view, "", out);
        return out.toString();
    }

    private static void tree(View view, String indent, StringBuilder out) {
        out.append(indent).append(view.getClass().getSimpleName()).append(' ').append(view.getVisibility() == View.VISIBLE ? "" : "hidden ")
                .append(view.getLeft()).append(',').append(view.getTop()).append('-').append(view.getRight()).append(',').append(view.getBottom());
        if (view instanceof TextView) out.append(" \"").append(((TextView) view).getText()).append('"');
        out.append('\n');
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) tree(((ViewGroup) view).getChildAt(i), indent + "  ", out);
        }
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast() == null ? "" : ShadowToast.getTextOfLatestToast().toString();
    }

    protected static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    protected JsonObject row(String table, String field, String value) {
        for (JsonElement row : backend.table(table)) {
            JsonObject object = row.getAsJsonObject();
            if (object.has(field) && value.equals(object.get(field).getAsString())) return object;
        }
        return null;
    }

    /** The claims of a coupon by a user. */
    protected List<JsonObject> claims(String couponId, String userId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement row : backend.table("couponClaims")) {
            JsonObject claim = row.getAsJsonObject();
            if (couponId.equals(claim.get("couponId").getAsString()) && userId.equals(claim.get("user_id").getAsString())) out.add(claim);
        }
        return out;
    }
}
