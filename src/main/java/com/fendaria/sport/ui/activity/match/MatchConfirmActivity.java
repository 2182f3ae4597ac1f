/*
 * Shows the players entered for a match registration, lets the user add, edit or delete them, and
 * submits the registration, buying insurance first when the match needs it. Start-up reads the
 * match and item ids from the intent and asks the presenter for match details. The detail callback
 * stores matchDetailInfoBean and asks for the member list, whose callback fills the adapter,
 * numbers the players, requests the item's people limits and sets the bottom button label. That
 * label then decides what the confirm button does: the submit and pay labels commit directly, and
 * any other label runs the insurance branch, which can open a web page and, on its result, reload
 * everything with the refresh flag set. A shared submitting popup is shown before most server
 * calls and dismissed in the success and error callbacks.
 */
package com.fendaria.sport.ui.activity.match;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.fendaria.sport.R;
import com.fendaria.sport.constants.Constants;
import com.fendaria.sport.model.response.CommonBean;
import com.fendaria.sport.model.response.ConfirmCommitBean;
import com.fendaria.sport.model.response.InsuranceBean;
import com.fendaria.sport.model.response.InsuranceConfirm;
import com.fendaria.sport.model.response.MatchConfirmBean;
import com.fendaria.sport.model.response.MatchDetailInfoBean;
import com.fendaria.sport.model.response.MatchItemBean;
import com.fendaria.sport.model.response.MatchItemDataBean;
import com.fendaria.sport.popup.EasyPopup;
import com.fendaria.sport.ui.activity.WebViewWithTitleActivity;
import com.fendaria.sport.ui.activity.enterName.EnterNameActivity;
import com.fendaria.sport.ui.activity.enterName.SelectItemActivity;
import com.fendaria.sport.ui.activity.myMatch.MySignSingleDetailActivity;
import com.fendaria.sport.ui.activity.myMatch.MySignTeamLeaderActivity;
import com.fendaria.sport.ui.adapter.match.MatchConfirmAdapter;
import com.fendaria.sport.ui.base.BaseActivity;
import com.fendaria.sport.ui.presenter.MatchConfirmPresenter;
import com.fendaria.sport.utils.CommonUtils;
import com.fendaria.sport.utils.PreUtils;
import com.fendaria.sport.utils.UIUtils;
import com.fendaria.sport.utils.image.GlideUtils;
import com.fendaria.sport.view.IMatchConfirmView;
import com.fendaria.sport.view.LoadingView;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;
import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

/**
 * Acts as the IMatchConfirmView for MatchConfirmPresenter: click handlers call presenter methods,
 * and the presenter answers through the overridden on... callbacks, which update the fields below
 * and the buttons.
 */
