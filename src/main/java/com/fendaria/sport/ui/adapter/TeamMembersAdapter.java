/*
 * Binds members of a signed-up team to item_members rows showing a name and, when present, a
 * player number, and forwards row taps to a callback set through setOnClickLisenter. When generate
 * is "1", numbers are hidden on every row. Otherwise each row hides or shows its number depending
 * on whether that number is empty. The name view's first background is saved in a view tag, so
 * rows recycled from the hidden-number style can restore it.
 */
package com.fendaria.sport.ui.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendaria.sport.R;
import com.fendaria.sport.model.response.MySignTeamDetailBean;

import java.util.List;

public class TeamMembersAdapter extends BaseQuickAdapter<MySignTeamDetailBean.ResponseObjBean.TeamListBean, BaseViewHolder> {

    private List<MySignTeamDetailBean.ResponseObjBean.TeamListBean> mData;
    private OnItemClick onItemClick;
    private String generate;

    /**
     * mContext is the base adapter's inherited field, set here from the given context.
     */
    public TeamMembersAdapter(Context context, List<MySignTeamDetailBean.ResponseObjBean.TeamListBean> data, String generate) {
        super(R.layout.item_members, data);
        mContext = context;
        mData = data;
        this.generate = generate;
    }

    @Override
    protected void convert(final BaseViewHolder helper, MySignTeamDetailBean.ResponseObjBean.TeamListBean item) {
        helper.setText(R.id.my_sign_members_name, item.getName());
        View nameView = helper.getView(R.id.my_sign_members_name);
        // Saved only on the first bind of each view, so later binds that swap in the white shape
        // can still put back the original background.
        if (nameView.getTag(R.id.my_sign_members_name) == null) {
            nameView.setTag(R.id.my_sign_members_name, new Drawable[]{nameView.getBackground()});
        }
        if ("1".equals(generate)) {
            helper.setVisible(R.id.my_sign_members_no, false);
            helper.setBackgroundRes(R.id.my_sign_members_name, R.drawable.shape_solid_white_8_rdis);
        } else {
            // Only the empty string counts as no number; a null number goes to the else branch and
            // is set as text.
            if ("".equals(item.getPlayer_no())) {

                helper.setVisible(R.id.my_sign_members_no, false);
                helper.setBackgroundRes(R.id.my_sign_members_name, R.drawable.shape_solid_white_8_rdis);
            } else {
                helper.setText(R.id.my_sign_members_no, item.getPlayer_no());
                helper.setVisible(R.id.my_sign_members_no, true);
                // Restores the saved background, because this recycled view may have been given
                // the white shape by an earlier bind.
                nameView.setBackgroundDrawable(((Drawable[]) nameView.getTag(R.id.my_sign_members_name))[0]);
            }
        }

        LinearLayout members_ly = (LinearLayout) helper.getView(R.id.my_sign_members_ly);
        // The position is read at tap time rather than bind time, so the callback gets the row's
        // current position after items move. It can be RecyclerView.NO_POSITION (-1) while the row
        // is being removed.
        members_ly.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClick != null) {
                    onItemClick.OnItem(v, helper.getAdapterPosition());
                }
            }
        });

    }

    /**
     * 设置点击事件
     */
    public void setOnClickLisenter(OnItemClick onItemClickLisenter) {
        onItemClick = onItemClickLisenter;
    }

    public interface OnItemClick {
        void OnItem(View v, int position);
    }
}
