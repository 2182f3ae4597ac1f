/*
 * ButterKnife binding for EnterNameHeader. The header's initView reaches it through
 * ButterKnife.bind(this), which searches the header for the item name, invite label and invite
 * input and stores them in its fields. A missing id or wrong view type throws. unbind nulls the
 * three fields and throws if it is called a second time.
 */
package com.fendaria.sport.ui.activity.enterName.views;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fendaria.sport.R;

public class EnterNameHeader_ViewBinding implements Unbinder {
  private EnterNameHeader target;

  public EnterNameHeader_ViewBinding(EnterNameHeader target) {
    this(target, target);
  }

  public EnterNameHeader_ViewBinding(EnterNameHeader target, View source) {
    this.target = target;

    target.enMatchItemName = Utils.findRequiredViewAsType(source, R.id.en_matchItemName, "field 'enMatchItemName'", TextView.class);
    target.enInviteTab = Utils.findRequiredViewAsType(source, R.id.en_inviteTab, "field 'enInviteTab'", TextView.class);
    target.enInviteInputView = Utils.findRequiredViewAsType(source, R.id.en_inviteInputView, "field 'enInviteInputView'", EditText.class);
  }

  @Override
  public void unbind() {
    // The local copy lets the binding mark itself cleared before it nulls the target's fields.
    EnterNameHeader target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.enMatchItemName = null;
    target.enInviteTab = null;
    target.enInviteInputView = null;
  }
}
