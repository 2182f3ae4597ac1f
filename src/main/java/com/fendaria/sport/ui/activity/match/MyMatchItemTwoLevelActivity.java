/*
 * Shows a match's sign-up items, filtered by two levels of category, and sends a tap on an item to
 * the next sign-up or sign-info screen. On the first resume it asks the presenter for level-one
 * categories. onGetCategorySuccess selects the first of them and asks for level two, and the
 * level-two reply selects its first entry and requests page one of the items, so classify_id is
 * set before level two is fetched and sec_id before items are fetched. Presenter replies arrive
 * through the IMyMatchItemView callbacks, which fill the item list or the two drop-down popups, or
 * start other screens. The tapped row is kept in item so those later callbacks can read it.
 */
package com.fendaria.sport.ui.activity.match;

import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fendaria.sport.R;
import com.fendaria.sport.constants.Constants;
import com.fendaria.sport.model.event.MatchTeamSelected;
import com.fendaria.sport.model.response.CheckTeamBean;
import com.fendaria.sport.model.response.MatchCategoryBean;
import com.fendaria.sport.model.response.MatchDetailInfoBean;
import com.fendaria.sport.model.response.MatchItemBean;
import com.fendaria.sport.model.response.MatchJoinFreeOrCostBean;
import com.fendaria.sport.model.response.MatchSignStateBean;
import com.fendaria.sport.model.response.MyMatchItemBean;
import com.fendaria.sport.popup.EasyPopup;
import com.fendaria.sport.ui.activity.MyTeamActivity;
import com.fendaria.sport.ui.activity.TeamDetailActivity;
import com.fendaria.sport.ui.activity.enterName.EnterNameActivity;
import com.fendaria.sport.ui.activity.enterName.adapter.SelectMyItemAdapter;
import com.fendaria.sport.ui.activity.mine.MineMatchOrderDetailActivity;
import com.fendaria.sport.ui.activity.myMatch.MySignSingleDetailActivity;
import com.fendaria.sport.ui.activity.myMatch.MySignTeamLeaderActivity;
import com.fendaria.sport.ui.activity.myMatch.MySignTeamMembersActivity;
import com.fendaria.sport.ui.adapter.match.MatchItemCategoryAdapter;
import com.fendaria.sport.ui.base.BaseActivity;
import com.fendaria.sport.ui.presenter.MyMatchItemPresenter;
import com.fendaria.sport.utils.ListUtils;
import com.fendaria.sport.utils.UIUtils;
import com.fendaria.sport.view.IMyMatchItemView;
import com.fendaria.sport.view.LoadingView;
import com.cyvirel.uikit.refreshlayout.BGANormalRefreshViewHolder;
import com.cyvirel.uikit.refreshlayout.BGARefreshLayout;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 类描述：二级分类
 */
