/*
 * Shows a match's sign-up statistics: four counters at the top and a list of match items filtered
 * by category, where each row opens a join-info screen. After loading, presenter replies drive a
 * chain of calls. The category-structure reply picks either a one-level tab strip or two dropdown
 * popups. First-level categories follow, then second-level ones in the two-level mode only, and
 * finally setItemsList fills the list. The fields match_id, classify_id, sec_id and
 * matchCategoryStructure carry state between these callbacks. The structure is stored before
 * first-level categories are requested, because the category callback reads it.
 */
package com.fendaria.sport.ui.fragment.matchManage;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.appbar.AppBarLayout;
import com.fendaria.sport.R;
import com.fendaria.sport.constants.Constants;
import com.fendaria.sport.model.response.MatchCategoryBean;
import com.fendaria.sport.model.response.MatchCategoryStructure;
import com.fendaria.sport.model.response.MatchItemBean;
import com.fendaria.sport.model.response.matchManage.MatchManageItemBean;
import com.fendaria.sport.model.response.matchManage.MatchManageStatisticsBean;
import com.fendaria.sport.popup.EasyPopup;
import com.fendaria.sport.ui.activity.matchManage.MatchManageJoinInfoActivity;
import com.fendaria.sport.ui.adapter.match.MatchItemCategoryAdapter;
import com.fendaria.sport.ui.adapter.matchManage.MatchManageStatisticsAdapter;
import com.fendaria.sport.ui.base.BaseFragment;
import com.fendaria.sport.ui.presenter.matchManage.MatchManageStatisticsPresenter;
import com.fendaria.sport.utils.ListUtils;
import com.fendaria.sport.utils.UIUtils;
import com.fendaria.sport.view.IMatchManageStatisticsView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * @describe 赛事管理-统计
 */
public class MatchManageStatisticsFragment extends BaseFragment<MatchManageStatisticsPresenter> implements IMatchManageStatisticsView {


    @BindView(R.id.tv_match_sign_num)
    TextView tv_match_sign_num;
    @BindView(R.id.tv_match_cancel_num)
    TextView tv_match_cancel_num;
    @BindView(R.id.tv_match_unvertify_num)
    TextView tv_match_unvertify_num;
    @BindView(R.id.match_vertify_num)
    TextView match_vertify_num;
    @BindView(R.id.rv_match_item)
    RecyclerView rv_match_item;
    @BindView(R.id.ll_item_type)
    LinearLayout ll_item_type;
    @BindView(R.id.ll_category)
    LinearLayout ll_category;
    @BindView(R.id.hsv_item)
    HorizontalScrollView hsv_item;

    /**
     * Adapter for the item rows; it starts on the empty data list, and setItemsList swaps in each
     * reply through setNewData.
     */
    private MatchManageStatisticsAdapter matchManageStatisticsAdapter;
    private List<MatchItemBean.ResponseObjBean> data = new ArrayList<>();
    @BindView(R.id.ll_item_statistics)
    LinearLayout ll_item_statistics;
    @BindView(R.id.tv_no_data)
    TextView tv_no_data;
    /**
     * Match id read from the fragment arguments in initData; it is passed with every presenter
     * request and to the join-info screen.
     */
    private String match_id;
    /**
     * Currently chosen first-level category id, set from the first entry of a first-level reply or
     * from a popup pick. It is sent with second-level and item-list requests.
     */
    private String classify_id;
    /**
     * Currently chosen second-level category id, used only in the two-level mode, together with
     * classify_id, to request the item list.
     */
    private String sec_id;
    /**
     * Last category-structure reply; onGetCategorySuccess reads its category number to decide how
     * to handle each category list.
     */
    private MatchCategoryStructure matchCategoryStructure;
    @BindView(R.id.iv_item_category_one)
    ImageView iv_item_category_one;
    @BindView(R.id.iv_item_category_two)
    ImageView iv_item_category_two;
    @BindView(R.id.tv_item_category_one)
    TextView tv_item_category_one;
    @BindView(R.id.tv_item_category_two)
    TextView tv_item_category_two;
    @BindView(R.id.abl_match_manage_statistics)
    AppBarLayout abl_match_manage_statistics;

    /**
     * Dropdown popups for the first and second category levels, built once in initView and toggled
     * from onClick.
     */
    private EasyPopup ep_match_level_one;
    private EasyPopup ep_match_level_two;
    /**
     * Backing lists for the two popup adapters. They are cleared and refilled in place, because
     * each adapter was built on these same list objects and sees changes only through them.
     */
    private List<MatchCategoryBean.ResponseObjBean> categories = new ArrayList<>();
    private List<MatchCategoryBean.ResponseObjBean> categoriesTwo = new ArrayList<>();
    private MatchItemCategoryAdapter matchItemCategoryAdapterOne;
    private MatchItemCategoryAdapter matchItemCategoryAdapterTwo;

