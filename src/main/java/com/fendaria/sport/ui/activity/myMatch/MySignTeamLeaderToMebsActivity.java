/*
 * Shows one team member's sign-up details for a match item and lets the viewer cancel that
 * member's registration. initData reads the match, item, member, join and team ids from the
 * launching intent and asks MyMatchPresenter for the member's join info. onGetPlayJoinInfo fills
 * the form, records joinState, and decides whether the bottom cancel bar stays enabled. Tapping
 * the bar opens a confirmation dialog only while joinState equals Constants.JOIN_STATE[0] and no
 * cancel has succeeded. Confirming sends cancelMembersJoin, and its result returns through
 * onGetCancelSignResult, which closes the page on success.
 */
package com.fendaria.sport.ui.activity.myMatch;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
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
import com.fendaria.sport.model.response.MyMatchListBean;
import com.fendaria.sport.model.response.MySignPersonOrTLeaderDetailBean;
import com.fendaria.sport.model.response.MySignSingleDetailBean;
import com.fendaria.sport.model.response.MySignSingleJoinInfoBean;
import com.fendaria.sport.model.response.MySignTeamDetailBean;
import com.fendaria.sport.model.response.MySignTeamItemListBean;
import com.fendaria.sport.model.response.MySignTeamMemberInfoBean;
import com.fendaria.sport.model.response.TeamPersonListBean;
import com.fendaria.sport.ui.base.BaseActivity;
import com.fendaria.sport.ui.presenter.MyMatchPresenter;
import com.fendaria.sport.utils.ListUtils;
import com.fendaria.sport.utils.PreUtils;
import com.fendaria.sport.utils.UIUtils;
import com.fendaria.sport.view.IMyMatchView;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

import java.util.List;

public class MySignTeamLeaderToMebsActivity extends BaseActivity<MyMatchPresenter> implements IMyMatchView {


    @BindView(R.id.baomingshijian_layout)
    RelativeLayout baomingshijianLayout;
    @BindView(R.id.baomingshijian)
    TextView baomingshijian;
    @BindView(R.id.xingming)
    TextView xingming;
    @BindView(R.id.xingbie)
    TextView xingbie;
    @BindView(R.id.shoujihao)
    TextView shoujihao;
    @BindView(R.id.shenfenzheng)
    TextView shenfenzheng;
    @BindView(R.id.canyufeiyong)
    TextView canyufeiyong;
    @BindView(R.id.shifukuan)
    TextView shifukuan;
    @BindView(R.id.bottom_tv)
    TextView mCancelTv;
    @BindView(R.id.bottom_tv_layout)
    LinearLayout mCancelSignUpLy;
    @BindView(R.id.bottom_image_tv_layout)
    TextView mBottomPromptTv;
    @BindView(R.id.bottom_image_layout)
    LinearLayout mBottomImageLayout;
    @BindView(R.id.zhuangtai)
    TextView mMatchState;
    @BindView(R.id.my_sign_join_no_tv)
    TextView joinNo;
    @BindView(R.id.my_sign_join_no_layout)
    LinearLayout joinNoLayout;
    @BindView(R.id.title_back)
    ImageView titleBack;
    @BindView(R.id.venues_title)
    TextView title;
    @BindView(R.id.enter_project)
    TextView enter_project;
    @BindView(R.id.shenfenzheng_layout)
    LinearLayout shenfenzheng_layout;
    @BindView(R.id.enter_project_layout)
    LinearLayout enter_project_layout;
    @BindView(R.id.content_info_layout)
    LinearLayout contentInfoLayout;
    @BindView(R.id.insurance_layout)
    LinearLayout insurance_layout;


    /**
     * Read in initData; together with memberPosition it locks the cancel bar in onGetPlayJoinInfo
     * when the join type is "3" and the member is at position 0.
     */
    private String joinType;
    private int memberPosition;

    //报名项目ID
    private String match_item_id;
    //赛事名称
    private String match_title;
    //项目名称
    private String match_item_name;
    //赛事ID
    private String match_id;
    //选手ID
    private String user_id;
    //报名ID
    private String join_id;
    private String team_id;

