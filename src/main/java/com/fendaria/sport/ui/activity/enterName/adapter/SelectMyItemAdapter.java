/*
 * Binds the user's own match items, showing each one's name and a status label chosen by
 * join_state. expandId picks the one row whose detail area is open. For that row, the select image
 * is shown unless join_state is "0". resetSelectList clears the selection containers and expandId,
 * then redraws every row.
 */
package com.fendaria.sport.ui.activity.enterName.adapter;

import android.util.SparseBooleanArray;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendaria.sport.R;
import com.fendaria.sport.listener.EditListener;
import com.fendaria.sport.model.response.MyMatchItemBean;

import java.util.ArrayList;
import java.util.List;

public class SelectMyItemAdapter extends BaseQuickAdapter<MyMatchItemBean.ResponseObjBean, BaseViewHolder> {
    /**
     * "-1" means no row is open unless an item has that id; it is read on each bind.
     */
    private String expandId = "-1";
    private boolean isSingle;

    private EditListener editListener;

    private SparseBooleanArray checkedArray = new SparseBooleanArray();
    private ArrayList<MyMatchItemBean.ResponseObjBean> selectList = new ArrayList<>();


    /**
     * Returns the live list rather than a copy.
     */
    public ArrayList<MyMatchItemBean.ResponseObjBean> getSelectList() {
        return selectList;
    }

    public SelectMyItemAdapter(int layoutResId, List<MyMatchItemBean.ResponseObjBean> data, boolean isSingle) {
        super(layoutResId, data);
        this.isSingle = isSingle;
    }

    @Override
    protected void convert(BaseViewHolder helper, MyMatchItemBean.ResponseObjBean item) {

        helper.setText(R.id.mi_nameView, item.getMatch_item_name());
        // join_state must not be null. Any value other than "0" or "1" leaves the status view as
        // the recycled row had it.
        switch (item.getJoin_state()) {
            case "0"://继续报名
                helper.setText(R.id.mi_statusView, "继续报名");
                helper.setTextColor(R.id.mi_statusView, mContext.getResources().getColor(R.color.color_ff07));
                break;
            case "1"://查看报名
                helper.setText(R.id.mi_statusView, "查看报名");
                helper.setTextColor(R.id.mi_statusView, mContext.getResources().getColor(R.color.color_3333));
                break;
        }


        // Comparing ids means at most the rows sharing expandId are expanded.
        if (expandId.equals(item.getMatch_item_id())) {
            helper.setVisible(R.id.mi_detailContent, true);
            if ("0".equals(item.getJoin_state())) {//继续报名
                helper.setVisible(R.id.mi_selectItemImg, false);
            } else {
                helper.setVisible(R.id.mi_selectItemImg, true);
            }
        } else {
            helper.setVisible(R.id.mi_detailContent, false);
            helper.setVisible(R.id.mi_selectItemImg, false);
        }
    }


    public String getExpandId() {
        return expandId;
    }

    /**
     * Rows are not refreshed here; the caller must rebind them.
     */
    public void setExpandId(String expandId) {
        this.expandId = expandId;
    }

    public void setEditListener(EditListener editListener) {
        this.editListener = editListener;
    }


    /**
     * Unlike setExpandId, this calls notifyDataSetChanged itself, so the collapse shows at once.
     */
    public void resetSelectList() {
        if (checkedArray != null) {
            checkedArray.clear();
        }
        if (selectList != null) {
            selectList.clear();
        }

        expandId = "-1";
        notifyDataSetChanged();

    }
}
