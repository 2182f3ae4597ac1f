package com.fendaria.sport.ui.activity.media;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.WindowManagerGlobal;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fendaria.sport.R;
import com.amap.api.location.AMapLocationClient;
import com.fendaria.sport.backend.Backend;
import com.fendaria.sport.model.entity.CityEntity;
import com.fendaria.sport.model.response.LoginResponseBean;
import com.fendaria.sport.ui.activity.MainActivity;
import com.fendaria.sport.utils.CommonUtils;
import com.fendaria.sport.utils.PreUtils;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.hk.talroro.HkVideoPlayer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/** What the media and community job tests share: the backend stand-in, a logged-in user, waiting for answers. */
public final class MediaJobs {

    public static final String USER_ID = "1001";
    /** The token the backend's seed gives user 1001 (跑步的小海). */
    public static final String TOKEN = "seed-token-1001";

    private MediaJobs() {
    }

    /**
     * Starts the backend stand-in and points the app at it. Also forgets the last tap that
     * CommonUtils.isFastClick keeps in a static field: an earlier test's tap, at a later clock time
     * than this test's start, would make this test's first taps look too fast.
     */
    public static Backend startBackend() throws Exception {
        java.lang.reflect.Field lastClick = CommonUtils.class.getDeclaredField("lastClickTime");
        lastClick.setAccessible(true);
        lastClick.setLong(null, 0L);
        Backend backend = new Backend();
        System.setProperty("sport.backend", backend.start(0));
        return backend;
    }

    public static void stopBackend(Backend backend) {
        shadowOf(Looper.getMainLooper()).idle();
        backend.stop();
        System.clearProperty("sport.backend");
        System.clearProperty(AMapLocationClient.PROPERTY_LAT);
        System.clearProperty(AMapLocationClient.PROPERTY_LNG);
    }

    /** The seeded user 1001 as the login screen stores it. */
    public static void logIn() {
        PreUtils.putString("TOKEN", TOKEN);
        PreUtils.putString("USER_ID", USER_ID);
        PreUtils.putString("USER_PHONE", "13800000001");
        PreUtils.putBoolean("LOGIN_STATUS", true);
        PreUtils.putString("USER_TYPE", "1");
        PreUtils.putEntity("KEY_USER_INFO", new Gson().fromJson("{\"success\":true,\"responseObj\":{\"token\":\"" + TOKEN
                + "\",\"user_id\":\"" + USER_ID + "\",\"sptUserSubInfo\":{\"user_is_certification\":\"0\"}}}", LoginResponseBean.class));
    }

    /**
     * Opens the app (MainActivity, home tab) in Jinan with the agreement accepted, the device at
     * Jinan and storage allowed, and waits until the home page shows the view with this id.
     */
    public static MainActivity openApp(int waitForId) {
        PreUtils.putBoolean("IS_FIRST_RUN", false);
        CityEntity jinan = new CityEntity("370100", "济南市");
        jinan.setPlatformId("100001");
        jinan.setBelongArea("370000");
        jinan.setPlatformType("2");
        PreUtils.putEntity("CITY_Key", jinan);
        System.setProperty(AMapLocationClient.PROPERTY_LAT, "36.65");
        System.setProperty(AMapLocationClient.PROPERTY_LNG, "117.12");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor("the home page", () -> {
            View view = main.findViewById(waitForId);
            return view != null && view.isShown();
        });
        return main;
    }

    /** Opens the app and goes to the Mine tab, waiting until it shows the view with this id. */
    public static MainActivity openMine(int waitForId) {
        MainActivity main = openApp(R.id.ll_tab_five);
        tap(main.findViewById(R.id.ll_tab_five));
        waitFor("the Mine page", () -> {
            View view = main.findViewById(waitForId);
            return view != null && view.isShown();
        });
        return main;
    }

