package com.fendaria.sport;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Service;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.ServiceInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.RenderNode;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.Environment;
import android.os.IBinder;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.location.AMapLocationClient;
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
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Predicate;

/**
 * The start command: runs the backend stand-in, launches the manifest's launcher activity under
 * Robolectric and performs the steps of its arguments, e.g.
 * {@code photo:me tap:ll_search type:et_search=羽毛球 ime:et_search child:yuyue_time_container=1 text:确定 press:iv_run_finish back wait:500 shot:home.png}
 * on the shown views (README: Start), printing the screen after each step. The screens the app starts
 * open on top as the shared driver follows them (every one of the app's package, a library's too).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class Start extends AppDriver {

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
    /** When the app's clock (the main looper's) last caught up with real time. */
    private long ticked;

    /** The stand-in runs already: main() starts it before Robolectric. */
    public Start() {
        super(System.getProperty("sport.backend"));
    }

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
        // The device's user has allowed the permissions the app asks for; the services the manifest
        // declares answer bindService, and the device's media store holds the gallery.
        Application app = RuntimeEnvironment.getApplication();
        PackageInfo info = app.getPackageManager().getPackageInfo(pkg, PackageManager.GET_PERMISSIONS | PackageManager.GET_SERVICES);
        if (info.requestedPermissions != null) shadowOf(app).grantPermissions(info.requestedPermissions);
        for (ServiceInfo service : info.services == null ? new ServiceInfo[0] : info.services) {
            @SuppressWarnings("unchecked")
            Class<? extends Service> cls = (Class<? extends Service>) Class.forName(service.name);
            shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(pkg, service.name), Robolectric.setupService(cls).onBind(null));
        }
        // The device's own GPS reports the position of the location settings, as the location stand-in does.
        if (!System.getProperty(AMapLocationClient.PROPERTY_LAT, "").isEmpty()) {
            Location here = new Location(LocationManager.GPS_PROVIDER);
            here.setLatitude(Double.parseDouble(System.getProperty(AMapLocationClient.PROPERTY_LAT)));
            here.setLongitude(Double.parseDouble(System.getProperty(AMapLocationClient.PROPERTY_LNG)));
            here.setTime(System.currentTimeMillis());
            shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(here);
        }
        ProviderInfo media = new ProviderInfo();
        media.authority = MediaStore.AUTHORITY;
        Robolectric.buildContentProvider(Gallery.class).create(media);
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

    /**
     * Runs the main looper while background work (network answers) comes back, for about ms real
     * milliseconds; the app's clock keeps pace with real time, so its timers (delayed dismissals,
     * periodic location fixes) fire as on a device. The animations a device's render thread runs
     * (circular reveals) end at once: there is no render thread here to run them, and a run
     * screen's countdown waits for its reveal to end.
     */
    @Override
    public void settle(long ms) {
        for (long end = System.currentTimeMillis() + ms; ; sleep(20)) {
            long now = System.currentTimeMillis();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ticked == 0 ? 20 : now - ticked));
            ticked = now;
            if (!stack.isEmpty()) for (View root : roots()) endRenderAnimations(root);
            followScreens();
            if (!stack.isEmpty()) frame();
            if (System.currentTimeMillis() > end) return;
        }
    }

    /**
     * Draws the screen, its dialogs and popups over it, as the device's next frame does (a drawable's
     * animation, e.g. a picture's fade-in, starts at its first draw).
     */
    private Bitmap frame() {
        View screen = top().getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, screen.getWidth()), Math.max(1, screen.getHeight()), Bitmap.Config.ARGB_8888);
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
        return bitmap;
    }

    /** Every screen of the app's package opens (a library's picker too); another app's is only named. */
    @Override
    boolean opens(Intent next) {
        boolean own = next.getComponent() != null && next.getComponent().getPackageName().equals(RuntimeEnvironment.getApplication().getPackageName());
        if (!own) System.out.println("   started outside the app: " + next);
        return own;
    }

    private static final Field RENDER_NODE;

    static {
        try {
            RENDER_NODE = View.class.getDeclaredField("mRenderNode");
            RENDER_NODE.setAccessible(true);
        } catch (NoSuchFieldException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    private static void endRenderAnimations(View view) {
        try {
            ((RenderNode) RENDER_NODE.get(view)).endAllAnimators();
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        if (view instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) endRenderAnimations(((ViewGroup) view).getChildAt(i));
    }

    /** Performs the step once its view is on the screen: a user waits a few seconds for a screen still coming. */
    private void perform(String step) throws Exception {
        for (long end = System.currentTimeMillis() + 5000; ; settle(100)) {
            try {
                act(step);
                break;
            } catch (NotShown notYet) {
                if (System.currentTimeMillis() > end) throw notYet;
            }
        }
        settle(300);
    }

    /** A step's view or text is not shown (yet). */
    private static final class NotShown extends IllegalArgumentException {
        NotShown(String message) {
            super(message);
        }
    }

    private void act(String step) throws Exception {
        String kind = step.contains(":") ? step.substring(0, step.indexOf(':')) : step;
        String arg = step.substring(kind.length()).replaceFirst("^:", "");
        String id = arg.contains("=") ? arg.substring(0, arg.indexOf('=')) : arg;
        String value = arg.substring(id.length()).replaceFirst("^=", "");
        Dialog dialog = ShadowDialog.getLatestDialog();
        switch (kind) {
            case "tap":
                press(view(id));
                break;
            case "press":
                view(id).performLongClick();
                break;
            case "text":
                touch(arg);
                break;
            case "item":
            case "child":
                View group = view(id);
                int position = Integer.parseInt(value.split("/")[0]);
                View child;
                if (group instanceof RecyclerView) {
                    ((RecyclerView) group).scrollToPosition(position);
                    shadowOf(Looper.getMainLooper()).idle();
                    child = ((RecyclerView) group).findViewHolderForAdapterPosition(position).itemView;
                } else if (group instanceof AdapterView) {
                    ((AdapterView<?>) group).setSelection(position);
                    shadowOf(Looper.getMainLooper()).idle();
                    child = ((AdapterView<?>) group).getChildAt(position - ((AdapterView<?>) group).getFirstVisiblePosition());
                } else {
                    child = ((ViewGroup) group).getChildAt(position);
                }
                press(value.contains("/") ? view(List.of(child), value.substring(value.indexOf('/') + 1)) : child);
                break;
            case "ime":
                // The keyboard's action key: the field's action, or search when its layout names none.
                TextView field = (TextView) view(id);
                int action = field.getImeOptions() & EditorInfo.IME_MASK_ACTION;
                field.onEditorAction(action > EditorInfo.IME_ACTION_NONE ? action : EditorInfo.IME_ACTION_SEARCH);
                break;
            case "photo":
            case "video":
                addMedia(arg, kind.equals("video"));
                break;
            case "type":
                ((TextView) view(id)).setText(value);
                break;
            case "marker":
                AMap map = ((MapView) view(id)).getMap();
                map.performMarkerClick(map.getMapScreenMarkers().get(Integer.parseInt(value)));
                break;
            case "scan":
                // The host holds a code with this text in front of the camera (the scanner view).
                ((ZXingView) view(id)).showCode(value);
                break;
            case "back":
                if (dialog != null && dialog.isShowing() && roots().contains(dialog.getWindow().getDecorView())) dialog.onBackPressed();
                else top().onBackPressed();
                break;
            case "wait":
                settle(Long.parseLong(arg));
                break;
            case "shot":
                Bitmap bitmap = frame();
                File out = new File("target/screenshots", arg);
                out.getParentFile().mkdirs();
                try (FileOutputStream fos = new FileOutputStream(out)) {
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
                }
                System.out.println("screenshot: " + out.getPath());
                break;
            default:
                throw new IllegalArgumentException("unknown step " + step + " (tap:ID press:ID text:TEXT child:ID=N[/SUBID] item:ID=N type:ID=TEXT"
                        + " ime:ID marker:MAPID=N scan:ID=TEXT photo:NAME video:NAME back wait:MS shot:NAME.png)");
        }
    }

    /** The current activity's window and, above it, the dialogs and popups shown over it (topmost last). */
    private List<View> roots() {
        List<View> roots = new ArrayList<>();
        roots.add(top().getWindow().getDecorView());
        // A window is the current activity's when its token is the activity's (dialogs) or that of
        // a window already taken (popups): those of the screens below stay under the current one.
        Set<IBinder> tokens = new HashSet<>(Arrays.asList(top().getWindow().getAttributes().token, roots.get(0).getWindowToken()));
        for (View view : windows()) {
            if (view != roots.get(0) && tokens.contains(((WindowManager.LayoutParams) view.getLayoutParams()).token)) {
                roots.add(view);
                tokens.add(view.getWindowToken());
            }
        }
        return roots;
    }

    /** The shown view with this id name, looked up from the topmost window down. */
    private View view(String name) {
        List<View> roots = roots();
        Collections.reverse(roots);
        return view(roots, name);
    }

    private View view(List<View> roots, String name) {
        int id = id(name);
        List<View> views = shown(roots, view -> id != 0 && view.getId() == id && laidOut(view));
        if (views.isEmpty()) throw new NotShown("no shown view with id " + name + " on " + top().getClass().getSimpleName());
        return views.get(0);
    }

    /**
     * Whether the view has its place on the screen: laid out, or shown inside the screen. A view
     * re-attached to a group that kept its place (a list's header) keeps its position but reports no layout.
     */
    private static boolean laidOut(View view) {
        return view.isLaidOut() || visible(view);
    }

    /** The shown views under these roots that match, in order; those on the screen before those scrolled or paged off it. */
    private static List<View> shown(List<View> roots, Predicate<View> match) {
        List<View> found = new ArrayList<>();
        for (View root : roots) all(root, View.class, found);
        found.removeIf(match.negate());
        found.sort(Comparator.comparing(view -> !view.getGlobalVisibleRect(new Rect())));
        return found;
    }

    /**
     * Taps the shown view whose text (or, for a picture, its description) is this text, spaces
     * aside, topmost window first; or else the link (clickable span) with this text (its 《》 aside)
     * inside a shown text, or the entry with this text on a shown wheel (number picker).
     */
    private void touch(String text) throws ReflectiveOperationException {
        List<View> roots = roots();
        Collections.reverse(roots);
        List<View> views = shown(roots, view -> laidOut(view) && (view instanceof TextView ? plain(((TextView) view).getText()).equals(text)
                : view.getContentDescription() != null && plain(view.getContentDescription()).equals(text)));
        if (!views.isEmpty()) {
            press(views.get(0));
            return;
        }
        for (View view : shown(roots, view -> view instanceof TextView && ((TextView) view).getText() instanceof Spanned)) {
            Spanned spanned = (Spanned) ((TextView) view).getText();
            for (ClickableSpan link : spanned.getSpans(0, spanned.length(), ClickableSpan.class)) {
                String linked = plain(spanned.subSequence(spanned.getSpanStart(link), spanned.getSpanEnd(link)));
                if (linked.equals(text) || linked.equals(text.replaceAll("^《|》$", ""))) {
                    link.onClick(view);
                    return;
                }
            }
        }
        for (View view : shown(roots, view -> view instanceof NumberPicker && ((NumberPicker) view).getDisplayedValues() != null)) {
            NumberPicker wheel = (NumberPicker) view;
            for (int i = 0; i <= wheel.getMaxValue() - wheel.getMinValue(); i++) {
                if (plain(wheel.getDisplayedValues()[i]).equals(text)) {
                    // The wheel turns to that entry, telling its listener as a swipe does.
                    Method turn = NumberPicker.class.getDeclaredMethod("setValueInternal", int.class, boolean.class);
                    turn.setAccessible(true);
                    turn.invoke(wheel, wheel.getMinValue() + i, true);
                    return;
                }
            }
        }
        throw new NotShown("no shown text " + text + " on " + top().getClass().getSimpleName());
    }

    private static String plain(CharSequence text) {
        return text.toString().replaceAll("\\s", "");
    }

    /**
     * Puts a picture (a solid colour, told apart by its name) or a short video into the device's
     * camera folder and its media store, where the gallery pickers list it.
     */
    private static void addMedia(String name, boolean video) throws IOException {
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), name + (video ? ".mp4" : ".jpg"));
        file.getParentFile().mkdirs();
        Bitmap picture = Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.HSVToColor(new float[] {Math.floorMod(name.hashCode() * 137, 360), 0.6f, 0.9f}));
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        picture.compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(video ? mp4(jpeg.toByteArray(), 640, 480, 10_000) : jpeg.toByteArray());
        }
        ContentValues row = new ContentValues();
        row.put(MediaStore.MediaColumns.DATA, file.getPath());
        row.put(MediaStore.MediaColumns.DISPLAY_NAME, file.getName());
        row.put(MediaStore.MediaColumns.MIME_TYPE, video ? "video/mp4" : "image/jpeg");
        row.put(MediaStore.Files.FileColumns.MEDIA_TYPE, video ? MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO : MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE);
        row.put(MediaStore.MediaColumns.WIDTH, 640);
        row.put(MediaStore.MediaColumns.HEIGHT, 480);
        row.put(MediaStore.MediaColumns.DURATION, video ? 10_000 : 0);
        row.put(MediaStore.MediaColumns.SIZE, file.length());
        row.put(MediaStore.MediaColumns.BUCKET_ID, file.getParent().hashCode());
        row.put(MediaStore.MediaColumns.BUCKET_DISPLAY_NAME, file.getParentFile().getName());
        row.put(MediaStore.MediaColumns.DATE_ADDED, System.currentTimeMillis() / 1000);
        RuntimeEnvironment.getApplication().getContentResolver().insert(MediaStore.Files.getContentUri("external"), row);
        System.out.println("   gallery: " + file.getPath());
    }

    /** A one-frame Motion-JPEG MP4 of this length (ms): the picture stands for the whole video. */
    private static byte[] mp4(byte[] frame, int w, int h, int ms) throws IOException {
        int[] matrix = {0x10000, 0, 0, 0, 0x10000, 0, 0, 0, 0x40000000};
        byte[] ftyp = box("ftyp", "isom", 0x200, "isommp41");
        byte[] stbl = box("stbl",
                box("stsd", 0, 1, box("jpeg", new byte[6], u16(1), new byte[16], u16(w), u16(h), 0x480000, 0x480000, 0, u16(1), new byte[32], u16(24), u16(-1))),
                box("stts", 0, 1, 1, ms), box("stsc", 0, 1, 1, 1, 1), box("stsz", 0, 0, 1, frame.length), box("stco", 0, 1, ftyp.length + 8));
        byte[] moov = box("moov",
                box("mvhd", 0, 0, 0, 1000, ms, 0x10000, u16(0x100), new byte[10], matrix, new int[6], 2),
                box("trak", box("tkhd", 3, 0, 0, 1, 0, ms, 0, 0, 0, 0, matrix, w << 16, h << 16),
                        box("mdia", box("mdhd", 0, 0, 0, 1000, ms, u16(0x55C4), u16(0)), box("hdlr", 0, 0, "vide", 0, 0, 0, new byte[1]),
                                box("minf", box("vmhd", 1, 0, 0), box("dinf", box("dref", 0, 1, box("url ", 1))), stbl))));
        return box("", ftyp, box("mdat", frame), moov);
    }

    /** An MP4 box of this type holding the parts (bytes, 32-bit numbers, text); "" gives the parts alone. */
    private static byte[] box(String type, Object... parts) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bytes);
        if (!type.isEmpty()) out.writeInt(0);
        out.writeBytes(type);
        for (Object part : parts) {
            if (part instanceof byte[]) out.write((byte[]) part);
            else if (part instanceof int[]) for (int i : (int[]) part) out.writeInt(i);
            else if (part instanceof Integer) out.writeInt((Integer) part);
            else out.writeBytes((String) part);
        }
        byte[] box = bytes.toByteArray();
        if (!type.isEmpty()) ByteBuffer.wrap(box).putInt(0, box.length);
        return box;
    }

    private static byte[] u16(int value) {
        return new byte[] {(byte) (value >> 8), (byte) value};
    }

    /**
     * The device's media store (authority "media"): the files table behind content://media/external/file,
     * .../images/media and .../video/media (each with /ID for one row), and the rows' files.
     */
    public static class Gallery extends ContentProvider {
        private SQLiteDatabase db;

        @Override
        public boolean onCreate() {
            db = SQLiteDatabase.create(null);
            db.execSQL("CREATE TABLE files (_id INTEGER PRIMARY KEY, _data TEXT, _display_name TEXT, mime_type TEXT, media_type INTEGER, width INTEGER,"
                    + " height INTEGER, duration INTEGER, _size INTEGER, bucket_id INTEGER, bucket_display_name TEXT, date_added INTEGER)");
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            return select(uri, projection, selection, args, order, null);
        }

        @Override
        public Cursor query(Uri uri, String[] projection, Bundle query, CancellationSignal signal) {
            Bundle q = query == null ? Bundle.EMPTY : query;
            String limit = q.containsKey(ContentResolver.QUERY_ARG_LIMIT) ? q.getInt(ContentResolver.QUERY_ARG_LIMIT) + " OFFSET " + q.getInt(ContentResolver.QUERY_ARG_OFFSET) : null;
            return select(uri, projection, q.getString(ContentResolver.QUERY_ARG_SQL_SELECTION), q.getStringArray(ContentResolver.QUERY_ARG_SQL_SELECTION_ARGS),
                    q.getString(ContentResolver.QUERY_ARG_SQL_SORT_ORDER), q.getString("android:query-arg-sql-limit", limit));
        }

        private Cursor select(Uri uri, String[] projection, String selection, String[] args, String order, String limit) {
            List<String> values = new ArrayList<>();
            String where = where(uri, selection, args, values);
            return db.rawQuery("SELECT " + (projection == null ? "*" : String.join(", ", projection)) + " FROM files WHERE " + where
                    + (order == null ? "" : " ORDER BY " + order) + (limit == null ? "" : " LIMIT " + limit), values.toArray(new String[0]));
        }

        /** The rows of the uri's kind (and id), and of the caller's selection. */
        private static String where(Uri uri, String selection, String[] args, List<String> values) {
            List<String> path = uri.getPathSegments();
            String kind = path.size() > 1 ? path.get(1) : "file";
            String where = kind.equals("images") ? "media_type = 1" : kind.equals("video") ? "media_type = 3" : "1";
            if (uri.getLastPathSegment().matches("\\d+")) {
                where += " AND _id = ?";
                values.add(uri.getLastPathSegment());
            }
            if (args != null) values.addAll(Arrays.asList(args));
            return selection == null || selection.isEmpty() ? where : where + " AND (" + selection + ")";
        }

        @Override
        public Uri insert(Uri uri, ContentValues row) {
            return ContentUris.withAppendedId(uri, db.insert("files", null, row));
        }

        @Override
        public int update(Uri uri, ContentValues row, String selection, String[] args) {
            return 0;// nothing here edits the gallery
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public String getType(Uri uri) {
            try (Cursor row = select(uri, new String[] {"mime_type"}, null, null, null, "1")) {
                return row.moveToFirst() ? row.getString(0) : null;
            }
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            try (Cursor row = select(uri, new String[] {"_data"}, null, null, null, "1")) {
                if (!row.moveToFirst()) throw new FileNotFoundException(uri.toString());
                return ParcelFileDescriptor.open(new File(row.getString(0)), ParcelFileDescriptor.parseMode(mode));
            }
        }
    }

    private void show(String step) {
        System.out.println("== " + step + " -> " + top().getClass().getName());
        for (View root : roots()) System.out.println("   " + (root == top().getWindow().getDecorView() ? "texts" : "over it") + ": " + String.join(" | ", texts(root)).replace('\n', ' '));
        System.out.println("   toast: " + ShadowToast.getTextOfLatestToast());
        Dialog dialog = ShadowDialog.getLatestDialog();
        System.out.println("   dialog: " + (dialog != null && dialog.isShowing() && roots().contains(dialog.getWindow().getDecorView()) ? dialog.getClass().getName() : "none"));
    }
}
