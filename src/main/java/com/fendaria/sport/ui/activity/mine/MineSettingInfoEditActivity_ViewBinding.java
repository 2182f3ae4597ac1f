/*
 * Binds MineSettingInfoEditActivity's views with ButterKnife. The constructor finds title_back,
 * title, mine_info_nick and mine_info_submit under the given root view. It stores the back image,
 * title and input in the activity's fields and sends clicks on back and submit to onViewClicked
 * through debouncing listeners. unbind undoes all of this and can run only once.
 */
package com.fendaria.sport.ui.activity.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendaria.sport.R;

public class MineSettingInfoEditActivity_ViewBinding implements Unbinder {
  private MineSettingInfoEditActivity target;

  /**
   * Kept so unbind can remove the back button's click listener.
   */
  private View titleBackView;

  /**
   * The submit view has no activity field, so this reference is the only way unbind can reach it.
   */
  private View submitView;

  public MineSettingInfoEditActivity_ViewBinding(MineSettingInfoEditActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  public MineSettingInfoEditActivity_ViewBinding(final MineSettingInfoEditActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing, and the description names the field and method
    // in that error.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onViewClicked'");
    target.titleBack = Utils.castView(view, R.id.title_back, "field 'titleBack'", ImageView.class);
    titleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.mineInfoNick = Utils.findRequiredViewAsType(source, R.id.mine_info_nick, "field 'mineInfoNick'", EditText.class);
    // Submit is only looked up for its click, so nothing is cast or assigned to the activity.
    view = Utils.findRequiredView(source, R.id.mine_info_submit, "method 'onViewClicked'");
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
    MineSettingInfoEditActivity target = this.target;
    // A second unbind throws instead of failing silently on the cleared references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBack = null;
    target.title = null;
    target.mineInfoNick = null;

    // Removing the listeners drops the anonymous classes that hold the activity, so the views no
    // longer keep it alive.
    titleBackView.setOnClickListener(null);
    titleBackView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
