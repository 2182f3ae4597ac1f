/*
 * Runs a coupon center screen. It reads the city stored under "CITY_Key" and asks the presenter
 * for a notice, a rule and a per-category availability check. From the availability result it
 * builds one ViewPager page and one indicator tab for each category that has coupons. The
 * presenter's callbacks move the loading views between states, and each availability result
 * rebuilds the fragment list, title list, adapter, navigator and page listener from scratch. A
 * radio group switches couponType between "0" and "1" and repeats the rule and availability
 * requests. The selected tab id in type and the sport type reported by the sport-type page feed
 * the share link built in onClick.
 */
package com.fendaria.sport.ui.activity.coupon;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.fendaria.sport.R;
import com.fendaria.sport.model.entity.CityEntity;
import com.fendaria.sport.model.entity.coupon.CouponNoticeBean;
import com.fendaria.sport.model.entity.coupon.HuiMinRuleEntity;
import com.fendaria.sport.model.entity.coupon.ShowAreaEntity;
import com.fendaria.sport.model.response.CheckCouponResult;
import com.fendaria.sport.model.response.CommonTypeBean;
import com.fendaria.sport.popup.EasyPopup;
import com.fendaria.sport.ui.adapter.CouponCenterPagerAdapter;
import com.fendaria.sport.ui.base.BaseActivity;
import com.fendaria.sport.ui.base.BaseFragment;
import com.fendaria.sport.ui.fragment.coupon.CouponCenterFragment;
import com.fendaria.sport.ui.fragment.coupon.CouponCenterSportTypeFragment;
import com.fendaria.sport.ui.fragment.coupon.FreeVenuesCouponFragment;
import com.fendaria.sport.ui.fragment.coupon.VenuesCouponFragment;
import com.fendaria.sport.ui.presenter.coupon.CouponTypePresenter;
import com.fendaria.sport.utils.CommonUtils;
import com.fendaria.sport.utils.CouponCenterPagerTitleView;
import com.fendaria.sport.utils.PreUtils;
import com.fendaria.sport.utils.ShareUtils;
import com.fendaria.sport.utils.UIUtils;
import com.fendaria.sport.utils.VideoListPagerIndicator;
import com.fendaria.sport.view.ICouponTypeView;
import com.fendaria.sport.view.LoadingView;
import com.fendaria.sport.widget.MarqueeTextView;
import com.fendaria.sport.widget.dialog.CouponCitySelectDialog;
import com.fendaria.sport.widget.dialog.GetCouponRuleDialog;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

/**
 * Serves three roles: it is the presenter's view, it handles retries from the loading view, and it
 * receives the sport type chosen in the sport-type page.
 */
public class CouponCenterActivity extends BaseActivity<CouponTypePresenter> implements ICouponTypeView, LoadingView.OnNoDataAndNoNetClickListener, CouponCenterSportTypeFragment.OnSportTypeSelected {

    @BindView(R.id.ll_root)
    FrameLayout ll_root;
    @BindView(R.id.vpCouponCenter)
    ViewPager vpCouponCenter;
    @BindView(R.id.magicIndicator)
    MagicIndicator magicIndicator;
    /**
     * Holds the overall loading, no-network, timeout and failure states; every successful
     * presenter callback switches it to success.
     */
    @BindView(R.id.loadingCouponCenter)
    LoadingView loadingCouponCenter;
    /**
     * Second loading view that shows the no-coupon state only when all four category flags are
     * "0"; each availability result resets it to success first.
     */
    @BindView(R.id.loadingNoCoupon)
    LoadingView loadingNoCoupon;
    @BindView(R.id.areaTypeText)
    TextView areaTypeText;
    @BindView(R.id.arrowImage)
    ImageView arrowImage;
    /**
     * Hidden while the last tab is selected and shown otherwise, both on tab clicks and on page
     * changes.
     */
    @BindView(R.id.imgShadow)
    ImageView imgShadow;
    @BindView(R.id.rb_province_coupon)
    RadioButton radioButtonProvinceCoupon;
    @BindView(R.id.rb_city_coupon)
    RadioButton radioButtonCityCoupon;
    @BindView(R.id.switchAreaLayoutButton)
    LinearLayout switchAreaLayoutButton;
    @BindView(R.id.iv_get_coupon_rule)
    ImageView ivGetCouponRule;
    @BindView(R.id.rg_coupon)
    RadioGroup radioGroup;

