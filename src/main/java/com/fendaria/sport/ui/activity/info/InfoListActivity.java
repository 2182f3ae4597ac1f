/*
 * Shows a paged news list for a platform, split into category tabs. initData first asks the
 * presenter for the categories; onGetInfoTabListSuccess builds the tabs and requests page one of
 * the first tab, and onGetInfoListSuccess fills or extends the list. page, platformId, belongArea
 * and classifyId are shared state: every list request sends all four, tab taps and pull-to-refresh
 * reset page to 1, and load-more raises it. Two loading views split the states: loading covers the
 * category fetch and loadingList covers the list fetch, and the presenter's failure callbacks pick
 * one by isTopLoading.
 */
package com.fendaria.sport.ui.activity.info;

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
import com.fendaria.sport.model.entity.CategoryBean;
import com.fendaria.sport.model.entity.CityEntity;
import com.fendaria.sport.model.entity.InfoListBean;
import com.fendaria.sport.ui.adapter.info.InfoListAdapter;
import com.fendaria.sport.ui.base.BaseActivity;
import com.fendaria.sport.ui.presenter.info.InfoPresenter;
import com.fendaria.sport.utils.CommonUtils;
import com.fendaria.sport.utils.CustomLoadMoreView;
import com.fendaria.sport.utils.PreUtils;
import com.fendaria.sport.utils.ShareUtils;
import com.fendaria.sport.utils.UIUtils;
import com.fendaria.sport.utils.VideoListPagerIndicator;
import com.fendaria.sport.utils.VideoListPagerTitleView;
import com.fendaria.sport.view.LoadingView;
import com.fendaria.sport.view.info.IInfoView;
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

