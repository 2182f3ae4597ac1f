/*
 * Links LoggotResultActivity to its layout. The constructor finds each required view by id and
 * assigns it to the matching field, and clicks on loggotLayoutButton reach onViewClicked through a
 * debouncing listener. unbind nulls the target, every bound field and the button's listener, and a
 * second call throws IllegalStateException.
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

public class LoggotResultActivity_ViewBinding implements Unbinder {
  private LoggotResultActivity target;

  private View loggotLayoutButtonView;

  public LoggotResultActivity_ViewBinding(LoggotResultActivity target) {
    // Uses the window's decor view as the search root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public LoggotResultActivity_ViewBinding(final LoggotResultActivity target, View source) {
    this.target = target;

    View view;
    target.titleBack = Utils.findRequiredViewAsType(source, R.id.title_back, "field 'titleBack'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // The button is also kept as a plain View in loggotLayoutButtonView, so unbind can still
    // detach its listener after the activity field is cleared.
    view = Utils.findRequiredView(source, R.id.loggotLayoutButton, "field 'loggotLayoutButton' and method 'onViewClicked'");
    target.loggotLayoutButton = Utils.castView(view, R.id.loggotLayoutButton, "field 'loggotLayoutButton'", LinearLayout.class);
    loggotLayoutButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.loggotIcon = Utils.findRequiredViewAsType(source, R.id.loggotIcon, "field 'loggotIcon'", ImageView.class);
    target.loggotText = Utils.findRequiredViewAsType(source, R.id.loggotText, "field 'loggotText'", TextView.class);
  }

  @Override
  public void unbind() {
    LoggotResultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBack = null;
    target.title = null;
    target.loggotLayoutButton = null;
    target.loggotIcon = null;
    target.loggotText = null;

    loggotLayoutButtonView.setOnClickListener(null);
    loggotLayoutButtonView = null;
  }
}
