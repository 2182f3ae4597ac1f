/*
 * Runs a coupon screen: initData asks the presenter for sport categories and for an ad banner, and
 * the presenter answers through onGetCategoryListSuccess and onGetAdSuccess. The category answer
 * builds one ViewPager page per category, and a CommonNavigator tab strip is bound to that pager.
 * The same answer also builds a popup grid that picks a page. The tabs, pages and grid all index
 * the shared `classes` list, and the grid and popup coordinate through each entry's selected flag.
 * The banner answer fills `topBanner`, which both the image loader and the click handler read by
 * banner position. initView must run before the category answer arrives, because that answer
 * refreshes the navigator created there.
 */
package com.fendaria.sport.ui.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fendaria.sport.R;
import com.fendaria.sport.listener.ItemClickListener;
import com.fendaria.sport.model.entity.BannerItem;
import com.fendaria.sport.model.response.CouponBean;
import com.fendaria.sport.model.response.CouponVenuesBean;
import com.fendaria.sport.model.response.EnterTicketBean;
import com.fendaria.sport.model.response.HomeBanner;
import com.fendaria.sport.model.response.IndexBanner;
import com.fendaria.sport.model.response.ResultBean;
import com.fendaria.sport.model.response.SportTypeBean;
import com.fendaria.sport.model.response.TicketVenueBean;
import com.fendaria.sport.model.response.YouhuiquanBean;
import com.fendaria.sport.ui.adapter.CouponTypeAdapter;
import com.fendaria.sport.ui.adapter.YouhuiquanPagerAdapter;
import com.fendaria.sport.ui.base.BaseActivity;
import com.fendaria.sport.ui.fragment.YouhuiquanFragment;
import com.fendaria.sport.ui.presenter.YouhuiquanPresenter;
import com.fendaria.sport.utils.CouponPagerTitleView;
import com.fendaria.sport.utils.CouponTypeDecoration;
import com.fendaria.sport.utils.ShareUtils;
import com.fendaria.sport.utils.UIUtils;
import com.fendaria.sport.utils.image.GlideUtils;
import com.fendaria.sport.view.IYouhuiquanView;
import com.cyvirel.uikit.CustomPopWindow;
import com.stx.xhb.xbanner.XBanner;
import com.stx.xhb.xbanner.transformers.Transformer;

import flyn.Eyes;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

public class YouhuiquanActivity extends BaseActivity<YouhuiquanPresenter> implements IYouhuiquanView {

    @BindView(R.id.back_btn)
    ImageView back_btn;
    @BindView(R.id.xbanner)
    XBanner xbanner;
    @BindView(R.id.share_btn)
    ImageView shareBtn;

    @BindView(R.id.magic_indicator)
    MagicIndicator magic_indicator;
    @BindView(R.id.youhuiquan_viewpager)
    ViewPager youhuiquanViewpager;
    @BindView(R.id.ll_coupon_type)
    LinearLayout ll_coupon_type;

