/*
 * Shows a venue booking summary built from Intent extras and the VenueBookMsgUtils order list,
 * fetches coupon and venue notice data through PayPresenter, and drives order creation and
 * payment. sptOrderApply is filled in initData before any presenter call and is later updated with
 * coupon discounts, so insertSptOrder sends the amounts from the last coupon result. Pressing pay
 * creates the order once; after order_no is set, further presses go straight to toPay. The exits
 * to MineVenuesOrderDetailActivity carry order_no and finish this screen, whether reached through
 * toPay, the PayUtil callback or the sticky FinishEnterTicketConfirmEvent.
 */
package com.fendaria.sport.ui.activity.venues.venueBook;

import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fendaria.sport.R;
import com.fendaria.sport.listener.OnCallBackListener;
import com.fendaria.sport.model.entity.coupon.CouponEntity;
import com.fendaria.sport.model.entity.venue.RecommendCouponBean;
import com.fendaria.sport.model.entity.venue.SptOrderApply;
import com.fendaria.sport.model.entity.venue.VenueOtherInfoBean;
import com.fendaria.sport.model.event.FinishEnterTicketConfirmEvent;
import com.fendaria.sport.model.response.CommonBean;
import com.fendaria.sport.model.response.OrderInfo;
import com.fendaria.sport.model.response.VenuesMessageBean;
import com.fendaria.sport.model.response.WechatPay;
import com.fendaria.sport.ui.activity.coupon.CouponSelectActivity;
import com.fendaria.sport.ui.base.BaseActivity;
import com.fendaria.sport.ui.presenter.venues.PayPresenter;
import com.fendaria.sport.utils.CommonUtils;
import com.fendaria.sport.utils.UIUtils;
import com.fendaria.sport.utils.VenueBookMsgUtils;
import com.fendaria.sport.utils.pay.PayUtil;
import com.fendaria.sport.view.LoadingView;
import com.fendaria.sport.view.venues.IPayView;
import com.fendaria.sport.widget.view.TextUtil;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 确认支付付款
 */
public class VenuesOrderConfirmAndPayActivity extends BaseActivity<PayPresenter> implements IPayView {

    @BindView(R.id.title_back)
    ImageView titleBack;
    @BindView(R.id.venues_title)
    TextView venuesTitle;
    @BindView(R.id.title_line)
    View title_line;

    @BindView(R.id.order_detail_container)
    RelativeLayout orderDetailContainer;
    @BindView(R.id.order_venues_name)
    TextView orderVenuesName;
    @BindView(R.id.order_time_text)
    TextView orderTimeText;

    @BindView(R.id.ll_venues_order_info)
    LinearLayout ll_venues_order_info;
    @BindView(R.id.changdi_container)
    LinearLayout changdiContainer;
    @BindView(R.id.venues_feiyong_text)
    TextView venuesFeiyongText;

    @BindView(R.id.bottom_layout)
    LinearLayout bottomLayout;
    @BindView(R.id.venues_final_feiyong_text)
    TextView venuesFinalFeiyongText;
    @BindView(R.id.venues_final_pay_text)
    TextView venuesFinalPayText;

    @BindView(R.id.pay_button)
    TextView payButton;

    @BindView(R.id.ll_zhifubao)
    LinearLayout llZhifubao;
    @BindView(R.id.iv_zhifubao)
    ImageView ivZhifubao;
    @BindView(R.id.ll_weixin)
    LinearLayout llWeixin;
    @BindView(R.id.iv_weixin)
    ImageView ivWeixin;
    @BindView(R.id.tv_hint)
    TextView tv_hint;

    /**
     * Total booking price from the Intent, 0 when the extra is absent; used for the first display
     * and as pay and total amount until a coupon result replaces the pay amount.
     */
    float totalprice;
    /**
     * Request body shared by the confirm, coupon-refresh and insert calls; setCouponData
     * overwrites its pay and deduct amounts.
     */
    private SptOrderApply sptOrderApply = new SptOrderApply();
    /**
     * Null until onInsertSptOrderSuccess stores it; whether it is empty decides if the pay button
     * inserts a new order or pays the existing one.
     */
    private String order_no;
    /**
     * 1 selects the ll_weixin payment path and 2 the ll_zhifubao path; starts at 1 to match the
     * selection icons set in initData.
     */
    private int zhifuType = 1;
    /**
     * Amount handed to payment: first set from the coupon result, then replaced by the amount the
     * created order returns; toPay parses it as a double.
     */
    private String pay_amount;
    private PayUtil payUtil = null;
    @BindView(R.id.loadingView)
    LoadingView loadingView;
    String formtdate;
    private String hint;

