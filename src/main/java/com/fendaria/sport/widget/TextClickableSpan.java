/*
 * An underlined clickable span that, when tapped, opens WebViewWithTitleActivity with the url and
 * title it was built with.
 */
package com.fendaria.sport.widget;

import android.content.Intent;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

import com.fendaria.sport.app.base.BaseApp;
import com.fendaria.sport.ui.activity.WebViewWithTitleActivity;

public class TextClickableSpan extends ClickableSpan {

    private String title;
    private String url;

    public TextClickableSpan(String title, String url) {
        this.title = title;
        this.url = url;
    }

    @Override
    public void updateDrawState(@NonNull TextPaint ds) {
        ds.setUnderlineText(true);
    }

    @Override
    public void onClick(@NonNull View widget) {
        // The intent is built on the application context, not the widget's, so
        // FLAG_ACTIVITY_NEW_TASK is needed for Android to start the activity from a non-Activity
        // context.
        Intent intent = new Intent(BaseApp.getContext(), WebViewWithTitleActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("url",url);
        intent.putExtra("title_txt",title);
        BaseApp.getContext().startActivity(intent);
    }
}
