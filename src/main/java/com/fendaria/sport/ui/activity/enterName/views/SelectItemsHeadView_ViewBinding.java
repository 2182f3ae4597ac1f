/*
 * Wires the header view's four fields to views found by id under a source view, and clears them
 * again on unbind.
 */
package com.fendaria.sport.ui.activity.enterName.views;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fendaria.sport.R;

public class SelectItemsHeadView_ViewBinding implements Unbinder {
  private SelectItemsHeadView target;

  public SelectItemsHeadView_ViewBinding(SelectItemsHeadView target) {
    // The view is its own source, so the lookups search only its own inflated children.
    this(target, target);
  }

  public SelectItemsHeadView_ViewBinding(SelectItemsHeadView target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has a different type, naming the field
    // in the message.
    target.headImg = Utils.findRequiredViewAsType(source, R.id.sih_headImg, "field 'headImg'", ImageView.class);
    target.matchName = Utils.findRequiredViewAsType(source, R.id.sih_matchName, "field 'matchName'", TextView.class);
    target.matchPlace = Utils.findRequiredViewAsType(source, R.id.sih_matchPlace, "field 'matchPlace'", TextView.class);
    target.matchTime = Utils.findRequiredViewAsType(source, R.id.sih_matchTime, "field 'matchTime'", TextView.class);
  }

  @Override
  public void unbind() {
    SelectItemsHeadView target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headImg = null;
    target.matchName = null;
    target.matchPlace = null;
    target.matchTime = null;
  }
}
