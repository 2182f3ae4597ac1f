/*
 * Shows the detail of one event order and keeps its sections in step with the order's state. The
 * order number comes from the launching intent, and the detail is requested through the presenter
 * each time the screen resumes or the user retries. onGetHuodongOrderDetailSuccess switches view
 * visibility by the state code, stores the response for the pay click, and for an unpaid order
 * starts a countdown that redraws the screen as closed when it ends. Paying goes through the
 * presenter's WeChat app pay, and refunding goes through a confirmation dialog. A successful
 * refund or cancel result triggers a fresh detail request.
 */
package com.fendaria.sport.ui.activity.mine;

import android.app.Dialog;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fendaria.sport.R;
import com.fendaria.sport.model.response.BaomingBean;
import com.fendaria.sport.model.response.CommonBean;
import com.fendaria.sport.model.response.HuodongOrderDetailBean;
import com.fendaria.sport.model.response.MatchOrderDetail;
import com.fendaria.sport.model.response.WechatPay;
import com.fendaria.sport.ui.base.BaseActivity;
import com.fendaria.sport.ui.presenter.venues.OrderDetailPresenter;
import com.fendaria.sport.utils.CommonUtils;
import com.fendaria.sport.utils.DateUtils;
import com.fendaria.sport.utils.PreUtils;
import com.fendaria.sport.utils.UIUtils;
import com.fendaria.sport.utils.image.GlideUtils;
import com.fendaria.sport.view.LoadingView;
import com.fendaria.sport.view.venues.IOrderDetailView;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.socks.library.KLog;

/**
 * 活动订单详情
 */
public class MineHuodongOrderDetailActivity extends BaseActivity<OrderDetailPresenter> implements IOrderDetailView, LoadingView.OnNoDataAndNoNetClickListener {
    @BindView(R.id.title_back)
    ImageView titleBack;
    @BindView(R.id.venues_title)
    TextView textTitle;
    @BindView(R.id.title_line)
    View title_line;
    @BindView(R.id.loading)
    LoadingView loading;
    @BindView(R.id.iv_thumb)
    ImageView iv_thumb;
    @BindView(R.id.tv_match_name)
    TextView tv_match_name;
    @BindView(R.id.tv_start_time)
    TextView tv_start_time;//时间段
    @BindView(R.id.tv_match_place)
    TextView tv_match_place;
    @BindView(R.id.iv_order_state)
    ImageView iv_order_state;
    /**
     * Row holding the unpaid countdown; shown only for state "1" and hidden again when the
     * countdown finishes.
     */
    @BindView(R.id.ll_last_time)//待支付
    LinearLayout ll_last_time;
    @BindView(R.id.tv_last_time)
    TextView tv_last_time;

    /**
     * Wrapper around tv_fee_desc. Its visibility is decided after the state branches, from
     * whichever text the current state shows.
     */
    @BindView(R.id.attention_layout)
    LinearLayout attention_layout;
    @BindView(R.id.tv_fee_desc)//费用说明
    TextView tv_fee_desc;
    @BindView(R.id.ll_not_pay)//待支付
    LinearLayout ll_not_pay;
    @BindView(R.id.tv_order_state_text)//待支付
    TextView tv_order_state_text;
    @BindView(R.id.tv_phone_number)//手机号码
    TextView tv_phone_number;

    /**
     * Refund entry. It becomes visible only for a paid order (state "2") whose refund_state is
     * "6".
     */
    @BindView(R.id.refund_layout)//退款
            LinearLayout refundLayout;
    @BindView(R.id.refund_button)//退款按钮
            LinearLayout refundButton;
    @BindView(R.id.refund_state_layout)//已支付 退款状态
            LinearLayout refund_state_layout;
    @BindView(R.id.refund_state_text)//退款状态
            TextView refund_state_text;

