/*
 * Lists the members on a registration confirmation screen. Each member is drawn by a
 * FromConfirmItem view, fed the member plus the event-wide item name, insurance flag and free flag
 * held by the adapter. The first row hides the item name and shows the delete icon only for team
 * entries. Rows get a 选手 number label unless join_type is "1". Edit and delete taps are forwarded
 * to the adapter's child-click listener for the hosting screen to handle.
 */
package com.fendaria.sport.ui.adapter.match;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendaria.sport.R;
import com.fendaria.sport.model.response.MatchConfirmBean;
import com.fendaria.sport.ui.activity.enterName.views.FromConfirmItem;
import com.fendaria.sport.utils.CommonUtils;

import java.util.List;

public class MatchConfirmAdapter extends BaseQuickAdapter<MatchConfirmBean.ResponseObjBean.MemberListBean, BaseViewHolder> {
    private boolean isTeam;
    private String item_name,is_insurance,is_free,join_type;

    public MatchConfirmAdapter(List<MatchConfirmBean.ResponseObjBean.MemberListBean> data,String item_name,boolean isTeam,String is_insurance,String is_free,String join_type) {
        super(R.layout.match_confirm_item,data);
        this.item_name=item_name;
        this.isTeam=isTeam;
        this.is_insurance=is_insurance;
        this.is_free=is_free;
        this.join_type=join_type;
    }


    @Override
    protected void convert(BaseViewHolder helper, MatchConfirmBean.ResponseObjBean.MemberListBean item) {

        ((FromConfirmItem) helper.getView(R.id.fci_match)).initData(item,item_name,is_insurance,is_free);

        // 第一项隐藏项目名称, 团体时显示删除键
        if (helper.getAdapterPosition() == 0) {
            ((FromConfirmItem) helper.getView(R.id.fci_match)).setItemNameGone();
            // Only the first row sets the delete icon in this method. Rows after it do not change
            // the icon here.
            if (isTeam) {
                helper.setVisible(R.id.iv_delete,true);
            }else {
                helper.setVisible(R.id.iv_delete,false);
            }
        }

        // 是否显示item 序号
        if ("1".equals(join_type)){
            helper.getView(R.id.tv_no).setVisibility(View.INVISIBLE);
        }else {
            helper.getView(R.id.tv_no).setVisibility(View.VISIBLE);
            // The one-based position is passed to the converter as a decimal string. For example,
            // the third row passes "3".
            helper.setText(R.id.tv_no,"选手"+ CommonUtils.arabicNumToChineseNum(String.valueOf(helper.getAdapterPosition()+1)));
        }


        // Registering these ids sends their taps to the OnItemChildClickListener set on this
        // adapter, along with the row position.
        helper.addOnClickListener(R.id.iv_edit);
        helper.addOnClickListener(R.id.iv_delete);

    }
}
