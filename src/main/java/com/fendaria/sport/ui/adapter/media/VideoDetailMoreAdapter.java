/*
 * Lists VideoBean items with a title, a duration and a thumbnail. The title of the row at
 * selectePosition is coloured blue and every other title grey. No list is passed to the
 * constructor, so items are supplied later through the base adapter. The position starts at 0, so
 * the first row begins highlighted, and the setter does not refresh rows by itself.
 */
package com.fendaria.sport.ui.adapter.media;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendaria.sport.R;
import com.fendaria.sport.model.response.VideoBean;
import com.fendaria.sport.utils.image.GlideUtils;

public class VideoDetailMoreAdapter extends BaseQuickAdapter<VideoBean, BaseViewHolder> {

    private int selectePosition = 0;

    public VideoDetailMoreAdapter() {
        super(R.layout.media_recycle_video_detail_more_list_item);
    }

    public int getSelectePosition() {
        return selectePosition;
    }

    public void setSelectePosition(int selectePosition) {
        this.selectePosition = selectePosition;
    }

    @Override
    protected void convert(BaseViewHolder helper, VideoBean item) {

        // Both colours are set explicitly so that a recycled row that was once selected turns grey
        // again.
        if (helper.getAdapterPosition() == selectePosition) {
            helper.setTextColor(R.id.tvVideoDetailMoreTitle, 0xFF4288FA);
        } else {
            helper.setTextColor(R.id.tvVideoDetailMoreTitle, 0xFF333333);
        }

        helper.setText(R.id.tvVideoDetailMoreTitle,item.getVideoTitle());
        helper.setText(R.id.tvVideoDuration,item.getVideoDuration());

        GlideUtils.loadImageView(mContext,item.getImageUrl(),(ImageView)helper.getView(R.id.ivVideoListMoreThumb),R.mipmap.bg_video_list_placeholder);
    }
}
