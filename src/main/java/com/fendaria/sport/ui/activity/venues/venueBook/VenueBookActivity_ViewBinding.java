/*
 * Finds the venue booking screen's views under a root view, casts each one to its declared type
 * and stores it in a VenueBookActivity field, then nulls those fields in unbind. No click
 * listeners are attached, so the only state this class keeps is the target reference. A missing id
 * or a view of the wrong type makes construction fail, with the quoted field name in the message.
 * unbind may be called once.
 */
package com.fendaria.sport.ui.activity.venues.venueBook;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fendaria.sport.R;
import com.fendaria.sport.view.LoadingView;
import com.cyvirel.uikit.horizonListView.MRecyclerView;
import com.cyvirel.uikit.horizonListView.ObservableHorizontalScrollView;

public class VenueBookActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind so that a second call can be detected.
   */
  private VenueBookActivity target;

  /**
   * Uses the window's decor view as the search root, so the activity's layout must already be set
   * before this constructor runs.
   */
  public VenueBookActivity_ViewBinding(VenueBookActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Only the final field assignments depend on target, since no listener here captures it, which
   * is why target need not be final.
   */
  public VenueBookActivity_ViewBinding(VenueBookActivity target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // Field names do not always match their ids. For example, horizontalScrollView comes from
    // venuebook_top_scroll, and the description string carries the field name for error messages.
    target.horizontalScrollView = Utils.findRequiredViewAsType(source, R.id.venuebook_top_scroll, "field 'horizontalScrollView'", HorizontalScrollView.class);
    target.topLinearLayout = Utils.findRequiredViewAsType(source, R.id.activity_venuebook_hlv, "field 'topLinearLayout'", LinearLayout.class);
    target.venueBookLeft = Utils.findRequiredViewAsType(source, R.id.activity_venuebook_rv_left, "field 'venueBookLeft'", RecyclerView.class);
    // venueBookRight and venueBookRightDetail are cast to the UI kit's
    // ObservableHorizontalScrollView and MRecyclerView types, so the layout must declare those
    // exact types or a subclass of them.
    target.venueBookRight = Utils.findRequiredViewAsType(source, R.id.activity_venuebook_right, "field 'venueBookRight'", ObservableHorizontalScrollView.class);
    target.venueBookRightTitle = Utils.findRequiredViewAsType(source, R.id.content_right_title, "field 'venueBookRightTitle'", LinearLayout.class);
    target.venueBookRightDetail = Utils.findRequiredViewAsType(source, R.id.content_right_detail, "field 'venueBookRightDetail'", MRecyclerView.class);
    target.bottomShowVenues = Utils.findRequiredViewAsType(source, R.id.bottom_show_venues, "field 'bottomShowVenues'", LinearLayout.class);
    target.bottomShowState = Utils.findRequiredViewAsType(source, R.id.bottom_show_state, "field 'bottomShowState'", LinearLayout.class);
    target.bottomRecycleView = Utils.findRequiredViewAsType(source, R.id.bottom_show_venues_recycleview, "field 'bottomRecycleView'", RecyclerView.class);
    target.mVenueBookBottomLeft = Utils.findRequiredViewAsType(source, R.id.venuebook_bottom_left, "field 'mVenueBookBottomLeft'", TextView.class);
    target.mVenueBookBottomContent = Utils.findRequiredViewAsType(source, R.id.venuebook_bottom_content, "field 'mVenueBookBottomContent'", TextView.class);
    target.mVenueBookBottomRight = Utils.findRequiredViewAsType(source, R.id.venuebook_bottom_right, "field 'mVenueBookBottomRight'", TextView.class);
    target.title_back = Utils.findRequiredViewAsType(source, R.id.title_back, "field 'title_back'", ImageView.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LoadingView.class);
    // v_divider and couponOfferLine are stored as plain Views with no cast, so any view type under
    // those ids is accepted.
    target.v_divider = Utils.findRequiredView(source, R.id.v_divider, "field 'v_divider'");
    target.couponOfferLine = Utils.findRequiredView(source, R.id.coupon_offer_line, "field 'couponOfferLine'");
    target.couponOfferContainer = Utils.findRequiredViewAsType(source, R.id.coupon_offer_container, "field 'couponOfferContainer'", LinearLayout.class);
    target.offerIcon = Utils.findRequiredViewAsType(source, R.id.offer_icon, "field 'offerIcon'", ImageView.class);
    target.offerText = Utils.findRequiredViewAsType(source, R.id.offer_text, "field 'offerText'", TextView.class);
    target.offerContainer = Utils.findRequiredViewAsType(source, R.id.offer_container, "field 'offerContainer'", LinearLayout.class);
    target.tvOfferPrice = Utils.findRequiredViewAsType(source, R.id.tv_offer_price, "field 'tvOfferPrice'", TextView.class);
    target.tvOriginalPrice = Utils.findRequiredViewAsType(source, R.id.tv_original_price, "field 'tvOriginalPrice'", TextView.class);
  }

  /**
   * Clears this.target first so that a repeated call throws, then nulls every field that the
   * constructor filled. There are no listeners to detach.
   */
  @Override
  public void unbind() {
    VenueBookActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.horizontalScrollView = null;
    target.topLinearLayout = null;
    target.venueBookLeft = null;
    target.venueBookRight = null;
    target.venueBookRightTitle = null;
    target.venueBookRightDetail = null;
    target.bottomShowVenues = null;
    target.bottomShowState = null;
    target.bottomRecycleView = null;
    target.mVenueBookBottomLeft = null;
    target.mVenueBookBottomContent = null;
    target.mVenueBookBottomRight = null;
    target.title_back = null;
    target.loading = null;
    target.v_divider = null;
    target.couponOfferLine = null;
    target.couponOfferContainer = null;
    target.offerIcon = null;
    target.offerText = null;
    target.offerContainer = null;
    target.tvOfferPrice = null;
    target.tvOriginalPrice = null;
  }
}
