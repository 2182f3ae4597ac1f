/*
 * Runs a face liveness check and then an identity verification. initView turns the motion names
 * from the intent extras into numeric codes and passes them, with the other extras, to the SDK
 * manager singleton. It also registers a listener whose callbacks drive the screen: each motion
 * callback updates the prompt text, animation, progress dots and voice prompt. Interruptions pause
 * the camera fragment's detector and show a retry dialog that restarts from the first motion. A
 * verify result is parsed as JSON, and a pass sends the confidence, ID number and name to the
 * presenter. The presenter's face-check answer sets the activity result before the screen
 * finishes.
 */
package com.fendaria.sport.ui.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.chuanglan.cllc.CLLCSDKManager;
import com.chuanglan.cllc.listener.LivenessListener;
import com.chuanglan.cllc.modle.CLLCImageResult;
import com.chuanglan.cllc.modle.CLLCParameter;
import com.fendaria.sport.R;
import com.fendaria.sport.model.response.Coupon;
import com.fendaria.sport.model.response.FaceCheckResult;
import com.fendaria.sport.model.response.IdCardCheckResult;
import com.fendaria.sport.ui.base.BaseActivity;
import com.fendaria.sport.ui.fragment.coupon.CameraOverlapFragment;
import com.fendaria.sport.ui.presenter.coupon.FaceCheckPresenter;
import com.fendaria.sport.ui.view.LFGifView;
import com.fendaria.sport.ui.view.OcrAlertDialog;
import com.fendaria.sport.utils.OcrAlertDialogListener;
import com.fendaria.sport.utils.OcrMediaPlayer;
import com.fendaria.sport.utils.UIUtils;
import com.fendaria.sport.view.coupon.IFaceCheckView;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

import org.json.JSONException;
import org.json.JSONObject;

public class LivenessActivity extends BaseActivity<FaceCheckPresenter> implements IFaceCheckView {

    @BindView(R.id.id_gv_play_action)
    LFGifView mGvView;
    @BindView(R.id.noteText)
    TextView mNoteTextView;
    @BindView(R.id.rl_back)
    RelativeLayout rl_back;
    @BindView(R.id.iv_test)
    ImageView iv_test;
    private ViewGroup mVGBottomDots;
    /**
     * Sentinel checked by startAnimation: a resource id of -1 is ignored instead of being passed
     * to the GIF view.
     */
    private static final int CURRENT_ANIMATION = -1;
    // 字符串常量
    public static final String EXTRA_MOTION_SEQUENCE = "com.linkface.liveness.motionSequence";
    /**
     * Keys for the extras that initView forwards to CLLCParameter; NAME and CAR_NO are also kept
     * for the presenter call in dataAnalysis.
     */
    public static final String OUTTYPE = "outType";
    public static final String SOUND_NOTICE = "soundNotice";
    public static final String COMPLEXITY = "complexity";
    public static final String NAME = "name";
    public static final String CAR_NO = "cardNo";
    public static final String IS_HACK = "isHack";

    private Context mContext;
    private CameraOverlapFragment cameraOverlapFragment;
    private OcrAlertDialog ocrAlertDialog;
    /**
     * Filled in initData and echoed back in the result intent only when the face check passes;
     * couponType becomes -1 when the extra is absent.
     */
    private String couponId = "";
    private int couponType ;

    // 检测顺序
    private int[] mDetectList = null;
    // 检测动作名称
    private String[] mMotionList = null;
    // 是否开启语音提示
    private boolean mSoundNoticeOrNot = true;
    // 语音播放器
    private OcrMediaPlayer mMediaPlayer = new OcrMediaPlayer();

    /**
     * Copied from the NAME and cardNo extras in initView and sent with the confidence to the
     * presenter in dataAnalysis.
     */
    private String idCard = "";
    private String name = "";


