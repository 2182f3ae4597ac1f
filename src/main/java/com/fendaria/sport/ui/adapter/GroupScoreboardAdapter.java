/*
 * Renders one card per scoreboard group, each holding a header row and one row per ranking entry,
 * all inflated by hand into a LinearLayout. The three strings given at construction decide which
 * name columns appear and what they show, and they apply to every card alike. convert rebuilds a
 * card's rows from scratch on each bind, so a recycled holder keeps no rows from another group.
 * Any exception while building a card is caught and printed, leaving that card partly filled.
 */
package com.fendaria.sport.ui.adapter;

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
import com.fendaria.sport.model.response.GroupScoreboardListBean;

import java.util.ArrayList;

public class GroupScoreboardAdapter extends BaseQuickAdapter<GroupScoreboardListBean.ResponseObjBean, BaseViewHolder> {

    /**
     * Same list object the base adapter displays, kept here by reference.
     */
    private ArrayList<GroupScoreboardListBean.ResponseObjBean> mDataList = new ArrayList<>();

    private Context mContext;
    /**
     * Compared with equals against string literals, so mMatch_category must be non-null: a null
     * throws before the header is added, and the catch leaves a card showing only its group name.
     * mGenerate_joinno is read only when the category is "1" and mName_mode only when it is "2".
     */
    private String mMatch_category;
    private String mGenerate_joinno;
    private String mName_mode;

    public static final int ITEM_BANNER = 100;
    public static final int ITEM_HEADER = 200;
    public static final int ITEM_SMALL = 300;
    public static final int ITEM_BIG = 400;
    public static final int ITEM_ADV = 500;
    public static final int ITEM_VIDEO = 600;
    public static final int ITEM_VENUES = 700;
    public static final int ITEM_TEAM = 800;

    public GroupScoreboardAdapter(Context context, ArrayList<GroupScoreboardListBean.ResponseObjBean> data,String match_category,String generate_joinno,String name_mode) {
        super(data);
        this.mContext = context;
        this.mDataList = data;
        this.mMatch_category = match_category;
        this.mGenerate_joinno = generate_joinno;
        this.mName_mode = name_mode;
        setMultiTypeDelegate(new MultiTypeDelegate<GroupScoreboardListBean.ResponseObjBean>() {
            @Override
            protected int getItemType(GroupScoreboardListBean.ResponseObjBean entity) {
                // Every row uses item_group_layout. No other type constant has a layout registered here.
                return ITEM_TEAM;
            }
        });
        getMultiTypeDelegate()
                .registerItemType(ITEM_TEAM, R.layout.item_group_layout);
    }

    /**
     * Incremented once per card bound without an exception; it counts binds, not adapter
     * positions, since recycled rows are bound again.
     */
    private int position=0;

