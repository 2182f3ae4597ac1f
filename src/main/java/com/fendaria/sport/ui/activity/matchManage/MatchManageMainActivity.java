/*
 * Shows the paginated list of matches tied to the stored login token, with pull-down refresh from
 * the refresh layout and load-more at the list bottom driven by the adapter. Both paths go through
 * getMatchManageList, which checks the token and network before asking the presenter for page
 * `page` of `limit` rows. The presenter answers through the IMatchManageMain callbacks. The shared
 * `page` field decides whether a result replaces the list or is appended, and it is stepped back
 * when a load-more fails. Tapping a row opens MatchManageDetailActivity with that row's match id
 * and name.
 */
package com.fendaria.sport.ui.activity.matchManage;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fendaria.sport.R;
import com.fendaria.sport.model.response.matchManage.MatchManageBean;
import com.fendaria.sport.ui.activity.myMatch.MatchManageDetailActivity;
import com.fendaria.sport.ui.adapter.matchManage.MatchManageMainAdapter;
import com.fendaria.sport.ui.base.BaseActivity;
import com.fendaria.sport.ui.presenter.matchManage.MatchManageMainPresenter;
import com.fendaria.sport.utils.CommonUtils;
import com.fendaria.sport.utils.ListUtils;
import com.fendaria.sport.utils.NetWorkUtils;
import com.fendaria.sport.utils.PreUtils;
import com.fendaria.sport.utils.UIUtils;
import com.fendaria.sport.view.LoadingView;
import com.fendaria.sport.view.matchManage.IMatchManageMain;
import com.cyvirel.uikit.TipView;
import com.cyvirel.uikit.refreshlayout.BGANormalRefreshViewHolder;
import com.cyvirel.uikit.refreshlayout.BGARefreshLayout;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

import java.util.ArrayList;
import java.util.List;

