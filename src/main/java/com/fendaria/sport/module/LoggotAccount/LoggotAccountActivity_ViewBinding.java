/*
 * Connects LoggotAccountActivity to its layout. The constructor looks up each required view by id,
 * stores it in the activity's fields and routes clicks on loggotLayoutButton to onViewClicked;
 * unbind reverses all of it. The one-argument constructor searches the window's decor view, so the
 * content view must already be set or the lookups fail.
 */
package com.fendaria.sport.module.LoggotAccount;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendaria.sport.R;

public class LoggotAccountActivity_ViewBinding implements Unbinder {
  private LoggotAccountActivity target;

  private View loggotLayoutButtonView;

  public LoggotAccountActivity_ViewBinding(LoggotAccountActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LoggotAccountActivity_ViewBinding(final LoggotAccountActivity target,
      View source) {
    this.target = target;

    View view;
    target.titleBack = Utils.findRequiredViewAsType(source, R.id.title_back, "field 'titleBack'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.loggotLayoutButton, "field 'loggotLayoutButton' and method 'onViewClicked'");
    target.loggotLayoutButton = Utils.castView(view, R.id.loggotLayoutButton, "field 'loggotLayoutButton'", LinearLayout.class);
    loggotLayoutButtonView = view;
    // DebouncingOnClickListener drops a click that comes too soon after another, on top of the
    // activity's own fast-click check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.agreementSecretContent = Utils.findRequiredViewAsType(source, R.id.agreementSecretContent, "field 'agreementSecretContent'", TextView.class);
    target.protocolAgreement = Utils.findRequiredViewAsType(source, R.id.protocolAgreement, "field 'protocolAgreement'", ImageView.class);
  }

  @Override
  public void unbind() {
    LoggotAccountActivity target = this.target;
    // unbind may be called only once; a second call throws because target has already been
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBack = null;
    target.title = null;
    target.loggotLayoutButton = null;
    target.agreementSecretContent = null;
    target.protocolAgreement = null;

    // Clearing the listener drops its reference to the activity.
    loggotLayoutButtonView.setOnClickListener(null);
    loggotLayoutButtonView = null;
  }
}
