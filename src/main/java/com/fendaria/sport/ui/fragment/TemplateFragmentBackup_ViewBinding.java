/*
 * Connects a TemplateFragmentBackup to its inflated layout. The constructor finds five views by id
 * in the source view, casts each to its field type and assigns it to the fragment. It also
 * attaches a debounced click listener to the test button that calls onViewClicked. unbind reverses
 * all of this and can run only once.
 */
package com.fendaria.sport.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendaria.sport.R;
import com.cyvirel.uikit.TipView;
import com.cyvirel.uikit.powerfulrecyclerview.PowerfulRecyclerView;
import com.cyvirel.uikit.refreshlayout.BGARefreshLayout;

public class TemplateFragmentBackup_ViewBinding implements Unbinder {
  private TemplateFragmentBackup target;

  /**
   * Holds the raw button view apart from the target, so unbind can still detach its listener after
   * target is cleared.
   */
  private View testButtonView;

  public TemplateFragmentBackup_ViewBinding(final TemplateFragmentBackup target, View source) {
    this.target = target;

    target.mTipView = Utils.findRequiredViewAsType(source, R.id.tip_view, "field 'mTipView'", TipView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", BGARefreshLayout.class);
    target.mLinearLayout = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'mLinearLayout'", LinearLayout.class);
    target.mRvNews = Utils.findRequiredViewAsType(source, R.id.rv_news, "field 'mRvNews'", PowerfulRecyclerView.class);
    View view;
    // Found untyped first so the same view both fills testButton and receives the click listener.
    view = Utils.findRequiredView(source, R.id.test_button, "field 'testButton' and method 'onViewClicked'");
    target.testButton = Utils.castView(view, R.id.test_button, "field 'testButton'", Button.class);
    testButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    TemplateFragmentBackup target = this.target;
    // A second call fails here, because the first call set this.target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTipView = null;
    target.mRefreshLayout = null;
    target.mLinearLayout = null;
    target.mRvNews = null;
    target.testButton = null;

    testButtonView.setOnClickListener(null);
    testButtonView = null;
  }
}