public class MatchManageMainActivity extends BaseActivity<MatchManageMainPresenter> implements
        IMatchManageMain,
        BGARefreshLayout.BGARefreshLayoutDelegate,
        BaseQuickAdapter.RequestLoadMoreListener,
        LoadingView.OnNoDataAndNoNetClickListener {


    public static final String TAG = MatchManageMainActivity.class.getSimpleName();
    @BindView(R.id.title_back)
    ImageView titleBack;
    @BindView(R.id.venues_title)
    TextView venuesTitle;
    @BindView(R.id.title_bar_layout)
    LinearLayout titleBarLayout;
    @BindView(R.id.match_manage_main_recycleview)
    RecyclerView mRecyclerView;
    @BindView(R.id.match_mange_main_layout)
    LinearLayout matchMangeMainLayout;
    @BindView(R.id.match_manage_main_bgarefreshlayout)
    BGARefreshLayout mBgaRefreshLayout;
    @BindView(R.id.venues_tip_view)
    TipView mTipView;
    @BindView(R.id.loading)
    LoadingView loading;

    /**
     * Built in initListener; every result and load-more callback calls into it, so it must exist
     * before the presenter's first answer.
     */
    private MatchManageMainAdapter adapter;

    /**
     * Backing list handed to the adapter when it is built; a pull-down refresh clears it before
     * page 1 is requested again.
     */
    private ArrayList<MatchManageBean.MatchManageResponseBean> dataLists = new ArrayList<>();
    /**
     * page is 1-based and limit is the page size. A response with at least 15 rows keeps load-more
     * open, while 7 rows, or none, is treated as the last page.
     */
    private int page = 1, limit = 15;


    @Override
    protected MatchManageMainPresenter createPresenter() {
        return new MatchManageMainPresenter(this);
    }

    @Override
    protected int provideContentViewId() {
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        return R.layout.activity_match_manage_main;
    }

    @Override
    public void initView() {
        titleBack.setVisibility(View.VISIBLE);
        venuesTitle.setText("赛事管理");

        initRecycleLayoutManage();
        initBgaRefreshLayout();
        loading.setOnRetryClickListener(this);
    }

    @Override
    public void initData() {
        // The first load passes true so the full-screen loading view shows; refresh and load-more
        // pass false because their own indicators already show progress.
        getMatchManageList(true);
    }

    @Override
    public void initListener() {

        adapter = new MatchManageMainAdapter(this, R.layout.item_match_manage_main_layout, dataLists);
        mRecyclerView.setAdapter(adapter);
        adapter.setEnableLoadMore(true);
        adapter.setOnLoadMoreListener(this, mRecyclerView);

        // The position indexes adapter.getData(), the rows actually on screen, so the id and name
        // sent match the tapped item.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(MatchManageMainActivity.this, MatchManageDetailActivity.class);
                intent.putExtra("match_id", MatchManageMainActivity.this.adapter.getData().get(position).getMatch_id());
                intent.putExtra("match_name", MatchManageMainActivity.this.adapter.getData().get(position).getMatch_name());
                MatchManageMainActivity.this.startActivity(intent);
            }
        });
    }

    @OnClick(R.id.title_back)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.title_back) {
            onBackPressed();
        }
    }

    void initRecycleLayoutManage() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);

    }

    /**
     * Pull-down refresh is handled here. The RecyclerView is handed to the layout, but
     * onBGARefreshLayoutBeginLoadingMore returns false, so bottom paging stays with the adapter's
     * load-more listener.
     */
    private void initBgaRefreshLayout(){
        mBgaRefreshLayout.setDelegate(this);
        mBgaRefreshLayout.setPullDownRefreshEnable(true);

        BGANormalRefreshViewHolder viewHolder = new BGANormalRefreshViewHolder(this, false);
        viewHolder.setRefreshViewBackgroundColorRes(R.color.pull_refresh_bg);
        viewHolder.setPullDownRefreshText(UIUtils.getString(R.string.refresh_pull_down_text));
        viewHolder.setReleaseRefreshText(UIUtils.getString(R.string.refresh_release_text));
        viewHolder.setRefreshingText(UIUtils.getString(R.string.refresh_ing_text));
        mBgaRefreshLayout.setRefreshViewHolder(viewHolder);
        mBgaRefreshLayout.shouldHandleRecyclerViewLoadingMore(mRecyclerView);

    }

    /**
     * Without a token it shows a toast and stops a running refresh spinner, so the header does not
     * hang. Without a network it shows the no-network view and sends no request.
     */
    private void getMatchManageList(boolean needLoading) {
        String token = PreUtils.getString("TOKEN", "");
        if (!TextUtils.isEmpty(token)) {
            if (!CommonUtils.netIsConnected(this)) {
                loading.showNoNet();
                return;
            }
            mPresenter.getMatchManageList(token, page, limit, needLoading);
        } else {
            UIUtils.showToast("无法获取用户信息，请确认是否登录！");
            if (mBgaRefreshLayout.getCurrentRefreshStatus() == BGARefreshLayout.RefreshStatus.REFRESHING) {
                mBgaRefreshLayout.endRefreshing();
            }
        }
    }

    @Override
    public void onLoadMatchManageList(List<MatchManageBean.MatchManageResponseBean> list) {
        // Any successful answer ends the refresh spinner and swaps the loading view back to
        // content, whichever path started the request.
        if (mBgaRefreshLayout.getCurrentRefreshStatus() == BGARefreshLayout.RefreshStatus.REFRESHING) {
            mBgaRefreshLayout.endRefreshing();
        }
        loading.showSuccess();

        // Page 1 replaces the shown rows, so a refresh never stacks on old data; later pages are
        // appended.
        if (page == 1) {
            adapter.setNewData(list);
        } else {
            adapter.addData(list);
        }
        if (!ListUtils.isEmpty(list) && list.size() >= limit) {
            adapter.loadMoreComplete();
        } else {
            adapter.loadMoreEnd();
        }

        // This is checked after merging, so an empty later page leaves earlier rows visible. Only
        // a fully empty list hides the list and shows the no-data view.
        if (adapter.getData().size() <= 0) {
            mBgaRefreshLayout.setVisibility(View.GONE);
            loading.showNoData();
        } else {
            mBgaRefreshLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Only stops the refresh spinner; the list and the page counter are left as they were.
     */
    @Override
    public void onError(String msg) {
        ListUtils.isEmpty(dataLists);
        if (mBgaRefreshLayout.getCurrentRefreshStatus() == BGARefreshLayout.RefreshStatus.REFRESHING) {
            mBgaRefreshLayout.endRefreshing();
        }
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        mBgaRefreshLayout.setDelegate(this);
        // 没有网络时显示提示并结束刷新
        if (!NetWorkUtils.isNetworkAvailable(this)) {
            mTipView.show();

            if (mBgaRefreshLayout.getCurrentRefreshStatus() == BGARefreshLayout.RefreshStatus.REFRESHING) {
                mBgaRefreshLayout.endRefreshing();
            }
            return;
        }
        dataLists.clear();
        page = 1;
        getMatchManageList(false);
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        return false;
    }

    @Override
    public void onLoadMoreEnd() {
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
        if (page > 1) {
            page--;
        }
        adapter.loadMoreFail();
    }

    @Override
    public void onNoNet() {
        loading.showNoNet();
    }

    @Override
    public void onNetTimeout() {
        loading.showNetTimeout();
    }

    @Override
    public void onGetDataFailed() {
        loading.showGetDataFailed();
    }

    @Override
    public void onLoadMoreRequested() {
        String token = PreUtils.getString("TOKEN", "");
        if (!TextUtils.isEmpty(token) && CommonUtils.netIsConnected(this)) {
            page++;
        }
        getMatchManageList(false);
    }

    @Override
    public void onNoDataAndNoNetClickListener(int position) {
        super.onRetryClick();
        getMatchManageList(true);
    }
}
