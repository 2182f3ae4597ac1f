/*
 * Runs a coupon picker for a pending order, where the user toggles coupons and the totals are
 * recomputed after each toggle. initView reads the order and the current coupon state from the
 * intent extras, then calls getData. getData sends that state to the presenter, whose success
 * callback replaces recommendCouponBean, refills the list and calls dealData to recount.
 * recommendCouponBean is both the input to each request and what every successful response
 * overwrites. Confirm returns the latest bean plus the counts and flags from the last dealData
 * run. Back returns no data.
 */
package com.fendaria.sport.ui.activity.coupon;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fendaria.sport.R;
import com.fendaria.sport.model.entity.coupon.CouponEntity;
import com.fendaria.sport.model.entity.venue.RecommendCouponBean;
import com.fendaria.sport.model.entity.venue.SptOrderApply;
import com.fendaria.sport.model.response.VenuesMessageBean;
import com.fendaria.sport.ui.adapter.coupon.CouponSelectAdapter;
import com.fendaria.sport.ui.base.BaseActivity;
import com.fendaria.sport.ui.presenter.coupon.CouponSelectPresenter;
import com.fendaria.sport.utils.CommonUtils;
import com.fendaria.sport.view.LoadingView;
import com.fendaria.sport.view.coupon.ICouponSelectView;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

import java.util.List;

