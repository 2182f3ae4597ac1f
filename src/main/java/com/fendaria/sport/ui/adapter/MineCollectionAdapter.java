/*
 * Binds each favourite-venue row of a BaseQuickAdapter list. convert fills in the price with a "¥"
 * prefix, a fixed booking label, the venue name and the address. It then sets a cover image, up to
 * four sport-type tags, and four badge icons that appear only when their flag is exactly "1". Taps
 * on the row container go to the single OnCollectionItemClick listener stored by
 * setOnClickLisenter, which receives the tapped view and the bound item.
 */
package com.fendaria.sport.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendaria.sport.R;
import com.fendaria.sport.model.response.MineCollectionBean;
import com.fendaria.sport.utils.image.GlideUtils;

import java.util.List;

/**
 * Rows are recycled, so convert sets the visibility of every tag and badge on each call instead of
 * only switching views on; a reused row never keeps another venue's tags or icons.
 */
public class MineCollectionAdapter extends BaseQuickAdapter<MineCollectionBean.ResponseObjBean, BaseViewHolder> {

    /**
     * Receives row taps; it is set through setOnClickLisenter and read only when a row is clicked.
     */
    private OnCollectionItemClick onItemClick;
    /**
     * Context handed to GlideUtils for every image load in convert.
     */
    private Context mContext;

    public MineCollectionAdapter(Context mContext, int layoutResId, List<MineCollectionBean.ResponseObjBean> data) {
        super(layoutResId, data);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, final MineCollectionBean.ResponseObjBean item) {
        helper.setText(R.id.price_textview, "¥" + item.getPrice());
        helper.setText(R.id.subscribe, "预订");
        helper.setText(R.id.venues_name, item.getVenue_name());
        helper.setText(R.id.venues_address, item.getAddress());


        // Only the first picture is used as the cover, and only when the list is non-empty and its
        // path is not blank; otherwise the ImageView shows the placeholder.
        GlideUtils.loadImageView(mContext, R.drawable.ic_default_poster, (ImageView) helper.getView(R.id.poster_image));
        if (item.getSptVenuePicList() != null && item.getSptVenuePicList().size() > 0) {
            if (!TextUtils.isEmpty(item.getSptVenuePicList().get(0).getPic_path())){
                // This second load replaces the placeholder with the first picture, passing 6 as
                // the rounding argument and the placeholder drawable again.
                GlideUtils.loadImageViewRound(mContext,
                        item.getSptVenuePicList().get(0).getPic_path(),
                        (ImageView) helper.getView(R.id.poster_image),
                        6,
                        R.drawable.ic_default_poster);
            }

        }


        // A null tag list hides all four tag views, the same as an empty one; otherwise the switch
        // maps the list size to how many tag views show, filling them in order from the start of
        // the list.
        if (item.getVenue_field_type() != null) {
            switch (item.getVenue_field_type().size()) {

                case 0: {
                    helper.setVisible(R.id.tv_venues_tag_one, false);
                    helper.setVisible(R.id.tv_venues_tag_two, false);
                    helper.setVisible(R.id.tv_venues_tag_three, false);
                    helper.setVisible(R.id.tv_venues_tag_four, false);
                    break;
                }

                case 1: {
                    helper.setVisible(R.id.tv_venues_tag_one, true);
                    helper.setVisible(R.id.tv_venues_tag_two, false);
                    helper.setVisible(R.id.tv_venues_tag_three, false);
                    helper.setVisible(R.id.tv_venues_tag_four, false);
                    helper.setText(R.id.tv_venues_tag_one, item.getVenue_field_type().get(0).getSport_type_name());

                    break;
                }

                case 2: {
                    helper.setVisible(R.id.tv_venues_tag_one, true);
                    helper.setVisible(R.id.tv_venues_tag_two, true);
                    helper.setVisible(R.id.tv_venues_tag_three, false);
                    helper.setVisible(R.id.tv_venues_tag_four, false);
                    helper.setText(R.id.tv_venues_tag_one, item.getVenue_field_type().get(0).getSport_type_name());
                    helper.setText(R.id.tv_venues_tag_two, item.getVenue_field_type().get(1).getSport_type_name());
                    break;
                }

                case 3: {
                    helper.setVisible(R.id.tv_venues_tag_one, true);
                    helper.setVisible(R.id.tv_venues_tag_two, true);
                    helper.setVisible(R.id.tv_venues_tag_three, true);
                    helper.setVisible(R.id.tv_venues_tag_four, false);
                    helper.setText(R.id.tv_venues_tag_one, item.getVenue_field_type().get(0).getSport_type_name());
                    helper.setText(R.id.tv_venues_tag_two, item.getVenue_field_type().get(1).getSport_type_name());
                    helper.setText(R.id.tv_venues_tag_three, item.getVenue_field_type().get(2).getSport_type_name());
                    break;
                }

                // Sizes of four or more land here and show only the first four entries; for
                // example, a venue with five sport types shows entries 0 to 3 and drops the fifth.
                default: {
                    helper.setVisible(R.id.tv_venues_tag_one, true);
                    helper.setVisible(R.id.tv_venues_tag_two, true);
                    helper.setVisible(R.id.tv_venues_tag_three, true);
                    helper.setVisible(R.id.tv_venues_tag_four, true);
                    helper.setText(R.id.tv_venues_tag_one, item.getVenue_field_type().get(0).getSport_type_name());
                    helper.setText(R.id.tv_venues_tag_two, item.getVenue_field_type().get(1).getSport_type_name());
                    helper.setText(R.id.tv_venues_tag_three, item.getVenue_field_type().get(2).getSport_type_name());
                    helper.setText(R.id.tv_venues_tag_four, item.getVenue_field_type().get(3).getSport_type_name());
                }
            }

        } else {
            helper.setVisible(R.id.tv_venues_tag_one, false);
            helper.setVisible(R.id.tv_venues_tag_two, false);
            helper.setVisible(R.id.tv_venues_tag_three, false);
            helper.setVisible(R.id.tv_venues_tag_four, false);
        }


        // Each badge shows only for the exact string "1"; null, "0" or any other value hides it,
        // because the literal is the receiver of equals.
        if ("1".equals(item.getIsCoupon())) {
            helper.setVisible(R.id.iv_mian, true);
        } else {
            helper.setVisible(R.id.iv_mian, false);
        }

        if ("1".equals(item.getTicket())) {
            helper.setVisible(R.id.iv_piao, true);
        } else {
            helper.setVisible(R.id.iv_piao, false);
        }

        if ("1".equals(item.getField_reserve())) {
            helper.setVisible(R.id.iv_ding, true);
        } else {
            helper.setVisible(R.id.iv_ding, false);
        }

        if ("1".equals(item.getIs_vip())) {
            helper.setVisible(R.id.ivVenuesVip, true);
        } else {
            helper.setVisible(R.id.ivVenuesVip, false);
        }

        LinearLayout venues_item = helper.getView(R.id.venues_item);
        // The listener is read when the row is tapped, not when it is bound, and it is called
        // without a null check, so setOnClickLisenter must run before any row can be tapped; item
        // is final so the click passes the item bound here.
        venues_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClick.OnItemClick(v, item);
            }
        });

    }

    /**
     * Replaces any earlier listener; rows that are already bound use the new one on their next
     * tap, because the click handler reads the field at click time.
     */
    public void setOnClickLisenter(OnCollectionItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    /**
     * Callback for taps on a whole venue row, given the tapped container view and its bound item.
     */
    public interface OnCollectionItemClick {
        void OnItemClick(View view, MineCollectionBean.ResponseObjBean item);
    }
}
