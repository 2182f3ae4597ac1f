/*
 * Compound view that shows a notice heading and its body text in two TextViews inflated from a
 * layout. Every constructor inflates the layout first and then copies the stored strings into the
 * views.
 */
package com.fendaria.sport.view.coupon;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fendaria.sport.R;

public class UseNoticeItemView extends LinearLayout {
    private LayoutInflater layoutInflater;
    private TextView tvContent;
    private TextView tvUseNotice;
    private String notice;
    private String noticeHint;

    /**
     * For XML inflation the notice fields are never assigned, so initData sets both TextViews from
     * null fields.
     */
    public UseNoticeItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
        initData();
    }

    /**
     * Same path as the three-argument XML constructor, so both texts also come from unassigned
     * fields.
     */
    public UseNoticeItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
        initData();
    }

    /**
     * Both strings must be stored before init and initData run, because initData reads them.
     */
    public UseNoticeItemView(Context context,String noticeHint, String notice) {
        super(context);
        this.notice = notice;
        this.noticeHint = noticeHint;
        init();
        initData();
    }

    private void init() {
        layoutInflater = LayoutInflater.from(getContext());
        // Inflating with a null root drops the layout params of the item layout's root, so addView
        // gives the child LinearLayout default params.
        View view = layoutInflater.inflate(R.layout.use_notice_item, null);
        addView(view);
        tvUseNotice = view.findViewById(R.id.tvUseNotice);
        tvContent = view.findViewById(R.id.tvContent);
    }

    /**
     * Must run after init, because it uses the TextViews that init looks up.
     */
    private void initData(){
        tvUseNotice.setText(noticeHint);
        tvContent.setText(notice);
    }
}
