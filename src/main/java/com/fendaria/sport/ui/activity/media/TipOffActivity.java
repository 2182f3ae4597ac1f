/*
 * Lets the user pick one of eight report reasons and submit it. The reason views act as toggles in
 * a single-choice group: tipOffClicked selects or deselects the tapped one, clears the rest and
 * swaps the submit button's background, and getTipOffContent returns the selected view's text.
 * Submitting with nothing selected shows a toast; otherwise the presenter reports the selected
 * text, and onReportSuccess confirms and closes the screen. An optional tipOffName extra is shown
 * in tvTipOffName.
 */
package com.fendaria.sport.ui.activity.media;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fendaria.sport.R;
import com.fendaria.sport.ui.base.BaseActivity;
import com.fendaria.sport.ui.presenter.media.TipOffPresenter;
import com.fendaria.sport.utils.UIUtils;
import com.fendaria.sport.view.ITipOffView;
import com.fendaria.sport.widget.view.TextUtil;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 举报
 */

public class TipOffActivity extends BaseActivity<TipOffPresenter> implements ITipOffView {

    @BindView(R.id.title_back)
    ImageView title_back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tvTipOffTypeOne)
    TextView tvTipOffTypeOne;
    @BindView(R.id.tvTipOffTypeTwo)
    TextView tvTipOffTypeTwo;
    @BindView(R.id.tvTipOffTypeThree)
    TextView tvTipOffTypeThree;
    @BindView(R.id.tvTipOffTypeFour)
    TextView tvTipOffTypeFour;
    @BindView(R.id.tvTipOffTypeFive)
    TextView tvTipOffTypeFive;
    @BindView(R.id.tvTipOffTypeSix)
    TextView tvTipOffTypeSix;
    @BindView(R.id.tvTipOffTypeSeven)
    TextView tvTipOffTypeSeven;
    @BindView(R.id.tvTipOffTypeEight)
    TextView tvTipOffTypeEight;
    @BindView(R.id.tvTipOffName)
    TextView tvTipOffName;
    @BindView(R.id.tvTipOff)
    TextView tvTipOff;
    /**
     * Reason views in a fixed order, so list index n matches the position passed from onClick;
     * filled in initData, which must run before any reason click.
     */
    private List<TextView> tipOffTypes = new ArrayList<>(8);

    @Override
    protected TipOffPresenter createPresenter() {
        return new TipOffPresenter(this);
    }

    @Override
    protected int provideContentViewId() {
        //状态栏透明和间距处理
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        return R.layout.activity_tip_off;
    }
    @Override
    public void initView() {
        super.initView();
        title.setText("投诉");
        title_back.setVisibility(View.VISIBLE);
    }
    @Override
    public void initData() {
        super.initData();
        // The insertion order fixes the index each view has in tipOffClicked.
        tipOffTypes.add(tvTipOffTypeOne);
        tipOffTypes.add(tvTipOffTypeTwo);
        tipOffTypes.add(tvTipOffTypeThree);
        tipOffTypes.add(tvTipOffTypeFour);
        tipOffTypes.add(tvTipOffTypeFive);
        tipOffTypes.add(tvTipOffTypeSix);
        tipOffTypes.add(tvTipOffTypeSeven);
        tipOffTypes.add(tvTipOffTypeEight);

        // When the extra is absent or empty, the layout's own text is kept.
        String tipOffName = getIntent().getStringExtra("tipOffName");
        if (!TextUtil.isEmpty(tipOffName)) {
            tvTipOffName.setText(tipOffName);
        }
    }

    /**
     * One handler for back, the eight reasons and submit; each reason view passes its 0-based
     * index in tipOffTypes.
     */
    @OnClick({R.id.title_back, R.id.tvTipOffTypeOne, R.id.tvTipOffTypeTwo, R.id.tvTipOffTypeThree, R.id.tvTipOffTypeFour, R.id.tvTipOffTypeFive, R.id.tvTipOffTypeSix, R.id.tvTipOffTypeSeven, R.id.tvTipOffTypeEight, R.id.tvTipOff})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.tvTipOffTypeOne:
                tipOffClicked(0);
                break;
            case R.id.tvTipOffTypeTwo:
                tipOffClicked(1);
                break;
            case R.id.tvTipOffTypeThree:
                tipOffClicked(2);
                break;
            case R.id.tvTipOffTypeFour:
                tipOffClicked(3);
                break;
            case R.id.tvTipOffTypeFive:
                tipOffClicked(4);
                break;
            case R.id.tvTipOffTypeSix:
                tipOffClicked(5);
                break;
            case R.id.tvTipOffTypeSeven:
                tipOffClicked(6);
                break;
            case R.id.tvTipOffTypeEight:
                tipOffClicked(7);
                break;
            case R.id.tvTipOff:
                // getTipOffContent yields an empty string when no reason is selected, which stops
                // the submission here.
                if (TextUtil.isEmpty(getTipOffContent())) {
                    UIUtils.showToast("请选择一种举报类型");
                    return;
                }
                mPresenter.report(getTipOffContent());
                break;
            default:
        }
    }

    /**
     * Example: tapping position 2 twice selects it, then deselects it; tapping 2 and then 5 leaves
     * only 5 selected. The selected view gets one text colour and all the others get another.
     */
    private void tipOffClicked(int position) {
        for (int i = 0; i < tipOffTypes.size(); i++) {
            if (i == position) {
                tipOffTypes.get(i).setSelected(!tipOffTypes.get(i).isSelected());
                if (tipOffTypes.get(i).isSelected()) {
                    tipOffTypes.get(i).setTextColor(0xFFFF0768);
                } else {
                    tipOffTypes.get(i).setTextColor(0xFF333333);
                }
            } else {
                tipOffTypes.get(i).setSelected(false);
                tipOffTypes.get(i).setTextColor(0xFF333333);
            }
        }
        // The button starts from the first background and switches to the second once any reason
        // is selected, so its look follows whether a choice exists.
        tvTipOff.setBackgroundResource(R.drawable.bg_bt_tip_off_enable);
        for (TextView textView : tipOffTypes) {
            if (textView.isSelected()) {
                tvTipOff.setBackgroundResource(R.drawable.bg_bt_tip_off);
                break;
            }
        }
    }

    /**
     * Returns the text of the first selected view, or an empty string; tipOffClicked keeps at most
     * one view selected.
     */
    private String getTipOffContent() {
        String tipOffContent = "";
        for (TextView textView : tipOffTypes) {
            if (textView.isSelected()) {
                tipOffContent = textView.getText().toString();
                break;
            }
        }
        return tipOffContent;
    }

    @Override
    public void onReportSuccess() {
        UIUtils.showToast("提交成功，我们将尽快处理！");
        finish();
    }

    @Override
    public void onError() {

    }
}
