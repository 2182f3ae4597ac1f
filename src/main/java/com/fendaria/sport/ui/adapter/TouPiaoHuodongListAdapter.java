/*
 * Binds voting activities to toupiao_huodong_item_layout rows showing title, creation time, a
 * status badge and a poster. Tapping a row opens TouPiaoActivity with the activity's voting_id.
 * Every item is mapped to view type 900, and the layout is registered under
 * ITEM_TOUPIAO_HUODONG_LIST, which has the same value. So rows reach the ITEM_TOUPIAO check in
 * convert with that layout.
 */
package com.fendaria.sport.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.util.MultiTypeDelegate;
import com.fendaria.sport.R;
import com.fendaria.sport.model.response.TouPiaoListBean;
import com.fendaria.sport.ui.activity.TouPiaoActivity;
import com.fendaria.sport.utils.image.GlideUtils;
import com.socks.library.KLog;

import java.util.ArrayList;

public class TouPiaoHuodongListAdapter extends BaseQuickAdapter<TouPiaoListBean.ResponseObjBean, BaseViewHolder> {


    /**
     * ITEM_TOUPIAO, ITEM_TOUPIAO_HUODONG_LIST and ITEM_TOUPIAO_RANKING all equal 900 and act as
     * one view type. Changing any of them alone would break the match between the type the
     * delegate returns and the layout registered for it.
     */
    public static final int ITEM_TOUPIAO = 900;
    public static final int ITEM_BANNER = 100;//轮播图 Banner
    public static final int ITEM_HEADER = 200;//头部
    public static final int ITEM_SMALL = 300;//小图
    public static final int ITEM_BIG = 400;//大图
    public static final int ITEM_ADV = 500;//广告
    public static final int ITEM_VIDEO = 600;//视频
    public static final int ITEM_VENUES = 700;//场馆
    public static final int ITEM_YOUHUIQUAN = 800;//优惠券
    public static final int ITEM_TOUPIAO_HUODONG_LIST = 900;
    public static final int ITEM_TOUPIAO_RANKING = 900;
    private ArrayList<TouPiaoListBean.ResponseObjBean> mDataList = new ArrayList<>();
    /**
     * Shadows the base adapter's mContext; the image load and the click intent use this field, set
     * from the constructor.
     */
    private Context mContext;

    public TouPiaoHuodongListAdapter(Context context, ArrayList<TouPiaoListBean.ResponseObjBean> mdatas) {
        super(mdatas);
        this.mContext = context;
        this.mDataList = mdatas;

        setMultiTypeDelegate(new MultiTypeDelegate<TouPiaoListBean.ResponseObjBean>() {
            @Override
            protected int getItemType(TouPiaoListBean.ResponseObjBean homePageNewsBean) {
                return ITEM_TOUPIAO;//单列布局
            }
        });
        getMultiTypeDelegate()
                .registerItemType(ITEM_TOUPIAO_HUODONG_LIST, R.layout.toupiao_huodong_item_layout);
    }


    @Override
    protected void convert(BaseViewHolder helper, TouPiaoListBean.ResponseObjBean huodongbean) {

        if (helper.getItemViewType() == ITEM_TOUPIAO) {//投票布局
            // Exceptions while binding are logged under tag MARK and printed, leaving the row
            // partly bound; throwables that are not Exceptions are rethrown unchanged by the outer
            // catch.
            try {
                try {
                    helper.setText(R.id.huodong_name, huodongbean.getVoting_title());
                    helper.setText(R.id.huodong_time, huodongbean.getVoting_create_time());
                    TextView huodong_status = (TextView) helper.getView(R.id.huodong_status);
                    // Voting states "1" and "2" get their own badges; any other value, null
                    // included, gets ic_yijieshu.
                    if ("1".equals(huodongbean.getVoting_state())) {
                        huodong_status.setBackgroundResource(R.drawable.ic_weikaishi);
                    } else if ("2".equals(huodongbean.getVoting_state())) {
                        huodong_status.setBackgroundResource(R.drawable.ic_jinxingzhong);
                    } else {
                        huodong_status.setBackgroundResource(R.drawable.ic_yijieshu);
                    }

                    ImageView image = (ImageView) helper.getView(R.id.poster_image);

                    GlideUtils.loadImageView(mContext, huodongbean.getVoting_pic(), image, R.drawable.ic_default_poster);
                    LinearLayout huodong_item = (LinearLayout) helper.getView(R.id.huodong_item);
                    // The listener is replaced on every bind and captures this call's item, so a
                    // recycled row opens the activity it currently shows.
                    huodong_item.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            // No FLAG_ACTIVITY_NEW_TASK is added, so mContext needs to be an
                            // Activity context for this start to succeed.
                            Intent toupiao = new Intent(mContext, TouPiaoActivity.class);
                            toupiao.putExtra("voting_id", huodongbean.getVoting_id());
                            mContext.startActivity(toupiao);
                        }
                    });

                } catch (Exception e) {
                    KLog.i("MARK", "Exception!!! ");
                    e.printStackTrace();
                }
            } catch (Throwable e) {
                throw e;
            }
        }

    }


}
