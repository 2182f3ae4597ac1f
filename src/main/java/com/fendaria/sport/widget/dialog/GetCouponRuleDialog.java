/*
 * Dialog showing coupon rule text in a TextView built in code and added to the layout's rule
 * container. The window size is the screen size minus fixed insets. A tap on the root view or
 * outside the window closes it. The text comes from the constructor and is never updated
 * afterwards.
 */
package com.fendaria.sport.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fendaria.sport.R;
import com.fendaria.sport.utils.UIUtils;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;

public class GetCouponRuleDialog extends Dialog {

    private Context context;
    private String content;

    private TextView tvContent;
    private LinearLayout llRule;

    public GetCouponRuleDialog(Context context, String content) {
        super(context, R.style.Dialog_Common_Contact);
        this.context = context;
        this.content = content;
        initView();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initDialog();
    }

    private void initDialog() {
        Window window = getWindow();
        if (window == null) {
            return;
        }
        WindowManager.LayoutParams params = window.getAttributes();
        // Width and height are the screen dimensions minus dip2Px(56) and dip2Px(232). If
        // dip2Px(56) returns 168, a 1080px-wide screen gives 912px.
        params.width = QMUIDisplayHelper.getScreenWidth(context) - UIUtils.dip2Px(56);
        params.height = QMUIDisplayHelper.getScreenHeight(context) - UIUtils.dip2Px(232);

        window.setAttributes(params);
        params.gravity = Gravity.CENTER;//设置提示框的显示位置
        window.setBackgroundDrawableResource(android.R.color.transparent);
    }

    public void initView() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_get_coupon_rule, null);
        LinearLayout root = view.findViewById(R.id.root);
        llRule = view.findViewById(R.id.ll_rule);

        // Created in code with size 14 (scaled pixels by default), a black color resource, and 4dp
        // of extra line spacing at a 1.0 multiplier.
        tvContent = new TextView(context);
        tvContent.setText(content);
        tvContent.setTextColor(context.getResources().getColor(R.color.color_text_black));
        tvContent.setTextSize(14);
        tvContent.setLineSpacing(UIUtils.dip2Px(4), 1.0f);

        llRule.addView(tvContent);

        // The listener is on the root view, so a tap on the rule text itself also closes the
        // dialog, not only a tap outside.
        root.setOnClickListener(v -> dismiss());

        setContentView(view);
        setCanceledOnTouchOutside(true);
    }

}
