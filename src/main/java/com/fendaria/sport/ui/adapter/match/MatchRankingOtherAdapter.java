/*
 * Shows a ranking of players with phone numbers as rows stacked inside one LinearLayout taken from
 * the first bound holder. convert always reads from the first inner list of mDataList and inflates
 * one row for each entry not yet shown, showing a medal image or rank number, the player and the
 * phone. The container and isfirst persist across binds, and the container's child count marks the
 * next entry to add. resetAdapter empties the data and the rows so a new ranking starts again at
 * index 0.
 */
package com.fendaria.sport.ui.adapter.match;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.util.MultiTypeDelegate;
import com.fendaria.sport.R;
import com.fendaria.sport.model.response.MatchRankingOtherListBean;

import java.util.ArrayList;

/**
 * Each adapter item is an inner list of entries. Rows come from mDataList's first inner list,
 * whichever item is bound.
 */
public class MatchRankingOtherAdapter extends BaseQuickAdapter<ArrayList<MatchRankingOtherListBean.ResponseObjBean>, BaseViewHolder> {

    //banner广告图
    public static final int ITEM_BANNER = 100;
    //标题
    public static final int ITEM_HEADER = 200;
    public static final int ITEM_SMALL = 300;
    public static final int ITEM_BIG = 400;
    public static final int ITEM_ADV = 500;
    //全新 视频解读入口
    public static final int ITEM_VIDEO = 600;
    public static final int ITEM_VENUES = 700;
    //团队分类新增
    public static final int ITEM_TEAM = 800;


    /**
     * Used only to get the LayoutInflater for each row.
     */
    private Context mContext;

    private ArrayList<ArrayList<MatchRankingOtherListBean.ResponseObjBean>> mDataList = new ArrayList<>();

    /**
     * Set once per reset cycle from the first bound holder. Later binds keep appending to it.
     */
    private LinearLayout container;

    /**
     * True until the first ITEM_TEAM bind takes the container, and set true again by resetAdapter.
     */
    private boolean isfirst = true;


    public MatchRankingOtherAdapter(Context context, ArrayList<ArrayList<MatchRankingOtherListBean.ResponseObjBean>> mDataList) {
        super(mDataList);
        mContext = context;
        this.mDataList = mDataList;

        //针对不同的项目进行布局加载
        setMultiTypeDelegate(new MultiTypeDelegate<ArrayList<MatchRankingOtherListBean.ResponseObjBean>>() {
            @Override
            protected int getItemType(ArrayList<MatchRankingOtherListBean.ResponseObjBean> caseTypeBeans) {
                // Every item maps to ITEM_TEAM, so every item uses item_match_ranking_layout.
                return ITEM_TEAM;
            }
        });
        getMultiTypeDelegate().registerItemType(ITEM_TEAM, R.layout.item_match_ranking_layout);
    }


    //重置Adapter
    public void resetAdapter() {
        // The list is shared with the base adapter, so this empties its data, and the adapter is
        // notified. The next bind fetches the container again and starts at index 0.
        mDataList.clear();
        // Skips row removal when no bind has taken a container yet.
        if (container != null) {
            container.removeAllViews();
        }
        isfirst = true;
        notifyDataSetChanged();
    }


    @Override
    protected void convert(BaseViewHolder helper, ArrayList<MatchRankingOtherListBean.ResponseObjBean> item) {
        switch (helper.getItemViewType()) {
            case ITEM_TEAM:


                try {

                    if (isfirst) {
                        isfirst = false;
                        //列表数据
                        container = helper.getView(R.id.group_item_container);
                    }

                    // Data is always read from the first inner list, not the bound item. An empty
                    // outer list throws, and the catch skips the bind. The loop starts after the rows
                    // already in the container, so a rebind of the same list adds nothing.
                    for (int i = container.getChildCount(); i < mDataList.get(0).size(); i++) {

                        // A null parent drops the root's XML layout attributes, and addView
                        // applies the container's default params.
                        @SuppressLint("InflateParams") View child = LayoutInflater.from(mContext).inflate(R.layout.item_match_ranking_other_layout, null);

                        TextView ranking_txt = (TextView) child.findViewById(R.id.ranking_txt /*TextView*/ );
                        ImageView ranking_logo_img = (ImageView) child.findViewById(R.id.ranking_logo_img /*ImageView*/ );

                        // Ranks "1" to "3" get the medal drawables ic_ranking1 to ic_ranking3 with
                        // the text hidden. Any other rank, such as "12", is shown as text. A null
                        // rank throws and ends the bind.
                        switch (mDataList.get(0).get(i).getRanking_index()) {
                            case "1":
                            case "2":
                            case "3":
                                switch (mDataList.get(0).get(i).getRanking_index()) {
                                    case "1":
                                        //设置第一名图片
                                        ranking_txt.setVisibility(View.GONE);
                                        ranking_logo_img.setImageResource(R.drawable.ic_ranking1);
                                        ranking_logo_img.setVisibility(View.VISIBLE);
                                        break;

                                    case "2":
                                        //设置第二名图片
                                        ranking_txt.setVisibility(View.GONE);
                                        ranking_logo_img.setImageResource(R.drawable.ic_ranking2);
                                        ranking_logo_img.setVisibility(View.VISIBLE);
                                        break;

                                    case "3":
                                        //设置第三名图片
                                        ranking_txt.setVisibility(View.GONE);
                                        ranking_logo_img.setImageResource(R.drawable.ic_ranking3);
                                        ranking_logo_img.setVisibility(View.VISIBLE);
                                        break;

                                    default:
                                        break;
                                }

                                break;
                            default:
                                //设置排名索引
                                ranking_txt.setText(mDataList.get(0).get(i).getRanking_index());
                                ranking_txt.setVisibility(View.VISIBLE);
                                ranking_logo_img.setVisibility(View.GONE);
                                break;
                        }


                        // Set as raw strings from the entry bean. The layout's other columns are
                        // left as inflated.
                        TextView player_txt = (TextView) child.findViewById(R.id.player_txt /*TextView*/ );
                        TextView phone_num_txt = (TextView) child.findViewById(R.id.phone_num_txt /*TextView*/ );
                        //选手名
                        player_txt.setText(mDataList.get(0).get(i).getRanking_users());
                        //手机号
                        phone_num_txt.setText(mDataList.get(0).get(i).getRanking_phone());

                        // Odd entry indexes get the grey fill, even ones keep the layout
                        // background.
                        if (i % 2 == 1) {
                            //设置背景颜色
                            child.setBackgroundColor(Color.parseColor("#f6f6f6"));
                        }

                        //添加View
                        container.addView(child);

                    }

                } catch (Exception e) {
                    // The failing row is not added, while rows appended earlier in this bind stay
                    // visible.
                    e.printStackTrace();
                }

                break;

        }
    }

}
