/*
 * Shows a fixed QR code check layout with no data loading and an empty initView, so its only
 * behaviour is reporting page visibility to analytics.
 */
package com.fendaria.sport.ui.fragment.matchManage;

import android.view.View;

import com.fendaria.sport.R;
import com.fendaria.sport.constants.Constants;
import com.fendaria.sport.ui.base.BaseFragment;
import com.fendaria.sport.ui.presenter.matchManage.MatchManageSingleQRCodeCheckPresenter;
import com.umeng.analytics.MobclickAgent;

public class MatchManageSingleQRCodeCheckFragment extends BaseFragment<MatchManageSingleQRCodeCheckPresenter> {
    @Override
    protected MatchManageSingleQRCodeCheckPresenter createPresenter() {
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_match_manage_single_qrcode_check_layout;
    }

    @Override
    protected void loadData() {

    }

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    public void initView(View view) {

    }

    /**
     * Analytics page start on becoming visible and end on becoming hidden, using the name mapped
     * to this class's simple name in STATISTICS_ROLE; classes without an entry report nothing.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        String className = getClass().getSimpleName();
        if (isVisibleToUser) {
            if (Constants.STATISTICS_ROLE.containsKey(getClass().getSimpleName())) {
                MobclickAgent.onPageStart(Constants.STATISTICS_ROLE.get(className));
            }
        } else {
            if (Constants.STATISTICS_ROLE.containsKey(getClass().getSimpleName())) {
                MobclickAgent.onPageEnd(Constants.STATISTICS_ROLE.get(className));
            }
        }
    }
}
