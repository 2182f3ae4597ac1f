/*
 * Binds issued coupons to rows that show the coupon name, the claimant nickname, the end date and
 * a state label. The caller supplies the layout id, and mContext is only used to look up colours.
 * The label's colour and background come from comparing the state name with the fixed texts in
 * state1 and state2.
 */
package com.fendaria.sport.ui.adapter;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendaria.sport.R;
import com.fendaria.sport.model.response.MineBusinessCardListsBean;

import java.util.List;

public class MineBusinessCardAdapter extends BaseQuickAdapter<MineBusinessCardListsBean.ResponseObjBean, BaseViewHolder> {
    private Context mContext;
    /**
     * These texts are compared with the server's state_name, so they must match it character for
     * character.
     */
    private String state1="已过期";
    private String state2="未使用";
    private String state3="已核销";
    public MineBusinessCardAdapter(Context mContext , int layoutResId, List<MineBusinessCardListsBean.ResponseObjBean> data) {
        super(layoutResId,data);
        this.mContext=mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, MineBusinessCardListsBean.ResponseObjBean item) {
        LinearLayout mLayout = helper.getView(R.id.item_businesscard_layout);
        TextView mTitle = (TextView) helper.getView(R.id.mine_busyniess_title);
        TextView mName = (TextView) helper.getView(R.id.mine_busyniess_name);
        TextView mTime= (TextView) helper.getView(R.id.mine_busyniess_time);
        TextView mState= (TextView) helper.getView(R.id.mine_busyniess_use);
        mTitle.setText(item.getCoupon_name());
        mName.setText("领取人:"+item.getNickname());
        mTime.setText("有效时间:至"+item.getEnd_date());

        mState.setText(item.getState_name());
        // Only state1 and state2 get their own styling; state3's text and any other name fall to
        // the final branch.
        if(item.getState_name().equals(state1)){
            mState.setTextColor(mContext.getResources().getColor(R.color.mine_count));
            mState.setBackgroundResource(R.drawable.shape_stroke_grey);
        }else if(item.getState_name().equals(state2)){
            mState.setTextColor(mContext.getResources().getColor(R.color.mineorders_money));
            mState.setBackgroundResource(R.drawable.mine_shape_stroke_red);
        }else{
            mState.setTextColor(mContext.getResources().getColor(R.color.mineorders_waitpay));
            mState.setBackgroundResource(R.drawable.shape_solid_grey);
        }

    }
}
