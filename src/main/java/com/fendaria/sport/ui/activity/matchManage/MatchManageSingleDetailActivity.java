/*
 * Shows the registration details of one match entrant and, when opened with CHECK_FLAG "1", lets
 * the user confirm that entry. Loading runs in two steps through the presenter. First, a
 * group-member request keyed by join_id returns members, and the first member's user_id is stored.
 * Then a join-info request fills the page in onLoadMatchManagerPlayerJoinInfo. Pressing confirm
 * sends a verification request, and its success reruns the join-info request so the page redraws
 * with the new state. Every request first reads the saved token and shows a login toast instead
 * when it is empty.
 */
package com.fendaria.sport.ui.activity.matchManage;

import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fendaria.sport.R;
import com.fendaria.sport.constants.Constants;
import com.fendaria.sport.model.response.CommonBean;
import com.fendaria.sport.model.response.matchManage.MatchManageGroupMember;
import com.fendaria.sport.model.response.matchManage.MatchManageSingleDetailBean;
import com.fendaria.sport.ui.base.BaseActivity;
import com.fendaria.sport.ui.presenter.matchManage.MatchManageSingleDetailPresenter;
import com.fendaria.sport.utils.PreUtils;
import com.fendaria.sport.utils.UIUtils;
import com.fendaria.sport.utils.image.GlideUtils;
import com.fendaria.sport.view.LoadingView;
import com.fendaria.sport.view.matchManage.IMatchManageSingleDetail;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

public class MatchManageSingleDetailActivity extends BaseActivity<MatchManageSingleDetailPresenter> implements IMatchManageSingleDetail, LoadingView.OnReturnBtnClickListener {
    public static final String TAG = MatchManageSingleDetailActivity.class.getSimpleName();

    @BindView(R.id.title_back)
    ImageView titleBack;
    @BindView(R.id.match_manage_detail_logo)
    ImageView matchManageDetailLogo;
    @BindView(R.id.match_manage_detail_content)
    LinearLayout matchManageDetailContent;
    @BindView(R.id.match_manage_detail_bottom_time)
    TextView matchManageDetailBottomTime;
    @BindView(R.id.match_manage_detail_cancle_time_layout)
    LinearLayout matchManageDetailCancleTimeLayout;
    @BindView(R.id.match_manage_detail_cancle_time)
    TextView matchManageDetailCancleTime;
    @BindView(R.id.match_manage_detail_bottom_fee)
    TextView matchManageDetailBottomFee;
    @BindView(R.id.match_manage_detail_bottom_realpayment)
    TextView matchManageDetailBottomRealpayment;
    @BindView(R.id.match_manage_detail_bottom_state)
    TextView matchManageDetailBottomState;
    @BindView(R.id.match_manage_detail_bottom)
    LinearLayout matchManageDetailBottom;
    @BindView(R.id.match_manage_detail_top_identifier)
    TextView matchManageDetailTopIdentifier;
    @BindView(R.id.match_manage_detail_top_name)
    TextView matchManageDetailTopName;
    @BindView(R.id.match_manage_detail_sex)
    TextView matchManageDetailSex;
    @BindView(R.id.match_manage_detail_template_line)
    View matchManageDetailTemplateLine;
    @BindView(R.id.cansai_info_layout)
    LinearLayout cansaiLayout;
    @BindView(R.id.match_manage_detail_player_no)
    TextView matchManageDetailPlayerNo;
    @BindView(R.id.match_manage_detail_phone)
    TextView matchManageDetailPhone;
    @BindView(R.id.match_manage_detail_top)
    LinearLayout matchManageDetailTop;
    @BindView(R.id.venues_title)
    TextView venuesTitle;
    @BindView(R.id.loading)
    LoadingView loading;

