/*
 * Shows the users who liked one circle post, working like the comment tab. postId comes from the
 * arguments, initListener requests page 1 with a limit of 10, and onGetCircleDetailDatas shows
 * either the list or the empty placeholder. As CircleDetailActivity's listener, it reloads through
 * listener() once it has first been visible. Unlike the comment tab, it reports no analytics.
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
import com.fendaria.sport.model.response.CircleDetailSupportBean;
import com.fendaria.sport.ui.activity.CircleDetailActivity;
import com.fendaria.sport.ui.adapter.CircleDetailSupportAdapter;
import com.fendaria.sport.ui.base.BaseFragment;
import com.fendaria.sport.ui.presenter.CircleDetailSupportPresenter;
import com.fendaria.sport.utils.UIUtils;
import com.fendaria.sport.view.ICircleDetailSupportView;

import java.util.ArrayList;
import java.util.List;

public class CircleDetailSupportFragment extends BaseFragment<CircleDetailSupportPresenter> implements ICircleDetailSupportView, CircleDetailActivity.Listener {

    @BindView(R.id.circledetail_dianzan)
    LinearLayout circledetailDianzan;
    @BindView(R.id.circledetail_dianzan_recycle)
    RecyclerView circledetailDianzanRecycle;
    private int postId;
    private int page = 1;
    private int limit = 10;
    private List<CircleDetailSupportBean> datas = new ArrayList<>();
    private CircleDetailSupportAdapter circleDetailSupportAdapter;
    private Boolean isVisble = false;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        CircleDetailActivity circleDetailActivity = (CircleDetailActivity) activity;
        // The host must be a CircleDetailActivity, otherwise this cast throws.
        circleDetailActivity.setLinstenr(this);
    }

    /**
     * These empty overrides stop the base loading hooks from running for this fragment.
     */
    @Override
    public void onAfterLoading() {

    }

    @Override
    public void onBeforeLoading() {

    }

    @Override
    protected CircleDetailSupportPresenter createPresenter() {
        return new CircleDetailSupportPresenter(this);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_circledetail_support;
    }

    @Override
    protected void loadData() {
        isVisble = true;
    }

    @Override
    public void initData() {
        super.initData();
        // Needs an Integer postId argument; missing arguments throw NullPointerException.
        postId = (int) getArguments().get("postId");
    }

    @Override
    public void initListener() {
        super.initListener();
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        circledetailDianzanRecycle.setLayoutManager(manager);
        if (!TextUtils.isEmpty(postId + "")) {
            // This presenter takes postId first, then page and limit, unlike the comment
            // presenter's order. The check always passes, so the request goes out while the view
            // is built.
            mPresenter.getPraiseLists(postId, page, limit);
        }
    }

    @Override
    public void onError(String msg) {
        UIUtils.showToast(msg);
    }

    @Override
    public void onGetCircleDetailDatas(List<CircleDetailSupportBean> datas) {
        // The list is refilled in place because the adapter holds it. The parameter shadows the
        // field, so size() below reads the new data, and an empty result shows the placeholder.
        this.datas.clear();
        this.datas.addAll(datas);
        if (datas.size() <= 0) {
            circledetailDianzan.setVisibility(View.VISIBLE);
            circledetailDianzanRecycle.setVisibility(View.GONE);
        } else {
            circledetailDianzan.setVisibility(View.GONE);
            circledetailDianzanRecycle.setVisibility(View.VISIBLE);
            setAdapter();
        }
    }

    private void setAdapter() {
        if (circleDetailSupportAdapter == null) {
            circleDetailSupportAdapter = new CircleDetailSupportAdapter(getActivity(), R.layout.item_circledetail_support, datas);
            circledetailDianzanRecycle.setAdapter(circleDetailSupportAdapter);
        } else {
            circleDetailSupportAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void listener() {
        // Reloads only after the first visibility and while the presenter is still attached.
        if (isVisble && mPresenter != null) {
            mPresenter.getPraiseLists(postId, page, limit);
        }
    }
}
