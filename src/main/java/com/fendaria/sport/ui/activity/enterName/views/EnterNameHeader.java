/*
 * Compound LinearLayout that inflates its own layout into itself, binds three child views, and
 * then shows an item name and, optionally, an invite label and input. Every constructor leads to
 * the three-argument one, so inflation and binding happen once per instance. setInfo only ever
 * makes views visible and never hides them, so their starting visibility comes from the layout.
 */
package com.fendaria.sport.ui.activity.enterName.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fendaria.sport.R;

/**
 * 报名信息的header
 */

public class EnterNameHeader extends LinearLayout {

    private Context context;
    @BindView(R.id.en_matchItemName)
    TextView enMatchItemName;

    @BindView(R.id.en_inviteTab)
    TextView enInviteTab;

    @BindView(R.id.en_inviteInputView)
    EditText enInviteInputView;


    public EnterNameHeader(Context context) {
        this(context, null);
    }

    public EnterNameHeader(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EnterNameHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    /**
     * Inflating with this as the root attaches the layout's children directly to this view. That
     * must happen before ButterKnife.bind, or the ids would not be found.
     */
    private void initView() {
        LayoutInflater.from(context).inflate(R.layout.enter_name_header_layout, this);
        ButterKnife.bind(this);
    }

    /**
     * The name text is replaced on every call, but visibility changes only for flags that are
     * true. Calling again with false leaves views shown by an earlier call still visible.
     */
    public void setInfo(String name, boolean isShowItemName, boolean isLeaderBoatTopView) {
        if (isLeaderBoatTopView) {
            enInviteTab.setVisibility(View.VISIBLE);
            enInviteInputView.setVisibility(View.VISIBLE);
        }
        enMatchItemName.setText(name);
        if (isShowItemName) enMatchItemName.setVisibility(View.VISIBLE);
    }
}
