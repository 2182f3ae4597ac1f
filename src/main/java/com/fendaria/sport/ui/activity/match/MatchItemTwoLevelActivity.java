/*
 * Lets the user browse a match's registration items under a two-level category filter, select one
 * item, or several when match_type is "7", and routes the selection into registration. Each
 * onResume starts a chain: the first-level category load selects the first entry and requests
 * second-level categories. That load selects its first entry and fetches match info, which pushes
 * limits into SelectItemAdapter and requests the item list. The next-step button builds
 * match_item_id and asks the presenter to verify sign-up state. onVerifyMatchSignState then opens
 * the confirm page, a team check, a birth-date dialog, the enter-name page, or a hint popup,
 * depending on join_state and the selected items.
 */
package com.fendaria.sport.ui.activity.match;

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
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fendaria.sport.R;
import com.fendaria.sport.listener.ItemSelectedListener;
import com.fendaria.sport.model.event.MatchTeamSelected;
import com.fendaria.sport.model.response.CheckTeamBean;
import com.fendaria.sport.model.response.CommonBean;
import com.fendaria.sport.model.response.MatchCategoryBean;
import com.fendaria.sport.model.response.MatchDetailInfoBean;
import com.fendaria.sport.model.response.MatchItemBean;
import com.fendaria.sport.model.response.MatchSignStateBean;
import com.fendaria.sport.popup.EasyPopup;
import com.fendaria.sport.ui.activity.CreatTeamActivity;
import com.fendaria.sport.ui.activity.MyTeamActivity;
import com.fendaria.sport.ui.activity.enterName.EnterNameActivity;
import com.fendaria.sport.ui.activity.enterName.adapter.SelectItemAdapter;
import com.fendaria.sport.ui.activity.mine.MineMatchOrderDetailActivity;
import com.fendaria.sport.ui.adapter.match.MatchItemCategoryAdapter;
import com.fendaria.sport.ui.base.BaseActivity;
import com.fendaria.sport.ui.presenter.match.MatchItemPresenter;
import com.fendaria.sport.utils.DateUtils;
import com.fendaria.sport.utils.ListUtils;
import com.fendaria.sport.utils.PreUtils;
import com.fendaria.sport.utils.UIUtils;
import com.fendaria.sport.view.IMatchItemView;
import com.fendaria.sport.view.LoadingView;
import com.fendaria.sport.widget.ConfirmCancelDialog;
import com.fendaria.sport.widget.SingleButtonDialog;
import com.cyvirel.uikit.refreshlayout.BGANormalRefreshViewHolder;
import com.cyvirel.uikit.refreshlayout.BGARefreshLayout;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the presenter's view, the pull-to-refresh delegate, the retry target of the loading
 * view, the adapter's load-more listener, and the selection listener that SelectItemAdapter calls
 * back into.
 */
public class MatchItemTwoLevelActivity extends BaseActivity<MatchItemPresenter> implements IMatchItemView, BGARefreshLayout.BGARefreshLayoutDelegate, LoadingView.OnNoDataAndNoNetClickListener, BaseQuickAdapter.RequestLoadMoreListener, ItemSelectedListener {
    /**
     * Pull-down refresh container around the item list; setItemsList hides it when the adapter
     * holds no rows.
     */
    @BindView(R.id.brl_item)
    BGARefreshLayout brl_item;

