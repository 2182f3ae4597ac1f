/*
 * Binds VideoBean items into rows that show a thumbnail with rounded corners, the title, the
 * comment count, the view count, the duration and a pin mark. The constructor takes no list, so
 * items are added later through the base adapter.
 */
package com.fendaria.sport.ui.adapter.media;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendaria.sport.R;
import com.fendaria.sport.model.response.VideoBean;
import com.fendaria.sport.utils.image.GlideUtils;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;

public class VideoListAdapter extends BaseQuickAdapter<VideoBean, BaseViewHolder> {

    public VideoListAdapter() {
        super(R.layout.media_recycle_video_list_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, VideoBean item) {

        // The 6dp radius is converted to pixels for the screen density, for example 12 px at
        // density 2.0.
        GlideUtils.loadImageViewSpecificCorners(mContext,item.getImageUrl(),(ImageView)helper.getView(R.id.riv_thumb),
                QMUIDisplayHelper.dp2px(mContext, 6),R.mipmap.bg_video_list_placeholder);
        helper.setText(R.id.tvVideoTitle, item.getVideoTitle());
        helper.setText(R.id.tvVideoCommentNum,item.getVideoCommentNum());
        helper.setText(R.id.tvVideoViewNum,item.getVideoViewNum());
        helper.setText(R.id.tvVideoDuration,item.getVideoDuration());

        // Only "1" shows the pin mark and any other value hides it.
        if("1".equals(item.getIsTop())){
            // setVisible in this library switches between VISIBLE and INVISIBLE, so a hidden pin
            // mark still takes its space. Both branches run so that a recycled row does not keep
            // the mark.
            helper.setVisible(R.id.ivIsTop,true);
        }else{
            helper.setVisible(R.id.ivIsTop, false);
        }


    }
}
