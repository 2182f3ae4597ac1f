/*
 * Lists the entries of one item of a match so the user can pick among them, and reports every
 * change of the pick to the host activity through SelectItem. onResume fetches the match info;
 * setMatchInfo passes pricing and quota values to the adapter, then requests page 1 of the
 * entries, 15 at a time, and setItemsList fills the adapter. Picks made under other items are kept
 * in a map shared with the host, keyed by item id; it is fetched through OnGetRecordListener and
 * merged into the adapter's selection. When match_type is "7" several entries can stay selected,
 * and taps only expand or collapse rows. For any other type, expanding a row makes it the only
 * selection. The host activity must implement SelectItem.
 */
package com.fendaria.sport.ui.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fendaria.sport.R;
import com.fendaria.sport.constants.Constants;
import com.fendaria.sport.listener.ItemSelectedListener;
import com.fendaria.sport.model.response.CheckTeamBean;
import com.fendaria.sport.model.response.CommonBean;
import com.fendaria.sport.model.response.MatchCategoryBean;
import com.fendaria.sport.model.response.MatchDetailInfoBean;
import com.fendaria.sport.model.response.MatchItemBean;
import com.fendaria.sport.model.response.MatchSignStateBean;
import com.fendaria.sport.ui.activity.enterName.adapter.SelectItemAdapter;
import com.fendaria.sport.ui.base.BaseFragment;
import com.fendaria.sport.ui.presenter.match.MatchItemPresenter;
import com.fendaria.sport.utils.ListUtils;
import com.fendaria.sport.utils.UIUtils;
import com.fendaria.sport.view.IMatchItemView;
import com.fendaria.sport.view.LoadingView;
import com.cyvirel.uikit.refreshlayout.BGANormalRefreshViewHolder;
import com.cyvirel.uikit.refreshlayout.BGARefreshLayout;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MatchCategoryFragment extends BaseFragment<MatchItemPresenter> implements IMatchItemView,
        BGARefreshLayout.BGARefreshLayoutDelegate,
        LoadingView.OnNoDataAndNoNetClickListener,
        BaseQuickAdapter.RequestLoadMoreListener, ItemSelectedListener {

    @BindView(R.id.brl_item)
    BGARefreshLayout brl_item;

    @BindView(R.id.rv_item)
    RecyclerView rv_item;

    @BindView(R.id.loading)
    LoadingView loading;

    /**
     * Created in initListener; the result, tap and refresh callbacks all use it without a null
     * check.
     */
    private SelectItemAdapter adapter;

    private String match_id;

    private String item_id;

    private String sign_up_pay_type;

    private String free_or_cost;

    private String match_type;

    private String join_left_num;

    private int page = 1;

    private List<MatchItemBean.ResponseObjBean> data = new ArrayList<>();

    /**
     * The host activity, cast in initData; the cast throws if the activity does not implement
     * SelectItem.
     */
    private SelectItem listener;

    private boolean isContinue = false;

    /**
     * Shared map from item id to the entries picked under that item; it stays null until
     * refreshSelectedItem runs. setItemsList checks for null, but getRecord expects it to be set.
     */
    private Map<String, List<MatchItemBean.ResponseObjBean>> record;

    private String join_more_num;
    private MatchDetailInfoBean.ResponseObjBean matchDetail;
    /**
     * The picks whose match_item_id matches a row loaded here; rebuilt on every tap and in
     * onItemSelected.
     */
    private List<MatchItemBean.ResponseObjBean> self_selected = new ArrayList<>();

    public MatchCategoryFragment.OnGetRecordListener getOnGetRecordListener() {
        return onGetRecordListener;
    }

    public void setOnGetRecordListener(MatchCategoryFragment.OnGetRecordListener onGetRecordListener) {
        this.onGetRecordListener = onGetRecordListener;
    }

    private OnGetRecordListener onGetRecordListener;

    /**
     * Supplies the shared map of picks for all items; refreshSelectedItem needs it to be set.
     */
    public interface OnGetRecordListener{
        public Map<String, List<MatchItemBean.ResponseObjBean>> getSelected();
    }

    /**
     * initData reads match_id and item_id from these arguments, and initView reads match_type.
     */
    public static MatchCategoryFragment newInstance(String match_id, String item_id, String sign_up_pay_type,String match_type) {
        MatchCategoryFragment fragment = new MatchCategoryFragment();
        Bundle bundle = new Bundle();
        bundle.putString("match_id", match_id);
        bundle.putString("item_id", item_id);
        bundle.putString("sign_up_pay_type", sign_up_pay_type);
        bundle.putString("match_type", match_type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected MatchItemPresenter createPresenter() {
        return new MatchItemPresenter(this);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_test_item;
    }

    @Override
    public void initData() {
        super.initData();
        // Throws ClassCastException unless the host activity implements SelectItem.
        listener = (SelectItem) getActivity();
        match_id = getArguments().getString("match_id");
        item_id = getArguments().getString("item_id");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Match info is fetched again on every resume, and each answer restarts the list at page
        // 1.
        mPresenter.getMatchInfo(match_id);
    }

    /**
     * sendItem receives the merged pick for all items, this fragment's item id and the picks among
     * rows loaded here; setNextState tells the host whether it may go on.
     */
    public interface SelectItem {
        void sendItem(ArrayList<MatchItemBean.ResponseObjBean> list, String type, List<MatchItemBean.ResponseObjBean> self_list);
        void setNextState(boolean isCanCommit);
    }

    @Override
    protected void loadData() {

    }

    @Override
    public void setItemsList(List<MatchItemBean.ResponseObjBean> data) {
        loading.showSuccess();
        brl_item.endRefreshing();
        // On page 1, the expand id is set back to "-1" (no row expanded) before the rows are
        // replaced.
        if (page == 1) {
            adapter.setExpandId("-1");
            adapter.setNewData(data);
        } else {
            adapter.addData(data);
        }
        // Taken as a whole, the condition is true when the map is non-null and has at least one
        // key. If it holds only another item's picks, pruning is skipped, but the adapter still
        // receives the merged picks.
        if (record!= null && record.containsKey(item_id)|| record!=null && record.keySet().size()>0 ){
            // Drops stored picks for this item that are not among the loaded rows.
            if(record !=null && record.containsKey(item_id)&& record.get(item_id) !=null && record.get(item_id).size()>0){
                dealDataWithRefresh();
            }
            adapter.setSelectList(getRecord());
            adapter.notifyDataSetChanged();
        }
        // Recomputes the next-button state and reports the pick again after every page.
        onItemSelected();
        // A page with fewer than 15 rows ends paging; exactly 15 lets the footer ask for the next
        // page.
        if (ListUtils.isEmpty(data) || data.size() < 15) {
            adapter.loadMoreEnd();
        } else {
            adapter.loadMoreComplete();
        }
        // The item-selected callback is attached when the first result arrives.
        if (adapter.getItemSelectedListener() == null) {
            adapter.setItemSelectedListener(this);
        }
        if (adapter.getData().size() <= 0) {
            brl_item.setVisibility(View.GONE);
            loading.showNoData();
        } else {
            brl_item.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        match_type = getArguments().getString("match_type");
        loading.setOnRetryClickListener(this);

    }

    @Override
    public void error(String msg) {
        UIUtils.showToast(msg);
        // A later page that failed rolls its number back, so a tap on the failed footer asks for
        // it again.
        if (adapter != null && adapter.isLoading()) {
            page--;
            adapter.loadMoreFail();
        }
    }

    @Override
    public void error() {
        // Stops the spinner and shows the timeout view.
        brl_item.endRefreshing();
        loading.showNetTimeout();
    }

    @Override
    public void setMatchInfo(MatchDetailInfoBean.ResponseObjBean data) {
        // Pricing and quota values reach the adapter before the list is requested, so the rows are
        // drawn with them.
        matchDetail = data;
        adapter.setSign_up_pay_type(data.getSign_up_pay_type());
        adapter.setFree_or_cost(matchDetail.getFree_or_cost());
        adapter.setJoin_left_num(data.getJoin_left_num());
        adapter.setJoin_more_num(data.getJoin_more_num());
        // Page 1 makes setItemsList replace the rows.
        page = 1;
        mPresenter.getSelectItemList(match_id, item_id, "", page, 15);
    }

    @Override
    public void onGetCategorySuccess(MatchCategoryBean data, String item_value_name) {

    }

    @Override
    public void onVerifyMatchSignState(MatchSignStateBean data) {

    }

    @Override
    public void onAddJoinForMutiItemSuccess(CommonBean data) {

    }

    @Override
    public void onCheckTeamSuccess(CheckTeamBean result) {
    }

    @Override
    public void onLoadMoreRequested() {
        // The number is raised before the request; error(String) lowers it while the adapter is
        // still loading.
        page++;
        mPresenter.getSelectItemList(match_id, item_id, "", page, 15);
    }

    @Override
    public void onNoDataAndNoNetClickListener(int state) {
        page = 1;
        mPresenter.getSelectItemList(match_id, item_id, "", page, 15);
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // The list stored for this item is emptied in place, so the host's map loses those picks
        // too; the adapter's selection is then reset before page 1 is asked for.
        if (record!= null && record.containsKey(item_id)){
            record.get(item_id).clear();
        }
        page = 1;
        adapter.resetSelectList();
        mPresenter.getSelectItemList(match_id, item_id, "", page, 15);
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        return false;
    }

    @Override
    public void initListener() {
        super.initListener();
        brl_item.setDelegate(this);
        brl_item.setPullDownRefreshEnable(true);
        BGANormalRefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(getActivity(), false);
        refreshViewHolder.setRefreshViewBackgroundColorRes(R.color.pull_refresh_bg);
        refreshViewHolder.setPullDownRefreshText(UIUtils.getString(R.string.refresh_pull_down_text));
        refreshViewHolder.setReleaseRefreshText(UIUtils.getString(R.string.refresh_release_text));
        refreshViewHolder.setRefreshingText(UIUtils.getString(R.string.refresh_ing_text));
        brl_item.setRefreshViewHolder(refreshViewHolder);
        // The boolean is true for any match_type other than "7", including null if initView has
        // not run yet. The string arguments are the fields' current values; setMatchInfo later
        // sends the fetched values through setters.
        adapter = new SelectItemAdapter(R.layout.match_items_layout, data, !"7".equals(match_type), sign_up_pay_type, free_or_cost, join_left_num, join_more_num);
        adapter.setOnLoadMoreListener(this, rv_item);
        adapter.setOnItemClickListener((BaseQuickAdapter adapter, View view, int position) -> {
            /**
             * 根据相应事件处理业务逻辑
             */
            MatchItemBean.ResponseObjBean bean = (MatchItemBean.ResponseObjBean) adapter.getItem(position);
            // Tapping the row that is already expanded collapses it, and for types other than "7"
            // also removes it from the selection.
            if (this.adapter.getExpandId().equals(bean.getMatch_item_id())) {//如果选中的就是展开的则进行列表收起操作
                this.adapter.setExpandId("-1");
                if(!"7".equals(match_type)) {
                    SelectItemAdapter selectItemAdapter = this.adapter;
                    selectItemAdapter.getSelectList().remove(bean);
                }
            } else {//如果当前是收起的,需要进行展开操作
                // For types other than "7", expanding a row makes it the only entry in the
                // selection.
                if(!"7".equals(match_type)) {
                    SelectItemAdapter selectItemAdapter = this.adapter;
                    this.adapter.getSelectList().clear();
                    selectItemAdapter.getSelectList().add(bean);
                }
                this.adapter.setExpandId(bean.getMatch_item_id());
            }
            this.adapter.notifyDataSetChanged();
            // For type "7", next is enabled whenever anything is selected; the tap itself has not
            // changed the selection.
            if("7".equals(match_type)) {
                if( this.adapter.getSelectList() != null && this.adapter.getSelectList().size()>0) {
                    listener.setNextState(true);
                }else{
                    listener.setNextState(false);
                }
            }
            else {
                // For other types, next is enabled only if a row is now expanded and the tapped
                // entry's state is "1" or "2"; after a collapse the expand id is "-1", so next is
                // disabled.
                if (!"-1".equals(this.adapter.getExpandId()) && ("1".equals(bean.getState()) || "2".equals(bean.getState()))) {
                    listener.setNextState(true);
                } else {
                    listener.setNextState(false);
                }
            }
            // Rebuilds the local picks by matching ids between the rows and the selection, in a
            // nested loop of rows times picks.
            self_selected.clear();
            for(int j =0; j< this.adapter.getData().size();j++){
                for(int k =0; k< this.adapter.getSelectList().size(); k++){
                    if(this.adapter.getSelectList().get(k).getMatch_item_id().equals(this.adapter.getData().get(j).getMatch_item_id())){
                        self_selected.add(this.adapter.getSelectList().get(k));
                    }
                }
            }
            listener.sendItem(this.adapter.getSelectList(),item_id,self_selected);
        });
        rv_item.setLayoutManager(new LinearLayoutManager(getActivity()));
        rv_item.setAdapter(adapter);
    }

    /**
     * Needs onGetRecordListener to be set. It pulls the latest shared map, then shows the merged
     * picks of all items.
     */
    public void refreshSelectedItem() {
        record = getOnGetRecordListener().getSelected();
        adapter.setSelectList(getRecord());
        adapter.notifyDataSetChanged();
    }

    /**
     * Flattens every item's list into a new list in the map's key order; record must be non-null.
     */
    public ArrayList<MatchItemBean.ResponseObjBean> getRecord() {
        ArrayList<MatchItemBean.ResponseObjBean> selectList = new ArrayList<>();
        //合并所有项目的已选列表
        for(String key : record.keySet()){
            selectList.addAll(record.get(key));
        }

        return selectList;
    }

    /**
     * Returns true if the map has at least one key and any loaded row has state "2"; an empty map
     * gives false. The keys are not compared with the rows.
     */
    public boolean dealSelectedData(Map<String, List<MatchItemBean.ResponseObjBean>>    selected){
        boolean flag = false;
        for (String itemId: selected.keySet() ) {
            for(int i = 0; i< data.size(); i++){
                if("2".equals(data.get(i).getState())){
                    flag = true;
                    break;
                }
            }
            if(flag){
                break;
            }
        }
       return flag;
    }



    @Override
    public void onItemSelected() {
        // Here next depends only on whether anything is selected, for every match_type.
        if( adapter.getSelectList() != null && adapter.getSelectList().size()>0) {
            listener.setNextState(true);
        }else{
            listener.setNextState(false);
        }
        self_selected.clear();
        for(int j =0; j< adapter.getData().size();j++){
            for(int k =0; k< adapter.getSelectList().size(); k++){
                if(adapter.getSelectList().get(k).getMatch_item_id().equals(adapter.getData().get(j).getMatch_item_id())){
                    self_selected.add(adapter.getSelectList().get(k));
                }
            }
        }
        listener.sendItem(adapter.getSelectList(),item_id,self_selected);
        adapter.notifyDataSetChanged();
    }

    /**
     * Removes, in place in the shared map, this item's stored picks whose id is not among the
     * adapter's rows. It walks backwards so a removal does not shift an index still to be visited:
     * with [A,B,C] stored and rows A and C loaded, C is kept, B is removed, then A is kept. Only
     * rows loaded so far count.
     */
    public void dealDataWithRefresh() {
        List<MatchItemBean.ResponseObjBean> selCurrenList = record.get(item_id);
        for(int i = selCurrenList.size()-1; i>= 0; i--){
            boolean isContain = false;
            for(int j = 0; j< adapter.getData().size(); j++){
                if(adapter.getData().get(j).getMatch_item_id().equals(selCurrenList.get(i).getMatch_item_id())){
                    isContain = true;
                    break;
                }
            }
            if(!isContain){
                selCurrenList.remove(i);
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Reports page start or end to analytics under the name STATISTICS_ROLE maps to this
        // class's simple name, and only if that mapping exists.
        super.setUserVisibleHint(isVisibleToUser);
        String userActivity =this.getClass().getSimpleName();
        if(isVisibleToUser){
            if(Constants.STATISTICS_ROLE.containsKey(this.getClass().getSimpleName())) {
                MobclickAgent.onPageStart(Constants.STATISTICS_ROLE.get(userActivity));
            }
        }else{
            if(Constants.STATISTICS_ROLE.containsKey(this.getClass().getSimpleName())) {
                MobclickAgent.onPageEnd(Constants.STATISTICS_ROLE.get(userActivity));
            }
        }
    }
}