    @Override
    protected void convert(BaseViewHolder helper, GroupScoreboardListBean.ResponseObjBean item) {
        // Only the team type has a registered layout, so a new type needs both a registerItemType
        // call and a case here.
        switch (helper.getItemViewType()) {
            case ITEM_TEAM:
                try {
                    helper.setText(R.id.group_name_txt,item.getGroup_name());
                    LinearLayout linearLayout= helper.getView(R.id.group_item_container);
                    // Holders are reused, so earlier rows are cleared first; without this a rebind
                    // would append a second set of rows.
                    linearLayout.removeAllViews();
                    // Header row reuses the entry layout with grey text. Inflating with a null
                    // parent drops the layout root's own layout params, so the LinearLayout
                    // supplies defaults when it is added.
                    View groupRankingView=  LayoutInflater.from(mContext).inflate(R.layout.item_group_ranking_layout, null);
                    TextView rankTxt=(TextView)groupRankingView.findViewById(R.id.rank_txt);
                    TextView teamTxt=(TextView)groupRankingView.findViewById(R.id.team_txt);
                    View divider2=groupRankingView.findViewById(R.id.divider2);
                    TextView playerTxt=(TextView)groupRankingView.findViewById(R.id.player_txt);
                    View divider3=groupRankingView.findViewById(R.id.divider3);
                    TextView countTxt=(TextView)groupRankingView.findViewById(R.id.count_txt);
                    TextView win_txt=(TextView)groupRankingView.findViewById(R.id.win_txt);
                    TextView lose_txt=(TextView)groupRankingView.findViewById(R.id.lose_txt);
                    TextView quit_txt=(TextView)groupRankingView.findViewById(R.id.quit_txt);
                    TextView score_txt=(TextView)groupRankingView.findViewById(R.id.score_txt);
                    rankTxt.setTextColor(Color.parseColor("#929292"));
                    teamTxt.setTextColor(Color.parseColor("#929292"));
                    playerTxt.setTextColor(Color.parseColor("#929292"));
                    countTxt.setTextColor(Color.parseColor("#929292"));
                    win_txt.setTextColor(Color.parseColor("#929292"));
                    lose_txt.setTextColor(Color.parseColor("#929292"));
                    quit_txt.setTextColor(Color.parseColor("#929292"));
                    score_txt.setTextColor(Color.parseColor("#929292"));

                    // Column rules, applied alike to the header here and to each entry below:
                    // category "1" with join number "1" hides the team column, otherwise category
                    // "1" relabels it for entry numbers; category "2" uses name mode "1" for team
                    // only, "2" for player only and "3" for both; any other category leaves both
                    // columns as the layout defines them.
                    if (mMatch_category.equals("1")){
                        if (mGenerate_joinno.equals("1")){
                            teamTxt.setVisibility(View.GONE);
                            divider2.setVisibility(View.GONE);
                        }else {
                            if (mMatch_category.equals("1")){
                                teamTxt.setText("参赛号");
                            }
                        }
                    }
                    else if (mMatch_category.equals("2")){
                        if (mName_mode.equals("1")){
                            teamTxt.setText("团队");
                            playerTxt.setVisibility(View.GONE);
                            divider3.setVisibility(View.GONE);
                        }else if (mName_mode.equals("2")){
                            teamTxt.setVisibility(View.GONE);
                            divider2.setVisibility(View.GONE);
                        }else if (mName_mode.equals("3")){
                            teamTxt.setText("团队");
                        }
                    }
                    else if (mMatch_category.equals("3")){

                    }
                    // The header is added only after its columns are set, so an exception above
                    // leaves the card with no header.
                    linearLayout.addView(groupRankingView);
                    // Rows follow list order; medal and stripe choices below use the loop index,
                    // not the entry's ranking value.
                    for (int i=0;i<item.getRanking_list().size();i++){
                        View groupRankingItemView=  LayoutInflater.from(mContext).inflate(R.layout.item_group_ranking_layout, null);
                        ImageView rankImage = groupRankingItemView.findViewById(R.id.rank_image);
                        TextView ranktxt = groupRankingItemView.findViewById(R.id.rank_txt);
                        TextView team_txt = groupRankingItemView.findViewById(R.id.team_txt);
                        View divider_2 = groupRankingItemView.findViewById(R.id.divider2);
                        TextView player_txt = groupRankingItemView.findViewById(R.id.player_txt);
                        View divider_3 = groupRankingItemView.findViewById(R.id.divider3);
                        TextView count_txt = groupRankingItemView.findViewById(R.id.count_txt);
                        TextView win_txt1 = groupRankingItemView.findViewById(R.id.win_txt);
                        TextView lose_txt1 = groupRankingItemView.findViewById(R.id.lose_txt);
                        TextView quit_txt1 = groupRankingItemView.findViewById(R.id.quit_txt);
                        TextView score_txt1 = groupRankingItemView.findViewById(R.id.score_txt);

                        ranktxt.setTextColor(Color.parseColor("#333333"));
                        team_txt.setTextColor(Color.parseColor("#333333"));
                        player_txt.setTextColor(Color.parseColor("#333333"));
                        count_txt.setTextColor(Color.parseColor("#333333"));
                        win_txt1.setTextColor(Color.parseColor("#333333"));
                        lose_txt1.setTextColor(Color.parseColor("#333333"));
                        quit_txt1.setTextColor(Color.parseColor("#333333"));
                        score_txt1.setTextColor(Color.parseColor("#333333"));

                        // Indices 0 to 2 show medal images 1 to 3 and hide the text rank; from
                        // index 3 on, the rank text comes from getRanking_index, so the fourth
                        // entry shows its own ranking string.
                        if (i>2){
                            rankImage.setVisibility(View.GONE);
                            ranktxt.setVisibility(View.VISIBLE);
                            ranktxt.setText(item.getRanking_list().get(i).getRanking_index());
                        }else{
                            if (i==0){
                                rankImage.setVisibility(View.VISIBLE);
                                ranktxt.setVisibility(View.GONE);
                                rankImage.setImageResource(R.drawable.ic_rank_1);
                            }else if (i==1){
                                rankImage.setVisibility(View.VISIBLE);
                                ranktxt.setVisibility(View.GONE);
                                rankImage.setImageResource(R.drawable.ic_rank_2);
                            }else if (i==2){
                                rankImage.setVisibility(View.VISIBLE);
                                ranktxt.setVisibility(View.GONE);
                                rankImage.setImageResource(R.drawable.ic_rank_3);
                            }
                        }

                        // In category "1", join number "1" puts the ranking team name alone in the
                        // player column; otherwise the team column gets the player number and the
                        // player column the team name. Category "2" fills the columns by name mode
                        // as set for the header.
                        if (mMatch_category.equals("1")){
                            if (mGenerate_joinno.equals("1")){
                                player_txt.setText(item.getRanking_list().get(i).getRanking_team_name());
                                team_txt.setVisibility(View.GONE);
                                divider_2.setVisibility(View.GONE);

                            }else {
                                if (mMatch_category.equals("1")){
                                    team_txt.setText(item.getRanking_list().get(i).getPlayer_no());
                                    player_txt.setText(item.getRanking_list().get(i).getRanking_team_name());
                                }
                            }
                        }
                        else if (mMatch_category.equals("2")){
                            if (mName_mode.equals("1")){
                                team_txt.setText(item.getRanking_list().get(i).getRanking_team_name());
                                player_txt.setVisibility(View.GONE);
                                divider_3.setVisibility(View.GONE);
                            }else if (mName_mode.equals("2")){
                                player_txt.setText(item.getRanking_list().get(i).getRanking_users_name());
                                team_txt.setVisibility(View.GONE);
                                divider_2.setVisibility(View.GONE);
                            }else if (mName_mode.equals("3")){
                                team_txt.setText(item.getRanking_list().get(i).getRanking_team_name());
                                player_txt.setText(item.getRanking_list().get(i).getRanking_users_name());
                            }
                        }

                        // Count, win, loss, abstain and score columns are filled for every
                        // category.
                        count_txt.setText(item.getRanking_list().get(i).getAll_num());
                        win_txt1.setText(item.getRanking_list().get(i).getWin_num());
                        lose_txt1.setText(item.getRanking_list().get(i).getLose_num());
                        quit_txt1.setText(item.getRanking_list().get(i).getAbstain_num());
                        score_txt1.setText(item.getRanking_list().get(i).getScore());
                        // Even indices (0, 2, 4 and so on) get a light stripe; odd rows keep the
                        // layout's own background because each row is freshly inflated.
                        if (i%2==0){
                            groupRankingItemView.setBackgroundColor(Color.parseColor("#f6f6f6"));
                        }

                        // When the last entry sits on an even index its stripe is replaced by the
                        // bottom-shaped drawable: five entries give stripes on 0 and 2 and the
                        // shaped drawable on 4, while four entries end on odd index 3 and get
                        // neither.
                        if (i==item.getRanking_list().size()-1){
                            if (i% 2 == 0){
                                groupRankingItemView.setBackgroundResource(R.drawable.shape_stroke_group_10_bottom);
                            }
                        }
                        linearLayout.addView(groupRankingItemView);
                    }
                    position++;
                } catch (Exception e) {
                    // A failure in any row stops the loop, so rows already added stay and the rest
                    // are missing.
                    e.printStackTrace();
                }
                break;
        }
    }
}
