/*
 * Shows one match's detail screen, and loads it through a chain of presenter calls that each
 * callback continues. On resume, getCategoryStructure runs first. onGetCategoryStructureSuccess
 * stores the structure and asks for first-level categories. onGetCategorySuccess picks the first
 * category and asks for the detail. onGetXiangqingInfo builds the tab fragments and header, and
 * for two-level matches asks for second-level categories. Category choices from a dropdown popup
 * or a row of text tabs are stored in classify_id and sec_id and pushed into the schedule,
 * scoreboard and ranking fragments. The detail is also kept in public static fields, so it
 * outlives the activity.
 */
package com.fendaria.sport.ui.activity.match;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.appbar.AppBarLayout;
import com.fendaria.sport.R;
import com.fendaria.sport.app.MyApp;
import com.fendaria.sport.constants.Constants;
import com.fendaria.sport.model.entity.CityEntity;
import com.fendaria.sport.model.response.GroupScoreboardListBean;
import com.fendaria.sport.model.response.KnockoutScoreboardListBean;
import com.fendaria.sport.model.response.MatchCategoryBean;
import com.fendaria.sport.model.response.MatchCategoryStructure;
import com.fendaria.sport.model.response.MatchDetailInfoBean;
import com.fendaria.sport.model.response.MilePointListBean;
import com.fendaria.sport.model.response.MySignDetailBean;
import com.fendaria.sport.model.response.SportTypeMilestoneBean;
import com.fendaria.sport.popup.EasyPopup;
import com.fendaria.sport.ui.activity.enterName.SelectItemActivity;
import com.fendaria.sport.ui.activity.enterName.SelectTeamActivity;
import com.fendaria.sport.ui.adapter.MainTabAdapter;
import com.fendaria.sport.ui.adapter.match.MatchItemCategoryAdapter;
import com.fendaria.sport.ui.base.BaseActivity;
import com.fendaria.sport.ui.base.BaseFragment;
import com.fendaria.sport.ui.fragment.MatchIntroductionFragment;
import com.fendaria.sport.ui.fragment.MatchRankingFragment;
import com.fendaria.sport.ui.fragment.MatchScheduleFragment;
import com.fendaria.sport.ui.fragment.MatchScoreboardFragment;
import com.fendaria.sport.ui.presenter.match.MatchListDetailPresenter;
import com.fendaria.sport.utils.CommonUtils;
import com.fendaria.sport.utils.FileUtils;
import com.fendaria.sport.utils.PreUtils;
import com.fendaria.sport.utils.ShareUtils;
import com.fendaria.sport.utils.UIUtils;
import com.fendaria.sport.utils.image.GlideUtils;
import com.fendaria.sport.view.IMatchListDetailView;
import com.fendaria.sport.view.LoadingView;
import com.fendaria.sport.widget.CommitmentDialog;
import com.cyvirel.socialhelper.SocialHelper;
import com.cyvirel.socialhelper.callback.SocialShareCallback;
import com.cyvirel.socialhelper.entities.ShareEntity;
import com.cyvirel.socialhelper.entities.WXShareEntity;
import com.cyvirel.uikit.NoScrollViewPager;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

/**
 * Acts as the presenter's view, as the share result callback, and as the retry listener of the
 * loading view. Many callbacks read matchCategoryStructure, so the structure response must arrive
 * before them.
 */
public class MatchListDetailActivity extends BaseActivity<MatchListDetailPresenter> implements IMatchListDetailView, SocialShareCallback, LoadingView.OnNoDataAndNoNetClickListener {
    @BindView(R.id.iv_item_category_one)
    ImageView iv_item_category_one;
    @BindView(R.id.iv_item_category_two)
    ImageView iv_item_category_two;
    @BindView(R.id.abl_match_detail)
    AppBarLayout abl_match_detail;
    /**
     * Built anew by beginShare each time; the dialog's own buttons dismiss it through this
     * reference.
     */
    private Dialog sharedialog;
    /**
     * Rebuilt on every detail response in the order introduction, schedule, scoreboard, ranking,
     * minus any hidden pages. Tab clicks and category changes both index into or iterate this
     * list.
     */
    private List<BaseFragment> mFragments;
    @BindView(R.id.saishi_xiangqing_viewpager)
    NoScrollViewPager mVpContent;
    @BindView(R.id.title_back)
    ImageView titleBack;
    @BindView(R.id.share_btn)
    ImageView shareBtn;
    @BindView(R.id.title_bar_layout)
    RelativeLayout titleBarLayout;

    @BindView(R.id.head_poster)
    ImageView headPoster;
    @BindView(R.id.venues_title)
    TextView venuesTitle;
    @BindView(R.id.type_image)
    ImageView typeImage;
    @BindView(R.id.match_progress_bar_view)
    View matchProgressBarView;
    @BindView(R.id.match_start_dot)
    View matchStartDot;
    @BindView(R.id.match_stop_dot)
    View matchStopDot;
    @BindView(R.id.baoming_title)
    TextView baomingTitle;
    @BindView(R.id.baoming_shijian)
    TextView baomingShijian;
    @BindView(R.id.baomingjiezhi_title)
    TextView baomingjiezhiTitle;
    @BindView(R.id.baomingjiezhi_shijian)
    TextView baomingjiezhiShijian;
    @BindView(R.id.bbisaikaishi_title)
    TextView bbisaikaishiTitle;
    @BindView(R.id.bisaikaishi_shijian)
    TextView bisaikaishiShijian;
    @BindView(R.id.bisaijiezhi_title)
    TextView bisaijiezhiTitle;
    @BindView(R.id.bisaijiezhi_shijian)
    TextView bisaijiezhiShijian;
    @BindView(R.id.tv_jfb)
    TextView tv_jfb;
    @BindView(R.id.iv_jfb)
    ImageView iv_jfb;
    @BindView(R.id.iv_phb)
    ImageView iv_phb;
    @BindView(R.id.tv_phb)
    TextView tv_phb;
    @BindView(R.id.tv_scb)
    TextView tv_scb;
    @BindView(R.id.iv_scb)
    ImageView iv_scb;
    @BindView(R.id.iv_ssjs)
    ImageView iv_ssjs;
    @BindView(R.id.tv_ssjs)
    TextView tv_ssjs;
    @BindView(R.id.tab_jieshao_layout)
    LinearLayout tabJieshaoLayout;
    @BindView(R.id.tab_saichengbiao_layout)
    LinearLayout tabSaichengbiaoLayout;
    @BindView(R.id.tab_scoreboard_layout)
    LinearLayout tabScoreboardLayout;
    @BindView(R.id.tab_rank_layout)
    LinearLayout tabRankLayout;
    /**
     * Wraps the current mFragments list; it is replaced together with the list on each detail
     * response.
     */
    private MainTabAdapter mTabAdapter;