public class MatchConfirmActivity extends BaseActivity<MatchConfirmPresenter> implements IMatchConfirmView {
    /**
     * Request code passed to startActivityForResult when the insurance web page is opened in
     * onGetInsuranceSuccess.
     */
    public static final int REQUEST_CODE_FOR_INSURANCE = 1000;
    @BindView(R.id.title_back)
    ImageView titleBack;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.rv_match_confirm)
    RecyclerView rv_match_confirm;
    @BindView(R.id.ll_insurance)
    LinearLayout ll_insurance;
    @BindView(R.id.tv_choose)
    TextView tv_choose;
    @BindView(R.id.stv_confirm)
    TextView stv_confirm;
    @BindView(R.id.loading)
    LoadingView loading;

    /**
     * Current members, refilled on every member-info response and passed to the adapter; its size
     * plus one gives the next player number sent to EnterNameActivity.
     */
    private List<MatchConfirmBean.ResponseObjBean.MemberListBean> data = new ArrayList<>();
    /**
     * Items chosen earlier, taken from the selectItems extra; forwarded to EnterNameActivity,
     * reduced to a birth range when match_type is "7", and its first entry's join type picks the
     * detail page in goToBmDetail.
     */
    private ArrayList<MatchItemBean.ResponseObjBean> selectList = new ArrayList<>();
    /**
     * Name of the calling page; the two my-match page names switch back navigation, result popups
     * and the last-member delete to the my-match flow. Compared as the argument of literal equals
     * calls, so a missing extra just counts as no match.
     */
    private String from = "";
    private MatchConfirmAdapter matchConfirmAdapter;
    private View v_insurance_ing;
    private EasyPopup ep_insurance_ing;
    private View v_delete_hint;
    private EasyPopup ep_delete_hint;
    private String match_id;
    /**
     * After initData at most one of match_item_id and match_item_ids holds the extra: a comma list
     * stays in match_item_ids, a single id in match_item_id.
     */
    private String match_item_id;
    private String match_item_ids;
    /**
     * join_id, join_ids and team_id come from the first member of the latest member-info response
     * and feed commit, insurance purchase and the add-player intent.
     */
    private String join_id;
    private String join_ids;
    private String team_id;
    private String category_level;
    private String join_type;
    private String match_type;
    private String item_name;
    /**
     * Item limits set in onGetMatchItemInfoSuccess; the confirm click reads its people_min.
     */
    private MatchItemDataBean matchItemDataBean;
    /**
     * Latest member-info response; its insurance flags are reused when the confirm click rebuilds
     * an InsuranceConfirm locally.
     */
    private MatchConfirmBean matchConfirmBean;
    /**
     * Match details, null until onGetMatchDetailSuccess; the navigation intents read the match
     * type and name from it.
     */
    private MatchDetailInfoBean.ResponseObjBean matchDetailInfoBean;
    private EasyPopup ep_confirm_result;
    private View v_confirm_result;
    private boolean isSingle = false;
    private View v_loading;
    private EasyPopup ep_loading;
    private AnimationDrawable ad_loading;
    /**
     * True once the insurance web page returned a non-empty result; then the confirm click checks
     * that result with the server instead of rereading local flags. A successful delete clears it.
     */
    private boolean isInsuranceConfirm = false;
    /**
     * Parsed result of the insurance web page, read by the confirm click for status and partner
     * id.
     */
    private InsuranceResult insuranceResult;
    private Gson gson;

    @Override
    protected MatchConfirmPresenter createPresenter() {
        return new MatchConfirmPresenter(this);
    }

    @Override
    protected int provideContentViewId() {
        // The status bar is made translucent with dark icons here, as a side effect of supplying
        // the layout id.
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        return R.layout.activity_match_bm_confirm;
    }

    @Override
    public void initView() {
        super.initView();
        // Runs first so that ep_loading and ad_loading exist before any click handler or callback
        // shows or dismisses them.
        initLoading();
        titleBack.setVisibility(View.VISIBLE);
        // Sets the page title to a registration-confirmation heading.
        title.setText("确认报名信息");
    }

    /**
     * Builds the shared submitting popup; the view and popup are created once, while the hint
     * text, animation reference and dismiss listener are set again on every call.
     */
    private void initLoading() {
        if (v_loading == null) {
            v_loading = LayoutInflater.from(this).inflate(R.layout.dialog_map_loading, null);
        }
        ImageView iv_loading = v_loading.findViewById(R.id.iv_loading);
        TextView tv_text = v_loading.findViewById(R.id.tv_loading_hint);
        tv_text.setText("提交中...");
        // The image's drawable must be an AnimationDrawable for this cast; click handlers start it
        // next to showing the popup.
        ad_loading = (AnimationDrawable) iv_loading.getDrawable();
        if (ep_loading == null) {
            // Neither focusable nor closed by outside taps, so the user cannot dismiss it; only
            // code paths such as the success and error callbacks do.
            ep_loading = EasyPopup.create().setContentView(v_loading, WRAP_CONTENT, WRAP_CONTENT)
                    .setAnimationStyle(android.R.style.Animation_InputMethod)
                    .setFocusAndOutsideEnable(false)
                    .setBackgroundDimEnable(false)
                    .apply();
        }
        // Stopping the animation in the dismiss listener covers every place that dismisses the
        // popup, so none of them needs to stop it separately.
        ep_loading.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                ad_loading.stop();
            }
        });
    }

    /**
     * 保险加载中
     */
    private void initInsurancing(String hint) {
        // Builds the insurance-in-progress popup shown when the insurance state is "2"; the hint
        // changes per call, and both the confirm and close buttons only dismiss it. The view and
        // popup are made once and the listeners are reattached each time.
        if (v_insurance_ing == null) {
            v_insurance_ing = LayoutInflater.from(this).inflate(R.layout.dialog_insurance_ing, null);
        }
        TextView tv_hint = v_insurance_ing.findViewById(R.id.tv_hint);
        tv_hint.setText(hint);
        v_insurance_ing.findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ep_insurance_ing != null && ep_insurance_ing.isShowing()) {
                    ep_insurance_ing.dismiss();
                }
            }
        });
        v_insurance_ing.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ep_insurance_ing != null && ep_insurance_ing.isShowing()) {
                    ep_insurance_ing.dismiss();
                }
            }
        });
        // Dims the background and ignores outside taps, so the user must use one of the two
        // buttons.
        if (ep_insurance_ing == null) {
            ep_insurance_ing = EasyPopup.create().setContentView(v_insurance_ing, WRAP_CONTENT, WRAP_CONTENT)
                    .setAnimationStyle(android.R.style.Animation_InputMethod)
                    .setFocusAndOutsideEnable(false)
                    .setBackgroundDimEnable(true)
                    .apply();
        }
    }

    @Override
    public void initData() {
        super.initData();
        match_id = getIntent().getStringExtra("match_id");
        match_item_id = getIntent().getStringExtra("match_item_id");
        match_item_ids = getIntent().getStringExtra("match_item_id");
        match_type = getIntent().getStringExtra("match_type");
        from = getIntent().getStringExtra("from");
        // Splits the item extra into the single or multi field. Example: "12,15" splits into two
        // parts, so match_item_id becomes "" and match_item_ids keeps "12,15"; "12" keeps
        // match_item_id "12" and clears match_item_ids. An empty or missing extra leaves both
        // fields as read.
        if (!TextUtils.isEmpty(match_item_id)) {
            if (match_item_id.split(",") != null && match_item_id.split(",").length > 1) {
                match_item_id = "";
            } else {
                match_item_ids = "";
            }
        }
        item_name = getIntent().getStringExtra("item_name");
        join_type = getIntent().getStringExtra("join_type");
        category_level = getIntent().getStringExtra("category_level");
        // Replaces the empty default list with the list passed by the previous page.
        selectList = (ArrayList<MatchItemBean.ResponseObjBean>) getIntent().getSerializableExtra("selectItems");
        rv_match_confirm.setLayoutManager(new LinearLayoutManager(this));

        // The full-screen loading view stays until onGetMatchItemInfoSuccess or onError() switches
        // it to success.
        loading.showLoading();
        // Starts the load chain with the stored user id (default "") and refresh false, so the
        // bottom button is set from server flags once members arrive.
        mPresenter.getSaishiXiangqingInfo(PreUtils.getString("USER_ID", ""), match_id, false);
    }

    /**
     * Handles back, add-player and confirm clicks bound by ButterKnife.
     */
    @OnClick({R.id.title_back, R.id.tv_choose, R.id.stv_confirm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                onBackPressed();
                break;
            case R.id.stv_confirm:
                // The submitting popup is shown before the branch so it covers every confirm path;
                // the callbacks of the chosen path dismiss it.
                ep_loading.showAtLocation(findViewById(R.id.ll_root), Gravity.CENTER, 0, 0);
                ad_loading.start();
                // The label set by initBottomButton or changeUiToInsurance decides the action: the
                // submit and pay-fee labels commit, and any other label, such as buy insurance or
                // re-insure, goes through the insurance state.
                if ("提交报名".equals(stv_confirm.getText().toString()) || "支付报名费".equals(stv_confirm.getText().toString())) {
                    // Commits only when the member count reaches people_min from the item data.
                    // Example: people_min 3 with 2 members makes no call.
                    if (matchConfirmAdapter.getData().size() >= matchItemDataBean.getResponseObj().getPeople_min()) {
                        mPresenter.commitMatchJoin(match_id, join_id, join_ids, match_item_id, match_item_ids);
                    }
                } else {
                    // After an insurance page result, the server confirms its status and partner
                    // id; otherwise the last member-info flags are wrapped in an InsuranceConfirm
                    // and handled as if the server had sent that state.
                    if (isInsuranceConfirm) {
                        mPresenter.getInsuranceConfirm(insuranceResult.getResultStatus(), insuranceResult.getPartnerId());
                    } else {
                        InsuranceConfirm data = new InsuranceConfirm();
                        data.setIsInsurance(matchConfirmBean.getResponseObj().getIs_need_insurance());
                        data.setInsuranceDes(matchConfirmBean.getResponseObj().getInsurance_des());
                        onGetInsuranceState(data);
                    }
                }
                break;
            case R.id.tv_choose:
                //添加选手
                Intent intent = new Intent().setClass(this, EnterNameActivity.class);
                intent.putExtra("matchBean", matchDetailInfoBean);
                intent.putExtra("selectItems", selectList);
                intent.putExtra("theme_img", matchDetailInfoBean.getTheme_img_url());
                intent.putExtra("match_id", match_id);
                intent.putExtra("match_item_id", match_item_id);
                intent.putExtra("match_item_ids", match_item_ids);
                intent.putExtra("item_name", item_name);
                intent.putExtra("join_type", join_type);
                intent.putExtra("team_id", team_id);
                intent.putExtra("joined_member", (Serializable) data);
                //获取已有队员列表数据，获取合适的选手号
                intent.putExtra("player_no", data.size() + 1 + "");
                intent.putExtra("team_id", team_id);
                intent.putExtra("category_level", category_level);
                intent.putExtra("from", from);
                intent.putExtra("match_type", match_type);
                // With CLEAR_TOP, an EnterNameActivity already in the back stack is brought
                // forward and the activities above it are closed.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                // For match_type "7" the birth limits come from MatchBiz.getDataOverlap over the
                // selected items, element 0 as the minimum and element 1 as the maximum.
                if ("7".equals(match_type)) {
                    long[] dataSection = MatchBiz.getDataOverlap(selectList);
                    intent.putExtra("join_min_birth", dataSection[0]);
                    intent.putExtra("join_max_birth", dataSection[1]);
                }
                startActivity(intent);
                break;
            default:
        }
    }

    @Override
    public void onGetMatchConfirmInfo(MatchConfirmBean data, boolean isRefresh) {
        // Stored before the empty check, so the insurance flags are kept even when there are no
        // members; with none the method returns before an adapter is created.
        matchConfirmBean = data;
        if (data.getResponseObj().getMember_list() == null || data.getResponseObj().getMember_list().size() <= 0)
            return;
        List<MatchConfirmBean.ResponseObjBean.MemberListBean> member_list = data.getResponseObj().getMember_list();
        // Member ids are taken from the first entry, and only that entry's join_id is sent with
        // commits and insurance purchases.
        join_id = member_list.get(0).getJoin_id();
        join_ids = data.getResponseObj().getMember_list().get(0).getJoin_ids();
        team_id = data.getResponseObj().getMember_list().get(0).getTeam_id();
        // Refilled in place so the list given to the adapter and to later add-player intents is
        // the same object with the latest members.
        this.data.clear();
        this.data.addAll(data.getResponseObj().getMember_list());
        // A new adapter is built on each response; its team flag is true only when join_type is
        // "2", and the insurance and free flags come from the response.
        matchConfirmAdapter = new MatchConfirmAdapter(this.data, item_name, "2".equals(join_type),
                data.getResponseObj().getIs_insurance(), data.getResponseObj().getIs_free(), join_type);
        rv_match_confirm.setAdapter(matchConfirmAdapter);
        //获取tv_choose显示信息
        mPresenter.getMatchItemData(match_id, match_item_id);

        //编辑、删除选手
        matchConfirmAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(final BaseQuickAdapter baseAdapter, View view, final int position) {
                // Child clicks of a row: the edit icon reopens the entry form and the delete icon
                // asks for confirmation.
                switch (view.getId()) {
                    case R.id.iv_edit:
                        //修改选手
                        Intent intent = new Intent().setClass(MatchConfirmActivity.this, EnterNameActivity.class);
                        // Sends the tapped member for editing; unlike the add intent it carries no
                        // match_id, player_no or joined_member.
                        intent.putExtra("member", (Serializable) matchConfirmAdapter.getData().get(position));
                        intent.putExtra("matchBean", matchDetailInfoBean);
                        intent.putExtra("selectItems", selectList);
                        intent.putExtra("team_id", team_id);
                        intent.putExtra("match_item_id", match_item_id);
                        intent.putExtra("match_item_ids", match_item_ids);
                        intent.putExtra("item_name", item_name);
                        intent.putExtra("join_type", join_type);
                        intent.putExtra("category_level", category_level);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        intent.putExtra("from", from);
                        intent.putExtra("match_type", match_type);
                        if ("7".equals(match_type)) {
                            long[] dataSection = MatchBiz.getDataOverlap(selectList);
                            intent.putExtra("join_min_birth", dataSection[0]);
                            intent.putExtra("join_max_birth", dataSection[1]);
                        }
                        startActivity(intent);
                        break;
                    case R.id.iv_delete:
                        // The hint view is inflated once. The first time, close, confirm and
                        // cancel are wired; on later deletes only the text and the confirm
                        // listener are renewed, since confirm captures the tapped position.
                        if (v_delete_hint == null) {
                            v_delete_hint = LayoutInflater.from(MatchConfirmActivity.this)
                                    .inflate(R.layout.dialog_match_confirm_delete_hint, null);
                            TextView tv_hint = v_delete_hint.findViewById(R.id.tv_hint);
                            // When one member is left, the warning for deleting the last member is
                            // shown instead of the usual hint.
                            if (matchConfirmAdapter.getData().size() == 1) {
                                tv_hint.setText(getResources().getString(R.string.match_bm_team_delete_last));
                            } else {
                                tv_hint.setText(getResources().getString(R.string.match_confirm_delete_hint));
                            }
                            v_delete_hint.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    if (ep_delete_hint != null && ep_delete_hint.isShowing()) {
                                        ep_delete_hint.dismiss();
                                    }
                                }
                            });
                            v_delete_hint.findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    ep_loading.showAtLocation(findViewById(R.id.ll_root), Gravity.CENTER, 0, 0);
                                    ad_loading.start();
                                    // The tapped position goes to the presenter with the member's
                                    // ids and comes back in onDeleteSuccess to remove that row.
                                    mPresenter.deleteMatchJoinMember(matchConfirmAdapter.getData().get(position).getUser_id(),
                                            matchConfirmAdapter.getData().get(position).getJoin_id(), position);
                                }
                            });
                            v_delete_hint.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    if (ep_delete_hint != null && ep_delete_hint.isShowing()) {
                                        ep_delete_hint.dismiss();
                                    }
                                }
                            });
                        } else {
                            TextView tv_hint = v_delete_hint.findViewById(R.id.tv_hint);
                            if (matchConfirmAdapter.getData().size() == 1) {
                                tv_hint.setText(getResources().getString(R.string.match_bm_team_delete_last));
                            } else {
                                tv_hint.setText(getResources().getString(R.string.match_confirm_delete_hint));
                            }
                            // Replaces the listener from an earlier delete so confirm acts on the
                            // row tapped now and not on the earlier position.
                            v_delete_hint.findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    mPresenter.deleteMatchJoinMember(matchConfirmAdapter.getData().get(position).getUser_id(),
                                            matchConfirmAdapter.getData().get(position).getJoin_id(), position);
                                }
                            });
                        }
                        // Created once; focusable with outside dismissal and a 0.3 dim, so tapping
                        // outside closes it.
                        if (ep_delete_hint == null) {
                            ep_delete_hint = EasyPopup.create().setContentView(v_delete_hint, MATCH_PARENT, WRAP_CONTENT)
                                    .setAnimationStyle(android.R.style.Animation_InputMethod)
                                    .setFocusAndOutsideEnable(true)
                                    .setDimValue(0.3f)
                                    .setBackgroundDimEnable(true)
                                    .apply();
                        }
                        ep_delete_hint.showAtLocation(findViewById(R.id.ll_root), Gravity.CENTER, 0, 0);

                        break;
                    default:
                }

            }
        });
        // Labels each member with a prefix and the Chinese numeral of its 1-based position from
        // CommonUtils; the member at index 2 gets the numeral for "3".
        for (int i = 0; i < this.data.size(); i++) {
            this.data.get(i).setNo("选手" + CommonUtils.arabicNumToChineseNum("" + (i + 1)));
        }
        // Redraws the rows after the labels change, since they were set on the list after the
        // adapter was attached.
        matchConfirmAdapter.notifyDataSetChanged();

        // On a refresh the label is kept, for example the one changeUiToInsurance set after the
        // insurance page; otherwise it is computed from the server flags.
        if (!isRefresh) {
            initBottomButton(data.getResponseObj().getIs_free(), data.getResponseObj().getIs_insurance(),
                    data.getResponseObj().getIs_need_insurance());
        }

    }

    @Override
    public void onError(String msg) {
        UIUtils.showToast(msg);
        if (ep_loading != null && ep_loading.isShowing()) {
            ep_loading.dismiss();
        }
    }

    @Override
    public void onError() {
        loading.showSuccess();
        if (ep_loading != null && ep_loading.isShowing()) {
            ep_loading.dismiss();
        }
    }


    @Override
    public void onBackPressed() {
        // Unless the page came from a "my match" page, the selection page for the current
        // category_level is brought back before this one finishes. This reads matchDetailInfoBean,
        // so it is skipped until the detail load has finished.
        if (!"MyMatchItemTwoLevelActivity".equals(from)
                && !"MyMatchSelectItemActivity".equals(from)) {
            Intent intent = null;
            if ("1".equals(category_level)) {
                intent = new Intent(this, SelectItemActivity.class);
            } else if ("2".equals(category_level)) {
                intent = new Intent(this, MatchItemTwoLevelActivity.class);
            }
            if (intent != null && matchDetailInfoBean != null) {
                intent.putExtra("match_id", match_id);
                intent.putExtra("match_type", matchDetailInfoBean.getMatch_type());
                intent.putExtra("match_detail", matchDetailInfoBean);
                intent.putExtra("match_name", matchDetailInfoBean.getMatch_name());
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        }
        // Always runs, so the page finishes even after starting the selection page above.
        super.onBackPressed();
    }

    @Override
    public void onConfrimCommitSuccess(ConfirmCommitBean bean) {
        if (ep_loading != null && ep_loading.isShowing()) {
            ep_loading.dismiss();
        }
        if (bean.isSuccess()) {
            // Example: join_fee "50" with order number "A1" goes to payment; join_fee "0", or any
            // fee with an empty order number, shows the success popup.
            if ("0".equals(bean.getResponseObj().getJoin_fee()) || TextUtils.isEmpty(bean.getResponseObj().getOrder_no())) {
                //提示成功弹窗
                if (v_confirm_result == null) {
                    v_confirm_result = LayoutInflater.from(this).inflate(R.layout.dialog_match_confirm_result, null);
                    TextView tv_go_to_bm = v_confirm_result.findViewById(R.id.tv_go_to_bm);
                    TextView tv_result = v_confirm_result.findViewById(R.id.tv_result);
                    TextView tv_match_name = v_confirm_result.findViewById(R.id.tv_match_name);
                    tv_result.setText("您已成功报名");
                    tv_match_name.setVisibility(View.VISIBLE);
                    tv_match_name.setText(bean.getMessage());
                    v_confirm_result.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (ep_confirm_result != null && ep_confirm_result.isShowing()) {
                                ep_confirm_result.dismiss();
                            }
                            // Closing returns to the my-match page for the category level when the
                            // page came from there, otherwise to the match detail page, each with
                            // CLEAR_TOP.
                            if ("MyMatchItemTwoLevelActivity".equals(from) || "MyMatchSelectItemActivity".equals(from)) {
                                Intent intent = new Intent();
                                if ("1".equals(category_level)) {
                                    intent.setClass(MatchConfirmActivity.this, MyMatchSelectItemActivity.class);
                                } else if ("2".equals(category_level)) {
                                    intent.setClass(MatchConfirmActivity.this, MyMatchItemTwoLevelActivity.class);
                                }
                                intent.putExtra("match_id", match_id);
                                intent.putExtra("match_type", matchDetailInfoBean.getMatch_type());
                                intent.putExtra("match_name", matchDetailInfoBean.getMatch_name());
                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                startActivity(intent);
                            } else {
                                Intent intent = new Intent().setClass(MatchConfirmActivity.this, MatchListDetailActivity.class);
                                intent.putExtra("match_id", match_id);
                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                startActivity(intent);
                            }
                        }
                    });
                    // The go button opens the registration detail through goToBmDetail, which also
                    // finishes this page.
                    tv_go_to_bm.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            goToBmDetail();
                        }
                    });
                } else {
                    // A failed commit may have built the view: its title, icon and texts go back to success.
                    TextView tv_go_to_bm = v_confirm_result.findViewById(R.id.tv_go_to_bm);
                    tv_go_to_bm.setText("查看报名");
                    TextView tv_title = v_confirm_result.findViewById(R.id.tv_title);
                    tv_title.setText("");
                    ImageView iv_confirm_result = v_confirm_result.findViewById(R.id.iv_confirm_result);
                    iv_confirm_result.setImageDrawable(null);
                    TextView tv_result = v_confirm_result.findViewById(R.id.tv_result);
                    tv_result.setText("您已成功报名");
                    TextView tv_match_name = v_confirm_result.findViewById(R.id.tv_match_name);
                    tv_match_name.setVisibility(View.VISIBLE);
                    tv_match_name.setText(bean.getMessage());
                    tv_go_to_bm.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            goToBmDetail();
                        }
                    });
                }
                // The popup is created once, so the branch that first creates it fixes whether
                // outside taps close it: not here, but yes in the failure branch.
                if (ep_confirm_result == null) {
                    ep_confirm_result = EasyPopup.create().setContentView(v_confirm_result, MATCH_PARENT, WRAP_CONTENT)
                            .setAnimationStyle(android.R.style.Animation_InputMethod)
                            .setFocusAndOutsideEnable(false)
                            .setDimValue(0.3f)
                            .setBackgroundDimEnable(true)
                            .apply();
                }
                ep_confirm_result.showAtLocation(findViewById(R.id.ll_root), Gravity.CENTER, 0, 0);
            } else {
                // A paid registration continues on the order page; from keeps the my-match flow or
                // names this page, and finish removes this page so back does not return to it.
                Intent intent = new Intent(this, MatchOrderConfirmAndPayActivity.class);
                intent.putExtra("order_no", bean.getResponseObj().getOrder_no());
                if ("MyMatchItemTwoLevelActivity".equals(from) || "MyMatchSelectItemActivity".equals(from)) {
                    intent.putExtra("from", from);
                } else {
                    intent.putExtra("from", "MatchConfirmActivity");
                }
                intent.putExtra("match_id", match_id);
                intent.putExtra("category_level", category_level);
                intent.putExtra("match_type", matchDetailInfoBean.getMatch_type());
                intent.putExtra("match_name", matchDetailInfoBean.getMatch_name());
                startActivity(intent);
                finish();
            }
        } else {
            // The server message is shown both as a toast and in the failure popup.
            UIUtils.showToast(bean.getMessage());
            if (v_confirm_result == null) {
                v_confirm_result = LayoutInflater.from(this).inflate(R.layout.dialog_match_confirm_result, null);
                TextView tv_go_to_bm = v_confirm_result.findViewById(R.id.tv_go_to_bm);
                TextView tv_match_name = v_confirm_result.findViewById(R.id.tv_match_name);
                TextView tv_title = v_confirm_result.findViewById(R.id.tv_title);
                tv_title.setText("抱歉，报名失败！");
                ImageView iv_confirm_result = v_confirm_result.findViewById(R.id.iv_confirm_result);
                iv_confirm_result.setImageResource(R.drawable.dialog_shibai);
                // On failure the go button is relabelled, and its listener opens the match detail
                // page instead of the registration detail.
                tv_go_to_bm.setText("朕知道了");
                TextView tv_result = v_confirm_result.findViewById(R.id.tv_result);
                tv_result.setText(bean.getMessage());
                tv_match_name.setVisibility(View.GONE);
                v_confirm_result.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (ep_confirm_result != null && ep_confirm_result.isShowing()) {
                            ep_confirm_result.dismiss();
                        }
                        if ("MyMatchItemTwoLevelActivity".equals(from) || "MyMatchSelectItemActivity".equals(from)) {
                            Intent intent = new Intent();
                            if ("1".equals(category_level)) {
                                intent.setClass(MatchConfirmActivity.this, MyMatchSelectItemActivity.class);
                            } else if ("2".equals(category_level)) {
                                intent.setClass(MatchConfirmActivity.this, MyMatchItemTwoLevelActivity.class);
                            }
                            intent.putExtra("match_id", match_id);
                            intent.putExtra("match_type", matchDetailInfoBean.getMatch_type());
                            intent.putExtra("match_name", matchDetailInfoBean.getMatch_name());
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(intent);
                        } else {
                            Intent intent = new Intent().setClass(MatchConfirmActivity.this, MatchListDetailActivity.class);
                            intent.putExtra("match_id", match_id);
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(intent);
                        }
                    }
                });
                tv_go_to_bm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent().setClass(MatchConfirmActivity.this, MatchListDetailActivity.class);
                        intent.putExtra("match_id", match_id);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                    }
                });
            } else {
                TextView tv_go_to_bm = v_confirm_result.findViewById(R.id.tv_go_to_bm);
                ImageView iv_confirm_result = v_confirm_result.findViewById(R.id.iv_confirm_result);
                iv_confirm_result.setImageResource(R.drawable.dialog_shibai);
                tv_go_to_bm.setText("朕知道了");
                TextView tv_title = v_confirm_result.findViewById(R.id.tv_title);
                tv_title.setText("抱歉，报名失败！");
                TextView tv_result = v_confirm_result.findViewById(R.id.tv_result);
                tv_result.setText(bean.getMessage());
                // Hides the match name line that a success popup may have shown.
                v_confirm_result.findViewById(R.id.tv_match_name).setVisibility(View.GONE);
                tv_go_to_bm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent().setClass(MatchConfirmActivity.this, MatchListDetailActivity.class);
                        intent.putExtra("match_id", match_id);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                    }
                });
            }
            // Created once with outside dismissal when this branch builds it first; the success
            // branch reuses the same popup.
            if (ep_confirm_result == null) {
                ep_confirm_result = EasyPopup.create().setContentView(v_confirm_result, MATCH_PARENT, WRAP_CONTENT)
                        .setAnimationStyle(android.R.style.Animation_InputMethod)
                        .setFocusAndOutsideEnable(true)
                        .setDimValue(0.3f)
                        .setBackgroundDimEnable(true)
                        .apply();
            }
            ep_confirm_result.showAtLocation(findViewById(R.id.ll_root), Gravity.CENTER, 0, 0);
        }
    }

    @Override
    public void onDeleteSuccess(CommonBean bean, int position) {
        // Cleared so the next confirm click uses the reloaded server flags instead of an earlier
        // insurance page result.
        isInsuranceConfirm = false;
        matchConfirmAdapter.getData().remove(position);
        // Deleting the last member leaves the page: the my-match flow just finishes, otherwise the
        // selection page for the category level opens with NEW_TASK and CLEAR_TOP, and an unknown
        // level only shows a toast.
        if (matchConfirmAdapter.getData().size() == 0) {
            if (ep_loading != null && ep_loading.isShowing()) {
                ep_loading.dismiss();
            }
            if ("MyMatchItemTwoLevelActivity".equals(from) || "MyMatchSelectItemActivity".equals(from)) {
                finish();
                return;
            }
            Intent intent = null;
            if ("1".equals(category_level)) {
                intent = new Intent().setClass(this, SelectItemActivity.class);
            } else if ("2".equals(category_level)) {
                intent = new Intent().setClass(this, MatchItemTwoLevelActivity.class);
            }
            if (intent != null) {
                intent.putExtra("match_id", match_id);
                intent.putExtra("match_type", matchDetailInfoBean.getMatch_type());
                intent.putExtra("sign_up_pay_type", matchDetailInfoBean.getSign_up_pay_type());
                intent.putExtra("match_detail", matchDetailInfoBean);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
            } else {
                UIUtils.showToast("不支持的赛事项目级别！");
            }
        } else {
            // The list is redrawn at once, then the full chain reloads with refresh false, which
            // renumbers players and recomputes both button rows; the submitting popup is dismissed
            // by a later callback such as onGetMatchItemInfoSuccess.
            matchConfirmAdapter.notifyDataSetChanged();
            mPresenter.getSaishiXiangqingInfo(PreUtils.getString("USER_ID", ""), match_id, false);
            if (ep_delete_hint != null && ep_delete_hint.isShowing()) {
                ep_delete_hint.dismiss();
            }
        }
    }

    /**
     * 配置添加选手按钮样式
     */
    private void initChooseButton(MatchItemDataBean bean) {
        // Three ranges of the member count. Example with people_min 2 and people_max 4: 1 member
        // shows only add, 3 show add and confirm, 4 show only confirm.
        if (matchConfirmAdapter.getData().size() < bean.getResponseObj().getPeople_min()) {
            tv_choose.setVisibility(View.VISIBLE);
            stv_confirm.setVisibility(View.GONE);
        } else if (matchConfirmAdapter.getData().size() < bean.getResponseObj().getPeople_max()) {
            tv_choose.setVisibility(View.VISIBLE);
            stv_confirm.setVisibility(View.VISIBLE);
        } else {
            stv_confirm.setVisibility(View.VISIBLE);
            tv_choose.setVisibility(View.GONE);
        }
    }

    /**
     * 配置底部按钮布局
     */
    private void initBottomButton(String is_free, String is_insurance, String is_need_insruance) {
        // For a match whose is_free is not "1" the insurance row is hidden, and the label becomes
        // pay-fee if any member has is_pay_self "0", otherwise submit.
        if (!"1".equals(is_free)) {
            ll_insurance.setVisibility(View.GONE);
            stv_confirm.setText("提交报名");
            for (int i = 0; i < matchConfirmAdapter.getData().size(); i++) {
                if ("0".equals(matchConfirmAdapter.getData().get(i).getIs_pay_self())) {
                    stv_confirm.setText("支付报名费");
                    break;
                }
            }
        } else {
            // Otherwise the insurance row shows only when is_insurance is "2", and the insurance
            // state maps to the label: "3" buy insurance, "1" and "2" submit, "0" re-insure; any
            // other state keeps the current label.
            if ("2".equals(is_insurance)) {//需要保险
                ll_insurance.setVisibility(View.VISIBLE);
                switch (is_need_insruance) {
                    case "3"://购买保险
                        stv_confirm.setText("购买保险");
                        break;
                    case "1"://保险购买成功
                        stv_confirm.setText("提交报名");
                        break;
                    case "2":
                        stv_confirm.setText("提交报名");
                        break;
                    case "0":
                        stv_confirm.setText("重新投保");
                        break;

                }
            } else {
                ll_insurance.setVisibility(View.GONE);
                stv_confirm.setText("提交报名");
            }
        }
    }

    @Override
    public void onGetMatchItemInfoSuccess(MatchItemDataBean bean) {
        loading.showSuccess();
        if (ep_loading != null && ep_loading.isShowing()) {
            ep_loading.dismiss();
        }
        matchItemDataBean = bean;
        initChooseButton(bean);
    }

    @Override
    public void onGetInsuranceSuccess(InsuranceBean bean) {
        if (ep_loading != null && ep_loading.isShowing()) {
            ep_loading.dismiss();
        }
        Intent intent = new Intent().setClass(MatchConfirmActivity.this, WebViewWithTitleActivity.class);
        intent.putExtra("url", "http://insurance.partner.example/#/products/sports/ocean/details/010310000835/" + bean.getResponseObj().getMessage_id());
        startActivityForResult(intent, REQUEST_CODE_FOR_INSURANCE);

    }


    @Override
    public void onGetMatchDetailSuccess(MatchDetailInfoBean bean, boolean isRinsurance) {
        matchDetailInfoBean = bean.getResponseObj();
        GlideUtils.loadImageView(this, bean.getResponseObj().getTheme_img_url(), (ImageView) findViewById(R.id.iv_theme),
                R.drawable.ic_queshengrect);
        mPresenter.getCommitMatchMemberInfo(match_id, match_item_id, match_item_ids, isRinsurance);
    }

    @Override
    public void onGetInsuranceState(InsuranceConfirm bean) {
        initBottomButton(matchConfirmBean.getResponseObj().getIs_free(), matchConfirmBean.getResponseObj().getIs_insurance(),
                bean.getIsInsurance());
        if ("3".equals(bean.getIsInsurance())) {
            ep_loading.showAtLocation(findViewById(R.id.ll_root), Gravity.CENTER, 0, 0);
            ad_loading.start();
            mPresenter.buyInsurance4MatchJoin(match_id, join_id, "https://web.match-portal.example/match/#/matchcallclient");
        } else if ("1".equals(bean.getIsInsurance())) {
            ep_loading.showAtLocation(findViewById(R.id.ll_root), Gravity.CENTER, 0, 0);
            ad_loading.start();
            mPresenter.commitMatchJoin(match_id, join_id, join_ids, match_item_id, match_item_ids);
        } else if ("2".equals(bean.getIsInsurance())) {
            if (ep_loading != null && ep_loading.isShowing()) {
                ep_loading.dismiss();
            }
            initInsurancing(bean.getInsuranceDes());
            ep_insurance_ing.showAtLocation(findViewById(R.id.ll_root), Gravity.CENTER, 0, 0);
        } else if ("0".equals(bean.getIsInsurance())) {
            ep_loading.showAtLocation(findViewById(R.id.ll_root), Gravity.CENTER, 0, 0);
            ad_loading.start();
            mPresenter.buyInsurance4MatchJoin(match_id, join_id, "https://web.match-portal.example/match/#/matchcallclient");
        }
    }

    /**
     * 报名成功后跳转详情
     */
    private void goToBmDetail() {
        Intent intent = new Intent();
        isSingle = !Constants.MATCH_TYPE[6].equals(matchDetailInfoBean.getMatch_type());
        if (isSingle) {
            if ("1".equals(selectList.get(0).getJoin_type())) {
                intent = new Intent().setClass(MatchConfirmActivity.this, MySignSingleDetailActivity.class);
            } else {
                intent = new Intent().setClass(MatchConfirmActivity.this, MySignTeamLeaderActivity.class);
            }
            intent.putExtra("match_id", match_id);
            intent.putExtra("match_item_id", match_item_id);
            intent.putExtra("team_id", team_id);
            intent.putExtra("player_type", "1");
            intent.putExtra("join_id", join_id);
        } else {
            if ("1".equals(category_level)) {
                intent.setClass(MatchConfirmActivity.this, MyMatchSelectItemActivity.class);
            } else if ("2".equals(category_level)) {
                intent.setClass(MatchConfirmActivity.this, MyMatchItemTwoLevelActivity.class);
            }
            intent.putExtra("match_id", match_id);
            intent.putExtra("match_type", matchDetailInfoBean.getMatch_type());
            intent.putExtra("match_name", matchDetailInfoBean.getMatch_name());
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        }

        if ("MyMatchItemTwoLevelActivity".equals(from) || "MyMatchSelectItemActivity".equals(from)) {
            intent.putExtra("from", from);
        } else {
            intent.putExtra("from", "MatchConfirmActivity");
        }
        startActivity(intent);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            String resultJson = data.getStringExtra("insuranceResult");
            if (!TextUtils.isEmpty(resultJson)) {
                isInsuranceConfirm = true;
                changeUiToInsurance(resultJson);
            }
            ep_loading.showAtLocation(findViewById(R.id.ll_root), Gravity.CENTER, 0, 0);
            ad_loading.start();
            mPresenter.getSaishiXiangqingInfo(PreUtils.getString("USER_ID", ""), match_id, true);
        }
    }

    /**
     * 返回结果更改UI为保险状态
     */
    private void changeUiToInsurance(String resultJson) {
        if (gson == null) {
            gson = new Gson();
        }
        if (insuranceResult != null) {
            insuranceResult = null;
        }
        insuranceResult = gson.fromJson(resultJson, InsuranceResult.class);
        String resultString = insuranceResult.getResultStatus();
        if ("101".equals(resultString) || "104".equals(resultString) || "103".equals(resultString)) {
            stv_confirm.setText("提交报名");
        } else if ("102".equals(resultString)) {
            stv_confirm.setText("重新投保");
        }
    }


    /**
     * Gson target for the insurance page result; Gson maps JSON keys to these field names, so the
     * keys must be resultStatus and partnerId.
     */
    public static class InsuranceResult {
        private String resultStatus;
        private String partnerId;

        public String getResultStatus() {
            return resultStatus;
        }

        public void setResultStatus(String resultStatus) {
            this.resultStatus = resultStatus;
        }

        public String getPartnerId() {
            return partnerId;
        }

        public void setPartnerId(String partnerId) {
            this.partnerId = partnerId;
        }
    }

}
