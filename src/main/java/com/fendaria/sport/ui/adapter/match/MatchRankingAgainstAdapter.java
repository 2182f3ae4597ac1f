/*
 * Draws ranking tables in which each adapter item is a whole group of ranking entries, rendered
 * into the holder's group_item_container. Each row shows a medal image for ranks 1 to 3 and the
 * rank text otherwise. Its team and player columns depend on the match category, the name mode and
 * whether the join-number column is on. Entries whose ranking_index is 排名 act as header rows and
 * get column titles instead of data.
 */
package com.fendaria.sport.ui.adapter.match;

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
import com.fendaria.sport.model.response.MatchRankingAgainstListBean;

import java.util.ArrayList;

/**
 * Renders ranking tables by inflating one row view per entry into each item's container, instead of
 * one adapter row per entry.
 */
public class MatchRankingAgainstAdapter extends BaseQuickAdapter<ArrayList<MatchRankingAgainstListBean.ResponseObjBean>, BaseViewHolder> {
    /**
     * Only ITEM_TEAM is returned by the delegate and given a layout; the other codes are not
     * registered in this class.
     */
    public static final int ITEM_BANNER = 100;
    public static final int ITEM_HEADER = 200;
    public static final int ITEM_SMALL = 300;
    public static final int ITEM_BIG = 400;
    public static final int ITEM_ADV = 500;
    public static final int ITEM_VIDEO = 600;
    public static final int ITEM_VENUES = 700;
    public static final int ITEM_TEAM = 800;
    /**
     * Category "1" shows players with an optional join-number column, "2" shows team and player
     * columns according to mNameMode, and "3" shows players only. Any other code leaves both
     * columns as inflated.
     */
    private String mMatch_category;
    /**
     * Read only when the category is "2", so set it with setNameMode before such a group binds. If
     * it is still null then, the equals call throws inside the try block and that row is never
     * added.
     */
    private String mNameMode;
    private ArrayList<ArrayList<MatchRankingAgainstListBean.ResponseObjBean>> mDataList = new ArrayList<>();

    /**
     * This field hides the base adapter's mContext, so inflation uses the context given to the
     * constructor.
     */
    private Context mContext;
    /**
     * Holds the container of the most recent bind and is reassigned at the start of every bind.
     */
    private LinearLayout container;

    /**
     * isfirst marks that no bind has run yet. position counts completed binds. Neither decides what
     * a bind shows: each bind clears its holder's container and renders its whole group.
     */
    private boolean isfirst = true;
    private boolean mIsShowJoinNo;//参赛号列是否显示
    private int position = 0;
    public String getmMatch_category() {
        return mMatch_category;
    }

    /**
     * A new category only takes effect when rows are bound again, because this setter does not
     * notify the adapter.
     */
    public void setmMatch_category(String mMatch_category) {
        this.mMatch_category = mMatch_category;
    }



    public MatchRankingAgainstAdapter(Context context, ArrayList<ArrayList<MatchRankingAgainstListBean.ResponseObjBean>> mSchemeSquareBeans, String mMatch_category, boolean isShowJoinNo)
    {
        super(mSchemeSquareBeans);
        mContext = context;
        mDataList = mSchemeSquareBeans;
        mIsShowJoinNo = isShowJoinNo;
        this.mMatch_category = mMatch_category;
        // The delegate must be set before registerItemType is called below, because
        // getMultiTypeDelegate returns this same object.
        setMultiTypeDelegate(new MultiTypeDelegate<ArrayList<MatchRankingAgainstListBean.ResponseObjBean>>() {
            @Override
            protected int getItemType(ArrayList<MatchRankingAgainstListBean.ResponseObjBean> sonQuestion) {
                // 所有条目都使用排名布局
                return ITEM_TEAM;
            }
        });

        getMultiTypeDelegate()
                .registerItemType(ITEM_TEAM, R.layout.item_match_ranking_layout);
    }

    /**
     * Clearing mDataList also empties the base adapter's data, since they are the same list, and the
     * adapter is notified. The next bind clears the container again and restarts at index 0.
     */
    public void resetAdapter(){
        mDataList.clear();
        // Both markers go back to their initial values along with the data.
        isfirst = true;
        position = 0;
        notifyDataSetChanged();
    }

    public void setNameMode(String nameMode) {
        this.mNameMode = nameMode;
    }

