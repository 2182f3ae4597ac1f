/*
 * Drives a marathon registration screen. It reads the match settings from the launching Intent and
 * loads the groups, the set meals, the user's saved details and, when a team ID is given, the
 * team. It then validates the form and submits it through the presenter. Loading is chained: the
 * group callback requests set meals, the set-meal callback requests user details, and that last
 * callback clears the loading view. Selection state is kept in three places: a Boolean tag on each
 * group row, a Boolean tag on the disclaimer checkbox, and a selected flag on each set-meal item.
 * Submitting opens a confirmation popup whose confirm button sends either an individual or a team
 * registration, chosen by matchType, and a successful commit opens the set-meal detail screen.
 */
package com.fendaria.sport.ui.activity.marathon;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fendaria.sport.R;
import com.fendaria.sport.model.response.marathon.MarathonComminJoinResult;
import com.fendaria.sport.model.response.marathon.MarathonGroup;
import com.fendaria.sport.model.response.marathon.MarathonJoinInfo;
import com.fendaria.sport.model.response.marathon.MarathonSetMeal;
import com.fendaria.sport.model.response.marathon.MarathonTeamDetailBean;
import com.fendaria.sport.module.marathonMatchTeamDetail.MarathonMatchTeamDetailActivity;
import com.fendaria.sport.popup.EasyPopup;
import com.fendaria.sport.ui.adapter.marathon.MarathonSetMealAdapter;
import com.fendaria.sport.ui.base.BaseActivity;
import com.fendaria.sport.ui.presenter.marathon.MarathonJoinDetailPresenter;
import com.fendaria.sport.utils.CommonUtils;
import com.fendaria.sport.utils.PreUtils;
import com.fendaria.sport.utils.RegexUtils;
import com.fendaria.sport.utils.UIUtils;
import com.fendaria.sport.utils.image.GlideUtils;
import com.fendaria.sport.view.LoadingView;
import com.fendaria.sport.view.marathon.IMarathonJoinDetailView;
import com.fendaria.sport.widget.TextClickableWithoutUnderLineSpan;
import com.fendaria.sport.widget.view.TextUtil;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;

import java.util.HashSet;
import java.util.List;

/**
 * Registration form screen; the presenter reports back through the IMarathonJoinDetailView
 * callbacks below, and the LoadingView retry button calls onNoDataAndNoNetClickListener.
 */
