/*
 * Shows the detail page of one marathon team and runs the flow for joining it. initView reads
 * teamId and matchId from the launching Intent and builds the join popup once. initData asks the
 * presenter for the team detail, and onGetMarathonTeamDetailSuccess stores the returned bean. The
 * buttons and popup handlers read that bean later to choose their branch. Joining goes through the
 * popup, which either opens the join form directly or first calls checkInvitationTeamCode and/or
 * deleteTeam, with the presenter callbacks carrying the chain on to MarathonJoinDetailActivity.
 */
package com.fendaria.sport.module.marathonTeamDetail;

import android.content.Intent;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fendaria.sport.R;
import com.fendaria.sport.model.response.marathon.MarathonTeamDetailBean;
import com.fendaria.sport.module.MarathonCreateTeam.MarathonCreateTeamActivity;
import com.fendaria.sport.module.marathonTeamRank.MarathonTeamRankActivity;
import com.fendaria.sport.popup.EasyPopup;
import com.fendaria.sport.ui.activity.ImageViewPagerActivity;
import com.fendaria.sport.ui.activity.marathon.MarathonJoinDetailActivity;
import com.fendaria.sport.ui.activity.marathon.TeamJoinSuccessActivity;
import com.fendaria.sport.ui.base.BaseActivity;
import com.fendaria.sport.ui.view.RatioImageView;
import com.fendaria.sport.utils.CommonUtils;
import com.fendaria.sport.utils.ScreenUtils;
import com.fendaria.sport.utils.UIUtils;
import com.fendaria.sport.utils.image.GlideUtils;
import com.fendaria.sport.view.LoadingView;
import com.fendaria.sport.view.RoundImageView;
import com.fendaria.sport.widget.view.TextUtil;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

import java.math.BigDecimal;
import java.util.ArrayList;

/**
 * Acts as the presenter's view through IMarathonTeamDetailView, and as the LoadingView retry
 * listener registered in initView.
 */
