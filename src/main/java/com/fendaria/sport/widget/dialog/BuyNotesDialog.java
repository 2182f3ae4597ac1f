/*
 * Bottom sheet listing purchase notes for a ticket. The constructor inflates the layout, looks up
 * every row, and fills the rows from the bean's response object. onCreate then pins the window
 * full width to the bottom of the screen. Rows with empty optional text are hidden. Sport type,
 * validity range and person count are always filled in. setValidDate can replace the validity line
 * at any time after construction.
 */
package com.fendaria.sport.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fendaria.sport.R;
import com.fendaria.sport.model.response.EnterTicketHintBean;

public class BuyNotesDialog extends Dialog {

    private Context context;
    /**
     * Read only inside initView, so changing the bean's contents later does not refresh the rows.
     */
    private EnterTicketHintBean enterTicketHintBean;

    private ImageView ivClose;
    private LinearLayout llApplySport;
    private LinearLayout llValidDate;
    private LinearLayout llUseDate;
    private LinearLayout llInvalidDate;
    private LinearLayout llReserveInfo;
    private LinearLayout llPersonNum;
    private LinearLayout llPersonInfo;
    private LinearLayout llCautions;
    private TextView tvApplySport;
    private TextView tvValidDate;
    private TextView tvUseDate;
    private TextView tvInvalidDate;
    private TextView tvReserveInfo;
    private TextView tvPersonNum;
    private TextView tvPersonInfo;
    private TextView tvCautions;

    public BuyNotesDialog(Context context, EnterTicketHintBean enterTicketHintBean) {
        super(context, R.style.Dialog_Common_Contact);
        this.context = context;
        this.enterTicketHintBean = enterTicketHintBean;
        initView();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window attributes are set here, on the first show, after the constructor has already set
        // the content view.
        super.onCreate(savedInstanceState);
        initDialog();
    }

    private void initDialog() {
        Window window = getWindow();
        // With no window, the dialog keeps its default size and position.
        if (window == null) {
            return;
        }
        WindowManager.LayoutParams params = window.getAttributes();
        // Full width plus bottom gravity makes this a bottom sheet. The transparent background
        // removes the default dialog frame so the layout's own background shows.
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.gravity = Gravity.BOTTOM;//设置提示框的显示位置
        window.setAttributes(params);
        window.setBackgroundDrawableResource(android.R.color.transparent);
    }

    /**
     * Runs from the constructor, so both the bean and getResponseObj() must be non-null by then; a
     * null at either point throws during construction.
     */
    public void initView() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_buy_notes_layout, null);
        ivClose = view.findViewById(R.id.iv_close);
        ivClose.setOnClickListener(v -> {
            dismiss();
        });

        llApplySport = view.findViewById(R.id.ll_apply_sport);
        llValidDate = view.findViewById(R.id.ll_valid_date);
        llUseDate = view.findViewById(R.id.ll_use_date);
        llInvalidDate = view.findViewById(R.id.ll_invalid_date);
        llReserveInfo = view.findViewById(R.id.ll_reserve_info);
        llPersonNum = view.findViewById(R.id.ll_person_num);
        llPersonInfo = view.findViewById(R.id.ll_person_info);
        llCautions = view.findViewById(R.id.ll_cautions);
        tvApplySport = view.findViewById(R.id.tv_apply_sport);
        tvValidDate = view.findViewById(R.id.tv_valid_date);
        tvUseDate = view.findViewById(R.id.tv_use_date);
        tvInvalidDate = view.findViewById(R.id.tv_invalid_date);
        tvReserveInfo = view.findViewById(R.id.tv_reserve_info);
        tvPersonNum = view.findViewById(R.id.tv_person_num);
        tvPersonInfo = view.findViewById(R.id.tv_person_info);
        tvCautions = view.findViewById(R.id.tv_cautions);

        tvApplySport.setText(enterTicketHintBean.getResponseObj().getSport_type_name());
        // Joins begin date, a joining word, end date and a trailing word; begin A and end B give
        // "A至B有效". Null dates would appear as the text null.
        tvValidDate.setText(enterTicketHintBean.getResponseObj().getCan_use_begin_date() + "至" +enterTicketHintBean.getResponseObj().getCan_use_end_date() + "有效");
        // Every optional row follows this rule: empty or null text hides the whole row with GONE
        // so it takes no space; otherwise its TextView gets the text.
        if (TextUtils.isEmpty(enterTicketHintBean.getResponseObj().getUse_time_desc())){
            llUseDate.setVisibility(View.GONE);
        }else {
            tvUseDate.setText(enterTicketHintBean.getResponseObj().getUse_time_desc());
        }

        if (TextUtils.isEmpty(enterTicketHintBean.getResponseObj().getCannot_use_date_desc())){
            llInvalidDate.setVisibility(View.GONE);
        }else {
            tvInvalidDate.setText(enterTicketHintBean.getResponseObj().getCannot_use_date_desc());
        }

        if (TextUtils.isEmpty(enterTicketHintBean.getResponseObj().getReserve_info())){
            llReserveInfo.setVisibility(View.GONE);
        }else {
            tvReserveInfo.setText(enterTicketHintBean.getResponseObj().getReserve_info());
        }

        // Always shown: the person count is placed between fixed leading and trailing text, so 2
        // produces a sentence with 2 in the middle.
        tvPersonNum.setText("每张团购仅限" + enterTicketHintBean.getResponseObj().getApplication_person_num() +"人使用");

        if (TextUtils.isEmpty(enterTicketHintBean.getResponseObj().getApplication_person_info())){
            llPersonInfo.setVisibility(View.GONE);
        }else {
            tvPersonInfo.setText(enterTicketHintBean.getResponseObj().getApplication_person_info());
        }

        if (TextUtils.isEmpty(enterTicketHintBean.getResponseObj().getCautions())){
            llCautions.setVisibility(View.GONE);
        }else {
            tvCautions.setText(enterTicketHintBean.getResponseObj().getCautions());
        }

        setContentView(view);
        // Tapping outside closes the sheet, as the close icon does.
        setCanceledOnTouchOutside(true);
    }

    /**
     * Overwrites the composed validity line. tvValidDate is bound in the constructor, so this
     * works whether or not the dialog has been shown.
     */
    public void setValidDate(String valid_date){
        tvValidDate.setText(valid_date);
    }
}
