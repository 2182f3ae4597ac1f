/*
 * Binds one venue card in a filtered venue list: price, name, address, a rounded poster, up to
 * four sport-type tags, feature badges driven by "1" flags, a formatted distance, and a tap that
 * opens the venue detail screen. The constructor passes only a layout, so rows come from data
 * handed to the base adapter later. All binding after the first VIP check runs in one try block,
 * so an exception stops the remaining steps for that row, prints its stack trace, and leaves the
 * row partly bound.
 */
package com.fendaria.sport.ui.adapter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendaria.sport.R;
import com.fendaria.sport.model.response.VenuesShaixuanBean;
import com.fendaria.sport.module.venuesDetail.VenuesDetailActivity;
import com.fendaria.sport.utils.image.GlideUtils;

import java.text.DecimalFormat;

public class VenuesFilterAdapter extends BaseQuickAdapter<VenuesShaixuanBean.ResponseObjBean, BaseViewHolder> {

    public VenuesFilterAdapter() {
        super(R.layout.item_venues_layout);
    }


    @Override
    protected void convert(final BaseViewHolder holder, final VenuesShaixuanBean.ResponseObjBean item) {
        // The VIP flag is a string, and only the exact value "1" shows the badge; null or any
        // other value hides it.
        if ("1".equals(item.getIs_vip())){
            holder.setVisible(R.id.ivVenuesVip,true);
        }else{
            holder.setVisible(R.id.ivVenuesVip,false);
        }
        try {
            try {
                // The price is concatenated as is after the yen sign, so a null price shows as
                // "¥null".
                holder.setText(R.id.price_textview, "¥"+item.getPrice());
                holder.setText(R.id.subscribe, "预订");
                holder.setText(R.id.venues_name, item.getVenue_name());
                holder.setText(R.id.venues_address, item.getAddress());
                // A picture is used only if the list exists, has at least one entry, and its first
                // entry has a non-empty path. Later entries are never consulted, even when the
                // first path is empty.
                if(item.getSptVenuePicList() != null&& item.getSptVenuePicList().size()>0&&!TextUtils.isEmpty(item.getSptVenuePicList().get(0).getPic_path())){
                    GlideUtils.loadImageViewRound(mContext, item.getSptVenuePicList().get(0).getPic_path(), (ImageView) holder.getView(R.id.poster_image), 6, R.drawable.ic_default_poster);
                }else{
                    // Without a usable path, the default poster is loaded through the same rounded
                    // loader, so it gets the same corner radius of 6 as real posters.
                    GlideUtils.loadImageViewRound(mContext, R.drawable.ic_default_poster, (ImageView) holder.getView(R.id.poster_image), 6, R.drawable.ic_default_poster);
                }

                // A null tag list hides the four tag views.
                if (item.getVenue_field_type()!=null){
                    // Each case sets all four tag views, because recycled rows may carry
                    // visibility from an earlier venue. For 2 entries, tags one and two show the
                    // first two sport type names, and tags three and four are hidden.
                    switch (item.getVenue_field_type().size()){
                        case 1:
                            holder.setVisible(R.id.tv_venues_tag_one, true);
                            holder.setVisible(R.id.tv_venues_tag_two, false);
                            holder.setVisible(R.id.tv_venues_tag_three, false);
                            holder.setVisible(R.id.tv_venues_tag_four, false);
                            holder.setText(R.id.tv_venues_tag_one,item.getVenue_field_type().get(0).getSport_type_name());
                            break;
                        case 2:
                            holder.setVisible(R.id.tv_venues_tag_one, true);
                            holder.setVisible(R.id.tv_venues_tag_two, true);
                            holder.setVisible(R.id.tv_venues_tag_three, false);
                            holder.setVisible(R.id.tv_venues_tag_four, false);
                            holder.setText(R.id.tv_venues_tag_one,item.getVenue_field_type().get(0).getSport_type_name());
                            holder.setText(R.id.tv_venues_tag_two,item.getVenue_field_type().get(1).getSport_type_name());

                            break;
                        case 3:
                            holder.setVisible(R.id.tv_venues_tag_one, true);
                            holder.setVisible(R.id.tv_venues_tag_two, true);
                            holder.setVisible(R.id.tv_venues_tag_three, true);
                            holder.setVisible(R.id.tv_venues_tag_four, false);
                            holder.setText(R.id.tv_venues_tag_one,item.getVenue_field_type().get(0).getSport_type_name());
                            holder.setText(R.id.tv_venues_tag_two,item.getVenue_field_type().get(1).getSport_type_name());
                            holder.setText(R.id.tv_venues_tag_three,item.getVenue_field_type().get(2).getSport_type_name());
                            break;
                        case 4:
                            holder.setVisible(R.id.tv_venues_tag_one, true);
                            holder.setVisible(R.id.tv_venues_tag_two, true);
                            holder.setVisible(R.id.tv_venues_tag_three, true);
                            holder.setVisible(R.id.tv_venues_tag_four, true);
                            holder.setText(R.id.tv_venues_tag_one,item.getVenue_field_type().get(0).getSport_type_name());
                            holder.setText(R.id.tv_venues_tag_two,item.getVenue_field_type().get(1).getSport_type_name());
                            holder.setText(R.id.tv_venues_tag_three,item.getVenue_field_type().get(2).getSport_type_name());
                            holder.setText(R.id.tv_venues_tag_four,item.getVenue_field_type().get(3).getSport_type_name());
                            break;
                        // Reached only for sizes above 4. Only the first four sport types are
                        // shown; for example, six entries fill the four tags with entries 0 to 3
                        // and drop the rest.
                        default:
                            holder.setVisible(R.id.tv_venues_tag_one, true);
                            holder.setVisible(R.id.tv_venues_tag_two, true);
                            holder.setVisible(R.id.tv_venues_tag_three, true);
                            holder.setVisible(R.id.tv_venues_tag_four, true);
                            holder.setText(R.id.tv_venues_tag_one,item.getVenue_field_type().get(0).getSport_type_name());
                            holder.setText(R.id.tv_venues_tag_two,item.getVenue_field_type().get(1).getSport_type_name());
                            holder.setText(R.id.tv_venues_tag_three,item.getVenue_field_type().get(2).getSport_type_name());
                            holder.setText(R.id.tv_venues_tag_four,item.getVenue_field_type().get(3).getSport_type_name());
                            break;
                        // Case order does not matter in a switch, so an empty list still lands
                        // here and hides every tag even though it is written after default.
                        case 0:
                            holder.setVisible(R.id.tv_venues_tag_one, false);
                            holder.setVisible(R.id.tv_venues_tag_two, false);
                            holder.setVisible(R.id.tv_venues_tag_three, false);
                            holder.setVisible(R.id.tv_venues_tag_four, false);
                            break;
                    }
                }else{
                    holder.setVisible(R.id.tv_venues_tag_one, false);
                    holder.setVisible(R.id.tv_venues_tag_two, false);
                    holder.setVisible(R.id.tv_venues_tag_three, false);
                    holder.setVisible(R.id.tv_venues_tag_four, false);
                }
                // The coupon, ticket and field-reservation badges follow the VIP rule: exactly "1"
                // shows the badge, and anything else, including null, hides it.
                if ("1".equals(item.getIsCoupon())){
                    holder.setVisible(R.id.iv_mian, true);
                }else{
                    holder.setVisible(R.id.iv_mian, false);
                }

                if ("1".equals(item.getTicket())){
                    holder.setVisible(R.id.iv_piao, true);
                }else{
                    holder.setVisible(R.id.iv_piao, false);
                }

                if ("1".equals(item.getField_reserve())){
                    holder.setVisible(R.id.iv_ding, true);
                }else{
                    holder.setVisible(R.id.iv_ding, false);
                }
                if ("1".equals(item.getIs_vip())){
                    holder.setVisible(R.id.ivVenuesVip,true);
                }else{
                    holder.setVisible(R.id.ivVenuesVip,false);
                }

                // The distance is a string in meters. An empty or null distance clears the text,
                // and a non-numeric one throws and is caught below.
                if(!TextUtils.isEmpty(item.getDistance())) {
                    // Three ranges are handled: below 1000, from 1000 to 5000 inclusive, and above
                    // 5000.
                    if (Double.valueOf(item.getDistance()) < 1000) {
                        // Below 1000 meters the value is truncated to whole meters, so "999.7"
                        // shows "999m".
                        holder.setText(R.id.tv_distances, Double.valueOf(item.getDistance()).intValue() + "m");
                    } else if(Double.valueOf(item.getDistance()) <= (5 * 1000)) {
                        // The "#.0" pattern keeps one decimal with DecimalFormat's default
                        // half-even rounding, so "2360" becomes 2.36 and shows "2.4km", and "5000"
                        // shows "5.0km".
                        DecimalFormat df = new DecimalFormat("#.0");
                        holder.setText(R.id.tv_distances, df.format(Double.valueOf(item.getDistance()) / 1000) + "km");
                    }else{
                        // Any distance above 5000 meters shows the fixed text " >5km", including
                        // its leading space.
                        holder.setText(R.id.tv_distances, " >5km");
                    }

                }else{
                    holder.setText(R.id.tv_distances, "");
                }
                ((LinearLayout) holder.getView(R.id.venues_item)).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // FLAG_ACTIVITY_NEW_TASK lets startActivity run even when the adapter's
                        // context is not an Activity.
                        Intent intent = new Intent(mContext, VenuesDetailActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        // The venue id is sent under the "venuesId" key, which must match the key
                        // VenuesDetailActivity reads.
                        intent.putExtra("venuesId",item.getVenue_id());
                        mContext.startActivity(intent);
                    }
                });

            } catch (Exception e) {
                // Any Exception ends binding of this row here, such as a NumberFormatException
                // from a non-numeric distance. The click listener is set last, so an earlier
                // failure leaves the card without a fresh handler.
                e.printStackTrace();
            } finally {
            }

        } catch (Throwable e) {
            // The outer catch rethrows whatever it receives unchanged, so an Error or other
            // non-Exception Throwable still reaches the caller.
            throw e;
        }


    }
}
