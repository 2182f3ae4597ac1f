/*
 * Shows the sign-up form for one or more selected match items, builds one FormItemView per
 * participant, and submits the entries through SignFormPresenter. Loading is a chain of presenter
 * callbacks: initData asks for the form structure, setFormStructure stores it and asks for the
 * item data, and onGetMatchItemInfoSuccess builds the views for the join type and may look up the
 * user by phone. The last entry of viewList is the participant being edited, and most reads and
 * submit checks use it. The submit buttons validate, ask for confirmation in a popup and encode
 * the picked images into the request map. The success callbacks then open MatchConfirmActivity.
 */
package com.fendaria.sport.ui.activity.enterName;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.LeadingMarginSpan;
import android.util.Base64;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.fendaria.sport.R;
import com.fendaria.sport.constants.Constants;
import com.fendaria.sport.model.entity.SportForAllBean;
import com.fendaria.sport.model.event.Event;
import com.fendaria.sport.model.event.EventBusUtil;
import com.fendaria.sport.model.response.CommonBean;
import com.fendaria.sport.model.response.CommonContactBean;
import com.fendaria.sport.model.response.LoginResponseBean;
import com.fendaria.sport.model.response.MatchConfirmBean;
import com.fendaria.sport.model.response.MatchDetailInfoBean;
import com.fendaria.sport.model.response.MatchItemBean;
import com.fendaria.sport.model.response.MatchItemDataBean;
import com.fendaria.sport.model.response.MatchPreCommitBean;
import com.fendaria.sport.model.response.SignFormBean;
import com.fendaria.sport.model.response.SignPersonBean;
import com.fendaria.sport.model.response.TeamPersonListBean;
import com.fendaria.sport.pickerphotos.BitmapUtils;
import com.fendaria.sport.pickerphotos.GlideImageLoader;
import com.fendaria.sport.pickerphotos.ImagePickerAdapter;
import com.fendaria.sport.pickerphotos.SelectDialog;
import com.fendaria.sport.popup.EasyPopup;
import com.fendaria.sport.ui.activity.enterName.views.FormItemView;
import com.fendaria.sport.ui.activity.match.MatchConfirmActivity;
import com.fendaria.sport.ui.adapter.ChooseTeamMemberAdapter;
import com.fendaria.sport.ui.base.BaseActivity;
import com.fendaria.sport.ui.presenter.SignFormPresenter;
import com.fendaria.sport.utils.CommentDecoration;
import com.fendaria.sport.utils.CommonUtils;
import com.fendaria.sport.utils.DateUtils;
import com.fendaria.sport.utils.PreUtils;
import com.fendaria.sport.utils.UIUtils;
import com.fendaria.sport.utils.image.GlideUtils;
import com.fendaria.sport.view.ISignInView;
import com.fendaria.sport.widget.CustomerDialog;
import com.fendaria.sport.widget.view.TextUtil;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.ui.ImagePreviewDelActivity;
import com.lzy.imagepicker.view.CropImageView;
import com.qmuiteam.qmui.util.QMUIKeyboardHelper;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Serves as the view for SignFormPresenter and as the click and delete listener of the image grid
 * adapter. It is also the TextWatcher attached to participant mobile fields, where
 * afterTextChanged drives phone lookups.
 */
public class EnterNameActivity extends BaseActivity<SignFormPresenter> implements ISignInView, ImagePickerAdapter.OnRecyclerViewItemClickListener, ImagePickerAdapter.OnRecyclerViewItemDelClickListener, TextWatcher {

    /**
     * Position the image adapter passes to onItemClick for the add tile; any other position opens
     * the preview of an existing image.
     */
    public static final int IMAGE_ITEM_ADD = -1;
    /**
     * Request codes matched in onActivityResult: a select result appends images, and a preview
     * result replaces the whole selection.
     */
    public static final int REQUEST_CODE_SELECT = 100;
    public static final int REQUEST_CODE_PREVIEW = 101;


