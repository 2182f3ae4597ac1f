/*
 * Connects CommentActivity's view fields to the views in its layout and sends taps on the back and
 * delete views to onViewClicked. The constructor looks up every field by id, and unbind clears
 * them again. The two clickable views are also kept in this object so unbind can remove their
 * listeners. Unbind works only once: a second call throws.
 */
package com.fendaria.sport.ui.activity;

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

public class CommentActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and that null is what marks the bindings as cleared.
   */
  private CommentActivity target;

  /**
   * Held only so unbind can detach the click listeners from these views.
   */
  private View titleBackClickView;
  private View commentDeleteClickView;

  public CommentActivity_ViewBinding(CommentActivity target) {
    // Uses the window's decor view as the root for the lookups, so ids anywhere in the activity's
    // window can be found.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws if the id is missing from the source view or the view has the
   * wrong type, and the given description names the field in that error.
   */
  public CommentActivity_ViewBinding(final CommentActivity target, View source) {
    this.target = target;

    target.tvComplaint = Utils.findRequiredViewAsType(source, R.id.tv_complaint, "field 'tvComplaint'", TextView.class);
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
    target.tvReplyTime = Utils.findRequiredViewAsType(source, R.id.tv_reply_time, "field 'tvReplyTime'", TextView.class);
    target.tvReplyContent = Utils.findRequiredViewAsType(source, R.id.tv_reply_content, "field 'tvReplyContent'", TextView.class);
    target.llCommentReply = Utils.findRequiredViewAsType(source, R.id.ll_comment_reply, "field 'llCommentReply'", LinearLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.title_back, "field 'title_back' and method 'onViewClicked'");
    target.title_back = Utils.castView(view, R.id.title_back, "field 'title_back'", ImageView.class);
    titleBackClickView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap does not call
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.rv_comment_imgs = Utils.findRequiredViewAsType(source, R.id.rv_comment_imgs, "field 'rv_comment_imgs'", RecyclerView.class);
    target.tv_nickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tv_nickname'", TextView.class);
    target.tv_comment_time = Utils.findRequiredViewAsType(source, R.id.tv_comment_time, "field 'tv_comment_time'", TextView.class);
    target.tv_comment_content = Utils.findRequiredViewAsType(source, R.id.tv_comment_content, "field 'tv_comment_content'", TextView.class);
    target.iv_comment_status = Utils.findRequiredViewAsType(source, R.id.iv_comment_status, "field 'iv_comment_status'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_comment_delete, "field 'tv_comment_delete' and method 'onViewClicked'");
    target.tv_comment_delete = Utils.castView(view, R.id.tv_comment_delete, "field 'tv_comment_delete'", TextView.class);
    commentDeleteClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.loadingView, "field 'loadingView'", LoadingView.class);
  }

  @Override
  public void unbind() {
    CommentActivity target = this.target;
    // A second unbind fails here, before any field or listener is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvComplaint = null;
    target.tvShopName = null;
    target.tvReplyTime = null;
    target.tvReplyContent = null;
    target.llCommentReply = null;
    target.title_back = null;
    target.title = null;
    target.rv_comment_imgs = null;
    target.tv_nickname = null;
    target.tv_comment_time = null;
    target.tv_comment_content = null;
    target.iv_comment_status = null;
    target.tv_comment_delete = null;
    target.loadingView = null;

    // Removing the listeners lets the views stop holding a reference to the activity.
    titleBackClickView.setOnClickListener(null);
    titleBackClickView = null;
    commentDeleteClickView.setOnClickListener(null);
    commentDeleteClickView = null;
  }
}
