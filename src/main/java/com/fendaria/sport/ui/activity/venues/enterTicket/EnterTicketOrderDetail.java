/*
 * Shows one entry-ticket order: initData reads the order number from the launching Intent and
 * getOrderDetail asks the presenter for the detail, which comes back through
 * onGetEnterTicketDetailSuccess. That callback stores the detail bean, fills the text fields and
 * switches a fixed set of sections on or off by order state. It then starts the follow-up requests
 * whose callbacks fill the rest: usage hints, whether insurance can be offered, and the collected
 * face image. Payment, refund, event-bus messages and socket messages all end by loading the
 * detail again. The paying flag, the countdown timer, the pay amount and the stored bean are
 * shared across those callbacks. QR code generation through OrderQrCodeUtil is restarted in
 * onResume and for order state "2", and stopped in onPause and onDestroy.
 */
package com.fendaria.sport.ui.activity.venues.enterTicket;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.CountDownTimer;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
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
import com.fendaria.sport.model.event.DeleteCommentEvent;
import com.fendaria.sport.model.event.FinishEnterTicketConfirmEvent;
import com.fendaria.sport.model.event.RefreshFaceCollect;
import com.fendaria.sport.model.response.CommonBean;
import com.fendaria.sport.model.response.EnterTicketDetailBean;
import com.fendaria.sport.model.response.EnterTicketHintBean;
import com.fendaria.sport.model.response.FaceUrl;
import com.fendaria.sport.module.venuesDetail.VenuesDetailActivity;
import com.fendaria.sport.module.webSocket.WebSocketUtil;
import com.fendaria.sport.ui.activity.CommentActivity;
import com.fendaria.sport.ui.activity.FaceCollectHintActivity;
import com.fendaria.sport.ui.activity.ImageViewPagerActivity;
import com.fendaria.sport.ui.activity.SendCommentActivity;
import com.fendaria.sport.ui.base.BaseActivity;
import com.fendaria.sport.ui.presenter.venues.EnterTicketDetailPresenter;
import com.fendaria.sport.utils.CommonUtils;
import com.fendaria.sport.utils.DateUtils;
import com.fendaria.sport.utils.OrderQrCodeUtil;
import com.fendaria.sport.utils.UIUtils;
import com.fendaria.sport.utils.image.GlideUtils;
import com.fendaria.sport.utils.pay.PayUtil;
import com.fendaria.sport.view.LoadingView;
import com.fendaria.sport.view.venues.IEnterTicketDetailView;
import com.fendaria.sport.widget.view.TextUtil;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/***
 * 入场券订单详情
 */
public class EnterTicketOrderDetail extends BaseActivity<EnterTicketDetailPresenter> implements IEnterTicketDetailView, LoadingView.OnNoDataAndNoNetClickListener {

    @BindView(R.id.title_back)
    ImageView titleBack;
    @BindView(R.id.title_line)
    View title_line;
    @BindView(R.id.venues_title)
    TextView venuesTitle;
    /**
     * Error panel shown in place of ivQrCode whenever QR generation reports failure; the QR
     * callbacks toggle it together with ivQrCode.
     */
    @BindView(R.id.rl_qr_error)
    RelativeLayout rl_qr_error;
    @BindView(R.id.tv_refresh_qr)
    TextView tv_refresh_qr;
    @BindView(R.id.tv_order_no_copy)
    TextView tvOrderNoCopy;
    @BindView(R.id.iv_qrcode)
    ImageView ivQrCode;
    /**
     * Page-level loading view: shows the loading, no-network, timeout and load-failure states, and
     * is handed to OrderQrCodeUtil for each QR generation.
     */
    @BindView(R.id.loading)
    LoadingView loading;
    /**
     * Second loading view, separate from loading; the only call on it here is showSuccess in
     * onGetInsure.
     */
    @BindView(R.id.loadingView)
    LoadingView loadingView;
    @BindView(R.id.iv_bg)
    ImageView ivBg;
    @BindView(R.id.tv_venue_name)
    TextView tvVenueName;
    @BindView(R.id.tv_order_state_text)
    TextView tvOrderStateText;
    @BindView(R.id.tv_ticket_name)
    TextView tvTicketName;
    @BindView(R.id.tv_groupon_info)
    TextView tvGrouponInfo;
    @BindView(R.id.tv_unit_price)
    TextView tvUnitPrice;
    @BindView(R.id.tv_ticket_total_num)
    TextView tvTicketTotalNum;
    @BindView(R.id.tv_order_no)
    TextView tvOrderNo;
    @BindView(R.id.tv_reserve_time)
    TextView tvReserveTime;
    @BindView(R.id.tv_total_amount)
    TextView tvTotalAmount;
    @BindView(R.id.tv_coupon_pay)
    TextView tvCouponPay;
    @BindView(R.id.pay_amount)
    TextView payAmount;
    @BindView(R.id.tv_real)
    TextView tvReal;
    @BindView(R.id.total_amount)
    TextView totalAmount;
    @BindView(R.id.tv_refund_fee)
    TextView tvRefundFee;
    @BindView(R.id.tv_past_time)
    TextView tvPastTime;
    @BindView(R.id.tv_pay_time)
    TextView tvPayTime;
    @BindView(R.id.tv_pay_type)
    TextView tvPayType;
    @BindView(R.id.tv_valid_date)
    TextView tvValidDate;
    @BindView(R.id.tv_use_date)
    TextView tvUseDate;
    @BindView(R.id.tv_invalid_date)
    TextView tvInvalidDate;
    @BindView(R.id.tv_reserve_info)
    TextView tvReserveInfo;
    @BindView(R.id.tv_cautions)
    TextView tvCautions;
    @BindView(R.id.tv_person_num)
    TextView tvPersonNum;
    @BindView(R.id.ll_person_num)
    LinearLayout llPersonNum;
    @BindView(R.id.tv_person_info)
    TextView tvPersonInfo;
    @BindView(R.id.ll_person_info)
    LinearLayout llPersonInfo;
    @BindView(R.id.tv_sports_type)
    TextView tvSportsType;
    @BindView(R.id.tv_buy_notes)
    TextView tvBuyNotes;
    @BindView(R.id.tv_last_time)
    TextView tvLastTime;
    @BindView(R.id.tv_pay_amount)
    TextView tvPayAmount;
    @BindView(R.id.ll_weixin)
    LinearLayout llWeixin;
    @BindView(R.id.iv_weixin)
    ImageView ivWeixin;
    @BindView(R.id.ll_zhifubao)
    LinearLayout llZhifubao;
    @BindView(R.id.iv_zhifubao)
    ImageView ivZhifubao;
    @BindView(R.id.tv_to_pay)
    TextView tvToPay;
    @BindView(R.id.tv_refresh)
    TextView tvRefresh;
    @BindView(R.id.iv_order_state)
    ImageView ivOrderState;
    @BindView(R.id.ll_qrcode)
    LinearLayout llQrCode;
    @BindView(R.id.qrcode_layout)
    LinearLayout qrCodeLayout;
    @BindView(R.id.ll_not_refund)
    LinearLayout llNotRefund;
    @BindView(R.id.ll_refund)
    LinearLayout llRefund;
    @BindView(R.id.ll_refund_amount)
    LinearLayout llRefundAmonut;
    @BindView(R.id.ll_pay_way)
    LinearLayout llPayWay;
    @BindView(R.id.ll_past_time)
    LinearLayout llPastTime;
    @BindView(R.id.ll_pay_time)
    LinearLayout llPayTime;
    @BindView(R.id.ll_way_pay_finished)
    LinearLayout llWayPayFinished;
    @BindView(R.id.ll_valid_date)
    LinearLayout llValidDate;
    @BindView(R.id.ll_use_date)
    LinearLayout llUseDate;
    @BindView(R.id.ll_invalid_date)
    LinearLayout llInvalidDate;
    @BindView(R.id.ll_sports_type)
    LinearLayout llSportsType;
    @BindView(R.id.ll_buy_note)
    LinearLayout llBuyNote;
    @BindView(R.id.btn_refund)
    TextView btnRefund;
    @BindView(R.id.ll_to_pay)
    LinearLayout llToPay;
    @BindView(R.id.ll_refund_rule)
    LinearLayout llRefundRule;
    /**
     * Rebuilt on every refund click by creatCancelDialog, so it always refers to the most recent
     * dialog; it stays null until the first refund click.
     */
    private Dialog cancelSignDialog;
    @BindView(R.id.tv_look_comments)
    TextView tvLookComments;
    @BindView(R.id.tv_to_comment)
    TextView tvToComment;
    @BindView(R.id.ll_verify_time)
    LinearLayout llVerifyTime;
    @BindView(R.id.tv_verify_time)
    TextView tvVerifyTime;
    @BindView(R.id.tv_groupon)
    TextView tvGroupon;
    @BindView(R.id.tv_refund_hint)
    TextView tvRefundHint;
    @BindView(R.id.ll_reserve_info)
    LinearLayout llReserveInfo;
    /**
     * Insurance overlay: initBtnLayout shows it when the socket reports insurance can be shown,
     * and onGetInsure hides it again.
     */
    @BindView(R.id.sv_baoxian)
    ScrollView svBaoxian;
    @BindView(R.id.tv_receive)
    TextView tvReceive;
    @BindView(R.id.tv_refund_rule)
    TextView tvRefundRule;
    @BindView(R.id.ll_bus_coupon)
    LinearLayout ll_bus_coupon;
    @BindView(R.id.tv_discountBusiMoney)
    TextView tv_discountBusiMoney;
    @BindView(R.id.ll_gov_coupon)
    LinearLayout ll_gov_coupon;
    @BindView(R.id.tv_discountGovMoney)
    TextView tv_discountGovMoney;
    @BindView(R.id.ll_btn)
    LinearLayout llBtn;
    @BindView(R.id.ll_cautions)
    LinearLayout llCautions;
    @BindView(R.id.iv_order_detail_face)
    ImageView iv_order_detail_face;
    @BindView(R.id.ll_order_detail_face_hint)
    LinearLayout ll_order_detail_face_hint;
    @BindView(R.id.tv_order_detail_face_hint)
    TextView tv_order_detail_face_hint;
    /**
     * Its displayed text, not any stored flag, decides whether a click opens face collection or
     * loads the face image.
     */
    @BindView(R.id.tv_order_detail_face_result)
    TextView tv_order_detail_face_result;
    @BindView(R.id.ll_face_collect)
    LinearLayout ll_face_collect;
    @BindView(R.id.tv_end_time)
    TextView tv_end_time;
    @BindView(R.id.iv_face_collected_divider)
    View iv_face_collected_divider;
    @BindView(R.id.ll_face_collected)
    LinearLayout ll_face_collected;

