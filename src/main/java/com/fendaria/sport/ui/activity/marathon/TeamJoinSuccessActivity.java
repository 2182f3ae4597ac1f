/*
 * Shows the detail of one team marathon registration, identified by the order number passed in the
 * intent. When the page opens, and again after a run-finished event or a retry tap, it checks the
 * network, shows the loading state and asks the presenter to fetch the detail. The fetched detail
 * is kept in a field that every click handler reads, and it decides which panel, status text and
 * buttons are visible from the match state and the join status. "Run now" either opens the run
 * screen directly or first asks the presenter whether the current time falls in the allowed
 * interval. Leaving the page by the back key or the title arrow moves to the team detail screen
 * once a detail has loaded.
 */
package com.fendaria.sport.ui.activity.marathon;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fendaria.sport.R;
import com.fendaria.sport.model.response.marathon.MarathonJoinDetail;
import com.fendaria.sport.module.marathonMatchTeamDetail.MarathonMatchTeamDetailActivity;
import com.fendaria.sport.ui.adapter.marathon.MarathonJoinSuccessAdapter;
import com.fendaria.sport.ui.base.BaseActivity;
import com.fendaria.sport.ui.presenter.marathon.MarathonJoinSuccessPresenter;
import com.fendaria.sport.utils.CommonUtils;
import com.fendaria.sport.utils.DateUtils;
import com.fendaria.sport.utils.UIUtils;
import com.fendaria.sport.utils.image.GlideUtils;
import com.fendaria.sport.view.LoadingView;
import com.fendaria.sport.view.marathon.IJoinSuccessView;
import com.fendaria.sport.widget.view.TextUtil;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 马拉松团队报名成功页面
 */

public class TeamJoinSuccessActivity extends BaseActivity<MarathonJoinSuccessPresenter> implements IJoinSuccessView, LoadingView.OnNoDataAndNoNetClickListener {

    @BindView(R.id.title_back)
    ImageView title_back;
    @BindView(R.id.title)
    TextView title;

    @BindView(R.id.loading)
    LoadingView loading;
    @BindView(R.id.rv_good)
    RecyclerView rv_good;

    /**
     * Of these three panels, the success callback shows exactly one when the join status is "2" or
     * "3". For any other status it leaves their visibility as the layout sets it.
     */
    @BindView(R.id.ll_user_not_finish)
    LinearLayout ll_user_not_finish;//个人未完赛
    @BindView(R.id.ll_match_not_start_and_ing)
    LinearLayout ll_match_not_start_and_ing;//团体赛事未开始、进行中
    @BindView(R.id.ll_match_finished)
    LinearLayout ll_match_finished;//团体完赛

    @BindView(R.id.iv_thumb)
    ImageView iv_thumb;

    @BindView(R.id.iv_team_qrcode)
    ImageView iv_team_qrcode;//团队二维码
    @BindView(R.id.ll_team_qrcode)
    LinearLayout ll_team_qrcode;
    @BindView(R.id.tv_match_status)//赛事状态
    TextView tv_match_status;
    @BindView(R.id.tv_matchEndTime)
    TextView tv_matchEndTime;//赛事结束时间
    @BindView(R.id.tv_matchEndTimeCount)
    TextView tv_matchEndTimeCount;//比赛倒计时

    @BindView(R.id.tv_not_finish_goals)
    TextView tv_not_finish_goals;//未完赛目标
    @BindView(R.id.tv_finished_matchEndTime)
    TextView tv_finished_matchEndTime;//结束时间
    @BindView(R.id.tv_finish_goals)
    TextView tv_finish_goals;//完成目标
    @BindView(R.id.tv_team_name)
    TextView tv_team_name;//团队名称
    @BindView(R.id.tv_user_name)
    TextView tv_user_name;//负责人名字
    @BindView(R.id.tv_join_no)
    TextView tv_join_no;//比赛编号
    @BindView(R.id.tv_member_goal)
    TextView tv_member_goal;//平均目标
    @BindView(R.id.ll_history_team_run)
    LinearLayout ll_history_team_run;//团体历史跑步记录
    @BindView(R.id.tv_join_match_right_now)
    TextView tv_join_match_right_now;//立即比赛
    @BindView(R.id.tv_not_finish_allow_time)
    TextView tv_not_finish_allow_time;//未完赛允许时间
    @BindView(R.id.tv_finished_allow_time)
    TextView tv_finished_allow_time;//已完赛允许时间
    @BindView(R.id.tv_show_certificate)
    TextView tv_show_certificate;//完赛证书
    /**
     * Created with the field so initView can attach it before any data exists. The success
     * callback passes it the match status and then the goods list.
     */
    private MarathonJoinSuccessAdapter marathonJoinSuccessAdapter = new MarathonJoinSuccessAdapter();

