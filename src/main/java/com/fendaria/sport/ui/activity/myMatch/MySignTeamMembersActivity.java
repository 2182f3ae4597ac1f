/*
 * Shows one team member's sign-up record for a match. initData reads the match and item ids from
 * the launching Intent and, when the network is up, puts the LoadingView into its loading state.
 * It then asks MyMatchPresenter for the member's join info, using the stored token. The presenter
 * answers through onGetTeamMemberJoinInfo, which fills the poster, team block, personal fields,
 * custom info rows, QR code and status, and hides sections according to codes in the response.
 * onError and the load-more callbacks switch LoadingView out of its loading state. Its retry click
 * re-sends the same request. The other IMyMatchView callbacks have empty bodies here.
 */
package com.fendaria.sport.ui.activity.myMatch;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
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
import com.fendaria.sport.utils.CommonUtils;
import com.fendaria.sport.utils.ListUtils;
import com.fendaria.sport.utils.PreUtils;
import com.fendaria.sport.utils.UIUtils;
import com.fendaria.sport.utils.image.GlideUtils;
import com.fendaria.sport.view.IMyMatchView;
import com.fendaria.sport.view.LoadingView;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的报名---领队查看团体成员详情
 */
public class MySignTeamMembersActivity extends BaseActivity<MyMatchPresenter> implements IMyMatchView, LoadingView.OnNoDataAndNoNetClickListener {

