/*
 * Wires a GroupDetailActivity's fields to the views of its layout, and later undoes that wiring.
 * The constructor looks up each view by resource id under a root view, casts it to the field's
 * type and stores it in the activity. The back and pay buttons also get click listeners that
 * forward to the activity's onViewClicked. The binding keeps the target and both clickable views,
 * so unbind can null every field, detach both listeners and refuse a second call.
 */
package com.fendaria.sport.module.groupDetail;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.flexbox.FlexboxLayout;
import com.fendaria.sport.R;
import com.fendaria.sport.view.LoadingView;

public class GroupDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. Unbind uses null here to detect a repeated call.
   */
  private GroupDetailActivity target;

  /**
   * Kept only so unbind can remove the back button's listener after the activity's own field has
   * been nulled.
   */
  private View titleBackView;

  private View tvToPayView;

  /**
   * Binds against the window's decor view, so the activity's content view must already be set.
   * Otherwise every required lookup fails.
   */
  public GroupDetailActivity_ViewBinding(GroupDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws an IllegalStateException naming the quoted field when the id is
   * absent from source. A cast to the wrong view type fails the same way. So a layout change
   * surfaces here at bind time, not as a null field later.
   */
  public GroupDetailActivity_ViewBinding(final GroupDetailActivity target, View source) {
    this.target = target;

    // Reused for the two views that need both a field and a kept reference for their listener.
    View view;
    view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onViewClicked'");
    target.titleBack = Utils.castView(view, R.id.title_back, "field 'titleBack'", ImageView.class);
    titleBackView = view;
    // Butter Knife's debouncing listener suppresses repeated clicks in quick succession. Both
    // buttons call the same onViewClicked, so the activity tells them apart by the view it
    // receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.venuesTitle = Utils.findRequiredViewAsType(source, R.id.venues_title, "field 'venuesTitle'", TextView.class);
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
    target.tvGroupName = Utils.findRequiredViewAsType(source, R.id.tv_group_name, "field 'tvGroupName'", TextView.class);
    target.flLabel = Utils.findRequiredViewAsType(source, R.id.fl_label, "field 'flLabel'", FlexboxLayout.class);
    target.rvGroupDetail = Utils.findRequiredViewAsType(source, R.id.rv_group_detail, "field 'rvGroupDetail'", RecyclerView.class);
    target.llGroupTotalPrice = Utils.findRequiredViewAsType(source, R.id.ll_group_total_price, "field 'llGroupTotalPrice'", LinearLayout.class);
    target.tvGroupTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_group_total_price, "field 'tvGroupTotalPrice'", TextView.class);
    target.tvGroupPrice = Utils.findRequiredViewAsType(source, R.id.tv_group_price, "field 'tvGroupPrice'", TextView.class);
    target.llServiceInfo = Utils.findRequiredViewAsType(source, R.id.ll_service_info, "field 'llServiceInfo'", LinearLayout.class);
    target.tvServiceInfo = Utils.findRequiredViewAsType(source, R.id.tv_service_info, "field 'tvServiceInfo'", TextView.class);
    target.tvBuyNotes = Utils.findRequiredViewAsType(source, R.id.tv_buy_notes, "field 'tvBuyNotes'", TextView.class);
    target.tvSportsType = Utils.findRequiredViewAsType(source, R.id.tv_sports_type, "field 'tvSportsType'", TextView.class);
    target.llSportsType = Utils.findRequiredViewAsType(source, R.id.ll_sports_type, "field 'llSportsType'", LinearLayout.class);
    target.tvValidDate = Utils.findRequiredViewAsType(source, R.id.tv_valid_date, "field 'tvValidDate'", TextView.class);
    target.llValidDate = Utils.findRequiredViewAsType(source, R.id.ll_valid_date, "field 'llValidDate'", LinearLayout.class);
    target.tvUseDate = Utils.findRequiredViewAsType(source, R.id.tv_use_date, "field 'tvUseDate'", TextView.class);
    target.llUseDate = Utils.findRequiredViewAsType(source, R.id.ll_use_date, "field 'llUseDate'", LinearLayout.class);
    target.tvInvalidDate = Utils.findRequiredViewAsType(source, R.id.tv_invalid_date, "field 'tvInvalidDate'", TextView.class);
    target.llInvalidDate = Utils.findRequiredViewAsType(source, R.id.ll_invalid_date, "field 'llInvalidDate'", LinearLayout.class);
    target.tvReserveInfo = Utils.findRequiredViewAsType(source, R.id.tv_reserve_info, "field 'tvReserveInfo'", TextView.class);
    target.llReserveInfo = Utils.findRequiredViewAsType(source, R.id.ll_reserve_info, "field 'llReserveInfo'", LinearLayout.class);
    target.tvPersonNum = Utils.findRequiredViewAsType(source, R.id.tv_person_num, "field 'tvPersonNum'", TextView.class);
    target.llPersonNum = Utils.findRequiredViewAsType(source, R.id.ll_person_num, "field 'llPersonNum'", LinearLayout.class);
    target.tvPersonInfo = Utils.findRequiredViewAsType(source, R.id.tv_person_info, "field 'tvPersonInfo'", TextView.class);
    target.llPersonInfo = Utils.findRequiredViewAsType(source, R.id.ll_person_info, "field 'llPersonInfo'", LinearLayout.class);
    target.tvCautions = Utils.findRequiredViewAsType(source, R.id.tv_cautions, "field 'tvCautions'", TextView.class);
    target.llCautions = Utils.findRequiredViewAsType(source, R.id.ll_cautions, "field 'llCautions'", LinearLayout.class);
    target.llBuyNote = Utils.findRequiredViewAsType(source, R.id.ll_buy_note, "field 'llBuyNote'", LinearLayout.class);
    target.tvRealPrice = Utils.findRequiredViewAsType(source, R.id.tv_real_price, "field 'tvRealPrice'", TextView.class);
    target.tvOriginalPrice = Utils.findRequiredViewAsType(source, R.id.tv_original_price, "field 'tvOriginalPrice'", TextView.class);
    // Same pattern as the back button: field, kept reference and forwarding listener.
    view = Utils.findRequiredView(source, R.id.tv_to_pay, "field 'tvToPay' and method 'onViewClicked'");
    target.tvToPay = Utils.castView(view, R.id.tv_to_pay, "field 'tvToPay'", TextView.class);
    tvToPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llToPay = Utils.findRequiredViewAsType(source, R.id.ll_to_pay, "field 'llToPay'", LinearLayout.class);
    // Bound as a plain View, so no type check is made for this separator.
    target.couponOfferLine = Utils.findRequiredView(source, R.id.coupon_offer_line, "field 'couponOfferLine'");
    target.couponOfferContainer = Utils.findRequiredViewAsType(source, R.id.coupon_offer_container, "field 'couponOfferContainer'", LinearLayout.class);
    target.offerIcon = Utils.findRequiredViewAsType(source, R.id.offer_icon, "field 'offerIcon'", ImageView.class);
    target.offerText = Utils.findRequiredViewAsType(source, R.id.offer_text, "field 'offerText'", TextView.class);
    target.tvOfferPrice = Utils.findRequiredViewAsType(source, R.id.tv_offer_price, "field 'tvOfferPrice'", TextView.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LoadingView.class);
    target.ll_face_collect = Utils.findRequiredViewAsType(source, R.id.ll_face_collect, "field 'll_face_collect'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Copied to a local before the field is cleared, so the rest of the method can still reach the
    // activity.
    GroupDetailActivity target = this.target;
    // A second unbind fails fast here instead of touching views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBack = null;
    target.venuesTitle = null;
    target.ivImg = null;
    target.tvGroupName = null;
    target.flLabel = null;
    target.rvGroupDetail = null;
    target.llGroupTotalPrice = null;
    target.tvGroupTotalPrice = null;
    target.tvGroupPrice = null;
    target.llServiceInfo = null;
    target.tvServiceInfo = null;
    target.tvBuyNotes = null;
    target.tvSportsType = null;
    target.llSportsType = null;
    target.tvValidDate = null;
    target.llValidDate = null;
    target.tvUseDate = null;
    target.llUseDate = null;
    target.tvInvalidDate = null;
    target.llInvalidDate = null;
    target.tvReserveInfo = null;
    target.llReserveInfo = null;
    target.tvPersonNum = null;
    target.llPersonNum = null;
    target.tvPersonInfo = null;
    target.llPersonInfo = null;
    target.tvCautions = null;
    target.llCautions = null;
    target.llBuyNote = null;
    target.tvRealPrice = null;
    target.tvOriginalPrice = null;
    target.tvToPay = null;
    target.llToPay = null;
    target.couponOfferLine = null;
    target.couponOfferContainer = null;
    target.offerIcon = null;
    target.offerText = null;
    target.tvOfferPrice = null;
    target.loading = null;
    target.ll_face_collect = null;

    // Both references are non-null here, because the constructor set them and only this method
    // clears them, after the target check. Each anonymous listener holds the activity, so removing
    // it stops a surviving view from keeping the activity reachable.
    titleBackView.setOnClickListener(null);
    titleBackView = null;
    tvToPayView.setOnClickListener(null);
    tvToPayView = null;
  }
}
