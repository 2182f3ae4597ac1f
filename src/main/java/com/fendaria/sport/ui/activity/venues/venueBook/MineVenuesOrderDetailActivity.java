/*
 * Shows one venue booking order, looked up by the order number passed in the intent, and lets the
 * user pay, ask for a refund, refresh the entry QR code, copy the order number and move on to
 * comments. initData reads the extras and calls getOrderDetail, which asks the presenter for the
 * order. The presenter answers through the IVenueOrderDetailView callbacks, and
 * onGetVenuesOrderDetailSuccess stores the response in mResponse and sets each section's
 * visibility from the order state string. Payment results come back through the PayUtil callback
 * or a sticky FinishEnterTicketConfirmEvent; both set isPaySuccess and reload the order. The
 * countdown timer, WebSocketUtil, PayUtil and automatic QR generation are all stopped in
 * onDestroy, and automatic QR generation is also stopped in onPause.
 */
package com.fendaria.sport.ui.activity.venues.venueBook;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fendaria.sport.R;
import com.fendaria.sport.listener.OnCallBackListener;
import com.fendaria.sport.model.entity.WebSocketMessageBean;
import com.fendaria.sport.model.entity.venue.VenueOtherInfoBean;
import com.fendaria.sport.model.event.FinishEnterTicketConfirmEvent;
import com.fendaria.sport.model.response.CommonBean;
import com.fendaria.sport.model.response.MineVenuesOrderDetailBean;
import com.fendaria.sport.module.venuesDetail.VenuesDetailActivity;
import com.fendaria.sport.module.webSocket.WebSocketUtil;
import com.fendaria.sport.ui.activity.CommentActivity;
import com.fendaria.sport.ui.activity.SendCommentActivity;
import com.fendaria.sport.ui.base.BaseActivity;
import com.fendaria.sport.ui.presenter.venues.VenueOrderDetailPresenter;
import com.fendaria.sport.utils.CommonUtils;
import com.fendaria.sport.utils.DateUtils;
import com.fendaria.sport.utils.OrderQrCodeUtil;
import com.fendaria.sport.utils.PreUtils;
import com.fendaria.sport.utils.UIUtils;
import com.fendaria.sport.utils.pay.PayUtil;
import com.fendaria.sport.view.LoadingView;
import com.fendaria.sport.view.venues.IVenueOrderDetailView;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.text.DecimalFormat;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 场馆订单详情
 */
public class MineVenuesOrderDetailActivity extends BaseActivity<VenueOrderDetailPresenter> implements IVenueOrderDetailView, LoadingView.OnNoDataAndNoNetClickListener {


    @BindView(R.id.tv_to_pay)
    TextView tvToPay;
    @BindView(R.id.venues_title)
    TextView venuesTitle;
    @BindView(R.id.title_back)
    ImageView titleBack;
    @BindView(R.id.title_line)
    View title_line;
    @BindView(R.id.ll_weixin)
    LinearLayout llWeixin;
    @BindView(R.id.iv_weixin)
    ImageView ivWeixin;
    @BindView(R.id.ll_zhifubao)
    LinearLayout llZhifubao;
    @BindView(R.id.iv_zhifubao)
    ImageView ivZhifubao;
    @BindView(R.id.btn_refund)
    TextView btnRefund;
    @BindView(R.id.iv_bg)
    ImageView ivBg;
    @BindView(R.id.iv_order_state)
    ImageView ivOrderState;
    @BindView(R.id.tv_order_state_text)
    TextView tvOrderStateText;
    @BindView(R.id.tv_last_time)
    TextView tvLastTime;
    @BindView(R.id.iv_qrcode)
    ImageView ivQrCode;
    @BindView(R.id.qrcode_layout)
    LinearLayout qrCodeLayout;
    @BindView(R.id.tv_total_amount)
    TextView tvTotalAmount;
    @BindView(R.id.total_amount)
    TextView totalAmount;
    @BindView(R.id.tv_coupon_pay)
    TextView tvCouponPay;
    @BindView(R.id.tv_pay_amount)
    TextView tvPayAmount;
    @BindView(R.id.tv_refund_fee)
    TextView tvRefundFee;
    @BindView(R.id.pay_amount)
    TextView payAmount;
    @BindView(R.id.tv_order_no)
    TextView tvOrderNo;
    @BindView(R.id.tv_order_no_copy)
    TextView tvOrderNoCopy;
    @BindView(R.id.tv_pay_type)
    TextView tvPayType;
    @BindView(R.id.tv_venue_name)
    TextView tvVenueName;
    @BindView(R.id.ll_container)
    LinearLayout llContainer;
    @BindView(R.id.tv_reserve_time)
    TextView tvReserveTime;
    @BindView(R.id.tv_pay_time)
    TextView tvPayTime;
    @BindView(R.id.tv_past_time)
    TextView tvPastTime;
    @BindView(R.id.ll_not_refund)
    LinearLayout llNotRefund;
    @BindView(R.id.ll_refund)
    LinearLayout llRefund;
    @BindView(R.id.ll_way_pay_finished)
    LinearLayout llWayPayFinished;
    @BindView(R.id.ll_pay_way)
    LinearLayout llPayWay;
    @BindView(R.id.ll_past_time)
    LinearLayout llPastTime;
    @BindView(R.id.ll_pay_time)
    LinearLayout llPayTime;
    @BindView(R.id.ll_refund_rule)
    LinearLayout llRefundRule;
    @BindView(R.id.ll_to_pay)
    LinearLayout llToPay;
    @BindView(R.id.tv_look_comments)
    TextView tvLookComments;
    @BindView(R.id.loadingView)
    LoadingView loadingView;
    @BindView(R.id.sv_baoxian)
    ScrollView svBaoxian;
    @BindView(R.id.tv_hint)
    TextView tvHint;
    @BindView(R.id.ll_qrcode)
    LinearLayout llQrCode;
    @BindView(R.id.ll_verify_time)
    LinearLayout llVerifyTime;
    @BindView(R.id.tv_verify_time)
    TextView tvVerifyTime;
    @BindView(R.id.loading)
    LoadingView loading;
    @BindView(R.id.ll_bus_coupon)
    LinearLayout ll_bus_coupon;
    @BindView(R.id.tv_discountBusiMoney)
    TextView tv_discountBusiMoney;
    @BindView(R.id.ll_gov_coupon)
    LinearLayout ll_gov_coupon;
    @BindView(R.id.tv_discountGovMoney)
    TextView tv_discountGovMoney;
    @BindView(R.id.tv_refresh)
    TextView tvRefresh;
    @BindView(R.id.tv_refund_rule)
    TextView tvRefundRule;
    @BindView(R.id.tv_refund_hint)
    TextView tvRefundHint;
    @BindView(R.id.ll_btn)
    LinearLayout llBtn;
    @BindView(R.id.tv_receive)
    TextView tvReceive;
    @BindView(R.id.tv_real)
    TextView tvReal;
    @BindView(R.id.tv_to_comment)
    TextView tvToComment;
    @BindView(R.id.ll_refund_amount)
    LinearLayout llRefundAmonut;
    @BindView(R.id.tv_refresh_qr)
    TextView tv_refresh_qr;
    @BindView(R.id.rl_qr_error)
    RelativeLayout rl_qr_error;

