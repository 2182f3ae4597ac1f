/*
 * Switches one overlay between a full loading spinner, a dialog-style spinner and several empty or
 * error panels, all inflated from one layout into this frame. Each public show method makes the
 * frame visible, shows its own panel, hides the other panels it handles and stops whichever
 * spinner animation is off screen; showSuccess hides the whole frame instead. Retry-style taps go
 * to one listener with an int code from the constants below, and the two return-style buttons
 * share a second listener. No state value is stored: isLoading and isNetTimeOut work out the
 * current state from panel visibility.
 */
package com.fendaria.sport.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fendaria.sport.R;
import com.fendaria.sport.widget.view.TextUtil;

import java.net.SocketTimeoutException;

/**
 * Keeps a reference to each panel and button so the show methods can set visibility directly
 * without looking views up again.
 */
public class LoadingView extends FrameLayout {
    /**
     * Code sent to the retry listener when either the no-data refresh text or the coupon refresh
     * text is tapped, so the listener cannot tell those two taps apart.
     */
    public static final int NO_DATA = 0;

    /** 没网 */
    public static final int NO_NET = 1;

    /** 网络超时 */
    public static final int NET_TIMEOUT = 2;

    /** 数据请求失败 */
    public static final int GET_DATA_FAILED = 3;

    /** 404 */
    public static final int GET_DATA_404 = 4;

    /** 未创建球队 */
    public static final int CREATE_TEAM = 5;

    private LinearLayout ll_net_timeout;
    private RelativeLayout rl_loading;
    private RelativeLayout rl_loading_dialog;
    private LinearLayout ll_no_data;
    private TextView tv_no_data_refresh;
    private LinearLayout ll_no_net;
    /**
     * Frame animation taken from the image in rl_loading; showLoading starts it and the other show
     * methods stop it.
     */
    private AnimationDrawable ad_loading;
    /**
     * Frame animation taken from the image in rl_loading_dialog; it is started only by the
     * showLoadingDialog variants and showLoadingDialogBackground.
     */
    private AnimationDrawable ad_loading_dialog;
    private LayoutInflater layoutInflater;
    private TextView tv_no_net_retry;
    private LinearLayout ll_get_data_fail;
    private TextView tv_get_data_failed;
    private TextView tv_net_timeout_retry;

    /**
     * Null until setOnRetryClickListener is called; every retry-style click checks for null, so
     * taps before that do nothing.
     */
    private OnNoDataAndNoNetClickListener mOnNoDataAndNoNetClickListener;

    private LinearLayout ll_404;
    private TextView tv_get_data_404;
    /**
     * Shared by tv_qr_other_platform and button_return; null means both buttons ignore taps.
     */
    private OnReturnBtnClickListener mOnReturnBtnClickListener;
    private LinearLayout ll_qr_other_platform;
    private TextView tv_qr_other_platform;
    private LinearLayout ll_qr_cancel;

    private TextView button_return;
    private LinearLayout ll_no_coupon;
    private TextView tvCouponRefresh;
    private LinearLayout ll_no_field;
    private LinearLayout ll_error_page;
    private ImageView ivError;
    private TextView tv_error_hint;
    private ImageView ivBack;
    private TextView tvTitle;
    private TextView tv_loading;
    private LinearLayout ll_no_team;
    private TextView tv_create_team;
    /**
     * Header bar that only setTitleAndBack makes visible; no show method changes it.
     */
    private LinearLayout ll_top;

