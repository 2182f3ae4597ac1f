/*
 * Shows comment pictures as rounded thumbnails and reports a tap on a picture to the listener
 * given through setOnRecycleItemLisener. VenuesCommentAdapter uses that listener to pass the
 * picture index up together with its comment position.
 */
package com.fendaria.sport.ui.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendaria.sport.R;
import com.fendaria.sport.model.response.CommentPicBean;
import com.fendaria.sport.utils.image.GlideUtils;

import java.util.List;

public class VenuesCommentImgAdapter extends BaseQuickAdapter<CommentPicBean, BaseViewHolder> {

    private CircleImageAdapter.OnItemClick onItemClick;

    public VenuesCommentImgAdapter(List<CommentPicBean> data) {
        super(R.layout.venues_comment_img_item, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, final CommentPicBean item) {
        GlideUtils.loadImageViewRound(mContext, item.getPic_address(), (ImageView) helper.getView(R.id.iv_comment_img), 4);

        ((ImageView) helper.getView(R.id.iv_comment_img)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClick != null) {
                    // The position is read when the tap happens rather than at bind time, so it
                    // stays current if items shift; without a listener, taps are ignored.
                    onItemClick.OnItem(view, helper.getAdapterPosition());
                }
            }
        });
    }

    public void setOnRecycleItemLisener(CircleImageAdapter.OnItemClick lisener) {
        this.onItemClick = lisener;
    }

    public interface OnItemClick {
        void OnItem(View view, int position);
    }
}
