/*
 * Shows the signed-in user's registration for one single-person match item and lets them cancel
 * it. initData reads the IDs from the intent and sends two presenter requests back to back: one
 * for the match detail and one for the player's join info. onGetMySignSingleDetail fills the
 * header and item rows. onGetPlayJoinInfo fills the personal, QR and status rows and decides
 * whether the cancel button and its prompt appear. Both callbacks read the shared freeOrCost
 * field, because the two replies can arrive in either order. A tap on the cancel button opens a
 * confirmation dialog, and onGetCancelSignResult then records success and leaves the screen.
 */
package com.fendaria.sport.ui.activity.myMatch;

import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;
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
import com.fendaria.sport.ui.activity.match.MatchListDetailActivity;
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
 * 我的报名单人
 */
public class MySignSingleDetailActivity extends BaseActivity<MyMatchPresenter> implements IMyMatchView, LoadingView.OnNoDataAndNoNetClickListener {

    @BindView(R.id.head_poster)
    ImageView headPoster;
    @BindView(R.id.time_text)
    TextView timeText;
    @BindView(R.id.address_text)
    TextView addressText;
    @BindView(R.id.classify_name)
    TextView classifyName;
    @BindView(R.id.join_event_name)
    TextView joinEventName;
    @BindView(R.id.my_teammate)
    TextView myTeammate;
    @BindView(R.id.classify_layout)
    RelativeLayout classifyLayout;
    @BindView(R.id.v_second)
    View v_second;
    @BindView(R.id.classify_second_name)
    TextView classifySecondName;
    @BindView(R.id.classify_second_layout)
    RelativeLayout classifySecondLayout;
    @BindView(R.id.join_event_layout)
    RelativeLayout joinEventLayout;
    @BindView(R.id.my_teammate_layout)
    LinearLayout myTeammateLayout;
    @BindView(R.id.competition_layout)
    LinearLayout competitionLayout;
    @BindView(R.id.loading)
    LoadingView loading;
    @BindView(R.id.person_info_layout)
    LinearLayout personInfoLayout;
    @BindView(R.id.bottom_info_layout)
    LinearLayout bottomInfoLayout;
    @BindView(R.id.xingming)
    TextView xingming;
    @BindView(R.id.xingming_layout)
    RelativeLayout xingmingLayout;
    @BindView(R.id.shenfenzheng)
    TextView shenfenzheng;
    @BindView(R.id.shenfenzheng_layout)
    LinearLayout shenfenzhengLayout;
    @BindView(R.id.venues_title)
    TextView matchTitle;
    @BindView(R.id.baomingshijian_layout)
    RelativeLayout baomingshijianLayout;
    @BindView(R.id.canyufeiyong_layout)
    RelativeLayout canyufeiyongLayout;
    @BindView(R.id.shifukuan_layout)
    RelativeLayout shifukuanLayout;
    @BindView(R.id.zhuangtai_layout)
    RelativeLayout zhuangtaiLayout;
    @BindView(R.id.title_bar_layout)
    LinearLayout titleBarLayout;
    @BindView(R.id.title_back)
    ImageView titleBack;
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.cansai_info_layout)
    LinearLayout cansaiInfoLayout;
    @BindView(R.id.zhuangtai)
    TextView mMatchState;
    @BindView(R.id.ll_id_qr_code)
    LinearLayout ll_id_qr_code;
    @BindView(R.id.bottom_tv_layout)
    LinearLayout mCancelSignUpLy;
    @BindView(R.id.bottom_image_layout)
    LinearLayout mBottomImageLayout;
    @BindView(R.id.bottom_image_tv_layout)
    TextView mBottomPromptTv;
    @BindView(R.id.info_layout)
    LinearLayout infoLayout;
    @BindView(R.id.id_qr_code)
    TextView mIdQrCode;
    @BindView(R.id.id_qr_code_image)
    ImageView mIdQrCodeImage;


    @BindView(R.id.my_sign_join_no_tv)
    TextView mJoinNoTv;
    @BindView(R.id.my_sign_join_no_layout)
    LinearLayout mJoinNoLayout;
    @BindView(R.id.baomingshijian)
    TextView baomingshijian;
    @BindView(R.id.shoujihao)
    TextView shoujihao;
    @BindView(R.id.xingbie)
    TextView xingbie;
    @BindView(R.id.canyufeiyong)
    TextView canyufeiyong;
    @BindView(R.id.shifukuan)
    TextView shifukuan;
    @BindView(R.id.insurance_layout)
    LinearLayout insurance_layout;
    @BindView(R.id.shoujihao_layout)
    RelativeLayout shoujihaoLayout;
    @BindView(R.id.xingbie_layout)
    RelativeLayout xingbieLayout;
    @BindView(R.id.content_info_layout)
    LinearLayout mContentInfoLy;
    /**
     * Rebuilt on every creatCancelDialog call; the dialog's listeners dismiss whichever instance
     * this field holds at click time.
     */
    private Dialog cancelSignDialog;
    private int currentPage = 0;
    private List<MySignSingleDetailBean.ResponseObjBean.MatchItemListBean> memberList = new ArrayList<>();

    /**
     * Starts as the intent's match_item_id and is sent with the detail, join-info and cancel
     * requests.
     */
    private String matchItemId;
    private String matchId;
    /**
     * Stays null until a join-info reply arrives; the cancel request sends it as the registration
     * to cancel.
     */
    private String joinId;
    /**
     * The latest join-info reply, kept so the click handler and the dialog can read can_cancel and
     * the item name later.
     */
    private MySignSingleJoinInfoBean.ResponseObjBean bean;
    /**
     * Copied from the join info and compared with Constants.JOIN_STATE[0] before the cancel dialog
     * may open.
     */
    private String joinState;
    /**
     * Set true after a successful cancel so further taps on the cancel button are ignored.
     */
    private boolean cancelSuccess;
    /**
     * Copied from the detail. When "2", the cancel button and the prompt stay hidden.
     */
    private String freeOrCost;
    /**
     * Caller tag from the intent; it may be null, which is why onBackPressed compares from the
     * literal side.
     */
    private String from = "";

    @Override
    protected MyMatchPresenter createPresenter() {
        return new MyMatchPresenter(this);
    }

    @Override
    protected int provideContentViewId() {
        QMUIStatusBarHelper.translucent(MySignSingleDetailActivity.this);
        QMUIStatusBarHelper.setStatusBarLightMode(MySignSingleDetailActivity.this);//设置黑色字体状态栏
        return R.layout.activity_my_sign_single_layout;
    }

    @Override
    public void initView() {
        titleBack.setVisibility(View.VISIBLE);
        matchTitle.setText("我的报名");
    }

    @Override
    public void onBackPressed() {
        // When opened from the confirmation flow, back opens the match detail for the same
        // match_id instead of popping. FLAG_ACTIVITY_CLEAR_TOP removes the activities above an
        // existing instance of that screen in the task, so the user does not land back in the
        // confirmation steps.
        if ("MatchConfirmActivity".equals(from)) {
            Intent intent = new Intent().setClass(this, MatchListDetailActivity.class);
            intent.putExtra("match_id", matchId);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public boolean enableSlideClose() {
        // Slide-to-close is turned off, so leaving goes through onBackPressed and its routing.
        return false;
    }

    @Override
    public void initData() {
        matchId = getIntent().getStringExtra("match_id");
        matchItemId = getIntent().getStringExtra("match_item_id");
        from = getIntent().getStringExtra("from");
        // Both IDs must be non-empty. Otherwise only a toast is shown and no request is sent.
        if (!TextUtils.isEmpty(matchId) && !TextUtils.isEmpty(matchItemId)) {
            if (CommonUtils.netIsConnected(this)) {
                loading.showLoading();
                // The two requests run independently, and nothing orders their replies.
                mPresenter.getMyMatchSingleDetl(PreUtils.getString("TOKEN", ""), matchId, matchItemId);
                String userId = PreUtils.getString("USER_ID", "");
                String token = PreUtils.getString("TOKEN", "");
                mPresenter.getPlayJoinInfo(token, userId, matchId, matchItemId);
            } else {
                // With no network only the no-net state is shown; the retry listener registered in
                // initListener repeats the requests.
                loading.showNoNet();
            }
        } else {
            UIUtils.showToast("赛事或者赛事项目ID为空！");
        }

    }

    @Override
    public void initListener() {
        // Routes taps on the loading view's no-data/no-net state to onNoDataAndNoNetClickListener.
        loading.setOnRetryClickListener(this);
    }

    @Override
    public void onGetDataFailed() {
    }

    @Override
    public void onError() {
        // The timeout state replaces the loading view only while it is still loading, so content
        // already shown is not covered by a late error.
        if (loading != null && loading.isLoading()) {
            loading.showNetTimeout();
        }
    }

    @Override
    public void onGetMySignSingleDetail(MySignSingleDetailBean.ResponseObjBean bean) {
        GlideUtils.loadImageView(this, bean.getTheme_img_url(), headPoster, R.drawable.ic_queshengrect);
        titleName.setText(bean.getMatch_name());
        addressText.setText(bean.getMatch_place());
        timeText.setText(bean.getStart_time());
        // Only the first entry of match_item_list is read, so the reply must hold at least one
        // item.
        classifyName.setText(bean.getMatch_item_list().get(0).getClassify_name());
        // Only an exact empty string hides the second classification row and its divider; any
        // other value, including null, goes to the else branch.
        if ("".equals(bean.getMatch_item_list().get(0).getClassify_two_name())) {
            classifySecondLayout.setVisibility(View.GONE);
            v_second.setVisibility(View.GONE);
        } else {
            classifySecondName.setText(bean.getMatch_item_list().get(0).getClassify_two_name());
        }
        joinEventName.setText(bean.getMatch_item_list().get(0).getMatch_item_name());
        // The teammate row is hidden on every detail reply for this single-person screen.
        myTeammateLayout.setVisibility(View.GONE);
        // Stored so onGetPlayJoinInfo, if it runs after this, hides again the bottom views it may
        // have just shown.
        freeOrCost = bean.getFree_or_cost();
        if("2".equals(bean.getFree_or_cost())){
            mCancelSignUpLy.setVisibility(View.GONE);
            mBottomImageLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Fills the header like onGetMySignSingleDetail but hides the address when it is empty. It
     * then takes matchItemId from the first item and requests the join info for it.
     */
    private void initPersonInfo(MySignSingleDetailBean.ResponseObjBean bean) {
        GlideUtils.loadImageView(MySignSingleDetailActivity.this, bean.getTheme_img_url(), headPoster, R.drawable.ic_queshengrect);
        titleName.setText(bean.getMatch_name());
        if (TextUtils.isEmpty(bean.getMatch_place())) {
            addressText.setVisibility(View.GONE);
        } else {
            addressText.setText(bean.getMatch_place());
        }

        timeText.setText(bean.getStart_time());

        String userId = PreUtils.getString("USER_ID", "");
        String token = PreUtils.getString("TOKEN", "");
        matchItemId = bean.getMatch_item_list().get(0).getMatch_item_id();
        mPresenter.getPlayJoinInfo(token, userId, matchId, matchItemId);
    }

    @Override
    public void onGetMySignTeamDetail(MySignTeamDetailBean.ResponseObjBean bean) {

    }

    @Override
    public void onGetTeamMemberJoinInfo(MySignTeamMemberInfoBean.ResponseObjBean bean) {

    }

    @Override
    public void onGetMySignTeamItemList(MySignTeamItemListBean bean) {

    }

    @Override
    public void onGetMyMatchItemList(List<MyMatchListBean.ResponseObjBean> list) {

    }

    @Override
    public void onGetPlaysJoinInfo(MySignPersonOrTLeaderDetailBean.ResponseObjBean bean) {

    }

    @Override
    public void onGetTeamPersonList(TeamPersonListBean bean) {

    }

    @Override
    public void onGetPlayJoinInfo(MySignSingleJoinInfoBean.ResponseObjBean bean) {
        // The field is assigned before the null check, so a null reply also clears the stored
        // bean.
        this.bean = bean;
        if (bean == null || TextUtils.isEmpty("" + bean)) {
            return;
        }
        // A generate_joinno of "1" hides the join number row. Otherwise an empty player_no shows a
        // placeholder instead of a blank.
        if (bean.getGenerate_joinno().equals("1")) {//不显示参赛号
            mJoinNoLayout.setVisibility(View.GONE);
        } else {
            if ("".equals(this.bean.getPlayer_no())) {
                mJoinNoTv.setText("一一");
            } else {
                mJoinNoTv.setText(this.bean.getPlayer_no());
            }
        }

        // This only makes the insurance row visible; for any other status it keeps its layout
        // visibility.
        if ("2".equals(bean.getInsurance_status())) {
            insurance_layout.setVisibility(View.VISIBLE);
        }

        if (ListUtils.isEmpty(bean.getMatch_person_auto_info())) {
            mContentInfoLy.setVisibility(View.GONE);
        } else {
            mContentInfoLy.setVisibility(View.VISIBLE);
            // Old rows are removed first so a repeated reply, such as after a retry, does not
            // duplicate them. Each auto-info entry inflates one title/content row; for example,
            // two entries give two rows.
            mContentInfoLy.removeAllViews();
            View view = null;
            for (MySignSingleJoinInfoBean.ResponseObjBean.MatchPersonAutoInfoBean matchPersonAutoInfoBean : this.bean.getMatch_person_auto_info()) {
                view = LayoutInflater.from(this).inflate(R.layout.my_sign_single_content_item_layout, null);
                TextView keyTv = view.findViewById(R.id.my_sign_key_tv);
                TextView valueTv = view.findViewById(R.id.my_sign_value_tv);
                keyTv.setText(matchPersonAutoInfoBean.getInfo_title());
                valueTv.setText(matchPersonAutoInfoBean.getInfo_content());
                mContentInfoLy.addView(view);
            }
        }

        // Captured here because the cancel request in the dialog needs it.
        joinId = this.bean.getJoin_id();
        // Any qr_code_state other than "1", "2" or "3" leaves the image untouched. The ID code
        // text below is set in every case.
        if ("1".equals(bean.getQr_code_state())) {//未生成
            GlideUtils.loadImageView(this, R.drawable.bg_qr_weishengcheng, mIdQrCodeImage);
            ll_id_qr_code.setVisibility(View.GONE);
        } else if ("2".equals(bean.getQr_code_state())) {//已生成
            // Loads the QR image from its URL unscaled, with a fallback drawable if loading fails.
            GlideUtils.loadImageViewWithoutScale(this, bean.getQr_code(), mIdQrCodeImage, R.drawable.ic_match_lose_efficacy);
        } else if ("3".equals(bean.getQr_code_state())) {//已失效
            GlideUtils.loadImageView(this, R.drawable.bg_qr_yishixiao, mIdQrCodeImage);
            mIdQrCode.setTextColor(getResources().getColor(R.color.match_font_gray));
        }
        mIdQrCode.setText(this.bean.getId_code());

        baomingshijian.setText(this.bean.getJoin_time());
        xingming.setText(this.bean.getName());
        xingbie.setText(this.bean.getSex());
        shoujihao.setText(this.bean.getPhone_number());
        if ("".equals(this.bean.getId_card())) {
            shenfenzhengLayout.setVisibility(View.GONE);

        } else {
            shenfenzhengLayout.setVisibility(View.GONE);
            shenfenzheng.setText(this.bean.getId_card());
        }
        canyufeiyong.setText(this.bean.getMatch_fee());
        shifukuan.setText(this.bean.getMatch_amount());

        // Saved for onViewClicked, which refuses the dialog unless this equals JOIN_STATE[0].
        joinState = this.bean.getJoin_state();
        mMatchState.setText(this.bean.getJoin_state_text());
        // In the JOIN_STATE[0] state, can_cancel "1" shows an active cancel button, and "2" shows
        // it grayed with the server's reason as the prompt. Other can_cancel values leave the
        // bottom views as they are. The grayed button stays inert because onViewClicked also
        // rejects can_cancel "2".
        if (this.bean.getJoin_state().equals(Constants.JOIN_STATE[0])) {
            mMatchState.setTextColor(getResources().getColor(R.color.red_rose));
            if ("1".equals(this.bean.getCan_cancel())) {
                mCancelSignUpLy.setVisibility(View.VISIBLE);
                mBottomImageLayout.setVisibility(View.GONE);
            } else if ("2".equals(this.bean.getCan_cancel())) {
                mCancelSignUpLy.setVisibility(View.VISIBLE);
                mCancelSignUpLy.setBackground(getResources().getDrawable(R.drawable.shape_rectangle_gray_8));
                mBottomImageLayout.setVisibility(View.VISIBLE);
                mBottomPromptTv.setText(bean.getReason());
            }
        } else if (this.bean.getJoin_state().equals(Constants.JOIN_STATE[2])) {//已验证
            mMatchState.setTextColor(getResources().getColor(R.color.red_rose));
            mCancelSignUpLy.setBackground(getResources().getDrawable(R.drawable.shape_rectangle_gray_8));
            mBottomPromptTv.setText("抱歉，报名已验证，无法取消！");
            mIdQrCode.setTextColor(getResources().getColor(R.color.match_font_gray));
            // In the verified and started states the cancel button is hidden and a fixed prompt is
            // shown instead.
            mCancelSignUpLy.setVisibility(View.GONE);
            mBottomImageLayout.setVisibility(View.VISIBLE);
        } else if (this.bean.getJoin_state().equals(Constants.JOIN_STATE[3])) {//已开始
            mCancelSignUpLy.setBackground(getResources().getDrawable(R.drawable.shape_rectangle_gray_8));
            mBottomPromptTv.setText("抱歉，活动已开始，无法取消！");
            mIdQrCode.setTextColor(getResources().getColor(R.color.match_font_gray));
            mCancelSignUpLy.setVisibility(View.GONE);
            mBottomImageLayout.setVisibility(View.VISIBLE);
        }
        // Repeats the hiding done by the detail callback in case this reply arrived later. If this
        // reply came first, freeOrCost is still null here and the detail callback hides the views
        // when it runs.
        if ("2".equals(freeOrCost)) {
            mCancelSignUpLy.setVisibility(View.GONE);
            mBottomImageLayout.setVisibility(View.GONE);
        }

    }

    /**
     * Handles the bottom cancel button and the title bar back arrow; the back arrow follows the
     * same routing as the system back key.
     */
    @OnClick({R.id.bottom_tv_layout, R.id.title_back})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.bottom_tv_layout:
                // The dialog opens only after join info has set joinState and bean, the state is
                // JOIN_STATE[0], no cancel has succeeded yet, and can_cancel is not "2".
                if (joinState.equals(Constants.JOIN_STATE[0]) && !cancelSuccess && !"2".equals(bean.getCan_cancel())) {
                    creatCancelDialog();
                } else {
                    return;
                }
                break;

            case R.id.title_back:
                onBackPressed();
                break;
            default:
        }
    }


    /**
     * 取消报名提示弹窗
     */
    private void creatCancelDialog() {
        // Inflates a new dialog view on each call. The message embeds the match item name from the
        // stored join info.
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_cancel_sign_layout, null);
        LinearLayout cancelCloseLy = view.findViewById(R.id.cancel_close_ly);
        TextView cancelMessage = view.findViewById(R.id.cancel_message);
        TextView cancelContent = view.findViewById(R.id.cancel_content);
        TextView cancelSignYes = view.findViewById(R.id.cancel_sign_yes);
        TextView cancelSignNo = view.findViewById(R.id.cancel_sign_no);

        cancelMessage.setText("您要取消【" + bean.getMatch_item_name() + "】");
        cancelContent.setText("项目的报名吗？");

        cancelSignYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String token = PreUtils.getString("TOKEN", "");
                // Sends the cancel with the stored joinId, matchId and matchItemId and closes the
                // dialog at once, without waiting for the result.
                mPresenter.cancelTeamJoin(token, joinId, matchId, matchItemId);
                if (cancelSignDialog != null) {
                    cancelSignDialog.dismiss();
                }
            }
        });
        cancelSignNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cancelSignDialog != null) {
                    cancelSignDialog.dismiss();
                }
            }
        });
        cancelCloseLy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cancelSignDialog != null) {
                    cancelSignDialog.dismiss();
                }
            }
        });
        // Uses the custom_dialog style with a width of 288 dp converted to pixels, and a height
        // that wraps the content.
        cancelSignDialog = new Dialog(MySignSingleDetailActivity.this, R.style.custom_dialog);
        cancelSignDialog.setContentView(view);
        Window dialogWindow = cancelSignDialog.getWindow();
        WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();
        layoutParams.width = UIUtils.dip2Px(288);
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(layoutParams);
        cancelSignDialog.show();
    }

    @Override
    public void onGetCancelSignResult(CommonBean bean) {
        // The server message is shown as a toast whether the cancel succeeded or not.
        UIUtils.showToast(bean.getMessage());
        if (bean.isSuccess()) {
            // The flag is set before leaving so a tap that lands before the screen closes cannot
            // open the dialog again. The screen then exits by the same route as the back key, and
            // the bottom bar switches to the grayed button with the server message.
            cancelSuccess = true;
            onBackPressed();
            mCancelSignUpLy.setBackground(getResources().getDrawable(R.drawable.shape_rectangle_gray_8));
            mBottomImageLayout.setVisibility(View.VISIBLE);
            mBottomPromptTv.setText(bean.getMessage());
        } else {
            // A failed cancel leaves the flag false so the user can try again.
            cancelSuccess = false;
        }
    }

    @Override
    public void onLoadMoreEnd() {
        // The loading view switches to content only if it is still loading, so an error state
        // already on screen is kept.
        if (loading != null && loading.isLoading()) {
            loading.showSuccess();
        }
    }

    @Override
    public void onLoadMoreComplete() {
        // Same rule as onLoadMoreEnd: the success state is applied only while the loading view is
        // still loading.
        if (loading != null && loading.isLoading()) {
            loading.showSuccess();
        }
    }

    @Override
    public void onLoadMoreFail() {
        // The failure state appears only while still loading, matching the other load callbacks.
        if (loading.isLoading()) {
            loading.showGetDataFailed();
        }
    }


    @Override
    public void onNoDataAndNoNetClickListener(int viewId) {   //重试
        // Repeats initData's two requests with the IDs already stored, after checking the network
        // again.
        if (CommonUtils.netIsConnected(this)) {
            loading.showLoading();
            mPresenter.getMyMatchSingleDetl(PreUtils.getString("TOKEN", ""), matchId, matchItemId);
            String userId = PreUtils.getString("USER_ID", "");
            String token = PreUtils.getString("TOKEN", "");
            mPresenter.getPlayJoinInfo(token, userId, matchId, matchItemId);
        } else {
            loading.showNoNet();
        }
    }


    private void initArrows() {

    }

    private void updateArrow(int selectPosition) {

    }
}
