/*
 * Lists news entries in three layouts, chosen by each bean's item type: text only, one picture, or
 * up to three pictures. All three layouts share the title, comment count, time and pinned marker,
 * which are set before the type switch. Picture slots are filled only when the bean has enough
 * image URLs, with 6 dp rounded corners and a placeholder image.
 */
package com.fendaria.sport.ui.adapter.info;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendaria.sport.R;
import com.fendaria.sport.model.entity.InfoListBean;
import com.fendaria.sport.utils.image.GlideUtils;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import java.util.List;

public class InfoListAdapter extends BaseMultiItemQuickAdapter<InfoListBean, BaseViewHolder> {
    public InfoListAdapter(List<InfoListBean> data) {
        super(data);
        // Registered item-type keys are 0, 1 and 3, and getItemType of each bean must return one
        // of them to select a layout.
        addItemType(0, R.layout.item_layout_info_list_text);
        addItemType(1, R.layout.item_layout_info_list_one);
        addItemType(3, R.layout.item_layout_info_list_more);
    }

    @Override
    protected void convert(BaseViewHolder helper, InfoListBean infoListBean) {
        helper.setText(R.id.tv_title, infoListBean.getNewsTitle());
        // A review count of 12 is shown as "12评论".
        helper.setText(R.id.tv_comment_num, String.format("%s评论", infoListBean.getNewsReviewNum()));
        helper.setText(R.id.tv_comment_time, infoListBean.getCreateTime());
        // Visibility is set in both branches because rows are recycled, so a row must not keep a
        // previous entry's pinned marker.
        if (infoListBean.isTop()) {
            helper.getView(R.id.iv_top).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.iv_top).setVisibility(View.GONE);
        }
        // The cases repeat the keys registered in the constructor; type 0 needs nothing beyond the
        // shared fields.
        switch (infoListBean.getItemType()) {
            case 0:
                //文字类型
                break;
            case 1:
                //一张图片的类型
                if (infoListBean.getNewsImgUrls() != null && infoListBean.getNewsImgUrls().size() >= 1) {
                    // Only the first URL is used. dp2px turns 6 dp into pixels for the corner
                    // radius, and img_zixunzhanweitu is the placeholder resource.
                    GlideUtils.loadImageViewSpecificCorners(mContext, infoListBean.getNewsImgUrls().get(0).imageUrl, (ImageView) helper.getView(R.id.iv_picture)
                            , QMUIDisplayHelper.dp2px(mContext, 6), R.mipmap.img_zixunzhanweitu);
                }
                break;
            case 3:
                //三张图片的类型
                if (infoListBean.getNewsImgUrls() != null) {
                    // Each slot checks the list size on its own, so with two URLs only
                    // iv_picture_1 and iv_picture_2 are loaded and iv_picture_3 is left untouched.
                    if (infoListBean.getNewsImgUrls().size() >= 1) {
                        GlideUtils.loadImageViewSpecificCorners(mContext, infoListBean.getNewsImgUrls().get(0).imageUrl, (ImageView) helper.getView(R.id.iv_picture_1)
                                , QMUIDisplayHelper.dp2px(mContext, 6), R.mipmap.img_zixunzhanweitu);
                    }
                    if (infoListBean.getNewsImgUrls().size() >= 2) {
                        GlideUtils.loadImageViewSpecificCorners(mContext, infoListBean.getNewsImgUrls().get(1).imageUrl, (ImageView) helper.getView(R.id.iv_picture_2)
                                , QMUIDisplayHelper.dp2px(mContext, 6), R.mipmap.img_zixunzhanweitu);
                    }
                    if (infoListBean.getNewsImgUrls().size() >= 3) {
                        GlideUtils.loadImageViewSpecificCorners(mContext, infoListBean.getNewsImgUrls().get(2).imageUrl, (ImageView) helper.getView(R.id.iv_picture_3)
                                , QMUIDisplayHelper.dp2px(mContext, 6), R.mipmap.img_zixunzhanweitu);
                    }
                }
                break;
            // Any other item type binds only the shared fields set above the switch.
            default:
                break;
        }
    }
}
