/*
 * Shows a fixed notice through LoadingView when a scanned QR code belongs to another platform,
 * with a title chosen by the scan_type extra and a return button that closes the screen.
 */
package com.fendaria.sport.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fendaria.sport.R;
import com.fendaria.sport.ui.base.BaseActivity;
import com.fendaria.sport.ui.base.BasePresenter;
import com.fendaria.sport.view.LoadingView;

/**
 * 扫到其他平台码的提示页面
 */
public class QrOtherPlatformTipActivity extends BaseActivity {

    @BindView(R.id.title_back)
    ImageView titleBack;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.loading)
    LoadingView loading;
    @BindView(R.id.share_btn)
    ImageView shareBtn;

    @Override
    public void initView() {
        super.initView();

        // Only scan_type values 1, 2 and 4 set the title; any other value, or a missing extra,
        // leaves the layout's own title text.
        if("1".equals(getIntent().getStringExtra("scan_type"))){
            title.setText("赛事管理");
        }else if("2".equals(getIntent().getStringExtra("scan_type"))){
            title.setText("报名活动");
        }else if("4".equals(getIntent().getStringExtra("scan_type"))){
            title.setText("卡券详情");
        }

        titleBack.setVisibility(View.VISIBLE);
        shareBtn.setVisibility(View.GONE);

        loading.showQrOtherPlatform();
        // The LoadingView's return button and the title back arrow both close the screen, one by
        // finish and the other by onBackPressed.
        loading.setOnReturnBtnClickListener(new LoadingView.OnReturnBtnClickListener() {
            @Override
            public void onReturnBtnClickListener() {
                finish();
            }
        });
    }

    @OnClick({R.id.title_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                onBackPressed();
                break;
        }
    }
    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_qr_other_platform_layout;
    }
}
