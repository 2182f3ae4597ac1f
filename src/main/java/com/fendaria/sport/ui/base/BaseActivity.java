package com.fendaria.sport.ui.base;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.ButterKnife;

import com.cyvirel.uikit.stateview.StateView;
import com.fendaria.sport.api.ApiRetrofit;
import com.fendaria.sport.api.ApiService;
import com.fendaria.sport.listener.PermissionListener;
import com.fendaria.sport.login.ui.LoginActivity;
import com.fendaria.sport.model.event.Event;
import com.fendaria.sport.model.response.VersionUpdateBean;
import com.fendaria.sport.utils.PreUtils;
import com.google.gson.Gson;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import tv.cynotro.chemes.BuildConfig;

/**
 * Base for presenter-driven screens, the activity twin of BaseFragment. onCreate sets the content
 * view, binds the views, creates the presenter and runs initView, initData and initListener in
 * that order; onDestroy releases all of it.
 */
public abstract class BaseActivity<T extends BasePresenter> extends AppCompatActivity {

    /**
     * Version check of the app; the installed version name is appended.
     */
    private static final String VERSION_CHECK_URL =
            "https://master.fitapp.example/sports/sysVersionCfg/checkVersionUpdate?caller_type=andriod&version_code=";
    private static final int PERMISSION_REQUEST_CODE = 0x1001;
    /**
     * How long delayToEnable keeps views disabled.
     */
    private static final long ENABLE_DELAY_MILLIS = 1000;

    protected T mPresenter;
    protected StateView mStateView;
    protected Bundle savedInstanceState;
    protected ApiService mApiService = ApiRetrofit.getInstance().getApiService();
    private CompositeDisposable compositeDisposable;
    private PermissionListener permissionListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.savedInstanceState = savedInstanceState;
        // Subclasses set up the status bar inside provideContentViewId, before the view is set.
        setContentView(provideContentViewId());
        ButterKnife.bind(this);
        // On the window's content frame, so it covers the page whatever the layout's root is.
        mStateView = StateView.inject(findViewById(android.R.id.content));
        mStateView.setOnRetryClickListener(new StateView.OnRetryClickListener() {
            @Override
            public void onRetryClick() {
                BaseActivity.this.onRetryClick();
            }
        });
        mPresenter = createPresenter();
        initView();
        initData();
        initListener();
        // Registered last, so sticky events find the views and data already in place.
        if (isRegisterEventBus() && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    protected abstract T createPresenter();

    protected abstract int provideContentViewId();

    public void initView() {
    }

    public void initData() {
    }

    public void initListener() {
    }

    /**
     * Screens that override this with true receive {@link Event}s in receiveEvent, and their own
     * {@code @Subscribe} methods, while they exist.
     */
    protected boolean isRegisterEventBus() {
        return false;
    }

    public boolean isEventBusRegisted(Object subscribe) {
        return EventBus.getDefault().isRegistered(subscribe);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusCome(Event event) {
        if (event != null) {
            receiveEvent(event);
        }
    }

    protected void receiveEvent(Event event) {
    }

    /**
     * Whether the screen may be closed by sliding it away; screens with their own horizontal
     * gestures return false.
     */
    public boolean enableSlideClose() {
        return true;
    }

    /**
     * Called by the state view's retry action.
     */
    public void onRetryClick() {
    }

    public Activity getCurrentActivity() {
        return this;
    }

    public void onBeforeLoading() {
        setLoadding();
    }

    public void onAfterLoading() {
    }

    /**
     * As in BaseFragment, the base shows no loading indicator of its own: screens show their own
     * loading views.
     */
    protected void setLoadding() {
    }

    /**
     * Runs a request of the screen itself (not of its presenter): io scheduler, delivery on the
     * main thread, cancelled in onDestroy.
     */
    public void addSubscription(Observable observable, DisposableObserver observer) {
        if (compositeDisposable == null || compositeDisposable.isDisposed()) {
            compositeDisposable = new CompositeDisposable();
        }
        compositeDisposable.add(observer);
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Disables the views at once and enables them again a moment later, so a repeated tap does
     * not start the same action twice.
     */
    protected void delayToEnable(final View... views) {
        for (View view : views) {
            view.setEnabled(false);
        }
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                for (View view : views) {
                    view.setEnabled(true);
                }
            }
        }, ENABLE_DELAY_MILLIS);
    }

