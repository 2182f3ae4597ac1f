/*
 * Binds the order-detail screen's views to fields of MyMarathonOrderDetailActivity and sends
 * clicks on six views to its single onClick(View) handler. The constructor looks up every view by
 * id under a root view and fails at once if one is missing or of the wrong type. Each clickable
 * view is also kept in a field of this binding. unbind() reverses the work: it nulls the
 * activity's fields and detaches the listeners, and it may run only once per binding.
 */
package com.fendaria.sport.ui.activity.marathon;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendaria.sport.R;
import com.fendaria.sport.view.LoadingView;

public class MyMarathonOrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in; unbind() sets this to null, and that null is how a second
   * unbind() is detected.
   */
  private MyMarathonOrderDetailActivity target;

  /**
   * Clickable views are held here, not only on the activity, because four of them (confirm
   * receive, customer, order number copy, logistics) have no activity field, and unbind() still
   * needs them to remove their listeners.
   */
  private View titleBackView;

  private View logisticsInfoView;

  private View confirmReceiveView;

  private View customerView;

  private View orderNoCopyView;

  private View logisticsView;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content view must already
   * be in the window or the required lookups throw.
   */
  public MyMarathonOrderDetailActivity_ViewBinding(MyMarathonOrderDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because each anonymous click listener captures it; every lookup searches
   * source and its descendants by id.
   */
  public MyMarathonOrderDetailActivity_ViewBinding(final MyMarathonOrderDetailActivity target,
      View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // findRequiredView then castView: the raw View is kept for the listener while the activity
    // gets an ImageView, and the description string goes into the exception if the view is missing
    // or of another type.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'title_back' and method 'onClick'");
    target.title_back = Utils.castView(view, R.id.title_back, "field 'title_back'", ImageView.class);
    titleBackView = view;
    // The debouncing listener drops repeat clicks that arrive before it re-enables itself on the
    // main thread, so a quick double tap reaches onClick only once; all six listeners forward to
    // the same onClick, which must tell sources apart by v.getId().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LoadingView.class);
    target.iv_order_status = Utils.findRequiredViewAsType(source, R.id.iv_order_status, "field 'iv_order_status'", ImageView.class);
    target.tv_order_status = Utils.findRequiredViewAsType(source, R.id.tv_order_status, "field 'tv_order_status'", TextView.class);
    target.tv_express_status = Utils.findRequiredViewAsType(source, R.id.tv_express_status, "field 'tv_express_status'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_logistics_info, "field 'll_logistics_info' and method 'onClick'");
    target.ll_logistics_info = Utils.castView(view, R.id.ll_logistics_info, "field 'll_logistics_info'", LinearLayout.class);
    logisticsInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_user_phone = Utils.findRequiredViewAsType(source, R.id.tv_user_phone, "field 'tv_user_phone'", TextView.class);
    target.tv_user_address = Utils.findRequiredViewAsType(source, R.id.tv_user_address, "field 'tv_user_address'", TextView.class);
    target.tv_set_meal_name = Utils.findRequiredViewAsType(source, R.id.tv_set_meal_name, "field 'tv_set_meal_name'", TextView.class);
    target.tv_goods_list = Utils.findRequiredViewAsType(source, R.id.tv_goods_list, "field 'tv_goods_list'", TextView.class);
    target.rv_order_good = Utils.findRequiredViewAsType(source, R.id.rv_order_good, "field 'rv_order_good'", RecyclerView.class);
    target.tv_good_price_original = Utils.findRequiredViewAsType(source, R.id.tv_good_price_original, "field 'tv_good_price_original'", TextView.class);
    target.tv_good_price_real = Utils.findRequiredViewAsType(source, R.id.tv_good_price_real, "field 'tv_good_price_real'", TextView.class);
    target.tv_order_no = Utils.findRequiredViewAsType(source, R.id.tv_order_no, "field 'tv_order_no'", TextView.class);
    target.tv_pay_time = Utils.findRequiredViewAsType(source, R.id.tv_pay_time, "field 'tv_pay_time'", TextView.class);
    target.tv_pay_type = Utils.findRequiredViewAsType(source, R.id.tv_pay_type, "field 'tv_pay_type'", TextView.class);
    target.tv_delivery_time = Utils.findRequiredViewAsType(source, R.id.tv_delivery_time, "field 'tv_delivery_time'", TextView.class);
    target.ll_delivery_time = Utils.findRequiredViewAsType(source, R.id.ll_delivery_time, "field 'll_delivery_time'", LinearLayout.class);
    target.ll_receiving_time = Utils.findRequiredViewAsType(source, R.id.ll_receiving_time, "field 'll_receiving_time'", LinearLayout.class);
    target.tv_receiving_time = Utils.findRequiredViewAsType(source, R.id.tv_receiving_time, "field 'tv_receiving_time'", TextView.class);
    target.rl_bottom_action = Utils.findRequiredViewAsType(source, R.id.rl_bottom_action, "field 'rl_bottom_action'", RelativeLayout.class);
    // Bound only for its click; the activity gets no field for this view.
    view = Utils.findRequiredView(source, R.id.tv_confirm_receive, "method 'onClick'");
    confirmReceiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_customer, "method 'onClick'");
    customerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_order_no_copy, "method 'onClick'");
    orderNoCopyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_logistics, "method 'onClick'");
    logisticsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Copying to a local and clearing this.target first means a repeated call hits the null check
    // and throws instead of clearing twice.
    MyMarathonOrderDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.title_back = null;
    target.loading = null;
    target.iv_order_status = null;
    target.tv_order_status = null;
    target.tv_express_status = null;
    target.ll_logistics_info = null;
    target.tv_name = null;
    target.tv_user_phone = null;
    target.tv_user_address = null;
    target.tv_set_meal_name = null;
    target.tv_goods_list = null;
    target.rv_order_good = null;
    target.tv_good_price_original = null;
    target.tv_good_price_real = null;
    target.tv_order_no = null;
    target.tv_pay_time = null;
    target.tv_pay_type = null;
    target.tv_delivery_time = null;
    target.ll_delivery_time = null;
    target.ll_receiving_time = null;
    target.tv_receiving_time = null;
    target.rl_bottom_action = null;

    // Removing each listener drops the anonymous object that holds the activity, so these views no
    // longer reach the activity through it.
    titleBackView.setOnClickListener(null);
    titleBackView = null;
    logisticsInfoView.setOnClickListener(null);
    logisticsInfoView = null;
    confirmReceiveView.setOnClickListener(null);
    confirmReceiveView = null;
    customerView.setOnClickListener(null);
    customerView = null;
    orderNoCopyView.setOnClickListener(null);
    orderNoCopyView = null;
    logisticsView.setOnClickListener(null);
    logisticsView = null;
  }
}
