/*
 * Lists the marathon matches the user has joined, paged 15 at a time through MyMarathonPresenter,
 * and opens the matching detail screen on tap. The page field holds the page being requested:
 * loadData, becoming visible and the retry button fetch with it (the last two reset it to 1),
 * onLoadMoreRequested raises it first, and onError or onFail lower it again when a later page
 * fails. Results return through onGetMyMarathonMatchSuccess, which replaces or appends rows, sets
 * the load-more footer and shows the empty view when no rows remain.
 */
package com.fendaria.sport.ui.fragment.marathon;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fendaria.sport.R;
import com.fendaria.sport.model.response.marathon.Marathon;
import com.fendaria.sport.model.response.marathon.MyMarathon;
import com.fendaria.sport.module.marathonMatchTeamDetail.MarathonMatchTeamDetailActivity;
import com.fendaria.sport.ui.activity.marathon.MarathonDetailActivity;
import com.fendaria.sport.ui.activity.marathon.MatathonListActivity;
import com.fendaria.sport.ui.adapter.marathon.MyMarathonAdapter;
import com.fendaria.sport.ui.base.BaseFragment;
import com.fendaria.sport.ui.presenter.marathon.MyMarathonPresenter;
import com.fendaria.sport.utils.CommonUtils;
import com.fendaria.sport.utils.CustomLoadMoreView;
import com.fendaria.sport.utils.UIUtils;
import com.fendaria.sport.view.LoadingView;
import com.fendaria.sport.view.marathon.IMyMarathonView;

import java.util.List;

/**
 * @Description: 我的参加的比赛列表
 */
