/*
 * Shows a team leader's view of one team sign-up for a match. It reads the match, item, team,
 * player type and join ids from the launching intent, and requests the team detail through the
 * presenter on every resume. From the reply it fills the header, classification rows, team number,
 * QR code and a three-column member grid, and it keeps that reply in mResponse for later clicks.
 * Tapping a member opens a member screen built from the stored reply. The cancel button opens a
 * confirmation dialog whose confirm action asks the presenter to cancel the team's entry; a
 * successful result leaves through the same back routing, which returns to the screen named in the
 * "from" extra.
 */
package com.fendaria.sport.ui.activity.myMatch;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fendaria.sport.R;
import com.fendaria.sport.model.response.CommonBean;
import com.fendaria.sport.model.response.MyMatchListBean;
import com.fendaria.sport.model.response.MySignPersonOrTLeaderDetailBean;
import com.fendaria.sport.model.response.MySignSingleDetailBean;
import com.fendaria.sport.model.response.MySignSingleJoinInfoBean;
import com.fendaria.sport.model.response.MySignTeamDetailBean;
import com.fendaria.sport.model.response.MySignTeamItemListBean;
import com.fendaria.sport.model.response.MySignTeamMemberInfoBean;
import com.fendaria.sport.model.response.TeamPersonListBean;
import com.fendaria.sport.ui.activity.match.MatchListDetailActivity;
import com.fendaria.sport.ui.activity.match.MyMatchItemTwoLevelActivity;
import com.fendaria.sport.ui.activity.match.MyMatchSelectItemActivity;
import com.fendaria.sport.ui.adapter.TeamMembersAdapter;
import com.fendaria.sport.ui.base.BaseActivity;
import com.fendaria.sport.ui.presenter.MyMatchPresenter;
import com.fendaria.sport.utils.CommentDecoration;
import com.fendaria.sport.utils.CommonUtils;
import com.fendaria.sport.utils.PreUtils;
import com.fendaria.sport.utils.UIUtils;
import com.fendaria.sport.utils.image.GlideUtils;
import com.fendaria.sport.view.IMyMatchView;
import com.fendaria.sport.view.LoadingView;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 团队报名二级界面：队长界面
 */
