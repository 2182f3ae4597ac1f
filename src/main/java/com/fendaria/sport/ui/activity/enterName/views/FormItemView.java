/*
 * A single participant's sign-up form, built on LinearLayout. It inflates a fixed name, mobile and
 * gender layout, then appends one DynamicFormView for each server-supplied field into dynamicPart.
 * Callers first build those rows with an addDynamicView overload. They then fill fixed and dynamic
 * fields from a bean with a setFormInfo, setFromInfo or setSearchFormInfo variant. The fill
 * methods walk dynamicList, so rows that do not exist yet are skipped. Gender is kept as a string
 * code and shown only through the radio buttons' drawables. Several paths put a touch guard on
 * document-number inputs that blocks typing until a document type has been chosen.
 */
package com.fendaria.sport.ui.activity.enterName.views;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.coorchice.library.SuperTextView;
import com.fendaria.sport.R;
import com.fendaria.sport.constants.Constants;
import com.fendaria.sport.model.response.CommonContactBean;
import com.fendaria.sport.model.response.LoginResponseBean;
import com.fendaria.sport.model.response.MatchConfirmBean;
import com.fendaria.sport.model.response.SignFormBean;
import com.fendaria.sport.model.response.SignPersonBean;
import com.fendaria.sport.model.response.TeamPersonListBean;
import com.fendaria.sport.utils.CommonUtils;
import com.fendaria.sport.utils.RegexUtils;
import com.fendaria.sport.utils.UIUtils;
import com.qmuiteam.qmui.util.QMUIKeyboardHelper;
import com.socks.library.KLog;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the click listener for the clear icon and as the DynamicFormView callback target; each
 * addDynamicView overload registers this instance on every row through setOnDialogSelected.
 */
public class FormItemView extends LinearLayout implements View.OnClickListener, DynamicFormView.DocumentNumInputed, DynamicFormView.OnDialogSelected {

    /**
     * These fields are filled by ButterKnife.bind in initView, so they are null only while the
     * constructor chain runs before that call.
     */
    @BindView(R.id.enf_nameInputView)
    EditText nameView;
    @BindView(R.id.enf_mobileInputView)
    EditText mobileView;
    @BindView(R.id.enf_dynamicPart)
    LinearLayout dynamicPart;
    @BindView(R.id.addDialog_radioGroup)
    RadioGroup radioGroup;
    @BindView(R.id.enf_personNum)
    SuperTextView personNum;
    @BindView(R.id.femaleButton)
    RadioButton femaleButton;
    @BindView(R.id.maleButton)
    RadioButton maleButton;
    @BindView(R.id.iv_clear)
    ImageView iv_clear;



    /**
     * Holds "1" for the male button and "2" for the female button. Any other value, such as this
     * empty default or a null copied from a bean, makes setSexImg draw neither button as selected.
     */
    private String gender = "";
    /**
     * Copied from whichever bean last filled the fixed fields; stays null on a form that was never
     * filled from a bean.
     */
    private String user_id;
    /**
     * Both drawables are loaded once in initView and swapped between the two radio buttons by
     * setSexImg.
     */
    private Drawable selectDrawable;
    private Drawable normalDrawable;

    /**
     * Rows are kept in the same order they are added to dynamicPart. addDynamicView only appends
     * and nothing in this class clears the list, so a second addDynamicView call adds a second set
     * of rows.
     */
    private List<DynamicFormView> dynamicList = new ArrayList<>();
    /**
     * This is the login bean that initDynamicForm reads for prefill. It is set by the login
     * overload of addDynamicView, setDynamicViewValue, setFormInfo with a login bean, and
     * setSearchFormInfo.
     */
    private LoginResponseBean.ResponseObjBean user;

    public String getUser_id() {
        return user_id;
    }

    public FormItemView(Context context) {
        this(context, null);
    }

