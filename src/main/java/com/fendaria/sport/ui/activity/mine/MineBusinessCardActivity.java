/*
 * Shows the signed-in merchant's experience coupons as a paged list, with three totals at the top
 * and a dropdown that filters the list by status. Each list request sends the stored token, the
 * page number, the page size and the current status code to the presenter. The presenter answers
 * through the view callbacks, which replace or extend the adapter data depending on the page
 * counter. Pull-to-refresh, the status dropdown, onResume and the retry button all reset the page
 * to 1 before requesting again. The adapter's load-more listener is the only path that moves to
 * later pages.
 */
package com.fendaria.sport.ui.activity.mine;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fendaria.sport.R;
import com.fendaria.sport.dropdownmenu.MineOrderGirdDropDownAdapter;
import com.fendaria.sport.model.response.MineBusinessCardCountBean;
import com.fendaria.sport.model.response.MineBusinessCardListsBean;
import com.fendaria.sport.ui.activity.ScanActivity;
import com.fendaria.sport.ui.adapter.MineBusinessCardAdapter;
import com.fendaria.sport.ui.base.BaseActivity;
import com.fendaria.sport.ui.presenter.MineBusinessCardPresenter;
import com.fendaria.sport.utils.CommonUtils;
import com.fendaria.sport.utils.ListUtils;
import com.fendaria.sport.utils.NetWorkUtils;
import com.fendaria.sport.utils.PreUtils;
import com.fendaria.sport.utils.UIUtils;
import com.fendaria.sport.view.IMineBusinessCardView;
import com.fendaria.sport.view.LoadingView;
import com.cyvirel.uikit.CustomPopWindow;
import com.cyvirel.uikit.refreshlayout.BGANormalRefreshViewHolder;
import com.cyvirel.uikit.refreshlayout.BGARefreshLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 商家体验券
 */