    @BindView(R.id.final_tip)
    TextView finalTip;
    @BindView(R.id.tv_Refund_rule)
    TextView tvRefundRule;
    @BindView(R.id.ll_bus_coupon)
    LinearLayout ll_bus_coupon;
    @BindView(R.id.tv_discountBusiMoney)
    TextView tv_discountBusiMoney;
    @BindView(R.id.ll_gov_coupon)
    LinearLayout ll_gov_coupon;
    @BindView(R.id.tv_discountGovMoney)
    TextView tv_discountGovMoney;
    @BindView(R.id.iv_coupon_detail)
    ImageView iv_coupon_detail;

    /**
     * Selected slots passed in as the sptOrderDetl extra and forwarded unchanged to every
     * presenter call and to the coupon picker.
     */
    private List<VenuesMessageBean.ResponseObjBean> mSelectVenusList;

    @Override
    protected PayPresenter createPresenter() {
        return new PayPresenter(this);
    }

    @Override
    protected int provideContentViewId() {
        QMUIStatusBarHelper.translucent(this); // 沉浸式状态栏
        QMUIStatusBarHelper.setStatusBarLightMode(this); // 设置状态栏黑色字体
        return R.layout.activity_venues_order_confirm_and_pay_layout;
    }

    @Override
    public boolean enableSlideClose() {
        return false;
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    public void onGetWechatPay(WechatPay wechatPay) {

    }

    /**
     * Coupons held for this venue are released before the base teardown, while mPresenter is still
     * referenced; the PayUtil subscription is dropped afterwards and the field cleared.
     */
    @Override
    protected void onDestroy() {
        if (mPresenter != null){
            mPresenter.releaseCoupon(mVenueId);
        }
        super.onDestroy();
        if (payUtil != null) {
            payUtil.onUnsubscribe();
            payUtil = null;
        }
    }

    @Override
    public void initView() {
        titleBack.setVisibility(View.VISIBLE);
        venuesTitle.setText("订单确认");
        title_line.setVisibility(View.VISIBLE);
        // Retry on the loading view leaves the screen instead of reloading.
        loadingView.setOnRetryClickListener(v -> onBackPressed());
    }

    /**
     * Venue id from the venuesId extra, also the key passed to releaseCoupon in onDestroy.
     */
    String mVenueId;
    String fieldname;
    String info;
    /**
     * Reads the booking extras, seeds sptOrderApply with a zero deduction and a pay amount equal
     * to the total, starts the two presenter requests, then renders the summary and one row per
     * booked slot.
     */
    @Override
    public void initData() {
        String venuesname = getIntent().getStringExtra("venuesname");
        String datestring = getIntent().getStringExtra("datestring");
        mVenueId = getIntent().getStringExtra("venuesId");
        formtdate = getIntent().getStringExtra("formtdate");
        totalprice = getIntent().getFloatExtra("totalprice", 0);
        info=getIntent().getStringExtra("info");
        hint=getIntent().getStringExtra("hint");
        fieldname=getIntent().getStringExtra("fieldname");
        sptOrderApply.setVenue_id(mVenueId);
        sptOrderApply.setDeduct_amount("0");
        // Float-to-string concatenation gives for example "120.0" for 120f, while the labels below
        // use DecimalFormat and show "120.00".
        sptOrderApply.setPay_amount(totalprice + "");
        sptOrderApply.setReserve_date(formtdate);
        sptOrderApply.setTotal_amount(totalprice + "");

        mSelectVenusList = (List<VenuesMessageBean.ResponseObjBean>) getIntent().getSerializableExtra("sptOrderDetl");

        // The loading state stays until a presenter callback or onResume replaces it; without
        // network the no-net state shows and no request is sent.
        loadingView.showLoading();
        if (CommonUtils.netIsConnected(VenuesOrderConfirmAndPayActivity.this)){
            mPresenter.getVenueOrderConfirm(sptOrderApply,mSelectVenusList);
            mPresenter.getVenueOrderOtherInfo(mSelectVenusList);
        }else {
            loadingView.showNoNet();
        }
        tv_hint.setText(hint);
        orderVenuesName.setText(venuesname);
        orderVenuesName.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.img_changguanyuding, 0, 0, 0);
        orderTimeText.setText(datestring);
        venuesFeiyongText.setText("¥ " + new DecimalFormat("0.00").format(totalprice));
        venuesFinalFeiyongText.setText("¥ " + new DecimalFormat("0.00").format(totalprice));
        venuesFinalPayText.setText(new DecimalFormat("0.00").format(totalprice));
        ivWeixin.setSelected(true);
        ivZhifubao.setSelected(false);
        // Rows come from the VenueBookMsgUtils singleton, not from the sptOrderDetl extra, so what
        // is shown and what is sent to the presenter come from different sources.
        List<VenuesMessageBean.ResponseObjBean> orderlists = VenueBookMsgUtils.getInstance().getVenueOrders();
        // The header with fieldname and a 1dp divider is added once, and only when at least one
        // slot exists; the divider colour is black at alpha 0x14.
        if (orderlists.size() > 0){
            VenuesMessageBean.ResponseObjBean objBean = orderlists.get(0);
            TextView textView = new TextView(this);
            textView.setTextColor(getResources().getColor(R.color.color_text_black));
            textView.setTextSize(14);
            textView.setPadding(0,0,0,UIUtils.dip2Px(8));
            textView.setText(fieldname);
            ll_venues_order_info.addView(textView);
            View line = new View(this);
            line.setBackgroundColor(Color.parseColor("#14000000"));
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, UIUtils.dip2Px(1));
            params.setMargins(0,0,0,UIUtils.dip2Px(16));
            ll_venues_order_info.addView(line,params);
        }
        for (int i = 0; i < orderlists.size(); i++) {
            VenuesMessageBean.ResponseObjBean orderlist = orderlists.get(i);
            View view = LayoutInflater.from(this).inflate(R.layout.item_order_field_layout, null);
            RelativeLayout order_field_layout = view.findViewById(R.id.item_order_field_layout);
            // Each row after the first gets 14dp top padding, so the first row sits right under
            // the divider.
            if (i!=0){
                order_field_layout.setPadding(0,UIUtils.dip2Px(14),0,0);
            }
            TextView field_no = view.findViewById(R.id.field_no);
            TextView field_time = view.findViewById(R.id.field_time);
            TextView field_price = view.findViewById(R.id.field_price);
            String changci = orderlist.getField_no();
            String time;
            // Example: field_no "3" renders as "3号场", and the time line reads the date, four
            // spaces, then start-end.
            time= orderlist.getDate() + "    " + orderlist.getStart_time() + "-" + orderlist.getEnd_time();
            String money = "¥ " + orderlist.getUnit_price();
            field_no.setText(changci + "号场");
            field_time.setText(time);
            field_price.setText(money);
            ll_venues_order_info.addView(view);
        }

    }

    /**
     * Returning to the screen, for example after an external payment app, hides any leftover
     * loading state and re-enables the pay button so the user can retry.
     */
    @Override
    protected void onResume() {
        super.onResume();

        if (loadingView.isLoading()) {
            loadingView.showSuccess();
        }

        payButton.setEnabled(true);
    }

    /**
     * Handles the back arrow, the two payment options, the pay button and the coupon row.
     */
    @OnClick({R.id.title_back, R.id.ll_weixin, R.id.ll_zhifubao, R.id.pay_button, R.id.ll_gov_coupon})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                onBackPressed();
                break;
            case R.id.ll_weixin:
                zhifuType = 1;
                ivWeixin.setSelected(true);
                ivZhifubao.setSelected(false);
                break;

            case R.id.ll_zhifubao:
                zhifuType = 2;
                ivWeixin.setSelected(false);
                ivZhifubao.setSelected(true);
                break;

            case R.id.pay_button:
                // With no order_no yet, the ll_weixin path requires isWxInstalled before creating
                // the order while the ll_zhifubao path creates it directly; the button is disabled
                // before the request so a second tap cannot send another insert, and onResume, a
                // null insert result or the pay callback enable it again.
                if (CommonUtils.netIsConnected(VenuesOrderConfirmAndPayActivity.this)) {
                    if (TextUtil.isEmpty(order_no)) {
                        if (zhifuType == 1) {
                            if (CommonUtils.isWxInstalled(VenuesOrderConfirmAndPayActivity.this)) {
                                payButton.setEnabled(false);
                                // 显示加载进去动画
                                loadingView.showLoadingDialog("支付中...", R.color.transparent);
                                mPresenter.insertSptOrder(sptOrderApply, mSelectVenusList, recommendCouponBean, busiCouponId, discountBusiMoney, discountGovMoney);
                            } else {
                                UIUtils.showToast("微信支付，请先下载微信APP");
                            }
                        } else {
                            payButton.setEnabled(false);
                            // 显示加载进去动画
                            loadingView.showLoadingDialog("支付中...", R.color.transparent);
                            mPresenter.insertSptOrder(sptOrderApply, mSelectVenusList, recommendCouponBean, busiCouponId, discountBusiMoney, discountGovMoney);
                        }
                    } else {
                        // The order was already created in an earlier attempt, so it is paid again
                        // with the stored order_no and pay_amount instead of inserting a second
                        // one.
                        payButton.setEnabled(false);
                        toPay();
                    }
                } else {
                    // Without network nothing is sent and the button stays enabled.
                    loadingView.showNoNet();
                }
                break;
            case R.id.ll_gov_coupon:
                // The picker opens only when the coupon result lists at least one coupon; it
                // receives the current order, the slots and the business discount, and reads the
                // sport type from the first slot, so mSelectVenusList must be non-empty here.
                if ( recommendCouponBean != null && recommendCouponBean.getCouponSelectList() != null && recommendCouponBean.getCouponSelectList().size() > 0) {
                    Intent intent = new Intent().setClass(this, CouponSelectActivity.class);
                    intent.putExtra("recommendCouponBean", recommendCouponBean);
                    intent.putExtra("sptOrder",sptOrderApply);
                    intent.putExtra("sptOrderDetl",(Serializable) mSelectVenusList);
                    intent.putExtra("sportTypeId", mSelectVenusList.get(0).getSport_type_id());
                    intent.putExtra("OrderType", 1);
                    intent.putExtra("ticket_id", "");
                    intent.putExtra("discountBusiMoney", discountBusiMoney);
                    intent.putExtra("busiCouponId", busiCouponId);
                    startActivityForResult(intent, RESULT_CODE_COUPON_SELECT);
                } else {
                    UIUtils.showToast("暂无可用优惠券，快去领券中心领券吧！");
                }
                break;
        }
    }
    /**
     * Request code for the coupon picker, matched in onActivityResult.
     */
    private static final int RESULT_CODE_COUPON_SELECT = 1001;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 优惠券选择成功回调
        if (RESULT_CODE_COUPON_SELECT == requestCode && resultCode == RESULT_OK) {
            recommendCouponBean = (RecommendCouponBean) data.getSerializableExtra("recommendCouponBean");
            onGetCouponListSuccess(recommendCouponBean);
        }
    }

    /**
     * These three values are copied as strings from the latest coupon result and sent with
     * insertSptOrder and to the coupon picker.
     */
    private String busiCouponId;
    private String discountBusiMoney;
    private String discountGovMoney;
    private RecommendCouponBean recommendCouponBean;
    private boolean isRecommend = true; // 优惠券是否完全推荐
    private int couponCanUseNum = 0; // 可用优惠券数量
    private int couponUseNum = 0; // 已用优惠券数量
    /**
     * Renders the discount rows and final price from recommendCouponBean and copies the discounted
     * amounts into pay_amount and sptOrderApply; nothing changes while no coupon result has
     * arrived.
     */
    private void setCouponData(boolean isRecommend, int couponCanUseNum, int couponUseNum) {
        if (recommendCouponBean != null) {
            // A zero business discount hides its row entirely.
            if (recommendCouponBean.getDiscountBusiMoney().doubleValue() == 0) {
                ll_bus_coupon.setVisibility(View.GONE);
            } else {
                ll_bus_coupon.setVisibility(View.VISIBLE);
                tv_discountBusiMoney.setText("- ¥ " + new DecimalFormat("0.00").format(recommendCouponBean.getDiscountBusiMoney()));
            }
            // With no government discount the row shows how many coupons are usable, or a grey
            // "暂无可用", and is hidden when the list is empty; with a discount it shows the amount in
            // white on the highlighted background. Example: discount 0 and three coupons, two with
            // canUse 1, shows "2张可用" in red.
            if (recommendCouponBean.getDiscountGovMoney().doubleValue() == 0) {
                if (recommendCouponBean.getCouponSelectList() != null && recommendCouponBean.getCouponSelectList().size() > 0) {
                    ll_gov_coupon.setVisibility(View.VISIBLE);
                    tv_discountGovMoney.setBackgroundResource(R.drawable.bg_ffffff);
                    if (couponCanUseNum > 0) {
                        tv_discountGovMoney.setText(couponCanUseNum + "张可用");
                        tv_discountGovMoney.setTextColor(0xFFFF355A);
                    } else {
                        tv_discountGovMoney.setText("暂无可用");
                        tv_discountGovMoney.setTextColor(0xFF999999);
                    }
                } else {
                    ll_gov_coupon.setVisibility(View.GONE);
                }
            } else {
                ll_gov_coupon.setVisibility(View.VISIBLE);
                tv_discountGovMoney.setBackgroundResource(R.drawable.bg_180_ffff5776_8484);
                tv_discountGovMoney.setTextColor(0xFFFFFFFF);
                tv_discountGovMoney.setText("优惠 - ¥ " + new DecimalFormat("0.00").format(recommendCouponBean.getDiscountGovMoney()));
            }
            // The real-pay total replaces totalprice in both labels and in the request, so
            // insertSptOrder sends the discounted pay amount with the total discount as deduct
            // amount.
            pay_amount = recommendCouponBean.getRealPayAllMoney() + "";
            venuesFinalFeiyongText.setText("¥ " + new DecimalFormat("0.00").format(recommendCouponBean.getRealPayAllMoney()));
            venuesFinalPayText.setText(new DecimalFormat("0.00").format(recommendCouponBean.getRealPayAllMoney()));
            sptOrderApply.setPay_amount(recommendCouponBean.getRealPayAllMoney() + "");
            sptOrderApply.setDeduct_amount(recommendCouponBean.getDiscountAllMoney() + "");
        }
    }
    /**
     * Stores the server's order_no and pay_amount, which replace the coupon figure, then starts
     * payment; a null result re-enables the button so the user can try again.
     */
    @Override
    public void onInsertSptOrderSuccess(OrderInfo orderInfo) {
        if (loadingView.isLoading()) {
            loadingView.showSuccess();
        }
        if (orderInfo != null) {
            order_no = orderInfo.getResponseObj().getOrder_no();
            pay_amount = orderInfo.getResponseObj().getPay_amount();
            toPay();
        } else {
            payButton.setEnabled(true);
        }

    }

    /**
     * Builds a PayUtil whose callback opens the order detail with isPaySuccess true only when the
     * returned status equals "9000", then dispatches on the amount and the payment type.
     */
    private void toPay() {


        payUtil = new PayUtil(VenuesOrderConfirmAndPayActivity.this, order_no, pay_amount, new OnCallBackListener() {
            @Override
            public void onDataBack(Object obj) {

                if (loadingView.isLoading()) {
                    loadingView.showSuccess();
                }

                if (obj != null) {
                    String resultStatus = (String) obj;
                    Intent intent = new Intent().setClass(VenuesOrderConfirmAndPayActivity.this, MineVenuesOrderDetailActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("order_no", order_no);
                    intent.putExtra("from_flag", "1");
                    intent.putExtra("isPaySuccess", "9000".equals(resultStatus));
                    startActivity(intent);
                    finish();
                }
                // The button is re-enabled even when the callback gets null and the screen stays
                // open.
                payButton.setEnabled(true);

            }
        });
        // A positive amount goes to payment: type 1 through CommonUtils.goToPay with the "group"
        // tag, type 2 through payUtil.getAuthState. Zero or less, for example "0.0" after a full
        // coupon discount, skips payment and opens the order detail directly without an
        // isPaySuccess extra.
        if (Double.valueOf(pay_amount) > 0) {
            if (zhifuType == 1) {
                CommonUtils.goToPay(VenuesOrderConfirmAndPayActivity.this, pay_amount, order_no, "group");
            } else {
                payUtil.getAuthState();
            }

        } else {
            if (loadingView.isLoading()) {
                loadingView.showSuccess();
            }

            Intent intent = new Intent().setClass(VenuesOrderConfirmAndPayActivity.this, MineVenuesOrderDetailActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("order_no", order_no);
            intent.putExtra("from_flag", "1");
            startActivity(intent);
            finish();
        }


    }

    @Override
    public void onTestSuccess(CommonBean bean) {

    }


    /**
     * Repeats the initData requests with the current sptOrderApply and slot list, showing the
     * loading or no-net state the same way.
     */
    @Override
    public void onAutoRefreshCouponInfo() {
        loadingView.showLoading();
        if (CommonUtils.netIsConnected(VenuesOrderConfirmAndPayActivity.this)){
            mPresenter.getVenueOrderConfirm(sptOrderApply,mSelectVenusList);
            mPresenter.getVenueOrderOtherInfo(mSelectVenusList);
        }else {
            loadingView.showNoNet();
        }
    }

    /**
     * A server error shows the data-failed state.
     */
    @Override
    public void onError() {
        loadingView.showGetDataFailed();
    }

    /**
     * A timeout shows a retry labelled "重新下单", whose click goes back as set in initView.
     */
    @Override
    public void onFail() {
        loadingView.showNetTimeout("重新下单");
    }

    /**
     * Replaces the Intent hint with the server's attention text; refund_settings "1" shows the
     * no-refund message, and any other value fills refund_rule with can_refund_time.
     */
    @Override
    public void onGetVenueOtherInfoSuccess(VenueOtherInfoBean venueOtherInfoBean) {
        if (venueOtherInfoBean != null) {
            tv_hint.setText(venueOtherInfoBean.getAttentionMatter());
            if ("1".equals(venueOtherInfoBean.getRefund_settings())){
                tvRefundRule.setText("该产品不支持退款");
            }else {
                String ruleString = String.format(getString(R.string.refund_rule), venueOtherInfoBean.getCan_refund_time());
                tvRefundRule.setText(ruleString);
            }
        }
    }

    /**
     * Stores the coupon result and its business coupon fields, then recounts from scratch:
     * isRecommend turns false if any coupon's web choice differs from its recommendation,
     * couponCanUseNum counts canUse 1 and couponUseNum counts web-chosen coupons. Example: canUse
     * 1, 0, 1 with only the first chosen gives 2 usable and 1 used.
     */
    @Override
    public void onGetCouponListSuccess(RecommendCouponBean recommendCouponBean) {
        loadingView.showSuccess();
        this.recommendCouponBean = recommendCouponBean;
        this.busiCouponId = recommendCouponBean.getBusiCouponId();
        this.discountBusiMoney = String.valueOf(recommendCouponBean.getDiscountBusiMoney());
        this.discountGovMoney = String.valueOf(recommendCouponBean.getDiscountGovMoney());
        isRecommend = true;
        couponCanUseNum = 0;
        couponUseNum = 0;
        if (recommendCouponBean != null && recommendCouponBean.getCouponSelectList() != null
                && recommendCouponBean.getCouponSelectList().size() > 0) {
            for (int i = 0; i < recommendCouponBean.getCouponSelectList().size(); i++) {
                CouponEntity coupon = recommendCouponBean.getCouponSelectList().get(i);

                if (coupon.getIsWebChoose() != coupon.getIsRecommend()) {
                    isRecommend = false;
                }
                if (coupon.getCanUse() == 1) {
                    couponCanUseNum++;
                }
                if (coupon.isWebChoose()) {
                    couponUseNum++;
                }
            }
        }
        setCouponData(isRecommend, couponCanUseNum, couponUseNum);
    }

    /**
     * Sticky, so an event posted before this screen registered is still delivered; runs on the
     * main thread and opens the order detail with the event's payment result, with CLEAR_TOP
     * removing activities above an existing detail instance.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onGetFinishEvent(FinishEnterTicketConfirmEvent finishEnterTicketConfirmEvent) {

        if (loadingView.isLoading()){
            loadingView.showSuccess();
        }

        payButton.setEnabled(true);
        Intent intent = new Intent().setClass(VenuesOrderConfirmAndPayActivity.this, MineVenuesOrderDetailActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("order_no", order_no);
        intent.putExtra("from_flag", "1");
        intent.putExtra("isPaySuccess", finishEnterTicketConfirmEvent.isPaySuccess());
        startActivity(intent);
        finish();
    }
}
