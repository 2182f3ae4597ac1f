/*
 * Lets a user pick match items across category tabs and then routes sign-up according to the
 * server's answer. onResume fetches categories through the presenter, and
 * onGetMatchCategorySuccess turns them into tab titles and one MatchCategoryFragment per category,
 * shown in a ViewPager tied to a MagicIndicator. Fragments report picks through sendItem, which
 * stores them per tab in record and flattens them into selected, and they read the same map back
 * through getSelected. The next-step button asks the presenter to verify sign-up state.
 * onVerifyMatchSignState then opens the confirm page, starts a team check, runs a birth-date check
 * before the entry page, or shows a hint popup for join states 2 and 3.
 */
package com.fendaria.sport.ui.activity.enterName;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.fendaria.sport.R;
import com.fendaria.sport.model.event.MatchTeamSelected;
import com.fendaria.sport.model.response.CheckTeamBean;
import com.fendaria.sport.model.response.CommonBean;
import com.fendaria.sport.model.response.CommonOrderStateBean;
import com.fendaria.sport.model.response.MatchCategoryBean;
import com.fendaria.sport.model.response.MatchDetailInfoBean;
import com.fendaria.sport.model.response.MatchItemBean;
import com.fendaria.sport.model.response.MatchSignStateBean;
import com.fendaria.sport.popup.EasyPopup;
import com.fendaria.sport.ui.activity.CreatTeamActivity;
import com.fendaria.sport.ui.activity.MyTeamActivity;
import com.fendaria.sport.ui.activity.match.MatchBiz;
import com.fendaria.sport.ui.activity.match.MatchConfirmActivity;
import com.fendaria.sport.ui.activity.mine.MineMatchOrderDetailActivity;
import com.fendaria.sport.ui.adapter.CommonPagerAdapter;
import com.fendaria.sport.ui.base.BaseActivity;
import com.fendaria.sport.ui.base.BaseFragment;
import com.fendaria.sport.ui.fragment.MatchCategoryFragment;
import com.fendaria.sport.ui.presenter.SelectItemPresenter;
import com.fendaria.sport.utils.CouponPagerTitleView;
import com.fendaria.sport.utils.DateUtils;
import com.fendaria.sport.utils.PreUtils;
import com.fendaria.sport.utils.UIUtils;
import com.fendaria.sport.view.ISelectItemView;
import com.fendaria.sport.widget.ConfirmCancelDialog;
import com.fendaria.sport.widget.SingleButtonDialog;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Serves as the view for SelectItemPresenter and as the callback target of every
 * MatchCategoryFragment it creates.
 */
public class SelectItemActivity extends BaseActivity<SelectItemPresenter> implements ISelectItemView, MatchCategoryFragment.SelectItem, MatchCategoryFragment.OnGetRecordListener {

    private String match_id;
    private String sign_up_pay_type;
    private CommonNavigator commonNavigator;
    private CommonPagerAdapter commonPagerAdapter;
    /**
     * Read from the "match_detail" extra; the pages opened from here read match id, theme image or
     * type name from it.
     */
    private MatchDetailInfoBean.ResponseObjBean matchDetailInfoBean;
    private String match_type;

    @BindView(R.id.mit_first)
    MagicIndicator mit_first;
    @BindView(R.id.vp_item_first)
    ViewPager vp_item_first;

