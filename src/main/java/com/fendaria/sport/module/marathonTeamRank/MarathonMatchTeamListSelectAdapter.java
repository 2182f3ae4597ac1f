/*
 * Lists a match's teams by name and colours the row whose team id equals the selected id with
 * 0xff4F3AF6. Every other row gets 0xff333333.
 */
package com.fendaria.sport.module.marathonTeamRank;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendaria.sport.R;
import com.fendaria.sport.model.response.marathon.MarathonTeamBean;

import java.util.List;

public class MarathonMatchTeamListSelectAdapter extends BaseQuickAdapter<MarathonTeamBean, BaseViewHolder> {

    /**
     * Starts empty, so no row is highlighted until setSelectTeam runs. It must stay non-null,
     * because convert calls equals on it.
     */
    private String selectTeamId = "";

    public MarathonMatchTeamListSelectAdapter(List<MarathonTeamBean> mData) {
        super(R.layout.marathon_result_upload_match_item, mData);
    }

    public void setSelectTeam(String selectTeamId) {
        this.selectTeamId = selectTeamId;
        // Redraws every row, because the row that was highlighted before also has to lose its
        // colour.
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, MarathonTeamBean item) {
        helper.setText(R.id.tv_match_name, item.getTeamName());
        if (selectTeamId.equals(item.getTeamId())) {
            helper.setTextColor(R.id.tv_match_name, 0xff4F3AF6);
        } else {
            helper.setTextColor(R.id.tv_match_name, 0xff333333);
        }
    }
}
