/*
 * Fragment that lists a match's items with paged loading and reports the current selection to an
 * UpdateListener. initView reads the arguments from newInstance, and loadData asks the presenter
 * for match info. setMatchInfo stores the pay and quota fields, requests page one of 15, and
 * builds the adapter, so the adapter exists only after that callback. setItemsList appends each
 * page to dataList and sets isCompleteAll when a page is short or is empty after earlier pages. In
 * single mode a tap toggles the expanded item and reports it; the edit callback reports the
 * adapter's select list.
 */
package com.fendaria.sport.ui.activity.enterName.views;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.fendaria.sport.R;
import com.fendaria.sport.listener.EditListener;
import com.fendaria.sport.listener.UpdateListener;
import com.fendaria.sport.model.response.CheckTeamBean;
import com.fendaria.sport.model.response.CommonBean;
import com.fendaria.sport.model.response.MatchCategoryBean;
import com.fendaria.sport.model.response.MatchDetailInfoBean;
import com.fendaria.sport.model.response.MatchItemBean;
import com.fendaria.sport.model.response.MatchSignStateBean;
import com.fendaria.sport.ui.activity.enterName.adapter.SelectItemAdapter;
import com.fendaria.sport.ui.base.BaseFragment;
import com.fendaria.sport.ui.presenter.match.MatchItemPresenter;
import com.fendaria.sport.view.IMatchItemView;
import com.socks.library.KLog;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择比赛项目Fragment（单人 / 多人选择比赛项目）
 */

