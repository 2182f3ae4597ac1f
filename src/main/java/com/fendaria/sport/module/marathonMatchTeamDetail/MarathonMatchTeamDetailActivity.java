/*
 * Shows a team marathon's details: theme image, name, sign-up and match dates, team goal and an
 * HTML introduction, plus join and sign-in buttons whose state depends on login, match state and
 * join status. initData reads matchId from the intent. onResume, the retry listener and the login
 * event each check the network and ask the presenter for the logged-in or anonymous detail. The
 * presenter answers through onGetMarathonDetailSuccess or onError. The loaded MarathonDetail is
 * kept in a field that the join and sign-in clicks read, so those clicks depend on a load having
 * succeeded first.
 */
package com.fendaria.sport.module.marathonMatchTeamDetail;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fendaria.sport.R;
import com.fendaria.sport.login.ui.LoginActivity;
import com.fendaria.sport.model.event.LoginInEvent;
import com.fendaria.sport.model.response.marathon.MarathonDetail;
import com.fendaria.sport.module.marathonTeamList.MarathonTeamListActivity;
import com.fendaria.sport.module.marathonTeamRank.MarathonTeamRankActivity;
import com.fendaria.sport.ui.activity.WebViewWithTitleActivity;
import com.fendaria.sport.ui.activity.marathon.TeamJoinSuccessActivity;
import com.fendaria.sport.ui.base.BaseActivity;
import com.fendaria.sport.utils.CommonUtils;
import com.fendaria.sport.utils.PreUtils;
import com.fendaria.sport.utils.ShareUtils;
import com.fendaria.sport.utils.UIUtils;
import com.fendaria.sport.utils.UserUtil;
import com.fendaria.sport.utils.image.GlideUtils;
import com.fendaria.sport.view.LoadingView;
import com.fendaria.sport.widget.view.TextUtil;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MarathonMatchTeamDetailActivity extends BaseActivity<MarathonMatchTeamDetailPresenter>
    implements IMarathonMatchTeamDetailView, LoadingView.OnNoDataAndNoNetClickListener {

  @BindView(R.id.title)
  TextView title;
  @BindView(R.id.title_back)
  ImageView title_back;
  @BindView(R.id.share_btn)
  ImageView share_btn;
  @BindView(R.id.wv_content)
  WebView wv_content;
  @BindView(R.id.riv_theme)
  ImageView riv_theme;
  @BindView(R.id.tv_match_name)
  TextView tv_match_name;
  @BindView(R.id.tv_match_join_date)
  TextView tv_match_join_date;
  @BindView(R.id.tv_match_begin_end_date)
  TextView tv_match_begin_end_date;
  @BindView(R.id.tv_match_team_total)
  TextView tv_match_team_total;
  @BindView(R.id.ll_add_team)
  LinearLayout ll_add_team;
  @BindView(R.id.tv_match_add_team)
  TextView tv_match_add_team;
  @BindView(R.id.tv_match_sign_in)
  TextView tv_match_sign_in;
  @BindView(R.id.loading)
  LoadingView loading;
  //----------
  private String matchId;
  /**
   * Taken from the intent or, when that is empty, from the value cached under matchId.
   */
  private String distributorId;
  private String matchType;
  /**
   * Null until the first successful load and replaced on each reload.
   */
  private MarathonDetail marathonDetail;
  /**
   * Original sign-in background, captured in initView before any branch swaps in the gray
   * drawable, so that each bind can restore it.
   */
  private Drawable signInBackground;

  @Override
  protected boolean isRegisterEventBus() {
    return true;
  }

  @Override
  protected MarathonMatchTeamDetailPresenter createPresenter() {
    // The presenter keeps this activity as its view and calls back into it with results.
    return new MarathonMatchTeamDetailPresenter(this);
  }

  @Override
  protected int provideContentViewId() {
    // Makes the status bar translucent with light-mode styling before the layout id is returned.
    QMUIStatusBarHelper.translucent(this);
    QMUIStatusBarHelper.setStatusBarLightMode(this);
    return R.layout.activity_marathon_match_team_detail;
  }

  @Override
  public void initView() {
    super.initView();
    title.setText("赛事详情");
    title_back.setVisibility(View.VISIBLE);
    share_btn.setVisibility(View.VISIBLE);
    signInBackground = tv_match_sign_in.getBackground();
    this.initWebView();
    // The retry click reruns the same network check and load that onResume performs.
    loading.setOnRetryClickListener(this::onNoDataAndNoNetClickListener);
  }

  @OnClick({ R.id.title_back, R.id.tv_team_rank, R.id.tv_match_add_team, R.id.tv_match_sign_in, R.id.share_btn })
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.title_back://标题返回按钮
        finish();
        break;
      case R.id.tv_team_rank://团队排名
        if(UserUtil.toLoginActivity()) {
          Intent intent = new Intent().setClass(MarathonMatchTeamDetailActivity.this, MarathonTeamRankActivity.class);
          intent.putExtra("matchId", matchId);
          startActivity(intent);
        }else{
          startActivity(new Intent(MarathonMatchTeamDetailActivity.this, LoginActivity.class));
        }
        break;
      case R.id.tv_match_add_team://加入团队
        if(UserUtil.toLoginActivity()) {
          Intent intent = new Intent().setClass(MarathonMatchTeamDetailActivity.this, MarathonTeamListActivity.class);
          intent.putExtra("matchId", matchId);
          // Reads marathonDetail, so this branch assumes a load has succeeded. The join, pre-team
          // and edit flags go to the team list exactly as they came from the server.
          intent.putExtra("matchName", marathonDetail.getMatchName());
          intent.putExtra("joinStatus", marathonDetail.getJoinStatus());//0未报名1已报名团队赛2已加入团队赛
          intent.putExtra("isCanCreateTeam", marathonDetail.getIsCanCreateTeam());
          intent.putExtra("captainEdit", marathonDetail.getCaptainEdit());
          intent.putExtra("myTeamId", marathonDetail.getMyTeamId());
          intent.putExtra("havaPreTeam", marathonDetail.getHavaPreTeam());//是否存在预创建团队0无1有
          startActivity(intent);
        }else{
          startActivity(new Intent(MarathonMatchTeamDetailActivity.this, LoginActivity.class));
        }
        break;
      case R.id.tv_match_sign_in: //签到
        if(UserUtil.toLoginActivity()) {
          // Sign-in is refused with a toast in three cases: match in progress with joinStatus "0",
          // in progress with joinStatus "1" and a pre-created team, or ended with joinStatus "0".
          // Every other combination falls through, including state "1". For example, state "3"
          // with joinStatus "2" opens TeamJoinSuccessActivity.
          if ("2".equals(marathonDetail.getMatchState())) {//赛事状态1未开始2进行中3已结束
            if ("0".equals(marathonDetail.getJoinStatus())) { //未报名
              UIUtils.showToast("加入团队后可打卡！");
              return;
            } else if ("1".equals(marathonDetail.getJoinStatus()) && "1".equals(marathonDetail.getHavaPreTeam())) {//预创建已报名
              UIUtils.showToast("加入团队后可打卡！");
              return;
            }
          } else if("3".equals(marathonDetail.getMatchState()) && "0".equals(marathonDetail.getJoinStatus())){
            UIUtils.showToast("报名已结束！");
            return;
          }
          Intent intent = new Intent().setClass(MarathonMatchTeamDetailActivity.this, TeamJoinSuccessActivity.class);
          intent.putExtra("matchId", matchId);
          intent.putExtra("orderNo", marathonDetail.getOrderNo());
          // Passes the literal "2" rather than the matchType field.
          intent.putExtra("matchType", "2");
          startActivity(intent);
        }else{
          startActivity(new Intent(MarathonMatchTeamDetailActivity.this, LoginActivity.class));
        }
        break;
      case R.id.share_btn: //分享
        // The share path depends only on matchId, so sharing works before the detail has loaded.
        String shareUrl = "/pages/matchDetail/matchDetail?id="+matchId;
        new ShareUtils(MarathonMatchTeamDetailActivity.this).beginShare(shareUrl, "随时随地轻松开跑，快来报名吧！", "");
        break;
    }
  }

  private void initWebView() {
    WebSettings webSet = wv_content.getSettings();
    // A wide viewport with overview mode, plus the single-column layout, fits the introduction
    // HTML to the screen width.
    webSet.setUseWideViewPort(true);
    webSet.setLoadWithOverviewMode(true);
    webSet.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
    webSet.setJavaScriptEnabled(true);
    wv_content.setWebViewClient(new WebViewClient() {
      @Override
      public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        // After each page load the WebView is measured again with no size limit in either
        // direction.
        int w = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int h = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        wv_content.measure(w, h);
      }
      @Override
      public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Any link starting with "http", which includes https, opens in WebViewWithTitleActivity,
        // and returning true stops this WebView from navigating. Other schemes return false and
        // load here.
        if (url.startsWith("http")) {
          Intent intent = new Intent().setClass(MarathonMatchTeamDetailActivity.this, WebViewWithTitleActivity.class);
          intent.putExtra("url", url);
          startActivity(intent);
          return true;
        }
        return false;
      }
    });
  }

  @Override
  public void initData() {
    super.initData();
    Intent intent = getIntent();
    matchId = intent.getStringExtra("matchId");
    distributorId = intent.getStringExtra("distributorId");//分销商ID
    matchType = intent.getStringExtra("matchType");
    // 如果分销id为空了，从本地缓存里面取
    if(!TextUtil.isEmpty(distributorId)){
      PreUtils.putString(matchId, distributorId);
    }else{
      distributorId = PreUtils.getString(matchId, "");
    }
  }

  @Override
  protected void onResume() {
    super.onResume();
    // Reloads on every resume, so returning from the team list, rank or sign-in pages shows fresh
    // join state. With no network, only the no-net view is shown and no request is sent.
    if (CommonUtils.netIsConnected(MarathonMatchTeamDetailActivity.this)) {
      loading.showLoading();
      // Logged-in users get the logged-in detail endpoint and others the anonymous one; both
      // answer through the same callbacks.
      if(UserUtil.toLoginActivity()) {//是否登录
        mPresenter.getMarathonDetail(matchId);
      }else{
        mPresenter.getMarathonMatchDetail(matchId);
      }
    } else {
      loading.showNoNet();
    }
  }

  @Override
  public void onError() {
    // Server-side failures and request errors both end here and show the timeout view, whose retry
    // calls onNoDataAndNoNetClickListener.
    loading.showNetTimeout();
  }

  @Override
  public void onGetMarathonDetailSuccess(MarathonDetail marathonDetail) {
    this.marathonDetail = marathonDetail;
    loading.showSuccess();
    GlideUtils.loadImageView(MarathonMatchTeamDetailActivity.this, marathonDetail.getThemeImgUrl(),
        riv_theme, R.drawable.img_marathon_detail_top_placeholder);
    tv_match_name.setText(marathonDetail.getMatchName());
    tv_match_join_date.setText(marathonDetail.getJoinStartTime()+" - "+marathonDetail.getJoinEndTime());
    tv_match_begin_end_date.setText(marathonDetail.getStartTime()+" - "+marathonDetail.getEndTime());
    tv_match_team_total.setText(marathonDetail.getTeamGoal());
    // Restoring the captured background first undoes a gray drawable left by an earlier bind. For
    // example, a first load with joinStatus "0" sets gray. After joining, the resume reload with
    // joinStatus "2" sets no background, so without this reset the gray would remain.
    tv_match_sign_in.setBackground(signInBackground);
    if(UserUtil.toLoginActivity()) {//是否登录
      // When logged in, state "2" shows the join row with its text chosen by joinStatus, state "3"
      // shows the row disabled, and any other state hides it.
      if ("2".equals(marathonDetail.getMatchState())) {//赛事状态1未开始2进行中3已结束
        ll_add_team.setVisibility(View.VISIBLE);
        if ("0".equals(marathonDetail.getJoinStatus())) {//0未报名1已报名团队赛2已加入团队赛
          tv_match_add_team.setText("加入团队");
          tv_match_sign_in.setEnabled(true);
          tv_match_sign_in.setSelected(false);//签到
          // Only the not-signed-up and pre-created-team branches set the gray background. The
          // other branches keep the original background.
          tv_match_sign_in.setBackgroundResource(R.drawable.bg_marathon_team_add_right_gray);//签到
        } else if ("2".equals(marathonDetail.getJoinStatus())) {
          tv_match_add_team.setText("已加入团队");
          tv_match_sign_in.setEnabled(true);
          tv_match_sign_in.setSelected(false);//签到
        } else if ("1".equals(marathonDetail.getJoinStatus())) {
          //是否存在预创建团队0无1有
          if ("1".equals(marathonDetail.getHavaPreTeam())) {//是
            tv_match_add_team.setText("加入团队");
            tv_match_sign_in.setEnabled(true);//签到
            tv_match_sign_in.setBackgroundResource(R.drawable.bg_marathon_team_add_right_gray);//签到
          } else {//否
            tv_match_add_team.setText("已加入团队");
            tv_match_sign_in.setEnabled(true);
            tv_match_sign_in.setSelected(false);//签到
          }
        }
        tv_match_add_team.setEnabled(true);
      } else if ("3".equals(marathonDetail.getMatchState())) {
        ll_add_team.setVisibility(View.VISIBLE);
        tv_match_add_team.setEnabled(false);
        tv_match_add_team.setText("报名已结束");
        if ("0".equals(marathonDetail.getJoinStatus())) {//未报名
          tv_match_sign_in.setEnabled(true);
          tv_match_sign_in.setSelected(true);//签到
        }else{
          tv_match_sign_in.setEnabled(true);
          tv_match_sign_in.setSelected(false);//签到
        }
      }else{
        // Not started or unrecognised match states hide the whole row.
        ll_add_team.setVisibility(View.GONE);
      }
    }else{//未登录
      // Anonymous users always see enabled buttons; the clicks themselves send them to
      // LoginActivity.
      ll_add_team.setVisibility(View.VISIBLE);
      tv_match_add_team.setText("加入团队");
      tv_match_sign_in.setEnabled(true);//签到
      tv_match_sign_in.setSelected(false);//签到
      tv_match_add_team.setEnabled(true);//加入团队
    }

    String introduction = marathonDetail.getIntroduction();//赛事简介
    // An empty introduction leaves the WebView's visibility unchanged.
    if(!TextUtil.isEmpty(introduction)){
      StringBuffer html = new StringBuffer();
      // Wraps the server HTML in a page whose viewport and CSS cap images at screen width and
      // break long words.
      html.append("<html><header><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, maximum-scale=1.0, user-scalable=no\"><style type=\"text/css\">img{max-width:100%!important;}p{word-break:break-all}</style></header><body>"+introduction+"</body></html>");
      // A null base URL loads the string as given, decoded as UTF-8.
      wv_content.loadDataWithBaseURL(null, html.toString(), "text/html", "utf-8", null);
      wv_content.setVisibility(View.VISIBLE);
    }
  }

  //无网络或超时的重试
  @Override
  public void onNoDataAndNoNetClickListener(int type) {
    // Same load path as onResume.
    if (CommonUtils.netIsConnected(MarathonMatchTeamDetailActivity.this)) {
      loading.showLoading();
      if(UserUtil.toLoginActivity()) {//是否登录
        mPresenter.getMarathonDetail(matchId);
      }else{
        mPresenter.getMarathonMatchDetail(matchId);
      }
    } else {
      loading.showNoNet();
    }
  }

  /**
   * 登录之后的事件 帐户更新
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onMessageLogin(LoginInEvent loginInEvent) {
    // Reloads after login so the logged-in endpoint replaces the anonymous data. MAIN delivery
    // keeps these view calls on the main thread.
    if (CommonUtils.netIsConnected(MarathonMatchTeamDetailActivity.this)) {
      loading.showLoading();
      if(UserUtil.toLoginActivity()) {//是否登录
        mPresenter.getMarathonDetail(matchId);
      }else{
        mPresenter.getMarathonMatchDetail(matchId);
      }
    } else {
      loading.showNoNet();
    }
  }
}
