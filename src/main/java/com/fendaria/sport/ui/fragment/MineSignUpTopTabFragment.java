/*
 * Shows one tab of an activity's sign-up list as a single-column list, with pull-down refresh and
 * a load-more footer driven by the adapter. The tab id and activity id come from the arguments in
 * initData, and is_free comes from them in initView. loadData and later requests use those ids, so
 * initData has to run before loadData. Requests go to the presenter with the TOKEN preference,
 * page and limit, and results return through onGetSignUpDatas or onShow. The page and flag fields
 * are shared between refresh, load-more and the error path.
 */
package com.fendaria.sport.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fendaria.sport.R;
import com.fendaria.sport.constants.Constants;
import com.fendaria.sport.model.response.MineCountSignUpBean;
import com.fendaria.sport.ui.activity.mine.MineEventConfirmVerificationActivity;
import com.fendaria.sport.ui.adapter.MineSignUpNameContentAdapter;
import com.fendaria.sport.ui.base.BaseFragment;
import com.fendaria.sport.ui.presenter.MineSignUpNamePresenter;
import com.fendaria.sport.utils.CommonUtils;
import com.fendaria.sport.utils.ListUtils;
import com.fendaria.sport.utils.NetWorkUtils;
import com.fendaria.sport.utils.PreUtils;
import com.fendaria.sport.utils.UIUtils;
import com.fendaria.sport.view.IMineSignUpNameView;
import com.fendaria.sport.view.LoadingView;
import com.cyvirel.uikit.TipView;
import com.cyvirel.uikit.powerfulrecyclerview.PowerfulRecyclerView;
import com.cyvirel.uikit.refreshlayout.BGANormalRefreshViewHolder;
import com.cyvirel.uikit.refreshlayout.BGARefreshLayout;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class MineSignUpTopTabFragment extends BaseFragment<MineSignUpNamePresenter> implements IMineSignUpNameView, BaseQuickAdapter.RequestLoadMoreListener, BGARefreshLayout.BGARefreshLayoutDelegate, LoadingView.OnNoDataAndNoNetClickListener {

    @BindView(R.id.fragment_signup_tip_view)
    TipView mTipView;
    @BindView(R.id.fragment_signup_recycle)
    PowerfulRecyclerView mRecycleView;
    @BindView(R.id.fragment_signup_refresh_layout)
    BGARefreshLayout mRefreshLayout;
    @BindView(R.id.loading)
    LoadingView loading;

    private String mActivityId;//活动ID
    private String mTabId;//tab的ID
    private MineSignUpNameContentAdapter mAdapter;
    private ArrayList<MineCountSignUpBean.ResponseObjBean> dataLists = new ArrayList<>();
    private int page = 1;//页数
    /**
     * A response shorter than 15 items closes load-more.
     */
    private int limit = 15;//每页获取数据条数
    /**
     * Set by pull-down and load-more. onShow reads it to decide whether a failed request should
     * roll page back. loadData and retry do not change it.
     */
    private int flag = 0;//0是刷新，1是加载
    /**
     * Stays empty until initView reads the argument. It is passed both to the adapter and to the
     * verification screen.
     */
    private String is_free = "";//是否免费活动

    @Override
    protected MineSignUpNamePresenter createPresenter() {
        return new MineSignUpNamePresenter(this);
    }

    public static MineSignUpTopTabFragment newInstance(String mActivityId, String mTabId, String is_free) {
        MineSignUpTopTabFragment mineEventApplyContentFragment = new MineSignUpTopTabFragment();
        Bundle args = new Bundle();
        args.putString("ACTIVITY_ID", mActivityId);
        args.putString("TAB_ID", mTabId);
        args.putString("is_free", is_free);
        mineEventApplyContentFragment.setArguments(args);
        return mineEventApplyContentFragment;
    }

    @Override
    public void initView(View view) {
        mRefreshLayout.setDelegate(this);
        loading.setOnRetryClickListener(this);
        mRecycleView.setLayoutManager(new GridLayoutManager(mActivity, 1));
        BGANormalRefreshViewHolder normalRefreshViewHolder = new BGANormalRefreshViewHolder(mActivity, true);
        normalRefreshViewHolder.setRefreshViewBackgroundColorRes(R.color.pull_refresh_bg);
        normalRefreshViewHolder.setPullDownRefreshText(UIUtils.getString(R.string.refresh_pull_down_text));
        normalRefreshViewHolder.setReleaseRefreshText(UIUtils.getString(R.string.refresh_release_text));
        normalRefreshViewHolder.setRefreshingText(UIUtils.getString(R.string.load_ing_text));
        normalRefreshViewHolder.setLoadingMoreText(UIUtils.getString(R.string.load_ing_text));
        mRefreshLayout.setPullDownRefreshEnable(true);
        mRefreshLayout.setRefreshViewHolder(normalRefreshViewHolder);
        // The refresh layout watches the list for reaching the end. Its load-more callback returns
        // false, though, so paging goes through the adapter.
        mRefreshLayout.shouldHandleRecyclerViewLoadingMore(mRecycleView);

        // Read before setAdapter because the adapter's constructor takes this value.
        is_free = getArguments().getString("is_free");

        setAdapter();
    }

    @Override
    public void initData() {
        mTabId = getArguments().getString("TAB_ID");
        mActivityId = getArguments().getString("ACTIVITY_ID");
    }

    @Override
    public void initListener() {
        // The verification screen opens only for items with a non-empty syn_activity_id. It
        // receives the join id, CHECK_FLAG "2" and is_free.
        mAdapter.setOnClickLisenter(new MineSignUpNameContentAdapter.OnSignUpItemClick() {
            @Override
            public void OnItemClick(View view, MineCountSignUpBean.ResponseObjBean signup_order_pos) {
                if (!TextUtils.isEmpty(signup_order_pos.getSyn_activity_id())) {
                    Intent intent = new Intent(getContext(), MineEventConfirmVerificationActivity.class);
                    intent.putExtra("JOIN_ID", signup_order_pos.getJoin_id());
                    intent.putExtra("CHECK_FLAG", "2");
                    intent.putExtra("is_free", is_free);
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    public void loadData() {
        // Shows the loading view and sends the request whenever the network is connected, even if
        // the token is empty.
        loading.showLoading();
        String token = PreUtils.getString("TOKEN", "");
        if (CommonUtils.netIsConnected(getActivity())) {
            mPresenter.getCountSignUpLists(token, mActivityId, mTabId, page, limit);
        } else {
            loading.showNoNet();
        }
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_signupname_content;
    }

    @Override
    public void onLoadMoreRequested() {
        flag = 1;
        page++;
        String token = PreUtils.getString("TOKEN", "");
        if (!TextUtils.isEmpty(token) && !TextUtils.isEmpty(mActivityId)) {
            mPresenter.getCountSignUpLists(token, mActivityId, mTabId, page, limit);
        }
    }

    @Override
    public void onBeforeLoading() {
        setLoadding();
    }

    @Override
    public void onAfterLoading() {
        setLoadding();
    }

    /**
     * Shows the message and stops an active pull-down spinner. A failed load-more steps page back,
     * so the next load-more asks for the same page again.
     */
    @Override
    public void onShow(String msg) {
        UIUtils.showToast(msg);
        if (mRefreshLayout.getCurrentRefreshStatus() == BGARefreshLayout.RefreshStatus.REFRESHING) {
            mRefreshLayout.endRefreshing();
        }
        // A failed load-more steps page back and lets the footer offer another try.
        if (flag == 1 && page > 1) {
            page--;
            mAdapter.loadMoreFail();
        }
    }

    /**
     * With limit 15, a full page of 15 items keeps load-more open. A page of 4 items, an empty
     * page or a null page calls loadMoreEnd.
     */
    @Override
    public void onGetSignUpDatas(List<MineCountSignUpBean.ResponseObjBean> signUpBeans) {
        loading.showSuccess();
        mRefreshLayout.endRefreshing();
        if (page == 1) {
            mAdapter.setNewData(signUpBeans);
        } else {
            mAdapter.addData(signUpBeans);
        }
        if (ListUtils.isEmpty(signUpBeans) || signUpBeans.size() < limit) {
            mAdapter.loadMoreEnd();
        } else {
            mAdapter.loadMoreComplete();
        }
        // Only when the adapter's whole list is empty is the refresh layout hidden and the no-data
        // view shown.
        if (mAdapter.getData().size() <= 0) {
            mRefreshLayout.setVisibility(View.GONE);
            loading.showNoData();
        } else {
            mRefreshLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The first call builds the adapter with is_free and registers this fragment for load-more.
     * Any later call only redraws.
     */
    private void setAdapter() {
        if (mAdapter == null) {
            mAdapter = new MineSignUpNameContentAdapter(getContext(), R.layout.item_signupmg_content_layout, dataLists, is_free);
            mRecycleView.setAdapter(mAdapter);
            mAdapter.setOnLoadMoreListener(this, mRecycleView);
        } else {
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Without a network, the spinner is stopped and page is left as it is. Otherwise the fragment
     * resets to page 1 and sends the request after 500 ms.
     */
    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        if (!NetWorkUtils.isNetworkAvailable(getContext())) {
            if (mRefreshLayout.getCurrentRefreshStatus() == BGARefreshLayout.RefreshStatus.REFRESHING) {
                mRefreshLayout.endRefreshing();
            }
            return;
        }
        flag = 0;
        page = 1;
        UIUtils.postTaskDelay(new Runnable() {
            @Override
            public void run() {
                String token = PreUtils.getString("TOKEN", "");
                // The token and activity id are checked when the delayed task runs, not when
                // refresh starts.
                if (!TextUtils.isEmpty(token) && !TextUtils.isEmpty(mActivityId)) {
                    mPresenter.getCountSignUpLists(token, mActivityId, mTabId, page, limit);
                }
            }
        }, 500);
    }

    /**
     * Returns false on both paths, so the refresh layout never loads more by itself.
     */
    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        if (!NetWorkUtils.isNetworkAvailable(getContext())) {
            return false;
        }
        return false;
    }

    /**
     * When connected, restarts at page 1 with the loading view shown, without checking the token.
     * Without a network it shows the no-network view again.
     */
    @Override
    public void onNoDataAndNoNetClickListener(int flag) {
        if (CommonUtils.netIsConnected(getActivity())) {
            page = 1;
            loading.showLoading();
            String token = PreUtils.getString("TOKEN", "");
            mPresenter.getCountSignUpLists(token, mActivityId, mTabId, page, limit);
        } else {
            loading.showNoNet();
        }
    }

    /**
     * Reports page start and end to Umeng analytics under the name mapped for this class. Classes
     * with no entry in STATISTICS_ROLE are skipped.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Fragment可见
        String simpleName = getClass().getSimpleName();
        if (isVisibleToUser) {
            if (Constants.STATISTICS_ROLE.containsKey(getClass().getSimpleName())) {
                MobclickAgent.onPageStart(Constants.STATISTICS_ROLE.get(simpleName));
            }
        }
        // Fragment不可见
        else {
            if (Constants.STATISTICS_ROLE.containsKey(getClass().getSimpleName())) {
                MobclickAgent.onPageEnd(Constants.STATISTICS_ROLE.get(simpleName));
            }

        }
    }
}