    /**
     * Opens the login screen when nobody is logged in, that is when the stored token or user id
     * is empty or the login flag is off. Returns true in that case, so callers stop.
     */
    protected boolean toLoginActivity() {
        String token = PreUtils.getString("TOKEN", "");
        String userId = PreUtils.getString("USER_ID", "");
        boolean status = PreUtils.getBoolean("LOGIN_STATUS", false);
        if (TextUtils.isEmpty(token) || TextUtils.isEmpty(userId) || !status) {
            startActivity(new Intent(this, LoginActivity.class));
            return true;
        }
        return false;
    }

    /**
     * Asks for the permissions not yet granted. The listener hears onGranted when all are granted
     * (at once if they already were), otherwise onDenied with the denied ones and, among them, the
     * ones the user asked never to be asked for again.
     */
    public void requestRuntimePermission(String[] permissions, PermissionListener listener) {
        List<String> needed = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                needed.add(permission);
            }
        }
        if (needed.isEmpty()) {
            listener.onGranted();
        } else {
            permissionListener = listener;
            ActivityCompat.requestPermissions(this, needed.toArray(new String[needed.size()]), PERMISSION_REQUEST_CODE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != PERMISSION_REQUEST_CODE || permissionListener == null) {
            return;
        }
        PermissionListener listener = permissionListener;
        permissionListener = null;
        List<String> denied = new ArrayList<>();
        List<String> neverAskAgain = new ArrayList<>();
        for (int i = 0; i < permissions.length; i++) {
            // A cancelled request comes back with no results; it counts as denied.
            if (i >= grantResults.length || grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                denied.add(permissions[i]);
                if (!ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[i])) {
                    neverAskAgain.add(permissions[i]);
                }
            }
        }
        if (denied.isEmpty()) {
            listener.onGranted();
        } else {
            listener.onDenied(denied, neverAskAgain);
        }
    }

    /**
     * Asks the server whether a newer version exists and, if so, offers it. A failed check
     * changes nothing.
     */
    public void checkVersion() {
        final String url = VERSION_CHECK_URL + BuildConfig.VERSION_NAME;
        addSubscription(Observable.fromCallable(new Callable<VersionUpdateBean>() {
            @Override
            public VersionUpdateBean call() throws Exception {
                Request request = new Request.Builder().url(url).build();
                try (Response response = ApiRetrofit.getClient().newCall(request).execute()) {
                    ResponseBody body = response.body();
                    if (!response.isSuccessful() || body == null) {
                        throw new IOException("version check failed: " + response.code());
                    }
                    return new Gson().fromJson(body.string(), VersionUpdateBean.class);
                }
            }
        }), new DisposableObserver<VersionUpdateBean>() {
            @Override
            public void onNext(VersionUpdateBean bean) {
                if (bean != null && bean.isSuccess() && bean.getResponseObj() != null
                        && "1".equals(bean.getResponseObj().getIs_new_version())) {
                    showUpdateDialog(bean.getResponseObj());
                }
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onComplete() {
            }
        });
    }

    private void showUpdateDialog(final VersionUpdateBean.ResponseObjBean info) {
        if (isFinishing()) {
            return;
        }
        // A forced update can only be accepted.
        boolean forced = "1".equals(info.getIs_forced_update());
        AlertDialog.Builder builder = new AlertDialog.Builder(this)
                .setTitle(String.format("是否升级到%s版本？", info.getNew_version_code()))
                .setMessage(info.getVersion_desc())
                .setCancelable(!forced)
                .setPositiveButton("升级", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        try {
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(info.getDownload_url())));
                        } catch (ActivityNotFoundException e) {
                            e.printStackTrace();
                        }
                    }
                });
        if (!forced) {
            builder.setNegativeButton("取消", null);
        }
        builder.show();
    }

    /**
     * Bound views are not unbound: screens still use them after calling super.onDestroy().
     */
    @Override
    protected void onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (compositeDisposable != null) {
            compositeDisposable.dispose();
        }
        if (mPresenter != null) {
            mPresenter.detachView();
            mPresenter = null;
        }
        super.onDestroy();
    }
}
