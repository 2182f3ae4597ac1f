/*
 * Shows the details of one group-buy package for a venue and leads the user on to ordering it.
 * initView reads groupId, venueName and venueId from the launching intent and asks the presenter
 * for the detail. onGetGroupDetailSuccess fills the page, keeps the result in groupDetailEntity
 * and then requests a coupon. onBusiCouponSuccess uses that stored result to work out the price
 * shown after the coupon. onError, onFail and the retry listener move the LoadingView between its
 * states, and the pay button forwards the same three extras to EnterTicketOrderActivity.
 */
package com.fendaria.sport.module.groupDetail;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.flexbox.FlexboxLayout;
import com.fendaria.sport.R;
import com.fendaria.sport.model.response.GroupBuy;
import com.fendaria.sport.model.response.GroupPurchase.BusiCouponFreeBean;
import com.fendaria.sport.ui.activity.venues.enterTicket.EnterTicketOrderActivity;
import com.fendaria.sport.ui.base.BaseActivity;
import com.fendaria.sport.utils.CommonUtils;
import com.fendaria.sport.utils.UIUtils;
import com.fendaria.sport.utils.image.GlideUtils;
import com.fendaria.sport.view.LoadingView;
import com.fendaria.sport.widget.view.TextUtil;
import com.cyvirel.uikit.CalculateTool;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

import java.math.BigDecimal;
import java.text.DecimalFormat;

