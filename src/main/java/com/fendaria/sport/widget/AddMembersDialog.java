/*
 * Dialog that collects a new team member's phone number and gender and passes them to an
 * AddMembersListener, or opens the common-contacts screen for the current team. The constructor
 * inflates and wires all views once. onTextChanged shows the clear icon on the search view and,
 * when 11 digits are present, closes the keyboard and asks the listener to check the number. The
 * radio group and setSexSelected keep the gender field and the radio icons in step through
 * setRadioImage, and submit is forwarded only when gender is "1" or "2". Dismissing clears the
 * number and gender and restores the search icon.
 */
package com.fendaria.sport.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.fendaria.sport.R;
import com.fendaria.sport.listener.AddMembersListener;
import com.fendaria.sport.ui.activity.CommonContactsActivity;
import com.fendaria.sport.utils.ClickProxy;
import com.fendaria.sport.utils.RegexUtils;
import com.fendaria.sport.utils.SoftKeybordUtils;
import com.fendaria.sport.utils.UIUtils;

public class AddMembersDialog extends Dialog implements View.OnClickListener, RadioGroup.OnCheckedChangeListener, TextWatcher {
    private Context context;
    /**
     * Gender code: "1" for the male button, "2" for the female button, and empty when none is
     * chosen. Submit refuses any other value.
     */
    private String gender = "";
    private ImageView closeImg, searchImg;
    private EditText inputView;
    private RadioGroup radioGroup;
    private TextView submitButton;
    /**
     * Set through setShowDel, which also swaps the search view's icon; dismissal resets it to
     * false.
     */
    private boolean isShowDel = false;
    private RadioButton maleButton, femaleButton;
    private Drawable selectDrawable, normalDrawable;
    private AddMembersListener callBack;
    private ClickProxy clickProxy;
    private String userId;
    private TextView tv_choose_common_contact;
    /**
     * Team id handed to the contacts screen opened from tv_choose_common_contact; the caller sets
     * it before that view is clicked.
     */
    private String team_id;

    /**
     * The whole view tree is built here, so setters such as setSexSelected, setUserId or
     * setTeam_id work before show().
     */
    public AddMembersDialog(Context context, AddMembersListener addMembersListener) {
        super(context, R.style.Dialog_Common_Contact);
        this.context = context;
        callBack = addMembersListener;
        initView();
    }

    public String getTeam_id() {
        return team_id;
    }

    public void setTeam_id(String team_id) {
        this.team_id = team_id;
    }

    private void initView() {
        View view = LayoutInflater.from(context).inflate(R.layout.td_add_members_layout, null);
        closeImg = (ImageView) view.findViewById(R.id.addDialog_close);
        inputView = (EditText) view.findViewById(R.id.addDialog_inputView);
        searchImg = (ImageView) view.findViewById(R.id.addDialog_search);
        radioGroup = (RadioGroup) view.findViewById(R.id.addDialog_radioGroup);
        submitButton = (TextView) view.findViewById(R.id.addDialog_sureButton);
        maleButton = (RadioButton) view.findViewById(R.id.addDialog_maleButton);
        femaleButton = (RadioButton) view.findViewById(R.id.addDialog_femaleButton);
        tv_choose_common_contact = (TextView) view.findViewById(R.id.tv_choose_common_contact);
        setContentView(view);
        this.setCanceledOnTouchOutside(true);
        clickProxy = new ClickProxy(this);
        closeImg.setOnClickListener(clickProxy);
        radioGroup.setOnCheckedChangeListener(this);
        submitButton.setOnClickListener(clickProxy);
        tv_choose_common_contact.setOnClickListener(clickProxy);
        searchImg.setOnClickListener(clickProxy);
        inputView.addTextChangedListener(this);
        // Each dismissal clears the number, restores the search icon and leaves no gender
        // selected, so a reopened dialog starts blank. userId and team_id keep their values.
        setOnDismissListener(dialogInterface -> {
            inputView.setText("");
            searchImg.setImageResource(R.mipmap.ic_sousuo);
            isShowDel = false;
            gender = "";
            radioGroup.clearCheck();
            enableButtons();
        });

        selectDrawable = context.getResources().getDrawable(R.mipmap.radio_on);
        normalDrawable = context.getResources().getDrawable(R.mipmap.radio_off);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initDialog();
    }