public class MyMarathonMatchFragment extends BaseFragment<MyMarathonPresenter>
        implements IMyMarathonView, BaseQuickAdapter.RequestLoadMoreListener,
        LoadingView.OnNoDataAndNoNetClickListener {

    @BindView(R.id.rv_my_marathon_match)
    RecyclerView rv_my_marathon_match;
    @BindView(R.id.loading)
    LoadingView loading;
    @BindView(R.id.ll_no_data)
    LinearLayout ll_no_data;

    private MyMarathonAdapter myMarathonAdapter = new MyMarathonAdapter();
    /**
     * 1-based number of the page last requested; 1 means the list is replaced rather than appended
     * on success.
     */
    private int page=1;

    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_my_marathon_match;
    }

    @Override
    protected MyMarathonPresenter createPresenter() {
        return new MyMarathonPresenter(this);
    }

    public static MyMarathonMatchFragment newInstance() {
        return new MyMarathonMatchFragment();
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        rv_my_marathon_match.setLayoutManager(new LinearLayoutManager(getActivity()));
        rv_my_marathon_match.setAdapter(myMarathonAdapter);
        myMarathonAdapter.setLoadMoreView(new CustomLoadMoreView());
        // The adapter triggers load more when the list nears its end; the failure paths below turn
        // it off again.
        myMarathonAdapter.setOnLoadMoreListener(this,rv_my_marathon_match);
        loading.setOnRetryClickListener(this::onNoDataAndNoNetClickListener);

        //避免预加载
        rv_my_marathon_match.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                myMarathonAdapter.setEnableLoadMore(true);
            }
        });

    }

    @Override
    public void initListener() {
        super.initListener();
        myMarathonAdapter.setOnItemClickListener((adapter, view, position) -> {
            Marathon marathon = myMarathonAdapter.getData().get(position);
            // Match type "2" opens the team detail screen and any other value, including null,
            // opens the individual detail screen; both get matchId and matchType extras.
            if ("2".equals(marathon.getMatchType())){//算组队赛
                Intent intent = new Intent().setClass(getActivity(), MarathonMatchTeamDetailActivity.class);
                intent.putExtra("matchId",marathon.getMatchId());
                intent.putExtra("matchType",marathon.getMatchType());
                getActivity().startActivity(intent);
            }else {//算个人赛
                Intent intent = new Intent().setClass(getActivity(), MarathonDetailActivity.class);
                intent.putExtra("matchId",marathon.getMatchId());
                intent.putExtra("matchType",marathon.getMatchType());
                getActivity().startActivity(intent);
            }
        });
    }

    @Override
    protected void loadData() {
        if (CommonUtils.netIsConnected(getActivity())){
            loading.showLoading();
            // Fetches whatever page is current, without resetting it to 1.
            mPresenter.getMyMarathonMatchList(page,15);
        }else {
            loading.showNoNet();
        }
    }

    @Override
    public void onError() {
        loading.showGetDataFailed();
        // On the first page the whole area shows the failure state; on a later page the list stays
        // and page is stepped back, e.g. a failed page 3 leaves page at 2 and the next load-more
        // requests 3 again.
        if (page==1){
            loading.showGetDataFailed();
        }else {
            page--;
            loading.showSuccess();
            UIUtils.showToast("获取数据失败！");
            myMarathonAdapter.loadMoreFail();
            myMarathonAdapter.setEnableLoadMore(false);
        }
    }

    @Override
    public void onFail() {
        // Network failure: a first page shows the timeout state, a later page is handled as in
        // onError but with a different toast.
        if (page==1){
            loading.showNetTimeout();
        }else {
            page--;
            loading.showSuccess();
            UIUtils.showToast("网络开小差了");
            myMarathonAdapter.loadMoreFail();
            myMarathonAdapter.setEnableLoadMore(false);
        }
    }

    @OnClick({R.id.tv_go_to_bm})
    public void onClick(View view){
        if (view.getId() == R.id.tv_go_to_bm) {
            Intent intent = new Intent().setClass(getActivity(), MatathonListActivity.class);
            startActivity(intent);
        }
    }

    @Override
    public void onGetMyMarathonMatchSuccess(List<Marathon> marathons, int total) {
        loading.showSuccess();
        if (page==1){
            myMarathonAdapter.setNewData(marathons);
            rv_my_marathon_match.scrollToPosition(0);
        }else {
            myMarathonAdapter.addData(marathons);
        }
        // Loading ends once the held rows reach the server total; with total 32, pages of 15 give
        // 15, 30 then 32 rows, so the third response calls loadMoreEnd.
        if (myMarathonAdapter.getData().size()>=total){
            myMarathonAdapter.loadMoreEnd();
        }else {
            myMarathonAdapter.loadMoreComplete();
        }

        // Checked after the data change, so the empty view follows the adapter's rows rather than
        // this response alone.
        if (myMarathonAdapter.getData().size()<=0){
            ll_no_data.setVisibility(View.VISIBLE);
        }else {
            ll_no_data.setVisibility(View.GONE);
        }

    }

    @Override
    public void onGetMatchCareerSuccess(MyMarathon myMarathon) {

    }

    @Override
    public void onLoadMoreRequested() {
        // The page is raised only when a request is actually sent; offline it stays put and the
        // footer shows a failure.
        if (CommonUtils.netIsConnected(getActivity())){
            page++;
            loading.showLoadingDialog();
            mPresenter.getMyMarathonMatchList(page,15);
        }else {
            UIUtils.showToast("当前无网络连接，请检查后重试！");
            myMarathonAdapter.loadMoreFail();
            myMarathonAdapter.setEnableLoadMore(false);
        }
    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        // Every time the fragment becomes visible with a network, the list restarts from page 1.
        if (isVisible){
            if (CommonUtils.netIsConnected(getActivity())){
                loading.showLoading();
                page=1;
                mPresenter.getMyMarathonMatchList(page,15);
            }else {
                loading.showNoNet();
            }
        }
        super.onFragmentVisibleChange(isVisible);
    }

    @Override
    public void onNoDataAndNoNetClickListener(int id) {
        if (CommonUtils.netIsConnected(getActivity())){
            page=1;
            loading.showLoading();
            mPresenter.getMyMarathonMatchList(page,15);
        }else {
            loading.showNoNet();
        }
    }
}
