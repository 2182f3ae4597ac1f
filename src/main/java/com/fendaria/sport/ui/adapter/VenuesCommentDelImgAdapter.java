/*
 * Shows comment pictures as rounded thumbnails loaded from each CommentPicBean's pic_address,
 * using the same item layout as VenuesCommentImgAdapter but without any click handling.
 */
package com.fendaria.sport.ui.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendaria.sport.R;
import com.fendaria.sport.model.response.CommentPicBean;
import com.fendaria.sport.utils.image.GlideUtils;

import java.util.List;

public class VenuesCommentDelImgAdapter extends BaseQuickAdapter<CommentPicBean, BaseViewHolder> {
    public VenuesCommentDelImgAdapter(List<CommentPicBean> data) {
        super(R.layout.venues_comment_img_item, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, final CommentPicBean item) {
        GlideUtils.loadImageViewRound(mContext, item.getPic_address(), (ImageView) helper.getView(R.id.iv_comment_img), 4);
    }
}
