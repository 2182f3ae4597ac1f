package com.fendaria.sport.ui.activity.venues;

import com.fendaria.sport.R;
import com.fendaria.sport.model.response.VenuesSportType;
import com.fendaria.sport.ui.base.BaseActivity;
import com.fendaria.sport.ui.base.BasePresenter;
import com.fendaria.sport.ui.fragment.main.VenuesFragment;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

/**
 * Venue list for booking or coupon use: hosts VenuesFragment with the extras its callers send
 * (venuesType, secondSportType, couponId, venuesFilter, venueName).
 */
public class VenuesListIndexActivity extends BaseActivity {

    @Override
    protected BasePresenter createPresenter() {
        // The hosted fragment has its own presenter.
        return null;
    }

    @Override
    protected int provideContentViewId() {
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        return R.layout.activity_venues_list_index;
    }

    @Override
    public void initView() {
        super.initView();
        // Restored instances keep the fragment the system re-created.
        if (savedInstanceState == null) {
            VenuesSportType.SecondSportType secondSportType =
                    (VenuesSportType.SecondSportType) getIntent().getSerializableExtra("secondSportType");
            VenuesFragment fragment = VenuesFragment.newInstance(secondSportType,
                    getIntent().getStringExtra("venueName"),
                    getIntent().getStringExtra("couponId"),
                    getIntent().getStringExtra("venuesFilter"),
                    getIntent().getStringExtra("venuesType"));
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fl_venues_container, fragment)
                    .commit();
        }
    }
}
