/*
 * Shows the race-finished screen from a CommitMatchStatusResult read out of the intent extra
 * "commitMatchStatusResult". It displays the medal image, a medal-count hint and the match name.
 * Confirm closes this screen and asks MyApp to destroy the activity registered as
 * "MarathonMapActivity". Share passes the finish-medal image address to ShareUtils, or shows a
 * toast when that address is empty. The extra is used in onCreate and onClick without a null
 * check, so callers must always supply it.
 */
package com.fendaria.sport.ui.activity.marathon;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fendaria.sport.R;
import com.fendaria.sport.app.MyApp;
import com.fendaria.sport.model.response.marathon.CommitMatchStatusResult;
import com.fendaria.sport.utils.ShareUtils;
import com.fendaria.sport.utils.UIUtils;
import com.fendaria.sport.utils.image.GlideUtils;
import com.fendaria.sport.widget.view.TextUtil;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

public class MapRunFinishedActivity extends Activity implements View.OnClickListener {
    private TextView tv_confirm;
    private TextView tv_share;
    private ImageView iv_medal;
    private TextView tv_medal_count_hint;//完赛勋章数量提示
    private TextView tv_match_name;
    private CommitMatchStatusResult commitMatchStatusResult;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //将Activity的状态栏设置为透明
        QMUIStatusBarHelper.translucent(this);
        //将Activity的状态栏字体改为黑色
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        setContentView(R.layout.activity_marathon_run_finished);
        tv_confirm = (TextView) findViewById(R.id.tv_confirm);
        tv_share=findViewById(R.id.tv_share);
        iv_medal=findViewById(R.id.iv_medal);
        tv_medal_count_hint=findViewById(R.id.tv_medal_count_hint);
        tv_match_name=findViewById(R.id.tv_match_name);

        tv_confirm.setOnClickListener(this);
        tv_share.setOnClickListener(this);
        // The result is read once here and kept in the field that onClick relies on.
        commitMatchStatusResult = (CommitMatchStatusResult) getIntent().getSerializableExtra("commitMatchStatusResult");
        GlideUtils.loadImageView(this, commitMatchStatusResult.getMedalImg(), iv_medal);
        // The string resource is a format pattern filled with the medal count as its only
        // argument.
        tv_medal_count_hint.setText(String.format(getResources().getString(R.string.marathon_finish_medal_num_hint),commitMatchStatusResult.getMedalCount()));
        tv_match_name.setText(commitMatchStatusResult.getMatchName());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_confirm://关闭
                finish();
                // Closes the map screen registered under that name as well, so confirm leaves both
                // screens.
                MyApp.destroyActivity("MarathonMapActivity");
                break;
            case R.id.tv_share://分享
                // Sharing uses the finish-medal image, not the medal image shown in iv_medal. An
                // empty value stops the share and shows a toast.
                if(!TextUtil.isEmpty(commitMatchStatusResult.getFinishMedalImg())){
                    ShareUtils mShareUtils = new ShareUtils(this);
                    mShareUtils.beginShare(commitMatchStatusResult.getFinishMedalImg());
                }else {
                    UIUtils.showToast("分享地址为空！");
                }
                break;
        }


    }
}
