/*
 * Binds team members to RecyclerView rows showing a name and a player number. Tapping a row opens
 * MySignTeamLeaderToMebsActivity for that member's user id, together with the match and match item
 * ids fixed at construction. Every item is mapped to ITEM_TEAM, the one type given a layout here.
 */
package com.fendaria.sport.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.util.MultiTypeDelegate;
import com.fendaria.sport.R;
import com.fendaria.sport.model.response.TeamPersonListBean;
import com.fendaria.sport.ui.activity.myMatch.MySignTeamLeaderToMebsActivity;

import java.util.ArrayList;

/**
 * 报名-领队
 */
public class TeamAdapter extends BaseQuickAdapter<TeamPersonListBean.ResponseObjBean, BaseViewHolder> {

    public static final int ITEM_BANNER = 100;//轮播图 Banner
    public static final int ITEM_HEADER = 200;//头部
    public static final int ITEM_SMALL = 300;//小图
    public static final int ITEM_BIG = 400;//大图
    public static final int ITEM_ADV = 500;//广告
    public static final int ITEM_VIDEO = 600;//视频
    public static final int ITEM_VENUES = 700;
    public static final int ITEM_TEAM = 800;//领队
    /**
     * Same list instance handed to super; convert reads its size to skip binding when it is empty.
     */
    private ArrayList<com.fendaria.sport.model.response.TeamPersonListBean.ResponseObjBean> mDataList = new ArrayList<>();
    private Context mContext;
    private String mMatchID;
    private String mMatchItemID;

    public TeamAdapter(Context context, ArrayList<TeamPersonListBean.ResponseObjBean> mdatas, String matchID, String matchItemID) {
        super(mdatas);
        this.mContext = context;
        this.mDataList = mdatas;
        this.mMatchID = matchID;
        this.mMatchItemID = matchItemID;
        // Every item maps to ITEM_TEAM whatever its content, and the registration below ties that
        // type to item_person_my_baoming_lingdui_layout; without it the delegate has no layout for
        // the type it returns.
        setMultiTypeDelegate(new MultiTypeDelegate<TeamPersonListBean.ResponseObjBean>() {
            @Override
            protected int getItemType(TeamPersonListBean.ResponseObjBean homePageNewsBean) {
                return ITEM_TEAM;//单列布局
            }
        });
        getMultiTypeDelegate()
                .registerItemType(ITEM_TEAM, R.layout.item_person_my_baoming_lingdui_layout);
    }


    @Override
    protected void convert(BaseViewHolder helper, TeamPersonListBean.ResponseObjBean venuesbean) {

        if (mDataList.size() == 0) {
            return;
        }

        if (helper.getItemViewType() == ITEM_TEAM) {//领队布局
            // Exceptions while binding, such as a missing view or a failed cast, are printed and
            // leave the row partly bound; throwables that are not Exceptions reach the outer
            // catch, which rethrows them unchanged.
            try {
                try {
                    helper.setText(R.id.person_name, venuesbean.getName());
                    helper.setText(R.id.number_text, venuesbean.getPlayer_no());
                    RelativeLayout personItemLayout = (RelativeLayout) helper.getView(R.id.person_item_layout);
                    // A new listener replaces the old one on each bind and captures this call's
                    // item, so a recycled row opens the member it currently shows.
                    personItemLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            String user_id = venuesbean.getUser_id();
                            Intent intent = new Intent(mContext, MySignTeamLeaderToMebsActivity.class);
                            // FLAG_ACTIVITY_NEW_TASK lets startActivity work when mContext is not
                            // an Activity, which Android requires for starting an activity from a
                            // non-Activity context.
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            // The member id comes from the tapped item, while the two match ids
                            // are the same for every row.
                            intent.putExtra("MEMBER_ID", user_id);
                            intent.putExtra("MATCH_ID", mMatchID);
                            intent.putExtra("MATCH_ITEM_ID", mMatchItemID);
                            mContext.startActivity(intent);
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
