/*
 * Binds activity listing items, all under one view type, to item_huodong_layout rows. Each row
 * shows a time, a summary line built from the begin, end and activity dates, the venue, distance,
 * organiser name and avatar, description, level, sport type, joined/max count and a sign-up
 * button. The button's text, colour and background are chosen from the activity state, the join
 * state and whether the user has joined. Dates and distance are parsed in separate guarded blocks,
 * so a bad date blanks the summary line and a bad distance blanks only the distance.
 */
package com.fendaria.sport.ui.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.util.MultiTypeDelegate;
import com.fendaria.sport.R;
import com.fendaria.sport.model.response.HomeHuodongBean;
import com.fendaria.sport.utils.DateUtils;
import com.fendaria.sport.utils.UIUtils;
import com.fendaria.sport.utils.image.GlideUtils;

import java.util.List;

public class HuodongAdapter extends BaseQuickAdapter<HomeHuodongBean.ResponseObjBean, BaseViewHolder> {

    public static final int ITEM_BANNER = 100;

    /**
     * Set from the constructor. Inside this class it hides the base adapter's own mContext, so
     * convert loads images and colours with the context passed in here.
     */
    private Context mContext;
    private boolean isVideoList = false;

    public static final int ITEM_HEADER = 200;

    public static final int ITEM_SMALL = 300;

    public static final int ITEM_BIG = 400;

    public static final int ITEM_ADV = 500;

    public static final int ITEM_VIDEO = 600;

    public static final int ITEM_HUODONG = 700;//活动专用

    public static final int ITEM_VENUES = 700;

    private List<HomeHuodongBean.ResponseObjBean> mDataList;

