/*
 * Shows a paged list of venues for one sport type near a location passed in the Intent, fetching
 * 15 rows per page through MapVenuesPresenter. initData reads the extras and requests page 1, and
 * the presenter reports back through onGetVenuesListSuccess or onError. The shared page field
 * decides whether a reply replaces or extends the list. Pull-down refresh resets it to 1, adapter
 * load-more increments it, and a failed later page steps it back. Tapping a row opens
 * VenuesDetailActivity with that row's venue id.
 */
package com.fendaria.sport.ui.activity;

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
import com.fendaria.sport.model.response.VenuesShaixuanBean;
import com.fendaria.sport.module.venuesDetail.VenuesDetailActivity;
import com.fendaria.sport.ui.adapter.VenuesAdapter;
import com.fendaria.sport.ui.base.BaseActivity;
import com.fendaria.sport.ui.presenter.MapVenuesPresenter;
import com.fendaria.sport.utils.ListUtils;
import com.fendaria.sport.utils.UIUtils;
import com.fendaria.sport.utils.VenuesDecoration;
import com.fendaria.sport.view.IMapVenuesView;
import com.fendaria.sport.view.LoadingView;
import com.cyvirel.uikit.refreshlayout.BGANormalRefreshViewHolder;
import com.cyvirel.uikit.refreshlayout.BGARefreshLayout;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

import java.util.ArrayList;
import java.util.List;

public class VenuesListActivity extends BaseActivity<MapVenuesPresenter> implements IMapVenuesView, BaseQuickAdapter.RequestLoadMoreListener, BGARefreshLayout.BGARefreshLayoutDelegate {
    @BindView(R.id.rv_venues_list)
    RecyclerView rv_venues_list;
    @BindView(R.id.loading)
    LoadingView loading;
    @BindView(R.id.title_back)
    ImageView title_back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.bga_refresh_layout)
    BGARefreshLayout mBgaRefreshLayout;

    /**
     * Initial list handed to the adapter; the click handler and the empty check read
     * venuesAdapter.getData() rather than this field.
     */
    private List<VenuesShaixuanBean.ResponseObjBean> data = new ArrayList<>();
    private VenuesAdapter venuesAdapter;
    /**
     * 1-based number of the page last requested; the page size is fixed at 15 in every request.
     */
    private int page = 1;
    private String sport_type_id;
    private double latitude;
    private double longitude;

    @Override
    protected MapVenuesPresenter createPresenter() {
        return new MapVenuesPresenter(this);
    }

    @Override
    protected int provideContentViewId() {
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        return R.layout.activity_venues_list;
    }

    @Override
    public void initView() {
        super.initView();
        title_back.setVisibility(View.VISIBLE);
        title.setText("场馆列表");
        venuesAdapter = new VenuesAdapter(VenuesListActivity.this, true, data, true);
        rv_venues_list.setLayoutManager(new LinearLayoutManager(VenuesListActivity.this));
        rv_venues_list.addItemDecoration(new VenuesDecoration(false));
        rv_venues_list.setAdapter(venuesAdapter);
        venuesAdapter.setOnLoadMoreListener(this, rv_venues_list);
        venuesAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(VenuesListActivity.this, VenuesDetailActivity.class);
                // Reads the row from the adapter's current data, so position indexes the list as
                // last replaced or extended by the success callback.
                intent.putExtra("venuesId", venuesAdapter.getData().get(position).getVenue_id());
                startActivity(intent);
            }
        });
    }

    @Override
    public void initData() {
        super.initData();

        // Missing coordinates default to 0.0 and a missing sport type id reads as null; refresh
        // and load-more reuse these values unchanged.
        sport_type_id = getIntent().getStringExtra("sport_type_id");
        latitude = getIntent().getDoubleExtra("latitude", 0.0);
        longitude = getIntent().getDoubleExtra("longitude", 0.0);

        mPresenter.findMapSptVenue(sport_type_id, String.valueOf(15), String.valueOf(page), "", latitude, longitude);
    }

    @Override
    public void onGetVenuesListSuccess(VenuesShaixuanBean venuesShaixuanBean) {
        loading.showSuccess();
        mBgaRefreshLayout.endRefreshing();
        // Page 1 (first load or pull-down refresh) replaces the rows, and any later page is
        // appended.
        if (page == 1) {
            venuesAdapter.setNewData(venuesShaixuanBean.getResponseObj());
        } else {
            venuesAdapter.addData(venuesShaixuanBean.getResponseObj());
        }
        // A short page marks the end: with a page size of 15, a reply of 9 rows or none calls
        // loadMoreEnd, while exactly 15 rows leaves load-more open for the next page.
        if (ListUtils.isEmpty(venuesShaixuanBean.getResponseObj()) || venuesShaixuanBean.getResponseObj().size() < 15) {
            venuesAdapter.loadMoreEnd();
        } else {
            venuesAdapter.loadMoreComplete();
        }
        // Checks the adapter's total rather than this reply, so an empty later page keeps the
        // earlier rows visible.
        if (venuesAdapter.getData().size() <= 0) {
            mBgaRefreshLayout.setVisibility(View.GONE);
            loading.showNoData();
        } else {
            mBgaRefreshLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onError(String error) {
        mBgaRefreshLayout.endRefreshing();
        // Only a failed load-more is rolled back: if page 3 fails, page returns to 2 so the next
        // load-more asks for 3 again. A failed first page leaves the views as they were.
        if (page > 1) {
            page--;
            venuesAdapter.loadMoreFail();
        }
    }

    @Override
    public void initListener() {
        super.initListener();
        mBgaRefreshLayout.setDelegate(this);
        mBgaRefreshLayout.setPullDownRefreshEnable(true);
        BGANormalRefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(this, false);
        refreshViewHolder.setRefreshViewBackgroundColorRes(R.color.pull_refresh_bg);
        refreshViewHolder.setPullDownRefreshText(UIUtils.getString(R.string.refresh_pull_down_text));
        refreshViewHolder.setReleaseRefreshText(UIUtils.getString(R.string.refresh_release_text));
        refreshViewHolder.setRefreshingText(UIUtils.getString(R.string.refresh_ing_text));
        mBgaRefreshLayout.setRefreshViewHolder(refreshViewHolder);
    }

    @OnClick({R.id.title_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // Incremented before the request so onError can undo it if the call fails.
        page++;
        mPresenter.findMapSptVenue(sport_type_id, String.valueOf(15), String.valueOf(page), "", latitude, longitude);
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Resets paging so the reply takes the setNewData branch.
        page = 1;
        mPresenter.findMapSptVenue(sport_type_id, String.valueOf(15), String.valueOf(page), "", latitude, longitude);
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Declines the refresh layout's own loading-more; paging comes from the adapter's
        // onLoadMoreRequested.
        return false;
    }
}
