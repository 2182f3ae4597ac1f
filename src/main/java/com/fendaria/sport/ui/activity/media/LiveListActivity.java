/*
 * Shows a two-column grid of live sports events, filtered by a state chosen in a radio group and
 * by a category chosen in a scrollable tab strip, with pull-down refresh and paged loading.
 * Loading starts by asking the presenter for categories. When they arrive, the first one is
 * selected and the presenter is asked for page 1 of the list, whose answer fills or extends the
 * adapter. The fields page, liveState and classifyId hold the current query: each trigger (radio
 * change, tab click, retry, refresh, load more) resets or advances them before calling the
 * presenter, and list responses that no longer match them are dropped. Two LoadingView overlays
 * report state separately, loading for the category request and loadingList for the list area.
 */
package com.fendaria.sport.ui.activity.media;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fendaria.sport.R;
import com.fendaria.sport.model.entity.CategoryBean;
import com.fendaria.sport.model.entity.LiveListBean;
import com.fendaria.sport.ui.adapter.media.LiveListAdapter;
import com.fendaria.sport.ui.base.BaseActivity;
import com.fendaria.sport.ui.presenter.media.LiveListPresenter;
import com.fendaria.sport.utils.CommonUtils;
import com.fendaria.sport.utils.CustomLoadMoreView;
import com.fendaria.sport.utils.UIUtils;
import com.fendaria.sport.utils.VideoListPagerIndicator;
import com.fendaria.sport.utils.VideoListPagerTitleView;
import com.fendaria.sport.view.LoadingView;
import com.fendaria.sport.view.media.ILiveListView;
import com.cyvirel.uikit.refreshlayout.BGANormalRefreshViewHolder;
import com.cyvirel.uikit.refreshlayout.BGARefreshLayout;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

/**
 * 赛事直播
 */
