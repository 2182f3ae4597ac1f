/*
 * Binds each venue search result to one item_venues_layout row: price with a yuan sign, a booking
 * label, name, address, a rounded poster from the first picture, up to four sport tags, two badge
 * icons, and a tap that opens the venue detail screen. The adapter keeps no state of its own. The
 * list library calls convert for each bound row with that row's bean, and because rows are
 * recycled, each call must set every view again or the previous venue's values stay on screen.
 */
package com.fendaria.sport.ui.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendaria.sport.R;
import com.fendaria.sport.model.response.VenuesBean;
import com.fendaria.sport.module.venuesDetail.VenuesDetailActivity;
import com.fendaria.sport.utils.image.GlideUtils;

public class HomeSearchAdapter extends BaseQuickAdapter<VenuesBean.ResponseObjBean, BaseViewHolder> {
    /**
     * Only the row layout is fixed here. The item list is given to the base adapter separately.
     */
    public HomeSearchAdapter() {
        super(R.layout.item_venues_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, final VenuesBean.ResponseObjBean bean) {
            // The price string is shown as given after the yuan sign. A null price prints as
            // "¥null", because string concatenation writes null as text.
            helper.setText(R.id.price_textview, "¥" + bean.getPrice());
            helper.setText(R.id.subscribe, "预订");
            helper.setText(R.id.venues_name, bean.getVenue_name());
            helper.setText(R.id.venues_address, bean.getAddress());
            // With no pictures, no image load is issued and the poster view shows the default
            // poster.
            if (bean.getSptVenuePicList() != null && bean.getSptVenuePicList().size() > 0) {
                // Only the first picture of the list is loaded, into the same poster view that the
                // else branch fills.
                String imgUrl = bean.getSptVenuePicList().get(0).getPic_path();
                GlideUtils.loadImageViewRound(mContext, imgUrl, helper.<ImageView>getView(R.id.poster_image),
                        6, R.drawable.ic_default_poster);
            } else {
                helper.setImageResource(R.id.poster_image, R.drawable.ic_default_poster);
            }

            // Copied into a final local so the click listener below can capture it. It is read at
            // bind time, so a tapped row opens the venue it was last bound to.
            final String venuesid = bean.getVenue_id();

            // When the tag list is null, the four tag views are left untouched, so a recycled row
            // can still show the previous venue's tags.
            if (bean.getVenue_field_type() != null) {
                int SportTypeLength = bean.getVenue_field_type().size();
                // Up to four sport tags are shown, filled in list order. A list of five or more
                // shows its first four.
                switch (SportTypeLength) {
                    case 0:
                        helper.setVisible(R.id.tv_venues_tag_one, false);
                        helper.setVisible(R.id.tv_venues_tag_two, false);
                        helper.setVisible(R.id.tv_venues_tag_three, false);
                        helper.setVisible(R.id.tv_venues_tag_four, false);
                        break;
                    // Each case hides the tag views it does not use as well as filling the ones it
                    // does, so recycled rows lose stale tags. For example, a two-item list fills
                    // tags one and two and hides three and four.
                    case 1:
                        helper.setVisible(R.id.tv_venues_tag_one, true);
                        helper.setVisible(R.id.tv_venues_tag_two, false);
                        helper.setVisible(R.id.tv_venues_tag_three, false);
                        helper.setVisible(R.id.tv_venues_tag_four, false);
                        helper.setText(R.id.tv_venues_tag_one, bean.getVenue_field_type().get(0).getSport_type_name());
                        break;
                    case 2:
                        helper.setVisible(R.id.tv_venues_tag_one, true);
                        helper.setVisible(R.id.tv_venues_tag_two, true);
                        helper.setVisible(R.id.tv_venues_tag_three, false);
                        helper.setVisible(R.id.tv_venues_tag_four, false);
                        helper.setText(R.id.tv_venues_tag_one, bean.getVenue_field_type().get(0).getSport_type_name());
                        helper.setText(R.id.tv_venues_tag_two, bean.getVenue_field_type().get(1).getSport_type_name());
                        break;
                    case 3:
                        helper.setVisible(R.id.tv_venues_tag_one, true);
                        helper.setVisible(R.id.tv_venues_tag_two, true);
                        helper.setVisible(R.id.tv_venues_tag_three, true);
                        helper.setVisible(R.id.tv_venues_tag_four, false);
                        helper.setText(R.id.tv_venues_tag_one, bean.getVenue_field_type().get(0).getSport_type_name());
                        helper.setText(R.id.tv_venues_tag_two, bean.getVenue_field_type().get(1).getSport_type_name());
                        helper.setText(R.id.tv_venues_tag_three, bean.getVenue_field_type().get(2).getSport_type_name());
                        break;
                    default:
                        helper.setVisible(R.id.tv_venues_tag_one, true);
                        helper.setVisible(R.id.tv_venues_tag_two, true);
                        helper.setVisible(R.id.tv_venues_tag_three, true);
                        helper.setVisible(R.id.tv_venues_tag_four, true);
                        helper.setText(R.id.tv_venues_tag_one, bean.getVenue_field_type().get(0).getSport_type_name());
                        helper.setText(R.id.tv_venues_tag_two, bean.getVenue_field_type().get(1).getSport_type_name());
                        helper.setText(R.id.tv_venues_tag_three, bean.getVenue_field_type().get(2).getSport_type_name());
                        helper.setText(R.id.tv_venues_tag_four, bean.getVenue_field_type().get(3).getSport_type_name());
                        break;
                }
            }

            // Only "1" shows the badge. Any other value, null included, hides it. The ticket
            // badge below follows the same rule.
            if (!"1".equals(bean.getFree_conpon())) {
                helper.setVisible(R.id.iv_mian, false);
            } else if ("1".equals(bean.getFree_conpon())) {
                helper.setVisible(R.id.iv_mian, true);
            }

            if (!"1".equals(bean.getTicket())) {
                helper.setVisible(R.id.iv_piao, false);
            } else if ("1".equals(bean.getTicket())) {
                helper.setVisible(R.id.iv_piao, true);
            }
            // The whole row is the click target. setOnClickListener replaces any listener from an
            // earlier bind, so listeners do not pile up on recycled rows.
            LinearLayout mTicketLayout = (LinearLayout) helper.getView(R.id.venues_item);
            mTicketLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, VenuesDetailActivity.class);
                    // FLAG_ACTIVITY_NEW_TASK lets startActivity succeed even when mContext is not
                    // an Activity context.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    //传参数 id
                    intent.putExtra("venuesId", venuesid);
                    mContext.startActivity(intent);
                }
            });
    }
}