    /**
     * Read once in initData and reused by each later refetch (run-finished event, retry), so all
     * of them ask for the same registration.
     */
    private String orderNo;

    @Override
    protected MarathonJoinSuccessPresenter createPresenter() {
        // The presenter receives this activity, which implements IJoinSuccessView. The callback
        // methods further down are that view side.
        return new MarathonJoinSuccessPresenter(this);
    }

    @Override
    protected int provideContentViewId() {
        //透明状态栏
        QMUIStatusBarHelper.translucent(this);
        //状态栏深色模式
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        return R.layout.activity_team_join_success;
    }

    @Override
    public void initView() {
        super.initView();
        title.setText("报名详情");
        title_back.setVisibility(View.VISIBLE);
        loading.setOnRetryClickListener(this);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        // Horizontal, so the goods list scrolls sideways in one row.
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv_good.setLayoutManager(manager);
        rv_good.setAdapter(marathonJoinSuccessAdapter);
    }

    @Override
    public void initData() {
        super.initData();
        orderNo = getIntent().getStringExtra("orderNo");
        // Without a connection no request is made. The no-network state is shown instead, and its
        // retry goes to onNoDataAndNoNetClickListener.
        if (CommonUtils.netIsConnected(this)) {
            loading.showLoading();//显示正在加载
            mPresenter.getMarathonTeamJoinDetail(orderNo);
        } else {
            loading.showNoNet();
        }
    }

