/*
 * Shows the detail screen of one coupon. initData reads the "couponId" extra, shows the loading
 * state, and asks the presenter for the detail only when the network is connected; otherwise it
 * shows the no-network state. The presenter is built with this activity as its view and reports
 * back through onError, onGetDataFailed or onGetCouponDetailSuccess, each of which switches the
 * LoadingView. On success the bound views are filled from CouponCenterDetail: the code string
 * fields use condition type, publish body, coupon type and valid time type choose the texts, the
 * logo and which rows are hidden. A retry tap on the LoadingView repeats the connectivity check
 * and the request with the stored couponId.
 */
package com.fendaria.sport.ui.activity.coupon;

import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fendaria.sport.R;
import com.fendaria.sport.model.response.CouponCenterDetail;
import com.fendaria.sport.ui.base.BaseActivity;
import com.fendaria.sport.ui.presenter.coupon.CouponDetailPresenter;
import com.fendaria.sport.utils.CommonUtils;
import com.fendaria.sport.view.LoadingView;
import com.fendaria.sport.view.coupon.ICouponDetailView;
import com.fendaria.sport.widget.view.TextUtil;
import com.cyvirel.uikit.util.DecimalUtil;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

/**
 * 描述：优惠券详情<br>
 */
public class CouponCenterDetailActivity extends BaseActivity<CouponDetailPresenter> implements ICouponDetailView, LoadingView.OnNoDataAndNoNetClickListener {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.title_back)
    ImageView title_back;
    @BindView(R.id.llUseNotice)
    LinearLayout llUseNotice;
    @BindView(R.id.loading)
    LoadingView loading;
    @BindView(R.id.llCouponUsePriceLimit)
    LinearLayout llCouponUsePriceLimit;
    @BindView(R.id.tvCouponUsePriceLimit)
    TextView tvCouponUsePriceLimit;
    @BindView(R.id.tvUserLimit)
    TextView tvUserLimit;
    @BindView(R.id.llCouponUseVenueLimit)
    LinearLayout llCouponUseVenueLimit;
    @BindView(R.id.tvCouponUseVenueLimit)
    TextView tvCouponUseVenueLimit;
    @BindView(R.id.llCouponUseSportLimit)
    LinearLayout llCouponUseSportLimit;
    @BindView(R.id.tvCouponUseSportLimit)
    TextView tvCouponUseSportLimit;
    @BindView(R.id.llIsOnlyForApp)
    LinearLayout llIsOnlyForApp;
    @BindView(R.id.tvIsOnlyForApp)
    TextView tvIsOnlyForApp;
    @BindView(R.id.llCouponNotice)
    LinearLayout llCouponNotice;
    @BindView(R.id.tvCouponNotice)
    TextView tvCouponNotice;
    @BindView(R.id.ivLogo)
    ImageView ivLogo;
    @BindView(R.id.tvDiscountMoney)
    TextView tvDiscountMoney;
    @BindView(R.id.tvRmb)
    TextView tvRmb;
    @BindView(R.id.tvUsePirce)
    TextView tvUsePirce;
    @BindView(R.id.tvCouponSuitableType)
    TextView tvCouponSuitableType;
    @BindView(R.id.tvExpireData)
    TextView tvExpireData;
    /**
     * Overwritten in initData by getStringExtra, which yields null when the extra is absent. The
     * retry path reuses this value rather than reading the intent again.
     */
    private String couponId = "";

    @Override
    protected CouponDetailPresenter createPresenter() {
        // Passes this activity as the view, so the presenter's results arrive at the callbacks
        // below.
        return new CouponDetailPresenter(this);
    }

    @Override
    protected int provideContentViewId() {
        // Runs as a side step of supplying the layout id: the status bar becomes translucent and
        // is switched to light mode.
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        return R.layout.activity_coupon_detail;
    }

    @Override
    public void initView() {
        super.initView();
        title_back.setVisibility(View.VISIBLE);
        // A retry tap goes to the same method that the interface callback uses, so it reruns the
        // request with the current couponId.
        loading.setOnRetryClickListener(this::onNoDataAndNoNetClickListener);
    }

    @OnClick(R.id.title_back)
    public void onClick(View view) {
        // Only title_back is bound to this handler, so any other id falls through and does
        // nothing.
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
        }
    }

    @Override
    public void initData() {
        super.initData();
        couponId = getIntent().getStringExtra("couponId");
        // Loading is shown before the connectivity check, so either a presenter callback or
        // showNoNet replaces it.
        loading.showLoading();
        if (CommonUtils.netIsConnected(this)) {
            mPresenter.getCouponDetail(couponId);
        } else {
            loading.showNoNet();
        }
    }

    @Override
    public void onError() {
        // A request error maps to the timeout state, not to the generic failure state used by
        // onGetDataFailed.
        loading.showNetTimeout();
    }

    @Override
    public void onGetDataFailed() {
        loading.showGetDataFailed();
    }

    @Override
    public void onGetCouponDetailSuccess(CouponCenterDetail couponCenterDetail) {
        // The loading overlay is cleared first; every view below is then set over the layout's
        // defaults.
        loading.showSuccess();
        // Use condition "4" (free coupon) writes its own price-limit text further down, so it is
        // skipped here. For other types an empty minimum hides the whole row; a minimum such as
        // "50" becomes "满" + formatMoney("50") + "元可使用".
        if (!"4".equals(couponCenterDetail.getUseConditionType())) {
            if (!TextUtil.isEmpty(couponCenterDetail.getMinConsumption())) {
                tvCouponUsePriceLimit.setText("满" + DecimalUtil.formatMoney(couponCenterDetail.getMinConsumption()) + "元可使用");
            } else {
                llCouponUsePriceLimit.setVisibility(View.GONE);
            }
        }

        // Only receivedWay "1" yields "app专享"; an empty value and any other code both give "无".
        if (!TextUtil.isEmpty(couponCenterDetail.getReceivedWay())) {
            if ("1".equals(couponCenterDetail.getReceivedWay())) {
                tvIsOnlyForApp.setText("app专享");
            } else {
                tvIsOnlyForApp.setText("无");
            }
        } else {
            tvIsOnlyForApp.setText("无");
        }


        // An empty description hides the whole notice row, not just its text.
        if (!TextUtil.isEmpty(couponCenterDetail.getCouponDesc())) {
            tvCouponNotice.setText(couponCenterDetail.getCouponDesc());
        } else {
            llCouponNotice.setVisibility(View.GONE);
        }

        // A publish body other than "1", "2" or "3" leaves the image the layout defines.
        if ("1".equals(couponCenterDetail.getPublishBody())) {
            ivLogo.setImageResource(R.drawable.img_zhengfubutie);
        } else if ("2".equals(couponCenterDetail.getPublishBody())) {
            ivLogo.setImageResource(R.drawable.img_pingtaibutie);
        } else if ("3".equals(couponCenterDetail.getPublishBody())) {
            ivLogo.setImageResource(R.drawable.img_qiyebutie);
        }

        // Use condition "1" is the only branch that resizes tvRmb, to 16sp.
        if ("1".equals(couponCenterDetail.getUseConditionType())) {
            title.setText("通用券详情");
            tvCouponSuitableType.setText("通用券");
            tvRmb.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            // Coupon type "1" shows a fixed cash label and "2" shows the formatted threshold; any
            // other code leaves tvUsePirce as laid out.
            if ("1".equals(couponCenterDetail.getCouponType())) {
                tvUsePirce.setText("现金券");
            } else if ("2".equals(couponCenterDetail.getCouponType())) {
                tvUsePirce.setText("满" + DecimalUtil.formatMoney(couponCenterDetail.getMinConsumption()) + "可用");
            }

            // For publish bodies "1" and "2" the venue text is a fixed scope. The sport text adds
            // the excluded types only when notUseSportTypeSet is not the empty string: "球" gives
            // "…线上产品，球类项目不可用".
            if ("1".equals(couponCenterDetail.getPublishBody())) {
                tvCouponUseVenueLimit.setText(couponCenterDetail.getAreaName() + "所有加V场馆");
                if ("".equals(couponCenterDetail.getNotUseSportTypeSet())) {
                    tvCouponUseSportLimit.setText("适用于示例运动平台线上产品");
                } else {
                    tvCouponUseSportLimit.setText("适用于示例运动平台线上产品，" + couponCenterDetail.getNotUseSportTypeSet() + "类项目不可用");
                }
            } else if ("2".equals(couponCenterDetail.getPublishBody())) {
                tvCouponUseVenueLimit.setText("山东省所有场馆");
                if ("".equals(couponCenterDetail.getNotUseSportTypeSet())) {
                    tvCouponUseSportLimit.setText("适用于示例运动平台线上产品");
                } else  {
                    tvCouponUseSportLimit.setText("适用于示例运动平台线上产品，" + couponCenterDetail.getNotUseSportTypeSet() + "类项目不可用");
                }
            } else {

                // Any other publish body shows concrete names: the venue row is hidden when there
                // is no venue name.
                if (!TextUtil.isEmpty(couponCenterDetail.getVenueName())) {
                    tvCouponUseVenueLimit.setText(couponCenterDetail.getVenueName());
                } else {
                    llCouponUseVenueLimit.setVisibility(View.GONE);
                }
                if (!TextUtil.isEmpty(couponCenterDetail.getSportTypeName())) {
                    tvCouponUseSportLimit.setText(couponCenterDetail.getSportTypeName());
                } else {
                    tvCouponUseSportLimit.setVisibility(View.GONE);
                }
            }
        } else if ("2".equals(couponCenterDetail.getUseConditionType())) {
            // Use condition "2" sets the threshold text for coupon type "2" only; type "1" leaves
            // tvUsePirce untouched.
            title.setText("场馆定向券详情");
            tvCouponSuitableType.setText("场馆定向券");
            if ("2".equals(couponCenterDetail.getCouponType())) {
                tvUsePirce.setText("满" + DecimalUtil.formatMoney(couponCenterDetail.getMinConsumption()) + "可用");
            }
            // The venue text is set once here, with the platform phrase as a fallback. Each branch
            // below overwrites it only with a non-empty name, so that fallback survives.
            if (!TextUtil.isEmpty(couponCenterDetail.getVenueName())) {
                tvCouponUseVenueLimit.setText(couponCenterDetail.getVenueName());
            } else {
                tvCouponUseVenueLimit.setText("适用于示例运动平台线上产品");
            }
            if ("1".equals(couponCenterDetail.getPublishBody())) {//1政府补贴,2平台补贴,3企业补贴

                if (!TextUtil.isEmpty(couponCenterDetail.getVenueName())) tvCouponUseVenueLimit.setText(couponCenterDetail.getVenueName());
                // For this publish body the sport line is always the fixed platform phrase,
                // whatever sportTypeName holds.
                tvCouponUseSportLimit.setText("适用于示例运动平台线上产品");

            } else if ("2".equals(couponCenterDetail.getPublishBody())) {

                if (!TextUtil.isEmpty(couponCenterDetail.getVenueName())) tvCouponUseVenueLimit.setText(couponCenterDetail.getVenueName());
                tvCouponUseSportLimit.setText("适用于示例运动平台线上产品");

            } else {
                if (!TextUtil.isEmpty(couponCenterDetail.getVenueName())) tvCouponUseVenueLimit.setText(couponCenterDetail.getVenueName());
                // Only this branch of use condition "2" reads sportTypeName; an empty name hides
                // the text view.
                if (!TextUtil.isEmpty(couponCenterDetail.getSportTypeName())) {
                    tvCouponUseSportLimit.setText(couponCenterDetail.getSportTypeName());
                } else {
                    tvCouponUseSportLimit.setVisibility(View.GONE);
                }
            }
        } else if ("3".equals(couponCenterDetail.getUseConditionType())) {
            // Use condition "3": every publish-body branch writes sportTypeName without an
            // emptiness check, so nothing is hidden here.
            title.setText("运动种类定向券详情");
            tvCouponSuitableType.setText("运动种类定向券");
            if ("2".equals(couponCenterDetail.getCouponType())) {
                tvUsePirce.setText("满" + DecimalUtil.formatMoney(couponCenterDetail.getMinConsumption()) + "可用");
            }
            if ("1".equals(couponCenterDetail.getPublishBody())) {//1政府补贴,2平台补贴,3企业补贴

                // Same venue scope as the general coupon for this publish body; only the sport
                // line differs.
                tvCouponUseVenueLimit.setText(couponCenterDetail.getAreaName() + "所有加V场馆");
                tvCouponUseSportLimit.setText(couponCenterDetail.getSportTypeName());

            } else if ("2".equals(couponCenterDetail.getPublishBody())) {

                tvCouponUseVenueLimit.setText("山东省所有场馆");
                tvCouponUseSportLimit.setText(couponCenterDetail.getSportTypeName());

            } else {
                // Any other publish body shows the stored venue name as is.
                tvCouponUseVenueLimit.setText(couponCenterDetail.getVenueName());
                tvCouponUseSportLimit.setText(couponCenterDetail.getSportTypeName());
            }
        } else if ("4".equals(couponCenterDetail.getUseConditionType())) {
            title.setText("免费券详情");
            tvCouponSuitableType.setText("免费券");
            // Replaces the price-limit text that the first block skipped for this type; the row
            // stays visible.
            tvCouponUsePriceLimit.setText("免费体验专享");
            // Applied to the discount view only for free coupons; the amount itself is written
            // after the branches.
            CommonUtils.addMiddleLine(tvDiscountMoney);
            if (!TextUtil.isEmpty(couponCenterDetail.getVenueName())) {
                tvCouponUseVenueLimit.setText(couponCenterDetail.getVenueName());
            } else {
                llCouponUseVenueLimit.setVisibility(View.GONE);
            }
            if (!TextUtil.isEmpty(couponCenterDetail.getSportTypeName())) {
                tvCouponUseSportLimit.setText(couponCenterDetail.getSportTypeName());
            } else {
                tvCouponUseSportLimit.setVisibility(View.GONE);
            }
        }
        // Runs for every use condition, including codes that match no branch above.
        tvDiscountMoney.setText(DecimalUtil.formatMoney(couponCenterDetail.getDiscountMoney()));

        // Valid time type "0" shows expiryDate as given. Type "1" treats it as an hour count, so
        // "24" gives "有效期：领取后24小时内". Any other code leaves tvExpireData unchanged.
        if ("0".equals(couponCenterDetail.getValidTimeType())) {
            tvExpireData.setText("有效期：" + couponCenterDetail.getExpiryDate());
        } else if ("1".equals(couponCenterDetail.getValidTimeType())) {
            tvExpireData.setText("有效期：领取后" + couponCenterDetail.getExpiryDate() + "小时内");
        }
    }

    @Override
    public void onNoDataAndNoNetClickListener(int stateFlag) {
        // Repeats initData's request sequence without reading the intent again. stateFlag is not
        // consulted, so no-data and no-network retries behave the same.
        loading.showLoading();
        if (CommonUtils.netIsConnected(this)) {
            mPresenter.getCouponDetail(couponId);
        } else {
            loading.showNoNet();
        }
    }
}
