/*
 * Searches venues by a typed name and shows the results in a paged list, sending the device
 * location with each request when one is available. A click on the search button resets the page
 * counter and the list, then asks the presenter for page 1. The adapter's load-more callback asks
 * for the next page with the last keyword. The presenter answers through the view callbacks, which
 * append results, toggle the empty layout and end, complete or fail the load-more footer. The
 * location is filled in only after the permission request succeeds, so earlier searches use fixed
 * fallback coordinates.
 */
package com.fendaria.sport.ui.activity;

import android.Manifest;
import android.content.Context;
import android.location.Location;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fendaria.sport.R;
import com.fendaria.sport.listener.PermissionListener;
import com.fendaria.sport.model.response.VenuesShaixuanBean;
import com.fendaria.sport.ui.adapter.VenuesAdapter;
import com.fendaria.sport.ui.base.BaseActivity;
import com.fendaria.sport.ui.presenter.VenuesSearchPresenter;
import com.fendaria.sport.utils.ListUtils;
import com.fendaria.sport.utils.LocationUtils;
import com.fendaria.sport.utils.UIUtils;
import com.fendaria.sport.view.IVenuesSearchView;
import com.cyvirel.uikit.powerfulrecyclerview.PowerfulRecyclerView;
import com.socks.library.KLog;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索场馆界面
 */
