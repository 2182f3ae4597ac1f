/*
 * Shows the user's posts in a paged list backed by MinePostPresenter. loadFirstPage resets page to
 * 1 and requests the first page; the adapter's load-more callback raises page and requests the
 * next one. onGetPostDatas then replaces or appends depending on that shared page value.
 * Pull-to-refresh, the loading view's retry, returning to the screen and a successful delete all
 * go through loadFirstPage. Failures arrive through the two onError methods, which end the refresh
 * animation and, for a failed later page, step page back so the next load-more asks for the same
 * page again.
 */
package com.fendaria.sport.ui.activity.mine;

import android.app.Dialog;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fendaria.sport.R;
import com.fendaria.sport.model.response.MinePostBean;
import com.fendaria.sport.ui.activity.CircleDetailActivity;
import com.fendaria.sport.ui.activity.ImageViewPagerActivity;
import com.fendaria.sport.ui.adapter.MinePostAdapter;
import com.fendaria.sport.ui.base.BaseActivity;
import com.fendaria.sport.ui.presenter.MinePostPresenter;
import com.fendaria.sport.utils.CommonUtils;
import com.fendaria.sport.utils.CustomLoadMoreView;
import com.fendaria.sport.utils.PreUtils;
import com.fendaria.sport.utils.UIUtils;
import com.fendaria.sport.view.IMinePostView;
import com.fendaria.sport.view.LoadingView;
import com.cyvirel.uikit.refreshlayout.BGANormalRefreshViewHolder;
import com.cyvirel.uikit.refreshlayout.BGARefreshLayout;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的帖子: the user's own circle posts, 15 a page. A post opens its detail with delete enabled
 * (from_flag "1"); the delete row asks first and then removes the post.
 */
