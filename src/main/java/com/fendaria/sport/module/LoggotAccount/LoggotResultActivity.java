/*
 * Shows whether an account cancellation succeeded, based on a boolean Intent extra. The back arrow
 * and the main button both return to MineSettingActivity with FLAG_ACTIVITY_CLEAR_TOP. initView
 * binds the views, reads the extra and picks the matching icon and text.
 */
package com.fendaria.sport.module.LoggotAccount;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fendaria.sport.R;
import com.fendaria.sport.ui.activity.mine.MineSettingActivity;
import com.fendaria.sport.ui.base.BaseActivity;
import com.fendaria.sport.ui.base.BasePresenter;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

public class LoggotResultActivity extends BaseActivity {
    @BindView(R.id.title_back)
    ImageView titleBack;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.loggotLayoutButton)
    LinearLayout loggotLayoutButton;
    @BindView(R.id.loggotIcon)
    ImageView loggotIcon;
    @BindView(R.id.loggotText)
    TextView loggotText;

    private boolean isSuccess;

    @Override
    protected int provideContentViewId() {
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        return R.layout.activity_loggot_result_layout;
    }

    private void initTitle() {
        titleBack.setVisibility(View.VISIBLE);
        // Unlike a plain back press, this does not call finish(); it starts MineSettingActivity.
        // This screen closes only if that activity is already below it in the stack, so that
        // CLEAR_TOP removes what sits above it.
        titleBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(LoggotResultActivity.this, MineSettingActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);// 回到已有的设置页，并关闭其上的页面
                startActivity(intent);
            }
        });
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        // A missing "isSuccess" extra defaults to false, so a caller that leaves it out shows the
        // failure icon and text.
        isSuccess = getIntent().getBooleanExtra("isSuccess", false);
        initTitle();
        if (isSuccess) {
            loggotIcon.setImageResource(R.mipmap.img_loggot_success);
            loggotText.setText("账号注销成功");
        } else {
            loggotIcon.setImageResource(R.mipmap.img_loggot_fail);
            loggotText.setText("账号注销失败");
        }
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @OnClick(R.id.loggotLayoutButton)
    public void onViewClicked(View view) {
        // The binding routes only loggotLayoutButton here, so the default branch does nothing.
        switch (view.getId()) {
            case R.id.loggotLayoutButton:
                Intent intent = new Intent(LoggotResultActivity.this, MineSettingActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);// 回到已有的设置页，并关闭其上的页面
                startActivity(intent);
                break;
            default:
                break;
        }
    }
}
