/*
 * Shows the face-collection status of each ticket in one order and starts face capture for empty
 * or rejected slots. Each resume, retry or refresh asks the presenter for the summary counts. The
 * summary callback updates the counters and then requests the item list, whose callback refills
 * the shared data list the adapter renders and posts a RefreshFaceCollect event. The face SDK is
 * configured and initialised in initView, and the mIsInitSuccess flag set by its callback gates
 * every capture launch. The order, time window, venue and ticket values read from the intent are
 * passed on unchanged to the capture screen.
 */
package com.fendaria.sport.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.idl.face.platform.FaceConfig;
import com.baidu.idl.face.platform.FaceSDKManager;
import com.baidu.idl.face.platform.LivenessTypeEnum;
import com.baidu.idl.face.platform.listener.IInitCallback;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fendaria.sport.R;
import com.fendaria.sport.app.MyApp;
import com.fendaria.sport.listener.PermissionListener;
import com.fendaria.sport.model.event.RefreshFaceCollect;
import com.fendaria.sport.model.response.FaceCollectResult;
import com.fendaria.sport.model.response.FaceItem;
import com.fendaria.sport.ui.adapter.FaceCollectListAdapter;
import com.fendaria.sport.ui.base.BaseActivity;
import com.fendaria.sport.ui.presenter.FaceListPresenter;
import com.fendaria.sport.utils.CommonUtils;
import com.fendaria.sport.utils.UIUtils;
import com.fendaria.sport.view.IFaceCollectListView;
import com.fendaria.sport.view.LoadingView;
import com.fendaria.sport.widget.view.TextUtil;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class FaceCollectListActivity extends BaseActivity<FaceListPresenter> implements IFaceCollectListView, LoadingView.OnNoDataAndNoNetClickListener {

    @BindView(R.id.rv_face_collect)
    RecyclerView rv_face_collect;

    @BindView(R.id.ll_face_collecting)
    LinearLayout ll_face_collecting;

    @BindView(R.id.v_face_collecting)
    View v_face_collecting;

    @BindView(R.id.tv_face_collected)
    TextView tv_face_collected;

    @BindView(R.id.tv_face_collecting)
    TextView tv_face_collecting;

    @BindView(R.id.tv_face_collect_lasted)
    TextView tv_face_collect_lasted;

    @BindView(R.id.tv_face_collect_finished)
    TextView tv_face_collect_finished;

    @BindView(R.id.loading)
    LoadingView loading;

    @BindView(R.id.ll_face_statistics)
    LinearLayout ll_face_statistics;

    private FaceCollectListAdapter faceCollectListAdapter;

    /**
     * The adapter holds this same list instance, so it is cleared and refilled in place and then
     * notifyDataSetChanged redraws it.
     */
    private List<FaceItem> data = new ArrayList<>();

    private String order_no,canUseBeginTime,canUseEndTime,venueId,isCurrentDayVerify;

    /**
     * Number of slots the order needs; it defaults to 1 when the intent omits it.
     */
    private int ticket_num;
    private FaceCollectResult faceCollectResult;

    @Override
    protected FaceListPresenter createPresenter() {
        return new FaceListPresenter(this);
    }

    @Override
    protected int provideContentViewId() {
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarDarkMode(this);
        return R.layout.activity_face_collect_list;
    }

    @Override
    protected void onResume() {
        // Runs on first display and again on return from the capture screen, so finished captures
        // appear without a manual refresh; when offline it shows the no-network state instead of
        // calling the presenter.
        super.onResume();
        if (CommonUtils.netIsConnected(FaceCollectListActivity.this)) {
            loading.showLoading();
            mPresenter.getFaceCollectResult(order_no);
        }else {
            loading.showNoNet();
        }
    }

    @Override
    public void initView() {
        super.initView();
        faceCollectListAdapter = new FaceCollectListAdapter(data);
        rv_face_collect.setLayoutManager(new LinearLayoutManager(this));
        rv_face_collect.setAdapter(faceCollectListAdapter);
        // Liveness actions must be set before initLicense, because setFaceConfig passes
        // MyApp.livenessList into the SDK config.
        addActionLive();
        initLicense();
        // Retry on the loading view goes through the same connectivity check and fetch as
        // onResume.
        loading.setOnRetryClickListener(this::onNoDataAndNoNetClickListener);
    }

    private void addActionLive() {
        // Cleared first so that opening the screen again does not append duplicate Eye and Mouth
        // entries to the app-wide list.
        MyApp.livenessList.clear();
        MyApp.livenessList.add(LivenessTypeEnum.Eye);
        MyApp.livenessList.add(LivenessTypeEnum.Mouth);
    }

    private void initLicense() {
        // 应用上下文、License ID、assets目录下License文件名
        setFaceConfig();
        // Initialisation reports back through the callback; until initSuccess runs, mIsInitSuccess
        // stays false and a granted permission launches nothing.
        FaceSDKManager.getInstance().initialize(this, "your-license-id",
                "idl-license.face-android", new IInitCallback() {
                    @Override
                    public void initSuccess() {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Posted to the UI thread so the flag is written on the same
                                // thread as the click handlers that read it.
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
                                // Capture launches stay disabled for the rest of this screen's
                                // life, because nothing here retries initialisation.
                                mIsInitSuccess = false;
                            }
                        });
                    }
                });
    }

    /**
     * faceConfig配置
     */
    private void setFaceConfig() {
        // Starts from the config the SDK returns and stores it back with setFaceConfig once every
        // threshold below is set.
        FaceConfig faceConfig = FaceSDKManager.getInstance().getFaceConfig();

        // 设置可检测到人脸的阈值
        faceConfig.setMinFaceSize(200);
        faceConfig.setNotFaceValue(0.6F);
        // 设置模糊度的阈值
        faceConfig.setBlurnessValue(0.3F);
        // 设置光照的阈值（范围0-255）
        faceConfig.setBrightnessValue(82.0F);
        // 设置遮挡的阈值（遮挡小于该值）
        faceConfig.setOcclusionValue(0.5F);
        // 设置姿态角（角度越小，人脸越正）
        faceConfig.setHeadPitchValue(8);
        faceConfig.setHeadYawValue(8);
        faceConfig.setHeadRollValue(8);
        // 设置眼睛睁开的阈值（范围0-1，完全睁开为1）
        faceConfig.setEyeClosedValue(0.7F);
        // 设置图片缓存数量
        faceConfig.setCacheImageNum(3);

        // 设置口罩的阈值（口罩阈值范围0-1，完全遮住为1）
        faceConfig.setOpenMask(true);
        faceConfig.setMaskValue(0.7F);

        // 设置活体动作
        faceConfig.setLivenessTypeList(MyApp.livenessList);
        // 设置动作活体是否随机
        faceConfig.setLivenessRandom(MyApp.isLivenessRandom);
        // 设置开启提示音
        faceConfig.setSound(MyApp.isOpenSound);
        faceConfig.setScale(1.0F);
        // 设置抠图高度
        faceConfig.setCropHeight(640);
        // 原图缩放系数
        faceConfig.setEnlargeRatio(1.5F);
        // 设置加密类型，0：base64加密
        faceConfig.setSecType(0);
        // Must happen before initialize so the SDK starts with these settings; initLicense calls
        // this method first.
        FaceSDKManager.getInstance().setFaceConfig(faceConfig);
    }

    /**
     * Written only by the init callbacks and read before each capture launch.
     */
    private boolean mIsInitSuccess;

    @OnClick({R.id.iv_back,R.id.ll_refresh_face_collect_result})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.ll_refresh_face_collect_result:
                // Uses the dialog-style loader with a transparent colour rather than showLoading;
                // the chain ends at showSuccess in the list callback or at the timeout view on
                // error.
                loading.showLoadingDialog("加载中...",R.color.transparent);
                // Unlike onResume, this does not check connectivity first, so a failed fetch ends
                // in onError.
                mPresenter.getFaceCollectResult(order_no);
                break;
            case R.id.iv_back:
                finish();
                break;
        }
    }

    @Override
    public void initListener() {
        super.initListener();
        faceCollectListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only placeholder slots (type 1) start a first capture, and tapping any other row
                // does nothing.
                FaceItem faceItem = (FaceItem) adapter.getItem(position);
                if (faceItem.getType() == 1){
                    // RECORD_AUDIO is requested as well, but onDenied only reports camera and
                    // storage refusals.
                    requestRuntimePermission(new String[]{"android.permission.CAMERA", "android.permission.RECORD_AUDIO", "android.permission.WRITE_EXTERNAL_STORAGE"}, new PermissionListener() {
                        @Override
                        public void onGranted() {
                            // When the SDK is not initialised, a granted permission ends here with
                            // no message.
                            if (mIsInitSuccess){
                                if (CommonUtils.netIsConnected(FaceCollectListActivity.this)) {
                                    Intent intent = new Intent().setClass(FaceCollectListActivity.this, FaceLivenessSelfActivity.class);
                                    intent.putExtra("order_no", order_no);
                                    intent.putExtra("canUseBeginTime", canUseBeginTime);
                                    intent.putExtra("canUseEndTime", canUseEndTime);
                                    intent.putExtra("venueId", venueId);
                                    // collectType "1" marks a first capture, and the recollect
                                    // button sends "2".
                                    intent.putExtra("collectType","1");
                                    // Evaluated left to right, so the int sum comes first:
                                    // position 0 gives "1" and position 2 gives "3", matching the
                                    // 1-based collectOrder used to place rows.
                                    intent.putExtra("collectOrder",position+1+"");
                                    intent.putExtra("ticket_num",ticket_num);
                                    startActivity(intent);
                                } else {
                                    UIUtils.showToast("当前无网络连接，请检查后重试！");
                                }
                            }
                        }

                        @Override
                        public void onDenied(List<String> deniedList, List<String> neverAskList) {
                            // Each refused permission gets its own toast, so refusing both shows
                            // two.
                            if (deniedList.contains("android.permission.CAMERA")) {
                                UIUtils.showToast("相机权限未获得");
                            }
                            if (deniedList.contains("android.permission.WRITE_EXTERNAL_STORAGE")) {
                                UIUtils.showToast("存储权限未获得");
                            }
                        }
                    });
                }
            }
        });

        faceCollectListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()){
                    case R.id.iv_face_result:
                        // Rows without a picture URL ignore the thumbnail tap.
                        if (!TextUtil.isEmpty(faceCollectListAdapter.getData().get(position).getFacePic())){
                            Intent intent = new Intent(FaceCollectListActivity.this, ImageViewPagerActivity.class);
                            ArrayList<String> list = new ArrayList<>();
                            list.add(faceCollectListAdapter.getData().get(position).getFacePic());
                            // The viewer gets a one-element list, so its start position is 0.
                            intent.putStringArrayListExtra("mImageUrls",list);
                            intent.putExtra("position",0);
                            startActivity(intent);
                        }
                        break;
                    // Same launch as a placeholder tap, but with collectType "2" and the tapped
                    // row's position as the slot.
                    case R.id.tv_recollect:
                        requestRuntimePermission(new String[]{"android.permission.CAMERA", "android.permission.RECORD_AUDIO", "android.permission.WRITE_EXTERNAL_STORAGE"}, new PermissionListener() {
                            @Override
                            public void onGranted() {
                                if (mIsInitSuccess){
                                    if (CommonUtils.netIsConnected(FaceCollectListActivity.this)) {
                                        Intent intent = new Intent().setClass(FaceCollectListActivity.this, FaceLivenessSelfActivity.class);
                                        intent.putExtra("order_no", order_no);
                                        intent.putExtra("canUseBeginTime", canUseBeginTime);
                                        intent.putExtra("canUseEndTime", canUseEndTime);
                                        intent.putExtra("venueId", venueId);
                                        intent.putExtra("collectType","2");
                                        intent.putExtra("collectOrder",position+1+"");
                                        intent.putExtra("ticket_num",ticket_num);
                                        startActivity(intent);
                                    } else {
                                        UIUtils.showToast("当前无网络连接，请检查后重试！");
                                    }
                                }
                            }

                            @Override
                            public void onDenied(List<String> deniedList, List<String> neverAskList) {
                                if (deniedList.contains("android.permission.CAMERA")) {
                                    UIUtils.showToast("相机权限未获得");
                                }
                                if (deniedList.contains("android.permission.WRITE_EXTERNAL_STORAGE")) {
                                    UIUtils.showToast("存储权限未获得");
                                }
                            }
                        });
                        break;
                }
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        // setIsCurrentDayVerify below needs the adapter created in initView, so initView must
        // already have run.
        order_no = getIntent().getStringExtra("order_no");
        canUseBeginTime = getIntent().getStringExtra("canUseBeginTime");
        canUseEndTime = getIntent().getStringExtra("canUseEndTime");
        venueId = getIntent().getStringExtra("venueId");
        ticket_num = getIntent().getIntExtra("ticket_num",1);
        // Passed to the adapter and also used in onGetFaceCollectListSuccess to choose between the
        // raw list and per-ticket slots.
        isCurrentDayVerify = getIntent().getStringExtra("isCurrentDayVerify");
        faceCollectListAdapter.setIsCurrentDayVerify(isCurrentDayVerify);
    }

    @Override
    public void onGetFaceCollectResultSuccess(FaceCollectResult faceCollectResult) {
        this.faceCollectResult = faceCollectResult;
        tv_face_collected.setText(faceCollectResult.getCollectedSuccessCount()+"");
        tv_face_collecting.setText(faceCollectResult.getCollectingCount()+"");
        // Remaining equals tickets minus succeeded minus in progress, so 4 tickets with 1
        // succeeded and 2 collecting shows 1. Nothing clamps the result: 2 tickets with 2
        // succeeded and 1 collecting shows -1.
        tv_face_collect_lasted.setText(ticket_num-faceCollectResult.getCollectedSuccessCount()-faceCollectResult.getCollectingCount()+"");
        // The in-progress block and its divider appear only while at least one face is collecting.
        if (faceCollectResult.getCollectingCount() == 0){
            ll_face_collecting.setVisibility(View.GONE);
            v_face_collecting.setVisibility(View.GONE);
        }else {
            ll_face_collecting.setVisibility(View.VISIBLE);
            v_face_collecting.setVisibility(View.VISIBLE);
        }
        // Exact equality decides it: the finished banner replaces the counters only when successes
        // equal the ticket count, as with 3 of 3.
        if (ticket_num == faceCollectResult.getCollectedSuccessCount()){
            ll_face_statistics.setVisibility(View.GONE);
            tv_face_collect_finished.setVisibility(View.VISIBLE);
        }else {
            ll_face_statistics.setVisibility(View.VISIBLE);
            tv_face_collect_finished.setVisibility(View.GONE);
        }

        // The item list is fetched only after the summary succeeds, so the counters and the rows
        // come from the same refresh.
        mPresenter.getFaceCollectList(order_no);
    }

    @Override
    public void onGetFaceCollectListSuccess(List<FaceItem> list) {
        loading.showSuccess();
        data.clear();
        // When isCurrentDayVerify is "0", the server rows are shown as received with no per-ticket
        // slots; any other value, including null, builds the slots.
        if ("0".equals(isCurrentDayVerify)){
            data.addAll(list);
        }else {
            // one placeholder slot per ticket, filled by collect order
            for (int i = 0; i < ticket_num; i++) {
                FaceItem item = new FaceItem();
                item.setType(1);
                data.add(item);
            }
            for (FaceItem bean: list){
                // Precondition: collectOrder is a number from 1 to ticket_num. With 3 tickets and
                // rows ordered "1" and "3", slots 0 and 2 are replaced and slot 1 stays a
                // placeholder. A non-numeric order throws NumberFormatException, one outside the
                // range throws IndexOutOfBoundsException, and rows with an empty order are
                // dropped.
                if (!TextUtil.isEmpty(bean.getCollectOrder()))
                    data.set(Integer.valueOf(bean.getCollectOrder())-1,bean);
            }
        }
        faceCollectListAdapter.notifyDataSetChanged();
        // Posted after every successful list load, including the one that follows each resume.
        EventBus.getDefault().post(new RefreshFaceCollect());
    }

    @Override
    public void onError() {
        // Shown when a fetch fails; its retry button leads to onNoDataAndNoNetClickListener.
        loading.showNetTimeout();
    }

    @Override
    public void onNoDataAndNoNetClickListener(int flag) {
        if (CommonUtils.netIsConnected(FaceCollectListActivity.this)) {
            loading.showLoading();
            mPresenter.getFaceCollectResult(order_no);
        }else {
            loading.showNoNet();
        }
    }
}
