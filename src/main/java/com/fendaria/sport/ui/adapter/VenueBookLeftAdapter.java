/*
 * Wraps a list of time-range strings and builds a single-layout BaseQuickAdapter that writes each
 * string into one text view per row.
 */
package com.fendaria.sport.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendaria.sport.R;

import java.util.List;

public class VenueBookLeftAdapter {
    private List<String> mTimeRangeList ;

    public VenueBookLeftAdapter(List<String> timeRangeList){
        mTimeRangeList = timeRangeList;

    }

    /**
     * Each call builds a new adapter over the same list, so changes to that list show in any
     * adapter built from it once it is notified.
     */
    public BaseQuickAdapter<String, BaseViewHolder> getLeftAdapter(){
        BaseQuickAdapter leftAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_venuebook_left,mTimeRangeList) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {
                helper.setText(R.id.item_venue_lefttv,item);
            }
        };

        return leftAdapter;
    }
}