public class InfoListActivity extends BaseActivity<InfoPresenter> implements IInfoView,
        BGARefreshLayout.BGARefreshLayoutDelegate, LoadingView.OnNoDataAndNoNetClickListener, BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.title_back)
    ImageView titleBack;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.share_btn)
    ImageView shareBtn;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.loading)
    LoadingView loading;
    @BindView(R.id.loadingList)
    LoadingView loadingList;
    @BindView(R.id.rv_info)
    RecyclerView rvInfo;
    @BindView(R.id.refresh_layout)
    BGARefreshLayout refreshLayout;
    @BindView(R.id.title_line)
    View titleLine;
    /**
     * Tab data for the navigator; it is replaced by the list the presenter returns and may gain a
     * leading entry with an empty classify id.
     */
    List<CategoryBean> tilteList = new ArrayList<>();
    private InfoListAdapter infoListAdapter;
    /**
     * 1-based page of the current list; reset to 1 when the category changes, on refresh and on
     * retry, and raised only in onLoadMoreRequested.
     */
    private int page = 1;
    /**
     * Parameters sent with every list fetch; belongArea stays empty throughout this class.
     */
    private String platformId = "", belongArea = "", classifyId = "";
    private boolean isShandong;

    @Override
    protected InfoPresenter createPresenter() {
        return new InfoPresenter(this);
    }

    @Override
    protected int provideContentViewId() {
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        return R.layout.activity_info_list;
    }

    @Override
    public void initListener() {
        super.initListener();
        // Pull-down refresh reaches onBGARefreshLayoutBeginRefreshing through this delegate.
        refreshLayout.setDelegate(this);
        refreshLayout.setPullDownRefreshEnable(true);
        // 设置下拉刷新和上拉加载更多的风格     参数1：应用程序上下文，参数2：是否具有上拉加载更多功能
        BGANormalRefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(this, true);
        // 设置下拉刷新控件的背景颜色（也可以在 xml 布局文件中，通过设置 RefreshLayout 的 rlBackground 属性来设置）
        refreshViewHolder.setRefreshViewBackgroundColorRes(R.color.pull_refresh_bg);
        refreshViewHolder.setPullDownRefreshText(UIUtils.getString(R.string.refresh_pull_down_text));
        refreshViewHolder.setReleaseRefreshText(UIUtils.getString(R.string.refresh_release_text));
        refreshViewHolder.setRefreshingText(UIUtils.getString(R.string.refresh_ing_text));
        // 为BGARefreshLayout 设置刷新界面
        refreshLayout.setRefreshViewHolder(refreshViewHolder);
        // Paging still runs through the adapter listener registered in initView, because
        // onBGARefreshLayoutBeginLoadingMore returns false.
        refreshLayout.shouldHandleRecyclerViewLoadingMore(rvInfo);
        // Both loading views share one retry handler, which uses visibility to decide which fetch
        // to repeat.
        loading.setOnRetryClickListener(this::onNoDataAndNoNetClickListener);
        loadingList.setOnRetryClickListener(this::onNoDataAndNoNetClickListener);
    }

    CommonNavigator commonNavigator;
    @Override
    public void initView() {
        super.initView();
        titleBack.setVisibility(View.VISIBLE);
        if(getIntent()!=null){
            isShandong=getIntent().getBooleanExtra("isShandong",false);
            platformId=getIntent().getStringExtra("platformId");
        }
        CityEntity cityEntity = PreUtils.getEntity("CITY_Key", CityEntity.class);
        // With the flag set, platformId is chosen from the saved city's id: a saved id of "100"
        // gives an empty platformId, and any other id gives "100".
        if (isShandong) {
            title.setText("体育资讯");
            if("100".equals(cityEntity.getPlatformId())){
                platformId = "";
            }else {
                platformId = "100";
            }

        } else {
            // Removes every occurrence of that character from the saved platform name before the
            // suffix is appended for the title.
            String cityName = cityEntity.getPlatformName().replace("市", "");
            title.setText(cityName + "体育");
            platformId = cityEntity.getPlatformId();
        }
        belongArea = "";
        commonNavigator=new CommonNavigator(this);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Guards against a null list, since the presenter's category list is assigned to
                // tilteList without a check.
                return tilteList == null ? 0 : tilteList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                final VideoListPagerTitleView videoListPagerTitleView = new VideoListPagerTitleView(context);
                videoListPagerTitleView.setNormalColor(0xFF929292);
                videoListPagerTitleView.setSelectedColor(0xFF333333);
                videoListPagerTitleView.setTextSize(15f);
                videoListPagerTitleView.setmNormalTextSize(15);
                videoListPagerTitleView.setmSelectedTextSize(18);
                videoListPagerTitleView.setText(tilteList.get(index).getClassifyName());
                // A tap switches category: it stores the tab's classifyId, moves the indicator,
                // redraws the tabs and requests page 1 of that category, or shows the no-network
                // state on the list.
                videoListPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        classifyId = tilteList.get(index).getClassifyId();
                        magicIndicator.onPageSelected(index);
                        videoListPagerTitleView.setSelected(true);
                        commonNavigator.notifyDataSetChanged();
                        page = 1;
                        if (loadingList.isLoading()) {
                            loadingList.showLoading();
                        }
                        if (CommonUtils.netIsConnected(getCurrentActivity())) {
                            mPresenter.getInfoListData(page, platformId, belongArea, classifyId);
                        } else {
                            loadingList.showNoNet();
                        }
                    }
                });
                return videoListPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                VideoListPagerIndicator pagerIndicator = new VideoListPagerIndicator(context);
                pagerIndicator.setMode(2);
                pagerIndicator.setColors(0xFFFF3455, 0xFFFF0070);
                pagerIndicator.setLineHeight(UIUtils.dip2Px(3));
                pagerIndicator.setRoundRadius(QMUIDisplayHelper.dp2px(InfoListActivity.this, 4));
                pagerIndicator.setLineWidth(QMUIDisplayHelper.dp2px(InfoListActivity.this, 20));
                return pagerIndicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);

        rvInfo.setLayoutManager(new LinearLayoutManager(this));
        infoListAdapter = new InfoListAdapter(null);
        rvInfo.setAdapter(infoListAdapter);
        infoListAdapter.setLoadMoreView(new CustomLoadMoreView());
        infoListAdapter.setOnLoadMoreListener(this, rvInfo);
        // Opens the detail screen for the tapped row, passing its news id; position indexes the
        // adapter's current data.
        infoListAdapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent(this, InfoDetailActivity.class);
            intent.putExtra("newsId", infoListAdapter.getData().get(position).getNewsId());
            startActivity(intent);
        });
    }

    @Override
    public void initData() {
        super.initData();
        // Always starts from the category fetch; the list request follows only once categories
        // arrive.
        loading.showLoading();
        if (CommonUtils.netIsConnected(this)) {
            mPresenter.getInfoTabListData();
        } else {
            loading.showNoNet();
        }
    }
    @OnClick({R.id.title_back, R.id.share_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                onBackPressed();
                break;
            case R.id.share_btn:
                // Title, text and link depend on the same flag and saved platform id as the screen
                // title; without the flag, the title shown on screen is reused in both the share
                // title and text.
                ShareUtils shareUtils = new ShareUtils(this);
                String url = "";
                String title = "", content = "";
                CityEntity cityEntity = PreUtils.getEntity("CITY_Key", CityEntity.class);
                if (isShandong) {
                    title = "星河运动-山东体育";
                    if("100".equals(cityEntity.getPlatformId())){
                        url = String.format("%s/media/#/%s/infoList","https://master.sportsapp.example/sports", cityEntity.getPlatformId());
                        content = "齐鲁运动风采，尽在星河运动！";
                    }else {
                        url = String.format("%s/media/#/%s/infoList?sdpt=1","https://master.sportsapp.example/sports",100);
                        content = "欢迎进入星河运动-山东体育";
                    }

                } else {
                    // this.title is the TextView field; the bare title here is the local string
                    // declared above, which shadows it.
                    title = "星河运动-" + this.title.getText().toString().trim();
                    content = "欢迎进入星河运动-" + this.title.getText().toString().trim();
                    url = String.format("%s/media/#/%s/infoList","https://master.sportsapp.example/sports", cityEntity.getPlatformId());
                }
                shareUtils.beginShare(url, title, content, true, "", true);
                break;
        }
    }

    @Override
    public void onNoDataAndNoNetClickListener(int dataClickType) {
        // Retry restarts at page 1; loading is checked first, so when the category view is
        // showing, the whole flow starts again from the categories.
        page = 1;
        if (loading.getVisibility() == View.VISIBLE) {
            loading.showLoading();
            if (CommonUtils.netIsConnected(this)) {
                mPresenter.getInfoTabListData();
            } else {
                loading.showNoNet();
            }
        } else if (loadingList.getVisibility() == View.VISIBLE) {
            loadingList.showLoading();
            if (CommonUtils.netIsConnected(this)) {
                mPresenter.getInfoListData(page, platformId, belongArea, classifyId);
            } else {
                loadingList.showNoNet();
            }
        }
    }

    @Override
    public void onFailed(boolean isTopLoading) {
        if (isTopLoading) loading.showGetDataFailed();
        else loadingList.showGetDataFailed();
    }

    @Override
    public void onError(boolean isTopLoading) {
        if (isTopLoading) loading.showNetTimeout();
        else loadingList.showNetTimeout();
    }

    @Override
    public void onGetInfoTabListSuccess(List<CategoryBean> classifyList) {
        loading.showSuccess();
        this.tilteList = classifyList;
        // Example: three categories arrive, so the indicator is shown and a fourth tab with an
        // empty classify id is inserted at index 0 and selected. With exactly one category, the
        // indicator is hidden and that category's id is used directly. A null or empty list shows
        // the no-data state and requests no list.
        if (classifyList != null && tilteList.size() > 0) {
            if (tilteList.size() > 1) {
                magicIndicator.setVisibility(View.VISIBLE);
                tilteList.add(0, new CategoryBean("", "全部"));
            } else {
                magicIndicator.setVisibility(View.GONE);
            }
            magicIndicator.onPageSelected(0);
            loadingList.showLoading();
            classifyId = tilteList.get(0).getClassifyId();
            // Redraws the navigator so getCount and getTitleView see the new list.
            commonNavigator.notifyDataSetChanged();
            if (CommonUtils.netIsConnected(InfoListActivity.this)) {
                mPresenter.getInfoListData(page, platformId, belongArea, classifyId);
            } else {
                loadingList.showNoNet();
            }
        } else {
            loading.showNoData();
        }
    }

    @Override
    public void onGetInfoListSuccess(List<InfoListBean> result, int totalRecords) {
        loadingList.showSuccess();
        // On page 1 the adapter's data is replaced, even by a null or empty result, and the
        // pull-down refresh is ended; later pages are appended.
        if (page == 1) {
            if (result != null && result.size() > 0) {
                infoListAdapter.setNewData(result);
            } else {
                infoListAdapter.setNewData(result);
                loadingList.showNoData();
            }
            refreshLayout.endRefreshing();
        } else infoListAdapter.addData(result);
        // Example: with totalRecords 25 and pages of 10 rows, the adapter holds 10 and then 20
        // rows, so more loading stays enabled; once 25 rows are held, loadMoreEnd marks the end
        // and no further load-more calls come.
        if (infoListAdapter.getData().size() >= totalRecords) {
            infoListAdapter.loadMoreEnd();
        } else {
            infoListAdapter.loadMoreComplete();
        }
        // Catches an empty adapter after any page, not only the first.
        if (infoListAdapter.getData().size() <= 0) loadingList.showNoData();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returning false leaves load-more to the adapter's onLoadMoreRequested.
        return false;
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Refresh reruns the whole category-then-list flow from page 1, and the refresh indicator
        // is closed at once rather than when the data arrives.
        page = 1;
        initData();
        refreshLayout.endRefreshing();
    }

    @Override
    public void onLoadMoreRequested() {
        if (loadingList.isLoading()) loadingList.showLoading();
        if (CommonUtils.netIsConnected(InfoListActivity.this)) {
            // page is raised only when a request is actually sent, so an offline attempt does not
            // skip a page.
            page += 1;
            mPresenter.getInfoListData(page, platformId, belongArea, classifyId);
        } else {
            loadingList.showNoNet();
        }
    }
}
