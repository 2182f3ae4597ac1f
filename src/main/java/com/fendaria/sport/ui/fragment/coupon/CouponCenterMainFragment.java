/*
 * Runs a coupon-center screen that, each time it becomes visible, finds the user's saved area,
 * asks the presenter which coupon regions that area offers, then asks which coupon categories have
 * data, and builds one ViewPager tab per category with a MagicIndicator title strip. The presenter
 * answers through the ICouponTypeView callbacks, and each answer starts the next request:
 * onGetShowAreaSuccess picks couponType, then onChcekCouponSuccess builds the tabs and
 * onGetHuiMinRuleSuccess shows the rule icon. couponType, type and sType are shared state used by
 * the popup region switch, the tab rebuild and the share link. Failures and empty results are
 * shown in the LoadingView, and its retry starts the chain again.
 */
package com.fendaria.sport.ui.fragment.coupon;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.fendaria.sport.R;
import com.fendaria.sport.constants.Constants;
import com.fendaria.sport.model.entity.CityEntity;
import com.fendaria.sport.model.entity.coupon.CouponNoticeBean;
import com.fendaria.sport.model.entity.coupon.HuiMinRuleEntity;
import com.fendaria.sport.model.entity.coupon.ShowAreaEntity;
import com.fendaria.sport.model.response.CheckCouponResult;
import com.fendaria.sport.model.response.CommonTypeBean;
import com.fendaria.sport.popup.EasyPopup;
import com.fendaria.sport.ui.adapter.CouponCenterPagerAdapter;
import com.fendaria.sport.ui.base.BaseFragment;
import com.fendaria.sport.ui.presenter.coupon.CouponTypePresenter;
import com.fendaria.sport.utils.CommonUtils;
import com.fendaria.sport.utils.CouponCenterPagerTitleView;
import com.fendaria.sport.utils.PreUtils;
import com.fendaria.sport.utils.ShareUtils;
import com.fendaria.sport.utils.UIUtils;
import com.fendaria.sport.utils.VideoListPagerIndicator;
import com.fendaria.sport.view.ICouponTypeView;
import com.fendaria.sport.view.LoadingView;
import com.fendaria.sport.widget.dialog.CouponCitySelectDialog;
import com.fendaria.sport.widget.dialog.GetCouponRuleDialog;
import com.fendaria.sport.widget.dialog.UserLeaderDialog;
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

public class CouponCenterMainFragment extends BaseFragment<CouponTypePresenter> implements ICouponTypeView, LoadingView.OnNoDataAndNoNetClickListener, CouponCenterSportTypeFragment.OnSportTypeSelected {

    /**
     * Child pages and their tab titles, kept in step: entry i of fragments is the page shown under
     * the title at index i of commonTypeList, and both lists are cleared and refilled on every
     * coupon check.
     */
    private List<BaseFragment> fragments = new ArrayList<>();
    private List<CommonTypeBean> commonTypeList = new ArrayList<>();
    private CommonNavigator commonNavigator;
    private CouponCenterPagerAdapter couponCenterPagerAdapter;

    @BindView(R.id.vpCouponCenter)
    ViewPager vpCouponCenter;

    @BindView(R.id.magicIndicator)
    MagicIndicator magicIndicator;

    @BindView(R.id.loadingCouponCenter)
    LoadingView loadingCouponCenter;

    @BindView(R.id.iv_get_coupon_rule)
    ImageView ivGetCouponRule;

    @BindView(R.id.switchAreaLayoutButton)
    LinearLayout switchAreaLayoutButton;

    @BindView(R.id.areaTypeText)
    TextView areaTypeText;

    @BindView(R.id.arrowImage)
    ImageView arrowImage;

    @BindView(R.id.imgShadow)
    ImageView imgShadow;

    private GetCouponRuleDialog getCouponRuleDialog;

    /**
     * Region filter sent with every coupon request and passed to each child page: "0" selects the
     * province list and "1" the city list. onGetShowAreaSuccess and the popup items set it.
     */
    private String couponType;

    private CouponCitySelectDialog couponCitySelectDialog;

    /**
     * Area id for the region query. loadState overwrites it from the saved city entry before using
     * it, and the city dialog replaces it with the chosen city's id.
     */
    private int cityId = 370000;

    private EasyPopup popupSwitch;

    private View popupSwitchView;

    private TextView tvAll;

    private TextView tvCity;

