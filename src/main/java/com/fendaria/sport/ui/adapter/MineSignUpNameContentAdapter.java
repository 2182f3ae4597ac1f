/*
 * Lists the sign-ups of an activity: name, phone, fee with a ¥ prefix, state text, state colour
 * and avatar. A tap on the name area forwards the bean to the optional listener. The state label
 * is the server text, but state "A3" gets a fixed label chosen by the is_free flag passed to the
 * constructor.
 */
package com.fendaria.sport.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendaria.sport.R;
import com.fendaria.sport.model.response.MineCountSignUpBean;
import com.fendaria.sport.utils.image.GlideUtils;

import java.util.List;

public class MineSignUpNameContentAdapter extends BaseQuickAdapter<MineCountSignUpBean.ResponseObjBean, BaseViewHolder> {

    private Context mContext;
    private OnSignUpItemClick onItemClick;
    /**
     * Set once at construction; "0" and "1" each choose a label for state A3, and any other value
     * keeps the server's text.
     */
    private String is_free = "";

    public interface OnSignUpItemClick {
        void OnItemClick(View view, MineCountSignUpBean.ResponseObjBean bean);
    }

    public MineSignUpNameContentAdapter(Context context, int id, List<MineCountSignUpBean.ResponseObjBean> dataList,String isFree) {
        super(id, dataList);
        this.mContext = context;
        this.is_free = isFree;
    }

    @Override
    protected void convert(final BaseViewHolder helper, MineCountSignUpBean.ResponseObjBean item) {

         TextView mine_signup_state =helper.getView(R.id.mine_signup_state);

        helper.setText(R.id.mine_signup_name, item.getUser_name());
        helper.setText(R.id.mine_signup_phone, item.getPhone_number());
        // The fee is concatenated as is, e.g. a fee of "50" shows as ¥50.
        helper.setText(R.id.mine_signup_price, "¥"+item.getJoin_fee());
        // The server text is set first, so the A3 branches below replace it only for that state.
        helper.setText(R.id.mine_signup_state, item.getJoin_state_text());
        // The constant comes first in each equals, so a null is_free or join_state simply skips
        // the override.
        if ("0".equals(is_free)) { //付费的赛事
            if ("A3".equals(item.getJoin_state())){ //退款
                mine_signup_state.setText("已退款");
            }
        }else if ("1".equals(is_free)){ //免费的赛事
            if ("A3".equals(item.getJoin_state())){ //关闭
                mine_signup_state.setText("已关闭");
            }
        }

        // Colour depends only on join_state, not on is_free: A2 and A4 each get their own colour,
        // while A5 and every other state share mine_count.
        if ("A2".equals(item.getJoin_state())) {
            mine_signup_state.setTextColor(mContext.getResources().getColor(R.color.mine_top_nike));
        } else if ("A4".equals(item.getJoin_state())) {
            mine_signup_state.setTextColor(mContext.getResources().getColor(R.color.mineorders_money));
        } else if ("A5".equals(item.getJoin_state())) {
            mine_signup_state.setTextColor(mContext.getResources().getColor(R.color.mine_count));
        } else {
            mine_signup_state.setTextColor(mContext.getResources().getColor(R.color.mine_count));
        }
        ImageView poster = helper.getView(R.id.mine_signup_name_logo);
        // A null or empty head_pic loads a local drawable without rounding; otherwise the URL is
        // loaded with corner value 19.
        if (TextUtils.isEmpty(item.getHead_pic())){
            //为空
            GlideUtils.loadImageView(mContext, R.drawable.mine_logo,poster);

        }else {
            GlideUtils.loadImageViewRound(mContext, item.getHead_pic(), poster, 19);
        }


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


    public void setOnClickLisenter(OnSignUpItemClick listener) {
        this.onItemClick = listener;
    }
}
