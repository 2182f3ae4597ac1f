/*
 * Binds MyMatchActivity's back arrow, title and container with Butter Knife and sends back-arrow
 * clicks to onViewClicked. unbind undoes this once.
 */
package com.fendaria.sport.ui.activity.match;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendaria.sport.R;

public class MyMatchActivity_ViewBinding implements Unbinder {
  private MyMatchActivity target;

  private View view2131298428;

  public MyMatchActivity_ViewBinding(MyMatchActivity target) {
    // Uses the window's decor view as the source, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public MyMatchActivity_ViewBinding(final MyMatchActivity target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click target. A missing id fails with the quoted
    // description.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onViewClicked'");
    target.titleBack = Utils.castView(view, R.id.title_back, "field 'titleBack'", ImageView.class);
    view2131298428 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.venuesTitle = Utils.findRequiredViewAsType(source, R.id.venues_title, "field 'venuesTitle'", TextView.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MyMatchActivity target = this.target;
    // Throws on a second call, because target is cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBack = null;
    target.venuesTitle = null;
    target.container = null;

    // Removing the listener stops the view from pointing back at the activity through the
    // anonymous listener.
    view2131298428.setOnClickListener(null);
    view2131298428 = null;
  }
}
