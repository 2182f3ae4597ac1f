/*
 * Binds the views of MyMatchItemTwoLevelActivity with Butter Knife and routes the back arrow and
 * the two category rows to its onClick. The constructor fills the activity's view fields and
 * stores the three clickable views. unbind clears both and may run only once per binding.
 */
package com.fendaria.sport.ui.activity.match;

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

public class MyMatchItemTwoLevelActivity_ViewBinding implements Unbinder {
  private MyMatchItemTwoLevelActivity target;

  private View view2131298428;

  /**
   * The two category rows have no activity field, so these fields are the only references unbind
   * has to them.
   */
  private View view2131297365;

  private View view2131297367;

  /**
   * Binds against the window's decor view, so the content view must already be set when this runs.
   */
  public MyMatchItemTwoLevelActivity_ViewBinding(MyMatchItemTwoLevelActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyMatchItemTwoLevelActivity_ViewBinding(final MyMatchItemTwoLevelActivity target,
      View source) {
    this.target = target;

    View view;
    // The back arrow is both bound to a field and wired to onClick, so a single lookup serves
    // both.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'title_back' and method 'onClick'");
    target.title_back = Utils.castView(view, R.id.title_back, "field 'title_back'", ImageView.class);
    view2131298428 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Each required lookup fails with the quoted text if the id is missing or the view has another
    // type. This includes the RecyclerView, the refresh layout and the loading view.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.iv_item_category_one = Utils.findRequiredViewAsType(source, R.id.iv_item_category_one, "field 'iv_item_category_one'", ImageView.class);
    target.iv_item_category_two = Utils.findRequiredViewAsType(source, R.id.iv_item_category_two, "field 'iv_item_category_two'", ImageView.class);
    target.tv_item_category_one = Utils.findRequiredViewAsType(source, R.id.tv_item_category_one, "field 'tv_item_category_one'", TextView.class);
    target.tv_item_category_two = Utils.findRequiredViewAsType(source, R.id.tv_item_category_two, "field 'tv_item_category_two'", TextView.class);
    target.rv_item = Utils.findRequiredViewAsType(source, R.id.rv_item, "field 'rv_item'", RecyclerView.class);
    target.brl_item = Utils.findRequiredViewAsType(source, R.id.brl_item, "field 'brl_item'", BGARefreshLayout.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LoadingView.class);
    // Both category rows and the back arrow share onClick, which has to branch on the clicked
    // view's id.
    view = Utils.findRequiredView(source, R.id.ll_category_one, "method 'onClick'");
    view2131297365 = view;
    // Debouncing ignores a click that comes too soon after another, so a quick double tap calls
    // onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_category_two, "method 'onClick'");
    view2131297367 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyMatchItemTwoLevelActivity target = this.target;
    // A second unbind finds target null and throws, so callers must unbind only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_back = null;
    target.title = null;
    target.iv_item_category_one = null;
    target.iv_item_category_two = null;
    target.tv_item_category_one = null;
    target.tv_item_category_two = null;
    target.rv_item = null;
    target.brl_item = null;
    target.loading = null;

    // Detaching the listeners drops the anonymous listeners' reference to the activity.
    view2131298428.setOnClickListener(null);
    view2131298428 = null;
    view2131297365.setOnClickListener(null);
    view2131297365 = null;
    view2131297367.setOnClickListener(null);
    view2131297367 = null;
  }
}
