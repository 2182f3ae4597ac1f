/*
 * Shows a post's images on the detail screen as cropped thumbnails, loaded with the same default
 * drawable in both drawable slots. A tapped image's index is passed to the listener set through
 * setOnItemLisener. It follows the same pattern as CircleImageAdapter but takes CircleDetailBean
 * image records.
 */
package com.fendaria.sport.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendaria.sport.R;
import com.fendaria.sport.model.response.CircleDetailBean;
import com.fendaria.sport.utils.image.GlideUtils;

import java.util.List;

public class CircleDetailImageAdapter extends BaseQuickAdapter<CircleDetailBean.ImgListBean, BaseViewHolder> {

    private Context mContext;
    private OnItemClick onItemClick;

    public CircleDetailImageAdapter(Context context, int layoutResId, List<CircleDetailBean.ImgListBean> data) {
        super(layoutResId, data);
        this.mContext = context;
    }

    @Override
    protected void convert(final BaseViewHolder helper, CircleDetailBean.ImgListBean item) {
        ImageView item_circle_image = helper.getView(R.id.item_circle_image);

        String img_url = item.getImg_url();

        GlideUtils.loadImageViewCropPlaceHolder(mContext, img_url, item_circle_image, R.drawable.circle_queshengfang, R.drawable.circle_queshengfang);

        item_circle_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClick != null) {
                    // getAdapterPosition() is read when the tap happens, so the index stays
                    // correct after items shift. It can be RecyclerView.NO_POSITION (-1) while the
                    // item is being removed.
                    onItemClick.OnItem(v, helper.getAdapterPosition());
                }
            }
        });
    }

    public interface OnItemClick {
        void OnItem(View view, int postion);
    }

    /**
     * Keeps a single listener; a later call replaces it, and while it is null, taps do nothing.
     */
    public void setOnItemLisener(OnItemClick lisener) {
        this.onItemClick = lisener;
    }


}