public class MarathonJoinDetailActivity extends BaseActivity<MarathonJoinDetailPresenter> implements IMarathonJoinDetailView, LoadingView.OnNoDataAndNoNetClickListener {
    @BindView(R.id.title_back)
    ImageView title_back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.loading)
    LoadingView loading;
    @BindView(R.id.tv_relief)
    TextView tv_relief;
    @BindView(R.id.et_user_name)
    EditText et_user_name;
    @BindView(R.id.et_user_phone)
    EditText et_user_phone;
    @BindView(R.id.et_certificateNumber)
    EditText et_certificateNumber;
    @BindView(R.id.v_certificateNumber)
    View v_certificateNumber;
    @BindView(R.id.ll_certificateNumber)
    LinearLayout ll_certificateNumber;
    @BindView(R.id.rv_set_meal)
    RecyclerView rv_set_meal;
    @BindView(R.id.iv_checkbox)
    ImageView iv_checkbox;
    @BindView(R.id.iv_team)
    ImageView iv_team;

    @BindView(R.id.ll_groups)
    LinearLayout ll_groups;
    @BindView(R.id.ll_personal_group)
    LinearLayout ll_personal_group;
    @BindView(R.id.ll_team_info)
    LinearLayout ll_team_info;
    @BindView(R.id.tv_marathon_sex)
    TextView tv_marathon_sex;
    @BindView(R.id.tv_team_name)
    TextView tv_team_name;
    @BindView(R.id.tv_team_leader_name)
    TextView tv_team_leader_name;
    @BindView(R.id.tv_team_member_num)
    TextView tv_team_member_num;

    /**
     * Horizontal set-meal list; the items' selected flags decide which set meal is shown for
     * review at submit and which ID is forwarded on success.
     */
    MarathonSetMealAdapter marathonSetMealAdapter = new MarathonSetMealAdapter();
    /**
     * These are overwritten in initData; getStringExtra returns null for an absent extra, which is
     * why the code compares with "1".equals(...) rather than calling equals on the field.
     */
    private String matchId = "";
    private String teamId = "";
    /**
     * Not read from the Intent: tv_submit fills it from the checked group row, and it is later
     * forwarded to the set-meal screen; it keeps its previous value if no row is checked.
     */
    private String matchGroupId = "";
    private String isInvitation = "";// 赛事邀请——1开启邀请0不开启邀请
    /**
     * Passed through unchanged to both commit calls.
     */
    private String distributorId = "";
    private String isRealName = "";// 是否实名制比赛1-是
    private String matchType = "";// 赛事类型1个人赛2团队赛

    /**
     * Created only for invitation matches, so it may stay null, hence the null checks before
     * dismissing it.
     */
    private EasyPopup ep_invite_code;
    private EasyPopup ep_join_confirm;// 赛事报名信息确认
    /**
     * Set in onCommitSuccess from the commit response.
     */
    private MarathonComminJoinResult comminJoinResult;

    private List<MarathonGroup> marathonGroups;// 个人赛事组别列表
    /**
     * Read by the team branch of the confirmation popup for the team name.
     */
    private MarathonTeamDetailBean marathonTeamDetailBean;// 团队赛报名时的队伍信息
    private View v_invite_code;

    @Override
    protected MarathonJoinDetailPresenter createPresenter() {
        // The presenter receives this activity as its view and answers through the callbacks
        // below.
        return new MarathonJoinDetailPresenter(this);
    }


    @Override
    protected int provideContentViewId() {
        // Makes the status bar translucent with dark icons so the layout draws beneath it.
        QMUIStatusBarHelper.translucent(this);    // 沉浸式状态栏
        QMUIStatusBarHelper.setStatusBarLightMode(this);    // 沉浸式状态栏
        return R.layout.activity_marathon_join;
    }

    @Override
    public void initView() {
        super.initView();
        title.setText("报名详情");
        title_back.setVisibility(View.VISIBLE);

        initRelief();

        // Agreement state is a Boolean tag on the checkbox; tv_submit casts it to boolean, so it
        // must be set before any click.
        iv_checkbox.setTag(false);

        LinearLayoutManager setMeallayoutManager = new LinearLayoutManager(this);
        // Set meals are laid out as one sideways-scrolling row.
        setMeallayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv_set_meal.setLayoutManager(setMeallayoutManager);
        rv_set_meal.setAdapter(marathonSetMealAdapter);

        // Retry taps from the loading view arrive in onNoDataAndNoNetClickListener.
        loading.setOnRetryClickListener(this);
    }

    /**
     * 无数据或无网络时点击重试
     *
     * @param type
     */
    @Override
    public void onNoDataAndNoNetClickListener(int type) {
        // Unlike initData, a retry starts all loads at once; because the group and set-meal
        // callbacks still request their next step, set meals and user info can each be requested a
        // second time.
        if (CommonUtils.netIsConnected(this)) {
            loading.showLoading();
            mPresenter.getMarathonGroup(matchId);
            mPresenter.getMarathonJoinInfo();
            mPresenter.getMarathonSetMeal(matchId);
            if (!TextUtils.isEmpty(teamId)) {
                // Team details are loaded only when a teamId came with the Intent.
                mPresenter.getTeamDetail(teamId, matchId);
            }
        } else {
            loading.showNoNet();
        }
    }

    /**
     * 免责声明
     */
    private void initRelief() {
        // Worked offsets: the prefix is 8 characters and the bracketed key is 6, so the text is 14
        // long; the colour span covers 8 to 14, brackets included, and the clickable span covers 9
        // to 13, only the words between the brackets.
        String startDesc = "我已阅读并同意该";
        String keyClicked = "《免责条款》";
        SpannableString spannableString = new SpannableString(startDesc + keyClicked);
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#7160F7")), startDesc.length(), spannableString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        // super.onClick keeps the span's own click handling; the override only swaps the checkbox
        // drawable and leaves alone the Boolean tag that tv_submit checks, which only onClick
        // toggles.
        TextClickableWithoutUnderLineSpan textClickableWithoutUnderLineSpan = new TextClickableWithoutUnderLineSpan("免责条款", "https://wxmini.example/qahtml/ExemptionClause.html") {
            @Override
            public void onClick(View widget) {
                super.onClick(widget);
                // 查看免责条款后显示为已勾选
                iv_checkbox.setBackgroundResource(R.drawable.marathon_join_checkbox_selected);
            }
        };
        spannableString.setSpan(textClickableWithoutUnderLineSpan, startDesc.length() + 1, spannableString.length() - 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        // LinkMovementMethod is needed for the clickable span to receive taps inside the TextView.
        tv_relief.setMovementMethod(LinkMovementMethod.getInstance());
        tv_relief.setText(spannableString);
    }

    @Override
    public void initListener() {
        super.initListener();

        // Keeps the set-meal list single-select: a tap on the already selected item is ignored;
        // otherwise every flag is cleared, the tapped one is set, and the whole list is redrawn.
        marathonSetMealAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //根据position获取数据对象
                if (marathonSetMealAdapter.getData().get(position).isSelected()) return;
                for (int i = 0; i < marathonSetMealAdapter.getData().size(); i++) {
                    marathonSetMealAdapter.getData().get(i).setSelected(false);
                }
                marathonSetMealAdapter.getData().get(position).setSelected(true);
                marathonSetMealAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * 初始化赛事邀请弹窗
     */
    private void initInviteCodeDialog() {
        // Inflated without a parent because EasyPopup supplies the layout size below.
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_invite_code, null);
        EditText et_invite_code = view.findViewById(R.id.et_invite_code);
        view.findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A blank code is rejected locally; a non-blank one goes to the presenter, and the
                // popup closes in onCheckInvitationCodeSuccess.
                if (!TextUtil.isEmpty(et_invite_code.getText().toString().trim())) {
                    mPresenter.checkInvitationCode(matchId, et_invite_code.getText().toString().trim());
                } else {
                    UIUtils.showToast("请输入正确的赛事邀请码");
                }
            }
        });

        view.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closing the popup also finishes the activity instead of revealing the form.
                ep_invite_code.dismiss();
                finish();
            }
        });

        // Outside taps are disabled, leaving the confirm and close buttons as the way out.
        ep_invite_code = EasyPopup.create()
                .setContentView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .setAnimationStyle(android.R.style.Animation_InputMethod)
                .setFocusAndOutsideEnable(false)//是否允许点击弹窗之外的地方消失
                .setBackgroundDimEnable(true)
                .apply();
        // Anchored to the root view, which must already be attached; initData posts this call for
        // that reason.
        ep_invite_code.showAtLocation(findViewById(R.id.ll_root), Gravity.CENTER, 0, 0);
    }

    /**
     * 报名信息确认弹窗
     */
    private void initMarathonJoinConfirmDialog(String groupStr, String userName, String sex, String userPhone, String setMeal, String certificateNumber) {
        // A new popup is built on each submit; the arguments are the already validated form
        // values, shown for review.
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_marathon_join_confirm, null);

        ((TextView) view.findViewById(R.id.tv_match_group_name)).setText(groupStr);
        ((TextView) view.findViewById(R.id.tv_user_name)).setText(userName);
        ((TextView) view.findViewById(R.id.tv_sex)).setText(sex);
        ((TextView) view.findViewById(R.id.tv_user_phone)).setText(userPhone);
        ((TextView) view.findViewById(R.id.tv_set_meal)).setText(setMeal);
        ((TextView) view.findViewById(R.id.tv_id_no)).setText(certificateNumber);

        // matchType picks the row to show: group name for individual matches ("1"), team name for
        // team matches ("2"); any other value leaves both rows as the layout defines them.
        if ("1".equals(matchType)) {
            view.findViewById(R.id.ll_personal_group).setVisibility(View.VISIBLE);
            view.findViewById(R.id.ll_team_name).setVisibility(View.GONE);
        } else if ("2".equals(matchType)) {
            // Reads marathonTeamDetailBean, so this branch relies on onGetTeamDetailSuccess having
            // run for this teamId.
            view.findViewById(R.id.ll_team_name).setVisibility(View.VISIBLE);
            ((TextView) view.findViewById(R.id.tv_team_name)).setText(marathonTeamDetailBean.getTeamName());
            view.findViewById(R.id.ll_personal_group).setVisibility(View.GONE);
        }

        // The ID-number row appears only for real-name matches, matching the input shown in
        // initData.
        if ("1".equals(isRealName)) {
            view.findViewById(R.id.ll_id_no).setVisibility(View.VISIBLE);
        } else {
            view.findViewById(R.id.ll_id_no).setVisibility(View.GONE);
        }

        view.findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The request values are read again from the form fields, not from the dialog
                // arguments; sex text maps 男 to "1", 女 to "2" and anything else to an empty code.
                ep_join_confirm.dismiss();
                if ("1".equals(matchType)) {// 个人赛
                    // Individual entries send the selected group ID and, for real-name matches,
                    // the ID number; otherwise an empty string.
                    mPresenter.commintJoinInfo(matchId, matchGroupId, et_user_name.getText().toString().trim(),
                            "男".equals(tv_marathon_sex.getText().toString()) ? "1" : "女".equals(tv_marathon_sex.getText().toString()) ? "2" : "", et_user_phone.getText().toString().trim(),
                            distributorId, "1".equals(isRealName) ? et_certificateNumber.getText().toString() : "");
                } else if ("2".equals(matchType)) {// 团队赛
                    // Team entries send teamId in place of a group and no ID number.
                    mPresenter.commitTeamJoinInfo(matchId, teamId, et_user_name.getText().toString().trim(),
                            "男".equals(tv_marathon_sex.getText().toString()) ? "1" : "女".equals(tv_marathon_sex.getText().toString()) ? "2" : "", et_user_phone.getText().toString().trim(),
                            distributorId);
                }
            }
        });

        view.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ep_join_confirm.dismiss();
            }
        });

        view.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ep_join_confirm.dismiss();
            }
        });

        // Unlike the invite popup, this one closes on an outside tap, which cancels the submission
        // without sending anything.
        ep_join_confirm = EasyPopup.create()
                .setContentView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .setAnimationStyle(android.R.style.Animation_InputMethod)
                .setFocusAndOutsideEnable(true)//是否允许点击弹窗之外的地方消失
                .setBackgroundDimEnable(true)
                .apply();
        ep_join_confirm.showAtLocation(findViewById(R.id.ll_root), Gravity.CENTER, 0, 0);
    }

    /**
     * 团队赛返回时回到团队详情页
     */
    @Override
    public void onBackPressed() {
        // For team matches the team detail screen is started with FLAG_ACTIVITY_CLEAR_TOP, so an
        // instance already on the back stack is brought forward and the activities above it are
        // cleared; the default back handling then finishes this screen.
        if("2".equals(matchType)){
            Intent intent = new Intent().setClass(this, MarathonMatchTeamDetailActivity.class);
            intent.putExtra("matchId", matchId);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        }
        super.onBackPressed();
    }

    /**
     * 点击事件
     *
     * @param view
     */
    @OnClick({R.id.title_back, R.id.tv_relief, R.id.ll_relief, R.id.tv_submit, R.id.ll_sex})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                // Mirrors onBackPressed, so the title back arrow and the system back key lead to
                // the same place.
                if("2".equals(matchType)){
                    Intent intent = new Intent().setClass(this, MarathonMatchTeamDetailActivity.class);
                    intent.putExtra("matchId", matchId);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                }
                finish();
                break;
            case R.id.ll_relief:
            case R.id.tv_relief:
                // Flips the Boolean tag and redraws the box from the new value; tapping the row
                // and tapping the text both toggle it.
                iv_checkbox.setTag(!(boolean) iv_checkbox.getTag());
                if ((boolean) iv_checkbox.getTag()) {
                    iv_checkbox.setBackgroundResource(R.drawable.marathon_join_checkbox_selected);
                } else {
                    iv_checkbox.setBackgroundResource(R.drawable.marathon_join_checkbox);
                }
                break;
            case R.id.ll_sex:
                // The current text picks the preselected item: index 1 when it reads 女, otherwise
                // 0, which includes the initial placeholder.
                String[] items = {"男", "女"};
                int checkedIndex = 0;
                if ("女".equals(tv_marathon_sex.getText().toString())) {
                    checkedIndex = 1;
                }
                new QMUIDialog.CheckableDialogBuilder(MarathonJoinDetailActivity.this)
                        .setCheckedIndex(checkedIndex)
                        .addItems(items, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                tv_marathon_sex.setText(items[which]);
                                // Sets the text colour used for a chosen value, as
                                // onGetMarathonJoinInfo also does.
                                tv_marathon_sex.setTextColor(0xFF333333);
                                dialog.dismiss();
                            }
                        })
                        .create()
                        .show();
                break;
            case R.id.tv_submit:
                // Checks run in a fixed order and stop at the first failure with a toast:
                // agreement, group (individual matches only), name, sex, phone, ID presence, set
                // meal, then ID format.
                if (!(boolean) iv_checkbox.getTag()) {
                    UIUtils.showToast("同意免责声明后可提交");
                    return;
                }
                String matchGroupStr = "";
                // Child i of ll_groups matches marathonGroups item i because onGetMarathonGroup
                // adds the rows in list order; resetGroups keeps at most one tag true, so at most
                // one group is taken.
                for (int i = 0; i < ll_groups.getChildCount(); i++) {
                    if ((boolean) (ll_groups.getChildAt(i)).getTag()) {
                        matchGroupStr = marathonGroups.get(i).getGroupName();
                        matchGroupId = marathonGroups.get(i).getGroupId();
                    }
                }
                // Team matches skip the group requirement, so matchGroupStr may be empty for them.
                if ("1".equals(matchType)) {
                    if (TextUtil.isEmpty(matchGroupStr)) {
                        UIUtils.showToast("请选择赛事组别");
                        return;
                    }
                }

                String name = et_user_name.getText().toString().trim();
                if (TextUtil.isEmpty(name)) {
                    UIUtils.showToast("请填写姓名");
                    return;
                }
                // Length counts characters after trimming: names of 2 to 5 characters pass, so a
                // 6-character name is rejected.
                if (et_user_name.getText().toString().trim().length() < 2 || et_user_name.getText().toString().trim().length() > 5) {
                    UIUtils.showToast("姓名需要在2-5个字之间");
                    return;
                }
                String sex = "";
                // The placeholder text 请选择 counts as unselected, and so does empty text.
                if (!"请选择".equals(tv_marathon_sex.getText().toString().trim()) && !TextUtil.isEmpty(tv_marathon_sex.getText().toString())) {
                    sex = tv_marathon_sex.getText().toString().trim();
                } else {
                    UIUtils.showToast("请选择性别");
                    return;
                }
                String phone = et_user_phone.getText().toString().trim();
                if (TextUtil.isEmpty(phone)) {
                    UIUtils.showToast("请填写手机号码");
                    return;
                }
                // The phone must be exactly 11 characters long and start with 1; for example, a
                // 10-digit number starting with 1 fails on length.
                if (et_user_phone.getText().toString().trim().indexOf("1") != 0 || et_user_phone.getText().toString().trim().length() != 11) {
                    UIUtils.showToast("手机号不合法");
                    return;
                }

                // Only presence is checked here; the ID format is checked later, after the
                // set-meal check, with RegexUtils.isIDCard.
                if ("1".equals(isRealName)) {
                    if (TextUtil.isEmpty(et_certificateNumber.getText().toString())) {
                        UIUtils.showToast("请填写身份证号码");
                        return;
                    }
                }

                String set_meal = "";
                // Builds the review text as title:goods name from the flagged set meal; if none is
                // flagged, submit stops.
                for (int i = 0; i < marathonSetMealAdapter.getData().size(); i++) {
                    if (marathonSetMealAdapter.getData().get(i).isSelected()) {
                        set_meal = marathonSetMealAdapter.getData().get(i).getSetmealTitle() + ":" + marathonSetMealAdapter.getData().get(i).getSetmealGoodsName();
                    }
                }
                if (TextUtil.isEmpty(set_meal)) {
                    UIUtils.showToast("请选择套餐");
                    return;
                }

                if ("1".equals(isRealName)) {
                    if (!RegexUtils.isIDCard(et_certificateNumber.getText().toString().trim())) {
                        UIUtils.showToast("请填写正确身份证号码");
                        return;
                    }
                }

                // Keeps the invite popup from staying on screen under the confirmation popup.
                if (ep_invite_code != null && ep_invite_code.isShowing()) {
                    ep_invite_code.dismiss();
                }

                // Nothing is sent yet; the request goes out only from the confirmation popup's
                // confirm button.
                initMarathonJoinConfirmDialog(matchGroupStr, name, sex, phone, set_meal, et_certificateNumber.getText().toString().trim());

                break;
            default:
                break;
        }
    }

    @Override
    public void initData() {
        super.initData();

        // Each extra is read as a string, and codes such as "1" and "2" are compared as strings
        // throughout.
        matchId = getIntent().getStringExtra("matchId");
        isInvitation = getIntent().getStringExtra("isInvitation");
        distributorId = getIntent().getStringExtra("distributorId");
        isRealName = getIntent().getStringExtra("isRealName");// 是否实名制
        matchType = getIntent().getStringExtra("matchType");// 赛事类型1个人赛2团队赛
        teamId = getIntent().getStringExtra("teamId");// 团队赛的团队ID

        // 根据赛事类型（个人赛、团队赛）显示隐藏个人组别和团队信息
        if ("1".equals(matchType)) {
            ll_personal_group.setVisibility(View.VISIBLE);
            ll_team_info.setVisibility(View.GONE);
        } else if ("2".equals(matchType)) {
            ll_personal_group.setVisibility(View.GONE);
            ll_team_info.setVisibility(View.VISIBLE);
        }
        // 赛事邀请码，实名制
        if ("1".equals(isInvitation)&&(PreUtils.getEntity("marathon_invite_confirmed", HashSet.class)==null||!PreUtils.getEntity("marathon_invite_confirmed", HashSet.class).contains(matchId))) {
            // Shown for invitation matches whose matchId is not yet in the persisted
            // marathon_invite_confirmed set, which onCheckInvitationCodeSuccess fills; post defers
            // creation to a later main-thread pass, after the hierarchy is attached.
            findViewById(R.id.ll_root).post(new Runnable() {
                @Override
                public void run() {
                    initInviteCodeDialog();
                }
            });
        }
        // Shows the ID-number input and its divider only for real-name matches.
        if ("1".equals(isRealName)) {
            v_certificateNumber.setVisibility(View.VISIBLE);
            ll_certificateNumber.setVisibility(View.VISIBLE);
        } else {
            v_certificateNumber.setVisibility(View.GONE);
            ll_certificateNumber.setVisibility(View.GONE);
        }

        // 请求接口
        if (CommonUtils.netIsConnected(this)) {
            // Only the group load starts here; set meals and user info follow from the callbacks,
            // and the loading view is cleared when user info arrives.
            loading.showLoading();

            mPresenter.getMarathonGroup(matchId);// 获取赛事组别
            if (!TextUtils.isEmpty(teamId)){
                mPresenter.getTeamDetail(teamId,matchId);
            }

        } else {
            loading.showNoNet();
        }
    }

    /**
     * 恢复所有组别的选择状态
     */
    private void resetGroups(LinearLayout ll_groups) {
        // Clears every row's radio drawable and Boolean tag; it is called before one row is
        // marked, so at most one group is selected.
        for (int i = 0; i < ll_groups.getChildCount(); i++) {
            ll_groups.getChildAt(i).findViewById(R.id.iv_marathon_group_status).setBackgroundResource(R.drawable.marathon_group_radio_normal);
            ll_groups.getChildAt(i).setTag(false);
        }
    }

    /**
     * 请求错误时的处理
     */
    @Override
    public void onError() {
        // Any presenter error replaces the screen with the timeout state, and retry from there
        // reloads everything.
        loading.showNetTimeout();
    }

    /**
     * 获取赛事报名套餐
     *
     * @param setMealList
     */
    @Override
    public void onGetMarathonSetMeal(List<MarathonSetMeal> setMealList) {
        // Preselects the first set meal so submit has a default; a null or empty list leaves
        // nothing selected, and submit then asks for one.
        if (setMealList != null && setMealList.size() > 0) {
            setMealList.get(0).setSelected(true);
        }
        marathonSetMealAdapter.setNewData(setMealList);
        if (CommonUtils.netIsConnected(MarathonJoinDetailActivity.this)) {
            // Next step in the load chain: user info, whose callback ends the loading state.
            mPresenter.getMarathonJoinInfo();
        } else {
            loading.showNoNet();
        }

    }

    /**
     * 获取赛事组别
     */
    @Override
    public void onGetMarathonGroup(List<MarathonGroup> marathonGroups) {
        // Stored so tv_submit can map the checked row index back to a group.
        this.marathonGroups = marathonGroups;
        if (CommonUtils.netIsConnected(this)) {
            // The set-meal request goes out before the rows are built; the rows below are built
            // whether or not the network is up.
            mPresenter.getMarathonSetMeal(matchId);
        } else {
            loading.showNoNet();
        }
        // Removes rows from any earlier load so row indices stay aligned with the new list.
        ll_groups.removeAllViews();
        // 添加组别
        for (int i = 0; i < marathonGroups.size(); i++) {
            View group_item= getLayoutInflater().inflate(R.layout.marathon_group_item, null);
            // Each row starts unselected; this tag is the selected flag that tv_submit and
            // resetGroups read.
            group_item.setTag(false);
            ((TextView) group_item.findViewById(R.id.tv_match_group_name)).setText(marathonGroups.get(i).getGroupName());

            group_item.findViewById(R.id.ll_group_item).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tap on the selected row does nothing; a tap on another row resets all rows
                    // and then marks this one.
                    if (!(boolean) group_item.getTag()) {
                        resetGroups(ll_groups);
                        group_item.setTag(true);
                        group_item.findViewById(R.id.iv_marathon_group_status).setBackgroundResource(R.drawable.marathon_group_radio_selected);
                    }
                }
            });

            ll_groups.addView(group_item);
        }
    }

    /**
     * 获取报名用户信息
     *
     */
    @Override
    public void onGetMarathonJoinInfo(MarathonJoinInfo marathonJoinInfo) {
        // Last step of the load chain, so the loading view is cleared here even when the info is
        // null.
        loading.showSuccess();
        if (marathonJoinInfo != null) {
            if (!TextUtil.isEmpty(marathonJoinInfo.getUserName())) {
                et_user_name.setText(marathonJoinInfo.getUserName());
            }
            // The phone comes from stored preferences, not from the response, and overwrites the
            // field whenever the info is non-null.
            et_user_phone.setText(PreUtils.getString("USER_PHONE", ""));

            if (!TextUtil.isEmpty(marathonJoinInfo.getSex())) {
                // Server codes map 1 to 男 and 2 to 女; any other non-empty code shows empty text,
                // which submit treats as unselected.
                tv_marathon_sex.setText("1".equals(marathonJoinInfo.getSex()) ? "男" : "2".equals(marathonJoinInfo.getSex()) ? "女" : "");
                tv_marathon_sex.setTextColor(0xFF333333);
            }
            if (!TextUtil.isEmpty(marathonJoinInfo.getCertificateNumber())) {
                et_certificateNumber.setText(marathonJoinInfo.getCertificateNumber());
            }
        }
    }

    /**
     * 检查赛事邀请码成功
     */
    @Override
    public void onCheckInvitationCodeSuccess() {
        // Hides the popup and records matchId in the persisted set, so initData skips the invite
        // prompt for this match next time.
        if (ep_invite_code != null && ep_invite_code.isShowing()) {
            ep_invite_code.dismiss();
        }
        // Read, add, write back: a missing set starts empty, and adding a matchId already stored
        // leaves the set unchanged.
        HashSet<String> set = PreUtils.getEntity("marathon_invite_confirmed", HashSet.class);
        if (set==null){
            set = new HashSet<>();
        }
        set.add(matchId);
        PreUtils.putEntity("marathon_invite_confirmed",set);
    }

    /**
     * 报名信息提交成功
     *
     * @param comminJoinResult
     */
    @Override
    public void onCommitSuccess(MarathonComminJoinResult comminJoinResult) {
        this.comminJoinResult = comminJoinResult;
        String set_meal = "";
        // Forwards the flagged set meal's ID; if none is flagged, it stays empty.
        for (int i = 0; i < marathonSetMealAdapter.getData().size(); i++) {
            if (marathonSetMealAdapter.getData().get(i).isSelected()) {
                set_meal = marathonSetMealAdapter.getData().get(i).getSetmealId();
            }
        }
        // Opens the set-meal detail screen with the form values, the selected set-meal ID and the
        // joinId from the response.
        Intent intent = new Intent().setClass(this, MarathonSetMealDetailActivity.class);
        intent.putExtra("matchId", matchId);
        intent.putExtra("setmealId", set_meal);
        intent.putExtra("matchType", matchType);
        intent.putExtra("matchGroupId", matchGroupId);
        intent.putExtra("userName", et_user_name.getText().toString().trim());
        // Same sex mapping as the commit call: 男 to 1, 女 to 2, anything else empty.
        intent.putExtra("sex", "男".equals(tv_marathon_sex.getText().toString()) ? "1" : "女".equals(tv_marathon_sex.getText().toString()) ? "2" : "");
        intent.putExtra("userPhone", et_user_phone.getText().toString().trim());
        intent.putExtra("setmealId", set_meal);
        intent.putExtra("joinId", comminJoinResult.getJoinId());
        startActivity(intent);
    }

    /**
     * 获取团队详情成功
     *
     */
    @Override
    public void onGetTeamDetailSuccess(MarathonTeamDetailBean marathonTeamDetailBean) {
        this.marathonTeamDetailBean = marathonTeamDetailBean;
        // Loads the team image with corners rounded to 16dp converted to pixels, showing a
        // placeholder until it arrives.
        GlideUtils.loadImageViewRound(this,marathonTeamDetailBean.getTeamHeadUrl(),iv_team,QMUIDisplayHelper.dp2px(this,16),R.drawable.img_placeholder_90_90);
        // Each text is set only when its value is non-empty, so otherwise the layout's defaults
        // stay; with counts 3 and limit 10 the member line reads 队员：3/10人.
        if (!TextUtils.isEmpty(marathonTeamDetailBean.getTeamName())) {
            tv_team_name.setText(marathonTeamDetailBean.getTeamName());
        }
        if (!TextUtils.isEmpty(marathonTeamDetailBean.getCaptainName())) {
            tv_team_leader_name.setText("队长："+marathonTeamDetailBean.getCaptainName());
        }
        if (!TextUtils.isEmpty(marathonTeamDetailBean.getCounts())) {
            tv_team_member_num.setText("队员："+marathonTeamDetailBean.getCounts()+"/"+marathonTeamDetailBean.getLimitNum()+"人");
        }
    }
}
