/*
 * Shows the details of a single coupon. initData reads coupon_id, receive_id and coupon_title from
 * the launching intent and asks CouponPresenter for the detail. onGetCouponDetailSuccess then
 * fills the text views and the QR image, and onError shows the message as a toast. The back arrow
 * closes the screen.
 */
package com.fendaria.sport.ui.activity.mine;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fendaria.sport.R;
import com.fendaria.sport.model.response.CouponDetail;
import com.fendaria.sport.ui.base.BaseActivity;
import com.fendaria.sport.ui.presenter.CouponPresenter;
import com.fendaria.sport.utils.UIUtils;
import com.fendaria.sport.utils.image.GlideUtils;
import com.fendaria.sport.view.ICouponView;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

/**
 * 卡券详情
 */
public class MineCouponDetailActivity extends BaseActivity<CouponPresenter> implements ICouponView {
    @BindView(R.id.tv_qr_code)
    TextView tv_qr_code;
    @BindView(R.id.tv_date)
    TextView tv_date;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_phone_number)
    TextView tv_phone_number;
    @BindView(R.id.tv_receive_time)
    TextView tv_receive_time;
    @BindView(R.id.tv_spt_coupon_state)
    TextView tv_spt_coupon_state;
    @BindView(R.id.tv_coupon_desc)
    TextView tv_coupon_desc;
    @BindView(R.id.tv_coupon_name)
    TextView tv_coupon_name;
    @BindView(R.id.tv_venues_name)
    TextView tv_venues_name;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.title_back)
    ImageView title_back;


    /**
     * Intent extras; each is null when the launcher did not supply it, and they go to the
     * presenter as they are.
     */
    private String receive_id,coupon_title;

    private String coupon_id;

    @Override
    protected CouponPresenter createPresenter() {
        return new CouponPresenter(this);
    }

    @Override
    protected int provideContentViewId() {
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarDarkMode(this);
        return R.layout.activity_mine_coupondetail_layout;
    }


    @Override
    public void initData() {
        super.initData();
        coupon_id = getIntent().getStringExtra("coupon_id");
        receive_id = getIntent().getStringExtra("receive_id");
        coupon_title = getIntent().getStringExtra("coupon_title");
        // Only a non-empty coupon_title replaces the title text.
        if(!TextUtils.isEmpty(coupon_title)){
            title.setText(coupon_title);
        }
        mPresenter.getCouponDetail(coupon_id,receive_id);
    }

    @Override
    public void initView() {
        super.initView();
        title.setText("卡券详情");
        // The back arrow's click is handled by onViewClicked through the generated binding.
        title_back.setVisibility(View.VISIBLE);
    }

    @Override
    public void onGetCouponDetailSuccess(CouponDetail order){

        // States "5" and "3" show a local placeholder drawable in place of the QR image; any other
        // state, including null, loads the QR image URL from the response.
        if("5".equals(order.getResponseObj().getSpt_coupon_state())) {
            GlideUtils.loadImageView(this,R.drawable.ic_match_lose_efficacy,(ImageView) findViewById(R.id.iv_qr_img_url));
        }else if ("3".equals(order.getResponseObj().getSpt_coupon_state())){
            GlideUtils.loadImageView(this,R.drawable.ic_match_lose_efficacy,(ImageView) findViewById(R.id.iv_qr_img_url));
        }else {
            GlideUtils.loadImageView(this,order.getResponseObj().getQr_img_url(),(ImageView) findViewById(R.id.iv_qr_img_url));
        }
        tv_qr_code.setText("识别码："+order.getResponseObj().getQr_code());
        tv_venues_name.setText("适用场馆："+order.getResponseObj().getVenue_name());
        // The dates print as start至end, and the times below as start-end, with the values as the
        // server sent them.
        tv_date.setText("使用日期："+order.getResponseObj().getStart_date()+"至"+order.getResponseObj().getEnd_date());
        tv_time.setText("使用时间："+order.getResponseObj().getStart_time()+"-"+order.getResponseObj().getEnd_time());
        tv_phone_number.setText("手机号："+order.getResponseObj().getPhone_number());
        tv_receive_time.setText("领取时间："+order.getResponseObj().getReceive_time());
        // The status label is chosen by code: "4" gives 待验证, "5" gives 已验证, "3" gives 已过期, and any
        // other value leaves the text after the colon empty.
        String available_state = "";
        if("4".equals(order.getResponseObj().getSpt_coupon_state())) {
            available_state = "待验证";
        }else if ("5".equals(order.getResponseObj().getSpt_coupon_state())){
            available_state = "已验证";
        }else if ("3".equals(order.getResponseObj().getSpt_coupon_state())){
            available_state = "已过期";
        }
        tv_spt_coupon_state.setText("卡券状态："+available_state);
        tv_coupon_desc.setText(order.getResponseObj().getCoupon_desc());
        tv_coupon_name.setText(order.getResponseObj().getCoupon_name());
    }

    @Override
    public void onError(String msg) {
        // Errors are only toasted; the views keep whatever they showed before.
        UIUtils.showToast(msg);
    }


    @OnClick({R.id.title_back})
    public void onViewClicked(View view) {
        // Only the back arrow is bound to this handler, so the one case covers every call.
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
        }
    }
}
