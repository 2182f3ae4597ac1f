/*
 * Shows a ranking for individual or team matches as rows stacked inside one LinearLayout taken
 * from the first bound holder. convert always reads entries from the first inner list of
 * mDataList, and it picks the columns from mMatch_category and, for teams, from mNameMode: a medal
 * image or rank number, team and player names, score, and overtime score. The container, isfirst
 * and the container's child count carry state across binds, so rows are appended starting after
 * those already shown. resetAdapter clears the data and the rows and re-arms isfirst. setNameMode
 * must be called before a team-category bind, or that bind fails on the switch.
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
import com.fendaria.sport.model.response.MatchRankingNormalListBean;
import com.socks.library.KLog;

import java.util.ArrayList;

/**
 * Each adapter item is an inner list of ranking entries, but the rows are filled from the first
 * inner list of mDataList.
 */
public class MatchRankingNormalAdapter extends BaseQuickAdapter<ArrayList<MatchRankingNormalListBean.ResponseObjBean>, BaseViewHolder> {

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
     * The same reference as the constructor argument passed to super, so clear() in resetAdapter
     * empties the caller's list, and get(0) in convert reads the caller's first inner list.
     */
    private ArrayList<ArrayList<MatchRankingNormalListBean.ResponseObjBean>> mDataList = new ArrayList<>();


    /**
     * Read only when mMatch_category is "2". It is null until setNameMode is called, and a switch
     * on null throws, which the catch in convert absorbs.
     */
    private String mNameMode;//名称显示模式

    /**
     * A null value makes the switch in convert throw before any names are set.
     */
    private String mMatch_category;//项目的类型【1.个人】【2.团队】【3.个人返回的是组合数据】


    /**
     * Null until the first ITEM_TEAM bind. Its child count is the index the next bind starts from.
     */
    private LinearLayout container;

    /**
     * isfirst makes the container come from the first bound holder only. The rows already in the
     * container set where the next bind's loop starts.
     */
    private boolean isfirst = true;


    public MatchRankingNormalAdapter(Context context, ArrayList<ArrayList<MatchRankingNormalListBean.ResponseObjBean>> mDataList, String match_category) {
        super(mDataList);
        mContext = context;
        this.mDataList = mDataList;
        this.mMatch_category = match_category;

        // Logs the category once, at construction. Later changes through the setter are not
        // logged.
        KLog.i("MARK", "mMatch_category：" + mMatch_category);

        //针对不同的项目进行布局加载
        setMultiTypeDelegate(new MultiTypeDelegate<ArrayList<MatchRankingNormalListBean.ResponseObjBean>>() {
            @Override
            protected int getItemType(ArrayList<MatchRankingNormalListBean.ResponseObjBean> caseTypeBeans) {
                // Every item maps to ITEM_TEAM, so every item uses item_match_ranking_layout.
                return ITEM_TEAM;
            }
        });
        getMultiTypeDelegate().registerItemType(ITEM_TEAM, R.layout.item_match_ranking_layout);
    }


    public String getmMatch_category() {
        return mMatch_category;
    }

    /**
     * Rows already in the container keep the columns chosen under the old category. Only rows
     * appended later use the new value.
     */
    public void setmMatch_category(String mMatch_category) {
        this.mMatch_category = mMatch_category;
    }


    //重置Adapter
    public void resetAdapter() {
        // Clears the list shared with the base adapter, removes rows already added and notifies
        // the adapter. The next bind fetches the container again and starts at index 0.
        mDataList.clear();
        // The container is still null if reset runs before any bind.
        if (container != null) {
            container.removeAllViews();
        }
        // Re-arming the flag lets the next bind take the container from the holder bound then.
        isfirst = true;
        notifyDataSetChanged();
    }


    /**
     * Like the category, a new mode changes only rows appended after the call, because existing
     * rows are never rebound.
     */
    public void setNameMode(String mNameMode) {
        this.mNameMode = mNameMode;
    }


