/*
 * Shows the user's teams as cards through a multi-type adapter that maps every item to one view
 * type, ITEM_TEAM, laid out with item_my_team_layout. Each bind fills in the team name, a sport
 * label chosen from the match type id, the member count and a round logo loaded with Glide. It
 * also sets a click handler that opens MySignTeamLeaderActivity for the team's match id. Errors
 * while binding are caught and printed, so one bad item does not stop the list from drawing.
 */
package com.fendaria.sport.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.util.MultiTypeDelegate;
import com.fendaria.sport.R;
import com.fendaria.sport.model.response.MyTeamListBean;
import com.fendaria.sport.ui.activity.myMatch.MySignTeamLeaderActivity;
import com.fendaria.sport.utils.image.GlideUtils;

import java.util.ArrayList;

public class MyTeamAdapter extends BaseQuickAdapter<MyTeamListBean.ResponseObjBean, BaseViewHolder> {

    /**
     * Set from the constructor argument and used both to load logos and to start the team-leader
     * screen.
     */
    private Context mContext;
    /**
     * Of these type codes, only ITEM_TEAM is returned by the delegate and registered with a
     * layout.
     */
    public static final int ITEM_BANNER = 100;
    public static final int ITEM_HEADER = 200;
    public static final int ITEM_SMALL = 300;
    public static final int ITEM_BIG = 400;
    public static final int ITEM_ADV = 500;
    public static final int ITEM_VIDEO = 600;
    public static final int ITEM_VENUES = 700;
    public static final int ITEM_TEAM = 800;
    public static final int ITEM_MY_SAISHI = 900;

    /**
     * Points to the same list that is handed to the base adapter, so its size follows the
     * adapter's data.
     */
    private ArrayList<MyTeamListBean.ResponseObjBean> mDataList = new ArrayList<>();

    public MyTeamAdapter(Context context, ArrayList<MyTeamListBean.ResponseObjBean> data) {
        super(data);
        this.mContext = context;
        this.mDataList = data;
        // Every item maps to ITEM_TEAM, so every row uses item_my_team_layout.
        setMultiTypeDelegate(new MultiTypeDelegate<MyTeamListBean.ResponseObjBean>() {
            @Override
            protected int getItemType(MyTeamListBean.ResponseObjBean homeData) {
                return ITEM_TEAM;
            }
        });
        getMultiTypeDelegate()
                .registerItemType(ITEM_TEAM, R.layout.item_my_team_layout);
    }


    @Override
    protected void convert(BaseViewHolder helper, MyTeamListBean.ResponseObjBean item) {
        // With no data there is nothing to bind, so the row is left untouched.
        if (mDataList.size() == 0) {
            return;
        }
        //判断布局类型
        try {
            // Only ITEM_TEAM is handled. Any other type would match no case and bind nothing.
            final int itemType = helper.getItemViewType();
            switch (itemType) {
                case ITEM_TEAM:
                    try {
                        //队伍名称
                        helper.setText(R.id.team_name, item.getTeam_name());
                        //球类
                        if("1".equals(item.getMatch_type_id())){
                            helper.setText(R.id.team_catagory, "毽球");
                        }else if("2".equals(item.getMatch_type_id())){
                            helper.setText(R.id.team_catagory, "羽毛球");
                        }else if("3".equals(item.getMatch_type_id())){
                            helper.setText(R.id.team_catagory, "篮球");
                        } else if("4".equals(item.getMatch_type_id())){
                            helper.setText(R.id.team_catagory, "马拉松");
                        } else if("5".equals(item.getMatch_type_id())){
                            helper.setText(R.id.team_catagory, "综合赛事");
                        }  else if("6".equals(item.getMatch_type_id())){
                            helper.setText(R.id.team_catagory, "足球");
                        }  else if("7".equals(item.getMatch_type_id())){
                            helper.setText(R.id.team_catagory, "全民健身");
                        }
                        //人数
                        helper.setText(R.id.team_num, item.getTeam_num()+"人");
                        //队伍logo
                        GlideUtils.loadImageViewCircle(mContext, item.getTeam_logo(), (ImageView) helper.getView(R.id.type_image), R.drawable.ic_haikanlogo);
                        //跳转
                        RelativeLayout team_item = helper.getView(R.id.team_item);
                        // A new listener is set on every bind, so a recycled row always opens the
                        // screen for the item it now shows, passed as the "match_id" extra.
                        team_item.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(mContext, MySignTeamLeaderActivity.class);
                                intent.putExtra("match_id", item.getMatch_id());
                                mContext.startActivity(intent);
                            }
                        });
                    }catch (Exception e){
                        e.printStackTrace();
                    }finally {
                        // The break sits in finally, so the switch is left whether binding
                        // succeeded or threw.
                        break;
                    }
            }
        } catch (Exception e) {
            // An exception is only printed, and the row keeps whatever was set before the failure.
            e.printStackTrace();
        }
    }
}
