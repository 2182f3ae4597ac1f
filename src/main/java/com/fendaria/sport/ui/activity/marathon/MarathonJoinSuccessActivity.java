/*
 * Shows the registration detail of one marathon entry, identified by the "orderNo" intent extra
 * read in initData. onResume, the loading view's retry and a finished-run event all ask the
 * presenter for the detail. The presenter answers through onGetMarathonJoinDetailSuccess, which
 * stores the detail, fills the header and goods list, and shows one of three panels chosen by
 * joinStatus and matchState. The click handler reads that stored detail and the current label of
 * the action button. It either starts another screen directly or first asks the presenter whether
 * the match window is open; that answer arrives in onCheckIsInMarathonMatchInterval.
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
import com.fendaria.sport.module.marathonResultUpload.MarathonResultUploadActivity;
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
 * Acts both as the presenter's view callback (IJoinSuccessView) and as the retry listener of the
 * loading view, so every network result and every retry comes back into this class.
 */
public class MarathonJoinSuccessActivity extends BaseActivity<MarathonJoinSuccessPresenter> implements IJoinSuccessView, LoadingView.OnNoDataAndNoNetClickListener {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.title_back)
    ImageView title_back;
    @BindView(R.id.loading)
    LoadingView loading;
    @BindView(R.id.tv_matchEndTimeCount)
    TextView tv_matchEndTimeCount;
    @BindView(R.id.tv_user_name)
    TextView tv_user_name;
    @BindView(R.id.tv_group_name)
    TextView tv_group_name;
    @BindView(R.id.tv_join_no)
    TextView tv_join_no;
    @BindView(R.id.tv_match_status)
    TextView tv_match_status;
    @BindView(R.id.rv_good)
    RecyclerView rv_good;
    @BindView(R.id.ll_match_not_start_and_ing)
    LinearLayout ll_match_not_start_and_ing;
    @BindView(R.id.ll_match_user_finish_or_end)
    LinearLayout ll_match_user_finish_or_end;
    @BindView(R.id.ll_user_not_finish)
    LinearLayout ll_user_not_finish;
    @BindView(R.id.tv_matchEndTime)
    TextView tv_matchEndTime;
    @BindView(R.id.tv_not_finish_group)
    TextView tv_not_finish_group;
    @BindView(R.id.tv_finish_group)
    TextView tv_finish_group;
    @BindView(R.id.tv_userUseTime)
    TextView tv_userUseTime;
    @BindView(R.id.tv_finished_matchEndTime)
    TextView tv_finished_matchEndTime;
    @BindView(R.id.tv_join_match_right_now)
    TextView tv_join_match_right_now;
    @BindView(R.id.iv_thumb)
    ImageView iv_thumb;
    @BindView(R.id.tv_not_finish_allow_time)
    TextView tv_not_finish_allow_time;

    /**
     * Order number sent on every detail request; it stays null if the launching intent carried no
     * "orderNo" extra.
     */
    private String orderNo;
    private String matchType;
    /**
     * Latest detail from the presenter, replaced on each successful fetch and null until the first
     * one; the click handlers, onBackPressed and the interval callback all read their ids and
     * image URLs from it.
     */
    private MarathonJoinDetail marathonJoinDetail;
    /**
     * Created with the field so initView can attach it at once; each successful fetch first sets
     * its match status and then replaces its data.
     */
    private MarathonJoinSuccessAdapter marathonJoinSuccessAdapter = new MarathonJoinSuccessAdapter();

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    protected MarathonJoinSuccessPresenter createPresenter() {
        return new MarathonJoinSuccessPresenter(this);
    }

    @Override
    protected int provideContentViewId() {
        // Status bar styling is applied here, inside the call that supplies the layout id, so it
        // is set up along with the content view.
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        return R.layout.activity_marathon_join_detail;
    }

    @Override
    public void initView() {
        super.initView();
        title.setText("报名详情");
        title_back.setVisibility(View.VISIBLE);
        // Retry is routed to the same method as the no-data/no-net click, so it repeats the same
        // connectivity check and fetch.
        loading.setOnRetryClickListener(this::onNoDataAndNoNetClickListener);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        // The goods list scrolls sideways.
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv_good.setLayoutManager(manager);
        rv_good.setAdapter(marathonJoinSuccessAdapter);
    }


    @Override
    public void initData() {
        super.initData();
        orderNo = getIntent().getStringExtra("orderNo");
        matchType = getIntent().getStringExtra("matchType");

    }

    /**
     * Refetches each time the activity comes to the foreground, so results from the map or upload
     * screens show on return; without a connection it shows the no-network state and skips the
     * presenter.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (CommonUtils.netIsConnected(this)) {
            loading.showLoading();
            mPresenter.getMarathonJoinDetail(orderNo);
        } else {
            loading.showNoNet();
        }
    }

    @OnClick({R.id.tv_join_match_right_now, R.id.tv_show_direction, R.id.tv_show_certificate,
            R.id.tv_go_to_match_detail, R.id.title_back, R.id.ll_marathon})
    public void onClick(View view) {
        switch (view.getId()) {
            // Opens the match detail with FLAG_ACTIVITY_CLEAR_TOP but, unlike the branch below,
            // leaves this activity running.
            case R.id.ll_marathon:
                Intent marathonDetailIntent = new Intent().setClass(this, MarathonDetailActivity.class);
                marathonDetailIntent.putExtra("matchId", marathonJoinDetail.getMatchId());
                marathonDetailIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(marathonDetailIntent);
                break;
            // The back arrow and the go-to-detail button share one path: open the match detail
            // only if a detail has loaded, then finish in every case.
            case R.id.title_back:
            case R.id.tv_go_to_match_detail:
                if (marathonJoinDetail != null) {
                    Intent gotoDetailIntent = new Intent().setClass(this, MarathonDetailActivity.class);
                    gotoDetailIntent.putExtra("matchId", marathonJoinDetail.getMatchId());
                    gotoDetailIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(gotoDetailIntent);
                }
                finish();
                break;
            case R.id.tv_join_match_right_now:
                Intent intent = null;
                // The branch is chosen by the button text that onGetMarathonJoinDetailSuccess set:
                // "立即比赛" when settingUpload is not "1", otherwise the upload label, which leads to
                // the upload screen.
                if ("立即比赛".equals(tv_join_match_right_now.getText().toString())) {
                    // With no allowTime the map starts at once; with an allowTime and a connection
                    // the presenter checks the match window and intent stays null here; with an
                    // allowTime but no connection the map starts without that check.
                    if (TextUtils.isEmpty(marathonJoinDetail.getAllowTime())) {
                        intent = new Intent().setClass(this, MarathonMapActivity.class);
                        intent.putExtra("matchId", marathonJoinDetail.getMatchId());
                        intent.putExtra("joinId", marathonJoinDetail.getJoinId());
                        intent.putExtra("medalImg", marathonJoinDetail.getMedalImg());
                    } else if (CommonUtils.netIsConnected(this)) {
                        loading.showLoading();
                        mPresenter.isInMarathonMatchInterval(marathonJoinDetail.getMatchId());
                    } else {
                        intent = new Intent().setClass(this, MarathonMapActivity.class);
                        intent.putExtra("matchId", marathonJoinDetail.getMatchId());
                        intent.putExtra("joinId", marathonJoinDetail.getJoinId());
                        intent.putExtra("medalImg", marathonJoinDetail.getMedalImg());
                    }
                } else {
                    //上传成绩
                    intent = new Intent().setClass(this, MarathonResultUploadActivity.class);
                    intent.putExtra("matchId", marathonJoinDetail.getMatchId());
                }
                // intent is null only on the window-check path, where
                // onCheckIsInMarathonMatchInterval starts the map later if the answer allows it.
                if (intent != null) {
                    startActivity(intent);
                }
                break;
            case R.id.tv_show_direction:
                Intent showDirectionIntent = new Intent().setClass(this, MarathonDirectionActivity.class);
                showDirectionIntent.putExtra("imageUrl", marathonJoinDetail.getJoinPic());
                startActivity(showDirectionIntent);
                break;
            case R.id.tv_show_certificate:
                Intent showCertificateIntent = new Intent().setClass(this, MarathonCertificateActivity.class);
                showCertificateIntent.putExtra("certificateImgUrl", marathonJoinDetail.getUserCertificateImg());
                startActivity(showCertificateIntent);
                break;
            default:
                break;
        }
    }

    /**
     * Before the normal back handling, reopens the match detail with FLAG_ACTIVITY_CLEAR_TOP when
     * a non-empty matchId is known, so back leads to that match's detail screen.
     */
    @Override
    public void onBackPressed() {
        if (marathonJoinDetail != null && !TextUtil.isEmpty(marathonJoinDetail.getMatchId())) {
            Intent intent = new Intent().setClass(this, MarathonDetailActivity.class);
            intent.putExtra("matchId", marathonJoinDetail.getMatchId());
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        }
        super.onBackPressed();
    }

    @Override
    public void onNoDataAndNoNetClickListener(int position) {
        if (CommonUtils.netIsConnected(this)) {
            loading.showLoading();
            mPresenter.getMarathonJoinDetail(orderNo);
        } else {
            loading.showNoNet();
        }
    }


    /**
     * Delivered on the main thread when a MarathonRunFinished event is posted; it refetches so the
     * finished state replaces the old panel.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MarathonMapActivity.MarathonRunFinished marathonRunFinished) {
        if (CommonUtils.netIsConnected(this)) {
            loading.showLoading();
            mPresenter.getMarathonJoinDetail(orderNo);
        } else {
            loading.showNoNet();
        }
    }

    @Override
    public void onError() {
        // Any failed fetch replaces the content with the timeout state, whose retry leads back to
        // onNoDataAndNoNetClickListener.
        loading.showNetTimeout();
    }

    @Override
    public void onGetMarathonJoinDetailSuccess(MarathonJoinDetail marathonJoinDetail) {
        this.marathonJoinDetail = marathonJoinDetail;
        loading.showSuccess();
        GlideUtils.loadImageViewRound(this, marathonJoinDetail.getMedalImg(), iv_thumb, QMUIDisplayHelper.dp2px(this, 16), R.drawable.img_join_success_media_placeholder);
        // State "1" shows a countdown, "2" the remaining time plus the allow time when one is
        // given, and "3" only the status text; any other value leaves the header texts as they
        // were.
        if ("1".equals(marathonJoinDetail.getMatchState())) {
            tv_match_status.setText("赛事未开始");
            tv_matchEndTimeCount.setText("比赛倒计时" + marathonJoinDetail.getSurplusTime());
        } else if ("2".equals(marathonJoinDetail.getMatchState())) {
            tv_match_status.setText("赛事进行中");
            tv_matchEndTimeCount.setText("比赛距离结束剩余" + marathonJoinDetail.getSurplusTime());
            if (!TextUtil.isEmpty(marathonJoinDetail.getAllowTime())) {
                tv_not_finish_allow_time.setVisibility(View.VISIBLE);
                tv_not_finish_allow_time.setText("允许时间：" + marathonJoinDetail.getAllowTime());
            }
        } else if ("3".equals(marathonJoinDetail.getMatchState())) {
            tv_match_status.setText("赛事已结束");
        }
        // The adapter gets the state before setNewData at the end, so the new rows are drawn with
        // it.
        marathonJoinSuccessAdapter.setMatchStatus(marathonJoinDetail.getMatchState());
        // joinStatus "2" with matchState "3" shows the not-finished panel, "2" with any other
        // state the registration panel, and "3" the finished panel; any other joinStatus leaves
        // the panel visibility unchanged.
        if ("2".equals(marathonJoinDetail.getJoinStatus())) { //未完赛
            if ("3".equals(marathonJoinDetail.getMatchState())) { //赛事已结束
                ll_user_not_finish.setVisibility(View.VISIBLE);
                ll_match_user_finish_or_end.setVisibility(View.GONE);
                ll_match_not_start_and_ing.setVisibility(View.GONE);
                tv_matchEndTimeCount.setText("很遗憾没有完赛，无法获得证书，再接再厉");
                if (!TextUtils.isEmpty(marathonJoinDetail.getMatchEndTime())) {
                    // Parses and re-formats with the same pattern; parse reads from the start and
                    // ignores trailing text, so a value with a time after the date shows only the
                    // date, and a ParseException leaves the old text.
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                    try {
                        Date date = simpleDateFormat.parse(marathonJoinDetail.getMatchEndTime());
                        tv_matchEndTime.setText(DateUtils.getStringDate("yyyy-MM-dd", date));
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }
                tv_not_finish_group.setText(marathonJoinDetail.getMatchGroupName());
            } else { //赛事未结束
                ll_match_not_start_and_ing.setVisibility(View.VISIBLE);
                ll_user_not_finish.setVisibility(View.GONE);
                ll_match_user_finish_or_end.setVisibility(View.GONE);

                tv_user_name.setText(marathonJoinDetail.getUserName());
                tv_group_name.setText(marathonJoinDetail.getMatchGroupName());
                tv_join_no.setText(marathonJoinDetail.getJoinNo());
                // Before the start the action button is hidden; a matchState outside "1" and "2"
                // leaves its visibility as it was.
                if ("1".equals(marathonJoinDetail.getMatchState())) {  //比赛未开始
                    tv_join_match_right_now.setVisibility(View.GONE);
                } else if ("2".equals(marathonJoinDetail.getMatchState())) { //进行中
                    // When settingUpload is "1" the button turns into an upload button, and the
                    // allow-time line shown in the header block above is hidden again.
                    if ("1".equals(marathonJoinDetail.getSettingUpload())) {
                        tv_join_match_right_now.setText("上传成绩");
                        tv_not_finish_allow_time.setVisibility(View.GONE);
                    } else {
                        tv_join_match_right_now.setText("立即比赛");
                    }
                    tv_join_match_right_now.setVisibility(View.VISIBLE);
                }
            }
        } else if ("3".equals(marathonJoinDetail.getJoinStatus())) {   //完赛
            ll_match_user_finish_or_end.setVisibility(View.VISIBLE);
            ll_match_not_start_and_ing.setVisibility(View.GONE);
            ll_user_not_finish.setVisibility(View.GONE);
            tv_matchEndTimeCount.setText("恭喜你成功完赛，把证书分享给朋友吧");
            tv_finish_group.setText(marathonJoinDetail.getMatchGroupName());
            tv_userUseTime.setText(marathonJoinDetail.getUserUseTime());
            if (!TextUtils.isEmpty(marathonJoinDetail.getMatchEndTime())) {
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                try {
                    Date date = simpleDateFormat.parse(marathonJoinDetail.getMatchEndTime());
                    tv_finished_matchEndTime.setText(DateUtils.getStringDate("yyyy-MM-dd", date));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        }
        // Replaces the goods rows on every success, including with whatever list the detail
        // returns.
        marathonJoinSuccessAdapter.setNewData(marathonJoinDetail.getGoodsList());
    }

    @Override
    public void onCheckIsInMarathonMatchInterval(Object info) {
        loading.showSuccess();
        try {
            JSONObject jsonObject = new JSONObject(info.toString());
            String isInMatchInterval = jsonObject.getString("isInMatchInterval");
            if ("1".equals(isInMatchInterval)) {
                Intent intent = new Intent().setClass(this, MarathonMapActivity.class);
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
        loading.showSuccess();
    }


}
