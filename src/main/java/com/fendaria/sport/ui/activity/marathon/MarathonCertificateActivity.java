/*
 * Shows a marathon certificate image from a URL passed in the intent and lets the user share it or
 * save it to the device. The image is loaded in initData with a placeholder drawable passed to
 * GlideUtils. The URL is checked each time share or save is tapped.
 */
package com.fendaria.sport.ui.activity.marathon;

import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fendaria.sport.R;
import com.fendaria.sport.ui.base.BaseActivity;
import com.fendaria.sport.ui.base.BasePresenter;
import com.fendaria.sport.utils.ShareUtils;
import com.fendaria.sport.utils.UIUtils;
import com.fendaria.sport.utils.image.GlideUtils;
import com.fendaria.sport.view.LoadingView;
import com.fendaria.sport.widget.view.TextUtil;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

public class MarathonCertificateActivity extends BaseActivity {
    @BindView(R.id.riv_certificate)
    ImageView riv_certificate;
    @BindView(R.id.loading)
    LoadingView loading;

    private String certificateImgUrl;

    @Override
    public void initData() {
        super.initData();
        // This can be null when the extra is absent.
        certificateImgUrl = getIntent().getStringExtra("certificateImgUrl");
        GlideUtils.loadImageView(this, certificateImgUrl, riv_certificate, R.drawable.img_marathon_certificate_placeholder);
    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter is used, because this screen makes no requests of its own.
        return null;
    }

    @Override
    protected int provideContentViewId() {
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarDarkMode(this);
        return R.layout.activity_marathon_certificate;
    }

    @OnClick({R.id.iv_back, R.id.tv_save, R.id.tv_share})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_share:
                // Share and save both refuse an empty URL and show the same toast.
                if (!TextUtil.isEmpty(certificateImgUrl)) {
                    new ShareUtils(MarathonCertificateActivity.this).beginShare(certificateImgUrl);
                } else {
                    UIUtils.showToast("证书地址为空！");
                }
                break;
            case R.id.tv_save:
                if (!TextUtil.isEmpty(certificateImgUrl)) {
                    // The loading view is passed to the download helper.
                    GlideUtils.downloadImg(this, certificateImgUrl, loading);
                } else {
                    UIUtils.showToast("证书地址为空！");
                }
                break;
        }
    }
}