    private CouponCitySelectDialog couponCitySelectDialog;

    private CommonNavigator commonNavigator;
    /**
     * Pages for the pager, kept index-aligned with commonTypeList; both lists are cleared and
     * refilled on every availability result.
     */
    private List<BaseFragment> fragments = new ArrayList<>();

    private CouponCenterPagerAdapter couponCenterPagerAdapter;

    /**
     * Created only when an in-season rule arrives, at the same moment the rule icon is made
     * visible.
     */
    private GetCouponRuleDialog getCouponRuleDialog;
    /**
     * Sport type last reported by the sport-type page; it stays null until that page reports one,
     * and is used only in the share link.
     */
    private String sType;
    /**
     * Popup built in initListener; dismissing it resets the arrow image.
     */
    private EasyPopup popupSwitch;
    private View popupSwitchView;

    private TextView tvAll;
    private TextView tvCity;


    private String platformId;
    /**
     * Id of the selected tab ("1" to "4"). It is set when the pages are rebuilt and then updated by
     * the page-change listener whenever the selected page changes.
     */
    private String type;

    /**
     * Kept so the next rebuild can remove it before adding a new one, which leaves a single
     * listener on the pager.
     */
    private ViewPager.OnPageChangeListener pageChangeListener;


    /**
     * Tab names and ids ("1" to "4"), in the same order as fragments; the navigator and the page
     * listener read it live by index.
     */
    private List<CommonTypeBean> commonTypeList = new ArrayList<>();


    /**
     * Overwritten in loadState with the stored city's area id; requests re-read the area id from
     * preferences rather than using this field.
     */
    private int cityId = 370000;


    /*优惠券分类默认为全省*/
    private String couponRegionType = "0";

    /**
     * Region type "0" or "1" sent with each presenter request and passed into every page built
     * from a result.
     */
    private String couponType;

    @BindView(R.id.marquee_text)
    MarqueeTextView marqueeTextView;

    @BindView(R.id.title_back)
    ImageView title_back;

    @Override
    protected CouponTypePresenter createPresenter() {
        return new CouponTypePresenter(this);
    }

    /**
     * Besides returning the layout id, it makes the status bar translucent and sets its dark mode
     * before the layout is inflated.
     */
    @Override
    protected int provideContentViewId() {
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarDarkMode(this);
        return R.layout.activity_coupon_center;
    }


    @Override
    public void initView() {
        super.initView();
        ll_root.setBackgroundResource(R.drawable.bg_coupon_center);
        // The marquee is initialised here and again each time a notice arrives, right before it
        // starts scrolling.
        marqueeTextView.init(getWindowManager());
    }


    @Override
    public void initData() {
        super.initData();

        // Starts the first round of requests once the views are bound.
        loadState();

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /*优惠券：状态加载*/
    public void loadState() {
        // The area id is read from preferences again in each request below, so a city saved
        // elsewhere is picked up on the next call.
        cityId = PreUtils.getEntity("CITY_Key", CityEntity.class).getAreaId();
        loadingCouponCenter.showLoading();
        // Resets the region type to "0" so the first requests and the pages they build use it.
        couponType = "0";

        // Requests go out only when connected; since each success callback calls showSuccess, the
        // loading state ends at the first reply to succeed.
        if (CommonUtils.netIsConnected(this)) {
            mPresenter.getCouponNotice();
            mPresenter.checkCouponListHasData(PreUtils.getEntity("CITY_Key", CityEntity.class).getAreaId(),couponType);
            mPresenter.getHuiMinRule(PreUtils.getEntity("CITY_Key", CityEntity.class).getAreaId(),couponType);
        } else {
            loadingCouponCenter.showNoNet();
        }
    }

    /*优惠券：设置监听事件*/
    @Override
    public void initListener() {
        super.initListener();
        // A retry resends only the availability check and the rule request, not the notice.
        loadingCouponCenter.setOnRetryClickListener(this::onNoDataAndNoNetClickListener);
        // The icon is visible only after an in-season rule has created the dialog.
        ivGetCouponRule.setOnClickListener(view -> {
            //获取优惠券规则
            getCouponRuleDialog.show();
        });

        // Inflated with no parent, so the popup's size comes from the WRAP_CONTENT values given to
        // setContentView.
        popupSwitchView = LayoutInflater.from(this).inflate(R.layout.popup_window_coupon_switch, null);

        tvAll = popupSwitchView.findViewById(R.id.tv_all);
        tvCity = popupSwitchView.findViewById(R.id.tv_city);

        platformId=PreUtils.getEntity("CITY_Key", CityEntity.class).getPlatformId();
        // Configures the popup to take focus and close on outside touch, with no background
        // dimming.
        popupSwitch = EasyPopup.create()
                .setContentView(popupSwitchView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .setAnimationStyle(android.R.style.Animation_InputMethod)
                .setFocusAndOutsideEnable(true)
                .setBackgroundDimEnable(false)
                .apply();

        popupSwitch.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                arrowImage.setImageResource(R.mipmap.ic_arrow_xia);
            }
        });

