/*
 * Shows a paged, pull-to-refresh list of circle posts. From the list the user can share the circle
 * page, open the upload screen, view a post's images, open a post's details and praise or unpraise
 * a post. Each request goes through the presenter with a page number, a page size of 15 and the
 * stored user id. Every result arrives in onGetCircleDatas, which either replaces dataBeans or
 * appends to it, depending on flag. Refresh, retry and the detail event set flag to 0 and page to
 * 1 before asking for page 1, while load-more sets flag to 1 and asks for page + 1.
 */
package com.fendaria.sport.ui.fragment.main;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.fendaria.sport.R;
import com.fendaria.sport.constants.Constants;
import com.fendaria.sport.login.ui.LoginActivity;
import com.fendaria.sport.model.event.CircleDetailEvent;
import com.fendaria.sport.model.response.CircleBean;
import com.fendaria.sport.model.response.CircleParisePostBean;
import com.fendaria.sport.ui.activity.CircleDetailActivity;
import com.fendaria.sport.ui.activity.ImageViewPagerActivity;
import com.fendaria.sport.ui.activity.UploadCircleActivity;
import com.fendaria.sport.ui.adapter.CircleAdapter;
import com.fendaria.sport.ui.base.BaseFragment;
import com.fendaria.sport.ui.presenter.CircleFragmentPresenter;
import com.fendaria.sport.utils.CommonUtils;
import com.fendaria.sport.utils.NetWorkUtils;
import com.fendaria.sport.utils.PreUtils;
import com.fendaria.sport.utils.ShareUtils;
import com.fendaria.sport.utils.UIUtils;
import com.fendaria.sport.view.ICircleFragmentView;
import com.fendaria.sport.view.LoadingView;
import com.cyvirel.uikit.TipView;
import com.cyvirel.uikit.refreshlayout.BGANormalRefreshViewHolder;
import com.cyvirel.uikit.refreshlayout.BGARefreshLayout;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @Description 首页圈子
 */