    private Dialog cancelSignDialog;

    /**
     * Stays null until join info arrives, so a tap on the bar before then opens no dialog, because
     * JOIN_STATE[0].equals(null) is false.
     */
    private String joinState;

    /**
     * Set true once a cancel succeeds, so a further tap cannot reopen the dialog while the page is
     * closing.
     */
    private Boolean cancelSuccess = false;
    /**
     * When this extra is "2", the join-info handler hides the cancel bar and the prompt area
     * entirely.
     */
    private String isFree;

    @Override
    protected MyMatchPresenter createPresenter() {
        return new MyMatchPresenter(this);
    }

    @Override
    protected int provideContentViewId() {
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        return R.layout.activity_my_sign_team_member_layout;
    }

    @Override
    public void initView() {
        titleBack.setVisibility(View.VISIBLE);
        title.setText("我的报名");
        mCancelTv.setText("取消个人报名");
    }


    @Override
    public void initListener() {

    }

    @Override
    public void initData() {
        // Extra keys mix cases ("MATCH_ID" but "match_item_name", "isFree", "join_type"), and
        // callers must send exactly these keys; a missing string extra reads as null.
        Bundle bundle = getIntent().getExtras();
        match_id = bundle.getString("MATCH_ID");
        match_item_id = bundle.getString("MATCH_ITEM_ID");
        user_id = bundle.getString("MEMBER_ID");
        //报名id
        join_id = bundle.getString("JOIN_ID");
        team_id = bundle.getString("TEAM_ID");

        //赛事名称
        match_title = bundle.getString("MATCH_TITLE");
        match_item_name = bundle.getString("match_item_name");


        // Falls back to an empty token when none is stored, and the request is still sent with it.
        String token = PreUtils.getString("TOKEN", "");
        mPresenter.getPlayJoinInfo(token, user_id, match_id, match_item_id);
        isFree = bundle.getString("isFree");
        joinType = bundle.getString("join_type");
        // Bundle.getInt returns 0 when the key is missing, so an absent member_position is treated
        // as the first member.
        memberPosition = bundle.getInt("member_position");
    }


    @OnClick({R.id.title_back, R.id.bottom_tv_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                onBackPressed();
                break;
            case R.id.bottom_tv_layout:
                // Both checks must pass. For example, with joinState equal to JOIN_STATE[0] and
                // cancelSuccess false, the dialog opens; after a successful cancel it does not.
                if (Constants.JOIN_STATE[0].equals(joinState) && !cancelSuccess) {
                    creatCancelDialog();
                }
                break;
        }
    }

