/*
 * ButterKnife binding for FromConfirmItem. The view's initView calls ButterKnife.bind(this), which
 * resolves ten ids in the inflated form_confirm_item layout and stores them in the item's fields.
 * Utils.findRequiredViewAsType throws if any id is absent or has a different view type, so the
 * layout must define all ten. unbind nulls the fields once; a second call throws
 * IllegalStateException.
 */
package com.fendaria.sport.ui.activity.enterName.views;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fendaria.sport.R;

public class FromConfirmItem_ViewBinding implements Unbinder {
  private FromConfirmItem target;

  public FromConfirmItem_ViewBinding(FromConfirmItem target) {
    this(target, target);
  }

  public FromConfirmItem_ViewBinding(FromConfirmItem target, View source) {
    this.target = target;

    target.ll_auto_info = Utils.findRequiredViewAsType(source, R.id.ll_auto_info, "field 'll_auto_info'", LinearLayout.class);
    target.tv_phone_number = Utils.findRequiredViewAsType(source, R.id.tv_phone_number, "field 'tv_phone_number'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_sex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tv_sex'", TextView.class);
    target.ll_upload = Utils.findRequiredViewAsType(source, R.id.ll_upload, "field 'll_upload'", LinearLayout.class);
    target.rv_bm_upload = Utils.findRequiredViewAsType(source, R.id.rv_bm_upload, "field 'rv_bm_upload'", RecyclerView.class);
    target.tv_item_name = Utils.findRequiredViewAsType(source, R.id.tv_item_name, "field 'tv_item_name'", TextView.class);
    target.ll_pay_insurance = Utils.findRequiredViewAsType(source, R.id.ll_pay_insurance, "field 'll_pay_insurance'", LinearLayout.class);
    // Binding runs at construction, before initData appends dynamic rows that reuse the ids
    // tv_form_label and tv_form_value. These two fields therefore point to views in the item's own
    // layout rather than to any row.
    target.tv_form_label = Utils.findRequiredViewAsType(source, R.id.tv_form_label, "field 'tv_form_label'", TextView.class);
    target.tv_form_value = Utils.findRequiredViewAsType(source, R.id.tv_form_value, "field 'tv_form_value'", TextView.class);
  }

  @Override
  public void unbind() {
    // The binding marks itself cleared before nulling the target's fields, so a repeated unbind is
    // caught by the null check.
    FromConfirmItem target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_auto_info = null;
    target.tv_phone_number = null;
    target.tv_name = null;
    target.tv_sex = null;
    target.ll_upload = null;
    target.rv_bm_upload = null;
    target.tv_item_name = null;
    target.ll_pay_insurance = null;
    target.tv_form_label = null;
    target.tv_form_value = null;
  }
}
