/*
 * Shows the details of one event registration, fetched by its join ID, and lets a checker confirm
 * it. initData reads the join ID, check flag and free flag from the launching Intent and asks the
 * presenter for the detail. The presenter answers through onGetCouponMessage, which fills the
 * bound views and adds one row per sub-info entry. Tapping the submit view sends a validation
 * request, and a successful onConfirmVertication fetches the detail again so the screen redraws
 * from the new state. The flag, joinState, orderState and is_free fields carry state between the
 * detail callback, the display branches and the click handlers.
 */
package com.fendaria.sport.ui.activity.mine;

import android.app.Dialog;
import android.graphics.Paint;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fendaria.sport.R;
import com.fendaria.sport.login.smssdk_mob.CountDownTimerUtils;
import com.fendaria.sport.model.response.CommonBean;
import com.fendaria.sport.model.response.MineEventConfirmVerticationBean;
import com.fendaria.sport.ui.base.BaseActivity;
import com.fendaria.sport.ui.presenter.MineEventConfirmVerticationPresenter;
import com.fendaria.sport.utils.PreUtils;
import com.fendaria.sport.utils.UIUtils;
import com.fendaria.sport.utils.image.GlideUtils;
import com.fendaria.sport.view.IMineEventConfirmVerticationView;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

/**
 * Acts as the view for its presenter: presenter results come back through onShow,
 * onGetCouponMessage and onConfirmVertication, and mPresenter, which is inherited, is built by
 * createPresenter.
 */
public class MineEventConfirmVerificationActivity extends BaseActivity<MineEventConfirmVerticationPresenter> implements IMineEventConfirmVerticationView {