public class GroupDetailActivity extends BaseActivity<GroupDetailPresenter> implements
        IGroupDetailView, LoadingView.OnNoDataAndNoNetClickListener {

    @BindView(R.id.title_back)
    ImageView titleBack;
    @BindView(R.id.venues_title)
    TextView venuesTitle;
    @BindView(R.id.iv_img)
    ImageView ivImg;
    @BindView(R.id.tv_group_name)
    TextView tvGroupName;
    @BindView(R.id.fl_label)
    FlexboxLayout flLabel;
    @BindView(R.id.tv_group_total_price)
    TextView tvGroupTotalPrice;
    @BindView(R.id.tv_group_price)
    TextView tvGroupPrice;
    @BindView(R.id.ll_group_total_price)
    LinearLayout llGroupTotalPrice;
    @BindView(R.id.tv_service_info)
    TextView tvServiceInfo;
    @BindView(R.id.ll_service_info)
    LinearLayout llServiceInfo;
    @BindView(R.id.tv_valid_date)
    TextView tvValidDate;
    @BindView(R.id.ll_valid_date)
    LinearLayout llValidDate;
    @BindView(R.id.tv_sports_type)
    TextView tvSportsType;
    @BindView(R.id.ll_sports_type)
    LinearLayout llSportsType;
    @BindView(R.id.tv_use_date)
    TextView tvUseDate;
    @BindView(R.id.ll_use_date)
    LinearLayout llUseDate;
    @BindView(R.id.tv_invalid_date)
    TextView tvInvalidDate;
    @BindView(R.id.ll_invalid_date)
    LinearLayout llInvalidDate;
    @BindView(R.id.tv_reserve_info)
    TextView tvReserveInfo;
    @BindView(R.id.ll_reserve_info)
    LinearLayout llReserveInfo;
    @BindView(R.id.rv_group_detail)
    RecyclerView rvGroupDetail;
    @BindView(R.id.tv_person_num)
    TextView tvPersonNum;
    @BindView(R.id.tv_person_info)
    TextView tvPersonInfo;
    @BindView(R.id.ll_person_num)
    LinearLayout llPersonNum;
    @BindView(R.id.ll_person_info)
    LinearLayout llPersonInfo;
    @BindView(R.id.tv_cautions)
    TextView tvCautions;
    @BindView(R.id.ll_cautions)
    LinearLayout llCautions;
    @BindView(R.id.tv_to_pay)
    TextView tvToPay;
    @BindView(R.id.ll_to_pay)
    LinearLayout llToPay;
    @BindView(R.id.loading)
    LoadingView loading;
    @BindView(R.id.ll_face_collect)
    LinearLayout ll_face_collect;
    @BindView(R.id.tv_buy_notes)
    TextView tvBuyNotes;
    @BindView(R.id.ll_buy_note)
    LinearLayout llBuyNote;
    @BindView(R.id.offer_icon)
    ImageView offerIcon;
    @BindView(R.id.coupon_offer_line)
    View couponOfferLine;
    @BindView(R.id.offer_text)
    TextView offerText;
    @BindView(R.id.coupon_offer_container)
    LinearLayout couponOfferContainer;
    @BindView(R.id.tv_offer_price)
    TextView tvOfferPrice;
    @BindView(R.id.tv_original_price)
    TextView tvOriginalPrice;
    @BindView(R.id.tv_real_price)
    TextView tvRealPrice;
    /**
     * Created in initView with no data and filled later by setNewData once the detail arrives.
     */
    private GroupDetailAdapter groupDetailAdapter;
    /**
     * The three intent extras are sent to the presenter for the detail request and passed
     * unchanged to the order screen.
     */
    private String groupId;
    private String venueId;
    private String venueName;
    /**
     * Null until the first detail response. onBusiCouponSuccess and the pay click both read it, so
     * both rely on the detail having been stored first.
     */
    private GroupBuy groupDetailEntity;

    @Override
    protected GroupDetailPresenter createPresenter() {
        return new GroupDetailPresenter(this);
    }

    @Override
    protected int provideContentViewId() {
        // Makes the status bar translucent with light-mode styling as a side effect before the
        // layout id is returned.
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        return R.layout.activity_group_detail;
    }

    @Override
    public void initView() {
        super.initView();
        venuesTitle.setText("团购详情");
        groupId = getIntent().getStringExtra("groupId");
        venueName = getIntent().getStringExtra("venueName");
        venueId = getIntent().getStringExtra("venueId");
        tvOriginalPrice.getPaint().setAntiAlias(true);
        // setFlags replaces every paint flag, so anti-aliasing has to be passed again here along
        // with strike-through; the setAntiAlias call above does not survive this line on its own.
        tvOriginalPrice.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG|Paint.STRIKE_THRU_TEXT_FLAG);
        llBuyNote.setBackgroundResource(R.color.white);
        llSportsType.setVisibility(View.VISIBLE);
        // The retry button runs the same handler that onNoDataAndNoNetClickListener implements, so
        // a retry repeats the first load.
        loading.setOnRetryClickListener(this::onNoDataAndNoNetClickListener);
        loading.showLoading();
        // The request is only sent when a network is available. Otherwise the no-network state is
        // shown, and its retry button starts the load again.
        if (CommonUtils.netIsConnected(this)) {
            mPresenter.getGroupDetail(venueId, groupId);
        } else {
            loading.showNoNet();
        }
        groupDetailAdapter = new GroupDetailAdapter(null);
        rvGroupDetail.setLayoutManager(new LinearLayoutManager(this));
        rvGroupDetail.setAdapter(groupDetailAdapter);
    }

    /**
     * Builds a 12sp green tag with a leading icon (4dp gap) and a 16dp end margin, then appends it
     * to the flex box so the tags wrap across lines. Tags are added and never replaced.
     */
    private void addLabel(String labelName) {
        TextView tvLabel = new TextView(this);
        tvLabel.setText(labelName);
        tvLabel.setTextSize(12);
        tvLabel.setTextColor(Color.parseColor("#55CC9D"));
        tvLabel.setCompoundDrawablePadding(CalculateTool.dip2Px(this, 4));
        tvLabel.setCompoundDrawablesWithIntrinsicBounds(R.drawable.img_tuangoutishi, 0, 0, 0);
        FlexboxLayout.LayoutParams params = new FlexboxLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMarginEnd(CalculateTool.dip2Px(this, 16));
        flLabel.addView(tvLabel, params);
    }

    @Override
    public void onGetGroupDetailSuccess(GroupBuy groupDetail) {
        loading.showSuccess();
        this.groupDetailEntity = groupDetail;
        // The coupon request goes out first and uses the group price and sport type id. Its
        // handler reads groupDetailEntity, which is why the entity is stored on the line above.
        mPresenter.getBusiCouponFree(venueId, groupDetailEntity.getGroupPrice(), groupDetailEntity.getSportTypeId());
        GlideUtils.loadImageView(this, groupDetail.getGroupThemeImg(), ivImg,
                R.drawable.bg_changguanxiangqing_quesheng);
        tvGroupName.setText(groupDetail.getGroupName());
        addLabel("随时退");
        addLabel("过期退");
        // Only a reserve setting of "2" gives the needs-appointment tag. Any other value, null
        // included, gives the no-appointment tag, because equals is called on the literal.
        if ("2".equals(groupDetail.getReserveSetting())) {
            addLabel("需预约");
        } else {
            addLabel("免预约");
        }
        // A verify type of "2" also shows the face-collection row. For any other value that row
        // keeps whatever visibility the layout gives it.
        if ("2".equals(groupDetail.getVerifyType())) {
            addLabel("需采集人脸");
            ll_face_collect.setVisibility(View.VISIBLE);
        }
        groupDetailAdapter.setNewData(groupDetail.getGroupItemList());
        // An empty original price hides the whole original-price row instead of showing just the
        // unit.
        if (TextUtil.isEmpty(groupDetail.getGroupOldPrice())) {
            llGroupTotalPrice.setVisibility(View.GONE);
        } else {
            llGroupTotalPrice.setVisibility(View.VISIBLE);
            tvGroupTotalPrice.setText(groupDetail.getGroupOldPrice() + "元");
        }
        tvGroupPrice.setText(groupDetail.getGroupPrice() + "元");
        if (TextUtils.isEmpty(groupDetail.getServiceContent())) {
            llServiceInfo.setVisibility(View.GONE);
        } else {
            llServiceInfo.setVisibility(View.VISIBLE);
            tvServiceInfo.setText(groupDetail.getServiceContent());
        }
        // Type "1" puts the use description into a string resource. Type "0" shows a range of
        // begin time and end time joined by the character 至. Any other type, or null, hides the
        // row.
        if ("1".equals(groupDetail.getCanUseType())) {
            tvValidDate.setText(String.format(getString(R.string.valid_date_group), groupDetail.getCanUseDesc()));
        } else if ("0".equals(groupDetail.getCanUseType())) {
            tvValidDate.setText(groupDetail.getUseBeginTime() + "至" + groupDetail.getUseEndTime());
        } else {
            llValidDate.setVisibility(View.GONE);
        }
        // initView made this row visible, so it only disappears here when the sport type is empty.
        if (TextUtils.isEmpty(groupDetail.getSportsType())) {
            llSportsType.setVisibility(View.GONE);
        } else {
            tvSportsType.setText(groupDetail.getSportsType());
        }
        if (TextUtils.isEmpty(groupDetail.getUseTime())) {
            llUseDate.setVisibility(View.GONE);
        } else {
            tvUseDate.setText(groupDetail.getUseTime());
        }
        if (TextUtils.isEmpty(groupDetail.getNoUserDate())) {
            llInvalidDate.setVisibility(View.GONE);
        } else {
            tvInvalidDate.setText(groupDetail.getNoUserDate());
        }
        // With no appointment text, a fixed no-appointment message is shown in place of the
        // formatted one.
        if (TextUtils.isEmpty(groupDetail.getAppointmentInfo())) {
            tvReserveInfo.setText("无需预约，高峰期可能需要等待");
        } else {
            tvReserveInfo.setText(String.format(getString(R.string.reserve_info_group), groupDetail.getAppointmentInfo()));
        }
        // The purchase limit count is joined into the sentence as it is, with no check.
        tvPersonNum.setText("每张团购仅限" + groupDetail.getPurchaseLimitCount() + "人使用");
        if (TextUtils.isEmpty(groupDetail.getIntendedPeople())) {
            llPersonInfo.setVisibility(View.GONE);
        } else {
            tvPersonInfo.setText(groupDetail.getIntendedPeople());
        }
        if (TextUtils.isEmpty(groupDetail.getCautions())) {
            llCautions.setVisibility(View.GONE);
        } else {
            tvCautions.setText(groupDetail.getCautions());
        }
        // The button starts as not clickable. Only purchase state "2" enables it, while states 1,
        // 3 and 4 set their own text and background. Any other state keeps the layout's text and
        // background, and the button stays disabled.
        tvToPay.setClickable(false);
        switch (groupDetail.getPurchaseState()) {
            case "1":
                tvToPay.setText("待开始");
                tvToPay.setBackgroundResource(R.drawable.bg_coupon_going_start);
                break;
            case "2":
                tvToPay.setText("领券下单");
                tvToPay.setBackgroundResource(R.drawable.shape_pay_btn_bg);
                tvToPay.setClickable(true);
                break;
            case "3":
                tvToPay.setText("已结束");
                tvToPay.setBackgroundResource(R.drawable.bg_coupon_over);
                break;
            case "4":
                tvToPay.setText("已售罄");
                tvToPay.setBackgroundResource(R.drawable.bg_coupon_over);
                break;
            default:
                break;
        }
    }

    @Override
    public void onBusiCouponSuccess(BusiCouponFreeBean busiCouponFreeBean) {
        // A null result means there is no coupon. That branch shows the group price with the
        // struck-through old price, hides the three coupon views and labels the button 立即抢购.
        if (busiCouponFreeBean != null) {
            // Coupon type "3" and type "1" each choose their own icon and message. Every other
            // type is shown as a spend-threshold coupon using leastPrice. In all three cases the
            // offer line shows the card price.
            if ("3".equals(busiCouponFreeBean.getCouponType())) {
                offerIcon.setImageResource(R.mipmap.img_mianfei);
                offerText.setText("企业免费券，本单可免费");
                tvOfferPrice.setText("企业券减" + busiCouponFreeBean.getCardPrice());
            } else if ("1".equals(busiCouponFreeBean.getCouponType())) {
                offerIcon.setImageResource(R.mipmap.img_coupon);
                offerText.setText("企业券现金券" + busiCouponFreeBean.getCardPrice() + "元，下单减" + busiCouponFreeBean.getCardPrice());
                tvOfferPrice.setText("企业券减" + busiCouponFreeBean.getCardPrice());
            } else {
                offerIcon.setImageResource(R.mipmap.img_manjian);
                offerText.setText("企业券满" + busiCouponFreeBean.getLeastPrice() + "减" + busiCouponFreeBean.getCardPrice() + "，下单减" + busiCouponFreeBean.getCardPrice());
                tvOfferPrice.setText("企业券减" + busiCouponFreeBean.getCardPrice());
            }
            if (TextUtil.isEmpty(groupDetailEntity.getGroupPrice())) {
                tvOriginalPrice.setText("");
            } else {
                // With a coupon, the struck-through line shows the group price instead of the old
                // price, because the real price below it is the price after the coupon.
                tvOriginalPrice.setText("团购价：¥ " + groupDetailEntity.getGroupPrice());
            }
            if (!TextUtil.isEmpty(groupDetailEntity.getGroupPrice())) {
                // Example: group price "99.9" minus card price "20" gives the float 79.9. Rounding
                // half-up to two places keeps 79.90, and the "0.00" format gives "79.90", so the
                // text shown is "¥ 79.90". Both strings must parse as numbers, or parseFloat
                // throws NumberFormatException.
                float cardPrice = Float.parseFloat(groupDetailEntity.getGroupPrice()) - Float.parseFloat(busiCouponFreeBean.getCardPrice());
                // 保留两位小数，四舍五入
                float floatPrice = new BigDecimal(cardPrice).setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
                String twoPointPrice = new DecimalFormat("0.00").format(floatPrice);
                SpannableString priceSpan = new SpannableString("¥ " + twoPointPrice);
                // The span covers only index 0, the ¥ sign, and draws it at three-quarters of the
                // text size while the digits stay full size.
                priceSpan.setSpan(new RelativeSizeSpan(0.75f), 0, 1,
                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                tvRealPrice.setText(priceSpan);
            }
            // Only purchasable packages get this coupon-specific label. The other states keep the
            // text set in onGetGroupDetailSuccess.
            if ("2".equals(groupDetailEntity.getPurchaseState())) {
                tvToPay.setText("领券下单");
            }
        } else {
            if (TextUtil.isEmpty(groupDetailEntity.getGroupOldPrice())) {
                tvOriginalPrice.setText("");
            } else {
                tvOriginalPrice.setText("原价：¥ " + groupDetailEntity.getGroupOldPrice());
            }
            // Without a coupon, the group price string is shown as received, with no rounding or
            // formatting.
            SpannableString priceSpan = new SpannableString("¥ " + groupDetailEntity.getGroupPrice());
            priceSpan.setSpan(new RelativeSizeSpan(0.75f), 0, 1,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            tvRealPrice.setText(priceSpan);
            couponOfferLine.setVisibility(View.GONE);
            couponOfferContainer.setVisibility(View.GONE);
            tvOfferPrice.setVisibility(View.GONE);
            if ("2".equals(groupDetailEntity.getPurchaseState())) {
                tvToPay.setText("立即抢购");
            }
        }
    }

    @Override
    public void onError() {
        // onError shows the failed-data state and onFail shows the timeout state. Both end in a
        // state whose retry goes back through onNoDataAndNoNetClickListener.
        loading.showGetDataFailed();
    }

    @Override
    public void onFail() {
        loading.showNetTimeout();
    }

    @OnClick({R.id.title_back, R.id.tv_to_pay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                // Before leaving the page, the back button asks the presenter to release the
                // coupon for this venue.
                mPresenter.getReleaseCoupon(venueId);
                onBackPressed();
                break;
            case R.id.tv_to_pay:
                // When toLoginActivity returns true, the click stops here and nothing else is
                // checked.
                if (toLoginActivity()) {
                    return;
                }
                // A remaining-receive count of "0" shows the purchase-limit toast. Any other
                // value, null included, goes on to the fast-click guard and then to ordering.
                if ("0".equals(groupDetailEntity.getLeftReceiveNum())) {
                    UIUtils.showToast("您已达到限购数量，请勿重复购买！");
                } else {
                    if (CommonUtils.isFastClick()) {
                        return;
                    }
                    // The order screen gets the same three extras this page was opened with, not
                    // the loaded detail.
                    Intent intent = new Intent().setClass(this, EnterTicketOrderActivity.class);
                    intent.putExtra("groupId", groupId);
                    intent.putExtra("venueName", venueName);
                    intent.putExtra("venueId", venueId);
                    startActivity(intent);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onNoDataAndNoNetClickListener(int whichView) {
        // Repeats the first-load sequence from initView: show loading, then either request the
        // detail or show no network.
        loading.showLoading();
        if (CommonUtils.netIsConnected(this)) {
            mPresenter.getGroupDetail(venueId, groupId);
        } else {
            loading.showNoNet();
        }
    }
}
