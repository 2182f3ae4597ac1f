/*
 * Looks up HuodongBaomingListActivity's back button, title text, member list and tip text under a
 * source view. It wires the back button to onViewClicked through a listener that ignores rapid
 * repeat taps. unbind clears those fields and the listener, and may be called only once.
 */
package com.fendaria.sport.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendaria.sport.R;
import com.cyvirel.uikit.powerfulrecyclerview.PowerfulRecyclerView;

public class HuodongBaomingListActivity_ViewBinding implements Unbinder {
  private HuodongBaomingListActivity target;

  /**
   * Held so unbind can detach the back button's listener.
   */
  private View titleBackView;

  public HuodongBaomingListActivity_ViewBinding(HuodongBaomingListActivity target) {
    // Uses the window's decor view, so the content layout must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public HuodongBaomingListActivity_ViewBinding(final HuodongBaomingListActivity target,
      View source) {
    this.target = target;

    View view;
    // The lookup throws if the id is missing; the quoted text names the field and method in that
    // error.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onViewClicked'");
    target.titleBack = Utils.castView(view, R.id.title_back, "field 'titleBack'", ImageView.class);
    titleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // The remaining views take no clicks, so only their references are stored.
    target.venuesTitle = Utils.findRequiredViewAsType(source, R.id.venues_title, "field 'venuesTitle'", TextView.class);
    target.peopleRv = Utils.findRequiredViewAsType(source, R.id.people_rv, "field 'peopleRv'", PowerfulRecyclerView.class);
    target.tipText = Utils.findRequiredViewAsType(source, R.id.tip_text, "field 'tipText'", TextView.class);
  }

  @Override
  public void unbind() {
    HuodongBaomingListActivity target = this.target;
    // A second call fails here because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBack = null;
    target.venuesTitle = null;
    target.peopleRv = null;
    target.tipText = null;

    // Detaching the listener releases the back button's hold on the activity.
    titleBackView.setOnClickListener(null);
    titleBackView = null;
  }
}
