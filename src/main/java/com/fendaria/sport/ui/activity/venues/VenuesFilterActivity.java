/*
 * Shows a searchable, paged list of venues with a header grid of sport types above it, in one of
 * two modes chosen by the "couponId" intent extra. With no coupon, the list comes from the
 * presenter's getVenues and the share button is shown. With a coupon, the list comes from
 * getVenuesFilterResult, the share button is hidden, and the sort value and request key spelling
 * change. Every first load, retry, pull-down refresh and next-page request rebuilds the one shared
 * params map from the fields, so page and the other fields must be set before initParams runs. The
 * presenter answers through the IVenuesFilterView callbacks, which fill the two adapters and take
 * the loading view and refresh layout out of their busy states.
 */
package com.fendaria.sport.ui.activity.venues;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fendaria.sport.R;
import com.fendaria.sport.model.entity.CityEntity;
import com.fendaria.sport.model.response.VenuesShaixuanBean;
import com.fendaria.sport.model.response.VenuesSportType;
import com.fendaria.sport.model.response.VenuesSportType.FirstSportType;
import com.fendaria.sport.model.response.VenuesSportType.SecondSportType;
import com.fendaria.sport.module.venuesDetail.VenuesDetailActivity;
import com.fendaria.sport.ui.activity.VenuesSportTypeActivity;
import com.fendaria.sport.ui.adapter.VenuesFilterAdapter;
import com.fendaria.sport.ui.adapter.VenuesSportTypeAdapter;
import com.fendaria.sport.ui.base.BaseActivity;
import com.fendaria.sport.ui.presenter.VenuesFilterPresenter;
import com.fendaria.sport.utils.CommonUtils;
import com.fendaria.sport.utils.PreUtils;
import com.fendaria.sport.utils.ShareUtils;
import com.fendaria.sport.utils.UIUtils;
import com.fendaria.sport.utils.VenuesDecoration;
import com.fendaria.sport.view.IVenuesFilterView;
import com.fendaria.sport.view.LoadingView;
import com.fendaria.sport.widget.view.TextUtil;
import com.cyvirel.uikit.refreshlayout.BGANormalRefreshViewHolder;
import com.cyvirel.uikit.refreshlayout.BGARefreshLayout;
import com.qmuiteam.qmui.util.QMUIKeyboardHelper;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 场馆综合查询
 */