    @BindView(R.id.rv_item)
    RecyclerView rv_item;
    @BindView(R.id.loading)
    LoadingView loading;

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.title_back)
    ImageView title_back;

    /**
     * Shows the name of the currently chosen first-level category; it is set on load and on each
     * popup tap.
     */
    @BindView(R.id.tv_item_category_one)
    TextView tv_item_category_one;
    @BindView(R.id.tv_item_category_two)
    TextView tv_item_category_two;

    /**
     * The arrow switches to the selected icon while its dropdown is shown, and each popup's
     * dismiss listener switches it back.
     */
    @BindView(R.id.iv_item_category_one)
    ImageView iv_item_category_one;
    @BindView(R.id.iv_item_category_two)
    ImageView iv_item_category_two;
    //选择项目类别
    private EasyPopup ep_match_level_one;
    /**
     * Both category dropdowns are built once in initView and reused, so onClick can call isShowing
     * and showAsDropDown on them directly.
     */
    private EasyPopup ep_match_level_two;
    /**
     * Each category adapter is backed by the matching list below, so clearing and refilling that
     * list and then notifying the adapter updates the popup.
     */
    private MatchItemCategoryAdapter matchItemCategoryAdapterOne;
    private MatchItemCategoryAdapter matchItemCategoryAdapterTwo;
    /**
     * First-level categories, shared with matchItemCategoryAdapterOne; the selected entry is
     * tracked by the setSelected flag on each bean.
     */
    private List<MatchCategoryBean.ResponseObjBean> categories = new ArrayList<>();
    private List<MatchCategoryBean.ResponseObjBean> categoriesTwo = new ArrayList<>();
    /**
     * Initial backing list handed to SelectItemAdapter; setItemsList later replaces or extends the
     * adapter's data through setNewData or addData.
     */
    private List<MatchItemBean.ResponseObjBean> data = new ArrayList<>();
    /**
     * Read from the intent in initData and passed to every presenter request made here.
     */
    private String match_id;
    /**
     * The value "7" turns on the multi-item path: selection is not cleared on tap, ids are
     * comma-joined, and birth-date overlap is checked.
     */
    private String match_type;
    /**
     * Holds a single item id, or for type "7" the comma-joined ids of every selected item; it is
     * forwarded unchanged to the confirm and enter-name pages.
     */
    private String match_item_id = "";
    private String team_id;
    /**
     * classify_id and sec_id are reset to the first entry on each category load, changed by popup
     * taps, and sent with every item-list request.
     */
    private String classify_id;//第一项目分类id
    private String sec_id;//第二项目分类id
    /**
     * When this is 1, setItemsList replaces the adapter data and collapses any expanded row; any
     * other value appends the results.
     */
    private int page = 1;
    /**
     * True when at least one selected item has state "2"; it is recomputed on each successful
     * verification before use.
     */
    private boolean isContinue = false;
    /**
     * The create-team popup and its view are built on first need and reused; later calls only
     * replace the hint text.
     */
    private EasyPopup ep_create_team;
    private View v_creata_team;

    /**
     * Enabled only while the selection rules in setItemsList, the item click handler and
     * onItemSelected are met; otherwise it is greyed out.
     */
    @BindView(R.id.tv_next_step)
    TextView tv_next_step;

    /**
     * One hint view and popup are shared by the pending-payment and already-registered states, so
     * each display overwrites the text and button of the other.
     */
    private View v_hint;
    private EasyPopup ep_hint;
    /**
     * Taken from the "match_detail" extra; it supplies the match id, theme image and type name
     * forwarded to later pages, so it must be present before the next step or team creation.
     */
    private MatchDetailInfoBean.ResponseObjBean matchDetailInfoBean;
    /**
     * These four values are passed to the adapter constructor; setMatchInfo later sets the
     * adapter's own copies from the server response.
     */
    private String sign_up_pay_type;
    private String free_or_cost;
    private String join_left_num;
    private String join_more_num;
    /**
     * Owns the select list and the expanded-row id that drive the next-step button; it is created
     * in initListener.
     */
    private SelectItemAdapter adapter;
    /**
     * Two-element birth bounds from MatchBiz.getDataOverlap, sent as join_min_birth and
     * join_max_birth by jumpEnterNamePage; null means those extras are left out.
     */
    private long[] range = null;

    /**
     * The presenter receives this activity as its view and reports every result through the
     * IMatchItemView callbacks below.
     */
    @Override
    protected MatchItemPresenter createPresenter() {
        return new MatchItemPresenter(this);
    }

    /**
     * Applies translucent, light-mode status bar styling and returns the layout for this screen.
     */
    @Override
    protected int provideContentViewId() {
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        return R.layout.activity_match_item_two_level;
    }

    /**
     * Receives one page of items. A full page of 15 or more marks load-more complete so more may
     * follow; for example, 9 rows, or an empty or null list, ends it. It then shows or hides the
     * list by total row count and re-derives the next-step button from the current selection.
     */
    @Override
    public void setItemsList(List<MatchItemBean.ResponseObjBean> dataBeans) {
        // Clears any error or empty view first, so the no-data check below can still replace it.
        loading.showSuccess();
        brl_item.endRefreshing();
        // The value "-1" means no row is expanded, so a fresh first page never opens with a stale
        // expansion.
        if (page == 1) {
            adapter.setExpandId("-1");
            adapter.setNewData(dataBeans);
        } else {
            adapter.addData(dataBeans);
        }
        // The threshold of 15 matches the page size passed to every getSelectItemList call in this
        // class.
        if (!ListUtils.isEmpty(dataBeans) && dataBeans.size() >= 15) {
            adapter.loadMoreComplete();
        } else {
            adapter.loadMoreEnd();
        }
        // The selection listener is attached only once, on the first result, because the adapter
        // is created without one.
        if (adapter.getItemSelectedListener() == null) {
            adapter.setItemSelectedListener(this);
        }
        // Uses the adapter's full data rather than this page, so an empty appended page does not
        // hide rows that are already shown.
        if (adapter.getData().size() <= 0) {
            brl_item.setVisibility(View.GONE);
            loading.showNoData();
        } else {
            brl_item.setVisibility(View.VISIBLE);
        }
        // The selection can outlive a reload, because only pull-down refresh resets it, so the
        // button state is recomputed from the list instead of assumed.
        if (adapter.getSelectList() != null && adapter.getSelectList().size() > 0) {
            tv_next_step.setBackgroundResource(R.drawable.bg_main_color_no_corner);
            tv_next_step.setEnabled(true);
        } else {
            tv_next_step.setBackgroundResource(R.drawable.bg_grey_color_no_corner);
            tv_next_step.setEnabled(false);
        }
    }

    /**
     * Shows the message as a toast only; the list, refresh state and loading view are left
     * unchanged.
     */
    @Override
    public void error(String msg) {
        UIUtils.showToast(msg);
    }

    /**
     * On network failure this stops the refresh spinner and shows the timeout view, whose retry
     * goes to onNoDataAndNoNetClickListener.
     */
    @Override
    public void error() {
        brl_item.endRefreshing();
        loading.showNetTimeout();
    }

    /**
     * A type of "1" fills the first level and "2" fills the second. Each load selects index 0 and
     * advances the chain: first level leads to the second-level request, and second level leads to
     * getMatchInfo and then the item list. Because onResume starts the chain, every resume resets
     * both filters to their first entries.
     */
    @Override
    public void onGetCategorySuccess(MatchCategoryBean data, String type) {
        if ("1".equals(type)) {
            categories.clear();
            categories.addAll(data.getResponseObj());
            matchItemCategoryAdapterOne.notifyDataSetChanged();
            // If the first level comes back empty, the chain stops here: no second-level request
            // is made and no items are loaded.
            if (categories != null && categories.size() > 0) {
                tv_item_category_one.setText(categories.get(0).getClassify_name());
                categories.get(0).setSelected(true);
                classify_id = categories.get(0).getClassify_id();
                mPresenter.getSptMatchSecondCategory(match_id, categories.get(0).getClassify_id());
            }
        } else if ("2".equals(type)) {
            categoriesTwo.clear();
            categoriesTwo.addAll(data.getResponseObj());
            matchItemCategoryAdapterTwo.notifyDataSetChanged();
            // With an empty second level, sec_id keeps its previous value and match info is not
            // refetched, so the item list is not reloaded.
            if (categoriesTwo != null && categoriesTwo.size() > 0) {
                tv_item_category_two.setText(categoriesTwo.get(0).getClassify_name());
                page = 1;
                categoriesTwo.get(0).setSelected(true);
                sec_id = categoriesTwo.get(0).getClassify_id();
                mPresenter.getMatchInfo(match_id);
            }
        }
    }

    /**
     * The server's join_state decides the path: "1" means registration may proceed, "3" shows a
     * pay prompt, and "2" shows an informational hint. Any other value does nothing.
     */
    @Override
    public void onVerifyMatchSignState(MatchSignStateBean matchSignStateBean) {
        if ("1".equals(matchSignStateBean.getResponseObj().getJoin_state())) {//可以报名
            // Rebuilds the id list from the selection and strips the trailing comma; for example,
            // ids 11 and 12 give "11,12," and then "11,12". An empty selection yields "".
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < adapter.getSelectList().size(); i++) {
                builder.append(adapter.getSelectList().get(i).getMatch_item_id() + ",");
            }
            match_item_id = TextUtils.isEmpty(builder.toString()) ? "" : builder.toString().substring(0, builder.toString().lastIndexOf(","));
            //判断选中的项目中是否存在赛事已报名
            isContinue = false;
            // Any selected item in state "2" sets the flag, so one such item is enough to skip the
            // team and birth checks.
            for (int i = 0; i < adapter.getSelectList().size(); i++) {
                if ("2".equals(adapter.getSelectList().get(i).getState())) {//选中的项目中存在赛事已报名
                    isContinue = true;
                }
            }
            // With such an item present, the code goes straight to the confirm page with the whole
            // selection.
            if (isContinue) {
                Intent intent = new Intent().setClass(this, MatchConfirmActivity.class);
                intent.putExtra("match_id", matchDetailInfoBean.getMatch_id());
                intent.putExtra("match_item_id", match_item_id);
                intent.putExtra("match_item_ids", match_item_id);
                intent.putExtra("theme_img", matchDetailInfoBean.getTheme_img_url());
                // For type "7" the item name is sent blank and join_type is fixed at "1";
                // otherwise both come from the first selected item.
                intent.putExtra("item_name", "7".equals(match_type) ? "" : adapter.getSelectList().get(0).getMatch_item_name());
                intent.putExtra("join_type", "7".equals(match_type) ? "1" : adapter.getSelectList().get(0).getJoin_type());
                intent.putExtra("selectItems", (Serializable) adapter.getSelectList());
                intent.putExtra("match_type", match_type);
                intent.putExtra("matchBean", matchDetailInfoBean);
                // category_level "2" is sent on the confirm launch here and on both enter-name
                // launches.
                intent.putExtra("category_level", "2");
                startActivity(intent);
            } else {
                // For a join_type "2" item, the code asks whether the user may use an existing
                // team; the answer arrives in onCheckTeamSuccess.
                if ("2".equals(adapter.getSelectList().get(0).getJoin_type())) {//团队项目
                    mPresenter.checkHasThisTypeTeam(matchDetailInfoBean.getMatch_id(), adapter.getSelectList().get(0).getMatch_item_id());//判断是否可选择已有团队
                } else {
                    if ("7".equals(match_type)) {//加一道出生日期限制
                        // Intersects the birth limits of all selected items. Both bounds are
                        // formatted before the zero check, but they are only shown in the dialog.
                        range = MatchBiz.getDataOverlap(adapter.getSelectList());
                        String startTime = DateUtils.getDateToStr(range[0], "yyyy.MM.dd");
                        String endTime = DateUtils.getDateToStr(range[1], "yyyy.MM.dd");
                        // A zero bound is treated as unrestricted and goes straight on, but range
                        // stays set, so the zero bounds are still sent as extras.
                        if (range[0] == 0l || range[1] == 0l) {
                            jumpEnterNamePage();
                        } else {
                            // A start before the end means the limits overlap; for example,
                            // 2010.01.01 to 2012.12.31 asks for confirmation, while a start on or
                            // after the end blocks registration with a single-button dialog.
                            if (range[0] < range[1]) {
                                ConfirmCancelDialog dialog = new ConfirmCancelDialog(this, () -> {
                                    //点击确认继续跳转到填写页面
                                    jumpEnterNamePage();
                                });
                                dialog.setHint("您当前所选项目仅支持生日在" + startTime + "-" + endTime + "选手报名，确定继续报名吗？");
                                dialog.show();
                            } else {
                                SingleButtonDialog dialog = new SingleButtonDialog(this, null);
                                dialog.setHint("您当前所选项目出生年月限制互斥，无法继续报名！");
                                dialog.show();
                            }

                        }
                    } else {
                        // Cleared so that jumpEnterNamePage sends no birth extras left over from
                        // an earlier type "7" check.
                        range = null;
                        jumpEnterNamePage();
                    }
                }
            }
        } else if ("3".equals(matchSignStateBean.getResponseObj().getJoin_state())) {//待支付
            // Inflated once; the close button gets its listener only on this first pass, and later
            // calls reuse it.
            if (v_hint == null) {
                v_hint = LayoutInflater.from(this).inflate(R.layout.dialog_match_item_hint, null);
                TextView tv_hint = v_hint.findViewById(R.id.tv_hint);
                tv_hint.setText(matchSignStateBean.getMessage());
                TextView tv_go_pay = v_hint.findViewById(R.id.tv_go_pay);
                tv_go_pay.setText("去支付");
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
                        //跳转到订单详情页
                        Intent intent = new Intent(MatchItemTwoLevelActivity.this, MineMatchOrderDetailActivity.class);
                        intent.putExtra("order_no", matchSignStateBean.getResponseObj().getOrderNo());
                        intent.putExtra("match_id", match_id);
                        intent.putExtra("from", "MatchConfirmActivity");
                        startActivity(intent);
                        if (ep_hint != null && ep_hint.isShowing()) {
                            ep_hint.dismiss();
                        }
                    }
                });
            } else {
                TextView tv_hint = v_hint.findViewById(R.id.tv_hint);
                tv_hint.setText(matchSignStateBean.getMessage());
                TextView tv_go_pay = v_hint.findViewById(R.id.tv_go_pay);
                tv_go_pay.setText("去支付");
                // The pay button is rebound on each call because the old listener captured an
                // earlier response and its order number.
                v_hint.findViewById(R.id.tv_go_pay).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //跳转到订单详情页
                        Intent intent = new Intent(MatchItemTwoLevelActivity.this, MineMatchOrderDetailActivity.class);
                        intent.putExtra("order_no", matchSignStateBean.getResponseObj().getOrderNo());
                        intent.putExtra("match_id", match_id);
                        intent.putExtra("from", "MatchConfirmActivity");
                        startActivity(intent);
                        if (ep_hint != null && ep_hint.isShowing()) {
                            ep_hint.dismiss();
                        }
                    }
                });
            }

            // The popup wraps v_hint once and is then reused; it is centered over ll_root.
            if (ep_hint == null) {
                ep_hint = EasyPopup.create().setContentView(v_hint, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
                        .setAnimationStyle(android.R.style.Animation_InputMethod)
                        .setFocusAndOutsideEnable(true)
                        .setDimValue(0.3f)
                        .setBackgroundDimEnable(true)
                        .apply();
            }
            ep_hint.showAtLocation(findViewById(R.id.ll_root), Gravity.CENTER, 0, 0);
        } else if ("2".equals(matchSignStateBean.getResponseObj().getJoin_state())) {
            // This path shares v_hint with state "3", so the button text and listener are
            // overwritten here to turn the pay button into a plain dismiss.
            if (v_hint == null) {
                v_hint = LayoutInflater.from(this).inflate(R.layout.dialog_match_item_hint, null);
                String filter = matchSignStateBean.getMessage();
                SpannableStringBuilder style = new SpannableStringBuilder(filter);
                // Colours a fixed character range, 15 to 26, of the server message, cut to its
                // length, and skipped when the message is 15 characters or fewer.
                if (style.length() > 15)
                    style.setSpan(new ForegroundColorSpan(Color.parseColor("#22C8E3")), 15, Math.min(26, style.length()), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                // The whole message is bolded, including when it is 15 characters or fewer and
                // gets no colour span.
                style.setSpan(new StyleSpan(Typeface.BOLD), 0, style.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                TextView tv_hint = v_hint.findViewById(R.id.tv_hint);
                tv_hint.setText(style);
                TextView tv_go_pay = v_hint.findViewById(R.id.tv_go_pay);
                tv_go_pay.setText("朕知道了");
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
                        if (ep_hint != null && ep_hint.isShowing()) {
                            ep_hint.dismiss();
                        }
                    }
                });
            } else {
                String filter = matchSignStateBean.getMessage();
                SpannableStringBuilder style = new SpannableStringBuilder(filter);
                if (style.length() > 15)
                    style.setSpan(new ForegroundColorSpan(Color.parseColor("#22C8E3")), 15, Math.min(26, style.length()), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                style.setSpan(new StyleSpan(Typeface.BOLD), 0, style.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                TextView tv_hint = v_hint.findViewById(R.id.tv_hint);
                tv_hint.setText(style);
                TextView tv_go_pay = v_hint.findViewById(R.id.tv_go_pay);
                tv_go_pay.setText("朕知道了");
                // Replaces any go-to-pay listener left from a state "3" display, so this button
                // only dismisses.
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
                ep_hint = EasyPopup.create().setContentView(v_hint, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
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
     * Opens the enter-name page with the selection and match data. Outside type "7" it reads the
     * first selected item, so the selection must not be empty. Birth bounds are added only when
     * range is non-null.
     */
    private void jumpEnterNamePage() {
        Intent intent = new Intent().setClass(this, EnterNameActivity.class);
        intent.putExtra("matchBean", matchDetailInfoBean);
        intent.putExtra("selectItems", (Serializable) adapter.getSelectList());
        intent.putExtra("match_type", match_type);
        intent.putExtra("match_id", matchDetailInfoBean.getMatch_id());
        intent.putExtra("match_item_id", match_item_id);
        intent.putExtra("match_item_ids", match_item_id);
        intent.putExtra("theme_img", matchDetailInfoBean.getTheme_img_url());
        intent.putExtra("item_name", "7".equals(match_type) ? "" : adapter.getSelectList().get(0).getMatch_item_name());
        intent.putExtra("join_type", "7".equals(match_type) ? "1" : adapter.getSelectList().get(0).getJoin_type());
        intent.putExtra("category_level", "2");
        if (range != null) {
            intent.putExtra("join_min_birth", range[0]);
            intent.putExtra("join_max_birth", range[1]);
        }
        startActivity(intent);
    }

    /**
     * If can_join is "1", this opens the team picker in match mode, and the chosen team returns as
     * a MatchTeamSelected event handled by matchTeamSelected. Otherwise it offers team creation
     * with the server message.
     */
    @Override
    public void onCheckTeamSuccess(CheckTeamBean bean) {
        if ("1".equals(bean.getResponseObj().getCan_join())) {
            Intent intent = new Intent().setClass(this, MyTeamActivity.class);
            intent.putExtra("isMatch", true);
            intent.putExtra("title", "选择团队");
            intent.putExtra("match_id", match_id);
            startActivity(intent);
        } else {
            //创建这个类型的团队
            createTeamPopupWindow(bean.getMessage());
        }
    }

    //创建这个类型的团队
    private void createTeamPopupWindow(String hint) {
        // The view and its three listeners are set up only once; a later call just updates the
        // hint. Confirming opens CreatTeamActivity with the match type and type name, then
        // dismisses.
        if (v_creata_team == null) {
            v_creata_team = LayoutInflater.from(this).inflate(R.layout.create_team_popup_window_layout, null);
            TextView tv_hint = v_creata_team.findViewById(R.id.tv_hint);
            tv_hint.setText(hint);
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
                    Intent intent = new Intent(MatchItemTwoLevelActivity.this, CreatTeamActivity.class);
                    intent.putExtra("match_type", match_type);
                    intent.putExtra("match_type_name", matchDetailInfoBean.getMatch_type_name());
                    startActivity(intent);
                    if (ep_create_team != null && ep_create_team.isShowing()) {
                        ep_create_team.dismiss();
                    }
                }
            });
        } else {
            TextView tv_hint = v_creata_team.findViewById(R.id.tv_hint);
            tv_hint.setText(hint);
        }

        if (ep_create_team == null) {
            ep_create_team = EasyPopup.create().setContentView(v_creata_team, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
                    .setAnimationStyle(android.R.style.Animation_InputMethod)
                    .setFocusAndOutsideEnable(true)
                    .setDimValue(0.3f)
                    .setBackgroundDimEnable(true)
                    .apply();
        }
        ep_create_team.showAtLocation(findViewById(R.id.ll_root), Gravity.CENTER, 0, 0);
    }

    /**
     * Opens the confirm page using the current selection and the match_item_id built by the most
     * recent next-step tap.
     */
    @Override
    public void onAddJoinForMutiItemSuccess(CommonBean bean) {
        Intent intent = new Intent().setClass(this, MatchConfirmActivity.class);
        intent.putExtra("match_id", matchDetailInfoBean.getMatch_id());
        intent.putExtra("theme_img", matchDetailInfoBean.getTheme_img_url());
        intent.putExtra("item_name", "7".equals(match_type) ? "" : adapter.getSelectList().get(0).getMatch_item_name());
        intent.putExtra("join_type", "7".equals(match_type) ? "1" : adapter.getSelectList().get(0).getJoin_type());
        intent.putExtra("selectItems", (Serializable) adapter.getSelectList());
        intent.putExtra("match_item_ids", match_item_id);
        intent.putExtra("match_item_id", match_item_id);
        intent.putExtra("match_type", match_type);
        intent.putExtra("matchBean", matchDetailInfoBean);
        startActivity(intent);
    }

    /**
     * Pushes the server's join limits and pay settings into the adapter before requesting items,
     * so rows are drawn with current limits. It reuses classify_id, sec_id and page as set earlier
     * in the chain.
     */
    @Override
    public void setMatchInfo(MatchDetailInfoBean.ResponseObjBean data) {
        adapter.setJoin_left_num(data.getJoin_left_num());
        adapter.setJoin_more_num(data.getJoin_more_num());
        adapter.setSign_up_pay_type(data.getSign_up_pay_type());
        adapter.setFree_or_cost(data.getFree_or_cost());
        mPresenter.getSelectItemList(match_id, classify_id, sec_id, page, 15);
    }

    /**
     * 选择团队
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void matchTeamSelected(MatchTeamSelected event) {
        // Runs on the main thread when the team picker posts a selection, and opens the enter-name
        // page with that team. match_item_id is whatever the last next-step tap built.
        Intent intent = new Intent().setClass(this, EnterNameActivity.class);
        intent.putExtra("matchBean", matchDetailInfoBean);
        intent.putExtra("selectItems", (Serializable) adapter.getSelectList());
        intent.putExtra("theme_img", matchDetailInfoBean.getTheme_img_url());
        // Stored as a string whatever numeric type getTeam_id returns.
        team_id = String.valueOf(event.getTeam().getTeam_id());
        intent.putExtra("team_id", team_id);
        intent.putExtra("match_item_ids", match_item_id);
        intent.putExtra("match_item_id", match_item_id);
        intent.putExtra("category_level", "2");
        intent.putExtra("item_name", "7".equals(match_type) ? "" : adapter.getSelectList().get(0).getMatch_item_name());
        if ("7".equals(match_type)) {
            // This local range shadows the field, so the field keeps its earlier value; the bounds
            // are sent even when zero.
            long[] range = MatchBiz.getDataOverlap(adapter.getSelectList());
            intent.putExtra("join_min_birth", range[0]);
            intent.putExtra("join_max_birth", range[1]);
        }
        startActivity(intent);
    }

    @Override
    public void initData() {
        super.initData();
        // A missing match_type leaves it null, and every "7".equals check then takes the
        // single-item path.
        match_id = getIntent().getStringExtra("match_id");
        match_type = getIntent().getStringExtra("match_type");
        matchDetailInfoBean = (MatchDetailInfoBean.ResponseObjBean) getIntent().getSerializableExtra("match_detail");
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    protected void onResume() {
        // Restarts the category-to-items chain on each resume, which reloads the list after
        // returning from later pages.
        super.onResume();
        mPresenter.getSptMatchCategory(match_id);
    }

    @Override
    public void initView() {
        super.initView();
        title_back.setVisibility(View.VISIBLE);
        title.setText("选择项目");
        tv_next_step.setEnabled(false);
        // Builds both dropdowns here so they exist before any category row can be tapped.
        initCategoryOne();
        initCategoryTwo();
        loading.setOnRetryClickListener(this);
    }

    /**
     * The popup's list shows the first-level categories. The mask area dismisses it, and dismissal
     * restores the arrow icon.
     */
    private void initCategoryOne() {
        View view1 = LayoutInflater.from(this).inflate(R.layout.pop_match_category, null);
        view1.findViewById(R.id.v_mask).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ep_match_level_one.dismiss();
            }
        });
        RecyclerView rvCategory = view1.findViewById(R.id.rv_match_category);
        matchItemCategoryAdapterOne = new MatchItemCategoryAdapter(categories);
        matchItemCategoryAdapterOne.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                // Clears every flag first so that only the tapped category stays highlighted.
                for (int j = 0; j < matchItemCategoryAdapterOne.getData().size(); j++) {
                    matchItemCategoryAdapterOne.getData().get(j).setSelected(false);
                }
                matchItemCategoryAdapterOne.getData().get(i).setSelected(true);
                matchItemCategoryAdapterOne.notifyDataSetChanged();
                classify_id = categories.get(i).getClassify_id();
                tv_item_category_one.setText(matchItemCategoryAdapterOne.getData().get(i).getClassify_name());
                // Requests the second level; its success handler resets page and sec_id and
                // reloads match info and items.
                mPresenter.getSptMatchSecondCategory(match_id, classify_id);
                if (ep_match_level_one != null && ep_match_level_one.isShowing()) {
                    ep_match_level_one.dismiss();
                }
            }
        });
        rvCategory.setLayoutManager(new LinearLayoutManager(this));
        rvCategory.setAdapter(matchItemCategoryAdapterOne);
        ep_match_level_one = EasyPopup.create().setContentView(view1, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
                .setAnimationStyle(android.R.style.Animation_InputMethod)
                .setFocusAndOutsideEnable(true)
                .setBackgroundDimEnable(false)
                .apply();

        ep_match_level_one.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                iv_item_category_one.setImageResource(R.mipmap.drop_down_unselected_icon);
            }
        });
    }

    /**
     * Built the same way as the first-level popup, but a tap reloads items directly without
     * fetching match info again.
     */
    private void initCategoryTwo() {
        View view2 = LayoutInflater.from(this).inflate(R.layout.pop_match_category, null);
        view2.findViewById(R.id.v_mask).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ep_match_level_two.dismiss();
            }
        });
        RecyclerView rvCategory = view2.findViewById(R.id.rv_match_category);
        matchItemCategoryAdapterTwo = new MatchItemCategoryAdapter(categoriesTwo);
        matchItemCategoryAdapterTwo.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                // Clears every flag so that only the tapped category stays highlighted.
                for (int j = 0; j < matchItemCategoryAdapterTwo.getData().size(); j++) {
                    matchItemCategoryAdapterTwo.getData().get(j).setSelected(false);
                }
                matchItemCategoryAdapterTwo.getData().get(i).setSelected(true);
                matchItemCategoryAdapterTwo.notifyDataSetChanged();
                // Resetting page to 1 makes setItemsList replace the current rows instead of
                // appending the new category's items.
                page = 1;
                sec_id = categoriesTwo.get(i).getClassify_id();
                tv_item_category_two.setText(matchItemCategoryAdapterTwo.getData().get(i).getClassify_name());
                mPresenter.getSelectItemList(match_id, classify_id, sec_id, page, 15);
                if (ep_match_level_two != null && ep_match_level_two.isShowing()) {
                    ep_match_level_two.dismiss();
                }
            }
        });
        rvCategory.setLayoutManager(new LinearLayoutManager(this));
        rvCategory.setAdapter(matchItemCategoryAdapterTwo);
        ep_match_level_two = EasyPopup.create().setContentView(view2, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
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
     * Category rows toggle their dropdown anchored below ll_category. Next step builds
     * match_item_id and asks the presenter to verify sign-up state for the stored USER_ID, which
     * defaults to "".
     */
    @OnClick({R.id.title_back, R.id.ll_category_one, R.id.ll_category_two, R.id.tv_next_step})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                onBackPressed();
                break;
            case R.id.ll_category_one:
                if (ep_match_level_one.isShowing() && ep_match_level_one != null) {
                    ep_match_level_one.dismiss();
                } else {
                    ep_match_level_one.showAsDropDown(findViewById(R.id.ll_category), 0, 0);
                    iv_item_category_one.setImageResource(R.mipmap.drop_down_selected_icon);
                }
                break;
            case R.id.ll_category_two:
                if (ep_match_level_two.isShowing() && ep_match_level_two != null) {
                    ep_match_level_two.dismiss();
                } else {
                    ep_match_level_two.showAsDropDown(findViewById(R.id.ll_category), 0, 0);
                    iv_item_category_two.setImageResource(R.mipmap.drop_down_selected_icon);
                }
                break;
            case R.id.tv_next_step:
                // Type "7" joins all selected ids with commas, such as "11,12"; other types send
                // only the first selected item's id.
                if ("7".equals(match_type)) {
                    StringBuilder builder = new StringBuilder();
                    for (int i = 0; i < adapter.getSelectList().size(); i++) {
                        builder.append(adapter.getSelectList().get(i).getMatch_item_id() + ",");
                    }
                    match_item_id = TextUtils.isEmpty(builder.toString()) ? "" : builder.toString().substring(0, builder.toString().lastIndexOf(","));
                } else {
                    match_item_id = adapter.getSelectList().get(0).getMatch_item_id();
                }
                // The result arrives in onVerifyMatchSignState, which reads the selection again at
                // that point.
                mPresenter.vertifyMatchSignState(match_id, PreUtils.getString("USER_ID", ""), match_item_id);
                break;
        }
    }

    /**
     * Starts the match detail page with FLAG_ACTIVITY_CLEAR_TOP, which clears any activities above
     * an existing instance of it; super then finishes this screen.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent().setClass(this, MatchListDetailActivity.class);
        intent.putExtra("match_id", match_id);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        super.onBackPressed();
    }

    /**
     * Configures the pull-down refresh header, creates the item adapter, and handles row taps.
     */
    @Override
    public void initListener() {
        super.initListener();
        brl_item.setDelegate(this);
        brl_item.setPullDownRefreshEnable(true);
        BGANormalRefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(this, false);
        refreshViewHolder.setRefreshViewBackgroundColorRes(R.color.pull_refresh_bg);
        refreshViewHolder.setPullDownRefreshText(UIUtils.getString(R.string.refresh_pull_down_text));
        refreshViewHolder.setReleaseRefreshText(UIUtils.getString(R.string.refresh_release_text));
        refreshViewHolder.setRefreshingText(UIUtils.getString(R.string.refresh_ing_text));
        brl_item.setRefreshViewHolder(refreshViewHolder);
        // The flag passed is whether match_type is not "7"; the four setting values go in as the
        // fields hold them now, before setMatchInfo sets them on the adapter.
        adapter = new SelectItemAdapter(R.layout.match_items_layout, data, !"7".equals(match_type), sign_up_pay_type, free_or_cost, join_left_num, join_more_num);
        adapter.setOnLoadMoreListener(this, rv_item);
        rv_item.setLayoutManager(new LinearLayoutManager(this));
        rv_item.setAdapter(adapter);
        adapter.setOnItemClickListener((adapter, view, position) -> {
            MatchItemBean.ResponseObjBean itemBean = (MatchItemBean.ResponseObjBean) adapter.getItem(position);
            // Tapping the expanded row collapses it, and the "-1" id means no row is open.
            if (this.adapter.getExpandId().equals(itemBean.getMatch_item_id())) {//项目明细展开了
                this.adapter.setExpandId("-1");
            } else {
                // In single-item mode a tap replaces the selection with the tapped item; in type
                // "7" the selection is changed through the adapter's own listener instead.
                if (!"7".equals(match_type)) {
                    this.adapter.getSelectList().clear();
                    this.adapter.getSelectList().add(itemBean);
                }
                this.adapter.setExpandId(itemBean.getMatch_item_id());
            }
            this.adapter.notifyDataSetChanged();
            // Type "7" enables the button on any non-empty selection, mirroring onItemSelected.
            if ("7".equals(match_type)) {
                if (this.adapter.getSelectList() != null && this.adapter.getSelectList().size() > 0) {
                    tv_next_step.setBackgroundResource(R.drawable.bg_main_color_no_corner);
                    tv_next_step.setEnabled(true);
                } else {
                    tv_next_step.setBackgroundResource(R.drawable.bg_grey_color_no_corner);
                    tv_next_step.setEnabled(false);
                }
            } else {
                // Single mode requires an expanded row in state "1" or "2". For example, tapping a
                // state "1" row enables the button, and tapping it again collapses the row and
                // disables the button, even though the selection still holds the item.
                if (!"-1".equals(this.adapter.getExpandId()) && ("1".equals(itemBean.getState()) || "2".equals(itemBean.getState()))) {
                    tv_next_step.setBackgroundResource(R.drawable.bg_main_color_no_corner);
                    tv_next_step.setEnabled(true);
                } else {
                    tv_next_step.setBackgroundResource(R.drawable.bg_grey_color_no_corner);
                    tv_next_step.setEnabled(false);
                }
            }
        });
    }

    /**
     * A retry from the empty or timeout view reloads the first page with the current filters.
     */
    @Override
    public void onNoDataAndNoNetClickListener(int i) {
        page = 1;
        mPresenter.getSelectItemList(match_id, classify_id, sec_id, page, 15);
    }

    /**
     * Returning false declines the refresh layout's own load-more; list paging is signalled
     * through the adapter instead.
     */
    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        return false;
    }

    /**
     * Clears the selection before reloading page 1, so setItemsList then greys out the next-step
     * button.
     */
    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        adapter.resetSelectList();
        page = 1;
        mPresenter.getSelectItemList(match_id, classify_id, sec_id, page, 15);
    }

    @Override
    public void onLoadMoreRequested() {

    }

    /**
     * Called by the adapter when its selection changes; it syncs the next-step button with the
     * select list and then redraws every row.
     */
    @Override
    public void onItemSelected() {
        if (adapter.getSelectList() != null && adapter.getSelectList().size() > 0) {
            tv_next_step.setBackgroundResource(R.drawable.bg_main_color_no_corner);
            tv_next_step.setEnabled(true);
        } else {
            tv_next_step.setBackgroundResource(R.drawable.bg_grey_color_no_corner);
            tv_next_step.setEnabled(false);
        }
        adapter.notifyDataSetChanged();
    }
}
