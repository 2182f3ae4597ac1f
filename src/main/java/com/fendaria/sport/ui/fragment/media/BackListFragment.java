/*
 * Shows a paged, pull-to-refreshable list of playback entries for one activity id, and marks which
 * entry is selected and whether it is playing. loadData, pull-down refresh, the retry click and
 * the adapter's load-more all call the presenter with the shared page counter and a page size of
 * 15. The presenter answers through onGetBackListSuccess or onError, and both use page to decide
 * whether rows are replaced, appended or kept. Selection flows both ways: item clicks go out to
 * the host activity through CallBackValue, while changeVideo and setVideoPlay let the host push a
 * position and play state in.
 */
package com.fendaria.sport.ui.fragment.media;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fendaria.sport.R;
import com.fendaria.sport.model.response.media.BackPlayBean;
import com.fendaria.sport.ui.adapter.media.BackListAdapter;
import com.fendaria.sport.ui.base.BaseFragment;
import com.fendaria.sport.ui.presenter.media.BackListPresenter;
import com.fendaria.sport.utils.CommonUtils;
import com.fendaria.sport.utils.CustomLoadMoreView;
import com.fendaria.sport.utils.ListUtils;
import com.fendaria.sport.utils.UIUtils;
import com.fendaria.sport.view.LoadingView;
import com.fendaria.sport.view.media.IBackListView;
import com.cyvirel.uikit.refreshlayout.BGANormalRefreshViewHolder;
import com.cyvirel.uikit.refreshlayout.BGARefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能描述：回看列表
 */
public class BackListFragment extends BaseFragment<BackListPresenter> implements IBackListView, BGARefreshLayout.BGARefreshLayoutDelegate, BaseQuickAdapter.RequestLoadMoreListener, LoadingView.OnNoDataAndNoNetClickListener {

    @BindView(R.id.rv_live_chat)
    RecyclerView rv_live_chat;
    @BindView(R.id.brl_live_chat)
    BGARefreshLayout brl_live_chat;
    @BindView(R.id.loading)
    LoadingView loading;
    /**
     * Built over data in initView and null until then, which is why changeVideo and setVideoPlay
     * check it before use.
     */
    private BackListAdapter backListAdapter;
    private String activityId;
    /**
     * One-based index of the most recent request. Refresh and retry set it back to 1, load-more
     * raises it, and onError lowers it again when a later page fails.
     */
    private int page = 1;
    private List<BackPlayBean> data = new ArrayList<>();

    /**
     * The selected row and play flag are kept even when no rows are loaded, so
     * onGetBackListSuccess can reapply them once data arrives.
     */
    private int currentPosition;
    private boolean isPlay;
    private Dialog cancelSignDialog;


    @Override
    protected BackListPresenter createPresenter() {
        return new BackListPresenter(this);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_back_list;
    }

    public static BackListFragment newInstance(String activityId) {
        BackListFragment verifyBackList = new BackListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("activityId", activityId);
        verifyBackList.setArguments(bundle);
        return verifyBackList;
    }
    @Override
    public void initView(View view) {
        super.initView(view);
        // The host activity must implement CallBackValue; with any other host this cast throws
        // ClassCastException.
        callBackValue = (CallBackValue) getActivity();
        loading.setOnRetryClickListener(this);
        rv_live_chat.setLayoutManager(new LinearLayoutManager(getActivity()));
        backListAdapter = new BackListAdapter(data);
        backListAdapter.setLoadMoreView(new CustomLoadMoreView());
        // Paging is driven by the adapter's own load-more, tied to this RecyclerView; the refresh
        // layout only handles pull-down.
        backListAdapter.setOnLoadMoreListener(this, rv_live_chat);
        rv_live_chat.setAdapter(backListAdapter);
        //刷新
        brl_live_chat.setDelegate(this);
        //刷新
        brl_live_chat.setPullDownRefreshEnable(true);
        //刷新
        BGANormalRefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(getActivity(), false);
        refreshViewHolder.setRefreshViewBackgroundColorRes(R.color.pull_refresh_bg);
        refreshViewHolder.setPullDownRefreshText(UIUtils.getString(R.string.refresh_pull_down_text));
        refreshViewHolder.setReleaseRefreshText(UIUtils.getString(R.string.refresh_release_text));
        refreshViewHolder.setRefreshingText(UIUtils.getString(R.string.refresh_ing_text));
        brl_live_chat.setRefreshViewHolder(refreshViewHolder);

    }
    @Override
    protected void loadData() {
        loading.showLoading();
        // The id set by newInstance is read here and reused by every later request, including
        // refresh and load-more.
        activityId = getArguments().getString("activityId");
        if (CommonUtils.netIsConnected(getActivity())) {
            mPresenter.getBackListList(activityId, page, 15);
        } else {
            loading.showNoNet();
        }
    }
   
