/*
 * Wires InfoListActivity's view fields to the views of its layout and routes clicks on the back
 * and share buttons to the activity's single onViewClicked handler. The constructor looks up each
 * id under a root view and assigns the matching field, and unbind reverses this. The two clickable
 * views are also kept in their own fields so that unbind can detach their listeners after the
 * activity's fields are cleared.
 */
package com.fendaria.sport.ui.activity.info;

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

import net.lucode.hackware.magicindicator.MagicIndicator;

public class InfoListActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private InfoListActivity target;

  private View view2131296456;

  private View view2131296529;

  public InfoListActivity_ViewBinding(InfoListActivity target) {
    // With no explicit root, lookups search the whole window through its decor view, so the
    // content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public InfoListActivity_ViewBinding(final InfoListActivity target, View source) {
    this.target = target;

    View view;
    // The description string is what the failure reports if the id is missing from the layout; it
    // names both the field and the handler that need the view.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onViewClicked'");
    target.titleBack = Utils.castView(view, R.id.title_back, "field 'titleBack'", ImageView.class);
    view2131296529 = view;
    // Both buttons get the same kind of debouncing listener, which forwards the clicked view, so
    // onViewClicked must tell them apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.titleLine = Utils.findRequiredView(source, R.id.title_line, "field 'titleLine'");
    target.rvInfo = Utils.findRequiredViewAsType(source, R.id.rv_info, "field 'rvInfo'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", BGARefreshLayout.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LoadingView.class);
    target.loadingList = Utils.findRequiredViewAsType(source, R.id.loadingList, "field 'loadingList'", LoadingView.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    view = Utils.findRequiredView(source, R.id.share_btn, "field 'shareBtn' and method 'onViewClicked'");
    target.shareBtn = Utils.castView(view, R.id.share_btn, "field 'shareBtn'", ImageView.class);
    view2131296456 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    InfoListActivity target = this.target;
    // A second unbind fails here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBack = null;
    target.title = null;
    target.titleLine = null;
    target.rvInfo = null;
    target.refreshLayout = null;
    target.loading = null;
    target.loadingList = null;
    target.magicIndicator = null;
    target.shareBtn = null;

    // Removing the listeners releases the anonymous classes that hold the activity.
    view2131296529.setOnClickListener(null);
    view2131296529 = null;
    view2131296456.setOnClickListener(null);
    view2131296456 = null;
  }
}
