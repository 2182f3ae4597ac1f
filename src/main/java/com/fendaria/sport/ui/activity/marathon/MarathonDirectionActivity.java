/*
 * Shows a single bib image passed in by URL and lets the user share or save it. No presenter is
 * used, so createPresenter returns null. initData reads "imageUrl" from the intent and loads it
 * with 8dp rounded corners, showing a placeholder meanwhile. onClick passes that same URL to share
 * and save.
 */
package com.fendaria.sport.ui.activity.marathon;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fendaria.sport.R;
import com.fendaria.sport.ui.base.BaseActivity;
import com.fendaria.sport.ui.base.BasePresenter;
import com.fendaria.sport.utils.ShareUtils;
import com.fendaria.sport.utils.image.GlideUtils;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

public class MarathonDirectionActivity extends BaseActivity {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.title_back)
    ImageView title_back;
    @BindView(R.id.riv_join_pic)
    ImageView riv_join_pic;
    /**
     * initData replaces this "" with the intent extra, which is null when "imageUrl" is absent.
     */
    private String imageUrl = "";

    @Override
    protected int provideContentViewId() {
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        return R.layout.activity_marathon_direction;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void initView() {
        super.initView();
        title.setText("号码薄详情");
        title_back.setVisibility(View.VISIBLE);
    }

    @Override
    public void initData() {
        super.initData();
        Intent intent = getIntent();
        imageUrl = intent.getStringExtra("imageUrl");
        // dp2px turns 8 dp into pixels for the current density, e.g. 16 px at density 2.0.
        GlideUtils.loadImageViewRound(this, imageUrl, riv_join_pic, QMUIDisplayHelper.dp2px(this,8), R.drawable.marathon_direction_placeholder);
    }

    @OnClick({R.id.title_back, R.id.tv_share, R.id.tv_save})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.tv_share:
                ShareUtils shareUtils = new ShareUtils(this);
                // Share and save both work from the URL, not from the image already shown in
                // riv_join_pic.
                shareUtils.beginShare(imageUrl);
                break;
            case R.id.tv_save:
                GlideUtils.downloadImg(this, imageUrl);
                break;
        }
    }
}
