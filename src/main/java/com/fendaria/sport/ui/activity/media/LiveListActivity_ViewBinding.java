/*
 * Wires LiveListActivity's views and its back-button click. The constructor looks up each view by
 * id in the given root, checks its type and assigns it to the activity's fields, and unbind clears
 * them again. The one-argument constructor uses the window's decor view as root, so the activity's
 * content must already be set. Clicks on title_back go through a debouncing listener to
 * onViewClicked.
 */
package com.fendaria.sport.ui.activity.media;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendaria.sport.R;
import com.fendaria.sport.view.LoadingView;
import com.cyvirel.uikit.refreshlayout.BGARefreshLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class LiveListActivity_ViewBinding implements Unbinder {
  private LiveListActivity target;

  /**
   * Kept so unbind can remove the click listener it installed.
   */
  private View titleBackButton;

  public LiveListActivity_ViewBinding(LiveListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LiveListActivity_ViewBinding(final LiveListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the quoted description, naming the field and method that need
    // it, when the id is absent from the layout.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onViewClicked'");
    target.titleBack = Utils.castView(view, R.id.title_back, "field 'titleBack'", ImageView.class);
    titleBackButton = view;
    // The debouncing listener ignores rapid repeat clicks before passing the view to
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.rvLive = Utils.findRequiredViewAsType(source, R.id.rv_live, "field 'rvLive'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", BGARefreshLayout.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LoadingView.class);
    target.loadingList = Utils.findRequiredViewAsType(source, R.id.loadingList, "field 'loadingList'", LoadingView.class);
    target.llRootLayout = Utils.findRequiredViewAsType(source, R.id.ll_root_layout, "field 'llRootLayout'", LinearLayout.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.rbLiving = Utils.findRequiredViewAsType(source, R.id.rb_living, "field 'rbLiving'", RadioButton.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
  }

  @Override
  public void unbind() {
    LiveListActivity target = this.target;
    // A second unbind throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBack = null;
    target.title = null;
    target.rvLive = null;
    target.refreshLayout = null;
    target.loading = null;
    target.loadingList = null;
    target.llRootLayout = null;
    target.magicIndicator = null;
    target.rbLiving = null;
    target.radioGroup = null;

    // Removing the listener drops its reference to the activity.
    titleBackButton.setOnClickListener(null);
    titleBackButton = null;
  }
}
