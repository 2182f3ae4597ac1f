/*
 * Shows one team member's details, passed in as a serialized "info" extra, and lets the user edit
 * them or remove the member through TeamDetailPresenter. Results come back through the
 * ITeamDetailView callbacks. Pressing the edit button sets isEdit, which unlocks the sex radios,
 * the role popup and the ID-type popup. These write their choices as code strings into the sex,
 * card_type and role fields, and saving sends those fields to editMembers. Each popup is inflated
 * once on first use and then reused. A successful edit or removal posts a RefreshTeamDetailEvent
 * and closes the screen.
 */
package com.fendaria.sport.ui.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fendaria.sport.R;
import com.fendaria.sport.constants.Constants;
import com.fendaria.sport.model.event.RefreshTeamDetailEvent;
import com.fendaria.sport.model.response.CommonBean;
import com.fendaria.sport.model.response.LoginResponseBean;
import com.fendaria.sport.model.response.MyTeamListBean;
import com.fendaria.sport.model.response.ShareBean;
import com.fendaria.sport.model.response.TeamDetailBean;
import com.fendaria.sport.popup.EasyPopup;
import com.fendaria.sport.ui.base.BaseActivity;
import com.fendaria.sport.ui.presenter.TeamDetailPresenter;
import com.fendaria.sport.utils.IDcardVerifyUtil;
import com.fendaria.sport.utils.ImageUtils;
import com.fendaria.sport.utils.UIUtils;
import com.fendaria.sport.utils.image.GlideUtils;
import com.fendaria.sport.view.ITeamDetailView;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 修改队员信息
 * <p>
 * 页面带参数 info  旧对象
 */
public class EditTeamMemberInfoActivity extends BaseActivity<TeamDetailPresenter> implements ITeamDetailView {

    @BindView(R.id.et_name)
    EditText et_name;
    @BindView(R.id.et_phone)
    EditText et_phone;
    @BindView(R.id.et_card_number)
    EditText et_card_number;
    @BindView(R.id.rg_sex)
    RadioGroup rg_sex;
    @BindView(R.id.rb_male)
    RadioButton rb_male;
    @BindView(R.id.rb_female)
    RadioButton rb_female;
    @BindView(R.id.tv_card_type)
    TextView tv_card_type;
    @BindView(R.id.tv_role)
    TextView tv_role;
    @BindView(R.id.tv_edit_team_member_info)
    TextView tv_edit_team_member_info;
    @BindView(R.id.td_topBgLayout)
    ImageView td_topBgLayout;
    @BindView(R.id.td_teamLogo)
    ImageView td_teamLogo;
    private MyTeamListBean.ResponseObjBean info;//队员信息
    private boolean isEdit = false;//是否可以修改信息
    /**
     * Holds "1" for male or "2" for female; setSexImg treats any value other than "2" as male.
     */
    private String sex;//性别
    /**
     * Code "1" to "5" picked in the ID-type popup, or empty when no type is set;
     * Constants.CARD_TYPE maps it to the label shown.
     */
    private String card_type;//证件类型
    /**
     * Comma-separated role codes: 1 admin, 2 member, 3 leader, 4 coach, for example "1,3". The
     * role popup rewrites it, and the save request sends it unchanged.
     */
    private String role;//角色
    /**
     * Left icons for the two sex radio buttons, loaded in initView and swapped by setSexImg.
     */
    private Drawable selectDrawable;
    private Drawable normalDrawable;
    /**
     * Confirm-removal popup content and window, built on the first showDeleDialog call and kept
     * for later taps.
     */
    private View v_confirm_hint;
    private EasyPopup ep_confirm_hint;
    /**
     * Role popup and its four toggle options, built on the first tap on the role row.
     */
    private View v_team_member_role;
    private EasyPopup ep_team_member_role;
    private TextView tv_admin;
    private TextView tv_leader;
    private TextView tv_coach;
    private TextView tv_member;
    /**
     * ID-type popup content and window, built by the first initIdTypeDialog call.
     */
    private View v_id_type;
    private EasyPopup ep_id_type;

