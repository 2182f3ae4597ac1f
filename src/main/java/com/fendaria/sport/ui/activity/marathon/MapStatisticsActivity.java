/*
 * Shows a statistics screen that has no presenter. Its only setup, done in initView, is colouring
 * the circular distance progress view and starting its animation.
 */
package com.fendaria.sport.ui.activity.marathon;

import butterknife.BindView;

import com.fendaria.sport.R;
import com.fendaria.sport.ui.base.BaseActivity;
import com.fendaria.sport.ui.base.BasePresenter;
import com.fendaria.sport.ui.view.CircleProgressView;

public class MapStatisticsActivity extends BaseActivity {
    @BindView(R.id.cpv_distance)
    CircleProgressView cpv_distance;

    /**
     * Four colour values, made of two repeated pairs, given to cpv_distance as its progress
     * colours.
     */
    private int[] mShaderColors =new int[]{0xFF9234ED,0xFF9234ED,0xFF3412E7,0xFF3412E7};

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_run_statistics;
    }

    @Override
    public void initView() {
        super.initView();
        cpv_distance.setProgressColor(mShaderColors);
        cpv_distance.showAnimation(100,3000);
    }
}
