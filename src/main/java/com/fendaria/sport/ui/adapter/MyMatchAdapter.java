/*
 * Shows the user's matches as cards with a state badge, sport-type icon, name, place, start time,
 * a rounded shadowed card and a rounded poster. Every item maps to the single view type
 * ITEM_MY_SAISHI, registered with item_my_match_layout through the multi-type delegate, so convert
 * has only one branch. Tapping a card starts one of two activities chosen by category_num, passing
 * the match id, type and name as extras. Any exception thrown while binding is caught and printed.
 */
package com.fendaria.sport.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.util.MultiTypeDelegate;
import com.fendaria.sport.R;
import com.fendaria.sport.constants.Constants;
import com.fendaria.sport.model.response.MyMatchListBean;
import com.fendaria.sport.ui.activity.match.MyMatchItemTwoLevelActivity;
import com.fendaria.sport.ui.activity.match.MyMatchSelectItemActivity;
import com.fendaria.sport.utils.UIUtils;
import com.fendaria.sport.utils.image.GlideUtils;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.socks.library.KLog;

import java.util.ArrayList;

public class MyMatchAdapter extends BaseQuickAdapter<MyMatchListBean.ResponseObjBean, BaseViewHolder> {

    private Context mContext;

    /**
     * The empty list created here is always replaced by the constructor argument.
     */
    private ArrayList<MyMatchListBean.ResponseObjBean> mDataList = new ArrayList<>();

    /**
     * View type ids; only ITEM_MY_SAISHI is returned by the delegate and registered with a layout.
     */
    public static final int ITEM_BANNER = 100;
    public static final int ITEM_HEADER = 200;
    public static final int ITEM_SMALL = 300;
    public static final int ITEM_BIG = 400;
    public static final int ITEM_ADV = 500;
    public static final int ITEM_VIDEO = 600;
    public static final int ITEM_VENUES = 700;
    public static final int ITEM_MY_SAISHI = 900;

    public MyMatchAdapter(Context context, ArrayList<MyMatchListBean.ResponseObjBean> mDataList) {
        super(mDataList);
        mContext = context;
        this.mDataList = mDataList;
        // getItemType ignores the entity and always returns ITEM_MY_SAISHI, so every row uses the
        // same layout.
        setMultiTypeDelegate(new MultiTypeDelegate<MyMatchListBean.ResponseObjBean>() {
            @Override
            protected int getItemType(MyMatchListBean.ResponseObjBean entity) {
                int type = ITEM_MY_SAISHI;

                return type;

            }
        });
        // Registers the layout for the only type the delegate returns.
        getMultiTypeDelegate().registerItemType(ITEM_MY_SAISHI, R.layout.item_my_match_layout);

    }