    @Override
    protected TeamDetailPresenter createPresenter() {
        // The presenter gets this activity as its view, so request results arrive in the callback
        // methods below.
        return new TeamDetailPresenter(this);
    }

    @Override
    protected int provideContentViewId() {
        // The status bar is made translucent with dark icons before the layout id is returned.
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        return R.layout.activity_team_member_info;
    }

    @Override
    public void initView() {
        super.initView();

        // setSexImg reads these, so they must be loaded before initData reaches its setSexImg
        // call.
        selectDrawable = getResources().getDrawable(R.mipmap.radio_on);
        normalDrawable = getResources().getDrawable(R.mipmap.radio_off);
    }

    @Override
    public void initData() {
        super.initData();

        info = (MyTeamListBean.ResponseObjBean) getIntent().getSerializableExtra("info");
        if (info != null) {
            // With no theme image URL, the bundled logo bitmap is blurred locally; otherwise Glide
            // loads the URL blurred, falling back to the same logo.
            if (TextUtils.isEmpty(info.getTheme_img_url())) {
                Bitmap bmp = BitmapFactory.decodeResource(getResources(), R.drawable.mine_logo);
                td_topBgLayout.setImageBitmap(ImageUtils.fastBlur(bmp, 0.4f, 5.0f, true));
            } else {
                GlideUtils.loadBlurImg(this, td_topBgLayout, info.getTheme_img_url(), R.drawable.mine_logo);
            }
            // The round logo loads from the same theme URL as the background, with mine_logo as
            // placeholder.
            GlideUtils.loadImageViewCircle(this, info.getTheme_img_url(), td_teamLogo, R.drawable.mine_logo);
        }

        // From here on, info is read without a null check.
        role = info.getRole();
        et_name.setText(info.getName());
        et_phone.setText(info.getPhone_number());
        card_type = info.getCard_type();
        // The label comes from the shared code-to-name map, keyed by the stored code.
        tv_card_type.setText(Constants.CARD_TYPE.get(info.getCard_type()));
        et_card_number.setText(info.getCard_number());
        // The server's comma-joined role names are shown slash-joined, e.g. "管理员,领队" becomes
        // "管理员/领队".
        tv_role.setText(info.getRole_name().replace(",", "/"));
        sex = info.getSex();
        // A member with no sex recorded is shown, and later saved, as male ("1").
        if (TextUtils.isEmpty(sex)) {
            sex = "1";
        }
        // The icons and checked state are set before the listener is attached, so this first
        // setChecked does not go through the listener below.
        setSexImg();
        rg_sex.setOnCheckedChangeListener((radioGroup, checkId) -> {
            // Outside edit mode a tap is undone: the button matching the stored sex is checked
            // again and sex keeps its value.
            if (!isEdit) {
                if ("1".equals(sex)) {
                    rb_male.setChecked(true);
                } else {
                    rb_female.setChecked(true);
                }
                return;
            }
            // In edit mode the checked id is mapped to a code, then setSexImg redraws both icons
            // to match.
            switch (checkId) {
                case R.id.rb_female:
                    sex = "2";
                    break;
                case R.id.rb_male:
                    sex = "1";
                    break;
                default:
                    break;
            }
            setSexImg();
        });
    }

    /**
     * Sets both buttons on every call, icon and checked state, so the pair always agrees with the
     * sex field: "2" gives female, anything else gives male.
     */
    private void setSexImg() {
        if ("2".equals(sex)) {
            rb_female.setCompoundDrawablesWithIntrinsicBounds(selectDrawable, null, null, null);
            rb_male.setCompoundDrawablesWithIntrinsicBounds(normalDrawable, null, null, null);
            rb_female.setChecked(true);
            rb_male.setChecked(false);
        } else {
            rb_female.setCompoundDrawablesWithIntrinsicBounds(normalDrawable, null, null, null);
            rb_male.setCompoundDrawablesWithIntrinsicBounds(selectDrawable, null, null, null);
            rb_female.setChecked(false);
            rb_male.setChecked(true);
        }
    }

