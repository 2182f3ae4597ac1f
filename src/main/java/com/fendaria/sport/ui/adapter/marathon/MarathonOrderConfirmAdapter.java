/*
 * Binds each order-confirm goods item to a row with its title, a rounded thumbnail and a one-line
 * spec. The spec joins, in a fixed order, whichever of color, size, carving content, carving name
 * and remark are non-empty, separated by "; ".
 */
package com.fendaria.sport.ui.adapter.marathon;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendaria.sport.R;
import com.fendaria.sport.model.response.marathon.MarathonOrderConfirmGood;
import com.fendaria.sport.utils.image.GlideUtils;
import com.fendaria.sport.widget.view.TextUtil;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;

public class MarathonOrderConfirmAdapter extends BaseQuickAdapter<MarathonOrderConfirmGood, BaseViewHolder> {

    public MarathonOrderConfirmAdapter() {
        super(R.layout.marathon_order_confirm_good_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, MarathonOrderConfirmGood item) {
        helper.setText(R.id.tv_good_title, item.getGoodsName());
        GlideUtils.loadImageViewRound(mContext, item.getGoodsImg(), helper.getView(R.id.iv_thumb), QMUIDisplayHelper.dp2px(mContext, 16), R.drawable.img_placeholder_90_90);
        // Each non-empty part is appended with a trailing "; ", so the separator is always one
        // part behind and is trimmed at the end.
        String demo = "";
        if (!TextUtil.isEmpty(item.getGoodsColorName())) {
            demo += item.getGoodsColorName()+"; ";
        }

        if (!TextUtil.isEmpty(item.getGoodsSizeName())) {
            demo += item.getGoodsSizeName()+"; ";
        }

        if (!TextUtil.isEmpty(item.getGoodsCarvingContent())) {
            demo += item.getGoodsCarvingContent()+"; ";
        }

        if (!TextUtil.isEmpty(item.getGoodsCarvingName())) {
            demo += item.getGoodsCarvingName()+"; ";
        }
        if (!TextUtil.isEmpty(item.getRemark())) {
            demo += item.getRemark()+"; ";
        }
        // If every part is empty, tv_good_spec is cleared.
        if (!TextUtil.isEmpty(demo)) {
            // Cuts off the last separator. For example, color "Red" and size "L" build "Red; L; ",
            // and cutting at the final "; " gives "Red; L".
            helper.setText(R.id.tv_good_spec, demo.substring(0, demo.lastIndexOf("; ")));

        } else {
            helper.setText(R.id.tv_good_spec, "");
        }

    }

}
