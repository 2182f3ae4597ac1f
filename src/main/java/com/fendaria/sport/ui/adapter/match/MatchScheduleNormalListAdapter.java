/*
 * Binds one schedule row per bean, showing either a single name or a team-over-person pair, then a
 * count score, a split time score or a placeholder image, plus the time, the place and a round
 * logo. Every choice reads the four mode strings given to the constructor, and each string is
 * compared with fixed codes. A single delegate maps each bean to one view type, so convert has
 * only the one case to handle. The two setters change how rows are bound from then on; rows
 * already on screen change only when they are bound again.
 */
package com.fendaria.sport.ui.adapter.match;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.util.MultiTypeDelegate;
import com.fendaria.sport.R;
import com.fendaria.sport.model.response.MilePointNormalListBean;
import com.fendaria.sport.utils.image.GlideUtils;

import java.util.ArrayList;

/**
 * Each row reads its mode from the shared fields and not from the bean, so all rows in one list
 * follow the same category, name mode and score type.
 */
public class MatchScheduleNormalListAdapter extends BaseQuickAdapter<MilePointNormalListBean.ResponseObjBean, BaseViewHolder> {

    public static final int ITEM_BANNER = 100;
    public static final int ITEM_HEADER = 200;
    public static final int ITEM_SMALL = 300;
    public static final int ITEM_BIG = 400;
    public static final int ITEM_ADV = 500;
    public static final int ITEM_VIDEO = 600;
    public static final int ITEM_VENUES = 700;
    public static final int ITEM_TEAM = 800;

    private String mMatch_category; //比赛项目类别1-个人赛 2-团体赛
    private String mNameMode; //名称显示模式1-仅显示战队名称2-仅显示个人名称3-战队名称显示在上个人名称显示在下
    private String mScoreType; //成绩类型：1-次数 2-时间成绩
    private String mUnit;   //成绩单位
    private ArrayList<MilePointNormalListBean.ResponseObjBean> mDataList = new ArrayList<>();
    private Context mContext;

    /**
     * The list is handed to the base adapter, which displays it, and the same reference is kept in
     * mDataList; the four modes are plain codes such as "1", "2" or "3".
     */
    public MatchScheduleNormalListAdapter(Context context, ArrayList<MilePointNormalListBean.ResponseObjBean> data
            ,String matchCategory,String nameMode,String scoreType,String unit) {
        super(data);
        mContext = context;
        mDataList = data;
        this.mMatch_category = matchCategory;
        this.mNameMode = nameMode;
        this.mScoreType = scoreType;
        this.mUnit = unit;

            // The delegate returns ITEM_TEAM for every bean, so every row inflates the single
            // layout registered just below.
            setMultiTypeDelegate(new MultiTypeDelegate<MilePointNormalListBean.ResponseObjBean>() {
                @Override
                protected int getItemType(MilePointNormalListBean.ResponseObjBean bean) {
                    return ITEM_TEAM;
                }

            });
            getMultiTypeDelegate().registerItemType(ITEM_TEAM, R.layout.item_mile_normal_point_layout);
    }

    /**
     * Returns the category code that convert compares against "1" and "2".
     */
    public String getmMatch_category() {
        return mMatch_category;
    }

    /**
     * Rows bound after this call use the new category; rows already shown keep theirs until they
     * are bound again.
     */
    public void setmMatch_category(String mMatch_category) {
        this.mMatch_category = mMatch_category;
    }

    public String getmScoreType() {
        return mScoreType;
    }

    /**
     * Rows bound after this call pick their score branch from the new value.
     */
    public void setmScoreType(String mScoreType) {
        this.mScoreType = mScoreType;
    }

