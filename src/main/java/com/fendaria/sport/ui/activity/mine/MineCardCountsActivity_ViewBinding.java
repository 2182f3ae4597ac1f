/*
 * Connects MineCardCountsActivity's fields to its layout views and clears them again. This binding
 * registers no click handlers, so unbind only clears the fields.
 */
package com.fendaria.sport.ui.activity.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fendaria.sport.R;
import com.fendaria.sport.view.LoadingView;

public class MineCardCountsActivity_ViewBinding implements Unbinder {
  private MineCardCountsActivity target;

  public MineCardCountsActivity_ViewBinding(MineCardCountsActivity target) {
    // Searches the activity's whole window content, starting at the decor view.
    this(target, target.getWindow().getDecorView());
  }

  public MineCardCountsActivity_ViewBinding(MineCardCountsActivity target, View source) {
    this.target = target;

    // A missing id or wrong view type makes the lookup throw, with the field name in the message.
    target.titleBack = Utils.findRequiredViewAsType(source, R.id.title_back, "field 'titleBack'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.mineCarcountLeft1 = Utils.findRequiredViewAsType(source, R.id.mine_carcount_left1, "field 'mineCarcountLeft1'", TextView.class);
    target.mineCarcountLeft2 = Utils.findRequiredViewAsType(source, R.id.mine_carcount_left2, "field 'mineCarcountLeft2'", TextView.class);
    target.mineCarcountLeft3 = Utils.findRequiredViewAsType(source, R.id.mine_carcount_left3, "field 'mineCarcountLeft3'", TextView.class);
    target.mineCarcountRight1 = Utils.findRequiredViewAsType(source, R.id.mine_carcount_right1, "field 'mineCarcountRight1'", TextView.class);
    target.mineCarcountRight2 = Utils.findRequiredViewAsType(source, R.id.mine_carcount_right2, "field 'mineCarcountRight2'", TextView.class);
    target.mineCarcountRight3 = Utils.findRequiredViewAsType(source, R.id.mine_carcount_right3, "field 'mineCarcountRight3'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mine_carcount_recycleview, "field 'mRecyclerView'", RecyclerView.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LoadingView.class);
  }

  @Override
  public void unbind() {
    MineCardCountsActivity target = this.target;
    // Unbinding twice throws, because the first call has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing each field drops the activity's hold on its views once the binding is released.
    target.titleBack = null;
    target.title = null;
    target.mineCarcountLeft1 = null;
    target.mineCarcountLeft2 = null;
    target.mineCarcountLeft3 = null;
    target.mineCarcountRight1 = null;
    target.mineCarcountRight2 = null;
    target.mineCarcountRight3 = null;
    target.mRecyclerView = null;
    target.loading = null;
  }
}
