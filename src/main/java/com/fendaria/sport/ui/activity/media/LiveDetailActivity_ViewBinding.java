/*
 * Looks up the live-detail screen's views in a given root view, stores them in the activity's
 * fields and routes three clicks to one handler; unbind later clears the same fields and detaches
 * those listeners. The one-argument constructor uses the window's decor view as the root, so it
 * has to run after the content view is set. All field writes happen in the constructor, so the
 * activity can use its views only once this object is built, and a second unbind throws.
 */
package com.fendaria.sport.ui.activity.media;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendaria.sport.R;
import com.fendaria.sport.view.LoadingView;
import com.hk.talroro.HkVideoPlayer;
import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Binds the 16 view fields of LiveDetailActivity by id and sends clicks on tvVideoErrorRetry,
 * iv_back, iv_share to onViewClicked.
 */
public class LiveDetailActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the binding as cleared.
   */
  private LiveDetailActivity target;

  /**
   * The clickable views are kept apart from the activity fields so unbind can remove their
   * listeners; iv_back and iv_share have no field on the activity and are reachable only here.
   */
  private View tvVideoErrorRetryView;
  private View ivBackView;
  private View ivShareView;

  public LiveDetailActivity_ViewBinding(LiveDetailActivity target) {
    // getDecorView needs the window to exist, and views not yet inflated would fail the required
    // lookups below.
    this(target, target.getWindow().getDecorView());
  }

  public LiveDetailActivity_ViewBinding(final LiveDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws IllegalStateException naming the field when the id is absent from the
    // tree or the view has another type, so a layout change shows up here rather than as a later
    // null.
    target.ll_root_layout = Utils.findRequiredViewAsType(source, R.id.ll_root_layout, "field 'll_root_layout'", FrameLayout.class);
    target.hkVideoPlayer = Utils.findRequiredViewAsType(source, R.id.hk_video_player, "field 'hkVideoPlayer'", HkVideoPlayer.class);
    target.magic_indicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magic_indicator'", MagicIndicator.class);
    target.vpLive = Utils.findRequiredViewAsType(source, R.id.vp_live, "field 'vpLive'", ViewPager.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LoadingView.class);
    target.llLiveStartLayout = Utils.findRequiredViewAsType(source, R.id.ll_live_start_layout, "field 'llLiveStartLayout'", RelativeLayout.class);
    target.tv_live_state = Utils.findRequiredViewAsType(source, R.id.tv_live_state, "field 'tv_live_state'", TextView.class);
    target.tv_live_state_pause = Utils.findRequiredViewAsType(source, R.id.tv_live_state_pause, "field 'tv_live_state_pause'", TextView.class);
    target.iv_live_background = Utils.findRequiredViewAsType(source, R.id.iv_live_background, "field 'iv_live_background'", ImageView.class);
    target.tvLiveStartName = Utils.findRequiredViewAsType(source, R.id.tv_live_start_name, "field 'tvLiveStartName'", TextView.class);
    target.tvLiveStartTime = Utils.findRequiredViewAsType(source, R.id.tv_live_start_time, "field 'tvLiveStartTime'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.llVideoError = Utils.findRequiredViewAsType(source, R.id.llVideoError, "field 'llVideoError'", LinearLayout.class);
    // tvVideoErrorRetry is both a field and a click source: it is found once, then cast into the
    // field, kept here and given the listener.
    view = Utils.findRequiredView(source, R.id.tvVideoErrorRetry, "field 'tvVideoErrorRetry' and method 'onViewClicked'");
    target.tvVideoErrorRetry = Utils.castView(view, R.id.tvVideoErrorRetry, "field 'tvVideoErrorRetry'", TextView.class);
    tvVideoErrorRetryView = view;
    // The clicked view is passed on, so onViewClicked must tell the three sources apart by that
    // view; the debouncing base drops a second click that arrives before it re-enables itself.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llLoading = Utils.findRequiredViewAsType(source, R.id.llLoading, "field 'llLoading'", LinearLayout.class);
    target.ivLoading = Utils.findRequiredViewAsType(source, R.id.ivLoading, "field 'ivLoading'", ImageView.class);
    // The description mentions only the method because no field receives this view.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share, "method 'onViewClicked'");
    ivShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LiveDetailActivity target = this.target;
    // Guards against a second unbind, which would otherwise call setOnClickListener on the nulled
    // view references below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_root_layout = null;
    target.hkVideoPlayer = null;
    target.magic_indicator = null;
    target.vpLive = null;
    target.loading = null;
    target.llLiveStartLayout = null;
    target.tv_live_state = null;
    target.tv_live_state_pause = null;
    target.iv_live_background = null;
    target.tvLiveStartName = null;
    target.tvLiveStartTime = null;
    target.tvTitle = null;
    target.llVideoError = null;
    target.tvVideoErrorRetry = null;
    target.llLoading = null;
    target.ivLoading = null;

    // Listeners are removed because each anonymous listener captures the activity; without this a
    // view that outlives the screen would keep the activity reachable.
    tvVideoErrorRetryView.setOnClickListener(null);
    tvVideoErrorRetryView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivShareView.setOnClickListener(null);
    ivShareView = null;
  }
}
