/*
 * Scans QR codes with the camera and sends the user to a detail screen chosen from the code's
 * contents. onStart asks for camera and storage permission before it starts the preview and
 * recognition, and onStop stops the camera again. Each decoded result goes through handleResult.
 * Marathon links (qr_type 7 or 8) open their screens at once. Other links carry a JSON "code"
 * parameter; its values are stored in fields, and the presenter is asked to check the user's
 * rights. onCheckQrRights reads those same fields to build the next Intent, or shows a
 * self-closing dialog when the check fails.
 */
package com.fendaria.sport.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.bingoogolapple.qrcode.core.QRCodeView;
import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.fendaria.sport.R;
import com.fendaria.sport.listener.PermissionListener;
import com.fendaria.sport.model.response.CheckQRBean;
import com.fendaria.sport.model.response.matchManage.MatchManageGroupMember;
import com.fendaria.sport.module.marathonTeamDetail.MarathonTeamDetailActivity;
import com.fendaria.sport.ui.activity.marathon.MarathonDetailActivity;
import com.fendaria.sport.ui.activity.matchManage.MatchManageSingleDetailActivity;
import com.fendaria.sport.ui.activity.matchManage.MatchManageTeamDetailActivity;
import com.fendaria.sport.ui.activity.mine.MineConfirmVerificationActivity;
import com.fendaria.sport.ui.activity.mine.MineEventConfirmVerificationActivity;
import com.fendaria.sport.ui.base.BaseActivity;
import com.fendaria.sport.ui.presenter.matchManage.MatchScanPresenter;
import com.fendaria.sport.utils.PreUtils;
import com.fendaria.sport.utils.UIUtils;
import com.fendaria.sport.view.matchManage.IMatchScanView;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Receives scanner events through QRCodeView.Delegate and the presenter's answers through
 * IMatchScanView. The string fields below start empty and keep the values parsed from the last
 * scanned code until the rights check answers.
 */
public class ScanActivity extends BaseActivity<MatchScanPresenter> implements IMatchScanView, QRCodeView.Delegate {
    @BindView(R.id.zxingview)
    ZXingView zxingview;
    @BindView(R.id.scan_result)
    TextView scanResult;
    private Intent mIntent;

    private String token = "";    // token
    private String qr_type = "";    // 二维码类型
    private String join_type = "";    // 1 单人 2队员 3领队
    private String join_id = "";    // 参赛ID
    private String match_id = "";    // 赛事ID
    private String match_item_id = "";    // 项目ID
    private String coupon_id = "";    // 优惠券ID
    /**
     * The only field read with getInt, so a non-numeric receive_id in the code throws
     * JSONException and ends in the unsupported-type toast.
     */
    private int receive_id;
    private String state = "";
    private String user_id = "";
    private String id_code = "";
    private String order_no = "";
    private String purchase_record_id = "";
    private String ticket_id = "";
    /**
     * Created by setNoPermissionLayout; both dialog buttons and onFinish dismiss it and finish the
     * activity.
     */
    private Dialog dialog;
    /**
     * scan_type is only forwarded to QrOtherPlatformTipActivity, and match_name only to the match
     * detail screens.
     */
    private String scan_type;
    private String match_name;
    /**
     * Auto-close countdown of the failure dialog; cancelled by the dialog buttons and in
     * onDestroy.
     */
    private CountDownTimer timer;

    @Override
    protected MatchScanPresenter createPresenter() {
        return new MatchScanPresenter(this);
    }

    @Override
    protected int provideContentViewId() {
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        return R.layout.activity_scan;
    }

    @Override
    public void initView() {
        // getStringExtra returns null when the caller sent no extra, and that null is forwarded as
        // it is.
        match_name = getIntent().getStringExtra("match_name");
        scan_type = getIntent().getStringExtra("scan_type");
        // Without the delegate, decoded results and camera errors would not reach this activity.
        zxingview.setDelegate(this);
    }