    @Override
    protected void convert(BaseViewHolder helper, MilePointNormalListBean.ResponseObjBean item) {
        // Guards the whole bind; an exception is logged and the row keeps whatever the views
        // already held.
        try {
            switch (helper.getItemViewType()){
                case ITEM_TEAM:
                    // If a step throws, later steps are skipped; a null category, for example,
                    // throws before any view is set. A category other than "1" or "2" leaves both
                    // name views as a recycled row last had them.
                    try {

                        //名称
                        //个人赛
                        if (mMatch_category.equals("1")){
                            helper.setText(R.id.name_text,item.getNormal_name());
                            // setVisible(false) makes the view invisible, so it still takes up its
                            // space in the layout.
                            helper.setVisible(R.id.name_other_text,false);
                        }else if (mMatch_category.equals("2")){
                            // A name mode outside "1" to "3" sets neither name view.
                            switch (mNameMode){
                               case "1":
                                   //团队赛-名称显示模式-1
                                   helper.setText(R.id.name_text,item.getNormal_team_name());
                                   helper.setVisible(R.id.name_other_text,false);
                                   break;
                               case "2":
                                   //团队赛-名称显示模式-2
                                   helper.setText(R.id.name_text,item.getNormal_name());
                                   helper.setVisible(R.id.name_other_text,false);
                                   break;
                               case "3":
                                   //团队赛-名称显示模式-3
                                   helper.setVisible(R.id.name_other_text,true);
                                   helper.setText(R.id.name_text,item.getNormal_team_name());
                                   helper.setText(R.id.name_other_text,item.getNormal_name());
                                   break;
                           }
                        }

                        //成绩类型：1-次数 2-时间
                        // The placeholder and both score groups are hidden first, so a reused row
                        // shows only what the branch below makes visible for this row.
                        helper.setGone(R.id.score_default_img,false).setGone(R.id.num_score_group,false).setGone(R.id.time_score_group,false);
                        switch (mScoreType){
                            case "1":
                                // The placeholder appears only when both the unit and the score
                                // are empty. With unit "" and score "12", the number group shows
                                // "12" with "-".
                                if (mUnit.equals("")&&item.getNormal_score().equals("")){
                                    helper.getView(R.id.score_default_img).setVisibility(View.VISIBLE);
                                }else {

                                    // An empty unit is displayed as "-"; the field keeps its
                                    // value for the rows bound after this one.
                                    helper.setText(R.id.score_unit_text,mUnit.equals("")?"-":mUnit);
                                    helper.setText(R.id.score_num_text,item.getNormal_score());
                                    helper.getView(R.id.num_score_group).setVisibility(View.VISIBLE);
                                }

                                break;
                            case "2":
                                // The placeholder appears only when all four parts are empty.
                                // Otherwise each part is written as it is, so hour "" with minute
                                // "5" leaves the hour field blank.
                                if (item.getNormal_score_hour().equals("")&&item.getNormal_score_minute().equals("")
                                        &&item.getNormal_score_second().equals("")&&item.getNormal_score_millisecond().equals("")){
                                    helper.getView(R.id.score_default_img).setVisibility(View.VISIBLE);
                                }else {
                                    helper.setText(R.id.h_score_text, item.getNormal_score_hour());
                                    helper.setText(R.id.m_score_text, item.getNormal_score_minute());
                                    helper.setText(R.id.s_score_text, item.getNormal_score_second());
                                    helper.setText(R.id.ms_score_text, item.getNormal_score_millisecond());
                                    helper.getView(R.id.time_score_group).setVisibility(View.VISIBLE);
                                }
                                break;
                            // Any other score type goes straight to the count layout without a
                            // placeholder check, so an empty score shows a blank number next to
                            // the unit.
                            default:
                                helper.setText(R.id.score_unit_text,mUnit.equals("")?"-":mUnit);
                                helper.setText(R.id.score_num_text,item.getNormal_score());
                                helper.getView(R.id.num_score_group).setVisibility(View.VISIBLE);
                                break;
                        }
                        // A 19-character time keeps its first 16 characters, and anything of 16 or
                        // fewer is shown whole. A null time throws here, so place and logo are not
                        // bound.
                        helper.setText(R.id.time_text,item.getMatch_time().length()>16?item.getMatch_time().substring(0,16):item.getMatch_time());
                        helper.setText(R.id.place_text,item.getMatch_field());
                        // The logo is loaded as a circle, with the default drawable shown while
                        // loading or when no image is given.
                        GlideUtils.loadImageViewCircle(mContext,item.getTheme_img_url(), (ImageView) helper.getView(R.id.logo_image),R.drawable.ic_mile_point_default);

                    }  catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
            }

        }  catch (Exception e) {
            e.printStackTrace();
        }
    }
}
