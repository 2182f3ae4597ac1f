/*
 * Shows the scoreboard for one match as two levels of choice. The presenter is asked for the
 * match's items, and each item becomes a chip in a horizontal row. The selected chip's
 * match_system decides which group-stage and knockout scoreboard child fragments go into a pager,
 * which is paged by left and right arrows with a label between them. memberList holds the page
 * labels and mCategoryFragments the pages, added in the same order so index i of one matches index
 * i of the other. initData must run before loadData or setItemId because both send match_id, and
 * data must hold the item list before initFrgments indexes it.
 */
package com.fendaria.sport.ui.fragment;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.fendaria.sport.R;
import com.fendaria.sport.constants.Constants;
import com.fendaria.sport.model.response.GroupScoreboardListBean;
import com.fendaria.sport.model.response.KnockoutScoreboardListBean;
import com.fendaria.sport.model.response.MatchItemBean;
import com.fendaria.sport.model.response.SportTypeMilestoneBean;
import com.fendaria.sport.ui.activity.match.MatchListDetailActivity;
import com.fendaria.sport.ui.adapter.SaishiRankingPagerAdapter;
import com.fendaria.sport.ui.base.BaseFragment;
import com.fendaria.sport.ui.presenter.match.MatchScoreboardPresenter;
import com.fendaria.sport.utils.UIUtils;
import com.fendaria.sport.view.IMatchScoreboardView;
import com.cyvirel.uikit.NoScrollViewPager;
import com.socks.library.KLog;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class MatchScoreboardFragment extends BaseFragment<MatchScoreboardPresenter> implements IMatchScoreboardView {
    @BindView(R.id.match_container)
    LinearLayout matchContainer;
    @BindView(R.id.left_arrow)
    ImageView leftArrow;
    @BindView(R.id.team_name)
    TextView teamName;
    @BindView(R.id.right_arrow)
    ImageView rightArrow;
    @BindView(R.id.viewpager_layout)
    RelativeLayout viewpager_layout;
    @BindView(R.id.saichengbiao_viewpager)
    NoScrollViewPager saichengbiaoViewpager;
    @BindView(R.id.match_select_layout)
    View match_select_layout;
    @BindView(R.id.ll_no_data)
    View ll_no_data;
    @BindView(R.id.iv_no_data_hint)
    ImageView iv_no_data_hint;

    /**
     * Index into data of the selected item chip; it is reset to 0 whenever the chip row is rebuilt
     * and compared with each chip's tag so that a repeat tap is ignored.
     */
    private int currentMathItemPos = 0;

    private SaishiRankingPagerAdapter teamViewPagerAdapter;
    /**
     * Page labels for the pager, one per entry in mCategoryFragments at the same index;
     * initFrgments clears and refills both lists together.
     */
    private ArrayList<SportTypeMilestoneBean.ResponseObjBean> memberList = new ArrayList<>();
    private ArrayList<BaseFragment> mCategoryFragments = new ArrayList<>();

    private String match_id;
    private String match_category;
    private String classify_id;

    private String sec_id;
    /**
     * Read in loadData from the detail activity's static bean and handed to every group scoreboard
     * page.
     */
    private String generate_joinno;

    @Override
    public View getStateViewRoot() {
        return viewpager_layout;
    }


    /**
     * Index of the visible pager page; it is reset to 0 in initFrgments and kept between 0 and
     * memberList.size() - 1 by the arrow listeners.
     */
    private int currentTeamPage = 0;

    @Override
    protected MatchScoreboardPresenter createPresenter() {
        return new MatchScoreboardPresenter(this);
    }

    /**
     * Replaces the item ids and requests the item list again for the same match_id; mPresenter
     * must already exist and match_id must already have been read in initData.
     */
    public void setItemId(String classify_id, String sec_id) {
        this.classify_id = classify_id;
        this.sec_id = sec_id;
        mPresenter.getSelectItemList(match_id, classify_id, sec_id);
    }

    /**
     * Packs the four ids into the arguments bundle under the keys initData reads back, so they
     * survive the fragment being recreated by the system.
     */
    public static MatchScoreboardFragment newInstance(String match_id, String classify_id, String sec_id, String match_category) {
        MatchScoreboardFragment fragment = new MatchScoreboardFragment();
        Bundle args = new Bundle();
        args.putString("match_id", match_id);
        args.putString("classify_id", classify_id);
        args.putString("sec_id", sec_id);
        args.putString("match_category", match_category);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initData() {
        match_id = getArguments().getString("match_id");
        classify_id = getArguments().getString("classify_id");

        sec_id = getArguments().getString("sec_id");
        match_category = getArguments().getString("match_category");
    }


    @Override
    public void initView(View view) {
        super.initView(view);

        // The empty layout goes to the base class's state view, and the image goes to the no-data
        // view that is shown when the item list is empty.
        mStateView.setEmptyResource(R.layout.custom_empty_layout);
        iv_no_data_hint.setImageResource(R.drawable.ic_jifenbang_no_data);

    }

    @Override
    public void loadData() {
        KLog.i("venues loadData");

        // The static responseObjBean on MatchListDetailActivity must already be set when this
        // runs; its join number is captured once here and passed into each group scoreboard page
        // built later.
        generate_joinno = MatchListDetailActivity.responseObjBean.getGenerate_joinno();

        mPresenter.getSelectItemList(match_id, classify_id, sec_id);
    }

    private List<MatchItemBean.ResponseObjBean> data = new ArrayList<>();

    @Override
    public void setItemsList(List<MatchItemBean.ResponseObjBean> list) {

        // Kept so that initFrgments and chip taps can look up the selected item by
        // currentMathItemPos.
        data = list;

        initHorizontalView(list);
    }

    /**
     * Rebuilds the chip row from list. Each chip stores its index as a tag and the first is
     * painted selected; a tap repaints every chip unselected, paints the tapped one selected and
     * rebuilds the pages for that item. An empty list hides the selector and shows the no-data
     * view instead. Any exception thrown while building is caught and printed, and the row is left
     * as far as it got.
     */
    private void initHorizontalView(final List<MatchItemBean.ResponseObjBean> list) {
        KLog.i("MARK", "initHorizontalView");
        KLog.i("MARK", "data.size()==" + list.size());
        try {
            matchContainer.removeAllViews();
            // Matches the first chip, which the loop paints as selected.
            currentMathItemPos = 0;
            for (int i = 0; i < list.size(); i++) {

                final TextView itemview = (TextView) LayoutInflater.from(MatchScoreboardFragment.this.getActivity()).inflate(R.layout.item_saishi_horizontal_layout, null);
                itemview.setText(list.get(i).getMatch_item_name());
                //如果是第一个则选中
                if (i == 0) {
                    itemview.setBackgroundResource(R.drawable.shape_matchitem_solid);
                    itemview.setTextColor(Color.parseColor("#ffffffff"));
                } else {//其他则未选中
                    itemview.setBackgroundResource(R.drawable.shape_matchitem_stroke);
                    itemview.setTextColor(Color.parseColor("#ffff0768"));
                }
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                params.rightMargin = UIUtils.dip2Px(15);//设置右间距

                // The tag is the chip's index into list and is read back on tap to set
                // currentMathItemPos.
                itemview.setTag(i);
                itemview.setLayoutParams(params);
                matchContainer.addView(itemview);//设置好之后添加到父控件
                //设置点击事件
                itemview.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        //点击同一个则忽略
                        if (currentMathItemPos == (int) itemview.getTag()) {
                            return;
                        }

                        //其他的状态恢复
                        for (int j = 0; j < matchContainer.getChildCount(); j++) {
                            final TextView matchSelectorItem = (TextView) matchContainer.getChildAt(j);
                            matchSelectorItem.setBackgroundResource(R.drawable.shape_matchitem_stroke);
                            matchSelectorItem.setTextColor(Color.parseColor("#ffff0768"));
                        }
                        //选中状态
                        itemview.setBackgroundResource(R.drawable.shape_matchitem_solid);
                        itemview.setTextColor(Color.parseColor("#ffffffff"));

                        // Set after the repaint so that initFrgments below reads the tapped item
                        // from data.
                        currentMathItemPos = (int) itemview.getTag();

                        initFrgments();
                    }
                });
            }
            // Pages are built only for a non-empty list, and they start from item 0.
            if (list != null && list.size() > 0) {
                match_select_layout.setVisibility(View.VISIBLE);
                ll_no_data.setVisibility(View.GONE);
                initFrgments();
            } else {
                match_select_layout.setVisibility(View.GONE);
                ll_no_data.setVisibility(View.VISIBLE);
            }


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Rebuilds the pager for the item at currentMathItemPos. match_system "1" gives one knockout
     * page; "2" and "5" give a group page followed by a knockout page; "3" gives a group page
     * only. "4" or any other value leaves both lists empty, so the selector row is hidden and the
     * previous adapter stays in place. Example: with "2", index 0 holds the group label and page
     * and index 1 holds the knockout label and page, and page 0 is shown.
     */
    private void initFrgments() {

        memberList.clear();
        mCategoryFragments.clear();
        currentTeamPage = 0;
        memberList.clear();
        String match_system = data.get(currentMathItemPos).getMatch_system();
        // Maps match_system "1" to "5" onto keys 0 to 4; any other value keeps -1, which matches
        // no case below.
        int key = -1;
        switch (match_system) {
            case "1":
                key = 0;
                break;
            case "2":
                key = 1;
                break;
            case "3":
                key = 2;
                break;
            case "4":
                key = 3;
                break;
            case "5":
                key = 4;
                break;
        }
        switch (key) {
            case 1:
                SportTypeMilestoneBean.ResponseObjBean one = new SportTypeMilestoneBean.ResponseObjBean();
                one.setMatch_point_name("小组赛");
                one.setMatch_point_id("0");
                memberList.add(one);

                SportTypeMilestoneBean.ResponseObjBean two = new SportTypeMilestoneBean.ResponseObjBean();
                two.setMatch_point_name("淘汰赛");
                two.setMatch_point_id("1");
                memberList.add(two);

                // In this case the group page gets the item's join type in the argument slot where
                // the "3" and "5" cases pass match_category.
                GroupScoreboardFragment scoreboardFragment = GroupScoreboardFragment.newInstance(match_id, data.get(currentMathItemPos).getMatch_item_id(), "0", data.get(currentMathItemPos).getJoin_type(), generate_joinno, data.get(currentMathItemPos).getName_mode());
                mCategoryFragments.add(scoreboardFragment);

                KnockoutScoreboardFragment knockoutScoreboardFragment = KnockoutScoreboardFragment.newInstance(match_id, data.get(currentMathItemPos).getMatch_item_id(), match_category);
                mCategoryFragments.add(knockoutScoreboardFragment);
                break;
            case 0:
                SportTypeMilestoneBean.ResponseObjBean three = new SportTypeMilestoneBean.ResponseObjBean();
                three.setMatch_point_name("淘汰赛");
                three.setMatch_point_id("0");
                memberList.add(three);

                KnockoutScoreboardFragment knockoutScoreboardFragment1 = KnockoutScoreboardFragment.newInstance(match_id, data.get(currentMathItemPos).getMatch_item_id(), match_category);
                mCategoryFragments.add(knockoutScoreboardFragment1);
                break;
            case 2:
                SportTypeMilestoneBean.ResponseObjBean four = new SportTypeMilestoneBean.ResponseObjBean();
                four.setMatch_point_name("小组赛");
                four.setMatch_point_id("0");
                memberList.add(four);

                GroupScoreboardFragment groupScoreboardFragment1 = GroupScoreboardFragment.newInstance(match_id, data.get(currentMathItemPos).getMatch_item_id(), "0", match_category, generate_joinno,data.get(currentMathItemPos).getName_mode());
                mCategoryFragments.add(groupScoreboardFragment1);
                break;
            case 3:
                break;
            case 4:
                SportTypeMilestoneBean.ResponseObjBean five = new SportTypeMilestoneBean.ResponseObjBean();
                five.setMatch_point_name("小组赛");
                five.setMatch_point_id("0");
                memberList.add(five);

                SportTypeMilestoneBean.ResponseObjBean six = new SportTypeMilestoneBean.ResponseObjBean();
                six.setMatch_point_name("淘汰赛");
                six.setMatch_point_id("1");
                memberList.add(six);

                GroupScoreboardFragment groupScoreboardFragment2 = GroupScoreboardFragment.newInstance(match_id, data.get(currentMathItemPos).getMatch_item_id(), "0", match_category, generate_joinno, data.get(currentMathItemPos).getName_mode());
                mCategoryFragments.add(groupScoreboardFragment2);

                KnockoutScoreboardFragment knockoutScoreboardFragment2 = KnockoutScoreboardFragment.newInstance(match_id, data.get(currentMathItemPos).getMatch_item_id(), match_category);
                mCategoryFragments.add(knockoutScoreboardFragment2);
                break;
        }

        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) saichengbiaoViewpager.getLayoutParams();
        //屏幕高度-tablayout高度- roundedassistlayout的高度
        layoutParams.height = getScreenHeight(getActivity()) - dpTpPx(149) - dpTpPx(30);
        saichengbiaoViewpager.setLayoutParams(layoutParams);

        // With no pages the method returns before an adapter is set, so the label and pager keep
        // whatever they showed before.
        if (memberList.size() < 1) {
            match_select_layout.setVisibility(View.GONE);
            return;
        } else if (memberList.size() == 1) {
            leftArrow.setImageResource(R.drawable.btn_zuo_hui);
            rightArrow.setImageResource(R.drawable.btn_you_hui);
        } else {

            // With several pages the pager starts on page 0, so only the left arrow is greyed.
            leftArrow.setImageResource(R.drawable.btn_zuo_hui);
            rightArrow.setImageResource(R.drawable.btn_you);

            // Both listeners check bounds against memberList at tap time, so they stay within the
            // pages of the latest rebuild.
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

        // A new adapter is built on every rebuild, using the child fragment manager because these
        // pages are nested inside this fragment.
        teamViewPagerAdapter = new SaishiRankingPagerAdapter(mCategoryFragments, memberList, getChildFragmentManager());
        saichengbiaoViewpager.setAdapter(teamViewPagerAdapter);
        saichengbiaoViewpager.setOffscreenPageLimit(memberList.size());//保证在viewpager滑动时不会销毁之前fragment
        saichengbiaoViewpager.setCurrentItem(currentTeamPage);
        teamName.setText(memberList.get(currentTeamPage).getMatch_point_name());
    }


    @Override
    public void onGetGroupRankingList(List<GroupScoreboardListBean.ResponseObjBean> beans) {
    }

    @Override
    public void onGetKnockoutRankingList(List<KnockoutScoreboardListBean.ResponseObjBean> beans) {
    }

    @Override
    public void onError() {

    }

    @Override
    public void onLoadMoreComplete() {

    }

    @Override
    public void onLoadMoreEnd() {

    }

    @Override
    public void onLoadMoreFail() {

    }

    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_saichengbiao_layout;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Moves the pager to position and shows that page's label, then sets the arrow images: both
     * are active in the middle, the left is greyed at 0 and the right is greyed at the last index.
     * Example: with two pages, position 1 fails the first test (1 < 1 is false), so the last
     * branch greys the right arrow.
     */
    private void updateTeamArrow(int position) {
        saichengbiaoViewpager.setCurrentItem(position);
        teamName.setText(memberList.get(position).getMatch_point_name());
        if (position > 0 && position < memberList.size() - 1) {
            leftArrow.setImageResource(R.drawable.btn_zuo);
            rightArrow.setImageResource(R.drawable.btn_you);
        } else if (position == 0) {
            leftArrow.setImageResource(R.drawable.btn_zuo_hui);
            rightArrow.setImageResource(R.drawable.btn_you);
        } else if (position == memberList.size() - 1) {
            leftArrow.setImageResource(R.drawable.btn_zuo);
            rightArrow.setImageResource(R.drawable.btn_you_hui);
        }
    }

    /**
     * Returns the default display's height in pixels from the window manager; context must be
     * non-null, so the fragment has to be attached.
     */
    public static int getScreenHeight(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        return wm.getDefaultDisplay().getHeight();
    }

    /**
     * Converts dp to px with the current display metrics and adds 0.5 before truncating, which
     * rounds to the nearest pixel: 149 dp at density 1.5 is 223.5, giving 224.
     */
    public int dpTpPx(float dpVal) {
        return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpVal, getResources().getDisplayMetrics()) + 0.5);
    }

    @Override
    public boolean isItemFragment() {
        return true;
    }

    /**
     * Looks up this class's simple name in Constants.STATISTICS_ROLE, and only when it is present
     * sends the mapped page name to MobclickAgent: onPageStart when the fragment becomes visible
     * and onPageEnd when it is hidden.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        String name = this.getClass().getSimpleName();
        if (isVisibleToUser) {
            if (Constants.STATISTICS_ROLE.containsKey(this.getClass().getSimpleName()))
                MobclickAgent.onPageStart(Constants.STATISTICS_ROLE.get(name));
        } else {
            if (Constants.STATISTICS_ROLE.containsKey(this.getClass().getSimpleName()))
                MobclickAgent.onPageEnd(Constants.STATISTICS_ROLE.get(name));
        }
    }
}