        // Each branch sends requests only when the region type actually changes, so checking the
        // same button again does nothing; the resulting availability reply rebuilds every page for
        // the new type.
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch(checkedId) {
                    case R.id.rb_province_coupon:
                        if (!"0".equals(couponType)    ) {
                            couponType="0";
                            mPresenter.getHuiMinRule(PreUtils.getEntity("CITY_Key", CityEntity.class).getAreaId(),couponType);
                            mPresenter.checkCouponListHasData(PreUtils.getEntity("CITY_Key", CityEntity.class).getAreaId(),couponType);
                        }
                        break;
                    case R.id.rb_city_coupon:
                        if (!"1".equals(couponType)    ) {
                            couponType="1";

                            mPresenter.getHuiMinRule(PreUtils.getEntity("CITY_Key", CityEntity.class).getAreaId(),couponType);
                            mPresenter.checkCouponListHasData(PreUtils.getEntity("CITY_Key", CityEntity.class).getAreaId(),couponType);
                        }
                        break;
                }
            }


        });

    }

    @Override
    public void onSportTypeSeleted(String sType) {
        // Stored for the share link; no page is reloaded here.
        this.sType = sType;
    }

    @Override
    public void onError() {
        // Any request error shows the timeout state on the main loading view.
        loadingCouponCenter.showNetTimeout();
    }

    @Override
    public void onGetDataFailed() {
        loadingCouponCenter.showGetDataFailed();
    }

    /*优惠券：检查优惠券是否有数据的回调*/
    @Override
    public void onChcekCouponSuccess(CheckCouponResult result) {
        // Clears both loading views before rebuilding, so a new result replaces any earlier
        // no-coupon or error state.
        loadingCouponCenter.showSuccess();
        loadingNoCoupon.showSuccess();
        // Starts every result from zero pages; without this, pages would pile up across region
        // switches.
        fragments.clear();
        commonTypeList.clear();
        // Only when all four flags are "0" does it show the no-coupon state and stop; the current
        // adapter is notified so the pager reflects the emptied lists.
        if ("0".equals(result.getCommon_coupon_list())) {
            if ("0".equals(result.getVenue_direction_coupon_list())) {
                if ("0".equals(result.getSport_direction_coupon_list())) {
                    if ("0".equals(result.getFree_coupon_list())) {
                        loadingNoCoupon.showNoCoupon();
                        if (couponCenterPagerAdapter != null) {
                            couponCenterPagerAdapter.notifyDataSetChanged();
                        }
                        return;
                    }
                }
            }
        }
        // Each flag equal to "1" adds one page and one tab, in a fixed order with ids "1" to "4".
        // For example, flags "0", "1", "0", "1" give the venue page at index 0 with id "2" and the
        // free page at index 1 with id "4". Flag values other than "0" or "1" add no page and also
        // avoid the no-coupon branch.
        if ("1".equals(result.getCommon_coupon_list())) {
            CouponCenterFragment couponCenterFragment = CouponCenterFragment.newInstance("",couponType,1);
            fragments.add(couponCenterFragment);
            CommonTypeBean bean1 = new CommonTypeBean();
            bean1.setName("通用券");
            bean1.setId("1");
            commonTypeList.add(bean1);
        }
        if ("1".equals(result.getVenue_direction_coupon_list())) {
            VenuesCouponFragment venuesCouponFragment = VenuesCouponFragment.newInstance(couponType,2);
            fragments.add(venuesCouponFragment);
            CommonTypeBean bean2 = new CommonTypeBean();
            bean2.setName("场馆定向券");
            bean2.setId("2");
            commonTypeList.add(bean2);
        }
        if ("1".equals(result.getSport_direction_coupon_list())) {
            // Built with a Bundle, not a factory: the region type goes under the key
            // "couponRegionType", and the activity registers itself to receive the chosen sport
            // type.
            CouponCenterSportTypeFragment sportsDirectionalCouponFragment = new CouponCenterSportTypeFragment();
            Bundle bundle = new Bundle();
            bundle.putString("couponRegionType",couponType);
            sportsDirectionalCouponFragment.setArguments(bundle);
            sportsDirectionalCouponFragment.setOnSportTypeSelected(this::onSportTypeSeleted);
            fragments.add(sportsDirectionalCouponFragment);
            CommonTypeBean bean3 = new CommonTypeBean();
            bean3.setName("培训");
            bean3.setId("3");
            commonTypeList.add(bean3);
        }
        if ("1".equals(result.getFree_coupon_list())) {
            FreeVenuesCouponFragment freeVenuesCouponFragment = FreeVenuesCouponFragment.newInstance(couponType,4);
            fragments.add(freeVenuesCouponFragment);
            CommonTypeBean bean4 = new CommonTypeBean();
            bean4.setName("免费券");
            bean4.setId("4");
            commonTypeList.add(bean4);
        }

        if (couponCenterPagerAdapter != null) {
            couponCenterPagerAdapter.notifyDataSetChanged();
        }
        // Sets the offscreen limit to the page count, so every category page stays alive while the
        // user switches tabs.
        vpCouponCenter.setOffscreenPageLimit(fragments.size());
        // A new adapter is built on each result from the refilled lists and the activity's
        // fragment manager.
        couponCenterPagerAdapter = new CouponCenterPagerAdapter(fragments, commonTypeList, getSupportFragmentManager());
        vpCouponCenter.setAdapter(couponCenterPagerAdapter);

        commonNavigator = new CommonNavigator(this);
        // The navigator is rebuilt each time; getCount reads commonTypeList at call time, so it
        // matches the lists just filled.
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return commonTypeList == null ? 0 : commonTypeList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                CouponCenterPagerTitleView simplePagerTitleView = new CouponCenterPagerTitleView(context);
                simplePagerTitleView.setNormalColor(0xFF929292);
                simplePagerTitleView.setSelectedColor(0xFF333333);
                simplePagerTitleView.setTextSize(14);
                simplePagerTitleView.setmNormalTextSize(14);
                simplePagerTitleView.setmSelectedTextSize(16);
                simplePagerTitleView.setPivotX(1.5f / 10);
                simplePagerTitleView.setRight(10);
                simplePagerTitleView.setText(commonTypeList.get(index).getName());
                // Tab clicks move the pager and set the shadow directly; the page listener below
                // repeats the shadow rule for swipes.
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override public void onClick(View v) {
                        vpCouponCenter.setCurrentItem(index);
                        //当前viewPage切换到最后一个的时候,隐藏阴影
                        if(index == commonTypeList.size() -1){
                            imgShadow.setVisibility(View.GONE);
                        }else{
                            imgShadow.setVisibility(View.VISIBLE);
                        }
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
                indicator.setRoundRadius(QMUIDisplayHelper.dp2px(CouponCenterActivity.this, 4));
                indicator.setLineWidth(QMUIDisplayHelper.dp2px(CouponCenterActivity.this, 20));
                return indicator;
            }
        });
        // Binding makes pager scrolling drive the indicator's position and tab selection.
        magicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(magicIndicator, vpCouponCenter);
        // Each result replaces the previous listener on the same ViewPager.
        if (pageChangeListener != null) {
            vpCouponCenter.removeOnPageChangeListener(pageChangeListener);
        }
        pageChangeListener = new ViewPager.OnPageChangeListener() {
            @Override public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            // Updates type from the tab id at the new position. For example, with ids ["2", "4"],
            // selecting position 1 sets type to "4" and hides the shadow.
            @Override public void onPageSelected(int position) {
                type = commonTypeList.get(position).getId();
                //当前viewPage切换到最后一个的时候,隐藏阴影
                imgShadow.setVisibility(position == commonTypeList.size() - 1 ? View.GONE : View.VISIBLE);
            }

            @Override public void onPageScrollStateChanged(int state) {
            }
        };
        vpCouponCenter.addOnPageChangeListener(pageChangeListener);
        // The listener is added after the adapter, so it has not reported the current page; type
        // is set here from the current item, or to null when there are no tabs.
        type = commonTypeList.isEmpty() ? null : commonTypeList.get(vpCouponCenter.getCurrentItem()).getId();
    }

    @Override
    public void onGetCouponTypeSuccess(List<CommonTypeBean> typeBeans) {

    }

    @Override
    public void onGetShowAreaSuccess(ShowAreaEntity showAreaEntity) {

    }

    @Override
    public void onGetHuiMinRuleSuccess(HuiMinRuleEntity data) {
        // A rule reply of any kind ends the main loading state.
        loadingCouponCenter.showSuccess();

            // The icon is shown and a new dialog is built only for a non-null rule in season;
            // otherwise the icon is hidden, so any earlier dialog can no longer be opened.
            if(data!=null && data.isInSeason()){
                ivGetCouponRule.setVisibility(View.VISIBLE);
                getCouponRuleDialog = new GetCouponRuleDialog(this,data.getRuleContent());
                getCouponRuleDialog.setCanceledOnTouchOutside(true);
            }else{
                ivGetCouponRule.setVisibility(View.GONE);
            }

    }


    @Override
    public void onGetCouponNotice(CouponNoticeBean bean) {
        loadingCouponCenter.showSuccess();
        // Uses a fixed fallback text when the notice is null, so the marquee always has something
        // to scroll.
        if(bean!=null){
            marqueeTextView.setText(bean.getCoupon_notice_title());
        }else{
            marqueeTextView.setText("暂无公告");
        }
        // Initialises the marquee again after the text is set, then starts scrolling.
        marqueeTextView.init(getWindowManager());
        marqueeTextView.startScroll();

    }

    @Override
    public void onNoDataAndNoNetClickListener(int code) {
        // The code argument is ignored; each retry sends the same two requests with the current
        // region type, or shows no-network again when offline.
        loadingCouponCenter.showLoading();
        if (CommonUtils.netIsConnected(this)) {
            mPresenter.checkCouponListHasData(PreUtils.getEntity("CITY_Key", CityEntity.class).getAreaId(),couponType);
            mPresenter.getHuiMinRule(PreUtils.getEntity("CITY_Key", CityEntity.class).getAreaId(),couponType);
        } else {
            loadingCouponCenter.showNoNet();
        }
    }



    @OnClick({R.id.ivShare, R.id.iv_phone,R.id.title_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                this.finish();
                break;
            case R.id.ivShare:
                // Joins the platform id, the selected tab id and the sport type into the link;
                // string concatenation writes "null" for type or sType when they have not been set
                // yet.
                String shareUrl = "https://web.sportsapp.example" + "/venue/#/" + PreUtils.getEntity("CITY_Key", CityEntity.class).getPlatformId() + "/couponList?type=" + type + "&stype=" + sType;
                ShareUtils shareUtils = new ShareUtils(this);
                shareUtils.beginShare(shareUrl, "示例领券中心", "惠民补贴，特价订场，随时随地查看最优惠的场馆信息！高频福利活动尽在于此！", true, "",true);
                break;
            case R.id.iv_phone:
                //直接使用 intent 跳转拨号界面
                Uri data = Uri.parse("tel:" + "4000000000");
                // ACTION_DIAL opens the dialer with the number filled in and does not place the
                // call.
                startActivity(new Intent(Intent.ACTION_DIAL, data));
                break;
        }
    }

}
