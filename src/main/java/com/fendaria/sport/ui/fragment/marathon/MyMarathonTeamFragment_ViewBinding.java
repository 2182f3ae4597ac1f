/*
 * Binds MyMarathonTeamFragment's fields to views in its layout and routes clicks on the
 * create-team and join-team tabs to the fragment's onClick through debounced listeners. The
 * constructor fails at once if any required id is missing or has the wrong view type. The two tab
 * views are kept in fields only so that unbind can detach their listeners. unbind then nulls every
 * bound field, and it throws if it runs a second time.
 */
package com.fendaria.sport.ui.fragment.marathon;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendaria.sport.R;
import com.fendaria.sport.view.LoadingView;

public class MyMarathonTeamFragment_ViewBinding implements Unbinder {
  private MyMarathonTeamFragment target;

  /**
   * Holds the my_create_team view for unbind; joinClickView does the same for my_join_team.
   */
  private View createClickView;

  private View joinClickView;

  @UiThread
  public MyMarathonTeamFragment_ViewBinding(final MyMarathonTeamFragment target, View source) {
    this.target = target;

    target.rv_my_marathon_team = Utils.findRequiredViewAsType(source, R.id.rv_my_marathon_team, "field 'rv_my_marathon_team'", RecyclerView.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LoadingView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.my_create_team, "field 'my_create_team' and method 'onClick'");
    target.my_create_team = Utils.castView(view, R.id.my_create_team, "field 'my_create_team'", TextView.class);
    createClickView = view;
    // doClick passes the clicked view on, so onClick can read its id and set teamType from it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_nodata = Utils.findRequiredViewAsType(source, R.id.tv_nodata, "field 'tv_nodata'", TextView.class);
    view = Utils.findRequiredView(source, R.id.my_join_team, "field 'my_join_team' and method 'onClick'");
    target.my_join_team = Utils.castView(view, R.id.my_join_team, "field 'my_join_team'", TextView.class);
    joinClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ll_no_data = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'll_no_data'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyMarathonTeamFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any repeated unbind hit the exception above.
    this.target = null;

    target.rv_my_marathon_team = null;
    target.loading = null;
    target.my_create_team = null;
    target.tv_nodata = null;
    target.my_join_team = null;
    target.ll_no_data = null;

    // Detaching the listeners drops the anonymous classes that captured the fragment as a final
    // variable, so the views no longer reach it.
    createClickView.setOnClickListener(null);
    createClickView = null;
    joinClickView.setOnClickListener(null);
    joinClickView = null;
  }
}
