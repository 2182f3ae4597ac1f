package com.fendaria.sport.ui.activity.mine;

import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fendaria.sport.R;
import com.fendaria.sport.model.response.MineConfirmVerticationBean;
import com.fendaria.sport.model.response.VerifyFreeCouponBean;
import com.fendaria.sport.ui.base.BaseActivity;
import com.fendaria.sport.ui.presenter.MineConfirmVerticationPresenter;
import com.fendaria.sport.utils.CommonUtils;
import com.fendaria.sport.utils.PreUtils;
import com.fendaria.sport.utils.UIUtils;
import com.fendaria.sport.view.IMineConfirmVerticationView;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

/**
 * 免费券验证: a customer's claimed free coupon as the venue staff sees it, opened by scanning its
 * code (ScanActivity, qr_type 4) or from a verification record. Scanned, it offers "确认验证" while
 * the coupon waits for verification; from a record (extra "source") it only shows the coupon.
 */
public class MineConfirmVerificationActivity extends BaseActivity<MineConfirmVerticationPresenter> implements IMineConfirmVerticationView {

    /**
     * Free-coupon state that can still be verified: claimed, not yet used.
     */
    private static final String STATE_TO_VERIFY = "4";

    @BindView(R.id.title_back)
    ImageView titleBack;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tv_coupon_name)
    TextView tvCouponName;
    @BindView(R.id.tv_venue_name)
    TextView tvVenueName;
    @BindView(R.id.tv_qr_code)
    TextView tvQrCode;
    @BindView(R.id.tv_nickname)
    TextView tvNickname;
    @BindView(R.id.tv_phone_number)
    TextView tvPhoneNumber;
    @BindView(R.id.tv_receive_time)
    TextView tvReceiveTime;
    @BindView(R.id.tv_valid_date)
    TextView tvValidDate;
    @BindView(R.id.tv_coupon_desc)
    TextView tvCouponDesc;
    @BindView(R.id.tv_verify_time)
    TextView tvVerifyTime;
    @BindView(R.id.tv_coupon_state)
    TextView tvCouponState;
    @BindView(R.id.tv_verify)
    TextView tvVerify;

    private String couponId;
    /**
     * The claim's id; ScanActivity and the records send it as an int extra (0 when absent).
     */
    private String receiveId;
    /**
     * Non-empty means view-only mode (opened from the records); null or empty means verify mode.
     */
    private String source;

    @Override
    protected MineConfirmVerticationPresenter createPresenter() {
        return new MineConfirmVerticationPresenter(this);
    }

    @Override
    protected int provideContentViewId() {
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        return R.layout.activity_mine_confirm_verification;
    }

    @Override
    public void initView() {
        super.initView();
        titleBack.setVisibility(View.VISIBLE);
        title.setText(TextUtils.isEmpty(getIntent().getStringExtra("title")) ? "卡券核销" : getIntent().getStringExtra("title"));
    }

    @Override
    public void initData() {
        super.initData();
        couponId = getIntent().getStringExtra("coupon_id");
        receiveId = String.valueOf(getIntent().getIntExtra("receive_id", 0));
        source = getIntent().getStringExtra("source");
        // The button waits for the coupon's state; a view-only screen never shows it.
        tvVerify.setVisibility(View.GONE);
        loadDetail();
    }

    private void loadDetail() {
        if (CommonUtils.netIsConnected(this)) {
            mPresenter.getSptFreeCouponDetail(PreUtils.getString("TOKEN", ""), couponId, receiveId);
        } else {
            UIUtils.showToast("当前无网络连接，请检查后重试！");
        }
    }

    @OnClick({R.id.title_back, R.id.tv_verify})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.tv_verify://确认验证
                if (CommonUtils.netIsConnected(this)) {
                    mPresenter.getverifyFreeCoupon(PreUtils.getString("TOKEN", ""), receiveId);
                } else {
                    UIUtils.showToast("当前无网络连接，请检查后重试！");
                }
                break;
        }
    }

    @Override
    public void onGetCouponMessage(MineConfirmVerticationBean.ResponseObjBean datas) {
        if (datas == null) return;
        tvCouponName.setText(datas.getCoupon_name());
        tvVenueName.setText(datas.getVenue_name());
        tvQrCode.setText(datas.getQr_code());
        tvNickname.setText(datas.getNickname());
        tvPhoneNumber.setText(datas.getPhone_number());
        tvReceiveTime.setText(datas.getReceive_time());
        tvValidDate.setText(datas.getStart_date() + "至" + datas.getEnd_date() + " " + datas.getStart_time() + "-" + datas.getEnd_time());
        tvCouponDesc.setText(datas.getCoupon_desc());
        tvVerifyTime.setText(TextUtils.isEmpty(datas.getVerify_time()) ? "--.--.-- --:--:--" : datas.getVerify_time());
        tvCouponState.setText(datas.getSpt_coupon_state_name());
        if (STATE_TO_VERIFY.equals(datas.getSpt_coupon_state())) {
            tvQrCode.setTextColor(getResources().getColor(R.color.main_color));
            tvVerify.setVisibility(TextUtils.isEmpty(source) ? View.VISIBLE : View.GONE);
        } else {
            // Used or expired: the code is struck through and nothing is left to verify.
            tvQrCode.setTextColor(getResources().getColor(R.color.enter_gray));
            tvQrCode.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            tvVerify.setVisibility(View.GONE);
        }
    }

    @Override
    public void onConfirmVertication(VerifyFreeCouponBean message) {
        UIUtils.showToast(message.getMessage());
        // The detail is fetched again so the state and verify time reflect the server.
        loadDetail();
    }

    @Override
    public void onShow(String msg) {
        UIUtils.showToast(msg);
    }
}
