/*
 * Binds each activity entry to a row showing a theme image, title, join count and a state badge,
 * and makes the row open either the login screen or an activity web page when tapped. The
 * constructor installs a type delegate that maps every entry to ITEM_MY_SAISHI and registers one
 * layout for that type, so convert only takes that branch. The other type constants reach case
 * labels that bind nothing. The list passed in goes both to the base adapter and to mDataList, so
 * both refer to the same list object. A tap decides between login and the web page from the stored
 * user id at click time, not at bind time.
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
import com.fendaria.sport.login.ui.LoginActivity;
import com.fendaria.sport.model.response.JoinActivitiesListBean;
import com.fendaria.sport.ui.activity.HuodongWebViewActivity;
import com.fendaria.sport.utils.PreUtils;
import com.fendaria.sport.utils.image.GlideUtils;

import java.util.ArrayList;

public class JoinActivitiesListAdapter extends BaseQuickAdapter<JoinActivitiesListBean.ResponseObjBean, BaseViewHolder> {
    private Context mContext;

    /**
     * The delegate below only returns ITEM_MY_SAISHI, so these other codes only match the empty
     * cases in convert.
     */
    public static final int ITEM_BANNER = 100;
    public static final int ITEM_HEADER = 200;
    public static final int ITEM_SMALL = 300;
    public static final int ITEM_BIG = 400;
    public static final int ITEM_ADV = 500;
    public static final int ITEM_VIDEO = 600;
    public static final int ITEM_VENUES = 700;
    public static final int ITEM_MY_SAISHI = 900;
    /**
     * The constructor replaces this empty list with the caller's list.
     */
    private ArrayList<JoinActivitiesListBean.ResponseObjBean> mDataList = new ArrayList<>();
    public JoinActivitiesListAdapter(Context mContext, ArrayList<JoinActivitiesListBean.ResponseObjBean> mDataList) {
        super(mDataList);
        this.mContext=mContext;
        this.mDataList = mDataList;
        // The type is fixed and ignores the entry, so every row uses the same layout.
        setMultiTypeDelegate(new MultiTypeDelegate<JoinActivitiesListBean.ResponseObjBean>() {
            @Override
            protected int getItemType(JoinActivitiesListBean.ResponseObjBean responseObjBean) {
                return ITEM_MY_SAISHI;
            }
        });
        // This registration links the delegate's type to a layout; without it the returned type
        // would have no layout to inflate.
        getMultiTypeDelegate()
                .registerItemType(ITEM_MY_SAISHI, R.layout.item_join_activities_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, final JoinActivitiesListBean.ResponseObjBean item) {
        // mDataList is the same list the base adapter reads from, so this check sees entries added
        // or removed through either reference.
        if (mDataList.size()==0)return;
        switch (helper.getItemViewType()) {
            case ITEM_BANNER:
            case ITEM_HEADER:
            case ITEM_SMALL:
            case ITEM_BIG:
            case ITEM_ADV:
            case ITEM_VIDEO:
            case ITEM_VENUES:
                break;
            case ITEM_MY_SAISHI:
                try {
                    // The image is loaded without cache, and ic_queshengrect serves as the
                    // placeholder.
                    GlideUtils.loadImageViewWithoutCache(mContext,item.getTheme_img_url(),(ImageView) helper.getView(R.id.theme_img),R.drawable.ic_queshengrect);
                    helper.setText(R.id.activity_title,item.getSyn_activity_title());
                    helper.setText(R.id.join_num,item.getJoin_num());
                    // The state codes are "0" not started, "1" signing up and "2" ended. Any other
                    // code leaves the recycled view's old text and background. A null state is
                    // treated like any other unknown code.
                    switch (String.valueOf(item.getSyn_activity_state())){
                        case "0":
                            helper.setText(R.id.status,"未开始");
                            helper.getView(R.id.status).setBackgroundResource(R.drawable.shape_solid_status_weikaishi);
                            break;
                        case "1":
                            helper.setText(R.id.status,"报名中");
                            helper.getView(R.id.status).setBackgroundResource(R.drawable.shape_solid_status_baomingzhong);
                            break;
                        case "2":
                            helper.setText(R.id.status,"已结束");
                            helper.getView(R.id.status).setBackgroundResource(R.drawable.shape_solid_status_yikaisai);
                            break;
                    }

                    ((RelativeLayout)helper. getView(R.id.join_act_item)).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // not logged in: go to login first
                            if ("".equals(PreUtils.getString("USER_ID", ""))) {
                                Intent intent = new Intent(mContext, LoginActivity.class);
                                mContext.startActivity(intent);
                            } else {
                                Intent intent = new Intent(mContext, HuodongWebViewActivity.class);
                                intent.putExtra("activityId",item.getSyn_activity_id());
                                // FLAG_ACTIVITY_NEW_TASK lets startActivity succeed even when
                                // mContext is not an Activity.
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                mContext.startActivity(intent);
                            }

                        }
                    });
                } catch (Exception e) {
                    // If a step throws, the rest of the binding is skipped, and the row keeps
                    // whatever earlier steps or a previous item set.
                    e.printStackTrace();
                }
                break;
        }
    }


}