    private String platformId;

    /**
     * Id of the tab on screen, from "1" to "4", used in the share link. Each rebuild resets it to
     * the first tab's id.
     */
    private String type;

    /**
     * Sport type last reported by the training tab through onSportTypeSeleted, used only in the
     * share link.
     */
    private String sType;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_coupon_center;
    }

    @Override
    protected CouponTypePresenter createPresenter() {
        return new CouponTypePresenter(this);
    }

    @Override
    protected void loadData() {

    }

    @Override
    public void initData() {
        super.initData();

    }

    /**
     * Starts the loading chain. When the saved area id is 370000, the user must first pick a city
     * from the saved city list. Otherwise the region query goes straight to the presenter, or the
     * no-network state shows when offline.
     */
    public void loadState() {
        cityId = PreUtils.getEntity("CITY_Key", CityEntity.class).getAreaId();
        loadingCouponCenter.showLoading();
        if (cityId == 370000) {
            // 省级区域时先让用户从城市列表中（去掉省本身）选择城市
            List<CityEntity> cityEntityList = PreUtils.getEntity("CITY_LIST_KEY", new TypeToken<List<CityEntity>>() {
            }.getType());
            if (cityEntityList != null && cityEntityList.size() > 0) {
                for (CityEntity cityEntity : cityEntityList) {
                    if (cityEntity.getAreaId() == 370000) {
                        // The break right after the removal ends the loop before the iterator
                        // advances again; advancing after a removal would throw
                        // ConcurrentModificationException.
                        cityEntityList.remove(cityEntity);
                        break;
                    }
                }
            }
            if (cityEntityList != null && cityEntityList.size() > 0) {
                // The callback ignores a null selection, which leaves the loading state on screen.
                // A chosen city's id drives the region query.
                couponCitySelectDialog = new CouponCitySelectDialog(getContext(), selectedCity -> {
                    if (selectedCity != null) {
                        cityId = selectedCity.getAreaId();
                        loadingCouponCenter.showLoading();
                        if (CommonUtils.netIsConnected(getActivity())) {
                            mPresenter.getIsAreaShow(cityId);
                        } else {
                            loadingCouponCenter.showNoNet();
                        }
                    }
                });
                couponCitySelectDialog.show();
            } else {
                // With no saved cities, or only the 370000 entry, there is nothing to pick, so the
                // timeout state shows. Its retry queries the saved area directly and does not open
                // the dialog.
                loadingCouponCenter.showNetTimeout();
            }
        } else {
            if (CommonUtils.netIsConnected(getActivity())) {
                mPresenter.getIsAreaShow(PreUtils.getEntity("CITY_Key", CityEntity.class).getAreaId());
            } else {
                loadingCouponCenter.showNoNet();
            }
        }

    }

    @Override
    public void initListener() {
        super.initListener();
        // Retry from any error state reruns the region query for the saved area.
        loadingCouponCenter.setOnRetryClickListener(this::onNoDataAndNoNetClickListener);

        ivGetCouponRule.setOnClickListener(view -> getCouponRuleDialog.show());

        // The arrow points up while the popup is open. The dismiss listener below points it down
        // again, which covers both item taps and outside touches.
        switchAreaLayoutButton.setOnClickListener(view -> {
            popupSwitch.showAsDropDown(switchAreaLayoutButton);
            arrowImage.setImageResource(R.mipmap.ic_arrow_shang);
        });
        popupSwitchView = LayoutInflater.from(getContext()).inflate(R.layout.popup_window_coupon_switch, null);
        tvAll = popupSwitchView.findViewById(R.id.tv_all);
        tvCity = popupSwitchView.findViewById(R.id.tv_city);
        platformId = PreUtils.getEntity("CITY_Key", CityEntity.class).getPlatformId();

        // -2 for width and height is ViewGroup.LayoutParams.WRAP_CONTENT, so the popup takes the
        // size of its content.
        popupSwitch = EasyPopup.create()
                //设置contentView
                .setContentView(popupSwitchView, -2, -2)
                //设置动画
                .setAnimationStyle(android.R.style.Animation_InputMethod)
                //是否允许点击PopupWindow之外的地方消失
                .setFocusAndOutsideEnable(true)
                //是否允许背景变暗
                .setBackgroundDimEnable(false)
                //最后调用 apply()
                .apply();

        popupSwitch.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                arrowImage.setImageResource(R.mipmap.ic_arrow_xia);
            }
        });
        // Picking a region copies its label to the button. The coupon check reruns, and the tabs
        // are rebuilt for the new region, only when couponType actually changes; picking the
        // current region again just closes the popup.
        tvAll.setOnClickListener(view -> {
            areaTypeText.setText(tvAll.getText());
            popupSwitch.dismiss();
            if (!"0".equals(couponType)) {
                couponType = "0";
                mPresenter.checkCouponListHasData(PreUtils.getEntity("CITY_Key", CityEntity.class).getAreaId(), couponType);
            }
        });
        // Same flow as the all item, but selects the city region "1".
        tvCity.setOnClickListener(view -> {
            areaTypeText.setText(tvCity.getText());
            popupSwitch.dismiss();
            if (!"1".equals(couponType)) {
                couponType = "1";
                mPresenter.checkCouponListHasData(PreUtils.getEntity("CITY_Key", CityEntity.class).getAreaId(), couponType);
            }
        });

    }


    @Override
    public void onError() {
        loadingCouponCenter.showNetTimeout();
    }

    @Override
    public void onGetDataFailed() {
        loadingCouponCenter.showGetDataFailed();
    }

    /**
     * Rebuilds the tabs from four "0"/"1" flags, one per category, in a fixed order: general (id
     * 1), venue (2), training (3), free (4). For example, flags 0,1,0,1 give two tabs, venue then
     * free, and type starts at "2". When every flag is "0", the no-coupon state shows instead. A
     * flag that is neither string adds no tab, so the pager can end up empty with type null.
     */
    @Override
    public void onChcekCouponSuccess(CheckCouponResult checkCouponResult) {
        loadingCouponCenter.showSuccess();
        fragments.clear();
        commonTypeList.clear();
        if ("0".equals(checkCouponResult.getCommon_coupon_list()) && "0".equals(checkCouponResult.getVenue_direction_coupon_list()) && "0".equals(checkCouponResult.getSport_direction_coupon_list()) && "0".equals(checkCouponResult.getFree_coupon_list())) {
            loadingCouponCenter.showNoCoupon();
            if (couponCenterPagerAdapter != null) {
                couponCenterPagerAdapter.notifyDataSetChanged();
            }
            return;
        }
        if ("1".equals(checkCouponResult.getCommon_coupon_list())) {
            //通用券
            CouponCenterFragment couponCenterFragment = CouponCenterFragment.newInstance("", couponType, 1);
            fragments.add(couponCenterFragment);
            CommonTypeBean commonTypeBean1 = new CommonTypeBean();
            commonTypeBean1.setName("通用券");
            commonTypeBean1.setId("1");
            commonTypeList.add(commonTypeBean1);
        }
        if ("1".equals(checkCouponResult.getVenue_direction_coupon_list())) {
            VenuesCouponFragment venuesCouponFragment = VenuesCouponFragment.newInstance(couponType, 2);
            fragments.add(venuesCouponFragment);
            CommonTypeBean commonTypeBean2 = new CommonTypeBean();
            commonTypeBean2.setName("场馆定向券");
            commonTypeBean2.setId("2");
            commonTypeList.add(commonTypeBean2);
        }
        if ("1".equals(checkCouponResult.getSport_direction_coupon_list())) {
            // The training page gets the region through its arguments and reports the chosen sport
            // back to this fragment for the share link.
            CouponCenterSportTypeFragment couponCenterSportTypeFragment = new CouponCenterSportTypeFragment();
            Bundle bundle = new Bundle();
            bundle.putString("couponRegionType", couponType);
            couponCenterSportTypeFragment.setArguments(bundle);
            couponCenterSportTypeFragment.setOnSportTypeSelected(this::onSportTypeSeleted);
            fragments.add(couponCenterSportTypeFragment);
            CommonTypeBean commonTypeBean3 = new CommonTypeBean();
            commonTypeBean3.setName("培训");
            commonTypeBean3.setId("3");
            commonTypeList.add(commonTypeBean3);
        }
        if ("1".equals(checkCouponResult.getFree_coupon_list())) {
            //免费券
            FreeVenuesCouponFragment freeVenuesCouponFragment = FreeVenuesCouponFragment.newInstance(couponType, 4);
            fragments.add(freeVenuesCouponFragment);
            CommonTypeBean commonTypeBean4 = new CommonTypeBean();
            commonTypeBean4.setName("免费券");
            commonTypeBean4.setId("4");
            commonTypeList.add(commonTypeBean4);
        }

        if (couponCenterPagerAdapter != null) {
            couponCenterPagerAdapter.notifyDataSetChanged();
        }
        // The off-screen limit equals the tab count, so every category page stays alive while the
        // user swipes between them.
        vpCouponCenter.setOffscreenPageLimit(fragments.size());
        couponCenterPagerAdapter = new CouponCenterPagerAdapter(fragments, commonTypeList, getChildFragmentManager());
        vpCouponCenter.setAdapter(couponCenterPagerAdapter);
        // Matches the page a new adapter shows first, index 0.
        type = commonTypeList.isEmpty() ? null : commonTypeList.get(0).getId();

        commonNavigator = new CommonNavigator(getActivity());
        //关键代码, 设置Adapter
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return commonTypeList == null ? 0 : commonTypeList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                CouponCenterPagerTitleView couponCenterPagerTitleView = new CouponCenterPagerTitleView(context);
                couponCenterPagerTitleView.setNormalColor(0xFF929292);
                couponCenterPagerTitleView.setSelectedColor(0xFF333333);
                couponCenterPagerTitleView.setTextSize(14f);
                couponCenterPagerTitleView.setmNormalTextSize(14);
                couponCenterPagerTitleView.setmSelectedTextSize(16);
                //缩放支点
                couponCenterPagerTitleView.setPivotX(0.15f);
                couponCenterPagerTitleView.setRight(10);
                couponCenterPagerTitleView.setText(commonTypeList.get(index).getName());
                couponCenterPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        vpCouponCenter.setCurrentItem(index);
                        // Tapping the last tab hides the shadow image, and tapping any other tab
                        // shows it; with three tabs, only index 2 hides it. Swiping alone leaves
                        // the shadow as it was.
                        if (index == commonTypeList.size() - 1) {
                            imgShadow.setVisibility(View.GONE);
                        } else {
                            imgShadow.setVisibility(View.VISIBLE);
                        }
                    }
                });
                return couponCenterPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                VideoListPagerIndicator videoListPagerIndicator = new VideoListPagerIndicator(context);
                videoListPagerIndicator.setMode(2);
                videoListPagerIndicator.setColors(0xFFFF3455, 0xFFFF0070);
                videoListPagerIndicator.setLineHeight(UIUtils.dip2Px(3));
                videoListPagerIndicator.setRoundRadius(QMUIDisplayHelper.dp2px(getActivity(), 4));
                videoListPagerIndicator.setLineWidth(QMUIDisplayHelper.dp2px(getActivity(), 20));

                return videoListPagerIndicator;
            }
        });

        magicIndicator.setNavigator(commonNavigator);
        // ViewPagerHelper.bind adds its own page listener. Clearing first stops listeners from
        // earlier rebuilds, tied to old navigators, from piling up on the pager. Any listener
        // added to the pager elsewhere is removed as well.
        vpCouponCenter.clearOnPageChangeListeners();
        ViewPagerHelper.bind(magicIndicator, vpCouponCenter);
        vpCouponCenter.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // type starts at the first tab's id after each rebuild and follows the selected page.
                type = commonTypeList.get(position).getId();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    @Override
    public void onGetHuiMinRuleSuccess(HuiMinRuleEntity huiMinInfoEntity) {
        // The rule icon is shown and the rule dialog built only for a non-null rule that is in
        // season; otherwise the icon is hidden.
        if (huiMinInfoEntity != null && huiMinInfoEntity.isInSeason()) {
            ivGetCouponRule.setVisibility(View.VISIBLE);
            getCouponRuleDialog = new GetCouponRuleDialog(getContext(), huiMinInfoEntity.getRuleContent());
            getCouponRuleDialog.setCanceledOnTouchOutside(true);
        } else {
            ivGetCouponRule.setVisibility(View.GONE);
        }
    }

    @Override
    public void onGetShowAreaSuccess(ShowAreaEntity showAreaEntity) {
        if (showAreaEntity != null) {
            // The region switch is offered only when both province and city coupons exist. It
            // starts on the province label, which matches the couponType "0" set below.
            if ("1".equals(showAreaEntity.getCityCoupon()) && "1".equals(showAreaEntity.getProvinceCoupon())) {
                switchAreaLayoutButton.setVisibility(View.VISIBLE);
                areaTypeText.setText("省券");
                arrowImage.setImageResource(R.mipmap.ic_arrow_xia);
                imgShadow.setVisibility(View.VISIBLE);
                // A guide dialog placed at the switch's on-screen coordinates appears while the
                // saved IS_COUPON value is 0. This method never changes that value.
                if (PreUtils.getInt("IS_COUPON", 0) == 0) {
                    int[] location = new int[2];
                    switchAreaLayoutButton.getLocationInWindow(location); //获取在当前窗口内的绝对坐标
                    int[] locationOnScreen = new int[2];
                    switchAreaLayoutButton.getLocationOnScreen(locationOnScreen);//获取在当前屏幕内的绝对坐标
                    new UserLeaderDialog(getContext(), null, locationOnScreen[0], locationOnScreen[1], CommonUtils.hasNotchInScreen(getActivity())).show();
                }
            } else {
                switchAreaLayoutButton.setVisibility(View.GONE);
                imgShadow.setVisibility(View.GONE);
            }
            // Province coupons come first: when both flags are "1" the region is "0", when only
            // city is "1" it is "1", and when neither is "1" the chain ends on the no-coupon state
            // with no further requests. A null entity does nothing, so the loading state stays.
            if ("1".equals(showAreaEntity.getProvinceCoupon())) {
                couponType = "0";
            } else if ("1".equals(showAreaEntity.getCityCoupon())) {
                couponType = "1";
            } else {
                loadingCouponCenter.showNoCoupon();
                return;
            }
            // The two requests are independent: the coupon check rebuilds the tabs, and the rule
            // request sets the rule icon.
            mPresenter.checkCouponListHasData(PreUtils.getEntity("CITY_Key", CityEntity.class).getAreaId(), couponType);
            mPresenter.getHuiMinRule(PreUtils.getEntity("CITY_Key", CityEntity.class).getAreaId(), couponType);
        }
    }

    @Override
    public void onGetCouponTypeSuccess(List<CommonTypeBean> commonTypes) {

    }

    @Override
    public void onGetCouponNotice(CouponNoticeBean couponNoticeBean) {

    }

    @Override
    public void onNoDataAndNoNetClickListener(int which_exception) {
        // Unlike loadState, retry never opens the city dialog and always queries the saved area
        // id.
        loadingCouponCenter.showLoading();
        if (CommonUtils.netIsConnected(getActivity())) {
            mPresenter.getIsAreaShow(PreUtils.getEntity("CITY_Key", CityEntity.class).getAreaId());
        } else {
            loadingCouponCenter.showNoNet();
        }
    }

    @OnClick({R.id.ivShare, R.id.iv_phone})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivShare:
                ShareUtils shareUtils = new ShareUtils(getActivity());
                // type is the shown tab's id, null before any tabs are built; sType is null until a
                // sport selection. String.format writes a null as the text "null" in the link.
                shareUtils.beginShare(String.format("%s/venue/#/%s/couponList?type=%s&stype=%s", "https://web.sportsapp.example", PreUtils.getEntity("CITY_Key", CityEntity.class).getPlatformId(), type, sType), "示例领券中心", "惠民补贴，特价订场，随时随地查看最优惠的场馆信息！高频福利活动尽在于此！", true, "", true);
                break;
            case R.id.iv_phone:
                // ACTION_DIAL opens the dialer with the number filled in but does not place the
                // call, so no call permission is needed.
                Uri uri = Uri.parse("tel:" + "4000000000");
                Intent intent = new Intent(Intent.ACTION_DIAL, uri);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    @Override
    public void onSportTypeSeleted(String sportType) {
        sType = sportType;
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        String className = this.getClass().getSimpleName();

        if (isVisibleToUser) {
            //页面开始，友盟统计使用
            if (Constants.STATISTICS_ROLE.containsKey(this.getClass().getSimpleName())) {
                MobclickAgent.onPageStart(Constants.STATISTICS_ROLE.get(className));
            }
        } else {
            //页面结束，友盟统计使用
            if (Constants.STATISTICS_ROLE.containsKey(this.getClass().getSimpleName())) {
                MobclickAgent.onPageEnd(Constants.STATISTICS_ROLE.get(className));
            }
        }
    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
        //可见时进行懒加载
        if (isVisible) {
            loadState();
        }
    }


}
