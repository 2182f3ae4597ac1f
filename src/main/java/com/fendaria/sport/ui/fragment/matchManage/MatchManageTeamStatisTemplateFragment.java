/*
 * Shows one match's statistics template as a row of item tabs above a paged, pull-to-refresh list
 * of join records for the selected item. Loading asks the presenter for the item list; when it
 * arrives, onMatchManageItemList builds the tabs, selects the first and requests page one of its
 * records. Records come back through onLoadMatchManageJoinRecordList and are appended to
 * dataLists, which the adapter displays. Pull-down refresh and tab clicks clear the list and
 * restart at page one, while the adapter's load-more advances page. Every record request is built
 * from the page, limit, match ids and join_state held in fields.
 */
package com.fendaria.sport.ui.fragment.matchManage;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.fendaria.sport.ui.activity.matchManage.MatchManageTeamDetailActivity;
import com.fendaria.sport.ui.adapter.matchManage.MatchManageSingleStatisTemplateAdapter;
import com.fendaria.sport.ui.base.BaseFragment;
import com.fendaria.sport.ui.presenter.matchManage.MatchManageTeamStatisTemplatePresenter;
import com.fendaria.sport.utils.ListUtils;
import com.fendaria.sport.utils.NetWorkUtils;
import com.fendaria.sport.utils.PreUtils;
import com.fendaria.sport.utils.UIUtils;
import com.fendaria.sport.view.matchManage.IMatchManageTeamStatisTemplateView;
import com.cyvirel.uikit.TipView;
import com.cyvirel.uikit.refreshlayout.BGANormalRefreshViewHolder;
import com.cyvirel.uikit.refreshlayout.BGARefreshLayout;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * 单项统计模板界面
 */
public class MatchManageTeamStatisTemplateFragment extends BaseFragment<MatchManageTeamStatisTemplatePresenter> implements IMatchManageTeamStatisTemplateView, BGARefreshLayout.BGARefreshLayoutDelegate, BaseQuickAdapter.RequestLoadMoreListener {

    public static final String TAG = MatchManageTeamStatisTemplateFragment.class.getSimpleName();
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
     * Backing list for the adapter. Each page's records are appended here, and the list is cleared
     * on refresh or tab change, so its size is the number of loaded rows.
     */
    private List<MatchManageJoinRecordBean.MatchManageJoinRecordResposeBean> dataLists = new ArrayList<>();
    private MatchManageSingleStatisTemplateAdapter adapter;
    /**
     * 1-based page of the next record request. It is raised before each load-more and lowered
     * again when that load fails.
     */
    private int page = 1;
    /**
     * Rows asked for per page.
     */
    private int limit = 15;
    private String match_id;
    /**
     * Id of the selected item tab; null until the first item list arrives and its first tab is
     * chosen.
     */
    private String match_item_id;
    private String match_name;
    /**
     * Status value taken from the bean given to newInstance and sent with every record request.
     */
    private String join_state;
    /**
     * True only until the first item list is shown. It makes that first list auto-select its first
     * item and start loading; later lists do not.
     */
    private boolean firstFlag = true;

    @Override
    protected MatchManageTeamStatisTemplatePresenter createPresenter() {
        return new MatchManageTeamStatisTemplatePresenter(this);
    }

