/*
 * Connects every ShuomingFragment view field to its layout id and wires the title back arrow to
 * onViewClicked through a debouncing click listener. unbind clears all the fields and removes that
 * listener. Any missing id, or a view of the wrong type, throws during construction.
 */
package com.fendaria.sport.ui.fragment;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendaria.sport.R;
import com.fendaria.sport.view.LoadingView;

public class ShuomingFragment_ViewBinding implements Unbinder {
  private ShuomingFragment target;

  /**
   * Keeps the back-arrow view so unbind can detach its listener after the fragment's own fields
   * are cleared.
   */
  private View view2131298428;

  public ShuomingFragment_ViewBinding(final ShuomingFragment target, View source) {
    this.target = target;

    View view;
    // The view is looked up once and used both as the titleBack field and as the click target. The
    // description names the field and the method for the error message.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onViewClicked'");
    target.titleBack = Utils.castView(view, R.id.title_back, "field 'titleBack'", ImageView.class);
    view2131298428 = view;
    // The debouncing listener filters out rapid repeat taps, so one tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // The remaining fields take no clicks, so they are only found and cast; any missing id throws
    // here.
    target.venuesTitle = Utils.findRequiredViewAsType(source, R.id.venues_title, "field 'venuesTitle'", TextView.class);
    target.startTime = Utils.findRequiredViewAsType(source, R.id.start_time, "field 'startTime'", TextView.class);
    target.endTime = Utils.findRequiredViewAsType(source, R.id.end_time, "field 'endTime'", TextView.class);
    target.zhubanfang = Utils.findRequiredViewAsType(source, R.id.zhubanfang, "field 'zhubanfang'", TextView.class);
    target.chengbanfang = Utils.findRequiredViewAsType(source, R.id.chengbanfang, "field 'chengbanfang'", TextView.class);
    target.xiebanfang = Utils.findRequiredViewAsType(source, R.id.xiebanfang, "field 'xiebanfang'", TextView.class);
    target.zanzhufang = Utils.findRequiredViewAsType(source, R.id.zanzhufang, "field 'zanzhufang'", TextView.class);
    target.lianxifangshi = Utils.findRequiredViewAsType(source, R.id.lianxifangshi, "field 'lianxifangshi'", TextView.class);
    target.zhubanfangLayout = Utils.findRequiredViewAsType(source, R.id.zhubanfang_layout, "field 'zhubanfangLayout'", LinearLayout.class);
    target.chengbanfangLayout = Utils.findRequiredViewAsType(source, R.id.chengbanfang_layout, "field 'chengbanfangLayout'", LinearLayout.class);
    target.zanzhufangLayout = Utils.findRequiredViewAsType(source, R.id.zanzhufang_layout, "field 'zanzhufangLayout'", LinearLayout.class);
    target.xieban_layout = Utils.findRequiredViewAsType(source, R.id.xieban_layout, "field 'xieban_layout'", LinearLayout.class);
    target.lianxifangshiLayout = Utils.findRequiredViewAsType(source, R.id.lianxifangshi_layout, "field 'lianxifangshiLayout'", LinearLayout.class);
    target.webview = Utils.findRequiredViewAsType(source, R.id.shuomingwebview, "field 'webview'", WebView.class);
    target.dayticket = Utils.findRequiredViewAsType(source, R.id.dayticket, "field 'dayticket'", TextView.class);
    target.shareBtn = Utils.findRequiredViewAsType(source, R.id.share_btn, "field 'shareBtn'", ImageView.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LoadingView.class);
  }

  @Override
  public void unbind() {
    ShuomingFragment target = this.target;
    // Clearing target first makes a second unbind throw instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBack = null;
    target.venuesTitle = null;
    target.startTime = null;
    target.endTime = null;
    target.zhubanfang = null;
    target.chengbanfang = null;
    target.xiebanfang = null;
    target.zanzhufang = null;
    target.lianxifangshi = null;
    target.zhubanfangLayout = null;
    target.chengbanfangLayout = null;
    target.zanzhufangLayout = null;
    target.xieban_layout = null;
    target.lianxifangshiLayout = null;
    target.webview = null;
    target.dayticket = null;
    target.shareBtn = null;
    target.loading = null;

    // Removing the listener drops the anonymous class's hold on the fragment, so the view no
    // longer calls onViewClicked on a target with cleared fields.
    view2131298428.setOnClickListener(null);
    view2131298428 = null;
  }
}
