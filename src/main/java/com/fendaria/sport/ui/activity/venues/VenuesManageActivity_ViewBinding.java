/*
 * Construction resolves each id under a root view and stores the typed view in the activity's
 * field, failing if an id is missing or names a view of the wrong type. The three clickable views
 * are also kept here, because unbind removes their listeners after nulling the activity's fields.
 * A second unbind throws.
 */
package com.fendaria.sport.ui.activity.venues;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendaria.sport.R;

/**
 * Binds the title and the two page tabs of VenuesManageActivity and sends clicks on title_back,
 * tv_venues_manage and tv_venues_check_record to its onClick. unbind undoes both.
 */
public class VenuesManageActivity_ViewBinding implements Unbinder {
  private VenuesManageActivity target;

  /**
   * Private copies of the three clickable views, kept only to detach their listeners in unbind.
   */
  private View viewTitleBack;

  private View viewVenuesManage;

  private View viewVenuesCheckRecord;

  public VenuesManageActivity_ViewBinding(VenuesManageActivity target) {
    // Searches the whole window, starting from the decor view.
    this(target, target.getWindow().getDecorView());
  }

  public VenuesManageActivity_ViewBinding(final VenuesManageActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onClick'");
    target.titleBack = Utils.castView(view, R.id.title_back, "field 'titleBack'", ImageView.class);
    viewTitleBack = view;
    // This listener is debounced: a second click in the same frame on any debounced view is
    // ignored, so one tap cannot run showPage twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The title has no listener, so it is found and cast in one step and no copy is kept.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_venues_manage, "field 'tvVenuesManage' and method 'onClick'");
    target.tvVenuesManage = Utils.castView(view, R.id.tv_venues_manage, "field 'tvVenuesManage'", TextView.class);
    viewVenuesManage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_venues_check_record, "field 'tvVenuesCheckRecord' and method 'onClick'");
    target.tvVenuesCheckRecord = Utils.castView(view, R.id.tv_venues_check_record, "field 'tvVenuesCheckRecord'", TextView.class);
    viewVenuesCheckRecord = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    VenuesManageActivity target = this.target;
    // this.target is nulled before the fields, so any later unbind call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBack = null;
    target.title = null;
    target.tvVenuesManage = null;
    target.tvVenuesCheckRecord = null;

    viewTitleBack.setOnClickListener(null);
    viewTitleBack = null;
    viewVenuesManage.setOnClickListener(null);
    viewVenuesManage = null;
    viewVenuesCheckRecord.setOnClickListener(null);
    viewVenuesCheckRecord = null;
  }
}
