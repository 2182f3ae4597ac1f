/*
 * Connects the live chat fragment's layout to its fields. Ten views are looked up by id and
 * assigned, and the publish row and the like icon also get click listeners that forward to the
 * fragment's onViewClicked. The two clickable views are kept in their own fields so that unbind
 * can remove their listeners after clearing every bound field. unbind can run only once: it nulls
 * the target, and a second call throws IllegalStateException.
 */
package com.fendaria.sport.ui.fragment.media;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendaria.sport.R;
import com.fendaria.sport.view.LoadingView;
import com.hk.util.LikeStar;
import com.cyvirel.uikit.refreshlayout.BGARefreshLayout;

public class LiveChatFragment_ViewBinding implements Unbinder {
  private LiveChatFragment target;

  private View view7f0904c8;

  private View view7f0903f3;

  public LiveChatFragment_ViewBinding(final LiveChatFragment target, View source) {
    this.target = target;

    // Reused for both clickable views; each is cast into its field and then also stored in its own
    // listener-holding field.
    View view;
    target.rv_live_chat = Utils.findRequiredViewAsType(source, R.id.rv_live_chat, "field 'rv_live_chat'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.rl_fresh_layout, "field 'refreshLayout'", BGARefreshLayout.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LoadingView.class);
    target.ivPhoto = Utils.findRequiredViewAsType(source, R.id.iv_photo, "field 'ivPhoto'", ImageView.class);
    // The description names both the field and the method, so the error raised for a missing id
    // points at both.
    view = Utils.findRequiredView(source, R.id.ll_publish, "field 'llPublish' and method 'onViewClicked'");
    target.llPublish = Utils.castView(view, R.id.ll_publish, "field 'llPublish'", LinearLayout.class);
    view7f0904c8 = view;
    // Butterknife's debouncing listener drops a repeat click that arrives before the previous one
    // has been dispatched, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Both listeners call the same method with the clicked view, so onViewClicked has to tell
        // publish and like apart by that view.
        target.onViewClicked(clicked);
      }
    });
    target.tvZanNum = Utils.findRequiredViewAsType(source, R.id.tv_zan_num, "field 'tvZanNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_zan, "field 'ivZan' and method 'onViewClicked'");
    target.ivZan = Utils.castView(view, R.id.iv_zan, "field 'ivZan'", ImageView.class);
    view7f0903f3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    target.likeStar = Utils.findRequiredViewAsType(source, R.id.like_star, "field 'likeStar'", LikeStar.class);
    target.llRootLayout = Utils.findRequiredViewAsType(source, R.id.ll_root_layout, "field 'llRootLayout'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    LiveChatFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_live_chat = null;
    target.refreshLayout = null;
    target.loading = null;
    target.ivPhoto = null;
    target.llPublish = null;
    target.tvZanNum = null;
    target.ivZan = null;
    target.llBottom = null;
    target.likeStar = null;
    target.llRootLayout = null;

    // Detaching the listeners stops these views from calling back into a fragment whose fields
    // have just been nulled.
    view7f0904c8.setOnClickListener(null);
    view7f0904c8 = null;
    view7f0903f3.setOnClickListener(null);
    view7f0903f3 = null;
  }
}
