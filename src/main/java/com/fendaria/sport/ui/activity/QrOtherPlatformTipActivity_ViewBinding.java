/*
 * Connects QrOtherPlatformTipActivity's four fields to views under the given root and sends
 * title_back clicks to onViewClicked; the one-argument constructor roots the search at the
 * window's decor view.
 */
package com.fendaria.sport.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendaria.sport.R;
import com.fendaria.sport.view.LoadingView;

public class QrOtherPlatformTipActivity_ViewBinding implements Unbinder {
  private QrOtherPlatformTipActivity target;

  /**
   * Kept so unbind can detach the click listener after the activity's field is set to null.
   */
  private View titleBackView;

  @UiThread
  public QrOtherPlatformTipActivity_ViewBinding(QrOtherPlatformTipActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QrOtherPlatformTipActivity_ViewBinding(final QrOtherPlatformTipActivity target,
      View source) {
    this.target = target;

    View view;
    // Throws if title_back is absent from the layout or, on the cast, is not an ImageView.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onViewClicked'");
    target.titleBack = Utils.castView(view, R.id.title_back, "field 'titleBack'", ImageView.class);
    titleBackView = view;
    // Debounced so rapid double taps trigger one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LoadingView.class);
    target.shareBtn = Utils.findRequiredViewAsType(source, R.id.share_btn, "field 'shareBtn'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QrOtherPlatformTipActivity target = this.target;
    // Unbinding works once; target is cleared next, so a later call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBack = null;
    target.title = null;
    target.loading = null;
    target.shareBtn = null;

    // The saved view is used because target.titleBack was just nulled.
    titleBackView.setOnClickListener(null);
    titleBackView = null;
  }
}