    /**
     * Stores the match id, name and status value in the arguments so initData can read them back,
     * also after the fragment is recreated. bean must not be null, since its status value is read
     * here. No item id is stored; that comes from the item list.
     */
    public static MatchManageTeamStatisTemplateFragment newInstance(String match_id, String match_name, MatchManageStatusBean bean) {
        MatchManageTeamStatisTemplateFragment fragment = new MatchManageTeamStatisTemplateFragment();
        Bundle bundle = new Bundle();
        bundle.putString("match_id", match_id);
        bundle.putString("match_name", match_name);
        bundle.putString("join_state", bean.getStatusValue());
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initView(View view) {
        initRecycleLayoutManage();
        initBgaRefreshLayout();
    }

    @Override
    public void initData() {
        // getArguments() is null unless arguments were set, as newInstance does; without them
        // these calls throw.
        match_id = getArguments().getString("match_id");
        match_name = getArguments().getString("match_name");
        join_state = getArguments().getString("join_state");
    }

    @Override
    protected void loadData() {
        // Asks for the match's item list with fixed arguments. The answer arrives in
        // onMatchManageItemList, which also starts the first record request.
        mPresenter.getMatchManageItem(PreUtils.getString("TOKEN", ""),match_id,"0",0,0);
    }

    @Override
    public void initListener() {
        // adapter is created in initRecycleLayoutManage, so initView must have run first. Passing
        // mRecyclerView lets the adapter call onLoadMoreRequested when the list is scrolled to its
        // end.
        adapter.setEnableLoadMore(true);
        adapter.setOnLoadMoreListener(this, mRecyclerView);
    }


    void initRecycleLayoutManage() {
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(manager);
        // The adapter is built on dataLists, the same list the rest of the class fills and clears
        // before calling notifyDataSetChanged.
        adapter = new MatchManageSingleStatisTemplateAdapter(getContext(), R.layout.item_match_mange_single_statis_template_layout, dataLists);
        mRecyclerView.setAdapter(adapter);
    }


    private void initBgaRefreshLayout() {
        // 为BGARefreshLayout 设置代理
        mBgaRefreshLayout.setDelegate(this);
        // 设置下拉刷新和上拉加载更多的风格
        mBgaRefreshLayout.setPullDownRefreshEnable(true);
        BGANormalRefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(getContext(), false);
        refreshViewHolder.setRefreshViewBackgroundColorRes(R.color.pull_refresh_bg);
        refreshViewHolder.setPullDownRefreshText(UIUtils.getString(R.string.refresh_pull_down_text));
        refreshViewHolder.setReleaseRefreshText(UIUtils.getString(R.string.refresh_release_text));
        refreshViewHolder.setRefreshingText(UIUtils.getString(R.string.refresh_ing_text));
        mBgaRefreshLayout.setRefreshViewHolder(refreshViewHolder);
        // Links the refresh layout to the RecyclerView; the layout's own loading-more is then
        // refused in onBGARefreshLayoutBeginLoadingMore.
        mBgaRefreshLayout.shouldHandleRecyclerViewLoadingMore(mRecyclerView);

    }

    /**
     * Sends the current page, limit and selected item. Without a token it shows a toast and ends
     * the refresh or load-more as failed.
     */
    public void getMatchJoinRecordList(){
        Log.e(TAG, "---------->请求赛事管理报名数据");
        String token = PreUtils.getString("TOKEN", "");
        Log.e(TAG, "---------->match_id:"+match_id+";match_item_id:"+match_item_id+";join_state:"+join_state+";page:"+page);
        if (!TextUtils.isEmpty(token)) {
            // match_item_id may still be null here if a pull-down refresh runs before the item
            // list has arrived.
            mPresenter.getMatchJoinRecordList(token, match_id, match_item_id, join_state, page, limit);
        } else {
            UIUtils.showToast("无法获取用户信息，请确认是否登录！");
            // Reuses the failure path, so a running pull-refresh stops and a page raised by
            // onLoadMoreRequested is lowered again.
            onLoadMoreFail();
        }
    }


    @Override
    public void onError(String message) {
        // Shows the tip view and ends a running pull-refresh; rows already loaded stay on screen.
        mTipView.show();
        boolean isEmpty = ListUtils.isEmpty(dataLists);
        if (mBgaRefreshLayout.getCurrentRefreshStatus() == BGARefreshLayout.RefreshStatus.REFRESHING) {
            mBgaRefreshLayout.endRefreshing();
        }
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout bgaRefreshLayout) {
        //下拉刷新
        mBgaRefreshLayout.setDelegate(this);
        // With no network the current rows are kept and the spinner is stopped at once, since no
        // request will be sent to end it.
        if (!NetWorkUtils.isNetworkAvailable(getContext())) {
            mTipView.show();
            if (mBgaRefreshLayout.getCurrentRefreshStatus() == BGARefreshLayout.RefreshStatus.REFRESHING) {
                mBgaRefreshLayout.endRefreshing();
            }
            return;
        }
        // Clearing the list and resetting page to 1 before the request makes the reply replace the
        // list instead of adding to it.
        dataLists.clear();
        adapter.notifyDataSetChanged();
        page = 1;
        getMatchJoinRecordList();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout bgaRefreshLayout) {
        // Returning false refuses the layout's own load-more, so paging runs only through the
        // adapter and onLoadMoreRequested.
        return false;
    }

    @Override
    public void onLoadMoreEnd() {
        // One request serves both pull-refresh and load-more, so each end callback stops a running
        // refresh as well as updating the adapter's footer.
        if (mBgaRefreshLayout.getCurrentRefreshStatus() == BGARefreshLayout.RefreshStatus.REFRESHING) {
            mBgaRefreshLayout.endRefreshing();
        }
        adapter.loadMoreEnd();
    }

    @Override
    public void onLoadMoreComplete() {
        if (mBgaRefreshLayout.getCurrentRefreshStatus() == BGARefreshLayout.RefreshStatus.REFRESHING) {
            mBgaRefreshLayout.endRefreshing();
        }
        adapter.loadMoreComplete();
    }

    @Override
    public void onLoadMoreFail() {
        if (mBgaRefreshLayout.getCurrentRefreshStatus() == BGARefreshLayout.RefreshStatus.REFRESHING) {
            mBgaRefreshLayout.endRefreshing();
        }
        // Undoes the increment from onLoadMoreRequested so that a retry asks for the same page. A
        // failed page 3 sets page back to 2, and the next load-more asks for 3 again; page 1 is
        // never lowered.
        if (page > 1) {
            page--;
        }
        adapter.loadMoreFail();
    }

    @Override
    public void onLoadMoreRequested() {
        // Raised before the request; onLoadMoreFail lowers it again if the request fails.
        page++;
        getMatchJoinRecordList();
    }

    @Override
    public void onLoadMatchManageJoinRecordList(List<MatchManageJoinRecordBean.MatchManageJoinRecordResposeBean> list) {
        Log.e(TAG, "---------->加载赛事管理报名数据");
        if (mBgaRefreshLayout.getCurrentRefreshStatus() == BGARefreshLayout.RefreshStatus.REFRESHING) {
            mBgaRefreshLayout.endRefreshing();
        }
        // Emptiness is checked before appending, so the no-record view appears only when nothing
        // was loaded before and this page is empty too.
        boolean isEmpty = ListUtils.isEmpty(dataLists);

        if (isEmpty) { //界面还没有数据
            if (ListUtils.isEmpty(list)) {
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

        // An empty page after earlier rows marks the end of the data, so the footer shows there is
        // no more to load.
        if (ListUtils.isEmpty(list)) {  //当前页没有数据
            adapter.loadMoreEnd();
            return;
        }

        dataLists.addAll(list);
        adapter.notifyDataSetChanged();
        // Turns load-more off when the loaded rows do not fill the RecyclerView.
        adapter.disableLoadMoreIfNotFullPage();
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position is used as an index into dataLists, the list the adapter shows. The
                // detail screen gets the record's match, item, user and record ids plus the match
                // name.
                MatchManageJoinRecordBean.MatchManageJoinRecordResposeBean bean = dataLists.get(position);
                Intent intent = new Intent(getContext(), MatchManageTeamDetailActivity.class);
                intent.putExtra("match_id",bean.getMatch_id());
                intent.putExtra("match_name",match_name);
                intent.putExtra("match_item_id",bean.getMatch_item_id());
                intent.putExtra("user_id",bean.getUser_id());
                intent.putExtra("join_id",bean.getRecord_id());
                startActivity(intent);
            }
        });
        adapter.setOnClickLisenter(new MatchManageSingleStatisTemplateAdapter.OnMatchManageItemClick() {
            @Override
            public void OnItemClick(View view, MatchManageJoinRecordBean.MatchManageJoinRecordResposeBean bean) {

            }
        });
    }


