/*
 * Shows a paged list of activities filtered by city, sport category and sort order, which are
 * picked from a three-tab DropDownMenu, with pull-to-refresh and load-more. onResume seeds
 * currentShaixuanBean from the "huodong" FastVenuesEvent argument and requests categories.
 * onGetCategoryListSuccess then builds the menus, restores the saved city and runs the first query
 * through startShaixuan. currentShaixuanBean holds the shared filter and page state: menu clicks,
 * refreshes and city events reset it to page 1, load-more raises its page, and
 * onGetHuodongListSuccess replaces or appends rows by that page. City choices are saved in
 * PreUtils and posted as LocationMessageEvent, which this fragment also receives.
 */
package com.fendaria.sport.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.location.Location;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fendaria.sport.R;
import com.fendaria.sport.constants.Constants;
import com.fendaria.sport.dropdownmenu.AeraGirdDropDownAdapter;
import com.fendaria.sport.dropdownmenu.CatergoryGirdDropDownAdapter;
import com.fendaria.sport.dropdownmenu.DropDownMenu;
import com.fendaria.sport.dropdownmenu.OrderGirdDropDownAdapter;
import com.fendaria.sport.model.event.FastVenuesEvent;
import com.fendaria.sport.model.event.LocationMessageEvent;
import com.fendaria.sport.model.response.CurrentShaixuanBean;
import com.fendaria.sport.model.response.HomeHuodongBean;
import com.fendaria.sport.model.response.VenuesShaixuanBean;
import com.fendaria.sport.model.response.VenuesSportType;
import com.fendaria.sport.model.response.VenuesTypeBean;
import com.fendaria.sport.ui.activity.HuodongDetailActivity;
import com.fendaria.sport.ui.adapter.HuodongAdapter;
import com.fendaria.sport.ui.base.BaseFragment;
import com.fendaria.sport.ui.presenter.HuodongListPresenter;
import com.fendaria.sport.utils.ListUtils;
import com.fendaria.sport.utils.LocationUtils;
import com.fendaria.sport.utils.NetWorkUtils;
import com.fendaria.sport.utils.PreUtils;
import com.fendaria.sport.utils.ShareUtils;
import com.fendaria.sport.utils.UIUtils;
import com.fendaria.sport.view.IVenuesListView;
import com.fendaria.sport.view.LoadingView;
import com.cyvirel.uikit.TipView;
import com.cyvirel.uikit.powerfulrecyclerview.PowerfulRecyclerView;
import com.cyvirel.uikit.refreshlayout.BGANormalRefreshViewHolder;
import com.cyvirel.uikit.refreshlayout.BGARefreshLayout;
import com.socks.library.KLog;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 活动
 */
public class HuodongFragment extends BaseFragment<HuodongListPresenter> implements IVenuesListView, BGARefreshLayout.BGARefreshLayoutDelegate, BaseQuickAdapter.RequestLoadMoreListener, LoadingView.OnNoDataAndNoNetClickListener {
    @BindView(R.id.dropDownMenu)
    DropDownMenu dropDownMenu;
    /**
     * Inflated in getStateViewRoot and later handed to dropDownMenu as the content shown beneath
     * the tabs.
     */
    private View contentView;
    /**
     * Menu ListViews in tab order city, category, sort; empty until categories arrive, which is
     * how onResume tells whether the menus still need building.
     */
    private List<View> popupViews = new ArrayList<>();
    private AeraGirdDropDownAdapter cityAdapter;
    private CatergoryGirdDropDownAdapter categoryAdapter;
    private OrderGirdDropDownAdapter orderAdapter;

    /**
     * Filter and paging state read by every request; it is only created in onResume, so every
     * method that touches it assumes onResume has already run.
     */
    private CurrentShaixuanBean currentShaixuanBean;
    private Location location;
    private BGARefreshLayout mRefreshLayout;
    private PowerfulRecyclerView mVenuesRecyclerView;
    private HuodongAdapter mVenuesAdapter;
    private TipView mTipView;