    /**
     * Called by the host to select a row. With rows present it highlights the row, scrolls to it
     * and marks it playing; with none it only stores the position.
     */
    public void changeVideo(int position){
        this.currentPosition = position;
        if(backListAdapter == null){
            return;
        }
        if(backListAdapter.getData().size() > 0){
            backListAdapter.setSelectePosition(currentPosition);
            rv_live_chat.smoothScrollToPosition(position);
            backListAdapter.setPlay(true);
            backListAdapter.notifyDataSetChanged();
        }
    }
    /**
     * Updates the play flag shown on the selected row; like changeVideo, it only stores the value
     * while no rows are loaded.
     */
    public void setVideoPlay(boolean play){
        this.isPlay = play;
        if(backListAdapter == null){
            return;
        }
        if(backListAdapter.getData().size() > 0){
            backListAdapter.setPlay(isPlay);
            backListAdapter.notifyDataSetChanged();
        }
    }
    @Override
    public void initListener() {
        super.initListener();
        backListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                currentPosition = position;
                // The activity is told about the click first, then the row is redrawn as selected
                // and playing.
                callBackValue.SendMessageValue(position);
                backListAdapter.setSelectePosition(position);
                backListAdapter.setPlay(true);
                backListAdapter.notifyDataSetChanged();

            }
        });
    }
    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onBeforeLoading() {
        onShowLoading();
    }

    @Override
    public void onAfterLoading() {
        hideLoadding();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onError(String msg) {
    }

    @Override
    public void onError() {
        // A failed first page shows the timeout view. A failed later page hides the loading
        // view, keeps the rows already shown and lets load-more retry the same page.
        if (page == 1) {
            loading.showNetTimeout();
        } else {
            page--;
            backListAdapter.loadMoreFail();
            loading.showSuccess();
        }
        // Both branches stop the pull-down indicator, so a failed refresh does not leave it
        // spinning.
        brl_live_chat.endRefreshing();
    }


    @Override
    public void onGetBackListSuccess(List<BackPlayBean> backPlayBeanList) {
        loading.showSuccess();
        brl_live_chat.endRefreshing();
        // Page 1 replaces every row; later pages append to the rows already shown.
        if (page == 1) {
            backListAdapter.setNewData(backPlayBeanList);
        } else {
            backListAdapter.addData(backPlayBeanList);
        }

            // A short page marks the end. With 15 per page, page 1 returns 15 and load-more stays
            // on; page 2 returns 7, giving 22 rows, and load-more ends. A full page keeps it on,
            // and an empty next page then ends it.
            if (ListUtils.isEmpty(backPlayBeanList) || backPlayBeanList.size() < 15) {
                backListAdapter.loadMoreEnd();
            } else {
                backListAdapter.loadMoreComplete();
            }

        // Checks the adapter's whole list rather than the page just received, so an empty later
        // page keeps the existing rows visible.
        if(backListAdapter.getData().size() <= 0){
            brl_live_chat.setVisibility(View.GONE);
            loading.showNoData();
        }else{
            brl_live_chat.setVisibility(View.VISIBLE);
        }
        if(backListAdapter == null){
            return;
        }
        // Reapplies the selection and play state stored by changeVideo and setVideoPlay, which may
        // have arrived before any rows. Scrolling happens only for page 1, so appending a page
        // does not jump the list back to the selected row.
        if(backListAdapter.getData().size() > 0){
            backListAdapter.setSelectePosition(currentPosition);
            backListAdapter.setPlay(isPlay);
            backListAdapter.notifyDataSetChanged();
            if (page == 1) {
                rv_live_chat.smoothScrollToPosition(currentPosition);
            }
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // Incremented before the request; onError decrements it again if this page fails.
        page++;
        mPresenter.getBackListList(activityId, page, 15);
    }

    /**
     * Retry from the loading view checks connectivity first and restarts at page 1, so its
     * response replaces all rows.
     */
    @Override
    public void onNoDataAndNoNetClickListener(int index) {
        if (CommonUtils.netIsConnected(getActivity())) {
            loading.showLoading();
            page = 1;
            mPresenter.getBackListList(activityId, page, 15);
        } else {
            loading.showNoNet();
        }
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout bgaRefreshLayout) {
        // Pull-down refresh restarts paging at page 1 without a connectivity check; a failure goes
        // through onError.
        page = 1;
        mPresenter.getBackListList(activityId, page, 15);
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout bgaRefreshLayout) {
        // Returning false declines the refresh layout's own load-more, leaving paging to the
        // adapter.
        return false;
    }
    /**
     * Set from the host activity in initView; the clicked row position is sent to it through
     * SendMessageValue.
     */
    CallBackValue  callBackValue;
    //主要是用于传递selectePosition
    public interface CallBackValue{
        public  void SendMessageValue(int position);
    }
}