    @Override
    public boolean enableSlideClose() {
        return false;
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start, so the camera restarts after onStop stopped it.
        requestRuntimePermission(new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA"}, new PermissionListener() {
            @Override
            public void onGranted() {
                zxingview.startCamera(); // 打开后置摄像头开始预览，但是并未开始识别
                zxingview.startSpotAndShowRect(); // 显示扫描框，并开始识别
            }

            @Override
            public void onDenied(List<String> deniedList, List<String> permanentDeniedList) {
                // The camera is not started on denial; the toast lists the denied permission
                // names.
                UIUtils.showToast(deniedList.toString());
            }
        });
    }

    @Override
    protected void onStop() {
        // Stopped before super.onStop(), so the preview is released while the activity is still
        // valid.
        zxingview.stopCamera(); // 关闭摄像头预览，并且隐藏扫描框
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        zxingview.onDestroy();
        // Cancelling here keeps a pending onFinish from dismissing the dialog and calling finish
        // after the activity is destroyed.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        super.onDestroy();
    }

    @Override
    public void onScanQRCodeSuccess(String result) {
        Log.i("MARK", "result:" + result);
        handleResult(result);
    }

    @Override
    public void onCameraAmbientBrightnessChanged(boolean isDark) {
        // 这里是通过修改提示文案来展示环境是否过暗的状态，接入方也可以根据 isDark 的值来实现其他交互效果
        String tipText = zxingview.getScanBoxView().getTipText();
        String ambientBrightnessTip = "\n环境过暗，请打开闪光灯";
        // The hint is appended only when it is missing, so repeated dark callbacks add it once.
        // When the light returns, the text is cut at the hint's index, so base tip "T" becomes "T"
        // plus the hint and then "T" again.
        if (isDark) {
            if (!tipText.contains(ambientBrightnessTip)) {
                zxingview.getScanBoxView().setTipText(tipText + ambientBrightnessTip);
            }
        } else {
            if (tipText.contains(ambientBrightnessTip)) {
                tipText = tipText.substring(0, tipText.indexOf(ambientBrightnessTip));
                zxingview.getScanBoxView().setTipText(tipText);
            }
        }
    }

    @Override
    public void onScanQRCodeOpenCameraError() {
        UIUtils.showToast("打开相机出错");
    }

    /**
     * 处理二维码结果
     * @param result
     */
    private void handleResult(String result) {
        // Only http and https results are read further; any other text opens
        // QrOtherPlatformTipActivity.
        if (result.startsWith("http://") || result.startsWith("https://")) {
            Uri url = Uri.parse(result);
            String code = url.getQueryParameter("code");
            String type = url.getQueryParameter("qr_type");
            // Type 7 opens the marathon detail with matchType "1" and skips the rights check; type
            // 8 below does the same for a team.
            if (!TextUtils.isEmpty(type) && "7".equals(type)) {
                String matchId = url.getQueryParameter("matchId");
                String distributorId = url.getQueryParameter("distributorId");
                Intent mIntent = new Intent(ScanActivity.this, MarathonDetailActivity.class);
                mIntent.putExtra("matchId", matchId);
                mIntent.putExtra("distributorId", distributorId);
                mIntent.putExtra("matchType", "1");
                startActivity(mIntent);
                finish();
                return;
            }
            if (!TextUtils.isEmpty(type) && "8".equals(type)) {
                String matchId = url.getQueryParameter("matchId");
                String teamId = url.getQueryParameter("teamId");
                Intent mIntent = new Intent(ScanActivity.this, MarathonTeamDetailActivity.class);
                mIntent.putExtra("matchId", matchId);
                mIntent.putExtra("teamId", teamId);
                startActivity(mIntent);
                finish();
                return;
            }
            if (!TextUtils.isEmpty(code)) {
                try {
                    // getQueryParameter has already decoded the URL escapes, so the parameter is
                    // the raw JSON text; a missing key or bad JSON lands in the catch below.
                    JSONObject qr_code = new JSONObject(code);
                    qr_type = qr_code.getString("qr_type");
                    token = PreUtils.getString("TOKEN", "");
                    // Each type fills its own fields. Fields a branch does not set keep their
                    // earlier values or their initial empty strings, and those values are still
                    // sent to the presenter below.
                    if ("1".equals(qr_type)) {
                        join_type = qr_code.getString("join_type");
                        match_id = qr_code.getString("match_id");
                        match_item_id = qr_code.getString("match_item_id");
                        join_id = qr_code.getString("join_id");
                    } else if ("2".equals(qr_type)) {
                        id_code = qr_code.getString("id_code");
                        order_no = qr_code.getString("order_no");
                        join_id = qr_code.getString("join_id");
                    } else if ("4".equals(qr_type)) {
                        coupon_id = qr_code.getString("coupon_id");
                        receive_id = qr_code.getInt("receive_id");
                        user_id = qr_code.getString("user_id");
                    } else if ("3".equals(qr_type)) {

                    } else if ("5".equals(qr_type)) {
                        order_no = qr_code.getString("order_no");
                    } else if ("6".equals(qr_type)) {
                        purchase_record_id = qr_code.getString("purchase_record_id");
                        ticket_id = qr_code.getString("ticket_id");
                        order_no = qr_code.getString("order_no");
                    }
                    // Called for every parsed qr_type, including unlisted ones; the answer arrives
                    // in onCheckQrRights. id_code, user_id, ticket_id and receive_id are not sent
                    // here.
                    mPresenter.checkQrRights(qr_type, token, match_id, match_item_id, "", join_id, coupon_id, order_no);
                } catch (JSONException e) {
                    e.printStackTrace();
                    UIUtils.showToast("不支持的类型！");
                    // Restarts recognition so the user can scan another code after the toast.
                    zxingview.startSpotAndShowRect();
                }
            } else {
                // An http link without a "code" parameter is treated like a non-link result.
                Intent mIntent = new Intent(ScanActivity.this, QrOtherPlatformTipActivity.class);
                mIntent.putExtra("scan_type", scan_type);
                startActivity(mIntent);
                finish();
            }
        } else {
            Intent mIntent = new Intent(ScanActivity.this, QrOtherPlatformTipActivity.class);
            mIntent.putExtra("scan_type", scan_type);
            startActivity(mIntent);
            finish();
        }
    }

    @Override
    public void onCheckQrRights(CheckQRBean qrBean) {
        if (qrBean.isSuccess()) {
            if ("1".equals(qr_type)) {
                if ("1".equals(join_type)) {  // 单人
                    mIntent = new Intent(ScanActivity.this, MatchManageSingleDetailActivity.class);
                    mIntent.putExtra("match_id", match_id);
                    mIntent.putExtra("match_item_id", match_item_id);
                    mIntent.putExtra("join_id", join_id);
                    mIntent.putExtra("match_name", match_name);
                    // CHECK_FLAG "1" is passed to every match and event screen opened from here.
                    mIntent.putExtra("CHECK_FLAG", "1");
                    startActivity(mIntent);
                    finish();
                } else if ("2".equals(join_type) || "3".equals(join_type)) {  // 队员 领队
                    mIntent = new Intent(ScanActivity.this, MatchManageTeamDetailActivity.class);
                    mIntent.putExtra("match_id", match_id);
                    mIntent.putExtra("match_item_id", match_item_id);
                    mIntent.putExtra("join_id", join_id);
                    mIntent.putExtra("match_name", match_name);
                    mIntent.putExtra("join_type", join_type);
                    mIntent.putExtra("CHECK_FLAG", "1");
                    startActivity(mIntent);
                    finish();
                }
            } else if ("2".equals(qr_type)) {
                mIntent = new Intent(ScanActivity.this, MineEventConfirmVerificationActivity.class);
                mIntent.putExtra("JOIN_ID", join_id);
                mIntent.putExtra("CHECK_FLAG", "1");
                startActivity(mIntent);
                finish();
            } else if ("3".equals(qr_type)) {

            } else if ("4".equals(qr_type)) {
                mIntent = new Intent(ScanActivity.this, MineConfirmVerificationActivity.class);
                // Sent as an int extra, unlike the other ids, which are strings.
                mIntent.putExtra("receive_id", receive_id);
                mIntent.putExtra("coupon_id",coupon_id);
                mIntent.putExtra("title","免费券验证");
                startActivity(mIntent);
                finish();
            } else if ("5".equals(qr_type)) {
                mIntent = new Intent(ScanActivity.this, VenuesCheckDetailActivity.class);
                mIntent.putExtra("order_no", order_no);
                startActivity(mIntent);
                finish();
            } else if ("6".equals(qr_type)) {
                mIntent = new Intent(ScanActivity.this, VenuesEnterTicketDetailActivity.class);
                mIntent.putExtra("purchase_record_id", purchase_record_id);
                mIntent.putExtra("order_no", order_no);
                startActivity(mIntent);
                finish();
            } else {
                UIUtils.showToast("不支持的类型！");
            }
        } else {
            //否
            setNoPermissionLayout();
        }
    }

    /**
     * Shows the rights-failure dialog. The close icon, the button and the timer's finish all
     * dismiss it and finish the activity; both click handlers also cancel the timer first.
     */
    private void setNoPermissionLayout() {
        //从xml中加载dialog布局
        View rootView = LayoutInflater.from(ScanActivity.this).inflate(R.layout.dialog_scan_content_view_layout, null);
        ImageView colse = (ImageView) rootView.findViewById(R.id.guanbi);
        ImageView result_image = (ImageView) rootView.findViewById(R.id.result_image);
        TextView result_message = (TextView) rootView.findViewById(R.id.result_message);
        final TextView result_button = (TextView) rootView.findViewById(R.id.result_button);

        //设置view通用点击事件
        result_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (timer != null)
                    timer.cancel();
                if (dialog != null)
                    dialog.dismiss();
                finish();
            }
        });
        colse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (timer != null)
                    timer.cancel();
                if (dialog != null)
                    dialog.dismiss();
                finish();
            }
        });

        //dialog参数设置
        dialog = new Dialog(this, R.style.custom_dialog);  //创建dialog
        dialog.setContentView(rootView);
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();  //获取对话框当前的参数值

        // The width is fixed at 288 dp converted to pixels, and the height follows the content.
        lp.width = UIUtils.dip2Px(288);    //宽度
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;   //高度
        dialogWindow.setAttributes(lp);
        dialog.show();
        // 倒计时结束后自动关闭
        timer = new CountDownTimer(3200, 1000) {
            // The counter belongs to this timer instance, so each new dialog starts again at 3.
            int num = 3;
            @Override
            public void onTick(long millisUntilFinished) {
                result_button.setText("关闭" + "(" + num + ")");
                num--;
            }

            @Override
            public void onFinish() {
                if (dialog != null) dialog.dismiss();
                finish();
            }
        }.start();
    }

    /**
     * 获取活动成员
     *
     * @param match_id
     * @param match_item_id
     */
    private void getUserId(String match_id, String match_item_id) {
        mPresenter.getGroupMemberList(match_id, match_item_id);
    }

    @Override
    public void onError(String error) {

    }

    @Override
    public void onGetMembersSuccess(MatchManageGroupMember data) {

    }
}