public class VenuesFilterActivity extends BaseActivity<VenuesFilterPresenter> implements
        IVenuesFilterView, LoadingView.OnNoDataAndNoNetClickListener, BaseQuickAdapter.RequestLoadMoreListener, BGARefreshLayout.BGARefreshLayoutDelegate {

    /**
     * These views are bound by ButterKnife from the content layout. The header grid views further
     * down are looked up by hand, because the header is inflated separately.
     */
    @BindView(R.id.rvVenues)
    RecyclerView rvVenues;
    @BindView(R.id.title_back)
    ImageView title_back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.loading)
    LoadingView loading;
    @BindView(R.id.refreshLayout)
    BGARefreshLayout refreshLayout;
    @BindView(R.id.et_search)
    EditText et_search;
    @BindView(R.id.iv_clear)
    ImageView iv_clear;
    @BindView(R.id.share_btn)
    ImageView share_btn;

    private String venuesFilter = ""; //场馆过滤名称
    private VenuesSportTypeAdapter venuesSportTypeAdapter; //运动类型
    /**
     * Starts empty and is only used as an extra for the full sport-type picker.
     */
    private VenuesSportType venuesSportType = new VenuesSportType();
    private VenuesFilterAdapter venuesFilterAdapter;
    private RecyclerView rv_sport_type;
    private TextView tvVenuesFilter;
    private LinearLayout llVenuesFilter;
    private View header;
    private View vDivider;
    private String couponId = ""; //优惠券id

    private String sortWay = ""; //场馆排序字段
    /**
     * Coordinates are read from stored preferences once, when the activity object is built, and
     * are not re-read anywhere in this screen.
     */
    private String longitude = PreUtils.getString("LONGITUDE_ID", "");
    private String latitude = PreUtils.getString("LATIYUDE_ID", "");
    private String venueName = "";
    private String sportTypeId = "";//二级运动类型
    /**
     * Page number, starting at 1. It is incremented before a load-more request, reset to 1 on
     * refresh and retry, and stepped back when a later page fails.
     */
    private int page = 1;
    /**
     * Area id of the stored city, turned into a string by concatenation and read once at
     * construction.
     */
    private String cityId = PreUtils.getEntity("CITY_Key", CityEntity.class).getAreaId()+"";
    /**
     * A single request map reused by every load. Each initParams call overwrites the same keys
     * rather than building a new map.
     */
    private HashMap<String, Object> params = new HashMap<>();
    /**
     * Sent as selectType and forwarded to the next screens. Falls back to "0" when the extra is
     * missing.
     */
    private String venuesType = "0";
    private SecondSportType secondSportType;

    @Override
    protected VenuesFilterPresenter createPresenter() {
        return new VenuesFilterPresenter(this);
    }

    @Override
    protected int provideContentViewId() {
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        return R.layout.activity_venues_filter;
    }

    /**
     * Copies the current fields into params. The coupon mode decides the key spelling: with a
     * coupon id the sport type, name and city keys are camelCase, and without one they are
     * snake_case. couponId is assigned only in initData, so the map only ever receives one
     * spelling. Page size is fixed at 15.
     */
    private void initParams() {
        params.put("couponId", couponId);
        params.put("sort_way", sortWay); //场馆排序字段
        params.put("selectType", venuesType);
        if (!TextUtil.isEmpty(couponId)) {
            params.put("sportTypeId", sportTypeId);
            params.put("venueName", venueName);
            params.put("cityId", cityId);
        } else {
            params.put("sport_type_id", sportTypeId);
            params.put("venue_name", venueName);
            params.put("city_id", cityId);
        }
        params.put("longitude", longitude);
        params.put("latitude", latitude);
        params.put("page", page);
        params.put("limit", 15);
    }

    /**
     * Looks up the header views first, because tvVenuesFilter and rv_sport_type are used below and
     * the header must exist before addHeaderView. The venuesFilter extra replaces the header label
     * only when it is non-empty.
     */
    @Override
    public void initView() {
        super.initView();
        initHeader();
        title_back.setVisibility(View.VISIBLE);
        title.setText("场馆");
        venuesFilter = getIntent().getStringExtra("venuesFilter");
        venuesType = getIntent().getStringExtra("venuesType");
        if(venuesType==null)venuesType = "0";
        if (!TextUtil.isEmpty(venuesFilter)) {
            tvVenuesFilter.setText(venuesFilter);
        }

        initRefresh();
        loading.setOnRetryClickListener(this::onNoDataAndNoNetClickListener);

        rvVenues.setLayoutManager(new LinearLayoutManager(this));
        rvVenues.addItemDecoration(new VenuesDecoration(true));
        venuesFilterAdapter = new VenuesFilterAdapter();
        // The header scrolls with the venue list as its first row.
        venuesFilterAdapter.addHeaderView(header);

        // Passing rvVenues lets the adapter call onLoadMoreRequested when the list is scrolled to
        // its end.
        venuesFilterAdapter.setOnLoadMoreListener(this, rvVenues);
        rvVenues.setAdapter(venuesFilterAdapter);

        // Five columns, so the ten or fewer type cells from the callbacks below fit in two rows.
        rv_sport_type.setLayoutManager(new GridLayoutManager(this, 5));
        venuesSportTypeAdapter = new VenuesSportTypeAdapter();
        rv_sport_type.setAdapter(venuesSportTypeAdapter);
    }

    /**
     * Inflates the header only once and caches it. The null parent leaves it unattached, so the
     * adapter can take it as a header. Its child views are looked up again on each call.
     */
    private void initHeader() {
        if (header == null) {
            header = LayoutInflater.from(this).inflate(R.layout.venues_filter_haeder, null);
        }
        rv_sport_type = header.findViewById(R.id.rv_sport_type);
        tvVenuesFilter = header.findViewById(R.id.tvVenuesFilter);
        llVenuesFilter = header.findViewById(R.id.llVenuesFilter);
        vDivider = header.findViewById(R.id.vDivider);
    }

    /**
     * Picks the mode from the couponId extra. If it is absent or empty, sort is "4", couponId is
     * normalised to "" and share is shown; otherwise sort is "3" and share is hidden. The
     * normalisation matters because initParams puts couponId into the request and later branches
     * test it. With a network, both the hot sport types and the first page are requested; without
     * one, only the no-network state is shown.
     */
    @Override
    public void initData() {
        super.initData();
        couponId = getIntent().getStringExtra("couponId");
        if(TextUtil.isEmpty(couponId)){
            sortWay = "4";
            couponId = "";
            share_btn.setVisibility(View.VISIBLE);
        }else {
            sortWay = "3";
            share_btn.setVisibility(View.GONE);
        }
        loading.showLoading();
        if (CommonUtils.netIsConnected(this)) {
            initParams();
            mPresenter.getSptHotSportTypeList(couponId);
            if (TextUtil.isEmpty(couponId)) {
                mPresenter.getVenues(params);
                // Without a coupon the filter label row is hidden; with one, the divider is hidden
                // instead.
                llVenuesFilter.setVisibility(View.GONE);
            } else {
                mPresenter.getVenuesFilterResult(params);
                vDivider.setVisibility(View.GONE);
            }

        } else {
            loading.showNoNet();
        }

    }

    @Override
    public void initListener() {
        super.initListener();

        // Opens the venue detail, taking the venue id from the adapter's data at the tapped
        // position.
        venuesFilterAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(VenuesFilterActivity.this, VenuesDetailActivity.class);
                intent.putExtra("venuesId", venuesFilterAdapter.getData().get(position).getVenue_id());
                startActivity(intent);

            }
        });
        venuesSportTypeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent();
                // The "全部" cell, added when more than ten types arrive, opens the full sport-type
                // picker for a result. Any real type opens the venue list for that type. Both
                // paths forward the mode extras, so the next screen keeps the same coupon and
                // filter.
                if ("全部".equals(venuesSportTypeAdapter.getData().get(position).getSecondSportTypeName())) {
                    intent.setClass(VenuesFilterActivity.this, VenuesSportTypeActivity.class);
                    intent.putExtra("venuesType", venuesType);
                    intent.putExtra("venuesSportType", venuesSportType);
                    intent.putExtra("couponId", couponId);
                    intent.putExtra("venuesFilter", venuesFilter);
                    startActivityForResult(intent, 0);
                } else {
                    intent.setClass(VenuesFilterActivity.this, VenuesListIndexActivity.class);
                    intent.putExtra("venuesType", venuesType);
                    intent.putExtra("secondSportType", venuesSportTypeAdapter.getData().get(position));
                    intent.putExtra("couponId", couponId);
                    intent.putExtra("venuesFilter", venuesFilter);
                    startActivity(intent);
                }
            }
        });

        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Shows the clear icon only while the box holds text.
                if (!TextUtil.isEmpty(editable.toString())) {
                    iv_clear.setVisibility(View.VISIBLE);
                } else {
                    iv_clear.setVisibility(View.GONE);
                }
            }
        });

        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is handled. It hides the keyboard and opens
                // the venue list with the trimmed query as venueName. Returning true consumes the
                // action; other actions return false so the default handling still runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    QMUIKeyboardHelper.hideKeyboard(et_search);
                    Intent intent = new Intent().setClass(VenuesFilterActivity.this, VenuesListIndexActivity.class);
                    intent.putExtra("venuesType",venuesType);
                    intent.putExtra("secondSportType",secondSportType);
                    intent.putExtra("couponId", couponId);
                    intent.putExtra("venuesFilter", venuesFilter);
                    intent.putExtra("venueName",et_search.getText().toString().trim());
                    startActivity(intent);
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * A first-page failure switches the whole screen to the timeout state. On a later page the
     * counter is stepped back, undoing the increment from onLoadMoreRequested, so the adapter's
     * retry asks for the same page. For example, page 3 fails, page becomes 2, and the next
     * load-more makes it 3 again.
     */
    @Override
    public void onError() {
        refreshLayout.endRefreshing();
        if (page == 1) {
            loading.showNetTimeout();
        } else {
            page--;
            if (venuesFilterAdapter != null) {
                venuesFilterAdapter.loadMoreFail();
            }
        }

    }

    /**
     * count is the total the server reports. Page 1 replaces the rows and later pages append.
     * Load-more ends once the rows held reach count: with count 32 and pages of 15, holding 15 or
     * 30 keeps it open, while 32 ends it. If no rows are held after this, the no-data state is
     * shown.
     */
    @Override
    public void onGetVenuesFilterResultSuccess(List<VenuesShaixuanBean.ResponseObjBean> data, int count) {
        loading.showSuccess();
        refreshLayout.endRefreshing();
        if (page == 1) {
            venuesFilterAdapter.setNewData(data);
        } else {
            venuesFilterAdapter.addData(data);
        }

        if (venuesFilterAdapter.getData().size() >= count) {
            venuesFilterAdapter.loadMoreEnd();
        } else {
            venuesFilterAdapter.loadMoreComplete();
        }
        if (venuesFilterAdapter.getData().size() <= 0) {
            loading.showNoData();
        }
    }

    /**
     * More than ten hot types are cut to the first nine plus a "全部" cell with an empty id, so the
     * grid shows ten; for example, 14 types give 9 plus 全部. Ten or fewer are shown as they are.
     * Exactly one type hides the grid.
     */
    @Override
    public void onGetSptSportTypeHotListSuccess(List<SecondSportType> data) {
        if (data.size() > 10) {
            SecondSportType secondSportType = new SecondSportType();
            secondSportType.setSecondSportTypeId("");
            secondSportType.setSecondSportTypeName("全部");
            List<SecondSportType> secondSportTypes = new ArrayList<>();
            // subList returns a view backed by data, so the add below also writes the 全部 cell into
            // data at index 9.
            secondSportTypes = data.subList(0, 9);
            secondSportTypes.add(secondSportType);
            venuesSportTypeAdapter.setNewData(secondSportTypes);
        } else {
            venuesSportTypeAdapter.setNewData(data);
        }
        if (data != null && data.size() == 1) {
            rv_sport_type.setVisibility(View.GONE);
        }
    }

    @Override
    public void onGetSptSportTypeListSuccess(List<FirstSportType> data) {
        getFirst10SportType(data);
    }

    /**
     * Flattens each first-level type's second-level list, in order. It then applies the same
     * nine-plus-全部 cut and single-type hiding as the hot list.
     */
    private void getFirst10SportType(List<FirstSportType> data) {
        List<SecondSportType> secondSportTypes = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            secondSportTypes.addAll(data.get(i).getSecondSportsList());
        }

        if (secondSportTypes.size() > 10) {
            SecondSportType secondSportType = new SecondSportType();
            secondSportType.setSecondSportTypeId("");
            secondSportType.setSecondSportTypeName("全部");
            List<SecondSportType> _secondSportTypes = new ArrayList<>();
            // Here the backing list is the local ArrayList, so the add writes through into
            // secondSportTypes at index 9.
            _secondSportTypes = secondSportTypes.subList(0, 9);
            _secondSportTypes.add(secondSportType);
            venuesSportTypeAdapter.setNewData(_secondSportTypes);
        } else {
            venuesSportTypeAdapter.setNewData(secondSportTypes);
        }
        if (secondSportTypes.size() == 1) {
            rv_sport_type.setVisibility(View.GONE);
        }
    }

    /**
     * Retry from the loading view. It works like initData but first resets page to 1, so the
     * rebuilt params ask for the first page again.
     */
    @Override
    public void onNoDataAndNoNetClickListener(int retryType) {
        loading.showLoading();
        if (CommonUtils.netIsConnected(this)) {
            page = 1;
            initParams();
            mPresenter.getSptHotSportTypeList(couponId);
            if (TextUtil.isEmpty(couponId)) {
                mPresenter.getVenues(params);
                llVenuesFilter.setVisibility(View.GONE);
            } else {
                mPresenter.getVenuesFilterResult(params);
            }
        } else {
            loading.showNoNet();
        }
    }


    /**
     * Advances page before initParams so the new number goes into the request. onError rolls it
     * back if the request fails.
     */
    @Override
    public void onLoadMoreRequested() {
        page++;
        if (TextUtil.isEmpty(couponId)) {
            initParams();
            mPresenter.getVenues(params);
        } else {
            initParams();
            mPresenter.getVenuesFilterResult(params);
        }
    }


    /**
     * Handles the three bound clicks. Clear empties the box only when it holds non-blank text, and
     * brings the keyboard up if it is hidden so the user can type again at once.
     */
    @OnClick({R.id.title_back, R.id.share_btn, R.id.iv_clear})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;

            case R.id.iv_clear:
                if (!TextUtil.isEmpty(et_search.getText().toString().trim())) {
                    et_search.setText("");
                }
                if (!QMUIKeyboardHelper.isKeyboardVisible(this)) {
                    QMUIKeyboardHelper.showKeyboard(et_search, false);
                }
                break;
            case R.id.share_btn:
                ShareUtils shareUtils = new ShareUtils(this);
                // The shared link embeds the stored city's platform id.
                String URL = String.format("https://web.venues.example/venue/#/%s/venueSearchList",PreUtils.getEntity("CITY_Key", CityEntity.class).getPlatformId());
                shareUtils.beginShare(URL, "示例体育-场馆列表","汇集全省优质场馆，让您轻松订场，让运动更简单。", true,"",true);
                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Sets up pull-down refresh only. The holder sets the background colour and the three prompts
     * shown while pulling, after release and while refreshing.
     */
    private void initRefresh() {
        refreshLayout.setDelegate(this);
        // 设置下拉刷新的风格
        refreshLayout.setPullDownRefreshEnable(true);
        BGANormalRefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(this, false);
        refreshViewHolder.setRefreshViewBackgroundColorRes(R.color.pull_refresh_bg);
        refreshViewHolder.setPullDownRefreshText(UIUtils.getString(R.string.refresh_pull_down_text));
        refreshViewHolder.setReleaseRefreshText(UIUtils.getString(R.string.refresh_release_text));
        refreshViewHolder.setRefreshingText(UIUtils.getString(R.string.refresh_ing_text));
        refreshLayout.setRefreshViewHolder(refreshViewHolder);

    }

    /**
     * Pull-down reloads page 1 in the current mode. Without a network it must end the refresh
     * itself, because no presenter callback will arrive to do it.
     */
    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        if (CommonUtils.netIsConnected(this)) {
            page = 1;
            if (TextUtil.isEmpty(couponId)) {
                initParams();
                mPresenter.getVenues(params);
            } else {
                initParams();
                mPresenter.getVenuesFilterResult(params);
            }
        } else {
            refreshLayout.endRefreshing();
            loading.showNoNet();
        }
    }

    /**
     * Returning false turns down the layout's own load-more, because paging runs through the list
     * adapter's load-more listener instead.
     */
    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        return false;
    }


}
