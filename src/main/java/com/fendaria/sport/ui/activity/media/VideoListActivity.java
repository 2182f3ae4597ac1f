/*
 * Shows a pull-to-refresh, paged list of videos filtered by category tabs, driving a presenter and
 * reacting to its callbacks. Loading starts in initData, which requests the category list.
 * onGetVideoCategorySuccess then rebuilds the tabs, selects the first one and requests page 1 of
 * its videos, and onGetVideoListSuccess replaces or appends rows depending on page. Tab clicks,
 * pull-down refresh, load-more and retry taps all feed the same presenter calls and share the page
 * and classifyId fields, so each response knows whether it starts a new list. Two LoadingView
 * instances report state separately: loadingClassify for the category request and loadingVideoList
 * for the video request.
 */
package com.fendaria.sport.ui.activity.media;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fendaria.sport.R;
import com.fendaria.sport.model.entity.CityEntity;
import com.fendaria.sport.model.response.VideoBean;
import com.fendaria.sport.model.response.VideoCategoryBean;
import com.fendaria.sport.ui.adapter.media.VideoListAdapter;
import com.fendaria.sport.ui.base.BaseActivity;
import com.fendaria.sport.ui.presenter.media.VideoListPresenter;
import com.fendaria.sport.utils.CommonUtils;
import com.fendaria.sport.utils.CustomLoadMoreView;
import com.fendaria.sport.utils.PreUtils;
import com.fendaria.sport.utils.ShareUtils;
import com.fendaria.sport.utils.UIUtils;
import com.fendaria.sport.utils.VideoListPagerIndicator;
import com.fendaria.sport.utils.VideoListPagerTitleView;
import com.fendaria.sport.view.IVideoListView;
import com.fendaria.sport.view.LoadingView;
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
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

/**
 * 精彩视频无限列表页面
 */
