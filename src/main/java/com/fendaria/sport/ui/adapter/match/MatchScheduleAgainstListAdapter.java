/*
 * Binds each match of a schedule to its own recycler row, unlike the ranking adapters, so no state
 * is carried between binds. The names shown depend on the category and name mode fixed in the
 * constructor, and the row also shows both teams' circular images, the title, a time cut to 16
 * characters, the score and the venue. All of convert runs inside one try, so an exception stops
 * that row part-way, and the views not reached yet keep what the holder had before.
 */
package com.fendaria.sport.ui.adapter.match;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.util.MultiTypeDelegate;
import com.fendaria.sport.R;
import com.fendaria.sport.model.response.MilePointListBean;
import com.fendaria.sport.utils.image.GlideUtils;

import java.util.ArrayList;

/**
 * 赛事的赛程
 */
public class MatchScheduleAgainstListAdapter extends BaseQuickAdapter<MilePointListBean.ResponseObjBean, BaseViewHolder> {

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
     * Passed to GlideUtils for every image load.
     */
    private Context mContext;

    /**
     * The same reference that super receives, kept here but not read by convert.
     */
    private ArrayList<MilePointListBean.ResponseObjBean> mDataList = new ArrayList<>();


    /**
     * Fixed at construction. "1" and "3" show plain names, "2" defers to mNameMode, and any other
     * value sets no names.
     */
    private String mMatch_category;//赛事类型

    /**
     * Read only for category "2". A null value there throws on the switch and skips the rest of
     * the row.
     */
    private String mNameMode;//名称显示模式


    public MatchScheduleAgainstListAdapter(Context context, ArrayList<MilePointListBean.ResponseObjBean> dataList, String match_category, String nameMode) {
        super(dataList);
        mContext = context;
        mDataList = dataList;
        mMatch_category = match_category;
        mNameMode = nameMode;

        //针对不同的项目进行布局加载
        setMultiTypeDelegate(new MultiTypeDelegate<MilePointListBean.ResponseObjBean>() {
            @Override
            protected int getItemType(MilePointListBean.ResponseObjBean caseTypeBeans) {
                // Every match maps to ITEM_TEAM, so every match uses item_mile_point_layout.
                return ITEM_TEAM;
            }
        });
        getMultiTypeDelegate().registerItemType(ITEM_TEAM, R.layout.item_mile_point_layout);

    }

    @Override
    protected void convert(BaseViewHolder helper, MilePointListBean.ResponseObjBean item) {

        switch (helper.getItemViewType()) {
            case ITEM_TEAM:

                try {

                    //非团队
                    switch (mMatch_category) {
                        // For non-team categories, both sides show home_name and away_name, and
                        // the extra-name views are not written.
                        case "1":
                        case "3":
                            helper.setText(R.id.zhu_name, item.getHome_name());

                            helper.setText(R.id.ke_name, item.getAway_name());
                            break;

                        case "2"://团队
                            // Mode "1" shows team names, mode "2" shows the users' names, and mode
                            // "3" shows both, with the users in the other-name views. An unknown
                            // mode writes no names.
                            switch (mNameMode) {
                                case "1":
                                    helper.setText(R.id.zhu_name, item.getHome_name());
                                    //客队名称
                                    helper.setText(R.id.ke_name, item.getAway_name());
                                    break;

                                case "2":
                                    //主队名称
                                    helper.setText(R.id.zhu_name, item.getHome_users_name());
                                    //客队名称
                                    helper.setText(R.id.ke_name, item.getAway_users_name());
                                    break;

                                case "3":
                                    //主队名称
                                    helper.setText(R.id.zhu_name, item.getHome_name());
                                    helper.setText(R.id.zhu_other_name, item.getHome_users_name());
                                    //客队名称
                                    helper.setText(R.id.ke_name, item.getAway_name());
                                    helper.setText(R.id.ke_other_name, item.getAway_users_name());
                                    break;
                            }
                            break;
                    }


                    // Both images go through the same circular loader with ic_mile_point_default
                    // as the fallback resource argument.
                    GlideUtils.loadImageViewCircle(mContext, item.getHome_img_url(), (ImageView) helper.getView(R.id.zhu_image), R.drawable.ic_mile_point_default);
                    GlideUtils.loadImageViewCircle(mContext, item.getAway_img_url(), (ImageView) helper.getView(R.id.ke_image), R.drawable.ic_mile_point_default);

                    //标题
                    helper.setText(R.id.title_name,item.getAgainst_name());

                    //比赛时间
                    //取出前16位字符串
                    if (item.getMatch_time().length() > 16) {
                        //时间长度在16位以上
                        helper.setText(R.id.time_text, item.getMatch_time().substring(0, 16));
                    } else {
                        //时间直接设置
                        helper.setText(R.id.time_text, item.getMatch_time());
                    }

                    // "--  :  --" appears only when both scores are empty. If only one is empty,
                    // for example home "" and away "2", the text reads "  :  2".
                    if (item.getHome_score().equals("") && item.getAway_score().equals("")) {
                        helper.setText(R.id.score_text, "--" + "  :  " + "--");
                    } else {
                        helper.setText(R.id.score_text, item.getHome_score() + "  :  " + item.getAway_score());
                    }

                    //比赛场地
                    helper.setText(R.id.place_text, item.getMatch_field());


                } catch (Exception e) {
                    // The exception is printed and the row stays partly bound, with no retry.
                    e.printStackTrace();
                }
                break;


        }
    }
}
