/*
 * Connects MatchManageSingleDetailActivity to its layout. Each annotated field is looked up by id
 * in a source view and assigned. The back arrow and the confirm button get listeners that forward
 * taps to onViewClicked. The one-argument constructor uses the window's decor view as the source,
 * so the content view must already be set. unbind reverses all of this, nulling the fields and
 * detaching both listeners, and it may run only once.
 */
package com.fendaria.sport.ui.activity.matchManage;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendaria.sport.R;
import com.fendaria.sport.view.LoadingView;

public class MatchManageSingleDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null here to detect a second call.
   */
  private MatchManageSingleDetailActivity target;

  /**
   * The two clickable views are kept so that unbind can remove their listeners after the target's
   * fields have been nulled.
   */
  private View titleBackView;
  private View tvConfirmView;

  public MatchManageSingleDetailActivity_ViewBinding(MatchManageSingleDetailActivity target) {
    // Searching the decor view covers the whole window, title bar included.
    this(target, target.getWindow().getDecorView());
  }

  public MatchManageSingleDetailActivity_ViewBinding(final MatchManageSingleDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // A missing id makes findRequiredView throw with a message naming the field and method, so a
    // layout change fails at bind time rather than later as a null view.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onViewClicked'");
    target.titleBack = Utils.castView(view, R.id.title_back, "field 'titleBack'", ImageView.class);
    titleBackView = view;
    // ButterKnife's debouncing listener drops clicks that arrive too soon after one it has just
    // handled, which limits rapid repeated taps on the same view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.venuesTitle = Utils.findRequiredViewAsType(source, R.id.venues_title, "field 'venuesTitle'", TextView.class);
    target.titleGo = Utils.findRequiredViewAsType(source, R.id.title_go, "field 'titleGo'", ImageView.class);
    target.titleBarLayout = Utils.findRequiredViewAsType(source, R.id.title_bar_layout, "field 'titleBarLayout'", LinearLayout.class);
    target.matchManageDetailLogo = Utils.findRequiredViewAsType(source, R.id.match_manage_detail_logo, "field 'matchManageDetailLogo'", ImageView.class);
    target.matchManageDetailContent = Utils.findRequiredViewAsType(source, R.id.match_manage_detail_content, "field 'matchManageDetailContent'", LinearLayout.class);
    target.matchManageDetailBottomTime = Utils.findRequiredViewAsType(source, R.id.match_manage_detail_bottom_time, "field 'matchManageDetailBottomTime'", TextView.class);
    target.matchManageDetailCancleTimeLayout = Utils.findRequiredViewAsType(source, R.id.match_manage_detail_cancle_time_layout, "field 'matchManageDetailCancleTimeLayout'", LinearLayout.class);
    target.matchManageDetailCancleTime = Utils.findRequiredViewAsType(source, R.id.match_manage_detail_cancle_time, "field 'matchManageDetailCancleTime'", TextView.class);
    target.matchManageDetailBottomFee = Utils.findRequiredViewAsType(source, R.id.match_manage_detail_bottom_fee, "field 'matchManageDetailBottomFee'", TextView.class);
    target.matchManageDetailBottomRealpayment = Utils.findRequiredViewAsType(source, R.id.match_manage_detail_bottom_realpayment, "field 'matchManageDetailBottomRealpayment'", TextView.class);
    target.matchManageDetailBottomState = Utils.findRequiredViewAsType(source, R.id.match_manage_detail_bottom_state, "field 'matchManageDetailBottomState'", TextView.class);
    target.matchManageDetailBottom = Utils.findRequiredViewAsType(source, R.id.match_manage_detail_bottom, "field 'matchManageDetailBottom'", LinearLayout.class);
    target.matchManageDetailTopIdentifier = Utils.findRequiredViewAsType(source, R.id.match_manage_detail_top_identifier, "field 'matchManageDetailTopIdentifier'", TextView.class);
    target.matchManageDetailTopName = Utils.findRequiredViewAsType(source, R.id.match_manage_detail_top_name, "field 'matchManageDetailTopName'", TextView.class);
    target.matchManageDetailSex = Utils.findRequiredViewAsType(source, R.id.match_manage_detail_sex, "field 'matchManageDetailSex'", TextView.class);
    // Bound as a plain View with no cast, because the activity only changes its visibility.
    target.matchManageDetailTemplateLine = Utils.findRequiredView(source, R.id.match_manage_detail_template_line, "field 'matchManageDetailTemplateLine'");
    target.cansaiLayout = Utils.findRequiredViewAsType(source, R.id.cansai_info_layout, "field 'cansaiLayout'", LinearLayout.class);
    target.matchManageDetailPlayerNo = Utils.findRequiredViewAsType(source, R.id.match_manage_detail_player_no, "field 'matchManageDetailPlayerNo'", TextView.class);
    target.matchManageDetailPhone = Utils.findRequiredViewAsType(source, R.id.match_manage_detail_phone, "field 'matchManageDetailPhone'", TextView.class);
    target.matchManageDetailTop = Utils.findRequiredViewAsType(source, R.id.match_manage_detail_top, "field 'matchManageDetailTop'", LinearLayout.class);
    // Same pattern as the back arrow: find, cast, keep the view for unbind, then attach the
    // forwarding listener.
    view = Utils.findRequiredView(source, R.id.tv_match_single_confirm, "field 'tv_match_single_confirm' and method 'onViewClicked'");
    target.tv_match_single_confirm = Utils.castView(view, R.id.tv_match_single_confirm, "field 'tv_match_single_confirm'", TextView.class);
    tvConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // loading has to be bound, because initView registers the activity as its return-button
    // listener.
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LoadingView.class);
  }

  @Override
  public void unbind() {
    MatchManageSingleDetailActivity target = this.target;
    // A second unbind throws instead of silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, marking the binding as spent before the fields are released.
    this.target = null;

    target.titleBack = null;
    target.venuesTitle = null;
    target.titleGo = null;
    target.titleBarLayout = null;
    target.matchManageDetailLogo = null;
    target.matchManageDetailContent = null;
    target.matchManageDetailBottomTime = null;
    target.matchManageDetailCancleTimeLayout = null;
    target.matchManageDetailCancleTime = null;
    target.matchManageDetailBottomFee = null;
    target.matchManageDetailBottomRealpayment = null;
    target.matchManageDetailBottomState = null;
    target.matchManageDetailBottom = null;
    target.matchManageDetailTopIdentifier = null;
    target.matchManageDetailTopName = null;
    target.matchManageDetailSex = null;
    target.matchManageDetailTemplateLine = null;
    target.cansaiLayout = null;
    target.matchManageDetailPlayerNo = null;
    target.matchManageDetailPhone = null;
    target.matchManageDetailTop = null;
    target.tv_match_single_confirm = null;
    target.loading = null;

    // Removing the listeners drops the activity references held by the anonymous listener classes.
    titleBackView.setOnClickListener(null);
    titleBackView = null;
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
  }
}