    /**
     * Selected payment option: 1 for the ll_weixin row, 2 for the ll_zhifubao row. The pay click
     * sends 1 through CommonUtils.goToPay and any other value through payUtil.getAuthState.
     */
    private int zhifuType = 1;
    /**
     * Payment countdown for unpaid orders; onGetEnterTicketDetailSuccess cancels the previous one
     * before drawing, and onDestroy cancels it too.
     */
    private CountDownTimer timer;
    /**
     * Order number from the launching Intent; every detail, face, insurance, refund and QR request
     * here is keyed by it.
     */
    private String order_no;
    private String order_type;
    /**
     * Amount to pay as text, copied from the last loaded detail; the pay click parses it with
     * Double.valueOf, so it must hold a number by then.
     */
    private String pay_amount;
    /**
     * Set from the loaded detail and sent as the venuesId extra when the venue name is tapped; it
     * stays null until a detail has loaded.
     */
    private String venues_id;
    /**
     * Last loaded detail; onResume, the face-result click and onGetEnterTicketHintSuccess all read
     * it, and each of them checks for null or runs only after a load.
     */
    private EnterTicketDetailBean enterTicketDetailBean;
    /**
     * Created lazily on the first pay click and reused afterwards, so its result callback is
     * registered only once; onDestroy unsubscribes it.
     */
    private PayUtil payUtil = null;
    private String ticketId = "";
    /**
     * True after a reported successful payment. It makes getOrderDetail wait one second before
     * asking, and it makes an order still in state "1" show as in progress instead of counting
     * down.
     */
    private boolean isPaySuccess = false;
    /**
     * Created at most once, and only after onCanInsure reports true; onDestroy stops it.
     */
    private WebSocketUtil webSocketUtil = null;
    /**
     * Latest face image result; the face thumbnail click opens a preview only when this holds a
     * non-empty URL.
     */
    private FaceUrl faceUrl ;

    @Override
    protected EnterTicketDetailPresenter createPresenter() {
        // The presenter reports back through the IEnterTicketDetailView callbacks that this
        // activity implements below.
        return new EnterTicketDetailPresenter(this);
    }

