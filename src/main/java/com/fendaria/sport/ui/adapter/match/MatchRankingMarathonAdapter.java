/*
 * Shows a marathon ranking as rows stacked inside one LinearLayout that is taken from the first
 * bound list item, instead of one recycler row per ranking entry. Every outer-list element maps to
 * one view type, and convert inflates a row for each entry of the bound inner list, filling a
 * medal image or rank number, the player, the phone and the score. The container and isfirst are
 * shared across binds, and the container's child count is where the next bind resumes, so rows are
 * appended and never rebuilt. Without resetAdapter first, a new list is bound from the old row
 * count and its first entries are skipped.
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
import com.fendaria.sport.model.response.MatchRankingMarathonListBean;

import java.util.ArrayList;

/**
 * Each adapter item is a whole inner list of ranking entries, and all of its entries become rows
 * of one shared container.
 */
public class MatchRankingMarathonAdapter extends BaseQuickAdapter<ArrayList<MatchRankingMarathonListBean.ResponseObjBean>, BaseViewHolder> {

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

    /**
     * Holds the same list reference that is handed to super, so resetAdapter's clear() empties the
     * caller's list too.
     */
    private ArrayList<ArrayList<MatchRankingMarathonListBean.ResponseObjBean>> mDataList = new ArrayList<>();

    /**
     * Null until the first bind of ITEM_TEAM, and it keeps pointing at that holder's view even
     * when later items bind to other holders.
     */
    private LinearLayout container;

    /**
     * isfirst carries state across binds: the container is taken from the first bound holder
     * only. The rows already in the container pick where the next bind's loop starts.
     */
    private boolean isfirst = true;


    public MatchRankingMarathonAdapter(Context context, ArrayList<ArrayList<MatchRankingMarathonListBean.ResponseObjBean>> mDataList) {
        super(mDataList);
        mContext = context;
        this.mDataList = mDataList;

        //针对不同的项目进行布局加载
        setMultiTypeDelegate(new MultiTypeDelegate<ArrayList<MatchRankingMarathonListBean.ResponseObjBean>>() {
            // Whatever the inner list holds, every item gets ITEM_TEAM, so every item uses
            // item_match_ranking_layout.
            @Override
            protected int getItemType(ArrayList<MatchRankingMarathonListBean.ResponseObjBean> caseTypeBeans) {
                return ITEM_TEAM;
            }
        });
        getMultiTypeDelegate().registerItemType(ITEM_TEAM, R.layout.item_match_ranking_layout);
    }


    //重置Adapter
    public void resetAdapter() {
        // Rows already in the container are removed and the adapter is notified, so the next bind
        // fetches the container again and starts from index 0.
        mDataList.clear();
        // The container is still null if reset runs before any bind.
        if (container != null) {
            container.removeAllViews();
        }
        // Re-arming the flag makes the next bind take the container from whichever holder is bound
        // then.
        isfirst = true;
        notifyDataSetChanged();
    }


    /**
     * Builds and appends rows for entries item[childCount] to item[size-1]. For example, with 3
     * rows already present and an item of 5 entries, only entries 3 and 4 are added.
     */
    @Override
    protected void convert(BaseViewHolder helper, ArrayList<MatchRankingMarathonListBean.ResponseObjBean> item) {
        // The delegate only returns ITEM_TEAM, so that case is the only one that does any work.
        switch (helper.getItemViewType()) {
            case ITEM_TEAM:

                // An empty item returns and adds no rows.
                if (item.size() == 0) {
                    return;
                }

                try {

                    if (isfirst) {
                        isfirst = false;
                        //列表数据
                        container = helper.getView(R.id.group_item_container);
                    }

                    // The loop starts after the rows already in the container, so a rebind of the
                    // same list adds nothing and a longer list adds only its new rows.
                    for (int i = container.getChildCount(); i < item.size(); i++) {

                        // With a null parent the root's XML layout attributes are dropped, and
                        // addView gives the row the container's default LinearLayout params.
                        @SuppressLint("InflateParams") View child = LayoutInflater.from(mContext).inflate(R.layout.item_match_ranking_marathon_layout, null);

                        TextView ranking_txt = (TextView) child.findViewById(R.id.ranking_txt /*TextView*/ );
                        ImageView ranking_logo_img = (ImageView) child.findViewById(R.id.ranking_logo_img /*ImageView*/ );

                        // A null rank throws here. The catch below ends this bind and keeps the
                        // rows added so far.
                        switch (item.get(i).getRanking_index()) {
                            // Ranks "1", "2" and "3" share one branch, and the inner switch picks
                            // the drawable for each. For example, "2" hides the text and shows
                            // ic_ranking2.
                            case "1":
                            case "2":
                            case "3":
                                switch (item.get(i).getRanking_index()) {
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
                            // Any other rank string, such as "4" or "10", is shown as text and the
                            // medal image is hidden.
                            default:
                                //设置排名索引
                                ranking_txt.setText(item.get(i).getRanking_index());
                                ranking_txt.setVisibility(View.VISIBLE);
                                ranking_logo_img.setVisibility(View.GONE);
                                break;
                        }


                        // These fields are set as raw strings from the bean, so a null value gives
                        // an empty TextView rather than an exception.
                        TextView player_txt = (TextView) child.findViewById(R.id.player_txt /*TextView*/ );
                        TextView phone_num_txt = (TextView) child.findViewById(R.id.phone_num_txt /*TextView*/ );
                        TextView score_txt = (TextView) child.findViewById(R.id.score_txt /*TextView*/ );

                        //选手名
                        player_txt.setText(item.get(i).getRanking_user());
                        //手机号
                        phone_num_txt.setText(item.get(i).getRanking_phone());
                        //得分
                        score_txt.setText(item.get(i).getRanking_score());

                        // Stripes by index within the bound list. Rows 1, 3, 5 get the grey fill
                        // and rows 0, 2, 4 keep the layout's background.
                        if (i % 2 == 1) {
                            //设置背景颜色
                            child.setBackgroundColor(Color.parseColor("#f6f6f6"));
                        }

                        //添加View
                        container.addView(child);

                    }

                } catch (Exception e) {
                    // Only the failing entry is lost, because addView for that row has not run
                    // yet. Rows added earlier in this bind stay in the container.
                    e.printStackTrace();
                }


                break;
        }
    }

}
