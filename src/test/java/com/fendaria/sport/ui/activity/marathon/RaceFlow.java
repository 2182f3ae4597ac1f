package com.fendaria.sport.ui.activity.marathon;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fendaria.sport.backend.Backend;
import com.fendaria.sport.utils.PreUtils;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import io.reactivex.Scheduler;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;
import io.reactivex.plugins.RxJavaPlugins;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/**
 * Drives the race jobs as a user does: the backend stand-in runs; a screen opens with the intent its
 * caller sends; screens it starts open on top, finished ones close; views of the topmost windows
 * (dialogs and popups too) are found by text or id name.
 */
public class RaceFlow {

    public final Backend backend = new Backend();
    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
    /** The last screen started that is not the app's own (a library's or another app's). */
    private Intent outside;

    public RaceFlow() throws Exception {
        System.setProperty("sport.backend", backend.start(0));
    }

    /**
     * Runs the app's timers (RxJava's computation scheduler: run clocks, countdowns) on the device's
     * clock, the main looper's, so that letting time pass in a test moves them too.
     */
    public RaceFlow onDeviceClock() {
        Scheduler looper = new LooperScheduler();
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> looper);
        return this;
    }

    /** A scheduler on the main looper whose "now" is the looper's clock (periodic tasks keep their pace). */
    private static final class LooperScheduler extends Scheduler {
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

    public void stop() {
        RxJavaPlugins.reset();
        while (!stack.isEmpty()) stack.pop().pause().stop().destroy();
        backend.stop();
        System.clearProperty("sport.location.lat");
        System.clearProperty("sport.location.lng");
        System.clearProperty("sport.steps");
    }

    /** Signs in the seeded runner u1001 (王小明, signed up for the 1 km group of m101). */
    public RaceFlow login() {
        return login("u1001");
    }

    /** Signs in a seeded user: the preferences the app reads. */
    public RaceFlow login(String userId) {
        JsonObject user = row("users", "user_id", userId);
        PreUtils.putString("TOKEN", user.get("token").getAsString());
        PreUtils.putString("USER_ID", userId);
        PreUtils.putString("USER_PHONE", user.get("phone_number").getAsString());
        PreUtils.putBoolean("LOGIN_STATUS", true);
        return this;
    }

    /** The last row of a stand-in table whose fields have these values (field, value, ...), or null. */
    public JsonObject row(String table, String... fieldValues) {
        JsonObject found = null;
        for (JsonElement row : backend.table(table)) {
            boolean match = true;
            for (int i = 0; i + 1 < fieldValues.length; i += 2) {
                JsonElement v = row.getAsJsonObject().get(fieldValues[i]);
                match &= v != null && !v.isJsonNull() && v.getAsString().equals(fieldValues[i + 1]);
            }
            if (match) found = row.getAsJsonObject();
        }
        return found;
    }

    public Intent intent(Class<? extends Activity> cls, String... extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), cls);
        for (int i = 0; i + 1 < extras.length; i += 2) intent.putExtra(extras[i], extras[i + 1]);
        return intent;
    }

    @SuppressWarnings("unchecked")
    public <A extends Activity> A open(Intent intent) throws Exception {
        Class<A> cls = (Class<A>) Class.forName(intent.getComponent().getClassName());
        if (!stack.isEmpty()) stack.peek().pause().stop();
        ActivityController<A> controller = Robolectric.buildActivity(cls, intent).setup();
        stack.push(controller);
        settle(150);
        return controller.get();
    }

    public Activity top() {
        return stack.peek().get();
    }

    /** Runs the main looper (its clock standing) for about ms real milliseconds while answers arrive. */
    public void settle(long ms) throws Exception {
        for (long end = System.currentTimeMillis() + ms; ; Thread.sleep(10)) {
            shadowOf(Looper.getMainLooper()).idle();
            follow();
            if (System.currentTimeMillis() > end) return;
        }
    }

    /** Answers the last outside screen the top screen started for a result, as that screen would. */
    public void answer(int resultCode, Intent data) throws Exception {
        assertNotNull("no outside screen was started", outside);
        shadowOf(top()).receiveResult(outside, resultCode, data);
        outside = null;
        settle(100);
    }

    /** The shown views of a type, in the topmost windows first. */
    public <V extends View> List<V> all(Class<V> type) {
        List<V> out = new ArrayList<>();
        List<View> roots = roots();
        for (int i = roots.size() - 1; i >= 0; i--) all(roots.get(i), type, out);
        return out;
    }

    private static <V extends View> void all(View view, Class<V> type, List<V> out) {
        if (!view.isShown()) return;
        if (type.isInstance(view)) out.add(type.cast(view));
        if (view instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) all(((ViewGroup) view).getChildAt(i), type, out);
    }

    /** Lets the device's clock run on (timers, animations, location fixes). */
    public void pass(Duration time) throws Exception {
        shadowOf(Looper.getMainLooper()).idleFor(time);
        settle(20);
    }

    /** Waits (at most 10 s) until the condition holds. */
    public void until(String what, BooleanSupplier condition) throws Exception {
        for (long end = System.currentTimeMillis() + 10000; !condition.getAsBoolean(); ) {
            if (System.currentTimeMillis() > end) fail("waited for " + what + " on " + top().getClass().getSimpleName() + ": " + texts());
            settle(20);
        }
    }

    public void waitText(String text) throws Exception {
        until("\"" + text + "\"", () -> find(text) != null);
    }

    public void waitScreen(Class<? extends Activity> cls) throws Exception {
        until(cls.getSimpleName(), () -> !stack.isEmpty() && cls.isInstance(top()));
    }

    public void waitToast(String text) throws Exception {
        until("toast " + text, () -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Taps the shown view whose text contains this text (topmost window first). */
    public void tap(String text) throws Exception {
        View view = find(text);
        assertNotNull("no \"" + text + "\" shown: " + texts(), view);
        click(view);
    }

    public void tapId(String idName) throws Exception {
        click(byId(idName));
    }

    /** Clicks the view, or the nearest clickable view around it (a row's label), or its row of a list. */
    public void click(View view) throws Exception {
        for (View row = view; row.getParent() instanceof View; row = (View) row.getParent()) {
            if (row.getParent() instanceof AdapterView && !row.isClickable()) {
                AdapterView<?> list = (AdapterView<?>) row.getParent();
                int position = list.getPositionForView(row);
                list.performItemClick(row, position, list.getItemIdAtPosition(position));
                settle(100);
                return;
            }
        }
        View target = view;
        while (!target.isClickable() && target.getParent() instanceof View) target = (View) target.getParent();
        (target.isClickable() ? target : view).performClick();
        settle(100);
    }

    public void type(String idName, String text) {
        ((TextView) byId(idName)).setText(text);
    }

    /** Taps row n of the shown list with this id name. */
    public void tapRow(String listId, int n) throws Exception {
        RecyclerView list = (RecyclerView) byId(listId);
        list.scrollToPosition(n);
        shadowOf(Looper.getMainLooper()).idle();
        click(list.findViewHolderForAdapterPosition(n).itemView);
    }

    public String text(String idName) {
        return ((TextView) byId(idName)).getText().toString();
    }

    public View byId(String idName) {
        int id = top().getResources().getIdentifier(idName, "id", top().getPackageName());
        List<View> roots = roots();
        for (int i = roots.size() - 1; i >= 0; i--) {
            View view = find(roots.get(i), id);
            if (view != null) return view;
        }
        throw new AssertionError("no view " + idName + " shown on " + top().getClass().getSimpleName() + ": " + texts());
    }

    private static View find(View view, int id) {
        if (!view.isShown()) return null;
        if (view.getId() == id) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), id);
                if (found != null) return found;
            }
        }
        return null;
    }

    public View find(String text) {
        List<View> roots = roots();
        for (int i = roots.size() - 1; i >= 0; i--) {
            View found = find(roots.get(i), text);
            if (found != null) return found;
        }
        return null;
    }

    private static View find(View view, String text) {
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

    public String texts() {
        List<String> out = new ArrayList<>();
        for (View root : roots()) texts(root, out);
        return String.join(" | ", out) + " (last toast: " + ShadowToast.getTextOfLatestToast() + ")";
    }

    private static void texts(View view, List<String> out) {
        if (!view.isShown()) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), out);
    }

    /** The top screen's window and the dialogs and popups shown over it (topmost last). */
    private List<View> roots() {
        List<View> roots = new ArrayList<>();
        roots.add(top().getWindow().getDecorView());
        WindowManagerGlobal global = WindowManagerGlobal.getInstance();
        for (String name : global.getViewRootNames()) {
            View view = global.getRootView(name);
            boolean activityWindow = false;
            for (ActivityController<? extends Activity> c : stack) activityWindow |= c.get().getWindow().getDecorView() == view;
            if (!activityWindow && view.isShown()) roots.add(view);
        }
        return roots;
    }

    /** Opens the app's screens that were started and closes the finished ones. */
    private void follow() throws Exception {
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (next != null && (next.getComponent() == null || !next.getComponent().getClassName().startsWith("com.fendaria.sport."))) {
            outside = next;
        } else if (next != null) {
            if ((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0) clearTop(next.getComponent().getClassName());
            open(next);
        }
        while (!stack.isEmpty() && top().isFinishing()) {
            stack.pop().pause().stop().destroy();
            if (stack.isEmpty()) return;
            stack.peek().restart().resume();
        }
    }

    /** CLEAR_TOP: the open screen of that class and those above it close (it opens anew). */
    private void clearTop(String cls) {
        boolean present = false;
        for (ActivityController<? extends Activity> c : stack) present |= c.get().getClass().getName().equals(cls);
        while (present && !stack.isEmpty()) {
            ActivityController<? extends Activity> c = stack.pop();
            c.pause().stop().destroy();
            if (c.get().getClass().getName().equals(cls)) return;
        }
    }
}