    private CommonNavigator commonNavigator;
    /**
     * Replaced by the server list on load, then gets an extra entry at index 0. The same list
     * object is handed to the pager adapter and the grid adapter, so an index means the same
     * category everywhere.
     */
    private List<SportTypeBean.ResponseObjBean> classes = new ArrayList<>();
    /**
     * Filled in the same order as `classes`, so fragment i shows classes.get(i).
     */
    private ArrayList<YouhuiquanFragment> mCategoryFragments = new ArrayList<>();
    private YouhuiquanPagerAdapter youhuiquanPagerAdapter;
    private View couponTypeView;
    /**
     * Null until the type button is first pressed; a new popup is built on each press.
     */
    private CustomPopWindow cpw_coupon_type;
    private CouponTypeAdapter couponTypeAdapter;
    private RecyclerView rv_coupon_type;
    /**
     * Read by position in both loadBanner and onItemClick, so it must match the data last given to
     * xbanner.
     */
    private List<BannerItem> topBanner = new ArrayList<>();

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_youhuiquan;
    }

    @Override
    protected YouhuiquanPresenter createPresenter() {
        return new YouhuiquanPresenter(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resumes banner auto-scroll each time the screen returns to the foreground.
        xbanner.startAutoPlay();
    }

    @Override
    public void initView() {
        Eyes.translucentStatusBar(this, true);
        shareBtn.setVisibility(View.VISIBLE);

        commonNavigator = new CommonNavigator(this);

        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Before categories load, this yields zero tabs; notifyDataSetChanged in the
                // category callback makes the navigator ask again.
                return classes == null ? 0 : classes.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                CouponPagerTitleView simplePagerTitleView = new CouponPagerTitleView(context);
                simplePagerTitleView.setNormalColor(0xFF929292);
                simplePagerTitleView.setSelectedColor(0xFF333333);
                simplePagerTitleView.setTextSize(15);
                // The tab index equals the pager page index because both are positions in
                // `classes`.
                simplePagerTitleView.setText(classes.get(index).getSport_type_name());

                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping a tab only moves the pager; the indicator follows through the
                        // ViewPagerHelper binding below.
                        youhuiquanViewpager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setColors(0xFFF01E99, 0xFFFF0768);
                indicator.setLineHeight(UIUtils.dip2Px(3));
                return indicator;
            }
        });
        commonNavigator.setRightPadding(UIUtil.dip2px(this, 30));
        magic_indicator.setNavigator(commonNavigator);
        // Forwards the pager's scroll and selection events to the indicator so the tab highlight
        // tracks swipes.
        ViewPagerHelper.bind(magic_indicator, youhuiquanViewpager);

        xbanner.setOnItemClickListener(new XBanner.OnItemClickListener() {
            @Override
            public void onItemClick(XBanner banner, Object model, View view, int position) {
                // Copies the ad fields at the tapped position into a map that ItemClickListener
                // receives with the "banner" tag.
                HashMap<String, Object> map = new HashMap<>();
                map.put("advertId", topBanner.get(position).getAdvertId());
                map.put("advertType", topBanner.get(position).getAdvertType());
                map.put("advertMode", topBanner.get(position).getAdvertMode());
                map.put("contentId", topBanner.get(position).getContentId());
                map.put("advertUrl", topBanner.get(position).getAdvertUrl());
                // Installs the listener on the item view and fires it at once, so the tap is
                // handled by ItemClickListener right away; this also replaces any listener set by
                // an earlier tap on the same view.
                view.setOnClickListener(new ItemClickListener(YouhuiquanActivity.this, map, "banner"));
                view.performClick();
            }
        });
    }

    @Override
    public void initData() {
        // Both requests go out together; their results arrive independently in
        // onGetCategoryListSuccess and onGetAdSuccess, so neither callback can rely on the other
        // having run.
        mPresenter.getCouponCategoryList("");
        mPresenter.getAd("coupon_gather_banner");
    }

    @Override
    public boolean enableSlideClose() {
        return false;
    }

    @Override
    public void initListener() {

    }

    @Override
    public void onError(String msg) {
        UIUtils.showToast(msg);
    }

    @Override
    public void onError() {

    }

    @Override
    public void onGetTicketVenuesSuccess(TicketVenueBean mPageResultBeanList) {

    }

    @Override
    public void onGetTicketSuccess(EnterTicketBean enterTicketBean, int flag) {

    }

    @Override
    public void onGetCouponSuccess(CouponBean couponBean, int flag) {

    }

    @Override
    public void onGetDataFailed() {

    }

    @Override
    public void onGetVenuesSuccess(CouponVenuesBean couponVenuesBean) {

    }

    @Override
    public void onGetYouhuiquanListSuccess(List<YouhuiquanBean.ResponseObjBean> responseObj) {
    }

    @Override
    public void onGetCategoryListSuccess(SportTypeBean bean) {
        // From here on `classes` is the response's own list, so the insert below changes that
        // list.
        classes = bean.getResponseObj();
        SportTypeBean.ResponseObjBean responseObjBean = new SportTypeBean.ResponseObjBean();
        responseObjBean.setSport_type_name("全部");
        responseObjBean.setSelected(true);
        responseObjBean.setSport_type_id("");
        // Puts the extra entry first, with an empty id, and shifts every server category up one.
        // For example, three server types give four pages, and server type 0 becomes page 1.
        classes.add(0, responseObjBean);
        // Appends one fragment per entry, including the prepended one.
        for (SportTypeBean.ResponseObjBean type : classes) {
            YouhuiquanFragment fragment = YouhuiquanFragment.newInstance(type);
            mCategoryFragments.add(fragment);
        }
        youhuiquanPagerAdapter = new YouhuiquanPagerAdapter(mCategoryFragments, classes, getSupportFragmentManager());
        youhuiquanViewpager.setAdapter(youhuiquanPagerAdapter);
        // A limit equal to the page count keeps every category page alive while the user swipes.
        youhuiquanViewpager.setOffscreenPageLimit(classes.size());
        commonNavigator.notifyDataSetChanged();


        // The popup content is inflated once here and reused by every popup built in
        // onViewClicked.
        couponTypeView = LayoutInflater.from(this).inflate(R.layout.pop_coupon_type, null);
        // A tap on the mask area closes the popup without changing the page.
        couponTypeView.findViewById(R.id.v_mask).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cpw_coupon_type != null) {
                    cpw_coupon_type.dissmiss();
                }
            }
        });
        couponTypeView.findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cpw_coupon_type.dissmiss();
                // The grid click handler keeps exactly one entry selected, so this lands on one
                // page. If nothing was tapped, the entry for the current page stays selected.
                for (int i = 0; i < classes.size(); i++) {
                    if (classes.get(i).isSelected()) {
                        youhuiquanViewpager.setCurrentItem(i);
                    }
                }
            }
        });
        rv_coupon_type = couponTypeView.findViewById(R.id.rv_coupon_type);
        // Four categories per row.
        rv_coupon_type.setLayoutManager(new GridLayoutManager(this, 4));
        couponTypeAdapter = new CouponTypeAdapter(classes);
        // Single selection: every flag is cleared, then only the tapped one is set. Tapping
        // position 2 leaves classes[2] as the only selected entry, and confirm then moves the
        // pager to page 2.
        couponTypeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                for (SportTypeBean.ResponseObjBean type : classes) {
                    type.setSelected(false);
                }
                classes.get(position).setSelected(true);
                couponTypeAdapter.notifyDataSetChanged();
            }
        });
        rv_coupon_type.addItemDecoration(new CouponTypeDecoration());
        rv_coupon_type.setAdapter(couponTypeAdapter);
    }

    @Override
    public void onGetLingquanResult(ResultBean resultBean) {

    }

    /**
     * 获取广告位成功
     *
     * @param responseBean
     */
    @Override
    public void onGetAdSuccess(HomeBanner responseBean) {
        // Emptied first so positions line up with the new response. It is refilled and the banner
        // is rebound only when both the response and its list are non-null.
        topBanner.clear();
        if (responseBean != null && responseBean.getResponseObj() != null) {
            for (IndexBanner urll : responseBean.getResponseObj()) {
                BannerItem itemm = new BannerItem();
                itemm.setImgUrl(urll.getImgUrl());
                itemm.setAdvertType(urll.getAdvertType());
                itemm.setAdvertMode(urll.getAdvertMode());
                itemm.setAdvertId(urll.getAdvertId());
                itemm.setContentId(urll.getContentId());
                itemm.setAdvertUrl(urll.getAdvertUrl());
                topBanner.add(itemm);
            }

            // The banner item layout must contain iv_ad, which loadBanner fills for each position.
            xbanner.setBannerData(R.layout.coupon_ad_item, topBanner);
            xbanner.loadImage(new XBanner.XBannerAdapter() {
                @Override
                public void loadBanner(XBanner banner, Object model, View view, int position) {
                    GlideUtils.loadImageView(YouhuiquanActivity.this, topBanner.get(position).getXBannerUrl(), (ImageView) view.findViewById(R.id.iv_ad), R.drawable.ic_queshengfang);
                }
            });
            xbanner.setPageTransformer(Transformer.Default);


            // The share button gets its handler only once an ad response has arrived. The shared
            // image is the first ad's image, or an empty string when the list is empty.
            shareBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ShareUtils shareUtils = new ShareUtils(YouhuiquanActivity.this);
                    shareUtils.beginShare("https://web.couponhub.example/index.html?to=p,qmjs", "海看体育-体验券优惠券", "领取各大场馆免费体验券、优惠券，独享平台各种优惠。",
                            false, responseBean.getResponseObj() != null && responseBean.getResponseObj().size() > 0 ? responseBean.getResponseObj().get(0).getImgUrl() : "", true);
                }
            });
        }
    }


    @OnClick({R.id.back_btn, R.id.iv_all_type})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                finish();
                break;
            case R.id.iv_all_type:
                // Null until categories load. Otherwise the selected flags are reset to match the
                // current page, so the grid opens with that page highlighted: on page 3, only
                // classes[3] is selected.
                if (couponTypeAdapter != null) {
                    int current = youhuiquanViewpager.getCurrentItem();
                    for (int i = 0; i < classes.size(); i++) {
                        classes.get(i).setSelected(i == current);
                    }
                    couponTypeAdapter.notifyDataSetChanged();
                }
                // Builds a new full-width popup each time and shows it anchored just below the
                // banner.
                cpw_coupon_type = new CustomPopWindow
                        .PopupWindowBuilder(YouhuiquanActivity.this)
                        .setView(couponTypeView)
                        .size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                        .enableBackgroundDark(false)
                        .create()
                        .showAsDropDown(xbanner, 0, 0);
                break;
        }
    }

}
