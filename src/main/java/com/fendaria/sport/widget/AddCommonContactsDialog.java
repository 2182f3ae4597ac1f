/*
 * Dialog for typing a contact's phone number and choosing a gender, then handing both to an
 * AddMembersListener. The constructor inflates and wires the layout once, so the same views live
 * for the dialog's whole life, and onCreate only sizes the window. As the user types,
 * afterTextChanged asks the listener to check the number once it reaches 11 digits. The radio
 * group and setSexSelected keep the gender field and the radio icons in step through
 * setRadioImage. The submit view passes number, gender, userId and name to the listener, and
 * dismissing clears the input and re-selects the male option.
 */
package com.fendaria.sport.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.fendaria.sport.R;
import com.fendaria.sport.listener.AddMembersListener;
import com.fendaria.sport.utils.ClickProxy;
import com.fendaria.sport.utils.RegexUtils;
import com.fendaria.sport.utils.SoftKeybordUtils;
import com.fendaria.sport.utils.UIUtils;

public class AddCommonContactsDialog extends Dialog implements View.OnClickListener, RadioGroup.OnCheckedChangeListener, TextWatcher {
    private Context context;
    /**
     * Gender code kept in step with the radio buttons: "1" for the male button, "2" for the female
     * button, and empty or any other value when neither shows the selected icon.
     */
    private String gender = "";
    private ImageView iv_close;
    private EditText inputView;
    private RadioGroup radioGroup;
    private TextView submitButton;
    private boolean isShowDel = false;
    private RadioButton maleButton, femaleButton;
    /**
     * Icons placed left of each radio button. selectDrawable marks the chosen one and
     * normalDrawable the other; normalDrawable is swapped between the plain and disabled icons by
     * enableButtons, disableButtons and the clear action.
     */
    private Drawable selectDrawable, normalDrawable;
    private AddMembersListener callBack;
    /**
     * Wraps this dialog as the click listener for the close, clear and submit views, so their
     * clicks reach onClick through it.
     */
    private ClickProxy clickProxy;
    private ImageView iv_cancel;
    /**
     * userId and name are passed unchanged to addMembersCallback on submit, so callers set them
     * with setUserId and setName beforehand; name defaults to an empty string.
     */
    private String userId;
    private String name = "";

    /**
     * The whole view tree is built in the constructor, so setters such as setSexSelected or
     * setUserId can be called before show().
     */
    public AddCommonContactsDialog(Context context, AddMembersListener addMembersListener) {
        super(context, R.style.Dialog_Common_Contact);
        this.context = context;
        callBack = addMembersListener;
        initView();
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window attributes are applied here, once the window is being created, rather than in the
        // constructor.
        initDialog();
    }

    /**
     * show() reuses the layout built in the constructor, so views and fields such as gender,
     * userId and name keep their values.
     */
    @Override
    public void show() {
        super.show();
    }

    /**
     * Stretches the dialog to full screen width and centres it; does nothing if there is no
     * window.
     */
    private void initDialog() {
        Window window = this.getWindow();
        if (window == null) {
            return;
        }
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.gravity = Gravity.CENTER;
        window.setAttributes(layoutParams);
    }

