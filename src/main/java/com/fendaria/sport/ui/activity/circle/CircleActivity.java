/*
 * Shows a paged, pull-to-refresh list of circle posts, 15 per request. The user can like or unlike
 * posts, view a post's images, open a post's detail, share the page and open the upload screen.
 * Requests go through the presenter, which answers on onGetCircleDatas, onDzSuccess, onDzCancel or
 * onError. The fields page and flag are shared between the request triggers and onGetCircleDatas:
 * flag 0 makes a result replace the list, and flag 1 makes it append. The activity registers on
 * EventBus in initListener and unregisters in onDestroy.
 */
package com.fendaria.sport.ui.activity.circle;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.fendaria.sport.R;
import com.fendaria.sport.login.ui.LoginActivity;
import com.fendaria.sport.model.event.CircleDetailEvent;
import com.fendaria.sport.model.response.CircleBean;
import com.fendaria.sport.model.response.CircleParisePostBean;
import com.fendaria.sport.ui.activity.CircleDetailActivity;
import com.fendaria.sport.ui.activity.ImageViewPagerActivity;
import com.fendaria.sport.ui.activity.UploadCircleActivity;
import com.fendaria.sport.ui.adapter.CircleAdapter;
import com.fendaria.sport.ui.base.BaseActivity;
import com.fendaria.sport.ui.presenter.CircleFragmentPresenter;
import com.fendaria.sport.utils.CommonUtils;
import com.fendaria.sport.utils.NetWorkUtils;
import com.fendaria.sport.utils.PreUtils;
import com.fendaria.sport.utils.ShareUtils;
import com.fendaria.sport.utils.UIUtils;
import com.fendaria.sport.view.ICircleFragmentView;
import com.fendaria.sport.view.LoadingView;
import com.cyvirel.uikit.refreshlayout.BGANormalRefreshViewHolder;
import com.cyvirel.uikit.refreshlayout.BGARefreshLayout;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 圈子
 */
public class CircleActivity extends BaseActivity<CircleFragmentPresenter> implements ICircleFragmentView, BGARefreshLayout.BGARefreshLayoutDelegate, LoadingView.OnNoDataAndNoNetClickListener {

    private static final String TAG = "CircleFragment";
    @BindView(R.id.circle_recycleview)
    RecyclerView recyclerView;
    @BindView(R.id.circle_bgarefreshlayout)
    BGARefreshLayout mRefreshLayout;
    @BindView(R.id.title_back)
    ImageView imageViewBack;
    @BindView(R.id.share_btn)
    ImageView shareBtn;
    @BindView(R.id.title)
    TextView textViewTitle;
    @BindView(R.id.circle_post_image)
    ImageView postImage;
    @BindView(R.id.loading)
    LoadingView loading;
    @BindView(R.id.title_line)
    View title_line;
    /**
     * Page number of the last loaded page. It is reset to 1 on every refresh and raised by one when
     * a load-more request returns posts.
     */
    private int page = 1;
    private CircleAdapter mCircleAdapter;
    /**
     * Mode for the next list result: 0 replaces dataBeans (initial load, pull-down refresh, retry,
     * detail event) and 1 appends to it (load more). Every trigger sets it before requesting
     * except initData, which relies on the start value 0.
     */
    private int flag = 0;
    public static final String IMG_URLS = "mImageUrls";
    public static final String POSITION = "position";
    /**
     * Handed to CircleAdapter by the first setAdapter call. Later changes are made in place and
     * followed by a notify call, so the field must keep pointing at this same list.
     */
    private List<CircleBean.ResponseObjBean> dataBeans = new LinkedList<>();

    @Override
    protected CircleFragmentPresenter createPresenter() {
        return new CircleFragmentPresenter(this);
    }

    @Override
    protected int provideContentViewId() {
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        return R.layout.activity_circle;
    }

