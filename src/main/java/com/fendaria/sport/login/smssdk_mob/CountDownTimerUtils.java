/*
 * Drives a verification-code countdown shown in a TextView. The Android CountDownTimer calls
 * onTick about every countDownInterval milliseconds until millisInFuture runs out, then calls
 * onFinish once. Each tick locks the view, shows the whole seconds left followed by "s", and
 * colours the digits. onFinish puts back the retry text and makes the view clickable again.
 * Nothing runs until the caller calls start().
 */
package com.fendaria.sport.login.smssdk_mob;

import android.graphics.Color;
import android.os.CountDownTimer;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

/**
 *发送验证码  获取倒计时
 */
public class CountDownTimerUtils extends CountDownTimer {
    private TextView mTextView;

    public CountDownTimerUtils(TextView textView, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.mTextView = textView;
    }

    @Override

    public void onTick(long millisUntilFinished) {

        mTextView.setClickable(false); //设置不可点击
        // Integer division drops the remainder, so 59999 ms shows as "59s".
        mTextView.setText(millisUntilFinished / 1000 + "s"); //设置倒计时时间

        //给秒数部分着色
        SpannableString spannableString = new SpannableString(mTextView.getText().toString());

        //获取秒
        ForegroundColorSpan span;
        long  recordSecond = millisUntilFinished / 1000 ;
        // Two-digit seconds take two characters, so the span covers indices 0 to 2. For example,
        // 59500 ms gives "59s" and colours "59", while 8400 ms gives "8s" and colours only "8".
        if(recordSecond>=10){
            span = new ForegroundColorSpan(Color.BLACK);
            spannableString.setSpan(span, 0, 2, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        }else {
            span = new ForegroundColorSpan(Color.BLACK);
            spannableString.setSpan(span, 0, 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);

        }
        mTextView.setText(spannableString);

    }

    @Override

    public void onFinish() {
        // Plain text with no span, so the digit colouring is removed along with the count.
        mTextView.setText("重新获取"); //重新获得验证码

        mTextView.setClickable(true);//恢复可点击

    }
}
