/*
 * Supplies the indoor marathon screen as a fragment that only inflates fragment_marathon_indoor;
 * loadData does nothing and createPresenter returns null, so there is no presenter or data
 * loading.
 */
package com.fendaria.sport.ui.fragment.marathon;

import com.fendaria.sport.R;
import com.fendaria.sport.ui.base.BaseFragment;
import com.fendaria.sport.ui.base.BasePresenter;

public class MarathonIndoorMapFragment extends BaseFragment {
    public static MarathonIndoorMapFragment newInstance() {
        return new MarathonIndoorMapFragment();
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_marathon_indoor;
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }
}
