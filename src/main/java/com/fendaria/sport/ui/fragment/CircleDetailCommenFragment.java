/*
 * Shows the comment list of one circle post. initData reads postId from the arguments, and
 * initListener sets up the RecyclerView and asks the presenter for page 1 with up to 100 comments.
 * The presenter answers through onGetCircleDetailDatas, which either fills the list or shows the
 * empty placeholder. As CircleDetailActivity's listener, the fragment reloads through listener()
 * once it has first been visible, and visibility changes are reported to Umeng analytics.
 */
package com.fendaria.sport.ui.fragment;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.fendaria.sport.R;
import com.fendaria.sport.constants.Constants;
import com.fendaria.sport.model.response.CircleDetailPinglunDetailBean;
import com.fendaria.sport.ui.activity.CircleDetailActivity;
import com.fendaria.sport.ui.adapter.CircleDetailCommonAdapter;
import com.fendaria.sport.ui.base.BaseFragment;
import com.fendaria.sport.ui.presenter.CircleDetailCommentPresenter;
import com.fendaria.sport.utils.UIUtils;
import com.fendaria.sport.view.ICircleDetailCommentView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class CircleDetailCommenFragment extends BaseFragment<CircleDetailCommentPresenter> implements ICircleDetailCommentView, CircleDetailActivity.Listener {
    private int postId;
    private List<CircleDetailPinglunDetailBean.DataBean> dataBeans = new ArrayList<>();
    private CircleDetailCommonAdapter circleDetailCommonAdapter;
    @BindView(R.id.circledetail_pinglun)
    RecyclerView circledetailPinglun;
    private int page = 1;
    private int limit = 100;
    private Boolean isVisble = false;

    @Override
    protected CircleDetailCommentPresenter createPresenter() {
        return new CircleDetailCommentPresenter(this);
    }

    @BindView(R.id.circledetail_wupinglun)
    LinearLayout circledetailWupinglun;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The host must be a CircleDetailActivity; any other activity throws ClassCastException on
        // this cast.
        CircleDetailActivity circleDetailActivity = (CircleDetailActivity) activity;
        circleDetailActivity.setLinstenr(this);
    }

    @Override
    public void initData() {
        super.initData();
        // Requires an Integer "postId" argument; missing arguments or a missing key fail with
        // NullPointerException.
        postId = (int) getArguments().get("postId");
    }

    @Override
    public void initListener() {
        super.initListener();
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        circledetailPinglun.setLayoutManager(manager);
        // An int's string form is never empty, so the first page is requested as soon as the view
        // is built, not when the fragment first becomes visible.
        if (!TextUtils.isEmpty(postId + "")) {
            mPresenter.getPostLists(page, limit, postId);
        }
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_circledetail_comment;
    }

    @Override
    protected void loadData() {
        isVisble = true;
    }


    @Override
    public void onBeforeLoading() {
        // Both hooks call setLoadding and replace the base versions, so the end hook does not call
        // hideLoadding.
        setLoadding();
    }

    @Override
    public void onAfterLoading() {
        setLoadding();
    }

    @Override
    public void onError(String msg) {
        UIUtils.showToast(msg);
    }

    @Override
    public void onGetCircleDetailDatas(List<CircleDetailPinglunDetailBean.DataBean> datas) {
        // The list is cleared and refilled in place because the adapter keeps this same list. For
        // example, 3 comments fill the list and show it, while 0 comments show the placeholder and
        // leave the adapter untouched.
        dataBeans.clear();
        dataBeans.addAll(datas);
        if (datas.size() <= 0) {
            circledetailWupinglun.setVisibility(View.VISIBLE);
            circledetailPinglun.setVisibility(View.GONE);
        } else {
            circledetailWupinglun.setVisibility(View.GONE);
            circledetailPinglun.setVisibility(View.VISIBLE);
            setAdapter();
        }

    }

    private void setAdapter() {
        if (circleDetailCommonAdapter == null) {
            circleDetailCommonAdapter = new CircleDetailCommonAdapter(getActivity(), R.layout.item_circledetail_comment, dataBeans);
            circledetailPinglun.setAdapter(circleDetailCommonAdapter);
        } else {
            circleDetailCommonAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void listener() {
        // Skips the request until loadData has marked the fragment visible, and after onDestroy
        // has nulled the presenter.
        if (isVisble && mPresenter != null) {
            mPresenter.getPostLists(page, limit, postId);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        String className = this.getClass().getSimpleName();
        // Page start and end are reported only for class names that have an entry in
        // Constants.STATISTICS_ROLE, using the mapped name.
        if (isVisibleToUser) {
            if (Constants.STATISTICS_ROLE.containsKey(this.getClass().getSimpleName())) {
                MobclickAgent.onPageStart(Constants.STATISTICS_ROLE.get(className));
            }
        } else {
            if (Constants.STATISTICS_ROLE.containsKey(this.getClass().getSimpleName())) {
                MobclickAgent.onPageEnd(Constants.STATISTICS_ROLE.get(className));
            }
        }
    }
}
