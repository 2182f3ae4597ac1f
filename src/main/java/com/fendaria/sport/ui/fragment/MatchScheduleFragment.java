/*
 * Shows a row of tappable match-item tabs above a pager of MatchScheduleListFragment pages, and
 * fills both from data the presenter reports back. The fragment reads match_id, classify_id,
 * sec_id and join_type from its arguments in initData, and loadData or setItemId asks the
 * presenter for the item list. setItemsList then hands that list to initHorizontalView, which
 * builds the tabs and loads the item at currentMathItemPos. For item type "1" it requests
 * milestones, which arrive in onGetSportTypeList and become one page each with arrow navigation.
 * For type "2" it installs a single page directly.
 */
package com.fendaria.sport.ui.fragment;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.fendaria.sport.R;
import com.fendaria.sport.constants.Constants;
import com.fendaria.sport.model.response.GroupScoreboardListBean;
import com.fendaria.sport.model.response.KnockoutScoreboardListBean;
import com.fendaria.sport.model.response.MatchDetailInfoBean;
import com.fendaria.sport.model.response.MatchItemBean;
import com.fendaria.sport.model.response.MilePointListBean;
import com.fendaria.sport.model.response.MilePointNormalListBean;
import com.fendaria.sport.model.response.SportTypeMilestoneBean;
import com.fendaria.sport.ui.adapter.match.MatchSchedulePagerAdapter;
import com.fendaria.sport.ui.base.BaseFragment;
import com.fendaria.sport.ui.presenter.match.MatchNormalListDetailPresenter;
import com.fendaria.sport.utils.UIUtils;
import com.fendaria.sport.view.IMatchNormalListDetailView;
import com.cyvirel.uikit.NoScrollViewPager;
import com.socks.library.KLog;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class MatchScheduleFragment extends BaseFragment<MatchNormalListDetailPresenter> implements IMatchNormalListDetailView {
    @BindView(R.id.match_container)
    LinearLayout matchContainer;
    @BindView(R.id.left_arrow)
    ImageView leftArrow;
    @BindView(R.id.team_name)
    TextView teamName;
    @BindView(R.id.right_arrow)
    ImageView rightArrow;
    @BindView(R.id.saichengbiao_viewpager)
    NoScrollViewPager saichengbiaoViewpager;
    @BindView(R.id.match_select_layout)
    View match_select_layout;
    @BindView(R.id.ll_no_data)
    LinearLayout ll_no_data;
    /**
     * Filled from the fragment arguments in initData; setItemId later replaces classify_id and
     * sec_id.
     */
    private String match_id;
    private String classify_id;
    private String sec_id;
    private String join_type;
    /**
     * Index into data of the selected tab. setItemId resets it to 0, tab clicks set it, and both
     * initHorizontalView and onGetSportTypeList read it to pick the item whose pages are built.
     */
    private int currentMathItemPos = 0;

    /**
     * Milestones from the latest onGetSportTypeList. The same list object is passed to the adapter
     * created there, and later calls clear and refill this object instead of replacing it.
     */
    private ArrayList<SportTypeMilestoneBean.ResponseObjBean> memberList = new ArrayList<>();
    /**
     * Pages for the pager, handed to each new adapter as the same list object.
     */
    private ArrayList<MatchScheduleListFragment> mCategoryFragments = new ArrayList<>();
    private MatchSchedulePagerAdapter teamViewPagerAdapter;
    /**
     * Index into memberList of the shown page; the arrow handlers keep it between 0 and size - 1.
     */
    private int currentTeamPage = 0;

    @Override
    protected MatchNormalListDetailPresenter createPresenter() {
        // The presenter gets this fragment as the view it reports its results to.
        return new MatchNormalListDetailPresenter(MatchScheduleFragment.this);
    }

    @Override
    public void onError() {

    }

    @Override
    public void onGetXiangqingInfo(MatchDetailInfoBean.ResponseObjBean responseObjBean) {

    }

    @Override
    public void onGetGroupRankList(List<GroupScoreboardListBean.ResponseObjBean> groupScoreboardListBeans) {

    }

    @Override
    public void onGetTaoTaiRankList(List<KnockoutScoreboardListBean.ResponseObjBean> knockoutScoreboardListBeans) {

    }

    @Override
    public void onGetPointNormalList(List<MilePointNormalListBean.ResponseObjBean> milePointNormalListBeans) {

    }

    @Override
    public void onGetSportTypeList(List<SportTypeMilestoneBean.ResponseObjBean> Beans) {
        // Resets the pages and returns to the first page before the new milestones are added.
        memberList.clear();
        mCategoryFragments.clear();
        currentTeamPage = 0;
        memberList.addAll(Beans);
        // With no milestones, the selector and pager are hidden and the no-data view is shown.
        // Returning here skips the memberList.get(currentTeamPage) below, which would fail on an
        // empty list.
        if(memberList.size()<1){
            match_select_layout.setVisibility(View.GONE);
            saichengbiaoViewpager.setVisibility(View.GONE);
            ll_no_data.setVisibility(View.VISIBLE);
            return;
        }else{
            saichengbiaoViewpager.setVisibility(View.VISIBLE);
            // A single page gets the _hui drawables on both arrows, which updateTeamArrow uses to
            // mark an end of the range, and no click handlers are attached in this branch.
            if (memberList.size() == 1) {
                leftArrow.setImageResource(R.drawable.btn_zuo_hui);
                rightArrow.setImageResource(R.drawable.btn_you_hui);
            } else {
                leftArrow.setImageResource(R.drawable.btn_zuo_hui);
                rightArrow.setImageResource(R.drawable.btn_you);
                leftArrow.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (currentTeamPage > 0) {
                            currentTeamPage--;
                            updateTeamArrow(currentTeamPage);
                        }
                    }
                });
                rightArrow.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (currentTeamPage < memberList.size() - 1) {
                            currentTeamPage++;
                            updateTeamArrow(currentTeamPage);
                        }
                    }
                });
            }
            // Every page shares the fields of data.get(currentMathItemPos) and differs only by its
            // milestone's match_point_id; for example, three milestones give three pages of the
            // same item.
            for (int i = 0; i < memberList.size(); i++) {
                MatchScheduleListFragment fragment = MatchScheduleListFragment.newInstance(match_id, data.get(currentMathItemPos).getMatch_item_id(), memberList.get(i).getMatch_point_id(), data.get(currentMathItemPos).getJoin_type(), data.get(currentMathItemPos).getMatch_item_type(), data.get(currentMathItemPos).getName_mode(), data.get(currentMathItemPos).getUnit());
                mCategoryFragments.add(fragment);
            }
            // If the pager already has an adapter, the adapter held in teamViewPagerAdapter is
            // notified of the refilled lists. Otherwise a new adapter over mCategoryFragments and
            // memberList is installed, and the offscreen limit equal to the page count keeps every
            // page alive.
            if (saichengbiaoViewpager.getAdapter() != null) {
                teamViewPagerAdapter.notifyDataSetChanged();
            } else {
                teamViewPagerAdapter = new MatchSchedulePagerAdapter(mCategoryFragments, memberList, getChildFragmentManager());
                saichengbiaoViewpager.setAdapter(teamViewPagerAdapter);
                saichengbiaoViewpager.setOffscreenPageLimit(memberList.size());
            }
        }


        // Shows page 0 and its milestone name, since currentTeamPage was reset to 0 above.
        saichengbiaoViewpager.setCurrentItem(currentTeamPage);
        teamName.setText(memberList.get(currentTeamPage).getMatch_point_name());
    }

    @Override
    public void onGetPointList(List<MilePointListBean.ResponseObjBean> Beans) {
    }

    /**
     * Stores the four ids under the keys that initData reads back.
     */
    public static MatchScheduleFragment newInstance(String match_id, String classify_id, String sec_id, String join_type) {
        MatchScheduleFragment fragment = new MatchScheduleFragment();
        Bundle args = new Bundle();
        args.putString("match_id", match_id);
        args.putString("classify_id", classify_id);
        args.putString("sec_id", sec_id);
        args.putString("join_type", join_type);
        fragment.setArguments(args);
        return fragment;
    }

    public int dpTpPx(float dp) {
        // Converts dp to pixels with the display density and adds 0.5 so the cast rounds to
        // nearest; for example, 3dp at density 1.5 gives 4.5 + 0.5 = 5.0, which becomes 5.
        return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics()) + 0.5);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_saichengbiao_layout;
    }


    @Override
    public void initData() {
        match_id = getArguments().getString("match_id");
        classify_id = getArguments().getString("classify_id");
        sec_id = getArguments().getString("sec_id");
        join_type = getArguments().getString("join_type");
    }

    /**
     * Replaces the filter ids, selects the first tab again and refetches the items. When no
     * presenter exists yet, only the fields change, and loadData later uses them.
     */
    public void setItemId(String classify_id, String sec_id) {
        this.classify_id = classify_id;
        this.sec_id = sec_id;
        currentMathItemPos = 0;
        if (mPresenter != null) {
            mPresenter.getSelectItemList(match_id, classify_id, sec_id);
        }
    }

    @Override
    public void initListener() {
    }

    @Override
    public void loadData() {
        KLog.i("venues loadData");
        // The result comes back through setItemsList.
        mPresenter.getSelectItemList(match_id, classify_id, sec_id);
    }

    /**
     * Moves the pager and label to target and sets the arrow drawables. With 3 pages, target 1
     * makes both arrows active, target 0 gives the left arrow _hui, and target 2 gives the right
     * arrow _hui.
     */
    private void updateTeamArrow(int target) {
        saichengbiaoViewpager.setCurrentItem(target);
        teamName.setText(memberList.get(target).getMatch_point_name());
        if (target > 0 && target < memberList.size() - 1) {
            leftArrow.setImageResource(R.drawable.btn_zuo);
            rightArrow.setImageResource(R.drawable.btn_you);
        } else if (target == 0) {
            leftArrow.setImageResource(R.drawable.btn_zuo_hui);
            rightArrow.setImageResource(R.drawable.btn_you);
        } else if (target == memberList.size() - 1) {
            leftArrow.setImageResource(R.drawable.btn_zuo);
            rightArrow.setImageResource(R.drawable.btn_you_hui);
        }
    }

    /**
     * 获取屏幕高度
     */
    @SuppressWarnings("deprecation")
    public static int getScreenHeight(Context context) {
        // Returns the default display's height in pixels through Display.getHeight, whose
        // deprecation the annotation suppresses.
        WindowManager windowManager = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        return display.getHeight();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onLoadMoreFail() {

    }

    @Override
    public void onLoadMoreEnd() {

    }

    @Override
    public void onLoadMoreComplete() {

    }

    /**
     * Items from the latest setItemsList; currentMathItemPos indexes this list and the click
     * handlers read it.
     */
    private List<MatchItemBean.ResponseObjBean> data = new ArrayList<>();

    @Override
    public void setItemsList(List<MatchItemBean.ResponseObjBean> data) {
        // Keeps the list for later lookups by currentMathItemPos, then rebuilds the tabs from it.
        this.data = data;
        initHorizontalView(data);
    }

    private void initHorizontalView(final List<MatchItemBean.ResponseObjBean> data) {
        // Any exception thrown while building, such as from equals on a null match_item_type, is
        // caught and only printed, which can leave the tabs and pager partly updated.
        try {
            matchContainer.removeAllViews();
            boolean isFirst = true;
            for (int i = 0; i < data.size(); i++) {
                final TextView itemview = (TextView) LayoutInflater.from(getActivity()).inflate(R.layout.item_saishi_horizontal_layout, null);
                itemview.setText(data.get(i).getMatch_item_name());
                // Only the first tab gets the solid style with white text; every other tab gets
                // the stroke style.
                if (isFirst) {
                    itemview.setBackgroundResource(R.drawable.shape_matchitem_solid);
                    itemview.setTextColor(Color.parseColor("#ffffffff"));
                    isFirst = false;
                } else {
                    itemview.setBackgroundResource(R.drawable.shape_matchitem_stroke);
                    itemview.setTextColor(Color.parseColor("#ffff0768"));
                }
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                params.rightMargin = UIUtils.dip2Px(15);
                // The tag keeps the tab's index so its click handler can recover the position.
                itemview.setTag(i);
                itemview.setLayoutParams(params);
                matchContainer.addView(itemview);

                itemview.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping the tab that is already selected does nothing.
                        if (currentMathItemPos == (int) itemview.getTag()) {
                            return;
                        }

                        // Every tab is set back to the stroke style before the tapped one is
                        // filled, so exactly one tab looks selected.
                        for (int j = 0; j < matchContainer.getChildCount(); j++) {
                            TextView childView = (TextView) matchContainer.getChildAt(j);
                            childView.setBackgroundResource(R.drawable.shape_matchitem_stroke);
                            childView.setTextColor(Color.parseColor("#ffff0768"));
                        }
                        itemview.setBackgroundResource(R.drawable.shape_matchitem_solid);
                        itemview.setTextColor(Color.parseColor("#ffffffff"));

                        currentMathItemPos = (int) itemview.getTag();
                        ll_no_data.setVisibility(View.GONE);
                        KLog.i("MARK", "itemview.onclick!!~~~");
                        // Type "1" shows the selector and asks for milestones, and the pages are
                        // built later in onGetSportTypeList. Type "2" hides the selector and
                        // installs one page with an empty match_point_id and a null milestone
                        // list. Any other type changes only the tab styling and
                        // currentMathItemPos.
                        if (data.get(currentMathItemPos).getMatch_item_type().equals("1")) {
                            match_select_layout.setVisibility(View.VISIBLE);
                            mPresenter.getSaishiSportType(match_id, data.get(currentMathItemPos).getMatch_item_id());
                        } else if (data.get(currentMathItemPos).getMatch_item_type().equals("2")) {
                            match_select_layout.setVisibility(View.GONE);
                            saichengbiaoViewpager.setVisibility(View.VISIBLE);
                            mCategoryFragments.clear();
                            MatchScheduleListFragment fragment = MatchScheduleListFragment.newInstance(match_id, data.get(currentMathItemPos).getMatch_item_id(), "", data.get(currentMathItemPos).getJoin_type(), data.get(currentMathItemPos).getMatch_item_type(), data.get(currentMathItemPos).getName_mode(), data.get(currentMathItemPos).getUnit());
                            mCategoryFragments.add(fragment);
                            teamViewPagerAdapter = new MatchSchedulePagerAdapter(mCategoryFragments, null, getChildFragmentManager());
                            saichengbiaoViewpager.setAdapter(teamViewPagerAdapter);
                        }
                    }
                });
            }
            // With items, loads the selected item the same way a tab click does; with an empty
            // list, only the no-data view stays visible.
            if (data != null && data.size() > 0) {
                ll_no_data.setVisibility(View.GONE);
                saichengbiaoViewpager.setVisibility(View.VISIBLE);
                if (data.get(currentMathItemPos).getMatch_item_type().equals("1")) {
                    match_select_layout.setVisibility(View.VISIBLE);
                    mPresenter.getSaishiSportType(match_id, data.get(currentMathItemPos).getMatch_item_id());
                } else if (data.get(currentMathItemPos).getMatch_item_type().equals("2")) {
                    match_select_layout.setVisibility(View.GONE);
                    mCategoryFragments.clear();
                    MatchScheduleListFragment fragment = MatchScheduleListFragment.newInstance(match_id, data.get(currentMathItemPos).getMatch_item_id(), "", data.get(currentMathItemPos).getJoin_type(), data.get(currentMathItemPos).getMatch_item_type(), data.get(currentMathItemPos).getName_mode(), data.get(currentMathItemPos).getUnit());
                    mCategoryFragments.add(fragment);
                    teamViewPagerAdapter = new MatchSchedulePagerAdapter(mCategoryFragments, null, getChildFragmentManager());
                    saichengbiaoViewpager.setAdapter(teamViewPagerAdapter);
                }
            } else {
                match_select_layout.setVisibility(View.GONE);
                saichengbiaoViewpager.setVisibility(View.GONE);
                ll_no_data.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Reports page start or end to MobclickAgent under the name mapped from the simple class
        // name in Constants.STATISTICS_ROLE; nothing is reported when that name is not a key.
        String className = getClass().getSimpleName();
        if (isVisibleToUser) {
            if (Constants.STATISTICS_ROLE.containsKey(getClass()
                    .getSimpleName())) {
                MobclickAgent.onPageStart(Constants.STATISTICS_ROLE
                        .get(className));
            }
        } else {
            if (Constants.STATISTICS_ROLE.containsKey(getClass()
                    .getSimpleName())) {
                MobclickAgent.onPageEnd(Constants.STATISTICS_ROLE
                        .get(className));
            }
        }
    }
}
