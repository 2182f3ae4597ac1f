/*
 * Binds each match into a list row showing its name, and marks the row whose id equals the stored
 * selected id with bold text and a distinct colour; every other row gets normal weight and a
 * second colour.
 */
package com.fendaria.sport.module.marathonResultUpload;

import android.graphics.Typeface;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendaria.sport.R;
import com.fendaria.sport.model.response.marathon.MarathonDetail;

public class MarathonMatchListSelectAdapter extends BaseQuickAdapter<MarathonDetail, BaseViewHolder> {

    /**
     * Starts empty, so no row is marked until setSelectMatch runs; the change only shows after
     * notifyDataSetChanged or setNewData rebinds the rows.
     */
    private String selectMatchId = "";

    public MarathonMatchListSelectAdapter() {
        super(R.layout.marathon_result_upload_match_item);
    }

    public void setSelectMatch(String selectMatch) {
        selectMatchId = selectMatch;
    }

    @Override
    protected void convert(BaseViewHolder helper, MarathonDetail item) {
        helper.setText(R.id.tv_match_name, item.getMatchName());
        if (selectMatchId.equals(item.getMatchId())) {
            helper.setTextColor(R.id.tv_match_name, 0xff4f3af6);
            ((TextView) helper.getView(R.id.tv_match_name)).setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        } else {
            helper.setTextColor(R.id.tv_match_name, 0xff333333);
            ((TextView) helper.getView(R.id.tv_match_name)).setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }
    }
}
