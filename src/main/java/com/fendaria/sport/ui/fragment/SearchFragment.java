/*
 * Shows paged search results for one search state and query string, asking the presenter for pages
 * of 15 rows and drawing each reply in a load-more list. The fields page, srarchStr and orderState
 * are shared by every request path: the first load, scroll-driven load-more, the retry button, the
 * refresh callback and sticky SearchEvent updates. Replies come back through onGetSearchSuccess
 * and onError, which use page to tell a first page from a later one. A failed later page rolls
 * page back, and an empty result hides the list behind the loading view. Page-view analytics start
 * and stop as the fragment's visibility hint changes.
 */
package com.fendaria.sport.ui.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fendaria.sport.R;
import com.fendaria.sport.constants.Constants;
import com.fendaria.sport.model.entity.CityEntity;
import com.fendaria.sport.model.event.SearchEvent;
import com.fendaria.sport.model.response.SearchRecommendBean;
import com.fendaria.sport.ui.adapter.SearchAdapter;
import com.fendaria.sport.ui.base.BaseFragment;
import com.fendaria.sport.ui.presenter.SearchPresenter;
import com.fendaria.sport.utils.IndexRecommDecoration;
import com.fendaria.sport.utils.ListUtils;
import com.fendaria.sport.utils.PreUtils;
import com.fendaria.sport.utils.UIUtils;
import com.fendaria.sport.view.ISearchView;
import com.fendaria.sport.view.LoadingView;
import com.cyvirel.uikit.refreshlayout.BGANormalRefreshViewHolder;
import com.cyvirel.uikit.refreshlayout.BGARefreshLayout;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SearchFragment extends BaseFragment<SearchPresenter> implements ISearchView, BGARefreshLayout.BGARefreshLayoutDelegate,
        BaseQuickAdapter.RequestLoadMoreListener, LoadingView.OnNoDataAndNoNetClickListener {

    @BindView(R.id.rv_order)
    RecyclerView rv_order;
    @BindView(R.id.brl_order)
    BGARefreshLayout brl_order;
    @BindView(R.id.loading)
    LoadingView loading;
    /**
     * The adapter is built over this list, and a new query clears it so old rows vanish while the
     * next first page loads.
     */
    private List<SearchRecommendBean.ResponseObjBean> data = new ArrayList<>();
    private SearchAdapter searchAdapter;
    private IndexRecommDecoration indexRecommDecoration;
    private Dialog cancelSignDialog;
    /**
     * Search state from the arguments; a sticky SearchEvent is acted on only when its state equals
     * this value.
     */
    private int orderState;
    /**
     * Current query text; a sticky event with the same text is ignored, so repeat posts do not
     * reload the list.
     */
    private String srarchStr;
    /**
     * One-based page number sent with each request; 1 means replace the rows, and anything higher
     * means append them.
     */
    private int page = 1;

    /**
     * The keys stored here are the ones loadData reads back, so the two must stay in step.
     */
    public static SearchFragment newInstance(int state, String str) {
        SearchFragment fragment = new SearchFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("SearchState", state);
        bundle.putString("SearchStr", str);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_search;
    }

    @Override
    protected SearchPresenter createPresenter() {
        return new SearchPresenter(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Pairs with unregisterEventBus in onStop, so SearchEvent delivery happens only while the
        // fragment is started.
        registerEventBus(this);
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        EventBus.getDefault().register(this);
        indexRecommDecoration = new IndexRecommDecoration();
        loading.setOnRetryClickListener(this);

        rv_order.setLayoutManager(new LinearLayoutManager(getActivity()));
        searchAdapter = new SearchAdapter(getContext(), data);
        // Passing rv_order lets the adapter call onLoadMoreRequested when the list is scrolled to
        // its end.
        searchAdapter.setOnLoadMoreListener(this, rv_order);
        rv_order.removeItemDecoration(indexRecommDecoration);
        rv_order.addItemDecoration(indexRecommDecoration);
        rv_order.setAdapter(searchAdapter);

        searchAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });
        searchAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });

        brl_order.setDelegate(this);
        // Pull-down refresh is switched off, and paging is done through the adapter's load-more;
        // the holder below still supplies the header's background and texts.
        brl_order.setPullDownRefreshEnable(false);
        BGANormalRefreshViewHolder viewHolder = new BGANormalRefreshViewHolder(getActivity(), false);
        viewHolder.setRefreshViewBackgroundColorRes(R.color.pull_refresh_bg);
        viewHolder.setPullDownRefreshText(UIUtils.getString(R.string.refresh_pull_down_text));
        viewHolder.setReleaseRefreshText(UIUtils.getString(R.string.refresh_release_text));
        viewHolder.setRefreshingText(UIUtils.getString(R.string.refresh_ing_text));
        brl_order.setRefreshViewHolder(viewHolder);
    }

    @Override
    protected void loadData() {
        // getArguments is assumed non-null here, which holds only when the fragment was created
        // through newInstance.
        orderState = getArguments().getInt("SearchState");
        srarchStr = getArguments().getString("SearchStr");
        // Every request sends the query, the state, the stored city's area id, the stored
        // longitude and latitude strings (or the fallback strings), the page and a page size of
        // 15, the same size onGetSearchSuccess tests against.
        mPresenter.getSearchHotword(srarchStr, orderState, PreUtils.getEntity("CITY_Key", CityEntity.class).getAreaId(),
                PreUtils.getString("LONGITUDE_ID", "117.0236527920"), PreUtils.getString("LATIYUDE_ID", "36.6492689607"), page, 15);
    }

    /**
     * As a sticky subscriber it also receives a SearchEvent posted before registration; it reads
     * the latest sticky event rather than the parameter. For example, a fragment on state 2
     * showing "ball" reloads page 1 for an event with state 2 and "run", but ignores one with
     * state 3 or with state 2 and "ball".
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onGetSearchEvent(SearchEvent event) {
        if (event != null) {
            SearchEvent stickyEvent = EventBus.getDefault().getStickyEvent(SearchEvent.class);
            if (orderState == stickyEvent.getState()) {
                if (!srarchStr.equals(stickyEvent.getSearchStr())) {
                    srarchStr = stickyEvent.getSearchStr();
                    // The reset to page 1 must come before the request, or onGetSearchSuccess
                    // would append the new query's rows to the old ones.
                    page = 1;
                    data.clear();
                    searchAdapter.setNewData(data);
                    searchAdapter.notifyDataSetChanged();
                    orderState = stickyEvent.getState();
                    mPresenter.getSearchHotword(stickyEvent.getSearchStr(), orderState, PreUtils.getEntity("CITY_Key", CityEntity.class).getAreaId(),
                            PreUtils.getString("LONGITUDE_ID", "117.0236527920"), PreUtils.getString("LATIYUDE_ID", "36.6492689607"), page, 15);
                }
            }
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // Incremented before the request; onError decrements it if this page fails, so the same
        // page is asked for again.
        page++;
        mPresenter.getSearchHotword(srarchStr, orderState, PreUtils.getEntity("CITY_Key", CityEntity.class).getAreaId(),
                PreUtils.getString("LONGITUDE_ID", "117.0236527920"), PreUtils.getString("LATIYUDE_ID", "36.6492689607"), page, 15);
    }

    @Override
    public void onNoDataAndNoNetClickListener(int i) {
        // Retry from the no-data or no-network view always starts again from the first page.
        page = 1;
        mPresenter.getSearchHotword(srarchStr, orderState, PreUtils.getEntity("CITY_Key", CityEntity.class).getAreaId(),
                PreUtils.getString("LONGITUDE_ID", "117.0236527920"), PreUtils.getString("LATIYUDE_ID", "36.6492689607"), page, 15);
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        page = 1;
        mPresenter.getSearchHotword(srarchStr, orderState, PreUtils.getEntity("CITY_Key", CityEntity.class).getAreaId(),
                PreUtils.getString("LONGITUDE_ID", "117.0236527920"), PreUtils.getString("LATIYUDE_ID", "36.6492689607"), page, 15);
    }

    @Override
    public void onGetSearchSuccess(SearchRecommendBean bean) {
        loading.showSuccess();
        brl_order.endRefreshing();
        if (page == 1) {
            searchAdapter.setNewData(bean.getResponseObj());
            searchAdapter.notifyDataSetChanged();
        } else if (bean.getResponseObj() != null) {
            searchAdapter.addData(bean.getResponseObj());
        }
        if (ListUtils.isEmpty(bean.getResponseObj()) || bean.getResponseObj().size() < 15) {
            searchAdapter.loadMoreEnd();
        } else {
            searchAdapter.loadMoreComplete();
        }
        // Tests the adapter's total rather than this reply, so an empty later page does not hide
        // rows already shown.
        if (searchAdapter.getData().size() <= 0) {
            brl_order.setVisibility(View.GONE);
            loading.showNoData();
        } else {
            brl_order.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onGetSearchHotWordSuccess(List<String> hotWordStr) {

    }

    @Override
    public void onError() {
        brl_order.endRefreshing();
        // A failed later page steps the counter back so the next load-more asks for it again.
        if (page > 1) {
            page--;
            searchAdapter.loadMoreFail();
        } else if (searchAdapter.getData().size() <= 0) {
            brl_order.setVisibility(View.GONE);
            loading.showNetTimeout();
        }
    }

    @Override
    public void onError(String message) {
        onError();
    }

    @Override
    public void onStop() {
        super.onStop();
        unregisterEventBus(this);
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        return false;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        String className = getClass().getSimpleName();
        if (isVisibleToUser) {
            if (Constants.STATISTICS_ROLE.containsKey(getClass().getSimpleName())) {
                MobclickAgent.onPageStart(Constants.STATISTICS_ROLE.get(className));
            }
        } else {
            if (Constants.STATISTICS_ROLE.containsKey(getClass().getSimpleName())) {
                MobclickAgent.onPageEnd(Constants.STATISTICS_ROLE.get(className));
            }
        }
    }
}
