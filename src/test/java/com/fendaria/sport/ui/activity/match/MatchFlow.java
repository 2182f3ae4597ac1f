package com.fendaria.sport.ui.activity.match;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fendaria.sport.backend.Backend;
import com.fendaria.sport.utils.PreUtils;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * Drives the match jobs the way a user does: the backend stand-in runs, screens are opened with the
 * intents their callers send, started screens are followed and finished ones closed, and the views
 * of the topmost window (dialogs and popups included) are found by their texts or id names.
 */
public class MatchFlow {

    public final Backend backend = new Backend();
    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
    private final Deque<Intent> intents = new ArrayDeque<>();

    public MatchFlow() throws Exception {
        System.setProperty("sport.backend", backend.start(0));
        clearDoubleTapGuard();
    }

    /** The double-tap guard keeps its last tap across tests (the app's clock restarts with each): cleared both ways. */
    private static void clearDoubleTapGuard() {
        try {
            java.lang.reflect.Field lastClick = com.fendaria.sport.utils.CommonUtils.class.getDeclaredField("lastClickTime");
            lastClick.setAccessible(true);
            lastClick.setLong(null, 0);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public void stop() {
        while (!stack.isEmpty()) {
            stack.pop().pause().stop().destroy();
        }
        backend.stop();
        clearDoubleTapGuard();
        // The device's position is this test's; the next test sets its own.
        System.clearProperty(com.amap.api.location.AMapLocationClient.PROPERTY_LAT);
        System.clearProperty(com.amap.api.location.AMapLocationClient.PROPERTY_LNG);
    }

    /** Signs in a seeded user: the preferences the app reads and the session the stand-in keeps. */
    public MatchFlow login(String userId, String userType) {
        JsonObject user = row("users", "user_id", userId);
        PreUtils.putString("TOKEN", user.get("token").getAsString());
        PreUtils.putString("USER_ID", userId);
        PreUtils.putString("USER_PHONE", user.get("phone_number").getAsString());
        PreUtils.putString("USER_TYPE", userType);
        PreUtils.putBoolean("LOGIN_STATUS", true);
        // What the login screen keeps of the login answer.
        PreUtils.putEntity("KEY_USER_INFO", new com.google.gson.Gson().fromJson("{\"success\":true,\"responseObj\":{\"token\":\""
                + user.get("token").getAsString() + "\",\"user_id\":\"" + userId + "\",\"sptUserSubInfo\":{\"user_is_certification\":\"1\"}}}",
                com.fendaria.sport.model.response.LoginResponseBean.class));
        backend.sessionToken = user.get("token").getAsString();
        return this;
    }

    /**
     * Starts the app as the launcher does: MainActivity, past the first-run agreement, with the
     * device in Jinan and the permissions the app asks for (location, storage, camera) granted.
     */
    public Activity launchMain() throws Exception {
        PreUtils.putBoolean("IS_FIRST_RUN", false);
        System.setProperty(com.amap.api.location.AMapLocationClient.PROPERTY_LAT, "36.65");
        System.setProperty(com.amap.api.location.AMapLocationClient.PROPERTY_LNG, "117.12");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                android.Manifest.permission.ACCESS_COARSE_LOCATION, android.Manifest.permission.ACCESS_FINE_LOCATION,
                android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                android.Manifest.permission.CAMERA);
        return open(new Intent(RuntimeEnvironment.getApplication(), com.fendaria.sport.ui.activity.MainActivity.class));
    }

    /** From the start, opens the Mine tab and taps its row with this id name. */
    public void mineRow(String rowId) throws Exception {
        launchMain();
        tapId("ll_tab_five");
        until("the Mine tab's user and counts", () -> find("点击登录") == null
                && !"--".equals(((TextView) byId("mine_current_integral")).getText().toString()));
        tapId(rowId);
    }

    /** A row of a stand-in table by one field. */
    public JsonObject row(String table, String field, String value) {
        for (JsonElement row : backend.table(table)) {
            JsonElement v = row.getAsJsonObject().get(field);
            if (v != null && v.getAsString().equals(value)) return row.getAsJsonObject();
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    public <A extends Activity> A open(Intent intent) throws Exception {
        Class<A> cls = (Class<A>) Class.forName(intent.getComponent().getClassName());
        if (!stack.isEmpty()) stack.peek().pause().stop();
        ActivityController<A> controller = Robolectric.buildActivity(cls, intent).setup();
        stack.push(controller);
        intents.push(intent);
        settle(200);
        return controller.get();
    }

    public Intent intent(Class<? extends Activity> cls) {
        return new Intent(RuntimeEnvironment.getApplication(), cls);
    }

    public Activity top() {
        return stack.peek().get();
    }

    /** Runs the main looper while answers come back, for about ms real milliseconds. */
    public void settle(long ms) throws Exception {
        for (long end = System.currentTimeMillis() + ms; ; Thread.sleep(15)) {
            shadowOf(Looper.getMainLooper()).idle();
            follow();
            if (System.currentTimeMillis() > end) return;
        }
    }

    /** Waits (at most 8 s) until the condition holds. */
    public void until(String what, BooleanSupplier condition) throws Exception {
        for (long end = System.currentTimeMillis() + 8000; !condition.getAsBoolean(); ) {
            if (System.currentTimeMillis() > end) {
                if (System.getenv("MLOG") != null) System.out.println(dump(top().getWindow().getDecorView(), ""));
                fail("waited for " + what + " on " + top().getClass().getSimpleName() + ": " + texts());
            }
            settle(30);
        }
    }

    public void waitText(String text) throws Exception {
        until("\"" + text + "\"", () -> find(text) != null);
    }

    /** Waits until a view with this id name is shown. */
    public void waitId(String idName) throws Exception {
        until("view " + idName, () -> {
            try {
                byId(idName);
                return true;
            } catch (AssertionError notYet) {
                return false;
            }
        });
    }

    /** From the start, taps the home page's match sign-up tile (the match list). */
    public void homeMatches() throws Exception {
        launchMain();
        waitId("match_sign_up");
        tapId("match_sign_up");
    }

    public void waitScreen(Class<? extends Activity> cls) throws Exception {
        until(cls.getSimpleName(), () -> !stack.isEmpty() && cls.isInstance(top()));
    }

    public String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    public void waitToast(String text) throws Exception {
        until("toast " + text, () -> text.equals(toast()));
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

    /** Clicks the view, or the nearest clickable view around it (a tab's or a row's label). */
    public void click(View view) throws Exception {
        View target = view;
        while (!target.isClickable() && target.getParent() instanceof View) target = (View) target.getParent();
        (target.isClickable() ? target : view).performClick();
        // A user's pace: a second passes on the app's clock (double-tap guards compare it).
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        settle(100);
    }

    public void type(String idName, String text) {
        ((TextView) byId(idName)).setText(text);
    }

    /** Waits until a row of the list with this id name shows the text (scrolling the list as a user does). */
    public void waitListed(String listId, String text) throws Exception {
        waitListed(null, listId, text);
    }

    /** As waitListed, for the list inside the scope view (a pager's page). */
    public void waitListed(View scope, String listId, String text) throws Exception {
        until("\"" + text + "\" in " + listId, () -> {
            RecyclerView list = (RecyclerView) (scope == null ? byId(listId) : find(scope, id(listId)));
            int count = list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
            for (int i = 0; i < count; i++) {
                list.scrollToPosition(i);
                shadowOf(Looper.getMainLooper()).idle();
                RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
                if (holder != null && find(holder.itemView, text) != null) return true;
            }
            return false;
        });
    }

    /** Taps the row of the list (scrolled to it) that shows the text. */
    public void tapListed(String listId, String text) throws Exception {
        waitListed(listId, text);
        RecyclerView list = (RecyclerView) byId(listId);
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            shadowOf(Looper.getMainLooper()).idle();
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
            if (holder != null && find(holder.itemView, text) != null) {
                click(find(holder.itemView, text));
                return;
            }
        }
    }

    /** Taps row n of the shown list with this id name. */
    public void tapRow(String listId, int n) throws Exception {
        RecyclerView list = (RecyclerView) byId(listId);
        list.scrollToPosition(n);
        shadowOf(Looper.getMainLooper()).idle();
        click(list.findViewHolderForAdapterPosition(n).itemView);
    }

    /** The view of row n of the list with this id name that has the child id name. */
    public View rowChild(String listId, int n, String childId) {
        return rowChild(null, listId, n, childId);
    }

    public View rowChild(View scope, String listId, int n, String childId) {
        RecyclerView list = (RecyclerView) (scope == null ? byId(listId) : find(scope, id(listId)));
        list.scrollToPosition(n);
        shadowOf(Looper.getMainLooper()).idle();
        return list.findViewHolderForAdapterPosition(n).itemView.findViewById(id(childId));
    }

    public View byId(String idName) {
        int id = id(idName);
        List<View> roots = roots();
        for (int i = roots.size() - 1; i >= 0; i--) {
            View view = find(roots.get(i), id);
            if (view != null) return view;
        }
        throw new AssertionError("no view " + idName + " shown on " + top().getClass().getSimpleName());
    }

    private int id(String idName) {
        return top().getResources().getIdentifier(idName, "id", top().getPackageName());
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

    /** The page a ViewPager with this id name shows. */
    public View page(String pagerId) {
        androidx.viewpager.widget.ViewPager pager = (androidx.viewpager.widget.ViewPager) byId(pagerId);
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).getLeft() == pager.getCurrentItem() * pager.getWidth()) return pager.getChildAt(i);
        }
        throw new AssertionError("no page shown in " + pagerId);
    }

    /** Waits until the page the pager shows has the text. */
    public void waitOnPage(String pagerId, String text) throws Exception {
        until("\"" + text + "\" on the shown page of " + pagerId, () -> find(page(pagerId), text) != null);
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

    private String dump(View view, String indent) {
        StringBuilder out = new StringBuilder(indent + view.getClass().getSimpleName());
        if (view.getId() > 0) {
            try {
                out.append(" #").append(view.getResources().getResourceEntryName(view.getId()));
            } catch (RuntimeException e) {
                out.append(" #").append(view.getId());
            }
        }
        out.append(" ").append(view.getWidth()).append("x").append(view.getHeight()).append(view.getVisibility() == View.VISIBLE ? "" : " hidden");
        if (view instanceof TextView) out.append(" '").append(((TextView) view).getText()).append("'");
        out.append('\n');
        if (view instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.append(dump(((ViewGroup) view).getChildAt(i), indent + "  "));
        return out.toString();
    }

    public String texts() {
        List<String> out = new ArrayList<>();
        for (View root : roots()) texts(root, out);
        return String.join(" | ", out);
    }

    private static void texts(View view, List<String> out) {
        if (!view.isShown()) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), out);
    }

    /** The top screen's window and the dialogs and popups over it (topmost last). */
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

    /** Opens started screens of the app and closes finished ones, handing back their results. */
    private void follow() throws Exception {
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (next != null && next.getComponent() != null
                && next.getComponent().getPackageName().equals(RuntimeEnvironment.getApplication().getPackageName())) {
            if ((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0) clearTop(next);
            open(next);
        }
        while (stack.size() > 0 && top().isFinishing()) {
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

    /** CLEAR_TOP: screens above an open screen of the same class close (and that one too; it is opened anew). */
    private void clearTop(Intent next) {
        String cls = next.getComponent().getClassName();
        boolean present = false;
        for (ActivityController<? extends Activity> c : stack) present |= c.get().getClass().getName().equals(cls);
        if (!present) return;
        while (!stack.isEmpty()) {
            ActivityController<? extends Activity> c = stack.pop();
            intents.pop();
            boolean same = c.get().getClass().getName().equals(cls);
            c.pause().stop().destroy();
            if (same) return;
        }
    }
}
