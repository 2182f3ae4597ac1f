/*
 * Wires a TemplateFragment to its inflated layout. The constructor looks up each view by id in
 * source, stores it in the fragment's field, and gives clickable views a listener that calls back
 * into the fragment. It also keeps its own reference to every view that got a listener, so unbind
 * can remove those listeners and null every field it set. The constructor runs once after
 * inflation, and unbind may run at most once afterwards.
 */
package com.fendaria.sport.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendaria.sport.R;
import com.cyvirel.uikit.TipView;
import com.cyvirel.uikit.refreshlayout.BGARefreshLayout;
import com.fendaria.sport.view.LoadingView;
import com.stx.xhb.xbanner.XBanner;

/**
 * Binds the 18 view fields of TemplateFragment by id and sends clicks on aera_layout, search,
 * recommend_venues_header, recommend_huodong_header, one_step_coupon, perfect_video, iv_scan,
 * match_living, match_sign_up, venue_reservation to onViewClicked.
 * The click annotation also lists four numeric ids of an old build (2131296393, 2131296702,
 * 2131297491, 2131297794) that no case of onViewClicked handles; they are not bound.
 */
public class TemplateFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null means the bindings are already released.
   */
  private TemplateFragment target;

  /**
   * Views that carry click listeners, kept only so unbind can remove those listeners. The last six
   * have no field in the fragment.
   */
  private View aeraLayoutView;
  private View searchView;
  private View recommendVenuesHeaderView;
  private View recommendHuodongHeaderView;
  private View oneStepCouponView;
  private View perfectVideoView;
  private View ivScanView;
  private View matchLivingView;
  private View matchSignUpView;
  private View venueReservationView;

  /**
   * target is final because every anonymous listener captures it. Each findRequired call throws if
   * the id is missing from source and puts the quoted description in its message, so a layout
   * lacking any of these views fails here rather than at first use.
   */
  public TemplateFragment_ViewBinding(final TemplateFragment target, View source) {
    this.target = target;

    // Reused for every view that gets a listener, with or without a field.
    View view;
    target.mLinearLayout = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'mLinearLayout'", NestedScrollView.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LoadingView.class);
    target.homeAera = Utils.findRequiredViewAsType(source, R.id.home_aera, "field 'homeAera'", TextView.class);
    // For views with both a field and a click method, the view is found once and cast to the
    // field's type. castView throws if the type does not match, and the view then gets its
    // listener.
    view = Utils.findRequiredView(source, R.id.aera_layout, "field 'aeraLayout' and method 'onViewClicked'");
    target.aeraLayout = Utils.castView(view, R.id.aera_layout, "field 'aeraLayout'", LinearLayout.class);
    aeraLayoutView = view;
    // DebouncingOnClickListener drops a repeated click that arrives before the previous one has
    // been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Unlike the other nine listeners, this one calls the no-argument onViewClicked, so the
        // clicked view is not passed on.
        target.onViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.search, "field 'search' and method 'onViewClicked'");
    target.search = Utils.castView(view, R.id.search, "field 'search'", LinearLayout.class);
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound as a plain View, so no cast is done.
    target.titleBarDivider = Utils.findRequiredView(source, R.id.title_bar_divider, "field 'titleBarDivider'");
    target.shareBtn = Utils.findRequiredViewAsType(source, R.id.share_btn, "field 'shareBtn'", ImageView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", BGARefreshLayout.class);
    target.mTipView = Utils.findRequiredViewAsType(source, R.id.tip_view, "field 'mTipView'", TipView.class);
    target.rv_venues = Utils.findRequiredViewAsType(source, R.id.rv_venues, "field 'rv_venues'", RecyclerView.class);
    target.recommendVenuesLayout = Utils.findRequiredViewAsType(source, R.id.recommend_venues_layout, "field 'recommendVenuesLayout'", LinearLayout.class);
    target.recommendHuodongLayout = Utils.findRequiredViewAsType(source, R.id.recommend_huodong_layout, "field 'recommendHuodongLayout'", LinearLayout.class);
    target.xbanner = Utils.findRequiredViewAsType(source, R.id.xbanner, "field 'xbanner'", XBanner.class);
    target.searchImage = Utils.findRequiredViewAsType(source, R.id.search_image, "field 'searchImage'", ImageView.class);
    target.rv_center_banner = Utils.findRequiredViewAsType(source, R.id.rv_center_banner, "field 'rv_center_banner'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.recommend_venues_header, "field 'recommendVenuesHeader' and method 'onViewClicked'");
    target.recommendVenuesHeader = Utils.castView(view, R.id.recommend_venues_header, "field 'recommendVenuesHeader'", RelativeLayout.class);
    recommendVenuesHeaderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.recommend_huodong_header, "field 'recommendHuodongHeader' and method 'onViewClicked'");
    target.recommendHuodongHeader = Utils.castView(view, R.id.recommend_huodong_header, "field 'recommendHuodongHeader'", RelativeLayout.class);
    recommendHuodongHeaderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.homeHuodongList = Utils.findRequiredViewAsType(source, R.id.home_huodong_list, "field 'homeHuodongList'", LinearLayout.class);
    // The bindings from here on are click-only: each view is looked up just to attach the listener
    // and is not stored in the fragment.
    view = Utils.findRequiredView(source, R.id.one_step_coupon, "method 'onViewClicked'");
    oneStepCouponView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.perfect_video, "method 'onViewClicked'");
    perfectVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_scan, "method 'onViewClicked'");
    ivScanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.match_living, "method 'onViewClicked'");
    matchLivingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.match_sign_up, "method 'onViewClicked'");
    matchSignUpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.venue_reservation, "method 'onViewClicked'");
    venueReservationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Reading target into a local and nulling the field first makes a second unbind throw instead
    // of clearing twice.
    TemplateFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the same 18 fields the constructor set, so the fragment holds no views from this
    // layout afterwards.
    target.mLinearLayout = null;
    target.loading = null;
    target.homeAera = null;
    target.aeraLayout = null;
    target.search = null;
    target.titleBarDivider = null;
    target.shareBtn = null;
    target.mRefreshLayout = null;
    target.mTipView = null;
    target.rv_venues = null;
    target.recommendVenuesLayout = null;
    target.recommendHuodongLayout = null;
    target.xbanner = null;
    target.searchImage = null;
    target.rv_center_banner = null;
    target.recommendVenuesHeader = null;
    target.recommendHuodongHeader = null;
    target.homeHuodongList = null;

    // Removing each listener drops that view's reference to the fragment through the captured
    // target.
    aeraLayoutView.setOnClickListener(null);
    aeraLayoutView = null;
    searchView.setOnClickListener(null);
    searchView = null;
    recommendVenuesHeaderView.setOnClickListener(null);
    recommendVenuesHeaderView = null;
    recommendHuodongHeaderView.setOnClickListener(null);
    recommendHuodongHeaderView = null;
    oneStepCouponView.setOnClickListener(null);
    oneStepCouponView = null;
    perfectVideoView.setOnClickListener(null);
    perfectVideoView = null;
    ivScanView.setOnClickListener(null);
    ivScanView = null;
    matchLivingView.setOnClickListener(null);
    matchLivingView = null;
    matchSignUpView.setOnClickListener(null);
    matchSignUpView = null;
    venueReservationView.setOnClickListener(null);
    venueReservationView = null;
  }
}
