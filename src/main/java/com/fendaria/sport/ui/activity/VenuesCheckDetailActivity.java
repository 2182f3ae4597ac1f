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
import com.fendaria.sport.model.response.VenuesVerifyBean;
import com.fendaria.sport.ui.base.BaseActivity;
import com.fendaria.sport.ui.presenter.VenuesCheckPresenter;
import com.fendaria.sport.utils.CommonUtils;
import com.fendaria.sport.utils.UIUtils;
import com.fendaria.sport.view.IVenuesCheckView;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

/**
 * 场地订单验证: a customer's field booking as the venue staff sees it, opened by scanning its code
 * (ScanActivity, qr_type 5) or from a verification record. Scanned, it offers "确认验证", which
 * verifies the order; from a record (extra "source") it only shows the order.
 */
public class VenuesCheckDetailActivity extends BaseActivity<VenuesCheckPresenter> implements IVenuesCheckView {

    @BindView(R.id.title_back)
    ImageView titleBack;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tv_venue_name)
    TextView tv_venue_name;
    @BindView(R.id.tv_id_code)
    TextView tv_id_code;
    @BindView(R.id.ll_field_list)
    LinearLayout ll_field_list;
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
    @BindView(R.id.tv_total_amount)
    TextView tv_total_amount;
    @BindView(R.id.tv_pay_amount)
    TextView tv_pay_amount;
    @BindView(R.id.tv_order_state_text)
    TextView tv_order_state_text;
    @BindView(R.id.tv_verify)
    TextView tv_verify;

    private String order_no;
    /**
     * Non-empty means view-only mode (opened from the records); null or empty means verify mode.
     */
    private String source;

    @Override
    protected VenuesCheckPresenter createPresenter() {
        return new VenuesCheckPresenter(this);
    }

    @Override
    protected int provideContentViewId() {
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        return R.layout.activity_venues_check_detail;
    }

    @Override
    public void initView() {
        super.initView();
        titleBack.setVisibility(View.VISIBLE);
        title.setText("订单验证");
    }

    @Override
    public void initData() {
        super.initData();
        order_no = getIntent().getStringExtra("order_no");//订单号
        source = getIntent().getStringExtra("source");//来源
        if (!TextUtils.isEmpty(source)) {//有来源时只查看详情，隐藏验证按钮
            tv_verify.setVisibility(View.GONE);
        }
        if (CommonUtils.netIsConnected(this)) {
            mPresenter.getVenuesCheckDetail(order_no);
        } else {
            UIUtils.showToast("当前无网络连接，请检查后重试！");
        }
    }

    @OnClick({R.id.title_back, R.id.tv_verify})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back://返回
                finish();
                break;
            case R.id.tv_verify://确认验证（核销）
                if (CommonUtils.netIsConnected(this)) {
                    mPresenter.verifyOrder(order_no);
                } else {
                    UIUtils.showToast("当前无网络连接，请检查后重试！");
                }
                break;
        }
    }

    //获取详情成功
    @Override
    public void onGetVenuesCheckSuccess(VenuesVerifyBean venuesVerifyBean) {
        VenuesVerifyBean.ResponseObjBean order = venuesVerifyBean.getResponseObj();
        tv_venue_name.setText(order.getVenue_name());//场馆名称
        tv_id_code.setText(order.getId_code());//验证码
        // One row per booked field: name, time range and price.
        ll_field_list.removeAllViews();
        if (order.getSptOrderDetlList() != null) {
            for (VenuesVerifyBean.ResponseObjBean.SptOrderDetlListBean field : order.getSptOrderDetlList()) {
                TextView row = new TextView(this);
                row.setPadding(UIUtils.dip2Px(14), UIUtils.dip2Px(4), UIUtils.dip2Px(14), UIUtils.dip2Px(4));
                row.setText(field.getSport_type_name() + " " + field.getField_name() + " " + field.getTime_range() + " ¥" + field.getPrice());
                ll_field_list.addView(row);
            }
        }
        tv_nickname.setText(order.getNickname());//预订人
        tv_phone_number.setText(order.getPhone_number());//预订人电话
        tv_order_no.setText(order.getOrder_no());//订单编号
        tv_pay_time.setText(order.getPay_time());//支付时间
        tv_total_amount.setText("¥" + order.getTotal_amount());//总金额
        tv_pay_amount.setText("¥" + order.getPay_amount());//实付金额
        tv_order_state_text.setText(order.getOrder_state_text());//订单状态
        if (TextUtils.isEmpty(order.getVerify_time())) {
            tv_vertify_time.setText("--.--.-- --:--:--");
        } else {
            tv_vertify_time.setText(order.getVerify_time());
        }
        // Only a paid order not yet used ("2") can be verified; any other state greys the code and
        // turns the button into a label of that state.
        if ("2".equals(order.getOrder_state())) {
            tv_verify.setBackgroundResource(R.drawable.shape_rectangle_red_8);
            tv_pay_amount.setTextColor(getResources().getColor(R.color.main_color));
            tv_verify.setText("确认验证");
            tv_verify.setEnabled(true);
        } else {
            tv_id_code.setTextColor(0xff929292);
            tv_id_code.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            tv_verify.setBackgroundResource(R.drawable.shape_rectangle_gray_8);
            tv_pay_amount.setTextColor(getResources().getColor(R.color.enter_gray));
            tv_verify.setText(order.getOrder_state_text());
            tv_verify.setEnabled(false);
        }
    }

    //核销成功
    @Override
    public void onVerifySuccess(CommonBean commonBean) {
        UIUtils.showToast(commonBean.getMessage());
        // The detail is fetched again so the state texts and the button reflect the server.
        mPresenter.getVenuesCheckDetail(order_no);
    }

    @Override
    public void onError(String msg) {
        UIUtils.showToast(msg);
    }
}
