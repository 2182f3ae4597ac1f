/*
 * Assigns TeamHeaderView's five view fields from their ids and nulls them again on unbind. Every
 * lookup is required and typed, so a missing id or a view of the wrong class fails when binding,
 * not later when a field is used. A binding can be unbound once; the target is dropped after that.
 */
package com.fendaria.sport.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fendaria.sport.R;

public class TeamHeaderView_ViewBinding implements Unbinder {
  private TeamHeaderView target;

  @UiThread
  public TeamHeaderView_ViewBinding(TeamHeaderView target) {
    // The view is passed as its own source, so the lookups search its inflated children.
    this(target, target);
  }

  @UiThread
  public TeamHeaderView_ViewBinding(TeamHeaderView target, View source) {
    this.target = target;

    target.tdTopBgLayout = Utils.findRequiredViewAsType(source, R.id.td_topBgLayout, "field 'tdTopBgLayout'", ImageView.class);
    target.teamLogo = Utils.findRequiredViewAsType(source, R.id.td_teamLogo, "field 'teamLogo'", ImageView.class);
    target.teamName = Utils.findRequiredViewAsType(source, R.id.td_teamName, "field 'teamName'", TextView.class);
    target.teamType = Utils.findRequiredViewAsType(source, R.id.td_teamType, "field 'teamType'", TextView.class);
    target.teamNum = Utils.findRequiredViewAsType(source, R.id.td_teamNum, "field 'teamNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeamHeaderView target = this.target;
    // Because target is cleared on the first unbind, a second call throws instead of silently
    // nulling nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tdTopBgLayout = null;
    target.teamLogo = null;
    target.teamName = null;
    target.teamType = null;
    target.teamNum = null;
  }
}