public class MarathonTeamDetailActivity extends BaseActivity<MarathonTeamDetailPresenter> implements IMarathonTeamDetailView, LoadingView.OnNoDataAndNoNetClickListener{

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.title_back)
    ImageView titleBack;
    @BindView(R.id.title_line)
    View titleLine;
    @BindView(R.id.loading_view)
    LoadingView loadingView;
    @BindView(R.id.iv_team_add)
    ImageView ivTeamAdd;
    @BindView(R.id.tv_team_add_text)
    TextView tvTeamAddText;
    @BindView(R.id.ll_team_add)
    LinearLayout llTeamAdd ;
    @BindView(R.id.rv_team_img)
    RatioImageView rvTeamImg;
    @BindView(R.id.tv_team_name)
    TextView tvTeamName;
    @BindView(R.id.rv_team_leader_photo)
    RoundImageView rvTeamLeaderPhoto;
    @BindView(R.id.tv_team_leader_name)
    TextView tvTeamLeaderName;
    @BindView(R.id.tv_team_member_num)
    TextView tvTeamMemberNum;
    @BindView(R.id.tv_team_desc)
    TextView tvTeamDesc;
    @BindView(R.id.tv_team_finish_distance)
    TextView tvTeamFinishDistance;
    @BindView(R.id.tv_team_total_distance)
    TextView tvTeamTotalDistance;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.tv_team_rank)
    TextView tvTeamRank;
    @BindView(R.id.tv_team_total_num)
    TextView tvTeamTotalNum;
    @BindView(R.id.tv_match_name)
    TextView tvMatchName;
    @BindView(R.id.tv_team_add)
    TextView tvTeamAdd;

    /**
     * Read from the launching Intent in initView and forwarded unchanged to every screen this
     * activity starts.
     */
    private String teamId;
    private String matchId;
    /**
     * Built once in initTeamCodeDialog and reused on every tap of the join button, so its views
     * are reset before each show.
     */
    private EasyPopup epTeamCode;
    private EditText etTeamCode;
    /**
     * Sections of the popup layout toggled per tap: the code input row, the single-confirm footer,
     * and the edit/continue footer shown when the user has an unfinished team.
     */
    private LinearLayout llTeamCode,llNOTeamCode,llHasTeamCode;
    /**
     * Null until the first successful load; the click handlers and popup buttons read it, so they
     * rely on a detail response having arrived.
     */
    private MarathonTeamDetailBean teamDetailBean;
    private TextView tvHintMsg;

    /**
     * Status bar styling is applied here alongside presenter creation: translucent bar with dark
     * (light-mode) icons.
     */
    @Override
    protected MarathonTeamDetailPresenter createPresenter() {
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        return new MarathonTeamDetailPresenter(this);
    }

    @OnClick({R.id.tv_team_add,R.id.title_back,R.id.ll_team_rank,R.id.ll_team_add})
    public void onClick(View view) {
        switch (view.getId()) {
            // Opens the team ranking screen for the same match and team.
            case R.id.ll_team_rank:
                Intent intent2 = new Intent().setClass(this, MarathonTeamRankActivity.class);
                intent2.putExtra("matchId",matchId);
                intent2.putExtra("teamId",teamId);
                startActivity(intent2);
                break;
            // Shows the distributor image as a one-item gallery starting at index 0; this row is
            // visible only when that URL is non-empty, as set in the success callback.
            case R.id.ll_team_add:
                ArrayList<String> photos = new ArrayList<>();
                photos.add(teamDetailBean.getTeamDistributorUrl());
                Intent intent3 = new Intent(this , ImageViewPagerActivity.class);
                intent3.putStringArrayListExtra("mImageUrls",photos);
                intent3.putExtra("position",0);
                intent3.putExtra("is_show_title",true);
                intent3.putExtra( "isShowTitleStr",false);
                intent3.putExtra("isShowShare",true);
                startActivity(intent3);
                break;
            case R.id.tv_team_add:
                // A member of this team who can no longer join gets the success screen instead of
                // the popup; matchType "2" is the same value passed to the join form.
                if("0".equals(teamDetailBean.getIsCanjoinTeam()) && "1".equals(teamDetailBean.getIsJoinTeam())){
                    Intent successIntent = new Intent().setClass(this, TeamJoinSuccessActivity.class);
                    successIntent.putExtra("matchId", matchId);
                    successIntent.putExtra("orderNo", teamDetailBean.getOrderNo());
                    successIntent.putExtra("matchType", "2");
                    startActivity(successIntent);
                }else{
                    // isCheck "0" means no team code is needed, so the code input is hidden.
                    if("0".equals(teamDetailBean.getIsCheck())){
                       llTeamCode.setVisibility(View.GONE);
                    }else{
                        llTeamCode.setVisibility(View.VISIBLE);
                    }
                    // havaPreTeam "1" swaps to the edit/continue footer and warns that joining
                    // deletes the unfinished team; otherwise the single confirm footer warns that
                    // leaving the team is not possible after joining.
                    if ("1".equals(teamDetailBean.getHavaPreTeam())) {
                        llNOTeamCode.setVisibility(View.GONE);
                        llHasTeamCode.setVisibility(View.VISIBLE);
                        tvHintMsg.setText("您有未创建完的团队，继续加入会删除未创建完的团队，确定加入吗");
                    }else{
                        llNOTeamCode.setVisibility(View.VISIBLE);
                        llHasTeamCode.setVisibility(View.GONE);
                        tvHintMsg.setText("加入后不可退团，确定加入吗");
                    }
                    // Clears any code typed during an earlier opening of the reused popup.
                    etTeamCode.setText("");
                    // Fills the screen below the status bar, e.g. a 2340 px screen with an 80 px
                    // status bar gives a 2260 px tall popup.
                    epTeamCode.setWidth(ScreenUtils.getScreenWidth()).setHeight(ScreenUtils.getScreenHeight() - ScreenUtils.getStatusBarHeight(this)).apply();
                    epTeamCode.getPopupWindow().setBackgroundDrawable(getDrawable(R.color.translucent));
                    // Anchored to the bottom of the ll_team root view, so with full height it
                    // covers the page under the status bar.
                    epTeamCode.getPopupWindow().showAtLocation((View) findViewById(R.id.ll_team), Gravity.BOTTOM,0 , 0);

                }
                break;
            case R.id.title_back:
                finish();
                break;
            default:
                break;
        }
    }
    @Override
    public void initView() {
        super.initView();
        title.setText("团队详情");
        titleBack.setVisibility(View.VISIBLE);
        titleLine.setVisibility(View.GONE);

        // Oswald is applied to the three numeric fields: finished distance, goal and rank.
        Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/Oswald-Medium.ttf");
        tvTeamFinishDistance.setTypeface(typeface);
        tvTeamTotalDistance.setTypeface(typeface);
        tvTeamRank.setTypeface(typeface);

        // Building the popup before teamId and matchId are read is harmless, because its listeners
        // read those fields only when clicked.
        initTeamCodeDialog();
        teamId = getIntent().getStringExtra("teamId");
        matchId = getIntent().getStringExtra("matchId");
        loadingView.setOnRetryClickListener(this);

    }

    /**
     * Inflated with no parent; EasyPopup.setContentView supplies MATCH_PARENT sizes instead.
     */
    private void initTeamCodeDialog(){
        View inflate = LayoutInflater.from(this).inflate(R.layout.dialog_add_team, null);
        etTeamCode = inflate.findViewById(R.id.et_team_code);
        tvHintMsg = inflate.findViewById(R.id.tv_hint_msg);
        llTeamCode = inflate.findViewById(R.id.ll_team_code);
        llNOTeamCode = inflate.findViewById(R.id.ll_no_team_code);
        llHasTeamCode = inflate.findViewById(R.id.ll_has_team_code);

        inflate.findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
				// Without a required code, the join form opens at once with no request.
				if("0".equals(teamDetailBean.getIsCheck())){     //不需要验证码可直接加入
                    Intent intent = new Intent().setClass(MarathonTeamDetailActivity.this, MarathonJoinDetailActivity.class);
                    intent.putExtra("matchType","2");
                    intent.putExtra("matchId",matchId);
                    intent.putExtra("teamId",teamId);
                    startActivity(intent);
                    epTeamCode.dismiss();
                }else{
                    // The code is trimmed; an empty result shows a toast and keeps the popup open.
                    String content = etTeamCode.getText().toString().trim();
                    if(TextUtil.isEmpty(content)){
                        UIUtils.showToast("请输入团验证码");
                        return;
                    }
                    // A valid code continues in onCheckInvitationTeamCode, which may delete the
                    // unfinished team before opening the join form.
                    if (CommonUtils.netIsConnected(MarathonTeamDetailActivity.this)) {
                        loadingView.showLoadingDialog();
                        mPresenter.checkInvitationTeamCode(teamId,content);
                    }else{
                        UIUtils.showToast("当前无网络连接，请检查后重试！");
                        // Returns the loading view to its content state, since no request was
                        // started.
                        loadingView.showSuccess();
                    }
                }
            }
        });
        // Leaves the join flow to resume the unfinished team in the create-team screen, passing
        // that team's id and the havaPreTeam flag.
        inflate.findViewById(R.id.tv_edit_team).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent().setClass(MarathonTeamDetailActivity.this, MarathonCreateTeamActivity.class);
                intent.putExtra("matchId",matchId);
                intent.putExtra("myTeamId",teamDetailBean.getHavaPreTeamId());
                intent.putExtra("havaPreTeam",teamDetailBean.getHavaPreTeam());
                intent.putExtra("title","新建团队");
                startActivity(intent);
                epTeamCode.dismiss();
            }
        });
        // This button appears only in the unfinished-team footer. With a code it checks the code
        // first, and onCheckInvitationTeamCode then deletes the old team because havaPreTeam is
        // "1". Without a code it deletes the old team directly, and onDeleteTeamSuccess opens the
        // join form.
        inflate.findViewById(R.id.tv_continue).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if("1".equals(teamDetailBean.getIsCheck())){
                    String content = etTeamCode.getText().toString().trim();
                    if(TextUtil.isEmpty(content)){
                       UIUtils.showToast("请输入团验证码");
                       return;
                    }
                    if (CommonUtils.netIsConnected(MarathonTeamDetailActivity.this)) {
                        loadingView.showLoadingDialog();
                        mPresenter.checkInvitationTeamCode(teamId,content);
                    }else{
                        UIUtils.showToast("当前无网络连接，请检查后重试！");
                        loadingView.showSuccess();
                    }
                }else{
                    if (CommonUtils.netIsConnected(MarathonTeamDetailActivity.this)) {
                        loadingView.showLoadingDialog();
                        mPresenter.deleteTeam(teamDetailBean.getHavaPreTeamId());
                    } else {
                        UIUtils.showToast("当前无网络连接，请检查后重试！");
                        loadingView.showSuccess();
                    }
                }

            }
        });
        // Closes only the popup, leaving the detail page as it is.
        inflate.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                epTeamCode.dismiss();
            }
        });

        // The popup layout has its own title bar; its back arrow finishes the whole activity
        // rather than just dismissing the popup.
        inflate.findViewById(R.id.title_back).setVisibility(View.VISIBLE);
        inflate.findViewById(R.id.title_line).setVisibility(View.GONE);
        inflate.findViewById(R.id.title_back).setOnClickListener(v -> finish());
        ((TextView)inflate.findViewById(R.id.title)).setText("团队详情");

        // Focus and outside handling are disabled and the background is dimmed, so the popup
        // closes through its own buttons or after a successful step.
        epTeamCode = EasyPopup.create()
                .setContentView(inflate, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                .setFocusAndOutsideEnable(false)
                .setBackgroundDimEnable(true).apply();
    }

    @Override
    public void initData() {
        super.initData();
        // The no-network state offers retry, which arrives at onNoDataAndNoNetClickListener.
        if (CommonUtils.netIsConnected(this)) {
            loadingView.showLoading();
            mPresenter.getMatchTeamDetail(matchId,teamId);
        } else {
            loadingView.showNoNet();
        }
    }

    @Override
    public void onGetMarathonTeamDetailSuccess(MarathonTeamDetailBean teamDetailBean) {
        // The content state is shown even for a null bean; in that case the views and the stored
        // bean keep their previous values.
        loadingView.showSuccess();
        if(null != teamDetailBean){
            this.teamDetailBean = teamDetailBean;
            // The distributor row, which opens the gallery, is shown only when there is an image
            // URL.
            if(TextUtil.isEmpty(teamDetailBean.getTeamDistributorUrl())){
                llTeamAdd.setVisibility(View.GONE);
            }else{
                llTeamAdd.setVisibility(View.VISIBLE);
            }

            GlideUtils.loadImageViewRound(this, teamDetailBean.getTeamHeadUrl(), rvTeamImg , QMUIDisplayHelper.dp2px(this,8),R.drawable.img_team_item_photo);
            tvTeamName.setText(teamDetailBean.getTeamName());
            GlideUtils.loadImageViewCircle(this,teamDetailBean.getCaptainHeadUrl(),rvTeamLeaderPhoto, R.drawable.img_marathon_team_leader_photo);
            tvTeamLeaderName.setText("队长："+teamDetailBean.getCaptainName());
            tvTeamMemberNum.setText("队员："+teamDetailBean.getCounts()+"/"+teamDetailBean.getLimitNum()+"人");
            tvTeamDesc.setText(teamDetailBean.getTeamDesc());
            // An empty mileage is displayed as "0km".
            tvTeamFinishDistance.setText(TextUtil.isEmpty(teamDetailBean.getTeamRunningMileage())?"0km":teamDetailBean.getTeamRunningMileage());
            tvTeamTotalDistance.setText(teamDetailBean.getTeamGoal());
            // The goal text must start with a decimal number before "km". For example, "42.5km"
            // splits to "42.5", movePointRight(2) gives 4250, so the bar's max is the goal in
            // hundredths of a km.
            progressBar.setMax((int) BigDecimal.valueOf(Double.parseDouble(teamDetailBean.getTeamGoal().split("km")[0])).movePointRight(2).doubleValue());
            progressBar.setProgress(teamDetailBean.getTeamRunningMileageInt());
            tvTeamRank.setText(teamDetailBean.getRanking());
            tvTeamTotalNum.setText("（共"+teamDetailBean.getTeamCount()+"支团队）");
            tvMatchName.setText(teamDetailBean.getMatchName());

            // Chooses one of five button states from isCanjoinTeam, isJoinTeam, havaPreTeam and
            // isFull.
            if("0".equals(teamDetailBean.getIsCanjoinTeam())){ //是否可加入团标识.0：不可加入，1：可以加入
                // Already in this team: the button stays enabled, and onClick routes the tap to
                // the success screen.
                if("1".equals(teamDetailBean.getIsJoinTeam())){
                    tvTeamAdd.setEnabled(true);
                    tvTeamAdd.setText("已加入本团队");
                    tvTeamAdd.setBackgroundResource(R.drawable.bg_marathon_team_add);

                }else{
                    // The user has only an unfinished team of their own, so joining is offered and
                    // the popup warns that it will be deleted.
                    if("1".equals(teamDetailBean.getHavaPreTeam())){
                        tvTeamAdd.setEnabled(true);
                        tvTeamAdd.setText("申请加入");
                        tvTeamAdd.setBackgroundResource(R.drawable.bg_marathon_team_add);
                    }else{
                        // Already in another team: the button is disabled and grey.
                        tvTeamAdd.setEnabled(false);
                        tvTeamAdd.setText("已加入其他团队");
                        tvTeamAdd.setBackgroundResource(R.drawable.bg_marathon_team_add_gary);
                    }
                }

            }else{
                // Joinable teams are blocked only when full.
                if("0".equals(teamDetailBean.getIsFull())){ //是否满员标识(0：未满员，1：已满员)
                    tvTeamAdd.setEnabled(true);
                    tvTeamAdd.setText("申请加入");
                    tvTeamAdd.setBackgroundResource(R.drawable.bg_marathon_team_add);
                }else{
                    tvTeamAdd.setEnabled(false);
                    tvTeamAdd.setText("报名已满");
                    tvTeamAdd.setBackgroundResource(R.drawable.bg_marathon_team_add_gary);
                }
            }
        }
    }

    @Override
    public void onCheckInvitationTeamCode() {
        loadingView.showSuccess();
        if ("1".equals(teamDetailBean.getHavaPreTeam())) {
            if (CommonUtils.netIsConnected(this)) {
                loadingView.showLoadingDialog();
                mPresenter.deleteTeam(teamDetailBean.getHavaPreTeamId());
            } else {
                UIUtils.showToast("当前无网络连接，请检查后重试！");
                loadingView.showSuccess();
            }
        }else{
            Intent intent = new Intent().setClass(this, MarathonJoinDetailActivity.class);
            intent.putExtra("matchType","2");
            intent.putExtra("matchId",matchId);
            intent.putExtra("teamId",teamId);
            startActivity(intent);
            epTeamCode.dismiss();
        }
    }

    @Override
    public void onDeleteTeamSuccess() {
        loadingView.showSuccess();
        Intent intent = new Intent().setClass(this, MarathonJoinDetailActivity.class);
        intent.putExtra("matchType","2");
        intent.putExtra("matchId",matchId);
        intent.putExtra("teamId",teamId);
        startActivity(intent);
        epTeamCode.dismiss();
    }

    @Override
    public void onError() {
        loadingView.showGetDataFailed();  //获取数据失败
    }

    @Override
    public void onFail() {
        loadingView.showNetTimeout();
    }
    @Override
    public void onCheckCodeError() {
        loadingView.showSuccess();
    }

    @Override
    public void onCheckCodeFail() {
        loadingView.showSuccess();
    }

    @Override
    public void onNoDataAndNoNetClickListener(int code) {
        if (CommonUtils.netIsConnected(this)) {
            loadingView.showLoading();
            mPresenter.getMatchTeamDetail(matchId,teamId);
        } else {
            loadingView.showNoNet();
        }
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_marathon_team_detail;
    }
}
