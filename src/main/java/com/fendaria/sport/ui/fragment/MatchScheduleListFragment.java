/*
 * Shows a paged schedule list for one match item in one of two modes, picked from the
 * match_item_type argument: "1" selects the against adapter and getMilePointList, and any other
 * value selects the normal adapter and getMilePointNormalList. The presenter answers each request
 * through onGetPointList or onGetPointNormalList with pages of up to 15 rows, which either replace
 * or extend the active adapter's data. currentPage is shared state: pull-to-refresh resets it to
 * 1, load-more raises it, and a failed load-more lowers it again. initData must set isAgainst
 * before initListener builds the adapter, and the presenter callbacks use whichever adapter that
 * step created.
 */
package com.fendaria.sport.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fendaria.sport.R;
import com.fendaria.sport.constants.Constants;
import com.fendaria.sport.model.response.GroupScoreboardListBean;
import com.fendaria.sport.model.response.KnockoutScoreboardListBean;
import com.fendaria.sport.model.response.MatchDetailInfoBean;
import com.fendaria.sport.model.response.MatchItemBean;
import com.fendaria.sport.model.response.MilePointListBean;
import com.fendaria.sport.model.response.MilePointNormalListBean;
import com.fendaria.sport.model.response.SportTypeMilestoneBean;
import com.fendaria.sport.ui.adapter.match.MatchScheduleAgainstListAdapter;
import com.fendaria.sport.ui.adapter.match.MatchScheduleNormalListAdapter;
import com.fendaria.sport.ui.base.BaseFragment;
import com.fendaria.sport.ui.presenter.match.MatchNormalListDetailPresenter;
import com.fendaria.sport.utils.ListUtils;
import com.fendaria.sport.utils.NetWorkUtils;
import com.fendaria.sport.utils.UIUtils;
import com.fendaria.sport.view.IMatchNormalListDetailView;
import com.cyvirel.uikit.TipView;
import com.cyvirel.uikit.powerfulrecyclerview.PowerfulRecyclerView;
import com.cyvirel.uikit.refreshlayout.BGANormalRefreshViewHolder;
import com.cyvirel.uikit.refreshlayout.BGARefreshLayout;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * 比赛赛程列表
 *
 */
