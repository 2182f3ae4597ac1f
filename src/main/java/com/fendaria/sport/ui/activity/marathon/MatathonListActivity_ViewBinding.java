/*
 * Connects MatathonListActivity's six annotated view fields and its onClick method to a layout.
 * The constructor assigns each field by id and gives title_back and share_btn a
 * DebouncingOnClickListener that forwards to target.onClick. It keeps those two views here so
 * unbind can detach their listeners. unbind clears the activity's fields and listeners once, and
 * throws if called again.
 */
package com.fendaria.sport.ui.activity.marathon;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendaria.sport.R;
import com.fendaria.sport.view.LoadingView;
import com.cyvirel.uikit.refreshlayout.BGARefreshLayout;

public class MatathonListActivity_ViewBinding implements Unbinder {
  private MatathonListActivity target;

  private View view7f09087c;

  private View view7f0907c2;

  public MatathonListActivity_ViewBinding(MatathonListActivity target) {
    // The window's decor view is the search root, so all six ids must be found in the activity's
    // window.
    this(target, target.getWindow().getDecorView());
  }

  public MatathonListActivity_ViewBinding(final MatathonListActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if its id is missing or the view has another type. rv_marathon,
    // refreshLayout and loading must therefore exist in the layout with exactly these classes.
    target.rv_marathon = Utils.findRequiredViewAsType(source, R.id.rv_marathon, "field 'rv_marathon'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", BGARefreshLayout.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LoadingView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_back, "field 'title_back' and method 'onClick'");
    target.title_back = Utils.castView(view, R.id.title_back, "field 'title_back'", ImageView.class);
    view7f09087c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_btn, "field 'share_btn' and method 'onClick'");
    target.share_btn = Utils.castView(view, R.id.share_btn, "field 'share_btn'", ImageView.class);
    // Keeping share_btn here as well lets unbind remove its listener after the activity's field is
    // nulled.
    view7f0907c2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MatathonListActivity target = this.target;
    // A null target means unbind already ran. The target is cleared first so this check catches a
    // second call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_marathon = null;
    target.refreshLayout = null;
    target.loading = null;
    target.title = null;
    target.title_back = null;
    target.share_btn = null;

    view7f09087c.setOnClickListener(null);
    view7f09087c = null;
    view7f0907c2.setOnClickListener(null);
    view7f0907c2 = null;
  }
}