    public HuodongAdapter(Context context, boolean data, List<HomeHuodongBean.ResponseObjBean> datas) {
        super(datas);
        mContext = context;
        isVideoList = data;
        mDataList = datas;

        // Every item maps to ITEM_HUODONG, and only that type has a registered layout. convert
        // still checks the type, so a row of any other type would be left unbound.
        setMultiTypeDelegate(new MultiTypeDelegate<HomeHuodongBean.ResponseObjBean>() {
            @Override
            protected int getItemType(HomeHuodongBean.ResponseObjBean entity) {
                return ITEM_HUODONG;
            }
        });
        getMultiTypeDelegate().registerItemType(ITEM_HUODONG, R.layout.item_huodong_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, final HomeHuodongBean.ResponseObjBean item) {
        int mType = helper.getItemViewType();
        if (mType == ITEM_HUODONG) {
            // An unparseable date or distance leaves that text empty. Any other exception stops
            // the bind at that point. Views not yet set keep their recycled contents.
            try {
                //时间转换
                String shortTime = "";
                String full = "";
                try {
                    // begin_time is parsed twice: once for the hour-minute text and once for the
                    // weekday.
                    shortTime = DateUtils.toShortTime(DateUtils.getDate(item.getBegin_time()));
                    String shortTimeEnd = DateUtils.toShortTime(DateUtils.getDate(item.getEnd_time()));
                    String week = DateUtils.toWeekday(DateUtils.getDate(item.getBegin_time()));
                    String dateTime = DateUtils.getYMD(item.getActiv_date());
                    // With sport type "Tennis", the line reads "[Tennis]" followed directly by the
                    // date, the weekday, the start time, a hyphen and the end time, with no spaces
                    // between them.
                    full = "[" + item.getSport_type_name() + "]" + dateTime + week + shortTime + "-" + shortTimeEnd;
                } catch (Exception e) {
                    e.printStackTrace();
                }

                String distance = "";
                // Distance arrives in metres as an integer string: 850 shows as "850m" and 1234 as
                // "1.2km". A non-integer string leaves the distance empty.
                try {
                    // Integer.parseInt also throws NumberFormatException on null, so a missing
                    // distance is blanked too. Exactly 1000 falls into the km branch and shows as
                    // "1.0km".
                    if ((Integer.parseInt(item.getDistance()) < 1000)) {
                        distance = Integer.parseInt(item.getDistance()) + "m";
                    } else {
                        distance = String.format("%.1f", (Integer.parseInt(item.getDistance()) / 1000.0)) + "km";// 1小数点
                    }
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }

                // Null counts are written as "null", for example "3/null".
                String numpeople = item.getJoin_num() + "/" + item.getMaxnum();

                helper.setText(R.id.huodong_time, shortTime);
                helper.setText(R.id.huodong_venues, item.getVenue_name());
                helper.setText(R.id.huodong_distance, distance);
                helper.setText(R.id.huodong_zuzhizhe, item.getPublish_user_name());
                helper.setText(R.id.huodong_content, full);
                helper.setText(R.id.huodong_desc, item.getActiv_desc());
                helper.setText(R.id.huodong_level, item.getGrade_name());
                helper.setText(R.id.huodong_category, item.getSport_type_name());
                helper.setText(R.id.huodong_peoplenum, numpeople);
                // This server text is a fallback. The state branches below overwrite it, and it
                // stays only when activ_state is not 1 to 4.
                helper.setText(R.id.huodong_baoming, item.getJoin_state_text());
                GlideUtils.loadImageViewCircle(mContext, item.getPublish_user_pic(), helper.<ImageView>getView(R.id.huodong_dot));

                TextView baoming = (TextView) helper.getView(R.id.huodong_baoming);
                if ("1".equals(item.getActiv_state())) {//活动状态 1报名中  2已作废  3已取消 4已失效
                    String cont = "";
                    // A user who has already joined sees the joined label in red whether sign-up
                    // is open (1) or full (3). A user who has not joined sees the sign-up-now
                    // label in red, the deadline label (2) in grey, or the full label in grey.
                    if ("1".equals(item.getJoin_state())) {// 全局报名状态：1可报名2截止报名3已满报名紧张已满
                        if(!"1".equals(item.getIs_join())){
                            cont = "立即报名";
                            baoming.setTextColor(UIUtils.getColor(R.color.mineorders_money));
                            baoming.setBackgroundResource(R.drawable.mine_shape_stroke_red);
                        }else {
                            baoming.setTextColor(UIUtils.getColor(R.color.mineorders_money));
                            baoming.setBackgroundResource(R.drawable.mine_shape_stroke_red);
                            cont = "已报名";
                        }

                    } else if ("2".equals(item.getJoin_state())) {
                        cont = "报名截止";
                        baoming.setTextColor(UIUtils.getColor(R.color.enter_gray));
                        baoming.setBackgroundResource(R.drawable.mine_shape_stroke_gray);
                    } else if ("3".equals(item.getJoin_state())) {
                        if(!"1".equals(item.getIs_join())){
                            cont = "已报满";
                            baoming.setTextColor(UIUtils.getColor(R.color.enter_gray));
                            baoming.setBackgroundResource(R.drawable.mine_shape_stroke_gray);
                        }else {
                            baoming.setTextColor(UIUtils.getColor(R.color.mineorders_money));
                            baoming.setBackgroundResource(R.drawable.mine_shape_stroke_red);
                            cont = "已报名";
                        }
                    }
                    // For a join state other than 1, 2 or 3, cont is still empty. The button then
                    // shows no text and keeps the recycled row's colour and background.
                    baoming.setText(cont);

                } else if ("2".equals(item.getActiv_state())) {
                    baoming.setText("已作废");
                    baoming.setTextColor(UIUtils.getColor(R.color.enter_gray));
                    baoming.setBackgroundResource(R.drawable.mine_shape_stroke_gray);

                } else if ("3".equals(item.getActiv_state())) {
                    baoming.setText("已取消");
                    baoming.setTextColor(UIUtils.getColor(R.color.white));
                    baoming.setBackgroundResource(R.drawable.shape_solid_grey);

                } else if ("4".equals(item.getActiv_state())) {
                    baoming.setText("已失效");
                    baoming.setTextColor(UIUtils.getColor(R.color.white));
                    baoming.setBackgroundResource(R.drawable.shape_solid_grey);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