    @Override
    public void initView() {
        super.initView();
        initTitle();
        post();
        mRefreshLayout.setDelegate(this);
        loading.setOnRetryClickListener(this);
        // The refresh header gets its background colour and its three texts before it is attached,
        // so they show from the first pull.
        BGANormalRefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(this, true);
        refreshViewHolder.setRefreshViewBackgroundColorRes(R.color.pull_refresh_bg);
        refreshViewHolder.setPullDownRefreshText(UIUtils.getString(R.string.refresh_pull_down_text));
        refreshViewHolder.setReleaseRefreshText(UIUtils.getString(R.string.refresh_release_text));
        refreshViewHolder.setRefreshingText(UIUtils.getString(R.string.refresh_ing_text));
        mRefreshLayout.setRefreshViewHolder(refreshViewHolder);
    }

    private void initTitle() {
        textViewTitle.setText("圈子");
        shareBtn.setVisibility(View.VISIBLE);
        title_line.setVisibility(View.VISIBLE);
        imageViewBack.setVisibility(View.VISIBLE);
        imageViewBack.setOnClickListener(view -> finish());
        shareBtn.setOnClickListener(v -> {
            // Shares a fixed page link with a title and a description; the remaining arguments are
            // passed to ShareUtils as given.
            String shareUrl = "https://web.sports-app.example/index.html?to=p,cl";
            new ShareUtils(this).beginShare(shareUrl, "悦跑-圈子", "体育达人、运动爱好者的展示平台。", true, "", true);
        });
    }