    /**
     * Only checks that a window exists; no window attributes are changed, so the window keeps the
     * size and position given by its theme and layout.
     */
    private void initDialog() {
        Window window = this.getWindow();
        if (window == null) {
            return;
        }
    }

    @Override
    public void onClick(final View v) {
        switch (v.getId()) {
            case R.id.addDialog_close: {
                dismiss();
            }
            break;
            // The search view acts as a clear action. It empties the number, which restores the
            // search icon through onTextChanged, and it resets gender and the radio icons.
            case R.id.addDialog_search: {
                inputView.setText("");
                gender = "";
                radioGroup.clearCheck();
                normalDrawable = context.getResources().getDrawable(R.mipmap.radio_off);
                setRadioImage();
            }
            break;
            // Submit is forwarded only when a gender is chosen, and always with an empty name;
            // otherwise a toast asks for a gender. When callBack is null nothing happens at all.
            case R.id.addDialog_sureButton: {
                if (callBack != null) {
                    if ("1".equals(gender) || "2".equals(gender)) {
                        callBack.addMembersCallback(inputView.getText().toString(), gender, userId, "");
                    } else {
                        UIUtils.showToast("请选择性别！");
                    }
                }
            }
            break;
            // Opens the common-contacts activity with the extra from set to 0 and the current
            // team_id.
            case R.id.tv_choose_common_contact:
                Intent intent = new Intent().setClass(context, CommonContactsActivity.class);
                intent.putExtra("from", 0);
                intent.putExtra("team_id", team_id);
                context.startActivity(intent);
                break;
        }
    }

    /**
     * After clearCheck, checkedId is -1, which matches no case. Gender is then left as it was and
     * only the icons are redrawn.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.addDialog_femaleButton: {
                gender = "2";
            }
            break;
            case R.id.addDialog_maleButton: {
                gender = "1";
            }
            break;
        }
        setRadioImage();
    }

    /**
     * Applies a gender chosen elsewhere. clearCheck runs first, then the matching button is
     * checked, which also runs onCheckedChanged. Any value other than "1" or "2" is stored as
     * given and shows both radios with plain icons.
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
     * Locks both radios and switches normalDrawable to the disabled icon. The icons only show this
     * after the next setRadioImage call, such as a checked change.
     */
    public void disableButtons() {
        maleButton.setClickable(false);
        femaleButton.setClickable(false);
        normalDrawable = context.getResources().getDrawable(R.mipmap.ic_bukexuan);
    }

    /**
     * Makes both radios clickable again and redraws them with the plain unselected icon.
     */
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

    /**
     * Keeps isShowDel and the search view's icon in agreement: true shows the clear icon, false
     * the search icon.
     */
    public void setShowDel(boolean showDel) {
        isShowDel = showDel;
        if (showDel) {
            searchImg.setImageResource(R.mipmap.ic_quxiao);
        } else {
            searchImg.setImageResource(R.mipmap.ic_sousuo);
        }
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    /**
     * Any text shows the clear icon. When the text is exactly 11 characters it must be all digits,
     * or an error toast is shown; if it is, the keyboard closes and the listener checks the
     * number. For example, pasting an 11-digit number triggers one check, while 10 or 12
     * characters trigger none. Empty text restores the search icon without calling setShowDel, so
     * isShowDel is left as it was.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (!TextUtils.isEmpty(s.toString())) {
            setShowDel(true);
            if (s.toString().length() == 11) {//满11位时才去验证是否为手机号码，不满11位的那种用不着新增
                // inputView.getText() already holds the new text at this point, so it matches s.
                if (TextUtils.isEmpty(inputView.getText()) || !RegexUtils.isNumeric(inputView.getText().toString())) {
                    UIUtils.showToast("请输入正确的手机号码");
                    return;
                }
                SoftKeybordUtils.closeKeybord(inputView, context);
                if (callBack != null) {
                    callBack.checkMemberCallBack(inputView.getText().toString());
                }
            }
        } else {
            searchImg.setImageResource(R.mipmap.ic_sousuo);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
