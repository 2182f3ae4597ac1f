/*
 * Edits one common contact and saves it through CommonContactsPresenter. initView finds the views
 * and wires their listeners. initData then fills them from the intent, so it relies on initView
 * having run first. The radio buttons write sex, and the type dialog writes cardType; save reads
 * both along with the three text fields, validates them, and calls updateUsualContact. The
 * presenter answers through onUpdateSuccess or one of the onError methods. The other
 * ICommonContactsView callbacks have empty bodies here, because this screen only updates.
 */
package com.fendaria.sport.ui.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.fendaria.sport.R;
import com.fendaria.sport.constants.Constants;
import com.fendaria.sport.model.event.CommonContacatRefreshEvent;
import com.fendaria.sport.model.response.CommonBean;
import com.fendaria.sport.model.response.CommonContactBean;
import com.fendaria.sport.model.response.LoginResponseBean;
import com.fendaria.sport.ui.base.BaseActivity;
import com.fendaria.sport.ui.presenter.CommonContactsPresenter;
import com.fendaria.sport.utils.IDcardVerifyUtil;
import com.fendaria.sport.utils.RegexUtils;
import com.fendaria.sport.utils.UIUtils;
import com.fendaria.sport.view.ICommonContactsView;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

import org.greenrobot.eventbus.EventBus;

/**
 * 编辑常用联系人: the contact the list hands over (extras name, user_id, phone_number, card_type,
 * card_number, sex) is edited and saved with updateUsualContact; on success the contact list
 * reloads (CommonContacatRefreshEvent) and this screen closes.
 */
public class EditCommonContactActivity extends BaseActivity<CommonContactsPresenter> implements ICommonContactsView {

    /** The ID types in the order of their codes "1" to "5" (Constants.CARD_TYPE). */
    private static final String[] CARD_TYPE_CODES = {"1", "2", "3", "4", "5"};

    /**
     * Found in initView; initData and save read them.
     */
    private EditText etName;
    private EditText etPhone;
    private EditText etCardNumber;
    private TextView tvCardType;
    private RadioButton rbMale;
    private RadioButton rbFemale;

    /**
     * Sent back unchanged to name the contact being edited; null if the extra is missing.
     */
    private String userId;
    /** "1" male, "2" female, as the contact list sends it. */
    private String sex;
    /** A code of Constants.CARD_TYPE, or empty when none is chosen. */
    private String cardType;

    @Override
    protected CommonContactsPresenter createPresenter() {
        return new CommonContactsPresenter(this);
    }

    @Override
    protected int provideContentViewId() {
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        return R.layout.activity_edit_common_contact;
    }

    @Override
    public void initView() {
        ImageView titleBack = findViewById(R.id.title_back);
        TextView title = findViewById(R.id.venues_title);
        etName = findViewById(R.id.et_name);
        etPhone = findViewById(R.id.et_phone);
        etCardNumber = findViewById(R.id.et_card_number);
        tvCardType = findViewById(R.id.tv_card_type);
        rbMale = findViewById(R.id.rb_male);
        rbFemale = findViewById(R.id.rb_female);
        titleBack.setVisibility(View.VISIBLE);
        titleBack.setOnClickListener(v -> finish());
        title.setText("编辑联系人");
        tvCardType.setOnClickListener(v -> chooseCardType());
        // Only a click changes sex; the initial check state comes from initData.
        rbMale.setOnClickListener(v -> sex = "1");
        rbFemale.setOnClickListener(v -> sex = "2");
        findViewById(R.id.tv_save).setOnClickListener(v -> save());
    }

    @Override
    public void initData() {
        userId = getIntent().getStringExtra("user_id");
        etName.setText(getIntent().getStringExtra("name"));
        etPhone.setText(getIntent().getStringExtra("phone_number"));
        etCardNumber.setText(getIntent().getStringExtra("card_number"));
        cardType = getIntent().getStringExtra("card_type");
        // An unknown or empty code leaves the type field showing nothing.
        tvCardType.setText(TextUtils.isEmpty(cardType) ? "" : Constants.CARD_TYPE.get(cardType));
        // Any sex extra other than "2", including none, becomes "1", so save never sends a null
        // sex.
        sex = "2".equals(getIntent().getStringExtra("sex")) ? "2" : "1";
        rbMale.setChecked("1".equals(sex));
        rbFemale.setChecked("2".equals(sex));
    }

    private void chooseCardType() {
        // Labels are built in code order, so the dialog's index maps straight back: tapping the
        // third item sets cardType to "3".
        String[] labels = new String[CARD_TYPE_CODES.length];
        for (int i = 0; i < labels.length; i++) {
            labels[i] = Constants.CARD_TYPE.get(CARD_TYPE_CODES[i]);
        }
        new AlertDialog.Builder(this)
                .setItems(labels, (dialog, which) -> {
                    cardType = CARD_TYPE_CODES[which];
                    tvCardType.setText(labels[which]);
                })
                .show();
    }

    /**
     * The checks of the contact and member forms: an 11-digit phone, then card type and number
     * both given or both empty, and a valid number for an ID card.
     */
    private void save() {
        // Trimmed first, so input made only of spaces counts as empty.
        String name = etName.getText().toString().trim();
        String phone = etPhone.getText().toString().trim();
        String cardNumber = etCardNumber.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            UIUtils.showToast("请输入姓名");
            return;
        }
        // Example: "1380013800" has only 10 digits and is rejected; "abc" fails isNumeric.
        if (TextUtils.isEmpty(phone) || !RegexUtils.isNumeric(phone) || phone.length() != 11) {
            UIUtils.showToast("请输入正确的手机号!");
            return;
        }
        // Example: type "2" with an empty number stops here. A number with no type stops at the
        // next check.
        if (!TextUtils.isEmpty(cardType) && TextUtils.isEmpty(cardNumber)) {
            UIUtils.showToast("证件号码不能为空！");
            return;
        }
        if (!TextUtils.isEmpty(cardNumber) && TextUtils.isEmpty(cardType)) {
            UIUtils.showToast("请选择证件类型！");
            return;
        }
        // Only type "1" gets checksum validation; every other type accepts any non-empty number.
        if ("1".equals(cardType) && !IDcardVerifyUtil.validateCard(cardNumber)) {
            UIUtils.showToast("请输入正确身份证号！");
            return;
        }
        // The presenter passes its arguments on in the order of ApiService.updateUsualContact.
        mPresenter.updateUsualContact(name, userId, sex, phone, cardType == null ? "" : cardType, cardNumber);
    }

    /**
     * The server message is shown either way. Only on success is the list refreshed and the screen
     * closed; otherwise the form stays open for another try.
     */
    @Override
    public void onUpdateSuccess(CommonBean result) {
        UIUtils.showToast(result.getMessage());
        if (result.isSuccess()) {
            EventBus.getDefault().post(new CommonContacatRefreshEvent());
            finish();
        }
    }

    /**
     * The error without a message, shown as a generic network toast.
     */
    @Override
    public void onError() {
        UIUtils.showToast("网络开小差了");
    }

    @Override
    public void onError(String errorMsg) {
        UIUtils.showToast(errorMsg);
    }

    /**
     * Unused on this screen, like the three callbacks below it.
     */
    @Override
    public void onGetCommonContactsSuccess(CommonContactBean result) {
    }

    @Override
    public void onAddCommonContactSuccess(CommonBean result) {
    }

    @Override
    public void onDeleteSuccess(CommonBean result) {
    }

    @Override
    public void checkUserCallBack(LoginResponseBean.ResponseObjBean result) {
    }
}