    @BindView(R.id.title_back)
    ImageView titleBack;
    @BindView(R.id.title_bar_layout)
    LinearLayout titleBarLayout;
    @BindView(R.id.venues_title)
    TextView matchTitle;
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.loading)
    LoadingView loading;
    @BindView(R.id.head_poster)
    ImageView headPoster;
    @BindView(R.id.address_text)
    TextView addressText;
    @BindView(R.id.time_text)
    TextView timeText;
    @BindView(R.id.match_team_name_tv)
    TextView matchTeamNameTv;
    @BindView(R.id.match_team_num_tv)
    TextView matchTeamNumTv;
    @BindView(R.id.match_team_leader_tv)
    TextView matchTeamLeaderTv;
    @BindView(R.id.match_team_tel_tv)
    TextView matchTeamTelTv;
    @BindView(R.id.info_layout)
    LinearLayout infoLayout;
    @BindView(R.id.zhuangtai_layout)
    RelativeLayout zhuangtaiLayout;
    @BindView(R.id.insurance_state)
    TextView insuranceState;
    @BindView(R.id.insurance_layout)
    LinearLayout insurance_layout;
    @BindView(R.id.competition_layout)
    LinearLayout competitionLayout;
    @BindView(R.id.classify_layout)
    RelativeLayout classifyLayout;
    @BindView(R.id.classify_name)
    TextView classifyName;
    @BindView(R.id.classify_second_layout)
    RelativeLayout classifySecondLayout;
    @BindView(R.id.classify_second_name)
    TextView classifySecondName;
    @BindView(R.id.join_event_layout)
    RelativeLayout joinEventLayout;
    @BindView(R.id.join_event_name)
    TextView joinEventName;
    @BindView(R.id.team_layout)
    LinearLayout team_layout;
    @BindView(R.id.qr_layout)
    LinearLayout qr_layout;
    @BindView(R.id.my_teammate_layout)
    LinearLayout myTeammateLayout;
    @BindView(R.id.my_teammate)
    TextView myTeammate;
    @BindView(R.id.id_qr_code_image)
    ImageView mIdQrCodeImage;
    @BindView(R.id.id_qr_code)
    TextView mIdQrCode;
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
    @BindView(R.id.content_info_layout)
    LinearLayout mContentInfoLy;
    @BindView(R.id.canyufeiyong)
    TextView canyufeiyong;
    @BindView(R.id.shifukuan)
    TextView shifukuan;
    @BindView(R.id.zhuangtai)
    TextView mMatchState;
    @BindView(R.id.shenfenzheng_layout)
    LinearLayout shenfenzheng_layout;
    @BindView(R.id.v_second)
    View v_second;
    @BindView(R.id.my_sign_join_no_tv)
    TextView mJoinNoTv;
    @BindView(R.id.my_sign_join_no_layout)
    LinearLayout mJoinNoLayout;
    @BindView(R.id.bottom_tv_layout)
    LinearLayout mCancelSignUpLy;
    @BindView(R.id.bottom_image_layout)
    LinearLayout mBottomImageLayout;
    @BindView(R.id.bottom_image_tv_layout)
    TextView mBottomPromptTv;
    @BindView(R.id.ll_id_qr_code)
    LinearLayout ll_id_qr_code;

    /**
     * Filled from Intent extras in initData. matchId and matchItemId are what the request sends,
     * and the retry handler reuses them unchanged.
     */
    private String matchId;
    private String matchItemId;
    private String teamId;
    private String playerType;
    private String joinId;
    /**
     * Replaced by onGetMySignTeamItemList only when that callback delivers a non-empty list. An
     * empty list leaves the previous contents in place.
     */
    private List<MySignTeamItemListBean.ResponseObjBean> memberList = new ArrayList<>();
    private int currentPage = 0;

    @Override
    protected MyMatchPresenter createPresenter() {
        return new MyMatchPresenter(this);
    }

    @Override
    protected int provideContentViewId() {
        // Makes the status bar translucent with dark icons each time the layout id is requested,
        // then returns the layout to inflate.
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        return R.layout.activity_my_sign_team_meb_layout;
    }

    @Override
    public void initView() {
        // The bottom cancel and prompt areas start hidden. The join-state branches in
        // onGetTeamMemberJoinInfo only hide them again and never show them.
        titleBack.setVisibility(View.VISIBLE);
        matchTitle.setText("我的报名");
        mCancelSignUpLy.setVisibility(View.GONE);
        mBottomImageLayout.setVisibility(View.GONE);
    }

    @Override
    public void initData() {
        matchId = getIntent().getStringExtra("match_id");
        matchItemId = getIntent().getStringExtra("match_item_id");
        teamId = getIntent().getStringExtra("team_id");
        playerType = getIntent().getStringExtra("player_type");
        joinId = getIntent().getStringExtra("join_id");

        // A missing or empty match id shows a toast and returns before any request, so the
        // LoadingView stays in whatever state the layout gave it.
        if (TextUtils.isEmpty(matchId)) {
            UIUtils.showToast("赛事Id不正确");
            return;
        }

        // Offline, the no-network view is shown, and the request is made later through
        // onNoDataAndNoNetClickListener when the user retries.
        if (CommonUtils.netIsConnected(this)) {
            loading.showLoading();
            PreUtils.getString("USER_ID", "");
            // An absent token is read as the empty string and is still passed to the presenter.
            String token = PreUtils.getString("TOKEN", "");
            mPresenter.getTeamMemberJoinInfo(token, matchId, matchItemId);
        } else {
            loading.showNoNet();
        }
    }

    @Override
    public void initListener() {
        loading.setOnRetryClickListener(this);
    }

    @Override
    public void onLoadMoreComplete() {
        // Acts only while the loading view is in its loading state, so a late callback cannot
        // replace an error or content view already on screen.
        if (loading != null && loading.isLoading()) {
            loading.showSuccess();
        }
    }

    @Override
    public void onLoadMoreFail() {
        if (loading.isLoading()) {
            loading.showGetDataFailed();
        }
    }

    @Override
    public void onLoadMoreEnd() {
        if (loading != null && loading.isLoading()) {
            loading.showSuccess();
        }
    }

    private void initArrows() {
    }

    @Override
    public void onError() {
        // Any error reported by the presenter during loading is shown as a network timeout.
        if (loading != null && loading.isLoading()) {
            loading.showNetTimeout();
        }
    }

    @Override
    public boolean enableSlideClose() {
        // Returning false tells the base class's slide-close check that this screen does not
        // support it.
        return false;
    }


    @OnClick({R.id.title_back})
    public void onViewClicked(View view) {
        // Only title_back is bound to this handler, so any other id falls through with no effect.
        switch (view.getId()) {
            case R.id.title_back:
                onBackPressed();
                break;
        }
    }

    /**
     * Repeats the request from initData, except that matchId is not checked again. The position
     * argument is ignored.
     */
    @Override
    public void onNoDataAndNoNetClickListener(int position) {
        if (CommonUtils.netIsConnected(this)) {
            loading.showLoading();
            PreUtils.getString("USER_ID", "");
            String token = PreUtils.getString("TOKEN", "");
            mPresenter.getTeamMemberJoinInfo(token, matchId, matchItemId);
        } else {
            loading.showNoNet();
        }
    }

    @Override
    public void onGetMyMatchItemList(List<MyMatchListBean.ResponseObjBean> responseObjBeans) {

    }

    @Override
    public void onGetDataFailed() {

    }

    @Override
    public void onGetMySignTeamDetail(MySignTeamDetailBean.ResponseObjBean responseObjBeans) {

    }

    @Override
    public void onGetTeamPersonList(TeamPersonListBean responseObjBean) {

    }

    @Override
    public void onGetMySignTeamItemList(MySignTeamItemListBean responseObjBean) {
        // Acts only when the response list has at least one entry.
        if (responseObjBean.getResponseObj().size() > 0) {
            memberList = responseObjBean.getResponseObj();
            initArrows();
            initPersonInfo(responseObjBean);
        }
    }

    @Override
    public void onGetTeamMemberJoinInfo(MySignTeamMemberInfoBean.ResponseObjBean responseObjBean) {
        // Loads the theme poster into headPoster, with ic_queshengrect as its drawable argument.
        GlideUtils.loadImageView(this, responseObjBean.getTheme_img_url(), headPoster, R.drawable.ic_queshengrect);
        titleName.setText(responseObjBean.getMatch_name());
        // An empty place hides the address row. A non-empty place only sets the text and leaves
        // the row's visibility as it is.
        if (TextUtils.isEmpty(responseObjBean.getMatch_place())) {
            addressText.setVisibility(View.GONE);
        } else {
            addressText.setText(responseObjBean.getMatch_place());
        }

        // Only the code "2" shows the insurance block. Any other value leaves it as the layout
        // declares it.
        if ("2".equals(responseObjBean.getInsurance_status())) {
            insurance_layout.setVisibility(View.VISIBLE);
        }

        // Join type "2" hides the teammate and QR sections, and "3" hides the team block. Any
        // other value leaves all three sections as they are.
        if ("2".equals(responseObjBean.getJoin_type())) {
            myTeammateLayout.setVisibility(View.GONE);
            qr_layout.setVisibility(View.GONE);
        } else if ("3".equals(responseObjBean.getJoin_type())) {
            team_layout.setVisibility(View.GONE);
        }
        timeText.setText(responseObjBean.getStart_time());
        matchTeamNameTv.setText(responseObjBean.getTeam_name());
        // Adding "" turns the count into text. If the count is an int, passing it directly would
        // select TextView.setText(int), which treats the number as a resource id.
        matchTeamNumTv.setText(responseObjBean.getTeam_num() + "");
        matchTeamLeaderTv.setText(responseObjBean.getTeam_leader_name());
        matchTeamTelTv.setText(responseObjBean.getTeam_leader_phone_number());

        if (!TextUtils.isEmpty(responseObjBean + "")) {
            // Only an exact empty string gets the placeholder "一一"; any other value, including
            // null, is passed straight to setText.
            if ("".equals(responseObjBean.getPlayer_no())) {
                mJoinNoTv.setText("一一");
            } else {
                mJoinNoTv.setText(responseObjBean.getPlayer_no());
            }

            // An empty or missing info list hides the container. Otherwise the container is
            // emptied first, so a repeated callback such as a retry does not add the rows twice.
            if (ListUtils.isEmpty(responseObjBean.getMatch_person_auto_info())) {
                mContentInfoLy.setVisibility(View.GONE);
            } else {
                mContentInfoLy.setVisibility(View.VISIBLE);
                mContentInfoLy.removeAllViews();
                for (MySignTeamMemberInfoBean.ResponseObjBean.MatchPersonAutoInfoBean responseObjBean1 :
                        responseObjBean.getMatch_person_auto_info()) {
                    // One row per info entry, showing its title and content. The row is inflated
                    // without a parent, so its root layout attributes from XML are not applied and
                    // addView uses the container's default layout params.
                    View view = LayoutInflater.from(this).inflate(R.layout.my_sign_single_content_item_layout, null);
                    TextView keyTv = (TextView) view.findViewById(R.id.my_sign_key_tv);
                    TextView contentTv = (TextView) view.findViewById(R.id.my_sign_value_tv);
                    keyTv.setText(responseObjBean1.getInfo_title());
                    contentTv.setText(responseObjBean1.getInfo_content());
                    mContentInfoLy.addView(view);
                }
            }

            classifyName.setText(responseObjBean.getClassify_name());
            // An empty second-level classify name hides both its row and the v_second divider.
            // Otherwise the name is shown and visibility is left unchanged.
            if ("".equals(responseObjBean.getClassify_two_name())) {
                classifySecondLayout.setVisibility(View.GONE);
                v_second.setVisibility(View.GONE);
            } else {
                classifySecondName.setText(responseObjBean.getClassify_two_name());
            }
            joinEventName.setText(responseObjBean.getMatch_item_name());
            myTeammate.setText(responseObjBean.getOther_name());
            // QR state "1" shows a fixed drawable and hides ll_id_qr_code. State "2" loads the
            // code image from its URL without scaling, and state "3" shows a different fixed
            // drawable. Any other value leaves the image untouched.
            if ("1".equals(responseObjBean.getQr_code_state())) {
                GlideUtils.loadImageView(this, R.drawable.bg_qr_weishengcheng, mIdQrCodeImage);
                ll_id_qr_code.setVisibility(View.GONE);
            } else if ("2".equals(responseObjBean.getQr_code_state())) {
                GlideUtils.loadImageViewWithoutScale(this, responseObjBean.getQr_code(), mIdQrCodeImage, R.drawable.ic_match_lose_efficacy);
            } else if ("3".equals(responseObjBean.getQr_code_state())) {
                GlideUtils.loadImageView(this, R.drawable.bg_qr_yishixiao, mIdQrCodeImage);
            }
            mIdQrCode.setText(responseObjBean.getId_code());
            baomingshijian.setText(responseObjBean.getJoin_time());
            xingming.setText(responseObjBean.getName());
            xingbie.setText(responseObjBean.getSex());
            shoujihao.setText(responseObjBean.getPhone_number());
            // The identity-number row is hidden for every response here, so the shenfenzheng field
            // is never filled on this screen.
            shenfenzheng_layout.setVisibility(View.GONE);
            canyufeiyong.setText(responseObjBean.getJoin_fee());
            shifukuan.setText(responseObjBean.getFee());
            // The join state is matched against Constants.JOIN_STATE entries 0, 2 and 3, giving
            // the labels pending verification, verified and expired. Only entry 0 turns the label
            // red. Entry 1 and any unmatched value clear the label.
            if (responseObjBean.getJoin_state().equals(Constants.JOIN_STATE[0])) {
                mMatchState.setText("待验证");
                mCancelSignUpLy.setVisibility(View.GONE);
                mBottomImageLayout.setVisibility(View.GONE);
                mMatchState.setTextColor(getResources().getColor(R.color.status_color_red));
            } else if (responseObjBean.getJoin_state().equals(Constants.JOIN_STATE[2])) {
                mMatchState.setText("已验证");
                mCancelSignUpLy.setVisibility(View.GONE);
                mBottomImageLayout.setVisibility(View.GONE);
            } else if (responseObjBean.getJoin_state().equals(Constants.JOIN_STATE[3])) {
                mMatchState.setText("已过期");
                mCancelSignUpLy.setVisibility(View.GONE);
                mBottomImageLayout.setVisibility(View.GONE);
            } else {
                mMatchState.setText("");
            }
        }
    }

    @Override
    public void onGetCancelSignResult(CommonBean cancelResultBean) {

    }

    @Override
    public void onGetMySignSingleDetail(MySignSingleDetailBean.ResponseObjBean responseObjBean) {

    }

    @Override
    public void onGetPlaysJoinInfo(MySignPersonOrTLeaderDetailBean.ResponseObjBean responseObjBean) {

    }

    @Override
    public void onGetPlayJoinInfo(MySignSingleJoinInfoBean.ResponseObjBean responseObjBean) {

    }

    private void initPersonInfo(MySignTeamItemListBean responseObjBean) {
    }

    private void updateArrow(int index) {
    }
}