public class MyMatchItemTwoLevelActivity extends BaseActivity<MyMatchItemPresenter> implements IMyMatchItemView,
        BGARefreshLayout.BGARefreshLayoutDelegate, LoadingView.OnNoDataAndNoNetClickListener, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.rv_item)
    RecyclerView rv_item;

    @BindView(R.id.title_back)
    ImageView title_back;

    @BindView(R.id.title)
    TextView title;

    @BindView(R.id.tv_item_category_one)
    TextView tv_item_category_one;

    @BindView(R.id.iv_item_category_one)
    ImageView iv_item_category_one;

    @BindView(R.id.tv_item_category_two)
    TextView tv_item_category_two;

    @BindView(R.id.iv_item_category_two)
    ImageView iv_item_category_two;


    @BindView(R.id.loading)
    LoadingView loading;

    @BindView(R.id.brl_item)
    BGARefreshLayout brl_item;

    /**
     * Drop-down popups for the two category levels, built once in initCategoryOne and
     * initCategoryTwo and toggled from onClick.
     */
    private EasyPopup ep_match_level_one;
    private EasyPopup ep_match_level_two;

    /**
     * Each list is the same object its popup adapter holds, so replies clear and refill it in
     * place rather than replacing it.
     */
    private List<MatchCategoryBean.ResponseObjBean> categories = new ArrayList<>();
    private List<MatchCategoryBean.ResponseObjBean> categoriesTwo = new ArrayList<>();
    private MatchItemCategoryAdapter matchItemCategoryAdapterOne;
    private MatchItemCategoryAdapter matchItemCategoryAdapterTwo;
    /**
     * classify_id and sec_id are the selected level-one and level-two ids, sent together on every
     * item request; from names the screen that opened this one and is read in finish.
     */
    private String classify_id, sec_id, match_id, matchName, from, match_type, team_id;

    private SelectMyItemAdapter adapter;
    private List<MyMatchItemBean.ResponseObjBean> data = new ArrayList<>();
    /**
     * Row last tapped in the item list; onVerifyMatchSignState and onVertifyMatchJoinFreeOrCost
     * read it, so they depend on a tap having come before the presenter's reply.
     */
    private MyMatchItemBean.ResponseObjBean item;
    /**
     * Page number sent with a page size of 15; each request in this class first resets it to 1.
     */
    private int page = 1;
    /**
     * Match details passed in under the "match_detail" extra and forwarded to the name-entry
     * screen when a team is chosen.
     */
    private MatchDetailInfoBean.ResponseObjBean matchDetailInfoBean;
    /**
     * Hint popup and its view, created on the first join_state "3" reply and reused afterwards.
     */
    private EasyPopup ep_hint;
    private View v_hint;
    private boolean isContinue = false;


    @Override
    protected MyMatchItemPresenter createPresenter() {
        return new MyMatchItemPresenter(this);
    }

    @Override
    protected int provideContentViewId() {
        // Status bar styling is applied here so it is in place before the layout id is returned
        // and inflated.
        QMUIStatusBarHelper.translucent(this);// 沉浸式状态栏
        QMUIStatusBarHelper.setStatusBarLightMode(this);// 状态栏字体深色
        return R.layout.activity_my_match_item_two_level;
    }

    @Override
    public void finish() {
        // When this screen was opened from the confirm page, leaving it also reopens the match
        // detail screen for the same match_id before finishing.
        if ("MatchConfirmActivity".equals(from)) {
            Intent targetIntent = new Intent().setClass(MyMatchItemTwoLevelActivity.this, MatchListDetailActivity.class);
            targetIntent.putExtra("match_id", match_id);
            // FLAG_ACTIVITY_CLEAR_TOP returns to an existing MatchListDetailActivity in the task
            // by clearing the screens above it, instead of stacking a second copy.
            targetIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(targetIntent);
        }
        super.finish();
    }

    @Override
    public void setItemsList(List<MyMatchItemBean.ResponseObjBean> matchItemBeans) {
        loading.showSuccess();
        brl_item.endRefreshing();
        // Page 1 replaces the list and resets the expanded row with "-1"; any other page appends
        // to the rows already shown.
        if (page == 1) {
            adapter.setExpandId("-1");
            adapter.setNewData(matchItemBeans);
        } else {
            adapter.addData(matchItemBeans);
        }
        // A reply shorter than the page size of 15, for example 9 rows or none, marks the last
        // page; a full 15 rows leaves load-more open.
        if (ListUtils.isEmpty(matchItemBeans) || matchItemBeans.size() < 15) {
            adapter.loadMoreEnd();
        } else {
            adapter.loadMoreComplete();
        }

        // Checks the adapter's whole data rather than this reply, so an empty later page does not
        // hide rows that are already shown.
        if (adapter.getData().size() <= 0) {
            brl_item.setVisibility(View.GONE);
            loading.showNoData();
        } else {
            brl_item.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Message errors only show a toast; the no-argument error stops the pull spinner and shows the
     * timeout state, whose retry reloads page 1.
     */
    @Override
    public void error(String msg) {
        UIUtils.showToast(msg);
    }

    @Override
    public void error() {
        brl_item.endRefreshing();
        loading.showNetTimeout();
    }


    @Override
    public void onGetCategorySuccess(MatchCategoryBean response, String level) {
        // level is a string tag sent back by the presenter: "1" for the first category request and
        // "2" for the second.
        if ("1".equals(level)) {//分类一
            categories.clear();
            categories.addAll(response.getResponseObj());
            matchItemCategoryAdapterOne.notifyDataSetChanged();
            // An empty reply leaves the label and the selected id unchanged and requests nothing
            // more, so the chain stops at this level.
            if (categories != null && categories.size() > 0) {
                tv_item_category_one.setText(categories.get(0).getClassify_name());
                categories.get(0).setSelected(true);
                classify_id = categories.get(0).getClassify_id();
                // Picking the first level-one entry by default starts the level-two request, which
                // in turn starts the item load.
                mPresenter.getSptMatchSecondCategory(match_id, categories.get(0).getClassify_id());
            }
        } else if ("2".equals(level)) {//分类二
            categoriesTwo.clear();
            categoriesTwo.addAll(response.getResponseObj());
            matchItemCategoryAdapterTwo.notifyDataSetChanged();
            if (categoriesTwo != null && categoriesTwo.size() > 0) {
                tv_item_category_two.setText(categoriesTwo.get(0).getClassify_name());
                // A new level-two category starts the item list again from page 1.
                page = 1;
                categoriesTwo.get(0).setSelected(true);
                sec_id = categoriesTwo.get(0).getClassify_id();
                mPresenter.getSelectItemList(match_id, classify_id, sec_id, page, 15);
            }
        }
    }

    @Override
    public void onVerifyMatchSignState(MatchSignStateBean matchSignStateBean) {
        // join_state "1" opens the confirm page and "3" shows a hint with a pay button; any other
        // value does nothing.
        String join_state = matchSignStateBean.getResponseObj().getJoin_state();
        if ("1".equals(join_state)) {//跳转到报名确认页面
            // The confirm page receives a one-element list holding only the type, item id and
            // birth range copied from the tapped row.
            List<MatchItemBean.ResponseObjBean> selectList = new ArrayList<>();
            MatchItemBean.ResponseObjBean selectBean = new MatchItemBean.ResponseObjBean();
            selectBean.setJoin_type(item.getJoin_type());
            selectBean.setMatch_item_id(item.getMatch_item_id());
            selectBean.setJoin_max_birth(item.getJoin_max_birth());
            selectBean.setJoin_min_birth(item.getJoin_min_birth());
            selectList.add(selectBean);

            Intent intent = new Intent(MyMatchItemTwoLevelActivity.this, MatchConfirmActivity.class);
            intent.putExtra("match_id", match_id);
            intent.putExtra("match_item_id", item.getMatch_item_id());
            intent.putExtra("join_id", item.getJoin_id());
            intent.putExtra("item_name", item.getMatch_item_name());
            intent.putExtra("join_type", item.getJoin_type());
            intent.putExtra("category_level", "2");
            intent.putExtra("selectItems", (Serializable) selectList);
            intent.putExtra("from", "MyMatchItemTwoLevelActivity");
            intent.putExtra("match_type", match_type);
            startActivity(intent);

        } else if ("3".equals(join_state)) {//弹出提示窗口
            // The hint view and its close handler are set up only on the first "3" reply. The
            // popup is also built once. Later replies reuse both, with the text and pay handler
            // bound to each reply.
            if (v_hint == null) {
                v_hint = LayoutInflater.from(MyMatchItemTwoLevelActivity.this).inflate(R.layout.dialog_match_item_hint, null);
                v_hint.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (ep_hint != null && ep_hint.isShowing()) {
                            ep_hint.dismiss();
                        }
                    }
                });
            }
            // Text and the pay handler are bound again on every reply, so pay opens the order
            // number from the latest reply and not the first.
            TextView tv_hint = v_hint.findViewById(R.id.tv_hint);
            tv_hint.setText(matchSignStateBean.getMessage());
            v_hint.findViewById(R.id.tv_go_pay).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent orderDetailIntent = new Intent(MyMatchItemTwoLevelActivity.this, MineMatchOrderDetailActivity.class);
                    orderDetailIntent.putExtra("order_no", matchSignStateBean.getResponseObj().getOrderNo());
                    startActivity(orderDetailIntent);
                }
            });
            if (ep_hint == null) {
                ep_hint = EasyPopup.create()
                        .setContentView(v_hint, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                        .setAnimationStyle(android.R.style.Animation_InputMethod)
                        .setFocusAndOutsideEnable(true)
                        .setDimValue(0.3f)
                        .setBackgroundDimEnable(true)
                        .apply();
            }
            // Shown centred over the root layout.
            ep_hint.showAtLocation(findViewById(R.id.ll_root), Gravity.CENTER, 0, 0);
        }
    }

    @Override
    public void onCheckTeamSuccess(CheckTeamBean response) {
        // can_join "1" opens the team list in match mode with the title "选择团队"; any other value
        // opens the team detail screen.
        if ("1".equals(response.getResponseObj().getCan_join())) {
            Intent intent = new Intent().setClass(MyMatchItemTwoLevelActivity.this, MyTeamActivity.class);
            intent.putExtra("isMatch", true);
            intent.putExtra("title", "选择团队");
            startActivity(intent);
        } else {
            startActivity(new Intent().setClass(MyMatchItemTwoLevelActivity.this, TeamDetailActivity.class));
        }
    }

    @Override
    public void onVertifyMatchJoinFreeOrCost(MatchJoinFreeOrCostBean matchJoinFreeOrCostBean) {
        Intent intent = null;
        // form_or_order "1" builds the same confirm-page intent as join_state "1"; "2" opens the
        // existing order by order_no; any other value leaves intent null and starts nothing.
        if ("1".equals(matchJoinFreeOrCostBean.getResponseObj().getForm_or_order())) {
            List<MatchItemBean.ResponseObjBean> selectList = new ArrayList<>();
            MatchItemBean.ResponseObjBean selectBean = new MatchItemBean.ResponseObjBean();
            selectBean.setJoin_type(item.getJoin_type());
            selectBean.setMatch_item_id(item.getMatch_item_id());
            selectBean.setJoin_max_birth(item.getJoin_max_birth());
            selectBean.setJoin_min_birth(item.getJoin_min_birth());
            selectList.add(selectBean);

            intent = new Intent(MyMatchItemTwoLevelActivity.this, MatchConfirmActivity.class);
            intent.putExtra("match_id", match_id);
            intent.putExtra("match_item_id", item.getMatch_item_id());
            intent.putExtra("join_id", item.getJoin_id());
            intent.putExtra("item_name", item.getMatch_item_name());
            intent.putExtra("join_type", item.getJoin_type());
            intent.putExtra("category_level", "2");
            intent.putExtra("selectItems", (Serializable) selectList);
            intent.putExtra("from", "MyMatchItemTwoLevelActivity");
            intent.putExtra("match_type", match_type);

        } else if ("2".equals(matchJoinFreeOrCostBean.getResponseObj().getForm_or_order())) {//已经生成订单，跳到订单详情
            intent = new Intent().setClass(MyMatchItemTwoLevelActivity.this, MineMatchOrderDetailActivity.class);
            intent.putExtra("order_no", matchJoinFreeOrCostBean.getResponseObj().getOrder_no());
        }

        if (intent != null) {
            startActivity(intent);
        }
    }

    /**
     * Runs on the main thread because of ThreadMode.MAIN and only while this screen is registered
     * with EventBus in initView; it reads matchDetailInfoBean, so it depends on the "match_detail"
     * extra having been passed in.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void matchTeamSelected(MatchTeamSelected event) {
        Intent intent = new Intent().setClass(MyMatchItemTwoLevelActivity.this, EnterNameActivity.class);
        intent.putExtra("matchBean", matchDetailInfoBean);
        intent.putExtra("selectItems", adapter.getSelectList());
        intent.putExtra("theme_img", matchDetailInfoBean.getTheme_img_url());
        // The chosen team id is stored in team_id and forwarded.
        team_id = String.valueOf(event.getTeam().getTeam_id());
        intent.putExtra("team_id", team_id);

        // For match_type "7" only, the pair returned for the selected items is passed on, with
        // index 0 as join_min_birth and index 1 as join_max_birth.
        if ("7".equals(match_type)) {
            long[] myDataOverlap = MatchBiz.getMyDataOverlap(adapter.getSelectList());
            intent.putExtra("join_min_birth", myDataOverlap[0]);
            intent.putExtra("join_max_birth", myDataOverlap[1]);
        }
        startActivity(intent);
    }

    @Override
    public void initData() {
        super.initData();
        // Extras are read here and used by every later request; a missing match_id is passed
        // through to the presenter unchanged.
        match_id = getIntent().getStringExtra("match_id");
        match_type = getIntent().getStringExtra("match_type");
        matchName = getIntent().getStringExtra("match_name");
        from = getIntent().getStringExtra("from");

        title.setText(matchName);
        matchDetailInfoBean = (MatchDetailInfoBean.ResponseObjBean) getIntent().getSerializableExtra("match_detail");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // First resume, with no level-one categories yet, starts the category chain. If that reply
        // was empty, categories stays empty and every later resume asks again.
        if (categories.isEmpty()) {
            mPresenter.getSptMatchCategory(match_id);
        } else if (sec_id != null) {
            // Returning keeps the chosen categories and reloads only their items, so join states
            // changed on another screen show up.
            page = 1;
            // A later resume keeps both chosen categories and reloads page 1 of their items.
            mPresenter.getSelectItemList(match_id, classify_id, sec_id, page, 15);
        }
    }

    @Override
    public void initView() {
        super.initView();
        title_back.setVisibility(View.VISIBLE);
        EventBus.getDefault().register(this);

        initCategoryOne();
        initCategoryTwo();
        loading.setOnRetryClickListener(this);
        // The last argument is true except when match_type is "7".
        adapter = new SelectMyItemAdapter(R.layout.match_items_layout, data, !"7".equals(match_type));
        adapter.setOnLoadMoreListener(this, rv_item);
        rv_item.setLayoutManager(new LinearLayoutManager(MyMatchItemTwoLevelActivity.this));
        rv_item.setAdapter(adapter);
        // Row taps are routed by join_state: "0" asks the presenter whether joining is free or
        // paid, with the answer handled in onVertifyMatchJoinFreeOrCost; "1" opens sign-up info
        // chosen by player_type; other states are ignored.
        adapter.setOnItemClickListener((adapters, view, position) -> {
            item = (MyMatchItemBean.ResponseObjBean) adapters.getItem(position);
            if ("0".equals(item.getJoin_state())) {//未报名
                mPresenter.vertifyMatchJoinFreeOrCost(match_id, item.getMatch_item_id(), item.getJoin_id());
            } else if ("1".equals(item.getJoin_state())) {//已报名，查看报名信息
                //跳转到团队回显页面赛事
                if (Constants.MATCH_PERSON_ROLES[0].equals(item.getPlayer_type())){
                    Intent intent = new Intent(MyMatchItemTwoLevelActivity.this, MySignTeamLeaderActivity.class);
                    intent.putExtra("match_id", item.getMatch_id());
                    intent.putExtra("match_item_id", item.getMatch_item_id());
                    intent.putExtra("team_id", item.getTeam_id());
                    intent.putExtra("player_type", item.getPlayer_type());
                    intent.putExtra("join_id", item.getJoin_id());

                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    // The screen is started only when the row carries a match id; otherwise the
                    // tap does nothing.
                    if(!TextUtils.isEmpty(item.getMatch_id())) {
                        startActivity(intent);
                    }
                }
                else if (Constants.MATCH_PERSON_ROLES[1].equals(item.getPlayer_type())){
                    Intent intent = new Intent(MyMatchItemTwoLevelActivity.this, MySignTeamMembersActivity.class);
                    intent.putExtra("match_id", item.getMatch_id());
                    intent.putExtra("match_item_id", item.getMatch_item_id());
                    intent.putExtra("team_id", item.getTeam_id());
                    intent.putExtra("player_type", item.getPlayer_type());
                    intent.putExtra("join_id", item.getJoin_id());

                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    if(!TextUtils.isEmpty(item.getMatch_id())) {
                        startActivity(intent);
                    }
                }
                else{
                    Intent intent = new Intent(MyMatchItemTwoLevelActivity.this, MySignSingleDetailActivity.class);
                    intent.putExtra("match_id", item.getMatch_id());
                    intent.putExtra("match_item_id", item.getMatch_item_id());
                    intent.putExtra("team_id", item.getTeam_id());
                    intent.putExtra("player_type", item.getPlayer_type());
                    intent.putExtra("join_id", item.getJoin_id());

                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    if(!TextUtils.isEmpty(item.getMatch_id())) {
                        startActivity(intent);
                    }
                }
            }
        });
    }

    private void initCategoryOne() {
        View popView = LayoutInflater.from(MyMatchItemTwoLevelActivity.this).inflate(R.layout.pop_match_category, null);

        // Tapping the mask area outside the list closes the popup.
        popView.findViewById(R.id.v_mask).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ep_match_level_one.dismiss();
            }
        });

        RecyclerView rvMatchCategory = popView.findViewById(R.id.rv_match_category);
        matchItemCategoryAdapterOne = new MatchItemCategoryAdapter(categories);
        matchItemCategoryAdapterOne.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Clears every flag and then marks only the tapped entry, so exactly one level-one
                // entry stays highlighted.
                for (int i = 0; i < matchItemCategoryAdapterOne.getData().size(); i++)
                    matchItemCategoryAdapterOne.getData().get(i).setSelected(false);
                matchItemCategoryAdapterOne.getData().get(position).setSelected(true);
                matchItemCategoryAdapterOne.notifyDataSetChanged();

                // Choosing a level-one entry only requests its level-two list; items reload when
                // that reply selects its first entry.
                classify_id = categories.get(position).getClassify_id();//选择了一级分类
                tv_item_category_one.setText(categories.get(position).getClassify_name());
                mPresenter.getSptMatchSecondCategory(match_id, classify_id);
                if (ep_match_level_one != null && ep_match_level_one.isShowing()) {
                    ep_match_level_one.dismiss();
                }

            }
        });

        rvMatchCategory.setLayoutManager(new LinearLayoutManager(MyMatchItemTwoLevelActivity.this));
        rvMatchCategory.setAdapter(matchItemCategoryAdapterOne);
        ep_match_level_one = EasyPopup.create()
                .setContentView(popView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .setAnimationStyle(android.R.style.Animation_InputMethod)
                .setFocusAndOutsideEnable(true)
                .setBackgroundDimEnable(false)
                .apply();
        // Any dismissal, including a touch outside since outside touches are enabled, swaps the
        // arrow back to the closed icon.
        ep_match_level_one.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                iv_item_category_one.setImageResource(R.mipmap.drop_down_unselected_icon);
            }
        });
    }

    private void initCategoryTwo() {
        View popView = LayoutInflater.from(MyMatchItemTwoLevelActivity.this).inflate(R.layout.pop_match_category, null);

        popView.findViewById(R.id.v_mask).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ep_match_level_two.dismiss();
            }
        });

        RecyclerView rvMatchCategory = popView.findViewById(R.id.rv_match_category);
        matchItemCategoryAdapterTwo = new MatchItemCategoryAdapter(categoriesTwo);
        matchItemCategoryAdapterTwo.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Same single-selection reset as level one, applied to the level-two list.
                for (int i = 0; i < matchItemCategoryAdapterTwo.getData().size(); i++)
                    matchItemCategoryAdapterTwo.getData().get(i).setSelected(false);
                matchItemCategoryAdapterTwo.getData().get(position).setSelected(true);
                matchItemCategoryAdapterTwo.notifyDataSetChanged();

                tv_item_category_two.setText(categoriesTwo.get(position).getClassify_name());
                //选择二级分类，刷新报名项目
                page = 1;
                sec_id = categoriesTwo.get(position).getClassify_id();
                mPresenter.getSelectItemList(match_id, classify_id, sec_id, page, 15);

                if (ep_match_level_two != null && ep_match_level_two.isShowing()) {
                    ep_match_level_two.dismiss();
                }
            }
        });

        rvMatchCategory.setLayoutManager(new LinearLayoutManager(MyMatchItemTwoLevelActivity.this));
        rvMatchCategory.setAdapter(matchItemCategoryAdapterTwo);
        ep_match_level_two = EasyPopup.create()
                .setContentView(popView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .setAnimationStyle(android.R.style.Animation_InputMethod)
                .setFocusAndOutsideEnable(true)
                .setBackgroundDimEnable(false)
                .apply();
        ep_match_level_two.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                iv_item_category_two.setImageResource(R.mipmap.drop_down_unselected_icon);
            }
        });
    }

    @OnClick({R.id.title_back, R.id.ll_category_one, R.id.ll_category_two})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_back://返回
                finish();
                break;
            case R.id.ll_category_one://分类一
                // Toggles the popup: if it is open it is dismissed, and the dismiss listener
                // resets the icon; if not, it drops below ll_category and the icon is set to open.
                if (ep_match_level_one.isShowing() && ep_match_level_one != null) {
                    ep_match_level_one.dismiss();
                } else {
                    ep_match_level_one.showAsDropDown(findViewById(R.id.ll_category), 0, 0);
                    iv_item_category_one.setImageResource(R.mipmap.drop_down_selected_icon);
                }
                break;
            case R.id.ll_category_two://分类二
                // Level two uses the same toggle and the same ll_category anchor as level one.
                if (ep_match_level_two.isShowing() && ep_match_level_two != null) {
                    ep_match_level_two.dismiss();
                } else {
                    ep_match_level_two.showAsDropDown(findViewById(R.id.ll_category), 0, 0);
                    iv_item_category_two.setImageResource(R.mipmap.drop_down_selected_icon);
                }
                break;

        }
    }

    @Override
    public void initListener() {
        super.initListener();
        // This activity receives the refresh callbacks; pull-down refresh reloads page 1.
        brl_item.setDelegate(this);
        brl_item.setPullDownRefreshEnable(true);
        // Texts and background for the pull-down header come from app resources.
        BGANormalRefreshViewHolder holder = new BGANormalRefreshViewHolder(this, false);
        holder.setRefreshViewBackgroundColorRes(R.color.pull_refresh_bg);
        holder.setPullDownRefreshText(UIUtils.getString(R.string.refresh_pull_down_text));
        holder.setReleaseRefreshText(UIUtils.getString(R.string.refresh_release_text));
        holder.setRefreshingText(UIUtils.getString(R.string.refresh_ing_text));
        brl_item.setRefreshViewHolder(holder);
    }

    @Override
    public void onLoadMoreRequested() {
    }

    @Override
    public void onNoDataAndNoNetClickListener(int type) {
        // Retry from the no-data or timeout state reloads page 1 for the current category pair.
        page = 1;
        mPresenter.getSelectItemList(match_id, classify_id, sec_id, page, 15);
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Pull-down refresh reloads page 1; the spinner is stopped in setItemsList on success or
        // in error() on failure.
        page = 1;
        mPresenter.getSelectItemList(match_id, classify_id, sec_id, page, 15);
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        return false;
    }
}
