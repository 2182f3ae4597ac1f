package com.cyvirel.uikit;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A one-line tip bar over a list, hidden until shown. show() tells that the network is not
 * available (the case in which the screens call it); show(String) shows the given text, e.g. how
 * many new items a refresh brought. The bar hides itself after a short while.
 */
public class TipView extends AppCompatTextView {

    static final long SHOW_MILLIS = 2000;
    private static final String NET_UNAVAILABLE_TIP = "网络不可用，请稍后重试";

    private final Runnable hideRunnable = new Runnable() {
        @Override
        public void run() {
            setVisibility(GONE);
        }
    };

    public TipView(Context context) {
        this(context, null);
    }

    public TipView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        setTextColor(Color.parseColor("#3A9CFF"));
        setBackgroundColor(Color.parseColor("#E6F3FF"));
        int padding = (int) (8 * getResources().getDisplayMetrics().density);
        setPadding(padding, padding, padding, padding);
        setVisibility(GONE);
    }

    public void show() {
        show(NET_UNAVAILABLE_TIP);
    }

    /**
     * An empty text falls back to the network tip. A second call while showing restarts the
     * timer.
     */
    public void show(String tip) {
        setText(tip == null || tip.length() == 0 ? NET_UNAVAILABLE_TIP : tip);
        setVisibility(VISIBLE);
        removeCallbacks(hideRunnable);
        postDelayed(hideRunnable, SHOW_MILLIS);
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(hideRunnable);
        setVisibility(GONE);
        super.onDetachedFromWindow();
    }
}