    @Override
    public void initView() {
        super.initView();
        titleBack.setVisibility(View.VISIBLE);
        title_line.setVisibility(View.VISIBLE);
        venuesTitle.setText("订单详情");
        // Retry on the page loading view goes through getOrderDetail, so it repeats the network
        // check and keeps the one-second delay after a payment.
        loading.setOnRetryClickListener(new LoadingView.OnNoDataAndNoNetClickListener() {
            @Override
            public void onNoDataAndNoNetClickListener(int i) {
                getOrderDetail();
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        // A missing extra leaves order_no null, and the requests below are then sent with null.
        order_no = getIntent().getStringExtra("order_no");
        // Missing extra defaults to false, which gives the normal path: no delay and a countdown
        // for unpaid orders.
        isPaySuccess = getIntent().getBooleanExtra("isPaySuccess", false);
        // Preselects the ll_weixin option so the icons match the default zhifuType of 1.
        ivWeixin.setSelected(true);
        ivZhifubao.setSelected(false);
        getOrderDetail();
    }

    /**
     * Loads the order detail. Offline, it only shows the no-network state and sends no request.
     * Online, it covers the page with a white loading background and asks the presenter, which
     * answers through onGetEnterTicketDetailSuccess, onFail or onError.
     */
    private void getOrderDetail(){
        if (CommonUtils.netIsConnected(this)) {
            loading.showLoadingDialogBackground(R.color.white);
            // After a payment the request is held for one second by an Rx timer that runs on the
            // io scheduler and delivers to the main thread; otherwise the presenter is called
            // right away.
            if (isPaySuccess){
                Observable.timer(1, TimeUnit.SECONDS)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(aLong -> mPresenter.getEnterTicketDetail(order_no,isPaySuccess));
            }else{
                mPresenter.getEnterTicketDetail(order_no,isPaySuccess);
            }
        } else {
            loading.showNoNet();
        }
    }

    @Override
    protected int provideContentViewId() {
        // The status bar is made translucent with dark icons before the layout is returned;
        // initBtnLayout switches to the dark mode and onGetInsure restores this light mode.
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(EnterTicketOrderDetail.this);
        return R.layout.activity_enter_ticket_order_detail;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A loading state can still be showing when the page comes back from another screen (for
        // example the payment flow), so it is cleared and the pay button is enabled again.
        if (loading.isLoading()) loading.showSuccess();
        tvToPay.setEnabled(true);

        // onPause stops automatic QR generation, so it is restarted here, but only for an order in
        // state "2" whose verify type is not "2". Before the first load the bean is null and
        // nothing is generated.
        if (enterTicketDetailBean != null &&
                "2".equals(enterTicketDetailBean.getResponseObj().getOrder_state())
                &&!"2".equals(enterTicketDetailBean.getResponseObj().getVerifyType())){
            OrderQrCodeUtil.generateQrcodeBySelf(this, order_no, new OrderQrCodeUtil.QrCodeCallBack() {
                @Override
                public void onGenerateSuccess(Bitmap bitmap) {
                    // On success the error panel is hidden and the QR image is shown with the new
                    // bitmap; on failure the panel replaces the image.
                    if(rl_qr_error.getVisibility() == View.VISIBLE){
                        rl_qr_error.setVisibility(View.GONE);
                    }
                    if(ivQrCode.getVisibility() == View.GONE){
                        ivQrCode.setVisibility(View.VISIBLE);
                    }
                    ivQrCode.setImageBitmap(bitmap);
                }
                @Override
                public void onGenerateFailed() {
                    if(rl_qr_error.getVisibility() == View.GONE){
                        rl_qr_error.setVisibility(View.VISIBLE);
                    }
                    ivQrCode.setVisibility(View.GONE);
                }
            },loading);
        }

    }

    /**
     * Shows the insurance overlay with a dark status bar. onGetInsure switches back to the light
     * status bar when hiding it.
     */
    private void initBtnLayout(){
        // Dark status-bar mode goes with the visible overlay; onGetInsure switches back to light
        // mode when it hides the overlay.
        QMUIStatusBarHelper.setStatusBarDarkMode(this);
        svBaoxian.setVisibility(View.VISIBLE);
        WindowManager manager = (WindowManager)getSystemService(WINDOW_SERVICE);
        // Scales a 40dp bottom padding by the ratio of screen height to 667dp. Example: with a
        // 1334 px screen at density 2, 1334*80/1334 gives 80 px. Multiplying before the integer
        // division keeps small ratios from truncating to zero.
        int mScreenHeight = manager.getDefaultDisplay().getHeight();
        int mDesignWidht = UIUtils.dip2Px(667);
       int btnPadding = mScreenHeight *UIUtils.dip2Px(40)/ mDesignWidht;
       int height = UIUtils.dip2Px(44) * mScreenHeight / mDesignWidht;
        llBtn.setPadding(0,0,0,btnPadding);
    }

    @OnClick({R.id.title_back, R.id.tv_order_no_copy, R.id.iv_qrcode,
            R.id.ll_weixin, R.id.ll_zhifubao
            , R.id.btn_refund, R.id.tv_to_pay, R.id.tv_refresh,
            R.id.tv_to_comment, R.id.tv_look_comments, R.id.tv_order_detail_face_result,
            R.id.iv_order_detail_face,R.id.tv_venue_name,
            R.id.rl_qr_error,R.id.tv_refresh_qr,R.id.tv_refresh_qr_error,
            R.id.tv_receive})
    public void onViewClicked(View view) {
        // Every id in the @OnClick list has a case below; any other id falls through the switch
        // and does nothing.
        switch (view.getId()) {
            case R.id.title_back:
                onBackPressed();
                break;
            case R.id.tv_venue_name:
                // Opens the venue page with the venue id from the last loaded detail; before a
                // load the extra is null.
                Intent intent=new Intent(this, VenuesDetailActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("venuesId", venues_id);
                startActivity(intent);
                break;
            case R.id.iv_order_detail_face:
                // A preview opens only once onGetOrderFaceSuccess has stored a non-empty URL; the
                // one-item list starts at position 0.
                if (faceUrl != null && !TextUtil.isEmpty(faceUrl.getFaceUrl())) {
                    Intent preview = new Intent(this, ImageViewPagerActivity.class);
                    ArrayList<String> imageUrls = new ArrayList<>();
                    imageUrls.add(faceUrl.getFaceUrl());
                    preview.putStringArrayListExtra("mImageUrls", imageUrls);
                    preview.putExtra("position", 0);
                    startActivity(preview);
                }
                break;
            case R.id.tv_refresh_qr:
            case R.id.iv_qrcode:
            case R.id.rl_qr_error:
            case R.id.tv_refresh_qr_error:
                // The refresh text, the QR image and both error views all regenerate the code; the
                // refresh text and the image are the views passed to delayToEnable.
                refreshQrCode(new View[]{tv_refresh_qr,ivQrCode});
            break;
            case R.id.tv_order_no_copy:// 复制订单号
                ClipboardManager cm = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                // Copies the order number as currently displayed and trimmed, so before a load it
                // copies whatever the text view holds.
                cm.setPrimaryClip(ClipData.newPlainText("Label", tvOrderNo.getText().toString().trim()));
                UIUtils.showToast("复制成功");
                break;
            case R.id.ll_weixin:
                // The ll_weixin and ll_zhifubao rows act as a two-way selector: each sets
                // zhifuType and flips both icons' selected state.
                zhifuType = 1;
                ivWeixin.setSelected(true);
                ivZhifubao.setSelected(false);
                break;
            case R.id.ll_zhifubao:
                zhifuType = 2;
                ivWeixin.setSelected(false);
                ivZhifubao.setSelected(true);
                break;
            case R.id.tv_look_comments://查看点评
                Intent toComment = new Intent().setClass(this, CommentActivity.class);
                toComment.putExtra("order_no", order_no);
                startActivity(toComment);
                break;
            case R.id.btn_refund://退款
                // Opens the refund confirmation; the refund request itself is sent only when the
                // dialog is confirmed.
                creatCancelDialog(order_no, order_type);
                break;
            case R.id.tv_order_detail_face_result:
                TextView tv = (TextView) view;
                // The action depends on the label's current text, so changing those strings in the
                // layout or resources disables the matching branch. Both branches read
                // enterTicketDetailBean and need a loaded detail.
                if ("采集人脸".equals(tv.getText())) {
                    Intent intent2 = new Intent().setClass(this, FaceCollectHintActivity.class);
                    intent2.putExtra("order_no", enterTicketDetailBean.getResponseObj().getOrder_no());
                    intent2.putExtra("canUseBeginTime", enterTicketDetailBean.getResponseObj().getCan_use_begin_date());
                    intent2.putExtra("canUseEndTime", enterTicketDetailBean.getResponseObj().getCan_use_end_date());
                    intent2.putExtra("venueId", enterTicketDetailBean.getResponseObj().getVenue_id());
                    startActivity(intent2);
                } else if ("查看人脸".equals(tv.getText())) {
                    if (CommonUtils.netIsConnected(this)){
                        // The loading dialog is cleared by onGetOrderFaceSuccess or onGetOrderFaceFailed.
                        loading.showLoadingDialog("加载中...",R.color.transparent);
                        mPresenter.getOrderFace(enterTicketDetailBean.getResponseObj().getOrder_no());
                    }
                    else {
                        UIUtils.showToast("当前无网络连接，请检查后重试！");
                    }
                }
                break;
            case R.id.tv_refresh://刷新
                getOrderDetail();
                break;
            case R.id.tv_receive:
                   // Disabled until onGetInsure re-enables it, so the insurance request cannot be
                   // sent twice while one is pending.
                   tvReceive.setEnabled(false);
                   mPresenter.getInsure(order_no);
                   break;
            case R.id.tv_to_comment://点评
                Intent enter = new Intent().setClass(this, SendCommentActivity.class);
                enter.putExtra("order_no", order_no);
                startActivity(enter);
                break;
            case R.id.tv_to_pay:
                    // Shows the paying overlay and disables the button before choosing a path;
                    // onResume, onGetFinishEvent and the payUtil callback each undo part of this.
                    loading.showLoadingDialog("支付中...",R.color.transparent);
                    tvToPay.setEnabled(false);
                if (payUtil == null) {
                    // The callback clears the overlay and, when a result string is given, treats
                    // only "9000" as success, sets isPaySuccess from that and reloads the order.
                    // With null data it only restores clickability.
                    payUtil = new PayUtil(this, order_no, pay_amount, new OnCallBackListener() {
                        @Override
                        public void onDataBack(Object data) {
                            if (loading.isLoading()) loading.showSuccess();
                            if (null != data) {
                                String result = (String) data;
                                isPaySuccess = "9000".equals(result);//支付成功
                                getOrderDetail();
                            }
                            tvToPay.setClickable(true);
                        }
                    });
                }
                // Parses the amount from the last detail. Example: "0.00" parses to 0.0, which is
                // not greater than 0, so no payment UI opens and the order is only reloaded, with
                // isPaySuccess left as it was.
                if (Double.valueOf(pay_amount) > 0) {
                    if (zhifuType == 1) {
                        // Option 1 hands off through CommonUtils.goToPay with the "group" tag. Its
                        // result comes back here as a FinishEnterTicketConfirmEvent, not through
                        // payUtil.
                        CommonUtils.goToPay(EnterTicketOrderDetail.this, pay_amount, order_no, "group");
                    } else {
                        // Option 2 goes through payUtil, whose result arrives in the callback
                        // registered above.
                        payUtil.getAuthState();
                    }
                } else {
                    getOrderDetail();
                }
                break;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops automatic QR generation while the page is hidden; onResume restarts it for orders
        // that need it.
        OrderQrCodeUtil.stopGenerateQrcodeByAuto();
    }

    /**
     * Stops any QR generation already running before starting a fresh one, so two generations
     * never update the same views. The callbacks toggle the image and the error panel the same way
     * onResume does.
     */
    private void refreshQrCode(View[] view) {
        OrderQrCodeUtil.stopGenerateQrcodeByAuto();
        delayToEnable(view);
        OrderQrCodeUtil.generateQrcodeBySelf(this, order_no, new OrderQrCodeUtil.QrCodeCallBack() {
            @Override
            public void onGenerateSuccess(Bitmap bitmap) {
                if(rl_qr_error.getVisibility() == View.VISIBLE){
                    rl_qr_error.setVisibility(View.GONE);
                }
                if(ivQrCode.getVisibility() == View.GONE){
                    ivQrCode.setVisibility(View.VISIBLE);
                }
                ivQrCode.setImageBitmap(bitmap);
            }
            @Override
            public void onGenerateFailed() {
                if(rl_qr_error.getVisibility() == View.GONE){
                    rl_qr_error.setVisibility(View.VISIBLE);
                }
                ivQrCode.setVisibility(View.GONE);
            }
        },loading);
    }

    /**
     * 退款dialog
     */
    private void creatCancelDialog(final String order_no, final String order_type) {
        // Builds a new dialog view on every call. The confirm, cancel and close controls all
        // dismiss the current cancelSignDialog, and only confirm sends the refund.
        View view = LayoutInflater.from(EnterTicketOrderDetail.this).inflate(R.layout.dialog_cancel_sign_layout, null);
        LinearLayout cancelCloseLy = (LinearLayout) view.findViewById(R.id.cancel_close_ly);
        TextView messageText = (TextView) view.findViewById(R.id.cancel_message);
        TextView contentText = (TextView) view.findViewById(R.id.cancel_content);
        TextView sureDelete = (TextView) view.findViewById(R.id.cancel_sign_yes);
        sureDelete.setText("确定");
        TextView cancelDelete = (TextView) view.findViewById(R.id.cancel_sign_no);
        cancelDelete.setText("取消");
        messageText.setText("确认申请退款吗？");
        sureDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Refund goes out before the dismiss; its result arrives in onRefoundOrder, which
                // reloads the detail.
                mPresenter.refundOrder(order_no);
                if (cancelSignDialog != null) cancelSignDialog.dismiss();
            }
        });
        cancelDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (cancelSignDialog != null) cancelSignDialog.dismiss();
            }
        });

        cancelCloseLy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (cancelSignDialog != null) {
                    cancelSignDialog.dismiss();
                }
            }
        });

        // The dialog uses the custom_dialog style with a fixed 288dp width and a content-wrapping
        // height; the attributes must be set after setContentView and before show.
        cancelSignDialog = new Dialog(EnterTicketOrderDetail.this, R.style.custom_dialog);
        cancelSignDialog.setContentView(view);
        Window window = cancelSignDialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = UIUtils.dip2Px(288);
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        cancelSignDialog.show();
    }

    @Override
    public void onGetEnterTicketDetailSuccess(EnterTicketDetailBean data) {
        // Stored first so that onResume, the face-result click and onGetEnterTicketHintSuccess see
        // this load.
        this.enterTicketDetailBean = data;
        loading.showSuccess();
        // Cancels the countdown from an earlier load so a reload of an unpaid order never runs two
        // timers that write the same text view.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        // Cleared before the state branches; most states put their own reminder here, and states
        // "5", "6" and "9" leave it empty.
        tvLastTime.setText("");
        tvVenueName.setText(data.getResponseObj().getVenue_name());
        venues_id = data.getResponseObj().getVenue_id();
        order_type = data.getResponseObj().getOrder_type();
        tvOrderStateText.setText(data.getResponseObj().getOrder_state_text());
        tvTicketName.setText(data.getResponseObj().getTicket_name());
        // Fills the resource format with the ticket count and a "begin至end" validity range built
        // from the two dates.
        tvGrouponInfo.setText(String.format(getString(R.string.groupon_order_coupon_info_range), data.getResponseObj().getTicket_total_num(),
                data.getResponseObj().getCan_use_begin_date() + "至" + data.getResponseObj().getCan_use_end_date()));
        tvUnitPrice.setText("¥ " + data.getResponseObj().getUnit_price());
        tvTicketTotalNum.setText("×" + data.getResponseObj().getTicket_total_num());
        tvOrderNo.setText(data.getResponseObj().getOrder_no());
        tvReserveTime.setText(data.getResponseObj().getCreate_time());
        tvTotalAmount.setText("¥ " + data.getResponseObj().getTotal_amount());
        tvPayAmount.setText("¥ " + data.getResponseObj().getPay_amount());
        tvReal.setText("¥ " + data.getResponseObj().getPay_amount());
        totalAmount.setText("¥ " + data.getResponseObj().getTotal_amount());
        DecimalFormat df = new DecimalFormat("0.00");
        // Deduct_amount must be a numeric string, since parseDouble throws otherwise; two fixed
        // decimals turn "5" into "5.00" and "3.456" into "3.46".
        String deductMoney = df.format(Double.parseDouble(data.getResponseObj().getDeduct_amount()));
        tvCouponPay.setText("- ¥ " + deductMoney);
        payAmount.setText("¥ " + data.getResponseObj().getPay_amount());
        // Saved for the pay click, which parses it to choose between paying and reloading.
        pay_amount = data.getResponseObj().getPay_amount();
        tvRefundFee.setText("¥ " + data.getResponseObj().getRefund_amount());
        // Only the date is sent, so the expiry is shown as the last second of that day.
        tvPastTime.setText(data.getResponseObj().getCan_use_end_date() + " 23:59:59");//过期时间
        tvPayTime.setText(data.getResponseObj().getPay_time());
        tvPayType.setText(data.getResponseObj().getPay_type_text());
        tvVerifyTime.setText(data.getResponseObj().getVerify_time());
        // State "1" (unpaid). After a reported payment the page shows the in-progress image, text
        // and reminder with a refresh button and no pay row. Otherwise it starts the countdown and
        // shows the pay row.
        if ("1".equals(data.getResponseObj().getOrder_state())) {//待支付
            if (isPaySuccess) {
                ivOrderState.setImageResource(R.drawable.img_chulizhong);
                tvOrderStateText.setText("进行中");
                tvLastTime.setText(getResources().getString(R.string.order_under_way));
                llToPay.setVisibility(View.GONE);
                tvRefresh.setVisibility(View.VISIBLE);
            } else {
                //设置支付剩余时间
                initTimer(data);
                tvToPay.setText("去支付");
                ivOrderState.setImageResource(R.drawable.ic_dafukuan_white);
                llToPay.setVisibility(View.VISIBLE);
                tvRefresh.setVisibility(View.GONE);
            }
            tvLastTime.setVisibility(View.VISIBLE);
            qrCodeLayout.setVisibility(View.GONE);
            llNotRefund.setVisibility(View.VISIBLE);//没有退款
            llRefund.setVisibility(View.GONE);//退款部分
            llPayWay.setVisibility(View.VISIBLE);//支付方式
            llPastTime.setVisibility(View.GONE);//过期时间
            llPayTime.setVisibility(View.GONE);//支付时间
            llWayPayFinished.setVisibility(View.GONE);//支付完成
            llVerifyTime.setVisibility(View.GONE);
            llRefundRule.setVisibility(View.VISIBLE);
            tvLookComments.setVisibility(View.GONE);//查看点评
            btnRefund.setVisibility(View.GONE);//退款
            tvRefundHint.setVisibility(View.GONE);
            tvToComment.setVisibility(View.GONE);
        } else if ("2".equals(data.getResponseObj().getOrder_state())) {//待使用
            ivOrderState.setImageResource(R.drawable.ic_yifukuan_white);
            tvLastTime.setText(getString(R.string.venue_order_remind_pay));
            qrCodeLayout.setVisibility(View.VISIBLE);

            llQrCode.setVisibility(View.VISIBLE);
            tvGroupon.setTextColor(getResources().getColor(R.color.color_text_black));
            tvGrouponInfo.setTextColor(getResources().getColor(R.color.color_text_black));
            llNotRefund.setVisibility(View.VISIBLE);//没有退款
            llRefund.setVisibility(View.GONE);//退款部分
            llPayWay.setVisibility(View.GONE);//支付方式
            llPastTime.setVisibility(View.GONE);//过期时间
            llPayTime.setVisibility(View.VISIBLE);//支付时间
            llWayPayFinished.setVisibility(View.VISIBLE);//支付完成
            llVerifyTime.setVisibility(View.GONE);
            llRefundRule.setVisibility(View.VISIBLE);
            tvLookComments.setVisibility(View.GONE);//查看点评
            btnRefund.setVisibility(View.VISIBLE);//退款
            llToPay.setVisibility(View.GONE);
            tvRefresh.setVisibility(View.GONE);
            tvRefundHint.setVisibility(View.GONE);
            tvToComment.setVisibility(View.GONE);

            // Asks whether insurance can be offered; the answer comes to onCanInsure, which may
            // open the socket.
            mPresenter.getCouponCanInsure(order_no);
            // Stops any earlier QR generation before starting the one for this load.
            OrderQrCodeUtil.stopGenerateQrcodeByAuto();
            OrderQrCodeUtil.generateQrcodeBySelf(this, order_no, new OrderQrCodeUtil.QrCodeCallBack() {
                @Override
                public void onGenerateSuccess(Bitmap bitmap) {
                    if(rl_qr_error.getVisibility() == View.VISIBLE){
                        rl_qr_error.setVisibility(View.GONE);
                    }
                    if(ivQrCode.getVisibility()==View.GONE){
                        ivQrCode.setVisibility(View.VISIBLE);
                    }
                    ivQrCode.setImageBitmap(bitmap);
                }
                @Override
                public void onGenerateFailed() {
                    if(rl_qr_error.getVisibility()==View.GONE){
                        rl_qr_error.setVisibility(View.VISIBLE);
                    }
                    ivQrCode.setVisibility(View.GONE);
                }
            },loading);
            // Verify type "2" shows the face section. When a face has been collected ("1"), the
            // image is requested and the collected layout shown; otherwise the collect prompt is
            // shown.
            if("2".equals(data.getResponseObj().getVerifyType())){
                ll_order_detail_face_hint.setVisibility(View.VISIBLE);
                if ("1".equals(data.getResponseObj().getIsCollectionFace())) {
                    if (enterTicketDetailBean != null && enterTicketDetailBean.getResponseObj() != null && !TextUtil.isEmpty(enterTicketDetailBean.getResponseObj().getOrder_no())) {
                        mPresenter.getOrderFace(enterTicketDetailBean.getResponseObj().getOrder_no());
                    }
                    ll_face_collected.setVisibility(View.VISIBLE);
                    ll_face_collect.setVisibility(View.GONE);
                    tv_end_time.setVisibility(View.GONE);
                    iv_face_collected_divider.setVisibility(View.VISIBLE);
                } else {
                    ll_face_collected.setVisibility(View.GONE);
                    ll_face_collect.setVisibility(View.VISIBLE);
                    SpannableString spannableString = new SpannableString(getResources().getString(R.string.order_detail_face_collect_hint));
                    // The two highlights cover fixed character offsets 16–20 and 62–68 of
                    // order_detail_face_collect_hint, so changing that string means changing these
                    // offsets as well.
                    spannableString.setSpan(new ForegroundColorSpan(0xFFFF0768), 16, 20, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                    spannableString.setSpan(new ForegroundColorSpan(0xFFFF0768), 62, 68, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                    tv_order_detail_face_hint.setText(spannableString);
                }
            }
        } else if ("3".equals(data.getResponseObj().getOrder_state())) {//已关闭
            ivOrderState.setImageResource(R.drawable.ic_yiguanbi_white);
            tvLastTime.setText(getString(R.string.venue_order_remind_finish));
            qrCodeLayout.setVisibility(View.GONE);
            llNotRefund.setVisibility(View.VISIBLE);//没有退款
            llRefund.setVisibility(View.GONE);//退款部分
            llPayWay.setVisibility(View.GONE);//支付方式
            llPastTime.setVisibility(View.GONE);//过期时间
            llPayTime.setVisibility(View.GONE);//支付时间
            llWayPayFinished.setVisibility(View.GONE);//支付完成
            llVerifyTime.setVisibility(View.GONE);
            llRefundRule.setVisibility(View.GONE);
            tvLookComments.setVisibility(View.GONE);//查看点评
            btnRefund.setVisibility(View.GONE);//退款
            llToPay.setVisibility(View.GONE);
            tvRefresh.setVisibility(View.GONE);
            tvRefundHint.setVisibility(View.GONE);
            tvToComment.setVisibility(View.GONE);
        } else if ("4".equals(data.getResponseObj().getOrder_state())) {//退款
            tvOrderStateText.setText("已退款");
            ivOrderState.setImageResource(R.drawable.ic_yituikuan_white);
            tvLastTime.setText(getString(R.string.venue_order_remind_refund));
            qrCodeLayout.setVisibility(View.VISIBLE);

            llQrCode.setVisibility(View.GONE);
            tvGroupon.setTextColor(getResources().getColor(R.color.color_text_black_light_light));
            tvGrouponInfo.setTextColor(getResources().getColor(R.color.color_text_black_light_light));
            llNotRefund.setVisibility(View.GONE);//没有退款
            llRefund.setVisibility(View.VISIBLE);//退款部分
            llPayWay.setVisibility(View.GONE);//支付方式
            llPastTime.setVisibility(View.GONE);//过期时间
            llPayTime.setVisibility(View.VISIBLE);//支付时间
            llWayPayFinished.setVisibility(View.VISIBLE);//支付完成
            llVerifyTime.setVisibility(View.GONE);
            llRefundRule.setVisibility(View.GONE);
            tvLookComments.setVisibility(View.GONE);//查看点评
            btnRefund.setVisibility(View.GONE);//退款
            llToPay.setVisibility(View.GONE);
            tvRefresh.setVisibility(View.GONE);
            tvRefundHint.setVisibility(View.GONE);
            tvToComment.setVisibility(View.GONE);
        } else if ("5".equals(data.getResponseObj().getOrder_state())) {//已完成（未点评）
            ivOrderState.setImageResource(R.drawable.ic_yipingjia_white);
            tvLastTime.setText("");
            qrCodeLayout.setVisibility(View.VISIBLE);

            llQrCode.setVisibility(View.GONE);
            tvGroupon.setTextColor(getResources().getColor(R.color.color_text_black_light_light));
            tvGrouponInfo.setTextColor(getResources().getColor(R.color.color_text_black_light_light));
            llNotRefund.setVisibility(View.VISIBLE);//没有退款
            llRefund.setVisibility(View.GONE);//退款部分
            llPayWay.setVisibility(View.GONE);//支付方式
            llPastTime.setVisibility(View.GONE);//过期时间
            llPayTime.setVisibility(View.VISIBLE);//支付时间
            llWayPayFinished.setVisibility(View.VISIBLE);//支付完成
            llVerifyTime.setVisibility(View.VISIBLE);
            llRefundRule.setVisibility(View.GONE);
            tvLookComments.setVisibility(View.GONE);//查看点评
            btnRefund.setVisibility(View.GONE);//退款
            llToPay.setVisibility(View.GONE);
            tvRefresh.setVisibility(View.GONE);
            tvRefundHint.setVisibility(View.GONE);
            tvToComment.setVisibility(View.VISIBLE);
            if("2".equals(data.getResponseObj().getVerifyType())){
                ll_order_detail_face_hint.setVisibility(View.VISIBLE);
                if ("1".equals(data.getResponseObj().getIsCollectionFace())) {
                    if (enterTicketDetailBean != null && enterTicketDetailBean.getResponseObj() != null && !TextUtil.isEmpty(enterTicketDetailBean.getResponseObj().getOrder_no())) {
                        mPresenter.getOrderFace(enterTicketDetailBean.getResponseObj().getOrder_no());
                    }
                    ll_face_collected.setVisibility(View.VISIBLE);
                    ll_face_collect.setVisibility(View.GONE);
                }
            }


            // In state "5" the end-time line always shows the verify time, whatever the verify
            // type, and the divider is hidden.
            tv_end_time.setVisibility(View.VISIBLE);
            iv_face_collected_divider.setVisibility(View.GONE);
            tv_end_time.setText("验证时间："+ data.getResponseObj().getVerify_time());
        } else if ("6".equals(data.getResponseObj().getOrder_state())) {//已完成（已点评）
            ivOrderState.setImageResource(R.drawable.ic_yipingjia_white);
            tvLastTime.setText("");
            qrCodeLayout.setVisibility(View.VISIBLE);

            llQrCode.setVisibility(View.GONE);
            tvGroupon.setTextColor(getResources().getColor(R.color.color_text_black_light_light));
            tvGrouponInfo.setTextColor(getResources().getColor(R.color.color_text_black_light_light));
            llNotRefund.setVisibility(View.VISIBLE);//没有退款
            llRefund.setVisibility(View.GONE);//退款部分
            llPayWay.setVisibility(View.GONE);//支付方式
            llPastTime.setVisibility(View.GONE);//过期时间
            llPayTime.setVisibility(View.VISIBLE);//支付时间
            llWayPayFinished.setVisibility(View.VISIBLE);//支付完成
            llVerifyTime.setVisibility(View.VISIBLE);
            llRefundRule.setVisibility(View.GONE);
            tvLookComments.setVisibility(View.VISIBLE);//查看点评
            btnRefund.setVisibility(View.GONE);//退款
            llToPay.setVisibility(View.GONE);
            tvRefresh.setVisibility(View.GONE);
            tvRefundHint.setVisibility(View.GONE);
            tvToComment.setVisibility(View.GONE);
            if("2".equals(data.getResponseObj().getVerifyType())){
                ll_order_detail_face_hint.setVisibility(View.VISIBLE);
                if ("1".equals(data.getResponseObj().getIsCollectionFace())) {
                    ll_face_collected.setVisibility(View.VISIBLE);
                    ll_face_collect.setVisibility(View.GONE);
                    if (enterTicketDetailBean != null && enterTicketDetailBean.getResponseObj() != null && !TextUtil.isEmpty(enterTicketDetailBean.getResponseObj().getOrder_no())) {
                        mPresenter.getOrderFace(enterTicketDetailBean.getResponseObj().getOrder_no());
                    }
                }
            }

            tv_end_time.setVisibility(View.VISIBLE);
            iv_face_collected_divider.setVisibility(View.GONE);
            tv_end_time.setText("验证时间："+ data.getResponseObj().getVerify_time());
        } else if ("7".equals(data.getResponseObj().getOrder_state())) {//退款中
            ivOrderState.setImageResource(R.drawable.ic_yituikuan_white);
            tvLastTime.setText(getString(R.string.venue_order_remind_refunding));
            qrCodeLayout.setVisibility(View.VISIBLE);

            llQrCode.setVisibility(View.GONE);
            tvGroupon.setTextColor(getResources().getColor(R.color.color_text_black_light_light));
            tvGrouponInfo.setTextColor(getResources().getColor(R.color.color_text_black_light_light));
            llNotRefund.setVisibility(View.GONE);//没有退款
            llRefund.setVisibility(View.VISIBLE);//退款部分
            llPayWay.setVisibility(View.GONE);//支付方式
            llPastTime.setVisibility(View.GONE);//过期时间
            llPayTime.setVisibility(View.VISIBLE);//支付时间
            llWayPayFinished.setVisibility(View.VISIBLE);//支付完成
            llVerifyTime.setVisibility(View.GONE);
            llRefundRule.setVisibility(View.GONE);
            tvLookComments.setVisibility(View.GONE);//查看点评
            btnRefund.setVisibility(View.GONE);//退款
            llToPay.setVisibility(View.GONE);
            tvRefresh.setVisibility(View.GONE);
            tvRefundHint.setVisibility(View.GONE);
            tvToComment.setVisibility(View.GONE);
        } else if ("9".equals(data.getResponseObj().getOrder_state())) {//已过期
            ivOrderState.setImageResource(R.drawable.ic_yiguoqi_white);
            tvLastTime.setText("");
            qrCodeLayout.setVisibility(View.VISIBLE);

            llQrCode.setVisibility(View.GONE);
            tvGroupon.setTextColor(getResources().getColor(R.color.color_text_black_light_light));
            tvGrouponInfo.setTextColor(getResources().getColor(R.color.color_text_black_light_light));
            llNotRefund.setVisibility(View.VISIBLE);//没有退款
            llRefund.setVisibility(View.GONE);//退款部分
            llPayWay.setVisibility(View.GONE);//支付方式
            llPastTime.setVisibility(View.VISIBLE);//过期时间
            llPayTime.setVisibility(View.VISIBLE);//支付时间
            llWayPayFinished.setVisibility(View.VISIBLE);//支付完成
            llVerifyTime.setVisibility(View.GONE);
            llRefundRule.setVisibility(View.GONE);
            tvLookComments.setVisibility(View.GONE);//查看点评
            btnRefund.setVisibility(View.GONE);//退款
            llToPay.setVisibility(View.GONE);
            tvRefresh.setVisibility(View.GONE);
            tvRefundHint.setVisibility(View.GONE);
            tvToComment.setVisibility(View.GONE);
        }

        ticketId = data.getResponseObj().getTicket_id();
        // Usage rules come from a separate request keyed by ticket id; onGetEnterTicketHintSuccess
        // fills them in.
        mPresenter.getEnterTicketHint(data.getResponseObj().getTicket_id());

        // Each discount row is hidden when its amount is exactly zero. Otherwise it shows the
        // amount with two decimals, for example 2.5 becomes "- ¥ 2.50".
        if (data.getResponseObj().getDiscountBusiMoney().doubleValue() == 0) {
            ll_bus_coupon.setVisibility(View.GONE);
        } else {
            ll_bus_coupon.setVisibility(View.VISIBLE);
            tv_discountBusiMoney.setText("- ¥ "
                    + new DecimalFormat("0.00").format(data.getResponseObj().getDiscountBusiMoney()));
        }

        if (data.getResponseObj().getDiscountGovMoney().doubleValue() == 0) {
            ll_gov_coupon.setVisibility(View.GONE);
        } else {
            ll_gov_coupon.setVisibility(View.VISIBLE);
            tv_discountGovMoney.setText("优惠 - ¥ "
                    + new DecimalFormat("0.00").format(data.getResponseObj().getDiscountGovMoney()));
        }
    }

    private void initTimer(EnterTicketDetailBean data) {
        // An empty timeout or "0" starts no countdown, so the pay row stays visible with no
        // remaining-time text.
        if (TextUtils.isEmpty(data.getResponseObj().getOrder_timeout()) || "0".equals(data.getResponseObj().getOrder_timeout())) return;
        int sleepTime = 100;
        // Ticks every 100*10 = 1000 ms, and the timeout is counted in seconds. Example: a timeout
        // of "900" runs 900,000 ms, which is 15 minutes, updating the remaining time once a
        // second.
        timer = new CountDownTimer(sleepTime * 10 * Integer.valueOf(data.getResponseObj().getOrder_timeout()), sleepTime * 10) {
            @Override
            public void onTick(long l) {
                // The remaining milliseconds are formatted as hours, minutes and seconds and put
                // into the paying reminder.
                String timeHMS = DateUtils.generateTimeHMS(l);
                tvLastTime.setText(String.format(getString(R.string.venue_order_remind_paying), timeHMS));
            }

            @Override
            public void onFinish() {
                //关闭当前订单
                UIUtils.showToast("已过支付有效期！");

                // When time runs out the page redraws itself locally as closed, without asking the
                // server; a later reload shows whatever state the server reports.
                ivOrderState.setImageResource(R.drawable.ic_yiguanbi_white);
                tvOrderStateText.setText("已关闭");
                tvLastTime.setText(getString(R.string.venue_order_remind_finish));
                qrCodeLayout.setVisibility(View.GONE);
                llNotRefund.setVisibility(View.VISIBLE);//没有退款
                llRefund.setVisibility(View.GONE);//退款部分
                llPayWay.setVisibility(View.GONE);//支付方式
                llPastTime.setVisibility(View.GONE);//过期时间
                llWayPayFinished.setVisibility(View.GONE);//支付完成
                llRefundRule.setVisibility(View.GONE);
                tvLookComments.setVisibility(View.GONE);//查看点评
                btnRefund.setVisibility(View.GONE);//退款
                llToPay.setVisibility(View.GONE);
                tvRefresh.setVisibility(View.GONE);
                tvRefundHint.setVisibility(View.GONE);
                tvToComment.setVisibility(View.GONE);
            }
        };
        timer.start();
    }

    @Override
    public void onFail() {
        // Network timeout and server failure leave the page in two different loading-view states;
        // the retry in either one goes back through getOrderDetail.
        loading.showNetTimeout();
    }

    @Override
    public void onError() {
        loading.showGetDataFailed();
    }

    @Override
    public void onCanInsure(boolean data) {
        // Opens the socket only when insurance is allowed and no socket exists yet, so repeated
        // reloads in state "2" never open a second connection.
        if (data && webSocketUtil == null){
            webSocketUtil = new WebSocketUtil(this, order_no, new OnCallBackListener<WebSocketMessageBean>() {
                @Override
                public void onDataBack(WebSocketMessageBean data) {
                    // A message opens the insurance overlay and reloads the order only when it is
                    // non-null, reports success and allows showing insurance; any other message is
                    // ignored.
                    if (data != null && data.getSuccess() && data.getResponseObj().getCanShowInsure()){
                        initBtnLayout();
                        getOrderDetail();
                    }
                }
            });
        }
    }

    @Override
    public void onGetInsure(boolean data) {
        // Runs whatever the result: the receive button is enabled again, the status bar returns to
        // light mode and the overlay closes.
        tvReceive.setEnabled(true);
        QMUIStatusBarHelper.setStatusBarLightMode(EnterTicketOrderDetail.this);
        svBaoxian.setVisibility(View.GONE);
        loadingView.showSuccess();
    }

    @Override
    public void onGetOrderFaceSuccess(FaceUrl bean) {
        // Clears the loading overlay that the "view face" click may have shown. The result is
        // stored even when its URL is empty, but only a non-empty URL is drawn, with 7dp rounded
        // corners.
        if (loading.isLoading()) loading.showSuccess();
        this.faceUrl = bean;
        if(!TextUtil.isEmpty(bean.getFaceUrl())){
            GlideUtils.loadImageViewRound(this,bean.getFaceUrl(),iv_order_detail_face, QMUIDisplayHelper.dp2px(this,7),R.drawable.ic_default_poster);
        }
    }

    @Override
    public void onGetOrderFaceFailed() {
        // Only clears the loading state; the thumbnail and faceUrl keep their previous values.
        loading.showSuccess();
    }

    @Override
    public void onGetEnterTicketHintSuccess(EnterTicketHintBean data) {
        // The validity text needs the detail bean. A gov-coupon order always gets the fixed gov
        // text; otherwise can_use_type "1" shows a period description, "0" a date range, and any
        // other value hides the row.
        if (enterTicketDetailBean != null && enterTicketDetailBean.getResponseObj() != null) {
            if (enterTicketDetailBean.getResponseObj().isUseGovCoupon()) {
                tvValidDate.setText(getString(R.string.valid_date_group_gov));
            } else {
                if ("1".equals(data.getResponseObj().getCan_use_type())) {//周期内有效
                    tvValidDate.setText(String.format(getString(R.string.valid_date_group), data.getResponseObj().getCan_use_desc()));
                } else if ("0".equals(data.getResponseObj().getCan_use_type())) {//时间范围
                    tvValidDate.setText(data.getResponseObj().getCan_use_begin_date() + "至" + data.getResponseObj().getCan_use_end_date());
                } else {
                    llValidDate.setVisibility(View.GONE);
                }
            }
        }
        // The refund-rule text is fixed, whatever the response holds.
        tvRefundRule.setText(getString(R.string.refund_rule_group));

        if (data != null && data.getResponseObj() != null) {
            // For each optional rule below, an empty value hides its row and a non-empty one fills
            // its text view.
            if (TextUtils.isEmpty(data.getResponseObj().getSport_type_name())) {
                llSportsType.setVisibility(View.GONE);
            } else {
                tvSportsType.setText(data.getResponseObj().getSport_type_name());
            }

            if (TextUtils.isEmpty(data.getResponseObj().getUse_time_desc())) {
                llUseDate.setVisibility(View.GONE);
            } else {
                tvUseDate.setText(data.getResponseObj().getUse_time_desc());
            }

            if (TextUtils.isEmpty(data.getResponseObj().getCannot_use_date_desc())) {
                llInvalidDate.setVisibility(View.GONE);
            } else {
                tvInvalidDate.setText(data.getResponseObj().getCannot_use_date_desc());
            }

            // An empty reservation value gives a fixed "no reservation needed" message; otherwise
            // the value is placed inside a "reserve in advance" sentence.
            if (TextUtils.isEmpty(data.getResponseObj().getReserve_info())) {
                tvReserveInfo.setText("无需预约，高峰期可能需要等待");
            } else {
                tvReserveInfo.setText("需提前" + data.getResponseObj().getReserve_info() + "预约");
            }

            // Always shown; the person count is put into the sentence as received.
            tvPersonNum.setText("每张团购仅限" + data.getResponseObj().getApplication_person_num() + "人使用");

            if (TextUtils.isEmpty(data.getResponseObj().getApplication_person_info())) {
                llPersonInfo.setVisibility(View.GONE);
            } else {
                tvPersonInfo.setText(data.getResponseObj().getApplication_person_info());
            }

            if (TextUtils.isEmpty(data.getResponseObj().getCautions())) {
                llCautions.setVisibility(View.GONE);
            } else {
                tvCautions.setText(data.getResponseObj().getCautions());
            }
        }

    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onGetCommentEvent(DeleteCommentEvent event) {
        if (event != null) {
            // The event is sticky, so it is removed once handled; otherwise it would be delivered
            // again the next time this page registers.
            DeleteCommentEvent stickyEvent = EventBus.getDefault().getStickyEvent(DeleteCommentEvent.class);
            if (stickyEvent != null) EventBus.getDefault().removeStickyEvent(stickyEvent);
            // Reloads straight through the presenter with the paying flag off, so there is no
            // delay and the loading view is not shown first.
            mPresenter.getEnterTicketDetail(order_no,false);
        }
    }

    @Override
    public void onRefoundOrder(CommonBean bean) {
        // Any refund response triggers a reload; the page shows what the server now reports
        // instead of reading the bean.
        mPresenter.getEnterTicketDetail(order_no,false);
    }

    @Override
    protected void onDestroy() {
        // Releases each long-lived helper: the socket, the countdown, the pay helper's
        // subscriptions and QR generation. Each field is set to null after release so it cannot be
        // used again.
        super.onDestroy();
        if (webSocketUtil != null) {
            webSocketUtil.stopSerive();
            webSocketUtil = null;
        }

        if (timer != null){
            timer.cancel();
            timer = null;
        }

        if (payUtil != null){
            payUtil.onUnsubscribe();
            payUtil = null;
        }

        OrderQrCodeUtil.stopGenerateQrcodeByAuto();
    }

    @Override
    public void onNoDataAndNoNetClickListener(int status) {
        // Shows the loading state first and then either asks the presenter directly, with no
        // payment delay, or falls back to the no-network state.
        loading.showLoading();
        if (CommonUtils.netIsConnected(this)) {
            mPresenter.getEnterTicketDetail(order_no,false);
        } else {
            loading.showNoNet();
        }
    }

    @Override
    protected boolean isRegisterEventBus() {
        // Turns on event-bus registration, which the @Subscribe handlers in this class depend on.
        return true;
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onGetFinishEvent(FinishEnterTicketConfirmEvent confirmEvent) {
        // Sent back by the payment hand-off. It clears the paying overlay, re-enables the pay
        // button and takes the paying flag from the event, so a success reloads after the
        // one-second delay.
        if (loading.isLoading()) loading.showSuccess();
        tvToPay.setEnabled(true);
        isPaySuccess = confirmEvent.isPaySuccess();
        getOrderDetail();
    }


    /**
     * 刷新人脸采集情况
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshFaceCollection(RefreshFaceCollect refreshFaceCollect) {
        // Not sticky, so it is delivered only while this page is registered. It shows a full
        // loading state and reloads, so the face section reflects the new collection.
        loading.showLoading();
        if (CommonUtils.netIsConnected(this)) {
            mPresenter.getEnterTicketDetail(order_no, false);
        } else {
            loading.showNoNet();
        }

    }
}
