/*
 * Binds IdInfoActivity's views and click handlers to their layout ids, and clears them again on
 * unbind. The constructor finds each required view under a root view, casts it and stores it in
 * the activity's fields. It sends clicks on the back icon and on the submit view to the activity's
 * onViewClicked. It keeps both clickable views so unbind can remove their listeners; unbind may
 * run only once.
 */
package com.fendaria.sport.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendaria.sport.R;

/**
 * Binds IdInfoActivity's views by id and routes the back and submit clicks to onViewClicked, in
 * the form of the generated bindings.
 */
public class IdInfoActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, which is how a second unbind is detected.
   */
  private IdInfoActivity target;

  /**
   * Kept only so unbind can remove the click listener it set.
   */
  private View titleBackView;

  private View submitView;

  public IdInfoActivity_ViewBinding(IdInfoActivity target) {
    // Uses the window's decor view as the root, so ids are looked up across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public IdInfoActivity_ViewBinding(final IdInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent; the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onViewClicked'");
    target.titleBack = Utils.castView(view, R.id.title_back, "field 'titleBack'", ImageView.class);
    titleBackView = view;
    // Butter Knife's debouncing listener drops a repeat click that arrives before the previous one
    // has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.etRealName = Utils.findRequiredViewAsType(source, R.id.et_real_name, "field 'etRealName'", EditText.class);
    target.etIdCard = Utils.findRequiredViewAsType(source, R.id.et_id_card, "field 'etIdCard'", EditText.class);
    target.tvRealTip = Utils.findRequiredViewAsType(source, R.id.tv_real_tip, "field 'tvRealTip'", TextView.class);
    // The submit view gets only a click handler; no activity field holds it.
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onViewClicked'");
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    IdInfoActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBack = null;
    target.title = null;
    target.etRealName = null;
    target.etIdCard = null;
    target.tvRealTip = null;

    // Listeners are removed so the views no longer hold the activity through the anonymous
    // classes.
    titleBackView.setOnClickListener(null);
    titleBackView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
