/*
 * Links the activity's annotated view fields to views found by id under a root view, by default
 * the window's decor view. Clicks on the back and vote views go to onViewClicked through
 * debouncing listeners. unbind reverses this: it nulls every bound field, removes the two click
 * listeners and throws if called a second time.
 */
package com.fendaria.sport.ui.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendaria.sport.R;
import com.fendaria.sport.view.LoadingView;

public class TouPiaoDetailActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value marks the bindings as already cleared.
   */
  private TouPiaoDetailActivity target;

  /**
   * Kept so unbind can remove the click listeners from these two views.
   */
  private View titleBackView;
  private View toupiaoView;

  public TouPiaoDetailActivity_ViewBinding(TouPiaoDetailActivity target) {
    // The lookup uses the decor view, so the content view must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public TouPiaoDetailActivity_ViewBinding(TouPiaoDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this message if the id is missing, so a layout that drops a
    // bound view fails at bind time instead of leaving a null field.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onViewClicked'");
    target.titleBack = Utils.castView(view, R.id.title_back, "field 'titleBack'", ImageView.class);
    titleBackView = view;
    // DebouncingOnClickListener forwards each accepted click to onViewClicked, which switches on
    // the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click binding are found and type-checked in a single call.
    target.venuesTitle = Utils.findRequiredViewAsType(source, R.id.venues_title, "field 'venuesTitle'", TextView.class);
    target.headBg = Utils.findRequiredViewAsType(source, R.id.head_bg, "field 'headBg'", ImageView.class);
    target.userIcon = Utils.findRequiredViewAsType(source, R.id.user_icon, "field 'userIcon'", ImageView.class);
    target.bianhao = Utils.findRequiredViewAsType(source, R.id.bianhao, "field 'bianhao'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.nameLayout = Utils.findRequiredViewAsType(source, R.id.name_layout, "field 'nameLayout'", LinearLayout.class);
    target.piaoshu = Utils.findRequiredViewAsType(source, R.id.piaoshu, "field 'piaoshu'", TextView.class);
    target.paiming = Utils.findRequiredViewAsType(source, R.id.paiming, "field 'paiming'", TextView.class);
    target.piaoshuPaimingLayout = Utils.findRequiredViewAsType(source, R.id.piaoshu_paiming_layout, "field 'piaoshuPaimingLayout'", LinearLayout.class);
    target.lapiao = Utils.findRequiredViewAsType(source, R.id.lapiao, "field 'lapiao'", TextView.class);
    view = Utils.findRequiredView(source, R.id.toupiao, "field 'toupiao' and method 'onViewClicked'");
    target.toupiao = Utils.castView(view, R.id.toupiao, "field 'toupiao'", TextView.class);
    toupiaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.laTouPiaoLayout = Utils.findRequiredViewAsType(source, R.id.la_tou_piao_layout, "field 'laTouPiaoLayout'", LinearLayout.class);
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
    target.shareBtn = Utils.findRequiredViewAsType(source, R.id.share_btn, "field 'shareBtn'", ImageView.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LoadingView.class);
  }

  @Override
  public void unbind() {
    TouPiaoDetailActivity target = this.target;
    // A second call fails here because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBack = null;
    target.venuesTitle = null;
    target.headBg = null;
    target.userIcon = null;
    target.bianhao = null;
    target.name = null;
    target.nameLayout = null;
    target.piaoshu = null;
    target.paiming = null;
    target.piaoshuPaimingLayout = null;
    target.lapiao = null;
    target.toupiao = null;
    target.laTouPiaoLayout = null;
    target.webview = null;
    target.shareBtn = null;
    target.loading = null;

    // The listeners are removed through the stored views, since the target's fields were just
    // nulled.
    titleBackView.setOnClickListener(null);
    titleBackView = null;
    toupiaoView.setOnClickListener(null);
    toupiaoView = null;
  }
}
