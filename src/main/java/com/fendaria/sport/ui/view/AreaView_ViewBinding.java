/*
 * Fills in each @BindView field of AreaView by looking up its id under a source view, and nulls
 * them all again on unbind; ButterKnife.bind(this) in AreaView.init finds this class by the
 * _ViewBinding suffix on the target's class name.
 */
package com.fendaria.sport.ui.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fendaria.sport.R;

public class AreaView_ViewBinding implements Unbinder {
  private AreaView target;

  public AreaView_ViewBinding(AreaView target) {
    // The view itself is the root that its children are looked up under.
    this(target, target);
  }

  public AreaView_ViewBinding(AreaView target, View source) {
    this.target = target;

    // Utils.findRequiredViewAsType throws if the id is missing from the inflated layout, naming
    // the field from the description string, and casts the view to the given type.
    target.tv_one = Utils.findRequiredViewAsType(source, R.id.tv_one, "field 'tv_one'", TextView.class);
    target.tv_two = Utils.findRequiredViewAsType(source, R.id.tv_two, "field 'tv_two'", TextView.class);
    target.tv_three = Utils.findRequiredViewAsType(source, R.id.tv_three, "field 'tv_three'", TextView.class);
    target.tv_four = Utils.findRequiredViewAsType(source, R.id.tv_four, "field 'tv_four'", TextView.class);
    target.tv_five = Utils.findRequiredViewAsType(source, R.id.tv_five, "field 'tv_five'", TextView.class);
    target.tv_province = Utils.findRequiredViewAsType(source, R.id.tv_province, "field 'tv_province'", TextView.class);
    target.tv_city = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tv_city'", TextView.class);
    target.tv_distrinct = Utils.findRequiredViewAsType(source, R.id.tv_distrinct, "field 'tv_distrinct'", TextView.class);
    // v_line is kept as a plain View, so no cast is needed.
    target.v_line = Utils.findRequiredView(source, R.id.v_line, "field 'v_line'");
    target.rv_area = Utils.findRequiredViewAsType(source, R.id.rv_area, "field 'rv_area'", RecyclerView.class);
    target.iv_close = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'iv_close'", ImageView.class);
  }

  @Override
  public void unbind() {
    AreaView target = this.target;
    // A second unbind on the same binding throws, because target was cleared by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_one = null;
    target.tv_two = null;
    target.tv_three = null;
    target.tv_four = null;
    target.tv_five = null;
    target.tv_province = null;
    target.tv_city = null;
    target.tv_distrinct = null;
    target.v_line = null;
    target.rv_area = null;
    target.iv_close = null;
  }
}
