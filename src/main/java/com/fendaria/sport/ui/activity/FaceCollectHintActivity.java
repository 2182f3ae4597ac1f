/*
 * Shows a hint screen before face capture. When the user taps the collect button, it asks for
 * camera, microphone and storage permissions and opens FaceLivenessSelfActivity with the order and
 * venue extras it received. initView fills the shared MyApp.livenessList with liveness actions,
 * then configures and starts the face SDK. That order matters because setFaceConfig hands the list
 * to the SDK config. SDK results are posted to the UI thread into mIsInitSuccess, which gates
 * navigation. The screen makes no data requests and uses no presenter.
 */
package com.fendaria.sport.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.view.View;

import butterknife.OnClick;

import com.baidu.idl.face.platform.FaceConfig;
import com.baidu.idl.face.platform.FaceSDKManager;
import com.baidu.idl.face.platform.LivenessTypeEnum;
import com.baidu.idl.face.platform.listener.IInitCallback;
import com.fendaria.sport.R;
import com.fendaria.sport.app.MyApp;
import com.fendaria.sport.listener.PermissionListener;
import com.fendaria.sport.ui.base.BaseActivity;
import com.fendaria.sport.ui.base.BasePresenter;
import com.fendaria.sport.utils.CommonUtils;
import com.fendaria.sport.utils.UIUtils;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

import java.util.List;

/**
 * Describe : 人脸采集页面
 */
public class FaceCollectHintActivity extends BaseActivity {

    private String order_no;
    private String canUseBeginTime;
    private String canUseEndTime;
    private String venueId;
    /**
     * Set only by the SDK init callbacks; until initSuccess runs, a granted tap on the collect
     * button does nothing.
     */
    private boolean mIsInitSuccess;

    @Override
    protected int provideContentViewId() {
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        // Registers this activity in MyApp under the key "FaceCollectHintActivity" while the
        // content view is being set up.
        MyApp.addDestroyActivity(this, "FaceCollectHintActivity");
        return R.layout.activity_face_collection_hint;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void initView() {
        super.initView();
        // Liveness actions must be in place before initLicense, because setFaceConfig reads
        // MyApp.livenessList.
        this.addActionLive();

        this.initLicense();
    }

    @Override
    public void initData() {
        super.initData();
        // These extras are not used here; they are passed on unchanged to FaceLivenessSelfActivity
        // under the same keys.
        order_no = getIntent().getStringExtra("order_no");
        canUseBeginTime = getIntent().getStringExtra("canUseBeginTime");
        canUseEndTime = getIntent().getStringExtra("canUseEndTime");
        venueId = getIntent().getStringExtra("venueId");
    }

    @OnClick({R.id.iv_close, R.id.tv_face_collect})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_face_collect:

                // All three permissions are asked for together; only onGranted can open the
                // liveness screen, while onDenied just reports.
                requestRuntimePermission(
                        new String[]{
                                Manifest.permission.CAMERA,
                                Manifest.permission.RECORD_AUDIO,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE
                        },
                        new PermissionListener() {
                            @Override
                            public void onGranted() {
                                // If SDK initialisation has not succeeded, the tap is ignored
                                // without a message; a failure has already shown its own toast.
                                if (mIsInitSuccess) {
                                    // 网络检测
                                    if (CommonUtils.netIsConnected(FaceCollectHintActivity.this)) {
                                        Intent intent = new Intent().setClass(FaceCollectHintActivity.this, FaceLivenessSelfActivity.class);
                                        intent.putExtra("order_no", order_no);
                                        intent.putExtra("canUseBeginTime", canUseBeginTime);
                                        intent.putExtra("canUseEndTime", canUseEndTime);
                                        intent.putExtra("venueId", venueId);
                                        startActivity(intent);
                                    } else {
                                        UIUtils.showToast("当前无网络连接，请检查后重试！");
                                    }
                                }
                            }

                            @Override
                            public void onDenied(List<String> deniedPermission, List<String> grantPermission) {
                                // Only camera and storage denials are reported; a denied
                                // microphone permission shows nothing.
                                if (deniedPermission.contains(Manifest.permission.CAMERA)) {
                                    UIUtils.showToast("相机权限未获得");
                                }
                                if (deniedPermission.contains(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                                    UIUtils.showToast("存储权限未获得");
                                }
                            }
                        });

                break;
            case R.id.iv_close:
                finish();
                break;
            default:
                break;

        }
    }

    private void addActionLive() {
        // The list is static and shared, so it is cleared first; reopening this screen then leaves
        // exactly the eye and mouth actions in it.
        MyApp.livenessList.clear();
        MyApp.livenessList.add(LivenessTypeEnum.Eye);
        MyApp.livenessList.add(LivenessTypeEnum.Mouth);
    }

    private void initLicense() {
        // The config is set before initialize so the SDK starts with these thresholds and actions.
        setFaceConfig();
        FaceSDKManager.getInstance().initialize(this, "YOUR_FACE_LICENSE_ID", "idl-license.face-android",
                new IInitCallback() {
                    @Override
                    public void initSuccess() {
                        // The SDK callbacks may arrive off the UI thread, so the flag and toast
                        // are posted to it.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                mIsInitSuccess = true;
                            }
                        });
                    }

                    @Override
                    public void initFailure(final int errCode, final String errMsg) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                UIUtils.showToast("初始化失败 = " + errCode + ", " + errMsg);
                                mIsInitSuccess = false;
                            }
                        });
                    }
                });
    }

    private void setFaceConfig() {
        // The SDK's current config is changed in place and written back at the end of this method.
        FaceConfig config = FaceSDKManager.getInstance().getFaceConfig();

        config.setMinFaceSize(200);
        config.setNotFaceValue(0.6f);
        config.setBlurnessValue(0.3f);                  // 模糊度阈值
        config.setOcclusionValue(0.5f);                 // 五官遮挡的阈值设置
        config.setBrightnessValue(82f);                 // 亮度阈值
        config.setHeadPitchValue(8);
        config.setHeadYawValue(8);
        config.setHeadRollValue(8);
        config.setEyeClosedValue(0.7f);

        // 设置缓存图片的张数
        config.setCacheImageNum(3);

        config.setOpenMask(true);                      // 设置是否检测口罩
        config.setMaskValue(0.7f);                     // 口罩阈值
        // Liveness actions, random ordering and sound come from shared MyApp settings, so these
        // must hold their values before this runs.
        config.setLivenessTypeList(MyApp.livenessList);
        config.setLivenessRandom(MyApp.isLivenessRandom);
        config.setSound(MyApp.isOpenSound);
        config.setScale(1f);
        config.setCropHeight(640);
        config.setEnlargeRatio(1.5f);
        config.setSecType(0);


        FaceSDKManager.getInstance().setFaceConfig(config);
    }
}