    @BindView(R.id.canyurenshu)
    TextView canyurenshu;
    @BindView(R.id.join_start_dot)
    View joinStartDot;
    @BindView(R.id.join_stop_dot)
    View joinStopDot;
    @BindView(R.id.info_layout)
    LinearLayout infoLayout;
    @BindView(R.id.ll_join_joined)
    LinearLayout ll_join_joined;
    @BindView(R.id.ll_join)
    LinearLayout ll_join;
    @BindView(R.id.ll_joined)
    LinearLayout ll_joined;
    @BindView(R.id.v_divider)
    View v_divider;

    @BindView(R.id.dot_layout)
    RelativeLayout dotLayout;
    @BindView(R.id.match_progress_bar)
    RelativeLayout matchProgressBar;
    @BindView(R.id.loading)
    LoadingView loading;
    @BindView(R.id.match_second_progress_bar_view)
    View matchSecondProgressBarView;

    /**
     * Cleared and refilled from each detail response. Because it is public static, its contents
     * stay after this activity closes and are shared by every instance.
     */
    public static ArrayList<MatchDetailInfoBean.ResponseObjBean.MatchItemListBean> matchItemList = new ArrayList<>();

    /**
     * Dropdown popups for the first and second category levels, built once in initView and shown
     * later by the app bar offset listener.
     */
    private EasyPopup ep_match_level_one;
    private EasyPopup ep_match_level_two;
    private EasyPopup mQuanPopup;

    /**
     * Each adapter wraps the matching categories list below directly, so a clear, addAll and
     * notifyDataSetChanged on that list refreshes the popup.
     */
    private MatchItemCategoryAdapter matchItemCategoryAdapterOne;
    private MatchItemCategoryAdapter matchItemCategoryAdapterTwo;

    /**
     * Holds the first-level categories shown in the dropdown; the list instance is never replaced,
     * because adapter one holds it.
     */
    private List<MatchCategoryBean.ResponseObjBean> categories = new ArrayList<>();
    /**
     * Holds the second-level categories for the current first-level choice; the same instance is
     * shared with adapter two.
     */
    private List<MatchCategoryBean.ResponseObjBean> categoriesTwo = new ArrayList<>();

    /**
     * Id of the selected first-level category, empty until a category response supplies one.
     * Fragments get it when they are created and again through setItemId.
     */
    private String classify_id = "";
    /**
     * Id of the selected second-level category. It is reset to empty when a one-level text tab is
     * chosen.
     */
    private String sec_id = "";
    /**
     * Level of a dropdown waiting to open: -1 for none, 0 for the first level and 1 for the
     * second. Header taps set it, and the offset listener consumes it once the app bar is fully
     * collapsed.
     */
    private int current_category_level = -1;

    /**
     * Created on the first join tap and reused afterwards.
     */
    private CommitmentDialog commitmentDialog;
    private ArrayList<MySignDetailBean.ResponseObjBean.MatchItemListBean> memberList = new ArrayList<>();

    @Override
    protected MatchListDetailPresenter createPresenter() {
        return new MatchListDetailPresenter(this);
    }

    /**
     * Makes the status bar translucent and puts it in light mode as a side effect, then returns
     * the screen layout.
     */
    @Override
    protected int provideContentViewId() {
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        return R.layout.activity_match_detail_layout;
    }

    @Override
    public void initListener() {

    }

    @Override
    public boolean enableSlideClose() {
        return false;
    }

    /**
     * Both popups and their adapters are built here, because onGetCategorySuccess calls
     * notifyDataSetChanged on those adapters when category data arrives.
     */
    @Override
    public void initView() {
        titleBack.setVisibility(View.VISIBLE);
        shareBtn.setVisibility(View.VISIBLE);
        loading.setOnRetryClickListener(this);
        // The listener opens a pending category popup only after the header has fully collapsed;
        // see onOffsetChangedListener.
        abl_match_detail.addOnOffsetChangedListener(onOffsetChangedListener);
        initCategoryOne();
        initCategoryTwo();
    }

    /**
     * Every presenter request and outgoing intent on this screen uses this id.
     */
    @Override
    public void initData() {
        match_id = getIntent().getStringExtra("match_id");
    }


    /**
     * Each resume restarts the whole load chain from the category structure and resets the bottom
     * tabs to the introduction page.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Without a connection no request is made, and the loading view shows its no-network
        // state; its retry click goes to onNoDataAndNoNetClickListener.
        if (CommonUtils.netIsConnected(this)) {
            mPresenter.getCategoryStructure(match_id);
        } else {
            loading.showNoNet();
        }

        // Highlights the introduction tab (pink) and grays the other three, to match page 0 set
        // below.
        iv_ssjs.setImageResource(R.drawable.ico_saishi_hig);
        tv_ssjs.setTextColor(Color.parseColor("#ffff0768"));
        iv_scb.setImageResource(R.drawable.ico_saichengbiao);
        tv_scb.setTextColor(Color.parseColor("#ff929292"));
        iv_jfb.setImageResource(R.drawable.ico_jifenbang);
        tv_jfb.setTextColor(Color.parseColor("#ff929292"));
        iv_phb.setImageResource(R.drawable.ico_paihangbang);
        tv_phb.setTextColor(Color.parseColor("#ff929292"));
        mVpContent.setCurrentItem(0);
    }

    @Override
    public void onGetSportTypeList(List<SportTypeMilestoneBean.ResponseObjBean> sportTypeMilestoneBean) {

    }

    @Override
    public void onGetPointList(List<MilePointListBean.ResponseObjBean> milePointListBean) {

    }

    /**
     * Every presenter error shows the timeout state; the message text is not shown.
     */
    @Override
    public void onError(String message) {
        loading.showNetTimeout();

    }


    /**
     * Last detail response, public static so it stays after the activity. The share, joined and
     * item-selection paths read it.
     */
    public static MatchDetailInfoBean.ResponseObjBean responseObjBean;

