/*
 * Shows a paged list of sign-up records for one activity, using the id passed in through
 * newInstance, with pull-down refresh and a load-more footer driven by the adapter. Each request
 * goes through the presenter with the stored TOKEN preference, the current page and limit; if the
 * token is empty, no request is sent. The presenter answers through onGetSignUpDatas, onShow or
 * onGetDataFailed. The page field is shared state: refresh and retry reset it to 1, load-more
 * raises it, and a failed later page lowers it again. initView must create the adapter before
 * initListener attaches its click handler.
 */
package com.fendaria.sport.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fendaria.sport.R;
import com.fendaria.sport.constants.Constants;
import com.fendaria.sport.model.response.MineRecordSignUpBean;
import com.fendaria.sport.ui.activity.mine.MineEventConfirmVerificationActivity;
import com.fendaria.sport.ui.adapter.MineSignUpNameRecordAdapter;
import com.fendaria.sport.ui.base.BaseFragment;
import com.fendaria.sport.ui.presenter.MineSignUpRecordPresenter;
import com.fendaria.sport.utils.CommonUtils;
import com.fendaria.sport.utils.ListUtils;
import com.fendaria.sport.utils.PreUtils;
import com.fendaria.sport.utils.UIUtils;
import com.fendaria.sport.view.IMineSignUpRecordView;
import com.fendaria.sport.view.LoadingView;
import com.cyvirel.uikit.powerfulrecyclerview.PowerfulRecyclerView;
import com.cyvirel.uikit.refreshlayout.BGANormalRefreshViewHolder;
import com.cyvirel.uikit.refreshlayout.BGARefreshLayout;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class MineSignUpNameOfRecordFragment extends BaseFragment<MineSignUpRecordPresenter> implements IMineSignUpRecordView,
        BGARefreshLayout.BGARefreshLayoutDelegate,BaseQuickAdapter.RequestLoadMoreListener, LoadingView.OnNoDataAndNoNetClickListener {

    /**
     * Argument key that newInstance writes the activity id under and initView reads it back from.
     */
    private static final String ACTIVITY_ID = "activityId";
    private static final String IS_FREE = "isFree";

    @BindView(R.id.fragment_signup_record_recycle)
    PowerfulRecyclerView mRecycleView;
    @BindView(R.id.bga_refresh_layout)
    BGARefreshLayout bga_refresh_layout;
    @BindView(R.id.loading)
    LoadingView loading;

    /**
     * Activity id sent with every list request.
     */
    private String syn_activity_id;
    /**
     * Initial backing list given to the adapter when it is built. Later pages reach the adapter
     * through setNewData and addData, not through this field.
     */
    private List<MineRecordSignUpBean.ResponseObjBean> dataLists = new ArrayList<>();
    /**
     * One-based page number. A response for page 1 replaces the list, and any other page is
     * appended.
     */
    private int page = 1;
    /**
     * Page size. A response with fewer items than this is treated as the last page.
     */
    private int limit = 20;

    private MineSignUpNameRecordAdapter mAdapter;

    @Override
    protected MineSignUpRecordPresenter createPresenter() {
        return new MineSignUpRecordPresenter(this);
    }

    public static MineSignUpNameOfRecordFragment newInstance(String syn_activity_id) {
        MineSignUpNameOfRecordFragment mineEventApplyContentFragment = new MineSignUpNameOfRecordFragment();
        Bundle args = new Bundle();
        args.putString(ACTIVITY_ID, syn_activity_id);
        mineEventApplyContentFragment.setArguments(args);
        return mineEventApplyContentFragment;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_signuprecord_layout;
    }

    @Override
    public void initView(View view) {
        super.initView(view);

        // getArguments() is null unless the fragment was created through newInstance, so creating
        // it any other way fails here.
        syn_activity_id = getArguments().getString(ACTIVITY_ID);

        loading.setOnRetryClickListener(this);

        // The adapter has to exist before initListener calls setOnClickLisenter on it.
        setAdapter();

    }

    @Override
    public void initListener() {
        super.initListener();
        bga_refresh_layout.setDelegate(this);

        bga_refresh_layout.setPullDownRefreshEnable(true);

        BGANormalRefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(getActivity(), false);
        refreshViewHolder.setRefreshViewBackgroundColorRes(R.color.pull_refresh_bg);
        refreshViewHolder.setPullDownRefreshText(UIUtils.getString(R.string.refresh_pull_down_text));
        refreshViewHolder.setReleaseRefreshText(UIUtils.getString(R.string.refresh_release_text));
        refreshViewHolder.setRefreshingText(UIUtils.getString(R.string.refresh_ing_text));
        bga_refresh_layout.setRefreshViewHolder(refreshViewHolder);

        // Tapping a record opens the verification screen with that record's join id and CHECK_FLAG
        // "2".
        mAdapter.setOnClickLisenter(new MineSignUpNameRecordAdapter.OnSignUpItemClick() {
            @Override
            public void OnItemClick(View view, MineRecordSignUpBean.ResponseObjBean bean) {

                Intent intent = new Intent(getContext(), MineEventConfirmVerificationActivity.class);
                intent.putExtra("JOIN_ID",bean.getJoin_id());
                intent.putExtra("CHECK_FLAG","2");
                startActivity(intent);
            }
        });
    }

    /**
     * The first call builds the adapter over dataLists and registers this fragment as its
     * load-more listener. Any later call only asks the adapter to redraw.
     */
    private void setAdapter(){
        if(mAdapter==null){
            mAdapter = new MineSignUpNameRecordAdapter(getContext(), R.layout.item_signupmg_content_layout, dataLists);
            mRecycleView.setAdapter(mAdapter);
            mAdapter.setOnLoadMoreListener(this, mRecycleView);
        }else{
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * With an empty token nothing is requested and the loading view is not changed. With a token
     * but no network, the no-network view is shown.
     */
    @Override
    public void loadData() {
        String token = PreUtils.getString("TOKEN", "");
        if(!TextUtils.isEmpty(token)){
            if(CommonUtils.netIsConnected(getActivity())){
                mPresenter.getRecordSignUpLists(token, page, limit, syn_activity_id);
            }else{
                loading.showNoNet();
            }
        }
    }

    @Override
    public void onAfterLoading() {

    }

    @Override
    public void onBeforeLoading() {

    }

    /**
     * When a later page fails, page is rolled back so the next load-more asks for the same page
     * again. For example, if page 3 fails, page becomes 2, and the next onLoadMoreRequested raises
     * it back to 3.
     */
    @Override
    public void onShow(String msg) {
        if(page > 1){
            mAdapter.loadMoreFail();
            page--;
        }
        loading.showNetTimeout();
    }

    /**
     * Ends any pull-down refresh, then fills the adapter and decides whether more pages may
     * follow.
     */
    @Override
    public void onGetSignUpDatas(List<MineRecordSignUpBean.ResponseObjBean> signUpBeans) {

        loading.showSuccess();
        bga_refresh_layout.endRefreshing();

        if(page == 1){
            mAdapter.setNewData(signUpBeans);
        }else{
            mAdapter.addData(signUpBeans);
        }

        // With limit 20, a page of 20 items keeps load-more open. A page of 7 items, an empty page
        // or a null page closes it with loadMoreEnd.
        if(ListUtils.isEmpty(signUpBeans) || signUpBeans.size()<limit){

            mAdapter.loadMoreEnd();
        }else{

            mAdapter.loadMoreComplete();
        }

        // The check uses the adapter's whole list, not just this page. Only when that list is
        // empty is the refresh layout hidden and the no-data view shown.
        if(mAdapter.getData().size()<=0){
            bga_refresh_layout.setVisibility(View.GONE);
            loading.showNoData();
        }else{
            bga_refresh_layout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onGetDataFailed() {
        if(page > 1){
            mAdapter.loadMoreFail();
            page--;
        }
        loading.showGetDataFailed();
    }

    /**
     * Raises page before sending the request, so onShow or onGetDataFailed can step it back if
     * that page fails.
     */
    @Override
    public void onLoadMoreRequested() {
        String token = PreUtils.getString("TOKEN", "");
        page++;
        if(!TextUtils.isEmpty(token)){
            mPresenter.getRecordSignUpLists(token,page, limit,syn_activity_id);
        }
    }

    /**
     * Pull-down restarts at page 1, so the response replaces the list instead of adding to it.
     */
    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        String token = PreUtils.getString("TOKEN", "");
        page = 1;
        if(!TextUtils.isEmpty(token)){
            mPresenter.getRecordSignUpLists(token,page, limit,syn_activity_id);
        }
    }

    /**
     * Returns false so the refresh layout never runs its own load-more. Paging happens only
     * through the adapter's onLoadMoreRequested.
     */
    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {

        return false;
    }

    /**
     * A retry from the no-data or no-network view reloads from page 1, but only when the network
     * is connected.
     */
    @Override
    public void onNoDataAndNoNetClickListener(int flag) {
        if(CommonUtils.netIsConnected(getActivity())){
            String token = PreUtils.getString("TOKEN", "");
            page = 1;
            if(!TextUtils.isEmpty(token)){
                mPresenter.getRecordSignUpLists(token,page, limit,syn_activity_id);
            }
        }
    }

    /**
     * Reports page start and end to Umeng analytics under the name mapped for this class. Classes
     * with no entry in STATISTICS_ROLE are not reported.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Fragment可见
        String className = getClass().getSimpleName();
        if (isVisibleToUser) {
            if (Constants.STATISTICS_ROLE.containsKey(getClass().getSimpleName()))
                MobclickAgent.onPageStart(Constants.STATISTICS_ROLE.get(className));
        }
        // Fragment不可见
        else {
            if (Constants.STATISTICS_ROLE.containsKey(getClass().getSimpleName()))
                MobclickAgent.onPageEnd(Constants.STATISTICS_ROLE.get(className));
        }
    }
}
