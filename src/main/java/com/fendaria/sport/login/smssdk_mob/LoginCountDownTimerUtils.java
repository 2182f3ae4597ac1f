/*
 * Runs the countdown on the login screen's get-code button. It works the same way as
 * CountDownTimerUtils, except that each tick shows the whole seconds left followed by a retry-hint
 * suffix and colours the digits with a fixed parsed colour. LoginActivity starts one for 60000 ms
 * at 1000 ms ticks. It keeps the button unclickable until onFinish restores it.
 */
package com.fendaria.sport.login.smssdk_mob;

import android.graphics.Color;
import android.os.CountDownTimer;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

/**
 * 发送验证码类定义
 */
public class LoginCountDownTimerUtils extends CountDownTimer {
    private TextView mTextView;

    public LoginCountDownTimerUtils(TextView textView, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.mTextView = textView;
    }

    @Override

    public void onTick(long millisUntilFinished) {

        mTextView.setClickable(false); //设置不可点击
        mTextView.setText(millisUntilFinished / 1000 + "秒后重新获取"); //设置倒计时时间

        //给秒数部分着色
        SpannableString spannableString = new SpannableString(mTextView.getText().toString());
        ForegroundColorSpan span;
        long  recordSecond = millisUntilFinished / 1000 ;
        // The seconds are the leading characters of the text. With 12000 ms the text starts "12",
        // so indices 0 to 2 are coloured; with 7000 ms only index 0 is coloured.
        if(recordSecond>=10){
             span = new ForegroundColorSpan(Color.parseColor("#22C8E3"));
            spannableString.setSpan(span, 0, 2, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        }else {
            span = new ForegroundColorSpan(Color.parseColor("#22C8E3"));
            spannableString.setSpan(span, 0, 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        }
        mTextView.setText(spannableString);

    }

    @Override

    public void onFinish() {
        // Making the view clickable again is what lets the user ask for another code once the wait
        // is over.
        mTextView.setText("重新获取"); //重新获得验证码
        mTextView.setClickable(true);//恢复可点击
    }
}