    @Override
    protected MatchManageStatisticsPresenter createPresenter() {
        return new MatchManageStatisticsPresenter(this);
    }

    /**
     * Creates the fragment with the match id stored in its arguments, which is where initData
     * reads it back; built any other way, it has no arguments and getArguments() in initData
     * returns null.
     */
    public static MatchManageStatisticsFragment newInstance(String matchId) {
        MatchManageStatisticsFragment fragment = new MatchManageStatisticsFragment();
        Bundle bundle = new Bundle();
        bundle.putString("match_id", matchId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initData() {
        super.initData();
        match_id = getArguments().getString("match_id");
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_match_manage_statistics;
    }

    /**
     * Builds both category popups and the item list; the popup adapters must exist before
     * onGetCategorySuccess refreshes them.
     */
    @Override
    public void initView(View view) {
        super.initView(view);
        initCategoryOne();
        initCategoryTwo();
        matchManageStatisticsAdapter = new MatchManageStatisticsAdapter(data);
        rv_match_item.setLayoutManager(new LinearLayoutManager(getActivity()));
        rv_match_item.setAdapter(matchManageStatisticsAdapter);

        // Tapping a row opens the join-info screen, passing the match id plus the row's item id,
        // name and join type read from the adapter's current data at that position.
        matchManageStatisticsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent().setClass(getActivity(), MatchManageJoinInfoActivity.class);
                intent.putExtra("match_id", match_id);
                intent.putExtra("match_item_id", matchManageStatisticsAdapter.getData().get(position).getMatch_item_id());
                intent.putExtra("match_item_name", matchManageStatisticsAdapter.getData().get(position).getMatch_item_name());
                intent.putExtra("join_type", matchManageStatisticsAdapter.getData().get(position).getJoin_type());
                startActivity(intent);
            }
        });
    }

    /**
     * Starts two independent requests: the counters, and the category structure, whose reply
     * starts the category and item-list chain.
     */
    @Override
    protected void loadData() {
        mPresenter.getMatchStatistics(match_id);
        mPresenter.getCategoryStructure(match_id);
    }

    /**
     * Copies the sign, cancel, unvertify and vertify counts from the reply straight into their
     * text views.
     */
    @Override
    public void onGetMatchManageStatistics(MatchManageStatisticsBean bean) {
        tv_match_sign_num.setText(bean.getResponseObj().getMatch_sign_num());
        tv_match_cancel_num.setText(bean.getResponseObj().getMatch_cancel_num());
        tv_match_unvertify_num.setText(bean.getResponseObj().getMatch_unvertify_num());
        match_vertify_num.setText(bean.getResponseObj().getMatch_vertify_num());
    }

    /**
     * Stores the structure and switches layouts before asking for first-level categories, since
     * onGetCategorySuccess reads the stored structure to route that reply.
     */
    @Override
    public void onGetCategoryStructureSuccess(MatchCategoryStructure matchCategoryStructure) {
        this.matchCategoryStructure = matchCategoryStructure;
        // Category number "2" shows the two dropdown headers; any other value shows the horizontal
        // tab strip instead, though only "1" later fills that strip.
        if ("2".equals(matchCategoryStructure.getResponseObj().getCategory_num())){
            ll_category.setVisibility(View.VISIBLE);
            hsv_item.setVisibility(View.GONE);
        }else {
            ll_category.setVisibility(View.GONE);
            hsv_item.setVisibility(View.VISIBLE);
        }
        mPresenter.getSptMatchCategory(match_id);
    }

    /**
     * Builds the first-level popup: a list backed by categories, laid over a mask view.
     */
    private void initCategoryOne(){
        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.pop_match_category, null);
        // Tapping the mask area closes the popup, which also runs the dismiss listener below.
        contentView.findViewById(R.id.v_mask).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ep_match_level_one.dismiss();
            }
        });
        RecyclerView rvCategory =  contentView.findViewById(R.id.rv_match_category);
        matchItemCategoryAdapterOne = new MatchItemCategoryAdapter(categories);
        matchItemCategoryAdapterOne.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Picking a first-level entry records classify_id and reloads the second-level
                // list. That reply selects its first entry and requests the item list with this
                // classify_id.
                for (MatchCategoryBean.ResponseObjBean item : categories) {
                    // Clearing every flag before marking the tapped entry keeps exactly one entry
                    // selected in the list.
                    item.setSelected(false);
                }
                categories.get(position).setSelected(true);
                matchItemCategoryAdapterOne.notifyDataSetChanged();
                classify_id = categories.get(position).getClassify_id();
                tv_item_category_one.setText(categories.get(position).getClassify_name());
                mPresenter.getSptMatchSecondCategory(match_id, classify_id);
            }
        });
        rvCategory.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvCategory.setAdapter(matchItemCategoryAdapterOne);

        // Width -1 and height -2 are the platform's MATCH_PARENT and WRAP_CONTENT, so the popup
        // spans the full width and is as tall as its list; outside touches dismiss it and the
        // background is not dimmed.
        ep_match_level_one = EasyPopup.create()
                .setContentView(contentView, -1, -2)
                .setAnimationStyle(android.R.style.Animation_InputMethod)
                .setFocusAndOutsideEnable(true)
                .setBackgroundDimEnable(false)
                .apply();

        // Whatever closes the popup, this resets the header arrow to the unselected icon, undoing
        // the selected icon set in onClick.
        ep_match_level_one.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                iv_item_category_one.setImageResource(R.mipmap.drop_down_unselected_icon);
            }
        });
    }

    /**
     * Builds the second-level popup the same way as the first, but a pick records sec_id and
     * requests the item list directly.
     */
    private void initCategoryTwo(){
        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.pop_match_category, null);
        contentView.findViewById(R.id.v_mask).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ep_match_level_two.dismiss();
            }
        });
        RecyclerView rvCategory =  contentView.findViewById(R.id.rv_match_category);
        matchItemCategoryAdapterTwo = new MatchItemCategoryAdapter(categoriesTwo);
        matchItemCategoryAdapterTwo.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                for (MatchCategoryBean.ResponseObjBean item : categoriesTwo) {
                    item.setSelected(false);
                }
                categoriesTwo.get(position).setSelected(true);
                matchItemCategoryAdapterTwo.notifyDataSetChanged();
                sec_id = categoriesTwo.get(position).getClassify_id();
                tv_item_category_two.setText(categoriesTwo.get(position).getClassify_name());
                // Pairs the new sec_id with the classify_id chosen at the first level.
                mPresenter.getSelectItemList(match_id, classify_id, sec_id);
            }
        });
        rvCategory.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvCategory.setAdapter(matchItemCategoryAdapterTwo);

        ep_match_level_two = EasyPopup.create()
                .setContentView(contentView, -1, -2)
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

    /**
     * Routes each category reply by the stored structure and the reply's type: type "1" is handled
     * as the first-level list and type "2" as the second-level list. Category number "1" builds
     * tabs from a first-level reply; category number "2" fills the popups and chains to the next
     * request. Any other combination is ignored.
     */
    @Override
    public void onGetCategorySuccess(MatchCategoryBean bean,String type) {
        if ("1".equals(matchCategoryStructure.getResponseObj().getCategory_num())) {
            if ("1".equals(type)) {
                for (MatchCategoryBean.ResponseObjBean item : bean.getResponseObj()) {
                    View view = LayoutInflater.from(getActivity()).inflate(R.layout.match_manage_item_item, null);
                    // One tab is inflated per category; its view tag keeps the classify id so the
                    // click handler can read it back from the clicked view.
                    view.setTag(item.getClassify_id());
                    TextView tv_item_name = view.findViewById(R.id.tv_item_name);
                    View v_divider = view.findViewById(R.id.v_divider);
                    tv_item_name.setText(item.getClassify_name());
                    view.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            // Resets every tab in the strip to normal text with its divider
                            // hidden, then marks the tapped one bold with its divider shown, so
                            // only one tab looks selected.
                            for (int i = 0; i < ll_item_type.getChildCount(); i++) {
                                ((TextView) ll_item_type.getChildAt(i).findViewById(R.id.tv_item_name)).setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                                ll_item_type.getChildAt(i).findViewById(R.id.v_divider).setVisibility(View.GONE);
                            }

                            tv_item_name.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                            v_divider.setVisibility(View.VISIBLE);
                            // Single-level categories have no second level, so the item list is
                            // requested with an empty sec id.
                            mPresenter.getSelectItemList(match_id, (String) v.getTag(), "");
                        }
                    });
                    // Right padding of 40 dp, converted to pixels, spaces the tabs apart in the
                    // scrolling strip.
                    view.setPadding(0, 0, UIUtils.dip2Px(40), 0);
                    ll_item_type.addView(view);
                }

                // After building, the first tab is styled as selected and, if the reply had
                // entries, its items are loaded, so the list matches the highlighted tab without a
                // tap; an empty reply loads nothing.
                if (ll_item_type.getChildCount() > 0) {
                    ((TextView) ll_item_type.getChildAt(0).findViewById(R.id.tv_item_name)).setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    ll_item_type.getChildAt(0).findViewById(R.id.v_divider).setVisibility(View.VISIBLE);
                }
                if (bean.getResponseObj() != null && bean.getResponseObj().size() > 0){
                    mPresenter.getSelectItemList(match_id, bean.getResponseObj().get(0).getClassify_id(), "");
                }
            }
        }else if ("2".equals(matchCategoryStructure.getResponseObj().getCategory_num())){
            // First-level reply in the two-level mode: the list is refilled, and the first entry
            // becomes the selected one shown in the header. Its id is stored in classify_id before
            // the second level is requested; an empty reply stops the chain here.
            if ("1".equals(type)) {
                categories.clear();
                categories.addAll(bean.getResponseObj());
                matchItemCategoryAdapterOne.notifyDataSetChanged();
                if (categories != null && categories.size() > 0){
                    tv_item_category_one.setText(categories.get(0).getClassify_name());
                    categories.get(0).setSelected(true);
                    classify_id = categories.get(0).getClassify_id();
                    mPresenter.getSptMatchSecondCategory(match_id,categories.get(0).getClassify_id());
                }
            }else if ("2".equals(type)){
                // Second-level reply: same pattern, storing the first entry in sec_id and
                // requesting items for the classify_id and sec_id pair. For example, first-level
                // entry A loads A's second level, whose first entry B then loads the items for A
                // and B.
                categoriesTwo.clear();
                categoriesTwo.addAll(bean.getResponseObj());
                matchItemCategoryAdapterTwo.notifyDataSetChanged();
                if (categoriesTwo != null && categoriesTwo.size() > 0){
                    tv_item_category_two.setText(categoriesTwo.get(0).getClassify_name());
                    categoriesTwo.get(0).setSelected(true);
                    sec_id = categoriesTwo.get(0).getClassify_id();
                    mPresenter.getSelectItemList(match_id, classify_id, sec_id);
                }
            }
        }
    }

    /**
     * Replaces the whole item list with each reply rather than appending, then sets the load-more
     * state and the empty text.
     */
    @Override
    public void setItemsList(List<MatchItemBean.ResponseObjBean> list) {
        matchManageStatisticsAdapter.setNewData(list);
        // A reply that is empty or shorter than 15 rows, for example 10, ends load-more; one with
        // 15 or more rows, say 20, calls loadMoreComplete instead.
        if (ListUtils.isEmpty(list) || list.size() < 15) {
            matchManageStatisticsAdapter.loadMoreEnd();
        } else {
            matchManageStatisticsAdapter.loadMoreComplete();
        }

        // The empty-text view is shown only while the adapter holds no rows.
        if (matchManageStatisticsAdapter.getData().size() == 0) {
            tv_no_data.setVisibility(View.VISIBLE);
        }else {
            tv_no_data.setVisibility(View.GONE);
        }
    }

    /**
     * Each category header collapses the app bar without animation, then toggles its popup: a
     * showing popup is dismissed; otherwise it drops down and the header arrow switches to the
     * selected icon.
     */
    @OnClick({R.id.ll_category_one,R.id.ll_category_two})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_category_one:
                abl_match_manage_statistics.setExpanded(false,false);
                if (ep_match_level_one.isShowing() && ep_match_level_one != null) {
                    ep_match_level_one.dismiss();
                } else {
                    // Both popups anchor on the same header bar, ll_category, so they open in the
                    // same place.
                    ep_match_level_one.showAsDropDown(getRootView().findViewById(R.id.ll_category), 0, 0);
                    iv_item_category_one.setImageResource(R.mipmap.drop_down_selected_icon);
                }
                break;
            case R.id.ll_category_two:
                abl_match_manage_statistics.setExpanded(false,false);
                if (ep_match_level_two.isShowing() && ep_match_level_two != null) {
                    ep_match_level_two.dismiss();
                } else {
                    ep_match_level_two.showAsDropDown(getRootView().findViewById(R.id.ll_category), 0, 0);
                    iv_item_category_two.setImageResource(R.mipmap.drop_down_selected_icon);
                }
                break;
        }
    }

    @Override
    public void onMatchManageItemList(List<MatchManageItemBean.MatchManageItemResponseBean> list) {

    }

    /**
     * On each visibility change, reports page start or page end to the analytics agent, but only
     * for classes listed in Constants.STATISTICS_ROLE, using the page name mapped there for this
     * class's simple name.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        String name = getClass().getSimpleName();
        if (isVisibleToUser) {
            if(Constants.STATISTICS_ROLE.containsKey(getClass().getSimpleName())) {
                MobclickAgent.onPageStart(Constants.STATISTICS_ROLE.get(name));
            }

        } else {
            if(Constants.STATISTICS_ROLE.containsKey(getClass().getSimpleName())) {
                MobclickAgent.onPageEnd(Constants.STATISTICS_ROLE.get(name));
            }
        }
    }
}