    private void creatCancelDialog() {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_cancel_sign2_layout, null);
        LinearLayout mCancelCloseLy = view.findViewById(R.id.cancel_close_ly);
        TextView mCancelMessage = view.findViewById(R.id.cancel_message);
        TextView mCancelContent = view.findViewById(R.id.cancel_content);
        TextView mCancelYes = view.findViewById(R.id.cancel_sign_yes);
        TextView mCancelNo = view.findViewById(R.id.cancel_sign_no);
        // The item name comes from the intent; if that extra was missing, the message shows "null"
        // in the brackets.
        mCancelMessage.setText("您要取消该选手【" + match_item_name + "】项目的报名吗？");
        mCancelContent.setText("注意：取消该选手报名后，受项目报名人数其他选手可能无法单独取消报名。");
        mCancelYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String token = PreUtils.getString("TOKEN", "");
                // The request is sent and the dialog is dismissed at once, without waiting; the
                // outcome is handled in onGetCancelSignResult.
                mPresenter.cancelMembersJoin(token, match_id,match_item_id, team_id, join_id, user_id);
                if (cancelSignDialog != null) {
                    cancelSignDialog.dismiss();
                }
            }
        });

        mCancelNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cancelSignDialog != null) {
                    cancelSignDialog.dismiss();
                }
            }
        });

        mCancelCloseLy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cancelSignDialog != null) {
                    cancelSignDialog.dismiss();
                }
            }
        });

        // Each call builds a new dialog and replaces the field, so the button handlers dismiss
        // whichever dialog was created last.
        cancelSignDialog = new Dialog(this, R.style.custom_dialog);
        cancelSignDialog.setContentView(view);
        Window window = cancelSignDialog.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // Fixes the width at 288 dp, converted by UIUtils.dip2Px, and lets the height wrap the
        // content.
        layoutParams.width = UIUtils.dip2Px(288);
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(layoutParams);
        cancelSignDialog.show();
    }

    @Override
    public void onGetMySignTeamDetail(MySignTeamDetailBean.ResponseObjBean responseObjBean) {

    }

    @Override
    public void onGetTeamPersonList(TeamPersonListBean personListBean) {

    }

    @Override
    public void onGetMySignSingleDetail(MySignSingleDetailBean.ResponseObjBean responseObjBean) {

    }

    @Override
    public void onGetPlaysJoinInfo(MySignPersonOrTLeaderDetailBean.ResponseObjBean responseObjBean) {

    }

    @Override
    public void onGetMySignTeamItemList(MySignTeamItemListBean responseObjBean) {

    }

    @Override
    public void onGetTeamMemberJoinInfo(MySignTeamMemberInfoBean.ResponseObjBean responseObjBean) {

    }

    @Override
    public void onGetMyMatchItemList(List<MyMatchListBean.ResponseObjBean> listBean) {

    }

    @Override
    public void onError() {

    }

    @Override
    public void onGetCancelSignResult(CommonBean commonBean) {
        if (commonBean.isSuccess()) {
            cancelSuccess = true;

            //取消成功，立即关闭本页面
            finish();
        } else {
            cancelSuccess = false;
        }
        // On both success and failure the bar is greyed, the prompt area is shown, and the
        // server's message appears both there and in a toast.
        mCancelSignUpLy.setBackground(getResources().getDrawable(R.drawable.shape_rectangle_gray_8));
        mBottomImageLayout.setVisibility(View.VISIBLE);
        mBottomPromptTv.setText(commonBean.getMessage());
        UIUtils.showToast(commonBean.getMessage());
    }

    @Override
    public void onGetPlayJoinInfo(MySignSingleJoinInfoBean.ResponseObjBean responseObjBean) {
        // Any exception inside, such as a null join state reaching the equals chain, is only
        // printed and skips every update after the point of failure.
        try {
            // A generate_joinno of "1" hides the number row. Otherwise an empty player number
            // shows the placeholder text, and any other value is shown as is.
            if ("1".equals(responseObjBean.getGenerate_joinno())) {
                joinNoLayout.setVisibility(View.GONE);
            } else {
                if (("").equals(responseObjBean.getPlayer_no())) {
                    joinNo.setText("一一");
                } else {
                    joinNo.setText(responseObjBean.getPlayer_no());
                }
            }
            //isFree 为 "2" 时隐藏取消报名
            if ("2".equals(isFree)) {
                mCancelSignUpLy.setVisibility(View.GONE);
                mBottomImageLayout.setVisibility(View.GONE);
            }
            //保险状态为 "2" 时显示保险信息
            if ("2".equals(responseObjBean.getInsurance_status())) {
                insurance_layout.setVisibility(View.VISIBLE);
            }
            // Stored before the view updates so the click guard in onViewClicked can use it.
            joinState = responseObjBean.getJoin_state();

            baomingshijian.setText(responseObjBean.getJoin_time());
            xingming.setText(responseObjBean.getName());
            xingbie.setText(responseObjBean.getSex());
            shoujihao.setText(responseObjBean.getPhone_number());
            shenfenzheng.setText(responseObjBean.getId_card());
            canyufeiyong.setText(responseObjBean.getMatch_fee());
            shifukuan.setText(responseObjBean.getMatch_amount());


            // The item row uses the name passed in the intent, not a field of the response. The
            // ID-card row is hidden even though its text was just set.
            enter_project_layout.setVisibility(View.VISIBLE);
            enter_project.setText(match_item_name);
            shenfenzheng_layout.setVisibility(View.GONE);

            // A state that matches none of the four JOIN_STATE entries leaves the status label and
            // the bar as the layout defines them.
            if (responseObjBean.getJoin_state().equals(Constants.JOIN_STATE[0])) {
                mMatchState.setText("待验证");
                mMatchState.setTextColor(getResources().getColor(R.color.status_color_red));
                // A can_cancel of "1" hides the prompt area and leaves the bar enabled; "2"
                // disables the bar and shows the server's reason. Any other value changes nothing
                // here.
                if(("1").equals(responseObjBean.getCan_cancel())) {
                    mBottomImageLayout.setVisibility(View.GONE);
                } else if(("2").equals(responseObjBean.getCan_cancel())) {
                    //不允许取消，显示原因
                    mCancelSignUpLy.setBackground(getResources().getDrawable(R.drawable.shape_rectangle_gray_8));
                    mCancelSignUpLy.setEnabled(false);
                    mBottomPromptTv.setText(responseObjBean.getReason());
                }
            } else if (responseObjBean.getJoin_state().equals(Constants.JOIN_STATE[1])) {
                mMatchState.setText("已取消");
                mCancelSignUpLy.setBackground(getResources().getDrawable(R.drawable.shape_rectangle_gray_8));
                mCancelSignUpLy.setEnabled(false);
                mBottomPromptTv.setText("抱歉，报名已验证，无法取消！");
            } else if (responseObjBean.getJoin_state().equals(Constants.JOIN_STATE[2])) {
                mMatchState.setText("已验证");
                mMatchState.setTextColor(getResources().getColor(R.color.status_color_red));
                mCancelSignUpLy.setBackground(getResources().getDrawable(R.drawable.shape_rectangle_gray_8));
                mCancelSignUpLy.setEnabled(false);
                mBottomPromptTv.setText("抱歉，报名已验证，无法取消！");
            } else if (responseObjBean.getJoin_state().equals(Constants.JOIN_STATE[3])) {
                mMatchState.setText("已过期");
                mCancelSignUpLy.setBackground(getResources().getDrawable(R.drawable.shape_rectangle_gray_8));
                mCancelSignUpLy.setEnabled(false);
                mBottomPromptTv.setText( "抱歉，活动已开始，无法取消！");
            }

            //join_type 为 "3" 且为第一位成员时，按钮不可点击
            if ("3".equals(joinType) && memberPosition == 0) {
                mCancelSignUpLy.setBackground(getResources().getDrawable(R.drawable.shape_rectangle_gray_8));
                mCancelSignUpLy.setEnabled(false);
            }


            if (ListUtils.isEmpty(responseObjBean.getMatch_person_auto_info())) {
                //自定义信息内容为空，直接隐藏
                contentInfoLayout.setVisibility(View.GONE);
            } else {
                contentInfoLayout.setVisibility(View.VISIBLE);
                // Existing rows are removed first, so a repeated response rebuilds the list
                // instead of appending duplicates.
                contentInfoLayout.removeAllViews();
                for (MySignSingleJoinInfoBean.ResponseObjBean.MatchPersonAutoInfoBean infoBean : responseObjBean.getMatch_person_auto_info()) {
                    // Inflated without a parent, so the row's root layout_ attributes are not
                    // applied when it is added to the container.
                    View view = LayoutInflater.from(this).inflate(R.layout.my_sign_single_content_item_layout, null);
                    TextView keyTv = view.findViewById(R.id.my_sign_key_tv);
                    TextView valueTv = view.findViewById(R.id.my_sign_value_tv);
                    keyTv.setText(infoBean.getInfo_title());
                    valueTv.setText(infoBean.getInfo_content());
                    contentInfoLayout.addView(view);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Load-failure and paging callbacks do nothing on this screen, so a failed join-info request
     * leaves every field at its layout default and joinState null.
     */
    @Override
    public void onGetDataFailed() {

    }

    @Override
    public void onLoadMoreEnd() {

    }

    @Override
    public void onLoadMoreComplete() {

    }

    @Override
    public void onLoadMoreFail() {

    }

}
