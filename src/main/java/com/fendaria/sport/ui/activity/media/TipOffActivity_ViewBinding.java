/*
 * Connects the tip-off screen's layout to TipOffActivity: twelve fields receive views looked up in
 * a root view, and ten of those views get a listener that hands the clicked view to a single
 * onClick. title and tvTipOffName are bound without a listener. Each clickable view is also held
 * here, so unbind can clear the twelve fields and then detach all ten listeners; after that this
 * object keeps no reference to the activity and a second unbind throws.
 */
package com.fendaria.sport.ui.activity.media;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendaria.sport.R;

/**
 * Binds the 12 view fields of TipOffActivity by id and sends clicks on title_back,
 * tvTipOffTypeOne, tvTipOffTypeTwo, tvTipOffTypeThree, tvTipOffTypeFour, tvTipOffTypeFive,
 * tvTipOffTypeSix, tvTipOffTypeSeven, tvTipOffTypeEight, tvTipOff to onClick.
 */
public class TipOffActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; its null value is what makes a repeated unbind
   * fail.
   */
  private TipOffActivity target;

  /**
   * One reference per clickable view, each non-null from construction until unbind, which uses
   * them to detach the listeners.
   */
  private View titleBackView;
  private View tvTipOffTypeOneView;
  private View tvTipOffTypeTwoView;
  private View tvTipOffTypeThreeView;
  private View tvTipOffTypeFourView;
  private View tvTipOffTypeFiveView;
  private View tvTipOffTypeSixView;
  private View tvTipOffTypeSevenView;
  private View tvTipOffTypeEightView;
  private View tvTipOffView;

  public TipOffActivity_ViewBinding(TipOffActivity target) {
    // The decor view exists only once the window does, and the required lookups below fail unless
    // the content view has already been inflated into it.
    this(target, target.getWindow().getDecorView());
  }

  public TipOffActivity_ViewBinding(final TipOffActivity target, View source) {
    this.target = target;

    View view;
    // The view is found untyped first so the same instance can be cast into the field and given
    // the listener; the description names both uses so a missing id reports each of them.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'title_back' and method 'onClick'");
    // castView throws IllegalStateException naming the field if the view under this id is not an
    // ImageView.
    target.title_back = Utils.castView(view, R.id.title_back, "field 'title_back'", ImageView.class);
    titleBackView = view;
    // onClick receives the view itself, so it has to dispatch on the view's id to tell the back
    // button, the eight type views and tvTipOff apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // The eight type views follow the same order of find, cast, keep and listen; a new type view
    // needs these four steps here plus its field clearing, listener removal and reference clearing
    // in unbind.
    view = Utils.findRequiredView(source, R.id.tvTipOffTypeOne, "field 'tvTipOffTypeOne' and method 'onClick'");
    target.tvTipOffTypeOne = Utils.castView(view, R.id.tvTipOffTypeOne, "field 'tvTipOffTypeOne'", TextView.class);
    tvTipOffTypeOneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvTipOffTypeTwo, "field 'tvTipOffTypeTwo' and method 'onClick'");
    target.tvTipOffTypeTwo = Utils.castView(view, R.id.tvTipOffTypeTwo, "field 'tvTipOffTypeTwo'", TextView.class);
    tvTipOffTypeTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvTipOffTypeThree, "field 'tvTipOffTypeThree' and method 'onClick'");
    target.tvTipOffTypeThree = Utils.castView(view, R.id.tvTipOffTypeThree, "field 'tvTipOffTypeThree'", TextView.class);
    tvTipOffTypeThreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvTipOffTypeFour, "field 'tvTipOffTypeFour' and method 'onClick'");
    target.tvTipOffTypeFour = Utils.castView(view, R.id.tvTipOffTypeFour, "field 'tvTipOffTypeFour'", TextView.class);
    tvTipOffTypeFourView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvTipOffTypeFive, "field 'tvTipOffTypeFive' and method 'onClick'");
    target.tvTipOffTypeFive = Utils.castView(view, R.id.tvTipOffTypeFive, "field 'tvTipOffTypeFive'", TextView.class);
    tvTipOffTypeFiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvTipOffTypeSix, "field 'tvTipOffTypeSix' and method 'onClick'");
    target.tvTipOffTypeSix = Utils.castView(view, R.id.tvTipOffTypeSix, "field 'tvTipOffTypeSix'", TextView.class);
    tvTipOffTypeSixView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvTipOffTypeSeven, "field 'tvTipOffTypeSeven' and method 'onClick'");
    target.tvTipOffTypeSeven = Utils.castView(view, R.id.tvTipOffTypeSeven, "field 'tvTipOffTypeSeven'", TextView.class);
    tvTipOffTypeSevenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvTipOffTypeEight, "field 'tvTipOffTypeEight' and method 'onClick'");
    target.tvTipOffTypeEight = Utils.castView(view, R.id.tvTipOffTypeEight, "field 'tvTipOffTypeEight'", TextView.class);
    tvTipOffTypeEightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tvTipOffName has no listener, so the typed lookup alone binds it.
    target.tvTipOffName = Utils.findRequiredViewAsType(source, R.id.tvTipOffName, "field 'tvTipOffName'", TextView.class);
    // tvTipOff is the last of the ten click sources and is wired exactly like the type views.
    view = Utils.findRequiredView(source, R.id.tvTipOff, "field 'tvTipOff' and method 'onClick'");
    target.tvTipOff = Utils.castView(view, R.id.tvTipOff, "field 'tvTipOff'", TextView.class);
    tvTipOffView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TipOffActivity target = this.target;
    // Guards against a second unbind, which would otherwise dereference the view references
    // already set to null below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field writes so this object drops the activity at the start of unbind.
    this.target = null;

    target.title_back = null;
    target.title = null;
    target.tvTipOffTypeOne = null;
    target.tvTipOffTypeTwo = null;
    target.tvTipOffTypeThree = null;
    target.tvTipOffTypeFour = null;
    target.tvTipOffTypeFive = null;
    target.tvTipOffTypeSix = null;
    target.tvTipOffTypeSeven = null;
    target.tvTipOffTypeEight = null;
    target.tvTipOffName = null;
    target.tvTipOff = null;

    // Listeners are detached because each anonymous listener captures the activity; a view
    // outliving the screen would otherwise keep the activity reachable.
    titleBackView.setOnClickListener(null);
    titleBackView = null;
    tvTipOffTypeOneView.setOnClickListener(null);
    tvTipOffTypeOneView = null;
    tvTipOffTypeTwoView.setOnClickListener(null);
    tvTipOffTypeTwoView = null;
    tvTipOffTypeThreeView.setOnClickListener(null);
    tvTipOffTypeThreeView = null;
    tvTipOffTypeFourView.setOnClickListener(null);
    tvTipOffTypeFourView = null;
    tvTipOffTypeFiveView.setOnClickListener(null);
    tvTipOffTypeFiveView = null;
    tvTipOffTypeSixView.setOnClickListener(null);
    tvTipOffTypeSixView = null;
    tvTipOffTypeSevenView.setOnClickListener(null);
    tvTipOffTypeSevenView = null;
    tvTipOffTypeEightView.setOnClickListener(null);
    tvTipOffTypeEightView = null;
    tvTipOffView.setOnClickListener(null);
    tvTipOffView = null;
  }
}