public class SelectItemFragment extends BaseFragment<MatchItemPresenter> implements IMatchItemView,
        EditListener {

    @BindView(R.id.sf_recyclerView)
    RecyclerView recyclerView;
    /**
     * The page number starts at 1. refreshPage resets it to 1, and loadMoreData increments it
     * before each request.
     */
    private int currentPage = 1;
    private String match_id;
    private String item_id;
    private SelectItemAdapter adapter;
    private boolean isSingle = true;
    private boolean isCompleteAll = false;//是否加载完
    /**
     * Accumulates every loaded page. The list is handed to each new adapter and passed again to
     * setNewData after each page.
     */
    private List<MatchItemBean.ResponseObjBean> dataList = new ArrayList<>();

    private UpdateListener callBack;
    private String sign_up_pay_type;

    private String free_or_cost;
    private String join_left_num;
    private String join_more_num;

    /**
     * The sign_up_pay_type field is filled later by setMatchInfo, not from these arguments.
     */
    public static SelectItemFragment newInstance(String matchId, String item_id, boolean isSingle, String sign_up_pay_type) {
        SelectItemFragment selectItemFragment = new SelectItemFragment();
        Bundle bundle = new Bundle();
        bundle.putString("matchId", matchId);
        bundle.putString("itemId", item_id);
        bundle.putBoolean("isSingle", isSingle);
        bundle.putString("sign_up_pay_type",sign_up_pay_type);
        selectItemFragment.setArguments(bundle);
        return selectItemFragment;
    }

    /**
     * loadMoreData does not check this flag itself.
     */
    public boolean isCompleteAll() {
        return isCompleteAll;
    }

    public void setCallBack(UpdateListener callBack) {
        this.callBack = callBack;
    }

    public String getMatch_id() {
        return match_id;
    }

    public void setMatch_id(String match_id) {
        this.match_id = match_id;
    }

    @Override
    protected MatchItemPresenter createPresenter() {
        return new MatchItemPresenter(this);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.select_fragment_layout;
    }

    @Override
    public void initView(View view) {
        // Relies on the arguments bundle set by newInstance.
        match_id = getArguments().getString("matchId");
        item_id = getArguments().getString("itemId");
        isSingle = getArguments().getBoolean("isSingle");
        isSingle = getArguments().getBoolean("isSingle");
    }

    @Override
    public void initData() {

    }

    @Override
    protected void loadData() {
        // Only match info is requested here. The item list request follows from setMatchInfo, so
        // both the first load and refreshPage go through that callback.
        mPresenter.getMatchInfo(match_id);
    }

    @Override
    public void setItemsList(List<MatchItemBean.ResponseObjBean> itemList) {
        // The listener is told loading has finished before the page is processed, for empty pages
        // as well.
        if (callBack!=null)callBack.loadFinish();
        if (itemList != null && !itemList.isEmpty()) {
            // A page shorter than the page size of 15 is treated as the last one. For example,
            // pages of 15 and then 7 give 22 items and end paging, while a final page of exactly
            // 15 needs one more empty response to end it.
            if (itemList.size() < 15) isCompleteAll = true;

            dataList.addAll(itemList);
            adapter.setNewData(dataList);
            adapter.notifyDataSetChanged();
        } else {
            // An empty page after earlier ones marks the end. An empty first page instead shows
            // the empty layout and leaves isCompleteAll false.
            if (adapter.getItemCount() > 0) {
                isCompleteAll = true;
            } else {
                adapter.setEmptyView(R.layout.empty_layout, recyclerView);
            }
        }
    }

    @Override
    public void setMatchInfo(MatchDetailInfoBean.ResponseObjBean responseObjBean) {

        sign_up_pay_type = responseObjBean.getSign_up_pay_type();
        free_or_cost = responseObjBean.getFree_or_cost();
        join_left_num = responseObjBean.getJoin_left_num();
        join_more_num = responseObjBean.getJoin_more_num();

        mPresenter.getSelectItemList(match_id, item_id, "", currentPage, 15);
        // A new adapter is built on every match-info response, including after each refreshPage.
        // It receives the pay type, the cost flag and the two quota counts. Expansion and
        // selection state held by the previous adapter does not carry over.
        adapter = new SelectItemAdapter(R.layout.match_items_layout, dataList, isSingle,sign_up_pay_type,free_or_cost,join_left_num,join_more_num);
        adapter.setEditListener(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            MatchItemBean.ResponseObjBean responseObjBean1 = (MatchItemBean.ResponseObjBean) adapter1.getItem(position);
            // This local shadows the item_id field; it holds the adapter's currently expanded id,
            // not the request filter.
            String item_id = this.adapter.getExpandId();
            // Tapping the expanded item collapses it by setting "-1"; tapping any other item
            // expands that one instead, so at most one item is expanded.
            if (item_id.equals(responseObjBean1.getMatch_item_id())) {
                this.adapter.setExpandId("-1");
            } else {
                this.adapter.setExpandId(responseObjBean1.getMatch_item_id());
            }
            this.adapter.notifyDataSetChanged();
            List<MatchItemBean.ResponseObjBean> list = new ArrayList<>();
            // Only single mode reports on tap. The button is shown with the tapped item when that
            // item is now expanded and its state is "1", and hidden otherwise.
            if (isSingle) {
                if (callBack != null) {
                    list.add(responseObjBean1);
                    if (!"-1".equals(this.adapter.getExpandId()) && "1".equals(responseObjBean1.getState()))
                        callBack.showButton(true, list);
                    else callBack.showButton(false, null);
                }
            }
        });
    }

    /**
     * 刷新页面
     */
    public void refreshPage() {
        // Resets paging, the accumulated list and the end flag, then reloads from match info.
        currentPage = 1;
        dataList.clear();
        isCompleteAll = false;
        loadData();

    }

    /**
     * 加载更多
     */
    public void loadMoreData() {
        KLog.e("加载更多数据");
        // The page is incremented even when the adapter is null and loadData runs instead. Because
        // setMatchInfo requests currentPage, calling this before the first load starts at page 2.
        currentPage += 1;
        if (adapter != null) mPresenter.getSelectItemList(match_id, item_id, "", currentPage, 15);
        else loadData();
    }

    @Override
    public void error() {

    }

    @Override
    public void error(String error) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }

    @Override
    public void setMemberMessage(String name, String phone) {
        // name and phone are not used. The button is shown with the adapter's select list when it
        // is non-empty and hidden when it is empty.
        if (callBack != null) {
            ArrayList<MatchItemBean.ResponseObjBean> selectList = adapter.getSelectList();
            if (selectList.isEmpty()) callBack.showButton(false, null);
            else callBack.showButton(true, selectList);
        }
    }

    public void resetFragment() {
        // Does nothing until setMatchInfo has created the adapter.
        if (adapter != null) adapter.resetSelectList();
    }

    @Override
    public void onVerifyMatchSignState(MatchSignStateBean matchSignStateBean) {

    }

    @Override
    public void onAddJoinForMutiItemSuccess(CommonBean commonBean) {

    }

    @Override
    public void onCheckTeamSuccess(CheckTeamBean checkTeamBean) {

    }

    @Override
    public void onGetCategorySuccess(MatchCategoryBean categoryBean, String isSingle) {

    }
}
