/*
 * Binds MyMarathonMatchFragment's three view fields and its onClick handler to views found in the
 * given source view, and undoes all of it in unbind.
 */
package com.fendaria.sport.ui.fragment.marathon;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendaria.sport.R;
import com.fendaria.sport.view.LoadingView;

public class MyMarathonMatchFragment_ViewBinding implements Unbinder {
  private MyMarathonMatchFragment target;

  /**
   * Kept so unbind can remove the click listener from the tv_go_to_bm view.
   */
  private View view7f090969;

  public MyMarathonMatchFragment_ViewBinding(final MyMarathonMatchFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or of the wrong type, naming the field in
    // the message.
    target.rv_my_marathon_match = Utils.findRequiredViewAsType(source, R.id.rv_my_marathon_match, "field 'rv_my_marathon_match'", RecyclerView.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LoadingView.class);
    target.ll_no_data = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'll_no_data'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_go_to_bm, "method 'onClick'");
    view7f090969 = view;
    // The debouncing listener filters rapid repeat clicks before forwarding to the fragment's
    // onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyMarathonMatchFragment target = this.target;
    // A second unbind throws, since target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_my_marathon_match = null;
    target.loading = null;
    target.ll_no_data = null;

    view7f090969.setOnClickListener(null);
    view7f090969 = null;
  }
}
