/*
 * Binds a list of voting entries to ranking rows in a RecyclerView through the BaseQuickAdapter
 * multi-type mechanism. The delegate gives every entry the same view type, 900, and that value is
 * registered to the ranking row layout, so convert always takes its one branch. Each row shows a
 * rank number derived from its adapter position, the entry title, its ticket count and a circular
 * avatar loaded through GlideUtils.
 */
package com.fendaria.sport.ui.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.util.MultiTypeDelegate;
import com.fendaria.sport.R;
import com.fendaria.sport.model.response.TouPiaoItemListBean;
import com.fendaria.sport.utils.image.GlideUtils;

import java.util.ArrayList;

public class TouPiaoRankingAdapter extends BaseQuickAdapter<TouPiaoItemListBean.ResponseObjBean, BaseViewHolder> {
    /**
     * View-type codes; only 900 is used here, and ITEM_TOUPIAO and ITEM_TOUPIAO_RANKING share that
     * value.
     */
    public static final int ITEM_BANNER = 100;
    public static final int ITEM_HEADER = 200;
    public static final int ITEM_SMALL = 300;
    public static final int ITEM_BIG = 400;
    public static final int ITEM_ADV = 500;
    public static final int ITEM_VIDEO = 600;
    public static final int ITEM_VENUES = 700;
    public static final int ITEM_YOUHUIQUAN = 800;
    public static final int ITEM_TOUPIAO = 900;//投票
    public static final int ITEM_TOUPIAO_RANKING = 900;//投票排名
    private Context mContext;
    /**
     * Set in the constructor to the same list reference passed to super, so it follows the
     * adapter's data.
     */
    private ArrayList<TouPiaoItemListBean.ResponseObjBean> mDataList = new ArrayList<>();

    public TouPiaoRankingAdapter(Context context,ArrayList<TouPiaoItemListBean.ResponseObjBean> dataList) {
        super(dataList);
        mContext = context;
        mDataList = dataList;

        setMultiTypeDelegate(new MultiTypeDelegate<TouPiaoItemListBean.ResponseObjBean>() {
            @Override
            protected int getItemType(TouPiaoItemListBean.ResponseObjBean raceListBean) {

                // Every entry maps to one type, so the layout registered below serves all rows.
                return ITEM_TOUPIAO_RANKING;
            }
        });
        // Registering under ITEM_TOUPIAO also covers ITEM_TOUPIAO_RANKING because both are 900.
        getMultiTypeDelegate()
                .registerItemType(ITEM_TOUPIAO, R.layout.ranking_item_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, TouPiaoItemListBean.ResponseObjBean item) {
        if (helper.getItemViewType() == ITEM_TOUPIAO_RANKING){
            try {
                // Ranks start at 4: adapter position 0 shows "4" and position 2 shows "6".
                helper.setText(R.id.rank_text,(helper.getAdapterPosition()+4)+"");
                helper.setText(R.id.rank_name,item.getVoting_item_title());
                helper.setText(R.id.piao_num,item.getVoting_item_ticket());
                ImageView imageView = helper.getView(R.id.header_image);
                GlideUtils.loadImageViewCircle(mContext, item.getVoting_item_pic(), imageView);
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }
}
