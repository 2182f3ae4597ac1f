/*
 * Shows the details of one sign-up and lets the user cancel it. initData takes the activity id
 * from the launching intent and asks the presenter for the record. The presenter answers through
 * onGetSignUpDetail, which fills the views and stores join_state, joinId and order_id. The cancel
 * button opens a confirmation dialog only for one join state, and confirming sends all three ids
 * to the presenter. On success, onCancelTeamJoin tells the list screen to refresh over EventBus
 * and closes this screen.
 */
package com.fendaria.sport.ui.activity;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fendaria.sport.R;
import com.fendaria.sport.constants.Constants;
import com.fendaria.sport.model.response.CommonBean;
import com.fendaria.sport.model.response.SignUpDetail;
import com.fendaria.sport.ui.base.BaseActivity;
import com.fendaria.sport.ui.presenter.SignUpDetailPresenter;
import com.fendaria.sport.utils.ListUtils;
import com.fendaria.sport.utils.PreUtils;
import com.fendaria.sport.utils.UIUtils;
import com.fendaria.sport.utils.image.GlideUtils;
import com.fendaria.sport.view.ISignUpDetailView;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

import org.greenrobot.eventbus.EventBus;

public class SignUpDetailActivity extends BaseActivity<SignUpDetailPresenter> implements ISignUpDetailView {

