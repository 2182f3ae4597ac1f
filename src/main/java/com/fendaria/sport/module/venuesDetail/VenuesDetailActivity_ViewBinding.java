/*
 * Connects the fields of VenuesDetailActivity to views in its layout, and sends taps on seven
 * views to the activity's onViewClicked; unbind undoes all of this. The constructor looks up each
 * id under one root view and casts it to the field's type. It keeps the tapped views so their
 * listeners can be removed later. Construct the binding once the layout is in place, and call
 * unbind exactly once. A second unbind throws IllegalStateException.
 */
package com.fendaria.sport.module.venuesDetail;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.flexbox.FlexboxLayout;
import com.fendaria.sport.R;
import com.fendaria.sport.view.LoadingView;
import com.cyvirel.uikit.HkTextView;
import com.cyvirel.uikit.MyScrollViewPager;
import com.cyvirel.uikit.TextViewWithIcon;
import com.cyvirel.uikit.tab.ColorTrackCircleTabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.stx.xhb.xbanner.XBanner;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class VenuesDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. Set to null by unbind, which is how a repeated unbind is detected.
   */
  private VenuesDetailActivity target;

  /**
   * Each of these seven fields keeps a view whose click listener was set in the constructor, so
   * unbind can detach the listener even where the activity has no field for that view.
   */
  private View llCouponView;

  private View llExpandEnterTicketView;

  private View ivSaveView;

  private View ivShareView;

  private View ivBackView;

  private View ivCallView;

  private View llAddressView;

  /**
   * Uses the window's decor view as the search root, so every id is looked up across the whole
   * window rather than inside one sub-view.
   */
  public VenuesDetailActivity_ViewBinding(VenuesDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Butterknife's findRequiredView calls throw IllegalStateException when an id is not found under
   * source. Every view listed here must therefore exist in the inflated layout, or construction
   * fails.
   */
  public VenuesDetailActivity_ViewBinding(final VenuesDetailActivity target, View source) {
    this.target = target;

    // Reused holder for each clickable view, so the same view can be cast into a field, saved for
    // unbind and given a listener.
    View view;
    // The quoted description only names the field in the error message if the lookup or cast
    // fails; it does not affect binding.
    target.xb_venues_detail = Utils.findRequiredViewAsType(source, R.id.xb_venues_detail, "field 'xb_venues_detail'", XBanner.class);
    target.venue_top_no_image = Utils.findRequiredViewAsType(source, R.id.venue_top_no_image, "field 'venue_top_no_image'", ImageView.class);
    target.venuesName = Utils.findRequiredViewAsType(source, R.id.venues_name, "field 'venuesName'", HkTextView.class);
    target.ivVip = Utils.findRequiredViewAsType(source, R.id.iv_vip, "field 'ivVip'", ImageView.class);
    target.tvVenuesName = Utils.findRequiredViewAsType(source, R.id.tv_venues_name, "field 'tvVenuesName'", TextViewWithIcon.class);
    target.businessTime = Utils.findRequiredViewAsType(source, R.id.business_time, "field 'businessTime'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    // Clickable views are found as plain View first and cast in a separate step. The uncast
    // reference is what gets saved and wired.
    view = Utils.findRequiredView(source, R.id.ll_coupon, "field 'llCoupon' and method 'onViewClicked'");
    target.llCoupon = Utils.castView(view, R.id.ll_coupon, "field 'llCoupon'", LinearLayout.class);
    // Kept so that unbind can clear this listener.
    llCouponView = view;
    // DebouncingOnClickListener drops rapid repeat taps. All seven listeners forward to the same
    // onViewClicked, which has to tell them apart by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.flCouponLabel = Utils.findRequiredViewAsType(source, R.id.fl_coupon_label, "field 'flCouponLabel'", FlexboxLayout.class);
    target.flCouponLabelMj = Utils.findRequiredViewAsType(source, R.id.fl_coupon_label_mj, "field 'flCouponLabelMj'", FlexboxLayout.class);
    target.tvBannerNum = Utils.findRequiredViewAsType(source, R.id.tv_banner_num, "field 'tvBannerNum'", TextView.class);
    target.llHeaderVenueGroup = Utils.findRequiredViewAsType(source, R.id.ll_header_venue_group, "field 'llHeaderVenueGroup'", LinearLayout.class);
    target.tabVenueGroup = Utils.findRequiredViewAsType(source, R.id.tab_venue_group, "field 'tabVenueGroup'", MagicIndicator.class);
    target.llEnterTicketCoupon = Utils.findRequiredViewAsType(source, R.id.enter_ticket_layout, "field 'llEnterTicketCoupon'", LinearLayout.class);
    target.rv_enter_ticket = Utils.findRequiredViewAsType(source, R.id.rv_enter_ticket, "field 'rv_enter_ticket'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_expand_enter_ticket, "field 'll_expand_enter_ticket' and method 'onViewClicked'");
    target.ll_expand_enter_ticket = Utils.castView(view, R.id.ll_expand_enter_ticket, "field 'll_expand_enter_ticket'", LinearLayout.class);
    llExpandEnterTicketView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_enter_ticket_status = Utils.findRequiredViewAsType(source, R.id.tv_enter_ticket_status, "field 'tv_enter_ticket_status'", TextView.class);
    target.iv_enter_ticket_status = Utils.findRequiredViewAsType(source, R.id.iv_enter_ticket_status, "field 'iv_enter_ticket_status'", ImageView.class);
    target.llVenuesField = Utils.findRequiredViewAsType(source, R.id.llVenuesField, "field 'llVenuesField'", LinearLayout.class);
    target.tabSportType = Utils.findRequiredViewAsType(source, R.id.tab_sport_type, "field 'tabSportType'", ColorTrackCircleTabLayout.class);
    target.horizontalScrollView = Utils.findRequiredViewAsType(source, R.id.hor_scroll_view, "field 'horizontalScrollView'", HorizontalScrollView.class);
    target.yuyueTimeContainer = Utils.findRequiredViewAsType(source, R.id.yuyue_time_container, "field 'yuyueTimeContainer'", LinearLayout.class);
    target.changdiLayout = Utils.findRequiredViewAsType(source, R.id.changdi_layout, "field 'changdiLayout'", LinearLayout.class);
    target.descPinglunTab = Utils.findRequiredViewAsType(source, R.id.desc_pinglun_tab, "field 'descPinglunTab'", MagicIndicator.class);
    target.descPinglunViewpager = Utils.findRequiredViewAsType(source, R.id.desc_pinglun_viewpager, "field 'descPinglunViewpager'", MyScrollViewPager.class);
    target.rl_top = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rl_top'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_save, "field 'iv_save' and method 'onViewClicked'");
    target.iv_save = Utils.castView(view, R.id.iv_save, "field 'iv_save'", ImageView.class);
    ivSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share, "field 'iv_share' and method 'onViewClicked'");
    target.iv_share = Utils.castView(view, R.id.iv_share, "field 'iv_share'", ImageView.class);
    ivShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LoadingView.class);
    target.serviceLayout = Utils.findRequiredViewAsType(source, R.id.service_layout, "field 'serviceLayout'", LinearLayout.class);
    target.rv_service = Utils.findRequiredViewAsType(source, R.id.rv_service, "field 'rv_service'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // Back, call and address are bound for clicks only. They get no activity field, so the saved
    // View reference is the only handle unbind has on them.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_call, "method 'onViewClicked'");
    ivCallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_address, "method 'onViewClicked'");
    llAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copies the target into a local and nulls the field before clearing anything. A second call
    // then sees null and throws instead of touching a detached activity.
    VenuesDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every view field assigned in the constructor, so the activity no longer holds views
    // after unbind.
    target.xb_venues_detail = null;
    target.venue_top_no_image = null;
    target.venuesName = null;
    target.ivVip = null;
    target.tvVenuesName = null;
    target.businessTime = null;
    target.address = null;
    target.llCoupon = null;
    target.flCouponLabel = null;
    target.flCouponLabelMj = null;
    target.tvBannerNum = null;
    target.llHeaderVenueGroup = null;
    target.tabVenueGroup = null;
    target.llEnterTicketCoupon = null;
    target.rv_enter_ticket = null;
    target.ll_expand_enter_ticket = null;
    target.tv_enter_ticket_status = null;
    target.iv_enter_ticket_status = null;
    target.llVenuesField = null;
    target.tabSportType = null;
    target.horizontalScrollView = null;
    target.yuyueTimeContainer = null;
    target.changdiLayout = null;
    target.descPinglunTab = null;
    target.descPinglunViewpager = null;
    target.rl_top = null;
    target.iv_save = null;
    target.iv_share = null;
    target.loading = null;
    target.serviceLayout = null;
    target.rv_service = null;
    target.refreshLayout = null;

    // Clears each stored listener. The listeners hold the activity, so a view that outlives the
    // binding would otherwise keep the activity alive.
    llCouponView.setOnClickListener(null);
    llCouponView = null;
    llExpandEnterTicketView.setOnClickListener(null);
    llExpandEnterTicketView = null;
    ivSaveView.setOnClickListener(null);
    ivSaveView = null;
    ivShareView.setOnClickListener(null);
    ivShareView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivCallView.setOnClickListener(null);
    ivCallView = null;
    llAddressView.setOnClickListener(null);
    llAddressView = null;
  }
}
