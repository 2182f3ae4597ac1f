/*
 * Shows a team leader's sign-up for one match, one sign-up item at a time. initData reads the team
 * and match id stored by newInstance and asks the presenter for the team's items. When they arrive
 * in onGetMySignTeamItemList, the first item is shown, and the arrow buttons step currentPage
 * through the list through updateArrow and initProjectInfo. initProjectInfo fills the item's name,
 * QR code, id code and cancel button, and requests the item's joined members. The cancel button
 * opens a confirmation dialog that cancels the item held in mResponse, and cancelSuccess then
 * blocks further dialogs until the page changes.
 */
package com.fendaria.sport.ui.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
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
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;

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
import com.fendaria.sport.ui.activity.myMatch.MySignTeamLeaderToMebsActivity;
import com.fendaria.sport.ui.adapter.TeamMembersAdapter;
import com.fendaria.sport.ui.base.BaseFragment;
import com.fendaria.sport.ui.presenter.MyMatchPresenter;
import com.fendaria.sport.utils.PreUtils;
import com.fendaria.sport.utils.image.GlideUtils;
import com.fendaria.sport.view.IMyMatchView;
import com.cyvirel.uikit.refreshlayout.BGARefreshLayout;
import com.sina.weibo.sdk.utils.UIUtils;
import com.socks.library.KLog;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * The presenter reports results through the IMyMatchView callbacks. Only the item list, team
 * member list and cancel result callbacks have bodies here; the others do nothing.
 */
public class MySignTeamLeaderFragment extends BaseFragment<MyMatchPresenter> implements IMyMatchView {
    @BindView(R.id.match_team_name_tv)
    TextView matchTeamNameTv;
    @BindView(R.id.match_team_name_layout)
    RelativeLayout matchTeamNameLayout;
    @BindView(R.id.match_team_num_tv)
    TextView matchTeamNumTv;
    @BindView(R.id.match_team_num_layout)
    RelativeLayout matchTeamNumLayout;
    @BindView(R.id.match_team_leader_tv)
    TextView matchTeamLeaderTv;
    @BindView(R.id.match_team_leader_layout)
    RelativeLayout matchTeamLeaderLayout;
    @BindView(R.id.match_team_tel_tv)
    TextView matchTeamTelTv;
    @BindView(R.id.match_team_tel_layout)
    RelativeLayout matchTeamTelLayout;
    @BindView(R.id.person_info_layout)
    LinearLayout personInfoLayout;

    @BindView(R.id.left_arrow)
    ImageView mLeftArrow;
    @BindView(R.id.sign_group_name)
    TextView mSignGroupName;
    @BindView(R.id.right_arrow)
    ImageView mRightArrow;
    @BindView(R.id.id_qr_code_image)
    ImageView mIdQrCodeImage;
    @BindView(R.id.id_qr_code)
    TextView mIdQrCode;
    @BindView(R.id.my_sign_cancel_team_tv)
    TextView mCancelSignUpLy;
    @BindView(R.id.bottom_image_layout)
    LinearLayout mBottomImageLayout;
    @BindView(R.id.bottom_image_tv_layout)
    TextView mBottomPromptTv;
    @BindView(R.id.ll_cancel_team)
    LinearLayout ll_cancel_team;
    @BindView(R.id.my_sign_team_bgarefreshlayout)
    BGARefreshLayout mBGARefreshLayout;
    @BindView(R.id.my_sign_team_recycleview)
    RecyclerView mRecyclerView;

    Unbinder unbinder;

    private Dialog cancelSignDialog;
    /**
     * Index into memberList of the item on screen. It starts at 0 and changes only in the arrow
     * listeners, whose bounds checks keep it within 0 to size-1.
     */
    private int currentPage = 0;
    /**
     * Sign-up items from the last non-empty item list, one per arrow page. An empty response
     * leaves the old list in place.
     */
    private List<MySignTeamItemListBean.ResponseObjBean> memberList = new ArrayList<>();
    private TeamMembersAdapter membersAdapter;
    private MySignTeamDetailBean.ResponseObjBean.TeamListBean mTeamInfo;
    private String mMatchId;
    /**
     * The item now shown, set at the start of initProjectInfo. Cancel and member clicks read the
     * join id and item id from it, so it is null until the first item list arrives.
     */
    private MySignTeamItemListBean.ResponseObjBean mResponse;
    /**
     * Set from the server result after a cancel request. updateArrow resets it to false, so a
     * newly shown item can open the cancel dialog again.
     */
    private Boolean cancelSuccess = false;
    /**
     * Captured in initView before any item can gray the id code, so that JOIN_STATE[0] can restore
     * the layout's original colors.
     */
    private ColorStateList mIdQrCodeColors;

