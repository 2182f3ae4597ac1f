/*
 * Shows the user's signed-up activities as a paged list that supports pull-down refresh,
 * load-more, retry and a refresh event. Each path either resets page to 1 or advances it, then
 * calls the presenter's getMyJoinActivityList with page and limit, usually after a 500 ms delay.
 * The presenter answers through onGetSignUp, which replaces the list on page 1 and appends
 * otherwise. It ends load-more when a page comes back short and switches to the no-data view when
 * the list is empty. Tapping an item opens its detail screen with a free or paid flag.
 */
package com.fendaria.sport.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fendaria.sport.R;
import com.fendaria.sport.model.response.MineSignUpManagerBean;
import com.fendaria.sport.ui.adapter.MineSignUpManagerAdapter;
import com.fendaria.sport.ui.base.BaseActivity;
import com.fendaria.sport.ui.presenter.SignUpPresenter;
import com.fendaria.sport.utils.CommonUtils;
import com.fendaria.sport.utils.ListUtils;
import com.fendaria.sport.utils.UIUtils;
import com.fendaria.sport.view.IMineSignUpView;
import com.fendaria.sport.view.LoadingView;
import com.cyvirel.uikit.TipView;
import com.cyvirel.uikit.refreshlayout.BGANormalRefreshViewHolder;
import com.cyvirel.uikit.refreshlayout.BGARefreshLayout;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SignUpActivity extends BaseActivity<SignUpPresenter>
        implements IMineSignUpView,
        BGARefreshLayout.BGARefreshLayoutDelegate,
        BaseQuickAdapter.RequestLoadMoreListener,
        LoadingView.OnNoDataAndNoNetClickListener {
    @BindView(R.id.rv_sign_up)
    RecyclerView rv_sign_up;
    @BindView(R.id.refresh_tip_view)
    TipView tipView;
    @BindView(R.id.bga_refresh_layout)
    BGARefreshLayout bga_refresh_layout;
    @BindView(R.id.loading)
    LoadingView loading;
    @BindView(R.id.title_back)
    ImageView titleBack;
    @BindView(R.id.venues_title)
    TextView venuesTitle;
    //空数据相关
    @BindView(R.id.iv_no_image)
    ImageView noImageView;
    @BindView(R.id.tv_no_data)
    TextView tvNoText;

    private MineSignUpManagerAdapter adapter;
    /**
     * Pages are 1-based; refresh, retry and the refresh event reset to 1, and each load-more adds
     * one before requesting.
     */
    private int page = 1;
    /**
     * Page size; a response shorter than this marks the end of the list.
     */
    private int limit = 20;
    private int flag = 0;//0每次开始刷新, 1:每次上拉加载数据
    /**
     * The same list instance is handed to the adapter, which then owns its contents via setNewData
     * and addData.
     */
    private List<MineSignUpManagerBean.ResponseObjBean> data = new ArrayList<MineSignUpManagerBean.ResponseObjBean>();//数据源

    /**
     * @Description 创建presenter
     */
    @Override
    protected SignUpPresenter createPresenter() {
        return new SignUpPresenter(this);
    }

    /**
     * @Description 绑定Layout
     */
    @Override
    protected int provideContentViewId() {
        //设置透明状态栏
        QMUIStatusBarHelper.translucent(this);
        //设置状态栏字体颜色模式
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        return R.layout.activity_sign_up;
    }

    @Override
    public void initData() {
        super.initData();
        loading.setOnRetryClickListener(this);
        adapter = new MineSignUpManagerAdapter(this, R.layout.item_signupmg_layout, data);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_sign_up.setLayoutManager(linearLayoutManager);
        rv_sign_up.setAdapter(adapter);
        adapter.setOnLoadMoreListener(this, rv_sign_up);
        //请求网络数据
        if (CommonUtils.netIsConnected(this)) {
            loading.showLoading();
            // The last argument is true for the first load, retry and the refresh event, and false
            // for pull-to-refresh and load-more.
            mPresenter.getMyJoinActivityList(page, limit, true);
        } else {
            loading.showNoNet();
        }
        // 点击事件
        adapter.setOnClickLisenter(new MineSignUpManagerAdapter.OnSignUpItemClick() {
            @Override
            public void OnItemClick(View view, MineSignUpManagerBean.ResponseObjBean responseObjBean) {
                // Items without an activity id ignore taps.
                if (!TextUtils.isEmpty(responseObjBean.getSyn_activity_id())) {
                    Intent intent = new Intent(SignUpActivity.this, SignUpDetailActivity.class);
                    intent.putExtra("syn_activity_id", responseObjBean.getSyn_activity_id());
                    intent.putExtra("actvityTitle", responseObjBean.getSyn_activity_title());
                    // A nonzero join fee sends isFree "0", and a zero fee sends "1"; e.g. a fee of
                    // 50 gives "0".
                    if (responseObjBean.getJoin_fee() != 0) {
                        intent.putExtra("isFree", "0");
                    } else {
                        intent.putExtra("isFree", "1");
                    }
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    public void initView() {
        super.initView();
        titleBack.setVisibility(View.VISIBLE);
        venuesTitle.setText("我的报名");
    }

    @OnClick({R.id.title_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
        }
    }

    @Override
    public void initListener() {
        super.initListener();
        //设置代理
        bga_refresh_layout.setDelegate(this);
        //设置刷新的属性
        bga_refresh_layout.setPullDownRefreshEnable(true);
        BGANormalRefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(this, true);
        refreshViewHolder.setRefreshViewBackgroundColorRes(R.color.pull_refresh_bg);//设置下拉刷新的背景
        refreshViewHolder.setPullDownRefreshText(UIUtils.getString(R.string.refresh_pull_down_text));//下拉刷新文本
        refreshViewHolder.setReleaseRefreshText(UIUtils.getString(R.string.refresh_release_text));//松开刷新文本
        refreshViewHolder.setRefreshingText(UIUtils.getString(R.string.refresh_ing_text));//正在刷新文本
        bga_refresh_layout.setRefreshViewHolder(refreshViewHolder);
    }

    /**
     * @Description 通知
     */
    @Override
    public void onError(String message) {
        UIUtils.showToast(message);
    }

    /**
     * @Description 数据未获取到
     */
    @Override
    public void onError() {
        // Called when no data arrives; unlike onError(String), it switches the page to the timeout
        // view.
        loading.showNetTimeout();
    }

    @Override
    public void onGetSignUp(MineSignUpManagerBean rs) {
        bga_refresh_layout.endRefreshing();
        loading.showSuccess();
        // Decides by the current page: page 1 replaces the list, so a refresh drops old rows. With
        // limit 20, a page of 20 completes load-more, while 7 rows or an empty list ends it.
        if (page == 1) {
            adapter.setNewData(rs.getResponseObj());
        } else {
            adapter.addData(rs.getResponseObj());//添加数据源
        }
        if (ListUtils.isEmpty(rs.getResponseObj()) || rs.getResponseObj().size() < limit) {//数据为空 || 不足一页
            adapter.loadMoreEnd();//加载结束
        } else {
            adapter.loadMoreComplete();//完成加载
        }
        // Checks the adapter's whole list, not the latest page: only an empty total hides the
        // refresh layout and shows the no-sign-up image and text.
        if (adapter.getData().size() <= 0) {
            bga_refresh_layout.setVisibility(View.GONE);
            loading.showNoData();
            noImageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_zanwubaoming));
            tvNoText.setText("Oops~暂无报名");
        } else {
            bga_refresh_layout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onGetDataFailed() {

    }

    @Override
    public void onBeforeLoading() {

    }

    @Override
    public void onAfterLoading() {

    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        bga_refresh_layout.setDelegate(this);
        flag = 0;
        page = 1;//刷新时每次数据从1页开始
        // The request runs 500 ms later; page is read when it runs, not when it is posted.
        UIUtils.postTaskDelay(new Runnable() {
            @Override
            public void run() {
                mPresenter.getMyJoinActivityList(page, limit, false);
            }
        }, 500);
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returning false declines the refresh layout's own load-more, so paging is driven only by
        // the adapter's onLoadMoreRequested.
        return false;
    }

    @Override
    public void onLoadMoreRequested() {
        flag = 1;
        // Incremented before the request, so the first load-more asks for page 2.
        page++;//默认page第二页开始
        UIUtils.postTaskDelay(new Runnable() {
            @Override
            public void run() {
                mPresenter.getMyJoinActivityList(page, limit, false);
            }
        }, 500);
    }

    @Override
    public void onNoDataAndNoNetClickListener(int flag) {
        // Retry does nothing while offline, so the no-data or no-network view stays up.
        if (CommonUtils.netIsConnected(this)) {
            loading.showLoading();//显示加载UI
            this.flag = 0;
            page = 1;
            UIUtils.postTaskDelay(new Runnable() {
                @Override
                public void run() {
                    mPresenter.getMyJoinActivityList(page, limit, true);
                }
            }, 500);
        }
    }

    /**
     * Reloads page 1 on the main thread when a SignUpListRefresh event is received.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void signUpListRefresh(SignUpListRefresh signUpListRefresh) {
        this.flag = 0;
        page = 1;
        UIUtils.postTaskDelay(new Runnable() {
            @Override
            public void run() {
                mPresenter.getMyJoinActivityList(page, limit, true);
            }
        }, 500);
    }

    /**
     * Empty marker event; only its type matters, and posting it triggers signUpListRefresh.
     */
    public static class SignUpListRefresh {
    }
}
