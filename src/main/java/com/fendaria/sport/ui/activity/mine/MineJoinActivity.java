/*
 * Shows the user's activities, either those they published or those they joined, as a paged list
 * under a two-tab dropdown menu. initView builds the two dropdown lists and inflates the content
 * view holding the refresh layout, loading view and RecyclerView, so initData and initListener,
 * which use those views, need initView to have run first. initData sets up the list and asks for
 * location permission, and either answer leads to the first page-1 request for published
 * activities. Type clicks, pull-to-refresh, retry, load-more and cancel all choose the presenter
 * request from activityState and page with curPage. The presenter answers through the
 * IMineJoinActivityView callbacks, where flag and curPage decide whether to replace data, append
 * it or roll a failed page back.
 */
package com.fendaria.sport.ui.activity.mine;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.location.Location;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fendaria.sport.R;
import com.fendaria.sport.dropdownmenu.DropDownMenu;
import com.fendaria.sport.dropdownmenu.MineOrderGirdDropDownAdapter;
import com.fendaria.sport.listener.PermissionListener;
import com.fendaria.sport.model.event.HomeTabRefreshEvent;
import com.fendaria.sport.model.response.CircleParisePostBean;
import com.fendaria.sport.model.response.MineJoinActivityBean;
import com.fendaria.sport.ui.activity.HuodongDetailActivity;
import com.fendaria.sport.ui.adapter.MineJoinActivityAdapter;
import com.fendaria.sport.ui.base.BaseActivity;
import com.fendaria.sport.ui.presenter.MineJoinActivityPresenter;
import com.fendaria.sport.utils.CommonUtils;
import com.fendaria.sport.utils.ListUtils;
import com.fendaria.sport.utils.LocationUtils;
import com.fendaria.sport.utils.NetWorkUtils;
import com.fendaria.sport.utils.PreUtils;
import com.fendaria.sport.utils.UIUtils;
import com.fendaria.sport.view.IMineJoinActivityView;
import com.fendaria.sport.view.LoadingView;
import com.cyvirel.uikit.TipView;
import com.cyvirel.uikit.refreshlayout.BGANormalRefreshViewHolder;
import com.cyvirel.uikit.refreshlayout.BGARefreshLayout;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 功能：我的报名和活动
 */

public class MineJoinActivity extends BaseActivity<MineJoinActivityPresenter> implements IMineJoinActivityView, BGARefreshLayout.BGARefreshLayoutDelegate, LoadingView.OnNoDataAndNoNetClickListener, BaseQuickAdapter.RequestLoadMoreListener {
    private static final String TAG = "MineJoinActivity";

    @BindView(R.id.minejoin_dropDownMenu)
    DropDownMenu mDropDownMenu;
    //top
    @BindView(R.id.title_back)
    ImageView imageViewBack;
    @BindView(R.id.title)
    TextView textViewTitle;
    @BindView(R.id.share_btn)
    ImageView shareBtn;

    /**
     * Tab labels: headers[0] is shown when type position 0 is picked and headers[1] when state
     * position 0 is picked.
     */
    private String headers[] = {"我发布的", "全部状态"};
    /**
     * Indexed by list position, and that position becomes activityState, so the order here fixes
     * which request each entry sends.
     */
    private String types[] = {"我发布的", "我参与的"};
    /**
     * Holds a single entry, so a click on the state list always resolves to position 0 and shows
     * headers[1].
     */
    private String states[] = {"全部状态"};


    private MineOrderGirdDropDownAdapter statesAdapter, typesAdapter;


    /**
     * Matched to headers by index when passed to setDropDownMenu: index 0 is the type list and
     * index 1 the state list.
     */
    private List<View> popupViews = new ArrayList<>();


    private BGARefreshLayout mBgaRefreshLayout;
    private RecyclerView mRecyclerView;
    private MineJoinActivityAdapter adapter;
    private int page = 1;
    /**
     * Page size sent with every request; a response with fewer items than this is treated as the
     * last page.
     */
    private int limit = 15;
    /**
     * Set to 1 while a load-more request is pending and back to 0 on data, refresh, retry, cancel
     * or rollback, so only a failed load-more steps curPage back.
     */
    private int flag = 0;
    /**
     * Compared only with "0"; any other value sends the joined request with the USER_ID
     * preference.
     */
    private String activityState = "0"; //0 默认 我发布的，1 我参与的
    /**
     * The list the adapter is built on; onCancelSuccess empties it before reloading.
     */
    private List<MineJoinActivityBean.ResponseObjBean> dataLists = new ArrayList<>();

    private LoadingView loading;


    /**
     * Fallback coordinates, replaced by the device location only when permission is granted and a
     * fix is returned.
     */
    private double longitude = 117.023652792;
    private double latitude = 36.6492689607;