public class VideoListActivity extends BaseActivity<VideoListPresenter> implements BGARefreshLayout.BGARefreshLayoutDelegate, BaseQuickAdapter.RequestLoadMoreListener, IVideoListView, LoadingView.OnNoDataAndNoNetClickListener {
    @BindView(R.id.loadingClassify)
    LoadingView loadingClassify;
    @BindView(R.id.loadingVideoList)
    LoadingView loadingVideoList;
    @BindView(R.id.rvVideo)
    RecyclerView rvVideo;
    @BindView(R.id.magicIndicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.refreshLayout)
    BGARefreshLayout refreshLayout;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.title_back)
    ImageView title_back;
    @BindView(R.id.share_btn)
    ImageView share_btn;

    /**
     * Created in initView; initListener dereferences it, so initView must run before initListener.
     */
    private VideoListAdapter videoListAdapter;

    /**
     * Page number sent with each video request, starting at 1. It is reset to 1 whenever the
     * category changes or the list is reloaded and raised by one per load-more, so
     * onGetVideoListSuccess uses it to choose between replacing and appending.
     */
    private int page = 1;
    private List<String> data = new ArrayList<>();
    /**
     * Backing list for the tab navigator: its size is the tab count, and its index matches the tab
     * index passed to getTitleView.
     */
    private List<VideoCategoryBean> topTabs = new ArrayList<>();
    private CommonNavigator commonNavigator;

    /**
     * Category id of the selected tab, sent with every video request and passed on to the detail
     * screen; it is the empty string for the prepended "全部" tab.
     */
    private String classifyId = "";
    /**
     * Read from the stored city in initData and used only to build the share URL.
     */
    private String platformId = "";

    @Override
    protected VideoListPresenter createPresenter() {
        return new VideoListPresenter(this);
    }

    @Override
    protected int provideContentViewId() {
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        return R.layout.activity_video_list;
    }

    @Override
    public void initView() {
        super.initView();

        title.setText("精彩视频");
        title_back.setVisibility(View.VISIBLE);
        share_btn.setVisibility(View.GONE);

        initTopTab();

        initRefresh();

        // The adapter drives load-more itself: when the user scrolls near the end of rvVideo it
        // calls onLoadMoreRequested.
        videoListAdapter = new VideoListAdapter();
        videoListAdapter.setLoadMoreView(new CustomLoadMoreView());
        videoListAdapter.setOnLoadMoreListener(this, rvVideo);
        rvVideo.setLayoutManager(new LinearLayoutManager(this));
        rvVideo.setAdapter(videoListAdapter);

        // Both views report retry taps to the same callback, which decides by visibility which
        // request to repeat.
        loadingClassify.setOnRetryClickListener(this);
        loadingVideoList.setOnRetryClickListener(this);
    }

    /**
     * 初始化顶部tabs
     */
    private void initTopTab() {
        commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Read on each notifyDataSetChanged, so the tab strip follows topTabs after it is
                // refilled.
                return topTabs == null ? 0 : topTabs.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                final VideoListPagerTitleView videoListPagerTitleView = new VideoListPagerTitleView(context);
                videoListPagerTitleView.setNormalColor(0xFF929292);
                videoListPagerTitleView.setSelectedColor(0xFF333333);
                videoListPagerTitleView.setTextSize(15);
                videoListPagerTitleView.setmNormalTextSize(15);
                videoListPagerTitleView.setmSelectedTextSize(18);
                // index is final and captured by the click listener below, so each title view
                // requests its own category.
                videoListPagerTitleView.setText(topTabs.get(index).getClassifyName());

                videoListPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Moves the indicator and redraws the titles so the tapped tab shows as
                        // selected; this only updates the strip.
                        magicIndicator.onPageSelected(index);
                        videoListPagerTitleView.setSelected(true);
                        commonNavigator.notifyDataSetChanged();

                        loadingVideoList.showLoading();
                        // Resetting page to 1 makes the coming response replace the list instead
                        // of appending to the previous category's rows.
                        page = 1;
                        classifyId = topTabs.get(index).getClassifyId();
                        if (CommonUtils.netIsConnected(VideoListActivity.this)) {
                            // Requests 15 items per page; every video request here uses the same
                            // page size.
                            mPresenter.getVideoList("", classifyId, page, 15);
                        } else {
                            loadingVideoList.showNoNet();
                        }
                    }
                });

                return videoListPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                VideoListPagerIndicator indicator = new VideoListPagerIndicator(context);
                // With MODE_EXACTLY the line takes the fixed width given by setLineWidth below.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setColors(0xFFFF3455, 0xFFFF0070);
                indicator.setLineHeight(UIUtils.dip2Px(3));
                indicator.setRoundRadius(QMUIDisplayHelper.dp2px(VideoListActivity.this, 4));
                indicator.setLineWidth(QMUIDisplayHelper.dp2px(VideoListActivity.this, 20));
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
    }

    @Override
    public void initListener() {
        super.initListener();

        // Opens the detail screen with the tapped video's id and the current classifyId; position
        // indexes the adapter's data list.
        videoListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent().setClass(VideoListActivity.this, VideoDetailActivity.class);
                intent.putExtra("videoId", videoListAdapter.getData().get(position).getVideoId());
                intent.putExtra("classifyId", classifyId);
                startActivity(intent);
            }
        });
    }

    @Override
    public void initData() {
        super.initData();

        // If no city is stored, platformId stays the empty string.
        CityEntity cityEntity = PreUtils.getEntity("CITY_Key", CityEntity.class);
        if (cityEntity != null)
            platformId = cityEntity.getPlatformId();

        loadingClassify.showLoading();
        // Only the category list is requested here; the first video page follows from its success
        // callback.
        if (CommonUtils.netIsConnected(this)) {
            mPresenter.getVideoCategoryList();
        } else {
            loadingClassify.showNoNet();
        }
    }

    /**
     * 初始化下拉刷新控件
     */
    private void initRefresh() {
        // 为BGARefreshLayout设置代理
        refreshLayout.setDelegate(this);
        // 开启下拉刷新
        refreshLayout.setPullDownRefreshEnable(true);
        BGANormalRefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(this, false);
        refreshViewHolder.setRefreshViewBackgroundColorRes(R.color.pull_refresh_bg);
        refreshViewHolder.setPullDownRefreshText(UIUtils.getString(R.string.refresh_pull_down_text));
        refreshViewHolder.setReleaseRefreshText(UIUtils.getString(R.string.refresh_release_text));
        refreshViewHolder.setRefreshingText(UIUtils.getString(R.string.refresh_ing_text));

        refreshLayout.setRefreshViewHolder(refreshViewHolder);
    }

    /**
     * 下拉刷新时回调
     */
    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // A refresh reloads the categories, which in turn resets page and reloads page 1 of the
        // first tab. The spinner is ended by onGetVideoCategorySuccess or onError(true).
        if (CommonUtils.netIsConnected(this)) {
            mPresenter.getVideoCategoryList();
        } else {
            // Without a connection no callback will arrive, so the spinner must be ended here.
            refreshLayout.endRefreshing();
            loadingClassify.showNoNet();
        }
    }

    /**
     * 上拉加载更多时回调，true为同意开始加载
     */
    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returning false stops the layout from loading more itself; paging is left to the
        // adapter's onLoadMoreRequested.
        return false;
    }

    @Override
    public void onLoadMoreRequested() {
        if (CommonUtils.netIsConnected(this)) {
            // page is raised before the request so that the response is appended; for example,
            // after page 1 the next call asks for page 2.
            page++;
            mPresenter.getVideoList("", classifyId, page, 15);
        } else {
            UIUtils.showToast("当前无网络连接，请检查后重试。");
        }
    }

    @OnClick({R.id.title_back, R.id.share_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.share_btn:

                // Built from platformId as set in initData.
                String url = "https://web.media-portal.example/media/#/" + platformId + "/videoList";
                new ShareUtils(this).beginShare(url, "云帆运动-精彩视频", "观看精彩视频，分享运动欢乐，云帆运动与你一起“动”起来！", true, "", true);
                break;
        }
    }

    @Override
    public void finish() {
        super.finish();
    }


    /*************
     * HttpResult
     ***************/
    @Override
    public void onError(boolean isClassify) {
        // isClassify tells which request failed. A category failure also ends the pull-down
        // spinner, because a refresh waits only on the category request.
        if (isClassify) {
            refreshLayout.endRefreshing();
            loadingClassify.showNetTimeout();
        } else {
            loadingVideoList.showNetTimeout();
        }
    }

    @Override
    public void onGetVideoCategorySuccess(List<VideoCategoryBean> categoryBeanList) {
        loadingClassify.showSuccess();
        refreshLayout.endRefreshing();

        topTabs.clear();
        topTabs.addAll(categoryBeanList);
        // With one category there is no tab strip and no "全部" tab. Two or more categories get a
        // "全部" tab with an empty id at index 0, so 3 categories become 4 tabs.
        if (topTabs != null && topTabs.size() > 0) {
            if (topTabs.size() == 1) {
                magicIndicator.setVisibility(View.GONE);
            } else {
                VideoCategoryBean videoCategoryBean = new VideoCategoryBean();
                videoCategoryBean.setClassifyName("全部");
                videoCategoryBean.setClassifyId("");
                topTabs.add(0, videoCategoryBean);
                magicIndicator.setVisibility(View.VISIBLE);
            }
        }
        commonNavigator.notifyDataSetChanged();
        // Selection returns to the first tab on every category load, including a refresh.
        commonNavigator.onPageSelected(0);
        page = 1;
        if (topTabs != null && topTabs.size() > 0) {
            classifyId = topTabs.get(0).getClassifyId();
            // The loading overlay is shown only when the list is empty, so on refresh the old rows
            // stay visible until the new page replaces them.
            if (videoListAdapter.getData().size() == 0)
                loadingVideoList.showLoading();
            if (CommonUtils.netIsConnected(this)) {
                mPresenter.getVideoList("", classifyId, page, 15);
            } else {
                loadingVideoList.showNoNet();
            }
        } else {
            // An empty category list leaves classifyId and the video list untouched and shows the
            // no-data state.
            loadingClassify.showNoData();
        }
    }

    @Override
    public void onGetVideoListSuccess(List<VideoBean> videoBeanList, int total) {

        loadingVideoList.showSuccess();
        // page tells whether this response begins a list: page 1 replaces the rows, and later
        // pages append to them.
        if (page == 1) {
            videoListAdapter.setNewData(videoBeanList);
        } else {
            videoListAdapter.addData(videoBeanList);
        }
        // Compares the loaded rows with the server total. For example, with total 20, page 1 with
        // 15 rows calls loadMoreComplete; page 2 then adds 5 rows to reach 20 and calls
        // loadMoreEnd, so no further page is requested.
        if (videoListAdapter.getData().size() >= total) {
            videoListAdapter.loadMoreEnd();
        } else {
            videoListAdapter.loadMoreComplete();
        }

        // An empty first page falls through to the no-data state after showSuccess.
        if (videoListAdapter.getData().size() <= 0) {
            loadingVideoList.showNoData();
        }
    }

    /**
     * 重新加载回调
     */
    @Override
    public void onNoDataAndNoNetClickListener(int id) {
        // The category view is checked first, so when both are visible the category request is
        // retried; the id argument is not used.
        if (loadingClassify.getVisibility() == View.VISIBLE) {
            loadingClassify.showLoading();
            if (CommonUtils.netIsConnected(this)) {
                mPresenter.getVideoCategoryList();
            } else {
                loadingClassify.showNoNet();
            }
        } else if (loadingVideoList.getVisibility() == View.VISIBLE) {
            loadingVideoList.showLoading();
            if (CommonUtils.netIsConnected(this)) {
                // A retry restarts the current category from page 1.
                page = 1;
                mPresenter.getVideoList("", classifyId, page, 15);
            } else {
                loadingVideoList.showNoNet();
            }
        }
    }
}
