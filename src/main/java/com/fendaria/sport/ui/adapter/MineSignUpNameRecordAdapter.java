/*
 * Lists sign-up records with name, phone, fee, a rounded avatar and one fixed state label in one
 * colour. A tap on the name area forwards the bean to the optional listener. Every row shows the
 * same state whatever the bean holds.
 */
package com.fendaria.sport.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendaria.sport.R;
import com.fendaria.sport.model.response.MineRecordSignUpBean;
import com.fendaria.sport.utils.image.GlideUtils;

import java.util.List;

public class MineSignUpNameRecordAdapter extends BaseQuickAdapter<MineRecordSignUpBean.ResponseObjBean, BaseViewHolder> {

    private Context mContext;
    private OnSignUpItemClick onItemClick;

    public interface OnSignUpItemClick {
        void OnItemClick(View view, MineRecordSignUpBean.ResponseObjBean bean);
    }

    public MineSignUpNameRecordAdapter(Context context, int id, List<MineRecordSignUpBean.ResponseObjBean> dataList) {
        super(id, dataList);
        this.mContext = context;
    }

    @Override
    protected void convert(final BaseViewHolder helper, MineRecordSignUpBean.ResponseObjBean item) {

        TextView mine_signup_state =helper.getView(R.id.mine_signup_state);

        helper.setText(R.id.mine_signup_name, item.getUser_name());
        helper.setText(R.id.mine_signup_phone, item.getPhone_number());
        // The fee is shown as returned, without the ¥ prefix the content list adds.
        helper.setText(R.id.mine_signup_price,item.getJoin_fee());
        // Colour and label are set on every bind, so a recycled row never keeps another state.
        mine_signup_state.setTextColor(mContext.getResources().getColor(R.color.mineorders_money));
        mine_signup_state.setText("已验证");

        ImageView poster = helper.getView(R.id.mine_signup_name_logo);
        // The head_pic URL is passed straight to GlideUtils with corner value 19, and no local
        // fallback drawable is chosen here.
        GlideUtils.loadImageViewRound(mContext, item.getHead_pic(), poster, 19);

        LinearLayout name_ly = helper.getView(R.id.mine_signup_name_ly);
        name_ly.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClick != null) {
                    onItemClick.OnItemClick(v, item);
                }
            }
        });


    }

    /**
     * Replaces the single listener; handlers read the field at click time, so rows already bound
     * use the new one.
     */
    public void setOnClickLisenter(OnSignUpItemClick listener) {
        this.onItemClick = listener;
    }
}
