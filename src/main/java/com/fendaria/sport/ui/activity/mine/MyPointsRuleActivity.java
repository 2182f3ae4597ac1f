package com.fendaria.sport.ui.activity.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fendaria.sport.R;
import com.fendaria.sport.ui.base.BaseActivity;
import com.fendaria.sport.ui.presenter.mine.MyPointsRulePresenter;
import com.fendaria.sport.view.mine.IMyPointsRuleView;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

/**
 * 积分规则, opened from 我的积分: how match points are earned (sign-up points plus result points
 * make the total shown there). The text is part of the layout; MyPointsRulePresenter.getPointsRule
 * asks for circle replies and hands nothing to the view, so this screen does not call it.
 */
public class MyPointsRuleActivity extends BaseActivity<MyPointsRulePresenter> implements IMyPointsRuleView {

    @Override
    protected MyPointsRulePresenter createPresenter() {
        return new MyPointsRulePresenter(this);
    }

    @Override
    protected int provideContentViewId() {
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        return R.layout.activity_my_points_rule;
    }

    @Override
    public void initView() {
        ImageView titleBack = findViewById(R.id.title_back);
        TextView title = findViewById(R.id.title);
        titleBack.setVisibility(View.VISIBLE);
        titleBack.setOnClickListener(v -> onBackPressed());
        title.setText("积分规则");
    }

    @Override
    public void onGetPointsRuleSuccess() {
    }

    @Override
    public void onFail() {
    }

    @Override
    public void onError() {
    }
}
