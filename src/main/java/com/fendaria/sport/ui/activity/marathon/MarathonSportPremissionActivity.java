/*
 * Shows a settings screen with shortcut buttons that each hand off to a CommonUtils helper.
 * initView picks which of two hint views to show from CommonUtils.isInWhite, and may reveal one
 * extra row depending on CommonUtils.getMobileType. onActivityResult switches the screen to the
 * same state as the isInWhite branch when a result comes back OK. Both ways out, the back arrow
 * and the system back key, report RESULT_OK to the caller.
 */
package com.fendaria.sport.ui.activity.marathon;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fendaria.sport.R;
import com.fendaria.sport.ui.base.BaseActivity;
import com.fendaria.sport.ui.base.BasePresenter;
import com.fendaria.sport.utils.CommonUtils;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

public class MarathonSportPremissionActivity extends BaseActivity {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.title_back)
    ImageView title_back;
    @BindView(R.id.tv_power_white_hint)
    TextView tv_power_white_hint;
    @BindView(R.id.tv_quick_setting_power)
    TextView tv_quick_setting_power;
    @BindView(R.id.ll_background_no_limit)
    LinearLayout ll_background_no_limit;
    @BindView(R.id.ll_background_high_power)
    LinearLayout ll_background_high_power;

    /**
     * 设置布局
     */
    @Override
    protected int provideContentViewId() {
        // Status bar styling is applied here, before the layout id is handed back to the base
        // class.
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        return R.layout.activity_sport_premission;
    }

    /**
     * 初始化前的准备
     */
    @Override
    public void initView() {
        super.initView();
        title.setText("运动权限设置");
        title_back.setVisibility(View.VISIBLE);
        //权限信息
        if (CommonUtils.isInWhite(this)) {
            tv_power_white_hint.setVisibility(View.VISIBLE);
            tv_quick_setting_power.setVisibility(View.GONE);
        } else {
            tv_power_white_hint.setVisibility(View.GONE);
            tv_quick_setting_power.setVisibility(View.VISIBLE);
        }
        // At most one of the two extra rows is made visible, and only for the two device-type
        // strings tested here; on any other device both keep whatever visibility the layout gives
        // them.
        if ("Xiaomi".equals(CommonUtils.getMobileType())) {
            ll_background_no_limit.setVisibility(View.VISIBLE);
        } else if ("vivo".equals(CommonUtils.getMobileType())) {
            ll_background_high_power.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Each button passes this activity to a CommonUtils helper. Only the back arrow also ends the
     * screen, and it first sets RESULT_OK so the caller gets the same result as from the back key.
     */
    @OnClick({R.id.title_back, R.id.tv_quick_setting_power, R.id.tv_quick_background_no_limit, R.id.tv_quick_background_high_power, R.id.tv_quick})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_quick_setting_power:
                CommonUtils.addWhite(this);
                break;
            case R.id.tv_quick_background_no_limit:
                CommonUtils.jumpToNoLimits(this);
                break;
            case R.id.tv_quick_background_high_power:
                CommonUtils.jumpToHighPower(this);
                break;
            case R.id.tv_quick:
                CommonUtils.jumpStartInterface(this);
                break;
            case R.id.title_back:
                setResult(RESULT_OK);
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // RESULT_OK is set before the base handler finishes the activity, because Android only
        // delivers a result that was set before finishing.
        setResult(RESULT_OK);
        super.onBackPressed();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any OK result, whatever its request code, swaps the button for the hint, matching the
        // isInWhite branch of initView. Other result codes leave the views unchanged.
        if (resultCode == RESULT_OK) {
            tv_power_white_hint.setVisibility(View.VISIBLE);
            tv_quick_setting_power.setVisibility(View.GONE);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 创建所需要的presenter
     */
    @Override
    protected BasePresenter createPresenter() {
        // Returns null because nothing on this screen calls a presenter.
        return null;
    }
}