    private void initView() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_add_common_contacts, null);
        iv_close = (ImageView) view.findViewById(R.id.addDialog_close);
        iv_cancel = (ImageView) view.findViewById(R.id.iv_cancel);
        inputView = (EditText) view.findViewById(R.id.addDialog_inputView);
        radioGroup = (RadioGroup) view.findViewById(R.id.addDialog_radioGroup);
        submitButton = (TextView) view.findViewById(R.id.stv_commit);
        maleButton = (RadioButton) view.findViewById(R.id.addDialog_maleButton);
        femaleButton = (RadioButton) view.findViewById(R.id.addDialog_femaleButton);
        setContentView(view);
        // Touching outside cancels the dialog, which also runs the dismiss listener set below.
        this.setCanceledOnTouchOutside(true);
        clickProxy = new ClickProxy(this);
        iv_close.setOnClickListener(clickProxy);
        iv_cancel.setOnClickListener(clickProxy);
        radioGroup.setOnCheckedChangeListener(this);
        submitButton.setOnClickListener(clickProxy);
        // The dialog itself is the TextWatcher; only afterTextChanged does any work.
        inputView.addTextChangedListener(this);
        // On every dismissal the input is cleared, gender goes back to "1" and the male button is
        // checked, so the next show starts with male selected. clearCheck fires a change with -1
        // first, then checking the male button fires another that sets gender "1". enableButtons
        // then restores clickability and redraws the icons.
        setOnDismissListener(dialogInterface -> {
            inputView.setText("");
            isShowDel = false;
            gender = "1";
            radioGroup.clearCheck();
            maleButton.setChecked(true);
            femaleButton.setChecked(false);
            enableButtons();
        });

        // Default icons. normalDrawable is later replaced by enableButtons, disableButtons and the
        // clear action.
        selectDrawable = context.getResources().getDrawable(R.mipmap.radio_on);
        normalDrawable = context.getResources().getDrawable(R.mipmap.radio_off);
    }

    /**
     * Handles clicks forwarded by clickProxy, chosen by view id.
     */
    @Override
    public void onClick(final View v) {
        switch (v.getId()) {
            case R.id.addDialog_close: {
                dismiss();
            }
            break;
            case R.id.addDialog_search: {
                if (!isShowDel()) {
                    if (TextUtils.isEmpty(inputView.getText()) || !RegexUtils.isMobileSimple(inputView.getText())) {
                        UIUtils.showToast("请输入正确的手机号码");
                        return;
                    }
                    SoftKeybordUtils.closeKeybord(inputView, context);
                    if (callBack != null) {
                        callBack.checkMemberCallBack(inputView.getText().toString());
                    }
                } else {
                    inputView.setText("");
                    isShowDel = false;
                    enableButtons();
                }
            }
            break;
            // Clear action: empties the input, drops gender to empty and shows both radios with
            // the plain icon. Emptying the text also hides this view again through
            // afterTextChanged.
            case R.id.iv_cancel:
                inputView.setText("");
                gender = "";
                radioGroup.clearCheck();
                normalDrawable = context.getResources().getDrawable(R.mipmap.radio_off);
                setRadioImage();
                break;
            // Submits the current values without checking the number or gender in this dialog. The
            // listener receives number, gender, userId and name in that order.
            case R.id.stv_commit: {
                if (callBack != null) {
                    callBack.addMembersCallback(inputView.getText().toString(), gender, userId, name);
                }
            }
            break;
        }
    }

    /**
     * After clearCheck, checkedId is -1, which matches no case. Gender is then left unchanged and
     * only the icons are redrawn.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.addDialog_maleButton: {
                gender = "1";
            }
            break;
            case R.id.addDialog_femaleButton: {
                gender = "2";
            }
            break;
        }
        setRadioImage();
    }

    /**
     * Applies a gender chosen elsewhere. clearCheck runs first, then the matching button is
     * checked, which also triggers onCheckedChanged. Any value other than "1" or "2" is stored as
     * given and leaves both radios unchecked with plain icons. For example, "2" ends with gender
     * "2", the female button checked and the select icon on the female button.
     */
    public void setSexSelected(String sex) {
        radioGroup.clearCheck();
        if ("2".equals(sex)) {
            gender = "2";
            maleButton.setChecked(false);
            femaleButton.setChecked(true);
        } else if ("1".equals(sex)) {
            gender = "1";
            maleButton.setChecked(true);
            femaleButton.setChecked(false);
        } else {
            gender = sex;
        }
        setRadioImage();
    }

    /**
     * Locks the gender choice and swaps the unselected icon for the disabled one, then redraws so
     * the change shows at once.
     */
    public void disableButtons() {
        maleButton.setClickable(false);
        femaleButton.setClickable(false);
        normalDrawable = context.getResources().getDrawable(R.mipmap.ic_bukexuan);
        setRadioImage();
    }

    public void enableButtons() {
        maleButton.setClickable(true);
        femaleButton.setClickable(true);
        normalDrawable = context.getResources().getDrawable(R.mipmap.radio_off);
        setRadioImage();
    }

    /**
     * 设置RadioButton选中时左侧的选中图标
     */
    private void setRadioImage() {
        if ("2".equals(gender)) {
            femaleButton.setCompoundDrawablesWithIntrinsicBounds(selectDrawable, null, null, null);
            maleButton.setCompoundDrawablesWithIntrinsicBounds(normalDrawable, null, null, null);
        } else if ("1".equals(gender)) {
            femaleButton.setCompoundDrawablesWithIntrinsicBounds(normalDrawable, null, null, null);
            maleButton.setCompoundDrawablesWithIntrinsicBounds(selectDrawable, null, null, null);
        } else {
            femaleButton.setCompoundDrawablesWithIntrinsicBounds(normalDrawable, null, null, null);
            maleButton.setCompoundDrawablesWithIntrinsicBounds(normalDrawable, null, null, null);
        }
    }


    public boolean isShowDel() {
        return isShowDel;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * Checks the number as it is typed. checkMemberCallBack is called only when the text is
     * exactly 11 characters and all digits, so typing the 11th digit triggers one check and a 12th
     * character triggers none. Eleven characters that include a non-digit show the error toast
     * instead. The clear view is shown whenever the field holds any text and hidden when it is
     * empty.
     */
    @Override
    public void afterTextChanged(Editable s) {
        if (s.toString().length() == 11) {//满11位时才去验证是否为手机号码，不满11位的那种用不着新增
            boolean numeric = RegexUtils.isNumeric(s.toString());
            if (numeric) {
                callBack.checkMemberCallBack(s.toString());
            } else {
                UIUtils.showToast("请输入正确的手机号码");
            }
        }
        if (!TextUtils.isEmpty(s.toString())) {
            iv_cancel.setVisibility(View.VISIBLE);
        } else {
            iv_cancel.setVisibility(View.GONE);
        }
    }
}
