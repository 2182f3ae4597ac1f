/*
 * ButterKnife binding for FormItemView. It finds eight child views by id, including a
 * SuperTextView, two EditTexts, a LinearLayout, two RadioButtons with their RadioGroup, and an
 * ImageView, and assigns them to the target's fields. Utils.findRequiredViewAsType throws when an
 * id is absent from the source or the view cannot be cast to the requested class. unbind works
 * only once.
 */
package com.fendaria.sport.ui.activity.enterName.views;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.fendaria.sport.R;

public class FormItemView_ViewBinding implements Unbinder {
  private FormItemView target;

  public FormItemView_ViewBinding(FormItemView target) {
    this(target, target);
  }

  /**
   * The source is the view searched for ids; the target only receives the results. The two are the
   * same object when the one-argument constructor is used.
   */
  public FormItemView_ViewBinding(FormItemView target, View source) {
    this.target = target;

    target.personNum = Utils.findRequiredViewAsType(source, R.id.enf_personNum, "field 'personNum'", SuperTextView.class);
    target.nameView = Utils.findRequiredViewAsType(source, R.id.enf_nameInputView, "field 'nameView'", EditText.class);
    target.mobileView = Utils.findRequiredViewAsType(source, R.id.enf_mobileInputView, "field 'mobileView'", EditText.class);
    target.dynamicPart = Utils.findRequiredViewAsType(source, R.id.enf_dynamicPart, "field 'dynamicPart'", LinearLayout.class);
    target.maleButton = Utils.findRequiredViewAsType(source, R.id.maleButton, "field 'maleButton'", RadioButton.class);
    target.femaleButton = Utils.findRequiredViewAsType(source, R.id.femaleButton, "field 'femaleButton'", RadioButton.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.addDialog_radioGroup, "field 'radioGroup'", RadioGroup.class);
    target.iv_clear = Utils.findRequiredViewAsType(source, R.id.iv_clear, "field 'iv_clear'", ImageView.class);
  }

  @Override
  public void unbind() {
    // A null target means the bindings were already cleared. Otherwise the binding marks itself
    // cleared first, then nulls each field.
    FormItemView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.personNum = null;
    target.nameView = null;
    target.mobileView = null;
    target.dynamicPart = null;
    target.maleButton = null;
    target.femaleButton = null;
    target.radioGroup = null;
    target.iv_clear = null;
  }
}
