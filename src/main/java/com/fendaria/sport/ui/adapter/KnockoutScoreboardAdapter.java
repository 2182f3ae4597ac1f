/*
 * Renders each knockout group as a card: the group name, then a grey header row and one dark row
 * per match with home, away and winner names. Each row comes from inflating the same row layout
 * into the card's LinearLayout container. A fixed type delegate maps every entry to ITEM_TEAM with
 * item_group_layout. Recycled cards are cleared before rows are added again, so a card never keeps
 * rows from an earlier entry.
 */
package com.fendaria.sport.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.util.MultiTypeDelegate;
import com.fendaria.sport.R;
import com.fendaria.sport.model.response.KnockoutScoreboardListBean;

import java.util.ArrayList;

public class KnockoutScoreboardAdapter extends BaseQuickAdapter<KnockoutScoreboardListBean.ResponseObjBean, BaseViewHolder> {
    private Context mContext;

    public static final int ITEM_BANNER = 100;
    public static final int ITEM_HEADER = 200;
    public static final int ITEM_SMALL = 300;
    public static final int ITEM_BIG = 400;
    public static final int ITEM_ADV = 500;
    public static final int ITEM_VIDEO = 600;
    public static final int ITEM_VENUES = 700;
    /**
     * This is the only type the delegate returns, so it is the only case in convert that binds
     * anything.
     */
    public static final int ITEM_TEAM = 800;
    private ArrayList<KnockoutScoreboardListBean.ResponseObjBean> mDataList = new ArrayList<>();
    private int position=0;
    private String mMatchID,mMatchItemID;
    public KnockoutScoreboardAdapter(Context mContext, ArrayList<KnockoutScoreboardListBean.ResponseObjBean> mDataList) {
        super(mDataList);
        this.mContext=mContext;
        this.mDataList = mDataList;
        setMultiTypeDelegate(new MultiTypeDelegate<KnockoutScoreboardListBean.ResponseObjBean>() {
            @Override
            protected int getItemType(KnockoutScoreboardListBean.ResponseObjBean responseObjBean) {
                return ITEM_TEAM;
            }
        });
        getMultiTypeDelegate()
                .registerItemType(ITEM_TEAM, R.layout.item_group_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, final KnockoutScoreboardListBean.ResponseObjBean item) {
        switch (helper.getItemViewType()) {
            case ITEM_BANNER:
            case ITEM_HEADER:
            case ITEM_SMALL:
            case ITEM_BIG:
            case ITEM_ADV:
            case ITEM_VIDEO:
            case ITEM_VENUES:
                break;
            case ITEM_TEAM:
                try {
                    helper.setText(R.id.group_name_txt,item.getGroup_name());

                    LinearLayout container = helper.getView(R.id.group_item_container);
                    // Without this, a recycled card would append this group's rows after the
                    // previous group's rows.
                    container.removeAllViews();
                    // With a null parent, the inflated root's XML layout parameters are dropped,
                    // and addView gives it the container's defaults.
                    View headerView = LayoutInflater.from(mContext).inflate(R.layout.item_taotai_ranking_layout, null);
                    TextView homeHeaderTxt= (TextView) headerView.findViewById(R.id.home_txt);
                    TextView awayHeaderTxt= (TextView) headerView.findViewById(R.id.away_txt);
                    TextView winnerHeaderTxt= (TextView) headerView.findViewById(R.id.winner_txt);
                    // The header row reuses the match-row layout, and only its grey #929292 text
                    // sets it apart from data rows, which use #333333.
                    homeHeaderTxt.setTextColor(Color.parseColor("#929292"));
                    awayHeaderTxt.setTextColor(Color.parseColor("#929292"));
                    winnerHeaderTxt.setTextColor(Color.parseColor("#929292"));
                    container.addView(headerView);
                    // A null ranking list throws here and is caught below, which leaves the card
                    // with its name and header row only.
                    for (int i=0;i<item.getRanking_list().size();i++){

                        View groupItemView = LayoutInflater.from(mContext).inflate(R.layout.item_taotai_ranking_layout, null);
                        TextView homeTxt= (TextView) groupItemView.findViewById(R.id.home_txt);
                        TextView awayTxt= (TextView) groupItemView.findViewById(R.id.away_txt);
                        TextView winnerTxt= (TextView) groupItemView.findViewById(R.id.winner_txt);
                        homeTxt.setTextColor(Color.parseColor("#333333"));
                        awayTxt.setTextColor(Color.parseColor("#333333"));
                        winnerTxt.setTextColor(Color.parseColor("#333333"));
                        homeTxt.setText(item.getRanking_list().get(i).getHome_name());
                        awayTxt.setText(item.getRanking_list().get(i).getAway_name());
                        winnerTxt.setText(item.getRanking_list().get(i).getWinner_name());
                        // Even indices (0, 2, 4, …) get the light #f6f6f6 fill, and odd rows keep
                        // the layout's background, which gives a striped table.
                        if (i%2==0){
                            groupItemView.setBackgroundColor(Color.parseColor("#f6f6f6"));
                        }
                        // The last row gets the rounded-bottom drawable only when its index is
                        // even: with 3 matches, row 2 replaces its #f6f6f6 fill with the drawable,
                        // while with 4 matches the last row (3) is odd and keeps the layout
                        // default.
                        if (i==item.getRanking_list().size()-1&&i%2==0){
                            groupItemView.setBackgroundResource(R.drawable.shape_stroke_group_10_bottom);
                        }
                        container.addView(groupItemView);
                    }


                    // This counts successful ITEM_TEAM binds over the adapter's life; it is not
                    // the item's index and is not reset when views are recycled.
                    position++;
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }
}
