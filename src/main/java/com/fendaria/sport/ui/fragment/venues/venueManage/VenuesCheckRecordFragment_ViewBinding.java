/*
 * Fills the record fragment's list, loading view and refresh layout fields by id from the inflated
 * root view, and fails at once if a view is missing or has the wrong type. unbind nulls those
 * fields and clears the target, so calling it a second time throws IllegalStateException.
 */
package com.fendaria.sport.ui.fragment.venues.venueManage;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fendaria.sport.R;
import com.fendaria.sport.view.LoadingView;
import com.cyvirel.uikit.refreshlayout.BGARefreshLayout;

public class VenuesCheckRecordFragment_ViewBinding implements Unbinder {
  private VenuesCheckRecordFragment target;

  public VenuesCheckRecordFragment_ViewBinding(VenuesCheckRecordFragment target, View source) {
    this.target = target;

    target.rv_venues_check_record = Utils.findRequiredViewAsType(source, R.id.rv_venues_check_record, "field 'rv_venues_check_record'", RecyclerView.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LoadingView.class);
    target.brl_venues_check_record = Utils.findRequiredViewAsType(source, R.id.brl_venues_check_record, "field 'brl_venues_check_record'", BGARefreshLayout.class);
  }

  @Override
  public void unbind() {
    VenuesCheckRecordFragment target = this.target;
    // Clearing the target first makes a repeated unbind fail loudly instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_venues_check_record = null;
    target.loading = null;
    target.brl_venues_check_record = null;
  }
}
