/*
 * Binds SelectItemFragment's recyclerView to the view with id sf_recyclerView inside the given
 * source view, and clears it again on unbind.
 */
package com.fendaria.sport.ui.activity.enterName.views;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fendaria.sport.R;

/**
 * Binds the one view field of SelectItemFragment by id.
 */
public class SelectItemFragment_ViewBinding implements Unbinder {
  private SelectItemFragment target;

  public SelectItemFragment_ViewBinding(SelectItemFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.sf_recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SelectItemFragment target = this.target;
    // A second unbind finds target null and throws, so each binding can be released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
