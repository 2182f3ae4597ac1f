/*
 * Binds six view fields of MatchIntroductionFragment from the given root view, matching the
 * fragment's BindView ids, and clears them in unbind. The fragment's methods read these fields
 * directly, so binding must happen before any of them touch the views.
 */
package com.fendaria.sport.ui.fragment;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fendaria.sport.R;

public class MatchIntroductionFragment_ViewBinding implements Unbinder {
  private MatchIntroductionFragment target;

  public MatchIntroductionFragment_ViewBinding(MatchIntroductionFragment target, View source) {
    this.target = target;

    // Each lookup throws at construction if its id is missing or the view type differs, so a
    // layout lacking one of these views fails at bind time.
    target.contentInfoLayout = Utils.findRequiredViewAsType(source, R.id.content_info_layout, "field 'contentInfoLayout'", LinearLayout.class);
    target.webview = Utils.findRequiredViewAsType(source, R.id.shuomingwebview, "field 'webview'", WebView.class);
    target.bottomTip = Utils.findRequiredViewAsType(source, R.id.bottom_tip_tv, "field 'bottomTip'", TextView.class);
    target.ll_attention = Utils.findRequiredViewAsType(source, R.id.ll_attention, "field 'll_attention'", LinearLayout.class);
    target.tv_attention = Utils.findRequiredViewAsType(source, R.id.tv_attention, "field 'tv_attention'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MatchIntroductionFragment target = this.target;
    // A second unbind throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentInfoLayout = null;
    target.webview = null;
    target.bottomTip = null;
    target.ll_attention = null;
    target.tv_attention = null;
    target.content = null;
  }
}