public class MatchScheduleListFragment extends BaseFragment<MatchNormalListDetailPresenter>
        implements IMatchNormalListDetailView, BGARefreshLayout.BGARefreshLayoutDelegate
        , BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.team_tip_view)
    TipView teamTipView;
    /**
     * Only the adapter that matches isAgainst is created in initListener; the other one stays
     * null.
     */
    private MatchScheduleAgainstListAdapter mNewsAgainstAdapter;
    private MatchScheduleNormalListAdapter mNewsNormalAdapter;
    @BindView(R.id.rv_team)
    PowerfulRecyclerView mRvNews;
    @BindView(R.id.team_refresh_layout)
    BGARefreshLayout mRefreshLayout;
    @BindView(R.id.team_content)
    LinearLayout teamContent;
    @BindView(R.id.ll_no_data)
    LinearLayout ll_no_data;

    /**
     * Each list is handed to the matching adapter's constructor, and refresh clears the one for
     * the active mode before it requests page 1 again.
     */
    private ArrayList<MilePointListBean.ResponseObjBean> mNewsAgainstList = new ArrayList<>();
    private ArrayList<MilePointNormalListBean.ResponseObjBean> mNewsNormalList = new ArrayList<>();
    /**
     * A 1-based page number sent with every request, always with a page size of 15.
     */
    private int currentPage = 1;
    private String mMatchID,mMatchItemID,mPointID,mMatch_category,mMatchItemType,mNameMode,mUnit;
    /**
     * Set by initData from this fragment's match_item_type; it stays false when that is neither
     * "1" nor "2".
     */
    private boolean isAgainst;


    @Override
    protected MatchNormalListDetailPresenter createPresenter() {
        return new MatchNormalListDetailPresenter(this);
    }

    /**
     * Stores the seven values under the keys that initData reads back; match_item_type must not be
     * null, because initData calls equals on it.
     */
    public static MatchScheduleListFragment newInstance(String matchId, String matchItemId, String pointId,String match_category,String match_item_type,String name_mode,String unit) {
        MatchScheduleListFragment fragment = new MatchScheduleListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("match_id", matchId);
        bundle.putString("match_item_id", matchItemId);
        bundle.putString("match_point_id", pointId);
        bundle.putString("match_category", match_category);
        bundle.putString("match_item_type", match_item_type);
        bundle.putString("name_mode", name_mode);
        bundle.putString("unit", unit);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initView(View view) {
        mRefreshLayout.setDelegate(this);
        // A grid with a span count of 1 lays the rows out as a single column.
        mRvNews.setLayoutManager(new GridLayoutManager(mActivity, 1));
        BGANormalRefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(mActivity, true);
        refreshViewHolder.setRefreshViewBackgroundColorRes(R.color.pull_refresh_bg);
        refreshViewHolder.setPullDownRefreshText(UIUtils.getString(R.string.refresh_pull_down_text));
        refreshViewHolder.setReleaseRefreshText(UIUtils.getString(R.string.refresh_release_text));
        refreshViewHolder.setRefreshingText(UIUtils.getString(R.string.refresh_ing_text));
        mRefreshLayout.setPullDownRefreshEnable(true);
        mRefreshLayout.setRefreshViewHolder(refreshViewHolder);
        mRefreshLayout.shouldHandleRecyclerViewLoadingMore(mRvNews);
        // The empty-state view stays hidden until a response shows that the adapter holds no rows.
        ll_no_data.setVisibility(View.GONE);
    }

    @Override
    public void initData() {
        mMatchID = getArguments().getString("match_id");
        mMatchItemID = getArguments().getString("match_item_id");
        mPointID = getArguments().getString("match_point_id");
        mMatch_category = getArguments().getString("match_category");
        mMatchItemType = getArguments().getString("match_item_type");
        mNameMode = getArguments().getString("name_mode");
        mUnit = getArguments().getString("unit");
        // For example, "1" sets against mode and "2" sets normal mode; any other value leaves the
        // default false, so it behaves like normal mode.
        if(mMatchItemType.equals("1")){
            isAgainst = true;
        }else if(mMatchItemType.equals("2")){
            isAgainst = false;
        }

    }

    @Override
    public void initListener() {
        if(isAgainst == true){
            mNewsAgainstAdapter = new MatchScheduleAgainstListAdapter(mActivity, mNewsAgainstList ,mMatch_category,mNameMode);
            mRvNews.setAdapter(mNewsAgainstAdapter);
            // Registers this fragment so that scrolling to the end of the list calls
            // onLoadMoreRequested.
            mNewsAgainstAdapter.setOnLoadMoreListener(this, mRvNews);
        }else{
            // mNewsNormalList starts empty and the code here only ever clears it, so this passes
            // "" in practice; onGetPointNormalList sets the real score type from the first page.
            mNewsNormalAdapter = new MatchScheduleNormalListAdapter(mActivity, mNewsNormalList ,mMatch_category,mNameMode,(mNewsNormalList.size()>0)?mNewsNormalList.get(0).getMatch_item_score_type():"",mUnit);
            mRvNews.setAdapter(mNewsNormalAdapter);
            mNewsNormalAdapter.setOnLoadMoreListener(this, mRvNews);
        }
    }

    @Override
    public void loadData() {
        if(isAgainst == true){
            // Uses the current page, which is 1 on first load, and the same page size of 15 that
            // the callbacks test against.
            mPresenter.getMilePointList(mMatchID, mMatchItemID, mPointID, currentPage, 15);
        }else{
            mPresenter.getMilePointNormalList(mMatchID, mMatchItemID, currentPage, 15);
        }
    }

    @Override
    public void setItemsList(List<MatchItemBean.ResponseObjBean> data) {

    }

    @Override
    public void onGetTaoTaiRankList(List<KnockoutScoreboardListBean.ResponseObjBean> data) {

    }

    @Override
    public void onGetGroupRankList(List<GroupScoreboardListBean.ResponseObjBean> data) {

    }

    @Override
    public void onGetXiangqingInfo(MatchDetailInfoBean.ResponseObjBean data) {

    }

    @Override
    public void onError() {
        // Shows the error tip, and stops the pull-down spinner only when a refresh is in progress.
        teamTipView.show();
        if (mRefreshLayout.getCurrentRefreshStatus() == BGARefreshLayout.RefreshStatus.REFRESHING) {
            mRefreshLayout.endRefreshing();
        }
    }

    @Override
    public void onGetSportTypeList(List<SportTypeMilestoneBean.ResponseObjBean> data) {

    }

    @Override
    public void onGetPointList(List<MilePointListBean.ResponseObjBean> data) {
        ll_no_data.setVisibility(View.GONE);
        mRefreshLayout.endRefreshing();
        // A refresh or the first load has currentPage 1, so the result replaces the rows; after
        // one load-more, currentPage is 2 and the rows are appended.
        if (currentPage == 1) {
            mNewsAgainstAdapter.setNewData(data);
        } else {
            mNewsAgainstAdapter.addData(data);
        }
        // A full page suggests more rows may follow: 15 rows keep load-more enabled, while 7 rows,
        // an empty list or null end it.
        if (!ListUtils.isEmpty(data) && data.size() >= 15){
            mNewsAgainstAdapter.loadMoreComplete();
        } else {
            mNewsAgainstAdapter.loadMoreEnd();
        }
        // The test counts all rows the adapter holds, not just this page, so an empty later page
        // does not hide rows already shown.
        if(mNewsAgainstAdapter.getData().size() <= 0){
            mRefreshLayout.setVisibility(View.GONE);
            ll_no_data.setVisibility(View.VISIBLE);
        }else{
            mRefreshLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onGetPointNormalList(List<MilePointNormalListBean.ResponseObjBean> data) {
        ll_no_data.setVisibility(View.GONE);
        mRefreshLayout.endRefreshing();
        if (currentPage == 1) {
            // The score type comes from the first row of page 1, and falls back to "" when the
            // page is null or empty; later pages never change it.
            mNewsNormalAdapter.setmScoreType(data!=null&&data.size()>0?data.get(0).getMatch_item_score_type():"");
            mNewsNormalAdapter.setNewData(data);
        } else {
            mNewsNormalAdapter.addData(data);
        }
        if (!ListUtils.isEmpty(data) && data.size() >= 15){
            mNewsNormalAdapter.loadMoreComplete();
        } else {
            mNewsNormalAdapter.loadMoreEnd();
        }
        if(mNewsNormalAdapter.getData().size() <= 0){
            mRefreshLayout.setVisibility(View.GONE);
            ll_no_data.setVisibility(View.VISIBLE);
        }else{
            mRefreshLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onLoadMoreEnd() {
        // Ends the pull-down spinner first, so a refresh that returns no more data does not leave
        // it spinning.
        if(mRefreshLayout.getCurrentRefreshStatus() == BGARefreshLayout.RefreshStatus.REFRESHING){
            mRefreshLayout.endRefreshing();
        }
        if(isAgainst == true){
            mNewsAgainstAdapter.loadMoreEnd();
        }else{
            mNewsNormalAdapter.loadMoreEnd();
        }
    }

    @Override
    public void onLoadMoreComplete() {
        // Lets the adapter offer another load-more once the presenter reports a completed page.
        if(mRefreshLayout.getCurrentRefreshStatus() == BGARefreshLayout.RefreshStatus.REFRESHING){
            mRefreshLayout.endRefreshing();
        }
        if(isAgainst == true){
            mNewsAgainstAdapter.loadMoreComplete();
        }else{
            mNewsNormalAdapter.loadMoreComplete();
        }
    }

    @Override
    public void onLoadMoreFail() {
        if(mRefreshLayout.getCurrentRefreshStatus() == BGARefreshLayout.RefreshStatus.REFRESHING){
            mRefreshLayout.endRefreshing();
        }
        // The failed page was never shown, so the next load-more asks for it again.
        if(currentPage > 1){
            currentPage -= 1;
        }
        // The adapter's failed state lets the user trigger the load again, which requests the same
        // page number.
        if(isAgainst == true){
            mNewsAgainstAdapter.loadMoreFail();
        }else{
            mNewsNormalAdapter.loadMoreFail();
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // The page is raised before the delayed task runs, so the request 200 ms later reads the
        // new value; the null check skips the request if the presenter is gone by then.
        currentPage += 1;
        UIUtils.postTaskDelay(new Runnable() { @Override public void run() {
            if(isAgainst == true){
                if(mPresenter!=null)mPresenter.getMilePointList(mMatchID, mMatchItemID, mPointID, currentPage, 15);
            }else{
                if(mPresenter!=null)mPresenter.getMilePointNormalList(mMatchID,mMatchItemID, currentPage,15);
            }
        } }, 200);
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // With no network the spinner is stopped and currentPage is left as it was, so load-more
        // carries on from the same page.
        if(!NetWorkUtils.isNetworkAvailable(getActivity())){
            if(mRefreshLayout.getCurrentRefreshStatus() == BGARefreshLayout.RefreshStatus.REFRESHING){
                mRefreshLayout.endRefreshing();
            }
            return;
        }
        // Resetting to 1 makes the response replace the adapter's rows through setNewData rather
        // than appending them.
        currentPage = 1;
        // The backing list is cleared and page 1 is requested together, 500 ms after the pull.
        UIUtils.postTaskDelay(new Runnable() { @Override public void run() {
            if(isAgainst == true){
                mNewsAgainstList.clear();
                mPresenter.getMilePointList(mMatchID, mMatchItemID, mPointID, currentPage, 15);
            }else{
                mNewsNormalList.clear();
                mPresenter.getMilePointNormalList(mMatchID, mMatchItemID, currentPage, 15);
            }
        } }, 500);
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Paging runs through the adapter's onLoadMoreRequested instead, so this callback starts
        // no request.
        return false;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_saichengbiao_list_layout;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        String clsName = this.getClass().getSimpleName();
        if (isVisibleToUser) {
            // Page start and end go to MobclickAgent under the name mapped from this class's
            // simple name; classes with no entry in STATISTICS_ROLE are not reported.
            if (Constants.STATISTICS_ROLE.containsKey(this.getClass().getSimpleName())) {
                MobclickAgent.onPageStart(Constants.STATISTICS_ROLE.get(clsName));
            }
        } else {
            if (Constants.STATISTICS_ROLE.containsKey(this.getClass().getSimpleName())) {
                MobclickAgent.onPageEnd(Constants.STATISTICS_ROLE.get(clsName));
            }
        }
    }
}
