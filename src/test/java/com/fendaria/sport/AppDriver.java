package com.fendaria.sport;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.amap.api.location.AMapLocationClient;
import com.fendaria.sport.api.ApiRetrofit;
import com.fendaria.sport.backend.Backend;
import com.fendaria.sport.model.response.LoginResponseBean;
import com.fendaria.sport.ui.activity.MainActivity;
import com.fendaria.sport.utils.CommonUtils;
import com.fendaria.sport.utils.PreUtils;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.hicon.stepcount.TodayStepService;

import io.reactivex.Scheduler;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;
import io.reactivex.plugins.RxJavaPlugins;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import java.util.function.Supplier;

/**
 * Runs the app against the backend stand-in as a user does: it stands in for the device (its position,
 * what the user allowed, its clock), for a seeded user's login, and for the user's fingers and eyes.
 * Views are found shown, in the topmost window first (dialogs and popups over the screen). Screens are
 * either launched one by one (launch, follow), or followed: once a screen is opened with open(), the
 * screens it starts open on top and finished ones close, handing back their results.
 */
public class AppDriver {

    /** The stand-in this driver started (none when it drives one that runs already). */
    public final Backend backend;
    final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
    private final Deque<Intent> intents = new ArrayDeque<>();
    /** Whether started screens are opened as they start (since a screen was opened with open()). */
    private boolean following;
    /** The last screen started that is not the app's own (a library's or another app's). */
    private Intent outside;
    /** How far the device's clock moves a round while waiting for launched screens (zero: it stands). */
    private Duration waitStep = Duration.ofMillis(20);
    /** How long a tap takes on the device's clock. */
    private Duration tapPace = Duration.ZERO;

    /**
     * Starts the stand-in and points the app at it. Also forgets the last tap that the screens'
     * double-tap guard (CommonUtils.isFastClick) keeps in a static field: an earlier test's tap, at a
     * later clock time than this test's start, would make this test's first taps look too fast.
     */
    public AppDriver() throws IOException {
        backend = new Backend();
        System.setProperty(ApiRetrofit.BACKEND_PROPERTY, backend.start(0));
        forgetLastTap();
    }

    /** Drives the app against a stand-in that runs already at this address (the start command's, started before Robolectric). */
    AppDriver(String backendAddress) {
        backend = null;
        System.setProperty(ApiRetrofit.BACKEND_PROPERTY, backendAddress);
    }

    /** Starts the stand-in with the device at the position (degrees), location and storage allowed. */
    public AppDriver(double lat, double lng) throws IOException {
        this();
        at(lat, lng).allow();
    }

    /** Puts the device at the position (degrees) the location stand-in reports. */
    public AppDriver at(double lat, double lng) {
        System.setProperty(AMapLocationClient.PROPERTY_LAT, String.valueOf(lat));
        System.setProperty(AMapLocationClient.PROPERTY_LNG, String.valueOf(lng));
        return this;
    }

