/*
 * Shows one registration's details on the match management screen and lets a reviewer approve it.
 * newInstance puts the ids, the review flag, the last-item flag and the join type into the
 * arguments. loadData reads them back and asks the presenter for the registration, and the
 * presenter answers through onLoadMatchManagerPlayerJoinInfo, which fills the header, team row,
 * fees, state colours and extra info rows. Tapping the confirm button sends a verification
 * request. On success a VerificationMatchJoin is posted on the default EventBus, and
 * onMessageEvent reloads the data while the fragment is registered between onStart and onStop.
 */
package com.fendaria.sport.ui.fragment.matchManage;

import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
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
import com.fendaria.sport.model.event.EventBusUtil;
import com.fendaria.sport.model.response.CommonBean;
import com.fendaria.sport.model.response.matchManage.MatchManageGroupMember;
import com.fendaria.sport.model.response.matchManage.MatchManageSingleDetailBean;
import com.fendaria.sport.ui.base.BaseFragment;
import com.fendaria.sport.ui.presenter.matchManage.MatchManageTeamDetailPresenter;
import com.fendaria.sport.utils.PreUtils;
import com.fendaria.sport.utils.UIUtils;
import com.fendaria.sport.utils.image.GlideUtils;
import com.fendaria.sport.view.matchManage.IMatchManageTeamDetail;
import com.umeng.analytics.MobclickAgent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MatchManageTeamDetailFragment extends BaseFragment<MatchManageTeamDetailPresenter> implements IMatchManageTeamDetail {
    public static final String TAG = MatchManageTeamDetailFragment.class.getSimpleName ();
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
    @BindView (R.id.tv_team_name)
    TextView tv_team_name;
    @BindView(R.id.match_manage_detail_sex)
    TextView matchManageDetailSex;
    @BindView(R.id.match_manage_detail_template_line)
    View matchManageDetailTemplateLine;
    @BindView(R.id.match_manage_detail_player_no)
    TextView matchManageDetailPlayerNo;
    @BindView(R.id.match_manage_detail_phone)
    TextView matchManageDetailPhone;
    @BindView(R.id.match_manage_detail_top)
    LinearLayout matchManageDetailTop;
    private String user_id;
    private String match_id;
    private String match_item_id;
    private String join_id;
    private String flag;//审核状态
    /**
     * Set from the "match_is_last" argument. A pending registration gets an enabled confirm button
     * only when this is true.
     */
    private boolean isLast;
    @BindView(R.id.tv_match_single_confirm)
    TextView tv_match_single_confirm;
    private String match_name;
    @BindView (R.id.v_team)
    View v_team;
    @BindView (R.id.iv_sansaihao)
    ImageView iv_sansaihao;
    @BindView (R.id.ll_team)
    LinearLayout ll_team;
    /**
     * Any value other than "2" or "3" leaves the team row's visibility as the layout sets it.
     */
    private String join_type;//俱乐部是2  个人是3


    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_test;
    }

    @Override
    protected MatchManageTeamDetailPresenter createPresenter() {
        return new MatchManageTeamDetailPresenter(this);
    }

    /**
     * The keys written here must match those read in loadData. The flag goes under "CHECK_FLAG"
     * and isLast under "match_is_last", not under their field names.
     */
    public static MatchManageTeamDetailFragment newInstance(String user_id, String match_id,
                                                            String match_item_id, String join_id,
                                                            String flag, boolean isLast,
                                                            String join_type) {
        MatchManageTeamDetailFragment filterFragment = new MatchManageTeamDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putString("user_id", user_id);
        bundle.putString("match_id", match_id);
        bundle.putString("match_item_id", match_item_id);
        bundle.putString("join_id", join_id);
        bundle.putString("CHECK_FLAG", flag);
        bundle.putBoolean("match_is_last", isLast);
        bundle.putString("join_type", join_type);
        filterFragment.setArguments(bundle);
        return filterFragment;
    }

    /**
     * Reads back every argument written by newInstance and then starts the request. getArguments()
     * is dereferenced directly, so the fragment has to be built through newInstance.
     */
    @Override
    protected void loadData() {
        user_id = getArguments().getString("user_id");
        match_id = getArguments().getString("match_id");
        match_item_id = getArguments().getString("match_item_id");
        join_id = getArguments().getString("join_id");
        flag = getArguments().getString("CHECK_FLAG");
        isLast = getArguments().getBoolean("match_is_last");
        join_type = getArguments().getString("join_type");
        getMatchManagerPlayerJoinInfo ();
    }

    /**
     * Loads the registration detail and is also the refresh path used by onMessageEvent. A missing
     * or empty "TOKEN" preference shows a login toast and sends no request, so the views keep
     * whatever they showed before.
     */
    private void getMatchManagerPlayerJoinInfo() {
        Log.e(TAG, "---------->请求赛事管理报名数据");
        String token = PreUtils.getString("TOKEN", "");
        Log.e(TAG, "---------->" + "match_id:" + match_id + ";match_item_id:" + match_item_id);
        if (!TextUtils.isEmpty(token)) {
            mPresenter.getMatchManagerPlayerJoinInfo(match_item_id, match_id, user_id, join_id, token);
        } else {
            UIUtils.showToast ("无法获取用户信息，请确认是否登录！");
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registering here and unregistering in onStop means VerificationMatchJoin events reach
        // this fragment only while it is started.
        EventBusUtil.register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        // The check avoids unregistering a subscriber that is not registered.
        if(isEventBusRegisted(this)){
            EventBusUtil.unregister(this);
        }
    }

    /**
     * Fills every view from the presenter's answer. A null answer leaves the screen untouched.
     */
    @Override
    public void onLoadMatchManagerPlayerJoinInfo(MatchManageSingleDetailBean.MatchManageSingleDetailResponseBean data) {
        Log.e(TAG, "--------------->开始加载详情数据");
        if (data != null) {
            // The cast on the next line requires the host activity to implement OnGetMatchTitle.
            // Any exception in this block, such as that cast failing, skips all later steps and is
            // only printed.
            try {
                //加载头部
                ((OnGetMatchTitle) getActivity()).onGetMatchTitle (data.getMatch_name ());
                //报名类型： 2 俱乐部  3 个人
                if ("2".equals (join_type)){
                    ll_team.setVisibility (View.VISIBLE);
                    tv_team_name.setText (data.getTeam_name ());
                    v_team.setVisibility (View.VISIBLE);
                }else if ("3".equals (join_type)){
                    ll_team.setVisibility (View.GONE);
                    v_team.setVisibility (View.GONE);
                }
                // An empty head_pic keeps the layout's own image. Otherwise the picture is loaded
                // as a circle with mine_logo as the placeholder.
                if (!TextUtils.isEmpty(data.getHead_pic())){
                    GlideUtils.loadImageViewCircle(getActivity(), data.getHead_pic(), matchManageDetailLogo, R.drawable.mine_logo);
                }
                matchManageDetailTopIdentifier.setText("验证码：" + data.getId_code());
                matchManageDetailTopName.setText(data.getName());
                matchManageDetailSex.setText(data.getSex());
                // A player number hides the iv_sansaihao image and shows the number. An empty
                // number shows the image and hides the number text.
                if (!TextUtils.isEmpty (data.getPlayer_no ())){
                    iv_sansaihao.setVisibility (View.GONE);
                    matchManageDetailPlayerNo.setText(data.getPlayer_no ());//队员号码
                }else {
                    iv_sansaihao.setVisibility (View.VISIBLE);
                    matchManageDetailPlayerNo.setVisibility (View.GONE);
                }

                matchManageDetailPhone.setText(data.getPhone_number());//电话
                //订单时间
                matchManageDetailBottomTime.setText(data.getJoin_time());
                //撤销时间
                if (!data.getCancel_time ().isEmpty()){
                    // The row is only ever made visible here. An empty cancel time leaves its
                    // visibility unchanged.
                    matchManageDetailCancleTimeLayout.setVisibility(View.VISIBLE);
                    matchManageDetailCancleTime.setText(data.getCancel_time());
                }
                // Full-width yen signs become the half-width sign, so "￥120" is shown as "¥120".
                matchManageDetailBottomFee.setText(data.getMatch_fee().replace("￥", "¥"));
                matchManageDetailBottomRealpayment.setText(data.getMatch_amount().replace("￥", "¥"));
                //审核出来，同意显示控件，否则不显示
                if ("1".equals(flag)){
                    //判断是否可审核
                    if (Constants.JOIN_STATE[0].equals(data.getJoin_state())){//待审核可点击
                        // With flag "1" and a state equal to JOIN_STATE[0], the button is shown
                        // and is enabled in red only when isLast is true; otherwise it is grey and
                        // disabled. With flag "1" and any other state, it is grey and disabled and
                        // shows the state text. With any other flag, the button is hidden.
                        tv_match_single_confirm.setVisibility(View.VISIBLE);
                        if (isLast){
                            tv_match_single_confirm.setEnabled(true);
                            tv_match_single_confirm.setBackgroundResource(R.drawable.shape_solid_red);
                        }else {
                            tv_match_single_confirm.setEnabled(false);
                            tv_match_single_confirm.setBackgroundResource(R.drawable.shape_rectangle_gray_8);
                        }
                    }else {
                        tv_match_single_confirm.setVisibility(View.VISIBLE);
                        tv_match_single_confirm.setEnabled(false);
                        tv_match_single_confirm.setBackgroundResource(R.drawable.shape_rectangle_gray_8);
                        tv_match_single_confirm.setText(data.getJoin_state_text());//按钮文字
                    }

                }else {
                    tv_match_single_confirm.setVisibility(View.GONE);
                }

                // Only JOIN_STATE[0] uses the #FF0768 colour for the amount and state. Every other
                // state, including unknown ones, falls through to the same grey treatment and
                // strikes through the verification code.
                if (Constants.JOIN_STATE[0].equals(data.getJoin_state())){
                    matchManageDetailBottomRealpayment.setTextColor(Color.parseColor("#FF0768"));//确认金额
                    matchManageDetailBottomState.setTextColor(Color.parseColor("#FF0768"));//订单状态
                }else if (Constants.JOIN_STATE[1].equals(data.getJoin_state())){
                    matchManageDetailBottomRealpayment.setTextColor(Color.parseColor("#929292"));//确认金额
                    matchManageDetailBottomState.setTextColor(Color.parseColor("#929292"));//订单状态
                    matchManageDetailTopIdentifier.setTextColor(Color.parseColor("#929292"));//验证码
                    // OR-ing in STRIKE_THRU_TEXT_FLAG keeps the paint's existing flags, such as
                    // anti-aliasing.
                    matchManageDetailTopIdentifier.getPaint().setFlags(matchManageDetailTopIdentifier.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);//验证码划杠
                }else if (Constants.JOIN_STATE[2].equals(data.getJoin_state())){
                    matchManageDetailBottomRealpayment.setTextColor(Color.parseColor("#929292"));//确认金额
                    matchManageDetailBottomState.setTextColor(Color.parseColor("#929292"));//订单状态
                    matchManageDetailTopIdentifier.setTextColor(Color.parseColor("#929292"));//验证码
                    matchManageDetailTopIdentifier.getPaint().setFlags(matchManageDetailTopIdentifier.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);//验证码划杠
                }else if (Constants.JOIN_STATE[3].equals(data.getJoin_state())){
                    matchManageDetailBottomRealpayment.setTextColor(Color.parseColor("#929292"));//确认金额
                    matchManageDetailBottomState.setTextColor(Color.parseColor("#929292"));//订单状态
                    matchManageDetailTopIdentifier.setTextColor(Color.parseColor("#929292"));//验证码
                    matchManageDetailTopIdentifier.getPaint().setFlags(matchManageDetailTopIdentifier.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);//验证码划杠
                }else {
                    matchManageDetailBottomRealpayment.setTextColor(Color.parseColor("#929292"));//确认金额
                    matchManageDetailBottomState.setTextColor(Color.parseColor("#929292"));//订单状态
                    matchManageDetailTopIdentifier.setTextColor(Color.parseColor("#929292"));//验证码
                    matchManageDetailTopIdentifier.getPaint().setFlags(matchManageDetailTopIdentifier.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);//验证码划杠
                }
                matchManageDetailBottomState.setText(data.getJoin_state_text());
                // Clearing the container first stops a reload after verification from appending a
                // second copy of the rows.
                matchManageDetailContent.removeAllViews();
                if (!data.getMatch_person_auto_info().isEmpty()) {
                    // Each auto info item becomes one inflated key/value row. Only the last row
                    // loses its divider, so three items give dividers under the first two rows.
                    for (int i = 0; i < data.getMatch_person_auto_info().size(); i++) {
                        MatchManageSingleDetailBean.MatchManageSingleDetailResponseBean.MatchManageSingleDetailResponseAutoInfo matchManageTeamDetailResponseWidget = data.getMatch_person_auto_info().get(i);
                        // The row is inflated without a parent, so its width and height are set
                        // explicitly before it is added.
                        LinearLayout linearLayout = (LinearLayout) LayoutInflater.from(getActivity()).inflate(R.layout.item_match_manage_detail_auto_info, null);
                        TextView matchManageDetailAutoInfoKey = linearLayout.findViewById(R.id.match_manage_detail_auto_info_key);
                        TextView matchManageDetailAutoInfoValue = linearLayout.findViewById(R.id.match_manage_detail_auto_info_value);
                        matchManageDetailAutoInfoKey.setText(matchManageTeamDetailResponseWidget.getInfo_title());
                        matchManageDetailAutoInfoValue.setText(matchManageTeamDetailResponseWidget.getInfo_content());
                        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                        linearLayout.setLayoutParams(layoutParams);
                        View viewById = linearLayout.findViewById(R.id.match_manage_detail_auto_info_divide);
                        if (i == data.getMatch_person_auto_info().size() - 1) {
                            linearLayout.removeView(viewById);//去除最后一个item的分割线
                        }
                        matchManageDetailContent.addView(linearLayout);
                    }
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onGetMembersSuccess(MatchManageGroupMember matchManageGroupMember) {

    }

    @Override
    public void onGetMembersFailed() {

    }

    @Override
    public void onError(String message) {

    }

    /**
     * The server's message is shown whether or not the request succeeded. Only a success posts the
     * event that triggers the reload.
     */
    @Override
    public void onVerificationMatchJoin(CommonBean commonBean) {
        UIUtils.showToast (commonBean.getMessage ());
        if (commonBean.isSuccess ()){
            EventBus.getDefault ().post (new VerificationMatchJoin());
        }
    }

    /**
     * Sends the approval for match_id, match_item_id and join_id. It uses the same token check as
     * the load request, so no request goes out without a token.
     */
    @OnClick({R.id.tv_match_single_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_match_single_confirm:
                String token = PreUtils.getString("TOKEN", "");
                if (!TextUtils.isEmpty(token)) {
                    mPresenter.verificationMatchJoin(match_id, match_item_id, join_id, token);
                } else {
                    UIUtils.showToast ("无法获取用户信息，请确认是否登录！");
                }
                break;
        }
    }

    /**
     * Runs on the main thread because the reload ends in view updates.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(VerificationMatchJoin event) {
        getMatchManagerPlayerJoinInfo ();
    }

    /**
     * Starts Umeng page tracking when the fragment becomes visible and ends it when it is hidden.
     * This happens only for class names that are keys in Constants.STATISTICS_ROLE, and the mapped
     * value is used as the page name.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint (isVisibleToUser);
        String name = this.getClass ().getSimpleName ();
        if (isVisibleToUser){
            if (Constants.STATISTICS_ROLE.containsKey (this.getClass ().getSimpleName ())){
                MobclickAgent.onPageStart (Constants.STATISTICS_ROLE.get (name));
            }
        }else {
            if (Constants.STATISTICS_ROLE.containsKey (this.getClass ().getSimpleName ())){
                MobclickAgent.onPageEnd (Constants.STATISTICS_ROLE.get (name));
            }
        }
    }

    /**
     * Carries no data; its type alone tells subscribers that a verification succeeded.
     */
    public static class VerificationMatchJoin {

    }
    /**
     * Host activities of this fragment must implement this interface to receive the match name
     * shown in their title.
     */
    public interface OnGetMatchTitle {
        void onGetMatchTitle(String match_title);
    }
}
