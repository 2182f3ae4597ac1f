package com.fendaria.sport.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Paint;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.PowerManager;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.DisplayCutout;
import android.view.View;
import android.view.WindowInsets;
import android.widget.TextView;

import com.fendaria.sport.constants.Constants;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.URL;
import java.util.Collections;
import java.util.UUID;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 通用工具：网络、防连点、数字和文字格式、设备信息、系统设置跳转、微信小程序支付。
 */
public class CommonUtils {

    /** Taps closer together than this count as one. */
    private static final long FAST_CLICK_MS = 800;
    private static long lastClickTime;

    private static final String WX_APP_ID = "YOUR_WX_APP_ID";
    private static final String WX_MINI_PROGRAM_ID = "YOUR_MINI_PROGRAM_ID";
    private static final String WX_PACKAGE = "com.tencent.mm";

    /** True when a network connection is up. */
    public static boolean netIsConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getApplicationContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return false;
        }
        NetworkInfo info = cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * True when the previous tap was less than 800 ms ago; the caller then ignores this one.
     * Only taps that pass are remembered, so steady tapping still lets one through every 800 ms.
     */
    public static synchronized boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        if (lastClickTime != 0 && now - lastClickTime < FAST_CLICK_MS) {
            return true;
        }
        lastClickTime = now;
        return false;
    }

    /** Strikes the text through, e.g. for an original price. */
    public static void addMiddleLine(TextView textView) {
        textView.getPaint().setFlags(textView.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
    }

    /**
     * Count for display: below 10000 as is, from 10000 in 万 with one decimal, rounded down and
     * without a trailing ".0": 12345 gives "1.2万", 20000 gives "2万".
     */
    public static String formatNuber(int num) {
        if (num < 10000) {
            return String.valueOf(num);
        }
        int tenths = num / 1000;
        return tenths % 10 == 0 ? tenths / 10 + "万" : tenths / 10 + "." + tenths % 10 + "万";
    }

    private static final String[] CN_DIGITS = {"零", "一", "二", "三", "四", "五", "六", "七", "八", "九"};
    private static final String[] CN_UNITS = {"", "十", "百", "千"};

    /**
     * Whole number 0..9999 in Chinese numerals: "1" gives "一", "10" "十", "12" "十二",
     * "20" "二十", "105" "一百零五". Text that is not such a number is returned unchanged.
     */
    public static String arabicNumToChineseNum(String num) {
        int n;
        try {
            n = Integer.parseInt(num.trim());
        } catch (RuntimeException e) {
            return num;
        }
        if (n < 0 || n > 9999) {
            return num;
        }
        if (n == 0) {
            return CN_DIGITS[0];
        }
        String digits = String.valueOf(n);
        StringBuilder sb = new StringBuilder();
        boolean pendingZero = false;
        for (int i = 0; i < digits.length(); i++) {
            int d = digits.charAt(i) - '0';
            int unit = digits.length() - 1 - i;
            if (d == 0) {
                pendingZero = sb.length() > 0;
                continue;
            }
            if (pendingZero) {
                sb.append(CN_DIGITS[0]);
                pendingZero = false;
            }
            // 10..19 read "十", "十一" rather than "一十".
            if (!(d == 1 && unit == 1 && sb.length() == 0)) {
                sb.append(CN_DIGITS[d]);
            }
            sb.append(CN_UNITS[unit]);
        }
        return sb.toString();
    }

    /**
     * Hides the middle of an ID number: keeps `front` characters at the start and `end` at the
     * end and puts one "*" for each one in between, e.g. ("370102199003071234", 1, 1) gives
     * "3****************4". Values too short to hide anything are returned unchanged.
     */
    public static String idMask(String idCard, int front, int end) {
        if (idCard == null || front < 0 || end < 0 || front + end >= idCard.length()) {
            return idCard;
        }
        StringBuilder sb = new StringBuilder(idCard.substring(0, front));
        for (int i = front; i < idCard.length() - end; i++) {
            sb.append('*');
        }
        return sb.append(idCard.substring(idCard.length() - end)).toString();
    }

    /** Smallest of the three. */
    public static int getMinOfThree(int a, int b, int c) {
        return Math.min(a, Math.min(b, c));
    }

    /** Plain decimal text of the value without exponent, e.g. 1.0E7 gives "10000000.0"; null gives "0". */
    public static String getDoubleString(Double value) {
        if (value == null) {
            return "0";
        }
        return new java.math.BigDecimal(String.valueOf(value)).toPlainString();
    }

    /** Match type name for a Constants.MATCH_TYPE code, "" for an unknown code. */
    public static String getMathType(Object type) {
        String[] names = {"毽球", "羽毛球", "篮球", "马拉松", "综合赛事", "足球", "全民健身"};
        String code = String.valueOf(type);
        for (int i = 0; i < Constants.MATCH_TYPE.length && i < names.length; i++) {
            if (Constants.MATCH_TYPE[i].equals(code)) {
                return names[i];
            }
        }
        return "";
    }

    /** Hash helper for Glide keys: mixes value into accumulator. */
    public static int hashCode(int value, int accumulator) {
        return accumulator * 31 + value;
    }

    public static int hashCode(int value) {
        return hashCode(value, 17);
    }

    /**
     * Converts a GCJ-02 (AMap) position to BD-09 (Baidu): takes longitude, latitude and returns
     * {longitude, latitude}.
     */
    public static double[] gaoDeToBaidu(double gdLon, double gdLat) {
        double pi = Math.PI * 3000.0 / 180.0;
        double z = Math.sqrt(gdLon * gdLon + gdLat * gdLat) + 0.00002 * Math.sin(gdLat * pi);
        double theta = Math.atan2(gdLat, gdLon) + 0.000003 * Math.cos(gdLon * pi);
        return new double[]{z * Math.cos(theta) + 0.0065, z * Math.sin(theta) + 0.006};
    }

    /** First non-loopback address of the device (IPv4 when useIPv4), or "" when there is none. */
    public static String getIPAddress(boolean useIPv4) {
        try {
            for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                if (!ni.isUp() || ni.isLoopback()) {
                    continue;
                }
                for (InetAddress address : Collections.list(ni.getInetAddresses())) {
                    if (address.isLoopbackAddress()) {
                        continue;
                    }
                    boolean v4 = address instanceof Inet4Address;
                    if (useIPv4 == v4) {
                        String host = address.getHostAddress();
                        int scope = host.indexOf('%');
                        return scope < 0 ? host : host.substring(0, scope);
                    }
                }
            }
        } catch (Exception ignored) {
        }
        return "";
    }

    /** Maker of the phone as the system names it, e.g. "Xiaomi", "vivo". */
    public static String getMobileType() {
        return Build.MANUFACTURER;
    }

    /**
     * An id for this installation: ANDROID_ID when the system gives one, else a UUID kept in the
     * preferences, so it stays the same across starts.
     */
    @SuppressLint("HardwareIds")
    public static String getUniqueDeviceId() {
        Context context = UIUtils.getContext();
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (!TextUtils.isEmpty(id) && !"9774d56d682e549c".equals(id)) {
            return id;
        }
        id = PreUtils.getString("UNIQUE_DEVICE_ID", "");
        if (TextUtils.isEmpty(id)) {
            id = UUID.randomUUID().toString().replace("-", "");
            PreUtils.putString("UNIQUE_DEVICE_ID", id);
        }
        return id;
    }

    /** versionName of the app, "" when unknown. */
    public static String getVersionName(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionName == null ? "" : info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /** True when an app with this package name is installed. */
    public static boolean checkApkExist(Context context, String packageName) {
        if (TextUtils.isEmpty(packageName)) {
            return false;
        }
        try {
            context.getPackageManager().getApplicationInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** True when WeChat is installed, as the WeChat SDK sees it. */
    public static boolean isWxInstalled(Context context) {
        IWXAPI api = WXAPIFactory.createWXAPI(context, WX_APP_ID, false);
        return api.isWXAppInstalled() || checkApkExist(context, WX_PACKAGE);
    }

    public static boolean isInstallWechat(Context context) {
        return isWxInstalled(context);
    }

    /**
     * Pays through the WeChat mini program: opens it with extData (e.g.
     * "pay_match,&lt;order_no&gt;,&lt;amount&gt;"), which tells it what to pay. Without WeChat it
     * shows the app's message and does nothing else.
     */
    public static void goToPay(Context context, Object payInfo, String extData) {
        launchPayMiniProgram(context, "pages/pay/pay", extData);
    }

    /** Pays amount for orderNo of the given kind ("group", "marathon") in the WeChat mini program. */
    public static void goToPay(Context context, String amount, String orderNo, String type) {
        launchPayMiniProgram(context, "pages/pay/pay?type=" + type + "&orderNo=" + orderNo + "&amount=" + amount,
                type + "," + orderNo + "," + amount);
    }

    private static void launchPayMiniProgram(Context context, String path, String extData) {
        IWXAPI api = WXAPIFactory.createWXAPI(context, WX_APP_ID, false);
        if (!api.isWXAppInstalled()) {
            UIUtils.showToast("微信支付，请先下载微信APP");
            return;
        }
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = WX_MINI_PROGRAM_ID;
        req.path = path;
        req.extData = extData;
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
        api.sendReq(req);
    }

    /** Opens the system page of this app (permissions etc.). */
    public static void launchAppDetailsSettings() {
        Context context = UIUtils.getContext();
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.parse("package:" + context.getPackageName()));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startSafely(context, intent);
    }

    private static boolean startSafely(Context context, Intent intent) {
        try {
            context.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException | SecurityException e) {
            return false;
        }
    }

    /** True when the app is exempt from battery optimisation (needed to keep counting a run). */
    public static boolean isInWhite(Context context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        }
        PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        return pm != null && pm.isIgnoringBatteryOptimizations(context.getPackageName());
    }

    /** Asks the system to exempt the app from battery optimisation. */
    @SuppressLint("BatteryLife")
    public static void addWhite(Context context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        Intent intent = new Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS);
        intent.setData(Uri.parse("package:" + context.getPackageName()));
        if (!startSafely(context, intent)) {
            launchAppDetailsSettings();
        }
    }

    /** Opens the maker's page for running in the background without limits. */
    public static void jumpToNoLimits(Context context) {
        jumpToVendorPage(context);
    }

    /** Opens the maker's page that allows high power use in the background. */
    public static void jumpToHighPower(Context context) {
        jumpToVendorPage(context);
    }

    /** Opens the maker's auto-start page. */
    public static void jumpStartInterface(Context context) {
        jumpToVendorPage(context);
    }

    /**
     * The makers' security apps: Xiaomi, Huawei/Honor, vivo, OPPO; any other phone, or a page
     * that can't be opened, falls back to the app's system page.
     */
    private static void jumpToVendorPage(Context context) {
        String maker = Build.MANUFACTURER == null ? "" : Build.MANUFACTURER.toLowerCase();
        ComponentName target = null;
        if (maker.contains("xiaomi")) {
            target = new ComponentName("com.miui.securitycenter", "com.miui.permcenter.autostart.AutoStartManagementActivity");
        } else if (maker.contains("huawei") || maker.contains("honor")) {
            target = new ComponentName("com.huawei.systemmanager", "com.huawei.systemmanager.startupmgr.ui.StartupNormalAppListActivity");
        } else if (maker.contains("vivo")) {
            target = new ComponentName("com.iqoo.secure", "com.iqoo.secure.ui.phoneoptimize.BgStartUpManager");
        } else if (maker.contains("oppo")) {
            target = new ComponentName("com.coloros.safecenter", "com.coloros.safecenter.startupapp.StartupAppListActivity");
        }
        if (target != null) {
            Intent intent = new Intent();
            intent.setComponent(target);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            if (startSafely(context, intent)) {
                return;
            }
        }
        launchAppDetailsSettings();
    }

    /** True when the screen has a cutout (notch) at the top, as the window reports it. */
    public static boolean hasNotchInScreen(Activity activity) {
        if (activity == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            return false;
        }
        WindowInsets insets = activity.getWindow().getDecorView().getRootWindowInsets();
        if (insets == null) {
            return false;
        }
        DisplayCutout cutout = insets.getDisplayCutout();
        return cutout != null && cutout.getSafeInsetTop() > 0;
    }

    /** Hides the navigation bar while a picker covers the bottom of the screen. */
    public static void hideBottomNav(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        decor.setSystemUiVisibility(decor.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }

    /** Undoes hideBottomNav. */
    public static void showBottomNav(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        decor.setSystemUiVisibility(decor.getSystemUiVisibility()
                & ~(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY));
    }

    /** PNG bytes of the bitmap (WeChat thumbnails); recycles it when needRecycle. */
    public static byte[] bmpToByteArray(Bitmap bmp, boolean needRecycle) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
        if (needRecycle) {
            bmp.recycle();
        }
        return out.toByteArray();
    }

    /** Downloads an image; null when it can't be had. Call off the main thread. */
    public static Bitmap returnBitmap(String url) {
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setConnectTimeout(10000);
            conn.setReadTimeout(10000);
            conn.setDoInput(true);
            InputStream in = conn.getInputStream();
            try {
                return BitmapFactory.decodeStream(in);
            } finally {
                in.close();
            }
        } catch (IOException | RuntimeException e) {
            return null;
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }

    /**
     * Saves the bitmap as a JPEG in the pictures folder and tells the gallery about it. A null
     * bitmap raises an IllegalArgumentException, so the caller's "保存成功" is not shown.
     */
    public static void saveBitmap(Bitmap bitmap) throws IOException {
        if (bitmap == null) {
            throw new IllegalArgumentException("no image");
        }
        Context context = UIUtils.getContext();
        String name = "IMG_" + System.currentTimeMillis() + ".jpg";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.DISPLAY_NAME, name);
            values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
            values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);
            Uri uri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            if (uri == null) {
                throw new IOException("cannot create " + name);
            }
            OutputStream stream = context.getContentResolver().openOutputStream(uri);
            if (stream == null) {
                context.getContentResolver().delete(uri, null, null);
                throw new IOException("cannot open " + name);
            }
            try {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
                stream.flush();
            } finally {
                stream.close();
            }
            return;
        }
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            dir = new File(context.getFilesDir(), Environment.DIRECTORY_PICTURES);
        }
        if (!dir.exists() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        File file = new File(dir, name);
        FileOutputStream out = new FileOutputStream(file);
        try {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
        } finally {
            out.close();
        }
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
    }

    /** The video file as the multipart "file" part of an upload. */
    public static MultipartBody.Part getVideoMultipart(String filePath) {
        File file = new File(filePath);
        RequestBody body = RequestBody.create(MediaType.parse("video/mp4"), file);
        return MultipartBody.Part.createFormData("file", file.getName(), body);
    }
}