    /** The user allows location and storage, and the further permissions named. */
    public AppDriver allow(String... more) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(more);
        return this;
    }

    /** Sets how far the device's clock moves a round while waiting for launched screens (zero: it stands). */
    public AppDriver waitStep(Duration step) {
        waitStep = step;
        return this;
    }

    /** Sets how long a tap takes on the device's clock (double-tap guards and click debounces compare it). */
    public AppDriver tapPace(Duration pace) {
        tapPace = pace;
        return this;
    }

    /**
     * Runs the app's timers (RxJava's computation scheduler: run clocks, countdowns) on the device's
     * clock, the main looper's, so that letting time pass in a test moves them too.
     */
    public AppDriver onDeviceClock() {
        Scheduler looper = new LooperScheduler();
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> looper);
        return this;
    }

    /** A scheduler on the main looper whose "now" is the looper's clock (periodic tasks keep their pace). */
    public static final class LooperScheduler extends Scheduler {
        private final Handler handler = new Handler(Looper.getMainLooper());

        @Override
        public long now(TimeUnit unit) {
            return unit.convert(SystemClock.uptimeMillis(), TimeUnit.MILLISECONDS);
        }

        @Override
        public Worker createWorker() {
            return new Worker() {
                private final CompositeDisposable tasks = new CompositeDisposable();

                @Override
                public long now(TimeUnit unit) {
                    return LooperScheduler.this.now(unit);
                }

                @Override
                public Disposable schedule(Runnable run, long delay, TimeUnit unit) {
                    if (tasks.isDisposed()) return Disposables.disposed();
                    Runnable task = () -> run.run();
                    Disposable cancel = Disposables.fromAction(() -> handler.removeCallbacks(task));
                    tasks.add(cancel);
                    handler.postDelayed(task, unit.toMillis(delay));
                    return cancel;
                }

                @Override
                public void dispose() {
                    tasks.dispose();
                }

                @Override
                public boolean isDisposed() {
                    return tasks.isDisposed();
                }
            };
        }
    }

    /** Closes the screens, stops the stand-in and forgets the device's settings. */
    public void stop() {
        shadowOf(Looper.getMainLooper()).idle();
        RxJavaPlugins.reset();
        while (!stack.isEmpty()) {
            ActivityController<? extends Activity> screen = stack.pop();
            if (!screen.get().isDestroyed()) screen.pause().stop().destroy();
        }
        intents.clear();
        backend.stop();
        forgetLastTap();
        System.clearProperty(ApiRetrofit.BACKEND_PROPERTY);
        System.clearProperty(AMapLocationClient.PROPERTY_LAT);
        System.clearProperty(AMapLocationClient.PROPERTY_LNG);
        System.clearProperty(TodayStepService.STEPS_PROPERTY);
    }

    private static void forgetLastTap() {
        try {
            Field lastClick = CommonUtils.class.getDeclaredField("lastClickTime");
            lastClick.setAccessible(true);
            lastClick.setLong(null, 0L);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Logs in a seeded user as the login screen stores it: its token, id and phone. */
    public AppDriver logIn(String userId) {
        JsonObject user = row("users", "user_id", userId);
        return logIn(userId, user.get("token").getAsString(), user.get("phone_number").getAsString());
    }

    /** Logs in a user as the login screen stores it, with the token the stand-in issued. */
    public AppDriver logIn(String userId, String token, String phone) {
        PreUtils.putString("TOKEN", token);
        PreUtils.putString("USER_ID", userId);
        PreUtils.putString("USER_PHONE", phone);
        PreUtils.putBoolean("LOGIN_STATUS", true);
        return this;
    }

    /** Keeps what the login screen keeps of the logged-in user's login answer (the Mine tab reads it). */
    public AppDriver keepLoginAnswer(boolean certified) {
        PreUtils.putEntity("KEY_USER_INFO", new Gson().fromJson("{\"success\":true,\"responseObj\":{\"token\":\""
                + PreUtils.getString("TOKEN", "") + "\",\"user_id\":\"" + PreUtils.getString("USER_ID", "")
                + "\",\"sptUserSubInfo\":{\"user_is_certification\":\"" + (certified ? "1" : "0") + "\"}}}", LoginResponseBean.class));
        return this;
    }

    /** The rows of a stand-in table whose fields have these values (field, value, ...). */
    public List<JsonObject> rows(String table, String... fieldValues) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement row : backend.table(table)) {
            boolean match = true;
            for (int i = 0; i + 1 < fieldValues.length; i += 2) {
                JsonElement v = row.getAsJsonObject().get(fieldValues[i]);
                match &= v != null && !v.isJsonNull() && v.getAsString().equals(fieldValues[i + 1]);
            }
            if (match) out.add(row.getAsJsonObject());
        }
        return out;
    }

    /** The first row of a stand-in table whose fields have these values (field, value, ...), or null. */
    public JsonObject row(String table, String... fieldValues) {
        List<JsonObject> rows = rows(table, fieldValues);
        return rows.isEmpty() ? null : rows.get(0);
    }

    /** The last row of a stand-in table whose fields have these values (field, value, ...), or null. */
    public JsonObject lastRow(String table, String... fieldValues) {
        List<JsonObject> rows = rows(table, fieldValues);
        return rows.isEmpty() ? null : rows.get(rows.size() - 1);
    }

    /** Starts the app at its launcher screen. */
    public MainActivity launchMain() {
        return launch(MainActivity.class, new Intent());
    }

    /** Starts the screen with the intent its caller sends. */
    public <T extends Activity> T launch(Class<T> type, Intent intent) {
        intent.setClass(RuntimeEnvironment.getApplication(), type);
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        stack.push(controller);
        intents.push(intent);
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }

    /** Starts the screen the app asked for last, as the system would. */
    public Activity follow(Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull("no screen was started from " + from.getClass().getSimpleName(), next);
        return launch(screenClass(next), next);
    }

    /** Starts the screen the app asked for last, after checking that it is of this kind. */
    public <T extends Activity> T follow(Activity from, Class<T> expected) {
        Intent next = shadowOf(from).peekNextStartedActivity();
        assertNotNull("no screen was started from " + from.getClass().getSimpleName(), next);
        assertTrue("started " + next.getComponent().getClassName(), expected.getName().equals(next.getComponent().getClassName()));
        return expected.cast(follow(from));
    }

    public Intent intent(Class<? extends Activity> cls, String... extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), cls);
        for (int i = 0; i + 1 < extras.length; i += 2) intent.putExtra(extras[i], extras[i + 1]);
        return intent;
    }

    /** Opens the screen with the intent its caller sends, on top of the open ones, and follows the screens from then on. */
    public <A extends Activity> A open(Intent intent) {
        if (!stack.isEmpty()) stack.peek().pause().stop();
        following = true;
        A screen = launch(screenClass(intent), intent);
        settle(200);
        return screen;
    }

    @SuppressWarnings("unchecked")
    private static <A extends Activity> Class<A> screenClass(Intent intent) {
        try {
            return (Class<A>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    public Activity top() {
        return stack.peek().get();
    }

    /** Answers the last outside screen the top screen started for a result, as that screen would. */
    public void answer(int resultCode, Intent data) {
        assertNotNull("no outside screen was started", outside);
        shadowOf(top()).receiveResult(outside, resultCode, data);
        outside = null;
        settle(100);
    }

    /** Runs the main looper (its clock standing) for about ms real milliseconds while answers arrive. */
    public void settle(long ms) {
        for (long end = System.currentTimeMillis() + ms; ; sleep(10)) {
            shadowOf(Looper.getMainLooper()).idle();
            if (following) followScreens();
            if (System.currentTimeMillis() > end) return;
        }
    }

    /** Lets the device's clock run on (timers, animations, location fixes). */
    public void pass(Duration time) {
        shadowOf(Looper.getMainLooper()).idleFor(time);
        settle(20);
    }

    public void pass(long millis) {
        pass(Duration.ofMillis(millis));
    }

    /**
     * Lets the app run until the condition holds, at most 10 s, while the stand-in answers. Followed
     * screens wait with the device's clock standing; launched ones with it moving a wait step a round.
     */
    public void waitUntil(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            if (following) settle(20);
            else run(waitStep);
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) fail("timed out waiting for " + what + "; screen shows: " + screen());
            if (!following) sleep(20);
        }
    }

    /**
     * Waits until the view the supplier finds is on the screen, and answers it: the device's clock runs
     * meanwhile a frame at a time, as a user's wait lets it, so a page sliding in after a tab's tap comes.
     */
    public View waitOnScreen(String what, Supplier<View> view) {
        waitUntil(what + " on the screen", () -> {
            pass(Duration.ofMillis(16));
            drawFrame();
            View found = view.get();
            return found != null && onScreen(found);
        });
        return view.get();
    }

    /**
     * Draws the shown windows as the device's next frame does: what moves only as frames are drawn
     * (a pager's page sliding in after a tab's tap) comes to its place.
     */
    static void drawFrame() {
        for (View root : windows()) {
            if (root.getWidth() > 0 && root.getHeight() > 0) {
                root.draw(new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888)));
            }
        }
    }

    /** Runs the main looper while the device's clock moves on by this much (zero: what is due now). */
    private static void run(Duration time) {
        if (time.isZero()) shadowOf(Looper.getMainLooper()).idle();
        else shadowOf(Looper.getMainLooper()).idleFor(time);
    }

    static void sleep(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    public void waitText(String text) {
        waitUntil("\"" + text + "\"", () -> find(text) != null);
    }

    public void waitScreen(Class<? extends Activity> cls) {
        waitUntil(cls.getSimpleName(), () -> !stack.isEmpty() && cls.isInstance(top()));
    }

    public void waitToast(String text) {
        waitUntil("toast " + text, () -> text.equals(toast()));
    }

    /** Waits until a view with this id name is shown. */
    public void waitId(String idName) {
        waitUntil("view " + idName, () -> {
            try {
                byId(idName);
                return true;
            } catch (AssertionError notYet) {
                return false;
            }
        });
    }

    /** The latest toast's text ("" before any). */
    public static String toast() {
        return ShadowToast.getTextOfLatestToast() == null ? "" : ShadowToast.getTextOfLatestToast();
    }

    /** Taps the view and lets the tap's work run (for as long as a tap takes), up to the next frame. */
    public void tap(View view) {
        press(view);
        run(tapPace);
        drawFrame();
    }

    public void tap(Activity activity, int id) {
        tap(activity.findViewById(id));
    }

    /** Taps the shown view whose text contains this text (topmost window first). */
    public void tap(String text) {
        View view = find(text);
        assertNotNull("no \"" + text + "\" shown: " + screen(), view);
        click(view);
    }

    public void tapId(String idName) {
        click(byId(idName));
    }

    /** Taps the shown view showing exactly this text, in the topmost window that has one, as press does (a dialog's button, a sheet's row). */
    public void tapText(String text) {
        shadowOf(Looper.getMainLooper()).idle();
        View view = viewWithText(text);
        assertNotNull("nothing on screen reads " + text, view);
        press(view);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps item n of a list, scrolled into view once it is laid out. */
    public void tapItem(RecyclerView list, int n) {
        list.scrollToPosition(n);
        waitUntil("item " + n + " of the list", () -> list.findViewHolderForAdapterPosition(n) != null);
        tap(list.findViewHolderForAdapterPosition(n).itemView);
    }

    /** Presses the view as a finger does (see press), then the app runs on while answers arrive. */
    public void click(View view) {
        press(view);
        run(tapPace);
        settle(100);
        drawFrame();
    }

    /**
     * Clicks the view, or the nearest clickable view around it (a tab's or a row's label), or its row of a list,
     * as a finger does: its scrolling parents first bring it onto the screen, and one still off it can't be touched.
     */
    public static void press(View view) {
        if (!onScreen(view)) {
            throw new AssertionError("off the screen, a finger can't reach it: " + name(view) + " on " + view.getContext().getClass().getSimpleName());
        }
        View target = view;
        while (!target.isClickable() && target.getParent() instanceof View) {
            if (target.getParent() instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) target.getParent();
                int position = list.getPositionForView(target);
                list.performItemClick(target, position, list.getItemIdAtPosition(position));
                return;
            }
            target = (View) target.getParent();
        }
        (target.isClickable() ? target : view).performClick();
    }

    /** Brings the view onto the screen as far as its scrolling parents can, and tells whether it is on it then. */
    static boolean onScreen(View view) {
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        shadowOf(Looper.getMainLooper()).idle();
        return visible(view);
    }

    /** Whether the view is shown and some of it lies inside the screen. */
    static boolean visible(View view) {
        return view.isShown() && view.getGlobalVisibleRect(new Rect());
    }

    /** The view's id name, or its type and text when it has none. */
    static String name(View view) {
        if (view.getId() != View.NO_ID) {
            try {
                return view.getResources().getResourceEntryName(view.getId());
            } catch (android.content.res.Resources.NotFoundException generated) {
                // an id made at run time
            }
        }
        return view.getClass().getSimpleName() + (view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "");
    }

    public void type(String idName, String text) {
        ((TextView) byId(idName)).setText(text);
    }

    public static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /** Taps row n of the shown list with this id name. */
    public void tapRow(String listId, int n) {
        click(rowView(null, listId, n));
    }

    /** Waits until a row of the list with this id name shows the text (scrolling the list as a user does). */
    public void waitListed(String listId, String text) {
        waitListed(null, listId, text);
    }

    /** As waitListed, for the list inside the scope view (a pager's page). */
    public void waitListed(View scope, String listId, String text) {
        waitUntil("\"" + text + "\" in " + listId, () -> listed(scope, listId, text) != null);
    }

    /** Taps the row of the list (scrolled to it) that shows the text. */
    public void tapListed(String listId, String text) {
        waitListed(listId, text);
        click(listed(null, listId, text));
    }

    /** The view showing the text in a row of the list, scrolled to it, or null. */
    private View listed(View scope, String listId, String text) {
        RecyclerView list = (RecyclerView) (scope == null ? byId(listId) : find(scope, id(listId)));
        int count = list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
        for (int i = 0; i < count; i++) {
            list.scrollToPosition(i);
            shadowOf(Looper.getMainLooper()).idle();
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
            if (holder != null && find(holder.itemView, text) != null) return find(holder.itemView, text);
        }
        return null;
    }

    /** The view of row n of the list with this id name that has the child id name. */
    public View rowChild(String listId, int n, String childId) {
        return rowChild(null, listId, n, childId);
    }

    public View rowChild(View scope, String listId, int n, String childId) {
        return rowView(scope, listId, n).findViewById(id(childId));
    }

    private View rowView(View scope, String listId, int n) {
        RecyclerView list = (RecyclerView) (scope == null ? byId(listId) : find(scope, id(listId)));
        list.scrollToPosition(n);
        shadowOf(Looper.getMainLooper()).idle();
        return list.findViewHolderForAdapterPosition(n).itemView;
    }

    /** The page a ViewPager with this id name shows. */
    public View page(String pagerId) {
        ViewPager pager = (ViewPager) byId(pagerId);
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).getLeft() == pager.getCurrentItem() * pager.getWidth()) return pager.getChildAt(i);
        }
        throw new AssertionError("no page shown in " + pagerId);
    }

    /** Waits until the page the pager shows has the text. */
    public void waitOnPage(String pagerId, String text) {
        waitUntil("\"" + text + "\" on the shown page of " + pagerId, () -> find(page(pagerId), text) != null);
    }

    public String text(String idName) {
        return ((TextView) byId(idName)).getText().toString();
    }

    /** The text a screen's text view shows. */
    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static int id(String idName) {
        return RuntimeEnvironment.getApplication().getResources().getIdentifier(idName, "id", RuntimeEnvironment.getApplication().getPackageName());
    }

    /** The shown view with this id name, in the topmost window that has one. */
    public View byId(String idName) {
        int id = id(idName);
        List<View> roots = roots();
        for (int i = roots.size() - 1; i >= 0; i--) {
            View view = find(roots.get(i), id);
            if (view != null) return view;
        }
        throw new AssertionError("no view " + idName + " shown: " + screen());
    }

    /** The shown view whose text contains this text, in the topmost window that has one, or null. */
    public View find(String text) {
        List<View> roots = roots();
        for (int i = roots.size() - 1; i >= 0; i--) {
            View found = find(roots.get(i), text);
            if (found != null) return found;
        }
        return null;
    }

    /** The shown views of a type, in the topmost windows first. */
    public <V extends View> List<V> all(Class<V> type) {
        List<V> out = new ArrayList<>();
        List<View> roots = roots();
        for (int i = roots.size() - 1; i >= 0; i--) all(roots.get(i), type, out);
        return out;
    }

    static <V extends View> void all(View view, Class<V> type, List<V> out) {
        if (!view.isShown()) return;
        if (type.isInstance(view)) out.add(type.cast(view));
        if (view instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) all(((ViewGroup) view).getChildAt(i), type, out);
    }

    /** What the screen shows, for a failing wait's message. */
    private String screen() {
        List<String> out = new ArrayList<>();
        for (View root : roots()) texts(root, out);
        return (stack.isEmpty() ? "" : top().getClass().getSimpleName() + ": ") + String.join(" | ", out) + " (last toast: " + toast() + ")";
    }

    /**
     * The windows the user sees: while screens are followed, the top screen's window and the dialogs
     * and popups shown over it; else every shown window (topmost last).
     */
    private List<View> roots() {
        if (!following || stack.isEmpty()) return windows();
        List<View> roots = new ArrayList<>();
        roots.add(top().getWindow().getDecorView());
        for (View view : windows()) {
            boolean activityWindow = false;
            for (ActivityController<? extends Activity> c : stack) activityWindow |= c.get().getWindow().getDecorView() == view;
            if (!activityWindow) roots.add(view);
        }
        return roots;
    }

    /** Opens the app's screens that were started, closes the finished ones and hands back their results. */
    void followScreens() {
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (next != null && !opens(next)) {
            outside = next;
        } else if (next != null) {
            if ((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0) clearTop(next.getComponent().getClassName());
            open(next);
        }
        while (!stack.isEmpty() && top().isFinishing()) {
            ActivityController<? extends Activity> done = stack.pop();
            Intent doneIntent = intents.pop();
            done.pause().stop().destroy();
            if (stack.isEmpty()) return;
            stack.peek().restart();
            try {
                shadowOf(top()).receiveResult(doneIntent, shadowOf(done.get()).getResultCode(), shadowOf(done.get()).getResultIntent());
            } catch (NullPointerException notForResult) {
                // started without a request code
            }
            stack.peek().resume();
        }
    }

    /** Whether a started screen opens here: the app's own do; a library's or another app's is outside (see answer). */
    boolean opens(Intent next) {
        return next.getComponent() != null && next.getComponent().getClassName().startsWith("com.fendaria.sport.");
    }

    /** CLEAR_TOP: the open screen of that class and those above it close (it opens anew). */
    private void clearTop(String cls) {
        boolean present = false;
        for (ActivityController<? extends Activity> c : stack) present |= c.get().getClass().getName().equals(cls);
        while (present && !stack.isEmpty()) {
            ActivityController<? extends Activity> c = stack.pop();
            intents.pop();
            c.pause().stop().destroy();
            if (c.get().getClass().getName().equals(cls)) return;
        }
    }

    /** The windows shown now, the activities' first and popups or dialogs above them after them. */
    public static List<View> windows() {
        List<View> roots = new ArrayList<>();
        WindowManagerGlobal global = WindowManagerGlobal.getInstance();
        for (String name : global.getViewRootNames()) {
            View root = global.getRootView(name);
            if (root.isShown()) roots.add(root);
        }
        return roots;
    }

    /** The shown view with this id in the topmost window that has one, or null. */
    public static <T extends View> T find(int id) {
        List<View> roots = windows();
        for (int i = roots.size() - 1; i >= 0; i--) {
            T view = find(roots.get(i), id);
            if (view != null) return view;
        }
        return null;
    }

    /** The shown view with this id in the tree, or null. */
    @SuppressWarnings("unchecked")
    public static <T extends View> T find(View view, int id) {
        if (!view.isShown()) return null;
        if (view.getId() == id) return (T) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), id);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The shown text view in the tree whose text contains this text, or null. */
    public static View find(View view, String text) {
        if (!view.isShown()) return null;
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The shown text view showing exactly this text, in the topmost window that has one, or null. */
    public static View viewWithText(String text) {
        List<View> roots = windows();
        for (int i = roots.size() - 1; i >= 0; i--) {
            View found = viewWithText(roots.get(i), text);
            if (found != null) return found;
        }
        return null;
    }

    /** The shown text view in the tree showing exactly this text (a tab title, a label), or null. */
    public static View viewWithText(View view, String text) {
        if (!view.isShown()) return null;
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = viewWithText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Every text the user can see now, in all windows. */
    public static List<String> texts() {
        List<String> out = new ArrayList<>();
        for (View root : windows()) texts(root, out);
        return out;
    }

    /** Every text shown in the view's tree. */
    public static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        texts(root, out);
        return out;
    }

    private static void texts(View view, List<String> out) {
        if (!view.isShown()) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), out);
    }

    /** Whether some window shows a text containing this text. */
    public static boolean shows(String text) {
        for (String shown : texts()) if (shown.contains(text)) return true;
        return false;
    }

    /** Whether the view's tree shows a text containing this text. */
    public static boolean shows(View root, String text) {
        for (String shown : texts(root)) if (shown.contains(text)) return true;
        return false;
    }

    /** Whether the screen, or a popup or dialog over it, shows a text containing this text. */
    public static boolean shows(Activity activity, String text) {
        return shows(activity.getWindow().getDecorView(), text) || shows(text);
    }

    /** Whether the view's tree shows exactly this text. */
    public static boolean showsExactly(View root, String text) {
        return viewWithText(root, text) != null;
    }

    /** The row of a list that shows a text containing this text, or null (also while there is no list yet). */
    public static View rowShowing(View list, String text) {
        if (list == null) return null;
        for (int i = 0; i < ((ViewGroup) list).getChildCount(); i++) {
            if (shows(((ViewGroup) list).getChildAt(i), text)) return ((ViewGroup) list).getChildAt(i);
        }
        return null;
    }

    /** Scrolls the list until a row shows the text (as a user swipes down to it); null if none does. */
    public static View scrollTo(RecyclerView list, String text) {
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

    /** The shown list under root with a row showing exactly this text, or null. */
    public static RecyclerView recyclerShowing(View root, String text) {
        if (root instanceof RecyclerView && root.isShown() && showsExactly(root, text)) return (RecyclerView) root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                RecyclerView found = recyclerShowing(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The first list under root. */
    public static RecyclerView recyclerUnder(View root) {
        if (root instanceof RecyclerView) return (RecyclerView) root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                RecyclerView found = recyclerUnder(((ViewGroup) root).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Picks the row showing this text in the first list of the topmost window that has one (e.g. a choice sheet). */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static void pick(String text) {
        List<View> roots = windows();
        for (int i = roots.size() - 1; i >= 0; i--) {
            List<AdapterView> lists = new ArrayList<>();
            all(roots.get(i), AdapterView.class, lists);
            if (lists.isEmpty()) continue;
            AdapterView<?> list = lists.get(0);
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
}