public class LiveListActivity extends BaseActivity<LiveListPresenter> implements ILiveListView, BGARefreshLayout.BGARefreshLayoutDelegate, BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * Bound by LiveListActivity_ViewBinding, which also routes its clicks to onViewClicked.
     */
    @BindView(R.id.title_back)
    ImageView titleBack;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.rv_live)
    RecyclerView rvLive;
    @BindView(R.id.refresh_layout)
    BGARefreshLayout refreshLayout;
    /**
     * Whole-page overlay for the category request; its retry restarts from initData, and
     * onFailed/onError use it when their flag is true.
     */
    @BindView(R.id.loading)
    LoadingView loading;
    /**
     * Overlay for the list area only; it shows list loading, empty results and list failures.
     */
    @BindView(R.id.loadingList)
    LoadingView loadingList;
    //列表
    private LiveListAdapter liveListAdapter;
    @BindView(R.id.ll_root_layout)
    LinearLayout llRootLayout;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.rb_living)
    RadioButton rbLiving;
    @BindView(R.id.radioGroup)
    RadioGroup radioGroup;
    //分类数据集合
    List<CategoryBean> subTilteList = new ArrayList<>();
    //分类栏目导航
    CommonNavigator commonNavigator;

    /**
     * 1-based page of the current list query; reset to 1 whenever the filter changes or a refresh
     * starts, and incremented by load-more.
     */
    private int page = 1;
    //分类 1待开始,2进行中，4完成，5回放
    private String liveState = "";
    /**
     * Category of the current list query, taken from the tapped tab or from the first tab after
     * categories load.
     */
    private String classifyId = "";

    @Override
    protected LiveListPresenter createPresenter() {
        return new LiveListPresenter(this);
    }

    /**
     * Makes the status bar translucent with dark icons before handing the layout id to the base
     * class.
     */
    @Override
    protected int provideContentViewId() {
        //状态栏透明和间距处理
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        return R.layout.activity_live_list;
    }

    @Override
    public void initListener() {
        super.initListener();
        // Registering this activity as delegate makes a pull-down call
        // onBGARefreshLayoutBeginRefreshing.
        refreshLayout.setDelegate(this);
        // 设置下拉刷新是否可用
        refreshLayout.setPullDownRefreshEnable(true);
        // The header view takes its pull, release and refreshing texts from string resources, plus
        // a background colour.
        BGANormalRefreshViewHolder mMoocStyleRefreshViewHolder = new BGANormalRefreshViewHolder(this, true);
        mMoocStyleRefreshViewHolder.setRefreshViewBackgroundColorRes(R.color.pull_refresh_bg);
        mMoocStyleRefreshViewHolder.setPullDownRefreshText(UIUtils.getString(R.string.refresh_pull_down_text));
        mMoocStyleRefreshViewHolder.setReleaseRefreshText(UIUtils.getString(R.string.refresh_release_text));
        mMoocStyleRefreshViewHolder.setRefreshingText(UIUtils.getString(R.string.refresh_ing_text));

        refreshLayout.setRefreshViewHolder(mMoocStyleRefreshViewHolder);
    }

    @Override
    public void initView() {
        super.initView();
        titleBack.setVisibility(View.VISIBLE);
        title.setText("赛事直播");
        // initTop creates commonNavigator, which onGetLiveTabListSuccess later notifies, so it has
        // to run before any category data arrives.
        initTop();
        initRecycleView();

    }

    /**
     * 构建顶部菜单
     *
     */
    private void initTop() {
        //监听 Radio 事件
        radioGroup.setOnCheckedChangeListener((radioGroup, checkedId) -> {
            //具体动作依赖 R 的 checkedId 动作
            switch (checkedId) {
                // Each radio button maps to the liveState code sent with every list request.
                case R.id.rb_waiting:
                    liveState = "1";
                    break;
                case R.id.rb_living:
                    liveState = "2";
                    break;
                case R.id.rb_finish:
                    liveState = "4";
                    break;
                case R.id.rb_playback:
                    liveState = "5";
                    break;
                case R.id.rb_all:
                    liveState = "";
                    break;
                // An id outside the five buttons keeps the previous liveState but still reloads.
                default:
                    break;
            }
            // Paging restarts at 1 so that the stale-response check in onGetLiveListSuccess drops
            // any page still in flight for the old state.
            page = 1;
            loading.showLoading();
            //获取分类返回之后继续获取直播列表
            if (CommonUtils.netIsConnected(this)) {
                mPresenter.getLiveTabListData();
            } else {
                // Without network no request is made, but liveState keeps the new value, so the
                // whole-page retry later loads with it.
                loading.showNoNet();
            }
        });

        //绑定更多栏目指示器
        commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // The null check guards the count because subTilteList is replaced by whatever
                // list the presenter delivers.
                return subTilteList == null ? 0 : subTilteList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // Text grows from 15 to 18 when selected; the captured index lets the click
                // handler read the matching category.
                VideoListPagerTitleView videoListPagerTitleView = new VideoListPagerTitleView(context);
                videoListPagerTitleView.setNormalColor(0xFF929292);
                //设置选中字体颜色
                videoListPagerTitleView.setSelectedColor(0xff333333);
                videoListPagerTitleView.setTextSize(15);
                videoListPagerTitleView.setmNormalTextSize(15);
                videoListPagerTitleView.setmSelectedTextSize(18);
                videoListPagerTitleView.setText(subTilteList.get(index).getClassifyName());
                videoListPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // 切换项重置
                        classifyId = subTilteList.get(index).getClassifyId();
                        // Moves the indicator to the tapped tab and rebuilds the strip so the
                        // selected styling follows it.
                        magicIndicator.onPageSelected(index);
                        videoListPagerTitleView.setSelected(true);
                        commonNavigator.notifyDataSetChanged();
                        // Page returns to 1 for the new category, and the list is requested
                        // directly without reloading categories.
                        page = 1;

                        //需要加载数据
                        if (loadingList.isLoading()) {
                            loadingList.showLoading();
                        }
                        if (CommonUtils.netIsConnected(getCurrentActivity())) {
                            mPresenter.getLiveListData(page, liveState, classifyId);
                        } else {
                            loadingList.showNoNet();
                        }

                    }
                });

                return videoListPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // The indicator line uses the two given colours and is 3 dp high, 20 dp wide and
                // rounded by 4 dp.
                VideoListPagerIndicator videoListPagerIndicator = new VideoListPagerIndicator(context);
                videoListPagerIndicator.setMode(2);
                videoListPagerIndicator.setColors(0xFFFF3455, 0xFFFF0070);
                videoListPagerIndicator.setLineHeight(UIUtils.dip2Px(3));
                videoListPagerIndicator.setRoundRadius(QMUIDisplayHelper.dp2px(LiveListActivity.this, 4));
                videoListPagerIndicator.setLineWidth(QMUIDisplayHelper.dp2px(LiveListActivity.this, 20));
                return videoListPagerIndicator;
            }

        });

        // Attaching the navigator with its adapter already set lets the strip start with zero tabs
        // until categories load.
        magicIndicator.setNavigator(commonNavigator);
    }

    private void initRecycleView() {
        // Two-column grid; the adapter starts with null data and is filled by setNewData when page
        // 1 arrives.
        rvLive.setLayoutManager(new GridLayoutManager(this, 2));
        liveListAdapter = new LiveListAdapter(null);
        rvLive.setAdapter(liveListAdapter);
        // Opens LiveDetailActivity with the tapped item's activityId; position i indexes the
        // adapter's current data.
        liveListAdapter.setOnItemClickListener((baseQuickAdapter, view, i) -> {
            Intent intent = new Intent(this, LiveDetailActivity.class);
            intent.putExtra("activityId",liveListAdapter.getData().get(i).getActivityId() );
            startActivity(intent);
        });


        //加载更多
        liveListAdapter.setLoadMoreView(new CustomLoadMoreView());
        // Tied to rvLive, so onLoadMoreRequested is called when the list scrolls to its end, until
        // loadMoreEnd is called.
        liveListAdapter.setOnLoadMoreListener(this, rvLive);

        //列表加载中
        loadingList.setOnRetryClickListener(v -> {
            // Retrying the list reloads page 1 for the current state and category without fetching
            // categories again.
            page = 1;
            loadingList.showLoading();
            if (CommonUtils.netIsConnected(this)) {
                mPresenter.getLiveListData(page, liveState, classifyId);
            } else {
                loadingList.showNoNet();
            }
        });

        //整页加载中
        loading.setOnRetryClickListener(v -> {
            // Retrying the whole page restarts from categories through initData.
            page = 1;
            initData();
        });

    }

    @Override
    public void initData() {
        // Starts the chain: categories first, then page 1 of the list from
        // onGetLiveTabListSuccess.
        super.initData();
        if (loading.isLoading() || loadingList.isLoading()) {

        }
        loading.showLoading();
        if (CommonUtils.netIsConnected(this)) {
            mPresenter.getLiveTabListData();
        } else {
            loading.showNoNet();
            // Ending the refresh here matters when initData came from a pull-down, since no
            // callback will arrive to end it.
            refreshLayout.endRefreshing();
        }

    }

    @OnClick({R.id.title_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                onBackPressed();
                break;
            default:
                break;
        }
    }

    @Override
    public void onFailed(boolean tabData) {
        // Ends any pull-down refresh first; tabData true marks a failed category request and shows
        // the failure on the whole page, otherwise only on the list.
        refreshLayout.endRefreshing();
        if (tabData) {
            loading.showGetDataFailed();
        } else {
            loadingList.showGetDataFailed();
        }
    }

    @Override
    public void onError(boolean b) {

        // Same split as onFailed, but it shows a timeout state instead.
        refreshLayout.endRefreshing();
        if (b) {
            loading.showNetTimeout();
        } else {
            loadingList.showNetTimeout();
        }

    }

    @Override
    public void onGetLiveListSuccess(List<LiveListBean> liveListBeans, int totalSize, int requestPage, String requestState, String requestClassifyId) {
        // An answer for another page, state or category than the current one came after the user
        // moved on (for example a next page arriving after a tab switch reset the page to 1).
        if (requestPage != page || !TextUtils.equals(requestState, liveState) || !TextUtils.equals(requestClassifyId, classifyId)) {
            // TextUtils.equals treats two nulls as equal, so a null state or id on both sides
            // still counts as a match.
            return;
        }
        // The list overlay is cleared first; the empty checks below may put the no-data view back.
        loadingList.showSuccess();
        // Page 1 replaces the adapter data; later pages append to it.
        if (page == 1) {
            //数据为空时显示无数据
            if (liveListBeans != null && liveListBeans.size() > 0) {
                liveListAdapter.setNewData(liveListBeans);
            } else {
                // setNewData also runs for an empty or null list so rows from the previous filter
                // are removed before the no-data view shows.
                liveListAdapter.setNewData(liveListBeans);
                loadingList.showNoData();
            }
            // Only page 1 ends the pull-down refresh, because a refresh always restarts at page 1.
            refreshLayout.endRefreshing();
        } else {
            //加载更多
            liveListAdapter.addData(liveListBeans);
        }

        //判断是否加载完毕
        if (liveListAdapter.getData().size() >= totalSize) {
            // Example: with totalSize 25, an adapter holding 25 or more items stops load-more,
            // while one holding 20 calls loadMoreComplete and the next scroll to the end asks for
            // another page.
            liveListAdapter.loadMoreEnd();
        } else {
            liveListAdapter.loadMoreComplete();
        }

        // Checked after paging so an empty adapter ends on the no-data view whichever branch ran
        // above.
        if (liveListAdapter.getData().size() <= 0) {
            loadingList.showNoData();
        }

    }

    @Override
    public void onGetLiveTabListSuccess(List<CategoryBean> data) {
        // subTilteList takes the delivered list itself, so the entry prepended below is inserted
        // into that same list.
        loading.showSuccess();
        subTilteList = data;
        if (subTilteList != null && subTilteList.size() > 0) {
            // With more than one category, an entry with an empty id titled 全部 is added first and
            // the strip is shown; with exactly one, the strip is hidden and that category is used.
            // Example: three categories become four tabs with index 0 selected.
            if (subTilteList.size() > 1) {
                magicIndicator.setVisibility(View.VISIBLE);
                subTilteList.add(0, new CategoryBean("", "全部"));
            } else {
                magicIndicator.setVisibility(View.GONE);
            }
            magicIndicator.onPageSelected(0);
            // The first tab's id becomes the list filter, so page 1 is requested for it.
            classifyId = subTilteList.get(0).getClassifyId();
            commonNavigator.notifyDataSetChanged();
            page = 1;

            //需要加载列表数据
            loadingList.showLoading();
            if (CommonUtils.netIsConnected(this)) {
                mPresenter.getLiveListData(page, liveState, classifyId);
            } else {
                loadingList.showNoNet();
                refreshLayout.endRefreshing();
            }
        } else {
            // With no categories no list request is made; the whole page shows no data and the
            // refresh ends.
            loading.showNoData();
            refreshLayout.endRefreshing();
        }
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // A pull-down restarts at page 1 and reloads categories, which also resets the selected
        // category to the first tab.
        page = 1;
        initData();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returning false declines the refresh layout's own load-more; paging is handled by the
        // adapter instead.
        return false;
    }

    @Override
    public void onLoadMoreRequested() {
        if (loadingList.isLoading()) {
            loadingList.showLoading();
        }
        if (CommonUtils.netIsConnected(this)) {
            // page is advanced before the request so the response's requestPage matches the
            // current page in onGetLiveListSuccess; without network, page stays unchanged.
            page += 1;
            mPresenter.getLiveListData(page, liveState, classifyId);
        } else {
            loadingList.showNoNet();
        }
    }
}
