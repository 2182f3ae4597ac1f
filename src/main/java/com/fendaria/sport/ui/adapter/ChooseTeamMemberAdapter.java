/*
 * Binds each contact record to a row of a team-member picker. Each row shows a display name, a sex
 * label, a circular avatar and a choose icon. The icon is drawn from the record's is_add flag and
 * its isSelected() state. This adapter never changes selection itself; it only reads it. Taps on
 * the edit and choose icons go to the list's item-child-click listener.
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

public class ChooseTeamMemberAdapter extends BaseQuickAdapter<CommonContactBean.ResponseObjBean, BaseViewHolder> {
    private Context context;
    public ChooseTeamMemberAdapter(List<CommonContactBean.ResponseObjBean> commonContactList, Context context) {
        super(R.layout.book_choose_team_member_item, commonContactList);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, CommonContactBean.ResponseObjBean item) {
        // Falls back to the user name when the contact's name is null or empty.
        holder.setText(R.id.tv_name, TextUtils.isEmpty(item.getName()) ? item.getUser_name() : item.getName());
        // Sex code "1" shows 男, "2" shows 女, and any other value shows 未确认. Calling
        // "1".equals(...) means a null code falls into the last case instead of throwing.
        holder.setText(R.id.tv_sex, ("1".equals(item.getSex()) ? "男" : ("2".equals(item.getSex()) ? "女" : "未确认")));
        GlideUtils.loadImageViewCircle(context, item.getTheme_img_url(), (ImageView) holder.getView(R.id.iv_thumb));

        // When is_add is 0, the icon follows isSelected(). When is_add is 1, the selected icon is
        // forced. For any other value no image is set here, so the row keeps whatever icon it had
        // before.
        if (item.getIs_add() == 0) {
            if (item.isSelected()) {
                holder.setImageResource(R.id.iv_choose, R.drawable.ic_xuanze);
            } else {
                holder.setImageResource(R.id.iv_choose, R.drawable.zhifu_ic_weixuanze);
            }
        } else if (item.getIs_add() == 1) {
            holder.setImageResource(R.id.iv_choose, R.drawable.ic_xuanze);
        }
        // addOnClickListener sends taps on these child views to the adapter's item-child-click
        // listener, where the row position is available.
        holder.addOnClickListener(R.id.iv_edit);
        holder.addOnClickListener(R.id.iv_choose);
    }

}
