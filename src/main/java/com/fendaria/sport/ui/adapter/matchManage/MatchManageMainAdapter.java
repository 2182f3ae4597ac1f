/*
 * Binds one match card per bean: a rounded poster, a status badge, a sport-type icon, then name,
 * place and start time. Status and type are compared in order against entries of Constants arrays,
 * with a fallback image when neither matches. An optional listener, set through
 * setOnClickLisenter, receives taps along with the bean of the card.
 */
package com.fendaria.sport.ui.adapter.matchManage;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendaria.sport.R;
import com.fendaria.sport.constants.Constants;
import com.fendaria.sport.model.response.matchManage.MatchManageBean;
import com.fendaria.sport.utils.image.GlideUtils;

import java.util.List;

public class MatchManageMainAdapter extends BaseQuickAdapter<MatchManageBean.MatchManageResponseBean,BaseViewHolder> {
    private Context mContext;
    /**
     * The layout comes from the caller and must contain every view id used in convert.
     */
    public MatchManageMainAdapter(Context context,int layoutResId, List<MatchManageBean.MatchManageResponseBean> data) {
        super(layoutResId, data);
        this.mContext = context;
    }

    @Override
    protected void convert(final BaseViewHolder helper,final MatchManageBean.MatchManageResponseBean bean) {
        try {
            // The poster is drawn with rounded corners of radius 6, with a default poster as
            // placeholder.
            GlideUtils.loadImageViewRound(mContext,bean.getTheme_img_url(), (ImageView) helper.getView(R.id.item_theme_img), 6,R.drawable.ic_default_poster);

            ImageView statusImage = helper.getView(R.id.item_status_image);
            // The comparisons run in order from index 0 to 3; any other value, null included,
            // falls through to the last badge.
            if (Constants.MATCH_STATE[0].equals(bean.getMatch_state())){
                //未开始
                statusImage.setBackgroundResource(R.drawable.ic_weikaishi_my);
            }else if (Constants.MATCH_STATE[1].equals(bean.getMatch_state())){
                //报名中
                statusImage.setBackgroundResource(R.drawable.ic_baomingzhong_my);
            }else if (Constants.MATCH_STATE[2].equals(bean.getMatch_state())){
                //待开赛
                statusImage.setBackgroundResource(R.drawable.ic_daikaisai_my);
            }else if (Constants.MATCH_STATE[3].equals(bean.getMatch_state())){
                //进行中
                statusImage.setBackgroundResource(R.drawable.ic_jinxingzhong_my);
            }else {
                //已完赛
                statusImage.setBackgroundResource(R.drawable.ic_yiwansai_my);
            }

            ImageView typeImage = helper.getView(R.id.item_match_type);
            // Made visible before the checks because the final else hides it, and a recycled row
            // could otherwise stay hidden for a known type.
            typeImage.setVisibility(View.VISIBLE);
            if (Constants.MATCH_TYPE[0].equals(bean.getMatch_type())){
                //毽球
                typeImage.setImageResource(R.drawable.ic_match_type_shuttlecock);
            }else if (Constants.MATCH_TYPE[1].equals(bean.getMatch_type())){
                //羽毛球
                typeImage.setImageResource(R.drawable.ic_match_type_badminton);
            }else if (Constants.MATCH_TYPE[2].equals(bean.getMatch_type())){
                //篮球
                typeImage.setImageResource(R.drawable.ic_match_type_basketball);
            }else if (Constants.MATCH_TYPE[3].equals(bean.getMatch_type())){
                //马拉松
                typeImage.setImageResource(R.drawable.ic_match_type_marathon);
            }else if (Constants.MATCH_TYPE[4].equals(bean.getMatch_type())){
                //综合比赛
                typeImage.setImageResource(R.drawable.ic_match_type_composite);
            }else if (Constants.MATCH_TYPE[5].equals(bean.getMatch_type())){
                //足球
                typeImage.setImageResource(R.drawable.ic_match_type_football);
            }else if (Constants.MATCH_TYPE[6].equals(bean.getMatch_type())){
                //健身
                typeImage.setImageResource(R.drawable.ic_match_type_fitness);
            }else {
                //其他
                typeImage.setVisibility(View.GONE);
            }
            helper.setText(R.id.item_match_name,bean.getMatch_name());
            helper.setText(R.id.item_match_place,bean.getMatch_place());
            helper.setText(R.id.item_start_time,bean.getStart_time());
            // The listener is read at bind time, so rows bound before setOnClickLisenter is called
            // get no tap handler until they are bound again.
            if (onItemClick != null) {
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The bean captured here is the one for this bind, so a recycled view
                        // reports its current bean.
                        onItemClick.OnItemClick(v, bean);
                    }
                });
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Null until setOnClickLisenter is called.
     */
    private OnMatchManageItemClick onItemClick;

    public interface OnMatchManageItemClick {
        void OnItemClick(View view, MatchManageBean.MatchManageResponseBean bean);
    }
    /**
     * Set this before the list is first filled, so every row gets a click handler.
     */
    public void setOnClickLisenter(OnMatchManageItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }
}
