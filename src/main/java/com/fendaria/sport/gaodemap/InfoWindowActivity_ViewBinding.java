/*
 * Binds the back button and title views of InfoWindowActivity by id and stores them in its fields.
 * The views are looked up from the activity's decor view unless another root is given. unbind
 * clears those fields, and a second unbind throws IllegalStateException.
 */
package com.fendaria.sport.gaodemap;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fendaria.sport.R;

public class InfoWindowActivity_ViewBinding implements Unbinder {
  private InfoWindowActivity target;

  public InfoWindowActivity_ViewBinding(InfoWindowActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public InfoWindowActivity_ViewBinding(InfoWindowActivity target, View source) {
    this.target = target;

    // Throws, naming the field, when the id is absent or the view has another type.
    target.titleBack = Utils.findRequiredViewAsType(source, R.id.title_back, "field 'titleBack'", ImageView.class);
    target.venuesTitle = Utils.findRequiredViewAsType(source, R.id.venues_title, "field 'venuesTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    InfoWindowActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBack = null;
    target.venuesTitle = null;
  }
}
