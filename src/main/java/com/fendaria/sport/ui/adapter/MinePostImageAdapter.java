/*
 * Shows one post's images by loading each URL through GlideUtils, with the same drawable passed as
 * both fallback images. A tap reports the image's position in the list to the listener set by
 * setOnRecycleItemLisener.
 */
package com.fendaria.sport.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendaria.sport.R;
import com.fendaria.sport.model.response.MinePostBean;
import com.fendaria.sport.utils.image.GlideUtils;

import java.util.List;

public class MinePostImageAdapter extends BaseQuickAdapter<MinePostBean.ResponseObjBean.ImgListBean, BaseViewHolder> {
    private Context mContext;
    private MinePostImageAdapter.OnItemClick onItemClick;

    public interface OnItemClick {
        void OnItem(View view, int index);
    }

    public MinePostImageAdapter(Context context, int id, List<MinePostBean.ResponseObjBean.ImgListBean> dataList) {
        super(id, dataList);
        this.mContext = context;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final MinePostBean.ResponseObjBean.ImgListBean item) {
        ImageView imageView = helper.getView(R.id.item_circle_image);

        String imageUrl = item.getImg_url();

        GlideUtils.loadImageViewCropPlaceHolder(mContext,
                imageUrl,
                imageView,
                R.drawable.circle_queshengfang,
                R.drawable.circle_queshengfang
        );

        /**
         * 图片监听
         */
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps are ignored until a listener is set.
                if (onItemClick != null) {
                    // Position is read at click time rather than bind time, so it follows moved
                    // items; it can be RecyclerView.NO_POSITION (-1) while the view is being
                    // removed.
                    int index = helper.getAdapterPosition();
                    onItemClick.OnItem(v, index);
                }
            }
        });
    }

    public void setOnRecycleItemLisener(OnItemClick listener) {
        this.onItemClick = listener;
    }
}
