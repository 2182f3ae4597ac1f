/*
 * Finds each required view by id, writes it into the activity's fields, and routes the code
 * button, cancel layout and confirm button to onViewClicked. unbind reverses this by clearing the
 * fields and detaching the listeners.
 */
package com.fendaria.sport.module.LoggotAccount.Authencation;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendaria.sport.R;
import com.fendaria.sport.view.LoadingView;

public class AuthenticationActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the binding as cleared.
   */
  private AuthenticationActivity target;

  /**
   * These view references are kept only so unbind can remove their listeners.
   */
  private View vCodeButtonView;

  private View cancleButtonLayoutView;

  private View confirmLoggotButtonView;

  public AuthenticationActivity_ViewBinding(AuthenticationActivity target) {
    // The window's decor view is the search root, so ids anywhere in the activity's layout are
    // found.
    this(target, target.getWindow().getDecorView());
  }

  public AuthenticationActivity_ViewBinding(final AuthenticationActivity target, View source) {
    this.target = target;

    View view;
    // Throws with a message naming the field if the id is missing or the view has the wrong type.
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LoadingView.class);
    target.titleBack = Utils.findRequiredViewAsType(source, R.id.title_back, "field 'titleBack'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.phoneNumTextView = Utils.findRequiredViewAsType(source, R.id.phoneNumTextView, "field 'phoneNumTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.vCodeButton, "field 'vCodeButton' and method 'onViewClicked'");
    target.vCodeButton = Utils.castView(view, R.id.vCodeButton, "field 'vCodeButton'", TextView.class);
    vCodeButtonView = view;
    // The debouncing listener suppresses rapid repeated clicks before doClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.vCode = Utils.findRequiredViewAsType(source, R.id.vCode, "field 'vCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.cancleButtonLayout, "method 'onViewClicked'");
    cancleButtonLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.confirmLoggotButton, "method 'onViewClicked'");
    confirmLoggotButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AuthenticationActivity target = this.target;
    // A second unbind call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loading = null;
    target.titleBack = null;
    target.title = null;
    target.phoneNumTextView = null;
    target.vCodeButton = null;
    target.vCode = null;

    vCodeButtonView.setOnClickListener(null);
    vCodeButtonView = null;
    cancleButtonLayoutView.setOnClickListener(null);
    cancleButtonLayoutView = null;
    confirmLoggotButtonView.setOnClickListener(null);
    confirmLoggotButtonView = null;
  }
}
