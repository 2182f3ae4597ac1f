/*
 * Lists booked venue slots, one row per slot, showing its start and end time and its field number
 * followed by the 号场 suffix. Times are parsed with an HH:mm pattern and passed to
 * DateUtils.getStringDate with the same pattern before display.
 */
package com.fendaria.sport.ui.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendaria.sport.R;
import com.fendaria.sport.model.response.VenuesMessageBean;
import com.fendaria.sport.utils.DateUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.List;

public class VenueBookBottomAdapter extends BaseQuickAdapter<VenuesMessageBean.ResponseObjBean, BaseViewHolder> {

    private Context mContext;
    /**
     * Only hour and minute are read, so the parsed Date carries no calendar day.
     */
    private SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm");

    public VenueBookBottomAdapter(Context context, int res, List<VenuesMessageBean.ResponseObjBean> data) {
        super(res, data);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, VenuesMessageBean.ResponseObjBean item) {
        try {
            helper.setText(R.id.item_venuebook_starttime, DateUtils.getStringDate("HH:mm",simpleDateFormat.parse(item.getStart_time())));
            helper.setText(R.id.item_venuebook_endtime, DateUtils.getStringDate("HH:mm",simpleDateFormat.parse(item.getEnd_time())));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        helper.setText(R.id.item_venuebook_bottom_filedno, item.getField_no() + "号场");
    }
}
