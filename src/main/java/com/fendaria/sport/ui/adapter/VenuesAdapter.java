/*
 * Binds a list of venue search results into venue cards for a RecyclerView through the
 * BaseQuickAdapter library. The constructor installs a multi-type delegate that maps every entity
 * to ITEM_VENUES and registers its layout. convert then fills each recycled card from one
 * ResponseObjBean: price, name, address, poster, up to four sport tags, four yes/no badges, an
 * optional distance label, and a tap handler that opens the venue detail screen. All binding for a
 * card runs inside one try block, so an exception at any step is printed and the remaining steps
 * for that card are skipped.
 */
package com.fendaria.sport.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.util.MultiTypeDelegate;
import com.fendaria.sport.R;
import com.fendaria.sport.model.response.VenuesShaixuanBean;
import com.fendaria.sport.module.venuesDetail.VenuesDetailActivity;
import com.fendaria.sport.utils.image.GlideUtils;

import java.text.DecimalFormat;
import java.util.List;

public class VenuesAdapter extends BaseQuickAdapter<VenuesShaixuanBean.ResponseObjBean, BaseViewHolder> {
    public static final int ITEM_BANNER = 100;
    public static final int ITEM_HEADER = 200;
    public static final int ITEM_SMALL = 300;
    public static final int ITEM_BIG = 400;
    public static final int ITEM_ADV = 500;
    public static final int ITEM_VIDEO = 600;
    /**
     * Of these type codes, the delegate below returns and registers only ITEM_VENUES, and convert
     * binds only that case.
     */
    public static final int ITEM_VENUES = 700;

    private Context mContext;
    private boolean isVideoList;

    private List<VenuesShaixuanBean.ResponseObjBean> mDataList;

    /**
     * When false, the distance label is hidden on every card; when true, it is shown and filled
     * from getDistance().
     */
    private boolean isShowDistances;

    public VenuesAdapter(Context context, boolean isVideoList, List<VenuesShaixuanBean.ResponseObjBean> data,boolean isShowDistances) {
        super(data);
        this.mContext = context;
        this.mDataList = data;
        this.isShowDistances = isShowDistances;

        // Every entity maps to ITEM_VENUES whatever its content, so all rows share
        // item_venues_layout, and the view ids used in convert are looked up in that layout.
        setMultiTypeDelegate(new MultiTypeDelegate<VenuesShaixuanBean.ResponseObjBean>() {
            @Override
            protected int getItemType(VenuesShaixuanBean.ResponseObjBean entity) {

                return VenuesAdapter.ITEM_VENUES;
            }
        });
        getMultiTypeDelegate()
                .registerItemType(ITEM_VENUES, R.layout.item_venues_layout);

    }


