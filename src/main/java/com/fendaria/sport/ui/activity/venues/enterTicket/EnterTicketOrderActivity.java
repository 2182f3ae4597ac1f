/*
 * Drives the group-buy ticket order confirmation screen, from loading the ticket through quantity,
 * coupons and payment to the order detail screen. initData fetches ticket info with the groupId
 * extra, and onGetTicketInfoSucess recomputes amounts and requests the order confirmation. Coupon
 * results then arrive in onGetCouponListSuccess, which fetches or reapplies the ticket hint.
 * Paying goes through optional confirm dialogs into goToPay, then generateOrderNo,
 * onGenerateOrderNo and toPay. Mutable fields such as purchase_num, selectNum, total_amount,
 * pay_amount, recommendCouponBean and isOrderGeneated carry state between these presenter
 * callbacks.
 */
package com.fendaria.sport.ui.activity.venues.enterTicket;

import android.content.Intent;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fendaria.sport.R;
import com.fendaria.sport.listener.DeleteListener;
import com.fendaria.sport.listener.OnCallBackListener;
import com.fendaria.sport.model.entity.coupon.CouponEntity;
import com.fendaria.sport.model.entity.venue.CouponInfoBean;
import com.fendaria.sport.model.entity.venue.RecommendCouponBean;
import com.fendaria.sport.model.entity.venue.SptOrderApply;
import com.fendaria.sport.model.event.FinishEnterTicketConfirmEvent;
import com.fendaria.sport.model.response.EnterTicketHintBean;
import com.fendaria.sport.model.response.OrderInfo;
import com.fendaria.sport.ui.activity.coupon.CouponSelectActivity;
import com.fendaria.sport.ui.base.BaseActivity;
import com.fendaria.sport.ui.presenter.venues.EnterTicketOrderPresenter;
import com.fendaria.sport.utils.CommonUtils;
import com.fendaria.sport.utils.DateUtils;
import com.fendaria.sport.utils.UIUtils;
import com.fendaria.sport.utils.pay.PayUtil;
import com.fendaria.sport.view.LoadingView;
import com.fendaria.sport.view.venues.IEnterTicketOrderView;
import com.fendaria.sport.widget.ConfirmCancelDialog;
import com.cyvirel.uikit.dialog.HkConfirmDialog;
import com.cyvirel.uikit.dialog.HkDialog;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 团购门票下单
 */
