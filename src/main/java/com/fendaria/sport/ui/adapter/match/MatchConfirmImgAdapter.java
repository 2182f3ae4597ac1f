/*
 * Shows the ID photos attached to one registration member. Each picture's address is loaded into
 * the single image view of the venues_comment_img_item layout.
 */
package com.fendaria.sport.ui.adapter.match;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendaria.sport.R;
import com.fendaria.sport.model.response.MatchConfirmBean;
import com.fendaria.sport.utils.image.GlideUtils;

import java.util.List;

/**
 * 报名确认页面 证件照Adapter
 */

public class MatchConfirmImgAdapter extends BaseQuickAdapter<MatchConfirmBean.ResponseObjBean.MemberListBean.MatchJoinMemberPicBean, BaseViewHolder> {
    public MatchConfirmImgAdapter(List<MatchConfirmBean.ResponseObjBean.MemberListBean.MatchJoinMemberPicBean> data) {
        super(R.layout.venues_comment_img_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MatchConfirmBean.ResponseObjBean.MemberListBean.MatchJoinMemberPicBean item) {
        // The item's pic_address goes to the image helper with the base adapter's context. No
        // placeholder drawable id is passed here.
        GlideUtils.loadImageView(mContext, item.getPic_address(), (ImageView) helper.getView(R.id.iv_comment_img));
    }
}
