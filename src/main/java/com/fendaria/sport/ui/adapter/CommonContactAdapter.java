/*
 * Binds contact rows for two screens, chosen by the from value. When from is 0, the row shows a
 * choose icon for picking a contact while ordering. Any other value shows edit and delete controls
 * instead. Both modes show the name, phone number and circular avatar. The choose icon follows
 * is_add and isSelected() as in ChooseTeamMemberAdapter, except that an already-added contact gets
 * ic_xuankuang.
 */
package com.fendaria.sport.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendaria.sport.R;
import com.fendaria.sport.model.response.CommonContactBean;
import com.fendaria.sport.utils.image.GlideUtils;

import java.util.List;

public class CommonContactAdapter extends BaseQuickAdapter<CommonContactBean.ResponseObjBean, BaseViewHolder> {
    private Context context;
    //0：下单页面进入的选择常用联系人；1:我的联系人
    private int from = -1;

    public CommonContactAdapter(List<CommonContactBean.ResponseObjBean> commonContactList, Context context, int from) {
        super(R.layout.common_contacts_item, commonContactList);
        this.context = context;
        this.from = from;
    }

    @Override
    protected void convert(BaseViewHolder holder, CommonContactBean.ResponseObjBean item) {
        // Only from == 0 hides edit/delete and shows choose. Both -1 and 1 give the
        // contact-management layout.
        holder.setVisible(R.id.ll_edit_delete, from != 0);
        holder.setVisible(R.id.iv_choose, from == 0);
        holder.setText(R.id.tv_name, TextUtils.isEmpty(item.getName()) ? item.getUser_name() : item.getName());
        holder.setText(R.id.tv_phone_number, item.getPhone_number());
        GlideUtils.loadImageViewCircle(context, item.getTheme_img_url(), (ImageView) holder.getView(R.id.iv_thumb));

        if (item.getIs_add() == 0) {
            if (item.isSelected()) {
                holder.setImageResource(R.id.iv_choose, R.drawable.ic_xuanze);
            } else {
                holder.setImageResource(R.id.iv_choose, R.drawable.zhifu_ic_weixuanze);
            }
        } else if (item.getIs_add() == 1) {
            holder.setImageResource(R.id.iv_choose, R.drawable.ic_xuankuang);
        }
        // All three child clicks are registered in both modes. A hidden view simply cannot be
        // tapped.
        holder.addOnClickListener(R.id.iv_edit);
        holder.addOnClickListener(R.id.iv_delete);
        holder.addOnClickListener(R.id.iv_choose);
    }

}