    public FormItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FormItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // This must be assigned before initView, because initView inflates and loads drawables
        // through this field; moving it later would hand a null context to LayoutInflater.
        this.context = context;
        initView();
    }

    private Context context;

    private void initView() {
        // Inflating with this as the root attaches the layout's children to this LinearLayout.
        // ButterKnife.bind must come after it so the bound ids exist.
        LayoutInflater.from(context).inflate(R.layout.enter_name_form_layout, this);
        ButterKnife.bind(this);
        iv_clear.setOnClickListener(this);
        selectDrawable = context.getResources().getDrawable(R.mipmap.radio_on);
        normalDrawable = context.getResources().getDrawable(R.mipmap.radio_off);
        //监听单选按钮，选中赋值不同的性别，选中不同的id，触发
        radioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            // A checked id that matches neither button, such as the -1 reported when the group is
            // cleared, leaves gender unchanged while setSexImg still redraws.
            switch (checkedId) {
                case R.id.femaleButton:
                    gender = "2";
                    break;
                case R.id.maleButton:
                    gender = "1";
                    break;
            }
            //选中后改变图片
            setSexImg();
        });
    }

    /**
     * Hides the participant label for callers that show a single form without numbering.
     */
    public void setPersonNumGone() {
        personNum.setVisibility(View.GONE);
    }

    /**
     * Stores the login bean, builds one row per field and prefills the rows from the bean when it
     * is non-null. It then links document-type rows to document-number rows through a touch guard.
     */
    public void addDynamicView(List<SignFormBean.ResponseObjBean> selectList, LoginResponseBean.ResponseObjBean user) {
        this.user = user;
        // A null or empty field list adds no rows and hides the whole dynamic area.
        if (selectList != null && selectList.size() > 0) {
            for (int i = 0; i < selectList.size(); i++) {
                // Every row gets the same bean, and this view as its dialog callback, so
                // onSelected fires for any row's selection.
                DynamicFormView dynamicFormView = new DynamicFormView(context);
                dynamicFormView.setFormTab(selectList.get(i), user);
                dynamicFormView.setOnDialogSelected(this);
                dynamicList.add(dynamicFormView);
                dynamicPart.addView(dynamicFormView);
            }
            // Prefill runs only after all rows exist, because the documentType branch of
            // initDynamicForm scans the whole dynamicList for documentNum rows.
            if (user != null) {
                for (int i = 0; i < dynamicList.size(); i++) {
                    initDynamicForm(dynamicList.get(i));
                }
            }
            // For every documentType row i and documentNum row j, row j's input gets a guard that
            // reads row i. setOnTouchListener replaces any earlier listener, so with type rows at
            // 0 and 3 and a number row at 5, row 5 ends up checking row 3. This loop runs after
            // initDynamicForm, so its guard replaces the one installed there.
            for (int i = 0; i < dynamicList.size(); i++) {
                if ("documentType".equals(dynamicList.get(i).getDynamicType())) {
                    for (int j = 0; j < dynamicList.size(); j++) {
                        if ("documentNum".equals(dynamicList.get(j).getDynamicType())) {
                            // The loop index is copied into a local so the anonymous listener can
                            // capture it.
                            int position = i;
                            dynamicList.get(j).getInputView().setOnTouchListener(new View.OnTouchListener() {
                                @Override
                                public boolean onTouch(View v, MotionEvent event) {
                                    // The guard returns true, consuming the touch so the input
                                    // cannot take focus, only when both the shown type text and
                                    // the stored select key are empty. Either one being set lets
                                    // the touch through.
                                    if (TextUtils.isEmpty(dynamicList.get(position).selectTextView.getText().toString())
                                            && TextUtils.isEmpty(dynamicList.get(position).getSelectKey())) {
                                        UIUtils.showToast("请先选择证件类型！");
                                        return true;
                                    } else {
                                        return false;
                                    }
                                }
                            });
                        }
                    }
                }
            }
        } else {
            dynamicPart.setVisibility(View.GONE);
        }
    }

    /**
     * Rows are configured from the contact bean, but initDynamicForm reads the stored login bean.
     * Prefill therefore runs only when an earlier call has set this.user, and it uses that login
     * bean's data rather than the contact's.
     */
    public void addDynamicView(List<SignFormBean.ResponseObjBean> selectList, CommonContactBean.ResponseObjBean user) {
        if (selectList != null && selectList.size() > 0) {
            for (int i = 0; i < selectList.size(); i++) {
                DynamicFormView dynamicFormView = new DynamicFormView(context);
                dynamicFormView.setFormTab(selectList.get(i), user);
                dynamicFormView.setOnDialogSelected(this);
                dynamicList.add(dynamicFormView);
                dynamicPart.addView(dynamicFormView);
            }
            if (user != null && this.user != null) {
                for (int i = 0; i < dynamicList.size(); i++) {
                    initDynamicForm((dynamicList.get(i)));
                }
            }
            for (int i = 0; i < dynamicList.size(); i++) {
                if ("documentType".equals(dynamicList.get(i).getDynamicType())) {
                    for (int j = 0; j < dynamicList.size(); j++) {
                        if ("documentNum".equals(dynamicList.get(j).getDynamicType())) {
                            int position = i;
                            dynamicList.get(j).getInputView().setOnTouchListener(new View.OnTouchListener() {
                                @Override
                                public boolean onTouch(View v, MotionEvent event) {
                                    if (TextUtils.isEmpty(dynamicList.get(position).selectTextView.getText().toString())
                                            && TextUtils.isEmpty(dynamicList.get(position).getSelectKey())) {
                                        UIUtils.showToast("请先选择证件类型！");
                                        return true;
                                    } else {
                                        return false;
                                    }
                                }
                            });
                        }
                    }
                }
            }
        } else {
            dynamicPart.setVisibility(View.GONE);
        }
    }

    /**
     * The member bean configures the rows only. Prefill is guarded solely by a previously stored
     * login bean and draws its values from that bean.
     */
    public void addDynamicView(List<SignFormBean.ResponseObjBean> selectList, MatchConfirmBean.ResponseObjBean.MemberListBean user) {
        if (selectList != null && selectList.size() > 0) {
            for (int i = 0; i < selectList.size(); i++) {
                DynamicFormView dynamicFormView = new DynamicFormView(context);
                dynamicFormView.setFormTab(selectList.get(i), user);
                dynamicFormView.setOnDialogSelected(this);
                dynamicList.add(dynamicFormView);
                dynamicPart.addView(dynamicFormView);
            }
            if (this.user != null) {
                for (int i = 0; i < dynamicList.size(); i++) {
                    initDynamicForm(dynamicList.get(i));
                }
            }
            for (int i = 0; i < dynamicList.size(); i++) {
                if ("documentType".equals(dynamicList.get(i).getDynamicType())) {
                    for (int j = 0; j < dynamicList.size(); j++) {
                        if ("documentNum".equals(dynamicList.get(j).getDynamicType())) {
                            int position = i;
                            dynamicList.get(j).getInputView().setOnTouchListener(new View.OnTouchListener() {
                                @Override
                                public boolean onTouch(View v, MotionEvent event) {
                                    if (TextUtils.isEmpty(dynamicList.get(position).selectTextView.getText().toString())
                                            && TextUtils.isEmpty(dynamicList.get(position).getSelectKey())) {
                                        UIUtils.showToast("请先选择证件类型！");
                                        return true;
                                    } else {
                                        return false;
                                    }
                                }
                            });
                        }
                    }
                }
            }
        } else {
            dynamicPart.setVisibility(View.GONE);
        }
    }

    /**
     * Re-runs prefill on rows that already exist. A null argument still overwrites the stored
     * bean, which also turns off the prefill step in the contact and member overloads of
     * addDynamicView.
     */
    public void setDynamicViewValue(LoginResponseBean.ResponseObjBean user) {
        this.user = user;
        if (user != null) {
            for (int i = 0; i < dynamicList.size(); i++) {
                initDynamicForm(dynamicList.get(i));
            }
        }
    }

    /**
     * Fills only the fixed fields from a team-person bean; dynamic rows are left untouched.
     */
    public void setFormInfo(TeamPersonListBean.ResponseObjBean persionInfo, int index) {
        nameView.setText(persionInfo.getName());
        // The cursor is capped at 20: a 25-character name puts it at 20, an 8-character name at 8,
        // and an empty or null name at 0.
        if (!TextUtils.isEmpty(persionInfo.getName()) && persionInfo.getName().length() > 20) {
            nameView.setSelection(20);
        } else {
            nameView.setSelection(TextUtils.isEmpty(persionInfo.getName()) ? 0 : persionInfo.getName().length());
        }
        mobileView.setText(persionInfo.getPhone_number());
        // Gender may arrive null here; setSexImg then shows neither button selected.
        gender = persionInfo.getSex();
        user_id = persionInfo.getUser_id();
        KLog.e("index :" + index);
        // This overload shifts the index by one, so index 0 is passed to the converter as "1". The
        // other numbered overloads pass the index unshifted.
        personNum.setText("选手" + CommonUtils.arabicNumToChineseNum(index + 1 + ""));
        personNum.setVisibility(VISIBLE);
        setSexImg();
    }

    /**
     * Stores the login bean, fills the fixed fields, then fills each dynamic row by its type from
     * the same bean.
     */
    public void setFormInfo(LoginResponseBean.ResponseObjBean persionInfo, int index) {
        user = persionInfo;
        nameView.setText(persionInfo.getUser_name());
        if (!TextUtils.isEmpty(persionInfo.getUser_name()) && persionInfo.getUser_name().length() > 20) {
            nameView.setSelection(20);
        } else {
            nameView.setSelection(TextUtils.isEmpty(persionInfo.getUser_name()) ? 0 : persionInfo.getUser_name().length());
        }
        mobileView.setText(persionInfo.getPhone_number());
        gender = persionInfo.getSex();
        user_id = persionInfo.getUser_id();
        // The index is passed as given, unlike the team-person overload.
        personNum.setText("选手" + CommonUtils.arabicNumToChineseNum(index + ""));
        personNum.setVisibility(VISIBLE);
        setSexImg();
        for (int i = 0; i < dynamicList.size(); i++) {
            // The IDCard row prefers the bean's iDCard. If that is empty, it takes the document
            // number only when the document type is "1"; otherwise it stays empty. For example, an
            // empty iDCard with type "1" and number X yields X, while type "2" yields "".
            if ("IDCard".equals(dynamicList.get(i).getDynamicType())) {
                String idCard = "";
                if (TextUtils.isEmpty(persionInfo.getiDCard())){
                    if ("1".equals(persionInfo.getDocumentType())){
                        idCard = persionInfo.getDocumentNum();
                    }
                }else{
                    idCard = persionInfo.getiDCard();
                }
                dynamicList.get(i).inputView.setText(idCard);
            } else if ("documentType".equals(dynamicList.get(i).getDynamicType())) {
                // The display text comes from the CARD_TYPE lookup on the type key. The key itself
                // is stored separately, so the touch guard's select-key check can pass even if the
                // lookup gives no text.
                dynamicList.get(i).selectTextView.setText(Constants.CARD_TYPE.get(persionInfo.getDocumentType()));
                dynamicList.get(i).setSelectKey(persionInfo.getDocumentType());
                // This reinstalls the document-number guard, replacing any earlier one, so it
                // points at this type row.
                for (int j = 0; j < dynamicList.size(); j++) {
                    if ("documentNum".equals(dynamicList.get(j).getDynamicType())) {
                        int position = i;
                        dynamicList.get(j).getInputView().setOnTouchListener(new View.OnTouchListener() {
                            @Override
                            public boolean onTouch(View v, MotionEvent event) {
                                if (TextUtils.isEmpty(dynamicList.get(position).selectTextView.getText().toString())
                                        && TextUtils.isEmpty(dynamicList.get(position).getSelectKey())) {
                                    UIUtils.showToast("请先选择证件类型！");
                                    return true;
                                } else {
                                    return false;
                                }
                            }
                        });
                    }
                }
            } else if ("documentNum".equals(dynamicList.get(i).getDynamicType())) {
                // The documentNum row receives the raw number whatever the document type is.
                dynamicList.get(i).inputView.setText(persionInfo.getDocumentNum());
            } else if ("birthday".equals(dynamicList.get(i).getDynamicType())) {
                dynamicList.get(i).selectTextView.setText(persionInfo.getBirthday());
            }
        }
    }

    /**
     * Works like the login overload of setFormInfo, but it leaves the mobile field and the label
     * text untouched and fills only IDCard rows, using the same fallback.
     */
    public void setSearchFormInfo(LoginResponseBean.ResponseObjBean persionInfo) {
        user = persionInfo;
        nameView.setText(persionInfo.getUser_name());
        if (!TextUtils.isEmpty(persionInfo.getUser_name()) && persionInfo.getUser_name().length() > 20) {
            nameView.setSelection(20);
        } else {
            nameView.setSelection(TextUtils.isEmpty(persionInfo.getUser_name()) ? 0 : persionInfo.getUser_name().length());
        }
        gender = persionInfo.getSex();
        user_id = persionInfo.getUser_id();
        personNum.setVisibility(VISIBLE);
        setSexImg();
        for (int i = 0; i < dynamicList.size(); i++) {
            if ("IDCard".equals(dynamicList.get(i).getDynamicType())) {
                String idCard = "";
                if (TextUtils.isEmpty(persionInfo.getiDCard())){
                    if ("1".equals(persionInfo.getDocumentType())){
                        idCard = persionInfo.getDocumentNum();
                    }
                }else{
                    idCard = persionInfo.getiDCard();
                }
                dynamicList.get(i).inputView.setText(idCard);
            }
        }
    }

    /**
     * Prefills one row from the stored login bean. Callers check that bean for null before
     * calling. The row type selects which bean value goes into the row's text or input.
     */
    private void initDynamicForm(DynamicFormView dynamicFormView) {
        if ("countryArea".equals(dynamicFormView.getDynamicType())) {
            dynamicFormView.selectTextView.setText(user.getCountryArea());
        } else if ("documentType".equals(dynamicFormView.getDynamicType())) {
            for (int j = 0; j < dynamicFormView.getValueList().size(); j++) {
                // A document-type option is selected when its key equals the bean's type. If no
                // option matches, the row keeps its empty text and key.
                if (dynamicFormView.getValueList().get(j).getKey().equals(user.getDocumentType())) {
                    dynamicFormView.setSelectKey(dynamicFormView.getValueList().get(j).getKey());
                    dynamicFormView.selectTextView.setText(dynamicFormView.getValueList().get(j).getValue());
                }
                // On each pass over the options, the flag is reset. It then ends true if any row
                // in dynamicList is not a documentNum row; that includes this documentType row
                // when it sits in the list.
                isDocumentTypeHasValue = false;
                for (DynamicFormView dynamic : dynamicList) {
                    if ("documentNum".equals(dynamic.getDynamicType())) {
                        dynamic.getInputView().setOnTouchListener(new View.OnTouchListener() {
                            @Override
                            public boolean onTouch(View v, MotionEvent event) {
                                // This guard checks only the shown type text, not the select key.
                                // It stays in effect when the method is called from
                                // setDynamicViewValue, because no later loop replaces it there.
                                if (TextUtils.isEmpty(dynamicFormView.selectTextView.getText().toString())) {
                                    UIUtils.showToast("请先选择证件类型！");
                                    return true;
                                } else {
                                    return false;
                                }
                            }
                        });
                    } else {
                        isDocumentTypeHasValue = true;
                    }
                }
            }
        } else if ("documentNum".equals(dynamicFormView.getDynamicType())) {
            dynamicFormView.inputView.setText(user.getDocumentNum());
        } else if ("IDCard".equals(dynamicFormView.getDynamicType())) {
            // This uses the same IDCard fallback as the fill methods: iDCard if present, otherwise
            // the document number only for type "1".
            if (TextUtils.isEmpty(user.getiDCard())) {
                if (!TextUtils.isEmpty(user.getDocumentType()) && "1".equals(user.getDocumentType())) {
                    dynamicFormView.inputView.setText(user.getDocumentNum());
                }
            } else {
                dynamicFormView.inputView.setText(user.getiDCard());
            }
        }
    }

    //添加一个form页面，清空信息
    public void setFormInfo(int index) {
        // Gender is not reset here, so setSexImg redraws the previous selection; dynamic rows keep
        // their contents.
        nameView.setText("");
        mobileView.setText("");
        setSexImg();
        personNum.setText("选手" + CommonUtils.arabicNumToChineseNum(index + ""));
        personNum.setVisibility(View.VISIBLE);
    }

    /**
     * Fills the form from a match member. The label text is the member's own number string, not a
     * converted index. Each dynamic row is matched to auto-info entries by column type.
     */
    public void setFromInfo(MatchConfirmBean.ResponseObjBean.MemberListBean user) {
        if (user != null) {
            nameView.setText(user.getName());
            if (!TextUtils.isEmpty(user.getName()) && user.getName().length() > 20) {
                nameView.setSelection(20);
            } else {
                nameView.setSelection(TextUtils.isEmpty(user.getName()) ? 0 : user.getName().length());
            }
            mobileView.setText(user.getPhone_number());
            gender = user.getSex();
            user_id = user.getUser_id();
            personNum.setText(user.getNo());
            personNum.setVisibility(View.VISIBLE);
            setSexImg();
            for (int i = 0; i < dynamicList.size(); i++) {
                for (int j = 0; j < user.getMatch_person_auto_info().size(); j++) {
                    // Every matching entry is applied, so when two entries share a column type,
                    // the later one in the list wins.
                    if (dynamicList.get(i).getDynamicType().equals(user.getMatch_person_auto_info().get(j).getColumn_type())) {
                        if ("birthday".equals(dynamicList.get(i).getDynamicType())) {
                            dynamicList.get(i).selectTextView.setText(user.getMatch_person_auto_info().get(j).getColumn_value());
                        } else if ("countryArea".equals(dynamicList.get(i).getDynamicType())) {
                            dynamicList.get(i).selectTextView.setText(user.getMatch_person_auto_info().get(j).getColumn_value());
                        } else if ("documentType".equals(dynamicList.get(i).getDynamicType())) {
                            // The shown text is the CARD_TYPE lookup of the stored value, and that
                            // value also becomes the select key used by the touch guard.
                            dynamicList.get(i).selectTextView.setText(Constants.CARD_TYPE.get(user.getMatch_person_auto_info().get(j).getColumn_value()));
                            dynamicList.get(i).setSelectKey(user.getMatch_person_auto_info().get(j).getColumn_value());
                            for (int z = 0; z < dynamicList.size(); z++) {
                                if ("documentNum".equals(dynamicList.get(z).getDynamicType())) {
                                    int position = i;
                                    dynamicList.get(z).getInputView().setOnTouchListener(new View.OnTouchListener() {
                                        @Override
                                        public boolean onTouch(View v, MotionEvent event) {
                                            if (TextUtils.isEmpty(dynamicList.get(position).selectTextView.getText().toString())
                                                    && TextUtils.isEmpty(dynamicList.get(position).getSelectKey())) {
                                                UIUtils.showToast("请先选择证件类型！");
                                                return true;
                                            } else {
                                                return false;
                                            }
                                        }
                                    });
                                }
                            }
                        } else if ("IDCard".equals(dynamicList.get(i).getDynamicType())) {
                            dynamicList.get(i).inputView.setText(user.getMatch_person_auto_info().get(j).getColumn_value());
                        } else if ("radio".equals(dynamicList.get(i).getDynamicType())) {
                            dynamicList.get(i).selectTextView.setText(user.getMatch_person_auto_info().get(j).getColumn_value());
                            dynamicList.get(i).setSelectKey(user.getMatch_person_auto_info().get(j).getColumn_code());
                        } else {
                            dynamicList.get(i).inputView.setText(user.getMatch_person_auto_info().get(j).getColumn_value());
                        }
                    }
                }
            }
        } else {
            // With no member, the fixed fields are blanked and the label gets a fixed first-player
            // text.
            nameView.setText("");
            mobileView.setText("");
            setSexImg();
            personNum.setText("选手一" );
            personNum.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Fills the form from a contact bean. Rows whose type has no branch, and rows whose bean value
     * is empty in the type and birthday branches, keep their current contents.
     */
    public void setFormInfo(CommonContactBean.ResponseObjBean user, int index) {
        if (user != null) {
            // When name is empty, user_name is shown instead. The selection below still measures
            // getName, so in that case the cursor stays at 0.
            nameView.setText(TextUtils.isEmpty(user.getName()) ? user.getUser_name() : user.getName());
            // For a 30-character name the cursor goes to 20; for a 6-character name it goes to 6.
            nameView.setSelection(TextUtils.isEmpty(user.getName()) ? 0 : user.getName().length() > 20 ? 20: user.getName().length());
            mobileView.setText(user.getPhone_number());
            gender = user.getSex();
            user_id = user.getUser_id();
            setSexImg();
            for (int i = 0; i < dynamicList.size(); i++) {
                if ("countryArea".equals(dynamicList.get(i).getDynamicType())) {
                    dynamicList.get(i).selectTextView.setText(user.getCountryArea());
                } else if ("documentType".equals(dynamicList.get(i).getDynamicType())) {
                    // An empty or null type leaves the type row as it is, but the touch guard
                    // below is still installed.
                    if (TextUtils.isEmpty(user.getDocumentType()) || user.getDocumentType() == null) {

                    } else {
                        dynamicList.get(i).selectTextView.setText(Constants.CARD_TYPE.get(user.getDocumentType()));
                        dynamicList.get(i).setSelectKey(user.getDocumentType());
                    }
                    for (int j = 0; j < dynamicList.size(); j++) {
                        if ("documentNum".equals(dynamicList.get(j).getDynamicType())) {
                            int position = i;
                            dynamicList.get(j).getInputView().setOnTouchListener(new View.OnTouchListener() {
                                @Override
                                public boolean onTouch(View v, MotionEvent event) {
                                    // This guard checks only the select key. A row whose key was
                                    // set from the bean therefore lets touches through even if the
                                    // CARD_TYPE lookup gave no text.
                                    if (TextUtils.isEmpty(dynamicList.get(position).getSelectKey())) {
                                        UIUtils.showToast("请先选择证件类型！");
                                        return true;
                                    } else {
                                        return false;
                                    }
                                }
                            });
                        }
                    }
                } else if ("documentNum".equals(dynamicList.get(i).getDynamicType())) {
                    dynamicList.get(i).inputView.setText(user.getDocumentNum());
                } else if ("IDCard".equals(dynamicList.get(i).getDynamicType())) {
                    String idCard = "";
                    if (TextUtils.isEmpty(user.getiDCard())){
                        if ("1".equals(user.getDocumentType())){
                            idCard = user.getDocumentNum();
                        }
                    }else{
                        idCard = user.getiDCard();
                    }
                    dynamicList.get(i).inputView.setText(idCard);
                } else if ("birthday".equals(dynamicList.get(i).getDynamicType())) {
                    // A non-empty birthday is shown as text and the row's select key is set to the
                    // empty string.
                    if (TextUtils.isEmpty(user.getBirthday())) {

                    } else {
                        dynamicList.get(i).selectTextView.setText(user.getBirthday());
                        dynamicList.get(i).setSelectKey("");
                    }
                }
            }
        } else {
            nameView.setText("");
            mobileView.setText("");
            setSexImg();
        }
        // The label is set on both the filled and the null path, using the unshifted index.
        personNum.setText("选手" + CommonUtils.arabicNumToChineseNum(index + ""));
        personNum.setVisibility(View.VISIBLE);
    }

    //设置性别
    private void setSexImg(){
        if ("2".equals(gender)) {
            femaleButton.setCompoundDrawablesWithIntrinsicBounds(selectDrawable, null, null, null);
            maleButton.setCompoundDrawablesWithIntrinsicBounds(normalDrawable, null, null, null);
        } else if ("1".equals(gender)) {
            femaleButton.setCompoundDrawablesWithIntrinsicBounds(normalDrawable, null, null, null);
            maleButton.setCompoundDrawablesWithIntrinsicBounds(selectDrawable, null, null, null);
        } else {
            //取消全选
            femaleButton.setCompoundDrawablesWithIntrinsicBounds(normalDrawable, null, null, null);
            maleButton.setCompoundDrawablesWithIntrinsicBounds(normalDrawable, null, null, null);
        }
    }


    /**
     * Turns off both focus modes so the field cannot take focus, by touch or otherwise.
     */
    private void disableView(EditText view) {
        view.setFocusable(false);
        view.setFocusableInTouchMode(false);
    }

    @Override
    public void onClick(View view) {
        // Only the clear icon registered in initView reaches this; it empties the mobile field
        // alone.
        switch (view.getId()) {
            case R.id.iv_clear:
                mobileView.setText("");
                break;
        }
    }

    /**
     * Checks run in order: name non-empty, then the mobile format through
     * RegexUtils.isMobileSimple, then each row's own canSubmit. The first failure returns false.
     * Gender is not checked.
     */
    public boolean canSubmit() {
        if (TextUtils.isEmpty(nameView.getText())) {
            UIUtils.showToast("请输入姓名");
            return false;
        }
        if (!RegexUtils.isMobileSimple(mobileView.getText())) {
            UIUtils.showToast("请输入正确的手机号码");
            return false;
        }
        if (!dynamicList.isEmpty()) {
            for (int i = 0; i < dynamicList.size(); i++) {
                if (!dynamicList.get(i).canSubmit()) {
                    return false;
                }
            }
        }
        return true;
    }

    public CharSequence getName() {
        return nameView.getText();
    }

    /**
     * Returns the raw code, which may be "", "1", "2" or a null copied from a bean.
     */
    public CharSequence getSex() {
        return gender;
    }

    public CharSequence getMobile() {
        return mobileView.getText();
    }


    public EditText getMobileView() {
        return mobileView;
    }

    public ImageView getIv_clear() {
        return iv_clear;
    }

    /**
     * Builds one entry per dynamic row, in row order, from the row's key and form value. String
     * concatenation turns a null form value into the text "null".
     */
    public List<SignPersonBean.JoininfoBean> getJoniBean() {
        List<SignPersonBean.JoininfoBean> list = new ArrayList<>();
        if (!dynamicList.isEmpty()) {
            for (int i = 0; i < dynamicList.size(); i++) {
                SignPersonBean.JoininfoBean joininfoBean = new SignPersonBean.JoininfoBean();
                DynamicFormView dynamicFormView = dynamicList.get(i);
                joininfoBean.setKey(dynamicFormView.getDynamicKey());
                joininfoBean.setValue(dynamicFormView.getFormValue() + "");
                list.add(joininfoBean);
            }
        }
        return list;
    }

    /**
     * Returns the first row of the given type, or "" when there are no rows or none matches. The
     * type must be non-null because equals is called on it.
     */
    public String getAppointTypeValue(String type) {
        if (!dynamicList.isEmpty()) {
            for (int i = 0; i < dynamicList.size(); i++) {
                if (type.equals(dynamicList.get(i).getDynamicType())) {
                    return dynamicList.get(i).getFormValue().toString();
                }
            }
        }
        return "";
    }


    /**
     * For each documentType row whose form value is empty, this hides the keyboard through the
     * mobile field's window and shows a toast asking for the document type first. Two empty type
     * rows give two toasts.
     */
    @Override
    public void onDocumentNumInputed(String s) {
        for (DynamicFormView item : dynamicList) {
            if ("documentType".equals(item.getDynamicType()) && TextUtils.isEmpty(item.getFormValue())) {
                QMUIKeyboardHelper.hideKeyboard(mobileView);
                UIUtils.showToast("请先选择证件类型！");
            }
        }
    }

    /**
     * This public flag is set by onSelected and written by initDynamicForm's documentType branch.
     */
    public boolean isDocumentTypeHasValue = false;
    @Override
    public void onSelected() {
        // Any row selection reported through the dialog callback sets the flag, whichever row type
        // made it.
        isDocumentTypeHasValue = true;
        for (DynamicFormView item : dynamicList) {
            if ("documentNum".equals(item.getDynamicType())) {
            }
        }
    }

}
