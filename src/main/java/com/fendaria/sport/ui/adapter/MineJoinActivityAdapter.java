/*
 * Binds each row of the user's joined-activities list. It formats the times, weekday and date into
 * a summary line, turns the distance into metres or kilometres, and fills in the venue, organiser,
 * description, level, sport and a "joined/max" count. The sign-up button's text, colour and
 * background, and the visibility of the cancel/edit bar, are chosen from three string codes:
 * activity state, sign-up state and whether the user joined, split by whether the user is the
 * organiser. Cancel, edit and whole-row taps go to one OnItemLisenter, which is optional because
 * every call checks it for null.
 */
package com.fendaria.sport.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendaria.sport.R;
import com.fendaria.sport.model.response.MineJoinActivityBean;
import com.fendaria.sport.utils.DateUtils;
import com.fendaria.sport.utils.UIUtils;
import com.fendaria.sport.utils.image.GlideUtils;

import java.util.List;

public class MineJoinActivityAdapter extends BaseQuickAdapter<MineJoinActivityBean.ResponseObjBean, BaseViewHolder> {

    /**
     * Context used by GlideUtils and for resolving colours in convert.
     */
    private Context mContext;
    public MineJoinActivityAdapter(Context mContext, int layoutResId, List<MineJoinActivityBean.ResponseObjBean> data) {
        super(layoutResId, data);

        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, final MineJoinActivityBean.ResponseObjBean item) {

        // Bottom bar holding the cancel and edit buttons; only the organiser branch can make it
        // visible.
        final LinearLayout linearLayout = helper.getView(R.id.huodong_bottom_ly);
        final TextView cancelBtn = helper.getView(R.id.huodong_bottom_cancel);
        final TextView editBtn = helper.getView(R.id.huodong_bottom_edit);

        //日期和时间格式化
        String activ_time = DateUtils.toShortTime(DateUtils.getDate(item.getBegin_time()));
        String end_time = DateUtils.toShortTime(DateUtils.getDate(item.getEnd_time()));
        // The weekday comes from the begin time, not from activ_date, so both must refer to the
        // same day for the summary to read correctly.
        String week = DateUtils.toWeekday(DateUtils.getDate(item.getBegin_time()));
        String date = DateUtils.getYMD(item.getActiv_date());
        // The summary is the sport name in brackets followed by the date, the weekday and the
        // start-end time range, with no separators between the date, weekday and start time.
        String timeshow = "[" + item.getSport_type_name() + "]" + date + week + activ_time + "-" + end_time;

        String distance;
        // distance must be a whole-number string of metres, otherwise it is shown empty. Below 1000
        // it prints as metres, e.g. "850" → "850m". Otherwise it prints as a double in km, e.g.
        // "1500" → "1.5km" and "2000" → "2.0km".
        try {
            if (Integer.parseInt(item.getDistance()) < 1000) {
                distance = Integer.parseInt(item.getDistance()) + "m";
            } else {
                // Dividing by 1000.0 keeps the fraction without rounding, so "1234" shows as
                // "1.234km".
                distance = (Integer.parseInt(item.getDistance()) / 1000.0) + "km";
            }
        } catch (NumberFormatException e) {
            distance = "";
        }

        // Joined over maximum; for example, join_num 3 and maxnum 10 give "3/10".
        String peopleNum = item.getJoin_num() + "/" + item.getMaxnum();

        helper.setText(R.id.huodong_time, activ_time);
        ImageView huodong_dot = helper.getView(R.id.huodong_dot);
        // The organiser's picture is loaded, cropped to a circle, into the dot view.
        GlideUtils.loadImageViewCircle(mContext,item.getPublish_user_pic(),huodong_dot);

        helper.setText(R.id.huodong_venues, item.getVenue_name());
        helper.setText(R.id.huodong_distance, distance);
        helper.setText(R.id.huodong_zuzhizhe, item.getPublish_user_name());
        helper.setText(R.id.huodong_content, timeshow);
        helper.setText(R.id.huodong_desc, item.getActiv_desc());
        helper.setText(R.id.huodong_level, item.getGrade_name());
        helper.setText(R.id.huodong_category, item.getSport_type_name());
        helper.setText(R.id.huodong_peoplenum, peopleNum);

        // Sign-up button that the state branches below relabel and restyle.
        TextView reverseBtn = helper.getView(R.id.huodong_baoming);

        //判断有没有权限编辑
        if (item.getIs_organizer().equals("1")) {
            //活动创建者
            if ("1".equals(item.getActiv_state())) {
                //正常
                linearLayout.setVisibility(View.VISIBLE);
                // This is the organiser with a normal activity: the bar was made visible just
                // above, and the sign-up state picks the button style. is_organizer is read with
                // equals on the value itself, so it must not be null, while the other codes may be
                // null and simply match no branch.
                if ("1".equals(item.getJoin_state())) {
                    //正常状态 没有截止
                    if ("1".equals(item.getIs_join())) {
                        //已报名
                        helper.setTextColor(R.id.huodong_baoming, mContext.getResources().getColor(R.color.mineorders_money));
                        helper.setBackgroundRes(R.id.huodong_baoming, R.drawable.mine_shape_stroke_red);
                        reverseBtn.setText("已报名");
                    } else {
                        //未报名
                        helper.setTextColor(R.id.huodong_baoming, mContext.getResources().getColor(R.color.mineorders_money));
                        helper.setBackgroundRes(R.id.huodong_baoming, R.drawable.mine_shape_stroke_red);
                        reverseBtn.setText("立即报名");
                    }

                    linearLayout.setVisibility(View.VISIBLE);


                } else if ("2".equals(item.getJoin_state())) {
                    //正常状态 已截止
                    reverseBtn.setTextColor(UIUtils.getColor(R.color.white));
                    reverseBtn.setBackgroundResource(R.drawable.shape_solid_grey);
                    reverseBtn.setText("已截止");
                    // A closed sign-up hides the bar even for the organiser, unlike the open and
                    // full states, which keep it visible.
                    linearLayout.setVisibility(View.GONE);


                } else if ("3".equals(item.getJoin_state())) {
                    //正常状态 已满
                    if ("1".equals(item.getIs_join())) {
                        //已报名
                        helper.setTextColor(R.id.huodong_baoming, mContext.getResources().getColor(R.color.mineorders_money));
                        helper.setBackgroundRes(R.id.huodong_baoming, R.drawable.mine_shape_stroke_red);
                        reverseBtn.setText("已报名");
                    } else {
                        //未报名
                        reverseBtn.setTextColor(UIUtils.getColor(R.color.enter_gray));
                        reverseBtn.setBackgroundResource(R.drawable.mine_shape_stroke_gray);
                        // For a full activity, a user who already signed up keeps the red "signed
                        // up" style; everyone else gets the gray "full" style.
                        reverseBtn.setText("已报满");
                    }

                    linearLayout.setVisibility(View.VISIBLE);


                } else {
                    // Any other sign-up code only clears the text; the bar stays visible from the
                    // earlier setVisibility call.
                    reverseBtn.setText("");
                }

            } else if ("2".equals(item.getActiv_state())) {
                //已作废
                reverseBtn.setText("已作废");
                helper.setTextColor(R.id.huodong_baoming, UIUtils.getColor(R.color.enter_gray));
                helper.setBackgroundRes(R.id.huodong_baoming, R.drawable.mine_shape_stroke_gray);
                // Voided, cancelled and expired activities (codes 2, 3 and 4) hide the bar. Code 2
                // uses a gray outline, while 3 and 4 use solid gray with white text. An activity
                // code outside 1 to 4 changes neither the button nor the bar.
                linearLayout.setVisibility(View.GONE);

            } else if ("3".equals(item.getActiv_state())) {
                //已取消
                reverseBtn.setText("已取消");
                helper.setTextColor(R.id.huodong_baoming, UIUtils.getColor(R.color.white));
                helper.setBackgroundRes(R.id.huodong_baoming, R.drawable.shape_solid_grey);
                linearLayout.setVisibility(View.GONE);

            } else if ("4".equals(item.getActiv_state())) {
                //已失效
                reverseBtn.setText("已失效");
                helper.setTextColor(R.id.huodong_baoming, UIUtils.getColor(R.color.white));
                helper.setBackgroundRes(R.id.huodong_baoming, R.drawable.shape_solid_grey);
                linearLayout.setVisibility(View.GONE);
            }

            //取消按钮
            cancelBtn.setOnClickListener(new View.OnClickListener() {
                // Cancel and edit listeners are attached only in the organiser branch; each
                // forwards the view and item only when a listener has been set.
                @Override
                public void onClick(View v) {
                    if (itemLisenter!=null){
                        itemLisenter.onCancelClick(v,item);
                    }
                }
            });

            //编辑按钮
            editBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemLisenter!=null){
                        itemLisenter.onEditClick(v,item);
                    }
                }
            });
        } else {
            //活动参与者
            if ("1".equals(item.getActiv_state())) {
                //正常
                if ("1".equals(item.getJoin_state())) {
                    //正常状态 没有截止
                    if ("1".equals(item.getIs_join())) {
                        //已报名
                        reverseBtn.setText("已报名");
                        helper.setTextColor(R.id.huodong_baoming, UIUtils.getColor(R.color.mineorders_money));
                        helper.setBackgroundRes(R.id.huodong_baoming, R.drawable.mine_shape_stroke_red);
                    } else {
                        //未报名
                        helper.setTextColor(R.id.huodong_baoming, mContext.getResources().getColor(R.color.mineorders_money));
                        helper.setBackgroundRes(R.id.huodong_baoming, R.drawable.mine_shape_stroke_red);
                        reverseBtn.setText("立刻报名");
                    }

                    // For participants the bar is hidden in every listed case, so the cancel and
                    // edit buttons are reachable only by organisers.
                    linearLayout.setVisibility(View.GONE);

                } else if ("2".equals(item.getJoin_state())) {
                    //正常状态 已截止
                    helper.setTextColor(R.id.huodong_baoming, UIUtils.getColor(R.color.enter_gray));
                    helper.setBackgroundRes(R.id.huodong_baoming, R.drawable.mine_shape_stroke_gray);
                    reverseBtn.setText("已截止");
                    linearLayout.setVisibility(View.GONE);
                } else if ("3".equals(item.getJoin_state())) {
                    //正常状态 已满
                    helper.setTextColor(R.id.huodong_baoming, UIUtils.getColor(R.color.enter_gray));
                    helper.setBackgroundRes(R.id.huodong_baoming, R.drawable.mine_shape_stroke_gray);
                    // Participants see the gray "full" style whether or not they joined, unlike
                    // the organiser branch, which checks is_join here.
                    reverseBtn.setText("已报满");
                    linearLayout.setVisibility(View.GONE);

                } else {
                    reverseBtn.setText("");
                    linearLayout.setVisibility(View.GONE);
                }
            } else if ("2".equals(item.getActiv_state())) {
                //已作废
                reverseBtn.setText("已作废");
                helper.setTextColor(R.id.huodong_baoming, UIUtils.getColor(R.color.enter_gray));
                helper.setBackgroundRes(R.id.huodong_baoming, R.drawable.mine_shape_stroke_gray);
                linearLayout.setVisibility(View.GONE);

            } else if ("3".equals(item.getActiv_state())) {
                //已取消
                reverseBtn.setText("已取消");
                helper.setTextColor(R.id.huodong_baoming, UIUtils.getColor(R.color.white));
                helper.setBackgroundRes(R.id.huodong_baoming, R.drawable.shape_solid_grey);
                linearLayout.setVisibility(View.GONE);
            } else if ("4".equals(item.getActiv_state())) {
                //已失效
                reverseBtn.setText("已失效");
                helper.setTextColor(R.id.huodong_baoming, UIUtils.getColor(R.color.white));
                helper.setBackgroundRes(R.id.huodong_baoming, R.drawable.shape_solid_grey);
                linearLayout.setVisibility(View.GONE);
            }
        }


        //Item的点击事件
        LinearLayout activity_layout = helper.getView(R.id.item_huodong_layout);
        // Whole-row tap; it is attached for every row regardless of role or state, and does
        // nothing when no listener is set.
        activity_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemLisenter!=null){
                    itemLisenter.onItemClick(v,item);
                }
            }
        });


    }

    /**
     * Optional callback shared by all rows; it is read at click time, so setting it after binding
     * still takes effect.
     */
    private MineJoinActivityAdapter.OnItemLisenter itemLisenter;

    public void setOnItemClickLisenter(OnItemLisenter itemLisenter){
        this.itemLisenter = itemLisenter;
    }

    /**
     * Callbacks for the organiser's cancel and edit buttons and for a tap on the row, each given
     * the clicked view and the row's item.
     */
    public interface OnItemLisenter{

        void onCancelClick(View v, MineJoinActivityBean.ResponseObjBean item);

        void onEditClick(View v, MineJoinActivityBean.ResponseObjBean item);

        void onItemClick(View v, MineJoinActivityBean.ResponseObjBean item);

    }
}