public class MySignTeamLeaderActivity extends BaseActivity<MyMatchPresenter> implements IMyMatchView,
        LoadingView.OnNoDataAndNoNetClickListener {
    @BindView(R.id.title_back)
    ImageView titleBack;
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.head_poster)
    ImageView headPoster;
    @BindView(R.id.time_text)
    TextView timeText;
    @BindView(R.id.address_text)
    TextView addressText;
    @BindView(R.id.classify_name)
    TextView classifyName;
    @BindView(R.id.classify_second_name)
    TextView classifySecondName;
    @BindView(R.id.join_event_name)
    TextView joinEventName;
    @BindView(R.id.v_second)
    View v_second;
    @BindView(R.id.my_teammate)
    TextView myTeammate;
    @BindView(R.id.id_qr_code)
    TextView mIdQrCode;
    @BindView(R.id.id_qr_code_image)
    ImageView mIdQrCodeImage;
    @BindView(R.id.venues_title)
    TextView mTitle;

    @BindView(R.id.loading)
    LoadingView loading;
    @BindView(R.id.info_layout)
    LinearLayout infoLayout;
    @BindView(R.id.competition_layout)
    LinearLayout competitionLayout;
    @BindView(R.id.classify_layout)
    RelativeLayout classifyLayout;
    @BindView(R.id.classify_second_layout)
    RelativeLayout classifySecondLayout;
    @BindView(R.id.join_event_layout)
    RelativeLayout joinEventLayout;
    @BindView(R.id.my_teammate_layout)
    LinearLayout myTeammateLayout;
    @BindView(R.id.team_num_layout)
    LinearLayout team_num_layout;
    @BindView(R.id.team_num)
    TextView team_num;

    @BindView(R.id.my_team_layout)
    LinearLayout my_team_layout;
    @BindView(R.id.my_team_name)
    TextView my_team_name;

    @BindView(R.id.my_sign_team_recycleview)
    RecyclerView mRecyclerView;
    
    @BindView(R.id.my_sign_cancel_team_tv)
    TextView mCancelSignUpLy;
    @BindView(R.id.bottom_image_layout)
    LinearLayout mBottomImageLayout; // 底部 图片布局  gone会不显示
    @BindView(R.id.bottom_image_tv_layout)
    TextView mBottomPromptTv; // 底部提示文字
    @BindView(R.id.ll_id_qr_code)
    LinearLayout ll_id_qr_code; //生成二维码的布局
    @BindView(R.id.ll_cancel_team)
    LinearLayout ll_cancel_team;

    /**
     * Name of the launching screen, compared in onBackPressed to pick a return target; it keeps
     * this "" default when initData returns early on an empty matchId.
     */
    private String from = "";
    /**
     * These ids come from intent extras and are passed unchanged to getMyMatchTeamDetl; any
     * missing extra is null.
     */
    private String teamId;
    private String joinType;
    private String joinId;
    private String playerType;
    private String matchId;
    private String matchItemId;
    /**
     * Created on the first reply in setAdpter and reused for later replies.
     */
    private TeamMembersAdapter membersAdapter;
    /**
     * Each tap on an enabled cancel button builds a new dialog and replaces this reference, so the
     * dismiss handlers act on the latest one.
     */
    private Dialog cancelSignDialog;
    /**
     * Replaced by the reply's team_list on each detail load; grid positions index into it, and its
     * first entry supplies the join id used when cancelling.
     */
    private List<MySignTeamDetailBean.ResponseObjBean.TeamListBean> teamPersonListBean = new ArrayList<>();
    /**
     * Null until the first detail reply arrives.
     */
    private MySignTeamDetailBean.ResponseObjBean mResponse;//返回参数
    /**
     * Copied from the reply and handed back to the list screens in onBackPressed.
     */
    private String match_name="";

    @Override
    protected MyMatchPresenter createPresenter() {
        return new MyMatchPresenter(this);
    }

    @Override
    protected int provideContentViewId() {
        // Status bar is made translucent with light mode before the layout id is returned.
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        return R.layout.activity_my_sign_team_leader_layout;
    }

    @Override
    public void initView() {
        titleBack.setVisibility(View.VISIBLE);
        mTitle.setText("我的报名");

        // Three member cells per row, scrolling vertically.
        GridLayoutManager manager = new GridLayoutManager(this, 3);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.addItemDecoration(new CommentDecoration());
        manager.setOrientation(GridLayoutManager.VERTICAL);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
    }

    @Override
    public void initData() {
        // All ids are read before the matchId check, so on an empty matchId only a toast is shown;
        // onResume still sends its request.
        matchId = getIntent().getStringExtra("match_id");
        matchItemId = getIntent().getStringExtra("match_item_id");
        teamId = getIntent().getStringExtra("team_id");
        playerType = getIntent().getStringExtra("player_type");
        joinId = getIntent().getStringExtra("join_id");
        if (TextUtils.isEmpty(matchId)) {
            UIUtils.showToast("matchId 不正确");
            return;
        }

        from = getIntent().getStringExtra("from");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so coming back from a member screen reloads the detail; the token
        // comes from preferences key "TOKEN", or "" when absent.
        if (CommonUtils.netIsConnected(this)) {
            loading.showLoading();
            mPresenter.getMyMatchTeamDetl(PreUtils.getString("TOKEN", ""), matchId, matchItemId, teamId, playerType, joinId);
        } else {
            // The no-net view's retry goes to onNoDataAndNoNetClickListener, which repeats this
            // request.
            loading.showNoNet();
        }
    }

    /**
     * First call creates the adapter with the member list and generate_joinno; later calls only
     * pass the new list through setNewData, so generate_joinno from later replies does not reach
     * the existing adapter.
     */
    private void setAdpter(String generate_joinno) {
        if (membersAdapter == null) {
            membersAdapter = new TeamMembersAdapter(this, teamPersonListBean, generate_joinno);
            mRecyclerView.setAdapter(membersAdapter);
        } else {
            membersAdapter.setNewData(teamPersonListBean);
        }
        // Listeners are registered again after each load so the item click handler is attached
        // once the adapter exists.
        initListener();
    }

    @Override
    public void initListener() {
        // The adapter is null before the first reply, so the item click is only attached through
        // setAdpter.
        if (membersAdapter != null) {
            membersAdapter.setOnClickLisenter(new TeamMembersAdapter.OnItemClick() {
                @Override
                public void OnItem(View view, int position) {
                    teamPersonListBean.get(position).getName();
                    Intent intent = new Intent(getApplicationContext(), MySignTeamLeaderToMebsActivity.class);
                    Bundle bundle = new Bundle();
                    // The position indexes teamPersonListBean, the same list the adapter was
                    // given, so the tapped cell and the member bundled here match.
                    MySignTeamDetailBean.ResponseObjBean.TeamListBean snapshotsBean = teamPersonListBean.get(position);
                    bundle.putString("MATCH_ID", matchId);
                    bundle.putString("MATCH_ITEM_ID", matchItemId);
                    bundle.putString("JOIN_ID", snapshotsBean.getJoin_id());
                    bundle.putString("MEMBER_ID", snapshotsBean.getUser_id());
                    // Concatenating with "" turns the team id into a string whatever its type.
                    bundle.putString("TEAM_ID", snapshotsBean.getTeam_id() + "");
                    bundle.putString("MATCH_TITLE", mResponse.getMatch_name());
                    bundle.putString("match_item_name", mResponse.getMatch_item_name());
                    bundle.putString("isFree", mResponse.getFree_or_cost());
                    bundle.putString("join_type",mResponse.getJoin_type());
                    bundle.putInt("member_position", position);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            });
        }
        loading.setOnRetryClickListener(this::onNoDataAndNoNetClickListener);
    }

    @Override
    public void onBackPressed() {
        // Each branch starts its target screen with FLAG_ACTIVITY_CLEAR_TOP, which finishes
        // activities above an existing instance of it. Any other or null "from" value uses plain
        // back behaviour.
        if ("MatchConfirmActivity".equals(from)) {
            Intent intent = new Intent().setClass(MySignTeamLeaderActivity.this, MatchListDetailActivity.class);
            intent.putExtra("match_id", matchId);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        } else if ("MyMatchItemTwoLevelActivity".equals(from)){
            Intent intent = new Intent().setClass(this, MyMatchItemTwoLevelActivity.class);
            intent.putExtra("match_id", matchId);
            intent.putExtra("match_name",match_name);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        }else if ("MyMatchSelectItemActivity".equals(from)){
            Intent intent = new Intent().setClass(this,MyMatchSelectItemActivity.class);
            intent.putExtra("match_id",matchId);
            intent.putExtra("match_name",match_name);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        }
        // Called in every case, so this screen always finishes after any routing above.
        super.onBackPressed();
    }


    @Override
    public void onError() {
        if (loading != null) {
            // Switches to the timeout view only while still loading, so an error arriving after
            // content is shown does not cover it.
            if (loading.isLoading()) {
                loading.showNetTimeout();
            }
        }
    }

    @Override
    public void onGetMySignSingleDetail(MySignSingleDetailBean.ResponseObjBean responseObjBean) {

    }

    private Boolean cancelSuccess; // 标记是否取消成功

    @Override
    public void onGetCancelSignResult(CommonBean response) {
        // The server message is shown for both success and failure.
        UIUtils.showToast(response.getMessage());
        if (response.isSuccess()) {
            cancelSuccess = true;
            // On success the button is greyed, then onBackPressed applies the same return routing
            // as the back key.
            mCancelSignUpLy.setBackground(getResources().getDrawable(R.drawable.shape_rectangle_gray_8));
            onBackPressed();
        } else {
            cancelSuccess = false;
        }
    }

    @Override
    public void onGetMySignTeamDetail(MySignTeamDetailBean.ResponseObjBean responseObjBean) {

        // Rendering runs inside one try, so an exception from any reply field is printed and every
        // later step, including the member grid update, is skipped.
        try {
            mResponse = responseObjBean;
            joinType = responseObjBean.getJoin_type();
            match_name = mResponse.getMatch_name();
            GlideUtils.loadImageView(this, responseObjBean.getTheme_img_url(), headPoster, R.drawable.ic_queshengrect);
            titleName.setText(responseObjBean.getMatch_name());
            addressText.setText(responseObjBean.getMatch_place());
            timeText.setText(responseObjBean.getStart_time());
            classifyName.setText(responseObjBean.getClassify_name());
            mBottomPromptTv.setText(responseObjBean.getReason()); // 底部提示文字

            // Only an exact "" hides the second classification row and its divider.
            if ("".equals(responseObjBean.getClassify_two_name())) {
                classifySecondLayout.setVisibility(View.GONE);
                v_second.setVisibility(View.GONE);
            } else {
                classifySecondName.setText(responseObjBean.getClassify_two_name());
            }

            // join_type "2" shows the team number and team name rows; "3" relabels the cancel
            // button. Any other value leaves the layout defaults.
            if ("2".equals(responseObjBean.getJoin_type())) {
                team_num_layout.setVisibility(View.VISIBLE);
                team_num.setText(responseObjBean.getTeam_num());
                my_team_layout.setVisibility(View.VISIBLE);
                my_team_name.setText(responseObjBean.getTeam_name());
            } else if ("3".equals(responseObjBean.getJoin_type())) {
                mCancelSignUpLy.setText("取消报名");
            }

            /** 判断是否免费   2 免费：隐藏取消按钮和底部提示
             * 收费项目需要判断是否需要投保
             * 2 需要投保：取消按钮不可点，显示底部提示
             * 不需要投保：按 can_cancel 判断能否取消
             */

            if ("2".equals(responseObjBean.getFree_or_cost())) {
                // free_or_cost "2" removes the whole cancel row and the bottom prompt.
                ll_cancel_team.setVisibility(View.GONE);
                mBottomImageLayout.setVisibility(View.GONE); // 隐藏
            } else {
                // The free check repeats what the else already guarantees; insurance_settings "2"
                // disables the button and shows the bottom prompt with the reply's reason.
                if (!"2".equals(responseObjBean.getFree_or_cost())
                        && "2".equals(responseObjBean.getInsurance_settings())) {// 投保

                    mCancelSignUpLy.setClickable(false);
                    mCancelSignUpLy.setBackgroundResource(R.drawable.shape_rectangle_gray_8);
                    mBottomImageLayout.setVisibility(View.VISIBLE); // 显示

                } else {

                    // can_cancel "1" is the same test onViewClicked makes before opening the
                    // dialog. For example, free_or_cost "1", insurance_settings "1" and can_cancel
                    // "0" give a grey, unclickable button and a visible prompt.
                    if ("1".equals(responseObjBean.getCan_cancel())) {
                        mCancelSignUpLy.setClickable(true);
                        mBottomImageLayout.setVisibility(View.GONE); //隐藏
                    } else {
                        mCancelSignUpLy.setClickable(false);
                        mCancelSignUpLy.setBackgroundResource(R.drawable.shape_rectangle_gray_8);
                        mBottomImageLayout.setVisibility(View.VISIBLE); // 显示
                    }
                }
            }

            joinEventName.setText(responseObjBean.getMatch_item_name());
            // The teammate row is hidden on this screen regardless of the reply.
            myTeammateLayout.setVisibility(View.GONE);
            mIdQrCode.setText(responseObjBean.getId_code());

            // qr_code_state "1" shows the not-generated image and hides the QR block; "2" loads
            // the server QR image with a fallback drawable; "3" shows the expired image and greys
            // the id code. Other values leave the views unchanged.
            if ("1".equals(responseObjBean.getQr_code_state())) {
                GlideUtils.loadImageView(this,R.drawable.bg_qr_weishengcheng,mIdQrCodeImage);
                ll_id_qr_code.setVisibility(View.GONE);
            } else if ("2".equals(responseObjBean.getQr_code_state())) {
                GlideUtils.loadImageViewWithoutScale(this, responseObjBean.getQr_code(), mIdQrCodeImage, R.drawable.ic_match_lose_efficacy);
            } else if ("3".equals(responseObjBean.getQr_code_state())) {
                GlideUtils.loadImageView(this,R.drawable.bg_qr_yishixiao,mIdQrCodeImage);
                mIdQrCode.setTextColor(getResources().getColor(R.color.match_font_gray));
            }

            // The list is replaced before setAdpter so the adapter receives the new members.
            teamPersonListBean = responseObjBean.getTeam_list();
            setAdpter(responseObjBean.getGenerate_joinno());
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    @Override
    public void onGetTeamPersonList(TeamPersonListBean responseObjBean) {

    }

    @Override
    public void onGetTeamMemberJoinInfo(MySignTeamMemberInfoBean.ResponseObjBean responseObjBean) {

    }

    @Override
    public void onGetPlayJoinInfo(MySignSingleJoinInfoBean.ResponseObjBean responseObjBean) {

    }

    @Override
    public void onLoadMoreEnd() {
        // Switches to the content view only if a load is still in progress.
        if (loading != null) {
            if (loading.isLoading()) {
                loading.showSuccess();
            }
        }
    }

    @Override
    public void onLoadMoreComplete() {
        if (loading != null) {
            if (loading.isLoading()) {
                loading.showSuccess();
            }
        }
    }

    @Override
    public void onLoadMoreFail() {
        // Shows the failed-data view only while loading, leaving already shown content in place.
        if (loading != null) {
            if (loading.isLoading()) {
                loading.showGetDataFailed();
            }
        }
    }

    @Override
    public void onGetPlaysJoinInfo(MySignPersonOrTLeaderDetailBean.ResponseObjBean responseObjBean) {

    }

    @Override
    public void onGetMyMatchItemList(List<MyMatchListBean.ResponseObjBean> responseObjBean) {

    }

    @Override
    public void onGetDataFailed() {

    }

    @Override
    public void onGetMySignTeamItemList(MySignTeamItemListBean responseObjBean) {

    }


    /********************************************** 取消报名 的 dialog**********************************/
    @OnClick({R.id.my_sign_cancel_team_tv, R.id.title_back})
    public void onViewClicked(View view) {
        // Dispatches the two views bound in @OnClick.
        switch (view.getId()) {
            case R.id.title_back:
                onBackPressed();
                break;
            case R.id.my_sign_cancel_team_tv:
                // Reads can_cancel from the last reply; the dialog opens only for "1".
                if ("1".equals(mResponse.getCan_cancel())) {
                    creatCancelDialog();
                }
                break;
        }
    }

    private void creatCancelDialog() {
        // A fresh dialog view is inflated on each call, so no state carries over from an earlier
        // dialog.
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_cancel_sign2_layout, null);
        LinearLayout cancelCloseLy = view.findViewById(R.id.cancel_close_ly); // 关闭dialog
        TextView cancelMessToatlTv = view.findViewById(R.id.cancel_message);  // 本次报名要取消的项目
        TextView cancelContentTv = view.findViewById(R.id.cancel_content);    // 取消报名需要注意什么
        TextView signYesTv = view.findViewById(R.id.cancel_sign_yes);           // 确定
        TextView signNoTv = view.findViewById(R.id.cancel_sign_no);             // 取消

        /**
         * 取消报名弹框：显示要取消的项目和注意事项
         */
        cancelMessToatlTv.setText("您要取消【" + mResponse.getMatch_item_name() + "】项目的报名吗？");
        // Fixed notice that cancelling also removes the other team members from the item.
        cancelContentTv.setText("注意：取消报名后，团队其他选手同时也会取消该项目的报名。");
        signYesTv.setOnClickListener(new View.OnClickListener() { // 确定
            @Override
            public void onClick(View view) {
                String token = PreUtils.getString("TOKEN", "");
                // Uses the first member's join id from the reply, not the joinId extra, with the
                // reply's match and item ids. The dialog closes right away, and the result arrives
                // later in onGetCancelSignResult.
                String join_id = teamPersonListBean.get(0).getJoin_id();
                String match_id = mResponse.getMatch_id();  //比赛id
                String match_item_id = mResponse.getMatch_item_id();  //小项目id
                mPresenter.cancelTeamJoin(token, join_id, match_id,match_item_id);
                if (cancelSignDialog != null) {
                    cancelSignDialog.dismiss();
                }
            }
        });
        signNoTv.setOnClickListener(new View.OnClickListener() { // 取消
            @Override
            public void onClick(View view) {
                if (cancelSignDialog != null) {
                    cancelSignDialog.dismiss();
                }
            }
        });
        cancelCloseLy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (cancelSignDialog != null) {
                    cancelSignDialog.dismiss();
                }
            }
        });
        cancelSignDialog = new Dialog(this, R.style.custom_dialog);
        cancelSignDialog.setContentView(view);
        Window window = cancelSignDialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // Width is a fixed 288dp converted to pixels; height follows the content.
        lp.width = UIUtils.dip2Px(288); // 对话框宽度 288dp
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        cancelSignDialog.show();
    }

    /*************************************** 取消报名   end*******************************************/

    @Override
    public boolean enableSlideClose() {
        return false;
    }

    @Override
    public void onNoDataAndNoNetClickListener(int clickType) {
        // Repeats the onResume request: shows loading and fetches again when connected, or returns
        // to the no-net view.
        if (CommonUtils.netIsConnected(this)) {
            loading.showLoading();
            mPresenter.getMyMatchTeamDetl(PreUtils.getString("TOKEN", ""), matchId, matchItemId, teamId, playerType, joinId);
        } else {
            loading.showNoNet();
        }
    }
}
