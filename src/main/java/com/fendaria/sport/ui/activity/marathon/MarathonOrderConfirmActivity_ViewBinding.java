/*
 * Connects MarathonOrderConfirmActivity's view fields to views found under a root view, and sends
 * clicks on six of those views to the activity's single onClick method. The constructor looks up
 * each required view by id and casts it to the field's widget type. For each clickable view, it
 * keeps the view in a private field and attaches a DebouncingOnClickListener. unbind undoes this:
 * it nulls every activity field and removes the listeners from the kept views. It must follow
 * construction and can run only once, because it clears target first.
 */
package com.fendaria.sport.ui.activity.marathon;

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

public class MarathonOrderConfirmActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in; set to null by unbind, which is how a second unbind
   * call is detected.
   */
  private MarathonOrderConfirmActivity target;

  /**
   * Holds the ll_address view only so unbind can remove its click listener; the other view fields
   * below do the same for their own views.
   */
  private View view2131297219;

  private View view2131297221;

  private View view2131297747;

  private View view2131297166;

  private View view2131297188;

  private View view2131297766;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content view must already
   * be set; otherwise the required lookups find nothing and throw.
   */
  public MarathonOrderConfirmActivity_ViewBinding(MarathonOrderConfirmActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MarathonOrderConfirmActivity_ViewBinding(final MarathonOrderConfirmActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not a TextView; the quoted
    // text names the field in that error.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // title_back is both a field and a click target, so it is found once, cast for the field, and
    // kept for unbind.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'title_back' and method 'onClick'");
    target.title_back = Utils.castView(view, R.id.title_back, "field 'title_back'", ImageView.class);
    view2131297747 = view;
    // The debouncing listener ignores a second click that arrives before the first has been
    // dispatched, so a fast double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener in this constructor forwards to the same target.onClick, which has to
        // tell the views apart by id.
        target.onClick(p0);
      }
    });
    target.rv_order_good = Utils.findRequiredViewAsType(source, R.id.rv_order_good, "field 'rv_order_good'", RecyclerView.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LoadingView.class);
    view = Utils.findRequiredView(source, R.id.ll_address, "field 'll_address' and method 'onClick'");
    target.ll_address = Utils.castView(view, R.id.ll_address, "field 'll_address'", LinearLayout.class);
    view2131297219 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_add_address, "field 'll_add_address' and method 'onClick'");
    target.ll_add_address = Utils.castView(view, R.id.ll_add_address, "field 'll_add_address'", LinearLayout.class);
    view2131297221 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_user_phone = Utils.findRequiredViewAsType(source, R.id.tv_user_phone, "field 'tv_user_phone'", TextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    target.ivWeixin = Utils.findRequiredViewAsType(source, R.id.iv_weixin, "field 'ivWeixin'", ImageView.class);
    target.ivZhifubao = Utils.findRequiredViewAsType(source, R.id.iv_zhifubao, "field 'ivZhifubao'", ImageView.class);
    target.tv_set_meal_name = Utils.findRequiredViewAsType(source, R.id.tv_set_meal_name, "field 'tv_set_meal_name'", TextView.class);
    target.tv_goods_list = Utils.findRequiredViewAsType(source, R.id.tv_goods_list, "field 'tv_goods_list'", TextView.class);
    target.tv_order_price = Utils.findRequiredViewAsType(source, R.id.tv_order_price, "field 'tv_order_price'", TextView.class);
    target.tv_good_price_original = Utils.findRequiredViewAsType(source, R.id.tv_good_price_original, "field 'tv_good_price_original'", TextView.class);
    target.tv_good_price_real = Utils.findRequiredViewAsType(source, R.id.tv_good_price_real, "field 'tv_good_price_real'", TextView.class);
    // The pay button is bound as a field as well, so the activity can change it as well as react
    // to it.
    view = Utils.findRequiredView(source, R.id.tv_confirm_to_pay, "field 'tv_confirm_to_pay' and method 'onClick'");
    target.tv_confirm_to_pay = Utils.castView(view, R.id.tv_confirm_to_pay, "field 'tv_confirm_to_pay'", TextView.class);
    view2131297766 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // ll_weixin and ll_zhifubao get only a listener and no activity field; view2131297166 and
    // view2131297188 are their only references here.
    view = Utils.findRequiredView(source, R.id.ll_weixin, "method 'onClick'");
    view2131297166 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_zhifubao, "method 'onClick'");
    view2131297188 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MarathonOrderConfirmActivity target = this.target;
    // A second unbind throws here, before any listener is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields keeps the activity from holding views after the binding is released.
    target.title = null;
    target.title_back = null;
    target.rv_order_good = null;
    target.loading = null;
    target.ll_address = null;
    target.ll_add_address = null;
    target.tv_name = null;
    target.tv_user_phone = null;
    target.tv_address = null;
    target.ivWeixin = null;
    target.ivZhifubao = null;
    target.tv_set_meal_name = null;
    target.tv_goods_list = null;
    target.tv_order_price = null;
    target.tv_good_price_original = null;
    target.tv_good_price_real = null;
    target.tv_confirm_to_pay = null;

    // Removing each listener drops the anonymous listener objects, which capture target, from the
    // views.
    view2131297747.setOnClickListener(null);
    view2131297747 = null;
    view2131297219.setOnClickListener(null);
    view2131297219 = null;
    view2131297221.setOnClickListener(null);
    view2131297221 = null;
    view2131297766.setOnClickListener(null);
    view2131297766 = null;
    view2131297166.setOnClickListener(null);
    view2131297166 = null;
    view2131297188.setOnClickListener(null);
    view2131297188 = null;
  }
}
