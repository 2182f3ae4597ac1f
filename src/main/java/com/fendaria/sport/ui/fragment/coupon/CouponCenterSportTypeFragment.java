/*
 * Loads the sport types available for the stored city and a coupon region type, then builds a
 * pager with one coupon-list child fragment per sport type and a tab strip bound to it. loadData
 * reads the region type from the arguments and the city's area id from the entity PreUtils keeps
 * under "CITY_Key", and asks the presenter for the list. The presenter answers through
 * onGetSportTypeSuccess, onError or onGetDataFailed, and each answer switches the LoadingView to a
 * matching state. Each page change is passed to an optional OnSportTypeSelected listener as a
 * sport type id. Visibility changes report page start and end to the analytics SDK when the class
 * name is mapped in Constants.STATISTICS_ROLE.
 */
package com.fendaria.sport.ui.fragment.coupon;

import android.content.Context;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.fendaria.sport.R;
import com.fendaria.sport.constants.Constants;
import com.fendaria.sport.model.entity.CityEntity;
import com.fendaria.sport.model.response.SportType;
import com.fendaria.sport.ui.adapter.CouponSportTypePagerAdapter;
import com.fendaria.sport.ui.base.BaseFragment;
import com.fendaria.sport.ui.presenter.coupon.SportTypePresenter;
import com.fendaria.sport.utils.CommonUtils;
import com.fendaria.sport.utils.CouponCenterPagerTitleView;
import com.fendaria.sport.utils.PreUtils;
import com.fendaria.sport.utils.UIUtils;
import com.fendaria.sport.utils.VideoListPagerIndicator;
import com.fendaria.sport.view.LoadingView;
import com.fendaria.sport.view.coupon.ISportTypeView;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

/**
 * 优惠卷分类
 */
public class CouponCenterSportTypeFragment extends BaseFragment<SportTypePresenter> implements ISportTypeView, LoadingView.OnNoDataAndNoNetClickListener {

    @BindView(R.id.vpSportTypeCoupon)
    ViewPager                vpSportTypeCoupon;
    @BindView(R.id.magicIndicator)
    MagicIndicator           magicIndicator;
    private   CommonNavigator commonNavigator;
    /**
     * Read from the arguments in loadData and kept so the retry path can repeat the same request
     * without the arguments.
     */
    private   String         couponRegionType;
    /**
     * Area id of the stored city, set in loadData and reused by retry.
     */
    private   int            cityId;
    private   String         venueId;
    @BindView(R.id.loading)
    LoadingView                      loading;
    private   CouponSportTypePagerAdapter couponCenterPagerAdapter;
    /**
     * Handed to the pager adapter while still empty, and filled only after the adapter is created;
     * the adapter is then notified so the pages appear.
     */
    private   List<CouponCenterFragment>  fragments = new ArrayList<>();

    /**
     * The page-change listener calls this getter on every selection, so a listener set after the
     * pages are built still receives them.
     */
    public CouponCenterSportTypeFragment.OnSportTypeSelected getOnSportTypeSelected() {
        return onSportTypeSelected;
    }

    public void setOnSportTypeSelected(CouponCenterSportTypeFragment.OnSportTypeSelected onSportTypeSelected) {
        this.onSportTypeSelected = onSportTypeSelected;
    }

    /**
     * Null unless a host sets it, in which case page selections are simply not forwarded.
     */
    private OnSportTypeSelected onSportTypeSelected;

