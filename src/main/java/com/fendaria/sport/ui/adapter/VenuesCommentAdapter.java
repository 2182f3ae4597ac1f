/*
 * Binds venue comments: avatar, text, nickname, time, an optional merchant reply, and a nested
 * three-column grid of comment pictures. Each bind gives the nested RecyclerView a fresh
 * VenuesCommentImgAdapter. That adapter's picture clicks are forwarded to the OnItemClick set
 * through setOnRecycleItemLisener, carrying both the comment's position and the picture's
 * position.
 */
package com.fendaria.sport.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendaria.sport.R;
import com.fendaria.sport.model.response.VenuesCommentBean;
import com.fendaria.sport.utils.CommentDecoration;
import com.fendaria.sport.utils.image.GlideUtils;

import java.util.List;

public class VenuesCommentAdapter extends BaseQuickAdapter<VenuesCommentBean.ResponseObjBean, BaseViewHolder> {
    private OnItemClick onItemClick;
    /**
     * Overwritten on every bind, so it refers only to the picture adapter of the most recently
     * bound comment.
     */
    private VenuesCommentImgAdapter venuesCommentImgAdapter;
    /**
     * Chooses which badge drawable appears below the reply name, for all comments in this adapter.
     */
    private boolean isVip;

    public VenuesCommentAdapter(List<VenuesCommentBean.ResponseObjBean> data, boolean isVip) {
        super(R.layout.venues_comment_item, data);
        this.isVip = isVip;
    }

    @Override
    protected void convert(BaseViewHolder helper, final VenuesCommentBean.ResponseObjBean item) {
        final int position = helper.getAdapterPosition();
        GlideUtils.loadImageViewCircle(mContext, item.getHead_pic(), (ImageView) helper.getView(R.id.tv_head), R.drawable.img_touxiang_liaotian);

        helper.setText(R.id.tv_comment_content, item.getComment_content());
        helper.setText(R.id.tv_nickname, item.getNickname());
        helper.setText(R.id.tv_comment_time, item.getComment_time());

        RecyclerView rv_comments = helper.getView(R.id.rv_comments);
        rv_comments.setLayoutManager(new GridLayoutManager(mContext, 3));
        // The nested RecyclerView is reused across binds, so the decoration is added only once;
        // adding it on each bind would stack its offsets.
        if (rv_comments.getItemDecorationCount() == 0) {
            rv_comments.addItemDecoration(new CommentDecoration());
        }
        rv_comments.setHasFixedSize(true);
        // The comment's position is stored on the view at bind time and read back when a picture
        // is clicked, pairing the picture index with its comment.
        rv_comments.setTag(position);
        venuesCommentImgAdapter = new VenuesCommentImgAdapter(item.getCommentPic());
        venuesCommentImgAdapter.setOnRecycleItemLisener(new CircleImageAdapter.OnItemClick() {
            @Override
            public void OnItem(View view, int location) {
                int venuesPosition = (int) rv_comments.getTag();
                if (onItemClick != null) {
                    onItemClick.OnItem(view, venuesPosition, location);
                }
            }
        });
        rv_comments.setAdapter(venuesCommentImgAdapter);

        TextView tv_shop_name = helper.getView(R.id.tv_shop_name);
        // The reply block is hidden for comments without a reply, so a recycled row does not show
        // another comment's reply.
        if (item.getIsReply()) {
            helper.setVisible(R.id.ll_comment_reply, true);
            tv_shop_name.setText(item.getReplyName());
            if (isVip) {
                tv_shop_name.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, R.drawable.img_shangbiao);

            } else {
                tv_shop_name.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, R.drawable.img_shangjiabiaoqian);

            }
            helper.setText(R.id.tv_reply_time, item.getReplyTime());
            helper.setText(R.id.tv_reply_content, item.getReplyContent());

        } else {
            helper.setVisible(R.id.ll_comment_reply, false);
        }

    }

    public void setOnRecycleItemLisener(OnItemClick lisener) {
        this.onItemClick = lisener;
    }

    public interface OnItemClick {
        void OnItem(View view, int venuesPosition, int location);
    }
}
