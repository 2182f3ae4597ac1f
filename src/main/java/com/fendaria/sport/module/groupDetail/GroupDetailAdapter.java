/*
 * Shows each item of a group purchase as one row of item_group_detail, filling in its name, its
 * quantity with unit, and its price.
 */
package com.fendaria.sport.module.groupDetail;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendaria.sport.R;
import com.fendaria.sport.model.entity.coupon.GroupDetailItemEntity;

import java.util.List;

public class GroupDetailAdapter extends BaseQuickAdapter<GroupDetailItemEntity, BaseViewHolder> {

    public GroupDetailAdapter(List<GroupDetailItemEntity> data) {
        super(R.layout.item_group_detail, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GroupDetailItemEntity item) {
        helper.setText(R.id.tv_item_name, item.getGroupItemName());
        // Quantity and unit are joined with no space. For example, a quantity of 2 and a unit of
        // "h" show as "2h".
        helper.setText(R.id.tv_item_num, item.getGroupItemNum() + item.getGroupItemUnit());
        // When the price is an empty string the price text is cleared, and no currency
        // suffix is shown.
        if (!"".equals(item.getGroupItemPrice())) {
            // For example, a price of "30" shows as "30元".
            helper.setText(R.id.tv_item_price, item.getGroupItemPrice() + "元");
        } else {
            helper.setText(R.id.tv_item_price, "");
        }
    }
}