    /**
     * On confirm, team_id and user_id go to deleteTeamMember. The popup stays open until
     * deleteCallBack dismisses it.
     */
    private void showDeleDialog() {
        if (v_confirm_hint == null) {
            v_confirm_hint = LayoutInflater.from(this).inflate(R.layout.dialog_match_confirm_delete_hint, null);
            ((TextView) v_confirm_hint.findViewById(R.id.tv_hint)).setText("确定移除该队员吗？");

            v_confirm_hint.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ep_confirm_hint != null && ep_confirm_hint.isShowing()) {
                        ep_confirm_hint.dismiss();
                    }
                }
            });

            v_confirm_hint.findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    HashMap<String, String> map = new HashMap<>();
                    // This map holds only strings, so the team id is converted here, while the
                    // edit request puts it in raw.
                    map.put("team_id", String.valueOf(info.getTeam_id()));
                    map.put("user_id", info.getUser_id());
                    mPresenter.deleteTeamMember(map);
                }
            });

            v_confirm_hint.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ep_confirm_hint != null && ep_confirm_hint.isShowing()) {
                        ep_confirm_hint.dismiss();
                    }
                }
            });
        }
        // Width -1 and height -2 follow Android's MATCH_PARENT and WRAP_CONTENT values, giving a
        // full-width popup as tall as its content.
        if (ep_confirm_hint == null) {
            ep_confirm_hint = EasyPopup.create()
                    .setContentView(v_confirm_hint, -1, -2)
                    .setAnimationStyle(android.R.style.Animation_InputMethod)
                    .setFocusAndOutsideEnable(true)
                    .setDimValue(0.3f)
                    .setBackgroundDimEnable(true)
                    .apply();
        }
        // Shown centred over the root layout.
        ep_confirm_hint.showAtLocation(findViewById(R.id.ll_root), Gravity.CENTER, 0, 0);
    }

    /**
     * Back and delete work in any mode. The role and ID-type rows do nothing until edit mode is
     * on, and the edit button switches between entering edit mode and saving.
     */
    @OnClick({R.id.iv_back, R.id.tv_delete, R.id.tv_edit_team_member_info, R.id.rl_role, R.id.rl_role_type})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_role_type:
                if (!isEdit) {
                    return;
                }
                initIdTypeDialog();
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_delete:
                showDeleDialog();
                break;
            case R.id.rl_role:
                if (!isEdit) {
                    return;
                }
                // One RoleSelectedListener instance serves all four options; their selected state
                // is the only record of the choice until confirm.
                if (v_team_member_role == null) {
                    RoleSelectedListener selectedListener = new RoleSelectedListener();
                    v_team_member_role = LayoutInflater.from(this).inflate(R.layout.dialog_team_member_role, null);
                    tv_admin = v_team_member_role.findViewById(R.id.tv_admin);
                    tv_leader = v_team_member_role.findViewById(R.id.tv_leader);
                    tv_coach = v_team_member_role.findViewById(R.id.tv_coach);
                    tv_member = v_team_member_role.findViewById(R.id.tv_member);

                    tv_admin.setOnClickListener(selectedListener);
                    tv_leader.setOnClickListener(selectedListener);
                    tv_coach.setOnClickListener(selectedListener);
                    tv_member.setOnClickListener(selectedListener);
                    v_team_member_role.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Cancel only closes the popup; role and the label keep their last
                            // confirmed values.
                            if (ep_team_member_role.isShowing()) {
                                ep_team_member_role.dismiss();
                            }
                        }
                    });
                    v_team_member_role.findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Role is rebuilt in the fixed order admin, member, leader, coach,
                            // whatever the tap order. Example: leader and admin selected gives
                            // codes "1,3" and label "管理员/领队".
                            ep_team_member_role.dismiss();
                            StringBuilder stringBuilder = new StringBuilder();
                            StringBuilder r_name = new StringBuilder();
                            if (tv_admin.isSelected()) {
                                stringBuilder.append("1,");
                                r_name.append("管理员/");
                            }
                            if (tv_member.isSelected()) {
                                stringBuilder.append("2,");
                                r_name.append("队员/");
                            }
                            if (tv_leader.isSelected()) {
                                stringBuilder.append("3,");
                                r_name.append("领队/");
                            }
                            if (tv_coach.isSelected()) {
                                stringBuilder.append("4,");
                                r_name.append("教练/");
                            }
                            // The trailing separator is cut at its last index; with nothing
                            // selected both the codes and the label become empty strings.
                            role = TextUtils.isEmpty(stringBuilder.toString()) ? "" : stringBuilder.toString().substring(0, stringBuilder.toString().lastIndexOf(","));
                            tv_role.setText(!TextUtils.isEmpty(r_name.toString()) ? r_name.toString().subSequence(0, r_name.toString().lastIndexOf("/")) : "");
                        }
                    });
                }
                if (ep_team_member_role == null) {
                    ep_team_member_role = EasyPopup.create()
                            .setContentView(v_team_member_role, -1, -2)
                            .setAnimationStyle(android.R.style.Animation_InputMethod)
                            .setFocusAndOutsideEnable(true)
                            .setDimValue(0.3f)
                            .setBackgroundDimEnable(true)
                            .apply();
                }
                // Before each showing, options whose codes appear in role are marked selected and
                // turned white. An empty role splits into one empty string, which matches none of
                // the codes.
                String[] s = role.split(",");
                for (int i = 0; i < s.length; i++) {
                    if ("1".equals(s[i])) {
                        tv_admin.setSelected(true);
                        tv_admin.setTextColor(getResources().getColor(R.color.white));
                    } else if ("2".equals(s[i])) {
                        tv_member.setSelected(true);
                        tv_member.setTextColor(getResources().getColor(R.color.white));
                    } else if ("3".equals(s[i])) {
                        tv_leader.setSelected(true);
                        tv_leader.setTextColor(getResources().getColor(R.color.white));
                    } else if ("4".equals(s[i])) {
                        tv_coach.setSelected(true);
                        tv_coach.setTextColor(getResources().getColor(R.color.white));
                    }
                }
                // The role popup rises from the bottom of the root layout.
                ep_team_member_role.showAtLocation(findViewById(R.id.ll_root), Gravity.BOTTOM, 0, 0);

                break;
            case R.id.tv_edit_team_member_info:
                // The button's text doubles as the mode flag: "编辑队员信息" enters edit mode, and any
                // other text means save. Only name and card number become editable; the phone
                // keeps its loaded text.
                if ("编辑队员信息".equals(tv_edit_team_member_info.getText().toString())) {
                    isEdit = true;
                    tv_edit_team_member_info.setText("保存");
                    et_name.setEnabled(true);
                    et_card_number.setEnabled(true);
                } else {
                    // A type without a number and a number without a type are both refused. For
                    // type "1" the number must also pass validateCard. Example: type "2" with any
                    // non-blank number passes all three checks.
                    if (!TextUtils.isEmpty(card_type) && TextUtils.isEmpty(et_card_number.getText().toString().trim())) {
                        UIUtils.showToast("证件号码不能为空！");
                        return;
                    } else if (!TextUtils.isEmpty(et_card_number.getText().toString().trim()) && TextUtils.isEmpty(card_type)) {
                        UIUtils.showToast("请选择证件类型！");
                        return;
                    } else if (!TextUtils.isEmpty(card_type) && "1".equals(card_type) && !IDcardVerifyUtil.validateCard(et_card_number.getText().toString().trim())) {
                        UIUtils.showToast("请输入正确身份证号！");
                        return;
                    }
                    // Text fields are trimmed; sex, card_type and role come from the fields the
                    // popups and radios maintain.
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("team_id", info.getTeam_id());
                    map.put("user_id", info.getUser_id());
                    map.put("name", et_name.getText().toString().trim());
                    map.put("sex", sex);
                    map.put("phone_number", et_phone.getText().toString().trim());
                    map.put("card_type", card_type);
                    map.put("card_number", et_card_number.getText().toString().trim());
                    map.put("role", role);
                    // The outcome arrives in editMemberCallBack.
                    mPresenter.editMembers(map);
                }
                break;
        }
    }

    /**
     * Each tap flips the tapped option's selected state and sets its text to white when selected
     * or color_3333 when not. Several roles can be selected at once, and the confirm handler reads
     * these states.
     */
    public class RoleSelectedListener implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.tv_admin:
                    tv_admin.setSelected(!tv_admin.isSelected());
                    if (tv_admin.isSelected()) {
                        tv_admin.setTextColor(getResources().getColor(R.color.white));
                    } else {
                        tv_admin.setTextColor(getResources().getColor(R.color.color_3333));
                    }
                    break;
                case R.id.tv_member:
                    tv_member.setSelected(!tv_member.isSelected());
                    if (tv_member.isSelected()) {
                        tv_member.setTextColor(getResources().getColor(R.color.white));
                    } else {
                        tv_member.setTextColor(getResources().getColor(R.color.color_3333));
                    }
                    break;
                case R.id.tv_leader:
                    tv_leader.setSelected(!tv_leader.isSelected());
                    if (tv_leader.isSelected()) {
                        tv_leader.setTextColor(getResources().getColor(R.color.white));
                    } else {
                        tv_leader.setTextColor(getResources().getColor(R.color.color_3333));
                    }
                    break;
                case R.id.tv_coach:
                    tv_coach.setSelected(!tv_coach.isSelected());
                    if (tv_coach.isSelected()) {
                        tv_coach.setTextColor(getResources().getColor(R.color.white));
                    } else {
                        tv_coach.setTextColor(getResources().getColor(R.color.color_3333));
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Interface callbacks that this screen does not act on.
     */
    @Override
    public void onBreakTeamSuccess(CommonBean baseBean) {

    }

    @Override
    public void addPerson(CommonBean baseBean) {

    }

    @Override
    public void onGenerateQrCode(ShareBean shareBean) {

    }

    /**
     * The server message is shown whatever the result. On success a RefreshTeamDetailEvent with a
     * null payload is posted and the screen closes; on failure only the popup closes.
     */
    @Override
    public void deleteCallBack(CommonBean baseBean) {
        UIUtils.showToast(baseBean.getMessage());
        if (ep_confirm_hint != null && ep_confirm_hint.isShowing()) {
            ep_confirm_hint.dismiss();
        }
        if (baseBean.isSuccess()) {
            EventBus.getDefault().post(new RefreshTeamDetailEvent(null));
            finish();
        }
    }

    @Override
    public void setTeamDetail(TeamDetailBean teamDetailBean) {

    }

    @Override
    public void setMembersData(List<MyTeamListBean.ResponseObjBean> responseObjBeans) {

    }

    /**
     * Every error the presenter reports shows the same no-network message.
     */
    @Override
    public void onError() {
        UIUtils.showToast("当前无网络连接，请检查后重试!");
    }

    @Override
    public void checkUserCallBack(LoginResponseBean.ResponseObjBean responseObjBean) {

    }

    /**
     * On failure edit mode stays on, so the user can correct the fields and save again.
     */
    @Override
    public void editMemberCallBack(CommonBean baseBean) {
        UIUtils.showToast(baseBean.getMessage());
        if (baseBean.isSuccess()) {
            EventBus.getDefault().post(new RefreshTeamDetailEvent(null));
            finish();
        } else if (ep_confirm_hint != null && ep_confirm_hint.isShowing()) {
            ep_confirm_hint.dismiss();
        }
    }


    /**
     * Builds the five-option ID-type popup on first call, then shows it from the bottom on every
     * call. The tags set here survive later openings, because the view is reused.
     */
    private void initIdTypeDialog() {
        if (v_id_type == null) {
            v_id_type = LayoutInflater.from(this).inflate(R.layout.dialog_id_type, null);
            TextView tv_id = v_id_type.findViewById(R.id.tv_id);
            TextView tv_passport = v_id_type.findViewById(R.id.tv_passport);
            TextView tv_certificate_of_hkm = v_id_type.findViewById(R.id.tv_certificate_of_hkm);
            TextView tv_certificate_of_tw = v_id_type.findViewById(R.id.tv_certificate_of_tw);
            TextView tv_certificate_of_officers = v_id_type.findViewById(R.id.tv_certificate_of_officers);

            // On the first build the option matching the member's card_type is tagged and
            // highlighted, with the ID card as the default when no type is set. Later openings
            // reuse this view, so the tags keep the state from the last visit.
            tv_id.setTag(TextUtils.isEmpty(card_type) || "1".equals(card_type));
            tv_passport.setTag("2".equals(card_type));
            tv_certificate_of_hkm.setTag("3".equals(card_type));
            tv_certificate_of_tw.setTag("4".equals(card_type));
            tv_certificate_of_officers.setTag("5".equals(card_type));
            for (TextView option : new TextView[]{tv_id, tv_passport, tv_certificate_of_hkm, tv_certificate_of_tw, tv_certificate_of_officers}) {
                if ((Boolean) option.getTag()) {
                    // Selected options use 0xFFFF0768 text; deselected ones use 0xFF333333.
                    option.setTextColor(0xFFFF0768);
                }
            }

            // Each option holds its own Boolean tag. A click flips that tag; selecting an option
            // greys the text of the other options and clears their tags.
            tv_id.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Tapping an already selected option greys it, and the flip below clears its
                    // tag, leaving no option selected.
                    if ((Boolean) tv_id.getTag()) {
                        tv_id.setTextColor(0xFF333333);
                    } else {
                        tv_id.setTextColor(0xFFFF0768);
                        tv_passport.setTag(false);
                        tv_certificate_of_hkm.setTag(false);
                        tv_certificate_of_tw.setTag(false);
                        tv_certificate_of_officers.setTag(false);
                        tv_passport.setTextColor(0xFF333333);
                        tv_certificate_of_hkm.setTextColor(0xFF333333);
                        tv_certificate_of_tw.setTextColor(0xFF333333);
                        tv_certificate_of_officers.setTextColor(0xFF333333);
                    }
                    // The tag is flipped after the colour branch, so the branch above sees the
                    // state from before the tap.
                    tv_id.setTag(!(Boolean) tv_id.getTag());
                }
            });

            // Same toggle as the ID option, for passport, code "2".
            tv_passport.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if ((Boolean) tv_passport.getTag()) {
                        tv_passport.setTextColor(0xFF333333);
                    } else {
                        tv_passport.setTextColor(0xFFFF0768);
                        tv_id.setTag(false);
                        tv_certificate_of_hkm.setTag(false);
                        tv_certificate_of_tw.setTag(false);
                        tv_certificate_of_officers.setTag(false);
                        tv_id.setTextColor(0xFF333333);
                        tv_certificate_of_hkm.setTextColor(0xFF333333);
                        tv_certificate_of_tw.setTextColor(0xFF333333);
                        tv_certificate_of_officers.setTextColor(0xFF333333);
                    }
                    tv_passport.setTag(!(Boolean) tv_passport.getTag());
                }
            });

            // Same toggle, for the option stored as code "3".
            tv_certificate_of_hkm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if ((Boolean) tv_certificate_of_hkm.getTag()) {
                        tv_certificate_of_hkm.setTextColor(0xFF333333);
                    } else {
                        tv_certificate_of_hkm.setTextColor(0xFFFF0768);
                        tv_id.setTag(false);
                        tv_passport.setTag(false);
                        tv_certificate_of_tw.setTag(false);
                        tv_certificate_of_officers.setTag(false);
                        tv_id.setTextColor(0xFF333333);
                        tv_certificate_of_tw.setTextColor(0xFF333333);
                        tv_certificate_of_officers.setTextColor(0xFF333333);
                        tv_passport.setTextColor(0xFF333333);
                    }
                    tv_certificate_of_hkm.setTag(!(Boolean) tv_certificate_of_hkm.getTag());
                }
            });

            // Same toggle, for the option stored as code "4".
            tv_certificate_of_tw.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if ((Boolean) tv_certificate_of_tw.getTag()) {
                        tv_certificate_of_tw.setTextColor(0xFF333333);
                    } else {
                        tv_certificate_of_tw.setTextColor(0xFFFF0768);
                        tv_id.setTag(false);
                        tv_passport.setTag(false);
                        tv_certificate_of_hkm.setTag(false);
                        tv_certificate_of_officers.setTag(false);
                        tv_certificate_of_hkm.setTextColor(0xFF333333);
                        tv_id.setTextColor(0xFF333333);
                        tv_certificate_of_officers.setTextColor(0xFF333333);
                        tv_passport.setTextColor(0xFF333333);
                    }
                    tv_certificate_of_tw.setTag(!(Boolean) tv_certificate_of_tw.getTag());
                }
            });

            // Same toggle, for the option stored as code "5".
            tv_certificate_of_officers.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if ((Boolean) tv_certificate_of_officers.getTag()) {
                        tv_certificate_of_officers.setTextColor(0xFF333333);
                    } else {
                        tv_certificate_of_officers.setTextColor(0xFFFF0768);
                        tv_id.setTag(false);
                        tv_passport.setTag(false);
                        tv_certificate_of_hkm.setTag(false);
                        tv_certificate_of_tw.setTag(false);
                        tv_certificate_of_tw.setTextColor(0xFF333333);
                        tv_certificate_of_hkm.setTextColor(0xFF333333);
                        tv_id.setTextColor(0xFF333333);
                        tv_passport.setTextColor(0xFF333333);
                    }
                    tv_certificate_of_officers.setTag(!(Boolean) tv_certificate_of_officers.getTag());
                }
            });

            // Cancel leaves card_type and its label unchanged, though any tag changes made before
            // it remain.
            v_id_type.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ep_id_type.isShowing()) {
                        ep_id_type.dismiss();
                    }
                }
            });

            v_id_type.findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ep_id_type.isShowing()) {
                        ep_id_type.dismiss();
                    }
                    // Selecting an option clears the other tags, so at most one flag is true. When
                    // none is true card_type keeps its previous value.
                    if ((Boolean) tv_id.getTag()) {
                        card_type = "1";
                    }
                    if ((Boolean) tv_passport.getTag()) {
                        card_type = "2";
                    }
                    if ((Boolean) tv_certificate_of_hkm.getTag()) {
                        card_type = "3";
                    }
                    if ((Boolean) tv_certificate_of_tw.getTag()) {
                        card_type = "4";
                    }
                    if ((Boolean) tv_certificate_of_officers.getTag()) {
                        card_type = "5";
                    }
                    // The label is refreshed from the code even when no tag was set and the code
                    // stayed the same.
                    tv_card_type.setText(Constants.CARD_TYPE.get(card_type));
                }
            });

        }

        if (ep_id_type == null) {
            ep_id_type = EasyPopup.create()
                    .setContentView(v_id_type, -1, -2)
                    .setAnimationStyle(android.R.style.Animation_InputMethod)
                    .setFocusAndOutsideEnable(true)
                    .setBackgroundDimEnable(true)
                    .apply();
        }
        // The ID-type popup rises from the bottom of the root layout.
        ep_id_type.showAtLocation(findViewById(R.id.ll_root), Gravity.BOTTOM, 0, 0);

    }
}
