/*
 * Looks up the five views that MineJoinActivity marks with @BindView and assigns them to its
 * fields, then sets those fields back to null on unbind.
 */
package com.fendaria.sport.ui.activity.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fendaria.sport.R;
import com.fendaria.sport.dropdownmenu.DropDownMenu;
import com.cyvirel.uikit.TipView;

public class MineJoinActivity_ViewBinding implements Unbinder {
  private MineJoinActivity target;

  public MineJoinActivity_ViewBinding(MineJoinActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's layout must already be
    // set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public MineJoinActivity_ViewBinding(MineJoinActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has a different type; the
    // quoted field name is used in that error.
    target.mDropDownMenu = Utils.findRequiredViewAsType(source, R.id.minejoin_dropDownMenu, "field 'mDropDownMenu'", DropDownMenu.class);
    target.imageViewBack = Utils.findRequiredViewAsType(source, R.id.title_back, "field 'imageViewBack'", ImageView.class);
    target.textViewTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'textViewTitle'", TextView.class);
    target.shareBtn = Utils.findRequiredViewAsType(source, R.id.share_btn, "field 'shareBtn'", ImageView.class);
    target.refresh_tip_view = Utils.findRequiredViewAsType(source, R.id.refresh_tip_view, "field 'refresh_tip_view'", TipView.class);
  }

  @Override
  public void unbind() {
    MineJoinActivity target = this.target;
    // target is cleared before the fields, so a second unbind hits this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDropDownMenu = null;
    target.imageViewBack = null;
    target.textViewTitle = null;
    target.shareBtn = null;
    target.refresh_tip_view = null;
  }
}
