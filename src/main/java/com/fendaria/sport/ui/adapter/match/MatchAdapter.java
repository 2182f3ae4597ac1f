/*
 * Shows a list of matches as cards with a status badge, a pinned marker, the participant count,
 * the title and a theme image. Tapping a card opens the match detail screen. A multi-type delegate
 * maps every item to ITEM_SAISHI and registers item_saishi_layout for it, so convert only ever
 * binds that type. The whole binding runs inside one try block, so an exception skips the
 * remaining steps for that row and is only printed.
 */
package com.fendaria.sport.ui.adapter.match;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.util.MultiTypeDelegate;
import com.fendaria.sport.R;
import com.fendaria.sport.constants.Constants;
import com.fendaria.sport.model.response.MatchListBean;
import com.fendaria.sport.ui.activity.match.MatchListDetailActivity;
import com.fendaria.sport.utils.image.GlideUtils;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import java.util.ArrayList;

public class MatchAdapter extends BaseQuickAdapter<MatchListBean.ResponseObjBean, BaseViewHolder> {
    /**
     * Of these type codes, only ITEM_SAISHI is returned by the delegate and registered with a
     * layout.
     */
    public static final int ITEM_BANNER = 100;
    public static final int ITEM_HEADER = 200;
    public static final int ITEM_SMALL = 300;
    public static final int ITEM_BIG = 400;
    public static final int ITEM_ADV = 500;
    public static final int ITEM_VIDEO = 600;
    public static final int ITEM_VENUES = 700;
    public static final int ITEM_YOUHUIQUAN = 800;
    public static final int ITEM_SAISHI = 900;
    /**
     * This field hides the base adapter's mContext, so binding and the click handler use the
     * context given to the constructor.
     */
    private Context mContext;
    public MatchAdapter(Context context, ArrayList<MatchListBean.ResponseObjBean> mSchemeSquareBeans)
    {
        super(mSchemeSquareBeans);
        mContext = context;
        // The delegate must be set before registerItemType is called below, because
        // getMultiTypeDelegate returns this same object.
        setMultiTypeDelegate(new MultiTypeDelegate<MatchListBean.ResponseObjBean>() {
            @Override
            protected int getItemType(MatchListBean.ResponseObjBean venuesbean) {
                // 所有条目都使用赛事布局
                return ITEM_SAISHI;
            }
        });

        getMultiTypeDelegate()
                .registerItemType(ITEM_SAISHI, R.layout.item_saishi_layout);

    }

    @Override
    protected void convert(BaseViewHolder helper, final MatchListBean.ResponseObjBean venuesbean) {
        if (helper.getItemViewType() == ITEM_SAISHI){
            try {
                String status = venuesbean.getTotal_match_state();
                // The four checks run in array order. A status that matches none of the first four
                // entries, null included, falls through to the finished label and its background.
                if (Constants.MATCH_STATE[0].equals(status)){
                    //"未开始"
                    helper.setText(R.id.status,"未开始");
                    helper.getView(R.id.status).setBackgroundResource(R.drawable.shape_solid_status_weikaishi);
                }else if (Constants.MATCH_STATE[1].equals(status)){
                    //"报名中"
                    helper.setText(R.id.status,"报名中");
                    helper.getView(R.id.status).setBackgroundResource(R.drawable.shape_solid_status_baomingzhong);
                }else if (Constants.MATCH_STATE[2].equals(status)){
                    //"待开赛"
                    helper.setText(R.id.status,"待开赛");
                    helper.getView(R.id.status).setBackgroundResource(R.drawable.shape_solid_status_daikaisai);
                }else if (Constants.MATCH_STATE[3].equals(status)){
                    //"进行中"
                    helper.setText(R.id.status,"进行中");
                    helper.getView(R.id.status).setBackgroundResource(R.drawable.shape_solid_status_jinxingzhong);
                }else {
                    //"已完赛"
                    helper.setText(R.id.status,"已完赛");
                    helper.getView(R.id.status).setBackgroundResource(R.drawable.shape_solid_status_yikaisai);
                }


                // Both branches set visibility because a recycled row could otherwise keep the
                // previous item's pinned marker.
                if (venuesbean.isTop()){
                    helper.setVisible(R.id.iv_top, true);

                }else {
                    helper.setVisible(R.id.iv_top,false);
                }

                QMUILinearLayout bt = helper.getView(R.id.saishi_item);
                // The 6 dp corner radius and 2 dp shadow elevation are converted to pixels, and
                // 0.3f is passed as the shadow alpha.
                bt.setRadiusAndShadow(QMUIDisplayHelper.dp2px(mContext, 6), QMUIDisplayHelper.dp2px(mContext, 2), 0.3f);

                helper.setText(R.id.canyurenshu,venuesbean.getJoin_num()+"人参加");
                helper.setText(R.id.title_name,venuesbean.getMatch_name());
                GlideUtils.loadImageView(mContext, venuesbean.getTheme_img_url(),
                        (ImageView) helper.getView(R.id.item_pic), R.drawable.ic_queshengrect);
                // This is the same view fetched as bt above, now used as the tap target for the
                // whole card.
                LinearLayout item_pic_parent  = helper.getView(R.id.saishi_item);
                // A new listener is set on every bind and captures this row's bean. A recycled
                // card therefore opens the match it currently shows.
                item_pic_parent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //跳转到赛事详情
                        String match_id =venuesbean.getMatch_id();
                        Intent intent = new Intent(mContext, MatchListDetailActivity.class);
                        // The stored context may not be an Activity, and Android requires this
                        // flag to start an activity from a non-Activity context.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.putExtra("match_id",match_id);
                        mContext.startActivity(intent);

                    }
                });

            }catch (Exception e){
                e.printStackTrace();
            }

        }
    }
}
