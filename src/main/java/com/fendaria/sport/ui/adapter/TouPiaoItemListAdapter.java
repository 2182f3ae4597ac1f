/*
 * Binds the entries of one vote to item_toupiao_layout cards showing number, title, ticket count,
 * picture and a vote button whose label and background follow the voting state. Each bind copies
 * the item's state into vote_state, so getVote_state reports the state of the most recently bound
 * row, and a value from setVote_state is overwritten on the next bind. Tapping a card opens
 * TouPiaoDetailActivity with the vote and entry ids. The button is left to the host's child-click
 * handler.
 */
package com.fendaria.sport.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.util.MultiTypeDelegate;
import com.fendaria.sport.R;
import com.fendaria.sport.model.response.TouPiaoItemListBean;
import com.fendaria.sport.ui.activity.TouPiaoDetailActivity;
import com.fendaria.sport.utils.image.GlideUtils;

import java.util.ArrayList;

public class TouPiaoItemListAdapter extends BaseQuickAdapter<TouPiaoItemListBean.ResponseObjBean, BaseViewHolder> {


    public static final int ITEM_TOUPIAO = 900;
    public static final int ITEM_BANNER = 100;//轮播图 Banner
    public static final int ITEM_HEADER = 200;//头部
    public static final int ITEM_SMALL = 300;//小图
    public static final int ITEM_BIG = 400;//大图
    public static final int ITEM_ADV = 500;//广告
    public static final int ITEM_VIDEO = 600;//视频
    public static final int ITEM_VENUES = 700;//场馆
    public static final int ITEM_YOUHUIQUAN = 800;//优惠券
    private ArrayList<TouPiaoItemListBean.ResponseObjBean> mDataList = new ArrayList<>();
    private Context mContext;
    private String vote_state;

    public TouPiaoItemListAdapter(Context context, ArrayList<TouPiaoItemListBean.ResponseObjBean> mdatas) {
        super(mdatas);
        this.mContext = context;
        this.mDataList = mdatas;
        // Every item gets ITEM_TOUPIAO, and the registration below ties that type to
        // item_toupiao_layout; convert binds only rows of that type.
        setMultiTypeDelegate(new MultiTypeDelegate<TouPiaoItemListBean.ResponseObjBean>() {
            @Override
            protected int getItemType(TouPiaoItemListBean.ResponseObjBean homePageNewsBean) {
                return ITEM_TOUPIAO;//单列布局
            }
        });
        getMultiTypeDelegate()
                .registerItemType(ITEM_TOUPIAO, R.layout.item_toupiao_layout);
    }

    public String getVote_state() {
        return vote_state;
    }

    public void setVote_state(String vote_state) {
        this.vote_state = vote_state;
    }

    @Override
    protected void convert(BaseViewHolder helper, TouPiaoItemListBean.ResponseObjBean bean) {

        if (helper.getItemViewType() == ITEM_TOUPIAO) {//投票布局
            // Exceptions while binding are printed and leave the card partly bound; other
            // throwables pass through the outer catch unchanged.
            try {
                try {
                    // Set before the branches below, so the button always reflects this item's
                    // state, not a value from setVote_state or from a previous row.
                    vote_state = bean.getVoting_state();
                    helper.setText(R.id.number_text, bean.getVoting_item_no());
                    helper.setText(R.id.name_text, bean.getVoting_item_title());
                    helper.setText(R.id.piao_num, bean.getVoting_item_ticket());

                    ImageView image = (ImageView) helper.getView(R.id.head_icon);
                    GlideUtils.loadImageView(mContext, bean.getVoting_item_pic(), image, R.drawable.ic_queshengfang);
                    TextView toupiao_button = (TextView) helper.getView(R.id.toupiao_button);
                    CardView toupiao_item_layout = (CardView) helper.getView(R.id.toupiao_item_layout);
                    // States "3", "1" and "2" show 已结束, 未开始 and 投票. Any other value, null
                    // included, leaves the label and background as the layout or the row's
                    // previous bind set them.
                    if ("3".equals(vote_state)) {
                        toupiao_button.setBackgroundResource(R.drawable.bg_vote_finished);
                        toupiao_button.setText("已结束");
                    } else if ("1".equals(vote_state)) {
                        toupiao_button.setBackgroundResource(R.drawable.bg_vote_not_start);
                        toupiao_button.setText("未开始");
                    } else if ("2".equals(vote_state)) {
                        toupiao_button.setBackgroundResource(R.drawable.minejoin_cancel_red);
                        toupiao_button.setText("投票");
                    }

                    // Registered in every state, so the host's child-click handler also fires for
                    // votes that have not started or have ended; the position it receives can be
                    // used to look up that item's state.
                    helper.addOnClickListener(R.id.toupiao_button);
                    // Replaced on every bind and capturing this call's item, so a recycled card
                    // opens the entry it now shows, with voting_id and voting_item_id taken from
                    // that item.
                    toupiao_item_layout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            Intent toupiao = new Intent(mContext, TouPiaoDetailActivity.class);
                            toupiao.putExtra("voting_id", bean.getVoting_id());
                            toupiao.putExtra("voting_item_id", bean.getVoting_item_id());
                            mContext.startActivity(toupiao);
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } catch (Throwable e) {
                throw e;
            }
        }

    }


}
