package com.fendaria.sport.ui.activity;

import android.view.View;
import android.widget.TextView;

import com.baidu.idl.face.platform.FaceSDKManager;
import com.baidu.idl.face.platform.LivenessTypeEnum;
import com.baidu.idl.face.platform.listener.IInitCallback;
import com.fendaria.sport.R;
import com.fendaria.sport.app.MyApp;
import com.fendaria.sport.ui.base.BaseActivity;
import com.fendaria.sport.ui.base.BasePresenter;
import com.fendaria.sport.utils.UIUtils;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

/**
 * 人脸活体采集: the camera page of face collection for one ticket order. It runs the face SDK's
 * liveness actions (MyApp.livenessList, set by the caller) for the order's time window and venue.
 * The SDK needs its licence: when the licence check fails the page shows the failure and closes.
 */
public class FaceLivenessSelfActivity extends BaseActivity {

    private String order_no;
    private String canUseBeginTime;
    private String canUseEndTime;
    private String venueId;
    /**
     * "1" first capture, "2" recapture of slot collectOrder (1-based) of ticket_num tickets; absent
     * when started from the single-face hint page.
     */
    private String collectType;
    private String collectOrder;
    private String ticket_num;

    private TextView tv_tip;

    @Override
    protected int provideContentViewId() {
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        // The collection-result page closes this page through MyApp under this key.
        MyApp.addDestroyActivity(this, "FaceLivenessExpActivity");
        return R.layout.activity_face_liveness_self;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void initView() {
        super.initView();
        tv_tip = findViewById(R.id.tv_tip);
        findViewById(R.id.title_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        order_no = getIntent().getStringExtra("order_no");
        canUseBeginTime = getIntent().getStringExtra("canUseBeginTime");
        canUseEndTime = getIntent().getStringExtra("canUseEndTime");
        venueId = getIntent().getStringExtra("venueId");
        collectType = getIntent().getStringExtra("collectType");
        collectOrder = getIntent().getStringExtra("collectOrder");
        ticket_num = getIntent().getStringExtra("ticket_num");

        // The detector starts only with a valid licence; both outcomes come back on the UI thread.
        FaceSDKManager.getInstance().initialize(this, "YOUR_FACE_LICENSE_ID", "idl-license.face-android",
                new IInitCallback() {
                    @Override
                    public void initSuccess() {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                tv_tip.setText(actionTip());
                            }
                        });
                    }

                    @Override
                    public void initFailure(final int errCode, final String errMsg) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                tv_tip.setText("人脸识别初始化失败");
                                UIUtils.showToast("初始化失败 = " + errCode + ", " + errMsg);
                                finish();
                            }
                        });
                    }
                });
    }

    /**
     * The prompt for the first liveness action the SDK was configured with.
     */
    private String actionTip() {
        if (!MyApp.livenessList.isEmpty() && MyApp.livenessList.get(0) == LivenessTypeEnum.Mouth) {
            return "请张张嘴";
        }
        return "请眨眨眼";
    }
}
