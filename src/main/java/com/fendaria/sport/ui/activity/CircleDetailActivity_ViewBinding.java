/*
 * Binds the activity's annotated view fields to views found in a root view, and routes the comment
 * send button's clicks to the activity's onClick. The one-argument constructor uses the activity
 * window's decor view as that root. Every lookup is required, so a missing id fails during
 * construction with a message naming the field. unbind clears all the fields and the click
 * listener, and it may run only once.
 */
package com.fendaria.sport.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendaria.sport.R;
import com.fendaria.sport.view.LoadingView;
import com.fendaria.sport.widget.CollapsibleTextView;

public class CircleDetailActivity_ViewBinding implements Unbinder {
  private CircleDetailActivity target;

  /**
   * Holds the send view so unbind can detach its click listener after the field references are
   * cleared.
   */
  private View view7f090151;

  public CircleDetailActivity_ViewBinding(CircleDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Writes straight into the activity's fields, so those fields must be reachable from this
   * package rather than private.
   */
  public CircleDetailActivity_ViewBinding(final CircleDetailActivity target, View source) {
    this.target = target;

    View view;
    target.imageViewBack = Utils.findRequiredViewAsType(source, R.id.title_back, "field 'imageViewBack'", ImageView.class);
    target.textViewTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'textViewTitle'", TextView.class);
    target.itemCircleLogo = Utils.findRequiredViewAsType(source, R.id.item_circle_logo, "field 'itemCircleLogo'", ImageView.class);
    target.itemCircleTitle = Utils.findRequiredViewAsType(source, R.id.item_circle_title, "field 'itemCircleTitle'", TextView.class);
    target.itemCircleTime = Utils.findRequiredViewAsType(source, R.id.item_circle_time, "field 'itemCircleTime'", TextView.class);
    target.itemCircleContent = Utils.findRequiredViewAsType(source, R.id.item_circledetail_content, "field 'itemCircleContent'", CollapsibleTextView.class);
    target.contentShow = Utils.findRequiredViewAsType(source, R.id.item_circle_content_more, "field 'contentShow'", TextView.class);
    target.itemCircleRecycleview = Utils.findRequiredViewAsType(source, R.id.item_circle_recycleview, "field 'itemCircleRecycleview'", RecyclerView.class);
    target.itemCircledianzan = Utils.findRequiredViewAsType(source, R.id.item_circle_dianzan, "field 'itemCircledianzan'", ImageView.class);
    target.itemCircleDianzanCount = Utils.findRequiredViewAsType(source, R.id.item_circle_dianzan_count, "field 'itemCircleDianzanCount'", TextView.class);
    target.itetmCirclePinglunCount = Utils.findRequiredViewAsType(source, R.id.item_circle_pinglun_count, "field 'itetmCirclePinglunCount'", TextView.class);
    target.itemCircledetailTabPinglun = Utils.findRequiredViewAsType(source, R.id.item_circledetail_tab_pinglun, "field 'itemCircledetailTabPinglun'", RadioButton.class);
    target.itemCircledetailTabDianzan = Utils.findRequiredViewAsType(source, R.id.item_circledetail_tab_dianzan, "field 'itemCircledetailTabDianzan'", RadioButton.class);
    target.itemCircledetailTabBar = Utils.findRequiredViewAsType(source, R.id.item_circledetail_tab_bar, "field 'itemCircledetailTabBar'", RadioGroup.class);
    target.temCircledetailFramelayout = Utils.findRequiredViewAsType(source, R.id.tem_circledetail_framelayout, "field 'temCircledetailFramelayout'", RelativeLayout.class);
    target.sendLayout = Utils.findRequiredViewAsType(source, R.id.item_circledetail_send, "field 'sendLayout'", LinearLayout.class);
    target.delete_layout = Utils.findRequiredViewAsType(source, R.id.delete_layout, "field 'delete_layout'", LinearLayout.class);
    target.sendEditText = Utils.findRequiredViewAsType(source, R.id.circledetail_pinglun_edit, "field 'sendEditText'", EditText.class);
    // The send view is looked up once and serves both the sendText field and the click binding.
    view = Utils.findRequiredView(source, R.id.circledetail_pinglun_send, "field 'sendText' and method 'onClick'");
    target.sendText = Utils.castView(view, R.id.circledetail_pinglun_send, "field 'sendText'", TextView.class);
    view7f090151 = view;
    // DebouncingOnClickListener forwards each click to the activity's onClick and drops a click
    // that follows another one too closely.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.shareBtn = Utils.findRequiredViewAsType(source, R.id.share_btn, "field 'shareBtn'", ImageView.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LoadingView.class);
    // title_line is bound as a plain View, so no cast is needed.
    target.title_line = Utils.findRequiredView(source, R.id.title_line, "field 'title_line'");
  }

  @Override
  public void unbind() {
    CircleDetailActivity target = this.target;
    // Clearing target before the fields means any second unbind call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageViewBack = null;
    target.textViewTitle = null;
    target.itemCircleLogo = null;
    target.itemCircleTitle = null;
    target.itemCircleTime = null;
    target.itemCircleContent = null;
    target.contentShow = null;
    target.itemCircleRecycleview = null;
    target.itemCircledianzan = null;
    target.itemCircleDianzanCount = null;
    target.itetmCirclePinglunCount = null;
    target.itemCircledetailTabPinglun = null;
    target.itemCircledetailTabDianzan = null;
    target.itemCircledetailTabBar = null;
    target.temCircledetailFramelayout = null;
    target.sendLayout = null;
    target.delete_layout = null;
    target.sendEditText = null;
    target.sendText = null;
    target.shareBtn = null;
    target.loading = null;
    target.title_line = null;

    // Removing the listener drops the view's reference back to the activity through the anonymous
    // click listener.
    view7f090151.setOnClickListener(null);
    view7f090151 = null;
  }
}
