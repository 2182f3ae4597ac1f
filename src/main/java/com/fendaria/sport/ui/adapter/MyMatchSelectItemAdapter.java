/*
 * Binds the match events a user has joined into list rows, showing each event's name and a
 * registration-status label whose text and colour depend on its join state. A single expanded row
 * is tracked by event id in expandId, and only that row shows its detail block. The row's
 * selection image appears only when that expanded event has a join state other than "0". Callers
 * change the expanded row through setExpandId and refresh the list themselves. resetSelectList
 * clears the selection containers, collapses every row and redraws the list in one call.
 */
package com.fendaria.sport.ui.adapter;

import android.util.SparseBooleanArray;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendaria.sport.R;
import com.fendaria.sport.listener.EditListener;
import com.fendaria.sport.listener.ItemSelectedListener;
import com.fendaria.sport.model.response.MyMatchItemBean;

import java.util.ArrayList;
import java.util.List;

/**
 * @description : 我参与的赛事项目
 **/
public class MyMatchSelectItemAdapter extends BaseQuickAdapter<MyMatchItemBean.ResponseObjBean, BaseViewHolder> {
    private EditListener editListener;
    /**
     * "-1" marks that no row is expanded. Only one id is held, so at most one row whose id matches
     * can be expanded at a time.
     */
    private String expandId = "-1";
    private String sign_up_pay_type;
    private boolean isSingle;


    //单选存储选中State
    private SparseBooleanArray checkedArray = new SparseBooleanArray();
    //选中item存储选中数据
    private ArrayList<MyMatchItemBean.ResponseObjBean> selectList = new ArrayList<>();

    private ItemSelectedListener itemSelectedListener;

    public ItemSelectedListener getItemSelectedListener() {
        return itemSelectedListener;
    }

    public void setItemSelectedListener(ItemSelectedListener itemSelectedListener) {
        this.itemSelectedListener = itemSelectedListener;
    }

    /**
     * Returns the adapter's own list rather than a copy, so callers see later changes and
     * resetSelectList empties it for them too.
     */
    public ArrayList<MyMatchItemBean.ResponseObjBean> getSelectList() {
        return selectList;
    }

    /**
     * The caller chooses the row layout. The flag and the pay type are only stored here.
     */
    public MyMatchSelectItemAdapter(int layoutId, List<MyMatchItemBean.ResponseObjBean> data, boolean isSingle, String sign_up_pay_type) {
        super(layoutId, data);
        this.isSingle = isSingle;
        this.sign_up_pay_type = sign_up_pay_type;
    }

    @Override
    protected void convert(BaseViewHolder helper, MyMatchItemBean.ResponseObjBean item) {
        helper.setText(R.id.mi_nameView, item.getMatch_item_name());
        //1:已报名 0：未完成报名
        switch (item.getJoin_state()) {
            case "1":
                helper.setText(R.id.mi_statusView, "查看报名");
                helper.setTextColor(R.id.mi_statusView, mContext.getResources().getColor(R.color.color_3333));
                break;
            case "0":
                helper.setText(R.id.mi_statusView, "继续报名");
                helper.setTextColor(R.id.mi_statusView, mContext.getResources().getColor(R.color.color_ff07));
                break;
        }
        // Example: with expandId "12", a row with id "12" and join state "1" shows both the detail
        // and the select image. With join state "0" it shows the detail but hides the image. Every
        // other row hides both, and because this runs on each bind, recycled rows never keep an
        // old expanded look.
        if (expandId.equals(item.getMatch_item_id())) {
            helper.setVisible(R.id.mi_detailContent, true);
            if ("0".equals(item.getJoin_state())) {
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
     * Does not redraw anything, so the caller must notify the adapter for the new expanded row to
     * show.
     */
    public void setExpandId(String expandId) {
        this.expandId = expandId;
    }

    public void setEditListener(EditListener editListener) {
        this.editListener = editListener;
    }

    /**
     * Empties both selection containers, collapses every row and then redraws all rows, so nothing
     * from the earlier selection stays on screen.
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
