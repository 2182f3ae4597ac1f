/*
 * Shows one match's signed-up items as a paged list with pull-down refresh and load-more, and
 * opens the screen that fits a tapped item's join state and player role. onResume, pull-down
 * refresh and the retry view all reset page to 1 and ask the presenter for 15 rows, while
 * load-more raises page first. The presenter answers through setItemsList or one of the error
 * methods, which decide whether to replace or append rows and whether more pages remain. A tap
 * stores the row in item, and both verify callbacks read that field to build their intents, so
 * they rely on a tap having set it.
 */
package com.fendaria.sport.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fendaria.sport.R;
import com.fendaria.sport.constants.Constants;
import com.fendaria.sport.listener.ItemSelectedListener;
import com.fendaria.sport.model.response.CheckTeamBean;
import com.fendaria.sport.model.response.MatchCategoryBean;
import com.fendaria.sport.model.response.MatchItemBean;
import com.fendaria.sport.model.response.MatchJoinFreeOrCostBean;
import com.fendaria.sport.model.response.MatchSignStateBean;
import com.fendaria.sport.model.response.MyMatchItemBean;
import com.fendaria.sport.popup.EasyPopup;
import com.fendaria.sport.ui.activity.match.MatchConfirmActivity;
import com.fendaria.sport.ui.activity.mine.MineMatchOrderDetailActivity;
import com.fendaria.sport.ui.activity.myMatch.MySignSingleDetailActivity;
import com.fendaria.sport.ui.activity.myMatch.MySignTeamLeaderActivity;
import com.fendaria.sport.ui.activity.myMatch.MySignTeamMembersActivity;
import com.fendaria.sport.ui.adapter.MyMatchSelectItemAdapter;
import com.fendaria.sport.ui.base.BaseFragment;
import com.fendaria.sport.ui.presenter.MyMatchItemPresenter;
import com.fendaria.sport.utils.ListUtils;
import com.fendaria.sport.utils.UIUtils;
import com.fendaria.sport.view.IMyMatchItemView;
import com.fendaria.sport.view.LoadingView;
import com.cyvirel.uikit.refreshlayout.BGANormalRefreshViewHolder;
import com.cyvirel.uikit.refreshlayout.BGARefreshLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 我的赛事-顶部菜单实现页面
 */