    @Override
    protected void convert(BaseViewHolder helper, ArrayList<MatchRankingAgainstListBean.ResponseObjBean> mSchemeSquareBeans) {
      // Returns before touching any container while the shared list is empty.
      if (mDataList.size() == 0){
          return;
      }
        if (helper.getItemViewType() == ITEM_TEAM) {
            try {

                // The container comes from the holder being bound and is cleared before its rows
                // are added.
                if (isfirst) {
                    isfirst = false;
                }
                container = helper.getView(R.id.group_item_container);
                // Without this clear, a recycled holder would keep the rows of the group it showed
                // before, and the new rows would be appended after them.
                container.removeAllViews();
                int start = 0;
                if (position == 0) {
                    start = 0;
                } else {
                    // Every bind renders its group from the first entry.
                    start = 0;
                }
                // Only the group being bound, mSchemeSquareBeans, is read.
                for (int i = start; i < mSchemeSquareBeans.size(); i++) {
                    // Inflating with a null parent drops the row root's XML layout parameters, so
                    // the container's defaults apply when the row is added.
                    View convertViewSchemeSquare = LayoutInflater.from(mContext).inflate(R.layout.item_match_ranking_against_layout, null);

                    TextView rankingTxt = convertViewSchemeSquare.findViewById(R.id.ranking_txt);
                    ImageView rankingImg = convertViewSchemeSquare.findViewById(R.id.ranking_logo_img);
                    //设置排名
                    switch (mSchemeSquareBeans.get(i).getRanking_index()){
                        case "1":  //第一名
                            rankingTxt.setVisibility(View.GONE);
                            rankingImg.setImageResource(R.drawable.ic_ranking1);
                            rankingImg.setVisibility(View.VISIBLE);
                            break;
                        case "2":  //第二名
                            rankingTxt.setVisibility(View.GONE);
                            rankingImg.setImageResource(R.drawable.ic_ranking2);
                            rankingImg.setVisibility(View.VISIBLE);
                            break;
                        case "3":  //第三名
                            rankingTxt.setVisibility(View.GONE);
                            rankingImg.setImageResource(R.drawable.ic_ranking3);
                            rankingImg.setVisibility(View.VISIBLE);
                            break;
                        default:
                            rankingTxt.setText(mSchemeSquareBeans.get(i).getRanking_index());
                            rankingTxt.setVisibility(View.VISIBLE);
                            rankingImg.setVisibility(View.GONE);
                            break;
                    }

                    TextView teamTxt = convertViewSchemeSquare.findViewById(R.id.team_txt);
                    TextView playerTxt = convertViewSchemeSquare.findViewById(R.id.player_txt);
                    View verticalDivider = convertViewSchemeSquare.findViewById(R.id.vertical_divider);
                    //根据不同的比赛项目--分别处理
                    if (mMatch_category.equals("1")) {
                        //只展示选手名字
                        playerTxt.setText(mSchemeSquareBeans.get(i).getRanking_users());
                        //根据参赛号列是否显示
                        if (mIsShowJoinNo){
                            //设置参赛号,需要检查表头
                            if (mSchemeSquareBeans.get(i).getRanking_index().equals("排名")){
                                teamTxt.setText("参赛号");
                            }else {//非表头
                                teamTxt.setText(mSchemeSquareBeans.get(i).getRanking_users_player_no());
                            }
                        }else {
                            //参赛号--不展示
                            teamTxt.setVisibility(View.GONE);
                            verticalDivider.setVisibility(View.GONE);
                        }

                    } else if (mMatch_category.equals("2")) {
                        //设置团队 ---需要检查表头
                        if (mSchemeSquareBeans.get(i).getRanking_index().equals("排名")){
                            teamTxt.setText("团队");
                        }else {//非表头
                            teamTxt.setText(mSchemeSquareBeans.get(i).getRanking_team());
                        }

                        //根据不同名字模式展示数据
                        if (mNameMode.equals("1")) {//只显示团体名字
                            playerTxt.setVisibility(View.GONE);
                            verticalDivider.setVisibility(View.GONE);
                        } else if (mNameMode.equals("2")) {//只显示团员/ 选手名字
                            teamTxt.setVisibility(View.GONE);
                            verticalDivider.setVisibility(View.GONE);
                            playerTxt.setText(mSchemeSquareBeans.get(i).getRanking_users());
                        } else if (mNameMode.equals("3")) {//显示团体 / 团员名字
                            playerTxt.setText(mSchemeSquareBeans.get(i).getRanking_users());
                        }
                    }else if ("3".equals(mMatch_category)){
                        // Category 3 has no header check and always hides the team column and its
                        // divider.
                        teamTxt.setVisibility(View.GONE);
                        verticalDivider.setVisibility(View.GONE);
                        playerTxt.setText(mSchemeSquareBeans.get(i).getRanking_users());
                    }

                    // 交替变色展示
                    if (i % 2 == 1) {
                        convertViewSchemeSquare
                                .setBackgroundColor(Color
                                        .parseColor("#f6f6f6"));
                    }
                    // Each row is added as soon as it is built, so if a later entry throws, the
                    // rows before it stay in the container.
                    container.addView(convertViewSchemeSquare);

                }
                // This is skipped when an exception ends the loop.
                position++;
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }
}