    /**
     * Refund confirmation dialog. creatCancelDialog builds a new one on each refund tap, and its
     * button listeners dismiss whatever instance this field holds at that moment.
     */
    private Dialog cancelSignDialog;
    /**
     * Payment countdown that initTimer starts for unpaid orders. It is cancelled and nulled before
     * each new order response and in onDestroy, so only one countdown writes to tvLastTime at a
     * time.
     */
    private CountDownTimer timer;
    // 1 表示微信支付，2表示支付宝
    private int zhifuType = 1;
    /**
     * order_no comes from the intent and is used by every request on this screen; order_type is
     * taken from the response and passed to the refund dialog.
     */
    private String order_no, order_type;
    /**
     * venueId is set from the response and opens the venue detail screen. pay_amount_sum holds the
     * payable amount as a string, and the pay tap parses it as a double.
     */
    private String venueId, pay_amount_sum;
    /**
     * A value of "1" makes back navigation open the venue detail screen before this one closes.
     */
    private String fromFlag;
    /**
     * Created on the first pay tap and then reused, so it keeps the order_no and pay_amount_sum
     * values it was built with.
     */
    private PayUtil payUtil = null;
    /**
     * Comes from the intent, the PayUtil result or the finish event. When true, getOrderDetail
     * waits one second before the request, and state "1" is shown as in progress instead of
     * payable.
     */
    private boolean isPaySuccess = false;
    /**
     * The latest order response, or null until the first one arrives. onResume reads its state to
     * decide whether to regenerate the QR code.
     */
    private MineVenuesOrderDetailBean.ResponseObjBean mResponse;
    /**
     * Created at most once, in onCanInsure, and stopped in onDestroy.
     */
    private WebSocketUtil webSocketUtil = null;

    @Override
    protected VenueOrderDetailPresenter createPresenter() {
        // The presenter gets this activity as its view and reports every result through the
        // IVenueOrderDetailView callbacks below.
        return new VenueOrderDetailPresenter(this);
    }

    @Override
    protected int provideContentViewId() {
        // The status bar is made translucent with dark icons before the layout id is returned.
        // initBtnLayout later switches it to dark mode, and onGetInsure switches it back to light.
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        return R.layout.activity_venues_order_detail;
    }

    @Override
    public boolean enableSlideClose() {
        return false;
    }

