/*
 * Binds live-event items into rows that show a thumbnail with rounded corners, like and view
 * counts, the title, the start time, a top marker and a status icon. The top flag and the
 * live-state string are the only inputs that choose between views or images.
 */
package com.fendaria.sport.ui.adapter.media;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendaria.sport.R;
import com.fendaria.sport.model.entity.LiveListBean;
import com.fendaria.sport.utils.image.GlideUtils;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import java.util.List;

public class LiveListAdapter extends BaseQuickAdapter<LiveListBean, BaseViewHolder> {

    public LiveListAdapter(List<LiveListBean> data) {
        super(R.layout.item_layout_live_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LiveListBean item) {
        GlideUtils.loadImageViewRound(mContext, item.getImgUrl(),
                (ImageView)helper.getView(R.id.iv_thumbnail),
                QMUIDisplayHelper.dp2px(mContext,8),
                R.drawable.img_morenzhanweitu);
        helper.setText(R.id.tv_love,item.getLikeNum());
        helper.setText(R.id.tv_start,item.getLiveViewNum());
        helper.setText(R.id.tv_title,item.getActivityName());
        helper.setText(R.id.tv_time,item.getStartTime());
        // Both branches set the visibility because rows are recycled; setting only VISIBLE would
        // leave the marker on later items that are not on top.
        if (item.isTop()){
            helper.getView(R.id.iv_top).setVisibility(View.VISIBLE);
        }else {
            helper.getView(R.id.iv_top).setVisibility(View.GONE);
        }
        ImageView ivStatus = (ImageView) helper.getView(R.id.iv_live_status);

        // The state is compared as a string. "1" and "4" each get their own icon, "2" and "3"
        // share one, and any other value, null included, falls to the last icon. Calling equals on
        // the literal keeps a null state from throwing.
        if("1".equals(item.getLiveState())){
            ivStatus.setImageResource(R.mipmap.img_weikaishi);
        }else if("2".equals(item.getLiveState()) || "3".equals(item.getLiveState())){
            ivStatus.setImageResource(R.mipmap.img_zhibozhong);
        }else if("4".equals(item.getLiveState())){
            ivStatus.setImageResource(R.mipmap.img_yijieshu);
        }else{
            ivStatus.setImageResource(R.mipmap.img_huifang);
        }
    }
}
