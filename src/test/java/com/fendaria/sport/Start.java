package com.fendaria.sport;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.WindowManagerGlobal;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.fendaria.sport.backend.Backend;

import cn.bingoogolapple.qrcode.zxing.ZXingView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

/**
 * The start command: runs the backend stand-in, launches the manifest's launcher activity under
 * Robolectric and performs the steps of its arguments, e.g.
 * {@code tap:ll_tab_three type:et_phone=13800000000 item:recycler_view=2 marker:mv_venues=0 back wait:500 shot:home.png}
 * (marker: tap marker N of a map), printing the screen after each step.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class Start {

    public static void main(String[] args) throws Exception {
        StringBuilder steps = new StringBuilder();
        for (String arg : args) if (!arg.equals("${steps}")) steps.append(arg).append(' ');
        System.setProperty("start.steps", steps.toString().trim());
        Backend backend = new Backend();
        System.setProperty("sport.backend", backend.start(0));
        System.out.println("backend stand-in at " + System.getProperty("sport.backend"));
        // The app may end the process itself (System.exit), e.g. when the user agreement is declined.
        Runtime.getRuntime().addShutdownHook(new Thread(() -> {
            if (!finished) System.out.println("== " + System.getProperty("start.step", "launch") + " -> the app ended the process (System.exit)");
        }));
        Result result = new JUnitCore().run(Start.class);
        finished = true;
        result.getFailures().forEach(f -> System.out.println(f.getTrace()));
        backend.stop();
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    private static volatile boolean finished;
    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
    private final Deque<Intent> intents = new ArrayDeque<>();

    @Test
    public void run() throws Exception {
        String pkg = RuntimeEnvironment.getApplication().getPackageName();
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(pkg);
        if (launch == null) {
            System.out.println("The manifest names no launcher activity (MAIN/LAUNCHER); nothing to start.");
            return;
        }
        try {
            Class.forName(launch.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            System.out.println("The launcher " + launch.getComponent().getClassName() + " is not built yet; nothing to start.");
            return;
        }
        // The device's user has allowed the permissions the app asks for.
        String[] permissions = RuntimeEnvironment.getApplication().getPackageManager().getPackageInfo(pkg, PackageManager.GET_PERMISSIONS).requestedPermissions;
        if (permissions != null) shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permissions);
        open(launch);
        show("launched");
        String steps = System.getProperty("start.steps", "");
        for (String step : steps.isEmpty() ? new String[0] : steps.split("\\s+")) {
            System.setProperty("start.step", step);
            perform(step);
            if (stack.isEmpty()) {
                System.out.println("== " + step + " -> the app closed");
                return;
            }
            show(step);
        }
    }

    private Activity top() {
        return stack.peek().get();
    }

    @SuppressWarnings("unchecked")
    private void open(Intent intent) throws Exception {
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        if (!stack.isEmpty()) stack.peek().pause().stop();
        stack.push(Robolectric.buildActivity(cls, intent).setup());
        intents.push(intent);
        settle(300);
    }

    /**
     * Runs the main looper while background work (network answers) comes back, for about ms real
     * milliseconds; the app's clock moves on with real time, so its timers (delayed dismissals,
     * periodic location fixes) fire as on a device.
     */
    private void settle(long ms) throws Exception {
        for (long end = System.currentTimeMillis() + ms; ; Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            follow();
            if (System.currentTimeMillis() > end) return;
        }
    }

    /** Builds activities that were started and closes finished ones, handing back their result. */
    private void follow() throws Exception {
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (next != null && next.getComponent() != null && next.getComponent().getPackageName().equals(RuntimeEnvironment.getApplication().getPackageName())) open(next);
        else if (next != null) System.out.println("   started outside the app: " + next);
        while (stack.size() > 0 && top().isFinishing()) {
            ActivityController<? extends Activity> done = stack.pop();
            Intent doneIntent = intents.pop();
            done.pause().stop().destroy();
            if (stack.isEmpty()) return;
            stack.peek().restart();
            try {
                shadowOf(top()).receiveResult(doneIntent, shadowOf(done.get()).getResultCode(), shadowOf(done.get()).getResultIntent());
            } catch (NullPointerException notForResult) {
                // started without a request code: no result to hand back
            }
            stack.peek().resume();
        }
    }

    private void perform(String step) throws Exception {
        String kind = step.contains(":") ? step.substring(0, step.indexOf(':')) : step;
        String arg = step.substring(kind.length()).replaceFirst("^:", "");
        String id = arg.contains("=") ? arg.substring(0, arg.indexOf('=')) : arg;
        String value = arg.substring(id.length()).replaceFirst("^=", "");
        Dialog dialog = ShadowDialog.getLatestDialog();
        switch (kind) {
            case "tap":
                find(id).performClick();
                break;
            case "type":
                ((TextView) find(id)).setText(value);
                break;
            case "item":
                View list = find(id);
                int n = Integer.parseInt(value);
                if (list instanceof RecyclerView) {
                    ((RecyclerView) list).scrollToPosition(n);
                    shadowOf(Looper.getMainLooper()).idle();
                    ((RecyclerView) list).findViewHolderForAdapterPosition(n).itemView.performClick();
                } else {
                    AdapterView<?> adapterView = (AdapterView<?>) list;
                    adapterView.performItemClick(adapterView.getChildAt(n - adapterView.getFirstVisiblePosition()), n, adapterView.getItemIdAtPosition(n));
                }
                break;
            case "marker":
                AMap map = ((MapView) find(id)).getMap();
                map.performMarkerClick(map.getMapScreenMarkers().get(Integer.parseInt(value)));
                break;
            case "scan":
                // The host holds a code with this text in front of the camera (the scanner view).
                ((ZXingView) find(id)).showCode(value);
                break;
            case "back":
                if (dialog != null && dialog.isShowing()) dialog.onBackPressed();
                else top().onBackPressed();
                break;
            case "wait":
                settle(Long.parseLong(arg));
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Long.parseLong(arg)));
                break;
            case "shot":
                View screen = top().getWindow().getDecorView();
                Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(bitmap);
                for (View root : roots()) {
                    WindowManager.LayoutParams lp = (WindowManager.LayoutParams) root.getLayoutParams();
                    Rect at = new Rect();
                    Gravity.apply(lp.gravity, root.getWidth(), root.getHeight(), new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight()), lp.x, lp.y, at);
                    if ((lp.flags & WindowManager.LayoutParams.FLAG_DIM_BEHIND) != 0) canvas.drawColor(Color.argb((int) (lp.dimAmount * 255), 0, 0, 0));
                    canvas.save();
                    canvas.translate(at.left, at.top);
                    root.draw(canvas);
                    canvas.restore();
                }
                File out = new File("target/screenshots", arg);
                out.getParentFile().mkdirs();
                try (FileOutputStream fos = new FileOutputStream(out)) {
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
                }
                System.out.println("screenshot: " + out.getPath());
                break;
            default:
                throw new IllegalArgumentException("unknown step " + step + " (tap:ID type:ID=TEXT item:ID=N marker:MAPID=N scan:ID=TEXT back wait:MS shot:NAME.png)");
        }
        settle(300);
    }

    /** The current activity's window and, above it, the dialogs and popups shown over it (topmost last). */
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

    /** The view with this id name, looked up from the topmost window down. */
    private View find(String name) {
        int id = top().getResources().getIdentifier(name, "id", top().getPackageName());
        List<View> roots = roots();
        for (int i = roots.size() - 1; i >= 0; i--) {
            View view = id == 0 ? null : roots.get(i).findViewById(id);
            if (view != null) return view;
        }
        throw new IllegalArgumentException("no view with id " + name + " on " + top().getClass().getSimpleName());
    }

    private void show(String step) {
        System.out.println("== " + step + " -> " + top().getClass().getName());
        for (View root : roots()) {
            List<String> texts = new ArrayList<>();
            texts(root, texts);
            System.out.println("   " + (root == top().getWindow().getDecorView() ? "texts" : "over it") + ": " + String.join(" | ", texts));
        }
        System.out.println("   toast: " + ShadowToast.getTextOfLatestToast());
        Dialog dialog = ShadowDialog.getLatestDialog();
        System.out.println("   dialog: " + (dialog != null && dialog.isShowing() ? dialog.getClass().getName() : "none"));
    }

    private static void texts(View view, List<String> out) {
        if (!view.isShown()) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) out.add(((TextView) view).getText().toString().replace('\n', ' '));
        if (view instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), out);
    }
}