public class MineBusinessCardActivity extends BaseActivity<MineBusinessCardPresenter> implements IMineBusinessCardView,
        BGARefreshLayout.BGARefreshLayoutDelegate,
        LoadingView.OnNoDataAndNoNetClickListener,
        BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.title_back)
    ImageView imageViewBack;
    @BindView(R.id.title)
    TextView textViewTitle;
    @BindView(R.id.mine_busyniess_grant)
    TextView mGrant;
    @BindView(R.id.mine_busyniess_receive)
    TextView mReceived;
    @BindView(R.id.mine_busyniess_used)
    TextView mUsed;
    @BindView(R.id.mine_busyniess_state)
    TextView mState;

    @BindView(R.id.minebusiness_bgarefreshlayout)
    BGARefreshLayout mBgaRefreshLayout;
    @BindView(R.id.minebusiness_recycleview)
    RecyclerView mRecyclerView;
    @BindView(R.id.mine_busyniess_top)
    LinearLayout mLinearLayoutTop;

    @BindView(R.id.saiyisao)
    ImageView saiyisao;

    @BindView(R.id.loading)
    LoadingView loading;
    /**
     * Created once by setAdapter; every later list update goes through setNewData or addData on
     * this instance.
     */
    private MineBusinessCardAdapter mineBusinessCardAdapter;
    /**
     * Holds the most recently shown status popup so the dropdown's item click can dismiss it.
     */
    private CustomPopWindow mListPopWindow;

    private ListView stateView;
    private MineOrderGirdDropDownAdapter statesAdapter;
    /**
     * Dropdown labels; their indexes are the positions setPosition turns into status codes.
     */
    private String states[] = {"所有状态", "已过期", "未使用", "已核销", "已取消"};

    /**
     * Next page to request, starting at 1. A value of 1 makes onGetCouponListDatas replace the
     * list, and any higher value makes it append.
     */
    private int page = 1;
    /**
     * Page size, and also the threshold for detecting the last page: a reply shorter than this
     * ends loading more.
     */
    private int limit = 15;
    /**
     * Set to 0 whenever paging restarts from the first page and to 1 when a further page is
     * requested.
     */
    private int flag = 0;
    /**
     * Status code sent with every list request; the empty string means no status filter and is
     * restored when "all states" is picked.
     */
    private String mCurPosition = "";
    private List<MineBusinessCardListsBean.ResponseObjBean> dataLists = new ArrayList<>();

    @Override
    protected MineBusinessCardPresenter createPresenter() {
        return new MineBusinessCardPresenter(this);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_mine_business_layout;
    }

    @Override
    public void onBeforeLoading() {
        setLoadding();
    }

    @Override
    public void onAfterLoading() {
        setLoadding();
    }

    @Override
    public void onError(String message) {
        // Stops the pull-down spinner only if one is running, so an error on a load-more or
        // initial request leaves the refresh header alone.
        if (mBgaRefreshLayout.getCurrentRefreshStatus() == BGARefreshLayout.RefreshStatus.REFRESHING) {
            mBgaRefreshLayout.endRefreshing();
        }
        loading.showNetTimeout();
    }

    @Override
    public void onGetCouponCount(MineBusinessCardCountBean.ResponseObjBean bean) {
        // Appending "" turns each count into a String; passing a bare int to TextView.setText
        // would be read as a string resource id.
        mGrant.setText(bean.getPublish_cnt() + "");
        mReceived.setText(bean.getReceived_cnt() + "");
        mUsed.setText(bean.getUsed_cnt() + "");
    }

    @Override
    public void onGetCouponListDatas(List<MineBusinessCardListsBean.ResponseObjBean> list) {
        mBgaRefreshLayout.endRefreshing();
        loading.showSuccess();
        // Page 1 replaces whatever is shown, and later pages are added after it, which keeps a
        // filter change or refresh from mixing old and new rows.
        if (page == 1) {
            mineBusinessCardAdapter.setNewData(list);
        } else {
            mineBusinessCardAdapter.addData(list);
        }
        //数据全部加载完毕
        if (ListUtils.isEmpty(list) || list.size() < limit) {
            // Example with limit 15: a reply of 7 rows or no rows ends paging, while exactly 15
            // rows keeps the load-more footer active for the next page.
            mineBusinessCardAdapter.loadMoreEnd();
        }
        else {
            //成功获取更多数据
            mineBusinessCardAdapter.loadMoreComplete();
        }
        // Checks the adapter's total data rather than this reply, so an empty later page still
        // leaves earlier rows visible.
        if (mineBusinessCardAdapter.getData().size() <= 0) {
            mBgaRefreshLayout.setVisibility(View.GONE);
            loading.showNoData();
        } else {
            mBgaRefreshLayout.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void onGetDataFailed() {
        loading.showGetDataFailed();
    }


    private void setAdapter() {
        // The adapter and its load-more binding are set up only once; later calls just redraw.
        if (mineBusinessCardAdapter == null) {
            mineBusinessCardAdapter = new MineBusinessCardAdapter(this, R.layout.item_businesscard_layout, dataLists);
            mRecyclerView.setAdapter(mineBusinessCardAdapter);
            mineBusinessCardAdapter.setOnLoadMoreListener(this, mRecyclerView);
        } else {
            mineBusinessCardAdapter.notifyDataSetChanged();
        }
        // The click listener is registered on every call and reads coupon_id and receive_id from
        // the adapter's current data at the clicked position.
        mineBusinessCardAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(MineBusinessCardActivity.this, MineCouponDetailActivity.class);
                intent.putExtra("coupon_id", String.valueOf(mineBusinessCardAdapter.getData().get(position).getCoupon_id()));
                intent.putExtra("receive_id", String.valueOf(mineBusinessCardAdapter.getData().get(position).getReceive_id()));
                startActivity(intent);
            }
        });
    }

    /**
     * Runs each time the screen returns to the foreground and reloads the first page with the
     * current status filter, if a connection is available.
     */
    @Override
    public void onResume() {
        super.onResume();
        // The counter is reset here and the first page is requested again.
        page = 1;
        flag = 0;
        if (CommonUtils.netIsConnected(this)) {
            mPresenter.getCouponLists(PreUtils.getString("TOKEN", ""), page, limit, mCurPosition);
        }
    }

    /**
     * A new popup is built on each tap, full screen width, dropped directly under the top bar and
     * showing the shared status ListView.
     */
    private void showState() {
        mListPopWindow = new CustomPopWindow.PopupWindowBuilder(this)
                .setView(stateView)
                .size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .create()
                .showAsDropDown(mLinearLayoutTop, 0, 0);
    }

    @Override
    public void initView() {
        super.initView();
        initTitle();
        loading.setOnRetryClickListener(this);
        setAdapter();
        stateView = new ListView(this);
        stateView.setDividerHeight(1);
        statesAdapter = new MineOrderGirdDropDownAdapter(this, Arrays.asList(states));
        stateView.setAdapter(statesAdapter);
        stateView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Updates the checked row and label first, because setPosition also sets
                // mCurPosition, which the request below reads.
                statesAdapter.setCheckItem(position);
                mState.setText(setPosition(position));

                if (mListPopWindow != null) {
                    mListPopWindow.dissmiss();
                }
                // A new filter always restarts paging from page 1 so the result replaces the old
                // list.
                page = 1;
                flag = 0;
                mPresenter.getCouponLists(PreUtils.getString("TOKEN", ""), page, limit, mCurPosition);
            }
        });
    }

    private void initTitle() {
        imageViewBack.setVisibility(View.VISIBLE);
        imageViewBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        textViewTitle.setText("商家体验券");
    }

    /**
     * Maps a dropdown index to a label and stores the matching status code in mCurPosition. Index
     * 0, or any index outside 1 to 4, clears the filter to "" and returns the all-states label;
     * for example index 3 stores "5" and returns its label.
     */
    private String setPosition(int position) {
        if (position == 1) {
            mCurPosition = "3";
            return "已过期";
        } else if (position == 2) {
            mCurPosition = "4";
            return "未使用";
        } else if (position == 3) {
            mCurPosition = "5";
            return "已核销";
        } else if (position == 4) {
            mCurPosition = "7";
            return "已取消";
        }
        mCurPosition = "";
        return "所有状态";
    }


    @Override
    public void initData() {
        super.initData();
        // The layout manager is set here, after initView has already attached the adapter.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        // Both the list and the totals are requested only when connected; otherwise the loading
        // view shows its no-network state.
        if (CommonUtils.netIsConnected(this)) {
            //获取领取列表
            mPresenter.getCouponLists(PreUtils.getString("TOKEN", ""), page, limit, mCurPosition);
            //获取优惠券统计数据，包含已发布数，已领取数，已核销数
            mPresenter.getCouponCount(PreUtils.getString("TOKEN", ""));
        } else {
            loading.showNoNet();
        }
    }

    @Override
    public void initListener() {
        super.initListener();
        // Pull-down refresh events are delivered to onBGARefreshLayoutBeginRefreshing below.
        mBgaRefreshLayout.setDelegate(this);
        BGANormalRefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(this, true);
        // 设置下拉刷新和上拉加载更多的风格
        refreshViewHolder.setRefreshViewBackgroundColorRes(R.color.pull_refresh_bg);
        // 设置下拉刷新文本
        refreshViewHolder.setPullDownRefreshText(UIUtils.getString(R.string.refresh_pull_down_text));
        // 设置释放刷新文本
        refreshViewHolder.setReleaseRefreshText(UIUtils.getString(R.string.refresh_release_text));
        // 设置刷新文本
        refreshViewHolder.setRefreshingText(UIUtils.getString(R.string.refresh_ing_text));
        mBgaRefreshLayout.setRefreshViewHolder(refreshViewHolder);
    }

    /**
     * Ends the spinner at once when there is no network. Otherwise it resets the counters and
     * requests page 1 after a 500 ms delay, passing 1 directly rather than reading page.
     */
    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        mBgaRefreshLayout.setDelegate(this);
        if (!NetWorkUtils.isNetworkAvailable(this)) {
            if (mBgaRefreshLayout.getCurrentRefreshStatus() == BGARefreshLayout.RefreshStatus.REFRESHING) {
                mBgaRefreshLayout.endRefreshing();
            }
            return;
        }
        flag = 0;
        page = 1;
        UIUtils.postTaskDelay(new Runnable() {
            @Override
            public void run() {
                mPresenter.getCouponLists(PreUtils.getString("TOKEN", ""), 1, limit, mCurPosition);
            }
        }, 500);

    }

    /**
     * Returns false so the refresh layout runs no pull-up loading of its own; later pages come
     * only through onLoadMoreRequested.
     */
    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        return false;
    }

    /**
     * Retry from the no-data or no-network view resets the page and reloads both the list and the
     * totals, without a connectivity check.
     */
    @Override
    public void onNoDataAndNoNetClickListener(int id) {
        page = 1;
        mPresenter.getCouponLists(PreUtils.getString("TOKEN", ""), page, limit, mCurPosition);
        mPresenter.getCouponCount(PreUtils.getString("TOKEN", ""));
    }

    /**
     * Called by the adapter when the list is scrolled to its end. Without a network it marks the
     * footer as failed and keeps page unchanged; otherwise it moves to the next page, so page 1
     * goes to 2.
     */
    @Override
    public void onLoadMoreRequested() {
        if (!NetWorkUtils.isNetworkAvailable(this)) {
            mineBusinessCardAdapter.loadMoreFail();
            return;
        }
        flag = 1;
        page++;
        mPresenter.getCouponLists(PreUtils.getString("TOKEN", ""), page, limit, mCurPosition);
    }


    /**
     * Handles taps on the status label, which opens the filter popup, and on the scan icon, which
     * opens ScanActivity with scan_type "4" and FLAG_ACTIVITY_NEW_TASK.
     */
    @OnClick({R.id.mine_busyniess_state, R.id.saiyisao})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mine_busyniess_state:
                showState();
                break;
            case R.id.saiyisao:
                Intent intent = new Intent(this, ScanActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("scan_type", "4");
                startActivity(intent);
                break;
        }
    }
}