public class EnterTicketOrderActivity extends BaseActivity<EnterTicketOrderPresenter> implements IEnterTicketOrderView {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.title_back)
    ImageView titleBack;
    @BindView(R.id.iv_weixin)
    ImageView ivWeixin;
    @BindView(R.id.ll_weixin)
    LinearLayout llWeixin;
    @BindView(R.id.iv_zhifubao)
    ImageView ivZhifubao;
    @BindView(R.id.ll_zhifubao)
    LinearLayout llZhifubao;
    @BindView(R.id.tv_to_pay)
    TextView tvToPay;
    @BindView(R.id.loading)
    LoadingView loading;
    @BindView(R.id.order_venues_name)
    TextView order_venues_name;
    @BindView(R.id.tv_valid_date)
    TextView tvValidDate;
    @BindView(R.id.ll_sports_type)
    LinearLayout llSportsType;
    @BindView(R.id.ll_use_date)
    LinearLayout llUseDate;
    @BindView(R.id.ll_invalid_date)
    LinearLayout llInvalidDate;
    @BindView(R.id.ll_reserve_info)
    LinearLayout llReserveInfo;

    @BindView(R.id.tv_sports_type)
    TextView tvSportsType;
    @BindView(R.id.tv_use_date)
    TextView tvUseDate;
    @BindView(R.id.tv_invalid_date)
    TextView tvInvalidDate;
    @BindView(R.id.tv_reserve_info)
    TextView tvReserveInfo;
    @BindView(R.id.ll_person_num)
    LinearLayout llPersonNum;
    @BindView(R.id.tv_person_num)
    TextView tvPersonNum;
    @BindView(R.id.ll_person_info)
    LinearLayout llPersonInfo;
    @BindView(R.id.tv_person_info)
    TextView tvPersonInfo;
    @BindView(R.id.ll_cautions)
    LinearLayout llCautions;
    @BindView(R.id.tv_cautions)
    TextView tvCautions;
    @BindView(R.id.ll_valid_date)
    LinearLayout llValidDate;

    @BindView(R.id.tv_refund_remind)
    TextView tv_refund_remind;

    @BindView(R.id.tv_ticket_name)
    TextView tv_ticket_name;
    @BindView(R.id.tv_unit_price)
    TextView tv_unit_price;
    @BindView(R.id.tv_purchase_num)
    TextView tv_purchase_num;
    @BindView(R.id.tv_real)
    TextView tv_real;
    @BindView(R.id.iv_minute)
    ImageView iv_minute;
    @BindView(R.id.iv_add)
    ImageView iv_add;
    @BindView(R.id.tv_pay_amount_subtotal)
    TextView tv_pay_amount_subtotal;  //"商品小计" 的Value值
    @BindView(R.id.tv_pay_amount_real)
    TextView tv_pay_amount_real;  //"实付金额" 的Value值

    //优惠券
    @BindView(R.id.ll_bus_coupon)
    LinearLayout ll_bus_coupon;  //商家优惠券
    @BindView(R.id.tv_discountBusiMoney)
    TextView tv_discountBusiMoney;
    @BindView(R.id.ll_gov_coupon)
    LinearLayout ll_gov_coupon;  //政府优惠券
    @BindView(R.id.tv_discountGovMoney)
    TextView tv_discountGovMoney;
    @BindView(R.id.iv_coupon_detail)
    ImageView iv_coupon_detail;

    @BindView(R.id.tv_buy_notes)
    TextView tvBuyNotes;
    @BindView(R.id.ll_face_collect)
    LinearLayout ll_face_collect;

    /**
     * Read from the intent in initData and used only for the first getTicketInfo call; later
     * refreshes use the ticket id from enterTicket instead.
     */
    private String groupId = "";
    /**
     * Sent with the order confirmation request and passed to releaseCoupon when the screen is
     * destroyed.
     */
    private String venueId = "";
    private String venueName = "";
    /**
     * Changed only in onGetTicketInfoSucess by adding selectNum, so a +/- tap takes effect only
     * after fresh ticket info has been loaded.
     */
    private int purchase_num = 1;  //商品购买数量
    /**
     * Pending quantity step waiting on the ticket info reload. onError and onFail reset it so a
     * failed reload does not apply the step later.
     */
    private int selectNum = 0; // 0：默认，1：点击+，-1：点击-
    /**
     * Unit price times purchase_num rounded to two decimals, until onGenerateOrderNo replaces it
     * with the pay_amount returned for the created order, which toPay then charges.
     */
    private double total_amount = 0.00; //总金额
    /**
     * Amount shown and sent as the real payment: the coupon bean's real pay money when a coupon
     * result exists, otherwise total_amount.
     */
    private double pay_amount = 0.00; //实付金额
    private double coupon_amount = 0.00; //优惠券金额
    private CouponInfoBean enterTicket;
    /**
     * Set once an order number has been returned. goToPay then calls toPay again instead of
     * requesting a second order. onGetTicketInfoSucess clears it because the quantity or price may
     * have changed.
     */
    private boolean isOrderGeneated = false;
    private int zhifuType = 1;  //支付类型(1:微信支付,2:支付宝)
    private OrderInfo orderInfo;
    private String order_no;  //订单编号
    private PayUtil payUtil = null;
    /**
     * True when any coupon chosen in the last coupon result has publish body 1. It adds a confirm
     * dialog before paying and switches the valid-date text in the hint.
     */
    private boolean isUseGovernmentCoupon = false;
    private String busiCouponId, discountBusiMoney, discountGovMoney;
    private boolean isRecommend = true;
    private int couponCanUseNum = 0, couponUseNum = 0;
    public static final String LIMIT_TYPE = "limit_type";
    /**
     * These three values are stored as the iv_add tag by countAndSetData and turned into a toast
     * when the disabled plus button is tapped.
     */
    public static final int STOCK_NOT_ENOUGH = 0;   //库存不足
    public static final int EVERYBODY_LIMIT_ENOUGH = 1;   //每人已达上限
    public static final int EVERYTIME_LIMIT_ENOUGH = 2;   //限购数量不足
    private static final int RESULT_CODE_COUPON_SELECT = 1001;  //选择优惠券
    /**
     * Last coupon result, from the presenter or from the coupon selection screen. When it is
     * non-null, countAndSetData and setCouponData take the real pay amount from it.
     */
    private RecommendCouponBean recommendCouponBean;
    /**
     * Cached hint so later coupon results can reapply it without another request.
     */
    private EnterTicketHintBean enterTicketHintBean;

    @Override
    protected EnterTicketOrderPresenter createPresenter() {
        return new EnterTicketOrderPresenter(this);
    }

    @Override
    protected int provideContentViewId() {
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        return R.layout.activity_enter_ticket_order;
    }

    @Override
    protected void onDestroy() {
        // Released before super.onDestroy while the presenter is still available. PayUtil's
        // subscription is then dropped so its callback can no longer reach this finished activity.
        if (mPresenter != null) mPresenter.releaseCoupon(venueId);
        super.onDestroy();
        if (payUtil != null) {
            payUtil.onUnsubscribe();
            payUtil = null;
        }
    }

    @Override
    public void initData() {
        super.initData();
        // Loading is shown before the request; without a network the no-net state is shown and no
        // request is made.
        if (getIntent() != null) {
            groupId = getIntent().getStringExtra("groupId");
            venueName = getIntent().getStringExtra("venueName");
            venueId = getIntent().getStringExtra("venueId");

            order_venues_name.setText(venueName);
            order_venues_name.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.img_changguanyuding, 0, 0, 0);

            loading.showLoading();
            if (CommonUtils.netIsConnected(this)) {
                mPresenter.getTicketInfo(groupId);
            } else {
                loading.showNoNet();
            }
        }

        // The first payment option is preselected visually, matching the zhifuType default of 1.
        ivWeixin.setSelected(true);
        ivZhifubao.setSelected(false);
    }

    @Override
    public void initView() {
        super.initView();
        titleBack.setVisibility(View.VISIBLE);
        title.setText("订单确认");

        // The retry action of the loading view leaves the screen rather than reloading.
        loading.setOnRetryClickListener(v -> onBackPressed());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Whenever the screen comes back to the foreground, any loading overlay is dismissed and
        // the pay button re-enabled, so a payment attempt that left this screen can be started
        // again.
        if (loading.isLoading()) loading.showSuccess();
        tvToPay.setEnabled(true);
    }

    @Override
    public void onError() {
        // Drops the pending +/- step so the next successful ticket reload does not apply it.
        selectNum = 0;
        loading.showGetDataFailed();
    }

    @Override
    public void onFail() {
        selectNum = 0;
        loading.showNetTimeout("重新下单");
    }

    //生成订单号
    @Override
    public void onGenerateOrderNo(OrderInfo order) {
        // A null order means creation did not succeed: the overlay and pay button are restored so
        // the user can retry.
        if (order != null) {
            orderInfo = order;
            isOrderGeneated = true;

            order_no = orderInfo.getResponseObj().getOrder_no();
            // The amount charged is taken from the created order, not from the local calculation.
            total_amount = Double.valueOf(order.getResponseObj().getPay_amount());
            toPay();
        } else {
            if (loading.isLoading()) loading.showSuccess();
            tvToPay.setEnabled(true);
        }
    }

    @Override
    public void onAutoRefreshCouponInfo() {
        loading.showLoadingDialogBackground(R.color.transparent);
        if (CommonUtils.netIsConnected(this)) {
            // Reloads by the ticket id from enterTicket, so it must only run after the first
            // ticket info has arrived.
            mPresenter.getTicketInfo(enterTicket.getTicket_id());
        } else {
            loading.showNoNet();
        }
    }

    private void toPay() {
        // The callback handles results reported through PayUtil. A non-null result string opens
        // the order detail with isPaySuccess true only when it equals "9000", for example "6001"
        // gives false. A null result just re-enables the pay button.
        payUtil = new PayUtil(this, order_no, total_amount + "", new OnCallBackListener() {
            @Override
            public void onDataBack(Object object) {
                if (loading.isLoading()) loading.showSuccess();
                if (object != null) {
                    String resultStatus = (String) object;
                    Intent toOrderDetail = new Intent().setClass(EnterTicketOrderActivity.this, EnterTicketOrderDetail.class);
                    toOrderDetail.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    toOrderDetail.putExtra("order_no", order_no);
                    toOrderDetail.putExtra("isPaySuccess", "9000".equals(resultStatus));
                    startActivity(toOrderDetail);
                    finish();
                }

                tvToPay.setEnabled(true);
            }
        });


        // Only a positive amount goes through a payment channel. zhifuType 1 goes through
        // CommonUtils.goToPay with the "group" order kind, and any other type starts
        // payUtil.getAuthState(). A zero amount, such as one fully covered by coupons, opens the
        // order detail directly without an isPaySuccess extra.
        if (total_amount > 0) {
            if (zhifuType == 1)
                CommonUtils.goToPay(this, total_amount + "", order_no, "group");
            else payUtil.getAuthState();
        } else {
            if (loading.isLoading()) loading.showSuccess();
            Intent toOrderDetail = new Intent().setClass(EnterTicketOrderActivity.this, EnterTicketOrderDetail.class);
            toOrderDetail.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            toOrderDetail.putExtra("order_no", order_no);
            startActivity(toOrderDetail);
            finish();
        }
    }

    /**
     * Sticky, so an event posted while this screen was not registered is still delivered on
     * registration. It runs on the main thread because it touches views and starts the order
     * detail with CLEAR_TOP and NEW_TASK flags.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onGetFinishEvent(FinishEnterTicketConfirmEvent event) {
        if (loading.isLoading()) loading.showSuccess();
        tvToPay.setEnabled(true);
        Intent toOrderDetail = new Intent().setClass(EnterTicketOrderActivity.this, EnterTicketOrderDetail.class);
        toOrderDetail.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        toOrderDetail.putExtra("order_no", order_no);
        toOrderDetail.putExtra("isPaySuccess", event.isPaySuccess());
        startActivity(toOrderDetail);
        finish();
    }

    @Override
    protected boolean isRegisterEventBus() {
        // Returning true opts this screen into event bus delivery, which the finish event handler
        // above depends on.
        return true;
    }

    @Override
    public void onGetEnterTicketHintSuccess(EnterTicketHintBean response) {   //获取门票信息提示
        // Cached before the null check so onGetCouponListSuccess can reapply it after a coupon
        // change.
        enterTicketHintBean = response;
        tv_refund_remind.setText(getString(R.string.refund_rule_group));
        if (response != null && response.getResponseObj() != null) {
            // With a government coupon the fixed text replaces the ticket's own valid-date rule.
            // Otherwise can_use_type "1" shows the formatted description, "0" shows begin至end, and
            // any other value hides the row.
            if (isUseGovernmentCoupon)
                tvValidDate.setText(getString(R.string.valid_date_group_gov));
            else {
                llValidDate.setVisibility(View.VISIBLE);
                if ("1".equals(response.getResponseObj().getCan_use_type())) {
                    tvValidDate.setText(String.format(getString(R.string.valid_date_group), response.getResponseObj().getCan_use_desc()));
                } else if ("0".equals(response.getResponseObj().getCan_use_type())) {
                    tvValidDate.setText(response.getResponseObj().getCan_use_begin_date() + "至" + response.getResponseObj().getCan_use_end_date());
                }else {
                    llValidDate.setVisibility(View.GONE);
                }
            }
            // Each optional row below is hidden when its text is empty. Nothing here sets a hidden
            // row back to visible, so a row hidden by one call stays hidden on later calls.
            if (TextUtils.isEmpty(response.getResponseObj().getSport_type_name())) {
                llSportsType.setVisibility(View.GONE);
            } else {
                tvSportsType.setText(response.getResponseObj().getSport_type_name());
            }

            if (TextUtils.isEmpty(response.getResponseObj().getUse_time_desc())) {
                llUseDate.setVisibility(View.GONE);
            } else {
                tvUseDate.setText(response.getResponseObj().getUse_time_desc());
            }

            if (TextUtils.isEmpty(response.getResponseObj().getCannot_use_date_desc())) {
                llInvalidDate.setVisibility(View.GONE);
            } else {
                tvInvalidDate.setText(response.getResponseObj().getCannot_use_date_desc());
            }

            // An empty reserve_info means no reservation: a fixed "no reservation needed, may wait
            // at peak times" line is shown. Otherwise, for example "1天", the text reads 需提前1天预约.
            if (TextUtils.isEmpty(response.getResponseObj().getReserve_info())) {
                tvReserveInfo.setText("无需预约，高峰期可能需要等待");
            } else {
                tvReserveInfo.setText("需提前" + response.getResponseObj().getReserve_info() + "预约");
            }

            tvPersonNum.setText("每张团购仅限" + response.getResponseObj().getApplication_person_num() + "人使用");

            if (TextUtils.isEmpty(response.getResponseObj().getApplication_person_info())) {
                llPersonInfo.setVisibility(View.GONE);
            } else {
                tvPersonInfo.setText(response.getResponseObj().getApplication_person_info());
            }

            if (TextUtils.isEmpty(response.getResponseObj().getCautions())) {
                llCautions.setVisibility(View.GONE);
            } else {
                tvCautions.setText(response.getResponseObj().getCautions());
            }
        }
    }

    /**
     * Takes 23:59:59 on the date DateUtils.getFormatPickerDate returns for argument 6, subtracts
     * val hours, and formats to minutes. For example, val "2" yields 21:59 on that date.
     * Long.valueOf throws NumberFormatException on a non-numeric val.
     */
    private String computationTime(String val) {
        Date expireDate = DateUtils.getStrToDate(DateUtils.getFormatPickerDate("yyyy-MM-dd", 6) + " 23:59:59", "yyyy-MM-dd HH:mm:ss");
        long longExpDate = expireDate.getTime() - Long.valueOf(val) * 60 * 60 * 1000;
        SimpleDateFormat sslong = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        return sslong.format(new Date(longExpDate));
    }

    @Override
    public void onGetTicketInfoSucess(CouponInfoBean response) {//获取门票信息
        loading.showSuccess();
        enterTicket = response;
        // Buying is allowed only when both the add limit and the stock are positive. When both are
        // zero, the stock toast is chosen because it is checked first.
        if (response.getCan_add_num() > 0 && response.getTicket_stock() > 0) {
            tvToPay.setEnabled(true);
            tvToPay.setBackgroundResource(R.drawable.shape_pay_btn_bg);
        } else {
            tvToPay.setEnabled(false);
            tvToPay.setBackgroundResource(R.drawable.shape_pay_btn_bg_gray);
            if (response.getTicket_stock() <= 0) {
                UIUtils.showToast("库存不足，无法加购！", Gravity.CENTER);
            } else if (response.getCan_add_num() <= 0) {
                UIUtils.showToast("限购数量已达上限！", Gravity.CENTER);
            }
        }

        // Applies the pending +/- step now that limits are fresh. For example, purchase_num 2 with
        // a minus tap (selectNum -1) becomes 1.
        purchase_num += selectNum;
        selectNum = 0;

        tv_ticket_name.setText(enterTicket.getTicket_name());
        tv_unit_price.setText("¥ " + enterTicket.getUnit_price());

        countAndSetData();

        // A new price or quantity invalidates any order already generated, so the next payment
        // will request a new order number.
        isOrderGeneated = false;

        if (CommonUtils.netIsConnected(this)) {
            // Requests the confirmation and coupon data for the new total; the result is expected
            // back through onGetCouponListSuccess.
            mPresenter.getGroupOrderConfirm(enterTicket.getTicket_id(), total_amount + "", venueId, purchase_num + "");
        } else {
            loading.showNoNet();
        }

        // The face-collect row is shown for verify type "2" and is not hidden again here.
        if ("2".equals(response.getVerifyType())) {
            ll_face_collect.setVisibility(View.VISIBLE);
        }
    }

    private void countAndSetData() {
        //统计金额
        if (purchase_num > 1) {
            iv_minute.setImageResource(R.drawable.img_jianshao_enable);
            iv_minute.setEnabled(true);
        } else {
            iv_minute.setImageResource(R.drawable.img_jianshao_disable);
            iv_minute.setEnabled(false);
        }

        int maxNum = CommonUtils.getMinOfThree(enterTicket.getTicket_stock(), enterTicket.getCan_add_num(), enterTicket.getCanBuyNum());    //取库存、可加购数量、可购买数量中的最小值
        // The plus button stays enabled and is only re-imaged and tagged, so taps still reach
        // onViewClicked and produce the matching toast. Tags are tested in order: stock, then add
        // limit, then the remaining limit. For example, stock 5, can_add_num 3, canBuyNum 10 and
        // purchase_num 3 give maxNum 3 and EVERYBODY_LIMIT_ENOUGH.
        if (purchase_num < maxNum) {
            iv_add.setImageResource(R.drawable.img_zengjia_enable);
            iv_add.setTag(null);
        } else {
            iv_add.setImageResource(R.drawable.img_zengjia_disable);
            if (purchase_num >= enterTicket.getTicket_stock()) {
                iv_add.setTag(STOCK_NOT_ENOUGH);
            } else if (purchase_num >= enterTicket.getCan_add_num()) {
                iv_add.setTag(EVERYBODY_LIMIT_ENOUGH);
            } else {
                iv_add.setTag(EVERYTIME_LIMIT_ENOUGH);
            }
        }

        tv_purchase_num.setText(purchase_num + "");
        // Rounded through a "0.00" DecimalFormat (HALF_EVEN by default) and parsed back. For
        // example, "12.5" times 3 gives 37.5, formatted as "37.50" and stored as 37.5.
        total_amount = Double.parseDouble(new DecimalFormat("0.00").format(Double.parseDouble(enterTicket.getUnit_price()) * purchase_num));

        // The subtotal always reflects the new quantity, but the real pay amount keeps the
        // previous coupon result's value until getGroupOrderConfirm returns a new one.
        if (recommendCouponBean != null) {   //优惠券列表
            tv_pay_amount_subtotal.setText("¥ " + new DecimalFormat("0.00").format(Double.valueOf(enterTicket.getUnit_price()) * purchase_num));
            tv_pay_amount_real.setText("¥ " + new DecimalFormat("0.00").format(recommendCouponBean.getRealPayAllMoney()));
            tv_real.setText(new DecimalFormat("0.00").format(recommendCouponBean.getRealPayAllMoney()));
            pay_amount = recommendCouponBean.getRealPayAllMoney();
        } else {
            tv_pay_amount_subtotal.setText("¥ " + new DecimalFormat("0.00").format(total_amount));
            tv_pay_amount_real.setText("¥ " + new DecimalFormat("0.00").format(total_amount));
            tv_real.setText(new DecimalFormat("0.00").format(total_amount));
            pay_amount = total_amount;
        }
    }

    @Override
    public void onGetCouponListSuccess(RecommendCouponBean bean) {   //优惠券列表
        // Replaces all coupon-derived state on each call, whether the result came from the
        // presenter or from the coupon selection screen.
        recommendCouponBean = bean;
        busiCouponId = bean.getBusiCouponId();
        discountBusiMoney = String.valueOf(bean.getDiscountBusiMoney());
        discountGovMoney = String.valueOf(bean.getDiscountGovMoney());
        isUseGovernmentCoupon = false;
        isRecommend = true;
        couponCanUseNum = couponUseNum = 0;
        if (bean != null && bean.getCouponSelectList() != null && bean.getCouponSelectList().size() > 0) {
            for (int i = 0; i < bean.getCouponSelectList().size(); i++) {
                CouponEntity entity = bean.getCouponSelectList().get(i);
                // Flags and counters are derived in one pass. isRecommend turns false as soon as
                // any coupon's chosen state differs from its recommended state. couponCanUseNum
                // counts coupons with canUse 1, and couponUseNum counts the chosen ones.
                if (entity.isWebChoose() && entity.getPublishBody() == 1) {
                    isUseGovernmentCoupon = true;
                }
                if (entity.getIsWebChoose() != entity.getIsRecommend())
                    isRecommend = false;
                if (entity.getCanUse() == 1) couponCanUseNum++;
                if (entity.isWebChoose()) couponUseNum++;
            }
        }
        setCouponData(isRecommend, couponCanUseNum, couponUseNum);

        loading.showSuccess();
        // Reapplying the cached hint refreshes the valid-date text, because it depends on the
        // isUseGovernmentCoupon value just computed. The hint is requested only the first time.
        if (enterTicketHintBean != null) onGetEnterTicketHintSuccess(enterTicketHintBean);
        else if (CommonUtils.netIsConnected(this)) {
            mPresenter.getEnterTicketHint(enterTicket.getTicket_id());
        } else {
            loading.showNoNet();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The selection screen returns an updated coupon bean, which goes through the same path as
        // a presenter result.
        if (RESULT_CODE_COUPON_SELECT == requestCode && resultCode == RESULT_OK) {
            recommendCouponBean = (RecommendCouponBean) data.getSerializableExtra("recommendCouponBean");
            onGetCouponListSuccess(recommendCouponBean);
        }
    }

    private void setCouponData(boolean isRecommend, int couponCanUseNum, int couponUseNum) {   //设置优惠券数据
        if (recommendCouponBean != null) {
            // A zero business discount hides its row. Otherwise the row shows the discount as a
            // negative amount with two decimals.
            if (recommendCouponBean.getDiscountBusiMoney() == 0) {
                ll_bus_coupon.setVisibility(View.GONE);
            } else {
                ll_bus_coupon.setVisibility(View.VISIBLE);
                tv_discountBusiMoney.setText("- ¥ " + new DecimalFormat("0.00").format(recommendCouponBean.getDiscountBusiMoney()));
            }
            // A zero government discount shows either the count of usable coupons or "none
            // available" when the list has entries, and hides the row when the list is empty. A
            // nonzero discount is shown on a highlighted background instead.
            if (recommendCouponBean.getDiscountGovMoney() == 0) {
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
                tv_discountGovMoney.setTextColor(0xFFffffff);
                tv_discountGovMoney.setText("优惠 - ¥ " + new DecimalFormat("0.00").format(recommendCouponBean.getDiscountGovMoney()));
            }
            // The real pay value is set here as well as in countAndSetData, so a coupon result
            // alone updates what will be charged.
            tv_real.setText(new DecimalFormat("0.00").format(recommendCouponBean.getRealPayAllMoney()));
            pay_amount = recommendCouponBean.getRealPayAllMoney();
            tv_pay_amount_real.setText("¥ " + new DecimalFormat("0.00").format(recommendCouponBean.getRealPayAllMoney()));
        }
    }

    @OnClick({R.id.title_back, R.id.ll_weixin, R.id.ll_zhifubao, R.id.tv_to_pay, R.id.iv_add, R.id.iv_minute, R.id.ll_gov_coupon})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                onBackPressed();
                break;
            case R.id.ll_weixin:    //微信支付
                zhifuType = 1;
                ivWeixin.setSelected(true);
                ivZhifubao.setSelected(false);
                break;
            case R.id.ll_zhifubao:  //支付宝支付
                zhifuType = 2;
                ivWeixin.setSelected(false);
                ivZhifubao.setSelected(true);
                break;
            case R.id.tv_to_pay:
                // Verify type "2" tickets first show a notice that face data must be collected
                // after payment. Only its positive action continues to goToPay, while the negative
                // action does nothing further.
                if ("2".equals(enterTicket.getVerifyType())) {
                    SpannableString ss = new SpannableString("为保证线下使用体验，下单支付成后需在“我的订单”相应订单里采集人脸信息，用于线下人脸识别快速入场。");
                    // Colours the characters from index 29 up to 35 of the message; the indexes
                    // must be moved if the text changes.
                    ss.setSpan(new ForegroundColorSpan(0xFFFF0768), 29, 35, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                    new HkConfirmDialog(this)
                            .setTitle("")
                            .setMessage(ss)
                            .setMessageGravity(Gravity.LEFT)
                            .setMessageBold(true)
                            .setMessageSize(18)
                            .setMessageLRMargin(16)
                            .setMessageLineSpace(4,1)
                            .addPositiveListener(() -> {
                                goToPay();
                                return true;
                            })
                            .addNegativeListener(new HkDialog.HkDialogNegativeListener() {
                                @Override
                                public boolean onNegativeClick() {
                                    return true;
                                }
                            })
                            .setActions(true)
                            .setActionName("我知道了，去支付")
                            .setActionWidth(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                            .setActionBg(R.drawable.bg_face_collect_result)
                            .setOneActionLRMargin(16)
                            .show();
                } else {
                    goToPay();
                }
                break;
            case R.id.iv_add:
                // A null tag means countAndSetData found room for one more item. The step is then
                // stored in selectNum and applied only after a fresh ticket reload confirms the
                // limits.
                if (iv_add.getTag() != null) {
                    if ((Integer) iv_add.getTag() == STOCK_NOT_ENOUGH) {
                        UIUtils.showToast("库存不足，无法加购！");
                    } else if ((Integer) iv_add.getTag() == EVERYBODY_LIMIT_ENOUGH || (Integer) iv_add.getTag() == EVERYTIME_LIMIT_ENOUGH) {
                        UIUtils.showToast("限购数量已达上限！");
                    }
                } else {
                    selectNum = 1;

                    loading.showLoadingDialogBackground(R.color.transparent);
                    if (CommonUtils.netIsConnected(this)) {
                        mPresenter.getTicketInfo(enterTicket.getTicket_id());
                    } else {
                        loading.showNoNet();
                    }
                }
                break;
            case R.id.iv_minute:
                // No limit check is needed here because the minus button is disabled at one item.
                selectNum = -1;

                loading.showLoadingDialogBackground(R.color.transparent);
                if (CommonUtils.netIsConnected(this)) {
                    mPresenter.getTicketInfo(enterTicket.getTicket_id());
                } else {
                    loading.showNoNet();
                }
                break;
            case R.id.ll_gov_coupon:    //选择优惠券
                // The coupon screen opens only when the last coupon result has coupons. It
                // receives an order summary with an empty reserve date, order type 4 and the
                // current business coupon. Its answer comes back through onActivityResult with
                // RESULT_CODE_COUPON_SELECT.
                if (recommendCouponBean != null && recommendCouponBean.getCouponSelectList() != null && recommendCouponBean.getCouponSelectList().size() > 0) {
                    SptOrderApply sptOrder = new SptOrderApply();
                    sptOrder.setTotal_amount(total_amount + "");
                    sptOrder.setVenue_id(enterTicket.getVenue_id());
                    sptOrder.setReserve_date("");
                    sptOrder.setPurchase_num(purchase_num + "");

                    Intent intent = new Intent().setClass(EnterTicketOrderActivity.this, CouponSelectActivity.class);
                    intent.putExtra("recommendCouponBean", recommendCouponBean);
                    intent.putExtra("sptOrder", sptOrder);
                    intent.putExtra("sptOrderDetl", new ArrayList());
                    intent.putExtra("sportTypeId", enterTicket.getSport_type_id());
                    intent.putExtra("OrderType", 4);
                    intent.putExtra("ticket_id", enterTicket.getTicket_id());
                    intent.putExtra("discountBusiMoney", discountBusiMoney);
                    intent.putExtra("busiCouponId", busiCouponId);
                    startActivityForResult(intent, RESULT_CODE_COUPON_SELECT);
                } else {
                    UIUtils.showToast("暂无可用优惠券，快去领券中心领券吧！");
                }
                break;
        }
    }

    private void goToPay() {
        // With a government coupon, the user must first confirm the 7-day redemption notice. The
        // dialog's confirm callback then runs the same steps as the branch without a government
        // coupon.
        if (isUseGovernmentCoupon) {
            final ConfirmCancelDialog confirmCancelDialog = new ConfirmCancelDialog(getCurrentActivity(), new DeleteListener() {
                @Override
                public void deleteCallback() {
                    if (CommonUtils.netIsConnected(getCurrentActivity())) {
                        // A new order is requested only if none exists and toLoginActivity()
                        // returns false. zhifuType 1 also requires isWxInstalled, otherwise a
                        // toast is shown and no request is made. The pay button is disabled before
                        // the request to block duplicate submissions.
                        if (!isOrderGeneated) {
                            if (!toLoginActivity()) {
                                if (zhifuType == 1) {
                                    if (CommonUtils.isWxInstalled(EnterTicketOrderActivity.this)) {
                                        tvToPay.setEnabled(false);
                                        loading.showLoadingDialog("支付中...", R.color.transparent);
                                        mPresenter.generateOrderNo(enterTicket.getTicket_id(), String.valueOf(purchase_num), enterTicket.getUnit_price(),
                                                pay_amount + "", total_amount + "", recommendCouponBean, busiCouponId, discountBusiMoney, discountGovMoney);
                                    } else {
                                        UIUtils.showToast("微信支付，请先下载微信APP");
                                    }
                                } else {
                                    tvToPay.setEnabled(false);
                                    loading.showLoadingDialog("支付中...", R.color.transparent);
                                    mPresenter.generateOrderNo(enterTicket.getTicket_id(), String.valueOf(purchase_num), enterTicket.getUnit_price(),
                                            pay_amount + "", total_amount + "", recommendCouponBean, busiCouponId, discountBusiMoney, discountGovMoney);
                                }
                            }
                        } else {
                            // An order already generated for the current amounts is paid again
                            // through toPay rather than creating another order.
                            tvToPay.setEnabled(false);
                            toPay();
                        }
                    } else {
                        loading.showNoNet();
                    }
                }
            });

            confirmCancelDialog.setHint("使用政府补贴下单，需7日内到商家核销，逾期订单失效，继续支付吗？");
            confirmCancelDialog.setHintTextAppearance(Typeface.BOLD);
            confirmCancelDialog.show();
        } else {
            // Same sequence as the confirm callback above: no network shows the no-net state, and
            // an existing order goes straight to toPay.
            if (CommonUtils.netIsConnected(getCurrentActivity())) {
                if (!isOrderGeneated) {
                    // Nothing happens here when toLoginActivity() returns true, and the pay button
                    // stays enabled.
                    if (!toLoginActivity()) {
                        if (zhifuType == 1) {
                            if (CommonUtils.isWxInstalled(EnterTicketOrderActivity.this)) {
                                tvToPay.setEnabled(false);
                                loading.showLoadingDialog("支付中...", R.color.transparent);
                                mPresenter.generateOrderNo(enterTicket.getTicket_id(), String.valueOf(purchase_num), enterTicket.getUnit_price(),
                                        pay_amount + "", total_amount + "", recommendCouponBean, busiCouponId, discountBusiMoney, discountGovMoney);
                            } else {
                                UIUtils.showToast("微信支付，请先下载微信APP");
                            }
                        } else {
                            tvToPay.setEnabled(false);
                            loading.showLoadingDialog("支付中...", R.color.transparent);
                            mPresenter.generateOrderNo(enterTicket.getTicket_id(), String.valueOf(purchase_num), enterTicket.getUnit_price(),
                                    pay_amount + "", total_amount + "", recommendCouponBean, busiCouponId, discountBusiMoney, discountGovMoney);
                        }
                    }
                } else {
                    tvToPay.setEnabled(false);
                    toPay();
                }
            } else {
                loading.showNoNet();
            }
        }
    }

}