    /**
     * Runs the main looper a frame at a time (so screens lay out and timers run), with short real
     * pauses for the backend's answers, until the condition holds (10 s at most).
     */
    public static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        if (!condition.getAsBoolean()) {
            StringBuilder screen = new StringBuilder();
            WindowManagerGlobal global = WindowManagerGlobal.getInstance();
            for (String name : global.getViewRootNames()) screen.append("\n  ").append(texts(global.getRootView(name)));
            throw new AssertionError("waited in vain for " + what + "; on screen:" + screen);
        }
    }

    /** Lets the app's timers (debounces, loops) run for the given time. */
    public static void pass(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Taps a view and lets the tap's work run. */
    public static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps row n of a list. */
    public static void tapRow(RecyclerView list, int n) {
        list.scrollToPosition(n);
        shadowOf(Looper.getMainLooper()).idle();
        tap(list.findViewHolderForAdapterPosition(n).itemView);
    }

    /** Opens the screen the activity started last (the intent it sent), up to resumed. */
    public static <T extends Activity> ActivityController<T> follow(Activity from, Class<T> expected) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertTrue("no screen started from " + from.getClass().getSimpleName(), next != null);
        assertTrue("started " + next.getComponent().getClassName(), expected.getName().equals(next.getComponent().getClassName()));
        return Robolectric.buildActivity(expected, next).setup();
    }

    /** The shown view with this id in the topmost window that has one (screens, dialogs and popups). */
    @SuppressWarnings("unchecked")
    public static <T extends View> T onTop(int id) {
        WindowManagerGlobal global = WindowManagerGlobal.getInstance();
        java.util.List<String> names = new java.util.ArrayList<>(java.util.Arrays.asList(global.getViewRootNames()));
        for (int i = names.size() - 1; i >= 0; i--) {
            View root = global.getRootView(names.get(i));
            View found = root == null || !root.isShown() ? null : root.findViewById(id);
            if (found != null) return (T) found;
        }
        throw new AssertionError("no window shows " + RuntimeEnvironment.getApplication().getResources().getResourceEntryName(id));
    }

    /** Taps the player's start button, says yes when it asks about mobile data, and waits until it plays. */
    public static void play(HkVideoPlayer player) {
        tap(player.findViewById(R.id.start));
        Dialog asked = ShadowDialog.getLatestDialog();
        if (asked instanceof AlertDialog && asked.isShowing()) {
            tap(((AlertDialog) asked).getButton(DialogInterface.BUTTON_POSITIVE));
        }
        waitFor("the video playing", player::isInPlayingState);
    }

    /** Taps the shown text view with exactly this text in the topmost window that has one (dialog buttons without ids). */
    public static void tapText(String text) {
        WindowManagerGlobal global = WindowManagerGlobal.getInstance();
        String[] names = global.getViewRootNames();
        for (int i = names.length - 1; i >= 0; i--) {
            View found = withText(global.getRootView(names[i]), text);
            if (found != null) {
                tap(found);
                return;
            }
        }
        throw new AssertionError("nothing on screen reads " + text);
    }

    private static View withText(View root, String text) {
        if (root == null || !root.isShown()) return null;
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return root;
        if (root instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = withText(group.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Picks the row showing this text in a list of the topmost window that has one (e.g. a choice sheet). */
    public static void pick(String text) {
        WindowManagerGlobal global = WindowManagerGlobal.getInstance();
        String[] names = global.getViewRootNames();
        for (int i = names.length - 1; i >= 0; i--) {
            android.widget.AdapterView<?> list = adapterView(global.getRootView(names[i]));
            if (list == null) continue;
            for (int n = 0; n < list.getCount(); n++) {
                if (text.equals(String.valueOf(list.getItemAtPosition(n)))) {
                    list.performItemClick(list.getChildAt(n), n, list.getItemIdAtPosition(n));
                    shadowOf(Looper.getMainLooper()).idle();
                    return;
                }
            }
        }
        throw new AssertionError("no list offers " + text);
    }

    private static android.widget.AdapterView<?> adapterView(View root) {
        if (root == null || !root.isShown()) return null;
        if (root instanceof android.widget.AdapterView) return (android.widget.AdapterView<?>) root;
        if (root instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                android.widget.AdapterView<?> found = adapterView(group.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The shown list under root with a row showing this text. */
    public static RecyclerView recyclerShowing(View root, String text) {
        if (root instanceof RecyclerView && root.isShown() && shows(root, text)) return (RecyclerView) root;
        if (root instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                RecyclerView found = recyclerShowing(group.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The first list under root. */
    public static RecyclerView recyclerUnder(View root) {
        if (root instanceof RecyclerView) return (RecyclerView) root;
        if (root instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                RecyclerView found = recyclerUnder(group.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The row of a list that shows this text. */
    public static View rowShowing(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (shows(list.getChildAt(i), text)) return list.getChildAt(i);
        }
        throw new AssertionError("no row shows " + text);
    }

    /** The text a screen's text view shows. */
    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** True when some text view under root shows exactly text. */
    public static boolean shows(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root.isShown();
        }
        if (root instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (shows(group.getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    /** A field of a live in the backend's state. */
    public static String live(Backend backend, String activityId, String field) {
        return rows(backend, "lives", "activityId", activityId).get(0).getAsJsonObject().get(field).getAsString();
    }

    /** The texts of the shown text views under root, for failure messages. */
    public static String texts(View root) {
        StringBuilder out = new StringBuilder();
        if (root instanceof TextView && root.isShown() && ((TextView) root).getText().length() > 0) {
            out.append(((TextView) root).getText()).append(" | ");
        }
        if (root instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) out.append(texts(group.getChildAt(i)));
        }
        return out.toString();
    }

    /** On the posting screen: the add cell, "相册", and the picker hands back these photos. */
    public static void addPhotos(Activity upload, java.util.ArrayList<com.lzy.imagepicker.bean.ImageItem> photos) {
        tapRow(upload.findViewById(R.id.recyclerView), 0);
        pick("相册");
        Intent picker = shadowOf(upload).getNextStartedActivity();
        shadowOf(upload).receiveResult(picker, 1004, new Intent().putExtra("extra_result_items", photos));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A photo in the album: a small JPEG file. */
    public static com.lzy.imagepicker.bean.ImageItem photo(String name, int color) throws Exception {
        java.io.File file = new java.io.File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(64, 48, android.graphics.Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(file)) {
            bitmap.compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, out);
        }
        com.lzy.imagepicker.bean.ImageItem item = new com.lzy.imagepicker.bean.ImageItem();
        item.name = name;
        item.path = file.getPath();
        item.size = file.length();
        item.mimeType = "image/jpeg";
        return item;
    }

    /** The rows of a backend table whose field has the value. */
    public static JsonArray rows(Backend backend, String table, String field, String value) {
        JsonArray out = new JsonArray();
        for (JsonElement row : backend.table(table)) {
            JsonElement v = row.getAsJsonObject().get(field);
            if (v != null && !v.isJsonNull() && value.equals(v.getAsString())) out.add(row);
        }
        return out;
    }
}
