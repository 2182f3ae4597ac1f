/*
 * Binds one join record card: a circular image, record name, amount, and a state label whose text
 * and colour are chosen by matching the join state against four Constants entries in order. A
 * state matching none of them gets a fallback label. A tap on the card hands the bean to the
 * listener registered through setOnClickLisenter.
 */
package com.fendaria.sport.ui.adapter.matchManage;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendaria.sport.R;
import com.fendaria.sport.constants.Constants;
import com.fendaria.sport.model.response.matchManage.MatchManageJoinRecordBean;
import com.fendaria.sport.utils.image.GlideUtils;

import java.util.List;

public class MatchManageSingleStatisTemplateAdapter extends BaseQuickAdapter<MatchManageJoinRecordBean.MatchManageJoinRecordResposeBean, BaseViewHolder> {
    private Context mContext;
    /**
     * The caller's layout must contain the image, text and card ids used below.
     */
    public MatchManageSingleStatisTemplateAdapter(Context context,int layoutResId, List<MatchManageJoinRecordBean.MatchManageJoinRecordResposeBean> data) {
        super(layoutResId, data);
        this.mContext = context;
    }

    @Override
    protected void convert(final BaseViewHolder helper,final MatchManageJoinRecordBean.MatchManageJoinRecordResposeBean bean) {
        try {
            GlideUtils.loadImageViewCircle(mContext,bean.getTheme_img_url(), (ImageView) helper.getView(R.id.match_manage_single_statis_image),R.drawable.ic_mile_point_default);

            helper.setText(R.id.match_manage_single_statis_record_name,bean.getRecord_name());
            helper.setText(R.id.match_manage_single_statis_amount,bean.getMatch_amount());
            TextView joinState = helper.getView(R.id.match_manage_single_statis_state);
            // Each branch sets both text and colour, so a recycled card never mixes the label of
            // one state with the colour of another.
            if (Constants.JOIN_STATE[0].equals(bean.getJoin_state())){
                joinState.setText("待验证");
                joinState.setTextColor(Color.parseColor("#333333"));
            }else if (Constants.JOIN_STATE[1].equals(bean.getJoin_state())){
                joinState.setText("已取消");
                joinState.setTextColor(Color.parseColor("#929292"));
            }else if (Constants.JOIN_STATE[2].equals(bean.getJoin_state())){
                joinState.setText("已验证");
                joinState.setTextColor(Color.parseColor("#FF0768"));
            }else if (Constants.JOIN_STATE[3].equals(bean.getJoin_state())){
                joinState.setText("已过期");
                joinState.setTextColor(Color.parseColor("#929292"));
            }else {
                joinState.setText("未知");
                joinState.setTextColor(Color.parseColor("#929292"));
            }

            ((CardView)helper.getView(R.id.item_match_mange_single_statis_template_layout)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The listener is called directly, outside convert's try block, so
                    // setOnClickLisenter is expected before any card can be tapped.
                    onItemClick.OnItemClick(view,bean);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Holds the listener passed to setOnClickLisenter.
     */
    private MatchManageSingleStatisTemplateAdapter.OnMatchManageItemClick onItemClick;

    public interface OnMatchManageItemClick {
        public void OnItemClick(View view, MatchManageJoinRecordBean.MatchManageJoinRecordResposeBean bean);
    }
    /**
     * Replaces any earlier listener; cards bound earlier pick up the new one, since the field is
     * read at tap time.
     */
    public void setOnClickLisenter(MatchManageSingleStatisTemplateAdapter.OnMatchManageItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }
}
