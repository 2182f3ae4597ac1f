/*
 * Builds two stacked TextViews in code: the body text and a toggle link below it. setDesc first
 * shows the full text, then, after layout, counts its lines. Only when there are more than four
 * does it show the toggle and fold the text. Clicks on the toggle flip between folded and full
 * through setExpanded, which keeps the line limit, the link label and the flag in step.
 */
package com.fendaria.sport.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A post text that is folded to its first four lines. When the text is longer, a "全文" link under
 * it unfolds it, and "收起" folds it again. Every setDesc starts folded.
 */
public class CollapsibleTextView extends LinearLayout {

    static final int COLLAPSED_LINES = 4;
    static final String EXPAND_TEXT = "全文";
    static final String COLLAPSE_TEXT = "收起";

    private final TextView mDescTv;
    private final TextView mToggleTv;
    private boolean mExpanded = false;

    public CollapsibleTextView(Context context) {
        this(context, null);
    }

    public CollapsibleTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mDescTv = new TextView(context);
        mDescTv.setTextColor(Color.parseColor("#333333"));
        mDescTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        // The ellipsis at the end of the fourth line marks folded text; it appears only when a
        // line limit cuts the text.
        mDescTv.setEllipsize(TextUtils.TruncateAt.END);
        addView(mDescTv, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        mToggleTv = new TextView(context);
        mToggleTv.setTextColor(Color.parseColor("#3A9CFF"));
        mToggleTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        mToggleTv.setVisibility(GONE);
        addView(mToggleTv, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        mToggleTv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setExpanded(!mExpanded);
            }
        });
    }

    public void setDesc(CharSequence desc, TextView.BufferType bufferType) {
        // The limit is lifted before the new text is set, so the posted check counts every line
        // rather than a limit left over from the previous text.
        mDescTv.setMaxLines(Integer.MAX_VALUE);
        mDescTv.setText(desc, bufferType);
        mToggleTv.setVisibility(GONE);
        mExpanded = false;
        // The line count is known only after the text is laid out at the view's width.
        mDescTv.post(new Runnable() {
            @Override
            public void run() {
                // Text of four lines or fewer leaves the toggle hidden and the text unlimited.
                if (mDescTv.getLineCount() > COLLAPSED_LINES) {
                    mToggleTv.setVisibility(VISIBLE);
                    setExpanded(false);
                }
            }
        });
    }

    private void setExpanded(boolean expanded) {
        mExpanded = expanded;
        mDescTv.setMaxLines(expanded ? Integer.MAX_VALUE : COLLAPSED_LINES);
        mToggleTv.setText(expanded ? COLLAPSE_TEXT : EXPAND_TEXT);
    }
}