    @Override
    protected SportTypePresenter createPresenter() {
        return new SportTypePresenter(this);
    }



    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_coupon_center_sport_type;
    }

    @Override
    protected void loadData() {
        // getArguments() must not be null here, because its region type is read without a check.
        loading.showLoading();
        couponRegionType = getArguments().getString("couponRegionType");
        cityId = PreUtils.getEntity("CITY_Key", CityEntity.class).getAreaId();
        // Without a network no request is made; the retry button leads to
        // onNoDataAndNoNetClickListener, which checks again.
        if (CommonUtils.netIsConnected(getActivity())) {
            mPresenter.getSportListByCityId(cityId, couponRegionType);
        } else {
            loading.showNoNet();
        }
    }

    @Override
    public void initListener() {
        super.initListener();
        // Retry from the no-data or no-network state runs the same request path as the first load.
        loading.setOnRetryClickListener(this::onNoDataAndNoNetClickListener);
    }

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    public void onError() {
        // A request error shows the timeout state, while onGetDataFailed shows the generic failure
        // state.
        loading.showNetTimeout();
    }

    @Override
    public void onGetDataFailed() {
        loading.showGetDataFailed();
    }

    @Override
    public void onGetSportTypeSuccess(List<SportType> sportTypes) {
        // Success is shown first, and an empty list then replaces it with the no-coupon state.
        loading.showSuccess();
        if(sportTypes.size()==0){
            loading.showNoCoupon();
        }else{
            couponCenterPagerAdapter = new CouponSportTypePagerAdapter(fragments, sportTypes, getChildFragmentManager());
            vpSportTypeCoupon.setAdapter(couponCenterPagerAdapter);
            commonNavigator = new CommonNavigator(getActivity());
            commonNavigator.setAdapter(new CommonNavigatorAdapter() {
                @Override
                public int getCount() {
                    // The title count comes from the same list as the pages, so tab index i and
                    // page i stay in step.
                    return sportTypes == null ? 0 : sportTypes.size();
                }

                @Override
                public IPagerTitleView getTitleView(Context context, final int index) {
                    CouponCenterPagerTitleView simplePagerTitleView = new CouponCenterPagerTitleView(context);
                    // Unselected titles are grey at 14 sp and the selected one is dark at 16 sp.
                    simplePagerTitleView.setNormalColor(0xff929292);
                    simplePagerTitleView.setSelectedColor(0xff333333);
                    simplePagerTitleView.setTextSize(14);
                    simplePagerTitleView.setmNormalTextSize(14);
                    simplePagerTitleView.setmSelectedTextSize(16);
                    simplePagerTitleView.setText(sportTypes.get(index).getSportTypeName());
                    simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // A tap on a title only moves the pager; the indicator follows through
                            // the ViewPagerHelper binding.
                            vpSportTypeCoupon.setCurrentItem(index);
                        }
                    });
                    return simplePagerTitleView;
                }

                @Override
                public IPagerIndicator getIndicator(Context context) {
                    VideoListPagerIndicator indicator = new VideoListPagerIndicator(context);
                    indicator.setMode(2);
                    indicator.setColors(0xFFFF3455, 0xFFFF0070);
                    indicator.setLineHeight(UIUtils.dip2Px(3));
                    indicator.setRoundRadius(QMUIDisplayHelper.dp2px(getActivity(), 4));
                    indicator.setLineWidth(QMUIDisplayHelper.dp2px(getActivity(), 20));
                    return indicator;
                }
            });
            magicIndicator.setNavigator(commonNavigator);
            // Binds the strip to the pager so swipes move the indicator and the selected title.
            ViewPagerHelper.bind(magicIndicator, vpSportTypeCoupon);
            for(SportType sportType:sportTypes){
                // Fragments are created in sportTypes order, which keeps page positions matching
                // the title indices.
                CouponCenterFragment couponCenterFragment = CouponCenterFragment.newInstance(sportType.getSportTypeId(),couponRegionType,3);
                fragments.add(couponCenterFragment);
            }
            // Both the navigator and the adapter are refreshed after the fragment list is filled,
            // since both were created before it.
            commonNavigator.notifyDataSetChanged();
            couponCenterPagerAdapter.notifyDataSetChanged();
            vpSportTypeCoupon.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    if(getOnSportTypeSelected()!=null){
                        // The position maps straight into sportTypes because pages, titles and
                        // fragments share its order.
                        getOnSportTypeSelected().onSportTypeSeleted(sportTypes.get(position).getSportTypeId());
                    }
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
            // With one sport type the tab strip is hidden, and the pager still shows its single
            // page.
            if(sportTypes.size()==1){
                magicIndicator.setVisibility(View.GONE);
            }
        }
    }
    /**
     * Callback for the host, given the sport type id of the page just selected.
     */
    public interface OnSportTypeSelected{
        void onSportTypeSeleted(String sportID);
    }
    @Override
    public void onNoDataAndNoNetClickListener(int clickType) {
        // Repeats the first load with the stored city and region type instead of reading the
        // arguments again.
        loading.showLoading();
        if (CommonUtils.netIsConnected(getActivity())) {
            mPresenter.getSportListByCityId(cityId, couponRegionType);
        } else {
            loading.showNoNet();
        }
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        String className = getClass().getSimpleName();
        if(isVisibleToUser){
            if(Constants.STATISTICS_ROLE.containsKey(getClass().getSimpleName())){
                MobclickAgent.onPageStart(Constants.STATISTICS_ROLE.get(className));
            }
        }else{
            if(Constants.STATISTICS_ROLE.containsKey(getClass().getSimpleName())){
                MobclickAgent.onPageEnd(Constants.STATISTICS_ROLE.get(className));
            }
        }
    }
}
