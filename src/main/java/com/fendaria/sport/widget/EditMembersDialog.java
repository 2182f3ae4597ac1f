/*
 * Dialog for entering a member's name and choosing one of two gender codes: "1" is tied to the
 * male radio button and "2" to the female one. Check changes in the radio group update the gender
 * field and redraw both buttons' left drawables, and submit passes the name and code to the
 * EditListener. setUserInfo fills the form and switches it between editable and read-only.
 * Dismissing resets the name, the code and the drawables to their defaults.
 */
package com.fendaria.sport.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.coorchice.library.SuperTextView;
import com.fendaria.sport.R;
import com.fendaria.sport.listener.EditListener;
import com.fendaria.sport.utils.ClickProxy;
import com.fendaria.sport.utils.UIUtils;

public class EditMembersDialog extends Dialog implements View.OnClickListener, RadioGroup.OnCheckedChangeListener {

    private Context context;
    private EditListener callBack;
    private ImageView closeImg;
    private SuperTextView submitButton;
    private EditText inputView ;
    private RadioGroup radioGroup;
    private RadioButton maleButton,femaleButton;
    /**
     * Current code, kept in step with the checked button; it starts at "1" to match the male
     * default.
     */
    private String gender = "1";
    private ClickProxy clickProxy ;
    /**
     * selectDrawable marks the chosen button. normalDrawable marks the other button and is swapped
     * by enableButtons/disableButtons.
     */
    private Drawable normalDrawable,selectDrawable;

    public EditMembersDialog(Context context, EditListener callBack) {
        super(context, R.style.Dialog_Fullscreen);
        this.context = context;
        this.callBack = callBack;
        initView();
    }

    private void initView() {
        View view = LayoutInflater.from(context).inflate(R.layout.edit_members_layout, null);
        closeImg = (ImageView) view.findViewById(R.id.eidtDialog_close);
        inputView = (EditText) view.findViewById(R.id.eidtDialog_nameInputView);
        radioGroup = (RadioGroup) view.findViewById(R.id.eidtDialog_radioGroup);
        submitButton = view.findViewById(R.id.eidtDialog_sureButton);
        maleButton = (RadioButton) view.findViewById(R.id.eidtDialog_maleButton);
        femaleButton = (RadioButton) view.findViewById(R.id.eidtDialog_femaleButton);
        setContentView(view);
        setCanceledOnTouchOutside(true);
        // Close and submit clicks are routed through clickProxy, while radio changes come straight
        // to onCheckedChanged.
        clickProxy = new ClickProxy(this);
        closeImg.setOnClickListener(clickProxy);
        radioGroup.setOnCheckedChangeListener(this);
        submitButton.setOnClickListener(clickProxy);
        // Runs on every dismiss, whether from close, submit or touching outside, so the next show
        // starts with a blank name and "1".
        setOnDismissListener(dialogInterface -> {
            inputView.setText("");
            radioGroup.clearCheck();
            maleButton.setChecked(true);
            femaleButton.setChecked(false);
            gender = "1";
            setRadioImage();
        });
        selectDrawable = context.getResources().getDrawable(R.mipmap.radio_on);
        normalDrawable = context.getResources().getDrawable(R.mipmap.radio_off);
    }


    /**
     * nickName must not be null, since its length is used to place the cursor at the end of the
     * text. Any gender other than "2", null included, is treated as "1".
     */
    public void setUserInfo(String nickName,String gender,boolean isBtn){
        inputView.setText(nickName);
        inputView.setSelection(nickName.length());
        // clearCheck first fires onCheckedChanged with -1, which matches no case and keeps gender.
        // The setChecked call that follows fires it again with the real button's id.
        radioGroup.clearCheck();
        if ("2".equals(gender)){
            maleButton.setChecked(false);
            femaleButton.setChecked(true);
            this.gender = "2";
        }else{
            maleButton.setChecked(true);
            femaleButton.setChecked(false);
            this.gender = "1";
        }

        // true makes the form editable. false greys the submit button and locks the input and both
        // radio buttons.
        if (isBtn){
            submitButton.setSolid(context.getResources().getColor(R.color.color_ff07));
            submitButton.setClickable(true);
            inputView.setEnabled(true);
            inputView.setFocusableInTouchMode(true);
            inputView.setFocusable(true);
            // These calls swap normalDrawable, so they must run before setRadioImage at the end
            // for the unselected button to show the right icon.
            enableButtons();
        }else{
            submitButton.setSolid(Color.parseColor("#B6B6B6"));
            submitButton.setClickable(false);
            inputView.setEnabled(false);
            inputView.setFocusableInTouchMode(false);
            inputView.setFocusable(false);
            disableButtons();
        }
        setRadioImage();
    }

    public void disableButtons(){
        maleButton.setClickable(false);
        femaleButton.setClickable(false);
        normalDrawable = context.getResources().getDrawable(R.mipmap.ic_bukexuan);
    }

    public void enableButtons(){
        maleButton.setClickable(true);
        femaleButton.setClickable(true);
        normalDrawable = context.getResources().getDrawable(R.mipmap.radio_off);
    }

    /**
     * Reads only the gender field, not the group's checked id, so gender must be set before each
     * call.
     */
    private void setRadioImage(){
        if ("2".equals(gender)){
            femaleButton.setCompoundDrawablesWithIntrinsicBounds(selectDrawable,null,null,null);
            maleButton.setCompoundDrawablesWithIntrinsicBounds(normalDrawable,null,null,null);
        }else {
            femaleButton.setCompoundDrawablesWithIntrinsicBounds(normalDrawable,null,null,null);
            maleButton.setCompoundDrawablesWithIntrinsicBounds(selectDrawable,null,null,null);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id ==R.id.eidtDialog_close){
            dismiss();
        }else if (id == R.id.eidtDialog_sureButton){
            // An empty name shows a toast asking for one and returns without dismissing, so the
            // user can correct it.
            if (TextUtils.isEmpty(inputView.getText())){
                UIUtils.showToast("请输入用户名称");
                return;
            }
            if (callBack != null) {
                callBack.setMemberMessage(inputView.getText().toString(),gender);
            }
        }
        // A successful submit dismisses after the callback, which in turn fires the reset
        // listener.
        dismiss();
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int i) {
        // -1 from clearCheck, or any other id, leaves gender as it was but still redraws.
        switch (i ){
            case R.id.eidtDialog_femaleButton:
                gender = "2";
                break;
            case R.id.eidtDialog_maleButton:
                gender = "1";
                break;
        }
        setRadioImage();
    }
}
