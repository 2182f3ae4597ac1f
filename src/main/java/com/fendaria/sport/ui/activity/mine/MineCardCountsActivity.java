/*
 * Shows coupon issuing statistics: published, received and used counts split into two columns by
 * unit property, with a per-item statistics list below. initData sets up the list layout and sends
 * two independent presenter requests. One reply fills the six count labels and the other refills
 * the shared list behind the adapter. The status bar is made translucent and light while the
 * layout id is supplied.
 */
package com.fendaria.sport.ui.activity.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.fendaria.sport.R;
import com.fendaria.sport.model.response.MineFreeCouponStatisticBean;
import com.fendaria.sport.model.response.MineFreeCouponsPropBean;
import com.fendaria.sport.ui.adapter.MineCardCountAdapter;
import com.fendaria.sport.ui.base.BaseActivity;
import com.fendaria.sport.ui.presenter.MineCardCountsPresenter;
import com.fendaria.sport.utils.PreUtils;
import com.fendaria.sport.utils.UIUtils;
import com.fendaria.sport.view.IMineCardCountView;
import com.fendaria.sport.view.LoadingView;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

import java.util.ArrayList;
import java.util.List;

public class MineCardCountsActivity extends BaseActivity<MineCardCountsPresenter> implements IMineCardCountView{

    @BindView(R.id.title_back)
    ImageView titleBack;
    @BindView(R.id.title)
    TextView title;
    /**
     * The left column shows published, received and used counts for entries whose property text is
     * "公共"; the right column does the same for "私营".
     */
    @BindView(R.id.mine_carcount_left1)
    TextView mineCarcountLeft1;
    @BindView(R.id.mine_carcount_left2)
    TextView mineCarcountLeft2;
    @BindView(R.id.mine_carcount_left3)
    TextView mineCarcountLeft3;
    @BindView(R.id.mine_carcount_right1)
    TextView mineCarcountRight1;
    @BindView(R.id.mine_carcount_right2)
    TextView mineCarcountRight2;
    @BindView(R.id.mine_carcount_right3)
    TextView mineCarcountRight3;
    @BindView(R.id.mine_carcount_recycleview)
    RecyclerView mRecyclerView;

    @BindView(R.id.loading)
    LoadingView loading;

    /**
     * Backing list for the adapter; it is cleared and refilled in place on each statistics reply.
     */
    private List<MineFreeCouponStatisticBean> dataLists = new ArrayList<>();
    private MineCardCountAdapter adapter;

    @Override
    protected MineCardCountsPresenter createPresenter() {
        return new MineCardCountsPresenter(this);
    }

    @Override
    protected int provideContentViewId() {
        // The status bar is set up inside provideContentViewId, so it takes effect before the
        // content view is inflated.
        QMUIStatusBarHelper.translucent(MineCardCountsActivity.this);//状态栏透明和间距处理
        QMUIStatusBarHelper.setStatusBarLightMode(MineCardCountsActivity.this);
        return R.layout.activity_mine_cardcounts_layout;
    }

    @Override
    public void onBeforeLoading() {
        setLoadding();
    }

    @Override
    public void onAfterLoading() {
        setLoadding();
    }

    @Override
    public void onError() {

    }

    @Override
    public void onGetDataFailed() {

    }

    @Override
    public void onShow(String message) {
        UIUtils.showToast(message);
    }

    /**
     * Walks every entry and updates a column only when the property text matches exactly. Entries
     * with other text are skipped, an empty reply changes nothing, and each value gets the "张"
     * suffix, so 12 is shown as "12张".
     */
    @Override
    public void onGetFreeCouponsPropDatas(List<MineFreeCouponsPropBean.ResponseObjBean> list) {
        if(list.size() <= 0) return;

        for(int i =0;i<list.size();i++){
            MineFreeCouponsPropBean.ResponseObjBean bean = list.get(i);
            if(bean.getUnit_prop_text().equals("公共")){
                mineCarcountLeft1.setText(bean.getPublish_cnt()+"张");
                mineCarcountLeft2.setText(bean.getReceive_cnt()+"张");
                mineCarcountLeft3.setText(bean.getUsed_cnt()+"张");
            }

            if(bean.getUnit_prop_text().equals("私营")){
                mineCarcountRight1.setText(bean.getPublish_cnt()+"张");
                mineCarcountRight2.setText(bean.getReceive_cnt()+"张");
                mineCarcountRight3.setText(bean.getUsed_cnt()+"张");
            }
        }


    }

    /**
     * Replaces the list contents with the reply, then creates the adapter on first use or redraws
     * it on later replies.
     */
    @Override
    public void onGetFreeCouponStatisticDatas(List<MineFreeCouponStatisticBean> list) {
        if(list.size() >= 0) {
            dataLists.clear();
            dataLists.addAll(list);
            setAdapter(dataLists);
        }
    }

    /**
     * Only the first call attaches an adapter to the RecyclerView; after that the data is already
     * held in dataLists and only a redraw is needed.
     */
    private void setAdapter(List<MineFreeCouponStatisticBean> mData) {
        //绑定布局
        if (adapter == null) {
            adapter = new MineCardCountAdapter(MineCardCountsActivity.this,R.layout.item_cardcount_layout, dataLists);
            mRecyclerView.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }

    }

    @Override
    public void initView() {
        super.initView();
        initTitle();
    }

    private void initTitle() {
        titleBack.setVisibility(View.VISIBLE);
        titleBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        title.setText("发券统计");
    }

    /**
     * The layout manager is set before the requests are sent. The property counts are requested
     * with the stored token, while the statistics request takes no arguments.
     */
    @Override
    public void initData() {
        super.initData();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);

        //发券统计
        mPresenter.countFreeCouponsProp(PreUtils.getString("TOKEN",""));
        //免费体验券统计
        mPresenter.getFreeCouponStatistic();
    }
}
