/*
 * Lists the user's teams page by page, 15 per request, in one of two modes picked by the isMatch
 * extra. Browse mode opens a team's detail page or the create-team page, while match mode lets one
 * team be selected and posted on the EventBus before closing. Paging state lives in currentPage,
 * which onResume, pull-to-refresh and the no-data retry reset to 1 before calling loadData, and
 * which load-more increments. The presenter answers through onGetMyTeamItemList, which replaces
 * the list on page 1 and appends otherwise, or through onError, which steps the page back.
 */
package com.fendaria.sport.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fendaria.sport.R;
import com.fendaria.sport.app.base.BaseApp;
import com.fendaria.sport.model.event.MatchTeamSelected;
import com.fendaria.sport.model.response.MyTeamListBean;
import com.fendaria.sport.ui.adapter.MyTeamListAdapter;
import com.fendaria.sport.ui.base.BaseActivity;
import com.fendaria.sport.ui.presenter.MyTeamPresenter;
import com.fendaria.sport.utils.CommonUtils;
import com.fendaria.sport.utils.ListUtils;
import com.fendaria.sport.utils.PreUtils;
import com.fendaria.sport.utils.UIUtils;
import com.fendaria.sport.view.IMyTeamView;
import com.fendaria.sport.view.LoadingView;
import com.cyvirel.uikit.TipView;
import com.cyvirel.uikit.powerfulrecyclerview.PowerfulRecyclerView;
import com.cyvirel.uikit.refreshlayout.BGANormalRefreshViewHolder;
import com.cyvirel.uikit.refreshlayout.BGARefreshLayout;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 我的团队列表
 */
