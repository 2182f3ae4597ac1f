/*
 * Shows a searchable, paged list of venues under a three-tab drop-down menu for sport type, sort
 * order and filter. The mode depends on whether a coupon id came in the arguments: without one,
 * requests go to getVenuesShaixuanList with snake_case keys; with one, they go to
 * getVenuesFilterResult with camelCase keys. All query state lives in fields, and initParams
 * copies it into the shared params map before each request. The page field decides whether a
 * result replaces or extends the list. The menu popups are built only once the sport-type list
 * comes back through onGetSptSportTypeListSuccess.
 */
package com.fendaria.sport.ui.fragment.main;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fendaria.sport.R;
import com.fendaria.sport.constants.Constants;
import com.fendaria.sport.dropdownmenu.CatergoryGirdDropDownAdapter;
import com.fendaria.sport.dropdownmenu.DropDownMenu;
import com.fendaria.sport.dropdownmenu.FilterGirdDropDownAdapter;
import com.fendaria.sport.dropdownmenu.OrderGirdDropDownAdapter;
import com.fendaria.sport.model.entity.CityEntity;
import com.fendaria.sport.model.entity.IdName;
import com.fendaria.sport.model.event.LocationMessageEvent;
import com.fendaria.sport.model.response.HomeHuodongBean;
import com.fendaria.sport.model.response.VenuesShaixuanBean;
import com.fendaria.sport.model.response.VenuesSportType;
import com.fendaria.sport.model.response.VenuesTypeBean;
import com.fendaria.sport.ui.adapter.VenuesAdapter;
import com.fendaria.sport.ui.adapter.VenuesSportTypeExpandAdapter;
import com.fendaria.sport.ui.base.BaseFragment;
import com.fendaria.sport.ui.presenter.VenuesPresenter;
import com.fendaria.sport.utils.CommonUtils;
import com.fendaria.sport.utils.NetWorkUtils;
import com.fendaria.sport.utils.PreUtils;
import com.fendaria.sport.utils.UIUtils;
import com.fendaria.sport.utils.VenuesDecoration;
import com.fendaria.sport.view.IVenuesListView;
import com.fendaria.sport.view.LoadingView;
import com.fendaria.sport.widget.view.TextUtil;
import com.cyvirel.uikit.TipView;
import com.cyvirel.uikit.powerfulrecyclerview.PowerfulRecyclerView;
import com.cyvirel.uikit.refreshlayout.BGANormalRefreshViewHolder;
import com.cyvirel.uikit.refreshlayout.BGARefreshLayout;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.util.QMUIKeyboardHelper;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VenuesFragment extends BaseFragment<VenuesPresenter> implements IVenuesListView, BGARefreshLayout.BGARefreshLayoutDelegate, BaseQuickAdapter.RequestLoadMoreListener, LoadingView.OnNoDataAndNoNetClickListener, VenuesSportTypeExpandAdapter.OnSportTypeSelected {


    @BindView(R.id.loading)
    LoadingView loading;
    @BindView(R.id.refresh_tip_view)
    TipView refresh_tip_view;
    /**
     * The refresh layout, recycler and filter label live inside contentView, which is inflated by
     * hand rather than bound, because it is handed to the drop-down menu as its content area.
     */
    private BGARefreshLayout mRefreshLayout;
    private VenuesAdapter mNewsAdapter;
    private PowerfulRecyclerView mRvNews;
    private View contentView;
    private TextView tv_all_sport_type;

    private FilterGirdDropDownAdapter filterAdapter;
    private OrderGirdDropDownAdapter orderAdapter;
    private VenuesSportTypeExpandAdapter venuesSportTypeExpandAdapter;

    /**
     * Backing list handed to the adapter in initListener; after that, the adapter's setNewData and
     * addData decide what is shown.
     */
    private List<VenuesShaixuanBean.ResponseObjBean> mNewsList;
    private List<VenuesSportType.FirstSportType> sportTypes;
    /**
     * Sort rows rebuilt on each sport-type load from Constants.SORT_NAME and SORT_CODE, so a row's
     * index is also its position in the order popup.
     */
    List<VenuesTypeBean.OrderdataBean> orderitemlist;
    /**
     * Four fixed filter rows, built in initData; a row's id becomes `screen`, and the first row's
     * empty id means no screen filter.
     */
    private List<IdName> filters;
    private String venuesFilter;
    private String couponId;
    private String sortWay;
    private String longitude;
    private String latitude;
    private String venueName;
    private String sportTypeId;
    private String venuesType;
    /**
     * One-based page index sent with a limit of 15; it is reset to 1 before every fresh query and
     * moved by load-more and onError.
     */
    private int page;
    private String screen;
    private HashMap<String, Object> params;
    /**
     * Sport type chosen in the arguments and then replaced by each menu selection; null means no
     * type was preselected.
     */
    private VenuesSportType.SecondSportType secondSportType;
    private TextView tvVenuesFilter;
    @BindView(R.id.dropDownMenu)
    DropDownMenu dropDownMenu;
    @BindView(R.id.iv_clear)
    ImageView iv_clear;
    @BindView(R.id.tv_cancel)
    TextView tv_cancel;
    @BindView(R.id.et_search)
    EditText et_search;
    @BindView(R.id.ll_top)
    LinearLayout ll_top;

    /**
     * Popup order must match the tab titles built in getSportTypeSuccess: sport type, then sort
     * order, then filter.
     */
    private List<View> popupViews = new ArrayList<>();
    private CatergoryGirdDropDownAdapter categoryAdapter;
    Unbinder unbinder;

    @Override
    protected VenuesPresenter createPresenter() {
        return new VenuesPresenter(this);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_venues;
    }

    /**
     * Coordinates are read from preferences only here and never reassigned, so every request of
     * this instance sends the same location.
     */
    public VenuesFragment() {

        mNewsList = new ArrayList<>();
        sportTypes = new ArrayList<>();
        orderitemlist = new ArrayList<>();
        filters = new ArrayList<>();
        venuesFilter = "";
        couponId = "";
        sortWay = "";
        longitude = PreUtils.getString("LONGITUDE_ID", "");
        latitude = PreUtils.getString("LATIYUDE_ID", "");
        venueName = "";
        sportTypeId = "";
        venuesType = "";
        page = 1;
        screen = "";
        params = new HashMap<>();

    }


    /**
     * Every value put here is read back in initData, so the fragment must be created through this
     * factory, or getArguments() has nothing to read.
     */
    public static VenuesFragment newInstance(VenuesSportType.SecondSportType secondSportType,
                                             String venueName, String couponId, String venuesFilter, String venuesType) {
        VenuesFragment fragment = new VenuesFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("secondSportType",secondSportType);
        bundle.putString("venueName",venueName);
        bundle.putString("couponId",couponId);
        bundle.putString("venuesFilter",venuesFilter);
        bundle.putString("venuesType",venuesType);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Runs before every request and writes into the same map, so each put replaces the previous
     * value. The search text is read live from the box, which means typed text applies to
     * load-more and refresh even if search was never pressed. The city id is also read from
     * preferences on each call.
     */
    private void initParams() {

        params.put("couponId", couponId);
        params.put("sort_way", sortWay);
        params.put("selectType", venuesType);
        // Coupon queries use camelCase keys, plain venue queries use snake_case keys
        if (TextUtil.isEmpty(couponId)) {
            params.put("sport_type_id", sportTypeId);
            params.put("venue_name", et_search.getText().toString().trim());
            params.put("city_id", PreUtils.getEntity("CITY_Key", CityEntity.class).getAreaId());
        } else {
            params.put("sportTypeId", sportTypeId);
            params.put("venueName", et_search.getText().toString().trim());
            params.put("cityId", PreUtils.getEntity("CITY_Key", CityEntity.class).getAreaId());
        }

        params.put("longitude", longitude);
        params.put("latitude", latitude);
        params.put("screen", screen);
        params.put("page", page);
        params.put("limit", 15);
    }

    @Override
    public void initView(View rootView) {
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        // Inflated with no parent, because dropDownMenu owns it: it is passed here and again in
        // setDropDownMenu.
        contentView = inflater.inflate(R.layout.venues_content_layout, null);
        mRvNews = contentView.findViewById(R.id.rv_venues);
        mRefreshLayout = contentView.findViewById(R.id.venues_refresh_layout);
        tvVenuesFilter = contentView.findViewById(R.id.tvVenuesFilter);
        dropDownMenu.setContent(contentView);
        mRefreshLayout.setDelegate(this);
        // A one-column grid, so items lay out as a plain vertical list.
        mRvNews.setLayoutManager(new GridLayoutManager(mActivity, 1));
        BGANormalRefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(mActivity, true);
        refreshViewHolder.setRefreshViewBackgroundColorRes(R.color.pull_refresh_bg);
        refreshViewHolder.setPullDownRefreshText(UIUtils.getString(R.string.refresh_pull_down_text));
        refreshViewHolder.setReleaseRefreshText(UIUtils.getString(R.string.refresh_release_text));
        refreshViewHolder.setRefreshingText(UIUtils.getString(R.string.refresh_ing_text));
        mRefreshLayout.setRefreshViewHolder(refreshViewHolder);
        // Paging itself runs through the adapter's load-more listener set in initListener; this
        // layout's own load-more hook, onBGARefreshLayoutBeginLoadingMore, returns false.
        mRefreshLayout.shouldHandleRecyclerViewLoadingMore(mRvNews);
    }

    @Override
    public void initData() {

        Bundle arguments = getArguments();
        // A missing type leaves sportTypeId at its empty default, which queries all types.
        secondSportType = (VenuesSportType.SecondSportType) arguments.getSerializable("secondSportType");
        if(secondSportType != null)
            sportTypeId = secondSportType.getSecondSportTypeId();

        venueName = arguments.getString("venueName");
        venuesType  = arguments.getString("venuesType");
        et_search.setText(venueName);
        // The clear icon is set here from the argument, so it is visible from the start when a
        // name was passed in.
        if (!TextUtil.isEmpty(venueName)) {
            iv_clear.setVisibility(View.VISIBLE);
        }

        couponId = arguments.getString("couponId");
        venuesFilter = arguments.getString("venuesFilter");
        // Without a coupon, the default sort code is "4" and the filter label is hidden. With a
        // coupon, the default is "3" and the label shows venuesFilter when one was given.
        if (TextUtil.isEmpty(couponId)) {
            sortWay = "4";
            tvVenuesFilter.setVisibility(View.GONE);
        } else {
            sortWay = "3";
            if (!TextUtil.isEmpty(venuesFilter)) {
                tvVenuesFilter.setText(venuesFilter);
            }
        }
        // Paired with the unregister in onDestroyView; the subscription delivers
        // LocationMessageEvent to onMessageEvent.
        EventBus.getDefault().register(this);
        // Filter ids are "", "1", "2" and "3" in display order, and filterView's click handler
        // sends the clicked row's id as `screen`.
        IdName filter_list = new IdName("筛选", "");
        IdName discount_list = new IdName("优惠券", "1");
        IdName group_buy_list = new IdName("票券团购", "2");
        IdName venue_reserve_list = new IdName("场馆预订", "3");

        filters.add(filter_list);
        filters.add(discount_list);
        filters.add(group_buy_list);
        filters.add(venue_reserve_list);


    }

    @Override
    public void initListener() {
        loading.setOnRetryClickListener(this);
        // The decoration gets the coupon-mode flag, so item spacing can differ between the two
        // modes.
        mNewsAdapter = new VenuesAdapter(mActivity, true, mNewsList, true);
        mRvNews.addItemDecoration(new VenuesDecoration(!TextUtil.isEmpty(couponId)));
        mRvNews.setAdapter(mNewsAdapter);
        mNewsAdapter.setEnableLoadMore(true);
        mNewsAdapter.setOnLoadMoreListener(this, mRvNews);

        et_search.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Keeps the clear icon in step with the text: visible only while the box holds
                // something.
                if (!TextUtil.isEmpty(s.toString())) {
                    iv_clear.setVisibility(View.VISIBLE);
                } else {
                    iv_clear.setVisibility(View.GONE);
                }
            }
        });

        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action starts a query; it restarts at page 1 and
                // keeps the sport-type menu as it is. Other actions return false so the default
                // handling still runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    QMUIKeyboardHelper.hideKeyboard(et_search);
                    page = 1;
                    loadDataWithoutSportType();
                    return true;
                }
                return false;
            }
        });


    }

    @OnClick({R.id.iv_clear, R.id.tv_cancel})
    public void onClick(View view) {
        switch (view.getId()) {
            // Clearing only empties the box and keeps the keyboard open for new input; no request
            // is sent.
            case R.id.iv_clear:
                et_search.setText("");
                QMUIKeyboardHelper.showKeyboard(et_search, false);
                break;
            // Cancel empties the box, hides the keyboard and reloads page 1, so the list drops the
            // name filter.
            case R.id.tv_cancel:
                et_search.setText("");
                QMUIKeyboardHelper.hideKeyboard(et_search);
                page = 1;
                loadDataWithoutSportType();
                break;

            default:
        }

    }


    /**
     * Full load: it also requests the sport-type list, whose callback rebuilds the whole menu. It
     * is used on first load, on location change and on retry.
     */
    @Override
    public void loadData() {

        if (CommonUtils.netIsConnected(getActivity())) {
            loading.showLoading();
            mPresenter.getSptSportTypeList(couponId);
            initParams();
            if (TextUtil.isEmpty(couponId)) {
                mPresenter.getVenuesShaixuanList(params);
            } else {
                mPresenter.getVenuesFilterResult(params);
            }
        } else {
            loading.showNoNet();
        }
    }

    /**
     * Same request as loadData but without refetching sport types, so the built menu and its tab
     * selections are kept when only the query changes.
     */
    private void loadDataWithoutSportType() {

        if (CommonUtils.netIsConnected(getActivity())) {
            loading.showLoading();
            initParams();
            if (TextUtil.isEmpty(couponId)) {
                mPresenter.getVenuesShaixuanList(params);
            } else {
                mPresenter.getVenuesFilterResult(params);
            }
        } else {
            loading.showNoNet();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        try {
            unbinder.unbind();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A failed first page shows the timeout screen. A failed later page steps page back, so the
     * next load-more asks for the same page again: if page 3 fails, page drops to 2 and the next
     * request increments it to 3. Any refresh in progress is ended either way.
     */
    @Override
    public void onError() {

        if (page == 1) {
            loading.showNetTimeout();
        } else {
            page--;
            if (null != mNewsAdapter)
                mNewsAdapter.loadMoreFail();
        }
        if (mRefreshLayout.getCurrentRefreshStatus() == BGARefreshLayout.RefreshStatus.REFRESHING) {
            mRefreshLayout.endRefreshing();
        }
    }

    /**
     * `rows` is the server's total count. With 40 rows and 15 per page, the list grows to 15, 30
     * and then 40. At 40, size >= rows, so loadMoreEnd stops further paging; before that,
     * loadMoreComplete allows the next page.
     */
    @Override
    public void onGetVenuesListSuccess(List<VenuesShaixuanBean.ResponseObjBean> list, int rows) {
        loading.showSuccess();
        mRefreshLayout.endRefreshing();
        if (page == 1) {
            mNewsAdapter.setNewData(list);
        } else {
            mNewsAdapter.addData(list);

        }
        if (mNewsAdapter.getData().size() >= rows) {
            mNewsAdapter.loadMoreEnd();
        } else {
            mNewsAdapter.loadMoreComplete();
        }

        // An empty result after a replace hides the list and shows the no-data view; the layout is
        // made visible again once data arrives.
        if (mNewsAdapter.getData().size() <= 0) {
            mRefreshLayout.setVisibility(View.GONE);
            loading.showNoData();
        } else {
            mRefreshLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Runs on the main thread, because it touches views. It resets the menu's current tab position
     * and reloads from page 1, including the sport-type list, which rebuilds the menu.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LocationMessageEvent event) {
        dropDownMenu.setCurrent_tab_position(0);
        dropDownMenu.setCurrent_tab_position(-1);
        page = 1;
        loadData();

    }

    /**
     * Rebuilds all three popups and the tab titles from scratch, so calling it again discards
     * earlier popup views and selections. A null list is treated as empty for the preselection
     * pass.
     */
    private void getSportTypeSuccess(List<VenuesSportType.FirstSportType> list) {
        popupViews.clear();
        sportTypes.clear();
        orderitemlist.clear();
        sportTypes = list;
        if (sportTypes == null) {
            sportTypes = new ArrayList<>();
        }
        // SORT_NAME and SORT_CODE are paired by index, so SORT_CODE must be at least as long as
        // SORT_NAME.
        for (int i = 0; i < Constants.SORT_NAME.length; i++) {
            VenuesTypeBean.OrderdataBean orderdateBean = new VenuesTypeBean.OrderdataBean();
            orderdateBean.setName(Constants.SORT_NAME[i]);
            orderdateBean.setCode(Constants.SORT_CODE[i]);
            orderitemlist.add(orderdateBean);
        }

        // Synthetic "all types" entry with an empty id. Selecting it through the header sends an
        // empty sport type id, meaning no type filter.
        VenuesSportType.SecondSportType secondSport = new VenuesSportType.SecondSportType();
        secondSport.setSecondSportTypeName("全部类型");
        secondSport.setSecondSportTypeId("");

        tv_all_sport_type = new TextView(getActivity());
        tv_all_sport_type.setText("全部类型");
        // The tag flips between "1" and "2" on each header click; within this class, it is read
        // only by that toggle.
        tv_all_sport_type.setTag("1");
        // With a preselected type, every second-level entry with the same id is marked selected
        // and the header gets the unselected border. Otherwise, the header starts highlighted.
        if(secondSportType!= null) {
            tv_all_sport_type.setBackgroundResource(R.drawable.bg_4_ffffff_1_dddddd);
            for (int i = 0; i < sportTypes.size(); i++) {
                for (int j = 0; j < sportTypes.get(i).getSecondSportsList().size(); j++) {
                    if (sportTypes.get(i).getSecondSportsList().get(j).getSecondSportTypeId().equals(secondSportType.getSecondSportTypeId())) {
                        sportTypes.get(i).getSecondSportsList().get(j).setIs_selected(true);
                    }
                }
            }
        }else{
            tv_all_sport_type.setBackgroundResource(R.drawable.bg_4_ffffff_1_fb2c39);
            tv_all_sport_type.setTextColor(0xfffb2c39);
        }
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        tv_all_sport_type.setLayoutParams(lp);
        ViewGroup.MarginLayoutParams mp;

        // The params just set are LinearLayout.LayoutParams, which extend MarginLayoutParams, so
        // the first branch applies; the else branch only guards other param types.
        ViewGroup.LayoutParams layoutParams = tv_all_sport_type.getLayoutParams();
        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
            mp = (ViewGroup.MarginLayoutParams) layoutParams;
        } else {
            mp = new ViewGroup.MarginLayoutParams(layoutParams);
        }
        // 16dp margins on the left, top and bottom, with no right margin, for a 32dp by 74dp
        // centred label.
        mp.setMargins(QMUIDisplayHelper.dp2px(getActivity(),16), QMUIDisplayHelper.dp2px(getActivity(),16),
                0, QMUIDisplayHelper.dp2px(getActivity(),16));
        tv_all_sport_type.setLayoutParams(mp);
        tv_all_sport_type.setHeight(QMUIDisplayHelper.dp2px(getActivity(),32));
        tv_all_sport_type.setWidth(QMUIDisplayHelper.dp2px(getActivity(),74));
        tv_all_sport_type.setGravity(Gravity.CENTER);
        tv_all_sport_type.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tv_all_sport_type.setBackgroundResource(R.drawable.bg_4_ffffff_1_fb2c39);
                tv_all_sport_type.setTextColor(0xfffb2c39);
                if("1".equals(tv_all_sport_type.getTag()))
                    tv_all_sport_type.setTag("2");
                else if("2".equals(tv_all_sport_type.getTag()))
                    tv_all_sport_type.setTag("1");
                onSportTypeSelected(secondSport);
            }
        });
        RecyclerView view = new RecyclerView(getActivity());
        view.setLayoutManager(new LinearLayoutManager(getActivity()));
        view.setBackgroundResource(R.drawable.bg_0_0_8_8_ffffff);
        view.setTag("sportType");
        view.setOverScrollMode(View.OVER_SCROLL_NEVER);
        // The adapter is given the preselected type, uses the "all types" label as its header, and
        // reports selections back through onSportTypeSelected.
        venuesSportTypeExpandAdapter = new VenuesSportTypeExpandAdapter(secondSportType);
        venuesSportTypeExpandAdapter.addHeaderView(tv_all_sport_type);
        venuesSportTypeExpandAdapter.setOnSportTypeSelected(this);
        view.setAdapter(venuesSportTypeExpandAdapter);
        // The adapter receives the raw callback list, while the preselection flags were set on the
        // same entries through sportTypes.
        venuesSportTypeExpandAdapter.setNewData(list);
        popupViews.add(view);

        ListView orderView = new ListView(getActivity());
        orderAdapter = new OrderGirdDropDownAdapter(getActivity(), orderitemlist);
        orderView.setDividerHeight(1);
        orderView.setBackgroundColor(Color.WHITE);
        orderView.setAdapter(orderAdapter);
        popupViews.add(orderView);
        orderView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                orderAdapter.setCheckItem(position);
                dropDownMenu.setTabText(orderitemlist.get(position).getName());
                if(position != 3)
                    dropDownMenu.setTabTextColor(0xfffb2c39);
                else
                    dropDownMenu.setTabTextColor(0xff333333);
                dropDownMenu.closeMenu();
                sortWay = String.valueOf(orderitemlist.get(position).getCode());
                page = 1;
                loadDataWithoutSportType();

            }
        });
        ListView filterView = new ListView(getActivity());
        filterAdapter = new FilterGirdDropDownAdapter(getActivity(), filters);
        filterView.setDividerHeight(1);
        filterView.setBackgroundColor(Color.WHITE);
        filterView.setAdapter(filterAdapter);
        filterView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                filterAdapter.setCheckItem(position);
                dropDownMenu.setTabText(filters.get(position).getName());
                screen = filters.get(position).getId();
                page = 1;
                loadDataWithoutSportType();
                if(position != 0)
                    dropDownMenu.setTabTextColor(0xfffb2c39);
                else
                    dropDownMenu.setTabTextColor(0xff333333);
                dropDownMenu.closeMenu();
            }
        });
        popupViews.add(filterView);

        // Three titles to match popupViews: the preselected type's name or "all types"; the
        // default sort row (index 3 without a coupon, index 2 with one, each guarded by the list
        // size, and also checked in the order adapter); and the first filter label.
        List<String> titles = new ArrayList<>();

        if(secondSportType!= null) {
            titles.add(secondSportType.getSecondSportTypeName());
        }else{
            titles.add("全部类型");
        }

        if (TextUtil.isEmpty(couponId)) {
            if (orderitemlist.size() > 3) {
                titles.add(orderitemlist.get(3).getName());
                orderAdapter.setCheckItem(3);
            }
        } else {
            if (orderitemlist.size() > 2) {
                titles.add(orderitemlist.get(2).getName());
                orderAdapter.setCheckItem(2);
            }
        }

        titles.add(filters.get(0).getName());
        dropDownMenu.setDropDownMenu(titles, popupViews, contentView);

        // A preselected type highlights tab 0, and coupon mode highlights tab 2, so the initial
        // tab colors reflect the incoming arguments.
        if(secondSportType!= null) {
            dropDownMenu.setTabTextColor(0xfffb2c39, 0);
        }

        if(!TextUtil.isEmpty(couponId)){
            dropDownMenu.setTabTextColor(0xfffb2c39, 2);
        }
    }

    @Override
    public void onGetSptSportTypeListSuccess(List<VenuesSportType.FirstSportType> list) {

        getSportTypeSuccess(list);
    }

    @Override
    public void onGetCategoryListSuccess(ArrayList<VenuesTypeBean.CategorydataBean.ResponseObjBean> list) {

    }

    @Override
    public void onGetDataFailed() {

    }

    @Override
    public void onGetHuodongListSuccess(boolean isHuodong, List<HomeHuodongBean.ResponseObjBean> list) {

    }

    /**
     * Reports analytics page start and end when visibility changes, using the name that
     * Constants.STATISTICS_ROLE maps to this class's simple name; unmapped classes report nothing.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        String tag = this.getClass().getSimpleName();
        if (isVisibleToUser) {
            if (Constants.STATISTICS_ROLE.containsKey(this.getClass().getSimpleName())) {
                String page = Constants.STATISTICS_ROLE.get(tag);
                MobclickAgent.onPageStart(page);
            }

        } else {
            if (Constants.STATISTICS_ROLE.containsKey(this.getClass().getSimpleName())) {
                String page = Constants.STATISTICS_ROLE.get(tag);
                MobclickAgent.onPageEnd(page);
            }
        }
    }

    /**
     * Advances the page before rebuilding params, so the request asks for the next page. It does
     * not check the network; a failure reaches onError, which moves page back.
     */
    @Override
    public void onLoadMoreRequested() {
        page++;
        initParams();
        if (TextUtil.isEmpty(couponId)) {
            mPresenter.getVenuesShaixuanList(params);
        } else {
            mPresenter.getVenuesFilterResult(params);
        }
    }

    @Override
    public void onLoadMoreComplete() {

    }

    @Override
    public void onLoadMoreEnd() {

    }

    @Override
    public void onLoadMoreFail() {

    }

    /**
     * With no network, a tip is shown and any refresh in progress is ended. Otherwise,
     * pull-to-refresh reloads page 1 with the current query, without refetching sport types.
     */
    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout bgaRefreshLayout) {

        if (!NetWorkUtils.isNetworkAvailable(mActivity)) {
            refresh_tip_view.show();
            if (mRefreshLayout.getCurrentRefreshStatus() == BGARefreshLayout.RefreshStatus.REFRESHING) {
                mRefreshLayout.endRefreshing();
            }
            return;
        }
        if (CommonUtils.netIsConnected(getActivity())) {
            page = 1;
            initParams();
            if (TextUtil.isEmpty(couponId)) {
                mPresenter.getVenuesShaixuanList(params);
            } else {
                mPresenter.getVenuesFilterResult(params);
            }
        } else {
            loading.showNoNet();
        }

    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        return false;
    }

    /**
     * The retry on the no-data or no-network view does a full reload from page 1, including the
     * menu.
     */
    @Override
    public void onNoDataAndNoNetClickListener(int flag) {

        page = 1;

        loadData();

    }

    /**
     * Called by the adapter for list items and by the header click with the synthetic "all types"
     * entry. Every second-level flag is cleared and only entries with the chosen id are re-marked;
     * the "all types" entry's empty id marks only entries whose id is empty.
     */
    @Override
    public void onSportTypeSelected(VenuesSportType.SecondSportType secondSportType) {
        this.secondSportType = secondSportType;
        sportTypeId = secondSportType.getSecondSportTypeId();
        List<VenuesSportType.FirstSportType> sportTypes = venuesSportTypeExpandAdapter.getData();

        for (VenuesSportType.FirstSportType sportType : sportTypes) {

            List<VenuesSportType.SecondSportType> secondSportTypes = sportType.getSecondSportsList();
            for (VenuesSportType.SecondSportType secondSportType1 : secondSportTypes) {
                secondSportType1.setIs_selected(false);
                if (secondSportType1.getSecondSportTypeId().equals(secondSportType.getSecondSportTypeId())) {
                    secondSportType1.setIs_selected(true);
                }
            }
        }

        venuesSportTypeExpandAdapter.notifyDataSetChanged();

        // A real type greys out the header and highlights tab 0. The "all types" choice resets tab
        // 0 to the default color, and the header keeps the highlight its own click listener just
        // applied.
        if(!TextUtil.isEmpty(secondSportType.getSecondSportTypeId())) {
            tv_all_sport_type.setBackgroundResource(R.drawable.bg_4_ffffff_1_dddddd);
            tv_all_sport_type.setTextColor(0xff333333);
            dropDownMenu.setTabTextColor(0xfffb2c39, 0);
        }else{
            dropDownMenu.setTabTextColor(0xff333333, 0);
        }
        // The reload starts at page 1 before the tab is relabelled and the menu closed; the
        // sport-type list is not refetched.
        page = 1;
        loadDataWithoutSportType();
        dropDownMenu.setTabText(secondSportType.getSecondSportTypeName());
        dropDownMenu.closeMenu();

    }
}
