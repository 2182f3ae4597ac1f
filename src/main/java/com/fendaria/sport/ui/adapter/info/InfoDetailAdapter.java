/*
 * Binds one comment per row: a circular avatar, the user name, the content and the time. Which
 * actions appear depends on who wrote the comment and on its operateState code. The delete and
 * report views are registered as child clicks, so the hosting screen handles them through the
 * adapter's child-click listener.
 */
package com.fendaria.sport.ui.adapter.info;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendaria.sport.R;
import com.fendaria.sport.model.entity.InfoCommentBean;
import com.fendaria.sport.utils.image.GlideUtils;

import java.util.List;

public class InfoDetailAdapter extends BaseQuickAdapter<InfoCommentBean, BaseViewHolder> {


    public InfoDetailAdapter(List<InfoCommentBean> list) {
        super(R.layout.item_layout_comment, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, InfoCommentBean item) {
        // These registrations route taps on iv_delete and tv_report to the adapter's
        // OnItemChildClickListener instead of handling them here.
        helper.addOnClickListener(R.id.iv_delete);
        helper.addOnClickListener(R.id.tv_report);

        GlideUtils.loadImageViewCircle(mContext, item.getHeadPic(), (ImageView) helper.getView(R.id.iv_photo));
        helper.setText(R.id.tv_title, item.getUserName());
        helper.setText(R.id.tv_commont, item.getContent());
        helper.setText(R.id.tv_comment_time, item.getCommentTime());
        // The status label is hidden first so that a recycled row does not keep a previous
        // comment's label; the branches below show it again where needed.
        helper.setVisible(R.id.tv_status, false);
        // A currentUser value of "1" marks the comment as the viewer's own, and the report button
        // is hidden for every such comment.
        if ("1".equals(item.getCurrentUser())) {
            //当前用户发表的评论
            helper.setVisible(R.id.tv_report, false);
            // Codes "4", "6" and "7" all show a status label plus the delete button and hide the
            // report area; only the label text differs.
            if ("4".equals(item.getOperateState())) {
                //审核中
                helper.setText(R.id.tv_status, "审核中");
                helper.setVisible(R.id.ll_report, false);
                helper.setVisible(R.id.tv_status, true);
                helper.setVisible(R.id.iv_delete, true);
            } else if ("6".equals(item.getOperateState())) {
                //审核不通过
                helper.setText(R.id.tv_status, "审核不通过");
                helper.setVisible(R.id.ll_report, false);
                helper.setVisible(R.id.tv_status, true);
                helper.setVisible(R.id.iv_delete, true);
            } else if ("7".equals(item.getOperateState())) {
                //已下架
                helper.setText(R.id.tv_status, "已下架");
                helper.setVisible(R.id.ll_report, false);
                helper.setVisible(R.id.tv_status, true);
                helper.setVisible(R.id.iv_delete, true);
            } else if ("5".equals(item.getOperateState())) {
                // For code "5", ll_report is shown, but tv_report inside it stays hidden from the
                // earlier call, and delete is hidden.
                helper.setVisible(R.id.ll_report, true);
                helper.setVisible(R.id.tv_status, false);
                helper.setVisible(R.id.iv_delete, false);
            }
        } else {
            //其他用户发表评论
            helper.setVisible(R.id.ll_report, true);
            // Comments from other users always show the report button and never the delete button,
            // whatever their operateState.
            helper.setVisible(R.id.tv_status, false);
            helper.setVisible(R.id.tv_report, true);
            helper.setVisible(R.id.iv_delete, false);
        }
    }
}