public class CouponSelectActivity extends BaseActivity<CouponSelectPresenter> implements ICouponSelectView {
    @BindView(R.id.title_back)
    ImageView titleBack;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.rv_coupon)
    RecyclerView rvCoupon;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R.id.loadingView)
    LoadingView loadingView;
    private String sportTypeId;
    private int OrderType;
    private CouponSelectAdapter couponSelectAdapter;
    /**
     * The current coupon list and totals. Each tap and each request reads it, and every successful
     * response replaces it.
     */
    private RecommendCouponBean recommendCouponBean;
    private List<VenuesMessageBean.ResponseObjBean> sptOrderDetl;
    private SptOrderApply sptOrder;
    private String ticket_id = "";
    /**
     * This and busiCouponId are passed unchanged to the presenter on every request.
     */
    private String discountBusiMoney;
    private String busiCouponId;

    @Override
    protected CouponSelectPresenter createPresenter() {
        return new CouponSelectPresenter(this);
    }

    @Override
    protected int provideContentViewId() {
        QMUIStatusBarHelper.translucent(this);    // 沉浸式状态栏
        QMUIStatusBarHelper.setStatusBarLightMode(this); // 设置状态栏黑色文字、图标
        return R.layout.activity_coupon_select;
    }

    @Override
    public void initView() {
        super.initView();
        titleBack.setVisibility(View.VISIBLE);
        title.setText("优惠券");
        // Callers must supply the recommendCouponBean and sptOrder extras, because getData
        // dereferences both straight away.
        if (getIntent() != null) {
            recommendCouponBean = (RecommendCouponBean) getIntent().getSerializableExtra("recommendCouponBean");
            sptOrder = (SptOrderApply) getIntent().getSerializableExtra("sptOrder");
            sptOrderDetl = (List<VenuesMessageBean.ResponseObjBean>) getIntent().getSerializableExtra("sptOrderDetl");
            sportTypeId = getIntent().getStringExtra("sportTypeId");
            // OrderType falls back to 0 when the extra is absent.
            OrderType = getIntent().getIntExtra("OrderType", 0);
            ticket_id = getIntent().getStringExtra("ticket_id");
            discountBusiMoney = getIntent().getStringExtra("discountBusiMoney");
            busiCouponId = getIntent().getStringExtra("busiCouponId");
        }
        rvCoupon.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts empty and is filled only by onGetCanUseCouponListSuccess.
        couponSelectAdapter = new CouponSelectAdapter(null);
        rvCoupon.setAdapter(couponSelectAdapter);
        couponSelectAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Taps on coupons whose canUse is not 1 are ignored. A usable coupon has its
            // isWebChoose flipped, the adapter's list is written back into the bean, and a new
            // request runs so the presenter can recompute against the new selection.
            if (((CouponEntity) adapter.getItem(position)).getCanUse() == 1) {
                ((CouponEntity) adapter.getItem(position)).setIsWebChoose(!((CouponEntity) adapter.getItem(position)).isWebChoose());
                couponSelectAdapter.notifyDataSetChanged();
                recommendCouponBean.setCouponSelectList(couponSelectAdapter.getData());
                getData();
            }
        });
        // The first request runs with whatever selection the caller passed in.
        getData();
    }

    /**
     * Shows a transparent loading overlay first. When the network is up, the bean's real-pay and
     * discount totals are copied onto the order as strings, so a total of 35.5 becomes "35.5". The
     * order, its details, the current selection and the extras then go to the presenter. When
     * offline, only the no-network state is shown and no request is made.
     */
    public void getData() {
        loadingView.showLoadingDialogBackground(R.color.transparent);
        if (CommonUtils.netIsConnected(this)) {
            sptOrder.setPay_amount(recommendCouponBean.getRealPayAllMoney() + "");
            sptOrder.setDeduct_amount(recommendCouponBean.getDiscountAllMoney() + "");
            mPresenter.getCanUseCouponList(sptOrder, sptOrderDetl, recommendCouponBean.getCouponSelectList(), sportTypeId, OrderType, discountBusiMoney, busiCouponId);
        } else {
            loadingView.showNoNet();
        }
    }

    /**
     * Both counts are reset and recomputed by dealData, then handed back on confirm.
     */
    private int couponUseNum = 0;
    private int couponCanUseNum = 0;

    @OnClick({R.id.title_back, R.id.tv_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                // Reports RESULT_CANCELED with no intent, so no selection travels back.
                setResult(Activity.RESULT_CANCELED);
                onBackPressed();
                break;
            case R.id.tv_confirm:
                // The flags and counts here come from the most recent dealData call, not from the
                // taps made since.
                Intent intent = new Intent();
                intent.putExtra("recommendCouponBean", recommendCouponBean);
                intent.putExtra("isRecommend", isRecommend);
                intent.putExtra("couponCanUseNum", couponCanUseNum);
                intent.putExtra("couponUseNum", couponUseNum);
                intent.putExtra("isUseGovernmentCoupon", isUseGovernmentCoupon);
                setResult(Activity.RESULT_OK, intent);
                finish();
                break;
        }
    }

    @Override
    public void onError() {

    }

    @Override
    public void onFail() {

    }


    @Override
    public void onGetCanUseCouponListSuccess(RecommendCouponBean recommendCouponBean) {
        loadingView.showSuccess();
        // Later taps and the confirm result use the bean as returned by the presenter.
        this.recommendCouponBean = recommendCouponBean;
        // With a null or empty list, the adapter data and the counters keep their previous values.
        if (recommendCouponBean.getCouponSelectList() != null && recommendCouponBean.getCouponSelectList().size() > 0) {
            couponSelectAdapter.setNewData(recommendCouponBean.getCouponSelectList());
            dealData();
        } else {
            loadingView.showNoCoupon();
        }
    }

    private boolean isUseGovernmentCoupon = false;
    private boolean isRecommend = true;

    /**
     * Resets every flag and counter, then makes one pass over the list. isRecommend stays true
     * only if no coupon's chosen state differs from its recommended state. For example, with
     * coupons whose canUse is 1, 1 and 0, and only the first chosen, couponCanUseNum is 2 and
     * couponUseNum is 1. isUseGovernmentCoupon becomes true if any chosen coupon has publishBody
     * 1.
     */
    private void dealData() {
        isUseGovernmentCoupon = false;
        isRecommend = true;
        couponCanUseNum = 0;
        couponUseNum = 0;
        if (recommendCouponBean.getCouponSelectList() != null && recommendCouponBean.getCouponSelectList().size() > 0) {
            for (int i = 0; i < recommendCouponBean.getCouponSelectList().size(); i++) {
                CouponEntity couponEntity = recommendCouponBean.getCouponSelectList().get(i);
                if (couponEntity.isWebChoose()) {
                    if (couponEntity.getPublishBody() == 1) {
                        isUseGovernmentCoupon = true;
                    }
                }
                if (couponEntity.getIsWebChoose() != couponEntity.getIsRecommend()) {
                    isRecommend = false;
                }
                if (couponEntity.getCanUse() == 1) {
                    couponCanUseNum++;
                }
                if (couponEntity.isWebChoose()) {
                    couponUseNum++;
                }
            }
        }
    }

    // Bound to the root view; clicks there are consumed without action.
    @OnClick
    public void onViewClicked() {

    }
}