    /**
     * Motion names map case-insensitively to codes 0 blink, 1 nod, 2 mouth and 3 yaw, so "blink
     * YAW" gives {0, 3}. An unrecognised name leaves its slot at the int default 0 and is handled
     * as blink. playSoundNotice and removeDetectWaitUI branch on these same codes, so all three
     * must stay in step.
     */
    @Override
    public void initView() {
        mContext = this;
        // Looked up from the inflated layout; setLivenessState checks it for null before every
        // use.
        cameraOverlapFragment = (CameraOverlapFragment) getSupportFragmentManager().findFragmentById(R.id.overlapFragment);
        Bundle reqBundle = getIntent().getExtras();
        // 读取检测动作顺序
        mMotionList = reqBundle.getString(EXTRA_MOTION_SEQUENCE).split("\\s+");
        //将string型的检测动作序列转换成int型
        String[] motionNames = reqBundle.getString(EXTRA_MOTION_SEQUENCE).split("\\s+");

        // The array length equals the token count and also fixes how many progress dots are added
        // at the end of this method.
        mDetectList = new int[motionNames.length];
        for (int i = 0; i < motionNames.length; i++) {
            if (motionNames[i].equalsIgnoreCase("BLINK")) {
                mDetectList[i] = 0;
            } else if (motionNames[i].equalsIgnoreCase("NOD")) {
                mDetectList[i] = 1;
            } else if (motionNames[i].equalsIgnoreCase("MOUTH")) {
                mDetectList[i] = 2;
            } else if (motionNames[i].equalsIgnoreCase("YAW")) {
                mDetectList[i] = 3;
            }
        }
        // 设置是否开启语音提示
        mSoundNoticeOrNot = reqBundle.getBoolean(SOUND_NOTICE);
        // 配置检测参数
        CLLCParameter parame = new CLLCParameter();
        parame.setMotionList(mDetectList);  //设置动作序列
        parame.setOutputType(reqBundle.getString(OUTTYPE));  //设置输出类型
        parame.setComplexity(reqBundle.getString(COMPLEXITY));  //设置复杂度
        // Fixed at 10 here rather than read from the extras.
        parame.setTime(10);
        parame.setName(getIntent().getStringExtra(NAME));
        parame.setCardNo(getIntent().getStringExtra(CAR_NO));
        parame.setHack(reqBundle.getBoolean(IS_HACK));

        // Kept in fields because dataAnalysis needs them after the parameter object has been
        // handed to the SDK.
        name = getIntent().getStringExtra(NAME);
        idCard = getIntent().getStringExtra(CAR_NO);
        // 配置到sdk中
        CLLCSDKManager.getInstance().setCLLCParameter(parame);
        // Each callback forwards to a method of this activity, so the SDK's events decide when
        // prompts change, dialogs appear and the screen finishes.
        CLLCSDKManager.getInstance().setLivenessListener(new LivenessListener() {
            @Override
            public void onLivenessDetect(int resultCode, int index, CLLCImageResult[] results) {
                onLivenessDetectCallBack(resultCode, index, results);
            }

            @Override
            public void startVerify() {
                // The progress dialog opened here is closed by verifyResult in both of its
                // branches.
                showProgressDialog();
            }

            @Override
            public void verifyResult(int result, String message) {
                dismissDialog();
                // Only result 1000 leads to parsing the message; any other value shows a failure
                // toast and finishes without setting a result.
                if (result == 1000) {
                    dataAnalysis(message);
                }else {
                    UIUtils.showToast("验证失败！");
                    finish();
                }
            }

            @Override
            public void detectTimeout() {
                // 动作检测超时
                showDialog("动作超时");
            }

            @Override
            public void detectInterrupt(int interruptType) {
                // Interrupt types other than 0 and 1 get no dialog, and the detector keeps
                // running.
                if (interruptType == 0) {
                    //脸部不在框内；
                    showDialog("请勿移出框外，并连续完成检测动作");
                } else if (interruptType == 1) {
                    // 检测到多张人脸
                    showDialog("检测到多个人脸，请重新尝试检测");
                }
            }

            @Override
            public void onError(int code, String message) {
            }
        }, null);
        mVGBottomDots = (ViewGroup) findViewById(R.id.viewGroup);
        // 底部显示的圆点所占空间和数量根据动作数量变化
        if (mDetectList.length >= 1) {
            for (int i = 0; i < mDetectList.length; i++) {
                TextView bullet = new TextView(this);
                bullet.setBackgroundResource(R.drawable.drawable_liveness_detect_bottom_cicle_bg_selector);
                bullet.setEnabled(true);
                // Each dot is 6 dp square with a 6 dp left margin, converted to pixels for the
                // screen density.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(QMUIDisplayHelper.dp2px(this, 6), QMUIDisplayHelper.dp2px(this, 6));
                params.leftMargin = QMUIDisplayHelper.dp2px(this, 6);
                mVGBottomDots.addView(bullet, params);
            }
        }
    }