    @Override
    protected void convert(BaseViewHolder helper, final MyMatchListBean.ResponseObjBean bean) {

        // The switch has no default, so any other view type would leave the row unbound.
        int type = helper.getItemViewType();
        switch (type) {
            case ITEM_MY_SAISHI:
                try {

                    // The first four MATCH_STATE values each pick a badge; any other value, null
                    // included, falls through to the last badge.
                    if (Constants.MATCH_STATE[0].equals(bean.getTotal_match_state())) { //未开始
                        helper.getView(R.id.status_image).setBackgroundResource(R.drawable.ic_weikaishi_my);
                    } else if (Constants.MATCH_STATE[1].equals(bean.getTotal_match_state())) { //报名中
                        helper.getView(R.id.status_image).setBackgroundResource(R.drawable.ic_baomingzhong_my);
                    } else if (Constants.MATCH_STATE[2].equals(bean.getTotal_match_state())) { //待开赛
                        helper.getView(R.id.status_image).setBackgroundResource(R.drawable.ic_daikaisai_my);
                    } else if (Constants.MATCH_STATE[3].equals(bean.getTotal_match_state())) { //进行中
                        helper.getView(R.id.status_image).setBackgroundResource(R.drawable.ic_jinxingzhong_my);
                    } else { //已完赛
                        helper.getView(R.id.status_image).setBackgroundResource(R.drawable.ic_yiwansai_my);
                    }

                    ImageView typeImage = helper.getView(R.id.type_image);
                    // Visibility is reset first because a recycled view may have been hidden by an
                    // earlier unmatched type.
                    typeImage.setVisibility(View.VISIBLE);
                    // The seven MATCH_TYPE entries map to icons in index order; an unmatched or
                    // null match_type hides the icon.
                    if (Constants.MATCH_TYPE[0].equals(bean.getMatch_type())) {
                        typeImage.setImageResource(R.drawable.ic_match_type_shuttlecock);
                    } else if (Constants.MATCH_TYPE[1].equals(bean.getMatch_type())) {
                        typeImage.setImageResource(R.drawable.ic_match_type_badminton);
                    } else if (Constants.MATCH_TYPE[2].equals(bean.getMatch_type())) {
                        typeImage.setImageResource(R.drawable.ic_match_type_basketball);
                    } else if (Constants.MATCH_TYPE[3].equals(bean.getMatch_type())) {
                        typeImage.setImageResource(R.drawable.ic_match_type_marathon);
                    } else if (Constants.MATCH_TYPE[4].equals(bean.getMatch_type())) {
                        typeImage.setImageResource(R.drawable.ic_match_type_composite);
                    } else if (Constants.MATCH_TYPE[5].equals(bean.getMatch_type())) {
                        typeImage.setImageResource(R.drawable.ic_match_type_football);
                    } else if (Constants.MATCH_TYPE[6].equals(bean.getMatch_type())) {
                        typeImage.setImageResource(R.drawable.ic_match_type_fitness);
                    } else {
                        typeImage.setVisibility(View.GONE);
                    }

                    helper.setText(R.id.title_name, bean.getMatch_name());

                    // A null or empty place hides the address line; the else branch shows it again
                    // because the view may come from a hidden row.
                    if (TextUtils.isEmpty(bean.getMatch_place())) {
                        TextView addressTetx = helper.getView(R.id.address_text);
                        addressTetx.setVisibility(View.GONE);
                    } else {
                        helper.getView(R.id.address_text).setVisibility(View.VISIBLE);
                        helper.setText(R.id.address_text, bean.getMatch_place());
                    }

                    helper.setText(R.id.time_text, bean.getStart_time());


                    QMUILinearLayout qmuiLinearLayout = helper.getView(R.id.saishi_item);
                    // Corner radius 6dp and shadow elevation 2dp are converted to pixels, with
                    // shadow alpha 0.3.
                    qmuiLinearLayout.setRadiusAndShadow(QMUIDisplayHelper.dp2px(mContext, 6), QMUIDisplayHelper.dp2px(mContext, 2), 0.3f);

                    ImageView poster = helper.getView(R.id.item_pic);
                    // Poster corners use 12dp converted by UIUtils.dip2Px, with a default
                    // rectangle drawable.
                    GlideUtils.loadImageViewSpecificCorners(mContext, bean.getTheme_img_url(), poster, UIUtils.dip2Px(12), R.drawable.ic_queshengrect);
                    // The same view as the card above, looked up again as a LinearLayout to attach
                    // the click handler.
                    LinearLayout statusLayout = helper.getView(R.id.saishi_item);
                    // Logs the bean under the tag "farmer" each time a card is bound.
                    KLog.i("farmer",bean);
                    statusLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
//                        1为单项赛事 2为复合赛事
                            String category_num = bean.getCategory_num();
                            if ("1".equals(category_num)){ //单项赛事
                                Intent intent = new Intent(mContext, MyMatchSelectItemActivity.class);
                                intent.putExtra("match_id", bean.getMatch_id());
                                intent.putExtra("match_type",bean.getMatch_type());
                                intent.putExtra("match_name",bean.getMatch_name());

                                // Started from the context passed to the constructor, which needs
                                // to be an Activity because no new-task flag is added.
                                mContext.startActivity(intent);
                            }else if ("2".equals(category_num)){
                                Intent intent = new Intent(mContext, MyMatchItemTwoLevelActivity.class);
                                intent.putExtra("match_id", bean.getMatch_id());
                                intent.putExtra("match_type",bean.getMatch_type());
                                intent.putExtra("match_name",bean.getMatch_name());

                                mContext.startActivity(intent);
                            }else {
                                UIUtils.showToast("暂不支持的项目级别！");
                            }


                        }
                    });

                } catch (Exception e) {
                    // The exception is only printed, so views set before the failure keep their
                    // new values and later ones keep what the recycled view already had.
                    e.printStackTrace();
                }

                break;

        }

    }

}
