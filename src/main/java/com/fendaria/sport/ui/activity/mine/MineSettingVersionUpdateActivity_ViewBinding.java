/*
 * Binds the back image and title of MineSettingVersionUpdateActivity with ButterKnife. unbind
 * clears them and throws if it is called again. No click listeners are attached here; the activity
 * sets its own.
 */
package com.fendaria.sport.ui.activity.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fendaria.sport.R;

public class MineSettingVersionUpdateActivity_ViewBinding implements Unbinder {
  private MineSettingVersionUpdateActivity target;

  public MineSettingVersionUpdateActivity_ViewBinding(MineSettingVersionUpdateActivity target) {
    // Searches from the window's decor view, so setContentView must have run first.
    this(target, target.getWindow().getDecorView());
  }

  public MineSettingVersionUpdateActivity_ViewBinding(MineSettingVersionUpdateActivity target,
      View source) {
    this.target = target;

    target.back = Utils.findRequiredViewAsType(source, R.id.title_back, "field 'back'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
  }

  @Override
  public void unbind() {
    MineSettingVersionUpdateActivity target = this.target;
    // Guards against a double unbind, which would otherwise clear the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
  }
}
