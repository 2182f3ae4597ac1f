/*
 * Shows the full list of sport categories and opens the venue list for a chosen sub-category.
 * initData reads the coupon id and venue type from the intent. If the network is up, it asks the
 * presenter for the categories for that coupon; otherwise it shows the no-network state. The
 * presenter's callbacks switch the LoadingView between its success, timeout and failure states,
 * and the retry tap repeats the same check and request. Selecting a second-level type forwards it,
 * with the coupon id and venue type, to VenuesListIndexActivity.
 */
package com.fendaria.sport.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fendaria.sport.R;
import com.fendaria.sport.model.response.VenuesSportType;
import com.fendaria.sport.ui.activity.venues.VenuesListIndexActivity;
import com.fendaria.sport.ui.adapter.VenuesSportTypeFullAdapter;
import com.fendaria.sport.ui.base.BaseActivity;
import com.fendaria.sport.ui.presenter.VenuesSportTypePresenter;
import com.fendaria.sport.utils.CommonUtils;
import com.fendaria.sport.view.IVenuesSportTypeView;
import com.fendaria.sport.view.LoadingView;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

import java.util.List;

/**
 * 全部的场馆界面
 */
public class VenuesSportTypeActivity extends BaseActivity<VenuesSportTypePresenter> implements IVenuesSportTypeView, VenuesSportTypeFullAdapter.OnSportTypeSelected, LoadingView.OnNoDataAndNoNetClickListener {

    @BindView(R.id.rv_venues_sport_type)
    RecyclerView rv_venues_sport_type;
    @BindView(R.id.title_back)
    ImageView title_back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.loading)
    LoadingView loading;


    private VenuesSportTypeFullAdapter venuesSportTypeFullAdapter;
    /**
     * Overwritten from the intent in initData, and null when the intent has no couponId extra. It
     * is passed unchanged to the presenter and to the next screen.
     */
    private String couponId = "";
    /**
     * Used only to be forwarded unchanged to the next screen.
     */
    private String venuesType;


    @Override
    protected VenuesSportTypePresenter createPresenter() {
        return new VenuesSportTypePresenter(this);
    }

    @Override
    protected int provideContentViewId() {
        // Makes the status bar translucent with light-mode icons before the layout id is returned.
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        return R.layout.activity_venues_sport_type;
    }

    @Override
    public void initData() {
        super.initData();
        couponId = getIntent().getStringExtra("couponId");
        venuesType = getIntent().getStringExtra("venuesType");
        // The request is sent only when connected; onNoDataAndNoNetClickListener repeats this same
        // branch for retries.
        if (CommonUtils.netIsConnected(this)) {
            loading.showLoading();
            mPresenter.getSptSportTypeList(couponId);
        } else {
            loading.showNoNet();
        }
    }

    @Override
    public void initView() {
        super.initView();
        title_back.setVisibility(View.VISIBLE);
        title.setText("全部分类");
        rv_venues_sport_type.setLayoutManager(new LinearLayoutManager(this));
        venuesSportTypeFullAdapter = new VenuesSportTypeFullAdapter();
        // The adapter calls back with the chosen second-level type.
        venuesSportTypeFullAdapter.setOnSportTypeSelected(this::onSportTypeSeleted);
        rv_venues_sport_type.setAdapter(venuesSportTypeFullAdapter);

        // Retry taps on the no-data and no-network states rerun the load; the flag argument is
        // ignored.
        loading.setOnRetryClickListener(this::onNoDataAndNoNetClickListener);

    }

    @Override
    public void initListener() {
        super.initListener();
    }

    @OnClick({R.id.title_back})
    public void onClick(View view) {
        if (view.getId() == R.id.title_back) {
            finish();
        }
    }

    @Override
    public void onGetSptSportTypeListSuccess(List<VenuesSportType.FirstSportType> results) {
        loading.showSuccess();
        // setNewData replaces the whole list, so a retry does not duplicate rows.
        venuesSportTypeFullAdapter.setNewData(results);
    }

    @Override
    public void onError() {
        loading.showNetTimeout();
    }

    @Override
    public void onGetDataFailed() {
        loading.showGetDataFailed();
    }


    @Override
    public void onSportTypeSeleted(VenuesSportType.SecondSportType secondSportType) {
        Intent intent = new Intent();
        intent.setClass(this, VenuesListIndexActivity.class);
        // The type is put as an intent extra, so it must be Serializable or Parcelable.
        intent.putExtra("secondSportType", secondSportType);
        intent.putExtra("couponId", couponId);
        intent.putExtra("venuesType", venuesType);
        startActivity(intent);
    }

    @Override
    public void onNoDataAndNoNetClickListener(int flag) {
        if (CommonUtils.netIsConnected(this)) {
            loading.showLoading();
            mPresenter.getSptSportTypeList(couponId);
        } else {
            loading.showNoNet();
        }
    }
}