    @OnClick({R.id.ll_marathon, R.id.title_back, R.id.tv_show_direction, R.id.tv_go_to_match_detail, R.id.tv_join_match_right_now, R.id.tv_show_certificate, R.id.ll_history_team_run})
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.ll_marathon:
                //跳转到赛事详情
                intent = new Intent().setClass(this, MarathonDetailActivity.class);
                intent.putExtra("matchId", marathonJoinDetail.getMatchId());
                // CLEAR_TOP: if the match detail screen is already in the back stack, the
                // activities above it are closed instead of a second copy being stacked.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                break;
            // The title back arrow shares this path with the detail button. It leaves this page for
            // the team detail once the detail is loaded, and always finishes it.
            case R.id.title_back:
            case R.id.tv_go_to_match_detail:
                if (marathonJoinDetail == null) {
                    finish();
                    break;
                }
                //跳转到团体详情
                intent = new Intent().setClass(this, MarathonMatchTeamDetailActivity.class);
                intent.putExtra("matchId", marathonJoinDetail.getMatchId());
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
                break;
            case R.id.tv_show_direction:
                //展示路线
                intent = new Intent().setClass(this, MarathonDirectionActivity.class);
                intent.putExtra("imageUrl", marathonJoinDetail.getJoinPic());
                startActivity(intent);
                break;
            // An empty allowTime means the match has no time window, so the run screen opens at
            // once. Otherwise, with a connection, the presenter checks the interval and
            // onCheckIsInMarathonMatchInterval decides. Without a connection the check is skipped
            // and the run screen opens anyway.
            case R.id.tv_join_match_right_now:
                //立即参赛
                if (TextUtils.isEmpty(marathonJoinDetail.getAllowTime())) {
                    //跳转到跑步界面
                    intent = new Intent().setClass(this, TeamRunMainActivity.class);
                    intent.putExtra("matchId", marathonJoinDetail.getMatchId());
                    intent.putExtra("joinId", marathonJoinDetail.getJoinId());
                    intent.putExtra("medalImg", marathonJoinDetail.getMedalImg());
                    startActivity(intent);
                } else {
                    if (CommonUtils.netIsConnected(this)) {
                        loading.showLoading();//显示正在加载
                        // The loading overlay shown just above is hidden again by
                        // onCheckIsInMarathonMatchInterval or onActionError.
                        mPresenter.isInMarathonMatchInterval(marathonJoinDetail.getMatchId());
                    } else {
                        //跳转到跑步界面
                        intent = new Intent().setClass(this, TeamRunMainActivity.class);
                        intent.putExtra("matchId", marathonJoinDetail.getMatchId());
                        intent.putExtra("joinId", marathonJoinDetail.getJoinId());
                        intent.putExtra("medalImg", marathonJoinDetail.getMedalImg());
                        startActivity(intent);
                    }
                }
                break;
            // The success callback sets this button's label to either "立即比赛" or "完赛证书", but a
            // click always opens the certificate screen with the user's certificate image.
            case R.id.tv_show_certificate:
                //跳转到完赛证书
                intent = new Intent().setClass(this, MarathonCertificateActivity.class);
                intent.putExtra("certificateImgUrl", marathonJoinDetail.getUserCertificateImg());
                startActivity(intent);
                break;
            case R.id.ll_history_team_run:
                //跳转到团体历史跑步记录
                intent = new Intent().setClass(this, TeamHistoryRunRecordActivity.class);
                intent.putExtra("matchId", marathonJoinDetail.getMatchId());
                startActivity(intent);
                break;
        }
    }

    //点击返回键返回到赛事团体详情界面
    @Override
    public void onBackPressed() {
        //跳转到团体详情
        if (marathonJoinDetail != null && !TextUtil.isEmpty(marathonJoinDetail.getMatchId())) {
            // Runs only when a detail has loaded with a non-empty matchId according to
            // TextUtil.isEmpty. Otherwise this is a plain back.
            Intent intent = new Intent().setClass(TeamJoinSuccessActivity.this, MarathonMatchTeamDetailActivity.class);
            intent.putExtra("matchId", marathonJoinDetail.getMatchId());
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        }
        // Called in both cases, so this page closes after the team detail has been started, or
        // simply closes when no detail has loaded.
        super.onBackPressed();
    }

    /**
     * 接收跑步结束的方法
     *
     * @param runFinished
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MarathonMapActivity.MarathonRunFinished runFinished) {
        // A finished run changes the registration's progress, so the whole detail is fetched again
        // on the main thread and the page is redrawn from scratch.
        if (CommonUtils.netIsConnected(TeamJoinSuccessActivity.this)) {
            loading.showLoading();//显示正在加载
            mPresenter.getMarathonTeamJoinDetail(orderNo);
        } else {
            loading.showNoNet();
        }
    }

    /**
     * Null until the first successful fetch. The title arrow and onBackPressed check for null, and
     * every other click handler reads it directly.
     */
    private MarathonJoinDetail marathonJoinDetail;

    @Override
    public void onError() {
        // Replaces the page with the timeout state. The LoadingView retry listener set in initView
        // can then fetch again.
        loading.showNetTimeout();
    }

    @Override
    public void onGetMarathonJoinDetailSuccess(MarathonJoinDetail marathonJoinDetail) {
        // Stored before any view is filled, so click handlers that fire after this point see the
        // new detail.
        this.marathonJoinDetail = marathonJoinDetail;
        loading.showSuccess();//显示加载成功
        // Both images use 16dp rounded corners, converted to pixels for this screen, with a
        // placeholder drawable shown until the image arrives.
        GlideUtils.loadImageViewRound(TeamJoinSuccessActivity.this, marathonJoinDetail.getMedalImg(), iv_thumb, QMUIDisplayHelper.dp2px(this, 16), R.drawable.img_join_success_media_placeholder);
        //团队二维码
        GlideUtils.loadImageViewRound(this, marathonJoinDetail.getTeamQrcodeUrl(), iv_team_qrcode, QMUIDisplayHelper.dp2px(this, 16), R.drawable.img_qrcode_join_success_placeholder);
        // The same team goal is written into both the not-finished and the finished panel with a
        // "km" suffix, e.g. a goal of 42 shows "42km".
        tv_not_finish_goals.setText(marathonJoinDetail.getTeamGoal() + "km");
        tv_finish_goals.setText(marathonJoinDetail.getTeamGoal() + "km");
        tv_team_name.setText(marathonJoinDetail.getTeamName());//团队名称
        tv_user_name.setText(marathonJoinDetail.getUserName());//负责人
        tv_join_no.setText(marathonJoinDetail.getJoinNo());//报名序号
        tv_member_goal.setText(marathonJoinDetail.getMemberGoal() + "km");//平均目标
        // Both allowed-time labels are filled unconditionally. Whether each one is visible is
        // decided further down from the statuses.
        tv_not_finish_allow_time.setText("允许时间：" + marathonJoinDetail.getAllowTime());//未完赛允许时间
        tv_finished_allow_time.setText("允许时间：" + marathonJoinDetail.getAllowTime());//已完赛允许时间
        // The end time is parsed with yyyy-MM-dd and formatted again with the same pattern.
        // SimpleDateFormat.parse(String) reads only from the start of the text, so a value with a
        // time part after the date still parses and is cut to the date alone. On a ParseException
        // the view keeps its old text.
        if (!TextUtils.isEmpty(marathonJoinDetail.getMatchEndTime())) {
            SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy-MM-dd");//格式化输出
            try {
                Date date = sdf2.parse(marathonJoinDetail.getMatchEndTime());
                tv_matchEndTime.setText(DateUtils.getStringDate("yyyy-MM-dd", date));//赛事结束时间
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        // Same parsing for the end time shown in the finished panel.
        if (!TextUtils.isEmpty(marathonJoinDetail.getMatchEndTime())) {
            SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy-MM-dd");//格式化输出
            try {
                Date date = sdf2.parse(marathonJoinDetail.getMatchEndTime());
                tv_finished_matchEndTime.setText(DateUtils.getStringDate("yyyy-MM-dd", date));//结束时间
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        // Match state "1" means not started: the countdown line shows the remaining time, history
        // is hidden and the team QR code is shown. "2" means in progress: the line shows the time
        // left, and both history and the QR code are shown. "3" means ended: the QR code is hidden
        // and the countdown line is not set here. Any other value changes none of these views.
        if ("1".equals(marathonJoinDetail.getMatchState())) {
            tv_match_status.setText("赛事未开始");
            tv_matchEndTimeCount.setText("比赛倒计时" + marathonJoinDetail.getSurplusTime());
            ll_history_team_run.setVisibility(View.GONE);
            ll_team_qrcode.setVisibility(View.VISIBLE);
        } else if ("2".equals(marathonJoinDetail.getMatchState())) {
            tv_match_status.setText("赛事进行中");
            tv_matchEndTimeCount.setText("比赛距离结束剩余" + marathonJoinDetail.getSurplusTime());
            ll_history_team_run.setVisibility(View.VISIBLE);
            ll_team_qrcode.setVisibility(View.VISIBLE);
        } else if ("3".equals(marathonJoinDetail.getMatchState())) {
            tv_match_status.setText("赛事已结束");
            ll_history_team_run.setVisibility(View.VISIBLE);
            ll_team_qrcode.setVisibility(View.GONE);
        }
        // The adapter receives the match status before its list is replaced at the end of this
        // method.
        marathonJoinSuccessAdapter.setMatchStatus(marathonJoinDetail.getMatchState());
        //根据用户状态来设置数据展示
        if ("2".equals(marathonJoinDetail.getJoinStatus())) {
            //未完赛
            if ("3".equals(marathonJoinDetail.getMatchState())) {
                // Join status "2" with an ended match shows the not-finished panel. The countdown
                // line is overwritten with a no-certificate message, replacing the time text set
                // by the block above.
                ll_user_not_finish.setVisibility(View.VISIBLE);
                ll_match_finished.setVisibility(View.GONE);
                ll_match_not_start_and_ing.setVisibility(View.GONE);
                tv_matchEndTimeCount.setText("很遗憾没有完赛，无法获得证书，再接再厉");
            } else {
                //赛事未开始或进行中
                ll_match_not_start_and_ing.setVisibility(View.VISIBLE);
                ll_user_not_finish.setVisibility(View.GONE);
                ll_match_finished.setVisibility(View.GONE);
                // Not started hides both the run button and the allowed time. In progress shows
                // the run button, and shows the allowed time only when it is non-empty. An empty
                // allowTime leaves that label as the layout sets it.
                if ("1".equals(marathonJoinDetail.getMatchState())) {
                    //未开始
                    tv_join_match_right_now.setVisibility(View.GONE);
                    tv_not_finish_allow_time.setVisibility(View.GONE);

                } else if ("2".equals(marathonJoinDetail.getMatchState())) {
                    //进行中
                    tv_join_match_right_now.setVisibility(View.VISIBLE);
                    if (!TextUtils.isEmpty(marathonJoinDetail.getAllowTime())) {
                        tv_not_finish_allow_time.setVisibility(View.VISIBLE);
                    }

                }

            }
        } else if ("3".equals(marathonJoinDetail.getJoinStatus())) {
            //已完赛
            if ("2".equals(marathonJoinDetail.getMatchState())) {
                //已完赛但是赛事进行中
                tv_show_certificate.setText("立即比赛");
                if (!TextUtils.isEmpty(marathonJoinDetail.getAllowTime())) {
                    tv_finished_allow_time.setVisibility(View.VISIBLE);
                }
                // Join status "3" while the match is still running reuses the
                // not-started/in-progress panel, so the finished runner can run again.
                ll_match_not_start_and_ing.setVisibility(View.VISIBLE);
                ll_user_not_finish.setVisibility(View.GONE);
                ll_match_finished.setVisibility(View.GONE);
            } else {
                //完赛
                ll_match_finished.setVisibility(View.VISIBLE);
                // Join status "3" with any match state other than "2" shows the finished panel,
                // labels the button as the certificate and replaces the countdown line with a
                // congratulation.
                ll_match_not_start_and_ing.setVisibility(View.GONE);
                ll_user_not_finish.setVisibility(View.GONE);
                tv_show_certificate.setText("完赛证书");
                tv_finished_allow_time.setVisibility(View.GONE);
                tv_matchEndTimeCount.setText("恭喜你成功完赛，把证书分享给朋友吧");
            }
        }
        // The goods list is loaded last, after the adapter already has the match status.
        marathonJoinSuccessAdapter.setNewData(marathonJoinDetail.getGoodsList());
    }

    @Override
    public void onCheckIsInMarathonMatchInterval(Object result) {
        // The overlay is hidden first, so it disappears whether the reply parses or not.
        loading.showSuccess();//显示加载成功
        try {
            JSONObject jsonObject = new JSONObject(result.toString());
            // Only the string "1" opens the run screen. Any other value shows a not-allowed toast.
            // A missing key or text that is not JSON throws JSONException, which is only logged,
            // so nothing opens.
            if ("1".equals(jsonObject.getString("isInMatchInterval"))) {
                //跳转到跑步界面
                Intent intent = new Intent().setClass(this, TeamRunMainActivity.class);
                intent.putExtra("matchId", marathonJoinDetail.getMatchId());
                intent.putExtra("joinId", marathonJoinDetail.getJoinId());
                intent.putExtra("medalImg", marathonJoinDetail.getMedalImg());
                startActivity(intent);
            } else {
                UIUtils.showToast("当前时段不允许参赛");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onActionError() {
        // Shows the already loaded page again instead of an error screen. After the interval check
        // started at the "run now" button, this clears its loading overlay and leaves the earlier
        // detail on screen.
        loading.showSuccess();
    }

    /**
     * 页面错误重试
     *
     * @param code
     */
    @Override
    public void onNoDataAndNoNetClickListener(int code) {
        // Repeats the fetch from initData with the same orderNo. The code argument is not used to
        // choose what to retry.
        if (CommonUtils.netIsConnected(TeamJoinSuccessActivity.this)) {
            loading.showLoading();//显示正在加载
            mPresenter.getMarathonTeamJoinDetail(orderNo);
        } else {
            loading.showNoNet();
        }
    }

    @Override
    protected boolean isRegisterEventBus() {
        // Returning true tells BaseActivity to register this page with EventBus, which lets
        // onMessageEvent receive run-finished events.
        return true;
    }
}
