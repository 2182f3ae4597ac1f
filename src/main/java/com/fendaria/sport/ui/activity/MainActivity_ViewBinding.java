/*
 * Binds MainActivity's content container, background, root and the three tab label and icon views
 * to its fields. It also attaches debouncing click listeners: the two image buttons call onClick,
 * and the three tab rows call onClicked. Each listener passes the tapped view, so the target must
 * branch on its id. unbind clears every field and listener and may run only once per binding.
 */
package com.fendaria.sport.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendaria.sport.R;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  /**
   * These views are held only so that unbind can detach their listeners; the target has no fields
   * for them.
   */
  private View viewImageButtonCircle;

  private View viewImageButtonActivity;

  private View viewLlTabOne;

  private View viewLlTabThree;

  private View viewLlTabFive;

  public MainActivity_ViewBinding(MainActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has another type, so the layout
    // and the field types must match.
    target.layoutContain = Utils.findRequiredViewAsType(source, R.id.layout_contain, "field 'layoutContain'", FrameLayout.class);
    target.background = Utils.findRequiredViewAsType(source, R.id.background, "field 'background'", LinearLayout.class);
    target.ll_root = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'll_root'", FrameLayout.class);
    target.tvTabOne = Utils.findRequiredViewAsType(source, R.id.tv_tab_one, "field 'tvTabOne'", TextView.class);
    target.tvTabThree = Utils.findRequiredViewAsType(source, R.id.tv_tab_three, "field 'tvTabThree'", TextView.class);
    target.tvTabFive = Utils.findRequiredViewAsType(source, R.id.tv_tab_five, "field 'tvTabFive'", TextView.class);
    target.ivTabOne = Utils.findRequiredViewAsType(source, R.id.iv_tab_one, "field 'ivTabOne'", ImageView.class);
    target.ivTabThree = Utils.findRequiredViewAsType(source, R.id.iv_tab_three, "field 'ivTabThree'", ImageView.class);
    target.ivTabFive = Utils.findRequiredViewAsType(source, R.id.iv_tab_five, "field 'ivTabFive'", ImageView.class);
    // The two image buttons are looked up only for their click handlers and share onClick on the
    // target.
    view = Utils.findRequiredView(source, R.id.imageButtonCircle, "method 'onClick'");
    viewImageButtonCircle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imageButtonActivity, "method 'onClick'");
    viewImageButtonActivity = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The three tab rows share onClicked, so the target tells them apart by the view's id.
    view = Utils.findRequiredView(source, R.id.ll_tab_one, "method 'onClicked'");
    viewLlTabOne = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_tab_three, "method 'onClicked'");
    viewLlTabThree = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_tab_five, "method 'onClicked'");
    viewLlTabFive = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind throws because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutContain = null;
    target.background = null;
    target.ll_root = null;
    target.tvTabOne = null;
    target.tvTabThree = null;
    target.tvTabFive = null;
    target.ivTabOne = null;
    target.ivTabThree = null;
    target.ivTabFive = null;

    // Listeners are removed before the references are dropped, so the views no longer call into
    // the old activity.
    viewImageButtonCircle.setOnClickListener(null);
    viewImageButtonCircle = null;
    viewImageButtonActivity.setOnClickListener(null);
    viewImageButtonActivity = null;
    viewLlTabOne.setOnClickListener(null);
    viewLlTabOne = null;
    viewLlTabThree.setOnClickListener(null);
    viewLlTabThree = null;
    viewLlTabFive.setOnClickListener(null);
    viewLlTabFive = null;
  }
}