    /**
     * Joined members of the shown item, replaced by each onGetTeamPersonList. Member clicks index
     * it by adapter position.
     */
    private List<TeamPersonListBean.ResponseObjBean> teamPersonListBean = new ArrayList<>();
    /**
     * Fixed paging values passed to getMyMatchJoinMember. Nothing here changes them, so every
     * request asks for page 1 with 15 entries.
     */
    private int page=1;
    private int limit=15;



    @Override
    protected MyMatchPresenter createPresenter() {
        return new MyMatchPresenter(this);
    }

    /**
     * Stores the team and match id as fragment arguments, so they are kept when the fragment is
     * recreated. initData reads them back under the same "TEAM_INFO" and "MATCH_ID" keys.
     */
    public static MySignTeamLeaderFragment newInstance(MySignTeamDetailBean.ResponseObjBean.TeamListBean teamInfo, String matchId) {
        MySignTeamLeaderFragment mySignTeamLeaderFragment = new MySignTeamLeaderFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("TEAM_INFO", teamInfo);
        bundle.putString("MATCH_ID", matchId);
        mySignTeamLeaderFragment.setArguments(bundle);
        return mySignTeamLeaderFragment;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_my_sign_team_leader_layout;
    }

    @Override
    public void initView(View rootView) {
        // 设置RecyclerView 布局管理器为3列垂直排布
        GridLayoutManager manager = new GridLayoutManager(getContext(), 3);
        mRecyclerView.setLayoutManager(manager);
        // 设置垂直滚动
        manager.setOrientation(OrientationHelper.VERTICAL);
        // 设置Item增加、移除动画

        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // Keeps the id code's color list as inflated, because later items may overwrite it with a
        // gray color.
        mIdQrCodeColors = mIdQrCode.getTextColors();

    }

    @Override
    public void initData() {
        // Requires arguments set by newInstance. mTeamInfo supplies the team id here and in every
        // later member request.
        mMatchId = getArguments().getString("MATCH_ID");
        mTeamInfo = (MySignTeamDetailBean.ResponseObjBean.TeamListBean) getArguments().getSerializable("TEAM_INFO");

        // An empty string is sent if no token was saved.
        String TOKEN = PreUtils.getString("TOKEN", "");
        //查询我的报名--报名子项目列表
        mPresenter.getJoinMatchItemList(TOKEN, mMatchId, mTeamInfo.getTeam_id());


    }