    @BindView(R.id.title_back)
    ImageView title_back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tv_next_step)
    TextView tv_next_step;

    /**
     * One page per category, in the order categories first arrived; onGetMatchCategorySuccess only
     * appends, so index i here lines up with index i in states.
     */
    private List<BaseFragment> data = new ArrayList<>();
    /**
     * Tab ids and titles, cleared and refilled on each category response; the navigator's getCount
     * reads its size.
     */
    private List<CommonOrderStateBean> states = new ArrayList<>();
    /**
     * Set during the join-state check when any selected item has state "2", which sends the user
     * to the multi-item confirm page.
     */
    private boolean isContinue = false;

    /**
     * Flat list of all picks across tabs, rebuilt by getRecord on every sendItem; the next-step
     * paths read its first item for id, name and join type.
     */
    private ArrayList<MatchItemBean.ResponseObjBean> selected = new ArrayList<>();

    /**
     * Ids passed to the next pages; the next-step click sets it, and join state "1" rebuilds it by
     * joining every selected id with commas, e.g. ids 12 and 15 give "12,15".
     */
    private String match_item_id = "";
    /**
     * Filled from the chosen team in matchTeamSelected and passed on to the entry page.
     */
    private String team_id;
    /**
     * Lower and upper birth bounds from MatchBiz.getDataOverlap, set only for match type "7"; when
     * non-null they go out as join_min_birth and join_max_birth.
     */
    private long[] range = null;
    /**
     * Create-team popup and its content view, both built on first use and reused, so later calls
     * only change the message.
     */
    private EasyPopup ep_create_team;
    private View v_creata_team;

    @Override
    protected SelectItemPresenter createPresenter() {
        return new SelectItemPresenter(this);
    }

    @Override
    protected int provideContentViewId() {
        // Makes the status bar translucent with dark icons each time the layout id is requested.
        QMUIStatusBarHelper.translucent(this);//设置透明状态栏
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        return R.layout.activity_select_item;
    }

    @Override
    public void initData() {
        super.initData();
        // All four extras are read once here, and later handlers use these fields rather than the
        // intent.
        match_id = getIntent().getStringExtra("match_id");
        sign_up_pay_type = getIntent().getStringExtra("sign_up_pay_type");
        match_type = getIntent().getStringExtra("match_type");
        matchDetailInfoBean = (MatchDetailInfoBean.ResponseObjBean) getIntent().getSerializableExtra("match_detail");
        // The adapter is built over the data and states lists, which start empty; pages appear
        // only after the category response fills them and calls notifyDataSetChanged.
        commonPagerAdapter = new CommonPagerAdapter(data, states, getSupportFragmentManager());
        vp_item_first.setAdapter(commonPagerAdapter);
        commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Reads the live states list, so the tab count follows each rebuild after
                // notifyDataSetChanged.
                return states == null ? 0 : states.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                CouponPagerTitleView pagerTitleView = new CouponPagerTitleView(context);
                pagerTitleView.setNormalColor(0xFF929292);
                pagerTitleView.setSelectedColor(0xFF333333);
                pagerTitleView.setTextSize(15);
                // The title is the category name at the same index as its page in data.
                pagerTitleView.setText(states.get(index).getTitle());
                pagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Tapping a tab moves the pager; ViewPagerHelper.bind below carries pager
                        // scrolls back to the indicator.
                        vp_item_first.setCurrentItem(index);
                    }
                });
                return pagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // The underline is as wide as the title text rather than the whole tab, and 3 dp
                // high.
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setColors(0xFFF01E99, 0xFFFF0768);
                indicator.setLineHeight(UIUtils.dip2Px(3));
                return indicator;
            }
        });
        commonNavigator.setRightPadding(UIUtil.dip2px(this, 30));
        mit_first.setNavigator(commonNavigator);
        ViewPagerHelper.bind(mit_first, vp_item_first);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Categories are fetched on every resume, including returns from the pages opened here;
        // the success handler keeps existing fragments and record is never cleared, so earlier
        // picks survive.
        mPresenter.getSptMatchCategory(match_id);
    }

    @Override
    public void initView() {
        super.initView();
        title_back.setVisibility(View.VISIBLE);
        title.setText("选择项目");
    }

    @Override
    public void setMatchInfo(MatchDetailInfoBean.ResponseObjBean bean) {

    }

    @Override
    public void onGetMatchCategorySuccess(MatchCategoryBean bean) {
        // states is rebuilt from scratch. The pager keeps the fragments it already made, so only
        // pages not yet in data are added, and the tab list and page list stay in step.
        states.clear();
        // Example: with two fragments already made and three categories returned, indices 0 and 1
        // only refill their tab entries and index 2 gets a new fragment.
        for (int i = 0; i < bean.getResponseObj().size(); i++) {
            CommonOrderStateBean commonOrderStateBean = new CommonOrderStateBean();
            commonOrderStateBean.setId(Integer.valueOf(bean.getResponseObj().get(i).getClassify_id()));
            commonOrderStateBean.setTitle(bean.getResponseObj().get(i).getClassify_name());
            states.add(commonOrderStateBean);
            if (i < data.size()) continue;
            MatchCategoryFragment fragment = MatchCategoryFragment.newInstance(match_id, String.valueOf(bean.getResponseObj().get(i).getClassify_id()), sign_up_pay_type, match_type);
            // Each fragment reads the shared record map through this listener.
            fragment.setOnGetRecordListener(this::getSelected);
            data.add(fragment);
        }
        // Both the pager and the tab strip are refreshed so tabs and pages match the rebuilt
        // lists.
        commonPagerAdapter.notifyDataSetChanged();
        commonNavigator.notifyDataSetChanged();
    }

    /**
     * Hint popup and its view, shared by join states 2 and 3: the view is inflated once, and later
     * calls only reset the text and the go-pay button's listener.
     */
    private EasyPopup ep_hint;
    private View v_hint;

    @Override
    public void onVerifyMatchSignState(final MatchSignStateBean matchSignStateBean) {
        // Only join state "1" goes on to sign-up; "3" and "2" show the hint popup, and any other
        // value does nothing.
        if ("1".equals(matchSignStateBean.getResponseObj().getJoin_state())) {
            //可报名（即未报名）可以进入报名页面
            StringBuilder item_ids = new StringBuilder();
            for (int i = 0; i < selected.size(); i++) {
                item_ids.append(selected.get(i).getMatch_item_id() + ",");
            }
            // Drops the trailing comma, so "12,15," becomes "12,15"; with nothing selected the
            // builder is empty and the id stays "". Unlike onClick, this joins every selected id
            // whatever the match type.
            match_item_id = TextUtils.isEmpty(item_ids.toString()) ? "" : item_ids.toString().substring(0, item_ids.toString().lastIndexOf(","));
            isContinue = false;
            // A single selected item with state "2" is enough to take the confirm-page branch.
            for (int i = 0; i < selected.size(); i++) {
                if ("2".equals(selected.get(i).getState())) {
                    isContinue = true;
                }
            }

            if (isContinue) {
                // 跳转多项报名引导页
                Intent intent = new Intent().setClass(this, MatchConfirmActivity.class);
                intent.putExtra("match_id", matchDetailInfoBean.getMatch_id());
                intent.putExtra("match_item_id", match_item_id);
                intent.putExtra("match_item_ids", match_item_id);
                intent.putExtra("theme_img", matchDetailInfoBean.getTheme_img_url());
                // For match type "7" the item name is blank and the join type is forced to "1";
                // otherwise both come from the first selected item.
                intent.putExtra("item_name", "7".equals(match_type) ? "" : selected.get(0).getMatch_item_name());
                intent.putExtra("join_type", "7".equals(match_type) ? "1" : selected.get(0).getJoin_type());
                intent.putExtra("selectItems", selected);
                intent.putExtra("match_type", match_type);
                intent.putExtra("matchBean", matchDetailInfoBean);
                intent.putExtra("category_level", "1");
                startActivity(intent);
            } else if ("2".equals(selected.get(0).getJoin_type())) {
                mPresenter.checkHasThisTypeTeam(matchDetailInfoBean.getMatch_id(), selected.get(0).getMatch_item_id());
            } else {
                if ("7".equals(match_type)) {//检查所选项目的出生日期限制
                    // The pair serves as lower and upper birth bounds; both dates are formatted
                    // before the zero test but shown only when both are non-zero.
                    range = MatchBiz.getDataOverlap(selected);
                    String min = DateUtils.getDateToStr(range[0], "yyyy.MM.dd");
                    String max = DateUtils.getDateToStr(range[1], "yyyy.MM.dd");
                    // If either bound is 0 the birth check is skipped and the entry page opens.
                    // With lower 100 and upper 200 the user is asked to confirm; with lower 200
                    // and upper 100, or equal bounds, no birth date fits all items and sign-up
                    // stops.
                    if (range[0] != 0 && range[1] != 0) {
                        if (range[0] < range[1]) {
                            // The entry page opens only on confirm, and range is still set, so the
                            // bounds travel with it.
                            ConfirmCancelDialog dialog = new ConfirmCancelDialog(this, () -> jumpEnterNamePage());
                            dialog.setHint("您当前所选项目仅支持生日在" + min + "-" + max + "选手报名，确定继续报名吗？");
                            dialog.show();
                        } else {
                            SingleButtonDialog dialog = new SingleButtonDialog(this, null);
                            dialog.setHint("您当前所选项目出生年月限制互斥，无法继续报名！");
                            dialog.show();
                        }
                    } else jumpEnterNamePage();
                } else {
                    // Null range means jumpEnterNamePage adds no birth-bound extras.
                    range = null;
                    jumpEnterNamePage();
                }
            }
        } else if ("3".equals(matchSignStateBean.getResponseObj().getJoin_state())) {
            // First use inflates the view and wires close and go-pay; close only dismisses, so it
            // is never rewired.
            if (v_hint == null) {
                v_hint = LayoutInflater.from(this).inflate(R.layout.dialog_match_item_hint, null);
                ((TextView) v_hint.findViewById(R.id.tv_hint)).setText(matchSignStateBean.getMessage());
                ((TextView) v_hint.findViewById(R.id.tv_go_pay)).setText("去支付");
                v_hint.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (ep_hint != null && ep_hint.isShowing()) {
                            ep_hint.dismiss();
                        }
                    }
                });
                v_hint.findViewById(R.id.tv_go_pay).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent1 = new Intent(SelectItemActivity.this, MineMatchOrderDetailActivity.class);
                        // The listener captures this call's matchSignStateBean, so the order
                        // number it sends belongs to the response that showed the popup.
                        intent1.putExtra("order_no", matchSignStateBean.getResponseObj().getOrderNo());
                        intent1.putExtra("match_id", match_id);
                        intent1.putExtra("from", "MatchConfirmActivity");
                        startActivity(intent1);
                        if (ep_hint != null && ep_hint.isShowing()) {
                            ep_hint.dismiss();
                        }
                    }
                });
            } else {
                ((TextView) v_hint.findViewById(R.id.tv_hint)).setText(matchSignStateBean.getMessage());
                ((TextView) v_hint.findViewById(R.id.tv_go_pay)).setText("去支付");
                // Rewires go-pay to open the order from this response, replacing any dismiss-only
                // listener left by a state "2" popup.
                v_hint.findViewById(R.id.tv_go_pay).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent1 = new Intent(SelectItemActivity.this, MineMatchOrderDetailActivity.class);
                        intent1.putExtra("order_no", matchSignStateBean.getResponseObj().getOrderNo());
                        intent1.putExtra("match_id", match_id);
                        intent1.putExtra("from", "MatchConfirmActivity");
                        startActivity(intent1);
                        if (ep_hint != null && ep_hint.isShowing()) {
                            ep_hint.dismiss();
                        }
                    }
                });
            }
            // Created once around v_hint: full width, screen behind dimmed to 0.3, closed by an
            // outside touch.
            if (ep_hint == null) {
                ep_hint = EasyPopup.create()
                        .setContentView(v_hint, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                        .setAnimationStyle(android.R.style.Animation_InputMethod)
                        .setFocusAndOutsideEnable(true)
                        .setDimValue(0.3f)
                        .setBackgroundDimEnable(true)
                        .apply();
            }
            // Shown centered over the layout's ll_root view.
            ep_hint.showAtLocation(findViewById(R.id.ll_root), Gravity.CENTER, 0, 0);
        } else if ("2".equals(matchSignStateBean.getResponseObj().getJoin_state())) {
            if (v_hint == null) {
                v_hint = LayoutInflater.from(this).inflate(R.layout.dialog_match_item_hint, null);
                // Built as spannable text so the message can be bold throughout and partly
                // colored.
                SpannableStringBuilder builder = new SpannableStringBuilder(matchSignStateBean.getMessage());
                ForegroundColorSpan blue = new ForegroundColorSpan(Color.parseColor("#22C8E3"));
                // The span covers characters 15 up to 26 by fixed offsets, cut to the length of
                // the server message, and is skipped when the message is 15 characters or fewer.
                if (builder.length() > 15)
                    builder.setSpan(blue, 15, Math.min(26, builder.length()), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                // Bold covers the whole message, on top of the blue range.
                builder.setSpan(new StyleSpan(Typeface.BOLD), 0, builder.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                ((TextView) v_hint.findViewById(R.id.tv_hint)).setText(builder);
                ((TextView) v_hint.findViewById(R.id.tv_go_pay)).setText("朕知道了");
                v_hint.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (ep_hint != null && ep_hint.isShowing()) {
                            ep_hint.dismiss();
                        }
                    }
                });
                // In this state the button only closes the popup.
                v_hint.findViewById(R.id.tv_go_pay).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (ep_hint != null && ep_hint.isShowing()) {
                            ep_hint.dismiss();
                        }
                    }
                });
            } else {
                // Same styling as the first-use branch, rebuilt for this message.
                SpannableStringBuilder builder = new SpannableStringBuilder(matchSignStateBean.getMessage());
                ForegroundColorSpan blue = new ForegroundColorSpan(Color.parseColor("#22C8E3"));
                if (builder.length() > 15)
                    builder.setSpan(blue, 15, Math.min(26, builder.length()), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                builder.setSpan(new StyleSpan(Typeface.BOLD), 0, builder.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                ((TextView) v_hint.findViewById(R.id.tv_hint)).setText(builder);
                ((TextView) v_hint.findViewById(R.id.tv_go_pay)).setText("朕知道了");
                // Replaces the go-pay listener, which may still open an order if the view was last
                // used for state "3".
                v_hint.findViewById(R.id.tv_go_pay).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (ep_hint != null && ep_hint.isShowing()) {
                            ep_hint.dismiss();
                        }
                    }
                });
            }
            if (ep_hint == null) {
                ep_hint = EasyPopup.create()
                        .setContentView(v_hint, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                        .setAnimationStyle(android.R.style.Animation_InputMethod)
                        .setFocusAndOutsideEnable(true)
                        .setDimValue(0.3f)
                        .setBackgroundDimEnable(true)
                        .apply();
            }
            ep_hint.showAtLocation(findViewById(R.id.ll_root), Gravity.CENTER, 0, 0);
        }
    }

    /**
     * Opens the entry page with the selection, ids and match data; item name and join type follow
     * the same type-"7" rule as the confirm page, and the birth extras are added only when range
     * holds a pair.
     */
    private void jumpEnterNamePage() {//非多人无需创建团队
        //跳转填写识别信息页面
        Intent intent = new Intent().setClass(SelectItemActivity.this, EnterNameActivity.class);
        intent.putExtra("matchBean", matchDetailInfoBean);
        intent.putExtra("selectItems", selected);
        intent.putExtra("match_type", match_type);
        intent.putExtra("match_id", matchDetailInfoBean.getMatch_id());
        intent.putExtra("match_item_id", match_item_id);
        intent.putExtra("match_item_ids", match_item_id);
        intent.putExtra("theme_img", matchDetailInfoBean.getTheme_img_url());
        intent.putExtra("item_name", "7".equals(match_type) ? "" : selected.get(0).getMatch_item_name());
        intent.putExtra("join_type", "7".equals(match_type) ? "1" : selected.get(0).getJoin_type());
        intent.putExtra("category_level", "1");
        intent.putExtra("category_level", "1");
        if (range != null) {
            intent.putExtra("join_min_birth", range[0]);
            intent.putExtra("join_max_birth", range[1]);
        }
        startActivity(intent);
    }

    @Override
    protected boolean isRegisterEventBus() {
        // True here because matchTeamSelected needs EventBus events delivered on the main thread.
        return true;
    }

    //选中团队
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void matchTeamSelected(MatchTeamSelected selected) {
        //跳转填写识别信息页面
        Intent intent = new Intent().setClass(this, EnterNameActivity.class);
        intent.putExtra("matchBean", matchDetailInfoBean);
        // The parameter shadows the field, so this.selected is the list of picks and selected is
        // the event.
        intent.putExtra("selectItems", this.selected);
        intent.putExtra("theme_img", matchDetailInfoBean.getTheme_img_url());
        // team_id comes from the team carried by the event.
        team_id = String.valueOf(selected.getTeam().getTeam_id());
        intent.putExtra("match_item_id", match_item_id);
        intent.putExtra("match_item_ids", match_item_id);
        intent.putExtra("item_name", "7".equals(match_type) ? "" : this.selected.get(0).getMatch_item_name());
        intent.putExtra("team_id", team_id);
        intent.putExtra("category_level", "1");
        // range is written only on the non-team path of onVerifyMatchSignState, so here it holds
        // whatever that path last stored, or null.
        if (range != null) {
            intent.putExtra("join_min_birth", range[0]);
            intent.putExtra("join_max_birth", range[1]);
        }
        startActivity(intent);
    }

    /*继续添加团队*/
    @Override
    public void onCheckTeamSuccess(CheckTeamBean bean) {
        // can_join "1" opens the team list in match mode; any other value shows the create-team
        // popup with the server's message.
        if ("1".equals(bean.getResponseObj().getCan_join())) {//继续运动报名
            Intent intent = new Intent().setClass(this, MyTeamActivity.class);
            intent.putExtra("isMatch", true);
            intent.putExtra("title", "选择团队");
            intent.putExtra("match_id", match_id);
            startActivity(intent);
        } else {//提示去创建团队
            createTeamPopupWindow(bean.getMessage());
        }
    }

    private void createTeamPopupWindow(String msg) {
        // The view is inflated once with three buttons: close and cancel only dismiss, and confirm
        // opens team creation and then dismisses.
        if (v_creata_team == null) {
            v_creata_team = LayoutInflater.from(this).inflate(R.layout.create_team_popup_window_layout, null);
            ((TextView) v_creata_team.findViewById(R.id.tv_hint)).setText(msg);
            v_creata_team.findViewById(R.id.close_btn).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ep_create_team != null && ep_create_team.isShowing()) {
                        ep_create_team.dismiss();
                    }
                }
            });
            v_creata_team.findViewById(R.id.cancel_create_team_btn).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ep_create_team != null && ep_create_team.isShowing()) {
                        ep_create_team.dismiss();
                    }
                }
            });
            v_creata_team.findViewById(R.id.confirm_create_team_btn).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(SelectItemActivity.this, CreatTeamActivity.class);
                    intent.putExtra("match_type", match_type);
                    intent.putExtra("match_type_name", matchDetailInfoBean.getMatch_type_name());
                    intent.putExtra("from", "SelectItemActivity");
                    startActivity(intent);
                    if (ep_create_team != null && ep_create_team.isShowing()) {
                        ep_create_team.dismiss();
                    }
                }
            });
        } else {
            ((TextView) v_creata_team.findViewById(R.id.tv_hint)).setText(msg);
        }
        if (ep_create_team == null) {
            ep_create_team = EasyPopup.create()
                    .setContentView(v_creata_team, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                    .setAnimationStyle(android.R.style.Animation_InputMethod)
                    .setFocusAndOutsideEnable(true)
                    .setDimValue(0.3f)
                    .setBackgroundDimEnable(true)
                    .apply();
        }
        // Shown centered over ll_root, like the hint popup.
        ep_create_team.showAtLocation(findViewById(R.id.ll_root), Gravity.CENTER, 0, 0);
    }

    @Override
    public void onAddJoinForMutiItemSuccess(CommonBean bean) {
        //跳转多项报名引导页
        Intent intent = new Intent().setClass(this, MatchConfirmActivity.class);
        intent.putExtra("match_id", matchDetailInfoBean.getMatch_id());
        intent.putExtra("theme_img", matchDetailInfoBean.getTheme_img_url());
        intent.putExtra("item_name", "7".equals(match_type) ? "" : selected.get(0).getMatch_item_name());
        intent.putExtra("join_type", "7".equals(match_type) ? "1" : selected.get(0).getJoin_type());
        intent.putExtra("selectItems", selected);
        intent.putExtra("match_item_ids", match_item_id);
        intent.putExtra("category_level", "1");
        intent.putExtra("match_item_id", match_item_id);
        intent.putExtra("matchBean", matchDetailInfoBean);
        intent.putExtra("match_type", match_type);
        startActivity(intent);
    }

    @Override
    public void error() {

    }

    @OnClick({R.id.title_back, R.id.tv_next_step})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back: {
                finish();
            }
            break;
            case R.id.tv_next_step: {
                //判断是否已经报名，并且是可继续支付
                if ("7".equals(match_type)) {//多项目已选择需全部拼接后跳转填写信息
                    // Type "7" sends every pick as comma-joined ids with the trailing comma
                    // dropped; other types send only the first item's id.
                    StringBuilder item_ids = new StringBuilder();
                    for (int i = 0; i < selected.size(); i++) {
                        item_ids.append(selected.get(i).getMatch_item_id() + ",");
                    }
                    match_item_id = TextUtils.isEmpty(item_ids.toString()) ? "" : item_ids.toString().substring(0, item_ids.toString().lastIndexOf(","));
                } else
                    match_item_id = selected.get(0).getMatch_item_id();
                // At least one pick is needed here, since selected.get(0) is read; the check sends
                // that first id whatever the type, with the user id stored under USER_ID, or "" if
                // none is stored.
                mPresenter.vertifyMatchSignState(match_id, PreUtils.getString("USER_ID", ""), selected.get(0).getMatch_item_id());
            }
            break;
        }
    }

    @Override
    public void sendItem(ArrayList<MatchItemBean.ResponseObjBean> selected, String position, List<MatchItemBean.ResponseObjBean> items) {
        dealSelectedData(selected, position, items);
        this.selected = getRecord();
        for (int i = 0; i < data.size(); i++) {
            ((MatchCategoryFragment) (data.get(i))).refreshSelectedItem();
        }
    }

    @Override
    public void setNextState(boolean isCanNext) {
        // The enabled state and the background change together, so the grey look always goes with
        // a disabled button.
        if (isCanNext) {
            tv_next_step.setBackgroundResource(R.drawable.st_main_no_corner);
            tv_next_step.setEnabled(true);
        } else {
            tv_next_step.setBackgroundResource(R.drawable.bg_grey_color_no_corner);
            tv_next_step.setEnabled(false);
        }

    }

    /**
     * Picks per tab, keyed by the position string a fragment sends; the same map is handed to
     * fragments through getSelected.
     */
    private Map<String, List<MatchItemBean.ResponseObjBean>> record = new HashMap<>();

    public void dealSelectedData(List<MatchItemBean.ResponseObjBean> selected, String position, List<MatchItemBean.ResponseObjBean> items) {
        // A known key keeps its stored list object and swaps in the contents of items, while a new
        // key stores the selected list itself. For example, the first call for "0" stores list A,
        // and a later call for "0" clears A and refills it from that call's items.
        if (record.containsKey(position)) {
            List<MatchItemBean.ResponseObjBean> bean = record.get(position);
            bean.clear();
            bean.addAll(items);
        } else {
            record.put(position, selected);
        }
    }

    public ArrayList<MatchItemBean.ResponseObjBean> getRecord() {
        ArrayList<MatchItemBean.ResponseObjBean> result = new ArrayList<>();
        // Iteration follows HashMap order, not tab order, so which pick lands first in selected,
        // and so at selected.get(0), is not tied to tab position.
        for (String key : record.keySet()) {
            result.addAll(record.get(key));
        }
        return result;
    }

    @Override
    public Map<String, List<MatchItemBean.ResponseObjBean>> getSelected() {
        // Returns the live map rather than a copy, so fragments see every later update.
        return record;
    }
}