    /**
     * Used when the view is inflated from XML; both constructors build all panels at once, so
     * every show method can be called right after construction.
     */
    public LoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Must be assigned before init, because init inflates the layout through it.
        layoutInflater = LayoutInflater.from(context);
        init();
    }

    public LoadingView(Context context) {
        super(context);
        layoutInflater = LayoutInflater.from(context);
        init();
    }

    //初始化内容
    private void init() {
        // Inflating with a null root means the XML root's own layout attributes are not used;
        // addView then gives it the frame's default layout params.
        View view = layoutInflater.inflate(R.layout.loading_view, null);
        addView(view);
        ivBack = view.findViewById(R.id.title_back);
        tvTitle = view.findViewById(R.id.title);
        ll_top = view.findViewById(R.id.ll_top);
        ll_404 = view.findViewById(R.id.ll_404);
        ll_no_data = view.findViewById(R.id.ll_no_data);
        ll_no_net = view.findViewById(R.id.ll_no_net);
        ll_net_timeout = view.findViewById(R.id.ll_net_timeout);
        ll_qr_other_platform = view.findViewById(R.id.ll_qr_other_platform);
        ll_qr_cancel = view.findViewById(R.id.ll_qr_cancel);
        ll_no_coupon = view.findViewById(R.id.ll_no_coupon);
        ll_no_field = view.findViewById(R.id.ll_no_field);
        ll_error_page = view.findViewById(R.id.ll_error_page);
        ll_no_team = view.findViewById(R.id.ll_no_team);
        rl_loading = view.findViewById(R.id.rl_loading);
        rl_loading_dialog = view.findViewById(R.id.rl_loading_dialog);
        // The dialog label is looked up inside rl_loading_dialog, so the text set by
        // showLoadingDialog(String) only affects the dialog spinner.
        tv_loading = rl_loading_dialog.findViewById(R.id.tv_loading);
        tv_no_data_refresh = ll_no_data.findViewById(R.id.tv_no_data_refresh);
        tv_no_net_retry = ll_no_net.findViewById(R.id.tv_no_net_retry);
        tv_net_timeout_retry = ll_net_timeout.findViewById(R.id.tv_net_timeout_retry);
        tv_qr_other_platform = ll_qr_other_platform.findViewById(R.id.tv_qr_other_platform);
        tv_get_data_404 = ll_404.findViewById(R.id.tv_get_data_404);
        ivError = ll_error_page.findViewById(R.id.iv_error);
        tv_error_hint = ll_error_page.findViewById(R.id.tv_error_hint);
        button_return = ll_qr_cancel.findViewById(R.id.button_return);
        tvCouponRefresh = ll_no_coupon.findViewById(R.id.tvCouponRefresh);
        tv_create_team = ll_no_team.findViewById(R.id.tv_create_team);
        // Both spinner panels contain a view with the id loadingIv, so each lookup is scoped to
        // its own panel to get the right image.
        ImageView iv_loading = rl_loading.findViewById(R.id.loadingIv);
        // The cast requires the layout's image drawable to be an AnimationDrawable; any other
        // drawable would throw ClassCastException during construction.
        AnimationDrawable ad = (AnimationDrawable) iv_loading.getDrawable();
        ad_loading =  ad;
        ImageView iv_loading_dialog =  rl_loading_dialog.findViewById(R.id.loadingIv);
        AnimationDrawable ad_dialog = (AnimationDrawable) iv_loading_dialog.getDrawable();
        ad_loading_dialog = ad_dialog;

        // This button and button_return below both call the same return callback, so a listener
        // gets no hint which one was tapped.
        tv_qr_other_platform.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnReturnBtnClickListener != null)mOnReturnBtnClickListener.onReturnBtnClickListener();
            }
        });


        button_return.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnReturnBtnClickListener != null)mOnReturnBtnClickListener.onReturnBtnClickListener();
            }
        });

        // The failure panel and its text are looked up here, before the click listener for
        // tv_get_data_failed is attached further down, which needs the field to be set.
        ll_get_data_fail = view.findViewById(R.id.ll_get_data_fail);
        tv_get_data_failed = ll_get_data_fail.findViewById(R.id.tv_get_data_failed);

        tv_no_data_refresh.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnNoDataAndNoNetClickListener != null) {
                    mOnNoDataAndNoNetClickListener.onNoDataAndNoNetClickListener(NO_DATA);
                }
            }
        });

        tvCouponRefresh.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnNoDataAndNoNetClickListener != null) {
                    mOnNoDataAndNoNetClickListener.onNoDataAndNoNetClickListener(NO_DATA);
                }
            }
        });

        // Sends NO_NET (1) so the caller can retry a request that failed for lack of network.
        tv_no_net_retry.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnNoDataAndNoNetClickListener != null) {
                    mOnNoDataAndNoNetClickListener.onNoDataAndNoNetClickListener(NO_NET);
                }
            }
        });

        // Sends NET_TIMEOUT (2); this same text view is the one whose label showNetTimeout(String)
        // replaces.
        tv_net_timeout_retry.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnNoDataAndNoNetClickListener != null) {
                    mOnNoDataAndNoNetClickListener.onNoDataAndNoNetClickListener(NET_TIMEOUT);
                }
            }
        });

        // Sends GET_DATA_FAILED (3); because this is also the view showGetDataFailed(String)
        // writes its message into, tapping the message itself triggers the retry.
        tv_get_data_failed.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnNoDataAndNoNetClickListener != null) {
                    mOnNoDataAndNoNetClickListener.onNoDataAndNoNetClickListener(GET_DATA_FAILED);
                }
            }
        });

        // Sends GET_DATA_404 (4) from the not-found panel.
        tv_get_data_404.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnNoDataAndNoNetClickListener != null) {
                    mOnNoDataAndNoNetClickListener.onNoDataAndNoNetClickListener(GET_DATA_404);
                }
            }
        });

        tv_create_team.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnNoDataAndNoNetClickListener != null) {
                    mOnNoDataAndNoNetClickListener.onNoDataAndNoNetClickListener(CREATE_TEAM);
                }
            }
        });

        // These two images are looked up only so setGravity can clear their top margins; they are
        // found inside their own panels.
        ivTimeout = ll_net_timeout.findViewById(R.id.ivTimeout);
        ivNoNet = ll_no_net.findViewById(R.id.ivNoNet);
    }

    /**
     * Replaces any earlier listener; passing null turns all retry-style taps into no-ops.
     */
    public void setOnRetryClickListener(OnNoDataAndNoNetClickListener listener) {
        this.mOnNoDataAndNoNetClickListener = listener;
    }

    /**
     * Replaces any earlier return listener; the value is read at tap time, so it can be changed
     * while a panel is showing.
     */
    public void setOnReturnBtnClickListener(OnReturnBtnClickListener listener) {
        this.mOnReturnBtnClickListener = listener;
    }


    /**
     * 显示加载状态
     */
    public void showLoading() {
        // Starts the full-screen spinner, shows its panel, hides the others handled here and stops
        // the dialog spinner so only one animation runs.
        ad_loading.start();
        this.setVisibility(VISIBLE);
        ll_no_data.setVisibility(GONE);
        ll_net_timeout.setVisibility(GONE);
        ll_no_net.setVisibility(GONE);
        ll_qr_other_platform.setVisibility(GONE);
        ll_get_data_fail.setVisibility(GONE);
        rl_loading.setVisibility(VISIBLE);
        rl_loading_dialog.setVisibility(GONE);
        ll_404.setVisibility(GONE);
        ll_no_coupon.setVisibility(GONE);
        ll_no_field.setVisibility(GONE);
        ll_error_page.setVisibility(GONE);
        ll_no_team.setVisibility(GONE);
        ad_loading_dialog.stop();
    }

    /**
     * 显示对话框加载中
     */
    public void showLoadingDialog() {
        // Same panel switching as showLoading but with the dialog spinner; the label keeps
        // whatever text an earlier call set.
        ad_loading_dialog.start();
        this.setVisibility(VISIBLE);
        ll_no_data.setVisibility(GONE);
        ll_net_timeout.setVisibility(GONE);
        ll_no_net.setVisibility(GONE);
        ll_qr_other_platform.setVisibility(GONE);
        ll_get_data_fail.setVisibility(GONE);
        rl_loading.setVisibility(GONE);
        rl_loading_dialog.setVisibility(VISIBLE);
        ll_404.setVisibility(GONE);
        ll_no_coupon.setVisibility(GONE);
        ll_no_field.setVisibility(GONE);
        ll_error_page.setVisibility(GONE);
        ll_no_team.setVisibility(GONE);
        ad_loading.stop();
    }


    /**
     * The new label stays in tv_loading, so a later showLoadingDialog() without text shows this
     * text again.
     */
    public void showLoadingDialog(String loading) {
        tv_loading.setText(loading);
        ad_loading_dialog.start();
        this.setVisibility(VISIBLE);
        ll_no_data.setVisibility(GONE);
        ll_net_timeout.setVisibility(GONE);
        ll_no_net.setVisibility(GONE);
        ll_qr_other_platform.setVisibility(GONE);
        ll_get_data_fail.setVisibility(GONE);
        rl_loading.setVisibility(GONE);
        rl_loading_dialog.setVisibility(VISIBLE);
        ll_404.setVisibility(GONE);
        ll_no_coupon.setVisibility(GONE);
        ll_no_field.setVisibility(GONE);
        ll_error_page.setVisibility(GONE);
        ll_no_team.setVisibility(GONE);
        ad_loading.stop();
    }

    /**
     * colId is a resource id passed to setBackgroundResource; the background stays on
     * rl_loading_dialog for later dialog calls.
     */
    public void showLoadingDialogBackground(int colId) {
        rl_loading_dialog.setBackgroundResource(colId);
        ad_loading_dialog.start();
        this.setVisibility(VISIBLE);
        ll_no_data.setVisibility(GONE);
        ll_net_timeout.setVisibility(GONE);
        ll_no_net.setVisibility(GONE);
        ll_qr_other_platform.setVisibility(GONE);
        ll_get_data_fail.setVisibility(GONE);
        rl_loading.setVisibility(GONE);
        rl_loading_dialog.setVisibility(VISIBLE);
        ll_404.setVisibility(GONE);
        ll_no_coupon.setVisibility(GONE);
        ll_no_field.setVisibility(GONE);
        ll_error_page.setVisibility(GONE);
        ll_no_team.setVisibility(GONE);
        ad_loading.stop();
    }

    /**
     * Sets background, label and a white label color in one call; the color and background stay
     * for later dialog calls that do not set them.
     */
    public void showLoadingDialog(String loading, int colId) {
        rl_loading_dialog.setBackgroundResource(colId);
        tv_loading.setText(loading);
        tv_loading.setTextColor(Color.WHITE);
        ad_loading_dialog.start();
        this.setVisibility(VISIBLE);
        ll_no_data.setVisibility(GONE);
        ll_net_timeout.setVisibility(GONE);
        ll_no_net.setVisibility(GONE);
        ll_qr_other_platform.setVisibility(GONE);
        ll_get_data_fail.setVisibility(GONE);
        rl_loading.setVisibility(GONE);
        rl_loading_dialog.setVisibility(VISIBLE);
        ll_404.setVisibility(GONE);
        ll_no_coupon.setVisibility(GONE);
        ll_no_field.setVisibility(GONE);
        ll_error_page.setVisibility(GONE);
        ll_no_team.setVisibility(GONE);
        ad_loading.stop();
    }

    /**
     * 显示无数据状态
     */
    public void showNoData() {
        // Shows the no-data panel and stops both spinner animations, since neither spinner panel
        // is visible in this state.
        this.setVisibility(VISIBLE);
        ll_no_data.setVisibility(VISIBLE);
        ll_net_timeout.setVisibility(GONE);
        ll_no_net.setVisibility(GONE);
        ll_qr_other_platform.setVisibility(GONE);
        ll_get_data_fail.setVisibility(GONE);
        rl_loading.setVisibility(GONE);
        rl_loading_dialog.setVisibility(GONE);
        ll_404.setVisibility(GONE);
        ll_no_coupon.setVisibility(GONE);
        ll_no_field.setVisibility(GONE);
        ll_error_page.setVisibility(GONE);
        ll_no_team.setVisibility(GONE);
        ad_loading_dialog.stop();
        ad_loading.stop();
    }

    /**
     * 显示没有网络状态
     */
    public void showNoNet() {
        // Shows the no-network panel whose retry text reports NO_NET; both animations are stopped.
        this.setVisibility(VISIBLE);
        ll_no_data.setVisibility(GONE);
        ll_net_timeout.setVisibility(GONE);
        ll_no_net.setVisibility(VISIBLE);
        ll_qr_other_platform.setVisibility(GONE);
        ll_get_data_fail.setVisibility(GONE);
        rl_loading.setVisibility(GONE);
        rl_loading_dialog.setVisibility(GONE);
        ll_404.setVisibility(GONE);
        ll_no_coupon.setVisibility(GONE);
        ll_no_field.setVisibility(GONE);
        ll_error_page.setVisibility(GONE);
        ll_no_team.setVisibility(GONE);
        ad_loading_dialog.stop();
        ad_loading.stop();
    }


    /**
     * 显示网络超时状态
     */
    public void showNetTimeout() {
        // Reached directly or through handleException for a SocketTimeoutException; isNetTimeOut
        // returns true while this panel is showing.
        this.setVisibility(VISIBLE);
        ll_no_data.setVisibility(GONE);
        ll_net_timeout.setVisibility(VISIBLE);
        ll_no_net.setVisibility(GONE);
        ll_qr_other_platform.setVisibility(GONE);
        ll_get_data_fail.setVisibility(GONE);
        rl_loading.setVisibility(GONE);
        rl_loading_dialog.setVisibility(GONE);
        ll_404.setVisibility(GONE);
        ll_no_coupon.setVisibility(GONE);
        ll_no_field.setVisibility(GONE);
        ll_error_page.setVisibility(GONE);
        ll_no_team.setVisibility(GONE);
        ad_loading_dialog.stop();
        ad_loading.stop();
    }

    /**
     * 显示网络超时   内容
     */
    public void showNetTimeout(String string) {
        // The retry text set here stays for later calls to showNetTimeout() without an argument.
        tv_net_timeout_retry.setText(string);
        this.setVisibility(VISIBLE);
        ll_no_data.setVisibility(GONE);
        ll_net_timeout.setVisibility(VISIBLE);
        ll_no_net.setVisibility(GONE);
        ll_qr_other_platform.setVisibility(GONE);
        ll_get_data_fail.setVisibility(GONE);
        rl_loading.setVisibility(GONE);
        rl_loading_dialog.setVisibility(GONE);
        ll_404.setVisibility(GONE);
        ll_no_coupon.setVisibility(GONE);
        ll_no_field.setVisibility(GONE);
        ll_error_page.setVisibility(GONE);
        ll_no_team.setVisibility(GONE);
        ad_loading_dialog.stop();
        ad_loading.stop();
    }

    /**
     * Shows the panel holding tv_qr_other_platform, whose tap goes to the return listener rather
     * than the retry listener.
     */
    public void showQrOtherPlatform() {
        this.setVisibility(VISIBLE);
        ll_no_data.setVisibility(GONE);
        ll_net_timeout.setVisibility(GONE);
        ll_no_net.setVisibility(GONE);
        ll_qr_other_platform.setVisibility(VISIBLE);
        ll_get_data_fail.setVisibility(GONE);
        rl_loading.setVisibility(GONE);
        rl_loading_dialog.setVisibility(GONE);
        ll_404.setVisibility(GONE);
        ll_no_coupon.setVisibility(GONE);
        ll_no_field.setVisibility(GONE);
        ll_error_page.setVisibility(GONE);
        ll_no_team.setVisibility(GONE);

        ad_loading_dialog.stop();
        ad_loading.stop();
    }

    /**
     * 显示获取数据失败状态
     */
    public void showGetDataFailed() {
        // Shows the failure panel with its retry text visible, so a tap sends GET_DATA_FAILED.
        this.setVisibility(VISIBLE);
        tv_get_data_failed.setVisibility(VISIBLE);
        ll_no_data.setVisibility(GONE);
        ll_net_timeout.setVisibility(GONE);
        ll_no_net.setVisibility(GONE);
        ll_qr_other_platform.setVisibility(GONE);
        ll_get_data_fail.setVisibility(VISIBLE);
        rl_loading.setVisibility(GONE);
        rl_loading_dialog.setVisibility(GONE);
        ll_404.setVisibility(GONE);
        ll_no_coupon.setVisibility(GONE);
        ll_no_field.setVisibility(GONE);
        ll_error_page.setVisibility(GONE);
        ll_no_team.setVisibility(GONE);
        ad_loading_dialog.stop();
        ad_loading.stop();
    }

    /**
     * Shows the same failure panel as showGetDataFailed but leaves no retry text to tap.
     */
    public void showGetDataFailedNoRetry() {
        this.setVisibility(VISIBLE);
        ll_no_data.setVisibility(GONE);
        ll_net_timeout.setVisibility(GONE);
        ll_no_net.setVisibility(GONE);
        ll_qr_other_platform.setVisibility(GONE);
        ll_get_data_fail.setVisibility(VISIBLE);
        // Only this method hides the retry text; the other failure methods make it visible again.
        tv_get_data_failed.setVisibility(GONE);
        rl_loading.setVisibility(GONE);
        rl_loading_dialog.setVisibility(GONE);
        ll_404.setVisibility(GONE);
        ll_no_coupon.setVisibility(GONE);
        ll_no_field.setVisibility(GONE);
        ll_error_page.setVisibility(GONE);
        ll_no_team.setVisibility(GONE);
        ad_loading_dialog.stop();
        ad_loading.stop();
    }

    /**
     * 显示获取数据失败状态
     */
    public void showGetDataFailed(String info) {
        // The message goes into the tappable retry text, so it replaces the retry label until
        // another call sets new text.
        tv_get_data_failed.setText(info);
        tv_get_data_failed.setVisibility(VISIBLE);
        this.setVisibility(VISIBLE);
        ll_no_data.setVisibility(GONE);
        ll_net_timeout.setVisibility(GONE);
        ll_no_net.setVisibility(GONE);
        ll_qr_other_platform.setVisibility(GONE);
        ll_get_data_fail.setVisibility(VISIBLE);
        rl_loading.setVisibility(GONE);
        rl_loading_dialog.setVisibility(GONE);
        ll_404.setVisibility(GONE);
        ll_no_coupon.setVisibility(GONE);
        ll_no_field.setVisibility(GONE);
        ll_error_page.setVisibility(GONE);
        ll_no_team.setVisibility(GONE);
        ad_loading_dialog.stop();
        ad_loading.stop();
    }

    /**
     * 返回状态
     */
    public void showShowQrcancel() {
        // Only this method makes ll_qr_cancel visible; of the other show methods, show404,
        // showNoCoupon, showNoField, showErrorPage and showNoTeam set it to GONE.
        this.setVisibility(VISIBLE);
        ll_no_data.setVisibility(GONE);
        ll_net_timeout.setVisibility(GONE);
        ll_no_net.setVisibility(GONE);
        ll_qr_other_platform.setVisibility(GONE);
        ll_get_data_fail.setVisibility(GONE);
        rl_loading.setVisibility(GONE);
        ll_qr_cancel.setVisibility(VISIBLE);
        rl_loading_dialog.setVisibility(GONE);
        ll_404.setVisibility(GONE);
        ll_no_coupon.setVisibility(GONE);
        ll_no_field.setVisibility(GONE);
        ll_error_page.setVisibility(GONE);
        ll_no_team.setVisibility(GONE);
        ad_loading_dialog.stop();
        ad_loading.stop();
    }

    /**
     * Shows the not-found panel; its text reports GET_DATA_404 to the retry listener.
     */
    public void show404() {
        this.setVisibility(VISIBLE);
        ll_no_data.setVisibility(GONE);
        ll_net_timeout.setVisibility(GONE);
        ll_no_net.setVisibility(GONE);
        ll_qr_other_platform.setVisibility(GONE);
        ll_get_data_fail.setVisibility(GONE);
        rl_loading.setVisibility(GONE);
        ll_qr_cancel.setVisibility(GONE);
        rl_loading_dialog.setVisibility(GONE);
        ll_404.setVisibility(VISIBLE);
        ll_no_coupon.setVisibility(GONE);
        ll_no_field.setVisibility(GONE);
        ll_error_page.setVisibility(GONE);
        ll_no_team.setVisibility(GONE);
        ad_loading_dialog.stop();
        ad_loading.stop();
    }

    /**
     * Shows the coupon panel; its refresh text reports NO_DATA, the same code as the no-data
     * panel.
     */
    public void showNoCoupon() {
        this.setVisibility(VISIBLE);
        ll_no_data.setVisibility(GONE);
        ll_net_timeout.setVisibility(GONE);
        ll_no_net.setVisibility(GONE);
        ll_qr_other_platform.setVisibility(GONE);
        ll_get_data_fail.setVisibility(GONE);
        rl_loading.setVisibility(GONE);
        ll_qr_cancel.setVisibility(GONE);
        rl_loading_dialog.setVisibility(GONE);
        ll_404.setVisibility(GONE);
        ll_no_coupon.setVisibility(VISIBLE);
        ll_no_field.setVisibility(GONE);
        ll_error_page.setVisibility(GONE);
        ll_no_team.setVisibility(GONE);
        ad_loading_dialog.stop();
        ad_loading.stop();
    }

    /**
     * Shows the no-field panel, which has no button wired in this class.
     */
    public void showNoField() {
        this.setVisibility(VISIBLE);
        ll_no_data.setVisibility(GONE);
        ll_net_timeout.setVisibility(GONE);
        ll_no_net.setVisibility(GONE);
        ll_qr_other_platform.setVisibility(GONE);
        ll_get_data_fail.setVisibility(GONE);
        rl_loading.setVisibility(GONE);
        ll_qr_cancel.setVisibility(GONE);
        rl_loading_dialog.setVisibility(GONE);
        ll_404.setVisibility(GONE);
        ll_no_coupon.setVisibility(GONE);
        ll_no_field.setVisibility(VISIBLE);
        ll_error_page.setVisibility(GONE);
        ll_no_team.setVisibility(GONE);
        ad_loading_dialog.stop();
        ad_loading.stop();
    }

    /**
     * Passes icon 0 and an empty string, which makes the three-argument method keep the icon and
     * hint already on the panel.
     */
    public void showErrorPage() {
        showErrorPage(0, "");
    }

    /**
     * Keeps the current icon and changes only the hint text, unless content is empty.
     */
    public void showErrorPage(String content) {
        showErrorPage(0, content);
    }

    public void showErrorPage(int icon, String content) {
        this.setVisibility(VISIBLE);
        ll_no_data.setVisibility(GONE);
        ll_net_timeout.setVisibility(GONE);
        ll_no_net.setVisibility(GONE);
        ll_qr_other_platform.setVisibility(GONE);
        ll_get_data_fail.setVisibility(GONE);
        rl_loading.setVisibility(GONE);
        ll_qr_cancel.setVisibility(GONE);
        rl_loading_dialog.setVisibility(GONE);
        ll_404.setVisibility(GONE);
        ll_no_coupon.setVisibility(GONE);
        ll_no_field.setVisibility(GONE);
        // Only a positive resource id changes the image; for example icon 0 skips the call and the
        // layout's image or one set earlier remains.
        if (icon > 0) {ivError.setImageResource(icon);}
        // An empty content keeps the previous hint, so the text from one call can show up again on
        // a later showErrorPage() call.
        if (!TextUtil.isEmpty(content)){tv_error_hint.setText(content);}
        ll_error_page.setVisibility(VISIBLE);
        ll_no_team.setVisibility(GONE);
        ad_loading_dialog.stop();
        ad_loading.stop();
    }

    /**
     * Shows the no-team panel whose create-team text sends CREATE_TEAM (5) to the retry listener.
     */
    public void showNoTeam() {
        this.setVisibility(VISIBLE);
        ll_no_data.setVisibility(GONE);
        ll_net_timeout.setVisibility(GONE);
        ll_no_net.setVisibility(GONE);
        ll_qr_other_platform.setVisibility(GONE);
        ll_get_data_fail.setVisibility(GONE);
        rl_loading.setVisibility(GONE);
        ll_qr_cancel.setVisibility(GONE);
        rl_loading_dialog.setVisibility(GONE);
        ll_404.setVisibility(GONE);
        ll_no_coupon.setVisibility(GONE);
        ll_no_field.setVisibility(GONE);
        ll_error_page.setVisibility(GONE);
        ll_no_team.setVisibility(VISIBLE);
        ad_loading_dialog.stop();
        ad_loading.stop();
    }

    /**
     * 显示内容状态
     */
    public void showSuccess() {
        // Animations are stopped only when a spinner panel is visible; error and empty states
        // already stopped them when they were shown.
        if (isLoading()) {
            ad_loading.stop();
            ad_loading_dialog.stop();
        }
        // Hiding the whole frame reveals the content below it without changing any panel, so the
        // next show method decides which panel comes back.
        this.setVisibility(GONE);
    }

    public boolean isLoading() {
        // True only when the frame is visible and one of the two spinner panels is too; after
        // showSuccess it is false even if a spinner panel is still marked visible.
        return (getVisibility() == VISIBLE) && (rl_loading.getVisibility() == VISIBLE|| rl_loading_dialog.getVisibility() == VISIBLE);
    }

    public boolean isNetTimeOut() {
        // True while showNetTimeout is the current state; any other show method hides the timeout
        // panel, and showSuccess hides the frame.
        return getVisibility() == VISIBLE && ll_net_timeout.getVisibility() == VISIBLE;
    }

    /**
     * 修改网络超时和网络异常iv的位置
     */
    public void setGravity(int gravity) {
        // Applies the given gravity to the timeout and no-network panels only; other panels keep
        // their layout.
        ll_net_timeout.setGravity(gravity);
        ll_no_net.setGravity(gravity);

        // The cast requires ivTimeout's parent to be a LinearLayout; its top margin is set to zero
        // so the new gravity alone decides its position.
        LinearLayout.LayoutParams lpTimeout = (LinearLayout.LayoutParams) ivTimeout.getLayoutParams();
        lpTimeout.topMargin = 0;
        ivTimeout.setLayoutParams(lpTimeout);
        // Same margin reset for the no-network image, so both panels line up the same way after
        // this call.
        LinearLayout.LayoutParams lpNonet = (LinearLayout.LayoutParams) ivNoNet.getLayoutParams();
        lpNonet.topMargin = 0;
        ivNoNet.setLayoutParams(lpNonet);
    }

    //异常操作
    public void handleException(Throwable throwable) {
        // Only a SocketTimeoutException changes the view, to the timeout panel; any other
        // throwable, null included, leaves the current state as it is.
        if (throwable instanceof SocketTimeoutException) {
            showNetTimeout();
        }
    }


    /**
     * Colors only the full-screen spinner panel instead of the frame, so the error panels and the
     * dialog spinner keep their own backgrounds.
     */
    @Override
    public void setBackgroundColor(int color) {
        rl_loading.setBackgroundColor(color);
    }

    private ImageView ivTimeout;
    private ImageView ivNoNet;

    /**
     * Receives one of the int codes defined at the top of this class, telling which panel's button
     * was tapped.
     */
    public interface OnNoDataAndNoNetClickListener {
        /**
         * 重新加载的点击事件
         *
         * @param type 点击的页面类型
         */
        void onNoDataAndNoNetClickListener(int type);
    }

    /**
     * Called with no arguments from both the other-platform text and the return button.
     */
    public interface OnReturnBtnClickListener {
        void onReturnBtnClickListener();
    }

    /**
     * Shows the header and back image; an empty title keeps the header's current text, and no
     * click handling for the back image is set here.
     */
    public void setTitleAndBack(String title) {
        ll_top.setVisibility(View.VISIBLE);
        if (!TextUtil.isEmpty(title)) {tvTitle.setText(title);}
        ivBack.setVisibility(View.VISIBLE);
    }
}