    /**
     * Passed to HuodongAdapter as its initial data and cleared whenever the filter is reset to
     * page 1.
     */
    private List<HomeHuodongBean.ResponseObjBean> mNewsList = new ArrayList<>();//list数据源;
    LoadingView loading;
    /**
     * Read from the arguments in loadData; only its city code is used, to seed the first filter.
     */
    private FastVenuesEvent event;
    /**
     * Built from the paired Constants.CITY_NAME and CITY_CODE arrays; its indices are the
     * positions saved under CITY_ID_POSITION_KEY and carried in LocationMessageEvent.
     */
    List<VenuesTypeBean.AeradataBean> aeraitemlist = new ArrayList<>();
    List<VenuesTypeBean.CategorydataBean.ResponseObjBean> categoryitemlist = new ArrayList<>();
    List<VenuesTypeBean.OrderdataBean> orderitemlist = new ArrayList<>();

    @BindView(R.id.title_back)
    ImageView titleBack;
    @BindView(R.id.venues_title)
    TextView venuesTitle;
    @BindView(R.id.title_bar_layout)
    LinearLayout titleLayout;
    @BindView(R.id.share_btn)
    ImageView shareBtn;
    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_huodong;
    }

    @Override
    protected HuodongListPresenter createPresenter() {

        return new HuodongListPresenter(this);
    }

    /**
     * Inflates the content layout and caches the loading view, list, tip and refresh layout;
     * initView and initListener depend on these fields, and the refresh layout becomes the root
     * for the state view.
     */
    @Override
    public View getStateViewRoot() {
        createContentView();

        loading = contentView.findViewById(R.id.loading);
        loading.setOnRetryClickListener(this::onNoDataAndNoNetClickListener);
        mVenuesRecyclerView = (PowerfulRecyclerView) contentView.findViewById(R.id.rv_venues);
        mTipView = (TipView) contentView.findViewById(R.id.venues_tip_view);
        mRefreshLayout = (BGARefreshLayout) contentView.findViewById(R.id.venues_refresh_layout);
        return mRefreshLayout;
    }

    private View createContentView() {
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        // Inflated without a parent, so it stays detached until setDropDownMenu adopts it.
        contentView = inflater.inflate(R.layout.venues_content_layout_one_step, null);
        return contentView;
    }

    @Override
    public void initView(final View view) {
        titleLayout.setVisibility(View.GONE);
        shareBtn.setVisibility(View.VISIBLE);

        mRefreshLayout.setDelegate(this);


        // A one-column grid lays the rows out as a plain vertical list.
        mVenuesRecyclerView.setLayoutManager(new GridLayoutManager(mActivity, 1));
        BGANormalRefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(mActivity, false);
        refreshViewHolder.setRefreshViewBackgroundColorRes(R.color.pull_refresh_bg);
        refreshViewHolder.setPullDownRefreshText(UIUtils.getString(R.string.refresh_pull_down_text));
        refreshViewHolder.setReleaseRefreshText(UIUtils.getString(R.string.refresh_release_text));
        refreshViewHolder.setRefreshingText(UIUtils.getString(R.string.refresh_ing_text));
        mRefreshLayout.setRefreshViewHolder(refreshViewHolder);
        // The layout watches the list for scrolling to the end, but
        // onBGARefreshLayoutBeginLoadingMore returns false, so paging comes from the adapter
        // listener set in initListener.
        mRefreshLayout.shouldHandleRecyclerViewLoadingMore(mVenuesRecyclerView);

    }

    @Override
    public void initData() {
        titleBack.setVisibility(View.VISIBLE);
        venuesTitle.setText("活动");

        EventBus.getDefault().register(this);
        shareBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new ShareUtils(getActivity()).beginShare("https://web.sports.example/index.html?to=p,actL","运动圈-活动" ,"随时随地发布活动、寻找身边的体育爱好者！",true,"",true);
            }
        });
    }

    /**
     * Runs on the main thread for every LocationMessageEvent, including those posted by this
     * fragment's own city menu; it assumes the menus are built, because it uses cityAdapter and
     * indexes aeraitemlist by the event's position.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(final LocationMessageEvent event) {

        cityAdapter.setCheckItem(event.getPosition());
        // The tab is set to 0 so setTabText labels the city tab, then set back to -1 so no tab
        // stays selected.
        dropDownMenu.setCurrent_tab_position(0);
        dropDownMenu.setTabText(aeraitemlist.get(event.getPosition()).getName());
        dropDownMenu.setCurrent_tab_position(-1);
        initCurrentShaixuanBean();
        currentShaixuanBean.setCityId(aeraitemlist.get(event.getPosition()).getCode());
        startShaixuan(currentShaixuanBean);
    }

    @Override
    public void initListener() {
        mVenuesAdapter = new HuodongAdapter(mActivity, true, mNewsList);

        mVenuesRecyclerView.setAdapter(mVenuesAdapter);

        mVenuesAdapter.setEnableLoadMore(true);
        // Scrolling to the end calls onLoadMoreRequested.
        mVenuesAdapter.setOnLoadMoreListener(this, mVenuesRecyclerView);
        mVenuesAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getContext(), HuodongDetailActivity.class);
                // Opens the detail screen with the tapped row's activ_id under the key "activId".
                intent.putExtra("activId", mVenuesAdapter.getItem(position).getActiv_id());
                startActivity(intent);
            }
        });
    }

    @Override
    public void loadData() {

        // Expects a Serializable under "huodong"; onResume dereferences it.
        event = (FastVenuesEvent) getArguments().getSerializable("huodong");

    }

    @Override
    public void onResume() {
        super.onResume();
        // Builds the filter with page 1 and page size 15 until the menus exist, then keeps it on
        // later resumes. Needs event, which loadData reads from the arguments, or this throws.
        if (popupViews.isEmpty()) {
            // The fixed coordinates stay in use until initCurrentShaixuanBean manages to read a
            // device location.
            currentShaixuanBean = new CurrentShaixuanBean(1, 15, event.getCityCode(), 117.021262, 36.648953, "", 4, "", 0, 23);

            // The reply goes to onGetCategoryListSuccess, which builds the menus and starts the
            // first query.
            mPresenter.getCategoryList(PreUtils.getString("USER_ID", ""), 1);
        }

    }

    /**
     * Caches and returns the LocationUtils reading; initCurrentShaixuanBean calls this once for
     * each coordinate.
     */
    public Location getLocation(Context context) {
        location = LocationUtils.getLocation(context);
        return location;
    }


    /**
     * The retry state is shown only when no rows are listed, so a failed refresh over existing
     * rows leaves them visible behind the tip.
     */
    @Override
    public void onError() {
        mTipView.show();
        if (ListUtils.isEmpty(mVenuesAdapter.getData())) {
            mStateView.showRetry();
        }

        if (mRefreshLayout.getCurrentRefreshStatus() == BGARefreshLayout.RefreshStatus.REFRESHING) {
            mRefreshLayout.endRefreshing();
        }
    }

    @Override
    public void onGetVenuesListSuccess(List<VenuesShaixuanBean.ResponseObjBean> venueOneStepListBeanList, int Tag) {

    }

    /**
     * The received list becomes the category source and gets an "all types" row at index 0. City
     * and sort lists are rebuilt from Constants, and the three ListViews are appended to
     * popupViews in the same order as the tab labels passed to setDropDownMenu.
     */
    @Override
    public void onGetCategoryListSuccess(ArrayList<VenuesTypeBean.CategorydataBean.ResponseObjBean> categoryitemlist) {

        // Clearing first keeps a repeated call from duplicating city and sort entries.
        aeraitemlist.clear();
        this.categoryitemlist.clear();
        orderitemlist.clear();

        // From here the field aliases the caller's list, so inserting the "all types" row below
        // also changes that list.
        this.categoryitemlist = categoryitemlist;

        // The name and code arrays are parallel: index i of each must describe the same city, and
        // each code array must be at least as long as its name array.
        for (int i = 0; i < Constants.CITY_NAME.length; i++) {
            VenuesTypeBean.AeradataBean aeradataBean = new VenuesTypeBean.AeradataBean();
            aeradataBean.setName(Constants.CITY_NAME[i]);
            aeradataBean.setCode(Constants.CITY_CODE[i]);
            aeraitemlist.add(aeradataBean);
        }
        for (int i = 0; i < Constants.SORT_NAME.length; i++) {
            VenuesTypeBean.OrderdataBean orderdataBean = new VenuesTypeBean.OrderdataBean();
            orderdataBean.setName(Constants.SORT_NAME[i]);
            orderdataBean.setCode(Constants.SORT_CODE[i]);
            orderitemlist.add(orderdataBean);
        }

        // "all types" entry with an empty id, placed first
        VenuesTypeBean.CategorydataBean.ResponseObjBean categorydataBean0 = new VenuesTypeBean.CategorydataBean.ResponseObjBean();
        categorydataBean0.setSport_type_name("所有类型");
        categorydataBean0.setSport_type_id("");
        this.categoryitemlist.add(0, categorydataBean0);

        //init city menu
        final ListView cityView = new ListView(getActivity());
        cityView.setBackgroundColor(Color.WHITE);
        cityAdapter = new AeraGirdDropDownAdapter(getActivity(), aeraitemlist);
        cityView.setDividerHeight(1);
        cityView.setAdapter(cityAdapter);

        popupViews.add(cityView);

        cityView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Steps: mark the row, relabel the tab, close the menu, reset to page 1 with a
                // fresh location, set the city, persist name, code and position so later screens
                // restore it, broadcast the event, then query.
                cityAdapter.setCheckItem(position);
                dropDownMenu.setTabText(aeraitemlist.get(position).getName());
                dropDownMenu.closeMenu();
                initCurrentShaixuanBean();
                currentShaixuanBean.setCityId(aeraitemlist.get(position).getCode());
                KLog.e("MARK", "EventBus_post_city_id=" + aeraitemlist.get(position).getCode());
                PreUtils.putString("LocationCity", aeraitemlist.get(position).getName());
                PreUtils.putInt("CITY_ID", aeraitemlist.get(position).getCode());
                PreUtils.putInt("CITY_ID_POSITION_KEY", position);
                EventBus.getDefault().post(new LocationMessageEvent(position, aeraitemlist.get(position).getCode(), aeraitemlist.get(position).getName()));
                startShaixuan(currentShaixuanBean);
            }
        });

        //init category menu
        final ListView categoryView = new ListView(getActivity());
        categoryView.setBackgroundColor(Color.WHITE);
        categoryAdapter = new CatergoryGirdDropDownAdapter(getActivity(), this.categoryitemlist);
        categoryView.setDividerHeight(1);
        categoryView.setAdapter(categoryAdapter);

        popupViews.add(categoryView);

        categoryView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                categoryAdapter.setCheckItem(position);
                dropDownMenu.setTabText(HuodongFragment.this.categoryitemlist.get(position).getSport_type_name());
                dropDownMenu.closeMenu();
                initCurrentShaixuanBean();
                // Picking row 0, "all types", sets an empty sport type id.
                currentShaixuanBean.setSport_type_id(HuodongFragment.this.categoryitemlist.get(position).getSport_type_id());
                startShaixuan(currentShaixuanBean);
            }
        });

        //init order menu
        final ListView orderView = new ListView(getActivity());
        orderView.setBackgroundColor(Color.WHITE);
        orderAdapter = new OrderGirdDropDownAdapter(getActivity(), orderitemlist);
        orderView.setDividerHeight(1);
        orderView.setAdapter(orderAdapter);

        popupViews.add(orderView);

        orderView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                orderAdapter.setCheckItem(position);
                dropDownMenu.setTabText(orderitemlist.get(position).getName());
                dropDownMenu.closeMenu();
                initCurrentShaixuanBean();
                currentShaixuanBean.setSortid(orderitemlist.get(position).getCode());
                startShaixuan(currentShaixuanBean);
            }
        });


        List<String> strings = new ArrayList<>();
        // Initial labels come from each list's first entry; the city label is replaced with the
        // saved city once the menu exists.
        strings.add(aeraitemlist.get(0).getName());
        strings.add(this.categoryitemlist.get(0).getSport_type_name());
        strings.add(orderitemlist.get(0).getName());

        initCurrentShaixuanBean();
        // Position and code are saved together by a city click, so they match; with nothing saved
        // they default to 0 and 370100. For example, saved position 2 selects row 2 and labels the
        // tab aeraitemlist.get(2).getName().
        cityAdapter.setCheckItem(PreUtils.getInt("CITY_ID_POSITION_KEY", 0));
        currentShaixuanBean.setCityId(PreUtils.getInt("CITY_ID", 370100));
        currentShaixuanBean.setSport_type_id(this.categoryitemlist.get(0).getSport_type_id());
        currentShaixuanBean.setSortid(orderitemlist.get(0).getCode());

        startShaixuan(currentShaixuanBean);
        dropDownMenu.setDropDownMenu(strings, popupViews, contentView);
        dropDownMenu.setCurrent_tab_position(0);
        dropDownMenu.setTabText(aeraitemlist.get(PreUtils.getInt("CITY_ID_POSITION_KEY", 0)).getName());
        dropDownMenu.setCurrent_tab_position(-1);
    }

    @Override
    public void onGetHuodongListSuccess(boolean isRefresh, List<HomeHuodongBean.ResponseObjBean> horDetailBeanList) {
        loading.showSuccess();
        mRefreshLayout.endRefreshing();

        // Page 1 replaces the rows and any later page appends. For example, page 2 returning 7
        // rows appends them and, being fewer than 15, ends paging.
        if (currentShaixuanBean.getCurrentPage() == 1) {
            mVenuesAdapter.setNewData(horDetailBeanList);
        } else {
            mVenuesAdapter.addData(horDetailBeanList);
        }


        // 15 equals the page size set by initCurrentShaixuanBean, so a full page means more rows
        // may exist; the two values must change together.
        if (!ListUtils.isEmpty(horDetailBeanList) && horDetailBeanList.size() >= 15) {
            onLoadMoreComplete();
        } else {
            onLoadMoreEnd();
        }
        // With no rows at all, the list is hidden and the no-data view is shown instead.
        if (mVenuesAdapter.getData().size() <= 0)
        {
            mRefreshLayout.setVisibility(View.GONE);
            loading.showNoData();
        }
        else
        {
            mRefreshLayout.setVisibility(View.VISIBLE);
        }


    }

    @Override
    public void onGetSptSportTypeListSuccess(List<VenuesSportType.FirstSportType> typeList) {

    }

    @Override
    public void onGetDataFailed() {

    }


    @Override
    public void onAfterLoading() {
    }

    @Override
    public void onBeforeLoading() {
    }

    @Override
    public void onLoadMoreEnd() {
        mVenuesAdapter.loadMoreEnd();
    }

    @Override
    public void onLoadMoreComplete() {
        mVenuesAdapter.loadMoreComplete();
    }

    @Override
    public void onLoadMoreFail() {
        // onLoadMoreRequested raised the page before asking, so the page is rolled back here and a
        // retry asks for the same page: a failure on page 3 resets to 2, and the next load-more
        // asks for 3 again.
        currentShaixuanBean.setCurrentPage(currentShaixuanBean.getCurrentPage() - 1);
        mVenuesAdapter.loadMoreFail();
    }

    /**
     * Resets paging to page 1 with 15 rows and refreshes the coordinates; every filter change goes
     * through here before querying.
     */
    private void initCurrentShaixuanBean() {
        mNewsList.clear();
        currentShaixuanBean.setCurrentPage(1);
        currentShaixuanBean.setPagesize(15);
        // If reading the location throws, the trace is printed and the coordinates keep the values
        // they already had.
        try {
            currentShaixuanBean.setLongitude(getLocation(getActivity()).getLongitude());
            currentShaixuanBean.setLatitude(getLocation(getActivity()).getLatitude());
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    private void startShaixuan(CurrentShaixuanBean currentShaixuanBean) {
        loading.showLoading();
        // Passes true as the first argument, while load-more passes false; every other filter
        // field and the stored USER_ID are sent unchanged.
        mPresenter.getHuodongShaixuanList(true, currentShaixuanBean.getCurrentPage(), currentShaixuanBean.getPagesize(), currentShaixuanBean.getCityId(), currentShaixuanBean.getLongitude(), currentShaixuanBean.getLatitude(), currentShaixuanBean.getSport_type_id(), currentShaixuanBean.getSortid(), currentShaixuanBean.getDateStr(), currentShaixuanBean.getBeginPos(), currentShaixuanBean.getEndPos(), PreUtils.getString("USER_ID", ""));
    }

    @Override
    public void onLoadMoreRequested() {
        int currentPage = currentShaixuanBean.getCurrentPage();
        // For example, page 1 becomes 2 before the request, and onLoadMoreFail undoes this if the
        // request fails.
        currentShaixuanBean.setCurrentPage(currentPage + 1);
        mPresenter.getHuodongShaixuanList(false, currentShaixuanBean.getCurrentPage(), currentShaixuanBean.getPagesize(), currentShaixuanBean.getCityId(), currentShaixuanBean.getLongitude(), currentShaixuanBean.getLatitude(), currentShaixuanBean.getSport_type_id(), currentShaixuanBean.getSortid(), currentShaixuanBean.getDateStr(), currentShaixuanBean.getBeginPos(), currentShaixuanBean.getEndPos(), PreUtils.getString("USER_ID", ""));
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // With no network the refresh stops at once and only the tip appears, leaving filter and
        // rows untouched.
        if (!NetWorkUtils.isNetworkAvailable(mActivity)) {
            mTipView.show();
            if (mRefreshLayout.getCurrentRefreshStatus() == BGARefreshLayout.RefreshStatus.REFRESHING) {
                mRefreshLayout.endRefreshing();
            }
        } else {
            initCurrentShaixuanBean();
            startShaixuan(currentShaixuanBean);
        }
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        return false;
    }

    @OnClick(R.id.title_back)
    public void onViewClicked() {
        getActivity().finish();
    }

    @Override
    public void onNoDataAndNoNetClickListener(int stateType) {
        // Retries with the current filter and page exactly as they stand.
        startShaixuan(currentShaixuanBean);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // initData registers once per cached root view, which lives until here.
        unregisterEventBus(this);
    }




    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // Page statistics are started or ended only for classes listed in STATISTICS_ROLE, under
        // the name mapped to the class's simple name.
        String role = this.getClass().getSimpleName();
        if (isVisibleToUser) {
            if (Constants.STATISTICS_ROLE.containsKey(this.getClass().getSimpleName())) {
                MobclickAgent.onPageStart(Constants.STATISTICS_ROLE.get(role));
            }
        } else {
            if (Constants.STATISTICS_ROLE.containsKey(this.getClass().getSimpleName())) {
                MobclickAgent.onPageEnd(Constants.STATISTICS_ROLE.get(role));
            }
        }
    }
}
