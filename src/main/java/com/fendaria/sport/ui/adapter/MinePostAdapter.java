/*
 * Binds each of the user's posts into a row showing an avatar, nickname, formatted edit time,
 * collapsible text, reply and praise counts, a praise-state icon pair and a nested grid of the
 * post's images. Row actions go to the one OnMinePostItemClick given to setOnClickLisenter. Image
 * taps come up from a new MinePostImageAdapter built for each row, and the row position stored on
 * the inner RecyclerView is added to them. A listener is expected to be set before any click
 * arrives, because the handlers call it directly.
 */
package com.fendaria.sport.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendaria.sport.R;
import com.fendaria.sport.model.response.MinePostBean;
import com.fendaria.sport.utils.CustomGridLayoutManager;
import com.fendaria.sport.utils.TimeUtils;
import com.fendaria.sport.utils.image.GlideUtils;
import com.fendaria.sport.widget.CollapsibleTextView;

import java.util.List;

public class MinePostAdapter extends BaseQuickAdapter<MinePostBean.ResponseObjBean, BaseViewHolder> {

    private Context mContext;
    private OnMinePostItemClick onItemClick;
    /**
     * Holds the inner image adapter of the row bound most recently; convert replaces it on every
     * bind, so it refers to one row only.
     */
    private MinePostImageAdapter postImageAdapter;

    /**
     * Callbacks for row actions; OnItem gets the outer row position and the tapped image's index
     * inside that row's grid.
     */
    public interface OnMinePostItemClick {
        void OnItem(View view, int pos, int index);

        void OnSupportClick(View view, int pos, int index);

        void OnCommentClick(View view, MinePostBean.ResponseObjBean bean);

        void onDeleteItemClick(View view, MinePostBean.ResponseObjBean bean);
    }
    public MinePostAdapter(Context context, int id, List<MinePostBean.ResponseObjBean> dataList) {
        super(id, dataList);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, final MinePostBean.ResponseObjBean item) {

        // Position read at bind time and kept on the inner RecyclerView's tag, so image taps can
        // be tied back to their row.
        int pos = helper.getAdapterPosition();
        LinearLayout comment = helper.getView(R.id.item_minepost_pinglun_ly);
        ImageView logo = helper.getView(R.id.item_minepost_logo);
        TextView title = helper.getView(R.id.item_minepost_title);
        TextView time = helper.getView(R.id.item_minepost_time);
        CollapsibleTextView desc = helper.getView(R.id.item_minepost_content);
        TextView delete = helper.getView(R.id.item_minepost_content_more);
        RecyclerView innerImages = helper.getView(R.id.item_minepost_recycleview);
        LinearLayout deleteTv = helper.getView(R.id.item_minepost_delete);
        ImageView pinglunButton = helper.getView(R.id.item_minepost_pinglun);
        TextView pinglunCount = helper.getView(R.id.item_minepost_pinglun_count);
        ImageView weidianzan = helper.getView(R.id.item_minepost_wudianzan);
        ImageView yidianzan = helper.getView(R.id.item_minepost_youdianzan);
        final TextView dianzanCount = helper.getView(R.id.item_minepost_dianzan_count);

        // Rebinding a recycled row overwrites this tag, so the image click handler below reads the
        // position of the post the row currently shows.
        innerImages.setTag(pos);

        GlideUtils.loadImageViewCircle(mContext, item.getHead_url(), logo);
        title.setText(item.getNickname());
        time.setText(TimeUtils.showTime(item.getLast_edit_time()));
        desc.setDesc(item.getPost_content(), TextView.BufferType.NORMAL);
        // Kept in a one-element array so anonymous listeners could change it; here only its
        // initial value is displayed.
        final int[] mSupportCount = {item.getPraise_count()};
        pinglunCount.setText(item.getReply_count()+"");
        dianzanCount.setText(mSupportCount[0]+"");

        // Exactly one of the two icons is shown: is_praise "1" gives the selected icon and colour,
        // and any other value gives the unselected pair; is_praise must be non-null because equals
        // is called on it.
        if (item.getIs_praise().equals("1")) {
            weidianzan.setVisibility(View.GONE);
            yidianzan.setVisibility(View.VISIBLE);
            dianzanCount.setTextColor(mContext.getResources().getColor(R.color.circledetail_text_select));
        } else {
            weidianzan.setVisibility(View.VISIBLE);
            yidianzan.setVisibility(View.GONE);
            dianzanCount.setTextColor(mContext.getResources().getColor(R.color.circledetail_text_noselect));
        }

        // A single image gets one column and any other count gets three, e.g. 4 images fill one
        // row of 3 and a second row of 1; getImgList must not be null because size is read from
        // it.
        int columnCount = 3;
        int size = item.getImgList().size();
        switch (size) {
            case 1:
                columnCount = 1;
                break;
            default:
                columnCount = 3;
                break;
        }

        CustomGridLayoutManager layoutManager = new CustomGridLayoutManager(mContext, columnCount);

        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        innerImages.setLayoutManager(layoutManager);

        // A new inner adapter is built on every bind, so the grid shows this item's images and
        // never those of the row the view was recycled from.
        postImageAdapter = new MinePostImageAdapter(mContext, R.layout.item_circle_image, item.getImgList());
        innerImages.setAdapter(postImageAdapter);
        postImageAdapter.setOnRecycleItemLisener(new MinePostImageAdapter.OnItemClick() {
            @Override
            public void OnItem(View view, int index) {
                int itemTag = (int) innerImages.getTag();
                onItemClick.OnItem(view, itemTag, index);
            }
        });

        // The comment area and the comment icon both send OnCommentClick with the whole bean, so
        // the receiver does not need to look the item up by position.
        comment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClick.OnCommentClick(v, item);
            }
        });
        pinglunButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClick.OnCommentClick(v, item);
            }
        });

        // Delete is reported with the bean; this adapter does not remove the row itself.
        deleteTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClick.onDeleteItemClick(v, item);
            }
        });
    }

    /**
     * Sets the single listener shared by all rows; the handlers read the field when clicked, so
     * rows bound earlier also use the new listener.
     */
    public void setOnClickLisenter(OnMinePostItemClick listener) {
        this.onItemClick = listener;
    }
}