    @BindView(R.id.title_back)
    ImageView titleBack;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.mine_confirm_top_identifier)
    TextView mineConfirmTopIdentifier;
    @BindView(R.id.mine_confirm_top_name)
    TextView mineConfirmTopName;
    @BindView(R.id.mine_confirm_top_phone)
    TextView mineConfirmTopPhone;
    @BindView(R.id.mine_confirm_top_match_item)
    TextView mineConfirmTopMatchItem;
    @BindView(R.id.mine__dynamic_template_line)
    View mineDynamicTemplateLine;
    @BindView(R.id.mine_confirm_top_match_numkey)
    TextView mineConfirmTopMatchNumKey;
    @BindView(R.id.mine_dynamic_template)
    LinearLayout mineConfirmTopDynamicTemplate;
    @BindView(R.id.mine_eventconfirm_name_logo)
    ImageView mineEventconfirmNameLogo;
    @BindView(R.id.mine_confirm_content_address)
    TextView mineConfirmContentAddress;
    @BindView(R.id.mine_confirm_content_title)
    TextView mineConfirmContentTitle;
    @BindView(R.id.mine_confirm_bottom_time)
    TextView mineConfirmBottomTime;
    @BindView(R.id.mine_confirm_bottom_fee)
    TextView mineConfirmBottomFee;
    @BindView(R.id.mine_confirm_bottom_realpayment)
    TextView mineConfirmBottomRealpayment;
    @BindView(R.id.mine_confirm_bottom_state)
    TextView mineConfirmBottomState;
    @BindView(R.id.mine_confirm_submit)
    TextView mineConfirmSubmit;
    @BindView(R.id.my_confirm_sign_pro)
    LinearLayout my_confirm_sign_pro;
    @BindView(R.id.sign_pro)
    TextView sign_pro;
    @BindView(R.id.mine_confirm_top_match_numly)
    LinearLayout mineConfirmTopMatchNumLy;
    @BindView(R.id.mine_confirm_top_match_num)
    TextView mineConfirmTopMatchNum;

    /**
     * initData replaces this default with the CHECK_FLAG extra, which is null when the extra is
     * absent. "1".equals(flag) handles null, so only the exact value "1" shows the submit view as
     * an action button.
     */
    private String flag = "1";
    private String joinId;//报名ID
    /**
     * Both state fields are set again on every detail load and are read by the display branches in
     * initViewData and by the retry handler in alertDialog.
     */
    private String orderState;//订单状态
    private String joinState;//参赛报名状态
    /**
     * Holds the most recent dialog built by alertDialog so its button and close handlers can
     * dismiss it.
     */
    private Dialog dialog;
    /**
     * Only matters for join state "A3": "0" and "1" each swap in a fixed state label, and any
     * other value, including null, keeps the server text.
     */
    private String is_free = "";


    /**
     * Passes this activity as the presenter's view, which is how the presenter's callbacks reach
     * the methods below.
     */
    @Override
    protected MineEventConfirmVerticationPresenter createPresenter() {
        return new MineEventConfirmVerticationPresenter(this);
    }

    /**
     * Besides returning the layout, this makes the status bar translucent and uses dark status bar
     * icons.
     */
    @Override
    protected int provideContentViewId() {
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        return R.layout.activity_mine_eventconfirm_layout;
    }

    /**
     * Both loading hooks make the same setLoadding call.
     */
    @Override
    public void onBeforeLoading() {
        setLoadding();
    }

    @Override
    public void onAfterLoading() {
        setLoadding();
    }

    @Override
    public void initView() {
        super.initView();
        titleBack.setVisibility(View.VISIBLE);
        title.setText("卡券核销");
    }

    /**
     * Needs a non-empty JOIN_ID. Without one, a toast is shown, no request is sent and the views
     * stay empty. The token is read from PreUtils with "" as the default.
     */
    @Override
    public void initData() {
        super.initData();
        joinId = getIntent().getStringExtra("JOIN_ID");
        flag = getIntent().getStringExtra("CHECK_FLAG");
        is_free = getIntent().getStringExtra("is_free");
        // This visibility is only provisional, because initViewData sets it again once the detail
        // arrives.
        if ("1".equals(flag)) {
            mineConfirmSubmit.setVisibility(View.VISIBLE);
        } else {
            mineConfirmSubmit.setVisibility(View.GONE);
        }
        if (TextUtils.isEmpty(joinId)) {
            UIUtils.showToast("二维码ID不正确");
        } else {
            mPresenter.getSptFreeCouponDetail(PreUtils.getString("TOKEN", ""), joinId);
        }
    }

    @Override
    public void onShow(String msg) {
        UIUtils.showToast(msg);
    }

    @Override
    public void onGetCouponMessage(MineEventConfirmVerticationBean.ResponseObjBean bean) {
        initViewData(bean);
    }

    /**
     * Renders one detail response. A null bean returns early, but getSynActivity, getMatchItemList
     * and getJoinSubinfoList are used without checks, so the response must supply all three.
     */
    private void initViewData(MineEventConfirmVerticationBean.ResponseObjBean bean) {
        if (bean == null) return;
        // An empty activity title keeps the fixed title set in initView.
        if (!TextUtils.isEmpty(bean.getSynActivity().getSyn_activity_title())) {
            title.setText(bean.getSynActivity().getSyn_activity_title());
        }
        GlideUtils.loadImageViewCircle(this, bean.getHead_pic(), mineEventconfirmNameLogo, R.drawable.mine_logo);
        mineConfirmTopIdentifier.setText("识别码:" + bean.getId_code());
        mineConfirmTopName.setText(bean.getUser_name());
        mineConfirmTopPhone.setText(bean.getPhone_number());
        // Only the first match item is shown, and when the list is empty the sign-up item row is
        // hidden.
        if (bean.getMatchItemList().size() > 0) {
            mineConfirmTopMatchItem.setText(bean.getMatchItemList().get(0).getMatch_item_name());
            sign_pro.setText(bean.getMatchItemList().get(0).getMatch_item_name());
        } else {
            my_confirm_sign_pro.setVisibility(View.GONE);
        }
        // When generate_join_no is "1" the number row is hidden; any other value shows player_no.
        // The divider line ends up hidden in both branches.
        if ("1".equals(bean.getGenerate_join_no())) {
            mineConfirmTopMatchNumLy.setVisibility(View.GONE);
            mineDynamicTemplateLine.setVisibility(View.GONE);
        } else {
            mineConfirmTopMatchNumLy.setVisibility(View.VISIBLE);
            mineConfirmTopMatchNum.setText(bean.getPlayer_no());
            mineDynamicTemplateLine.setVisibility(View.GONE);
        }
        // The container is cleared first because this method runs again after each successful
        // confirmation, and without it the rows would be added twice.
        mineConfirmTopDynamicTemplate.removeAllViews();
        // Each entry becomes a vertical block: a 1dp divider with 14dp side margins, then a
        // horizontal row holding a 90dp-wide grey label and a black value, both 42dp tall.
        for (int i = 0; i < bean.getJoinSubinfoList().size(); i++) {
            LinearLayout linearLayout = new LinearLayout(this);
            linearLayout.setOrientation(LinearLayout.VERTICAL);
            LinearLayout lll = new LinearLayout(this);
            lll.setOrientation(LinearLayout.HORIZONTAL);
            TextView textView = new TextView(this);
            textView.setText(bean.getJoinSubinfoList().get(i).getJoin_column_name());
            textView.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
            textView.setTextSize(14);
            textView.setPadding(UIUtils.dip2Px(14), 0, 0, 0);
            textView.setTextColor(UIUtils.getColor(R.color.mine_count));
            textView.setWidth(UIUtils.dip2Px(90));
            textView.setHeight(UIUtils.dip2Px(42));

            TextView textView1 = new TextView(this);
            textView1.setText(bean.getJoinSubinfoList().get(i).getJoin_column_value());
            textView1.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
            textView1.setTextSize(14);
            textView1.setPadding(UIUtils.dip2Px(2), 0, UIUtils.dip2Px(14), 0);
            textView1.setTextColor(UIUtils.getColor(R.color.black));
            textView1.setHeight(UIUtils.dip2Px(42));

            lll.addView(textView);
            lll.addView(textView1);


            TextView line = new TextView(this);
            line.setBackgroundColor(getResources().getColor(R.color.mine_function_divider));
            line.setHeight(UIUtils.dip2Px(1));
            line.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            // These params give the divider the full width minus 14dp on each side. WRAP_CONTENT
            // resolves to the 1dp height set above.
            LinearLayout.LayoutParams lineLp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lineLp.setMargins(UIUtils.dip2Px(14), 0, UIUtils.dip2Px(14), 0);
            line.setLayoutParams(lineLp);

            linearLayout.addView(line);
            linearLayout.addView(lll);
            mineConfirmTopDynamicTemplate.addView(linearLayout);
        }


        mineConfirmContentAddress.setText(bean.getSynActivity().getSyn_activity_place());
        mineConfirmContentTitle.setText(bean.getSynActivity().getSyn_activity_title());
        mineConfirmBottomTime.setText(bean.getJoin_time());
        // The fee and real payment views both show join_fee with a yen prefix; for example, "50"
        // is shown as "¥50".
        mineConfirmBottomFee.setText("¥" + bean.getSynActivity().getJoin_fee());
        mineConfirmBottomRealpayment.setText("¥" + bean.getSynActivity().getJoin_fee());
        mineConfirmBottomState.setText(bean.getJoin_state_text());
        joinState = bean.getJoin_state();
        orderState = bean.getOrder_state();

        // With flag "1" the submit view is always visible and is styled by state. Otherwise only
        // colours and state text change, and submit is hidden at the end.
        if ("1".equals(flag)) {
            // Order state "4" or "7" is checked before join state. The order state text replaces
            // the join text on both the state view and the grey button, which is marked not
            // clickable, and the identifier is struck through.
            if ("4".equals(orderState) || "7".equals(orderState)) {
                mineConfirmBottomState.setText(bean.getOrder_state_text());
                mineConfirmSubmit.setClickable(false);
                mineConfirmSubmit.setVisibility(View.VISIBLE);
                mineConfirmSubmit.setText(bean.getOrder_state_text());
                mineConfirmTopIdentifier.setTextColor(getResources().getColor(R.color.enter_gray));
                mineConfirmBottomState.setTextColor(getResources().getColor(R.color.black));
                mineConfirmBottomRealpayment.setTextColor(getResources().getColor(R.color.enter_gray));
                mineConfirmTopIdentifier.getPaint().setFlags(mineConfirmTopIdentifier.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                mineConfirmSubmit.setBackgroundResource(R.drawable.shape_solid_grey_5);
            } else {
                // "A2" is the only join state that shows the red confirm button with main-colour
                // highlights.
                if ("A2".equals(joinState)) {
                    mineConfirmSubmit.setVisibility(View.VISIBLE);
                    mineConfirmTopIdentifier.setTextColor(getResources().getColor(R.color.main_color));
                    mineConfirmBottomState.setTextColor(getResources().getColor(R.color.main_color));
                    mineConfirmBottomRealpayment.setTextColor(getResources().getColor(R.color.main_color));
                    mineConfirmSubmit.setText("确认验证");
                    mineConfirmSubmit.setBackgroundResource(R.drawable.shape_solid_red);
                } else {
                    // Any other join state gets the same grey, struck-through style, with the
                    // button labelled by the join state text.
                    mineConfirmSubmit.setClickable(false);
                    mineConfirmSubmit.setVisibility(View.VISIBLE);
                    mineConfirmSubmit.setText(bean.getJoin_state_text());
                    mineConfirmTopIdentifier.setTextColor(getResources().getColor(R.color.enter_gray));
                    mineConfirmBottomState.setTextColor(getResources().getColor(R.color.black));
                    mineConfirmBottomRealpayment.setTextColor(getResources().getColor(R.color.enter_gray));
                    mineConfirmTopIdentifier.getPaint().setFlags(mineConfirmTopIdentifier.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    mineConfirmSubmit.setBackgroundResource(R.drawable.shape_solid_grey_5);
                    // For "A3", the label depends on is_free: "0" and "1" each set a fixed state
                    // text.
                    if ("0".equals(is_free)) {
                        if ("A3".equals(joinState)) {
                            mineConfirmBottomState.setText("已退款");
                        }
                    } else if ("1".equals(is_free)) {
                        if ("A3".equals(joinState)) {
                            mineConfirmBottomState.setText("已关闭");
                        }
                    }
                }
            }
        } else {
            // This mode follows the same state order of checks but only recolours the views and
            // replaces the text.
            if ("4".equals(orderState) || "7".equals(orderState)) {
                mineConfirmBottomState.setText(bean.getOrder_state_text());
                mineConfirmTopIdentifier.setTextColor(getResources().getColor(R.color.enter_gray));
            } else {
                if ("A2".equals(joinState)) {
                    mineConfirmBottomState.setTextColor(getResources().getColor(R.color.main_color));
                    mineConfirmBottomRealpayment.setTextColor(getResources().getColor(R.color.main_color));
                } else {
                    mineConfirmBottomState.setTextColor(getResources().getColor(R.color.black));
                    mineConfirmTopIdentifier.setTextColor(getResources().getColor(R.color.enter_gray));
                    mineConfirmBottomRealpayment.setTextColor(getResources().getColor(R.color.enter_gray));
                    if ("0".equals(is_free)) {
                        if ("A3".equals(joinState)) {
                            mineConfirmBottomState.setText("已退款");
                        }
                    } else if ("1".equals(is_free)) {
                        if ("A3".equals(joinState)) {
                            mineConfirmBottomState.setText("已关闭");
                        }
                    }
                }
            }

            // In this mode the submit view is hidden whatever the state.
            mineConfirmSubmit.setVisibility(View.GONE);
        }

    }

    @Override
    public void onConfirmVertication(CommonBean bean) {
        if (bean.isSuccess()) {
            mPresenter.getSptFreeCouponDetail(PreUtils.getString("TOKEN", ""), joinId);
        } else {
            UIUtils.showToast(bean.getMessage());
        }
    }


    /**
     * Builds a dialog 288dp wide from its layout. Type "1" shows the success variant with a
     * countdown; any other value shows the failure variant with a retry button. Every button
     * dismisses the dialog through the dialog field, which is assigned before show.
     */
    private void alertDialog(String type) {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_event_confirm_layout, null);
        ImageView close = view.findViewById(R.id.dialog_activity_confirm_close);
        ImageView imageView = view.findViewById(R.id.dialog_activity_confirm_image);
        TextView message = view.findViewById(R.id.dialog_activity_confirm_message);
        TextView reason = view.findViewById(R.id.dialog_activity_confirm_reason);
        TextView ok = view.findViewById(R.id.dialog_activity_confirm_ok);
        if ("1".equals(type)) {
            imageView.setImageResource(R.drawable.event_confirm_success);
            message.setText("验证成功!");
            reason.setText("3秒后自动返回上一页面！");
            //开启倒计时器
            CountDownTimerUtils countDownTimerUtils = new CountDownTimerUtils(ok, 3000, 1000);
            countDownTimerUtils.start();

            CountDownTimer countDownTimer3hour = new CountDownTimer(3000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // Integer division truncates, so 2999 ms left reads as 2 seconds.
                    ok.setText("返回(" + millisUntilFinished / 1000 + "秒)");
                }

                @Override
                public void onFinish() {
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                }
            };

            ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                }
            });
        } else {
            imageView.setImageResource(R.drawable.event_confirm_fail);
            message.setText("验证失败!");
            reason.setText("请点击重新验证！");
            ok.setText("重新验证");
            ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String token = PreUtils.getString("TOKEN", "");
                    // A retry is sent only when a presenter exists, the token is non-empty, the
                    // flag is "1" and joinState is "5". The dialog is dismissed either way.
                    if (mPresenter != null && !TextUtils.isEmpty(token) && "1".equals(flag) && "5".equals(joinState)) {
                        mPresenter.getAppValidateforBusiness(token, joinId);
                    }
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                }
            });
        }

        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        });
        dialog = new Dialog(this, R.style.custom_dialog);
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = UIUtils.dip2Px(288);
        // -2 is WRAP_CONTENT, so the dialog height follows its content.
        lp.height = -2;
        window.setAttributes(lp);
        dialog.show();
    }

    /**
     * Back finishes the activity. Submit sends the validation request with the stored token and
     * joinId, and the reply arrives in onConfirmVertication. Unlike the dialog retry, this path
     * checks neither the token nor the state.
     */
    @OnClick({R.id.title_back, R.id.mine_confirm_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.mine_confirm_submit:
                String token = PreUtils.getString("TOKEN", "");
                mPresenter.getAppValidateforBusiness(token, joinId);
                break;
        }
    }

}
