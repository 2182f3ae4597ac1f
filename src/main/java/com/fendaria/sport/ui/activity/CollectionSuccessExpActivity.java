/*
 * Shows the outcome of a face collection from the "result" and "resultMessage" extras, read once
 * in initData. Any value of "result" other than "face_upload_success" shows the failure layout.
 * Back and the finish button share one listener that calls finish. The finish override closes the
 * collection pages registered in MyApp, posts RefreshFaceCollect, and then finishes this page.
 */
package com.fendaria.sport.ui.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fendaria.sport.R;
import com.fendaria.sport.app.MyApp;
import com.fendaria.sport.model.event.RefreshFaceCollect;
import com.fendaria.sport.ui.base.BaseActivity;
import com.fendaria.sport.ui.base.BasePresenter;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

import org.greenrobot.eventbus.EventBus;

/**
 * Result of a face collection: "result" is "face_upload_success" or "face_upload_failed", and
 * "resultMessage" is the server's reason. Leaving closes the collection pages and asks the order
 * screens to reload their face state.
 */
public class CollectionSuccessExpActivity extends BaseActivity {

    /**
     * Both fields are null when the extra is absent.
     */
    private String result;
    private String resultMessage;

    @Override
    protected int provideContentViewId() {
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        return R.layout.activity_collection_success_exp;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void initData() {
        super.initData();
        result = getIntent().getStringExtra("result");
        resultMessage = getIntent().getStringExtra("resultMessage");

        ImageView iv_result = findViewById(R.id.iv_result);
        TextView tv_result = findViewById(R.id.tv_result);
        TextView tv_result_message = findViewById(R.id.tv_result_message);
        // Comparing on the literal means a null result falls into the failure branch.
        if ("face_upload_success".equals(result)) {
            iv_result.setImageResource(R.drawable.event_confirm_success);
            tv_result.setText("人脸采集成功");
            tv_result_message.setVisibility(View.GONE);
        } else {
            iv_result.setImageResource(R.mipmap.img_face_collect_failed);
            tv_result.setText("人脸采集失败");
            // A null or empty reason hides the message line instead of showing a blank one.
            tv_result_message.setVisibility(TextUtils.isEmpty(resultMessage) ? View.GONE : View.VISIBLE);
            tv_result_message.setText(resultMessage);
        }

        // One listener serves both close controls, so both paths end in the overridden finish.
        View.OnClickListener close = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        };
        findViewById(R.id.title_back).setOnClickListener(close);
        findViewById(R.id.tv_finish).setOnClickListener(close);
    }

    @Override
    public void finish() {
        // The key under which the liveness page registers itself, so the camera page closes along
        // with this one.
        MyApp.destroyActivity("FaceLivenessExpActivity");
        MyApp.destroyActivity("FaceCollectHintActivity");
        // Posted before this page ends, so the order screens reload their face state on any exit
        // through finish.
        EventBus.getDefault().post(new RefreshFaceCollect());
        super.finish();
    }
}