    @Override
    public void onMatchManageItemList(final List<MatchManageItemBean.MatchManageItemResponseBean> list) {
        Log.e(TAG, "------------->加载项目列表");
        try {
            // Removing the old tabs first keeps the row equal to the latest list when a list is
            // delivered again.
            matchContainer.removeAllViews();
            for (int i = 0; i < list.size(); i++) {
                // The inflated layout's root must be a TextView. Any other root throws
                // ClassCastException, which the catch below swallows, leaving only the tabs built
                // so far.
                final TextView itemview = (TextView) LayoutInflater.from(getActivity()).inflate(R.layout.item_match_manage_single_horizontal_layout, null);
                itemview.setText(list.get(i).getMatch_item_name());
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                params.rightMargin = UIUtils.dip2Px(15);
                // The tag keeps the item bean so the click handler can read its id later.
                itemview.setTag(list.get(i));
                itemview.setLayoutParams(params);
                matchContainer.addView(itemview);
                // Only the first tab of the first list ever delivered is selected here; it sets
                // match_item_id and sends the first record request.
                if (firstFlag) {
                    itemview.setBackgroundResource(R.drawable.shape_matchitem_solid);
                    itemview.setTextColor(Color.parseColor("#ffffffff"));
                    match_item_id = list.get(i).getMatch_item_id();
                    getMatchJoinRecordList();
                    firstFlag = false;
                }

                itemview.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Resets every tab to the unselected style and then marks the clicked one,
                        // so exactly one tab looks selected.
                        for (int j = 0; j < matchContainer.getChildCount(); j++) {
                            TextView textview = (TextView) matchContainer.getChildAt(j);
                            textview.setBackgroundResource(R.drawable.shape_matchitem_stroke);
                            textview.setTextColor(Color.parseColor("#ffff0768"));
                        }
                        itemview.setBackgroundResource(R.drawable.shape_matchitem_solid);
                        itemview.setTextColor(Color.parseColor("#ffffffff"));
                        match_item_id = ((MatchManageItemBean.MatchManageItemResponseBean)itemview.getTag()).getMatch_item_id();
                        // Switching items restarts paging with page 1 and an empty list, so the
                        // new item's records are not appended to the old ones.
                        page = 1;
                        dataLists.clear();
                        adapter.notifyDataSetChanged();
                        getMatchJoinRecordList();
                    }
                });
            }
        } catch (Exception e) {
            // A null list also lands here, because list.size() throws after the container was
            // emptied, leaving no tabs.
            e.printStackTrace();
        }
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_match_manage_single_statis_template_layout;
    }

    // 重写 setUserVisibleHint() 方法，判断当前 Fragment 是否可见
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Analytics page timing starts when the fragment becomes visible and ends when it is
        // hidden. This happens only for classes whose simple name has an entry in
        // Constants.STATISTICS_ROLE, and the mapped name is what is reported.
        super.setUserVisibleHint(isVisibleToUser);
        String cls = getClass().getSimpleName();
        if (isVisibleToUser) {
            if (Constants.STATISTICS_ROLE.containsKey(getClass().getSimpleName())) {
                MobclickAgent.onPageStart(Constants.STATISTICS_ROLE.get(cls));
            }
        } else {
            if (Constants.STATISTICS_ROLE.containsKey(getClass().getSimpleName())) {
                MobclickAgent.onPageEnd(Constants.STATISTICS_ROLE.get(cls));
            }
        }
    }

}