    /**
     * These views are assigned by SignUpDetailActivity_ViewBinding, which is why they are
     * package-private; they are null before binding and after unbind.
     */
    @BindView(R.id.title_back)
    ImageView titleBack;
    @BindView(R.id.venues_title)
    TextView matchTitle;
    @BindView(R.id.head_poster)
    ImageView headPoster;
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.address_text)
    TextView addressText;
    @BindView(R.id.time_text)
    TextView timeText;
    @BindView(R.id.id_qr_code)
    TextView id_qr_code;

    @BindView(R.id.tv_player_no)
    TextView tv_player_no;
    @BindView(R.id.tv_match_item_name)
    TextView tv_match_item_name;
    @BindView(R.id.tv_join_time)
    TextView tv_join_time;
    @BindView(R.id.tv_user_name)
    TextView tv_user_name;
    @BindView(R.id.tv_phone_number)
    TextView tv_phone_number;
    @BindView(R.id.tv_join_fee)
    TextView tv_join_fee;
    @BindView(R.id.tv_pay_amount)
    TextView tv_pay_amount;
    @BindView(R.id.tv_join_state)
    TextView tv_join_state;
    @BindView(R.id.tv_cancel_sign_up)
    TextView tv_cancel_sign_up;
    @BindView(R.id.id_qr_code_image)
    ImageView id_qr_code_image;
    @BindView(R.id.ll_cancel_sign_up)
    LinearLayout ll_cancel_sign_up;
    @BindView(R.id.ll_bottom_hint)
    LinearLayout ll_bottom_hint;
    @BindView(R.id.tv_bottom_hint)
    TextView tv_bottom_hint;
    @BindView(R.id.ll_div)
    LinearLayout ll_div;
    @BindView(R.id.match_no_layout)
    LinearLayout match_no_layout;
    @BindView(R.id.match_pro_layout)
    LinearLayout match_pro_layout;

    /**
     * Holds the most recently built confirmation dialog; each cancel tap builds a new one and
     * overwrites this reference, and the dialog's buttons dismiss through it.
     */
    private Dialog cancelSignDialog;
    private Boolean cancelSuccess;
    /**
     * joinId and order_id are copied from the loaded detail and stay null until onGetSignUpDetail
     * runs; the cancel request sends them as they are.
     */
    private String joinId;
    private String order_id;
    /**
     * Activity id from the launching intent, used both to load the detail and in the cancel
     * request.
     */
    private String syn_activity_id;

    /**
     * Join state from the last loaded detail; it is null until data arrives.
     */
    private String join_state;


    @Override
    protected SignUpDetailPresenter createPresenter() {
        return new SignUpDetailPresenter(this);
    }

    @Override
    public void initView() {
        super.initView();
        titleBack.setVisibility(View.VISIBLE);
        matchTitle.setText("我的报名");
    }

    @Override
    public void initData() {
        super.initData();
        // getStringExtra returns null when the extra is absent, and that null is passed on to the
        // presenter unchanged.
        syn_activity_id = getIntent().getStringExtra("syn_activity_id");
        mPresenter.getSignUpDetail(syn_activity_id);
    }

    @Override
    protected int provideContentViewId() {
        // These status-bar calls run every time the content view id is requested, not just once.
        QMUIStatusBarHelper.translucent(this);//沉浸式状态
        QMUIStatusBarHelper.setStatusBarLightMode(this);//状态栏文字、图标设置为深色
        return R.layout.activity_my_sign_up_detail;
    }

    @Override
    public void onGetDataFailed() {

    }

    @Override
    public void onError(String msg) {
        UIUtils.showToast(msg);
    }

    /**
     * Both bound views reach this method through the view binding's debounced listeners; the
     * switch tells them apart by id.
     */
    @OnClick({R.id.title_back,R.id.tv_cancel_sign_up})
    public void onClick (View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.tv_cancel_sign_up:
                // Only the state in JOIN_STATE[0] opens the dialog. Because
                // JOIN_STATE[0].equals(null) is false, a tap before the detail has loaded does
                // nothing.
                if (Constants.JOIN_STATE[0].equals(join_state)) {
                    //	报名成功，可取消
                    creatCancelDialog();
                } else if (Constants.JOIN_STATE[3].equals(join_state)) {
                } else if (Constants.JOIN_STATE[3].equals(join_state)) {
                }
                break;
        }
    }

    /**
     * Fills every section from the response object and records the state and ids that the cancel
     * flow reads later. It assumes getResponseObj() is non-null, since every field is read through
     * it.
     */
    @Override
    public void onGetSignUpDetail(SignUpDetail signUpDetail) {
        GlideUtils.loadImageView(this, signUpDetail.getResponseObj().getTheme_img_url(),headPoster,R.drawable.ic_queshengrect);
        titleName.setText(signUpDetail.getResponseObj().getSyn_activity_title());
        // TextUtils.isEmpty treats null and an empty string alike, so either one hides the
        // address.
        if (TextUtils.isEmpty(signUpDetail.getResponseObj().getSyn_activity_place())) {
            addressText.setVisibility(View.GONE);
        } else {
            addressText.setText(signUpDetail.getResponseObj().getSyn_activity_place());
        }
        timeText.setText(signUpDetail.getResponseObj().getStart_time());
        id_qr_code.setText(signUpDetail.getResponseObj().getId_code());

        // Only an exact empty string hides the player number row; any other value, including null,
        // is written into the text view. The match item row below follows the same rule.
        if ("".equals(signUpDetail.getResponseObj().getPlayer_no())) {
            match_no_layout.setVisibility(View.GONE);
        } else {
            tv_player_no.setText(signUpDetail.getResponseObj().getPlayer_no());
        }

        if ("".equals(signUpDetail.getResponseObj().getMatch_item_name())) {
            match_pro_layout.setVisibility(View.GONE);
        } else {
            tv_match_item_name.setText(signUpDetail.getResponseObj().getMatch_item_name());
        }

        tv_join_time.setText(signUpDetail.getResponseObj().getJoin_time());
        tv_user_name.setText(signUpDetail.getResponseObj().getUser_name());
        tv_phone_number.setText(signUpDetail.getResponseObj().getPhone_number());
        // The server's string gets a yuan sign prefix with no number formatting, e.g. "12.50"
        // becomes "¥12.50".
        tv_join_fee.setText("¥" + signUpDetail.getResponseObj().getJoin_fee());
        tv_pay_amount.setText("¥" + signUpDetail.getResponseObj().getPay_amount());
        tv_join_state.setText(signUpDetail.getResponseObj().getJoin_state_text());
        // Stored for onClick, which checks it again when the cancel button is tapped.
        join_state = signUpDetail.getResponseObj().getJoin_state();

        // The states in JOIN_STATE[2] and JOIN_STATE[3] show the fixed bg_qr_yishixiao drawable.
        // Every other state loads the server's QR image and passes that same drawable as the last
        // argument.
        if (Constants.JOIN_STATE[2].equals(join_state)){
            //	报名失败显示二维码失效
            GlideUtils.loadImageView(this, R.drawable.bg_qr_yishixiao,id_qr_code_image);
        } else if (Constants.JOIN_STATE[3].equals(join_state)){
            //	审核不通过显示二维码失效
            GlideUtils.loadImageView(this, R.drawable.bg_qr_yishixiao,id_qr_code_image);
        } else {
            GlideUtils.loadImageView(this, signUpDetail.getResponseObj().getQr_code(),id_qr_code_image, R.drawable.bg_qr_yishixiao);
        }

        // This compares exact text, so only "0.00" takes this branch; "0" or "0.0" would take the
        // paid branch. Example: "0.00" with JOIN_STATE[0] and activity_can_cancel "1" shows the
        // cancel row, hides the hint and enables the button. The same case with any other cancel
        // flag greys the button, shows the hint and disables clicks.
        if ("0.00".equals(signUpDetail.getResponseObj().getPay_amount())) {
            // 所需报名费为0，无需支付
            if(Constants.JOIN_STATE[0].equals(join_state)){
                //	报名成功
                if ("1".equals(signUpDetail.getResponseObj().getActivity_can_cancel())){
                    //	1:可取消
                    ll_cancel_sign_up.setVisibility(View.VISIBLE);
                    ll_bottom_hint.setVisibility(View.GONE);
                    tv_cancel_sign_up.setClickable(true);
                } else {
                    tv_cancel_sign_up.setBackground(getResources().getDrawable(R.drawable.shape_rectangle_gray_8));
                    ll_bottom_hint.setVisibility(View.VISIBLE);
                    tv_cancel_sign_up.setClickable(false);
                }
            } else if (Constants.JOIN_STATE[2].equals(join_state)){
                //	报名失败
                tv_join_state.setTextColor(0xFF929292);
                tv_cancel_sign_up.setBackground(getResources().getDrawable(R.drawable.shape_rectangle_gray_8));
                ll_bottom_hint.setVisibility(View.VISIBLE);
                // In the failed and rejected states the button stays clickable, but onClick
                // ignores these states, so a tap has no effect.
                tv_cancel_sign_up.setClickable(true);
            } else if (Constants.JOIN_STATE[3].equals(join_state)){
                //	审核不通过
                tv_join_state.setTextColor(0xFF333333);
                tv_cancel_sign_up.setBackground(getResources().getDrawable(R.drawable.shape_rectangle_gray_8));
                ll_bottom_hint.setVisibility(View.VISIBLE);
                tv_cancel_sign_up.setClickable(true);
            }
        } else {
            // Sign-ups with a fee never show the cancel row or the hint here, whatever the state;
            // only the state text colour can change.
            ll_cancel_sign_up.setVisibility(View.GONE);
            ll_bottom_hint.setVisibility(View.GONE);
            if(Constants.JOIN_STATE[0].equals(join_state)){

            } else if (Constants.JOIN_STATE[2].equals(join_state)){
                //	报名失败
                tv_join_state.setTextColor(0xFF929292);
            } else if (Constants.JOIN_STATE[3].equals(join_state)){
                //	审核不通过
                tv_join_state.setTextColor(0xFF929292);
            }
        }

        // The reason text is set in every case, but it can only be seen where ll_bottom_hint was
        // made visible.
        tv_bottom_hint.setText(signUpDetail.getResponseObj().getReason());
        joinId = signUpDetail.getResponseObj().getJoin_id();
        order_id = signUpDetail.getResponseObj().getOrder_no();

        // ListUtils.isEmpty decides whether the extra key/value section is shown at all.
        if (ListUtils.isEmpty(signUpDetail.getResponseObj().getJoinSubinfoList())) {
            ll_div.setVisibility(View.GONE);
        } else {
            ll_div.setVisibility(View.VISIBLE);
            // Clearing first keeps rows from piling up if the detail is delivered more than once.
            ll_div.removeAllViews();
            for (SignUpDetail.DivItem item : signUpDetail.getResponseObj().getJoinSubinfoList()) {
                // With a null parent, the item root's layout params are not applied; each row gets
                // the container's defaults when it is added.
                View view = LayoutInflater.from(this).inflate(R.layout.my_sign_single_content_item_layout, null);
                TextView my_sign_key_tv = (TextView)view.findViewById(R.id.my_sign_key_tv);
                TextView my_sign_value_tv = (TextView)view.findViewById(R.id.my_sign_value_tv);
                RelativeLayout rl_div = (RelativeLayout)view.findViewById(R.id.rl_div);
                my_sign_key_tv.setText(item.getJoin_column_name());
                my_sign_value_tv.setText(item.getJoin_column_value());
                ll_div.addView(view);
            }
        }
    }

    @Override
    public void onCancelTeamJoin(CommonBean commonBean) {
        // The refresh event lets the sign-up list reload without this screen holding a reference
        // to it.
        EventBus.getDefault().post(new SignUpActivity.SignUpListRefresh());
        UIUtils.showToast(commonBean.getMessage());
        finish();
    }



    /**
     * 取消报名的弹框
     */
    private void creatCancelDialog() {
        // Each call builds a fresh dialog from the layout and wires its three controls before the
        // Dialog object exists. The listeners only read cancelSignDialog when tapped, and by then
        // it has been assigned below.
        View mView = LayoutInflater.from(this).inflate(R.layout.dialog_cancel_sign_layout, null);
        LinearLayout cancel_close_ly = (LinearLayout) mView.findViewById(R.id.cancel_close_ly);
        TextView cancel_message = (TextView) mView.findViewById(R.id.cancel_message);
        TextView cancel_content = (TextView) mView.findViewById(R.id.cancel_content);
        TextView cancel_sign_yes = (TextView) mView.findViewById(R.id.cancel_sign_yes);
        TextView cancel_sign_no = (TextView) mView.findViewById(R.id.cancel_sign_no);

        cancel_message.setVisibility(View.GONE);
        cancel_sign_yes.setText("确定");
        cancel_sign_no.setText("取消");

        cancel_content.setText("您确定取消报名吗？");

        cancel_sign_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PreUtils.getString("TOKEN", "");
                // The request is sent before dismissing, so it goes out even though the dialog
                // closes at once. Its result arrives later through onCancelTeamJoin or onError.
                mPresenter.cancelTeamJoin(syn_activity_id, joinId, order_id);
                if (cancelSignDialog != null) {
                    cancelSignDialog.dismiss();
                }

            }
        });

        cancel_sign_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cancelSignDialog != null) {
                    cancelSignDialog.dismiss();
                }

            }
        });

        cancel_close_ly.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cancelSignDialog != null) {
                    cancelSignDialog.dismiss();
                }
            }
        });

        cancelSignDialog = new Dialog(this, R.style.custom_dialog);
        cancelSignDialog.setContentView(mView);
        Window dialogWindow= cancelSignDialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // Width comes from UIUtils.dip2Px(288) and height wraps the content. The changed
        // attributes take effect only once they are written back with setAttributes.
        lp.width = UIUtils.dip2Px(288);
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
        cancelSignDialog.show();
    }


}
