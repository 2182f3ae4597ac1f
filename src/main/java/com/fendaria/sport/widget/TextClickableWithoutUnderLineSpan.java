/*
 * A clickable span that draws its text with no underline and, on tap, opens
 * WebViewWithTitleActivity with its stored url and title.
 */
package com.fendaria.sport.widget;

import android.content.Intent;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

import com.fendaria.sport.app.base.BaseApp;
import com.fendaria.sport.ui.activity.WebViewWithTitleActivity;

public class TextClickableWithoutUnderLineSpan extends ClickableSpan {

    private String title;
    private String url;

    public TextClickableWithoutUnderLineSpan(String title, String url) {
        this.title = title;
        this.url = url;
    }

    @Override
    public void updateDrawState(@NonNull TextPaint ds) {
        // super is not called, so the default link coloring is skipped; the text keeps its current
        // paint color and only the underline is switched off.
        ds.setUnderlineText(false);
    }

    @Override
    public void onClick(@NonNull View widget) {
        // The application context is not an Activity, so FLAG_ACTIVITY_NEW_TASK is required to
        // start the web screen from it.
        Intent intent = new Intent(BaseApp.getContext(), WebViewWithTitleActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("url",url);
        intent.putExtra("title_txt",title);
        BaseApp.getContext().startActivity(intent);
    }
}