public class VenuesSearchActivity extends BaseActivity<VenuesSearchPresenter>
        implements IVenuesSearchView, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.title_back)
    ImageView titleBack;

    @BindView(R.id.venues_title)
    TextView venuesTitle;

    @BindView(R.id.search_view_bar)
    EditText searchViewBar;
    @BindView(R.id.venues_search_button)
    TextView searchButton;

    @BindView(R.id.search_rv)
    PowerfulRecyclerView searchRv;
    @BindView(R.id.empty_layout)
    RelativeLayout emptyLayout;

    /**
     * The adapter renders mNewsList itself, so a search clears this list, results are appended to
     * it, and the adapter is then notified.
     */
    private VenuesAdapter mNewsAdapter;
    private List<VenuesShaixuanBean.ResponseObjBean> mNewsList = new ArrayList<>();

    /**
     * 1-based page index. It is reset to 1 on each new search and incremented before a load-more
     * request. It is decremented again if that request fails, so a retry asks for the same page.
     */
    private int currentPage = 1;

    /**
     * Load-more reuses this keyword, so later pages match the first page even if the text field
     * has been edited since.
     */
    private String lastSearhKey;//上次搜索关键字

    /**
     * Null until the permission is granted and LocationUtils returns a fix; every request checks
     * it and falls back to fixed coordinates.
     */
    private Location location;

    @Override
    protected VenuesSearchPresenter createPresenter() {
        return new VenuesSearchPresenter(this);
    }


    @Override
    protected int provideContentViewId() {
        return R.layout.activity_venues_search_layout;
    }


    @Override
    public void initView() {
        titleBack.setVisibility(View.VISIBLE);
        venuesTitle.setText("搜索");
    }

    @Override
    public void initData() {
        // On denial only a toast is shown, and searches still run with the fallback coordinates.
        requestRuntimePermission(new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION}, new PermissionListener() {
            @Override
            public void onGranted() {
                location = LocationUtils.getLocation(VenuesSearchActivity.this);
            }

            @Override
            public void onDenied(List<String> deniedPermission, List<String> rejectedPermission) {
                UIUtils.showToast("无法获取位置信息，定位可能不准确");
            }
        });
    }


    @Override
    public void initListener() {
        // A one-column grid lays the results out as a single vertical list.
        searchRv.setLayoutManager(new GridLayoutManager(this, 1));
        mNewsAdapter = new VenuesAdapter(this, true, mNewsList, false);
        searchRv.setAdapter(mNewsAdapter);
        // onLoadMoreRequested fires when the user scrolls to the end of the list.
        mNewsAdapter.setEnableLoadMore(true);
        mNewsAdapter.setOnLoadMoreListener(this, searchRv);
    }

    @Override
    public void onGetVenuesSearchSuccess(List<VenuesShaixuanBean.ResponseObjBean> results) {
        // Empty-state handling applies only while nothing is shown yet. An empty first result
        // shows the empty layout and stops; a non-empty one hides it.
        if (ListUtils.isEmpty(mNewsList)) {
            if (ListUtils.isEmpty(results)) {
                emptyLayout.setVisibility(View.VISIBLE);
                mNewsAdapter.notifyDataSetChanged();
                return;
            } else {
                emptyLayout.setVisibility(View.GONE);
            }
        }
        // An empty later page means there is nothing more, so load-more is ended. Otherwise the
        // rows are appended, and load-more is switched off when they do not fill the view.
        if (ListUtils.isEmpty(results)) {
            mNewsAdapter.loadMoreEnd();
        } else {
            mNewsList.addAll(results);
            mNewsAdapter.notifyDataSetChanged();
            mNewsAdapter.disableLoadMoreIfNotFullPage();
        }
    }

    @Override
    public void onError() {
        UIUtils.showToast("出错了！");
        // Both failure callbacks show the empty layout but leave any loaded rows in the list.
        emptyLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onGetVenuesSearchFailed(VenuesShaixuanBean bean) {
        UIUtils.showToast(bean.getMessage());
        emptyLayout.setVisibility(View.VISIBLE);
    }


    @Override
    public boolean enableSlideClose() {
        return true;
    }


    @OnClick({R.id.title_back, R.id.venues_search_button})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                onBackPressed();
                break;
            case R.id.venues_search_button:
                // Only a non-empty text starts a search. The text becomes lastSearhKey, the page
                // is reset to 1 and the current rows are cleared before the request.
                if (!"".equals(searchViewBar.getText().toString())) {
                    String key = searchViewBar.getText().toString();
                    lastSearhKey = key;
                    currentPage = 1;
                    mNewsList.clear();

                    // Hides the soft keyboard so the results are visible.
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(searchViewBar.getWindowToken(), 0);

                    // Page size is 15, and the last argument is false here but true in
                    // onLoadMoreRequested, separating a first page from a load-more request.
                    // Without a fix, fixed fallback longitude and latitude are sent in the same
                    // slots.
                    if (location != null) {
                        mPresenter.getVenuesSearchList(currentPage, 15, location.getLongitude(), location.getLatitude(), key, false);
                    } else {
                        mPresenter.getVenuesSearchList(currentPage, 15, 117.023652792, 36.6492689607, key, false);
                    }
                } else {
                    UIUtils.showToast("请输入场馆名称");
                }
                break;
        }
    }

    @Override
    public void onLoadMoreRequested() {
        KLog.e("getVenuesSearchList onLoadMoreRequested ! ");
        // The page is advanced before the request, and onLoadMoreFail rolls it back. Example:
        // after page 1, scrolling requests page 2; if that fails, currentPage returns to 1 and the
        // next scroll asks for page 2 again.
        currentPage++;
        if (location != null) {
            mPresenter.getVenuesSearchList(currentPage, 15, location.getLongitude(), location.getLatitude(), lastSearhKey, true);
        } else {
            mPresenter.getVenuesSearchList(currentPage, 15, 117.023652792, 36.6492689607, lastSearhKey, true);
        }
    }

    @Override
    public void onLoadMoreEnd() {
        mNewsAdapter.loadMoreEnd();
    }

    @Override
    public void onLoadMoreComplete() {
        mNewsAdapter.loadMoreComplete();
    }

    @Override
    public void onLoadMoreFail() {
        // Undoes the increment made in onLoadMoreRequested so the failed page is requested again.
        currentPage--;
        mNewsAdapter.loadMoreFail();
    }
}