    @BindView(R.id.enter_project_layout)//报名项目
            LinearLayout enterProjectLayout;
    @BindView(R.id.name_layout)//姓名
            LinearLayout nameLayout;
    @BindView(R.id.phone_layout)//手机号
            LinearLayout phoneLayout;
    /**
     * Countdown for an unpaid order. It is cancelled before each reload and in onDestroy, so at
     * most one countdown writes to the views at a time.
     */
    private CountDownTimer timer;
    @BindView(R.id.tv_order_no)
    TextView tv_order_no;
    @BindView(R.id.tv_user_name)
    TextView tv_user_name;
    @BindView(R.id.tv_match_item_name)
    TextView tv_match_item_name;
    @BindView(R.id.tv_total_amount_payed)
    TextView tv_total_amount_payed;
    @BindView(R.id.tv_pay_amount_payed)
    TextView tv_pay_amount_payed;
    @BindView(R.id.ll_to_pay)
    LinearLayout ll_to_pay;
    @BindView(R.id.tv_order_state)
    TextView tv_order_state;
    @BindView(R.id.tv_real)
    TextView tv_real;
    @BindView(R.id.tv_total_amount)
    TextView tv_total_amount;
    @BindView(R.id.tv_pay_amount_paying)
    TextView tv_pay_amount_paying;
    @BindView(R.id.tv_refunded)
    TextView tv_refunded;
    /**
     * Read once from the intent in initData and reused for every detail request and for the refund
     * request. It is null if the extra was not supplied.
     */
    private String order_no;
    /**
     * Copied from each loaded detail and passed with order_no when a refund is requested.
     */
    private String order_type;

    @Override
    protected OrderDetailPresenter createPresenter() {
        return new OrderDetailPresenter(this);
    }

    @Override
    protected int provideContentViewId() {
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        return R.layout.activity_order_detail;
    }

    @Override
    public void initView() {
        loading.setOnRetryClickListener(this);
        titleBack.setVisibility(View.VISIBLE);
        title_line.setVisibility(View.VISIBLE);
        textTitle.setText("订单详情");
    }

    @Override
    public void initData() {
        order_no = getIntent().getStringExtra("order_no");
    }