    /**
     * Filled from intent extras in initBundleData; match_id, match_item_id and join_id are passed
     * unchanged into the presenter requests.
     */
    private String match_id;
    /**
     * Not an intent extra: it is set only in onGetMembersSuccess, from the first returned member,
     * so until that callback it is null.
     */
    private String user_id;
    private String match_item_id;
    private String match_name;
    @BindView(R.id.title_go)
    ImageView titleGo;
    @BindView(R.id.title_bar_layout)
    LinearLayout titleBarLayout;
    private String join_id;
    @BindView(R.id.tv_match_single_confirm)
    TextView tv_match_single_confirm;
    /**
     * Copy of the CHECK_FLAG extra. "1" selects verify mode, which picks the verify member request
     * and controls the confirm button; any other value, including null when the extra is absent,
     * means view-only.
     */
    private String flag;

    @Override
    protected MatchManageSingleDetailPresenter createPresenter() {
        return new MatchManageSingleDetailPresenter(this);
    }

    @Override
    public void initView() {
        titleBack.setVisibility(View.VISIBLE);
        // getGroupMemberList also branches on flag, so flag has to be read here before the first
        // request is sent.
        flag = getIntent().getStringExtra("CHECK_FLAG");
        // In verify mode the button is shown at once; whether it is enabled is decided later, in
        // onLoadMatchManagerPlayerJoinInfo.
        if ("1".equals(flag)) {
            tv_match_single_confirm.setVisibility(View.VISIBLE);
        } else {
            tv_match_single_confirm.setVisibility(View.GONE);
        }
        // The loading view's return button ends up in onReturnBtnClickListener, which finishes the
        // activity.
        loading.setOnReturnBtnClickListener(this);
    }