    /**
     * The library calls this for each shown row with a holder that may be recycled. Each view on
     * the card is therefore set on every pass, in both the true and false branches, so nothing
     * from a previously bound venue remains.
     */
    @Override
    protected void convert(BaseViewHolder baseViewHolder, final VenuesShaixuanBean.ResponseObjBean venuesbean) {

            switch (baseViewHolder.getItemViewType()) {
                case ITEM_VENUES:
                    try {

                        baseViewHolder.setText(R.id.price_textview, venuesbean.getPrice());
                        baseViewHolder.setText(R.id.subscribe, "预订");
                        baseViewHolder.setText(R.id.venues_name, venuesbean.getVenue_name());
                        baseViewHolder.setText(R.id.venues_address, venuesbean.getAddress());


                        // The first picture is used only when the list is non-null and non-empty
                        // and its first path is non-empty; a list whose first entry has an empty
                        // path falls back to the default poster even if later entries have paths.
                        if (venuesbean.getSptVenuePicList() != null && venuesbean.getSptVenuePicList().size() > 0 &&
                                !TextUtils.isEmpty(venuesbean.getSptVenuePicList().get(0).getPic_path())) {
                            GlideUtils.loadImageViewRound(mContext, venuesbean.getSptVenuePicList().get(0).getPic_path(),
                                    (ImageView) baseViewHolder.getView(R.id.poster_image),
                                    6,
                                    R.drawable.ic_default_poster);
                        } else {
                            // The fallback still goes through the same loading call, so a recycled
                            // ImageView has its previous venue's poster replaced by the default
                            // drawable.
                            GlideUtils.loadImageViewRound(mContext, R.drawable.ic_default_poster,
                                    (ImageView) baseViewHolder.getView(R.id.poster_image),
                                    6,
                                    R.drawable.ic_default_poster);

                        }
                        // A null type list hides all four tags, the same as an empty one.
                        if (venuesbean.getVenue_field_type() != null) {

                            // The number of sport types decides how many tag views show. Size 2
                            // shows tags one and two with the first two names and hides three and
                            // four. Size 4 or more shows all four with the first four names and
                            // ignores any beyond.
                            switch (venuesbean.getVenue_field_type().size()) {
                                case 0:
                                    baseViewHolder.setVisible(R.id.tv_venues_tag_one, false);
                                    baseViewHolder.setVisible(R.id.tv_venues_tag_two, false);
                                    baseViewHolder.setVisible(R.id.tv_venues_tag_three, false);
                                    baseViewHolder.setVisible(R.id.tv_venues_tag_four, false);
                                    break;
                                case 1:
                                    baseViewHolder.setVisible(R.id.tv_venues_tag_one, true);
                                    baseViewHolder.setVisible(R.id.tv_venues_tag_two, false);
                                    baseViewHolder.setVisible(R.id.tv_venues_tag_three, false);
                                    baseViewHolder.setVisible(R.id.tv_venues_tag_four, false);
                                    baseViewHolder.setText(R.id.tv_venues_tag_one, venuesbean.getVenue_field_type().get(0).getSport_type_name());
                                    break;
                                case 2:
                                    baseViewHolder.setVisible(R.id.tv_venues_tag_one, true);
                                    baseViewHolder.setVisible(R.id.tv_venues_tag_two, true);
                                    baseViewHolder.setVisible(R.id.tv_venues_tag_three, false);

                                    baseViewHolder.setVisible(R.id.tv_venues_tag_four, false);

                                    baseViewHolder.setText(R.id.tv_venues_tag_one, venuesbean.getVenue_field_type().get(0).getSport_type_name());
                                    baseViewHolder.setText(R.id.tv_venues_tag_two, venuesbean.getVenue_field_type().get(1).getSport_type_name());
                                    break;
                                case 3:
                                    baseViewHolder.setVisible(R.id.tv_venues_tag_one, true);
                                    baseViewHolder.setVisible(R.id.tv_venues_tag_two, true);
                                    baseViewHolder.setVisible(R.id.tv_venues_tag_three, true);
                                    baseViewHolder.setVisible(R.id.tv_venues_tag_four, false);
                                    baseViewHolder.setText(R.id.tv_venues_tag_one, venuesbean.getVenue_field_type().get(0).getSport_type_name());
                                    baseViewHolder.setText(R.id.tv_venues_tag_two, venuesbean.getVenue_field_type().get(1).getSport_type_name());
                                    baseViewHolder.setText(R.id.tv_venues_tag_three, venuesbean.getVenue_field_type().get(2).getSport_type_name());
                                    break;
                                // Reached only for sizes of four and above, so get(3) is within
                                // range here.
                                default:
                                    baseViewHolder.setVisible(R.id.tv_venues_tag_one, true);
                                    baseViewHolder.setVisible(R.id.tv_venues_tag_two, true);
                                    baseViewHolder.setVisible(R.id.tv_venues_tag_three, true);
                                    baseViewHolder.setVisible(R.id.tv_venues_tag_four, true);
                                    baseViewHolder.setText(R.id.tv_venues_tag_one, venuesbean.getVenue_field_type().get(0).getSport_type_name());
                                    baseViewHolder.setText(R.id.tv_venues_tag_two, venuesbean.getVenue_field_type().get(1).getSport_type_name());
                                    baseViewHolder.setText(R.id.tv_venues_tag_three, venuesbean.getVenue_field_type().get(2).getSport_type_name());
                                    baseViewHolder.setText(R.id.tv_venues_tag_four, venuesbean.getVenue_field_type().get(3).getSport_type_name());
                                    break;
                            }

                        } else {
                            baseViewHolder.setVisible(R.id.tv_venues_tag_one, false);
                            baseViewHolder.setVisible(R.id.tv_venues_tag_two, false);
                            baseViewHolder.setVisible(R.id.tv_venues_tag_three, false);
                            baseViewHolder.setVisible(R.id.tv_venues_tag_four, false);
                        }
                        // Each badge shows only when its field is exactly the string "1"; null,
                        // "0" or any other value hides it. Both branches set visibility because
                        // the holder may still carry the badge from another venue.
                        if ("1".equals(venuesbean.getIsCoupon())) {
                            baseViewHolder.setVisible(R.id.iv_mian, true);
                        }else {
                            baseViewHolder.setVisible(R.id.iv_mian, false);
                        }
                        if ("1".equals(venuesbean.getTicket())) {
                            baseViewHolder.setVisible(R.id.iv_piao, true);
                        }else {
                            baseViewHolder.setVisible(R.id.iv_piao, false);
                        }
                        if ("1".equals(venuesbean.getField_reserve())) {
                            baseViewHolder.setVisible(R.id.iv_ding, true);
                        }else {
                            baseViewHolder.setVisible(R.id.iv_ding, false);
                        }
                        if ("1".equals(venuesbean.getIs_vip())) {
                            baseViewHolder.setVisible(R.id.ivVenuesVip, true);
                        }else {
                            baseViewHolder.setVisible(R.id.ivVenuesVip, false);
                        }
                        if (isShowDistances) {
                            baseViewHolder.setVisible(R.id.tv_distances, true);
                            if (!TextUtils.isEmpty(venuesbean.getDistance())) {
                                // The value is treated as metres. 850.7 shows "850m" because
                                // intValue truncates. 2345 becomes 2.345, which "#.0" shows as
                                // "2.3km". 5000 is still in the middle band and shows "5.0km", and
                                // anything above it shows " >5km". A non-numeric string makes
                                // Double.valueOf throw, and the outer catch then skips the click
                                // listener as well.
                                if (Double.valueOf(venuesbean.getDistance()) < 1000) {
                                    baseViewHolder.setText(R.id.tv_distances, Double.valueOf(venuesbean.getDistance()).intValue() + "m");
                                } else if (Double.valueOf(venuesbean.getDistance()) <= 5000) {
                                    DecimalFormat df1 = new DecimalFormat("#.0");
                                    baseViewHolder.setText(R.id.tv_distances, df1.format(Double.valueOf(venuesbean.getDistance()) / 1000) + "km");
                                } else {
                                    baseViewHolder.setText(R.id.tv_distances, " >5km");
                                }
                            } else {
                                // An empty or null distance leaves the label visible but blank.
                                baseViewHolder.setText(R.id.tv_distances, "");
                            }
                        } else {
                            baseViewHolder.setVisible(R.id.tv_distances, false);
                        }

                        // The listener is replaced on every bind, so it captures the venuesbean
                        // currently shown in this recycled card and not an earlier one.
                        LinearLayout ll = baseViewHolder.getView(R.id.venues_item);
                        ll.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Intent intent = new Intent(mContext, VenuesDetailActivity.class);
                                // FLAG_ACTIVITY_NEW_TASK lets startActivity succeed when mContext
                                // is not an Activity, such as an application context.
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                // The venue id travels under the extra key "venuesId", so any
                                // reader of this intent must use that exact key.
                                intent.putExtra("venuesId", venuesbean.getVenue_id());
                                mContext.startActivity(intent);
                            }
                        });


                    } catch (Exception e) {
                        // Errors are only printed, and the card keeps whatever was set before the
                        // failure.
                        e.printStackTrace();
                    }
                    break;

            }

    }


}
