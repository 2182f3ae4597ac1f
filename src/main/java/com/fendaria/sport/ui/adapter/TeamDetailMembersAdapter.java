/*
 * Binds team members to rows of a caller-given layout, each with a circular avatar, a name and a
 * role text. The edit image is registered as a child click target, so edits reach the host through
 * the base adapter's child-click listener.
 */
package com.fendaria.sport.ui.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendaria.sport.R;
import com.fendaria.sport.model.response.MyTeamListBean;
import com.fendaria.sport.utils.image.GlideUtils;

import java.util.List;

public class TeamDetailMembersAdapter extends BaseQuickAdapter<MyTeamListBean.ResponseObjBean, BaseViewHolder> {

    public TeamDetailMembersAdapter(int layoutResId, List<MyTeamListBean.ResponseObjBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyTeamListBean.ResponseObjBean item) {
        ImageView td_headImg = helper.getView(R.id.td_headImg);
        GlideUtils.loadImageViewCircle(mContext, item.getTheme_img_url(), td_headImg, R.drawable.mine_logo);
        helper.setText(R.id.tdm_name, item.getName());
        // Role names arrive comma-separated and are shown slash-separated, e.g. "captain,coach"
        // becomes "captain/coach"; a null or empty role shows as empty text.
        String roleName = "";
        if (TextUtils.isEmpty(item.getRole_name())) {
            roleName = "";
        } else {
            if (item.getRole_name().contains(",")) {
                roleName = item.getRole_name().replace(",", "/");
            } else {
                roleName = item.getRole_name();
            }
        }
        helper.setText(R.id.tv_role, roleName)
                .addOnClickListener(R.id.td_editImg);
    }
}
