/*
 * Shows the user's sign-up entries in a paged list with pull-to-refresh and load-more. The page
 * and limit fields are shared state: the first load, pull-down and retry reset page to 1, and
 * load-more increments it before calling the presenter's getSignUpLists with the stored "TOKEN".
 * The presenter answers through onGetSignUpDatas, which replaces or appends data depending on
 * page, or through onShow on failure. Tapping an entry with an activity id opens
 * MineSignUpNameActivity.
 */
package com.fendaria.sport.ui.activity.mine;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fendaria.sport.R;
import com.fendaria.sport.model.response.MineSignUpManagerBean;
import com.fendaria.sport.ui.adapter.MineSignUpManagerAdapter;
import com.fendaria.sport.ui.base.BaseActivity;
import com.fendaria.sport.ui.presenter.MineSignUpManagerPresenter;
import com.fendaria.sport.utils.CommonUtils;
import com.fendaria.sport.utils.ListUtils;
import com.fendaria.sport.utils.NetWorkUtils;
import com.fendaria.sport.utils.PreUtils;
import com.fendaria.sport.utils.UIUtils;
import com.fendaria.sport.view.IMineSignUpManagerView;
import com.fendaria.sport.view.LoadingView;
import com.cyvirel.uikit.refreshlayout.BGANormalRefreshViewHolder;
import com.cyvirel.uikit.refreshlayout.BGARefreshLayout;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

import java.util.ArrayList;
import java.util.List;

public class MineSignUpManagerActivity extends BaseActivity<MineSignUpManagerPresenter> implements IMineSignUpManagerView, BGARefreshLayout.BGARefreshLayoutDelegate, BaseQuickAdapter.RequestLoadMoreListener, LoadingView.OnNoDataAndNoNetClickListener {