    /**
     * Appends rows for first-list entries from childCount up to the list's size. For example, 2
     * rows present and a first list of 6 entries give rows for entries 2 through 5.
     */
    @Override
    protected void convert(BaseViewHolder helper, ArrayList<MatchRankingNormalListBean.ResponseObjBean> item) {

        switch (helper.getItemViewType()) {
            case ITEM_TEAM:

                try {

                    if (isfirst) {
                        isfirst = false;
                        //列表数据
                        container = helper.getView(R.id.group_item_container);
                    }

                    // Rows always come from mDataList.get(0), whatever item is bound, so an empty
                    // outer list throws here and nothing is added. The loop starts after the rows
                    // already in the container, so a rebind of the same list adds nothing.
                    for (int i = container.getChildCount(); i < mDataList.get(0).size(); i++) {

                        // A null parent drops the root's XML layout attributes. addView then gives
                        // the row the container's default params.
                        @SuppressLint("InflateParams") View child = LayoutInflater.from(mContext).inflate(R.layout.item_match_ranking_normal_layout, null);

                        TextView ranking_txt = child.findViewById(R.id.ranking_txt /*TextView*/ );
                        ImageView ranking_logo_img = child.findViewById(R.id.ranking_logo_img  /*ImageView*/ );

                        //设置缩略图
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


                        //球队
                        TextView team_txt = child.findViewById(R.id.team_txt /*TextView*/ );
                        //选手名
                        TextView player_txt = child.findViewById(R.id.player_txt /*TextView*/ );
                        // Both dividers are hidden along with the name they separate: spacing with
                        // the team name, horizontalLine with the player name.
                        View spacing = child.findViewById(R.id.vertical_divider /*View*/ );
                        View horizontalLine = child.findViewById(R.id.vertical_divider2 /*View*/ );

                        //积分
                        TextView score_txt = child.findViewById(R.id.score_txt /*TextView*/ );
                        //加时赛积分
                        TextView score_another_txt = child.findViewById(R.id.score_another_txt /*TextView*/ );

                        // Category "1" or "3" shows only the player and hides the team column.
                        // Category "2" shows the team plus whatever mNameMode allows. Any other
                        // category sets neither name.
                        switch (mMatch_category) {
                            case "1":
                            case "3":
                                //选手名
                                player_txt.setText(mDataList.get(0).get(i).getRanking_users());
                                //球队名隐藏
                                team_txt.setVisibility(View.GONE);
                                spacing.setVisibility(View.GONE);
                                break;

                            case "2"://球队

                                team_txt.setText(mDataList.get(0).get(i).getRanking_team());
                                // Mode "1" shows the team name alone. Modes "2" and "3" add the
                                // player names. An unknown mode leaves the player text at its
                                // layout value.
                                switch (mNameMode) {
                                    case "1":
                                        //选手名[1.显示队名]【2.显示个人】【3.队名/个人】
                                        player_txt.setVisibility(View.GONE);
                                        horizontalLine.setVisibility(View.GONE);
                                        break;

                                    case "2":
                                    case "3":
                                        player_txt.setText(mDataList.get(0).get(i).getRanking_users());
                                        break;
                                }
                                break;

                            default:
                                break;
                        }


                        score_txt.setText(mDataList.get(0).get(i).getRanking_score());

                        //加时赛设置成--
                        if (mDataList.get(0).get(i).getRanking_extra_time_index().equals("")) {
                            score_another_txt.setText("--");
                        } else {
                            score_another_txt.setText(mDataList.get(0).get(i).getRanking_extra_time_index());
                        }

                        // Stripes by entry index: odd indexes such as 1 and 3 get the grey fill,
                        // even ones keep the layout background.
                        if (i % 2 == 1) {
                            //设置背景颜色
                            child.setBackgroundColor(Color.parseColor("#f6f6f6"));
                        }
                        //添加View
                        container.addView(child);

                    }


                } catch (Exception e) {
                    // The row being built is never added, because addView comes last in the loop.
                    // Rows added earlier in this bind remain.
                    e.printStackTrace();
                }


                break;

        }
    }

}
