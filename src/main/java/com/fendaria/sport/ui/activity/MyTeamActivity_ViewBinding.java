/*
 * Wires MyTeamActivity's fields to views in its layout and routes clicks. title_back and
 * tv_next_step both go to onViewClicked, which tells them apart by view id, and title_go goes to
 * onGoViewClicked. The one-argument constructor searches from the window's decor view, and unbind
 * reverses the wiring once.
 */
package com.fendaria.sport.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendaria.sport.R;
import com.fendaria.sport.view.LoadingView;
import com.cyvirel.uikit.TipView;
import com.cyvirel.uikit.powerfulrecyclerview.PowerfulRecyclerView;
import com.cyvirel.uikit.refreshlayout.BGARefreshLayout;

public class MyTeamActivity_ViewBinding implements Unbinder {
  private MyTeamActivity target;

  /**
   * The three clickable views are kept here so unbind can detach their listeners after the
   * activity's fields are nulled.
   */
  private View titleBackView;

  private View titleGoView;

  private View nextStepView;

  @UiThread
  public MyTeamActivity_ViewBinding(MyTeamActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyTeamActivity_ViewBinding(final MyTeamActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout, and the description string
    // names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onViewClicked'");
    target.titleBack = Utils.castView(view, R.id.title_back, "field 'titleBack'", ImageView.class);
    titleBackView = view;
    // DebouncingOnClickListener collapses rapid repeat clicks into one before calling the
    // activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_go, "field 'titleGo' and method 'onGoViewClicked'");
    target.titleGo = Utils.castView(view, R.id.title_go, "field 'titleGo'", ImageView.class);
    titleGoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGoViewClicked(p0);
      }
    });
    // The remaining views are bound without listeners; findRequiredViewAsType also checks each
    // view's class.
    target.venuesTitle = Utils.findRequiredViewAsType(source, R.id.venues_title, "field 'venuesTitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.mt_recyclerView, "field 'recyclerView'", PowerfulRecyclerView.class);
    target.rootView = Utils.findRequiredViewAsType(source, R.id.mt_contentContainer, "field 'rootView'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.mt_refreshLayout, "field 'refreshLayout'", BGARefreshLayout.class);
    target.refresh_tip_view = Utils.findRequiredViewAsType(source, R.id.refresh_tip_view, "field 'refresh_tip_view'", TipView.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LoadingView.class);
    view = Utils.findRequiredView(source, R.id.tv_next_step, "field 'tv_next_step' and method 'onViewClicked'");
    target.tv_next_step = Utils.castView(view, R.id.tv_next_step, "field 'tv_next_step'", TextView.class);
    nextStepView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // title_line is bound as a plain View, so no cast is done.
    target.title_line = Utils.findRequiredView(source, R.id.title_line, "field 'title_line'");
  }

  @Override
  @CallSuper
  public void unbind() {
    MyTeamActivity target = this.target;
    // A second unbind throws, because target is cleared just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBack = null;
    target.titleGo = null;
    target.venuesTitle = null;
    target.recyclerView = null;
    target.rootView = null;
    target.refreshLayout = null;
    target.refresh_tip_view = null;
    target.loading = null;
    target.tv_next_step = null;
    target.title_line = null;

    // Listeners are cleared through the saved views, since the activity's own fields are already
    // null at this point.
    titleBackView.setOnClickListener(null);
    titleBackView = null;
    titleGoView.setOnClickListener(null);
    titleGoView = null;
    nextStepView.setOnClickListener(null);
    nextStepView = null;
  }
}
