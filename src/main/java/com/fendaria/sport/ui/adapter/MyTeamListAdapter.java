/*
 * Binds team rows showing a round logo, the team name, the match type name and the member count.
 * In match mode it also shows a choice icon that reflects each item's selected flag.
 */
package com.fendaria.sport.ui.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendaria.sport.R;
import com.fendaria.sport.model.response.MyTeamListBean;
import com.fendaria.sport.utils.image.GlideUtils;

import java.util.List;

public class MyTeamListAdapter extends BaseQuickAdapter<MyTeamListBean.ResponseObjBean, BaseViewHolder> {

    //判断此时是否是比赛还是管理
    private boolean isMatch;

    public MyTeamListAdapter(int layoutResId, List<MyTeamListBean.ResponseObjBean> data, boolean isMatch) {
        super(layoutResId, data);
        this.isMatch = isMatch;
    }

    @Override
    protected void convert(BaseViewHolder helper, MyTeamListBean.ResponseObjBean item) {
        ImageView logoImg = helper.getView(R.id.mt_logoImg);
        GlideUtils.loadImageViewCircle(mContext, item.getTeam_logo(), logoImg, R.drawable.ic_haikanlogo);

        helper.setText(R.id.mt_teamName, item.getTeam_name())
                .setText(R.id.mt_typeText, item.getMatch_type_name())
                .setText(R.id.mt_personNum, item.getTeam_num() + "人");

        // The choice icon is visible only in match mode. Its image is set on every bind from
        // item.isSelected(), so a recycled row never keeps another item's checked state.
        helper.setVisible(R.id.iv_choose, isMatch);
        if (item.isSelected()) {
            helper.setImageResource(R.id.iv_choose, R.drawable.ic_xuanze);

        } else {
            helper.setImageResource(R.id.iv_choose, R.drawable.zhifu_ic_weixuanze);
        }

    }
}
