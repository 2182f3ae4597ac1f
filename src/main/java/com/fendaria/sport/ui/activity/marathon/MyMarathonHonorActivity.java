/*
 * Shows earned marathon medals in a three-column grid. initData checks connectivity and asks the
 * presenter for the honors of the phone number stored under "USER_PHONE". The result either fills
 * the adapter or shows an empty-state panel. Tapping a medal opens MyMarathonHonorDetailActivity
 * with that item as an extra. The share button shares the list using the first medal's image.
 */
package com.fendaria.sport.ui.activity.marathon;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fendaria.sport.R;
import com.fendaria.sport.model.response.marathon.MyMarathonHonor;
import com.fendaria.sport.ui.adapter.marathon.MyMarathonHonorAdapter;
import com.fendaria.sport.ui.base.BaseActivity;
import com.fendaria.sport.ui.presenter.marathon.MyMarathonHonorPresenter;
import com.fendaria.sport.utils.CommonUtils;
import com.fendaria.sport.utils.PreUtils;
import com.fendaria.sport.utils.ShareUtils;
import com.fendaria.sport.view.LoadingView;
import com.fendaria.sport.view.marathon.IMyHonorView;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

import java.io.Serializable;
import java.util.List;

public class MyMarathonHonorActivity extends BaseActivity<MyMarathonHonorPresenter> implements IMyHonorView, LoadingView.OnNoDataAndNoNetClickListener {

    @BindView(R.id.rv_marathon_honor)
    RecyclerView rv_marathon_honor;
    @BindView(R.id.loading)
    LoadingView loading;
    @BindView(R.id.title_share)
    ImageView title_share;
    @BindView(R.id.ll_no_data)
    LinearLayout ll_no_data;
    private boolean isFirstLoadJoinInfo = true;

    /**
     * Created when the field is initialized, so it exists before initView attaches it and before
     * initListener sets its click handler.
     */
    private MyMarathonHonorAdapter myMarathonHonorAdapter = new MyMarathonHonorAdapter();

    @Override
    protected MyMarathonHonorPresenter createPresenter() {
        return new MyMarathonHonorPresenter(this);
    }

    @Override
    protected int provideContentViewId() {
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarDarkMode(this);
        return R.layout.activity_my_honor;
    }

    @Override
    public void initView() {
        super.initView();
        loading.setOnRetryClickListener(this::onNoDataAndNoNetClickListener);

        // Three medals per row.
        rv_marathon_honor.setLayoutManager(new GridLayoutManager(this, 3));
        rv_marathon_honor.setAdapter(myMarathonHonorAdapter);
    }

    @Override
    public void initListener() {
        super.initListener();
        myMarathonHonorAdapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent().setClass(MyMarathonHonorActivity.this,MyMarathonHonorDetailActivity.class);
            // The item is passed as Serializable, so the item type must implement it or the cast
            // throws. The detail screen reads it back under the key "marathonHonor".
            intent.putExtra("marathonHonor", (Serializable) myMarathonHonorAdapter.getData().get(position));
            startActivity(intent);
        });
    }

    @Override
    public void initData() {
        super.initData();
        if (CommonUtils.netIsConnected(this)) {
            loading.showLoading();
            mPresenter.getMyHonor(PreUtils.getString("USER_PHONE",""));
        }else {
            loading.showNoNet();
        }
    }

    @OnClick({R.id.title_back, R.id.title_share})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.title_share:
                // Shares only when at least one medal is loaded, because the share image comes
                // from item 0.
                if (myMarathonHonorAdapter.getData() != null && myMarathonHonorAdapter.getData().size() > 0) {
                    ShareUtils shareUtils = new ShareUtils(this);
                    // The phone number is formatted into the title resource; the description is
                    // fixed text and the third argument is empty.
                    shareUtils.beginShare(String.format(getResources().getString(R.string.marathon_share_honor_list),PreUtils.getString("USER_PHONE","")),"这些奖牌见证了我的努力，快来参观下我的荣誉墙吧","",myMarathonHonorAdapter.getData().get(0).getMedalImg());

                }
                break;
            default:
                break;
        }
    }


    @Override
    public void onError() {
        // Any error shows the timeout state, and a retry from there requests the honors again.
        loading.showNetTimeout();
    }

    @Override
    public void onNoDataAndNoNetClickListener(int btnType) {
        //检查网络
        if (CommonUtils.netIsConnected(this)) {
            loading.showLoading();
            mPresenter.getMyHonor(PreUtils.getString("USER_PHONE",""));
        }else {
            loading.showNoNet();
        }
    }

    @Override
    public void onGetMarathonHonorSuccess(List<MyMarathonHonor.MarathonHonor> list) {
        loading.showSuccess();
        // A null list and an empty list are treated alike: the no-data panel is shown and the
        // share button is hidden. A non-empty list replaces the adapter's contents.
        if (list != null && list.size() > 0) {
            ll_no_data.setVisibility(View.GONE);
            myMarathonHonorAdapter.setNewData(list);
        }else {
            ll_no_data.setVisibility(View.VISIBLE);
            title_share.setVisibility(View.GONE);
        }
    }
}