    @BindView(R.id.loading)
    LoadingView loading;
    @BindView(R.id.title_back)
    ImageView titleBack;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.mine_signup_manager_recycleview)
    RecyclerView mRecyclerView;
    @BindView(R.id.mine_collection_bgarefreshlayout)
    BGARefreshLayout mBgaRefreshLayout;

    /**
     * One-based number of the page last requested; onShow depends on it to choose between the
     * full-screen error and a load-more failure.
     */
    private int page = 1;
    /**
     * Also serves as the end-of-list test: a page shorter than this means there is nothing left to
     * load.
     */
    private int limit = 15;
    private int flag = 0;
    private MineSignUpManagerAdapter adapter;
    private List<MineSignUpManagerBean.ResponseObjBean> dataLists = new ArrayList<>();


    @Override
    protected MineSignUpManagerPresenter createPresenter() {
        return new MineSignUpManagerPresenter(this);
    }

    @Override
    protected int provideContentViewId() {
        //透明状态栏
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        return R.layout.activity_mine_signupmg_layout;
    }

    @Override
    public void initView() {
        super.initView();
        titleBack.setVisibility(View.VISIBLE);
        title.setText("报名管理");
        setAdapter();
        // Makes this activity handle retry taps on the no-network and no-data views.
        loading.setOnRetryClickListener(this);
    }

    @Override
    public void initData() {
        super.initData();
        LinearLayoutManager llm = new LinearLayoutManager(this);
        llm.setOrientation(RecyclerView.VERTICAL);
        mRecyclerView.setLayoutManager(llm);
        // When offline at start, no request is made; the user recovers through the retry view.
        if (CommonUtils.netIsConnected(this)) {
            mPresenter.getSignUpLists(PreUtils.getString("TOKEN", ""), page, limit, true);
        } else {
            loading.showNoNet();
        }
    }

    @Override
    public void initListener() {
        super.initListener();
        mBgaRefreshLayout.setDelegate(this);
        mBgaRefreshLayout.setPullDownRefreshEnable(true);
        BGANormalRefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(this, true);
        refreshViewHolder.setRefreshViewBackgroundColorRes(R.color.pull_refresh_bg);
        refreshViewHolder.setPullDownRefreshText(UIUtils.getString(R.string.refresh_pull_down_text));
        refreshViewHolder.setReleaseRefreshText(UIUtils.getString(R.string.refresh_release_text));
        refreshViewHolder.setRefreshingText(UIUtils.getString(R.string.refresh_ing_text));
        mBgaRefreshLayout.setRefreshViewHolder(refreshViewHolder);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onShow(String msg) {
        // A failed first page shows the timeout view. A failed later page is rolled back, so if
        // page 3 fails, page returns to 2 and the next load-more asks for page 3 again.
        if (page == 1) {
            loading.showNetTimeout();
        } else {
            page--;
            adapter.loadMoreFail();
        }
        // Only ends refreshing if a pull-down is in progress, so failures from load-more or the
        // first load leave the header alone.
        if (mBgaRefreshLayout.getCurrentRefreshStatus() == BGARefreshLayout.RefreshStatus.REFRESHING) {
            mBgaRefreshLayout.endRefreshing();
        }
    }

    @Override
    public void onGetSignUpDatas(List<MineSignUpManagerBean.ResponseObjBean> data) {
        mBgaRefreshLayout.endRefreshing();
        loading.showSuccess();
        // Page 1 replaces the list, so a pull-down discards previously appended pages.
        if (page == 1) {
            adapter.setNewData(data);
        } else {
            adapter.addData(data);
        }
        // With limit 15, a 9-item page ends paging and a 15-item page allows the next request. A
        // total that is an exact multiple of 15 therefore costs one extra request that returns
        // empty.
        if (ListUtils.isEmpty(data) || data.size() < limit) {
            adapter.loadMoreEnd();
        } else {
            adapter.loadMoreComplete();
        }
        // Checks the adapter's whole list rather than this page, so an empty later page does not
        // hide items already shown.
        if (adapter.getData().size() <= 0) {
            mBgaRefreshLayout.setVisibility(View.GONE);
            loading.showNoData();
        } else {
            mBgaRefreshLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onNoData() {
        loading.showNoData();
    }

    private void setAdapter() {

        // The adapter is created once and wraps dataLists; later calls only refresh it.
        if (adapter == null) {
            adapter = new MineSignUpManagerAdapter(this, R.layout.item_signupmg_layout, dataLists);
            mRecyclerView.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
        adapter.setOnLoadMoreListener(this, mRecyclerView);
        adapter.setOnClickLisenter(new MineSignUpManagerAdapter.OnSignUpItemClick() {
            @Override
            public void OnItemClick(View view, MineSignUpManagerBean.ResponseObjBean responseObjBean) {

                // Entries without an activity id ignore taps.
                if (!TextUtils.isEmpty(responseObjBean.getSyn_activity_id())) {

                    Intent intent = new Intent(MineSignUpManagerActivity.this, MineSignUpNameActivity.class);
                    intent.putExtra("activityId", responseObjBean.getSyn_activity_id());
                    intent.putExtra("actvityTitle", responseObjBean.getSyn_activity_title());
                    // Any non-zero join fee sends "0" for isFree and a zero fee sends "1"; the
                    // values are strings, not booleans.
                    if (responseObjBean.getJoin_fee() != 0) {
                        intent.putExtra("isFree", "0");
                    } else {
                        intent.putExtra("isFree", "1");
                    }
                    startActivity(intent);

                }
            }
        });
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        mBgaRefreshLayout.setDelegate(this);
        // When offline, the header is closed and page is left unchanged.
        if (!NetWorkUtils.isNetworkAvailable(this)) {
            if (mBgaRefreshLayout.getCurrentRefreshStatus() == BGARefreshLayout.RefreshStatus.REFRESHING) {
                mBgaRefreshLayout.endRefreshing();
            }
            return;
        }
        flag=0;
        // page is reset before the delayed task, so the request 500 ms later asks for page 1, and
        // its reply replaces the list.
        page = 1;
        UIUtils.postTaskDelay(new Runnable() {
            @Override
            public void run() {
                // Passes false for the last argument, unlike the first load and the retry, which
                // pass true.
                mPresenter.getSignUpLists(PreUtils.getString("TOKEN", ""), page, limit, false);
            }
        }, 500);

    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returning false means the refresh layout does no loading of its own; paging comes from
        // the adapter's onLoadMoreRequested.
        return false;
    }

    @OnClick({R.id.title_back})
    public void onViewClicked() {
        finish();
    }

    @Override
    public void onLoadMoreRequested() {
        // When offline, page is not incremented and no request is sent.
        if (NetWorkUtils.isNetworkAvailable(this)) {
            flag = 1;
            page++;
            mPresenter.getSignUpLists(PreUtils.getString("TOKEN", ""), page, limit, false);
        }
    }

    @Override
    public void onNoDataAndNoNetClickListener(int layoutId) {
        // Retry only works when connected; otherwise the tap does nothing and the current state
        // view stays.
        if (CommonUtils.netIsConnected(this)) {
            flag = 0;
            page=1;
            UIUtils.postTaskDelay(new Runnable() {
                @Override
                public void run() {
                    mPresenter.getSignUpLists(PreUtils.getString("TOKEN", ""), page, limit, true);
                }
            }, 500);


        }
    }
}