    @BindView(R.id.refresh_tip_view)
    TipView refresh_tip_view;

    /**
     * Page number sent to the presenter; at 1 the result replaces the list, above 1 it is
     * appended. For example, two load-more calls after the first load leave it at 3.
     */
    private int curPage = 1;


    @Override
    protected int provideContentViewId() {
        QMUIStatusBarHelper.translucent(this);           // 沉浸式状态栏
        QMUIStatusBarHelper.setStatusBarLightMode(this); // 状态栏亮色模式
        return R.layout.activity_mine_joinactivity_layout;
    }

    @Override
    public void initView() {
        super.initView();
        initTitle();
        //init dropdownview
        final ListView typesList = new ListView(this);
        typesAdapter = new MineOrderGirdDropDownAdapter(this, Arrays.asList(types));
        typesList.setDividerHeight(1);
        typesList.setBackgroundColor(Color.WHITE);
        typesList.setAdapter(typesAdapter);
        final ListView statesList = new ListView(this);
        statesList.setDividerHeight(1);
        statesList.setBackgroundColor(Color.WHITE);
        statesAdapter = new MineOrderGirdDropDownAdapter(this, Arrays.asList(states));
        statesList.setAdapter(statesAdapter);

        //init popViews
        popupViews.add(typesList);
        popupViews.add(statesList);


        //add item click event
        typesList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Stores the position as a string, so position 0 gives "0" and position 1 gives
                // "1".
                activityState = position + "";
                typesAdapter.setCheckItem(position);
                mDropDownMenu.setTabText(position == 0 ? headers[0] : types[position]);
                mDropDownMenu.closeMenu();
                // Resetting to 1 makes onGetJoinActivityDatas replace the current list with the
                // other type's data instead of appending to it.
                curPage = 1;
                if (position == 0) {
                    mPresenter.getMineReleaseActivity(PreUtils.getString("TOKEN", ""), longitude, latitude, curPage, limit, true);
                } else {
                    mPresenter.getJoinActivity(PreUtils.getString("TOKEN", ""), longitude, latitude, curPage, limit, true, PreUtils.getString("USER_ID", ""));
                }
            }
        });

        // Only updates the check mark and tab text; no request is sent when a state is picked.
        statesList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                statesAdapter.setCheckItem(position);
                mDropDownMenu.setTabText(position == 0 ? headers[1] : states[position]);
                mDropDownMenu.closeMenu();
            }
        });
        // Inflated with no parent because DropDownMenu receives it as its content area below the
        // tabs.
        View  contentView = getLayoutInflater().inflate(R.layout.activity_dropdown_join_layout, null);
        //children
        mBgaRefreshLayout = (BGARefreshLayout) contentView.findViewById(R.id.minejoin_bgarefreshlayout);
        loading = (LoadingView) contentView.findViewById(R.id.loading);
        loading.setOnRetryClickListener(this);
        mRecyclerView = (RecyclerView) contentView.findViewById(R.id.minejoin_recycleview);
        //init context view
        mDropDownMenu.setDropDownMenu(Arrays.asList(headers), popupViews, contentView);


    }

    /**
     * Shows the back button, which finishes the screen, sets the fixed title and hides the share
     * button.
     */
    private void initTitle() {
        imageViewBack.setVisibility(View.VISIBLE);
        imageViewBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        textViewTitle.setText("我的活动");
        shareBtn.setVisibility(View.GONE);
    }

    @Override
    public void initData() {
        super.initData();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        // The layout manager is set before the adapter so the first data can be laid out as a
        // vertical list.
        setAdapter();
        requestPermission();
    }

    /**
     * Both outcomes send a page-1 request for published activities, matching the initial
     * activityState of "0". Only the granted branch shows the loading state first.
     */
    private void requestPermission() {
        requestRuntimePermission(new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION}, new PermissionListener() {
            @Override
            public void onGranted() {
                // A null location, for example when location services are off, falls back to the
                // default coordinates with a toast.
                Location location = LocationUtils.getLocation(MineJoinActivity.this);
                if (location != null) {
                    longitude = location.getLongitude();
                    latitude = location.getLatitude();
                } else {
                    UIUtils.showToast("请确认定位已经打开!");
                    longitude = 117.023652792;
                    latitude = 36.6492689607;
                }
                if (CommonUtils.netIsConnected(MineJoinActivity.this)) {
                    loading.showLoading();
                    // curPage is still 1 here, so the result replaces the empty adapter data.
                    mPresenter.getMineReleaseActivity(PreUtils.getString("TOKEN", ""), longitude, latitude, curPage, limit, true);
                } else {
                    loading.showNoNet();
                }
            }

            @Override
            public void onDenied(List<String> deniedPermissions, List<String> deniedPermissionsAndCannotAskAgain) {
                UIUtils.showToast("无法获取位置信息，定位可能不准确");
                longitude = 117.023652792;
                latitude = 36.6492689607;
                if (CommonUtils.netIsConnected(MineJoinActivity.this)) {
                    // No showLoading call here, so the loading view keeps whatever state it had
                    // until the result arrives.
                    mPresenter.getMineReleaseActivity(PreUtils.getString("TOKEN", ""), longitude, latitude, curPage, limit, true);
                } else {
                    loading.showNoNet();
                }
            }
        });
    }

    @Override
    public void initListener() {
        super.initListener();
        mBgaRefreshLayout.setDelegate(this);
        //刷新
        BGANormalRefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(this, true);
        // The view holder supplies the pull, release and refreshing texts shown during
        // pull-to-refresh.
        refreshViewHolder.setRefreshViewBackgroundColorRes(R.color.pull_refresh_bg);
        refreshViewHolder.setPullDownRefreshText(UIUtils.getString(R.string.refresh_pull_down_text));
        refreshViewHolder.setReleaseRefreshText(UIUtils.getString(R.string.refresh_release_text));
        refreshViewHolder.setRefreshingText(UIUtils.getString(R.string.refresh_ing_text));
        mBgaRefreshLayout.setRefreshViewHolder(refreshViewHolder);
    }

    @Override
    protected MineJoinActivityPresenter createPresenter() {
        return new MineJoinActivityPresenter(this);
    }


    /**
     * On the first call it creates the adapter over dataLists and attaches it; later calls only
     * notify it of changes. Each call registers the item listener and the load-more listener
     * again.
     */
    private void setAdapter() {
        if (adapter == null) {
            adapter = new MineJoinActivityAdapter(this, R.layout.item_joinactivity_layout, dataLists);
            mRecyclerView.setAdapter(adapter);
            adapter.setOnLoadMoreListener(this, mRecyclerView);
        } else {
            adapter.notifyDataSetChanged();
        }
        // Item taps open the detail screen with activId. Cancel taps go to the presenter, whose
        // result arrives in onCancelSuccess.
        adapter.setOnItemClickLisenter(new MineJoinActivityAdapter.OnItemLisenter() {
            @Override
            public void onItemClick(View view, MineJoinActivityBean.ResponseObjBean data) {
                Intent intent = new Intent(MineJoinActivity.this, HuodongDetailActivity.class);
                intent.putExtra("activId", data.getActiv_id());
                startActivity(intent);
            }

            @Override
            public void onCancelClick(View view, MineJoinActivityBean.ResponseObjBean data) {
                mPresenter.getCancelActivity(PreUtils.getString("TOKEN", ""), data.getActiv_id());
            }

            @Override
            public void onEditClick(View view, MineJoinActivityBean.ResponseObjBean data) {
                UIUtils.showToast("此功能暂未开放!");
            }
        });

        adapter.setOnLoadMoreListener(this, mRecyclerView);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        mBgaRefreshLayout.setDelegate(this);
        // When offline it shows the tip and stops the spinner, leaving the current list and paging
        // untouched.
        if (!NetWorkUtils.isNetworkAvailable(this)) {
            refresh_tip_view.show();
            if (mBgaRefreshLayout.getCurrentRefreshStatus() == BGARefreshLayout.RefreshStatus.REFRESHING) {
                mBgaRefreshLayout.endRefreshing();
            }
            return;
        }
        // Resets paging before the delayed request, so a load-more still pending loses its flag
        // and the refresh result replaces the list.
        flag = 0;
        page = 1;
        curPage = 1;
        // The request runs 500 ms after the pull, and the last argument is false, unlike the
        // initial and retry requests.
        UIUtils.postTaskDelay(new Runnable() {
            @Override
            public void run() {
                if (activityState.equals("0")) {
                    mPresenter.getMineReleaseActivity(PreUtils.getString("TOKEN", ""), longitude, latitude, curPage, limit, false);
                } else {
                    mPresenter.getJoinActivity(PreUtils.getString("TOKEN", ""), longitude, latitude, curPage, limit, false, PreUtils.getString("USER_ID", ""));
                }

            }
        }, 500);
    }


    /**
     * Returning false means the refresh layout does no loading of its own; paging comes from the
     * adapter's onLoadMoreRequested.
     */
    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        return false;
    }


    /**
     * Retry from the no-data or no-network view reloads page 1 of the current type after 500 ms;
     * when still offline it only shows the no-network state again.
     */
    @Override
    public void onNoDataAndNoNetClickListener(int type) {
        if (CommonUtils.netIsConnected(this)) {
            flag = 0;
            curPage = 1;
            loading.showLoading();
            UIUtils.postTaskDelay(new Runnable() {
                @Override
                public void run() {
                    if (activityState.equals("0")) {
                        mPresenter.getMineReleaseActivity(PreUtils.getString("TOKEN", ""), longitude, latitude, curPage, limit, true);
                    } else {
                        mPresenter.getJoinActivity(PreUtils.getString("TOKEN", ""), longitude, latitude, curPage, limit, true, PreUtils.getString("USER_ID", ""));
                    }
                }
            }, 500);

        } else {
            loading.showNoNet();
        }
    }

    /**
     * flag and curPage change before the request so a failure can be undone. When offline, curPage
     * is not advanced and the adapter is only marked failed.
     */
    @Override
    public void onLoadMoreRequested() {
        if (NetWorkUtils.isNetworkAvailable(this)) {
            flag = 1;
            curPage = curPage + 1;
            if (activityState.equals("0")) {
                mPresenter.getMineReleaseActivity(PreUtils.getString("TOKEN", ""), longitude, latitude, curPage, limit, false);
            } else {
                mPresenter.getJoinActivity(PreUtils.getString("TOKEN", ""), longitude, latitude, curPage, limit, false, PreUtils.getString("USER_ID", ""));
            }
        } else {
            adapter.loadMoreFail();
        }
    }

    /**
     * Steps back only for a pending load-more past page 1. For example, if loading page 3 fails,
     * curPage returns to 2 and the next load-more asks for page 3 again.
     */
    private void restorePageAfterLoadMoreFail() {
        if (flag == 1 && curPage > 1) {
            curPage = curPage - 1;
            flag = 0;
        }
    }


    /**
     * The server message is toasted whether or not the cancel succeeded; only success triggers the
     * reload and the event.
     */
    @Override
    public void onCancelSuccess(CircleParisePostBean circleParisePostBean) {
        if (circleParisePostBean.isSuccess()) {
            // setAdapter finds the adapter already created, so this only notifies it before the
            // page-1 reload.
            dataLists.clear();
            setAdapter();
            // On success the list is cleared and reloaded from page 1 with the request for the
            // current type. A sticky HomeTabRefreshEvent is posted so subscribers that
            // register later still receive it.
            flag = 0;
            curPage = 1;
            if (activityState.equals("0")) {
                mPresenter.getMineReleaseActivity(PreUtils.getString("TOKEN", ""), longitude, latitude, curPage, limit, true);
            } else {
                mPresenter.getJoinActivity(PreUtils.getString("TOKEN", ""), longitude, latitude, curPage, limit, true, PreUtils.getString("USER_ID", ""));
            }
            //发送先刷新通知
            HomeTabRefreshEvent homeTabRefreshEvent = new HomeTabRefreshEvent();
            EventBus.getDefault().postSticky(homeTabRefreshEvent);
        }
        UIUtils.showToast(circleParisePostBean.getMessage());
    }

    /**
     * Ends the pull spinner and the loading state, then merges the page. With limit 15, a page of
     * 15 items keeps load-more open, while 7 items or a null or empty list ends it.
     */
    @Override
    public void onGetJoinActivityDatas(List<MineJoinActivityBean.ResponseObjBean> listBeans) {
        mBgaRefreshLayout.endRefreshing();
        loading.showSuccess();
        flag = 0;
        if (curPage == 1) {
            adapter.setNewData(listBeans);
        } else {
            adapter.addData(listBeans);
        }
        if (!ListUtils.isEmpty(listBeans) && listBeans.size() >= limit) {
            adapter.loadMoreComplete();
        } else {
            adapter.loadMoreEnd();
        }
        // Checks the merged adapter data, not just this page, so an empty later page does not hide
        // items already shown.
        if (adapter.getData().size() <= 0) {
            mBgaRefreshLayout.setVisibility(View.GONE);
            loading.showNoData();
        } else {
            mBgaRefreshLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Also ends a running pull-to-refresh so the spinner does not stay up when the presenter
     * reports the end of the list.
     */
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

    /**
     * curPage is rolled back before the adapter is marked failed, so the adapter's retry asks for
     * the same page again.
     */
    @Override
    public void onLoadMoreFail() {
        if (mBgaRefreshLayout.getCurrentRefreshStatus() == BGARefreshLayout.RefreshStatus.REFRESHING) {
            mBgaRefreshLayout.endRefreshing();
        }
        restorePageAfterLoadMoreFail();
        adapter.loadMoreFail();
    }

    /**
     * Only switches the loading view; flag and curPage are left as they are.
     */
    @Override
    public void onGetDataFailed() {
        loading.showGetDataFailed();
    }

    /**
     * Shows the timeout view, undoes a pending load-more page and stops a running refresh.
     */
    @Override
    public void onError(String msg) {
        loading.showNetTimeout();
        restorePageAfterLoadMoreFail();
        if (mBgaRefreshLayout.getCurrentRefreshStatus() == BGARefreshLayout.RefreshStatus.REFRESHING) {
            mBgaRefreshLayout.endRefreshing();
        }
    }
}