    private void post() {
        postImage.setOnClickListener(v -> {
            // The login screen opens when USER_ID or TOKEN is empty. Only if both are stored does
            // the upload screen open.
            if (PreUtils.getString("USER_ID", "").equals("") || PreUtils.getString("TOKEN", "").equals("")) {
                Intent intent = new Intent(CircleActivity.this, LoginActivity.class);
                startActivity(intent);
            } else {
                startActivity(new Intent(CircleActivity.this, UploadCircleActivity.class));
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        // An empty string is sent as the user id when none is stored.
        String mUserId = PreUtils.getString("USER_ID", "");
        // Without a connection no request is sent, and the no-network view stays until a retry tap
        // reaches onNoDataAndNoNetClickListener.
        if (CommonUtils.netIsConnected(this)) {
            loading.showLoading();
            mPresenter.getCircleLists(page, 15, mUserId, true);
        } else {
            loading.showNoNet();
        }
    }

    @Override
    public void initListener() {
        super.initListener();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onError(String e) {
        // Any failed list request shows the timeout view. A running pull-down refresh is also
        // ended so its header does not stay open.
        loading.showNetTimeout();
        if (mRefreshLayout.getCurrentRefreshStatus() == BGARefreshLayout.RefreshStatus.REFRESHING) {
            mRefreshLayout.endRefreshing();
        }
    }

    @Override
    public void onError() {
        loading.showNetTimeout();
    }

    @Override
    public void onGetCircleDatas(List<CircleBean.ResponseObjBean> beans) {
        // The refresh header is ended for both refresh and load-more results.
        mRefreshLayout.endRefreshing();
        loading.showSuccess();
        if (flag == 1) {     // 加载更多
            // Example: page is 2 and load more asked for page 3. If 15 posts arrive, page becomes
            // 3 and the list grows by 15. An empty reply leaves page at 2, so the next load more
            // asks for page 3 again.
            if (beans.size() > 0) {
                page = page + 1;
                dataBeans.addAll(beans);
                setAdapter();
            } else {
                UIUtils.showToast(getResources().getString(R.string.mine_nomore_data), 0);
            }
        } else {                  // 刷新列表
            // An empty first page hides the list and shows the no-data view, from which a tap
            // retries.
            if (beans.size() > 0) {
                mRefreshLayout.setVisibility(View.VISIBLE);
                // Clears and refills in place so the adapter keeps working on the same dataBeans
                // list.
                dataBeans.clear();
                for (int j = 0; j < beans.size(); j++) {
                    dataBeans.add(beans.get(j));
                }
                setAdapter();
            } else {
                mRefreshLayout.setVisibility(View.GONE);
                loading.showNoData();
            }
        }
    }


    @Override
    public void onDzSuccess(CircleParisePostBean parisePostBean, int input) {
        UIUtils.showToast(parisePostBean.getMessage());
        dataBeans.get(input).setIs_praise("1");
        dataBeans.get(input).setPraise_count(dataBeans.get(input).getPraise_count() + 1);
        mCircleAdapter.notifyItemChanged(input);
    }

    @Override
    public void onDzCancel(CircleParisePostBean parisePostBean, int input) {
        UIUtils.showToast(parisePostBean.getMessage());
        mCircleAdapter.getData().get(input).setIs_praise("0");
        dataBeans.get(input).setPraise_count(dataBeans.get(input).getPraise_count() - 1);
        mCircleAdapter.notifyItemChanged(input);
    }

    private void setAdapter() {
        // The adapter is built once over dataBeans; later calls only tell it that the data
        // changed.
        if (mCircleAdapter == null) {
            mCircleAdapter = new CircleAdapter(this, R.layout.item_circle, dataBeans);
            recyclerView.setAdapter(mCircleAdapter);
        } else {
            mCircleAdapter.notifyDataSetChanged();
        }
        // A zero change duration makes the row redraw after a like or unlike without the change
        // cross-fade.
        recyclerView.getItemAnimator().setChangeDuration(0);
        // The listener is set again on every call and replaces the one set before.
        mCircleAdapter.setOnRecycleItemLisener(new CircleAdapter.OnItemClick() {
            @Override
            public void OnItem(View view, int position, int input) {
                ArrayList<String> imageIds = new ArrayList<>();
                for (CircleBean.ResponseObjBean.ImgListBean bean : dataBeans.get(position).getImgList()) {
                    imageIds.add(bean.getImg_url());
                }
                if (imageIds.size() > 0) {
                    Intent intent = new Intent(CircleActivity.this, ImageViewPagerActivity.class);
                    intent.putStringArrayListExtra(IMG_URLS, imageIds);
                    intent.putExtra(POSITION, input);
                    startActivity(intent);
                }
            }

            @Override
            public void OnDianzan(View detailView, int position, int isDz, int singlePosition) {
                String token = PreUtils.getString("TOKEN", "");
                boolean flag = CircleActivity.this.toLoginActivity();
                if (!flag) {
                    if (isDz == 0) {         // 点赞
                        mPresenter.praisePost(token, position, singlePosition);
                    } else if (isDz == 1) {  // 取消点赞
                        mPresenter.cancelPraisePost(token, position, singlePosition);
                    }
                }

            }

            @Override
            public void OnIntent(View view, CircleBean.ResponseObjBean bean) {
                Intent intent = new Intent(CircleActivity.this, CircleDetailActivity.class);
                intent.putExtra("circle", bean.getPost_id());
                startActivity(intent);
            }

            @Override
            public void inNotLogin() {
                CircleActivity.this.toLoginActivity();
            }
        });
    }


    @Override
    public void onNoDataAndNoNetClickListener(int position) {
        if (!NetWorkUtils.isNetworkAvailable(this)) {
            loading.showNoNet();
            return;
        }
        loading.showLoading();
        flag = 0;
        page = 1;
        mPresenter.getCircleLists(page, 15, PreUtils.getString("USER_ID", ""), true);
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout bgaRefreshLayout) {
        // Resets to page 1 in replace mode, then asks for page 1 after 500 ms. Unlike initData and
        // retry, no network check is made here, and a failure ends the header through onError.
        flag = 0;
        page = 1;
        UIUtils.postTaskDelay(new Runnable() {

            @Override
            public void run() {
                mPresenter.getCircleLists(1, 15, PreUtils.getString("USER_ID", ""), false);
            }
        }, 500);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void circleDetailEventBus(CircleDetailEvent circleDetailEvent) {
        // 重新加载第一页，结果替换列表
        flag = 0;
        page = 1;
        mPresenter.getCircleLists(1, 15, PreUtils.getString("USER_ID", ""), true);

    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout bgaRefreshLayout) {
        if (NetWorkUtils.isNetworkAvailable(this)) {
            flag = 1;
            mPresenter.getCircleLists(page + 1, 15, PreUtils.getString("USER_ID", ""), false);
        }
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the subscription made in initListener.
        EventBus.getDefault().unregister(this);
    }

}
