/*
 * Binds match items into a BaseQuickAdapter list. Unless isSingle is set, each row carries a
 * checkbox that adds or removes its item in selectList, and every row is drawn against that shared
 * selection. A click refuses a new item once selectList already holds join_left_num entries, then
 * reports to editListener and itemSelectedListener. On each bind, the item's state code ("0" to
 * "3") sets the status text and colour and decides whether the checkbox can be clicked, based on
 * what selectList holds: a selected state "2" item locks every other row, and a selected state "1"
 * item locks state "2" rows. free_or_cost and sign_up_pay_type decide how the price appears, and
 * expandId picks the one row whose details are open. A click does not redraw other rows, so their
 * locks change only when they are bound again.
 */
package com.fendaria.sport.ui.activity.enterName.adapter;

import android.text.TextUtils;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendaria.sport.R;
import com.fendaria.sport.listener.EditListener;
import com.fendaria.sport.listener.ItemSelectedListener;
import com.fendaria.sport.model.response.MatchItemBean;
import com.fendaria.sport.utils.UIUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class SelectItemAdapter extends BaseQuickAdapter<MatchItemBean.ResponseObjBean, BaseViewHolder> {

    /**
     * Compared with each item's match_item_id in convert; "-1" means no row is open unless an item
     * actually has that id.
     */
    private String expandId = "-1";
    /**
     * When true, convert skips all checkbox setup, so no row gets a click listener and selectList
     * is never changed by taps.
     */
    private boolean isSingle;
    /**
     * Scratch flag shared by all binds, reset at the top of convert and then recomputed from
     * selectList in the state "1" and "2" cases.
     */
    private boolean isCoutinuedSelected = false;
    private boolean isRightNowSelected = false;

    private EditListener editListener;
    private String sign_up_pay_type;
    private String free_or_cost;
    /**
     * Id of the state "2" entry found in selectList during a state "2" bind; it is only read after
     * that same loop found one, so a value left from an earlier bind is never used.
     */
    private String coutinuedId = "";
    private String rightNowId = "";
    /**
     * Parsed with Integer.valueOf only when an unselected row is clicked, so it must hold an
     * integer by then.
     */
    private String join_left_num;
    /**
     * Only appears inside the limit warning text.
     */
    private String join_more_num;

    public ItemSelectedListener getItemSelectedListener() {
        return itemSelectedListener;
    }

    public void setItemSelectedListener(ItemSelectedListener itemSelectedListener) {
        this.itemSelectedListener = itemSelectedListener;
    }

    /**
     * Called after every checkbox click; resetSelectList sets it back to null.
     */
    private ItemSelectedListener itemSelectedListener;

    private SparseBooleanArray checkedArray = new SparseBooleanArray();
    /**
     * The selection that convert reads to set each row's checked and clickable state, and that
     * clicks add to and remove from.
     */
    private ArrayList<MatchItemBean.ResponseObjBean> selectList = new ArrayList<>();

    /**
     * Keeps the passed list itself, so later clicks, removeItem and resetSelectList change the
     * caller's list.
     */
    public void setSelectList(ArrayList<MatchItemBean.ResponseObjBean> selectList) {
        this.selectList = selectList;
    }

    /**
     * Returns the live list rather than a copy.
     */
    public ArrayList<MatchItemBean.ResponseObjBean> getSelectList() {
        return selectList;
    }

    public boolean isSingle() {
        return isSingle;
    }

    /**
     * Takes effect only when rows are bound again.
     */
    public void setSingle(boolean single) {
        isSingle = single;
    }

    public String getSign_up_pay_type() {
        return sign_up_pay_type;
    }

    public void setSign_up_pay_type(String sign_up_pay_type) {
        this.sign_up_pay_type = sign_up_pay_type;
    }

    public String getFree_or_cost() {
        return free_or_cost;
    }

    public void setFree_or_cost(String free_or_cost) {
        this.free_or_cost = free_or_cost;
    }


    public String getJoin_left_num() {
        return join_left_num;
    }

    public void setJoin_left_num(String join_left_num) {
        this.join_left_num = join_left_num;
    }

    public String getJoin_more_num() {
        return join_more_num;
    }

    public void setJoin_more_num(String join_more_num) {
        this.join_more_num = join_more_num;
    }

    /**
     * Stores the pay, cost and quota strings as given; convert reads them on every bind.
     */
    public SelectItemAdapter(int layoutResId, List<MatchItemBean.ResponseObjBean> data, boolean isSingle, String sign_up_pay_type,String free_or_cost,String join_left_num,String join_more_num) {
        super(layoutResId, data);
        this.isSingle = isSingle;
        this.sign_up_pay_type = sign_up_pay_type;
        this.free_or_cost = free_or_cost;
        this.join_left_num = join_left_num;
        this.join_more_num = join_more_num;
    }

    @Override
    protected void convert(BaseViewHolder helper, MatchItemBean.ResponseObjBean item) {
        // Both flags are fields, so they must be cleared before each bind or one row's result
        // would carry over to the next.
        isCoutinuedSelected = false;
        isRightNowSelected = false;
        // Recycled checkboxes keep the previous row's checked and clickable values, so both are
        // reset before the state rules below apply.
        CheckBox checkBox = helper.getView(R.id.mi_multipleImg);
        checkBox.setClickable(true);
        checkBox.setChecked(false);
        if (!isSingle) {
            checkBox.setVisibility(View.VISIBLE);
            // Indents the five detail tab views by 30dp in multi-select mode.
            helper.getView(R.id.mi_chairTab).setPadding(UIUtils.dip2Px(30), 0, 0, 0);
            helper.getView(R.id.mi_personTab).setPadding(UIUtils.dip2Px(30), 0, 0, 0);
            helper.getView(R.id.mi_sexTab).setPadding(UIUtils.dip2Px(30), 0, 0, 0);
            helper.getView(R.id.mi_birthTab).setPadding(UIUtils.dip2Px(30), 0, 0, 0);
            helper.getView(R.id.mi_priceTab).setPadding(UIUtils.dip2Px(30), 0, 0, 0);

            // The checked state is derived from selectList by id, never from the view's previous
            // value.
            if (isSelected(item.getMatch_item_id())) {
                checkBox.setChecked(true);
            } else {
                checkBox.setChecked(false);
            }
            // Replaces any listener left on a recycled checkbox with one bound to this row's item.
            checkBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (isSelected(item.getMatch_item_id())) {//去掉已选中的
                        checkBox.setChecked(false);
                        removeItem(item.getMatch_item_id());
                    } else {
                        // Limit check by equality. For example, with join_left_num "3" and three
                        // items already in selectList, a fourth click shows the warning and leaves
                        // the box unchecked.
                        if(selectList.size()==Integer.valueOf(join_left_num)){
                            //大于剩余可兼项，提示
                            UIUtils.showToast("本赛事规定最多可兼项"+join_more_num+"个项目");
                            checkBox.setChecked(false);
                        }else {
                            checkBox.setChecked(true);
                            // Drops any entry with the same id before adding, so the item is meant
                            // to appear once.
                            for(int i = 0;i < selectList.size();i++){
                                if(selectList.get(i).getMatch_item_id().equals(item.getMatch_item_id())){
                                    selectList.remove(i);
                                }
                            }
                            selectList.add(item);
                        }
                    }
                    // Runs on every click, including unchecks and clicks refused at the limit,
                    // always with an empty second argument.
                    if (editListener != null) {
                        editListener.setMemberMessage(item.getMatch_item_id(), "");
                    }
                    // The host is told after every click, whether or not selectList changed.
                    if (itemSelectedListener != null) {
                        itemSelectedListener.onItemSelected();
                    }
                }
            });
        }
        // An empty sex or birth limit is shown as "不限" (no limit).
        helper.setText(R.id.mi_nameView, item.getMatch_item_name())
                .setText(R.id.mi_chair, item.getJoin_num_limit_str() + "")
                .setText(R.id.mi_person, item.getPeople_limit())
                .setText(R.id.mi_sex, TextUtils.isEmpty(item.getSex_limit()) ? "不限" : item.getSex_limit())
                .setText(R.id.mi_birth, TextUtils.isEmpty(item.getBirth_limit()) ? "不限" : item.getBirth_limit());


        // A recycled row may have hidden the price block, so it is shown again before the rules
        // below.
        helper.setVisible(R.id.ll_price, true);


        // In the paid case with pay type "1", the fee is normalised to "¥". For example, "50"
        // becomes "¥50", "￥50" becomes "¥50", and "¥50" is kept as is. Any other pay type hides
        // the block, and any other free_or_cost shows "¥0.00/人".
        if("2".equals(free_or_cost)){
            if("1".equals(sign_up_pay_type)){
                helper.setText(R.id.mi_price, item.getFee().contains("￥") ? item.getFee().replace("￥", "¥") : item.getFee().contains("¥") ? item.getFee() : "¥" + item.getFee());
            }else {
                helper.setVisible(R.id.ll_price, false);
            }
        }else {
            helper.setText(R.id.mi_price, "¥0.00" + "/人");
        }

        // Overrides the price text's visibility. Pay type "1" shows it, "2" hides it, and any
        // other value leaves whatever the recycled view had.
        if("1".equals(sign_up_pay_type)){
            helper.setVisible(R.id.mi_price, true);
        }else if("2".equals(sign_up_pay_type)){
            helper.setVisible(R.id.mi_price, false);
        }

        // The state must not be null, because a switch on a null String throws
        // NullPointerException.
        switch (item.getState()) {
            // The quota is full: grey status and a locked checkbox.
            case "0":
                helper.setText(R.id.mi_statusView, "名额已满");
                helper.setTextColor(R.id.mi_statusView, mContext.getResources().getColor(R.color.match_font_gray));
                checkBox.setBackgroundResource(R.mipmap.ic_bukexuan);
                checkBox.setClickable(false);
                break;
            // Register now: clickable unless selectList holds a state "2" item.
            case "1":
                helper.setText(R.id.mi_statusView, "立即报名");
                helper.setTextColor(R.id.mi_statusView, mContext.getResources().getColor(R.color.color_ff07));
                helper.setImageResource(R.id.mi_selectItemImg, R.mipmap.ic_baomingzhong_xuanzhong3);
                for (int i = 0; i < selectList.size(); i++) {
                    if ("2".equals(selectList.get(i).getState())) {
                        isCoutinuedSelected = true;
                    }
                    if ("1".equals(selectList.get(i).getState())) {
                        isRightNowSelected = true;
                    }

                }

                if (isCoutinuedSelected) {//如果选择的有2，其他不可选
                    checkBox.setBackgroundResource(R.mipmap.ic_bukexuan);
                    checkBox.setClickable(false);
                } else {
                    checkBox.setBackgroundResource(R.drawable.match_item_checkbox_bg);
                    checkBox.setClickable(true);
                }
                break;
            // Continue registration: clickable if this row is the selected state "2" item, or if
            // selectList has no state "1" or "2" item. For example, with state "2" item X
            // selected, only row X stays clickable.
            case "2":
                helper.setText(R.id.mi_statusView, "继续报名");
                helper.setTextColor(R.id.mi_statusView, mContext.getResources().getColor(R.color.color_ff07));
                helper.setImageResource(R.id.mi_selectItemImg, R.mipmap.ic_baomingzhong_xuanzhong3);
                for (int i = 0; i < selectList.size(); i++) {
                    if ("2".equals(selectList.get(i).getState())) {
                        isCoutinuedSelected = true;
                        coutinuedId = selectList.get(i).getMatch_item_id();
                    }
                    if ("1".equals(selectList.get(i).getState())) {
                        isRightNowSelected = true;
                    }
                }
                if (isCoutinuedSelected) {
                    if (item.getMatch_item_id().equals(coutinuedId)) {
                        checkBox.setBackgroundResource(R.drawable.match_item_checkbox_bg);
                        checkBox.setClickable(true);
                    } else {
                        checkBox.setBackgroundResource(R.mipmap.ic_bukexuan);
                        checkBox.setClickable(false);
                    }
                } else {
                    if (isRightNowSelected) {//选择了1不可选
                        checkBox.setBackgroundResource(R.mipmap.ic_bukexuan);
                        checkBox.setClickable(false);
                    } else {
                        checkBox.setBackgroundResource(R.drawable.match_item_checkbox_bg);
                        checkBox.setClickable(true);
                        // With no state "1" or "2" item selected, this row is also shown
                        // unchecked.
                        checkBox.setChecked(false);
                    }

                }
                break;
            // Already registered: always locked.
            case "3":
                helper.setText(R.id.mi_statusView, "已报名");
                helper.setTextColor(R.id.mi_statusView, mContext.getResources().getColor(R.color.color_00C2));
                helper.setImageResource(R.id.mi_selectItemImg, R.mipmap.ic_yibaoming_xuanzhong3);
                checkBox.setBackgroundResource(R.mipmap.ic_bukexuan);
                checkBox.setClickable(false);
                break;
            // Other states keep the checkbox clickable, from the reset at the top, and leave the
            // status text as the recycled view had it.
            default:
                break;
        }
        // Only the row matching expandId shows its details. Its select image is hidden when the
        // quota is full.
        if (expandId.equals(item.getMatch_item_id())) {
            helper.setVisible(R.id.mi_detailContent, true);
            if ("0".equals(item.getState())) {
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
     * Rows are not refreshed here; the caller must rebind them to show the change.
     */
    public void setExpandId(String expandId) {
        this.expandId = expandId;
    }

    public void setEditListener(EditListener editListener) {
        this.editListener = editListener;
    }


    /**
     * Clears selectList in place, resets the flags and expandId, and detaches
     * itemSelectedListener, which must be set again to get notices. It does not refresh any rows.
     */
    public void resetSelectList() {
        if (selectList != null) {
            selectList.clear();
        }
        isRightNowSelected = false;
        isCoutinuedSelected = false;
        expandId = "-1";
        itemSelectedListener = null;
    }

    /**
     * 去掉已选中的
     */
    public void removeItem(String selectedItemId) {
        // Removing through the iterator lets every entry with that id be dropped in one pass.
        Iterator<MatchItemBean.ResponseObjBean> iter = getSelectList().iterator();
        while (iter.hasNext()) {
            if (iter.next().getMatch_item_id().equals(selectedItemId)) {
                iter.remove();
            }
        }
    }

    /**
     * 查找是否已选中
     */
    public boolean isSelected(String selectedItemId) {
        // Linear scan by id equality; returns true at the first match.
        for (int i = 0; i < selectList.size(); i++) {
            if (selectList.get(i).getMatch_item_id().equals(selectedItemId)) {
                return true;
            }
        }

        return false;
    }

}
