/*
 * Shows the details of one venue coupon purchase and lets staff verify (redeem) it. initData reads
 * the order number, purchase record ID and optional source from the launching Intent and asks
 * VerifyPresenter for the detail. The presenter answers through onGetVerifyDetailSuccess, which
 * fills the screen, caches the bean and decides whether the verify button is usable. Tapping the
 * button sends verifyTicketOrder with the same two IDs, and onVerifySuccess computes the new used
 * count from the cached bean, so a detail response must arrive before a verification result.
 * Errors from either request are shown as a toast.
 */
package com.fendaria.sport.ui.activity;

import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fendaria.sport.R;
import com.fendaria.sport.model.response.CommonBean;
import com.fendaria.sport.model.response.EnterTicketVerifyDetailBean;
import com.fendaria.sport.ui.base.BaseActivity;
import com.fendaria.sport.ui.presenter.VerifyPresenter;
import com.fendaria.sport.utils.CommonUtils;
import com.fendaria.sport.utils.UIUtils;
import com.fendaria.sport.view.IVerifyView;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

/**
 * 场馆优惠券录入--核销或详情
 */
public class VenuesEnterTicketDetailActivity extends BaseActivity<VerifyPresenter> implements IVerifyView {


    /**
     * The generated binding class fills these fields by layout ID; each ID must exist in the
     * layout with a matching view type, or binding fails when the screen opens.
     */
    @BindView(R.id.title_back)
    ImageView titleBack;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tv_id_code)
    TextView tv_id_code;
    @BindView(R.id.tv_ticket_name)
    TextView tv_ticket_name;
    @BindView(R.id.tv_sport_type_text)
    TextView tv_sport_type_text;
    @BindView(R.id.tv_can_use_begin_date)
    TextView tv_can_use_begin_date;
    @BindView(R.id.tv_cannot_use_date_desc)
    TextView tv_cannot_use_date_desc;
    @BindView(R.id.ll_cannot_use_layout)
    LinearLayout ll_cannot_use_layout;
    @BindView(R.id.tv_application_person_num)
    TextView tv_application_person_num;
    @BindView(R.id.tv_nickname)
    TextView tv_nickname;
    @BindView(R.id.tv_phone_number)
    TextView tv_phone_number;
    @BindView(R.id.tv_order_no)
    TextView tv_order_no;
    @BindView(R.id.tv_pay_time)
    TextView tv_pay_time;
    @BindView(R.id.tv_vertify_time)
    TextView tv_vertify_time;
    @BindView(R.id.tv_ticket_total_num)
    TextView tv_ticket_total_num;
    @BindView(R.id.tv_ticket_used_num)
    TextView tv_ticket_used_num;
    @BindView(R.id.tv_total_amount)
    TextView tv_total_amount;
    @BindView(R.id.tv_order_state_text)
    TextView tv_order_state_text;

    @BindView(R.id.tv_verify)
    TextView tv_verify;
    @BindView(R.id.tv_pay_amount)
    TextView tv_pay_amount;

    /**
     * Both IDs come from the Intent and are passed unchanged to both presenter requests;
     * getStringExtra gives null when an extra is absent.
     */
    private String order_no;
    private String purchase_record_id;
    /**
     * Any non-empty value makes the screen view-only: the verify button is hidden and the code is
     * struck through.
     */
    private String source;
    /**
     * Holds the last detail response; onVerifySuccess reads the counts from it, so it is null
     * until the first detail request succeeds.
     */
    private EnterTicketVerifyDetailBean enterTicketVerifyDetailBean;
    /**
     * Copied from the detail response and checked right after for the values "4" and "7".
     */
    private String order_state;//订单状态

    @Override
    protected VerifyPresenter createPresenter() {
        return new VerifyPresenter(this);
    }

    @Override
    public void initView() {
        super.initView();
        titleBack.setVisibility(View.VISIBLE);
        title.setText("优惠券验证");
    }

    @Override
    public void initData() {
        super.initData();
        order_no = getIntent().getStringExtra("order_no");//订单号
        purchase_record_id = getIntent().getStringExtra("purchase_record_id");//购票记录ID
        source = getIntent().getStringExtra("source");//来源
        if (!TextUtils.isEmpty(source)) {//有来源时只查看详情，隐藏验证按钮
            tv_verify.setVisibility(View.GONE);
        }
        // The detail request is sent whatever the source is; its callback fills the screen.
        mPresenter.getEnterTicketVerifyDetail(order_no, purchase_record_id);
    }

    @Override
    protected int provideContentViewId() {
        // The status bar is made translucent with dark icons as a side effect before the layout ID
        // is returned.
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        return R.layout.activity_venues_enter_detail;
    }

    @OnClick({R.id.title_back, R.id.tv_verify})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back://返回
                finish();
                break;
            case R.id.tv_verify://确认验证（核销）
                // Connectivity is checked only before verification; the back button always works.
                if (CommonUtils.netIsConnected(this)) {
                    mPresenter.verifyTicketOrder(order_no, purchase_record_id);
                } else {
                    UIUtils.showToast("当前无网络连接，请检查后重试！");
                }
                break;
        }
    }


    //核销成功
    @Override
    public void onVerifySuccess(CommonBean bean) {

        // Java evaluates this left to right, so the integer addition runs before the string
        // concatenation: a cached used count of "2" displays "3张". The cached bean itself is not
        // updated here.
        tv_ticket_used_num.setText(Integer.valueOf(enterTicketVerifyDetailBean.getResponseObj().getTicket_used_num()) + 1 + "张");
        int used = Integer.valueOf(enterTicketVerifyDetailBean.getResponseObj().getTicket_used_num()) + 1;
        int total = Integer.valueOf(enterTicketVerifyDetailBean.getResponseObj().getTicket_total_num());
        // Example: total "3" and cached used "2" give used 3, so the button is greyed and
        // disabled, and the detail is fetched again to refresh state, verify time and the other
        // fields. With tickets still left, only the count label changes.
        if (used==total){//最后一张了  点击不可用
            tv_verify.setBackgroundResource(R.drawable.shape_rectangle_gray_8);
            tv_verify.setEnabled(false);
            mPresenter.getEnterTicketVerifyDetail(order_no,purchase_record_id);//再次请求详情
        }
    }

    @Override
    public void onError(String errorMsg) {
        // One handler serves both presenter requests; the message is shown as is and no screen
        // state changes.
        UIUtils.showToast(errorMsg);
    }

    //获取详情成功
    @Override
    public void onGetVerifyDetailSuccess(EnterTicketVerifyDetailBean enterTicketVerifyDetailBean) {
        this.enterTicketVerifyDetailBean = enterTicketVerifyDetailBean;
        tv_id_code.setText(enterTicketVerifyDetailBean.getResponseObj().getId_code());
        if (!TextUtils.isEmpty(source)) {//有来源时划掉验证码
            // setFlags replaces all paint flags, so anti-aliasing is kept here alongside the
            // strike-through.
            tv_id_code.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        }
        tv_ticket_name.setText(enterTicketVerifyDetailBean.getResponseObj().getTicket_name());//优惠券名称
        tv_sport_type_text.setText(enterTicketVerifyDetailBean.getResponseObj().getSport_type_text());//项目名称
        tv_can_use_begin_date.setText(enterTicketVerifyDetailBean.getResponseObj().getCan_use_begin_date() + "至" + enterTicketVerifyDetailBean.getResponseObj().getCan_use_end_date());//可使用时间
        // Only an exactly empty description hides the row; a null description takes the else
        // branch.
        if (("").equals(enterTicketVerifyDetailBean.getResponseObj().getCannot_use_date_desc())) {//不可使用时间
            ll_cannot_use_layout.setVisibility(View.GONE);
        } else {
            tv_cannot_use_date_desc.setText(enterTicketVerifyDetailBean.getResponseObj().getCannot_use_date_desc());
        }
        tv_application_person_num.setText(enterTicketVerifyDetailBean.getResponseObj().getApplication_person_num() + "人");//适用人数
        tv_nickname.setText(enterTicketVerifyDetailBean.getResponseObj().getNickname());//购买人姓名
        tv_phone_number.setText(enterTicketVerifyDetailBean.getResponseObj().getPhone_number());//购买人电话

        tv_order_no.setText(enterTicketVerifyDetailBean.getResponseObj().getOrder_no());//订单编号
        tv_pay_time.setText(enterTicketVerifyDetailBean.getResponseObj().getPay_time());//购买时间


        tv_ticket_total_num.setText(enterTicketVerifyDetailBean.getResponseObj().getTicket_total_num() + "张");//总张数
        tv_ticket_used_num.setText(enterTicketVerifyDetailBean.getResponseObj().getTicket_used_num() + "张");//已使用张数
        tv_total_amount.setText("¥" + enterTicketVerifyDetailBean.getResponseObj().getTotal_amount());//总金额

        tv_order_state_text.setText(enterTicketVerifyDetailBean.getResponseObj().getTicket_state_text());//优惠券状态

        tv_pay_amount.setText("¥" + enterTicketVerifyDetailBean.getResponseObj().getPay_amount());//实付金额

        order_state = enterTicketVerifyDetailBean.getResponseObj().getOrder_state();

        // An empty verify time shows a placeholder pattern instead of a blank field.
        if (("").equals(enterTicketVerifyDetailBean.getResponseObj().getVerify_time())){
            tv_vertify_time.setText("--.--.-- --:--:--");
        }else{
            tv_vertify_time.setText(enterTicketVerifyDetailBean.getResponseObj().getVerify_time());
        }

        //优惠券可使用
        if ("1".equals(enterTicketVerifyDetailBean.getResponseObj().getTicket_state())) {
            tv_verify.setBackgroundResource(R.drawable.shape_rectangle_red_8);
            tv_pay_amount.setTextColor(getResources().getColor(R.color.main_color));
            tv_verify.setText("确认验证");

        } else {  //不可使用  灰色
            tv_id_code.setTextColor(0xff929292);
            tv_verify.setBackgroundResource(R.drawable.shape_rectangle_gray_8);
            tv_order_state_text.setTextColor(0xff333333);
            tv_pay_amount.setTextColor(getResources().getColor(R.color.enter_gray));
            // This setFlags call sets strike-through alone, dropping every other paint flag,
            // anti-aliasing included.
            tv_id_code.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            tv_verify.setText(enterTicketVerifyDetailBean.getResponseObj().getTicket_state_text());
            tv_verify.setEnabled(false);
        }


        //订单状态为4或7时不可用
        if ("4".equals(order_state) || "7".equals(order_state)) {
            tv_order_state_text.setText(enterTicketVerifyDetailBean.getResponseObj().getOrder_state_text());
            tv_id_code.setTextColor(0xff929292);
            tv_verify.setBackgroundResource(R.drawable.shape_rectangle_gray_8);
            tv_order_state_text.setTextColor(0xff333333);
            tv_id_code.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            tv_verify.setText(enterTicketVerifyDetailBean.getResponseObj().getTicket_state_text());
            tv_verify.setEnabled(false);
        }
    }


}