    /**
     * Builds the whole screen from the detail: tab pages, header, timeline, share action and join
     * buttons. It runs again on every resume, so each step replaces earlier state rather than
     * adding to it.
     */
    @Override
    public void onGetXiangqingInfo(MatchDetailInfoBean.ResponseObjBean data) {
        loading.showSuccess();
        responseObjBean = data;
        // The four pages are created in a fixed order. The three category-aware pages get
        // classify_id and sec_id as they are at this moment.
        mFragments = new ArrayList<>(4);
        mFragments.add(MatchIntroductionFragment.newInstance(match_id, responseObjBean));
        // The schedule and scoreboard pages get the join type; the introduction and ranking pages
        // get the whole response object.
        mFragments.add(MatchScheduleFragment.newInstance(match_id, classify_id, sec_id, responseObjBean.getJoin_type()));
        mFragments.add(MatchScoreboardFragment.newInstance(match_id, classify_id, sec_id, responseObjBean.getJoin_type()));
        mFragments.add(MatchRankingFragment.newInstance(match_id, classify_id, sec_id, responseObjBean));
        //显示赛程表跟积分榜
        if ("1".equals(data.getIs_show_schedule()) && "1".equals(data.getIs_show_scoreboard())) {
        } else if ("2".equals(data.getIs_show_schedule()) && "1".equals(data.getIs_show_scoreboard())) {//不显示赛程表
            // Schedule "2" with scoreboard "1" removes index 1, the schedule, and leaves
            // introduction, scoreboard and ranking.
            mFragments.remove(1);
            tabSaichengbiaoLayout.setVisibility(View.GONE);
        } else if ("2".equals(data.getIs_show_schedule()) && "0".equals(data.getIs_show_scoreboard())) {//两个都不显示
            // After the first removal the scoreboard has shifted to index 1, so the second
            // remove(1) drops it too, leaving introduction and ranking.
            mFragments.remove(1);
            mFragments.remove(1);
            tabScoreboardLayout.setVisibility(View.GONE);
            tabSaichengbiaoLayout.setVisibility(View.GONE);
        } else if ("1".equals(data.getIs_show_schedule()) && "0".equals(data.getIs_show_scoreboard())) {//不显示积分榜
            // The schedule is still present here, so index 2 is the scoreboard, and introduction,
            // schedule and ranking remain.
            mFragments.remove(2);
            tabScoreboardLayout.setVisibility(View.GONE);
        } else {
            // Any other flag pair, such as schedule "0", keeps all four pages and tabs and only
            // shows a toast.
            UIUtils.showToast("暂不支持的底部导航");
        }
        // Tab clicks compute page indexes from the size of this trimmed list.
        mTabAdapter = new MainTabAdapter(mFragments, getSupportFragmentManager());
        mVpContent.setAdapter(mTabAdapter);
        // A limit equal to the page count keeps every page around, so setItemId calls reach pages
        // that are not on screen.
        mVpContent.setOffscreenPageLimit(mFragments.size());
        // This method runs on each detail response, so old listeners are removed first; otherwise
        // one listener would be added per load.
        mVpContent.clearOnPageChangeListeners();
        mVpContent.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            // Each page change expands the header with animation. Non-introduction pages then get
            // the category bar that fits category_num and a scrolling header. Page 0 hides both
            // category bars.
            @Override
            public void onPageSelected(int i) {
                // The first child of the app bar carries the scroll flags that decide whether the
                // header can collapse.
                View child = abl_match_detail.getChildAt(0);
                AppBarLayout.LayoutParams lp = (AppBarLayout.LayoutParams) child.getLayoutParams();
                abl_match_detail.setExpanded(true, true);
                if (i != 0) {
                    // Two levels show the dropdown bar ll_category, and one level shows the row of
                    // text tabs. Any other category_num leaves both bars as they are.
                    if ("2".equals(matchCategoryStructure.getResponseObj().getCategory_num())) {
                        ll_category.setVisibility(View.VISIBLE);
                        ll_category_one_level.setVisibility(View.GONE);
                    } else if ("1".equals(matchCategoryStructure.getResponseObj().getCategory_num())) {
                        ll_category.setVisibility(View.GONE);
                        ll_category_one_level.setVisibility(View.VISIBLE);
                    }
                    // SCROLL together with EXIT_UNTIL_COLLAPSED lets the header scroll off down to
                    // its collapsed height, which the offset listener needs before it opens a
                    // dropdown.
                    lp.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL | AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED);
                    child.setLayoutParams(lp);
                } else {
                    ll_category.setVisibility(View.GONE);
                    ll_category_one_level.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        GlideUtils.loadImageView(this, data.getTheme_img_url(), headPoster, R.drawable.ic_queshengrect);
        venuesTitle.setText(data.getMatch_name());
        // Shows the join count from the response followed by a fixed suffix.
        canyurenshu.setText(data.getJoin_num() + "人参加");
        // The static list is cleared first, so it never mixes items from two loads.
        matchItemList.clear();
        matchItemList.addAll(data.getMatch_item_list());
        // Matches the match type against the MATCH_TYPE entries in order and sets both the icon
        // and mMatchType.
        if (Constants.MATCH_TYPE[0].equals(data.getMatch_type())) {
            typeImage.setImageResource(R.drawable.ic_match_type_shuttlecock);
            mMatchType = "毽球";
        } else if (Constants.MATCH_TYPE[1].equals(data.getMatch_type())) {
            typeImage.setImageResource(R.drawable.ic_match_type_badminton);
            mMatchType = "羽毛球";
        } else if (Constants.MATCH_TYPE[2].equals(data.getMatch_type())) {
            typeImage.setImageResource(R.drawable.ic_match_type_basketball);
            mMatchType = "篮球";
        } else if (Constants.MATCH_TYPE[3].equals(data.getMatch_type())) {
            typeImage.setImageResource(R.drawable.ic_match_type_marathon);
            mMatchType = "马拉松";
        } else if (Constants.MATCH_TYPE[4].equals(data.getMatch_type())) {
            typeImage.setImageResource(R.drawable.ic_match_type_composite);
            mMatchType = "综合赛事";
        } else if (Constants.MATCH_TYPE[5].equals(data.getMatch_type())) {
            typeImage.setImageResource(R.drawable.ic_match_type_football);
            mMatchType = "足球";
        } else if (Constants.MATCH_TYPE[6].equals(data.getMatch_type())) {
            typeImage.setImageResource(R.drawable.ic_match_type_fitness);
            mMatchType = "全民健身";
        } else {
            // An unknown type hides the icon and leaves mMatchType unchanged.
            typeImage.setVisibility(View.GONE);
        }
        // Dates for the four timeline stages: registration start, registration end, match start
        // and match end.
        baomingShijian.setText(data.getJoin_start_time());
        baomingjiezhiShijian.setText(data.getJoin_end_time());
        bisaikaishiShijian.setText(data.getStart_time());
        bisaijiezhiShijian.setText(data.getEnd_time());
        // Each title and date pair turns dark only when total_match_state equals its stage entry,
        // MATCH_STATE[1] to [4], so at most one pair is dark and the rest are gray.
        baomingTitle.setTextColor(Constants.MATCH_STATE[1].equals(data.getTotal_match_state()) ? Color.parseColor("#ff333333") : Color.parseColor("#ff929292"));
        baomingShijian.setTextColor(Constants.MATCH_STATE[1].equals(data.getTotal_match_state()) ? Color.parseColor("#ff333333") : Color.parseColor("#ff929292"));
        baomingjiezhiTitle.setTextColor(Constants.MATCH_STATE[2].equals(data.getTotal_match_state()) ? Color.parseColor("#ff333333") : Color.parseColor("#ff929292"));
        baomingjiezhiShijian.setTextColor(Constants.MATCH_STATE[2].equals(data.getTotal_match_state()) ? Color.parseColor("#ff333333") : Color.parseColor("#ff929292"));
        bbisaikaishiTitle.setTextColor(Constants.MATCH_STATE[3].equals(data.getTotal_match_state()) ? Color.parseColor("#ff333333") : Color.parseColor("#ff929292"));
        bisaikaishiShijian.setTextColor(Constants.MATCH_STATE[3].equals(data.getTotal_match_state()) ? Color.parseColor("#ff333333") : Color.parseColor("#ff929292"));
        bisaijiezhiTitle.setTextColor(Constants.MATCH_STATE[4].equals(data.getTotal_match_state()) ? Color.parseColor("#ff333333") : Color.parseColor("#ff929292"));
        bisaijiezhiShijian.setTextColor(Constants.MATCH_STATE[4].equals(data.getTotal_match_state()) ? Color.parseColor("#ff333333") : Color.parseColor("#ff929292"));
        // Both side margins of the timeline are width/8 minus 6dp. For example, with infoLayout
        // 1080 px wide and 6dp = 18 px, each margin is 135 - 18 = 117 px. If infoLayout has not
        // been laid out yet, getWidth() is 0 and each margin becomes -6dp.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) matchProgressBar.getLayoutParams();
        layoutParams.leftMargin = infoLayout.getWidth() / 8 - dpTpPx(6);
        layoutParams.rightMargin = infoLayout.getWidth() / 8 - dpTpPx(6);
        matchProgressBar.setLayoutParams(layoutParams);
        matchProgressBar.setVisibility(View.VISIBLE);

        //设置进度条
        RelativeLayout.LayoutParams matchProgressBarViewLayoutParams = (RelativeLayout.LayoutParams) matchProgressBarView.getLayoutParams();
        int margin = 6;
        // Width of one of the three segments between the four dots. With the numbers above: (1080
        // - 117 * 2) / 3 = 846 / 3 = 282 px.
        int secMarginWidth = (infoLayout.getWidth() - (infoLayout.getWidth() / 8 - dpTpPx(margin)) * 2) / 3;
        // Registration open: empty bar, only the first dot pink, first stage labels bold.
        if (Constants.MATCH_STATE[1].equals(data.getTotal_match_state())) {
            matchProgressBarViewLayoutParams.width = 0;
            joinStartDot.setBackgroundResource(R.drawable.ic_dot_pink);
            joinStopDot.setBackgroundResource(R.drawable.ic_dot_gray);
            matchStartDot.setBackgroundResource(R.drawable.ic_dot_gray);
            matchStopDot.setBackgroundResource(R.drawable.ic_dot_gray);
            baomingTitle.setTypeface(Typeface.DEFAULT_BOLD);
            baomingShijian.setTypeface(Typeface.DEFAULT_BOLD);
            //报名结束
        } else if (Constants.MATCH_STATE[2].equals(data.getTotal_match_state())) {
            // Registration closed: the bar covers one segment, 282 px in the example, and two dots
            // are pink.
            matchProgressBarViewLayoutParams.width = secMarginWidth;
            joinStartDot.setBackgroundResource(R.drawable.ic_dot_pink);
            joinStopDot.setBackgroundResource(R.drawable.ic_dot_pink);
            matchStartDot.setBackgroundResource(R.drawable.ic_dot_gray);
            matchStopDot.setBackgroundResource(R.drawable.ic_dot_gray);
            baomingjiezhiTitle.setTypeface(Typeface.DEFAULT_BOLD);
            baomingjiezhiShijian.setTypeface(Typeface.DEFAULT_BOLD);
            //比赛开始
        } else if (Constants.MATCH_STATE[3].equals(data.getTotal_match_state())) {
            // Match started: two segments minus 6dp, 282 * 2 - 18 = 546 px in the example, and
            // three dots are pink.
            matchProgressBarViewLayoutParams.width = secMarginWidth * 2 - dpTpPx(margin);
            joinStartDot.setBackgroundResource(R.drawable.ic_dot_pink);
            joinStopDot.setBackgroundResource(R.drawable.ic_dot_pink);
            matchStartDot.setBackgroundResource(R.drawable.ic_dot_pink);
            matchStopDot.setBackgroundResource(R.drawable.ic_dot_gray);
            bbisaikaishiTitle.setTypeface(Typeface.DEFAULT_BOLD);
            bisaikaishiShijian.setTypeface(Typeface.DEFAULT_BOLD);
            //比赛结束
        } else if (Constants.MATCH_STATE[4].equals(data.getTotal_match_state())) {
            // Match ended: the bar takes the full laid-out width of the second bar view, and all
            // four dots are pink. Any other state leaves the width and dots as they were.
            matchProgressBarViewLayoutParams.width = matchSecondProgressBarView.getWidth();
            joinStartDot.setBackgroundResource(R.drawable.ic_dot_pink);
            joinStopDot.setBackgroundResource(R.drawable.ic_dot_pink);
            matchStartDot.setBackgroundResource(R.drawable.ic_dot_pink);
            matchStopDot.setBackgroundResource(R.drawable.ic_dot_pink);
            bisaijiezhiTitle.setTypeface(Typeface.DEFAULT_BOLD);
            bisaijiezhiShijian.setTypeface(Typeface.DEFAULT_BOLD);

        }
        // The width chosen above takes effect only when the params are set back on the view.
        matchProgressBarView.setLayoutParams(matchProgressBarViewLayoutParams);

        // The share action is set here and not in initListener, because it needs this detail's
        // name, introduction and image.
        shareBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShareUtils shareUtils = new ShareUtils(MatchListDetailActivity.this);
                // The link combines the platform id of the city entity stored under "CITY_Key"
                // with match_id.
                String shareUrl = String.format("https://web.sports.example/match/#/%s/matchListDetail/%s", PreUtils.getEntity("CITY_Key", CityEntity.class).getPlatformId(),match_id);
                String matchName = data.getMatch_name();
                String shareContent = data.getIntroduction_text();
                // Text longer than 30 characters is cut to its first 30 plus "..."; for example,
                // 45 characters become 30 + "...". Shorter text is used whole.
                if (shareContent.length() > 30) {
                    shareContent = shareContent.substring(0, 30) + "...";
                }
                shareUtils.beginShare(shareUrl, matchName, shareContent, false, data.getTheme_img_url(), true);
            }
        });

        // total_match_state and is_join together decide the join bar. State "0" hides the bar.
        // State "1" shows the join button, and also the divider and joined button if is_join is
        // "1". Other states show only the joined button when is_join is "1", and hide the bar when
        // it is "0".
        String is_join = data.getIs_join();
        String total_match_state = responseObjBean.getTotal_match_state();
        responseObjBean.getIs_join_more();
        responseObjBean.getJoin_type();
        // An is_join value other than "0" or "1" leaves the bar exactly as the previous load set
        // it.
        if ("0".equals(total_match_state)) {
            ll_join_joined.setVisibility(View.GONE);
        } else if ("1".equals(total_match_state)) {
            if ("0".equals(is_join)) {
                ll_join_joined.setVisibility(View.VISIBLE);
                ll_join.setVisibility(View.VISIBLE);
                v_divider.setVisibility(View.GONE);
                ll_joined.setVisibility(View.GONE);
            } else if ("1".equals(is_join)) {
                ll_join_joined.setVisibility(View.VISIBLE);
                ll_join.setVisibility(View.VISIBLE);
                v_divider.setVisibility(View.VISIBLE);
                ll_joined.setVisibility(View.VISIBLE);
            }
        } else {
            if ("1".equals(is_join)) {
                ll_join_joined.setVisibility(View.VISIBLE);
                ll_join.setVisibility(View.GONE);
                v_divider.setVisibility(View.GONE);
                ll_joined.setVisibility(View.VISIBLE);
            } else if ("0".equals(is_join)) {
                ll_join_joined.setVisibility(View.GONE);
            }
        }
        // The second-level request is made only after mFragments exists, because its response
        // pushes sec_id into the fragments by iterating that list.
        if ("2".equals(matchCategoryStructure.getResponseObj().getCategory_num()) && !categories.isEmpty()) {
            mPresenter.getSptMatchSecondCategory(match_id, categories.get(0).getClassify_id());
        }

    }

    @Override
    public void onGetGroupRankList(List<GroupScoreboardListBean.ResponseObjBean> responseObjBeans) {

    }

    @Override
    public void onGetTaoTaiRankList(List<KnockoutScoreboardListBean.ResponseObjBean> responseObjBeans) {

    }

    private String match_id;

    /**
     * The structure must be stored before anything else, because every later callback branches on
     * its category_num.
     */
    @Override
    public void onGetCategoryStructureSuccess(MatchCategoryStructure data) {
        // Stays null until the first structure response arrives.
        matchCategoryStructure = data;
        // Continues the chain: the first-level categories arrive in onGetCategorySuccess with
        // level "1".
        mPresenter.getSptMatchCategory(match_id);
    }

    /**
     * Level "1" chooses the first category, stores its classify_id, and only then asks for the
     * detail, so the fragments are created with that id. Level "2" chooses the first second-level
     * entry and pushes both ids into the fragments that already exist.
     */
    @Override
    public void onGetCategorySuccess(MatchCategoryBean data, String category_level) {
        // For category_num "2", the first level goes into dropdown one and the second level into
        // dropdown two. For "1", the first level becomes a row of text tabs.
        if ("1".equals(category_level)) {
            if ("2".equals(matchCategoryStructure.getResponseObj().getCategory_num())) {//1级在下拉框里面显示
                categories.clear();
                categories.addAll(data.getResponseObj());
                matchItemCategoryAdapterOne.notifyDataSetChanged();
                // Only a non-empty list changes the label, the selection and classify_id; an empty
                // list keeps the old classify_id, which starts as empty.
                if (categories != null && categories.size() > 0) {
                    tv_item_category_one.setText(categories.get(0).getClassify_name());
                    categories.get(0).setSelected(true);
                    classify_id = categories.get(0).getClassify_id();
                }
                // The detail request carries the stored user id, or an empty string when none is
                // stored.
                loading.showLoading();
                mPresenter.getSaishiXiangqingInfo(PreUtils.getString("USER_ID", ""), match_id);
            } else if ("1".equals(matchCategoryStructure.getResponseObj().getCategory_num())) {//一级不在下拉框里面显示
                // An empty or null list skips building tabs, but the detail is still requested
                // below.
                if (data.getResponseObj() != null && data.getResponseObj().size() > 0) {

                    // This runs on every resume, so the old tabs are removed before new ones are
                    // added.
                    ll_category_one_level.removeAllViews();
                    for (int i = 0; i < data.getResponseObj().size(); i++) {
                        TextView textView = new TextView(this);
                        textView.setText(data.getResponseObj().get(i).getClassify_name());
                        textView.setPadding(QMUIDisplayHelper.dp2px(this, 16), QMUIDisplayHelper.dp2px(this, 16), QMUIDisplayHelper.dp2px(this, 26), QMUIDisplayHelper.dp2px(this, 16));
                        // The tag carries the category id, so the click handler can read it back
                        // without an index.
                        textView.setTag(data.getResponseObj().get(i).getClassify_id());
                        // Only the first tab starts pink, sets classify_id and sends the detail
                        // request, so exactly one detail request is sent per response.
                        if (i == 0) {
                            textView.setTextColor(0xffff0768);
                            if (textView.getTag() != null) {
                                classify_id = textView.getTag().toString();
                            } else {
                                classify_id = "";
                            }

                            // The request is sent inside the loop, before the remaining tabs are
                            // added; this is possible because it needs only classify_id, which is
                            // already set.
                            loading.showLoading();
                            mPresenter.getSaishiXiangqingInfo(PreUtils.getString("USER_ID", ""), match_id);
                        } else {
                            textView.setTextColor(0xff929292);
                        }
                        ll_category_one_level.addView(textView);
                        // A tap grays every tab, turns this one pink, switches classify_id, clears
                        // sec_id and updates the three category-aware pages. No new request is
                        // sent from here.
                        textView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Every child of this row is a TextView added by the loop above,
                                // so the cast holds.
                                for (int i = 0; i < ll_category_one_level.getChildCount(); i++) {
                                    TextView child = (TextView) ll_category_one_level.getChildAt(i);
                                    child.setTextColor(0xff929292);
                                }
                                textView.setTextColor(0xffff0768);
                                classify_id = textView.getTag().toString();
                                // One-level matches have no second level, so the second-level id
                                // is emptied.
                                sec_id = "";

                                // Pages are matched by type rather than by position, because
                                // hidden pages shift positions in the list.
                                for (BaseFragment f : mFragments) {
                                    if (f instanceof MatchScheduleFragment) {
                                        ((MatchScheduleFragment) f).setItemId(classify_id, sec_id);
                                    }
                                    if (f instanceof MatchScoreboardFragment) {
                                        ((MatchScoreboardFragment) f).setItemId(classify_id, sec_id);
                                    }
                                    if (f instanceof MatchRankingFragment) {
                                        ((MatchRankingFragment) f).setItemId(classify_id, sec_id);
                                    }
                                }
                            }
                        });
                    }

                } else {
                    // With no categories, the detail is still loaded using the current
                    // classify_id.
                    loading.showLoading();
                    mPresenter.getSaishiXiangqingInfo(PreUtils.getString("USER_ID", ""), match_id);
                }
            }

        } else if ("2".equals(category_level)) {
            // Fills the list that adapter two wraps, replacing entries from the previous
            // first-level choice.
            categoriesTwo.clear();
            categoriesTwo.addAll(data.getResponseObj());
            // When the list is empty, sec_id keeps its previous value and the fragments are not
            // updated.
            if (categoriesTwo != null && categoriesTwo.size() > 0) {
                sec_id = categoriesTwo.get(0).getClassify_id();
                tv_item_category_two.setText(categoriesTwo.get(0).getClassify_name());
                categoriesTwo.get(0).setSelected(true);
                matchItemCategoryAdapterTwo.notifyDataSetChanged();
                // This iteration needs mFragments, which is why the level-2 request is only sent
                // from onGetXiangqingInfo.
                for (BaseFragment f : mFragments) {
                    if (f instanceof MatchScheduleFragment) {
                        ((MatchScheduleFragment) f).setItemId(classify_id, sec_id);
                    }
                    if (f instanceof MatchScoreboardFragment) {
                        ((MatchScoreboardFragment) f).setItemId(classify_id, sec_id);
                    }
                    if (f instanceof MatchRankingFragment) {
                        ((MatchRankingFragment) f).setItemId(classify_id, sec_id);
                    }
                }
            }
        }

    }

    /**
     * Builds the first-level dropdown. A tap on the mask or outside closes it. A tap on an item
     * makes that item the only selected one, updates classify_id and the label, requests the
     * matching second level, and closes the popup.
     */
    private void initCategoryOne() {
        View view = LayoutInflater.from(this).inflate(R.layout.pop_match_category, null);
        view.findViewById(R.id.v_mask).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ep_match_level_one.dismiss();
            }
        });
        RecyclerView rv_match_category = view.findViewById(R.id.rv_match_category);
        // The adapter holds the categories list itself, so later changes to that list show up
        // after notifyDataSetChanged.
        matchItemCategoryAdapterOne = new MatchItemCategoryAdapter(categories);
        // Every item is unselected before the tapped one is selected, so exactly one item is
        // marked.
        matchItemCategoryAdapterOne.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                for (int i = 0; i < matchItemCategoryAdapterOne.getData().size(); i++) {
                    matchItemCategoryAdapterOne.getData().get(i).setSelected(false);
                }
                matchItemCategoryAdapterOne.getData().get(position).setSelected(true);
                matchItemCategoryAdapterOne.notifyDataSetChanged();
                // Reads from categories at the adapter position, which works because the adapter's
                // data is that same list.
                classify_id = categories.get(position).getClassify_id();
                tv_item_category_one.setText(categories.get(position).getClassify_name());
                // The fragments are not updated here; they get both ids when the second-level
                // response arrives and sets sec_id to its first entry.
                mPresenter.getSptMatchSecondCategory(match_id, classify_id);
                if (ep_match_level_one != null && ep_match_level_one.isShowing()) {
                    ep_match_level_one.dismiss();
                }
            }
        });
        rv_match_category.setLayoutManager(new LinearLayoutManager(this));
        rv_match_category.setAdapter(matchItemCategoryAdapterOne);

        // A width of -1 is MATCH_PARENT. Focus with outside touch enabled lets a tap outside close
        // the popup, and the background stays undimmed.
        ep_match_level_one = EasyPopup.create()
                .setContentView(view, -1, ViewGroup.LayoutParams.WRAP_CONTENT)
                .setAnimationStyle(android.R.style.Animation_InputMethod)
                //是否允许点击PopupWindow之外的地方消失
                .setFocusAndOutsideEnable(true)
                //背景不变暗
                .setBackgroundDimEnable(false)
                .apply();

        // Every way of closing the popup (mask, outside tap, item tap) passes through here, so the
        // arrow always returns to its closed icon.
        ep_match_level_one.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                iv_item_category_one.setImageResource(R.mipmap.drop_down_unselected_icon);
            }
        });
    }

    /**
     * Builds the second-level dropdown on the same popup layout. Unlike level one, an item tap
     * sends no request: it sets sec_id and pushes both ids straight into the fragments.
     */
    private void initCategoryTwo() {
        View view = LayoutInflater.from(this).inflate(R.layout.pop_match_category, null);
        view.findViewById(R.id.v_mask).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ep_match_level_two.dismiss();
            }
        });
        RecyclerView rv_match_category = view.findViewById(R.id.rv_match_category);
        // Wraps categoriesTwo, which the level-2 response clears and refills.
        matchItemCategoryAdapterTwo = new MatchItemCategoryAdapter(categoriesTwo);
        // Only one item stays selected, and classify_id is left unchanged, so the pair sent to the
        // fragments combines the current first level with the new second level.
        matchItemCategoryAdapterTwo.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                for (int i = 0; i < matchItemCategoryAdapterTwo.getData().size(); i++) {
                    matchItemCategoryAdapterTwo.getData().get(i).setSelected(false);
                }
                matchItemCategoryAdapterTwo.getData().get(position).setSelected(true);
                matchItemCategoryAdapterTwo.notifyDataSetChanged();
                // Position is read from categoriesTwo, the same list the adapter holds.
                sec_id = categoriesTwo.get(position).getClassify_id();
                tv_item_category_two.setText(categoriesTwo.get(position).getClassify_name());
                // Updates pages by type, like the other category paths.
                for (BaseFragment f : mFragments) {
                    if (f instanceof MatchScheduleFragment) {
                        ((MatchScheduleFragment) f).setItemId(classify_id, sec_id);
                    }
                    if (f instanceof MatchScoreboardFragment) {
                        ((MatchScoreboardFragment) f).setItemId(classify_id, sec_id);
                    }
                    if (f instanceof MatchRankingFragment) {
                        ((MatchRankingFragment) f).setItemId(classify_id, sec_id);
                    }
                }
                if (ep_match_level_two != null && ep_match_level_two.isShowing()) {
                    ep_match_level_two.dismiss();
                }
            }
        });
        rv_match_category.setLayoutManager(new LinearLayoutManager(this));
        rv_match_category.setAdapter(matchItemCategoryAdapterTwo);

        // Same settings as popup one: full width, closes on an outside tap, no dimming.
        ep_match_level_two = EasyPopup.create()
                .setContentView(view, -1, ViewGroup.LayoutParams.WRAP_CONTENT)
                .setAnimationStyle(android.R.style.Animation_InputMethod)
                //是否允许点击PopupWindow之外的地方消失
                .setFocusAndOutsideEnable(true)
                //背景不变暗
                .setBackgroundDimEnable(false)
                .apply();

        // Resets the level-two arrow however the popup was closed.
        ep_match_level_two.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                iv_item_category_two.setImageResource(R.mipmap.drop_down_unselected_icon);
            }
        });
    }

    @BindView(R.id.ll_category)
    LinearLayout ll_category;
    @BindView(R.id.ll_category_one_level)
    LinearLayout ll_category_one_level;
    @BindView(R.id.tv_item_category_one)
    TextView tv_item_category_one;
    @BindView(R.id.tv_item_category_two)
    TextView tv_item_category_two;

    /**
     * Handles the category headers, join buttons, bottom tabs and back button. Tab clicks recolor
     * all four tab icons and labels by hand and then switch the page.
     */
    @OnClick({R.id.ll_category_two, R.id.ll_category_one, R.id.ll_join, R.id.ll_joined, R.id.tab_saichengbiao_layout, R.id.tab_jieshao_layout, R.id.tab_rank_layout, R.id.title_back, R.id.tab_scoreboard_layout})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {

            // The popup is not shown here. The tap records the pending level and collapses the
            // header without animation, and the offset listener opens the popup once the collapse
            // is complete.
            case R.id.ll_category_one:
                current_category_level = 0;
                // Collapsing first places the category bar at the top, where the popup is
                // anchored.
                abl_match_detail.setExpanded(false, false);
                break;
            case R.id.ll_category_two:
                current_category_level = 1;
                abl_match_detail.setExpanded(false, false);
                break;

            // When toLoginActivity() returns true, the click ends there and the commitment dialog
            // is not shown.
            case R.id.ll_join:
                // Only a true result stops the click; otherwise the commitment dialog opens.
                if (toLoginActivity()) {
                    return;
                }
                showCommitDialog();
                break;
            // Picks the activity for the user's joined items by category level and passes the
            // match id, type and name from the stored detail.
            case R.id.ll_joined:
                intent = null;
                // The choice depends on category_num from the structure response.
                if ("1".equals(matchCategoryStructure.getResponseObj().getCategory_num())) {
                    intent = new Intent(this, MyMatchSelectItemActivity.class);
                } else if ("2".equals(matchCategoryStructure.getResponseObj().getCategory_num())) {
                    intent = new Intent(this, MyMatchItemTwoLevelActivity.class);
                }
                intent.putExtra("match_id", match_id);
                intent.putExtra("match_type", responseObjBean.getMatch_type());
                intent.putExtra("match_name", responseObjBean.getMatch_name());
                startActivity(intent);
                break;

            // The schedule tab is visible only when the schedule page was kept, and then it is
            // always at index 1.
            case R.id.tab_saichengbiao_layout:
                iv_scb.setImageResource(R.drawable.ico_saichengbiao_sel);
                tv_scb.setTextColor(Color.parseColor("#ffff0768"));
                iv_ssjs.setImageResource(R.drawable.ico_saishijieshao);
                tv_ssjs.setTextColor(Color.parseColor("#ff929292"));
                iv_jfb.setImageResource(R.drawable.ico_jifenbang);
                tv_jfb.setTextColor(Color.parseColor("#ff929292"));
                iv_phb.setImageResource(R.drawable.ico_paihangbang);
                tv_phb.setTextColor(Color.parseColor("#ff929292"));
                // Index 1 is fixed because the schedule page is never moved when it is kept.
                mVpContent.setCurrentItem(1);
                break;

            // The scoreboard is second from the end whenever its tab is visible.
            case R.id.tab_scoreboard_layout:
                iv_jfb.setImageResource(R.drawable.ico_jifenbang_sel);
                tv_jfb.setTextColor(Color.parseColor("#ffff0768"));
                iv_scb.setImageResource(R.drawable.ico_saichengbiao);
                tv_scb.setTextColor(Color.parseColor("#ff929292"));
                iv_ssjs.setImageResource(R.drawable.ico_saishijieshao);
                tv_ssjs.setTextColor(Color.parseColor("#ff929292"));
                iv_phb.setImageResource(R.drawable.ico_paihangbang);
                tv_phb.setTextColor(Color.parseColor("#ff929292"));
                // With four pages this gives index 2; with the schedule removed it gives 3 - 2 =
                // 1, still the scoreboard.
                mVpContent.setCurrentItem(mFragments.size() - 2);
                break;
            // The introduction is always page 0, because it is never removed.
            case R.id.tab_jieshao_layout:
                iv_ssjs.setImageResource(R.drawable.ico_saishi_hig);
                tv_ssjs.setTextColor(Color.parseColor("#ffff0768"));
                iv_scb.setImageResource(R.drawable.ico_saichengbiao);
                tv_scb.setTextColor(Color.parseColor("#ff929292"));
                iv_jfb.setImageResource(R.drawable.ico_jifenbang);
                tv_jfb.setTextColor(Color.parseColor("#ff929292"));
                iv_phb.setImageResource(R.drawable.ico_paihangbang);
                tv_phb.setTextColor(Color.parseColor("#ff929292"));
                mVpContent.setCurrentItem(0);
                break;
            // The ranking page is never removed, so it is always the last page.
            case R.id.tab_rank_layout:
                iv_phb.setImageResource(R.drawable.ico_paihangbang_sel);
                tv_phb.setTextColor(Color.parseColor("#ffff0768"));
                iv_ssjs.setImageResource(R.drawable.ico_saishijieshao);
                tv_ssjs.setTextColor(Color.parseColor("#ff929292"));
                iv_jfb.setImageResource(R.drawable.ico_jifenbang);
                tv_jfb.setTextColor(Color.parseColor("#ff929292"));
                iv_scb.setImageResource(R.drawable.ico_saichengbiao);
                tv_scb.setTextColor(Color.parseColor("#ff929292"));
                // Four pages give index 3, and two pages give index 1.
                mVpContent.setCurrentItem(mFragments.size() - 1);
                break;
            case R.id.title_back:
                onBackPressed();
                break;
        }
    }

    /**
     * Builds a dialog 288dp wide with a close button and two share buttons. The first share button
     * passes true as the first flag to createWXShareEntity and the second passes false. Both use
     * the activity as the result callback and close the dialog afterwards.
     */
    private void beginShare(String shareurl, String matchTitle, String sharetext) {
        View viewContent = LayoutInflater.from(this).inflate(R.layout.dialog_lapiao_content_view_layout, null);
        ImageView shareCancel = viewContent.findViewById(R.id.guanbi);
        LinearLayout shareCloud = viewContent.findViewById(R.id.pengyouquan_layout);
        LinearLayout shareFriend = viewContent.findViewById(R.id.wxhaoyou_layout);
        shareCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (sharedialog != null) {
                    sharedialog.dismiss();
                }
            }
        });
        shareCloud.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyApp.getSocialHelper().shareWX(MatchListDetailActivity.this,
                        createWXShareEntity(true, shareurl, R.mipmap.ic_launcher, matchTitle, sharetext),
                        MatchListDetailActivity.this);

                if (sharedialog != null) {
                    sharedialog.dismiss();
                }

            }
        });

        shareFriend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When a cached image file exists, the second button shares it with the
                // introduction turned into plain text by getTextByHtml, cut to 30 characters, and
                // followed by "...". Otherwise it uses the launcher icon and the given text.
                if (new File(FileUtils.getDir(""), "wx_match_detl_share_img.jpg").exists()) {
                    // The file path is the directory from FileUtils.getDir("") joined directly to
                    // the file name, with no separator added.
                    MyApp.getSocialHelper().shareWX(MatchListDetailActivity.this,
                            createWXShareEntity(false, shareurl, FileUtils.getDir("") + "wx_match_detl_share_img.jpg", matchTitle, getTextByHtml(responseObjBean.getIntroduction()).substring(0, 30) + "..."),
                            MatchListDetailActivity.this);
                } else {
                    MyApp.getSocialHelper().shareWX(MatchListDetailActivity.this,
                            createWXShareEntity(false, shareurl, R.mipmap.ic_launcher, matchTitle, sharetext),
                            MatchListDetailActivity.this);
                }
                if (sharedialog != null) {
                    sharedialog.dismiss();
                }

            }
        });
        // A new dialog replaces the stored reference on every call.
        sharedialog = new Dialog(this, R.style.custom_dialog);
        sharedialog.setContentView(viewContent);
        Window dialogWindow = sharedialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // The width comes from converting 288dp to pixels; the height wraps its content.
        lp.width = UIUtils.dip2Px(288);
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
        sharedialog.show();
    }

    /**
     * A static method with no state: opening tags are removed, then closing tags, then two literal
     * strings. Tag names longer than nine letters, tags not starting with a letter such as
     * comments, and opening tags whose attributes span a line break stay in the text, because '.'
     * does not match newlines.
     */
    public static String getTextByHtml(String htmlStr) {
        Pattern p_script;
        java.util.regex.Matcher m_script;
        Pattern p_style;
        java.util.regex.Matcher m_style;
        // Removes opening tags whose name is 1 to 9 letters, including their attributes. For
        // example, "<p style=\"a\">Hi&nbsp;there</p>" becomes "Hithere" after the steps below.
        String regEx_script = "<[a-zA-Z]{1,9}((?!>).)*>"; //匹配开始标签
        // No whitespace is allowed before '>', so "</p >" stays in the text.
        String regEx_style = "</[a-zA-Z]{1,9}>"; //匹配结束标签
        p_script = Pattern.compile(regEx_script, Pattern.CASE_INSENSITIVE);
        m_script = p_script.matcher(htmlStr);
        htmlStr = m_script.replaceAll(""); //过滤开始标签

        p_style = Pattern.compile(regEx_style, Pattern.CASE_INSENSITIVE);
        m_style = p_style.matcher(htmlStr);
        htmlStr = m_style.replaceAll(""); //过滤结束标签

        // This exact CSS rule and "&nbsp;" are removed as literal text. Other HTML entities are
        // left as they are.
        htmlStr = htmlStr.replace("img{max-width:100%!important;}", "");
        htmlStr = htmlStr.replace("&nbsp;", "");
        return htmlStr;
    }

    /**
     * Overload that uses a drawable resource id as the image.
     */
    private ShareEntity createWXShareEntity(boolean shareCloud, String shareurl, int imageId, String matchTitle, String sharetext) {
        ShareEntity shareEntity = WXShareEntity.createWebPageInfo(shareCloud, shareurl, imageId, matchTitle, sharetext);
        return shareEntity;
    }

    /**
     * Overload that uses an image file path, used when the cached share image exists.
     */
    private ShareEntity createWXShareEntity(boolean shareCloud, String shareurl, String imagePath, String matchTitle, String sharetext) {
        ShareEntity shareEntity = WXShareEntity.createWebPageInfo(shareCloud, shareurl, imagePath, matchTitle, sharetext);
        return shareEntity;
    }

    /**
     * The toast appears for every successful share, whatever requestCode is.
     */
    @Override
    public void shareSuccess(int requestCode) {
        UIUtils.showToast("分享成功！");
    }

    /**
     * The error text from the share library is shown unchanged.
     */
    @Override
    public void socialError(String s) {
        UIUtils.showToast(s);
    }

    /**
     * Opens team selection; the match id is passed under the key "matchId", not "match_id".
     */
    private void changeToSelectTeam() {
        Intent intent = new Intent(this, SelectTeamActivity.class);
        intent.putExtra("matchId", match_id);
        startActivity(intent);
    }

    /**
     * Opens item selection for one- or two-level matches with the same four extras. Putting the
     * whole response object into the intent requires its type to be Serializable or Parcelable.
     */
    private void changeToSelectItems() {
        if ("1".equals(matchCategoryStructure.getResponseObj().getCategory_num())) {//项目级别个数
            Intent intent = new Intent(this, SelectItemActivity.class);
            intent.putExtra("match_id", match_id);
            intent.putExtra("match_type", responseObjBean.getMatch_type());
            intent.putExtra("sign_up_pay_type", responseObjBean.getSign_up_pay_type());
            intent.putExtra("match_detail", responseObjBean);
            startActivity(intent);
        } else if ("2".equals(matchCategoryStructure.getResponseObj().getCategory_num())) {
            Intent intent = new Intent(this, MatchItemTwoLevelActivity.class);
            intent.putExtra("match_id", match_id);
            intent.putExtra("match_type", responseObjBean.getMatch_type());
            intent.putExtra("sign_up_pay_type", responseObjBean.getSign_up_pay_type());
            intent.putExtra("match_detail", responseObjBean);
            startActivity(intent);
        } else {
            UIUtils.showToast("暂不支持的项目级别！");
        }

    }

    /**
     * The dialog's confirm callback goes on to item selection.
     */
    private void showCommitDialog() {
        // The dialog is created once, so later joins reuse the same instance and its callback.
        if (commitmentDialog == null) {
            commitmentDialog = new CommitmentDialog(this, () -> {
                changeToSelectItems();
            });
        }
        commitmentDialog.show();
    }

    private String mMatchType;

    /**
     * Converts dp to pixels with the screen density. Adding 0.5 before the cast rounds to the
     * nearest pixel for positive values; for example, 6dp at density 2.625 is 15.75, and 16.25
     * truncates to 16.
     */
    public int dpTpPx(float dp) {
        float v = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
        // Without the 0.5, the cast would truncate, so 15.75 would become 15.
        return (int) (v + 0.5); //四舍五入取整
    }

    @Override
    public void onLoadMoreFail() {

    }

    @Override
    public void onLoadMoreComplete() {

    }

    @Override
    public void onLoadMoreEnd() {

    }

    /**
     * Restarts the load chain like onResume, but also shows the loading state first and leaves the
     * tab highlight untouched.
     */
    @Override
    public void onNoDataAndNoNetClickListener(int eventType) {
        if (CommonUtils.netIsConnected(this)) {
            loading.showLoading();
            mPresenter.getCategoryStructure(match_id);
        } else {
            loading.showNoNet();
        }
    }

    /**
     * Null until the first structure response; the category, page-change, joined and
     * item-selection code all read category_num from it.
     */
    private MatchCategoryStructure matchCategoryStructure;
    /**
     * Opens the popup for a pending level only when the header is fully collapsed, that is, when
     * |verticalOffset| equals the total scroll range. For example, with a range of 600 px, only an
     * offset of -600 acts.
     */
    private AppBarLayout.OnOffsetChangedListener onOffsetChangedListener = new AppBarLayout.OnOffsetChangedListener() {
        @Override
        public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {

            // 标题栏完全折叠后再弹出对应级别的分类下拉框
            if (Math.abs(verticalOffset) == appBarLayout.getTotalScrollRange()) {
                // A level of -1 does nothing, so ordinary scrolling to full collapse never opens a
                // popup.
                switch (current_category_level) {
                    case 0:
                        // If the popup is already showing, this event closes it and the level
                        // stays pending. Otherwise the popup opens and the level is cleared.
                        if (ep_match_level_one.isShowing() && ep_match_level_one != null) {
                            ep_match_level_one.dismiss();
                        } else {
                            ep_match_level_one.showAsDropDown(findViewById(R.id.ll_category), 0, 0);
                            iv_item_category_one.setImageResource(R.mipmap.drop_down_selected_icon);
                            // Clearing the level stops later full-collapse events from opening the
                            // popup again.
                            current_category_level = -1;
                        }
                        break;
                    case 1:
                        // Same toggle for the second level; both popups are anchored under
                        // ll_category with no offset.
                        if (ep_match_level_two.isShowing() && ep_match_level_two != null) {
                            ep_match_level_two.dismiss();
                        } else {
                            ep_match_level_two.showAsDropDown(findViewById(R.id.ll_category), 0, 0);
                            iv_item_category_two.setImageResource(R.mipmap.drop_down_selected_icon);
                            current_category_level = -1;
                        }
                        break;

                }
            }
        }
    };
}
