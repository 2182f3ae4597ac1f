/*
 * Shows one marathon honor that the caller passes as a serialized object under the "marathonHonor"
 * intent extra. onCreate styles the status bar and inflates the layout, then initView binds the
 * views, initData fills them from the extra, and initFontTypeFace sets a bundled font. The two
 * init methods both use the view fields, so initView has to run first. The match type picks which
 * of two blocks is shown: a personal block with group and finish time, or a team block with goal
 * and team name. onClick closes the screen, shares the finish-medal image, or opens the
 * certificate screen.
 */
package com.fendaria.sport.ui.activity.marathon;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fendaria.sport.R;
import com.fendaria.sport.model.response.marathon.MyMarathonHonor;
import com.fendaria.sport.utils.ShareUtils;
import com.fendaria.sport.utils.UIUtils;
import com.fendaria.sport.utils.image.GlideUtils;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

public class MyMarathonHonorDetailActivity extends Activity implements View.OnClickListener {

    private TextView tv_match_certificate;
    private ImageView title_back, title_share, iv_medal;
    private TextView tv_matchName, tv_matchGroupName, tv_userUseTime, tv_team_goal, tv_team_name;
    private LinearLayout ll_personal_match, ll_team_match;

    /**
     * Filled once in initData from the intent extra, then read by onClick for the share and
     * certificate actions.
     */
    private MyMarathonHonor.MarathonHonor marathonHonor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarDarkMode(this);
        setContentView(R.layout.activity_marathon_honor_detail);
        initView();
        initData();
        initFontTypeFace();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.title_share:
                // Sharing uses the finish-medal image, not the medal image shown in iv_medal, and
                // stops with a toast when that address is empty.
                if (marathonHonor == null || TextUtils.isEmpty(marathonHonor.getFinishMedalImg())) {
                    UIUtils.showToast("奖牌地址为空！");
                    return;
                }
                new ShareUtils(this).beginShare(marathonHonor.getFinishMedalImg());
                break;

            case R.id.tv_match_certificate:
                Intent intent = new Intent().setClass(MyMarathonHonorDetailActivity.this, MarathonCertificateActivity.class);
                // The certificate image address is forwarded under the "certificateImgUrl" key for
                // the next screen to load.
                intent.putExtra("certificateImgUrl", marathonHonor.getCertificateImgUrl());
                startActivity(intent);
                break;
        }
    }

    private void initView() {

        title_back = findViewById(R.id.title_back);
        title_share = findViewById(R.id.title_share);
        tv_match_certificate = findViewById(R.id.tv_match_certificate);

        iv_medal = findViewById(R.id.iv_medal);
        tv_matchName = findViewById(R.id.tv_matchName);
        tv_matchGroupName = findViewById(R.id.tv_matchGroupName);
        tv_userUseTime = findViewById(R.id.tv_userUseTime);
        ll_personal_match = findViewById(R.id.ll_personal_match);
        ll_team_match = findViewById(R.id.ll_team_match);
        tv_team_name = findViewById(R.id.tv_team_name);
        tv_team_goal = findViewById(R.id.tv_team_goal);

        title_back.setOnClickListener(this);
        title_share.setOnClickListener(this);
        tv_match_certificate.setOnClickListener(this);
    }

    private void initData() {

        // The caller must put a MyMarathonHonor.MarathonHonor under this key, because every line
        // below dereferences the cast result.
        marathonHonor = (MyMarathonHonor.MarathonHonor) getIntent().getSerializableExtra("marathonHonor");
        tv_matchName.setText(marathonHonor.getMatchName());
        // Passes the medal image address together with a placeholder drawable resource to the
        // app's image helper.
        GlideUtils.loadImageView(this, marathonHonor.getMedalImg(), iv_medal, R.drawable.bg_marathon_medal_plachholder);
        // Match type "1" shows the personal block and "2" shows the team block; any other value
        // leaves both blocks at the layout's own visibility and text.
        if ("1".equals(marathonHonor.getMatchType())) {
            ll_personal_match.setVisibility(View.VISIBLE);
            ll_team_match.setVisibility(View.GONE);
            tv_matchGroupName.setText(marathonHonor.getMatchGroupName());
            tv_userUseTime.setText("完赛成绩 " + marathonHonor.getUserUseTime());
        } else if ("2".equals(marathonHonor.getMatchType())) {
            ll_personal_match.setVisibility(View.GONE);
            ll_team_match.setVisibility(View.VISIBLE);
            tv_team_goal.setText("团队目标 " + marathonHonor.getTeamGoal());
            tv_team_name.setText("我的团队：" + marathonHonor.getTeamName());
        }
    }

    private void initFontTypeFace() {
        // Loads the font from the assets path fonts/Oswald-Medium.ttf; tv_team_name is not given
        // this font.
        Typeface mTypeface = Typeface.createFromAsset(getAssets(), "fonts/" + "Oswald-Medium.ttf");
        tv_matchName.setTypeface(mTypeface);
        tv_matchGroupName.setTypeface(mTypeface);
        tv_userUseTime.setTypeface(mTypeface);
        tv_team_goal.setTypeface(mTypeface);
    }

}
