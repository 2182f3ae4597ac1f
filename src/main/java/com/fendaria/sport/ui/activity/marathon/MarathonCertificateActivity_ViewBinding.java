/*
 * Wires the certificate screen's views into a MarathonCertificateActivity. It looks up the image
 * and loading views into the activity's fields. It also puts debounced click listeners on the
 * back, share and save views, and all three forward to the activity's single onClick. Each lookup
 * is required, so construction throws if an id is missing from the source view. unbind undoes the
 * work once, clearing the fields and listeners so the views stop referencing the activity.
 */
package com.fendaria.sport.ui.activity.marathon;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendaria.sport.R;
import com.fendaria.sport.view.LoadingView;

public class MarathonCertificateActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; null afterwards marks the binding as cleared.
   */
  private MarathonCertificateActivity target;

  /**
   * Kept only so unbind can remove the click listener, since the activity has no field for this
   * view.
   */
  private View view7f090344;

  private View view7f090a5b;

  private View view7f090a4c;

  public MarathonCertificateActivity_ViewBinding(MarathonCertificateActivity target) {
    // The decor view is the root of the whole window, so lookups search every view of the
    // activity's content.
    this(target, target.getWindow().getDecorView());
  }

  public MarathonCertificateActivity_ViewBinding(final MarathonCertificateActivity target,
      View source) {
    this.target = target;

    View view;
    target.riv_certificate = Utils.findRequiredViewAsType(source, R.id.riv_certificate, "field 'riv_certificate'", ImageView.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LoadingView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view7f090344 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_share, "method 'onClick'");
    view7f090a5b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save, "method 'onClick'");
    view7f090a4c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    MarathonCertificateActivity target = this.target;
    // A second unbind throws here instead of dereferencing the already nulled view fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.riv_certificate = null;
    target.loading = null;

    view7f090344.setOnClickListener(null);
    view7f090344 = null;
    view7f090a5b.setOnClickListener(null);
    view7f090a5b = null;
    view7f090a4c.setOnClickListener(null);
    view7f090a4c = null;
  }
}
