/*
 * Binds playback-video items into rows that show a rounded thumbnail, the duration and the name,
 * and marks one row as the selected one. The selected position and the play flag are set from
 * outside, and the setters do not redraw anything, so a caller has to refresh the adapter before
 * convert sees the new values. In the selected row the loading animation runs while play is true.
 * Every other row gets a grey name and a stopped animation.
 */
package com.fendaria.sport.ui.adapter.media;

import android.graphics.drawable.AnimationDrawable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendaria.sport.R;
import com.fendaria.sport.model.response.media.BackPlayBean;
import com.fendaria.sport.utils.image.GlideUtils;

import java.util.List;

public class BackListAdapter extends BaseQuickAdapter<BackPlayBean, BaseViewHolder> {

    /**
     * -1 matches no adapter position, so by default no row is selected.
     */
    private int selectePosition = -1;
    private boolean play;

    public BackListAdapter(List<BackPlayBean> data) {
        super(R.layout.item_back_list, data);
    }

    public int getSelectePosition() {
        return selectePosition;
    }

    public void setSelectePosition(int selectePosition) {
        this.selectePosition = selectePosition;
    }

    public boolean isPlay() {
        return play;
    }

    public void setPlay(boolean play) {
        this.play = play;
    }

    @Override
    protected void convert(BaseViewHolder helper, BackPlayBean item) {
        GlideUtils.loadImageViewRound(mContext, item.getImgUrl(), (ImageView)helper.getView(R.id.iv_back_video), 12, R.drawable.img_morenzhanweitu);
        helper.setText(R.id.video_duration, item.getVideoDuration());
        helper.setText(R.id.tv_back_video_name, item.getVideoName());
        // Blue is set for every row first, and unselected rows overwrite it with grey below, so
        // only the selected row keeps it.
        helper.setTextColor(R.id.tv_back_video_name, 0xFF4288FA);

        ImageView ivLoading = (ImageView) helper.getView(R.id.iv_loading);
        // The cast expects the iv_loading view to hold an AnimationDrawable. Unselected rows stop
        // it so that a recycled holder does not keep animating.
        AnimationDrawable animationDrawable = (AnimationDrawable) ivLoading.getDrawable();

        if (helper.getAdapterPosition() == selectePosition) {
            if(play){
                animationDrawable.start();
            }else{
                animationDrawable.stop();
            }
        } else {
            helper.setTextColor(R.id.tv_back_video_name, 0xFF333333);
            animationDrawable.stop();
        }
    }
}