public class CircleFragment extends BaseFragment<CircleFragmentPresenter> implements ICircleFragmentView, BGARefreshLayout.BGARefreshLayoutDelegate,
        LoadingView.OnNoDataAndNoNetClickListener {
    private static final String TAG = CircleFragment.class.getSimpleName();
    @BindView(R.id.title_back)
    ImageView imageViewBack;
    @BindView(R.id.title)
    TextView textViewTitle;
    @BindView(R.id.circle_recycleview)
    RecyclerView recyclerView;
    @BindView(R.id.circle_bgarefreshlayout)
    BGARefreshLayout mRefreshLayout;
    @BindView(R.id.share_btn)
    ImageView shareBtn;
    @BindView(R.id.circle_post_image)
    ImageView postImage;
    @BindView(R.id.fl_top)
    FrameLayout fl_top;
    @BindView(R.id.refresh_tip_view)
    TipView refresh_tip_view;
    @BindView(R.id.loading)
    LoadingView loading;
    @BindView(R.id.ll_title)
    LinearLayout ll_title;
    @BindView(R.id.title_line)
    View title_line;
    private CircleAdapter mCircleAdapter;
    /**
     * One-based page number of the last loaded page. Pull-down refresh and retry reset it to 1,
     * and load-more raises it when its request returns posts.
     */
    private int page = 1;
    /**
     * Chooses how onGetCircleDatas uses a result: 1 appends it as the next page and is set only by
     * load-more; 0 replaces the whole list and is set by refresh, retry and the detail event.
     */
    private int flag = 0;
    /**
     * Posts currently shown, accumulated across pages. onGetCircleDatas clears and refills it in
     * replace mode and appends to it in append mode. Item callbacks index into it by adapter
     * position.
     */
    private List<CircleBean.ResponseObjBean> dataBeans = new LinkedList<>();
    /**
     * Intent extra key for the list of image URLs sent to the image viewer; POSITION below is the
     * key for the index of the tapped image.
     */
    public static final String IMG_URLS = "mImageUrls";
    public static final String POSITION = "position";


    @Override
    protected CircleFragmentPresenter createPresenter() {
        return new CircleFragmentPresenter(this);
    }

    @Override
    public void initView(View view) {
        initTitle();
        post();
        // From here on, pull-down and load-more gestures call back into
        // onBGARefreshLayoutBeginRefreshing and onBGARefreshLayoutBeginLoadingMore of this
        // fragment.
        mRefreshLayout.setDelegate(this);
        loading.setOnRetryClickListener(this);
        // Pull-down header whose background colour and whose texts for the pull, release and
        // refreshing states come from resources.
        BGANormalRefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(mActivity, true);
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
        shareBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ShareUtils shareUtils = new ShareUtils(getActivity());
                // Opens sharing of the circle web page with a fixed title and description.
                shareUtils.beginShare("https://web.circle-app.example/index.html?to=p,cl", "海看体育-圈子", "体育达人、运动爱好者的展示平台。", true, "", true);
            }
        });
    }

    private void post() {
        postImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both values default to "" when the key is absent, so a user who never logged in
                // is treated like one with a cleared session.
                String userId = PreUtils.getString("USER_ID", "");
                String TOKEN = PreUtils.getString("TOKEN", "");
                // The login screen opens when the user id or the token is empty. Only if both are
                // stored does the upload screen open.
                if ("".equals(userId) || "".equals(TOKEN)) {
                    Intent intent = new Intent(getContext(), LoginActivity.class);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(getContext(), UploadCircleActivity.class);
                    startActivity(intent);
                }
            }
        });
    }


    @Override
    public void initData() {
        // The list scrolls vertically; the adapter is attached later, in setAdapter, once the
        // first posts arrive.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
    }

    @Override
    public void initListener() {
        // Subscribes circleDetailEventBus to CircleDetailEvent; onDestroy removes the registration
        // again.
        EventBus.getDefault().register(this);
    }

    @Override
    public void loadData() {
        String userid = PreUtils.getString("USER_ID", "");
        if (CommonUtils.netIsConnected(getActivity())) {
            loading.showLoading();
            mPresenter.getCircleLists(page, 15, userid, true);
        } else {
            loading.showNoNet();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        final String className = getClass().getSimpleName();
        if (isVisibleToUser) {
            // 统计PAGE
            if (Constants.STATISTICS_ROLE.containsKey(getClass().getSimpleName())) {
                MobclickAgent.onPageStart(Constants.STATISTICS_ROLE.get(className));
            }
        } else {
            // 统计PAGE
            if (Constants.STATISTICS_ROLE.containsKey(getClass().getSimpleName())) {
                MobclickAgent.onPageEnd(Constants.STATISTICS_ROLE.get(className));
            }
        }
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
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onError(String message) {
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
    public void onGetCircleDatas(List<CircleBean.ResponseObjBean> datas) {
        mRefreshLayout.endRefreshing();
        loading.showSuccess();
        if (flag == 1) {
            if (datas.size() > 0) {
                page++;
                dataBeans.addAll(datas);
                setAdapter();
            } else {
                UIUtils.showToast(this.getResources().getString(R.string.mine_nomore_data), 0);
            }
        } else {
            if (datas.size() > 0) {
                mRefreshLayout.setVisibility(View.VISIBLE);
                dataBeans.clear();
                for (int i = 0; i < datas.size(); i++) {
                    dataBeans.add(datas.get(i));
                }
                setAdapter();
            } else {
                mRefreshLayout.setVisibility(View.GONE);
                loading.showNoData();
            }
        }
    }

    @Override
    public void onDzSuccess(CircleParisePostBean postBean, int position) {
        UIUtils.showToast(postBean.getMessage());
        dataBeans.get(position).setIs_praise("1");
        dataBeans.get(position).setPraise_count(dataBeans.get(position).getPraise_count() + 1);
        mCircleAdapter.notifyItemChanged(position);
    }

    @Override
    public void onDzCancel(CircleParisePostBean circleParisePostBean, int position) {
        UIUtils.showToast(circleParisePostBean.getMessage());
        mCircleAdapter.getData().get(position).setIs_praise("0");
        dataBeans.get(position).setPraise_count(dataBeans.get(position).getPraise_count() - 1);
        mCircleAdapter.notifyItemChanged(position);
    }

    /**
     * The first call creates the adapter over dataBeans and attaches it; later calls only signal a
     * full data change. Setting the change duration to 0 makes notifyItemChanged after a praise
     * redraw the row without a cross-fade.
     */
    private void setAdapter() {
        if (mCircleAdapter == null) {
            mCircleAdapter = new CircleAdapter(getContext(), R.layout.item_circle, dataBeans);
            recyclerView.setAdapter(mCircleAdapter);
        } else {
            mCircleAdapter.notifyDataSetChanged();
        }
        //动画取消
        recyclerView.getItemAnimator().setChangeDuration(0);
        mCircleAdapter.setOnRecycleItemLisener(new CircleAdapter.OnItemClick() {
            @Override
            public void OnItem(View v, int position, int index) {
                // Collects the image URLs of the tapped post. The viewer opens only when there is
                // at least one, starting at the tapped index.
                ArrayList<String> imageUrlList = new ArrayList<String>();
                for (CircleBean.ResponseObjBean.ImgListBean imgListBean : dataBeans.get(position).getImgList()) {
                    imageUrlList.add(imgListBean.getImg_url());
                }
                if (imageUrlList.size() > 0) {
                    Intent intent = new Intent(getActivity(), ImageViewPagerActivity.class);
                    intent.putStringArrayListExtra(IMG_URLS, imageUrlList);
                    intent.putExtra(POSITION, index);
                    getContext().startActivity(intent);
                }

            }

            @Override
            public void OnDianzan(View v, int position, int action, int item) {
                String token = PreUtils.getString("TOKEN", "");
                // When toLoginActivity returns true, no praise request is sent.
                if (toLoginActivity()) {
                    return;
                }
                // 0: praise, 1: cancel praise
                if (action == 0) {
                    // position is later used by onDzSuccess and onDzCancel to update the matching
                    // row of dataBeans.
                    mPresenter.praisePost(token, position, item);
                } else if (action == 1) {
                    mPresenter.cancelPraisePost(token, position, item);
                }
            }

            @Override
            public void OnIntent(View v, CircleBean.ResponseObjBean mResponseObj) {
                Intent intent = new Intent(getContext(), CircleDetailActivity.class);
                // The detail screen receives the post id under the key "circle".
                intent.putExtra("circle", mResponseObj.getPost_id());
                getContext().startActivity(intent);
            }

            @Override
            public void inNotLogin() {
                toLoginActivity();
            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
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
        // Delivered on the main thread. Requests page 1 again in replace mode, so the result
        // replaces the list.
        flag = 0;
        page = 1;
        mPresenter.getCircleLists(1, 15, PreUtils.getString("USER_ID", ""), true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // When offline, no request is sent and page and flag stay as they were. Page only advances
        // when the request returns posts.
        if (NetWorkUtils.isNetworkAvailable(mActivity)) {
            // Set before the request so that the result is appended rather than replacing the
            // list.
            flag = 1;
            mPresenter.getCircleLists(page + 1, 15, PreUtils.getString("USER_ID", ""), false);
        }
        return false;
    }

    @Override
    public void onNoDataAndNoNetClickListener(int clickType) {
        if (!NetWorkUtils.isNetworkAvailable(mActivity)) {
            loading.showNoNet();
            return;
        } else {
            loading.showLoading();
        }
        flag = 0;
        page = 1;
        mPresenter.getCircleLists(page, 15, PreUtils.getString("USER_ID", ""), true);
    }

    @Override
    protected int provideContentViewId() {
        // Layout that must contain every view id bound for this fragment.
        return R.layout.fragment_circle;
    }
}
