/*
 * Connects VideoDetailActivity to its layout: twelve fields are filled from a root view, and five
 * views that have no field on the activity get listeners forwarding the clicked view to onClick.
 * Those five are held only here, so unbind is the one place that can detach them; it clears the
 * fields first, then the listeners, and refuses to run twice.
 */
package com.fendaria.sport.ui.activity.media;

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
import com.hk.talroro.HkVideoPlayer;

/**
 * Binds the 12 view fields of VideoDetailActivity by id and sends clicks on ivVideoDetailShare,
 * title_back, ivVideoDetailBack, ll_publish, llVideoDetailLike to onClick.
 */
public class VideoDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind.
   */
  private VideoDetailActivity target;

  private View ivVideoDetailShareView;
  private View titleBackView;
  private View ivVideoDetailBackView;
  private View llPublishView;
  private View llVideoDetailLikeView;

  public VideoDetailActivity_ViewBinding(VideoDetailActivity target) {
    // Uses the window's decor view, so the content view must already be set or the required
    // lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  public VideoDetailActivity_ViewBinding(final VideoDetailActivity target, View source) {
    this.target = target;

    View view;
    // The player field is filled from hvp_video_detail, so the id and the field name differ and
    // must stay paired when either changes.
    target.hkVideoPlayer = Utils.findRequiredViewAsType(source, R.id.hvp_video_detail, "field 'hkVideoPlayer'", HkVideoPlayer.class);
    target.rvComments = Utils.findRequiredViewAsType(source, R.id.rvComments, "field 'rvComments'", RecyclerView.class);
    target.ivLoading = Utils.findRequiredViewAsType(source, R.id.ivLoading, "field 'ivLoading'", ImageView.class);
    target.llLoading = Utils.findRequiredViewAsType(source, R.id.llLoading, "field 'llLoading'", LinearLayout.class);
    target.iv_zan = Utils.findRequiredViewAsType(source, R.id.iv_zan, "field 'iv_zan'", ImageView.class);
    target.ivLikeAddOnce = Utils.findRequiredViewAsType(source, R.id.ivLikeAddOnce, "field 'ivLikeAddOnce'", ImageView.class);
    target.tvVideoLikeNum = Utils.findRequiredViewAsType(source, R.id.tvVideoLikeNum, "field 'tvVideoLikeNum'", TextView.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LoadingView.class);
    target.tvVideoDetailNoData = Utils.findRequiredViewAsType(source, R.id.tvVideoDetailNoData, "field 'tvVideoDetailNoData'", TextView.class);
    target.iv_photo = Utils.findRequiredViewAsType(source, R.id.iv_photo, "field 'iv_photo'", ImageView.class);
    target.ll_root = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'll_root'", FrameLayout.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.llBottom, "field 'llBottom'", LinearLayout.class);
    // Lookups for the five click sources pass only the method in the description, since no field
    // receives them; a missing id still fails construction with IllegalStateException.
    view = Utils.findRequiredView(source, R.id.ivVideoDetailShare, "method 'onClick'");
    ivVideoDetailShareView = view;
    // onClick gets the view itself and must tell title_back, ivVideoDetailBack and the other
    // sources apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_back, "method 'onClick'");
    titleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivVideoDetailBack, "method 'onClick'");
    ivVideoDetailBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_publish, "method 'onClick'");
    llPublishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llVideoDetailLike, "method 'onClick'");
    llVideoDetailLikeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    VideoDetailActivity target = this.target;
    // Guards against a second unbind, which would otherwise call setOnClickListener on view
    // references already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.hkVideoPlayer = null;
    target.rvComments = null;
    target.ivLoading = null;
    target.llLoading = null;
    target.iv_zan = null;
    target.ivLikeAddOnce = null;
    target.tvVideoLikeNum = null;
    target.loading = null;
    target.tvVideoDetailNoData = null;
    target.iv_photo = null;
    target.ll_root = null;
    target.llBottom = null;

    // Removing each listener breaks the link from the view to the activity held by the anonymous
    // listener.
    ivVideoDetailShareView.setOnClickListener(null);
    ivVideoDetailShareView = null;
    titleBackView.setOnClickListener(null);
    titleBackView = null;
    ivVideoDetailBackView.setOnClickListener(null);
    ivVideoDetailBackView = null;
    llPublishView.setOnClickListener(null);
    llPublishView = null;
    llVideoDetailLikeView.setOnClickListener(null);
    llVideoDetailLikeView = null;
  }
}