public class MyTeamActivity extends BaseActivity<MyTeamPresenter> implements IMyTeamView, BGARefreshLayout.BGARefreshLayoutDelegate, LoadingView.OnNoDataAndNoNetClickListener,
    BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.title_back)
    ImageView titleBack;
    @BindView(R.id.title_go)
    ImageView titleGo;
    @BindView(R.id.venues_title)
    TextView venuesTitle;
    @BindView(R.id.mt_recyclerView)
    PowerfulRecyclerView recyclerView;
    @BindView(R.id.mt_contentContainer)
    LinearLayout rootView;
    @BindView(R.id.mt_refreshLayout)
    BGARefreshLayout refreshLayout;
    @BindView(R.id.refresh_tip_view)
    TipView refresh_tip_view;
    @BindView(R.id.loading)
    LoadingView loading;
    @BindView(R.id.tv_next_step)
    TextView tv_next_step;
    @BindView(R.id.title_line)
    View title_line;

    private MyTeamListAdapter adapter;

    private List<MyTeamListBean.ResponseObjBean> dataList = new ArrayList<>();

    /**
     * Page the next request asks for; load-more moves it forward and a failed load-more moves it
     * back.
     */
    private int currentPage = 1;
    private boolean isComplete = false;
    private boolean isMatch;
    private String title;
    private String match_id;

    @Override
    protected MyTeamPresenter createPresenter() {
        return new MyTeamPresenter(this);
    }

    @Override
    protected int provideContentViewId() {
        // Status bar styling is applied here as a side effect of the base class asking for the
        // layout id.
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        return R.layout.activity_my_team_layout;
    }

    @Override
    public void initView() {
        isMatch = getIntent().getBooleanExtra("isMatch", false);
        title = getIntent().getStringExtra("title");
        match_id = getIntent().getStringExtra("match_id");
        // Match mode shows the next-step button and hides the create-team button; title_line and
        // titleBack are shown in both modes.
        if(isMatch){
            tv_next_step.setVisibility(View.VISIBLE);
            titleGo.setVisibility(View.GONE);
        }else{
            titleGo.setVisibility(View.VISIBLE);
        }
        title_line.setVisibility(View.VISIBLE);
        titleBack.setVisibility(View.VISIBLE);
        venuesTitle.setText(title);

        loading.setOnRetryClickListener(this);

        refreshLayout.setDelegate(this);
        //设置下拉刷新的样式和相关属性
        BGANormalRefreshViewHolder mRefreshViewHolder = new BGANormalRefreshViewHolder(this, true);
        refreshLayout.setRefreshViewHolder(mRefreshViewHolder);

        adapter = new MyTeamListAdapter(R.layout.my_team_list_items,dataList,isMatch);
        recyclerView.setAdapter(adapter);
        // A zero change duration lets selection toggles redraw without the item crossfade.
        recyclerView.getItemAnimator().setChangeDuration(0);

        adapter.setOnItemClickListener((adapter, view, i) -> {
            // Single selection: the tapped row flips and every other row is cleared, so at most
            // one row is selected. Example: rows 0 to 2 with row 1 selected, tapping row 2 leaves
            // only row 2 selected and the main-colour button; tapping row 2 again leaves none
            // selected and the grey button.
            if(isMatch){
                for(int j = 0;j < this.adapter.getData().size();j++){
                    if(j == i){
                        this.adapter.getData().get(i).setSelected(!this.adapter.getData().get(i).isSelected());
                        if(this.adapter.getData().get(i).isSelected()){
                            tv_next_step.setBackgroundResource(R.drawable.bg_main_color_no_corner);
                        }else{
                            tv_next_step.setBackgroundResource(R.drawable.bg_grey_color_no_corner);
                        }
                    }else{
                        this.adapter.getData().get(j).setSelected(false);
                    }
                }
                this.adapter.notifyDataSetChanged();
            }else{
                MyTeamListBean.ResponseObjBean item = this.adapter.getItem(i);
                Intent intent = new Intent(this, TeamDetailActivity.class);
                intent.putExtra("teamId", item.getTeam_id());
                startActivity(intent);
            }


        });

        adapter.setOnLoadMoreListener(this, recyclerView);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The list is reset and reloaded on every resume, so coming back from team creation or
        // team detail shows the server's current list.
        currentPage = 1;
        if (dataList != null){
            dataList.clear();
        }
        isComplete = false;
        // Without a connection nothing is requested and the no-network view is shown.
        if (CommonUtils.netIsConnected(this)) {
            loadData(true);
        } else {
            loading.showNoNet();
        }
    }

    public void loadData(boolean isRefresh) {
        loading.showLoading();

        // Both branches ask for 15 rows, the same size onGetMyTeamItemList compares against to
        // find the last page; only the non-match request carries the stored TOKEN and the
        // isRefresh flag.
        if(isMatch){
            mPresenter.getTeamList4Matchjoin(match_id,currentPage, 15);

        }else{
            mPresenter.getMyTeamList(PreUtils.getString("TOKEN", ""), "", currentPage, 15, isRefresh);

        }

    }


    @OnClick({R.id.title_back,R.id.tv_next_step})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                onBackPressed();
                break;
            case R.id.tv_next_step:
                boolean haveSeleted = false;
                // Posts the first selected team found, which is the only one under the
                // single-selection rule, then finishes and stops scanning.
                for(MyTeamListBean.ResponseObjBean responseObjBean : adapter.getData()){
                    if(responseObjBean.isSelected()){
                        EventBus.getDefault().post(new MatchTeamSelected(responseObjBean));
                        finish();
                        haveSeleted = true;
                        break;
                    }
                }
                if(!haveSeleted){
                    UIUtils.showToast("你沒有选择团队");
                }
                break;
        }
    }

    @Override
    public boolean enableSlideClose() {
        return false;
    }

    @OnClick({R.id.title_go})
    public void onGoViewClicked(View view) {
        if (view.getId() == R.id.title_go) {
            // isFastClick drops quick repeat taps so the create page is not opened twice.
            if (CommonUtils.isFastClick()) {
                return;
            }
            startActivity(new Intent(BaseApp.getContext(), CreatTeamActivity.class));
        }

    }

    @Override
    public void onError() {
        loading.showNetTimeout();
        refreshLayout.endRefreshing();
        // A failed load-more steps the page back, so the next load-more asks for the same page
        // again: page 3 fails, currentPage becomes 2, and the next request is page 3 again. A
        // failed first page leaves currentPage at 1.
        if (currentPage > 1) {
            currentPage--;
            adapter.loadMoreFail();
        }
    }

    @Override
    public void onGetMyTeamItemList(List<MyTeamListBean.ResponseObjBean> list) {
        loading.showSuccess();

        refreshLayout.endRefreshing();

        // currentPage still holds the page that was requested, so 1 means a fresh list.
        if(currentPage == 1){
            adapter.setNewData(list);
        }else{
            adapter.addData(list);
        }

        // A short page ends paging: with 15 then 7 rows the list holds 22 and load-more stops.
        // When the total is a multiple of 15, one extra request returns fewer rows or none and
        // ends it then.
        if (ListUtils.isEmpty(list) || list.size() < 15) {
            adapter.loadMoreEnd();
        } else {
            adapter.loadMoreComplete();
        }


        // Checks the adapter's whole data, not the new page, so an empty later page keeps the list
        // visible; only an empty total hides it and shows the no-data view.
        if (adapter.getData().size() > 0) {
            refreshLayout.setVisibility(View.VISIBLE);
        } else {
            refreshLayout.setVisibility(View.GONE);
            loading.showNoData();
        }
    }

    @Override
    public void onRetryClick() {
        loadData(true);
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

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        currentPage = 1;
        isComplete = false;
        dataList.clear();
        loadData(false);
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returning false declines the refresh layout's own load-more; paging goes through the
        // adapter's onLoadMoreRequested instead.
        return false;
    }

    @Override
    public void onNoDataAndNoNetClickListener(int position) {
        if (CommonUtils.netIsConnected(this)) {
            currentPage = 1;
            dataList.clear();
            isComplete = false;
            loadData(true);
        } else {
            loading.showNoNet();
        }
    }

    @Override
    public void onLoadMoreRequested() {
        if (isComplete) {
            return;
        }
        // The page is advanced before the request; onError undoes it if the request fails.
        currentPage++;
        loadData(false);
    }
}
