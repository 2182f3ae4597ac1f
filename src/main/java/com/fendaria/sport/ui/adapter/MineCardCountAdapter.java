/*
 * Binds per-venue coupon totals: venue name, address, counts issued, received and used, each
 * followed by "张", and a type badge chosen from unit_prop.
 */
package com.fendaria.sport.ui.adapter;

import android.content.Context;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendaria.sport.R;
import com.fendaria.sport.model.response.MineFreeCouponStatisticBean;

import java.util.List;

public class MineCardCountAdapter extends BaseQuickAdapter<MineFreeCouponStatisticBean, BaseViewHolder> {
    private Context mContext;
    public MineCardCountAdapter(Context mContext , int layoutResId, List<MineFreeCouponStatisticBean> data) {
        super(layoutResId,data);
        this.mContext=mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, MineFreeCouponStatisticBean item) {
        TextView mType = (TextView) helper.getView(R.id.item_cardcount_type);
        helper.setText(R.id.item_cardcount_title,item.getVenue_name());
        helper.setText(R.id.item_cardcount_address,item.getAddress());
        helper.setText(R.id.item_cardcount_content1,item.getTotalpub()+"张");
        helper.setText(R.id.item_cardcount_content2,item.getTotalrec()+"张");
        helper.setText(R.id.item_cardcount_content3,item.getTotaluse()+"张");
        // unit_prop "1", "2" or "3" gives the red "公共" badge, and any other value, such as "4" or
        // "", gives the blue "自营" badge.
        if(item.getUnit_prop().equals("1")||item.getUnit_prop().equals("2")||item.getUnit_prop().equals("3")){
            mType.setText("公共");
            mType.setBackgroundResource(R.drawable.shape_solid_red);
        }else{
            mType.setText("自营");
            mType.setBackgroundResource(R.drawable.shape_solid_blue);
        }
    }
}