    @Override
    public void initListener() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        if (CommonUtils.netIsConnected(this)) {
            loading.showLoading();
            mPresenter.getHuodongOrderDetail(PreUtils.getString("TOKEN", ""), order_no);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * Last loaded detail; the pay click reads the order number and amount from it. It stays null
     * until a load succeeds.
     */
    private HuodongOrderDetailBean.ResponseObjBean responseObjBean;

    @Override
    public void onGetHuodongOrderDetailSuccess(HuodongOrderDetailBean.ResponseObjBean response) {
        loading.showSuccess();
        responseObjBean = response;
        order_type = response.getOrder_type();
        // Unpaid: shows the countdown row, the fee description under the heading 费用说明, and the pay
        // rows, and hides the refund, fee, paid-amount and sign-up sections.
        if ("1".equals(response.getOrder_state())) {
            iv_order_state.setImageResource(R.drawable.ic_dafukuan);
            ll_last_time.setVisibility(View.VISIBLE);
            tv_hint_type.setText("费用说明");
            if (!TextUtils.isEmpty(response.getFee_desc())) {
                tv_fee_desc.setVisibility(View.VISIBLE);
                tv_fee_desc.setText(response.getFee_desc());
            } else {
                tv_fee_desc.setVisibility(View.GONE);
            }
            ll_not_pay.setVisibility(View.VISIBLE);
            ll_to_pay.setVisibility(View.VISIBLE);
            pay_layout.setVisibility(View.VISIBLE);
            refundLayout.setVisibility(View.GONE);
            tv_refunded.setVisibility(View.GONE);
            feeLayout.setVisibility(View.GONE);
            pay_amount_layout.setVisibility(View.GONE);
            join_state_layout.setVisibility(View.GONE);
            sign_up_layout.setVisibility(View.GONE);
            ll_not_pay.setVisibility(View.VISIBLE);
        } else if ("2".equals(response.getOrder_state())) {
            iv_order_state.setImageResource(R.drawable.mineorder_complete);
            ll_last_time.setVisibility(View.GONE);
            tv_hint_type.setText("注意事项");
            if (!TextUtils.isEmpty(response.getAttention())) {
                tv_fee_desc.setVisibility(View.VISIBLE);
                tv_fee_desc.setText(response.getAttention());
            } else {
                tv_fee_desc.setVisibility(View.GONE);
            }
            ll_not_pay.setVisibility(View.GONE);
            ll_to_pay.setVisibility(View.GONE);
            if ("6".equals(response.getRefund_state())) {
                refundLayout.setVisibility(View.VISIBLE);
            } else {
                refundLayout.setVisibility(View.GONE);
            }
            tv_refunded.setVisibility(View.GONE);
            enterProjectLayout.setVisibility(View.GONE);
            nameLayout.setVisibility(View.GONE);
            phoneLayout.setVisibility(View.GONE);
            sign_info.setVisibility(View.GONE);
            join_state_layout.setVisibility(View.GONE);
            sign_up_layout.setVisibility(View.VISIBLE);
            feeLayout.setVisibility(View.VISIBLE);
            pay_amount_layout.setVisibility(View.VISIBLE);
            pay_layout.setVisibility(View.GONE);
        } else if ("3".equals(response.getOrder_state())) {
            iv_order_state.setImageResource(R.drawable.mineorder_cancel);
            ll_last_time.setVisibility(View.GONE);
            tv_hint_type.setText("注意事项");
            if (!TextUtils.isEmpty(response.getAttention())) {
                tv_fee_desc.setVisibility(View.VISIBLE);
                tv_fee_desc.setText(response.getAttention());
            } else {
                tv_fee_desc.setVisibility(View.GONE);
            }
            ll_not_pay.setVisibility(View.GONE);
            ll_to_pay.setVisibility(View.GONE);
            refundLayout.setVisibility(View.GONE);
            tv_refunded.setVisibility(View.GONE);
            enterProjectLayout.setVisibility(View.GONE);
            nameLayout.setVisibility(View.GONE);
            phoneLayout.setVisibility(View.GONE);
            sign_info.setVisibility(View.GONE);
            join_state_layout.setVisibility(View.GONE);
        } else if ("4".equals(response.getOrder_state())) {
            iv_order_state.setImageResource(R.drawable.mineorder_yrefund);
            ll_last_time.setVisibility(View.GONE);
            tv_hint_type.setText("注意事项");
            if (!TextUtils.isEmpty(response.getAttention())) {
                tv_fee_desc.setVisibility(View.VISIBLE);
                tv_fee_desc.setText(response.getAttention());
            } else {
                tv_fee_desc.setVisibility(View.GONE);
            }
            ll_not_pay.setVisibility(View.GONE);
            ll_to_pay.setVisibility(View.GONE);
            refundLayout.setVisibility(View.GONE);
            tv_refunded.setVisibility(View.GONE);
            nameLayout.setVisibility(View.GONE);
            phoneLayout.setVisibility(View.GONE);
            refund_amount_layout.setVisibility(View.VISIBLE);
            refund_state_layout.setVisibility(View.VISIBLE);
            refund_amount_payed.setText("¥ " + response.getRefund_amount());
            refund_state_text.setText(response.getRefund_state_text());
            join_state_layout.setVisibility(View.GONE);
            sign_info.setVisibility(View.GONE);
        } else if ("7".equals(response.getOrder_state())) {
            iv_order_state.setImageResource(R.drawable.mineorder_yrefund);
            ll_last_time.setVisibility(View.GONE);
            tv_hint_type.setText("注意事项");
            if (!TextUtils.isEmpty(response.getAttention())) {
                tv_fee_desc.setVisibility(View.VISIBLE);
                tv_fee_desc.setText(response.getAttention());
            } else {
                tv_fee_desc.setVisibility(View.GONE);
            }
            ll_not_pay.setVisibility(View.GONE);
            ll_to_pay.setVisibility(View.GONE);
            refundLayout.setVisibility(View.GONE);
            tv_refunded.setVisibility(View.GONE);
            enterProjectLayout.setVisibility(View.GONE);
            nameLayout.setVisibility(View.GONE);
            phoneLayout.setVisibility(View.GONE);
            refund_amount_layout.setVisibility(View.VISIBLE);
            refund_state_layout.setVisibility(View.VISIBLE);
            refund_amount_payed.setText("¥ " + response.getRefund_amount());
            refund_state_text.setText(response.getRefund_state_text());
            join_state_layout.setVisibility(View.GONE);
            sign_info.setVisibility(View.GONE);
        }
        //图片
        GlideUtils.loadImageViewRound(this, response.getTheme_img_url(), iv_thumb, 6, R.drawable.ic_default_poster);
        //标题
        if ("".equals(response.getSyn_activity_title())) {
            tv_match_name.setVisibility(View.GONE);
        } else {
            tv_match_name.setText(response.getSyn_activity_title());
        }
        //时间
        if ("".equals(response.getStart_time())) {
            tv_start_time.setVisibility(View.GONE);
        } else {
            tv_start_time.setText(response.getStart_time());
        }
        //地点
        if ("".equals(response.getSyn_activity_place())) {
            tv_match_place.setVisibility(View.GONE);
        } else {
            tv_match_place.setText(response.getSyn_activity_place());
        }
        // This runs after the state branches, so the block is hidden when the text the state shows
        // (fee description for unpaid orders, notice otherwise) is missing, and shown otherwise.
        if (TextUtils.isEmpty("1".equals(response.getOrder_state()) ? response.getFee_desc() : response.getAttention())) {
            attention_layout.setVisibility(View.GONE);
        } else {
            attention_layout.setVisibility(View.VISIBLE);
        }
        //报名项目处理
        if ("2".equals(response.getJoin_type())) {
            enterProjectLayout.setVisibility(View.GONE);
        }
        tv_order_state_text.setText(response.getOrder_state_text());
        tv_order_no.setText(response.getOrder_no());
        tv_user_name.setText(response.getUser_name());
        tv_phone_number.setText(response.getPhone_number());
        tv_match_item_name.setText(response.getMatch_item_name());

        tv_total_amount_payed.setText("¥ " + response.getTotal_amount());
        tv_pay_amount_payed.setText("¥ " + response.getPay_amount());
        tv_order_state.setText(response.getOrder_state_text());
        tv_real.setText("¥ " + response.getPay_amount());
        // The state label turns pink-red only when the text is exactly 已付款; any other text,
        // including null, turns it black.
        if ("已付款".equals(response.getOrder_state_text())) {
            tv_order_state.setTextColor(0xFFFF0768);
        } else {
            tv_order_state.setTextColor(0xFF000000);
        }
        tv_total_amount.setText("¥ " + response.getTotal_amount());
        tv_pay_amount_paying.setText("¥ " + response.getPay_amount());

        // Only an unpaid order gets a countdown. Any reload stops the previous timer first.
        // 重新加载时先停掉旧的倒计时
        if (timer != null) {
            timer.cancel();
        }
        if ("1".equals(response.getOrder_state())) {
            //待支付倒计时
            timer = new CountDownTimer(Integer.valueOf(response.getOrder_timeout()) * 1000, 1000) {
                @Override
                public void onTick(long l) {
                    // l is the milliseconds still remaining, formatted as hours, minutes and
                    // seconds for the countdown row.
                    String time = DateUtils.generateTimeHMS(l);
                    tv_last_time.setText(time);
                }

                @Override
                public void onFinish() {
                    // Redraws the screen as closed without asking the server: 已关闭 text, cancel
                    // icon, pay rows hidden, and the paid-style sections shown. The notice block
                    // is then shown or hidden depending on whether attention text exists.
                    UIUtils.showToast("已过支付有效期！");
                    tv_order_state_text.setText("已关闭");
                    iv_order_state.setImageResource(R.drawable.mineorder_cancel);
                    ll_last_time.setVisibility(View.GONE);
                    tv_hint_type.setText("注意事项");
                    if (!TextUtils.isEmpty(response.getAttention())) {
                        tv_fee_desc.setText(response.getAttention());
                    } else {
                        tv_fee_desc.setVisibility(View.GONE);
                    }
                    ll_not_pay.setVisibility(View.GONE);
                    ll_to_pay.setVisibility(View.GONE);
                    refundLayout.setVisibility(View.GONE);
                    tv_refunded.setVisibility(View.GONE);
                    enterProjectLayout.setVisibility(View.GONE);
                    nameLayout.setVisibility(View.GONE);
                    phoneLayout.setVisibility(View.GONE);
                    sign_info.setVisibility(View.GONE);
                    join_state_layout.setVisibility(View.GONE);
                    sign_up_layout.setVisibility(View.VISIBLE);
                    pay_layout.setVisibility(View.GONE);
                    feeLayout.setVisibility(View.VISIBLE);
                    pay_amount_layout.setVisibility(View.VISIBLE);
                    if (!TextUtils.isEmpty(response.getAttention())) {
                        attention_layout.setVisibility(View.VISIBLE);
                        tv_fee_desc.setVisibility(View.VISIBLE);
                        tv_fee_desc.setText(response.getAttention());
                    } else {
                        attention_layout.setVisibility(View.GONE);
                        tv_fee_desc.setVisibility(View.GONE);
                    }

                }
            }.start();
        }
    }

    @Override
    public void onGetMatchOrderDetailSuccess(MatchOrderDetail.ResponseObjBean responseObj) {
    }

    @Override
    public void onGetOrderPay() {
    }

    @Override
    public void onError() {

    }

    @Override
    public void onHuodongOrderCancelResult(BaomingBean bean) {
        KLog.i("MARK", bean.toString());
        if (bean.isSuccess()) {
            UIUtils.showToast(bean.getMessage());
            mPresenter.getHuodongOrderDetail(PreUtils.getString("TOKEN", ""), order_no);
        } else {
            UIUtils.showToast(bean.getMessage());
        }

    }

    @Override
    public void onGetWechatPay(WechatPay bean) {
        // Only a successful response is handed to CommonUtils.goToPay, tagged "pay_act". A failed
        // one is ignored without any message.
        if (bean.isSuccess()) {
            CommonUtils.goToPay(this, bean, "pay_act");
        }

    }

    @Override
    public void onRefoundOrder(CommonBean bean) {
        if (bean.isSuccess()) {
            UIUtils.showToast(bean.getMessage());
            mPresenter.getHuodongOrderDetail(PreUtils.getString("TOKEN", ""), order_no);
        } else {
            UIUtils.showToast(bean.getMessage());
        }
    }

    @Override
    public void onGetDataFailed() {
    }

    @OnClick({R.id.title_back, R.id.tv_to_pay, R.id.refund_button})
    public void onViewClicked(View view) {
        // Back, pay and refund taps all arrive here.
        switch (view.getId()) {
            case R.id.title_back:
                onBackPressed();
                break;
            case R.id.tv_to_pay:
                // Strips everything up to and including the first "¥" from the pay amount. For
                // example, "¥ 30.00" becomes " 30.00", keeping the space. If there is no "¥",
                // indexOf returns -1, so substring(0) passes the whole string. This reads
                // responseObjBean, which is set only after a successful load.
                mPresenter.wechatAppPay(responseObjBean.getOrder_no(), responseObjBean.getPay_amount().substring(responseObjBean.getPay_amount().indexOf("¥") + 1), "APP");
                break;
            case R.id.refund_button:
                //退款
                creatCancelDialog(order_no, order_type);
                break;
        }
    }

    private Dialog cancelSignDialog;

    /**
     * Builds a new confirmation dialog on every call and stores it in cancelSignDialog, which is
     * the instance the three click listeners dismiss.
     */
    private void creatCancelDialog(String order_no, String orderType) {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_cancel_sign_layout, null);
        LinearLayout layout = view.findViewById(R.id.cancel_close_ly);
        TextView textView = view.findViewById(R.id.cancel_message);
        TextView text = view.findViewById(R.id.cancel_content);
        TextView yes = view.findViewById(R.id.cancel_sign_yes);
        yes.setText("确定");
        TextView no = view.findViewById(R.id.cancel_sign_no);
        no.setText("取消");
        textView.setText("确认申请退款吗？");
        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sends the refund request with the stored token before dismissing. The outcome
                // arrives later in onRefoundOrder.
                String token = PreUtils.getString("TOKEN", "");
                mPresenter.refundOrders(token, order_no, orderType);
                if (cancelSignDialog != null) {
                    cancelSignDialog.dismiss();
                }
            }
        });
        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 取消 and the close row only dismiss the dialog; no request is sent.
                if (cancelSignDialog != null) {
                    cancelSignDialog.dismiss();

                }
            }
        });
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (cancelSignDialog != null) {
                    cancelSignDialog.dismiss();
                }
            }
        });

        cancelSignDialog = new Dialog(this, R.style.custom_dialog);
        cancelSignDialog.setContentView(view);
        Window dialogWindow = cancelSignDialog.getWindow();
        // The dialog window is fixed at 288 dp wide, converted to pixels, and wraps its content in
        // height.
        WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();
        layoutParams.width = UIUtils.dip2Px(288);
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(layoutParams);
        cancelSignDialog.show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        KLog.i("MARK", "onDestroy timer cancel");
        if (timer != null) {//销毁
            timer.cancel();
            timer = null;
        }
    }

    @Override
    public void onNoDataAndNoNetClickListener(int state) {
        if (CommonUtils.netIsConnected(this)) {
            loading.showLoading();
            mPresenter.getHuodongOrderDetail(PreUtils.getString("TOKEN", ""), order_no);
        }

    }

    @Override
    public boolean enableSlideClose() {
        return false;
    }

    /**
     * These bound views are switched on and off by the state branches and by the countdown's
     * onFinish.
     */
    @BindView(R.id.pay_amount_layout)
    LinearLayout pay_amount_layout;
    @BindView(R.id.sign_info)
    TextView sign_info;
    @BindView(R.id.fee_layout)
    LinearLayout feeLayout;
    @BindView(R.id.sign_up_layout)
    LinearLayout sign_up_layout;
    @BindView(R.id.join_state_layout)
    LinearLayout join_state_layout;
    /**
     * Heading whose text changes with the state: 费用说明 for unpaid orders, 注意事项 for all other
     * handled states.
     */
    @BindView(R.id.tv_hint_type)
    TextView tv_hint_type;
    @BindView(R.id.refund_amount_payed)
    TextView refund_amount_payed;
    @BindView(R.id.refund_amount_layout)
    LinearLayout refund_amount_layout;
    @BindView(R.id.pay_layout)
    LinearLayout pay_layout;
}
