/*
 * Connects a TemplateVenuesFragment to its layout. The constructor finds four required views by id
 * in the source view, casts each to its field type and assigns it to the fragment. A missing id or
 * a wrong view type throws, naming the field. unbind clears the same four fields and the stored
 * target.
 */
package com.fendaria.sport.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fendaria.sport.R;
import com.cyvirel.uikit.TipView;
import com.cyvirel.uikit.powerfulrecyclerview.PowerfulRecyclerView;
import com.cyvirel.uikit.refreshlayout.BGARefreshLayout;

public class TemplateVenuesFragment_ViewBinding implements Unbinder {
  private TemplateVenuesFragment target;

  public TemplateVenuesFragment_ViewBinding(TemplateVenuesFragment target, View source) {
    this.target = target;

    target.mTipView = Utils.findRequiredViewAsType(source, R.id.tip_view, "field 'mTipView'", TipView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", BGARefreshLayout.class);
    target.mLinearLayout = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'mLinearLayout'", LinearLayout.class);
    target.mRvNews = Utils.findRequiredViewAsType(source, R.id.rv_news, "field 'mRvNews'", PowerfulRecyclerView.class);
  }

  @Override
  public void unbind() {
    TemplateVenuesFragment target = this.target;
    // Stops a second unbind, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTipView = null;
    target.mRefreshLayout = null;
    target.mLinearLayout = null;
    target.mRvNews = null;
  }
}
