/*
 * Shows one match's registration records for a single join state, filtered by event item tabs, in
 * a paged list with pull-to-refresh and load-more. loadData asks the presenter for the item list,
 * and onMatchManageItemList turns it into a row of tabs. On the first load it selects the first
 * tab and requests page 1 of records. The presenter answers through
 * onLoadMatchManageJoinRecordList, onError and the onLoadMoreEnd/Complete/Fail callbacks. The
 * selected match_item_id, the page counter and dataLists, which the adapter reads directly, are
 * shared by all of these paths. Tapping a record opens its detail screen, and page visibility is
 * reported to analytics.
 */
package com.fendaria.sport.ui.fragment.matchManage;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fendaria.sport.R;
import com.fendaria.sport.constants.Constants;
import com.fendaria.sport.model.response.matchManage.MatchManageItemBean;
import com.fendaria.sport.model.response.matchManage.MatchManageJoinRecordBean;
import com.fendaria.sport.model.response.matchManage.MatchManageStatusBean;
import com.fendaria.sport.ui.activity.matchManage.MatchManageSingleDetailActivity;
import com.fendaria.sport.ui.adapter.matchManage.MatchManageSingleStatisTemplateAdapter;
import com.fendaria.sport.ui.base.BaseFragment;
import com.fendaria.sport.ui.presenter.matchManage.MatchManageSingleStatisTemplatePresenter;
import com.fendaria.sport.utils.ListUtils;
import com.fendaria.sport.utils.NetWorkUtils;
import com.fendaria.sport.utils.PreUtils;
import com.fendaria.sport.utils.UIUtils;
import com.fendaria.sport.view.matchManage.IMatchManageSingleStatisTemplateView;
import com.cyvirel.uikit.TipView;
import com.cyvirel.uikit.refreshlayout.BGANormalRefreshViewHolder;
import com.cyvirel.uikit.refreshlayout.BGARefreshLayout;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class MatchManageSingleStatisTemplateFragment extends BaseFragment<MatchManageSingleStatisTemplatePresenter>
        implements IMatchManageSingleStatisTemplateView, BGARefreshLayout.BGARefreshLayoutDelegate, BaseQuickAdapter.RequestLoadMoreListener {

    public static final String TAG = MatchManageSingleStatisTemplateFragment.class.getSimpleName();
    @BindView(R.id.venues_tip_view)
    TipView mTipView;
    @BindView(R.id.match_container)
    LinearLayout matchContainer;
    @BindView(R.id.match_manage_single_recycleview)
    RecyclerView mRecyclerView;
    @BindView(R.id.match_manage_single_bgarefreshlayout)
    BGARefreshLayout mBgaRefreshLayout;
    @BindView(R.id.match_manage_single_norecord)
    LinearLayout mNoDateLinearLayout;
    @BindView(R.id.main_content)
    LinearLayout mainContent;
    /**
     * The adapter is built on this same list instance, so rows change only by mutating it and
     * calling notifyDataSetChanged; assigning a new list would detach it from the adapter.
     */
    private List<MatchManageJoinRecordBean.MatchManageJoinRecordResposeBean> dataLists = new ArrayList<>();
    private MatchManageSingleStatisTemplateAdapter adapter;
    /**
     * match_id, match_name and join_state come from the arguments in initData; match_item_id is
     * whichever tab is selected and is sent with every record request.
     */
    private String match_id, join_state, match_name, match_item_id;
    /**
     * One-based page number. Load-more increments it before requesting, a failure rolls it back,
     * and a refresh or tab change resets it to 1.
     */
    private int page = 1;
    private int limit = 15;
    /**
     * Lets only the first item list received auto-select a tab and fire the first record request;
     * item lists that arrive later rebuild the tabs without selecting or requesting anything.
     */
    private boolean firstFlag = true;


    @Override
    protected MatchManageSingleStatisTemplatePresenter createPresenter() {
        return new MatchManageSingleStatisTemplatePresenter(this);
    }

    /**
     * The argument keys must match the ones read in initData. join_state is stored as the status
     * value string taken from singleStatisEnum.
     */
    public static MatchManageSingleStatisTemplateFragment newInstance(String match_id, String match_name, MatchManageStatusBean singleStatisEnum) {
        MatchManageSingleStatisTemplateFragment matchManageSingleStatisTemplateFragment = new MatchManageSingleStatisTemplateFragment();
        Bundle bundle = new Bundle();
        bundle.putString("match_id", match_id);
        bundle.putString("match_name", match_name);
        bundle.putString("join_state", singleStatisEnum.getStatusValue());
        matchManageSingleStatisTemplateFragment.setArguments(bundle);
        return matchManageSingleStatisTemplateFragment;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_match_manage_single_statis_template_layout;
    }

    /**
     * The adapter is created here, so this must run before initListener, which dereferences it.
     */
    @Override
    public void initView(View view) {
        initRecycleLayoutManage();
        initBgaRefreshLayout();
    }

    @Override
    public void initData() {
        // Assumes the fragment was created through newInstance; without arguments this
        // dereferences null.
        Bundle bundle = getArguments();
        match_id = bundle.getString("match_id");
        match_name = bundle.getString("match_name");
        join_state = bundle.getString("join_state");
    }

    @Override
    protected void loadData() {
        // The item list arrives in onMatchManageItemList. Unlike getMatchJoinRecordList, this call
        // does not check for an empty token first.
        mPresenter.getMatchManageItem(PreUtils.getString("TOKEN", ""), match_id, "0", 0, 0);
    }

    @Override
    public void initListener() {
        // When the adapter reaches its end it calls onLoadMoreRequested, which fetches the next
        // page.
        adapter.setEnableLoadMore(true);
        adapter.setOnLoadMoreListener(this, mRecyclerView);
    }

    void initRecycleLayoutManage() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        adapter = new MatchManageSingleStatisTemplateAdapter(getContext(), R.layout.item_match_mange_single_statis_template_layout, dataLists);
        mRecyclerView.setAdapter(adapter);
    }

    private void initBgaRefreshLayout() {
        mBgaRefreshLayout.setDelegate(this);
        // Only pull-down comes from this layout; its own loading-more is declined in
        // onBGARefreshLayoutBeginLoadingMore, and paging is left to the adapter.
        mBgaRefreshLayout.setPullDownRefreshEnable(true);
        BGANormalRefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(getContext(), false);
        refreshViewHolder.setRefreshViewBackgroundColorRes(R.color.pull_refresh_bg);
        refreshViewHolder.setPullDownRefreshText(UIUtils.getString(R.string.refresh_pull_down_text));
        refreshViewHolder.setReleaseRefreshText(UIUtils.getString(R.string.refresh_release_text));
        refreshViewHolder.setRefreshingText(UIUtils.getString(R.string.refresh_ing_text));
        mBgaRefreshLayout.setRefreshViewHolder(refreshViewHolder);
        mBgaRefreshLayout.shouldHandleRecyclerViewLoadingMore(mRecyclerView);
    }

    //加载项目列表，首次加载时默认选中第一项
    @Override
    public void onMatchManageItemList(List<MatchManageItemBean.MatchManageItemResponseBean> matchManageItemData) {
        Log.e(TAG, "------------->加载项目列表");
        try {
            // Clears old tabs so that a repeated callback does not append duplicates.
            matchContainer.removeAllViews();
            for (int i = 0; i < matchManageItemData.size(); i++) {
                // Inflated with a null parent, so the layout file's layout attributes are dropped;
                // the params are set by hand below, with a 15dp right gap between tabs.
                final TextView itemview = (TextView) LayoutInflater.from(getActivity()).inflate(R.layout.item_match_manage_single_horizontal_layout, null);
                itemview.setText(matchManageItemData.get(i).getMatch_item_name());
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                layoutParams.rightMargin = UIUtils.dip2Px(15);
                // The tag carries the whole bean, and the click handler reads the item id from it.
                itemview.setTag(matchManageItemData.get(i));
                itemview.setLayoutParams(layoutParams);
                matchContainer.addView(itemview);

                // Example: for items [A, B, C] on the first load, only A gets the solid style,
                // match_item_id becomes A's id, and page 1 is requested for A.
                if (firstFlag) {
                    itemview.setBackgroundResource(R.drawable.shape_matchitem_solid);
                    itemview.setTextColor(Color.parseColor("#ffffffff"));
                    match_item_id = matchManageItemData.get(i).getMatch_item_id();
                    getMatchJoinRecordList();
                    firstFlag = false;
                }

                // On a click, every child is reset to the outline style and only the tapped one is
                // filled. Every child can be cast to TextView because this method adds nothing
                // else to the container.
                itemview.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        for (int j = 0; j < matchContainer.getChildCount(); j++) {
                            TextView childAt = (TextView) matchContainer.getChildAt(j);
                            childAt.setBackgroundResource(R.drawable.shape_matchitem_stroke);
                            childAt.setTextColor(Color.parseColor("#ffff0768"));
                        }
                        itemview.setBackgroundResource(R.drawable.shape_matchitem_solid);
                        itemview.setTextColor(Color.parseColor("#ffffffff"));
                        match_item_id = ((MatchManageItemBean.MatchManageItemResponseBean) itemview.getTag()).getMatch_item_id();
                        page = 1;
                        // The list is emptied before the request so the old item's rows disappear
                        // at once and the response handler sees an empty list, which lets it show
                        // the no-record view if the new item has no entries.
                        dataLists.clear();
                        adapter.notifyDataSetChanged();
                        getMatchJoinRecordList();
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the current match_id, match_item_id, join_state, page and limit (15 per page).
     */
    public void getMatchJoinRecordList() {
        Log.e(TAG, "---------->请求赛事管理报名数据");
        String TOKEN = PreUtils.getString("TOKEN", "");
        Log.e(TAG, "---------->match_id:" + match_id + ";match_item_id:" + match_item_id + ";join_state:" + join_state + ";page:" + page);
        // Without a stored token no request is made: a toast is shown and the refresh or
        // load-more is ended as failed.
        if (!TextUtils.isEmpty(TOKEN)) {
            mPresenter.getMatchJoinRecordList(TOKEN, match_id, match_item_id, join_state, page, limit);
        } else {
            UIUtils.showToast("无法获取用户信息，请确认是否登录！");
            // Treated as a failed page so that page is rolled back and the adapter's load-more
            // shows its failed state.
            onLoadMoreFail();
        }
    }

    @Override
    public void onError(String msg) {
        // Shows the tip view and ends a running pull-down, but leaves the adapter's load-more
        // state and the page counter unchanged.
        mTipView.show();
        if (ListUtils.isEmpty(dataLists)) {

        }
        if (mBgaRefreshLayout.getCurrentRefreshStatus() == BGARefreshLayout.RefreshStatus.REFRESHING)
            mBgaRefreshLayout.endRefreshing();
    }

    @Override
    public void onLoadMatchManageJoinRecordList(List<MatchManageJoinRecordBean.MatchManageJoinRecordResposeBean> matchManageJoinRecordList) {
        Log.e(TAG, "---------->加载赛事管理报名数据");
        if (mBgaRefreshLayout.getCurrentRefreshStatus() == BGARefreshLayout.RefreshStatus.REFRESHING)
            mBgaRefreshLayout.endRefreshing();
        // If nothing has been loaded yet and this page is empty too, only the no-record view is
        // shown and the method returns before loadMoreEnd is called.
        if (ListUtils.isEmpty(dataLists)) {
            if (ListUtils.isEmpty(matchManageJoinRecordList)) {
                mNoDateLinearLayout.setVisibility(View.VISIBLE);
                mBgaRefreshLayout.setVisibility(View.GONE);
                return;
            }
            mNoDateLinearLayout.setVisibility(View.GONE);
            mBgaRefreshLayout.setVisibility(View.VISIBLE);
        } else {
            mNoDateLinearLayout.setVisibility(View.GONE);
            mBgaRefreshLayout.setVisibility(View.VISIBLE);
        }
        // An empty page after earlier data means there are no more records, so load-more is marked
        // ended.
        if (ListUtils.isEmpty(matchManageJoinRecordList)) {
            adapter.loadMoreEnd();
            return;
        }
        dataLists.addAll(matchManageJoinRecordList);
        adapter.notifyDataSetChanged();
        //判断数据是否不满足一页，隐藏加载更多
        adapter.disableLoadMoreIfNotFullPage();
        // Both listeners are set again on every non-empty page, each time replacing the previous
        // one.
        adapter.setOnClickLisenter(new MatchManageSingleStatisTemplateAdapter.OnMatchManageItemClick() {
            @Override
            public void OnItemClick(View view, MatchManageJoinRecordBean.MatchManageJoinRecordResposeBean joinrecordList) {
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes dataLists directly, which works because the adapter displays
                // this same list.
                MatchManageJoinRecordBean.MatchManageJoinRecordResposeBean item = dataLists.get(position);
                Intent intent = new Intent(getContext(), MatchManageSingleDetailActivity.class);
                intent.putExtra("match_id", item.getMatch_id());
                intent.putExtra("match_name", match_name);
                intent.putExtra("match_item_id", item.getMatch_item_id());
                intent.putExtra("user_id", item.getUser_id());
                // The record's record_id is passed as join_id, together with its own match, item
                // and user ids and this fragment's match_name.
                intent.putExtra("join_id", item.getRecord_id());
                startActivity(intent);
            }
        });
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        mBgaRefreshLayout.setDelegate(this);
        // When offline, the current rows and page are kept and the spinner is stopped at once.
        if (!NetWorkUtils.isNetworkAvailable(getContext())) {
            mTipView.show();
            if (mBgaRefreshLayout.getCurrentRefreshStatus() == BGARefreshLayout.RefreshStatus.REFRESHING)
                mBgaRefreshLayout.endRefreshing();
            return;
        }
        // Clears the list and returns to page 1 so the reply replaces the list instead of being
        // appended.
        dataLists.clear();
        adapter.notifyDataSetChanged();
        page = 1;
        getMatchJoinRecordList();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returning false declines the refresh layout's loading-more, so only the adapter pages.
        return false;
    }

    @Override
    public void onLoadMoreEnd() {
        if (mBgaRefreshLayout.getCurrentRefreshStatus() == BGARefreshLayout.RefreshStatus.REFRESHING)
            mBgaRefreshLayout.endRefreshing();
        adapter.loadMoreEnd();
    }

    @Override
    public void onLoadMoreComplete() {
        if (mBgaRefreshLayout.getCurrentRefreshStatus() == BGARefreshLayout.RefreshStatus.REFRESHING)
            mBgaRefreshLayout.endRefreshing();
        adapter.loadMoreComplete();
    }

    @Override
    public void onLoadMoreFail() {
        // Example: if the request for page 3 fails, page drops to 2 and the next load-more asks
        // for page 3 again. At page 1 it stays at 1.
        if (page > 1)
            page--;
        if (mBgaRefreshLayout.getCurrentRefreshStatus() == BGARefreshLayout.RefreshStatus.REFRESHING)
            mBgaRefreshLayout.endRefreshing();
        adapter.loadMoreFail();
    }

    @Override
    public void onLoadMoreRequested() {
        // Incremented before the request, so the presenter receives the page being asked for; for
        // example, 1 becomes 2.
        page++;
        getMatchJoinRecordList();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        String className = this.getClass().getSimpleName();
        if (isVisibleToUser) {
            if (Constants.STATISTICS_ROLE.containsKey(this.getClass().getSimpleName())) {
                MobclickAgent.onPageStart(Constants.STATISTICS_ROLE.get(className));
            }
        } else {
            if (Constants.STATISTICS_ROLE.containsKey(this.getClass().getSimpleName())) {
                MobclickAgent.onPageEnd(Constants.STATISTICS_ROLE.get(className));
            }
        }
    }
}
