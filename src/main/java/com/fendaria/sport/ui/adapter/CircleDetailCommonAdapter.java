/*
 * Binds comment rows on a post's detail screen. Each row shows the commenter's circular avatar,
 * nickname, relative edit time and reply text, read straight from a DataBean. An OnItemClick
 * listener can be stored through setOnRecycleItemLisener.
 */
package com.fendaria.sport.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendaria.sport.R;
import com.fendaria.sport.model.response.CircleDetailPinglunDetailBean;
import com.fendaria.sport.utils.TimeUtils;
import com.fendaria.sport.utils.image.GlideUtils;

import java.util.List;

public class CircleDetailCommonAdapter extends BaseQuickAdapter<CircleDetailPinglunDetailBean.DataBean, BaseViewHolder> {

    private Context mContext;
    private OnItemClick onItemClick;

    public CircleDetailCommonAdapter(Context context, int layoutResId, List<CircleDetailPinglunDetailBean.DataBean> data) {
        super(layoutResId, data);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, final CircleDetailPinglunDetailBean.DataBean item) {
        ImageView item_circledetail_logo = helper.getView(R.id.item_circledetail_logo);
        TextView item_circledetail_comment_title = helper.getView(R.id.item_circledetail_comment_title);
        TextView item_circledetail_comment_time = helper.getView(R.id.item_circledetail_comment_time);
        TextView item_circledetail_comment_content = helper.getView(R.id.item_circledetail_comment_content);

        // R.drawable.circle_touxiang is passed to GlideUtils as the default image for this avatar,
        // unlike the three-argument call used for support rows.
        GlideUtils.loadImageViewCircle(mContext, item.getHead_pic(), item_circledetail_logo, R.drawable.circle_touxiang);
        item_circledetail_comment_title.setText(item.getNickname());

        // TimeUtils.showTime turns the raw last-edit time into display text, the same way the feed
        // rows in CircleAdapter do.
        item_circledetail_comment_time.setText(TimeUtils.showTime(item.getLast_edit_time()));

        // The reply text is set as it arrives, with no line limit or collapsing, unlike feed post
        // bodies.
        item_circledetail_comment_content.setText(item.getReply_content());

    }

    public interface OnItemClick {
        void OnItem(View view, int postion);
    }


    public void setOnRecycleItemLisener(OnItemClick lisener) {
        this.onItemClick = lisener;
    }

}