    @BindView(R.id.title_back)
    ImageView titleBack;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.en_topMatchImg)
    ImageView matchImg;
    @BindView(R.id.en_matchItemName)
    TextView matchItemName;
    @BindView(R.id.en_contentLayout)
    LinearLayout contentLayout;
    @BindView(R.id.en_inviteTab)
    TextView inviteTab;
    @BindView(R.id.en_inviteInputView)
    EditText inviteInputView;
    @BindView(R.id.en_submitButton)
    TextView en_submitButton;
    @BindView(R.id.tv_add_team_contact)
    TextView tv_add_team_contact;
    @BindView(R.id.tv_add_common_contacts)
    TextView tv_add_common_contacts;
    /**
     * Participant forms in creation order. Most code treats the last entry as the current
     * participant, and contentLayout normally shows only that one; setTeamUsersInfo is the
     * exception and adds them all.
     */
    private List<FormItemView> viewList = new ArrayList<>();
    /**
     * Field structure stored by setFormStructure. Each FormItemView built later takes its dynamic
     * fields from it, so views made before it arrives lack them.
     */
    private List<SignFormBean.ResponseObjBean> strcutureList = new ArrayList<>();
    /**
     * setDynamicView only does work once both of these flags are true.
     */
    private boolean hasLoadUserInfo = false;
    private boolean hasLoadStructure = false;
    private MatchDetailInfoBean.ResponseObjBean matchBean;
    /**
     * Selected match items from the intent. Only the first element decides join type, is_free and
     * the upload settings, and it must exist or initView throws.
     */
    private ArrayList<MatchItemBean.ResponseObjBean> selectList = new ArrayList<>();
    private CustomerDialog customerDialog;
    private CustomerDialog.Builder builder = new CustomerDialog.Builder(this);
    /**
     * Set by showFormTips from the message text; when true, the result dialog's confirm button
     * goes back instead of finishing with an event.
     */
    private boolean isNeedFinishPage = false;
    /**
     * True only after a status "0" result dialog. With a first item that is not free, it makes the
     * dialog's confirm button send event 10011 and finish.
     */
    private boolean singInSuccess = false;
    /**
     * Also sets the initial length of imagesData.
     */
    private int maxImgCount = 9;               //允许选择图片最大数
    private ArrayList<ImageItem> selImageList; //当前选择的所有图片
    private ImagePickerAdapter adapter;
    /**
     * Resized to the current selection on each submit, indexed in the same order as selImageList.
     */
    private String[] imagesData = new String[maxImgCount];
    String base64Data = "";
    private String match_item_id;
    /**
     * Request parameters shared by both generators and reused across submits, so keys set by
     * earlier calls stay unless they are overwritten.
     */
    private HashMap<String, Object> map = new HashMap<>();
    /**
     * Join id returned by the last onSignUpSuccess that carried a body. It is empty until then and
     * serves as the fallback in requests and navigation.
     */
    private String join_id = "";
    @BindView(R.id.ll_upload)
    LinearLayout ll_upload;
    @BindView(R.id.rv_bm_upload)
    RecyclerView rv_bm_upload;
    @BindView(R.id.ll_bottom)
    LinearLayout ll_bottom;
    @BindView(R.id.tv_choose_commit)
    TextView tv_choose_commit;
    @BindView(R.id.tv_submit)
    TextView tv_submit;
    private EasyPopup ep_confirm_hint;
    private View v_confirm_hint;
    private String item_name;
    @BindView(R.id.tv_div_upload)
    TextView tv_diy_upload;
    private String category_level;
    private String match_type;
    private LinearLayout ll_no_data_add_member;
    private EasyPopup ep_common_contacts;
    private View v_common_contacts;
    private RecyclerView rv_common_contacts;
    private ChooseTeamMemberAdapter chooseTeamMemberAdapter;
    private AnimationDrawable ad_loading;
    private EasyPopup ep_loading;
    private View v_loading;
    private String from;
    /**
     * True only while initPlayerInfo refills the last view from a team pick, so afterTextChanged
     * skips its phone lookup during that fill.
     */
    private boolean isChooseFromTeam = false;
    /**
     * Members already joined, from the joined_member extra. The first entry's join_id takes
     * priority in requests, and when player_no is set each entry becomes a form view.
     */
    private List<MatchConfirmBean.ResponseObjBean.MemberListBean> data = new ArrayList<>();
    private LoginResponseBean.ResponseObjBean user;
    private String team_id;
    private String join_type;
    /**
     * Set by onGetMatchInfoSuccess for a contact pick in join type "3" so that the next
     * afterTextChanged skips the lookup; afterTextChanged clears it on every call.
     */
    private boolean isChooseFromCommon = false;
    private List<SignPersonBean> signPersonList = new ArrayList<>();
    /**
     * Player number from the intent. A non-empty value means adding to an existing entry, and it
     * must parse as an integer for initPlayerInfo.
     */
    private String player_no;
    /**
     * Selects generateSingleParams when true and generateMultiParams otherwise.
     */
    private boolean isSingle;
    /**
     * Non-null when the intent carries an existing member. That switches the screen to editing:
     * the invite fields are hidden, is_edit is "1" and the form is back-filled.
     */
    private MatchConfirmBean.ResponseObjBean.MemberListBean memberListBean;
    /**
     * Birth-date window compared with Date.getTime() values. A 0 in either bound turns off
     * verifyBirthday's range check.
     */
    private long join_min_birth;
    private long join_max_birth;
    /**
     * Item settings stored by onGetMatchItemInfoSuccess. initBottom and both generators
     * dereference it, so they must not run before that callback.
     */
    private MatchItemDataBean matchItemBean;

    @Override
    protected int provideContentViewId() {
        // The status bar is made translucent with dark icons before the layout id is handed back
        // to BaseActivity.
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        return R.layout.activity_enter_name;
    }

    @Override
    protected SignFormPresenter createPresenter() {
        return new SignFormPresenter(this);
    }

    @Override
    public void initView() {
        // The loading popup is created first because both parameter generators and error() use
        // ep_loading and ad_loading.
        initLoading();
        item_name = getIntent().getStringExtra("item_name");
        match_type = getIntent().getStringExtra("match_type");
        player_no = getIntent().getStringExtra("player_no");
        category_level = getIntent().getStringExtra("category_level");
        match_item_id = getIntent().getStringExtra("match_item_id");
        from = getIntent().getStringExtra("from");
        // May be null when the extra is absent. The generators check for null, while the player_no
        // branches in onGetMatchItemInfoSuccess expect a list.
        data = (List<MatchConfirmBean.ResponseObjBean.MemberListBean>) getIntent().getSerializableExtra("joined_member");
        // Missing extras default to 0, which turns the birthday range check off.
        join_min_birth = getIntent().getLongExtra("join_min_birth", 0);
        join_max_birth = getIntent().getLongExtra("join_max_birth", 0);
        initImagePicker();

        selImageList = new ArrayList<>();
        // The adapter and the picker share maxImgCount, and the adapter receives selImageList
        // itself. onActivityResult and onItemDelClick change that list and then call setImages to
        // refresh the grid.
        adapter = new ImagePickerAdapter(this, selImageList, maxImgCount);
        adapter.setType(1);
        adapter.setOnItemClickListener(this);
        adapter.setOnItemDelClickListener(this);
        // Three-column grid of picked images plus the add tile.
        rv_bm_upload.setLayoutManager(new GridLayoutManager(this, 3));
        rv_bm_upload.addItemDecoration(new CommentDecoration());
        rv_bm_upload.setHasFixedSize(true);
        rv_bm_upload.setAdapter(adapter);
        titleBack.setVisibility(View.VISIBLE);
        title.setText("填写表单");
        // matchBean must be present; it is dereferenced right away and by every request.
        matchBean = (MatchDetailInfoBean.ResponseObjBean) getIntent().getSerializableExtra("matchBean");
        GlideUtils.loadImageView(this, matchBean.getTheme_img_url(), matchImg, R.drawable.ic_queshengrect);
        selectList = (ArrayList<MatchItemBean.ResponseObjBean>) getIntent().getSerializableExtra("selectItems");
        // The first selected item sets the join type. "1" shows only the single submit button, "3"
        // shows the bottom bar and the common-contacts button, and "2" keeps the layout's
        // defaults. Any other value leaves join_type null.
        if ("1".equals(selectList.get(0).getJoin_type())) {
            ll_bottom.setVisibility(View.GONE);
            en_submitButton.setVisibility(View.VISIBLE);
            join_type = "1";
        } else if ("2".equals(selectList.get(0).getJoin_type())) {
            join_type = "2";
        } else if ("3".equals(selectList.get(0).getJoin_type())) {
            ll_bottom.setVisibility(View.VISIBLE);
            en_submitButton.setVisibility(View.GONE);
            tv_add_common_contacts.setVisibility(View.VISIBLE);
            join_type = "3";
        }
        // is_invite "2" shows the invite code field; initData, onGetMatchItemInfoSuccess and
        // initBottom may hide it again.
        if ("2".equals(matchBean.getIs_invite())) {
            inviteTab.setVisibility(View.VISIBLE);
            inviteInputView.setVisibility(View.VISIBLE);
        }

        // Only a match_type equal to Constants.MATCH_TYPE[6] uses the multi-participant request;
        // every other type also shows the item name.
        if (Constants.MATCH_TYPE[6].equals(match_type)) {
            isSingle = false;
        } else {
            isSingle = true;
            matchItemName.setText(item_name);
            matchItemName.setVisibility(View.VISIBLE);
        }
        // A team id reveals the team-contact button and, through afterTextChanged, stops phone
        // lookups.
        team_id = getIntent().getStringExtra("team_id");
        if (!TextUtils.isEmpty(team_id)) { //队伍信息
            tv_add_team_contact.setVisibility(View.VISIBLE);
        }

    }

    /**
     * ImagePicker is a shared singleton, so these settings hold for every picker launch;
     * onItemClick later lowers the select limit to the slots left.
     */
    private void initImagePicker() {
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoader());   //设置图片加载器
        imagePicker.setShowCamera(true);                      //显示拍照按钮
        imagePicker.setCrop(false);                           //不裁剪
        imagePicker.setSaveRectangle(true);                   //是否按矩形区域保存
        imagePicker.setSelectLimit(maxImgCount);              //选中数量限制
        imagePicker.setMultiMode(true);
        imagePicker.setStyle(CropImageView.Style.RECTANGLE);  //裁剪框的形状
    }

    @Override
    public void initData() {
        item_name = getIntent().getStringExtra("item_name");
        // Starts the load chain. The result arrives in setFormStructure, which then asks for the
        // item data.
        mPresenter.getFormStructure(matchBean.getMatch_id(), match_item_id);
        // Read after the structure request is sent; onGetMatchItemInfoSuccess uses it to choose
        // the editing branches.
        memberListBean = (MatchConfirmBean.ResponseObjBean.MemberListBean) getIntent().getSerializableExtra("member");
        if (memberListBean != null) {
            inviteTab.setVisibility(View.GONE);
            inviteInputView.setVisibility(View.GONE);
        }
    }

    @Override
    public void error(String msg) {
        UIUtils.showToast(msg);
        if (ep_loading != null && ep_loading.isShowing()) {
            ep_loading.dismiss();
        }
    }

    /**
     * Adds one form view per team member, passing each member with its index from 0, to both
     * viewList and contentLayout. It then fills dynamic fields for all views if the structure is
     * loaded; user may still be null at this point.
     */
    private void setTeamUsersInfo(List<TeamPersonListBean.ResponseObjBean> responseObj) {
        for (int i = 0; i < responseObj.size(); i++) {
            FormItemView view = new FormItemView(this);
            view.setFormInfo(responseObj.get(i), i);
            viewList.add(view);
            contentLayout.addView(view);
        }
        hasLoadUserInfo = true;
        setDynamicView(user);
    }

    @Override
    public void setFormStructure(List<SignFormBean.ResponseObjBean> responseObj) {
        strcutureList = responseObj;
        hasLoadStructure = true;
        mPresenter.getMatchItemData(matchBean.getMatch_id(), match_item_id);
    }

    @Override
    public void setUserInfo(LoginResponseBean.ResponseObjBean responseObj) {
        user = responseObj;
        FormItemView view = viewList.get(viewList.size() - 1);
        view.setFormInfo(responseObj, viewList.size());
        if ("3".equals(join_type) && viewList.size() != 1) {
            view.getMobileView().setEnabled(true);
            // Removing before adding leaves exactly one registration of this watcher, since a
            // TextView keeps every listener added to it.
            view.getMobileView().removeTextChangedListener(this);
            view.getMobileView().addTextChangedListener(this);
        } else if ("1".equals(join_type)) {
            if (viewList != null && viewList.size() == 1) {
                viewList.get(0).setPersonNumGone();
            }
        } else {
            view.getMobileView().setEnabled(false);
        }
        contentLayout.removeAllViews();
        contentLayout.addView(view);
        hasLoadUserInfo = true;
    }

    private void setDynamicView(LoginResponseBean.ResponseObjBean responseObj) {
        // Both flags must be set. The structure flag comes from setFormStructure and the user flag
        // from setUserInfo or setTeamUsersInfo, in either order.
        if (hasLoadStructure && hasLoadUserInfo) {
            for (int i = 0; i < viewList.size(); i++) {
                FormItemView itemView = viewList.get(i);
                itemView.addDynamicView(strcutureList, responseObj);
            }
        }
    }

    @OnClick({R.id.title_back, R.id.en_submitButton, R.id.tv_add_common_contacts, R.id.tv_choose_commit, R.id.tv_submit, R.id.tv_add_team_contact})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                onBackPressed();
                break;
            case R.id.en_submitButton:
                // This path needs at least one participant view and checks every one, stopping at
                // the first that cannot submit.
                if (viewList.isEmpty()) {
                    UIUtils.showToast("请先完善报名信息");
                    return;
                }
                if (!verifyBirthday()) {
                    return;
                }
                for (int i = 0; i < viewList.size(); i++) {
                    FormItemView itemView = viewList.get(i);
                    boolean canSubmit = itemView.canSubmit();
                    if (!canSubmit) {
                        return;
                    }
                }

                // The confirm popup view is inflated once and shared by all three submit buttons.
                // Its confirm listener decides between a full submit (true) and a save that then
                // adds another participant (false).
                if (v_confirm_hint == null) {
                    v_confirm_hint = LayoutInflater.from(this).inflate(R.layout.dialog_match_confirm_delete_hint, null);
                    ((TextView) v_confirm_hint.findViewById(R.id.tv_hint)).setText("主人，您确定信息无误，需要提交表单信息吗？");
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
                            // A true isFastClick result drops the tap, so a quick second tap sends
                            // no second request.
                            if (CommonUtils.isFastClick()) {
                                return;
                            }
                            if (isSingle) {
                                generateSingleParams(true);
                            } else {
                                generateMultiParams(true);
                            }
                            // Only this button's confirm closes the popup itself; with the other
                            // two buttons, the success callbacks dismiss it.
                            if (ep_confirm_hint != null && ep_confirm_hint.isShowing()) {
                                ep_confirm_hint.dismiss();
                            }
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
                if (ep_confirm_hint == null) {
                    // Created lazily once; -1 and -2 are MATCH_PARENT width and WRAP_CONTENT
                    // height.
                    ep_confirm_hint = EasyPopup.create()
                            .setContentView(v_confirm_hint, -1, -2)
                            .setAnimationStyle(android.R.style.Animation_InputMethod)
                            .setFocusAndOutsideEnable(true)
                            .setDimValue(0.3f)
                            .setBackgroundDimEnable(true)
                            .apply();
                }
                ep_confirm_hint.showAtLocation(findViewById(R.id.ll_root), Gravity.CENTER, 0, 0);

                break;
            // Confirm button of the result dialog. A message flagged by showFormTips makes it go
            // back; otherwise a successful sign-up for a non-free item sends event 10011 and
            // finishes.
            case R.id.sd_sureButton:
                if (customerDialog != null) {
                    customerDialog.dismiss();
                }
                if (isNeedFinishPage) {
                    onBackPressed();
                } else if (singInSuccess && !"1".equals(selectList.get(0).getIs_free())) {//免费比赛不跳转
                    EventBusUtil.sendEvent(new Event<>(10011));
                    finish();
                }
                break;
            case R.id.sd_close:
                if (customerDialog != null) {
                    customerDialog.dismiss();
                }
                break;

            // Full submit from the bottom bar. Only the last participant view is validated here,
            // unlike en_submitButton.
            case R.id.tv_submit:
                if (CommonUtils.isFastClick()) {
                    return;
                }
                if (!verifyBirthday()) {
                    return;
                }
                if (viewList.get(viewList.size() - 1).canSubmit()) {
                    if (v_confirm_hint == null) {
                        v_confirm_hint = LayoutInflater.from(this).inflate(R.layout.dialog_match_confirm_delete_hint, null);
                        ((TextView) v_confirm_hint.findViewById(R.id.tv_hint)).setText("主人，您确定信息无误，需要提交表单信息吗？");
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
                                if (CommonUtils.isFastClick()) {
                                    return;
                                }
                                if (isSingle) {
                                    generateSingleParams(true);
                                } else {
                                    generateMultiParams(true);
                                }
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
                    } else {
                        // The popup already exists, possibly built by another button, so the
                        // confirm listener is replaced to send isSubmit true.
                        v_confirm_hint.findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (CommonUtils.isFastClick()) {
                                    return;
                                }
                                if (isSingle) {
                                    generateSingleParams(true);
                                } else {
                                    generateMultiParams(true);
                                }
                            }
                        });
                    }
                    if (ep_confirm_hint == null) {
                        ep_confirm_hint = EasyPopup.create()
                                .setContentView(v_confirm_hint, -1, -2)
                                .setAnimationStyle(android.R.style.Animation_InputMethod)
                                .setFocusAndOutsideEnable(true)
                                .setDimValue(0.3f)
                                .setBackgroundDimEnable(true)
                                .apply();
                    }
                    ep_confirm_hint.showAtLocation(findViewById(R.id.ll_root), Gravity.CENTER, 0, 0);
                }
                break;
            // Saves the current participant with isSubmit false; on success, onSignUpSuccess
            // appends a new blank participant view.
            case R.id.tv_choose_commit:
                if (!verifyBirthday()) {
                    return;
                }
                if (viewList.get(viewList.size() - 1).canSubmit()) {
                    if (v_confirm_hint == null) {
                        v_confirm_hint = LayoutInflater.from(this).inflate(R.layout.dialog_match_confirm_delete_hint, null);
                        ((TextView) v_confirm_hint.findViewById(R.id.tv_hint)).setText("主人，您确定信息无误，需要提交表单信息吗？");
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
                                if (CommonUtils.isFastClick()) {
                                    return;
                                }
                                if (isSingle) {
                                    generateSingleParams(false);
                                } else {
                                    generateMultiParams(false);
                                }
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
                    } else {
                        // Rebinds confirm so that a popup first built by another button now sends
                        // isSubmit false.
                        v_confirm_hint.findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (CommonUtils.isFastClick()) {
                                    return;
                                }
                                if (isSingle) {
                                    generateSingleParams(false);
                                } else {
                                    generateMultiParams(false);
                                }
                            }
                        });
                    }
                    if (ep_confirm_hint == null) {
                        ep_confirm_hint = EasyPopup.create()
                                .setContentView(v_confirm_hint, -1, -2)
                                .setAnimationStyle(android.R.style.Animation_InputMethod)
                                .setFocusAndOutsideEnable(true)
                                .setDimValue(0.3f)
                                .setBackgroundDimEnable(true)
                                .apply();
                    }
                    ep_confirm_hint.showAtLocation(findViewById(R.id.ll_root), Gravity.CENTER, 0, 0);
                }
                break;
            case R.id.tv_add_team_contact:
                // An empty search text asks for the whole list.
                mPresenter.getTeamMemberForJoin(matchBean.getMatch_id(), match_item_id, team_id, "");
                break;
            case R.id.tv_add_common_contacts:
                mPresenter.getMatchUsualContact(matchBean.getMatch_id(), match_item_id, "");
                break;
        }
    }

    /**
     * Returns false after a toast when match_type "7" has both birth bounds set and the
     * participant's birth time lies outside the open interval between them; any other case passes.
     * The birthday field wins over the ID number. Example: birthday "2010-05-01" is parsed with
     * yyyy-MM-dd and must be strictly above join_min_birth and strictly below join_max_birth.
     */
    private boolean verifyBirthday() {
        if ("7".equals(match_type)) {
            // Both values come from the last participant view only.
            String idNo = getAppointTypeValue("IDCard");
            String birth = getAppointTypeValue("birthday");

            if (join_min_birth != 0 && join_max_birth != 0) {
                long userBirthTime = 0;
                if (TextUtil.isEmpty(birth)) {
                    // With no birthday field, characters 6 to 13 of an 18-character ID are parsed as
                    // yyyyMMdd, and characters 6 to 11 of a 15-character ID as a 19yy date.
                    // Any other length, or an empty ID, rejects the submit.
                    if (!TextUtil.isEmpty(idNo) && (idNo.length() == 15 || idNo.length() == 18)) {
                        userBirthTime = DateUtils.getStrToDate(idNo.length() == 15 ? "19" + idNo.substring(6, 12) : idNo.substring(6, 14), "yyyyMMdd").getTime();
                    } else {
                        UIUtils.showToast("请输入正确身份证");
                        return false;
                    }
                } else {
                    userBirthTime = DateUtils.getStrToDate(birth, "yyyy-MM-dd").getTime();

                }
                // The empty branch is the pass case; a birth time equal to either bound counts as
                // outside.
                if (userBirthTime > join_min_birth && userBirthTime < join_max_birth) {

                } else {
                    UIUtils.showToast("出生年月不符合报名要求！");
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Builds the item id parameter: the first item's id when isSingle, otherwise all ids joined by
     * commas. Example: ids a and b give "a,b," and cutting at the last comma leaves "a,b". An
     * empty selectList gives "".
     */
    private String getMatchItemId() {
        String matchItemId = "";
        if (isSingle) {
            //单项
            matchItemId = selectList.get(0).getMatch_item_id();
        } else {
            //多项
            StringBuilder matchBuilder = new StringBuilder();
            for (int i = 0; i < selectList.size(); i++) {
                MatchItemBean.ResponseObjBean bean = selectList.get(i);
                matchBuilder.append(bean.getMatch_item_id() + ",");
            }
            matchItemId = TextUtils.isEmpty(matchBuilder.toString()) ? "" : matchBuilder.toString().substring(0, matchBuilder.toString().lastIndexOf(","));
        }
        return matchItemId;
    }

    /**
     * Collects the single-entry request into map and sends it with matchJoinForSingleItem after
     * showing the loading popup. It returns early, with a toast and no request, when a required
     * invite code is blank or required images are missing.
     */
    private void generateSingleParams(boolean isSubmit) {
        //单项报名
        map.put("team_id", TextUtils.isEmpty(team_id) ? "" : team_id);
        map.put("match_id", matchBean.getMatch_id());
        map.put("match_item_id", match_item_id);
        map.put("is_edit", memberListBean == null ? "0" : "1"); //是否为编辑报名信息
        //修改报名信息join_id
        map.put("join_id", data != null && data.size() > 0 ? data.get(0).getJoin_id() : memberListBean == null ? join_id : memberListBean.getJoin_id());
        // These document fields are read from the last participant view.
        map.put("IDCard", getAppointTypeValue("IDCard"));
        map.put("birthday", getAppointTypeValue("birthday"));
        map.put("countryArea", getAppointTypeValue("countryArea"));
        map.put("documentType", getAppointTypeValue("documentType"));
        map.put("documentNum", getAppointTypeValue("documentNum"));
        // The invite code is required only when is_invite is "2", the trimmed field is blank, and
        // neither player_no nor an edited member is present.
        if ("2".equals(matchBean.getIs_invite()) && TextUtils.isEmpty(inviteInputView.getText().toString().trim())
                && TextUtils.isEmpty(player_no) && memberListBean == null) {
            UIUtils.showToast("请输入邀请码！");
            return;
        }
        map.put("invite_code", inviteInputView.getText());
        // joininfo is written once per view under the same key, so the value left in map is the
        // last view's list as JSON, or "[]" when that list is null or empty.
        for (int i = 0; i < viewList.size(); i++) {
            FormItemView itemView = viewList.get(i);
            List<SignPersonBean.JoininfoBean> list = itemView.getJoniBean();
            if (list != null && list.size() > 0) {
                String strConnent = new Gson().toJson(list);
                map.put("joininfo", strConnent);
            } else {
                map.put("joininfo", "[]");
            }
        }

        // Identity fields come from the last view, the one currently shown.
        map.put("phone_number", viewList.get(viewList.size() - 1).getMobile());
        map.put("sex", viewList.get(viewList.size() - 1).getSex());
        map.put("user_name", viewList.get(viewList.size() - 1).getName());
        map.put("user_id", viewList.get(viewList.size() - 1).getUser_id());

        String imagePath;
        Map<String, Object> paramsMap = new HashMap<>();
        // Each picked image is compressed and stored as a JPEG data URI at its own index.
        // imagesData is sized to the current selection, so it holds exactly these images.
        imagesData = new String[selImageList.size()];
        for (int i = 0; i < selImageList.size(); i++) {
            imagePath = selImageList.get(i).path;
            String outputPath = BitmapUtils.compressImageUpload(imagePath);
            imagesData[i] = "data:image/jpeg;base64," + getDiskBitmap2Base64(outputPath);
        }

        // Reset on each call so images from an earlier submit are not reused; with no images it
        // stays empty.
        base64Data = "";
        try {
            if (selImageList != null && selImageList.size() > 0) {
                base64Data = new Gson().toJson(imagesData);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // join_upload_pic "2" makes images optional and hides the section; any other value
        // requires at least one image. This check runs only after all images have been encoded.
        if ("2".equals(matchItemBean.getResponseObj().getJoin_upload_pic())) {
            ll_upload.setVisibility(View.GONE);
        } else {
            if (TextUtils.isEmpty(base64Data)) {
                UIUtils.showToast("上传图片不能为空！");
                return;
            }
        }

        // The loading popup opens only after every check passes; error() or a success callback
        // closes it.
        map.put("base64Data", base64Data);
        ep_loading.showAtLocation(findViewById(R.id.ll_root), Gravity.CENTER, 0, 0);
        ad_loading.start();
        mPresenter.matchJoinForSingleItem(map, isSubmit);
    }

    /**
     * Multi-participant counterpart of generateSingleParams. It sends the shared fields plus a
     * person_list JSON array with one SportForAllBean per form view through matchJoinForMultiItem.
     * It has no invite-code check and returns early only when required images are missing.
     */
    private void generateMultiParams(boolean isSubmit) {
        //多项报名
        map.put("team_id", TextUtils.isEmpty(team_id) ? "" : team_id);
        map.put("match_id", matchBean.getMatch_id());
        map.put("match_item_id", match_item_id);
        map.put("is_edit", memberListBean == null ? "0" : "1"); //是否为编辑报名信息
        //修改报名信息join_id
        map.put("join_id", data != null && data.size() > 0 ? data.get(0).getJoin_id() : memberListBean == null ? join_id : memberListBean.getJoin_id());
        map.put("IDCard", getAppointTypeValue("IDCard"));
        map.put("birthday", getAppointTypeValue("birthday"));
        map.put("countryArea", getAppointTypeValue("countryArea"));
        map.put("documentType", getAppointTypeValue("documentType"));
        map.put("documentNum", getAppointTypeValue("documentNum"));
        map.put("invite_code", inviteInputView.getText());
        map.put("phone_number", viewList.get(viewList.size() - 1).getMobile());
        map.put("sex", viewList.get(viewList.size() - 1).getSex());
        map.put("user_name", viewList.get(viewList.size() - 1).getName());
        map.put("user_id", viewList.get(viewList.size() - 1).getUser_id());

        String imagePath;
        Map<String, Object> paramsMap = new HashMap<>();
        imagesData = new String[selImageList.size()];
        for (int i = 0; i < selImageList.size(); i++) {
            imagePath = selImageList.get(i).path;
            String outputPath = BitmapUtils.compressImageUpload(imagePath);
            imagesData[i] = "data:image/jpeg;base64," + getDiskBitmap2Base64(outputPath);
        }
        base64Data = "";
        try {
            if (selImageList != null && selImageList.size() > 0) {
                base64Data = new Gson().toJson(imagesData);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        if ("2".equals(matchItemBean.getResponseObj().getJoin_upload_pic())) {
            ll_upload.setVisibility(View.GONE);
        } else {
            if (TextUtils.isEmpty(base64Data)) {
                UIUtils.showToast("上传图片不能为空！");
                return;
            }
        }

        // Name, user id and joininfo come from each view. Sex, phone numbers and document fields
        // are taken from the last view for every person, and every person carries the same
        // base64Data string.
        List<SportForAllBean> personList = new ArrayList<>();
        for (int i = 0; i < viewList.size(); i++) {
            FormItemView itemView = viewList.get(i);
            List<SignPersonBean.JoininfoBean> joniBean = itemView.getJoniBean();
            String strConnent = new Gson().toJson(joniBean);
            SportForAllBean sportForAllBean = new SportForAllBean();
            sportForAllBean.setUser_id(itemView.getUser_id());
            sportForAllBean.setSex(viewList.get(viewList.size() - 1).getSex().toString());
            sportForAllBean.setBase64Data(base64Data);
            sportForAllBean.setDocumenNum(getAppointTypeValue("documentNum"));
            sportForAllBean.setDocumentType(getAppointTypeValue("documentType"));
            sportForAllBean.setId_card(getAppointTypeValue("IDCard"));
            sportForAllBean.setName(itemView.getName().toString());
            sportForAllBean.setPhone(viewList.get(viewList.size() - 1).getMobile().toString());
            sportForAllBean.setPhone_number(viewList.get(viewList.size() - 1).getMobile().toString());
            sportForAllBean.setJoininfo(strConnent);
            personList.add(sportForAllBean);
        }

        map.put("person_list", new Gson().toJson(personList));
        ep_loading.showAtLocation(findViewById(R.id.ll_root), Gravity.CENTER, 0, 0);
        ad_loading.start();
        mPresenter.matchJoinForMultiItem(map, isSubmit);
    }

    /**
     * Builds the loading popup once; it ignores outside touches and has no dim. Its dismiss
     * listener stops the frame animation, so every dismiss path also stops the spinner. The
     * iv_loading drawable in the layout must be an AnimationDrawable or the cast fails.
     */
    private void initLoading() {
        if (v_loading == null) {
            v_loading = LayoutInflater.from(this).inflate(R.layout.dialog_map_loading, null);
        }
        ImageView iv = v_loading.findViewById(R.id.iv_loading);
        ad_loading = (AnimationDrawable) iv.getDrawable();
        if (ep_loading == null) {
            ep_loading = EasyPopup.create()
                    .setContentView(v_loading, -2, -2)
                    .setAnimationStyle(android.R.style.Animation_InputMethod)
                    .setFocusAndOutsideEnable(false)
                    .setBackgroundDimEnable(false)
                    .apply();
        }
        ep_loading.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                ad_loading.stop();
            }
        });
    }

    @Override
    public void formCallBack(String status, String message, List<TeamPersonListBean.ResponseObjBean> responseObj) {
        showFormTips(status, message);
        if ("1".equals(status)) {
            setTeamUsersInfo(responseObj);
        }
    }

    @Override
    public void onSignUpSuccess(MatchPreCommitBean responseObj, boolean isSubmit) {
        if (ep_loading != null && ep_loading.isShowing()) {
            ep_loading.dismiss();
        }
        if (ep_confirm_hint != null && ep_confirm_hint.isShowing()) {
            ep_confirm_hint.dismiss();
        }
        UIUtils.showToast(responseObj.getMessage());
        if (responseObj.getResponseObj() != null) {
            join_id = responseObj.getResponseObj().getJoin_id();
            if (isSubmit) {
                //跳转用户确认页面
                Intent intent = new Intent().setClass(this, MatchConfirmActivity.class);
                intent.putExtra("match_id", matchBean.getMatch_id());
                intent.putExtra("match_item_id", match_item_id);
                intent.putExtra("theme_img", matchBean.getTheme_img_url());
                intent.putExtra("join_id", responseObj.getResponseObj().getJoin_id());
                intent.putExtra("item_name", item_name);
                intent.putExtra("join_type", join_type);
                intent.putExtra("selectItems", selectList);
                intent.putExtra("matchBean", matchBean);
                intent.putExtra("category_level", category_level);
                intent.putExtra("from", from);
                intent.putExtra("match_type", match_type);
                //跳转到matchConfirm页面并清除其上的activity
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
            } else {
                initPlayerInfo(null, false);
            }

        } else {
            //跳转用户确认页面
            Intent intent = new Intent().setClass(this, MatchConfirmActivity.class);
            intent.putExtra("match_id", matchBean.getMatch_id());
            intent.putExtra("match_item_id", match_item_id);
            intent.putExtra("theme_img", matchBean.getTheme_img_url());
            intent.putExtra("join_id", join_id);
            intent.putExtra("item_name", item_name);
            intent.putExtra("join_type", join_type);
            intent.putExtra("selectItems", selectList);
            intent.putExtra("matchBean", matchBean);
            intent.putExtra("category_level", category_level);
            intent.putExtra("from", from);
            intent.putExtra("match_type", match_type);
            //跳转到matchConfirm页面并清除其上的activity
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
        }
    }

    @Override
    public void onGetCommonContactsSuccess(CommonContactBean responseObj) {
        // Opens the contact chooser popup with the first contact list.
        initChooseMember(responseObj);
    }

    @Override
    public void onGetCommonContactsSearchSuccess(CommonContactBean responseObj) {
        if (responseObj.getResponseObj() == null || responseObj.getResponseObj().size() == 0) {
            ll_no_data_add_member.setVisibility(View.VISIBLE);
        } else {
            ll_no_data_add_member.setVisibility(View.GONE);
        }
        chooseTeamMemberAdapter.setNewData(responseObj.getResponseObj());
    }

    /**
     * Shows the bottom contact chooser. The first call inflates the popup and wires selection,
     * search and confirm; later calls reuse it, clear the search text and swap in the new list.
     * Confirm looks up each selected contact by phone with isFromContact true.
     */
    private void initChooseMember(CommonContactBean responseObj) {
        if (v_common_contacts == null) {
            v_common_contacts = LayoutInflater.from(this).inflate(R.layout.dialog_choose_common_contacts, null);
            rv_common_contacts = v_common_contacts.findViewById(R.id.rv_common_contacts);

            ImageView iv_search = v_common_contacts.findViewById(R.id.iv_search);
            // The tag holds the icon's mode: "search" runs a query, and "cancel" clears the text
            // and reloads the full list.
            iv_search.setTag("search");
            ll_no_data_add_member = v_common_contacts.findViewById(R.id.ll_no_data);

            // Listeners are wired on the first load, even when it returns no contacts. Later calls
            // take the else branch and only refresh the list and search state.
            boolean hasContacts = responseObj.getResponseObj() != null && responseObj.getResponseObj().size() != 0;
            if (hasContacts || chooseTeamMemberAdapter == null) {
                ll_no_data_add_member.setVisibility(hasContacts ? View.GONE : View.VISIBLE);
                chooseTeamMemberAdapter = new ChooseTeamMemberAdapter(hasContacts ? responseObj.getResponseObj() : new ArrayList<CommonContactBean.ResponseObjBean>(), EnterNameActivity.this);
                rv_common_contacts.setLayoutManager(new LinearLayoutManager(EnterNameActivity.this));
                rv_common_contacts.setAdapter(chooseTeamMemberAdapter);
                chooseTeamMemberAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                        if (view.getId() == R.id.iv_choose) {
                            // Single choice: clearing every flag before setting one keeps the
                            // tapped contact as the only selection made here.
                            for (int i = 0; i < chooseTeamMemberAdapter.getData().size(); i++) {
                                chooseTeamMemberAdapter.getData().get(i).setSelected(false);
                            }
                            chooseTeamMemberAdapter.getData().get(position).setSelected(true);
                            chooseTeamMemberAdapter.notifyDataSetChanged();
                        }
                    }
                });

                EditText et_search = v_common_contacts.findViewById(R.id.et_search);
                et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                    @Override
                    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                        boolean isEnable = false;
                        // Only the keyboard's search action is consumed. Join type "3" searches
                        // usual contacts by the first item's id and "2" searches team members;
                        // other types send nothing but still switch the icon to cancel.
                        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                            if ("3".equals(join_type)) { // 多报
                                mPresenter.getMatchUsualContact(matchBean.getMatch_id(), selectList.get(0).getMatch_item_id(), et_search.getText().toString().trim());
                            } else if ("2".equals(join_type)) {//组队
                                mPresenter.getTeamMemberForJoin(matchBean.getMatch_id(), match_item_id, team_id, et_search.getText().toString().trim());
                            }

                            QMUIKeyboardHelper.hideKeyboard(et_search);
                            iv_search.setImageResource(R.mipmap.ic_quxiao);
                            iv_search.setTag("cancel");
                            isEnable = true;
                        }
                        return isEnable;
                    }
                });
                et_search.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        // The search icon is visible only while the field holds non-blank text.
                        if (!TextUtils.isEmpty(s.toString().trim())) {
                            iv_search.setVisibility(View.VISIBLE);
                        } else {
                            iv_search.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void afterTextChanged(Editable s) {

                    }
                });

                iv_search.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if ("search".equals(iv_search.getTag())) {
                            if ("3".equals(join_type)) { // 多报
                                mPresenter.getMatchUsualContact(matchBean.getMatch_id(), selectList.get(0).getMatch_item_id(), et_search.getText().toString().trim());
                            } else if ("2".equals(join_type)) {//组队
                                mPresenter.getTeamMemberForJoin(matchBean.getMatch_id(), match_item_id, team_id, et_search.getText().toString().trim());
                            }

                            QMUIKeyboardHelper.hideKeyboard(iv_search);
                            iv_search.setImageResource(R.mipmap.ic_quxiao);
                            iv_search.setTag("cancel");
                        } else if ("cancel".equals(iv_search.getTag())) {
                            // Clearing the text first means the reload below sends an empty query,
                            // which restores the full list.
                            et_search.setText("");
                            iv_search.setImageResource(R.drawable.ic_sousuo_grey);
                            iv_search.setTag("search");

                            if ("3".equals(join_type)) { // 多报
                                mPresenter.getMatchUsualContact(matchBean.getMatch_id(), selectList.get(0).getMatch_item_id(), et_search.getText().toString().trim());
                            } else if ("2".equals(join_type)) {//组队
                                mPresenter.getTeamMemberForJoin(matchBean.getMatch_id(), match_item_id, team_id, et_search.getText().toString().trim());
                            }

                            QMUIKeyboardHelper.hideKeyboard(iv_search);
                        }
                    }
                });
            } else {
                ll_no_data_add_member.setVisibility(View.VISIBLE);
            }

            v_common_contacts.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ep_common_contacts != null && ep_common_contacts.isShowing()) {
                        ep_common_contacts.dismiss();
                    }
                }
            });

            v_common_contacts.findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ep_common_contacts != null && ep_common_contacts.isShowing()) {
                        ep_common_contacts.dismiss();
                    }
                    List<CommonContactBean.ResponseObjBean> data = chooseTeamMemberAdapter.getData();
                    // Each selected contact triggers a lookup. Join type "3" sends getName as the
                    // name, and other types send getUser_name.
                    for (CommonContactBean.ResponseObjBean bean : data) {
                        if (bean.isSelected()) {
                            mPresenter.getMatchInfoByPhone(matchBean.getMatch_id(),
                                    bean.getPhone_number(), true, "3".equals(join_type) ? bean.getName() : bean.getUser_name(), bean.getSex());
                        }
                    }

                }
            });
        } else {
            // Reopening: the tag resets to search, and clearing et_search fires its watcher, which
            // hides the icon. An empty new list only shows the no-data view and keeps the old
            // adapter data.
            LinearLayout ll_noData = v_common_contacts.findViewById(R.id.ll_no_data);
            ImageView iv_search = v_common_contacts.findViewById(R.id.iv_search);
            iv_search.setTag("search");
            EditText et_search = v_common_contacts.findViewById(R.id.et_search);
            et_search.setText("");
            if (responseObj.getResponseObj() != null && responseObj.getResponseObj().size() != 0) {
                chooseTeamMemberAdapter.setNewData(responseObj.getResponseObj());
                chooseTeamMemberAdapter.notifyDataSetChanged();
                ll_noData.setVisibility(View.GONE);
            } else {
                ll_noData.setVisibility(View.VISIBLE);
            }
        }
        // Created once, 513 dp tall, with adjust-pan so that the keyboard pans the window rather
        // than resizing the content.
        if (ep_common_contacts == null) {
            ep_common_contacts = EasyPopup.create()
                    .setContentView(v_common_contacts, -1, UIUtils.dip2Px(513))
                    .setAnimationStyle(android.R.style.Animation_InputMethod)
                    .setFocusAndOutsideEnable(true)
                    .setDimValue(0.3f)
                    .setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
                    .setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED)
                    .setBackgroundDimEnable(true)
                    .apply();
        }
        ep_common_contacts.showAtLocation(findViewById(R.id.ll_root), Gravity.BOTTOM, 0, 0);
    }

    @Override
    public void onGetMatchInfoSuccess(LoginResponseBean responseObj, boolean isFromContact) {
        // Cleared on each result and set again only for a join type "3" contact pick, so a text
        // change caused by the refill skips afterTextChanged's lookup.
        isChooseFromCommon = false;
        if (responseObj.isSuccess()) {
            if (!isFromContact) {
                if ("3".equals(join_type)) {
                    if (viewList != null && viewList.size() == 1) {
                        setUserInfo(responseObj.getResponseObj());
                        setDynamicView(responseObj.getResponseObj());
                    } else {
                        FormItemView view = viewList.get(viewList.size() - 1);
                        view.setDynamicViewValue(responseObj.getResponseObj());
                        view.setSearchFormInfo(responseObj.getResponseObj());
                    }
                } else {
                    setUserInfo(responseObj.getResponseObj());
                }
            } else {
                if ("3".equals(join_type)) {
                    isChooseFromCommon = true;
                }
                FormItemView view = viewList.get(viewList.size() - 1);
                view.setFormInfo(responseObj.getResponseObj(), viewList.size());
            }
        } else {
            UIUtils.showToast(responseObj.getMessage());
            if (viewList != null && viewList.size() > 0) {
                // If this activity watches that field, clearing it fires afterTextChanged, where a
                // length of 0 triggers no lookup and hides the clear icon.
                viewList.get(viewList.size() - 1).getMobileView().setText("");
            }
        }
    }

    @Override
    public void onGetMatchItemInfoSuccess(MatchItemDataBean responseObj) {
        matchItemBean = responseObj;
        // Team join: editing back-fills the member behind a submit-changes button, a player number
        // rebuilds views from data plus one numbered view, and otherwise one blank view is added.
        // The last mobile field is then locked in every branch.
        if ("2".equals(join_type)) { //组队
            if (memberListBean != null) { //编辑
                inviteTab.setVisibility(View.GONE);
                inviteInputView.setVisibility(View.GONE);
                tv_choose_commit.setVisibility(View.GONE);
                tv_submit.setVisibility(View.VISIBLE);
                tv_submit.setBackgroundResource(R.drawable.bg_choose_commint);
                tv_submit.setText("提交修改");
                tv_submit.setTextColor(0xFFFF0768);
                tv_add_team_contact.setVisibility(View.GONE);

                join_id = memberListBean.getJoin_id();
                backFill(memberListBean);
                if ("2".equals(selectList.get(0).getJoin_upload_pic())) { //上传图片  1：必填  2：非必填

                    ll_upload.setVisibility(View.GONE);
                }
            } else if (!TextUtils.isEmpty(player_no)) {
                inviteTab.setVisibility(View.GONE);
                inviteInputView.setVisibility(View.GONE);
                // Each joined member becomes a view held in viewList but not added to
                // contentLayout, which ends up showing only the view made by initPlayerInfo.
                for (int i = 0; i < data.size(); i++) {
                    FormItemView view = new FormItemView(this);
                    view.setFromInfo(data.get(i));
                    viewList.add(view);
                }
                initPlayerInfo(null, player_no);
                initBottom();
            } else {
                FormItemView view = new FormItemView(this);
                view.setFormInfo(1);

                view.getMobileView().addTextChangedListener(this);
                viewList.add(view);
                contentLayout.removeAllViews();
                contentLayout.addView(view);
                for (int i = 0; i < viewList.size(); i++) {
                    viewList.get(i).addDynamicView(strcutureList, user);
                }
                initBottom();
            }
            if (viewList != null && viewList.size() > 0) {
                viewList.get(viewList.size() - 1).getMobileView().setEnabled(false);
            }

        } else if ("3".equals(join_type)) { //多报
            // Multi join: the contacts button starts hidden, and the player_no branch and
            // initBottom can show it again. A fresh entry gets one view from the MemberListBean
            // overload of initPlayerInfo with a null bean.
            tv_add_common_contacts.setVisibility(View.GONE);
            if (memberListBean != null) { //编辑
                inviteTab.setVisibility(View.GONE);
                inviteInputView.setVisibility(View.GONE);
                tv_choose_commit.setVisibility(View.GONE);
                tv_submit.setVisibility(View.VISIBLE);
                tv_submit.setBackgroundResource(R.drawable.bg_choose_commint);
                tv_submit.setText("提交修改");
                tv_submit.setTextColor(0xFFFF0768);
                backFill(memberListBean);
            } else if (!TextUtils.isEmpty(player_no)) {
                inviteTab.setVisibility(View.GONE);
                inviteInputView.setVisibility(View.GONE);
                tv_add_common_contacts.setVisibility(View.VISIBLE);
                for (int i = 0; i < data.size(); i++) {
                    FormItemView view = new FormItemView(this);
                    view.setFromInfo(data.get(i));
                    viewList.add(view);
                }
                initPlayerInfo(null, player_no);
                initBottom();
            } else {
                initPlayerInfo(null);
            }
        } else {
            // Any other join type: editing shows the bottom bar with the submit-changes button and
            // hides person numbers; otherwise a single blank view is appended.
            if (memberListBean != null) { //修改
                ll_bottom.setVisibility(View.VISIBLE);
                en_submitButton.setVisibility(View.GONE);
                tv_choose_commit.setVisibility(View.GONE);
                tv_submit.setVisibility(View.VISIBLE);
                tv_submit.setBackgroundResource(R.drawable.bg_choose_commint);
                tv_submit.setText("提交修改");
                tv_submit.setTextColor(0xFFFF0768);
                backFill(memberListBean);
                for (int i = 0; i < viewList.size(); i++) {
                    viewList.get(i).setPersonNumGone();
                }
            } else {
                initPlayerInfo(null, false);
            }

        }
        // A fresh non-team entry is prefilled by looking up the phone stored under USER_PHONE; the
        // result arrives in onGetMatchInfoSuccess with isFromContact false.
        if (!"2".equals(join_type) && TextUtils.isEmpty(player_no) && memberListBean == null) {
            String userPhone = PreUtils.getString("USER_PHONE", "");
            mPresenter.getMatchInfoByPhone(matchBean.getMatch_id(), userPhone, false, "", "");
        }
        // Upload rule: "2" hides the section. Otherwise the section shows with the tip text
        // indented 28 dp on its first line, or a toast appears when the tip is empty.
        if ("2".equals(responseObj.getResponseObj().getJoin_upload_pic())) { //1：必填 2：非必填
            ll_upload.setVisibility(View.GONE);
        } else {
            ll_upload.setVisibility(View.VISIBLE);
            String join_upload_pic_tips = responseObj.getResponseObj().getJoin_upload_pic_tips();
            if (!TextUtils.isEmpty(join_upload_pic_tips)) {
                SpannableString spannable = new SpannableString(matchItemBean.getResponseObj().getJoin_upload_pic_tips());
                Drawable drawable = getResources().getDrawable(R.drawable.ic_zhuyi);
                drawable.setBounds(0, 0, UIUtils.dip2Px(18), UIUtils.dip2Px(18));
                LeadingMarginSpan span = new LeadingMarginSpan.Standard(UIUtils.dip2Px(28), 0);
                spannable.setSpan(span, 0, spannable.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);

                tv_diy_upload.setText(spannable);
            } else {
                UIUtils.showToast("上传图片提示为空！");
            }
        }
    }

    /**
     * Appends a view for the edited member and adds dynamic fields from that member to every view
     * in viewList. It attaches this watcher for join type "3", fills the new view and shows only
     * that view.
     */
    private void backFill(MatchConfirmBean.ResponseObjBean.MemberListBean bean) {
        FormItemView view = new FormItemView(this);
        viewList.add(view);
        for (int i = 0; i < viewList.size(); i++) {
            viewList.get(i).addDynamicView(strcutureList, bean);
        }
        if ("3".equals(join_type)) {
            view.getMobileView().addTextChangedListener(this);
        }
        view.setFromInfo(bean);
        contentLayout.removeAllViews();
        contentLayout.addView(view);
    }

    @Override
    public void onSignUpSportForAllSuccess(CommonBean responseObj, boolean isSubmit) {
        if (ep_loading != null && ep_loading.isShowing()) {
            ep_loading.dismiss();
        }
        if (ep_confirm_hint != null && ep_confirm_hint.isShowing()) {
            ep_confirm_hint.dismiss();
        }
        UIUtils.showToast(responseObj.getMessage());
        //跳转用户确认页面
        Intent intent = new Intent().setClass(this, MatchConfirmActivity.class);
        intent.putExtra("match_id", matchBean.getMatch_id());
        intent.putExtra("match_item_id", match_item_id);
        intent.putExtra("theme_img", matchBean.getTheme_img_url());
        intent.putExtra("join_id", join_id);
        intent.putExtra("item_name", item_name);
        intent.putExtra("join_type", "1");
        intent.putExtra("selectItems", selectList);
        intent.putExtra("matchBean", matchBean);
        intent.putExtra("category_level", category_level);
        intent.putExtra("match_type", match_type);
        intent.putExtra("from", from);
        intent.putExtra("match_type", match_type);
        startActivity(intent);
        finish();
    }

    /**
     * Configures and shows the result dialog. An invite code message while the invite field is
     * visible becomes a toast and no dialog. Status "0" marks success and uses the success layout
     * with the message as a second tip, and statuses "1" to "4" use the failure layout with the
     * message as the first tip. Other statuses reconfigure nothing but still show the dialog.
     */
    private void showFormTips(String status, String message) {
        // Recomputed on every result from the message text alone.
        isNeedFinishPage = !TextUtils.isEmpty(message) && message.contains("被抢完");
        singInSuccess = false;
        if (inviteInputView.getVisibility() == View.VISIBLE && !TextUtils.isEmpty(message) && message.contains("邀请码")) {
            UIUtils.showToastWithBackGround(message, 0);
            return;
        }
        switch (status) {
            case "0": // 成功
                singInSuccess = true;
                builder.view(R.layout.signin_dialog_layout)
                        .cancelTouchout(true)
                        .setImageResource(R.id.sd_imgTip, R.mipmap.ic_baomingchenggong)
                        .setText(R.id.sd_titleTip, R.string.sign_in_success)
                        .setText(R.id.sd_firstTip, R.string.sign_in_success_tip)
                        .setText(R.id.sd_secondTip, message)
                        .setTextColor(R.id.sd_firstTip, R.color.match_font_gray)
                        .setTextColor(R.id.sd_secondTip, R.color.color_3333)
                        .setVisibile(R.id.sd_secondTip, true)
                        .addViewOnclick(R.id.sd_close, this::onViewClicked)
                        .addViewOnclick(R.id.sd_sureButton, this::onViewClicked)
                        .widthpx(-2)
                        .heightpx(-2);
                break;

            case "1":
            case "2":
            case "3":
            case "4":
                builder.view(R.layout.signin_dialog_layout)
                        .cancelTouchout(true)
                        .setImageResource(R.id.sd_imgTip, R.mipmap.ic_baomingshibai)
                        .setText(R.id.sd_titleTip, R.string.sign_in_fail)
                        .setText(R.id.sd_firstTip, message)
                        .setTextColor(R.id.sd_firstTip, R.color.match_font_gray)
                        .setVisibile(R.id.sd_secondTip, false)
                        .addViewOnclick(R.id.sd_close, this::onViewClicked)
                        .addViewOnclick(R.id.sd_sureButton, this::onViewClicked)
                        .widthpx(-2)
                        .heightpx(-2);
                break;

            default:
                break;
        }
        // The dialog is built from builder only once and reused on later calls.
        if (customerDialog == null) {
            customerDialog = builder.build();
        }
        customerDialog.show();
    }

    @Override
    public void onItemClick(View view, int position) {
        if (position != IMAGE_ITEM_ADD) {
            Intent intentPreview = new Intent(this, ImagePreviewDelActivity.class);
            intentPreview.putExtra(ImagePicker.EXTRA_IMAGE_ITEMS, (ArrayList<ImageItem>) adapter.getImages());
            intentPreview.putExtra(ImagePicker.EXTRA_SELECTED_IMAGE_POSITION, position);
            intentPreview.putExtra(ImagePicker.EXTRA_FROM_ITEMS, true);
            startActivityForResult(intentPreview, REQUEST_CODE_PREVIEW);
        } else {
            List<String> list = new ArrayList<>();
            list.add("拍照");
            list.add("相册");
            showDialog(new SelectDialog.SelectDialogListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long id) {
                    switch (i) {
                        case 0://拍照
                            // The limit is the number of slots left. Example: with 4 images
                            // chosen, 9 − 4 = 5 more can be picked.
                            ImagePicker.getInstance().setSelectLimit(maxImgCount - selImageList.size());
                            Intent intent = new Intent(EnterNameActivity.this, ImageGridActivity.class);
                            intent.putExtra(ImageGridActivity.EXTRAS_TAKE_PICKERS, true);
                            startActivityForResult(intent, REQUEST_CODE_SELECT);
                            break;
                        case 1://相册
                            ImagePicker.getInstance().setSelectLimit(maxImgCount - selImageList.size());
                            Intent intent1 = new Intent(EnterNameActivity.this, ImageGridActivity.class);
                            startActivityForResult(intent1, REQUEST_CODE_SELECT);
                            break;
                    }
                }
            }, list);
        }
    }

    @Override
    public void onItemDelClick(View view, int position) {
        selImageList.remove(position);
        adapter.setImages(selImageList);
    }

    /**
     * Shows the chooser only while the activity is not finishing; the dialog is returned either
     * way.
     */
    private SelectDialog showDialog(SelectDialog.SelectDialogListener listener, List<String> names) {
        SelectDialog dialog = new SelectDialog(this, R.style.transparentFrameWindowStyle, listener, names);
        if (!this.isFinishing()) {
            dialog.show();
        }
        return dialog;
    }

    /**
     * Returns the file's image as JPEG at quality 50 in Base64, or "" when the file is missing or
     * cannot be decoded. Base64.DEFAULT wraps its output, so the result contains line breaks.
     */
    public static String getDiskBitmap2Base64(String filePath) {
        Bitmap bitmap = null;
        try {
            File file = new File(filePath);
            if (file.exists()) {
                bitmap = BitmapFactory.decodeFile(filePath);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (bitmap == null) {
            return "";
        }

        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 50, baos);// 参数：图片格式 , 图片质量0-100 之间区域 , 接收二级制流
        byte[] bytes = baos.toByteArray();//转为二进制
        return Base64.encodeToString(bytes, Base64.DEFAULT);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            //添加图片返回
            if (data != null && requestCode == REQUEST_CODE_SELECT) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                if (images != null) {
                    selImageList.addAll(images);
                    adapter.setImages(selImageList);
                }
            }
        } else if (resultCode == ImagePicker.RESULT_CODE_BACK) {
            //预览图片返回
            if (data != null && requestCode == REQUEST_CODE_PREVIEW) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_IMAGE_ITEMS);
                if (images != null) {
                    selImageList.clear();
                    selImageList.addAll(images);
                    adapter.setImages(selImageList);
                }
            }
        }
    }

    /**
     * With isChooseFromTeam true, it refills the last view from bean while the field flag is set,
     * so afterTextChanged makes no lookup. Otherwise it appends a new view and passes
     * viewList.size() after adding, its 1-based position (3 for a third view). It then wires the
     * mobile field by join type and shows the view alone. Both paths refresh the bottom buttons.
     */
    private void initPlayerInfo(CommonContactBean.ResponseObjBean bean, boolean isChooseFromTeam) {
        if (isChooseFromTeam) {
            this.isChooseFromTeam = true;
            FormItemView view = viewList.get(viewList.size() - 1);
            view.setFormInfo(bean, viewList.size());
            this.isChooseFromTeam = false;

        } else {
            FormItemView view = new FormItemView(this);
            viewList.add(view);
            view.addDynamicView(strcutureList, bean);
            if ("3".equals(join_type)) {
                view.getMobileView().addTextChangedListener(this);
            } else if ("2".equals(join_type) || "1".equals(join_type)) {
                if (viewList != null && viewList.size() > 0) {
                    viewList.get(viewList.size() - 1).getMobileView().setEnabled(false);
                }
            }
            view.setFormInfo(bean, viewList.size());
            contentLayout.removeAllViews();
            contentLayout.addView(view);
        }
        initBottom();
    }


    /**
     * Builds a view whose setFormInfo receives player_no as an int, so player_no must be a decimal
     * integer or Integer.valueOf throws NumberFormatException. The view always gets this watcher
     * and is shown alone.
     */
    private void initPlayerInfo(CommonContactBean.ResponseObjBean bean, String player_no) {
        FormItemView view = new FormItemView(this);
        view.addDynamicView(strcutureList, bean);
        view.setFormInfo(bean, Integer.valueOf(player_no));
        view.getMobileView().addTextChangedListener(this);
        viewList.add(view);
        contentLayout.removeAllViews();
        contentLayout.addView(view);
        initBottom();
    }

    /**
     * Used for a fresh join type "3" entry: it appends a view with this watcher and fills it from
     * bean, which is null here. It calls neither addDynamicView nor initBottom.
     */
    private void initPlayerInfo(MatchConfirmBean.ResponseObjBean.MemberListBean bean) {
        FormItemView view = new FormItemView(this);
        viewList.add(view);
        view.getMobileView().addTextChangedListener(this);
        view.setFromInfo(bean);
        contentLayout.removeAllViews();
        contentLayout.addView(view);
    }

    /**
     * Sets the bottom buttons from the participant count. Example with people_min 2 and people_max
     * 4: one view shows only tv_choose_commit, two or three show both buttons, and four or more
     * show only tv_submit. With more than one view, the invite field is hidden and join type "3"
     * shows the contacts button.
     */
    private void initBottom() {
        int people_min = matchItemBean.getResponseObj().getPeople_min();
        int people_max = matchItemBean.getResponseObj().getPeople_max();
        if (viewList.size() < people_min) {
            tv_choose_commit.setVisibility(View.VISIBLE);
            tv_submit.setVisibility(View.GONE);
        } else if (viewList.size() < people_max) {
            tv_choose_commit.setVisibility(View.VISIBLE);
            tv_submit.setVisibility(View.VISIBLE);
        } else if (viewList.size() >= people_max) {
            tv_choose_commit.setVisibility(View.GONE);
            tv_submit.setVisibility(View.VISIBLE);
        }
        if (viewList.size() > 1) {
            inviteTab.setVisibility(View.GONE);
            inviteInputView.setVisibility(View.GONE);
            if ("3".equals(join_type)) {
                tv_add_common_contacts.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Reads a named field from the last view only.
     */
    private String getAppointTypeValue(String itemType) {
        return viewList.get(viewList.size() - 1).getAppointTypeValue(itemType);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        if ("3".equals(join_type) && viewList.size() != 1) {
            if (!isChooseFromCommon) { //不是通讯录中选择
                if (s.toString().length() == 11) {
                    if (!isChooseFromTeam && TextUtils.isEmpty(team_id)) {
                        mPresenter.getMatchInfoByPhone(matchBean.getMatch_id(), s.toString(), false, "", "");
                    }
                }
                if (TextUtils.isEmpty(s.toString())) {
                    viewList.get(viewList.size() - 1).getIv_clear().setVisibility(View.GONE);
                } else {
                    viewList.get(viewList.size() - 1).getIv_clear().setVisibility(View.VISIBLE);
                }
            }
        }
        isChooseFromCommon = false;
    }

    @Override
    public void singleUserFormBack(String status, String message, LoginResponseBean.ResponseObjBean responseObj) {

    }
}