public class MinePostActivity extends BaseActivity<MinePostPresenter> implements IMinePostView,
        BGARefreshLayout.BGARefreshLayoutDelegate, BaseQuickAdapter.RequestLoadMoreListener,
        LoadingView.OnNoDataAndNoNetClickListener {

    @BindView(R.id.title_back)
    ImageView titleBack;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.minepost_refreshlayout)
    BGARefreshLayout refreshLayout;
    @BindView(R.id.minepost_recycleview)
    RecyclerView recyclerView;
    @BindView(R.id.loading)
    LoadingView loading;

    /**
     * Sent as the request size and compared with each answer's length to decide whether more pages
     * exist.
     */
    private static final int PAGE_SIZE = 15;
    /**
     * One-based page of the next answer; 1 replaces the list, later pages are appended.
     */
    private int page = 1;
    private MinePostAdapter minePostAdapter;
    /**
     * Rebuilt for each delete request; the button lambdas read this field when clicked, so they
     * dismiss the newest dialog.
     */
    private Dialog deleteDialog;

    @Override
    protected MinePostPresenter createPresenter() {
        return new MinePostPresenter(this);
    }

    @Override
    protected int provideContentViewId() {
        // The status bar is made translucent with light mode, that is, dark status icons.
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        return R.layout.activity_mine_post;
    }

    @Override
    public void initView() {
        super.initView();
        titleBack.setVisibility(View.VISIBLE);
        titleBack.setOnClickListener(v -> finish());
        title.setText("我的帖子");
        loading.setOnRetryClickListener(this);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Starts empty; rows arrive only through onGetPostDatas.
        minePostAdapter = new MinePostAdapter(this, R.layout.item_mine_post, new ArrayList<>());
        minePostAdapter.setLoadMoreView(new CustomLoadMoreView());
        // Passing the RecyclerView lets the adapter call onLoadMoreRequested when the user scrolls
        // to the end of the list.
        minePostAdapter.setOnLoadMoreListener(this, recyclerView);
        recyclerView.setAdapter(minePostAdapter);
        minePostAdapter.setOnClickLisenter(new MinePostAdapter.OnMinePostItemClick() {
            @Override
            public void OnItem(View view, int pos, int index) {
                // pos picks the post in the adapter's data. All of that post's image URLs go to
                // the viewer, and index is passed as the position it opens at.
                ArrayList<String> imageUrls = new ArrayList<>();
                for (MinePostBean.ResponseObjBean.ImgListBean bean : minePostAdapter.getData().get(pos).getImgList()) {
                    imageUrls.add(bean.getImg_url());
                }
                Intent intent = new Intent(MinePostActivity.this, ImageViewPagerActivity.class);
                intent.putStringArrayListExtra(CircleDetailActivity.IMG_URLS, imageUrls);
                intent.putExtra(CircleDetailActivity.POSITION, index);
                startActivity(intent);
            }

            @Override
            public void OnSupportClick(View view, int pos, int index) {
                // The adapter gives no praise control a listener, so this is never called.
            }

            @Override
            public void OnCommentClick(View view, MinePostBean.ResponseObjBean bean) {
                // The detail offers delete for the user's own posts.
                Intent intent = new Intent(MinePostActivity.this, CircleDetailActivity.class);
                intent.putExtra(CircleDetailActivity.CIRCLE, bean.getPost_id());
                intent.putExtra("from_flag", "1");
                startActivity(intent);
            }

            @Override
            public void onDeleteItemClick(View view, MinePostBean.ResponseObjBean bean) {
                creatDeleteDialog(bean.getPost_id());
            }
        });
    }

    @Override
    public void initListener() {
        super.initListener();
        refreshLayout.setDelegate(this);
        BGANormalRefreshViewHolder viewHolder = new BGANormalRefreshViewHolder(this, true);
        viewHolder.setRefreshViewBackgroundColorRes(R.color.pull_refresh_bg);
        viewHolder.setPullDownRefreshText(UIUtils.getString(R.string.refresh_pull_down_text));
        viewHolder.setReleaseRefreshText(UIUtils.getString(R.string.refresh_release_text));
        viewHolder.setRefreshingText(UIUtils.getString(R.string.refresh_ing_text));
        refreshLayout.setRefreshViewHolder(viewHolder);
    }

    @Override
    public void initData() {
        super.initData();
        // The first load shows the loading cover; the other reloads pass false and keep the
        // current list on screen until the answer arrives.
        loadFirstPage(true);
    }

    /**
     * Back from a post's detail the list is read again, since the post may have been deleted,
     * liked or commented there.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        // onRestart runs only after the activity was stopped, so this never repeats the load from
        // initData.
        loadFirstPage(false);
    }

    /**
     * page is reset before the request so onGetPostDatas replaces the list. With no network it
     * shows the no-net view without asking, leaving page at 1.
     */
    private void loadFirstPage(boolean showLoading) {
        page = 1;
        if (CommonUtils.netIsConnected(this)) {
            if (showLoading) {
                loading.showLoading();
            }
            // Empty strings are sent when no user id or token is stored.
            mPresenter.getPostLists(PreUtils.getString("USER_ID", ""), PreUtils.getString("TOKEN", ""), page, PAGE_SIZE, false);
        } else {
            loading.showNoNet();
        }
    }

    /**
     * 删除不可恢复: asks before the post is deleted.
     */
    private void creatDeleteDialog(int postId) {
        // Inflated with a null parent, so the dialog's width comes from the window attributes set
        // below.
        View dialog = LayoutInflater.from(this).inflate(R.layout.dialog_cancel_sign_layout, null);
        LinearLayout cancelView = dialog.findViewById(R.id.cancel_close_ly);
        TextView cancelTitle = dialog.findViewById(R.id.cancel_message);
        TextView cancelYes = dialog.findViewById(R.id.cancel_sign_yes);
        TextView cancelNo = dialog.findViewById(R.id.cancel_sign_no);
        cancelTitle.setText("删除不可恢复，\n" + "您确定要删除？");
        cancelYes.setText("确定");
        cancelNo.setText("取消");
        cancelYes.setOnClickListener(v -> {
            // The dialog closes at once; the result arrives later through onDeleteRefresh or
            // onError(String).
            mPresenter.deletePost(postId);
            deleteDialog.dismiss();
        });
        cancelNo.setOnClickListener(v -> deleteDialog.dismiss());
        cancelView.setOnClickListener(v -> deleteDialog.dismiss());
        // Created after the listeners are set. That works because they read deleteDialog only when
        // clicked, by which time it is assigned.
        deleteDialog = new Dialog(this, R.style.custom_dialog);
        deleteDialog.setContentView(dialog);
        Window window = deleteDialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // 288 dp is converted to pixels, so the dialog keeps the same physical width at any screen
        // density.
        lp.width = UIUtils.dip2Px(288);
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        deleteDialog.show();
    }

    @Override
    public void onError(String errorMsg) {
        // The server's message: a list page or a delete it refused.
        UIUtils.showToast(errorMsg);
        // Ends pull-to-refresh in every failure case, even when none was running.
        refreshLayout.endRefreshing();
        // With nothing listed, the failure view covers the screen. Otherwise, if a later page was
        // loading, page steps back. Example: page went to 3 and the call fails, so page returns to
        // 2 and the next load-more asks for 3 again. A failed first-page reload with posts already
        // shown leaves the list as it is.
        if (minePostAdapter.getData().isEmpty()) {
            loading.showGetDataFailed();
        } else if (minePostAdapter.isLoading()) {
            page--;
            minePostAdapter.loadMoreFail();
        }
    }

    @Override
    public void onError() {
        // Unlike onError(String), this chooses by page: a first-page failure shows the timeout
        // view even when posts are already listed.
        refreshLayout.endRefreshing();
        if (page == 1) {
            loading.showNetTimeout();
        } else {
            page--;
            minePostAdapter.loadMoreFail();
        }
    }

    @Override
    public void onGetPostDatas(List<MinePostBean.ResponseObjBean> datas) {
        loading.showSuccess();
        refreshLayout.endRefreshing();
        // A null answer is treated as an empty page.
        if (datas == null) {
            datas = new ArrayList<>();
        }
        // page tells which request this answers: 1 after loadFirstPage, higher after load-more.
        if (page == 1) {
            minePostAdapter.setNewData(datas);
        } else {
            minePostAdapter.addData(datas);
        }
        // A page shorter than the page size is the last one.
        if (datas.size() < PAGE_SIZE) {
            // Example: an answer of 15 rows keeps load-more armed, while 7 or 0 rows end it.
            minePostAdapter.loadMoreEnd();
        } else {
            minePostAdapter.loadMoreComplete();
        }
        // Checked on the whole list, so an empty later page does not show the empty view while
        // earlier posts remain.
        if (minePostAdapter.getData().isEmpty()) {
            loading.showNoData();
        }
    }

    @Override
    public void onDeleteRefresh() {
        UIUtils.showToast("删除成功");
        // Reloads from page 1 so the deleted post disappears and paging starts over.
        loadFirstPage(false);
    }

    @Override
    public void onLoadMoreRequested() {
        if (CommonUtils.netIsConnected(this)) {
            // page is raised before the request; the error handlers step it back when a later page
            // fails.
            page++;
            mPresenter.getPostLists(PreUtils.getString("USER_ID", ""), PreUtils.getString("TOKEN", ""), page, PAGE_SIZE, false);
        } else {
            // Without network, page stays unchanged and the footer shows its failed state, which
            // the user can tap to retry.
            minePostAdapter.loadMoreFail();
        }
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        loadFirstPage(false);
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Loading more is left to the adapter.
        return false;
    }

    @Override
    public void onNoDataAndNoNetClickListener(int type) {
        // type is ignored: any retry from the no-data, no-network or failure view reloads page 1
        // with the loading cover.
        loadFirstPage(true);
    }
}
