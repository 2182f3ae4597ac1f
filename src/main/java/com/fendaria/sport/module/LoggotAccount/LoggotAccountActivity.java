/*
 * Shows a screen where the user must tick an agreement box before a button opens
 * AuthenticationActivity. initView binds the views, shows the back arrow and builds the agreement
 * text with two colored, clickable links. initListener wires the box, whose state lives only in
 * isAgreeProtocol. A button press passes four gates in order: a fast-click check, the agreement
 * flag, toLoginActivity() and a network check.
 */
package com.fendaria.sport.module.LoggotAccount;

import android.content.Intent;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fendaria.sport.R;
import com.fendaria.sport.module.LoggotAccount.Authencation.AuthenticationActivity;
import com.fendaria.sport.ui.base.BaseActivity;
import com.fendaria.sport.ui.base.BasePresenter;
import com.fendaria.sport.utils.CommonUtils;
import com.fendaria.sport.utils.UIUtils;
import com.fendaria.sport.widget.TextClickableSpan;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

public class LoggotAccountActivity extends BaseActivity {

    @BindView(R.id.title_back)
    ImageView titleBack;
    @BindView(R.id.title)
    TextView title;

    @BindView(R.id.agreementSecretContent)
    TextView agreementSecretContent;
    @BindView(R.id.loggotLayoutButton)
    LinearLayout loggotLayoutButton;
    @BindView(R.id.protocolAgreement)
    ImageView protocolAgreement;

    /**
     * Starts false, so the box is unticked on each new instance. The flag is not saved, so
     * recreating the activity clears it.
     */
    private boolean isAgreeProtocol;


    private void initTitle() {
        titleBack.setVisibility(View.VISIBLE);
        titleBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    public void initView() {
        // Must run before initTitle and initAgreementSecret, which dereference the bound titleBack
        // and agreementSecretContent fields.
        ButterKnife.bind(this);
        initTitle();
        initAgreementSecret();
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int provideContentViewId() {
        // Status bar styling is applied here as a side effect before the layout id is returned.
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        return R.layout.activity_mine_loggot_layout;
    }

    @Override
    public void initListener() {
        super.initListener();
        // Relies on protocolAgreement already being bound. Each tap flips isAgreeProtocol and
        // swaps the icon so the picture matches the flag.
        protocolAgreement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isAgreeProtocol) {
                    isAgreeProtocol = false;
                    protocolAgreement.setImageResource(R.mipmap.img_procotol_unselected);
                } else {
                    isAgreeProtocol = true;
                    protocolAgreement.setImageResource(R.mipmap.img_procotol_selected);
                }
            }
        });
    }

    @OnClick(R.id.loggotLayoutButton)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.loggotLayoutButton:
                if (CommonUtils.isFastClick()) {
                    return;
                }
                if (!isAgreeProtocol) {
                    UIUtils.showToast("请先同意用户协议和隐私条款!");
                    return;
                }
                // Goes on only when toLoginActivity() returns false; when it returns true, nothing
                // else happens here.
                if (!toLoginActivity()) {
                    if (CommonUtils.netIsConnected(LoggotAccountActivity.this)) {
                        startActivity(new Intent(LoggotAccountActivity.this, AuthenticationActivity.class));
                    } else {
                        UIUtils.showToast("当前无网络连接，请检查后重试");
                    }
                }
                break;
            default:
                break;
        }
    }

    void initAgreementSecret() {
        // In this 19-character text, indices 6 to 13 are the agreement title and 15 to 18 the
        // privacy terms. Index 14, the joining character, gets no span.
        SpannableString spanString = new SpannableString("已阅读并同意蓝帆运动用户协议和隐私条款");
        // End indices are exclusive, so 6,14 colors eight characters and 15,19 colors the last
        // four. The clickable spans below use the same ranges, so editing the text means shifting
        // all four pairs.
        spanString.setSpan(new ForegroundColorSpan(Color.parseColor("#22C8E3")), 6, 14, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spanString.setSpan(new ForegroundColorSpan(Color.parseColor("#22C8E3")), 15, 19, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spanString.setSpan(new TextClickableSpan("蓝帆运动用户协议", "file:///android_asset/userRegisterAgreement.html"), 6, 14, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spanString.setSpan(new TextClickableSpan("蓝帆运动用户隐私条款", "file:///android_asset/UserPrivacyProtocol.html"), 15, 19, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        // Without LinkMovementMethod the TextView would not pass taps to the clickable spans.
        agreementSecretContent.setMovementMethod(LinkMovementMethod.getInstance());
        agreementSecretContent.setText(spanString);
    }

}