    @Override
    public void initListener() {
        // The listener is attached only if the adapter already exists when initListener runs.
        if (membersAdapter != null) {
            membersAdapter.setOnClickLisenter(new TeamMembersAdapter.OnItemClick() {
                @Override
                public void OnItem(View view, int position) {
                    if (position != -1) {

                        // The title comes from memberList at currentPage, and the ids come from
                        // mResponse. updateArrow passes memberList.get(currentPage) to
                        // initProjectInfo, so both refer to the same item.
                        String matchTitle = memberList.get(currentPage).getMatch_item_name();
                        Intent intent = new Intent(getContext(), MySignTeamLeaderToMebsActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("MEMBER_ID", teamPersonListBean.get(position).getUser_id());
                        bundle.putString("JOIN_ID",mResponse.getJoin_id());
                        bundle.putString("MATCH_ITEM_ID",mResponse.getMatch_item_id());
                        bundle.putString("MATCH_ID",mMatchId);
                        bundle.putString("MATCH_TITLE",matchTitle);
                        // Concatenating "" turns the team id into the String the bundle expects.
                        bundle.putString("TEAM_ID",mTeamInfo.getTeam_id()+"");

                        intent.putExtras(bundle);
                        startActivity(intent);
                    }
                }
            });
        }
    }

    @Override
    protected void loadData() {

    }

    /**
     * Reports page start and end to MobclickAgent only for class names that have a key in
     * Constants.STATISTICS_ROLE, and uses the mapped value as the page label.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        String className = this.getClass().getSimpleName();
        if (isVisibleToUser) {
            if (Constants.STATISTICS_ROLE.containsKey(this.getClass().getSimpleName()))
                MobclickAgent.onPageStart(Constants.STATISTICS_ROLE.get(className));
        } else {
            if (Constants.STATISTICS_ROLE.containsKey(this.getClass().getSimpleName()))
                MobclickAgent.onPageEnd(Constants.STATISTICS_ROLE.get(className));
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onError() {

    }

    @Override
    public void onGetDataFailed() {

    }

    @Override
    public void onLoadMoreFail() {

    }

    @Override
    public void onLoadMoreEnd() {

    }

    @Override
    public void onLoadMoreComplete() {

    }

    @Override
    public void onGetTeamPersonList(TeamPersonListBean data) {

        KLog.i("farmer",data);

        // Replaces the member list wholesale with the server's list, then hands it to setAdpter.
        teamPersonListBean = data.getResponseObj();
        setAdpter();
    }

    @Override
    public void onGetCancelSignResult(CommonBean commonBean) {
        // The flag follows the server result, and the button turns gray only when the cancel
        // succeeded.
        cancelSuccess = commonBean.isSuccess();
        if (cancelSuccess) {
            mCancelSignUpLy.setBackground(getResources().getDrawable(R.drawable.shape_rectangle_gray_8));
        }
        // The toast shows the server message whether or not the cancel succeeded.
        UIUtils.showToast(getContext(), commonBean.getMessage(), 0);
    }

    @Override
    public void onGetMySignTeamDetail(MySignTeamDetailBean.ResponseObjBean teamInfo) {

    }

    @Override
    public void onGetMySignTeamItemList(MySignTeamItemListBean teamItemList) {
        // initArrows sets up the arrows for the new list size, then the first item is shown. An
        // empty list changes nothing on screen.
        if (teamItemList.getResponseObj().size() > 0) {
            memberList = teamItemList.getResponseObj();
            initArrows();
            initProjectInfo(memberList.get(0));
        }
    }

    @Override
    public void onGetMyMatchItemList(List<MyMatchListBean.ResponseObjBean> itemList) {

    }

    @Override
    public void onGetMySignSingleDetail(MySignSingleDetailBean.ResponseObjBean singleSignDetail) {

    }

    @Override
    public void onGetPlaysJoinInfo(MySignPersonOrTLeaderDetailBean.ResponseObjBean singleJoinInfo) {

    }

    @Override
    public void onGetPlayJoinInfo(MySignSingleJoinInfoBean.ResponseObjBean singleJoinInfo) {

    }

    @Override
    public void onGetTeamMemberJoinInfo(MySignTeamMemberInfoBean.ResponseObjBean teamMemberJoinInfo) {

    }

    /**
     * Sets mResponse first, so later cancel and member clicks act on this item. It also requests
     * this item's members, and the result arrives in onGetTeamPersonList. The QR image falls back
     * to ic_match_lose_efficacy.
     */
    private void initProjectInfo(MySignTeamItemListBean.ResponseObjBean responseObjBean) {
        mResponse = responseObjBean;
        mSignGroupName.setText(responseObjBean.getMatch_item_name());

        String TOKEN = PreUtils.getString("TOKEN", "");
        mPresenter.getMyMatchJoinMember(TOKEN,mMatchId,responseObjBean.getMatch_item_id(),mTeamInfo.getTeam_id()+"",responseObjBean.getJoin_id(),page,limit);

        GlideUtils.loadImageView(getContext(), responseObjBean.getQr_code(), mIdQrCodeImage, R.drawable.ic_match_lose_efficacy);
        mIdQrCode.setText(responseObjBean.getId_code());

        // The prompt text of the previous item is cleared first. JOIN_STATE[0] hides the bottom
        // prompt, shows the cancel button and restores the id code color. JOIN_STATE[2] and [3]
        // hide the cancel button and gray the id code. Any other state touches none of these views.
        mBottomPromptTv.setText("");
        if (responseObjBean.getJoin_state().equals(Constants.JOIN_STATE[0])) {
            mBottomImageLayout.setVisibility(View.GONE);
            mCancelSignUpLy.setVisibility(View.VISIBLE);
            mIdQrCode.setTextColor(mIdQrCodeColors);
        } else if (responseObjBean.getJoin_state().equals(Constants.JOIN_STATE[2])) {//已验证
            mCancelSignUpLy.setVisibility(View.GONE);
            mBottomPromptTv.setText("抱歉，报名已验证，无法取消！");
            mIdQrCode.setTextColor(getResources().getColor(R.color.match_font_gray));
        } else if (responseObjBean.getJoin_state().equals(Constants.JOIN_STATE[3])) {//已开始
            mCancelSignUpLy.setVisibility(View.GONE);
            mBottomPromptTv.setText("抱歉，活动已开始，无法取消！");
            mIdQrCode.setTextColor(getResources().getColor(R.color.match_font_gray));
        }

        // This runs after the join-state block. For "2", the reason therefore replaces any state
        // prompt, and the button is grayed and disabled. Values other than "1" and "2" keep the
        // background and enabled state of the previously shown item.
        if ("1".equals(responseObjBean.getMatch_can_cancel())) {
            mCancelSignUpLy.setBackground(getResources().getDrawable(R.drawable.shape_rectangle_red_8));
            mCancelSignUpLy.setEnabled(true);
        } else if ("2".equals(responseObjBean.getMatch_can_cancel())) {
            mCancelSignUpLy.setBackground(getResources().getDrawable(R.drawable.shape_rectangle_gray_8));
            mCancelSignUpLy.setEnabled(false);
            mBottomPromptTv.setText(responseObjBean.getReason());
        }
    }

    /**
     * With 0 or 1 items, both arrows stay gray and no listeners are attached. Otherwise the arrows
     * start in the first-page look, with left gray and right light. Example with 3 items: right
     * taps move the page 0→1→2, and any further right tap is ignored.
     */
    private void initArrows() {
        if (memberList.size() <= 1) {
            mLeftArrow.setImageResource(R.drawable.ic_left_gray);
            mRightArrow.setImageResource(R.drawable.ic_right_gray);
            return;
        }
        mLeftArrow.setImageResource(R.drawable.ic_left_gray);
        mRightArrow.setImageResource(R.drawable.ic_right_gray_light);

        mLeftArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (currentPage > 0) {
                    currentPage--;
                    updateArrow(currentPage);
                }
            }
        });

        mRightArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (currentPage < (memberList.size() - 1)) {
                    currentPage++;
                    updateArrow(currentPage);
                }
            }
        });
    }

    /**
     * The parameter shadows the field, and the arrow listeners pass the already changed field
     * value. Example with 3 items: page 0 gives left gray and right light, page 1 gives both
     * light, and page 2 gives left light and right gray. cancelSuccess is cleared before the new
     * item is shown, so its cancel button can open the dialog.
     */
    private void updateArrow(int currentPage) {
        mSignGroupName.setText(memberList.get(currentPage).getMatch_item_name());

        cancelSuccess = false;

        if (memberList.size() <= 0) {
            mLeftArrow.setImageResource(R.drawable.ic_left_gray);
            mRightArrow.setImageResource(R.drawable.ic_right_gray);
        } else if (currentPage == 0 && currentPage < memberList.size() - 1) {
            mLeftArrow.setImageResource(R.drawable.ic_left_gray);
            mRightArrow.setImageResource(R.drawable.ic_right_gray_light);
        } else if (currentPage > 0 && currentPage < memberList.size() - 1) {
            mLeftArrow.setImageResource(R.drawable.ic_left_gray_light);
            mRightArrow.setImageResource(R.drawable.ic_right_gray_light);
        } else if (currentPage > 0 && currentPage == memberList.size() - 1) {
            mLeftArrow.setImageResource(R.drawable.ic_left_gray_light);
            mRightArrow.setImageResource(R.drawable.ic_right_gray);
        }
        initProjectInfo(memberList.get(currentPage));
    }

    /**
     * Opens the dialog only when the shown item's state is JOIN_STATE[0] and no cancel has
     * succeeded since the page last changed.
     */
    @OnClick(R.id.my_sign_cancel_team_tv)
    public void onViewClicked() {
        if (mResponse.getJoin_state().equals(Constants.JOIN_STATE[0])) {
            if (!cancelSuccess) {
                creatCancelDialog();
            }
        }
    }

    /**
     * Builds a new dialog on each call and replaces cancelSignDialog. The yes button reads
     * mResponse when tapped, sends the cancel request and dismisses the dialog. The server result
     * then comes back through onGetCancelSignResult.
     */
    private void creatCancelDialog() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_cancel_sign_layout, null);
        LinearLayout cancel_close_ly = (LinearLayout) view.findViewById(R.id.cancel_close_ly);
        TextView cancel_message = (TextView) view.findViewById(R.id.cancel_message);
        TextView cancel_content = (TextView) view.findViewById(R.id.cancel_content);
        TextView cancel_sign_yes = (TextView) view.findViewById(R.id.cancel_sign_yes);
        TextView cancel_sign_no = (TextView) view.findViewById(R.id.cancel_sign_no);

        // The message names the item at currentPage, which is the same item as mResponse.
        cancel_message.setText("您要取消【" + memberList.get(currentPage).getMatch_item_name() + "】");
        cancel_content.setText("项目的报名吗？");
        cancel_sign_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String TOKEN = PreUtils.getString("TOKEN", "");
                String joinId = mResponse.getJoin_id();
                String matchItemId=mResponse.getMatch_item_id();
                mPresenter.cancelTeamJoin(TOKEN, joinId, mMatchId,matchItemId);
                if (cancelSignDialog != null) {
                    cancelSignDialog.dismiss();
                }
            }
        });

        // The no button and the close area only dismiss the dialog, and no request is sent.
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

        // The width is a fixed 288 dp converted to pixels and the height wraps the content. Both
        // are applied to the window before show.
        cancelSignDialog = new Dialog(getContext(), R.style.custom_dialog);
        cancelSignDialog.setContentView(view);
        Window window = cancelSignDialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = com.fendaria.sport.utils.UIUtils.dip2Px(288);
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        cancelSignDialog.show();
    }

    /**
     * Called from onGetTeamPersonList after teamPersonListBean has been replaced.
     */
    private void setAdpter(){
    }

}