    @Override
    protected FaceCheckPresenter createPresenter() {
        return new FaceCheckPresenter(this);
    }

    @Override
    protected int provideContentViewId() {
        // Status bar styling is applied here as a side effect of supplying the layout id.
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        return R.layout.activity_liveness;
    }

    @OnClick(R.id.rl_back)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
        }
    }

    @Override
    public void initData() {
        super.initData();
        // Both values are returned to the caller only in onGetFaceCheckResult.
        couponId = getIntent().getStringExtra("couponId");
        couponType = getIntent().getIntExtra("couponType",-1);

    }

    // 播放动作提示动画
    private void startAnimation(int id) {
        if (id == CURRENT_ANIMATION) {
            return;
        } else {
            mGvView.setMovieResource(id);
            if (isDialogShowing(null)) {
            }
        }
    }

    //下方的文字提示、动画和步骤圆点
    /**
     * @param resID   文字
     * @param id      动画
     * @param imageID 当前步骤序号
     */
    private void updateUi(int resID, int id, final int imageID) {
        // resID is a string resource, and id is a raw GIF resource loaded only when non-zero.
        mNoteTextView.setText(getStringWithID(resID));
        if (id != 0) {
            startAnimation(id);
        }
        // 上一步骤的圆点置为已完成，并开启语音提示
        int result = imageID - 2;
        // imageID is the 1-based step, so imageID - 2 is the index of the previous step's dot:
        // step 3 disables dot 1, while steps 1 and 0 give a negative index and change no dot.
        if (result >= 0) {
            mVGBottomDots.getChildAt(result).setEnabled(false);
        }
        playSoundNotice(imageID);

    }

    // 播放语音提示
    private void playSoundNotice(int detectIndex) {
        // detectIndex is 1-based, so detectIndex - 1 selects this step's motion code; a value of 0
        // or less plays nothing. Nothing plays at all when the voice-prompt extra was false.
        if (detectIndex > 0) {
            if (mDetectList[detectIndex - 1] == 0) {
                if (mSoundNoticeOrNot) {
                    mMediaPlayer.setMediaSource(mContext, "notice_blink.mp3", true);
                }
            } else if (mDetectList[detectIndex - 1] == 1) {
                if (mSoundNoticeOrNot) {
                    mMediaPlayer.setMediaSource(mContext, "notice_nod.mp3", true);
                }
            } else if (mDetectList[detectIndex - 1] == 2) {
                if (mSoundNoticeOrNot) {
                    mMediaPlayer.setMediaSource(mContext, "notice_mouth.mp3", true);
                }
            } else if (mDetectList[detectIndex - 1] == 3) {
                if (mSoundNoticeOrNot) {
                    mMediaPlayer.setMediaSource(mContext, "notice_yaw.mp3", true);
                }
            }
        }
    }

    private String getStringWithID(int resID) {
        return this.getResources().getString(resID);
    }

    private boolean isDialogShowing(String msg) {
        // Also acts as a setter: if the retry dialog is already up, a non-null msg replaces its
        // text, so a second interruption updates the open dialog instead of stacking another.
        if (ocrAlertDialog != null && ocrAlertDialog.isShowing()) {
            if (msg != null) {
                ocrAlertDialog.setMsg(msg);
            }
            return true;
        }
        return false;
    }

    private void onLivenessDetectCallBack(int resultCode, int index, CLLCImageResult[] results) {
        // For codes 0 to 3, index is the 0-based position of the motion now requested, and index +
        // 1 becomes the step for updateUi. For example, code 1 at index 2 shows the nod prompt,
        // disables dot 1 and plays the sound chosen by mDetectList[2].
        if (resultCode == 0) {
            updateUi(R.string.note_blink, R.raw.raw_detect_blink, index + 1);
        } else if (resultCode == 1) {
            updateUi(R.string.note_nod, R.raw.raw_detect_nod, index + 1);
        }  else if (resultCode == 2) {
            updateUi(R.string.note_mouth, R.raw.raw_detect_mouth, index + 1);
        }  else if (resultCode == 3) {
            updateUi(R.string.note_yaw, R.raw.raw_detect_yaw, index + 1);
        } else if (resultCode == 4) {
            // 最后一个动作完成
            updateTheLastStepUI(mVGBottomDots);
        } else if (resultCode == 5) {
            // A lost target is handled like an interruption: the detector pauses and the retry
            // dialog opens.
            showDialog("追踪目标丢失");
        } else if (resultCode == 7) {
            // 无需处理
        } else if (resultCode == 8) {
            // Code 8 resets the prompt to the first motion in mDetectList.
            removeDetectWaitUI();
        } else if (resultCode == -1000) {
            // 检测出错，提示后退出
            String msg = "未知异常";
            // For code -1000 the index argument carries an error code, not a step; codes outside
            // 1002 to 1005 keep the generic message. The toast uses the application context, and
            // the screen finishes right after it.
            switch (index) {
                case 1002:
                    msg = "未获取到图片数据";
                    break;
                case 1003:
                    msg = "内部错误";
                    break;
                case 1004:
                    msg = "包名绑定错误";
                    break;
                case 1005:
                    msg = "sdk初始化失败,模型加载失败";
                    break;
                default:
                    msg = "未知异常";
                    break;
            }
            Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_LONG).show();
            onErrorHappen();
        }
    }

    public void onErrorHappen() {
        finish();
    }

    private void hideIndicateView() {
        // The null checks let these helpers run even after the view fields have been cleared by
        // unbind.
        if (mGvView != null) {
            mGvView.setVisibility(View.GONE);
        }
        if (mVGBottomDots != null) {
            mVGBottomDots.setVisibility(View.GONE);
        }
        if (mNoteTextView != null) {
            mNoteTextView.setVisibility(View.GONE);
        }
    }

    private void showIndicateView() {
        if (mGvView != null) {
            mGvView.setVisibility(View.VISIBLE);
        }
        if (mVGBottomDots != null) {
            mVGBottomDots.setVisibility(View.VISIBLE);
        }
        if (mNoteTextView != null) {
            mNoteTextView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        //弹窗显示时停止语音提示
        if (isDialogShowing(null)) {
            mMediaPlayer.stop();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMediaPlayer.stop();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes the retry dialog and the progress dialog so neither is left open after the
        // activity is destroyed.
        cameraOverlapFragment = null;
        ocrAlertDialogClose();
        dismissDialog();
    }

    /**
     * Shows the prompt for mDetectList[0] as step 1, which changes no dot and plays that motion's
     * sound. The array must hold at least one code because index 0 is read directly; a code
     * outside 0 to 3 shows nothing.
     */
    private void removeDetectWaitUI() {
        //恢复到第一个动作的提示
        switch (mDetectList[0]) {
            case 0:
                updateUi(R.string.note_blink, R.raw.raw_detect_blink, 1);
                break;
            case 2:
                updateUi(R.string.note_mouth, R.raw.raw_detect_mouth, 1);
                break;
            case 1:
                updateUi(R.string.note_nod, R.raw.raw_detect_nod, 1);
                break;
            case 3:
                updateUi(R.string.note_yaw, R.raw.raw_detect_yaw, 1);
                break;
        }
    }

    /**
     * Runs after the final motion: the player is released and the prompt, animation and dots are
     * hidden.
     */
    private void updateTheLastStepUI(ViewGroup bottomDotsLayout) {
        mMediaPlayer.release();
        hideIndicateView();
    }

    // 显示检测中断提示弹窗
    private void showDialog(String msg) {
        // The detector is paused first, even when a dialog is already open and only its text
        // changes.
        setLivenessState(true);
        if (isDialogShowing(msg)) {
            return;
        }
        // Every dot is enabled again because a retry starts over from the first motion.
        if (mDetectList.length >= 1) {
            for (int i = 0; i < mDetectList.length; i++) {
                View view = mVGBottomDots.getChildAt(i);
                if (view != null){
                    view.setEnabled(true);
                }
            }
        }
        hideIndicateView();
        // Tapping the dialog restores the prompts, shows the first motion again and resets the
        // detector.
        ocrAlertDialog = new OcrAlertDialog(mContext, msg, new OcrAlertDialogListener() {
            @Override
            public void onClick(View v) {
                showIndicateView();
                //重新开始检测
                restartAnimationAndLiveness();
                setLivenessState(false);
            }
        });
        // When the activity is finishing the dialog is built but not shown, so isDialogShowing
        // still reports false for it.
        if (((Activity) mContext).isFinishing()) {
            return;
        } else {
            ocrAlertDialog.show();
            mMediaPlayer.release();
        }

    }

    /**
     * Dismisses only when visible, then drops the reference so the next showDialog builds a fresh
     * dialog.
     */
    public void ocrAlertDialogClose() {
        if (ocrAlertDialog != null) {
            if (ocrAlertDialog.isShowing()) {
                ocrAlertDialog.dismiss();
            }
            ocrAlertDialog = null;
        }
    }

    public void saveFinalEncrytFile(final byte[] livenessBytes, final byte[] source, CLLCImageResult[] lists) {
    }


    /**
     * Resets the detector, disables dot 0, releases the player and shows the first motion's prompt
     * again.
     */
    private void restartAnimationAndLiveness() {
        setLivenessState(false);
        if (mDetectList.length >= 1) {
            mVGBottomDots.getChildAt(0).setEnabled(false);
        }
        mMediaPlayer.release();
        removeDetectWaitUI();

    }

    /**
     * true stops the camera fragment's detector and false resets it; both do nothing once
     * onDestroy has nulled the fragment.
     */
    private void setLivenessState(boolean isPause){
        if (isPause) {
            if (cameraOverlapFragment != null) {
                cameraOverlapFragment.stopDetector();
            }
        }else {
            if (cameraOverlapFragment != null) {
                cameraOverlapFragment.resetDetector();
            }
        }
    }

    /**
     * Builds an indeterminate dialog only when none exists. A stored but hidden dialog is dropped,
     * and the method recurses once to build a new one. A dialog already showing is left alone, so
     * repeated calls never stack.
     */
    private void showProgressDialog(){
        if (m_Dialog == null) {
            m_Dialog = ProgressDialog.show(this, "请等待...", "正在校验...", true);
        } else if (!m_Dialog.isShowing()) {
            m_Dialog.dismiss();
            m_Dialog = null;
            showProgressDialog();
        }
    }
    /**
     * Set back to null by dismissDialog, so showProgressDialog's null check decides whether a new
     * dialog is built.
     */
    private ProgressDialog m_Dialog;
    private void dismissDialog() {
        if (m_Dialog != null) {
            m_Dialog.dismiss();
            m_Dialog = null;
        }
    }

    /**
     * The message must have code equal to the string "200000", data.status equal to "OK" and
     * data.identity.validity true. Only then, if data has a confidence, is that double sent as a
     * string with idCard and name to the presenter, which answers in onGetFaceCheckResult. Any
     * failed check shows a toast and finishes, and a missing required key throws JSONException,
     * which ends the same way.
     */
    private void dataAnalysis(String str){
        try {
            JSONObject jsonObject = new JSONObject(str);
            if (jsonObject.getString("code").equals("200000")) {
                JSONObject jsonObject1 = jsonObject.getJSONObject("data");
                if (jsonObject1.getString("status").equals("OK")) {
                    JSONObject jsonObject2 = jsonObject1.getJSONObject("identity");
                    if (jsonObject2.getBoolean("validity")){
                        if (jsonObject1.has("confidence")) {
                            mPresenter.getFaceCheckResult(String.valueOf(jsonObject1.getDouble("confidence")),idCard,name);
                        } else {
                            UIUtils.showToast("验证失败！");
                            finish();
                        }
                    }else {
                        UIUtils.showToast("姓名与身份证号不匹配！");
                        finish();
                    }

                } else {
                    UIUtils.showToast("姓名与身份证号不匹配！");
                    finish();
                }
            }else {
                UIUtils.showToast("验证失败！");
                finish();
            }
        }catch (JSONException e){
            UIUtils.showToast("验证失败！");
            finish();
        }
    }

    @Override
    public void onError() {
        finish();
    }

    @Override
    public void onGetIdCardCheckResult(IdCardCheckResult idCardCheckResult) {

    }

    @Override
    public void onGetFaceCheckResult(FaceCheckResult faceCheckResult) {
        // A pass returns RESULT_OK with the coupon extras from initData. A failure returns code 1,
        // which equals RESULT_FIRST_USER, with no data. Either way the screen finishes.
        if (faceCheckResult.isCheckPass()) {
            Intent intent = new Intent();
            intent.putExtra("couponId",couponId);
            intent.putExtra("couponType",couponType);
            setResult(RESULT_OK,intent);
        }else {
            setResult(1);
        }
        finish();
    }

    @Override
    public void onGetCouponSuccess(Coupon coupon) {
        finish();
    }


    SensorEventListener mSensorEventListener = new SensorEventListener() {
        @Override
        public void onSensorChanged(SensorEvent sensorEvent) {
        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {

        }

    };
}
