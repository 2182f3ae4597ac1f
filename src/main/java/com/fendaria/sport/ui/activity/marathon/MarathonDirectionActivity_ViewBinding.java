/*
 * Binds the bib screen's title, back button and image into a MarathonDirectionActivity. It
 * attaches debounced click listeners on the back, share and save views, all forwarding to the
 * activity's onClick. Share and save have no activity field and are reached only through the
 * listener references kept here. unbind clears the three fields and detaches the three listeners,
 * and it throws if called again.
 */
package com.fendaria.sport.ui.activity.marathon;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendaria.sport.R;

public class MarathonDirectionActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a repeated unbind is detected.
   */
  private MarathonDirectionActivity target;

  /**
   * Kept only so unbind can remove the click listener.
   */
  private View view7f09087c;

  private View view7f090a5b;

  private View view7f090a4c;

  public MarathonDirectionActivity_ViewBinding(MarathonDirectionActivity target) {
    // Searching from the window's decor view covers the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public MarathonDirectionActivity_ViewBinding(final MarathonDirectionActivity target,
      View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_back, "field 'title_back' and method 'onClick'");
    // castView checks the type of the view already found, so the back button is looked up once for
    // both its field and its listener.
    target.title_back = Utils.castView(view, R.id.title_back, "field 'title_back'", ImageView.class);
    view7f09087c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.riv_join_pic = Utils.findRequiredViewAsType(source, R.id.riv_join_pic, "field 'riv_join_pic'", ImageView.class);
    // tv_share is bound only for clicks; the activity holds no field for it, so this reference is
    // its only handle.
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
    MarathonDirectionActivity target = this.target;
    // A repeated unbind throws here rather than dereferencing the nulled listener fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.title_back = null;
    target.riv_join_pic = null;

    view7f09087c.setOnClickListener(null);
    view7f09087c = null;
    view7f090a5b.setOnClickListener(null);
    view7f090a5b = null;
    view7f090a4c.setOnClickListener(null);
    view7f090a4c = null;
  }
}
