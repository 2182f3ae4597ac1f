package com.fendaria.sport.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fendaria.sport.R;
import com.fendaria.sport.model.response.Coupon;
import com.fendaria.sport.model.response.FaceCheckResult;
import com.fendaria.sport.model.response.IdCardCheckResult;
import com.fendaria.sport.ui.base.BaseActivity;
import com.fendaria.sport.ui.presenter.coupon.FaceCheckPresenter;
import com.fendaria.sport.utils.CommonUtils;
import com.fendaria.sport.utils.IDcardVerifyUtil;
import com.fendaria.sport.utils.PreUtils;
import com.fendaria.sport.utils.UIUtils;
import com.fendaria.sport.view.coupon.IFaceCheckView;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

/**
 * Real-name verification. The user enters a name and an ID number. With realFactor "3" the check
 * has three factors: the ID number is checked first, then LivenessActivity compares the live face
 * with it; otherwise the server checks name and number together. Callers from the coupon lists
 * send couponId and couponType; once verified, that coupon is claimed.
 */
public class IdInfoActivity extends BaseActivity<FaceCheckPresenter> implements IFaceCheckView {

    /** realFactor of the three-factor check (name, ID number and face). */
    public static final String FACTOR_FACE = "3";
    public static final int REQUEST_LIVENESS = 0x201;

    @BindView(R.id.title_back)
    ImageView titleBack;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.et_real_name)
    EditText etRealName;
    @BindView(R.id.et_id_card)
    EditText etIdCard;
    @BindView(R.id.tv_real_tip)
    TextView tvRealTip;

    private String couponId = "";
    private int couponType;
    private String realFactor = "";
    private String name = "";
    private String idCard = "";
    /** Blocks a second submit while a check is pending; cleared by every answer. */
    private boolean checking;

    @Override
    protected FaceCheckPresenter createPresenter() {
        return new FaceCheckPresenter(this);
    }

    @Override
    protected int provideContentViewId() {
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        return R.layout.activity_id_info;
    }

    @Override
    public void initView() {
        titleBack.setVisibility(View.VISIBLE);
        title.setText("实名认证");
    }

    @Override
    public void initData() {
        couponId = getIntent().getStringExtra("couponId");
        // -1 when the caller is not a coupon list.
        couponType = getIntent().getIntExtra("couponType", -1);
        realFactor = getIntent().getStringExtra("realFactor");
        tvRealTip.setText(FACTOR_FACE.equals(realFactor) ? "请填写本人姓名和身份证号，提交后进行人脸识别" : "请填写本人姓名和身份证号");
    }

    @OnClick({R.id.title_back, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.tv_submit:
                name = etRealName.getText().toString().trim();
                idCard = etIdCard.getText().toString().trim().toUpperCase();
                if (name.isEmpty()) {
                    UIUtils.showToast("请输入真实姓名！");
                    return;
                }
                if (!IDcardVerifyUtil.validateCard(idCard)) {
                    UIUtils.showToast("请输入正确的身份证号！");
                    return;
                }
                if (!CommonUtils.netIsConnected(this)) {
                    UIUtils.showToast("当前无网络连接，请检查后重试");
                    return;
                }
                if (checking) {
                    return;
                }
                checking = true;
                if (FACTOR_FACE.equals(realFactor)) {
                    mPresenter.getIDRealCheck(idCard);
                } else {
                    mPresenter.checkReal(name, idCard);
                }
                break;
        }
    }

    @Override
    public void onGetIdCardCheckResult(IdCardCheckResult idCardCheckResult) {
        checking = false;
        if (!"0".equals(idCardCheckResult.getErrCode())) {
            UIUtils.showToast(idCardCheckResult.getErrMsg());
            return;
        }
        Intent intent = new Intent(this, LivenessActivity.class);
        intent.putExtra(LivenessActivity.EXTRA_MOTION_SEQUENCE, "BLINK MOUTH");
        intent.putExtra(LivenessActivity.OUTTYPE, "multiImg");
        intent.putExtra(LivenessActivity.COMPLEXITY, "normal");
        intent.putExtra(LivenessActivity.SOUND_NOTICE, true);
        intent.putExtra(LivenessActivity.IS_HACK, false);
        intent.putExtra(LivenessActivity.NAME, name);
        intent.putExtra(LivenessActivity.CAR_NO, idCard);
        intent.putExtra("couponId", couponId);
        intent.putExtra("couponType", couponType);
        startActivityForResult(intent, REQUEST_LIVENESS);
    }

    /**
     * LivenessActivity answers RESULT_OK once the server passed the face check, 1 when it did not;
     * on its own failures (the SDK, a name that does not match) it has told the user and cancels.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_LIVENESS) {
            return;
        }
        if (resultCode == RESULT_OK) {
            onVerified();
        } else if (resultCode == 1) {
            UIUtils.showToast("人脸识别未通过！");
        }
    }

    @Override
    public void onGetFaceCheckResult(FaceCheckResult faceCheckResult) {
        checking = false;
        if (faceCheckResult.isCheckPass()) {
            onVerified();
        } else {
            UIUtils.showToast("姓名与身份证号不匹配！");
        }
    }

    /** Stores the verified identity; a coupon caller's coupon is then claimed, otherwise the screen closes. */
    private void onVerified() {
        PreUtils.putBoolean("USER_ISREAL", true);
        PreUtils.putString("USER_REALNAME", name);
        PreUtils.putString("USER_IDCARD", idCard);
        UIUtils.showToast("实名认证成功");
        if (!TextUtils.isEmpty(couponId)) {
            mPresenter.getCoupon(couponId, "");
        } else {
            finish();
        }
    }

    @Override
    public void onGetCouponSuccess(Coupon coupon) {
        finish();
    }

    @Override
    public void onError() {
        checking = false;
    }
}
