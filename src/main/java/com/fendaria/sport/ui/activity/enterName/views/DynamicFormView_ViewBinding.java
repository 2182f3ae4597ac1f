/*
 * ButterKnife binding for DynamicFormView. The constructors look up eight child views in a source
 * view by resource id and write them into the target's package-visible fields, and unbind sets
 * those fields back to null. Utils.findRequiredViewAsType throws if an id is missing or the view
 * has the wrong type, so the layout must contain every id listed here. Only the first unbind call
 * succeeds; any later call throws.
 */
package com.fendaria.sport.ui.activity.enterName.views;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fendaria.sport.R;

public class DynamicFormView_ViewBinding implements Unbinder {
  private DynamicFormView target;

  /**
   * The one-argument form searches the target itself, for a view that has inflated its own layout
   * into itself.
   */
  public DynamicFormView_ViewBinding(DynamicFormView target) {
    this(target, target);
  }

  public DynamicFormView_ViewBinding(DynamicFormView target, View source) {
    this.target = target;

    target.tabName = Utils.findRequiredViewAsType(source, R.id.fs_tabName, "field 'tabName'", TextView.class);
    target.tv_required = Utils.findRequiredViewAsType(source, R.id.tv_required, "field 'tv_required'", TextView.class);
    target.inputView = Utils.findRequiredViewAsType(source, R.id.fs_inputView, "field 'inputView'", EditText.class);
    target.iv_clear = Utils.findRequiredViewAsType(source, R.id.iv_clear, "field 'iv_clear'", ImageView.class);
    target.ll_input = Utils.findRequiredViewAsType(source, R.id.ll_input, "field 'll_input'", LinearLayout.class);
    target.requiteTab = Utils.findRequiredViewAsType(source, R.id.fs_requiteTab, "field 'requiteTab'", TextView.class);
    target.selectTextView = Utils.findRequiredViewAsType(source, R.id.sf_selectTextView, "field 'selectTextView'", TextView.class);
    target.selectViewPart = Utils.findRequiredViewAsType(source, R.id.fs_selectViewPart, "field 'selectViewPart'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local so the binding can be marked cleared before its fields are
    // nulled. A null target here means unbind has already run.
    DynamicFormView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabName = null;
    target.tv_required = null;
    target.inputView = null;
    target.iv_clear = null;
    target.ll_input = null;
    target.requiteTab = null;
    target.selectTextView = null;
    target.selectViewPart = null;
  }
}
