/*
 * Shows the terms-consent dialog. Its text holds two tappable agreement titles, each opening a
 * bundled HTML asset in WebViewWithTitleActivity. Accepting calls the optional callback, stores
 * IS_FIRST_RUN as false through PreUtils and closes the dialog. Declining ends the whole process
 * with System.exit(0). The layout is built in the constructor, and the window is sized in onCreate
 * on the first show.
 */
package com.fendaria.sport.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.fendaria.sport.R;
import com.fendaria.sport.listener.OnCallBackListener;
import com.fendaria.sport.ui.activity.WebViewWithTitleActivity;
import com.fendaria.sport.utils.PreUtils;

/**
 * @Description: 用户登陆初始化协议
 */
public class UserAgreementDialog extends Dialog {

    private TextView cancelButton;
    private TextView agreementButton;
    private TextView agreementTitle;
    private TextView agreementContent;

    private OnCallBackListener listener;
    private Context context;

    public UserAgreementDialog(Context context, OnCallBackListener listener) {
        super(context, R.style.Dialog_Common_Contact);
        this.context = context;
        this.listener = listener;
        initView();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initDialog();
    }

    private void initDialog() {
        Window window = this.getWindow();
        if (null == window) {
            return;
        }
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.gravity = Gravity.CENTER;
        window.setAttributes(params);
        //去除dialog默认背景样式
        window.setBackgroundDrawableResource(android.R.color.transparent);
    }

    public void initView() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_user_agreement_layout, null);
        agreementTitle = view.findViewById(R.id.agreementTitle);
        agreementContent = view.findViewById(R.id.agreementContent);
        // The span offsets below are character indexes into this exact string. 19..27 covers the
        // first title inside its 《》 brackets and 30..34 covers the second, with the end index
        // exclusive. Any edit to the text before or inside the titles must update all four setSpan
        // calls.
        SpannableString spannableString = new SpannableString(
                "为更好的保障您的个人权益，请认真阅读《海看体育用户协议》和《隐私条款》的全部内容，同意并接受全部条款后开始使用我们产品和服务。" +
                        "\n若选择不同意，将无法使用我们的产品和服务，并退出应用。");
        //协议名称着色
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#22C8E3")), 19, 27, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        // Color and click spans share the same ranges. TextClickableSpan.updateDrawState only
        // turns off the underline and never sets a color, so the link color comes from these
        // ForegroundColorSpans.
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#22C8E3")), 30, 34, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        //【用户协议】加链接
        spannableString.setSpan(new TextClickableSpan("海看体育用户协议", "file:///android_asset/userRegisterAgreement.html"), 19, 27, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        //【隐私条款】加链接
        spannableString.setSpan(new TextClickableSpan("海看体育用户隐私条款", "file:///android_asset/UserPrivacyProtocol.html"), 30, 34, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        // Without LinkMovementMethod the titles would still be drawn, but taps would never reach
        // TextClickableSpan.onClick.
        agreementContent.setMovementMethod(LinkMovementMethod.getInstance());
        agreementContent.setText(spannableString);
        agreementButton = view.findViewById(R.id.agreementButton);
        cancelButton = view.findViewById(R.id.cancelButton);
        //同意
        agreementButton.setOnClickListener(v -> {
            if (listener != null) listener.onDataBack(v);
            // The flag is written only on acceptance. Declining exits before anything is stored,
            // so the dialog can show again on the next launch.
            PreUtils.putBoolean("IS_FIRST_RUN", false);
            this.dismiss();
        });
        //不同意
        cancelButton.setOnClickListener(v -> System.exit(0));
        setContentView(view);
    }

    /**
     * Opens WebViewWithTitleActivity with the asset URL in the "url" extra and the title in
     * "title_txt". It is an inner class so that it can reach the dialog's getContext().
     */
    class TextClickableSpan extends ClickableSpan {
        private String url;
        private String title;

        public TextClickableSpan(String title, String url) {
            this.title = title;
            this.url = url;
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            // Leaving out the super call skips ClickableSpan's default link styling, so no
            // underline or default link color is applied.
            ds.setUnderlineText(false);
        }

        @Override
        public void onClick(View widget) {
            Intent intent = new Intent(getContext(), WebViewWithTitleActivity.class);
            intent.putExtra("url", url);
            intent.putExtra("title_txt", title);
            getContext().startActivity(intent);
        }
    }


}
