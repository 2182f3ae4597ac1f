/*
 * Shows the detail of a single match-registration order, fetched by its order number, and lets the
 * user pay for it while it is unpaid. Each time the screen resumes it asks OrderDetailPresenter
 * for the order. onGetMatchOrderDetailSuccess stores the result in responseObjBean, lays out the
 * views for order states "1" to "4" and, for unpaid orders, starts a payment countdown. The pay
 * button, onGetWechatPay and finish all read responseObjBean, so they depend on a detail response
 * having arrived first. When leaving a paid order, finish reopens the screen the user came from,
 * chosen by the "from" extra.
 */
package com.fendaria.sport.ui.activity.mine;

import android.content.Intent;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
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
import com.fendaria.sport.ui.activity.match.MatchListDetailActivity;
import com.fendaria.sport.ui.activity.match.MyMatchItemTwoLevelActivity;
import com.fendaria.sport.ui.activity.match.MyMatchSelectItemActivity;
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

/**
 * @Description  赛事订单详情页面
 */
public class MineMatchOrderDetailActivity extends BaseActivity<OrderDetailPresenter> implements
        IOrderDetailView, LoadingView.OnNoDataAndNoNetClickListener {
    @BindView(R.id.tv_hint_type)
    TextView tv_hint_type;
    @BindView(R.id.tv_order_state)
    TextView tv_order_state;
    @BindView(R.id.tv_order_state_text)
    TextView tv_order_state_text;
    @BindView(R.id.tv_last_time)
    TextView tv_last_time;
    @BindView(R.id.tv_refunded)
    TextView tv_refunded;//已退款
    @BindView(R.id.tv_fee_desc)
    TextView tv_fee_desc;
    @BindView(R.id.tv_match_name)
    TextView tv_match_name;
    @BindView(R.id.tv_start_time)
    TextView tv_start_time;
    @BindView(R.id.tv_match_place)
    TextView tv_match_place;
    @BindView(R.id.tv_order_no)
    TextView tv_order_no;
    @BindView(R.id.tv_user_name)
    TextView tv_user_name;
    @BindView(R.id.tv_phone_number)
    TextView tv_phone_number;
    @BindView(R.id.tv_match_item_name)
    TextView tv_match_item_name;
    @BindView(R.id.tv_total_amount)
    TextView tv_total_amount;//总金额
    @BindView(R.id.tv_pay_amount_payed)
    TextView tv_pay_amount_payed;//应付金额
    @BindView(R.id.tv_pay_amount_paying)
    TextView tv_pay_amount_paying;//实付金额
    @BindView(R.id.tv_total_amount_payed)
    TextView tv_total_amount_payed;//总金额
    @BindView(R.id.tv_real)
    TextView tv_real;
    @BindView(R.id.iv_order_state)
    ImageView iv_order_state;
    @BindView(R.id.iv_thumb)
    ImageView iv_thumb;
    @BindView(R.id.ll_last_time)
    LinearLayout ll_last_time;//支付剩余时间
    @BindView(R.id.pay_layout)
    LinearLayout pay_layout;
    @BindView(R.id.ll_to_pay)
    LinearLayout ll_to_pay;
    @BindView(R.id.ll_not_pay)
    LinearLayout ll_not_pay;
    @BindView(R.id.refund_layout)
    LinearLayout refundLayout;
    @BindView(R.id.sign_info)
    LinearLayout sign_info;//签确人签确信息
    @BindView(R.id.fee_des_layout)
    LinearLayout fee_des_layout;
    @BindView(R.id.refund_button)
    LinearLayout refundButton;
    @BindView(R.id.venues_title)
    TextView textTitle;
    @BindView(R.id.title_back)
    ImageView imageViewTitle;
    @BindView(R.id.title_line)
    View title_line;
    @BindView(R.id.line_8)
    View line_8;
    @BindView(R.id.sign_name)
    LinearLayout sign_name;
    @BindView(R.id.sign_num)
    LinearLayout sign_num;
    @BindView(R.id.sign_project)
    LinearLayout sign_project;
    @BindView(R.id.state_layout)
    LinearLayout state_layout;
    @BindView(R.id.loading)
    LoadingView loading;//错误加载页

    /**
     * The single payment countdown. It is cancelled before a new one is created and again in
     * onDestroy, so at most one runs at a time.
     */
    private CountDownTimer timer;
    /**
     * Order number from the intent. It is used for every detail request and is embedded in the
     * payment tag.
     */
    private String order_no;
    /**
     * Name of the screen that opened this one. initData overwrites the "" default with the extra,
     * which is null when absent; the constant-first equals checks in finish tolerate that.
     */
    private String from="";
    private String match_id="";
    /**
     * "1" or "2"; finish uses it to pick which item-selection screen to reopen.
     */
    private String category_level="";
    private String match_type="";
    private String match_name="";
    /**
     * Latest order detail from the server; null until the first successful response.
     */
    private MatchOrderDetail.ResponseObjBean responseObjBean;

    /**
     * The activity itself is passed in as the view that receives the presenter's callbacks.
     */
    @Override
    protected OrderDetailPresenter createPresenter() {
        return new OrderDetailPresenter(this);
    }

    @Override
    protected int provideContentViewId() {
        // The status bar is made translucent with light-mode icons here, at the point the base
        // class asks for the layout id.
        QMUIStatusBarHelper.translucent(MineMatchOrderDetailActivity.this);
        QMUIStatusBarHelper.setStatusBarLightMode(MineMatchOrderDetailActivity.this);
        return R.layout.activity_match_order_detail;
    }

    /**
     * Copies the launch extras into fields; any missing extra leaves its field null.
     */
    @Override
    public void initData() {
        super.initData();
        Intent intent = getIntent();
        order_no = intent.getStringExtra("order_no");
        from=intent.getStringExtra("from");//MatchConfirmActivity  从确认页面跳转
        match_id=intent.getStringExtra("match_id");
        category_level=intent.getStringExtra("category_level");
        match_type=intent.getStringExtra("match_type");
        match_name=intent.getStringExtra("match_name");
    }

    /**
     * Refetching on every resume means that returning from the payment flow shows the updated
     * order state. When offline nothing is requested and the loading view is left as it was.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if(CommonUtils.netIsConnected(this)){
            loading.showLoading();
            mPresenter.getMatchOrderDetail(order_no, PreUtils.getString("TOKEN",""));
        }
    }

    /**
     * Enables the back arrow and title line and makes the loading view report retry taps to
     * onNoDataAndNoNetClickListener.
     */
    @Override
    public void initView() {
        super.initView();
        loading.setOnRetryClickListener(this);
        imageViewTitle.setVisibility(View.VISIBLE);
        title_line.setVisibility(View.VISIBLE);
        textTitle.setText("订单详情");
    }

    /**
     * Only a paid order (state "2") triggers navigation. FLAG_ACTIVITY_CLEAR_TOP brings an
     * existing instance of the target forward and closes the activities above it, so the origin
     * screen reloads instead of being stacked twice. super.finish runs on every path.
     */
    @Override
    public void finish() {//MatchListDetailActivity  重新加载赛事详情
        if("MatchConfirmActivity".equals(from)){//MatchConfirmActivity  从确认页面跳转
            if(responseObjBean!=null && "2".equals(responseObjBean.getOrder_state())){
                Intent intent = new Intent().setClass(this, MatchListDetailActivity.class);
                intent.putExtra("match_id",match_id);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        }else if("MyMatchItemTwoLevelActivity".equals(from) || "MyMatchSelectItemActivity".equals(from) ){
            if(responseObjBean!=null && "2".equals(responseObjBean.getOrder_state())){
                Intent intent = new Intent();
                // The target class follows the match's category level: "1" opens
                // MyMatchSelectItemActivity and "2" opens MyMatchItemTwoLevelActivity.
                if("1".equals(category_level)){//一级
                    intent.setClass(this, MyMatchSelectItemActivity.class);
                }else if("2".equals(category_level)){//二级
                    intent.setClass(this, MyMatchItemTwoLevelActivity.class);
                }
                intent.putExtra("match_id",match_id);
                intent.putExtra("match_type",match_type);
                intent.putExtra("match_name",match_name);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        }
        super.finish();
    }

    /**
     * Handles the back arrow and the pay button. Both read state that onGetMatchOrderDetailSuccess
     * sets.
     */
    @OnClick({R.id.title_back, R.id.tv_to_pay,R.id.tv_refoud})
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.title_back:
                finish();
                break;
            case R.id.tv_to_pay://立即支付
                // Strips a leading currency sign from pay_amount before requesting WeChat payment
                // parameters. The full-width "￥" is checked before "¥". For example, "￥30.00"
                // becomes "30.00", while "30.00" is passed unchanged. The result arrives in
                // onGetWechatPay.
                mPresenter.wechatAppPay(responseObjBean.getOrder_no(),responseObjBean.getPay_amount().contains("￥") ? responseObjBean.getPay_amount().substring(responseObjBean.getPay_amount().indexOf("￥")+1):(responseObjBean.getPay_amount().contains("¥")?
                                responseObjBean.getPay_amount().substring(responseObjBean.getPay_amount().indexOf("¥")+1): responseObjBean.getPay_amount()),"APP");
                break;
        }
    }

    @Override
    public void onGetOrderPay() {
    }

    /**
     * Builds the page from order_state. "1" (unpaid) shows the countdown row, the fee description
     * and the pay bar. "2" and "3" show the sign-up info block with its name, number and project
     * rows hidden. "4" shows only the not-pay area. Any other state matches no branch and leaves
     * those views as they were. The shared text fields are filled in every case.
     */
    @Override
    public void onGetMatchOrderDetailSuccess(MatchOrderDetail.ResponseObjBean responseObjBean){
        loading.showSuccess();
        this.responseObjBean=responseObjBean;
        if("1".equals(responseObjBean.getOrder_state())){//待付款
            iv_order_state.setImageResource(R.drawable.ic_dafukuan);
            ll_last_time.setVisibility(View.VISIBLE);
            tv_hint_type.setText("费用说明");
            // The note box is hidden whenever its text is empty, so no empty frame appears.
            if(!TextUtils.isEmpty(responseObjBean.getFee_desc())){
                fee_des_layout.setVisibility(View.VISIBLE);
                tv_fee_desc.setVisibility(View.VISIBLE);
                tv_fee_desc.setText(responseObjBean.getFee_desc());
            }else{
                fee_des_layout.setVisibility(View.GONE);
                tv_fee_desc.setVisibility(View.GONE);
            }
            ll_not_pay.setVisibility(View.VISIBLE);
            ll_to_pay.setVisibility(View.VISIBLE);
            refundLayout.setVisibility(View.GONE);
            tv_refunded.setVisibility(View.GONE);
            pay_layout.setVisibility(View.VISIBLE);
        }else if("2".equals(responseObjBean.getOrder_state())){
            iv_order_state.setImageResource(R.drawable.mineorder_complete);
            ll_last_time.setVisibility(View.GONE);
            tv_hint_type.setText("注意事项");
            if(!TextUtils.isEmpty(responseObjBean.getAttention())){
                fee_des_layout.setVisibility(View.VISIBLE);
                tv_fee_desc.setVisibility(View.VISIBLE);
                tv_fee_desc.setText(responseObjBean.getAttention());
            }else{
                fee_des_layout.setVisibility(View.GONE);
                tv_fee_desc.setVisibility(View.GONE);
            }
            sign_info.setVisibility(View.VISIBLE);
            line_8.setVisibility(View.VISIBLE);
            sign_name.setVisibility(View.GONE);
            sign_num.setVisibility(View.GONE);
            sign_project.setVisibility(View.GONE);
            ll_not_pay.setVisibility(View.GONE);
            ll_to_pay.setVisibility(View.GONE);
            refundLayout.setVisibility(View.GONE);
            tv_refunded.setVisibility(View.GONE);
            pay_layout.setVisibility(View.GONE);
        }else if("3".equals(responseObjBean.getOrder_state())){
            iv_order_state.setImageResource(R.drawable.mineorder_cancel);
            ll_last_time.setVisibility(View.GONE);
            tv_hint_type.setText("注意事项");
            if(!TextUtils.isEmpty(responseObjBean.getAttention())){
                fee_des_layout.setVisibility(View.VISIBLE);
                tv_fee_desc.setVisibility(View.VISIBLE);
                tv_fee_desc.setText(responseObjBean.getAttention());
            }else{
                fee_des_layout.setVisibility(View.GONE);
                tv_fee_desc.setVisibility(View.GONE);
            }
            sign_info.setVisibility(View.VISIBLE);
            line_8.setVisibility(View.VISIBLE);
            sign_name.setVisibility(View.GONE);
            sign_num.setVisibility(View.GONE);
            sign_project.setVisibility(View.GONE);
            ll_not_pay.setVisibility(View.GONE);
            ll_to_pay.setVisibility(View.GONE);
            refundLayout.setVisibility(View.GONE);
            tv_refunded.setVisibility(View.GONE);
            pay_layout.setVisibility(View.GONE);
        }else if("4".equals(responseObjBean.getOrder_state())){
            iv_order_state.setImageResource(R.drawable.mineorder_yrefund);
            ll_last_time.setVisibility(View.GONE);
            tv_hint_type.setText("注意事项");
            if(!TextUtils.isEmpty(responseObjBean.getAttention())){
                fee_des_layout.setVisibility(View.VISIBLE);
                tv_fee_desc.setVisibility(View.VISIBLE);
                tv_fee_desc.setText(responseObjBean.getAttention());
            }else{
                fee_des_layout.setVisibility(View.GONE);
                tv_fee_desc.setVisibility(View.GONE);
            }
            ll_not_pay.setVisibility(View.VISIBLE);
            ll_to_pay.setVisibility(View.GONE);
            refundLayout.setVisibility(View.GONE);
            tv_refunded.setVisibility(View.GONE);
            pay_layout.setVisibility(View.GONE);
        }
        GlideUtils.loadImageViewRound(this,responseObjBean.getTheme_img_url(),iv_thumb,6,R.drawable.ic_default_poster);
        tv_order_state_text.setText(responseObjBean.getOrder_state_text());
        tv_match_name.setText(responseObjBean.getMatch_name());
        tv_start_time.setText(responseObjBean.getStart_time());
        tv_match_place.setText(responseObjBean.getMatch_place());
        tv_order_no.setText(responseObjBean.getOrder_no());
        tv_user_name.setText(responseObjBean.getUser_name());
        tv_phone_number.setText(responseObjBean.getPhone_number());
        tv_match_item_name.setText(responseObjBean.getMatch_item_name());
        // Amounts are prefixed with "¥" as received. For example, a total_amount of "50" displays
        // as "¥50".
        tv_total_amount_payed.setText("¥"+responseObjBean.getTotal_amount());
        tv_pay_amount_payed.setText("¥"+responseObjBean.getPay_amount());
        tv_order_state.setText(responseObjBean.getOrder_state_text());
        tv_real.setText("¥"+responseObjBean.getPay_amount());
        // The state label is shown in opaque ARGB 0xffff0768 only when the state text is exactly
        // "已付款", and in black otherwise.
        if("已付款".equals(responseObjBean.getOrder_state_text())){
            tv_order_state.setTextColor(0xffff0768);
        }else{
            tv_order_state.setTextColor(0xff000000);
        }
        tv_total_amount.setText("¥"+responseObjBean.getTotal_amount());
        tv_pay_amount_paying.setText("¥"+responseObjBean.getPay_amount());
        // A fetch can arrive again on each resume or retry, so any earlier countdown is stopped
        // first to keep two timers from writing tv_last_time.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if ("1".equals(responseObjBean.getOrder_state())) {//待支付
            // order_timeout is in seconds and is converted to milliseconds with one-second ticks;
            // "900" gives 900000 ms. Integer.valueOf throws on a null or non-numeric value.
            // Because the multiplication is done in int, a value above 2147483 seconds overflows.
            timer = new CountDownTimer(Integer.valueOf(responseObjBean.getOrder_timeout()) * 1000, 1000) {
                @Override
                public void onTick(long l) {
                    // l is the remaining time in milliseconds, formatted by DateUtils for display.
                    String times = DateUtils.generateTimeHMS(l);
                    tv_last_time.setText(times);
                }

                // Switches the page to a closed look on the client only. responseObjBean still
                // holds state "1", so finish does not navigate until a later fetch reports a new
                // state.
                @Override
                public void onFinish() {
                    UIUtils.showToast("已过支付有效期！");
                    tv_order_state_text.setText("已关闭");
                    iv_order_state.setImageResource(R.drawable.mineorder_cancel);
                    ll_last_time.setVisibility(View.GONE);
                    tv_hint_type.setText("注意事项");
                    tv_fee_desc.setText(responseObjBean.getAttention());
                    ll_not_pay.setVisibility(View.VISIBLE);
                    ll_to_pay.setVisibility(View.GONE);
                    tv_refunded.setVisibility(View.GONE);
                    pay_layout.setVisibility(View.GONE);
                }
            };
            timer.start();
        }
    }

    /**
     * Callbacks from the shared order-detail view interface that this match screen does not use
     * are left empty.
     */
    @Override
    public void onGetHuodongOrderDetailSuccess(HuodongOrderDetailBean.ResponseObjBean responseObjBean) {

    }

    @Override
    public void onGetWechatPay(WechatPay bean) {
        // Hands the payment parameters to CommonUtils.goToPay with a comma-joined tag, for example
        // "pay_match,A100,30.00". The amount here is the raw pay_amount, not the stripped value
        // sent to the presenter.
        CommonUtils.goToPay(this, bean, "pay_match"+","+order_no+","+responseObjBean.getPay_amount());
    }


    /**
     * With an empty failure callback, the loading view keeps whatever it last showed.
     */
    @Override
    public void onGetDataFailed() {

    }

    @Override
    public void onRefoundOrder(CommonBean responseObjBean) {

    }

    @Override
    public void onHuodongOrderCancelResult(BaomingBean bean) {

    }

    @Override
    protected void onDestroy() {
        // Cancelling the timer stops onTick and onFinish from updating views after the activity is
        // gone.
        super.onDestroy();
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    @Override
    public void onError() {

    }

    /**
     * Retry from the loading view repeats the same guarded request as onResume, using the token
     * stored under "TOKEN" or "" if none is stored.
     */
    @Override
    public void onNoDataAndNoNetClickListener(int clickTimes) {
        if(CommonUtils.netIsConnected(this)){
            loading.showLoading();
            mPresenter.getMatchOrderDetail(order_no, PreUtils.getString("TOKEN",""));
        }
    }

}
