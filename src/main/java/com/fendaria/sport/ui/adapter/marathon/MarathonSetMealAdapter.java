/*
 * Binds each set meal to a row with its image, title, goods name, a price label and a check mark.
 * A price equal to zero shows as free, and any other price shows with a currency sign. The check
 * mark follows the item's own selected flag.
 */
package com.fendaria.sport.ui.adapter.marathon;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendaria.sport.R;
import com.fendaria.sport.model.response.marathon.MarathonSetMeal;
import com.fendaria.sport.utils.image.GlideUtils;
import com.fendaria.sport.widget.view.TextUtil;

public class MarathonSetMealAdapter extends BaseQuickAdapter<MarathonSetMeal, BaseViewHolder> {

    public MarathonSetMealAdapter() {
        super(R.layout.marathon_join_set_meal_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, MarathonSetMeal item) {
        GlideUtils.loadImageView(mContext,item.getSetmealImg(),helper.getView(R.id.iv_thumb), R.drawable.marathon_set_meal_placeholde);
        helper.setText(R.id.tv_setmeal_title,item.getSetmealTitle());
        helper.setText(R.id.tv_setmeal_goods_name,item.getSetmealGoodsName());
        // A non-empty price must parse as a number, or Double.valueOf throws. Both "0" and "0.00"
        // show as free. An empty price clears the text.
        if (!TextUtil.isEmpty(item.getSetmealPrice())){
            if (Double.valueOf(item.getSetmealPrice())==0){
                helper.setText(R.id.tv_setmeal_price,"免费");
            }else {
                // The raw string is shown without number formatting, so "12.50" stays "12.50" and
                // "12.5" stays "12.5".
                helper.setText(R.id.tv_setmeal_price,"¥ "+item.getSetmealPrice());
            }

        }else {
            helper.setText(R.id.tv_setmeal_price,"");
        }
        // Visibility is read from the item at bind time, so a change to the selected flag appears
        // only once the row is bound again.
        if (item.isSelected()) {
            helper.setVisible(R.id.iv_choose,true);
        }else {
            helper.setVisible(R.id.iv_choose,false);
        }

    }



}
