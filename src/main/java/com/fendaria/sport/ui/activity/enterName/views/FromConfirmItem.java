/*
 * Confirmation block for one enrolled member. After inflating and binding, initData fills in the
 * name, phone and sex, shows uploaded pictures in a three-column grid, and shows a fee or
 * insurance status line chosen by category and free_or_cost. It then appends one inflated
 * label/value row per dynamic form answer into ll_auto_info. The four-argument initData sets the
 * item name and then delegates to the three-argument one.
 */
package com.fendaria.sport.ui.activity.enterName.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.fendaria.sport.R;
import com.fendaria.sport.constants.Constants;
import com.fendaria.sport.model.response.MatchConfirmBean;
import com.fendaria.sport.model.response.SignFormBean;
import com.fendaria.sport.ui.adapter.match.MatchConfirmImgAdapter;
import com.fendaria.sport.utils.CommentDecoration;
import com.fendaria.sport.utils.UIUtils;

/**
 * 填写确认
 */
public class FromConfirmItem extends LinearLayout{
    private Context context;

    @BindView(R.id.ll_auto_info)
    LinearLayout ll_auto_info;

    @BindView(R.id.tv_phone_number)
    TextView tv_phone_number;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_sex)
    TextView tv_sex;

    @BindView(R.id.ll_upload)
    LinearLayout ll_upload;
    @BindView(R.id.rv_bm_upload)
    RecyclerView rv_bm_upload;

    @BindView(R.id.tv_item_name)
    TextView tv_item_name;

    @BindView(R.id.ll_pay_insurance)
    LinearLayout ll_pay_insurance;
    @BindView(R.id.tv_form_label)
    TextView tv_form_label;
    @BindView(R.id.tv_form_value)
    TextView tv_form_value;

    private Unbinder unbinder;


    /**
     * This constructor only calls super: no layout is inflated and no views are bound, so the
     * bound fields stay null for instances created this way.
     */
    public FromConfirmItem(Context context, String title) {
        super(context);
        this.context = context;
    }

    /**
     * Delegates with defStyleAttr 0 to the constructor that inflates and binds.
     */
    public FromConfirmItem(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        this.context = context;
    }

    public FromConfirmItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    private void initView() {
        LayoutInflater.from(context).inflate(R.layout.form_confirm_item, this);
        unbinder = ButterKnife.bind(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    /**
     * Safe to call again on the same instance for the parts that reset: dynamic rows are cleared
     * and the grid decoration is added only once. tv_form_value's colour and ll_pay_insurance's
     * visibility, however, are set only in some branches, so values from an earlier call can
     * remain.
     */
    public void initData(MatchConfirmBean.ResponseObjBean.MemberListBean memberListBean, String free_or_cost, String category) {
        tv_name.setText(memberListBean.getName());
        tv_phone_number.setText(memberListBean.getPhone_number());
        tv_sex.setText(Constants.SEX.get(memberListBean.getSex()));

        if (memberListBean.getMatch_join_member_pic() != null&&memberListBean.getMatch_join_member_pic().size()>0){
            ll_upload.setVisibility(VISIBLE);
            MatchConfirmImgAdapter matchConfirmImgAdapter = new MatchConfirmImgAdapter(memberListBean.getMatch_join_member_pic());
            // A new three-column GridLayoutManager is set on each call. For example, five pictures
            // lay out as a row of three followed by a row of two.
            rv_bm_upload.setLayoutManager(new GridLayoutManager(context, 3));
            // Without this guard, each repeated initData call would stack another
            // CommentDecoration on the same RecyclerView and add its spacing again.
            if (rv_bm_upload.getItemDecorationCount() == 0) {
                rv_bm_upload.addItemDecoration(new CommentDecoration());
            }
            rv_bm_upload.setHasFixedSize(true);
            rv_bm_upload.setAdapter(matchConfirmImgAdapter);
        }else ll_upload.setVisibility(GONE);

        // Rows from a previous call are removed first so that rebinding does not duplicate them.
        ll_auto_info.removeAllViews();
        //保险状态
        if ("1".equals(category)) {
            // Under category "1", only free_or_cost "1" hides the line and only "2" shows it. Any
            // other value leaves the line's visibility as it was.
            if ("1".equals(free_or_cost)) {
                //免费
                ll_pay_insurance.setVisibility(GONE);
            } else if ("2".equals(free_or_cost)) {
                ll_pay_insurance.setVisibility(VISIBLE);
                tv_form_label.setText("保险状态");
                // Codes "0" and "3" both read as not purchased and keep the current text colour.
                // Codes "1" and "2" also switch the colour to dark grey 0xFF333333. Any other code
                // leaves the value text unchanged.
                if ("0".equals(memberListBean.getIs_insurance_self()) || "3".equals(memberListBean.getIs_insurance_self())) {
                    //未购买
                    tv_form_value.setText("未购买");
                } else if ("1".equals(memberListBean.getIs_insurance_self())) {
                    //已购买
                    tv_form_value.setText("已购买");
                    tv_form_value.setTextColor(0xFF333333);
                } else if ("2".equals(memberListBean.getIs_insurance_self())) {
                    //投保中
                    tv_form_value.setText("投保中");
                    tv_form_value.setTextColor(0xFF333333);
                }
            }
        } else if ("2".equals(category)) {
            //报名费
            if ("1".equals(memberListBean.getIs_pay_self())) {
                //未支付
                ll_pay_insurance.setVisibility(VISIBLE);
                tv_form_label.setText("报名费");
                tv_form_value.setText("未付款");
            } else if ("2".equals(memberListBean.getIs_pay_self())) {
                ll_pay_insurance.setVisibility(VISIBLE);
                tv_form_label.setText("报名费");
                tv_form_value.setText("已付款");
                tv_form_value.setTextColor(0xFF333333);
            }
        }

        // A null or empty answer list adds no rows and leaves ll_auto_info's visibility unchanged.
        if (memberListBean.getMatch_person_auto_info() != null && memberListBean.getMatch_person_auto_info().size() > 0) {
            ll_auto_info.setVisibility(VISIBLE);
            for (SignFormBean.ResponseObjBean bean : memberListBean.getMatch_person_auto_info()) {
                // Inflated with a null parent, so the row has no layout params until addView gives
                // it the container's default LinearLayout params.
                View childView = LayoutInflater.from(context).inflate(R.layout.match_confirm_dynamics_item, null);
                ll_auto_info.addView(childView);
                TextView label = childView.findViewById(R.id.tv_form_label);
                label.setText(bean.getColumn_name());
                // documentType answers hold a code that Constants.CARD_TYPE maps to display text;
                // every other column type shows its raw value.
                if ("documentType".equals(bean.getColumn_type())) {
                    ((TextView) childView.findViewById(R.id.tv_form_value)).setText(Constants.CARD_TYPE.get(bean.getColumn_value()));
                } else {
                    ((TextView) childView.findViewById(R.id.tv_form_value)).setText(bean.getColumn_value());
                }

                ViewGroup.LayoutParams layoutParams = childView.getLayoutParams();
                ViewGroup.MarginLayoutParams marginLayoutParams;
                // After addView the params are LinearLayout params, which extend
                // MarginLayoutParams, so this branch is normally taken. Each row receives a 20 dp
                // top margin, converted to pixels by UIUtils.dip2Px.
                if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                    marginLayoutParams = (ViewGroup.MarginLayoutParams) layoutParams;
                } else {
                    marginLayoutParams = new ViewGroup.MarginLayoutParams(layoutParams);
                }
                marginLayoutParams.setMargins(0, UIUtils.dip2Px(20), 0, 0);
                childView.setLayoutParams(marginLayoutParams);
            }
        }

    }


    /**
     * The three-argument overload never touches tv_item_name, so only this overload updates the
     * item name.
     */
    public void initData(MatchConfirmBean.ResponseObjBean.MemberListBean memberListBean, String free_or_cost, String matchItemName, String category) {
        tv_item_name.setText(matchItemName);
        initData(memberListBean, free_or_cost,category);
    }

    /**
     * None of the initData overloads make the item name visible again after this call.
     */
    public void setItemNameGone() {
        tv_item_name.setVisibility(GONE);
    }
}
