/*
 * Connects MatchPointsActivity's @BindView fields and @OnClick handler to views in a layout, and
 * releases them again. The one-argument constructor searches the Activity's window decor view, and
 * the two-argument one searches any given root. Each required view is looked up by id and cast to
 * its field's type, and binding fails if a view is missing or of the wrong class. The back button
 * and the top-right text both route clicks through a debouncing listener to onViewClicked, and
 * those two views are kept so unbind can detach their listeners.
 */
package com.fendaria.sport.module.matchPoints;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendaria.sport.R;
import com.fendaria.sport.view.LoadingView;
import com.cyvirel.uikit.refreshlayout.BGARefreshLayout;

public class MatchPointsActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind sets it to null; that null is how a second unbind is detected.
   */
  private MatchPointsActivity target;

  /**
   * Kept only so unbind can clear their click listeners after the matching target fields have been
   * nulled.
   */
  private View titleBackView;
  private View tvTopRightView;

  public MatchPointsActivity_ViewBinding(MatchPointsActivity target) {
    // Looking up from the decor view requires the Activity's content view to be set before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public MatchPointsActivity_ViewBinding(final MatchPointsActivity target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the method, so a missing view reports which binding
    // needed it.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onViewClicked'");
    target.titleBack = Utils.castView(view, R.id.title_back, "field 'titleBack'", ImageView.class);
    titleBackView = view;
    // The debouncing listener ignores rapid repeated clicks, so a double tap doesn't start
    // MyPointsRuleActivity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.titleBarLayout = Utils.findRequiredViewAsType(source, R.id.title_bar_layout, "field 'titleBarLayout'", LinearLayout.class);
    target.tvPoints = Utils.findRequiredViewAsType(source, R.id.tv_points, "field 'tvPoints'", TextView.class);
    target.llPointsContent = Utils.findRequiredViewAsType(source, R.id.ll_points_content, "field 'llPointsContent'", LinearLayout.class);
    target.pointsRecycleView = Utils.findRequiredViewAsType(source, R.id.points_recycle_view, "field 'pointsRecycleView'", RecyclerView.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LoadingView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", BGARefreshLayout.class);
    target.llPointsList = Utils.findRequiredViewAsType(source, R.id.ll_points_list, "field 'llPointsList'", LinearLayout.class);
    // titleLine is declared as a plain View, so no cast is needed.
    target.titleLine = Utils.findRequiredView(source, R.id.title_line, "field 'titleLine'");
    view = Utils.findRequiredView(source, R.id.tv_top_right, "field 'tvTopRight' and method 'onViewClicked'");
    target.tvTopRight = Utils.castView(view, R.id.tv_top_right, "field 'tvTopRight'", TextView.class);
    tvTopRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvPointsInfo = Utils.findRequiredViewAsType(source, R.id.tv_points_info, "field 'tvPointsInfo'", TextView.class);
  }

  @Override
  public void unbind() {
    MatchPointsActivity target = this.target;
    // A second call throws because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBack = null;
    target.title = null;
    target.titleBarLayout = null;
    target.tvPoints = null;
    target.llPointsContent = null;
    target.pointsRecycleView = null;
    target.loading = null;
    target.refreshLayout = null;
    target.llPointsList = null;
    target.titleLine = null;
    target.tvTopRight = null;
    target.tvPointsInfo = null;

    // Removing the listeners drops the anonymous classes' reference to the Activity they captured.
    titleBackView.setOnClickListener(null);
    titleBackView = null;
    tvTopRightView.setOnClickListener(null);
    tvTopRightView = null;
  }
}