    @Override
    public void initView() {
        titleBack.setVisibility(View.VISIBLE);
        title_line.setVisibility(View.VISIBLE);
        venuesTitle.setText("订单详情");
        // Retry repeats the whole fetch, including the network check and the one-second delay when
        // isPaySuccess is set.
        loading.setOnRetryClickListener(v -> getOrderDetail());
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    public void initData() {
        // Only order_no is needed for the fetch. from_flag may be absent, and isPaySuccess
        // defaults to false.
        order_no = getIntent().getStringExtra("order_no");
        fromFlag = getIntent().getStringExtra("from_flag");
        isPaySuccess = getIntent().getBooleanExtra("isPaySuccess", false);
        // The preselected payment icon matches the default zhifuType of 1.
        ivWeixin.setSelected(true);
        ivZhifubao.setSelected(false);
        getOrderDetail();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Returning from a payment screen: a loading dialog left over from the pay tap is cleared
        // and the pay button is enabled again, so the user can retry.
        if (loading.isLoading()) {
            loading.showSuccess();
        }
        tvToPay.setEnabled(true);
        // Only state "2" shows a QR code. Because onPause stopped automatic generation, one code
        // is generated here each time the screen returns to the foreground; before the first
        // response mResponse is null and nothing happens.
        if (null != mResponse && "2".equals(mResponse.getOrder_state())) {
            OrderQrCodeUtil.generateQrcodeBySelf(this, order_no, new OrderQrCodeUtil.QrCodeCallBack() {
                @Override
                public void onGenerateSuccess(Bitmap bitmap) {
                    // Success hides the error panel and shows the image; failure does the reverse,
                    // so only one of the two is visible.
                    if (rl_qr_error.getVisibility() == View.VISIBLE) {
                        rl_qr_error.setVisibility(View.GONE);
                    }
                    if (ivQrCode.getVisibility() == View.GONE) {
                        ivQrCode.setVisibility(View.VISIBLE);
                    }
                    ivQrCode.setImageBitmap(bitmap);
                }

                @Override
                public void onGenerateFailed() {
                    if (rl_qr_error.getVisibility() == View.GONE) {
                        rl_qr_error.setVisibility(View.VISIBLE);
                    }
                    ivQrCode.setVisibility(View.GONE);
                }
            }, loading);
        }
    }

    /**
     * Reloads the order. Without a network it only shows the no-network state. Otherwise it shows
     * the white loading cover, clears the field rows and requests the detail with the stored
     * token.
     */
    private void getOrderDetail() {
        if (CommonUtils.netIsConnected(this)) {
            loading.showLoadingDialogBackground(R.color.white);
            // Old field rows are removed now so they don't stay on screen; the success callback
            // clears the container again before adding rows.
            llContainer.removeAllViews();
            // After a payment the request is sent one second later: the timer runs on the io
            // scheduler and the call is made on the main thread. The same flag is passed to the
            // presenter.
            if (isPaySuccess) {
                Observable.timer(1, TimeUnit.SECONDS).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(aLong -> mPresenter.getVenuesOrderDetail(PreUtils.getString("TOKEN", ""), order_no, isPaySuccess));
            } else {
                mPresenter.getVenuesOrderDetail(PreUtils.getString("TOKEN", ""), order_no, isPaySuccess);
            }
        } else {
            loading.showNoNet();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public void initListener() {
    }

    /**
     * Draws a fetched order. It first cancels any running countdown. It then sets every section's
     * visibility from the order state string, fills in amounts and times, rebuilds the field rows,
     * and shows each discount row only when its amount is non-zero. A state not listed below
     * leaves section visibility as it was. State "2" also asks whether insurance can be offered
     * and starts QR generation.
     */
    @Override
    public void onGetVenuesOrderDetailSuccess(MineVenuesOrderDetailBean.ResponseObjBean response) {
        loading.showSuccess();
        // Cancelled first because the new state may not be "1", and calling initTimer again would
        // leave two timers writing the same text.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        mResponse = response;
        // Cleared so that a state which writes no reminder does not keep the countdown or a
        // previous message.
        tvLastTime.setText("");
        venueId = response.getVenue_id();
        order_type = response.getOrder_type();
        // The server's state text is shown first; state "1" after payment and state "4" then
        // replace it with fixed text.
        tvOrderStateText.setText(response.getOrder_state_text());
        tvVenueName.setText(response.getVenue_name());
        // State "1": once isPaySuccess is set, the order shows as in progress, with a refresh link
        // in place of the pay section and no countdown. Otherwise the countdown starts and the pay
        // section is shown.
        if ("1".equals(response.getOrder_state())) {
            if (isPaySuccess) {
                ivOrderState.setImageResource(R.drawable.img_chulizhong);
                tvOrderStateText.setText("进行中");
                tvLastTime.setText(getResources().getString(R.string.order_under_way));
                llToPay.setVisibility(View.GONE);
                tvRefresh.setVisibility(View.VISIBLE);
            } else {
                initTimer(response);
                ivOrderState.setImageResource(R.drawable.ic_dafukuan_white);
                llToPay.setVisibility(View.VISIBLE);
                tvRefresh.setVisibility(View.GONE);
            }
            qrCodeLayout.setVisibility(View.GONE);
            llNotRefund.setVisibility(View.VISIBLE);
            llRefund.setVisibility(View.GONE);
            llPayWay.setVisibility(View.VISIBLE);
            llPastTime.setVisibility(View.GONE);
            llPayTime.setVisibility(View.GONE);
            llWayPayFinished.setVisibility(View.GONE);
            llVerifyTime.setVisibility(View.GONE);
            llRefundRule.setVisibility(View.VISIBLE);
            tvLookComments.setVisibility(View.GONE);
            btnRefund.setVisibility(View.GONE);
            tvRefundHint.setVisibility(View.GONE);
            tvToComment.setVisibility(View.GONE);
        } else if ("2".equals(response.getOrder_state())) {
            ivOrderState.setImageResource(R.drawable.ic_yifukuan_white);
            tvLastTime.setText(getString(R.string.venue_order_remind_pay));
            qrCodeLayout.setVisibility(View.VISIBLE);
            llQrCode.setVisibility(View.VISIBLE);
            llNotRefund.setVisibility(View.VISIBLE);
            llRefund.setVisibility(View.GONE);
            llPayWay.setVisibility(View.GONE);
            llPastTime.setVisibility(View.GONE);
            llPayTime.setVisibility(View.VISIBLE);
            llWayPayFinished.setVisibility(View.VISIBLE);
            llVerifyTime.setVisibility(View.GONE);
            llRefundRule.setVisibility(View.VISIBLE);
            tvLookComments.setVisibility(View.GONE);
            // The refund button depends on two other response fields, not on the order state
            // alone. Either venue_state "7" or refund_state "6" shows it.
            if ("7".equals(response.getVenue_state()) || "6".equals(response.getRefund_state())) {
                btnRefund.setVisibility(View.VISIBLE);
            } else {
                btnRefund.setVisibility(View.GONE);
            }
            llToPay.setVisibility(View.GONE);
            tvRefresh.setVisibility(View.GONE);
            tvRefundHint.setVisibility(View.GONE);
            tvToComment.setVisibility(View.GONE);
            // The answer arrives in onCanInsure, which may open the web socket for this order.
            mPresenter.getCouponCanInsure(order_no);
            // Automatic regeneration is stopped before one code is generated with the loading view
            // passed in.
            OrderQrCodeUtil.stopGenerateQrcodeByAuto();
            OrderQrCodeUtil.generateQrcodeBySelf(this, order_no, new OrderQrCodeUtil.QrCodeCallBack() {
                @Override
                public void onGenerateSuccess(Bitmap bitmap) {
                    if (rl_qr_error.getVisibility() == View.VISIBLE) {
                        rl_qr_error.setVisibility(View.GONE);
                    }
                    if (ivQrCode.getVisibility() == View.GONE) {
                        ivQrCode.setVisibility(View.VISIBLE);
                    }
                    ivQrCode.setImageBitmap(bitmap);
                }

                @Override
                public void onGenerateFailed() {
                    if (rl_qr_error.getVisibility() == View.GONE) {
                        rl_qr_error.setVisibility(View.VISIBLE);
                    }
                    ivQrCode.setVisibility(View.GONE);
                }
            }, loading);
        } else if ("3".equals(response.getOrder_state())) {
            ivOrderState.setImageResource(R.drawable.ic_yiguanbi_white);
            tvLastTime.setText(getString(R.string.venue_order_remind_finish));
            qrCodeLayout.setVisibility(View.GONE);
            llNotRefund.setVisibility(View.VISIBLE);
            llRefund.setVisibility(View.GONE);
            llPayWay.setVisibility(View.GONE);
            llPastTime.setVisibility(View.GONE);
            llPayTime.setVisibility(View.GONE);
            llWayPayFinished.setVisibility(View.GONE);
            llVerifyTime.setVisibility(View.GONE);
            llRefundRule.setVisibility(View.GONE);
            tvLookComments.setVisibility(View.GONE);
            btnRefund.setVisibility(View.GONE);
            llToPay.setVisibility(View.GONE);
            tvRefresh.setVisibility(View.GONE);
            tvRefundHint.setVisibility(View.GONE);
            tvToComment.setVisibility(View.GONE);
        } else if ("4".equals(response.getOrder_state())) {
            tvOrderStateText.setText("已退款");
            ivOrderState.setImageResource(R.drawable.ic_yituikuan_white);
            tvLastTime.setText(getString(R.string.venue_order_remind_refund));
            qrCodeLayout.setVisibility(View.VISIBLE);
            llQrCode.setVisibility(View.GONE);
            llNotRefund.setVisibility(View.GONE);
            llRefund.setVisibility(View.VISIBLE);
            llPayWay.setVisibility(View.GONE);
            llPastTime.setVisibility(View.GONE);
            llPayTime.setVisibility(View.VISIBLE);
            llWayPayFinished.setVisibility(View.VISIBLE);
            llVerifyTime.setVisibility(View.GONE);
            llRefundRule.setVisibility(View.GONE);
            tvLookComments.setVisibility(View.GONE);
            btnRefund.setVisibility(View.GONE);
            llToPay.setVisibility(View.GONE);
            tvRefresh.setVisibility(View.GONE);
            tvRefundHint.setVisibility(View.GONE);
            tvToComment.setVisibility(View.GONE);
        } else if ("5".equals(response.getOrder_state())) {
            ivOrderState.setImageResource(R.drawable.ic_yipingjia_white);
            tvLastTime.setText("");
            qrCodeLayout.setVisibility(View.VISIBLE);
            llQrCode.setVisibility(View.GONE);
            llNotRefund.setVisibility(View.VISIBLE);
            llRefund.setVisibility(View.GONE);
            llPayWay.setVisibility(View.GONE);
            llPastTime.setVisibility(View.GONE);
            llPayTime.setVisibility(View.VISIBLE);
            llWayPayFinished.setVisibility(View.VISIBLE);
            llVerifyTime.setVisibility(View.VISIBLE);
            llRefundRule.setVisibility(View.GONE);
            tvLookComments.setVisibility(View.GONE);
            btnRefund.setVisibility(View.GONE);
            llToPay.setVisibility(View.GONE);
            tvRefresh.setVisibility(View.GONE);
            tvRefundHint.setVisibility(View.GONE);
            tvToComment.setVisibility(View.VISIBLE);
        } else if ("6".equals(response.getOrder_state())) {
            ivOrderState.setImageResource(R.drawable.ic_yipingjia_white);
            tvLastTime.setText("");
            qrCodeLayout.setVisibility(View.VISIBLE);
            llQrCode.setVisibility(View.GONE);
            llNotRefund.setVisibility(View.VISIBLE);
            llRefund.setVisibility(View.GONE);
            llPayWay.setVisibility(View.GONE);
            llPastTime.setVisibility(View.GONE);
            llPayTime.setVisibility(View.VISIBLE);
            llWayPayFinished.setVisibility(View.VISIBLE);
            llVerifyTime.setVisibility(View.VISIBLE);
            llRefundRule.setVisibility(View.GONE);
            tvLookComments.setVisibility(View.VISIBLE);
            btnRefund.setVisibility(View.GONE);
            llToPay.setVisibility(View.GONE);
            tvRefresh.setVisibility(View.GONE);
            tvRefundHint.setVisibility(View.GONE);
            tvToComment.setVisibility(View.GONE);
        } else if ("7".equals(response.getOrder_state())) {
            ivOrderState.setImageResource(R.drawable.ic_yituikuan_white);
            tvLastTime.setText(getString(R.string.venue_order_remind_refunding));
            qrCodeLayout.setVisibility(View.VISIBLE);
            llQrCode.setVisibility(View.GONE);
            llNotRefund.setVisibility(View.GONE);
            llRefund.setVisibility(View.VISIBLE);
            llPayWay.setVisibility(View.GONE);
            llPastTime.setVisibility(View.GONE);
            llPayTime.setVisibility(View.VISIBLE);
            llWayPayFinished.setVisibility(View.VISIBLE);
            llVerifyTime.setVisibility(View.GONE);
            llRefundRule.setVisibility(View.GONE);
            tvLookComments.setVisibility(View.GONE);
            btnRefund.setVisibility(View.GONE);
            llToPay.setVisibility(View.GONE);
            tvRefresh.setVisibility(View.GONE);
            tvRefundHint.setVisibility(View.GONE);
            tvToComment.setVisibility(View.GONE);
        } else if ("9".equals(response.getOrder_state())) {
            ivOrderState.setImageResource(R.drawable.ic_yiguoqi_white);
            tvLastTime.setText("");
            qrCodeLayout.setVisibility(View.VISIBLE);
            llQrCode.setVisibility(View.GONE);
            llNotRefund.setVisibility(View.VISIBLE);
            llRefund.setVisibility(View.GONE);
            llPayWay.setVisibility(View.GONE);
            llPastTime.setVisibility(View.VISIBLE);
            llPayTime.setVisibility(View.VISIBLE);
            llWayPayFinished.setVisibility(View.VISIBLE);
            llVerifyTime.setVisibility(View.GONE);
            llRefundRule.setVisibility(View.GONE);
            tvLookComments.setVisibility(View.GONE);
            btnRefund.setVisibility(View.GONE);
            llToPay.setVisibility(View.GONE);
            tvRefresh.setVisibility(View.GONE);
            tvRefundHint.setVisibility(View.GONE);
            tvToComment.setVisibility(View.GONE);
        }

        //订单列表列表数据
        pay_amount_sum = response.getPay_amount();
        tvTotalAmount.setText("¥ " + new DecimalFormat("0.00").format(response.getTotal_amount()));
        payAmount.setText("¥ " + response.getPay_amount());
        totalAmount.setText("¥ " + new DecimalFormat("0.00").format(response.getTotal_amount()));
        tvCouponPay.setText("- ¥ " + new DecimalFormat("0.00").format(response.getDeduct_amount()));
        tvPayAmount.setText("¥ " + response.getPay_amount());
        tvRefundFee.setText("¥ " + response.getRefund_amount());
        tvOrderNo.setText(response.getOrder_no());
        tvReserveTime.setText(response.getReserve_time());
        tvPayTime.setText(response.getPay_time());
        // The date from can_use_end_date gets a fixed " 23:59:59" suffix, so the row shows the end
        // of that day.
        tvPastTime.setText(response.getCan_use_end_date() + " 23:59:59");
        tvPayType.setText(response.getPay_type_text());
        tvVerifyTime.setText(response.getVerify_time());
        tvReal.setText("¥ " + response.getPay_amount());

        //数据动态添加
        llContainer.removeAllViews();
        // A header row with the response's field type name is added only when at least one booked
        // field exists.
        if (response.getSptOrderDetlList().size() > 0) {
            MineVenuesOrderDetailBean.ResponseObjBean.SptOrderDetlListBean sptOrderDetlListBean = response.getSptOrderDetlList().get(0);
            TextView tv_type = new TextView(this);
            tv_type.setTextColor(getResources().getColor(R.color.color_text_black));
            tv_type.setTextSize(14);
            tv_type.setBackgroundColor(0);
            tv_type.setPadding(0, UIUtils.dip2Px(15), 0, UIUtils.dip2Px(17));
            tv_type.setText(response.getField_type_name());
            llContainer.addView(tv_type);
        }
        // The venue notes and refund rule are requested from the field list; they arrive in
        // onGetVenueOtherInfoSuccess.
        mPresenter.getVenueOrderOtherInfo(response.getSptOrderDetlList());
        // One inflated row per booked field, showing name, time range and price. Rows after the
        // first get 14dp of top padding, so the first sits directly under the header.
        for (int i = 0; i < response.getSptOrderDetlList().size(); i++) {
            MineVenuesOrderDetailBean.ResponseObjBean.SptOrderDetlListBean detailBean = response.getSptOrderDetlList().get(i);
            View view = LayoutInflater.from(this).inflate(R.layout.item_order_field_layout, null);
            RelativeLayout layout = view.findViewById(R.id.item_order_field_layout);
            if (i != 0) {
                layout.setPadding(0, UIUtils.dip2Px(14), 0, 0);
            }
            layout.setBackgroundColor(0);
            TextView field_no = view.findViewById(R.id.field_no);
            TextView field_time = view.findViewById(R.id.field_time);
            TextView field_price = view.findViewById(R.id.field_price);
            String fieldName = detailBean.getField_name();
            String fieldTime = detailBean.getTime_range();
            String fieldPrice = "¥ " + detailBean.getPrice();
            field_no.setText(fieldName);
            field_time.setText(fieldTime);
            field_price.setText(fieldPrice);
            llContainer.addView(view);
        }

        // Compared as a double: zero hides the business discount row, and an amount of 5 shows "-
        // ¥ 5.00".
        if (response.getDiscountBusiMoney().doubleValue() == 0) {
            ll_bus_coupon.setVisibility(View.GONE);
        } else {
            ll_bus_coupon.setVisibility(View.VISIBLE);
            tv_discountBusiMoney.setText("- ¥ " + new DecimalFormat("0.00").format(response.getDiscountBusiMoney()));
        }

        // Same rule for the government discount, whose text also carries a discount prefix.
        if (response.getDiscountGovMoney().doubleValue() == 0) {
            ll_gov_coupon.setVisibility(View.GONE);
        } else {
            ll_gov_coupon.setVisibility(View.VISIBLE);
            tv_discountGovMoney.setText("优惠 - ¥ " + new DecimalFormat("0.00").format(response.getDiscountGovMoney()));
        }
    }

    /**
     * Starts the payment countdown from order_timeout, read as seconds, ticking once a second. An
     * empty or "0" timeout starts no timer and leaves tvLastTime blank, and a non-numeric value
     * makes Integer.valueOf throw. For example, "900" gives 900000 ms, and each tick puts the
     * remaining time from DateUtils.generateTimeHMS into the venue_order_remind_paying string.
     */
    private void initTimer(MineVenuesOrderDetailBean.ResponseObjBean response) {
        if (!TextUtils.isEmpty(response.getOrder_timeout()) && !"0".equals(response.getOrder_timeout())) {
            timer = new CountDownTimer(Integer.valueOf(response.getOrder_timeout()) * 1000, 1000) {
                @Override
                public void onTick(long l) {
                    String countDown = DateUtils.generateTimeHMS(l);
                    tvLastTime.setText(String.format(getString(R.string.venue_order_remind_paying), countDown));
                }

                @Override
                public void onFinish() {
                    // When time runs out, the page switches to the closed look locally without
                    // fetching the order again.
                    UIUtils.showToast("已过支付有效期！");
                    ivOrderState.setImageResource(R.drawable.ic_yiguanbi_white);
                    tvOrderStateText.setText("已关闭");
                    tvLastTime.setText(getString(R.string.venue_order_remind_finish));
                    qrCodeLayout.setVisibility(View.GONE);
                    llNotRefund.setVisibility(View.GONE);
                    llRefund.setVisibility(View.GONE);
                    llPayWay.setVisibility(View.GONE);
                    llPastTime.setVisibility(View.GONE);
                    llWayPayFinished.setVisibility(View.GONE);
                    llRefundRule.setVisibility(View.VISIBLE);
                    tvLookComments.setVisibility(View.GONE);
                    btnRefund.setVisibility(View.GONE);
                    llToPay.setVisibility(View.GONE);
                    tvRefresh.setVisibility(View.GONE);
                    tvRefundHint.setVisibility(View.GONE);
                    tvToComment.setVisibility(View.GONE);
                }
            }.start();
        }
    }

    @Override
    public void onError() {
        // A request error shows the timeout state; the retry listener set in initView reloads.
        loading.showNetTimeout();
    }

    @Override
    public void onCanInsure(boolean insure) {
        if (insure && webSocketUtil == null) {
            webSocketUtil = new WebSocketUtil(this, order_no, new OnCallBackListener<WebSocketMessageBean>() {
                @Override
                public void onDataBack(WebSocketMessageBean webSocketMessageBean) {
                    if (null != webSocketMessageBean && webSocketMessageBean.getSuccess()) {
                        WebSocketMessageBean.ResponseObjBean responseObjBean = webSocketMessageBean.getResponseObj();
                        if (responseObjBean.getCanShowInsure()) {
                            initBtnLayout();
                            getOrderDetail();
                        }
                    }
                }
            });

        }
    }

    @Override
    public void onGetInsure(boolean insure) {
        // Whatever the result, the receive button is enabled again, the insurance panel is hidden
        // and the light status bar is restored, undoing initBtnLayout.
        tvReceive.setEnabled(true);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        svBaoxian.setVisibility(View.GONE);
        loadingView.showSuccess();
    }

    @Override
    public void onGetVenueOtherInfoSuccess(VenueOtherInfoBean bean) {
        if (bean != null) {
            tvHint.setText(bean.getAttentionMatter());
            if ("1".equals(bean.getRefund_settings())) {
                tvRefundRule.setText("该产品不支持退款");
            } else {
                String s = String.format(getString(R.string.refund_rule), bean.getCan_refund_time());
                tvRefundRule.setText(s);
            }
        } else {
            tvHint.setText("");
            tvRefundRule.setText("");
        }
    }

    @Override
    public void onGetDataFailed() {
        loading.showGetDataFailed();
    }

    @Override
    public void onRefoundOrder(CommonBean commonBean) {
        if (commonBean.isSuccess()) {
            //刷新页面
            mPresenter.getVenuesOrderDetail(PreUtils.getString("TOKEN", ""), order_no, false);
        } else {
            UIUtils.showToast(commonBean.getMessage());
        }
    }

    @Override
    public void onBackPressed() {
        if ("1".equals(fromFlag)) {
            Intent intent = new Intent(this, VenuesDetailActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("venuesId", venueId);
            startActivity(intent);
        }
        super.onBackPressed();
    }

    @OnClick({R.id.tv_to_pay, R.id.tv_venue_name, R.id.ll_weixin, R.id.ll_zhifubao, R.id.iv_qrcode, R.id.btn_refund, R.id.title_back, R.id.tv_order_no_copy,
            R.id.tv_look_comments, R.id.tv_receive, R.id.tv_refresh, R.id.tv_to_comment, R.id.tv_refresh_qr, R.id.tv_refresh_qr_error, R.id.rl_qr_error})
    public void onViewClicked(View view) {
        // Every bound click target is handled here. Payment-type taps only record the choice; the
        // pay tap is what acts on it.
        switch (view.getId()) {
            case R.id.tv_venue_name:
                Intent intent1 = new Intent(this, VenuesDetailActivity.class);
                intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent1.putExtra("venuesId", venueId);
                startActivity(intent1);
                break;
            case R.id.ll_weixin:
                // zhifuType is read only when the pay button is tapped; the two icons' selected
                // state mirrors it.
                zhifuType = 1;
                ivWeixin.setSelected(true);
                ivZhifubao.setSelected(false);
                break;
            case R.id.ll_zhifubao:
                zhifuType = 2;
                ivWeixin.setSelected(false);
                ivZhifubao.setSelected(true);
                break;
            case R.id.iv_qrcode:
            case R.id.tv_refresh_qr:
            case R.id.tv_refresh_qr_error:
            case R.id.rl_qr_error:
                // The QR image, both refresh links and the error panel all go through the same
                // refresh path, which gets the refresh link and the image as its views.
                refreshQrCode(new View[]{tv_refresh_qr, ivQrCode});
                break;
            case R.id.btn_refund:
                // The refund request is sent only after the dialog is confirmed.
                creatCancelDialog(order_no, order_type);
                break;
            case R.id.title_back:
                onBackPressed();
                break;
            case R.id.tv_order_no_copy:
                ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                cmb.setText(tvOrderNo.getText());//将内容放入粘贴管理器,在别的地方长按选择"粘贴"即可
                UIUtils.showToast("复制成功");
                break;
            case R.id.tv_look_comments:
                Intent intent3 = new Intent().setClass(this, CommentActivity.class);
                intent3.putExtra("order_no", order_no);
                startActivity(intent3);
                break;
            case R.id.tv_receive:
                // Disabled until onGetInsure enables it again, so one tap sends one request.
                tvReceive.setEnabled(false);
                mPresenter.getInsure(order_no);
                break;
            case R.id.tv_refresh:
                getOrderDetail();
                break;
            case R.id.tv_to_comment:
                Intent intent = new Intent().setClass(this, SendCommentActivity.class);
                intent.putExtra("order_no", order_no);
                startActivity(intent);
                break;
            case R.id.tv_to_pay:
                // When the pay button's text equals the refresh text, a tap reloads the order
                // instead of paying.
                if ("刷新".equals(tvToPay.getText())) {
                    getOrderDetail();
                } else {
                    // The loading dialog and the disabled button are cleared later by the PayUtil
                    // callback, onResume or onGetFinishEvent.
                    loading.showLoadingDialog("支付中...", R.color.transparent);
                    tvToPay.setEnabled(false);
                    // The PayUtil callback treats a status of exactly "9000" as paid and any other
                    // non-null status as not paid, and reloads in both cases. A null result only
                    // enables the button again.
                    if (payUtil == null) {
                        payUtil = new PayUtil(this, order_no, pay_amount_sum, new OnCallBackListener() {
                            @Override
                            public void onDataBack(Object o) {
                                if (loading.isLoading()) {
                                    loading.showSuccess();
                                }
                                if (o != null) {
                                    String resultStatus = (String) o;
                                    if ("9000".equals(resultStatus)) {
                                        isPaySuccess = true;
                                    } else {
                                        isPaySuccess = false;
                                    }
                                    getOrderDetail();
                                }
                                tvToPay.setEnabled(true);
                            }
                        });
                    }
                    // pay_amount_sum is parsed as a double. A positive amount goes to payment by
                    // zhifuType, while zero or less skips payment and reloads, so "0.00" reloads
                    // and "12.50" pays. A null or non-numeric amount throws.
                    if (Double.valueOf(pay_amount_sum) > 0) {
                        if (zhifuType == 1) {
                            // Option 1 calls CommonUtils.goToPay with the "group" kind; any other
                            // option goes through payUtil.getAuthState.
                            CommonUtils.goToPay(this, pay_amount_sum, order_no, "group");
                        } else {
                            //订单支付
                            payUtil.getAuthState();
                        }
                    } else {
                        getOrderDetail();
                    }
                }
                break;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Paired with onResume, which generates a single code again for state "2" orders.
        OrderQrCodeUtil.stopGenerateQrcodeByAuto();
    }

    /**
     * A user-requested refresh: it stops automatic generation, passes the given views to
     * delayToEnable, shows the loading dialog and generates one new code. Both outcomes dismiss
     * the loading dialog here; the other generation callbacks in this class do not call
     * showSuccess.
     */
    private void refreshQrCode(View[] view) {
        OrderQrCodeUtil.stopGenerateQrcodeByAuto();
        delayToEnable(view);
        loading.showLoadingDialog();
        OrderQrCodeUtil.generateQrcodeBySelf(this, order_no, new OrderQrCodeUtil.QrCodeCallBack() {
            @Override
            public void onGenerateSuccess(Bitmap bitmap) {
                if (rl_qr_error.getVisibility() == View.VISIBLE) {
                    rl_qr_error.setVisibility(View.GONE);
                }
                if (ivQrCode.getVisibility() == View.GONE) {
                    ivQrCode.setVisibility(View.VISIBLE);
                }
                ivQrCode.setImageBitmap(bitmap);
                loading.showSuccess();
            }

            @Override
            public void onGenerateFailed() {
                if (rl_qr_error.getVisibility() == View.GONE) {
                    rl_qr_error.setVisibility(View.VISIBLE);
                }
                ivQrCode.setVisibility(View.GONE);
                loading.showSuccess();
            }
        }, loading);
    }

    /**
     * Builds and shows a new confirm dialog each time. Confirm sends the refund request for the
     * given order_no and dismisses the dialog; cancel and a tap on the close area only dismiss it.
     * The window is 288dp wide with wrap-content height.
     */
    private void creatCancelDialog(final String order_no, final String order_type) {
        View view = LayoutInflater.from(MineVenuesOrderDetailActivity.this).inflate(R.layout.dialog_cancel_sign_layout, null);
        LinearLayout layout = (LinearLayout) view.findViewById(R.id.cancel_close_ly);
        TextView cancelMessage = (TextView) view.findViewById(R.id.cancel_message);
        TextView cancelSignYes = (TextView) view.findViewById(R.id.cancel_sign_yes);
        cancelSignYes.setText("确定");
        TextView cancelSignNo = (TextView) view.findViewById(R.id.cancel_sign_no);
        cancelSignNo.setText("取消");
        cancelMessage.setText("确认申请退款吗？");

        cancelSignYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //申请退款
                mPresenter.refundOrder(order_no);
                if (cancelSignDialog != null) {
                    cancelSignDialog.dismiss();
                }
            }
        });
        cancelSignNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cancelSignDialog != null) {
                    cancelSignDialog.dismiss();
                }
            }
        });

        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cancelSignDialog != null) {
                    cancelSignDialog.dismiss();
                }
            }
        });

        // Assigned before show, so the listeners above dismiss this instance.
        cancelSignDialog = new Dialog(this, R.style.custom_dialog);
        cancelSignDialog.setContentView(view);
        Window dialogWindow = cancelSignDialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = UIUtils.dip2Px(288);
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
        cancelSignDialog.show();
    }

    @Override
    protected void onDestroy() {
        // Releases everything this screen started: the socket, the countdown, PayUtil's
        // subscriptions and automatic QR generation.
        super.onDestroy();
        if (webSocketUtil != null) {
            webSocketUtil.stopSerive();
            webSocketUtil = null;
        }

        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (payUtil != null) {
            payUtil.onUnsubscribe();
            payUtil = null;
        }
        OrderQrCodeUtil.stopGenerateQrcodeByAuto();
    }

    @Override
    public void onNoDataAndNoNetClickListener(int i) {
        loading.showLoading();
        if (CommonUtils.netIsConnected(this)) {
            llContainer.removeAllViews();
            mPresenter.getVenuesOrderDetail(PreUtils.getString("TOKEN", ""), order_no, false);
        } else {
            loading.showNoNet();
        }
    }

    /**
     * Sticky, so an event posted before this activity registered is still delivered, on the main
     * thread. Any leftover pay loading is cleared, the event's payment result is stored and the
     * order reloads.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onGetFinishEvent(FinishEnterTicketConfirmEvent event) {
        if (loading.isLoading()) {
            loading.showSuccess();
        }
        tvToPay.setEnabled(true);
        isPaySuccess = event.isPaySuccess();
        getOrderDetail();
    }


    /**
     * Shows the insurance panel with a dark status bar and scales the button's bottom padding and
     * height by screen height against a 667dp design height. On a screen exactly dip2Px(667) tall
     * the padding is dip2Px(40) and the height is dip2Px(44); a screen 1.5 times taller gets 1.5
     * times each. Multiplication comes before division, and the integer result is truncated.
     */
    private void initBtnLayout() {
        QMUIStatusBarHelper.setStatusBarDarkMode(this);
        svBaoxian.setVisibility(View.VISIBLE);
        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        int height = wm.getDefaultDisplay().getHeight();
        int ui_height = 667;
        int real_height = UIUtils.dip2Px(ui_height);
        int btn_margin_Height = height * (UIUtils.dip2Px(40)) / real_height;
        int btn_height = height * (UIUtils.dip2Px(44)) / real_height;
        llBtn.setPadding(0, 0, 0, btn_margin_Height);
        tvReceive.setHeight(btn_height);
    }
}
