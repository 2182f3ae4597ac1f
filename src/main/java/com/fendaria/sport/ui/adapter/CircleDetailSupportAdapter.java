/*
 * Lists the users who liked a post. Each row shows a circular avatar, a nickname and the time of
 * the like, taken straight from a CircleDetailSupportBean. The rows reuse the comment row's view
 * ids. An OnItemClick listener can be stored through setOnRecycleItemLisener.
 */
package com.fendaria.sport.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendaria.sport.R;
import com.fendaria.sport.model.response.CircleDetailSupportBean;
import com.fendaria.sport.utils.image.GlideUtils;

import java.util.List;

public class CircleDetailSupportAdapter extends BaseQuickAdapter<CircleDetailSupportBean, BaseViewHolder> {

    private Context mContext;
    private OnItemClick onItemClick;

    public CircleDetailSupportAdapter(Context context, int layoutResId, List<CircleDetailSupportBean> data) {
        super(layoutResId, data);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, final CircleDetailSupportBean item) {
        ImageView item_circledetail_logo = helper.getView(R.id.item_circledetail_logo);
        TextView item_circledetail_comment_title = helper.getView(R.id.item_circledetail_comment_title);
        TextView item_circledetail_comment_time = helper.getView(R.id.item_circledetail_comment_time);

        // Uses the GlideUtils overload without a default drawable, unlike the comment rows, which
        // pass circle_touxiang.
        GlideUtils.loadImageViewCircle(mContext, item.getHead_pic(), item_circledetail_logo);
        item_circledetail_comment_title.setText(item.getNickname());

        // praise_time is shown as it arrives, while comment rows format their time through
        // TimeUtils.showTime.
        item_circledetail_comment_time.setText(item.getPraise_time());

    }


    public interface OnItemClick {
        void OnItem(View view, int postion);
    }

    /**
     * Keeps a single listener; calling this again replaces the previous one.
     */
    public void setOnRecycleItemLisener(OnItemClick lisener) {
        this.onItemClick = lisener;
    }
}