    @Override
    protected int provideContentViewId() {
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);//沉浸式状态栏黑色
        return R.layout.activity_match_manage_single_detail;
    }

    @Override
    public void initData() {
        // Extras are read before the request because the member request sends join_id.
        initBundleData();
        getGroupMemberList();
    }

    private void initBundleData() {
        match_id = getIntent().getStringExtra("match_id");
        match_item_id = getIntent().getStringExtra("match_item_id");
        match_name = getIntent().getStringExtra("match_name");
        join_id = getIntent().getStringExtra("join_id");
    }

    @OnClick({R.id.title_back, R.id.tv_match_single_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                onBackPressed();
                break;
            case R.id.tv_match_single_confirm:
                // Verification needs match_id, match_item_id and join_id from the extras plus the
                // saved token; its success path is onVerificationMatchJoin.
                String token = PreUtils.getString("TOKEN", "");
                if (!TextUtils.isEmpty(token)) {
                    mPresenter.verificationMatchJoin(match_id, match_item_id, join_id, token);
                } else {
                    UIUtils.showToast("无法获取用户信息，请确认是否登录！");
                }
                break;
        }

    }

    /**
     * Second loading step: requests one entrant's join info using the user_id taken in
     * onGetMembersSuccess; the result arrives in onLoadMatchManagerPlayerJoinInfo.
     */
    private void getMatchManagerPlayerJoinInfo() {
        Log.e(TAG, "---------->请求赛事管理报名数据");
        String token = PreUtils.getString("TOKEN", "");
        Log.e(TAG, "---------->match_id:" + match_id + ";match_item_id:" + match_item_id);
        if (!TextUtils.isEmpty(token)) {
            mPresenter.getMatchManagerPlayerJoinInfo(match_item_id, match_id, user_id, join_id, token);
        } else {
            UIUtils.showToast("无法获取用户信息，请确认是否登录！");
        }
    }

    /**
     * First loading step. In verify mode ("1") it calls the verify variant of the member request,
     * otherwise the plain one; both take join_id and the token and report back through
     * onGetMembersSuccess.
     */
    private void getGroupMemberList() {
        Log.e(TAG, "---------->请求赛事管理报名数据");
        String token = PreUtils.getString("TOKEN", "");
        Log.e(TAG, "---------->match_id:" + match_id + ";match_item_id:" + match_item_id);
        if (!TextUtils.isEmpty(token)) {
            if ("1".equals(flag)) {
                mPresenter.getGroupMemberListForVerify(join_id, token);
            } else {
                mPresenter.getGroupMemberList(join_id, token);
            }
        } else {
            UIUtils.showToast("无法获取用户信息，请确认是否登录！");
        }
    }

    @Override
    public void onError(String msg) {
        // The message "101" is handled as a code rather than as text: instead of a toast,
        // loading.showShowQrcancel() is shown, and its return button closes the screen.
        if ("101".equals(msg)) {
            loading.showShowQrcancel();

        } else {
            UIUtils.showToast(msg);
        }
    }

    @Override
    public void onLoadMatchManagerPlayerJoinInfo(MatchManageSingleDetailBean.MatchManageSingleDetailResponseBean bean) {
        // A null bean leaves the page untouched. An exception while filling views is caught and
        // printed, so fields set before it stay set and later ones keep their previous values.
        if (bean != null) {
            try {
                venuesTitle.setText(bean.getMatch_name());
                // The picture is loaded only when a non-empty URL is present; otherwise the logo
                // view keeps what it already shows.
                if (!TextUtils.isEmpty(bean.getHead_pic())) {
                    GlideUtils.loadImageViewCircle(this, bean.getHead_pic(), matchManageDetailLogo, R.drawable.mine_logo);
                }
                matchManageDetailTopIdentifier.setText("识别码：" + bean.getId_code());
                matchManageDetailTopName.setText(bean.getName());
                matchManageDetailSex.setText(bean.getSex());
                // An empty player number hides both the number row and its separator line rather
                // than showing a blank field.
                if (!TextUtils.isEmpty(bean.getPlayer_no())) {
                    matchManageDetailPlayerNo.setText(bean.getPlayer_no());
                } else {
                    matchManageDetailTemplateLine.setVisibility(View.GONE);
                    cansaiLayout.setVisibility(View.GONE);
                }
                matchManageDetailPhone.setText(bean.getPhone_number());
                matchManageDetailBottomTime.setText(bean.getJoin_time());
                // The cancel-time row is only ever made visible here, never hidden, so when no
                // cancel time is given its visibility is whatever the layout sets.
                if (!bean.getCancel_time().isEmpty()) {
                    matchManageDetailCancleTimeLayout.setVisibility(View.VISIBLE);
                    matchManageDetailCancleTime.setText(bean.getCancel_time());
                }

                // Both amounts swap the full-width yen sign for the standard one; for example
                // "￥50" becomes "¥50".
                matchManageDetailBottomFee.setText((bean.getMatch_fee()).replace("￥", "¥"));
                matchManageDetailBottomRealpayment.setText((bean.getMatch_amount()).replace("￥", "¥"));

                // In verify mode the button stays visible either way. If the state equals
                // Constants.JOIN_STATE[0], it is enabled on the solid-red drawable. Any other
                // state disables it, switches it to the gray drawable and uses the state text as
                // its label. Outside verify mode the button is hidden.
                if ("1".equals(flag)) {
                    if (Constants.JOIN_STATE[0].equals(bean.getJoin_state())) {
                        tv_match_single_confirm.setVisibility(View.VISIBLE);
                        tv_match_single_confirm.setEnabled(true);
                        tv_match_single_confirm.setBackgroundResource(R.drawable.shape_solid_red);
                    } else {
                        tv_match_single_confirm.setVisibility(View.VISIBLE);
                        tv_match_single_confirm.setEnabled(false);
                        tv_match_single_confirm.setBackgroundResource(R.drawable.shape_rectangle_gray_8);
                        tv_match_single_confirm.setText(bean.getJoin_state_text());
                    }
                } else {
                    tv_match_single_confirm.setVisibility(View.GONE);
                }
                // State colors: "A2" recolors only the state text. "A3", "A4" and "A5" recolor the
                // state and the identifier, and strike the identifier through. Any other code does
                // the same and also recolors the real-payment amount. For example, "A4" yields a
                // struck-through identifier while the payment keeps its color.
                if ("A2".equals(bean.getJoin_state())) {
                    matchManageDetailBottomState.setTextColor(Color.parseColor("#FF0768"));
                } else if ("A3".equals(bean.getJoin_state())) {
                    matchManageDetailBottomState.setTextColor(Color.parseColor("#929292"));
                    matchManageDetailTopIdentifier.setTextColor(Color.parseColor("#929292"));
                    // Strike-through is OR-ed into the existing paint flags, so other flags
                    // survive, and this method never removes it again.
                    matchManageDetailTopIdentifier.getPaint().setFlags(matchManageDetailTopIdentifier.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                } else if ("A4".equals(bean.getJoin_state())) {
                    matchManageDetailBottomState.setTextColor(Color.parseColor("#929292"));
                    matchManageDetailTopIdentifier.setTextColor(Color.parseColor("#929292"));
                    matchManageDetailTopIdentifier.getPaint().setFlags(matchManageDetailTopIdentifier.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                } else if ("A5".equals(bean.getJoin_state())) {
                    matchManageDetailBottomState.setTextColor(Color.parseColor("#929292"));
                    matchManageDetailTopIdentifier.setTextColor(Color.parseColor("#929292"));
                    matchManageDetailTopIdentifier.getPaint().setFlags(matchManageDetailTopIdentifier.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                } else {
                    matchManageDetailBottomRealpayment.setTextColor(Color.parseColor("#929292"));
                    matchManageDetailBottomState.setTextColor(Color.parseColor("#929292"));
                    matchManageDetailTopIdentifier.setTextColor(Color.parseColor("#929292"));
                    matchManageDetailTopIdentifier.getPaint().setFlags(matchManageDetailTopIdentifier.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                }
                matchManageDetailBottomState.setText(bean.getJoin_state_text());
                // Old rows are cleared first, so a reload after verification rebuilds the list
                // instead of appending a second copy.
                matchManageDetailContent.removeAllViews();
                if (!bean.getMatch_person_auto_info().isEmpty()) {
                    for (int i = 0; i < bean.getMatch_person_auto_info().size(); i++) {
                        MatchManageSingleDetailBean.MatchManageSingleDetailResponseBean.MatchManageSingleDetailResponseAutoInfo info = bean.getMatch_person_auto_info().get(i);
                        // Each auto-info entry becomes one inflated key/value row, laid out at
                        // full width and wrapped height.
                        LinearLayout matchManageDetailAutoInfo = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.item_match_manage_detail_auto_info, null);
                        TextView key = matchManageDetailAutoInfo.findViewById(R.id.match_manage_detail_auto_info_key);
                        TextView value = matchManageDetailAutoInfo.findViewById(R.id.match_manage_detail_auto_info_value);
                        key.setText(info.getInfo_title());// 填写的信息key
                        value.setText(info.getInfo_content());// 填写的信息value
                        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                        matchManageDetailAutoInfo.setLayoutParams(layoutParams);
                        View divide = matchManageDetailAutoInfo.findViewById(R.id.match_manage_detail_auto_info_divide);
                        // Only the last row drops its divider; with three entries, rows 0 and 1
                        // keep theirs and row 2 loses it.
                        if (i == bean.getMatch_person_auto_info().size() - 1) {
                            matchManageDetailAutoInfo.removeView(divide);
                        }
                        matchManageDetailContent.addView(matchManageDetailAutoInfo);

                    }
                }


            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The response body is ignored; success only triggers a fresh join-info request, so the state,
     * colors and button reflect the verified entry.
     */
    @Override
    public void onVerificationMatchJoin(CommonBean bean) {
        String token = PreUtils.getString("TOKEN", "");
        Log.e(TAG, "---------->match_id:" + match_id + ";match_item_id:" + match_item_id);
        if (!TextUtils.isEmpty(token)) {
            mPresenter.getMatchManagerPlayerJoinInfo(match_item_id, match_id, user_id, join_id, token);
        } else {
            UIUtils.showToast("无法获取用户信息，请确认是否登录！");
        }
    }

    @Override
    public void onGetMembersSuccess(MatchManageGroupMember result) {
        // Only the first member is used, and the method then chains straight into the second
        // loading step.
        user_id = result.getResponseObj().get(0).getUser_id();
        getMatchManagerPlayerJoinInfo();
    }

    @Override
    public void onReturnBtnClickListener() {
        finish();
    }
}
