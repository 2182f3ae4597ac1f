/*
 * Binds venue recommendation cards through the library's multi-type mechanism, where every item
 * maps to the single type ITEM_VENUES and the venue card layout. Each card shows the price, name,
 * address and a rounded poster, and a tap only shows a toast. The constructor keeps the list
 * reference it also passes to the base adapter, and convert binds nothing when that list is empty.
 */
package com.fendaria.sport.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.util.MultiTypeDelegate;
import com.fendaria.sport.R;
import com.fendaria.sport.model.response.VenuesRecommendBean;
import com.fendaria.sport.utils.UIUtils;
import com.fendaria.sport.utils.image.GlideUtils;

import java.util.ArrayList;
import java.util.List;

public class VenuesRecomdAdapter extends BaseQuickAdapter<VenuesRecommendBean.ResponseObjBean, BaseViewHolder> {
    /**
     * The delegate returns only ITEM_VENUES, and only ITEM_VENUES is registered with a layout
     * here; the other type values have no layout in this class.
     */
    public static final int ITEM_BANNER = 100;
    public static final int ITEM_HEADER = 200;
    public static final int ITEM_SMALL = 300;
    public static final int ITEM_BIG = 400;
    public static final int ITEM_ADV = 500;
    public static final int ITEM_VIDEO = 600;
    public static final int ITEM_VENUES = 700;
    /**
     * Declaring mContext here hides the base adapter's field of the same name, so convert loads
     * images with the context given to the constructor.
     */
    private Context mContext;
    private boolean isVideoList;
    private List<VenuesRecommendBean.ResponseObjBean> mDataList = new ArrayList<>();
    private String VideoTestUrl = "http://flv2.bn.netease.com/videolib3/1604/28/fVobI0704/SD/fVobI0704-mobile.mp4";
    private String imageUrl = "http://203.0.113.10/album_images/imgsDir/sptvenue/a42ce757ec904b9a9972d8bbea4d0757.jpg";

    public VenuesRecomdAdapter(Context context, boolean isVideoList, List<VenuesRecommendBean.ResponseObjBean> data) {
        super(data);
        this.mContext = context;
        this.isVideoList = isVideoList;
        this.mDataList = data;
        setMultiTypeDelegate(new MultiTypeDelegate<VenuesRecommendBean.ResponseObjBean>() {
            @Override
            protected int getItemType(VenuesRecommendBean.ResponseObjBean bean) {
                return ITEM_VENUES;
            }
        });
        // Every type returned by getItemType needs a layout registered here. ITEM_VENUES reuses
        // the card layout of the filtered venue list, so its view ids match.
        getMultiTypeDelegate().registerItemType(ITEM_VENUES, R.layout.item_venues_layout);


    }

    @Override
    protected void convert(BaseViewHolder helper, VenuesRecommendBean.ResponseObjBean item) {
        // mDataList holds the constructor's list reference, and when that list has no items
        // nothing is bound.
        if (mDataList.size() == 0) {
            return;
        }
        // Only ITEM_VENUES has binding code; any other view type falls to default and binds
        // nothing.
        switch (helper.getItemViewType()) {
            case ITEM_VENUES:
                try {
                    try {
                        helper.setText(R.id.price_textview, "¥"+item.getPrice());
                        helper.setText(R.id.subscribe, "预订");
                        helper.setText(R.id.venues_name, item.getVenue_name());
                        helper.setText(R.id.venues_address, item.getAddress());
                        // The first picture is shown. With a null or empty list the default
                        // poster is loaded and binding continues.
                        if (item.getSptVenuePicList() != null && !item.getSptVenuePicList().isEmpty()) {
                            // This URL load passes no fallback image, unlike the default-poster
                            // branch below.
                            GlideUtils.loadImageViewRound(mContext, item.getSptVenuePicList().get(0).getPic_path(), (ImageView) helper.getView(R.id.poster_image), 6);
                        } else {
                            GlideUtils.loadImageViewRound(mContext, R.drawable.ic_default_poster, (ImageView) helper.getView(R.id.poster_image), 6, R.drawable.ic_default_poster);
                        }

                        ((LinearLayout) helper.getView(R.id.venues_item)).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                UIUtils.showToast("goto detail");
                            }
                        });

                    } catch (Exception e) {
                        // An Exception in any setter or in image loading stops binding for this
                        // row and is only printed. The outer catch rethrows anything else
                        // unchanged.
                        e.printStackTrace();
                    } finally {
                    }

                } catch (Throwable e) {
                    throw e;
                }
                break;
            default:
                break;

        }


    }
}