public class MyMatchCategoryFragment extends BaseFragment<MyMatchItemPresenter> implements IMyMatchItemView
        , BGARefreshLayout.BGARefreshLayoutDelegate, LoadingView.OnNoDataAndNoNetClickListener
        , BaseQuickAdapter.RequestLoadMoreListener
        , ItemSelectedListener {

    @BindView(R.id.rv_item)
    RecyclerView rv_item;
    @BindView(R.id.brl_item)
    BGARefreshLayout brl_item;
    @BindView(R.id.loading)
    LoadingView loading;
    @BindView(R.id.ll_root)
    LinearLayout ll_root;

    /**
     * Empty list handed to the adapter in initView; loaded rows reach the adapter through
     * setNewData and addData, not through this field.
     */
    private List<MyMatchItemBean.ResponseObjBean> data = new ArrayList<>();
    private MyMatchSelectItemAdapter adapter;
    /**
     * Page number sent with each request, starting at 1: reset by resume, refresh and retry,
     * raised by load-more, and lowered again when a later page fails.
     */
    private int page = 1;
    // 当前点击的项目，供回调中跳转使用
    private MyMatchItemBean.ResponseObjBean item;
    /**
     * Read in initView; "7" flips the adapter's boolean flag, and the value is forwarded to the
     * confirm page.
     */
    private String match_type;
    private String match_id;
    private String item_id;
    /**
     * Pending-payment popup and its content view, each built on first use and then reused.
     */
    private EasyPopup ep_hint;
    private View v_hint;
    private String sign_up_pay_type;

    /**
     * All four values travel as String arguments; initData reads three of them and initView reads
     * match_type.
     */
    public static MyMatchCategoryFragment newInstance(String match_id, String item_id
    , String sign_up_pay_type, String match_type) {
        MyMatchCategoryFragment fragment = new MyMatchCategoryFragment();
        Bundle args = new Bundle();
        args.putString("match_id", match_id);
        args.putString("item_id", item_id);
        args.putString("sign_up_pay_type", sign_up_pay_type);
        args.putString("match_type", match_type);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected MyMatchItemPresenter createPresenter() {
        return new MyMatchItemPresenter(this);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_test_item;
    }

    /**
     * Does nothing; the first request goes out from onResume.
     */
    @Override
    protected void loadData() {

    }

    @Override
    public void initData() {
        super.initData();
        // Assumes the fragment was made through newInstance, which is what sets these arguments.
        match_id = getArguments().getString("match_id");
        item_id = getArguments().getString("item_id");
        sign_up_pay_type = getArguments().getString("sign_up_pay_type");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Requests the first 15 rows on every resume, so coming back to this screen
        // reloads the list.
        page = 1;
        mPresenter.getSelectItemList(match_id, item_id, "", page, 15);
    }

    /**
     * Page 1 replaces the adapter's list, and later pages append to it. A page with fewer than 15
     * rows ends load-more: 15 rows keeps the footer able to ask for page 2, while 9 rows marks the
     * end.
     */
    @Override
    public void setItemsList(List<MyMatchItemBean.ResponseObjBean> data) {
        loading.showSuccess();
        brl_item.endRefreshing();
        if (page == 1) {
            // Sets the adapter's expand id to "-1" before the first page replaces the old rows.
            adapter.setExpandId("-1");
            adapter.setNewData(data);
        } else {
            adapter.addData(data);
        }
        // 15 is the page size every request here uses, so only a full page can have more after it.
        if (ListUtils.isEmpty(data) || data.size() < 15) {
            adapter.loadMoreEnd();
        } else {
            adapter.loadMoreComplete();
        }

        // Tested on the adapter's whole list, so an empty later page leaves earlier rows on
        // screen; only an empty first page hides the list and shows the no-data view.
        if (adapter.getData().size() <= 0) {
            brl_item.setVisibility(View.GONE);
            loading.showNoData();
        } else {
            brl_item.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Builds the adapter and the tap routing; it uses sign_up_pay_type from the field set in
     * initData, so that must run first.
     */
    @Override
    public void initView(View view) {
        super.initView(view);
        match_type = getArguments().getString("match_type");
        // Retry taps on the loading view arrive in onNoDataAndNoNetClickListener.
        loading.setOnRetryClickListener(this);
        // 比赛类型为7时做特殊处理
        adapter = new MyMatchSelectItemAdapter(R.layout.match_items_layout,
                data, !"7".equals(match_type), sign_up_pay_type);
        // Load-more from the adapter footer calls onLoadMoreRequested.
        adapter.setOnLoadMoreListener(this, rv_item);
        adapter.setItemSelectedListener(this);
        rv_item.setLayoutManager(new LinearLayoutManager(getActivity()));
        rv_item.setAdapter(adapter);
        // Join state "0" goes to the presenter check, whose answer comes back in
        // onVertifyMatchJoinFreeOrCost. State "1" opens a screen chosen by comparing player_type
        // with MATCH_PERSON_ROLES entries 0 and 1, and any other player type gets the single-entry
        // screen. Any other join state does nothing.
        adapter.setOnItemClickListener((a, v, pos) -> {
            item = (MyMatchItemBean.ResponseObjBean) a.getItem(pos);
            if ("0".equals(item.getJoin_state())) {
                // 未报名时先校验报名是否收费
                mPresenter.vertifyMatchJoinFreeOrCost(match_id, item.getMatch_item_id(), item.getJoin_id());
            } else if ("1".equals(item.getJoin_state())) {
                if (Constants.MATCH_PERSON_ROLES[0].equals(item.getPlayer_type())) {
                    // 领队：进入赛队管理
                    Intent intent = new Intent(getContext(), MySignTeamLeaderActivity.class);
                    intent.putExtra("match_id", item.getMatch_id());
                    intent.putExtra("match_item_id", item.getMatch_item_id());
                    intent.putExtra("team_id", item.getTeam_id());
                    intent.putExtra("player_type", item.getPlayer_type());
                    intent.putExtra("join_id", item.getJoin_id());
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    // An empty or null match_id skips the launch without any message.
                    if (!TextUtils.isEmpty(item.getMatch_id())) {
                        startActivity(intent);
                    }
                } else if (Constants.MATCH_PERSON_ROLES[1].equals(item.getPlayer_type())) {
                    // 队员：进入赛队详情
                    Intent intent = new Intent(getContext(), MySignTeamMembersActivity.class);
                    intent.putExtra("match_id", item.getMatch_id());
                    intent.putExtra("match_item_id", item.getMatch_item_id());
                    intent.putExtra("team_id", item.getTeam_id());
                    intent.putExtra("player_type", item.getPlayer_type());
                    intent.putExtra("join_id", item.getJoin_id());
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    if (!TextUtils.isEmpty(item.getMatch_id())) {
                        startActivity(intent);
                    }
                } else {
                    // 个人参赛：进入个人赛详情
                    Intent intent = new Intent(getContext(), MySignSingleDetailActivity.class);
                    intent.putExtra("match_id", item.getMatch_id());
                    intent.putExtra("match_item_id", item.getMatch_item_id());
                    intent.putExtra("team_id", item.getTeam_id());
                    intent.putExtra("player_type", item.getPlayer_type());
                    intent.putExtra("join_id", item.getJoin_id());
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    if (!TextUtils.isEmpty(item.getMatch_id())) {
                        startActivity(intent);
                    }
                }
            }

        });

    }


    @Override
    public void error(String hint) {
        UIUtils.showToast(hint);
        // A later page that failed rolls its number back, so a tap on the failed footer asks for
        // it again.
        if (adapter != null && adapter.isLoading()) {
            // For example, if page 3 fails, page goes back to 2, and the next load-more asks for
            // page 3 again.
            page--;
            adapter.loadMoreFail();
        }
    }

    /**
     * Failure without a message ends the pull-down spinner and swaps in the timeout view.
     */
    @Override
    public void error() {
        brl_item.endRefreshing();
        loading.showNetTimeout();
    }

    /**
     * Empty; this screen makes no use of the team check result.
     */
    @Override
    public void onCheckTeamSuccess(CheckTeamBean bean) {

    }

    /**
     * Empty; category results are not used here.
     */
    @Override
    public void onGetCategorySuccess(MatchCategoryBean bean, String level) {

    }

    /**
     * Empty; the adapter's selection callback is registered but triggers nothing.
     */
    @Override
    public void onItemSelected() {

    }

    /**
     * Join state "1" opens the confirm page, built from the stored item just like the form branch
     * of onVertifyMatchJoinFreeOrCost. State "3" shows the pending-payment popup, and any other
     * state does nothing.
     */
    @Override
    public void onVerifyMatchSignState(MatchSignStateBean bean) {
        if ("1".equals(bean.getResponseObj().getJoin_state())) {
            // 判断如果是报名状态就做下面的操作
            //创建集合保存数据
            List<MatchItemBean.ResponseObjBean> datalist = new ArrayList<>();
            // Single-entry list copying the tapped row's join type, item id and birth bounds, sent
            // as selectItems.
            MatchItemBean.ResponseObjBean item2 = new MatchItemBean.ResponseObjBean();
            item2.setJoin_type(item.getJoin_type());
            item2.setMatch_item_id(item.getMatch_item_id());
            item2.setJoin_max_birth(item.getJoin_max_birth());
            item2.setJoin_min_birth(item.getJoin_min_birth());
            datalist.add(item2);
            // 进入报名确认页
            Intent intent = new Intent(getActivity(), MatchConfirmActivity.class);
            intent.putExtra("match_id", match_id);
            intent.putExtra("match_item_id", item.getMatch_item_id());
            intent.putExtra("join_id", item.getJoin_id());
            intent.putExtra("item_name", item.getMatch_item_name());
            intent.putExtra("join_type", item.getJoin_type());
            intent.putExtra("category_level", "1");
            // The cast picks the Serializable overload of putExtra; ArrayList itself is
            // Serializable.
            intent.putExtra("selectItems", (Serializable) datalist);
            intent.putExtra("from", "MyMatchSelectItemActivity");
            intent.putExtra("match_type", match_type);
            startActivity(intent);
        } else if ("3".equals(bean.getResponseObj().getJoin_state())) {
            // 如果报名判断状态为待支付
            if (v_hint == null) {
                // Inflated only once and kept in v_hint, so its listeners are attached a single
                // time.
                v_hint = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_match_item_hint, null);
                TextView tv_hint = v_hint.findViewById(R.id.tv_hint);
                tv_hint.setText(bean.getMessage());
                v_hint.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (ep_hint != null && ep_hint.isShowing()) {
                            ep_hint.dismiss();
                        }
                    }
                });
                v_hint.findViewById(R.id.tv_go_pay).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(getActivity(),
                                MineMatchOrderDetailActivity.class);
                        // Opens the order detail for payment, then closes the popup.
                        intent.putExtra("order_no", bean.getResponseObj().getOrderNo());
                        startActivity(intent);
                        if (ep_hint != null && ep_hint.isShowing()) {
                            ep_hint.dismiss();
                        }
                    }
                });
            }
            if(ep_hint == null) {
                // A width of -1 and a height of -2 match Android's MATCH_PARENT and WRAP_CONTENT
                // layout values.
                ep_hint = EasyPopup.create()
                        .setContentView(v_hint, -1, -2)
                        .setAnimationStyle(android.R.style.Animation_InputMethod)
                        .setFocusAndOutsideEnable(true)
                        .setDimValue(0.3f)
                        .setBackgroundDimEnable(true)
                        .apply();
            }
            // Shown centred over ll_root each time state "3" arrives.
            ep_hint.showAtLocation(ll_root, Gravity.CENTER,0,0);
        }
    }

    /**
     * form_or_order "1" opens the confirm page and "2" opens the order detail with order_no. Any
     * other value leaves intent null, so nothing opens.
     */
    @Override
    public void onVertifyMatchJoinFreeOrCost(MatchJoinFreeOrCostBean bean) {
        Intent intent = null;
        if ("1".equals(bean.getResponseObj().getForm_or_order())) {
            //创建集合保存数据
            List<MatchItemBean.ResponseObjBean> datalist = new ArrayList<>();
            MatchItemBean.ResponseObjBean item2 = new MatchItemBean.ResponseObjBean();
            item2.setJoin_type(item.getJoin_type());
            item2.setMatch_item_id(item.getMatch_item_id());
            item2.setJoin_max_birth(item.getJoin_max_birth());
            item2.setJoin_min_birth(item.getJoin_min_birth());
            datalist.add(item2);
            // 报名确认页面
            intent = new Intent(getActivity(), MatchConfirmActivity.class);
            intent.putExtra("match_id", match_id);
            intent.putExtra("match_item_id", item.getMatch_item_id());
            intent.putExtra("join_id", item.getJoin_id());
            intent.putExtra("item_name", item.getMatch_item_name());
            intent.putExtra("join_type", item.getJoin_type());
            intent.putExtra("category_level", "1");
            //传递list
            intent.putExtra("selectItems", (Serializable) datalist);
            intent.putExtra("from", "MyMatchSelectItemActivity");
            intent.putExtra("match_type", match_type);
        } else if ("2".equals(bean.getResponseObj().getForm_or_order())) {
            // 如果通过获取状态判断，直接跳转到订单详情进行支付
            intent = new Intent().setClass(getActivity(),
                    MineMatchOrderDetailActivity.class);
            intent.putExtra("order_no", bean.getResponseObj().getOrder_no());
        }
        if (intent != null) {
            getActivity().startActivity(intent);
        }
    }


    @Override
    public void onLoadMoreRequested() {
        // Raised before the request; error rolls it back if this page fails.
        page++;
        mPresenter.getSelectItemList(match_id, item_id,
                "", page, 15);
    }

    @Override
    public void onNoDataAndNoNetClickListener(int pos) {
        // Retry from the no-data or timeout view starts over from page 1.
        page = 1;
        mPresenter.getSelectItemList(match_id, item_id,
                "", page, 15);
    }

    /**
     * Answers false, so paging is left to the adapter's load-more footer.
     */
    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        return false;
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Pull-down refresh starts over from page 1; setItemsList or error() stops the spinner.
        page = 1;
        mPresenter.getSelectItemList(match_id, item_id,
                "", page, 15);
    }

    @Override
    public void initListener() {
        super.initListener();
        // Routes pull-down refresh to onBGARefreshLayoutBeginRefreshing.
        brl_item.setDelegate(this);
        // 设置下拉刷新
        brl_item.setPullDownRefreshEnable(true);
        // 为BGARefreshLayout设置自定义的下拉刷新样式
        BGANormalRefreshViewHolder localBGANormalRefreshViewHolder = new
                BGANormalRefreshViewHolder
                (getActivity(), false);
        //为下拉控件设置自定义的背景色
        localBGANormalRefreshViewHolder.setRefreshViewBackgroundColorRes(R.color
                .pull_refresh_bg);
        localBGANormalRefreshViewHolder.setPullDownRefreshText(UIUtils.getString(R
                .string.refresh_pull_down_text));
        localBGANormalRefreshViewHolder.setReleaseRefreshText(UIUtils.getString(R
                .string.refresh_release_text));
        localBGANormalRefreshViewHolder.setRefreshingText(UIUtils.getString(R
                .string.refresh_ing_text));
        // The holder must be fully set up before this call hands it to the layout.
        brl_item.setRefreshViewHolder(localBGANormalRefreshViewHolder);
    }

    public interface SelectItem {

    }
}
