/*
 * Shows a list of match items whose rows let the user pick a video to upload or download
 * certificate images, and feeds results back into that list. initView builds the list and wires
 * row clicks, and initData asks the presenter for the list, which returns through
 * onGetActivityListSuccess. An upload records the clicked row in pos, shows the loading popup and
 * calls the presenter; onVideoUploadSuccess or onError later closes the popup, and a response code
 * of "200" sets that row's state to "2". Download clicks request storage permission first and
 * offer a settings popup when the request was refused with never-ask-again.
 */
package com.fendaria.sport.module.videoUpload;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fendaria.sport.R;
import com.fendaria.sport.listener.PermissionListener;
import com.fendaria.sport.model.entity.videoUpload.VideoUploadEntity;
import com.fendaria.sport.model.response.UploadVideo;
import com.fendaria.sport.popup.EasyPopup;
import com.fendaria.sport.ui.base.BaseActivity;
import com.fendaria.sport.utils.CommonUtils;
import com.fendaria.sport.utils.FileUtils;
import com.fendaria.sport.utils.GlideEngine;
import com.fendaria.sport.utils.PreUtils;
import com.fendaria.sport.utils.UIUtils;
import com.fendaria.sport.utils.VideoUtil;
import com.fendaria.sport.utils.image.GlideUtils;
import com.fendaria.sport.view.LoadingView;
import com.fendaria.sport.widget.view.TextUtil;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.cyvirel.uikit.RefreshAndMoreLayout.RefreshAndMoreLayout;
import com.cyvirel.uikit.refreshlayout.BGARefreshLayout;
import com.cyvirel.uikit.util.RomUtils;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VideoUploadActivity extends BaseActivity<VideoUploadPresenter> implements IVideoUploadView, BGARefreshLayout.BGARefreshLayoutDelegate {

    @BindView(R.id.title_back)
    ImageView titleBack;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.title_bar_layout)
    LinearLayout titleBarLayout;
    @BindView(R.id.refresh_and_more_layout)
    RefreshAndMoreLayout refreshAndMoreLayout;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.title_line)
    View titleLine;
    @BindView(R.id.root)
    ConstraintLayout root;
    /**
     * Popup that leads the user to the app settings page; built on demand by
     * initLocationSettingDialog and closed by onResume once read permission is granted.
     */
    private EasyPopup ep_external_setting;
    private View v_external_setting;
    private TextView tv_cancel;
    private TextView tv_go_setting;
    private TextView tv_hint;

    private LoadingView loadingView;
    private VideoUploadAdapter videoUploadAdapter;

    /**
     * Helper that scales a picked video before upload on devices for which RomUtils.isSamsung is
     * false.
     */
    private VideoUtil videoUtil = new VideoUtil();

    /**
     * Centered popup with an animated image, shown while an upload request is in flight; created
     * in initLoading.
     */
    private EasyPopup ep_loading;
    private View v_loading;
    /**
     * Frame animation taken from the loading image; started with each upload and stopped by the
     * popup's dismiss listener.
     */
    private AnimationDrawable ad_loading;
    private static final int REQUEST_CODE_TAKE_VIDEO = 1000;
    /**
     * Set when an upload is sent and read when an upload result arrives, so the row marked as
     * uploaded is the row whose video was sent.
     */
    private int pos = 0;

    /**
     * Path of the file last sent in the scaling branch: the scaled output when scaling returned
     * one, else the picked file's own path.
     */
    private String videoPath = "";

    @Override
    protected VideoUploadPresenter createPresenter() {
        return new VideoUploadPresenter(this);
    }

    @Override
    protected int provideContentViewId() {
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarDarkMode(this);
        return R.layout.activity_video_upload;
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Coming back from system settings with read permission granted closes the settings popup,
        // which has no purpose any more; only read permission is checked here.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            if (ep_external_setting != null && ep_external_setting.isShowing()) {
                ep_external_setting.dismiss();
            }
        }
    }

    @Override
    public void initView() {
        super.initView();
        // The loading popup is set up first so it exists before any row click can start an upload.
        initLoading();

        titleBack.setVisibility(View.VISIBLE);
        titleLine.setVisibility(View.GONE);
        titleBarLayout.setBackgroundResource(R.color.transparent);

        loadingView = new LoadingView(this);

        // The adapter starts without data; rows arrive later through onGetActivityListSuccess.
        videoUploadAdapter = new VideoUploadAdapter(null);

        // Paging and pull-down refresh are both off, so the list is filled by the single request
        // in initData; the loading view serves as the empty view and switches between loading,
        // no-network and no-data states.
        refreshAndMoreLayout.setLoadingMoreEnabled(false)
                .setPullDownRefreshEnable(false)
                .setRefreshLayoutDelegate(this)
                .setEmptyView(loadingView)
                .init();

        refreshAndMoreLayout.setAdapter(videoUploadAdapter);

        videoUploadAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The entity is read before the switch so every branch, including the asynchronous
                // picker and permission callbacks, works on the row that was clicked.
                VideoUploadEntity videoUploadEntity = (VideoUploadEntity) adapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.tv_video_upload:
                        // Opens the gallery for one existing video, with preview and without the
                        // camera entry.
                        PictureSelector.create(VideoUploadActivity.this)
                                .openGallery(PictureMimeType.ofVideo())
                                .maxVideoSelectNum(1) // 最大视频选择数量
                                .isPreviewVideo(true)
                                .isCamera(false)
                                .imageEngine(GlideEngine.createGlideEngine())
                                .forResult(new OnResultCallbackListener<LocalMedia>() {
                                    @Override
                                    public void onResult(List<LocalMedia> result) {
                                        // A null or empty result leaves the screen unchanged.
                                        if(result!=null && result.size()>0){
                                            LocalMedia localMedia = result.get(0);
                                            // Files over 1024*1024*300 = 314,572,800 bytes are
                                            // rejected with a toast before any scaling or upload
                                            // starts.
                                            if(localMedia.getSize()>1024*1024*300){
                                                UIUtils.showToast("\u89c6\u9891\u5927\u4e8e300M\uff0c\u8bf7\u91cd\u65b0\u9009\u62e9\uff01");
                                                return;
                                            }
                                            String brand = Build.BRAND;
                                            //判断是不是三星，三星不进行压缩，直接上传原始视频
                                            if(!RomUtils.isSamsung()){
                                                // Scaling runs first and the upload starts from its
                                                // callback, so the request is sent only after
                                                // scaling has returned either a new file or an empty
                                                // result.
                                                videoUtil.executeScaleVideo(VideoUploadActivity.this, Uri.parse(localMedia.getPath()), localMedia.getDuration(),
                                                        (video) -> {
                                                            // An empty scaling result falls back to the picked
                                                            // original; for example video "" sends
                                                            // localMedia.getPath() with isDelete false, so that
                                                            // file is kept after the upload.
                                                            videoPath = TextUtil.isEmpty(video) ? localMedia.getPath() : video;
                                                            // pos is set just before sending so
                                                            // onVideoUploadSuccess updates this row.
                                                            pos = position;
                                                            ep_loading.showAtLocation(root, Gravity.CENTER, 0, 0);
                                                            ad_loading.start();
                                                            //调用上传视频的网络请求
                                                            Map<String, String> map = new HashMap<>();
                                                            // Form fields are the row's join and match item ids,
                                                            // the byte size of the file actually sent and the
                                                            // stored USER_ID, with an empty string as its
                                                            // default.
                                                            map.put("join_id", videoUploadEntity.getJoin_id());
                                                            map.put("match_item_id", videoUploadEntity.getMatch_item_id());
                                                            // Size is measured on videoPath, so it is the scaled
                                                            // file's size whenever scaling produced one.
                                                            long fileSizeBytes = FileUtils.getFileSizeBytes(videoPath);
                                                            map.put("size",String.valueOf(fileSizeBytes));
                                                            map.put("user_id", PreUtils.getString("USER_ID", ""));

                                                            // The last argument asks the presenter to delete the
                                                            // sent file once the request ends; it is true only
                                                            // when scaling returned a new file, so only that
                                                            // scaled copy is removed.
                                                            mPresenter.uploadVideo(map,videoPath,!TextUtil.isEmpty(video));

                                                        });
                                            }else{
                                                // This branch sends the picked file as it is,
                                                // measures that file's size and passes false so
                                                // nothing is deleted afterwards.
                                                pos = position;
                                                ep_loading.showAtLocation(root, Gravity.CENTER, 0, 0);
                                                ad_loading.start();
                                                //调用上传视频的网络请求
                                                Map<String, String> map = new HashMap<>();
                                                map.put("join_id", videoUploadEntity.getJoin_id());
                                                map.put("match_item_id", videoUploadEntity.getMatch_item_id());
                                                long fileSizeBytes = FileUtils.getFileSizeBytes(localMedia.getPath());
                                                map.put("size",String.valueOf(fileSizeBytes));
                                                map.put("user_id", PreUtils.getString("USER_ID", ""));

                                                mPresenter.uploadVideo(map,localMedia.getPath(),false);
                                            }
                                        }
                                    }

                                    @Override
                                    public void onCancel() {

                                    }
                                });
                        break;
                    case R.id.tv_video_download:
                        // Both storage permissions are requested before the row's certificate
                        // image is saved through GlideUtils.
                        requestRuntimePermission(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, new PermissionListener() {
                            @Override
                            public void onGranted() {
                                GlideUtils.downloadImg(VideoUploadActivity.this, videoUploadEntity.getDownloadUrl());
                            }

                            @Override
                            public void onDenied(List<String> deniedPermissions, List<String> neverAskPermissions) {
                                // A permission marked never-ask-again can only be granted in
                                // system settings, so the settings popup is shown; any other
                                // refusal gets a toast instead.
                                if (neverAskPermissions != null && neverAskPermissions.size() > 0) {
                                    initLocationSettingDialog();
                                    // The showing check avoids a second show call on a popup
                                    // already on screen.
                                    if (ep_external_setting != null && !ep_external_setting.isShowing()) {
                                        ep_external_setting.showAtLocation(root, Gravity.CENTER, 0, 0);
                                    }
                                } else {
                                    UIUtils.showToast("\u65e0\u6cd5\u83b7\u53d6\u60a8\u7684\u5b58\u50a8\u6743\u9650\uff0c\u8bf7\u5f00\u542f\u6743\u9650\u540e\u518d\u4f7f\u7528");
                                }
                            }
                        });
                        break;
                    case R.id.tv_video_download_family:
                        // Same permission flow as the certificate case, but saving the row's
                        // family certificate URL.
                        requestRuntimePermission(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, new PermissionListener() {
                            @Override
                            public void onGranted() {
                                GlideUtils.downloadImg(VideoUploadActivity.this, videoUploadEntity.getDownloadFamilyUrl());
                            }

                            @Override
                            public void onDenied(List<String> deniedPermissions, List<String> neverAskPermissions) {
                                if (neverAskPermissions != null && neverAskPermissions.size() > 0) {
                                    initLocationSettingDialog();
                                    if (ep_external_setting != null && !ep_external_setting.isShowing()) {
                                        ep_external_setting.showAtLocation(root, Gravity.CENTER, 0, 0);
                                    }
                                } else {
                                    UIUtils.showToast("\u65e0\u6cd5\u83b7\u53d6\u60a8\u7684\u5b58\u50a8\u6743\u9650\uff0c\u8bf7\u5f00\u542f\u6743\u9650\u540e\u518d\u4f7f\u7528");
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
        // The loading state shows first; without a network the request is skipped and the
        // no-network state replaces it.
        loadingView.showLoadingDialog();
        if (CommonUtils.netIsConnected(this)) {
            mPresenter.getActivityList();
        } else {
            loadingView.showNoNet();
        }

    }

    @Override
    public void onGetActivityListSuccess(List<VideoUploadEntity> entity) {
        loadingView.showSuccess();
        // addData appends, so these rows follow any rows already present; the no-data state
        // appears only when the adapter is still empty afterwards.
        videoUploadAdapter.addData(entity);
        if (videoUploadAdapter.getData().size() <= 0) {
            loadingView.showNoData();
        }
    }

    /**
     * Inflates the popup view and builds the popup only when they are missing, then sets the hint
     * text, takes the animation and installs the dismiss listener.
     */
    private void initLoading() {
        //初始化loading状态
        if (v_loading == null) {
            v_loading = LayoutInflater.from(this).inflate(R.layout.dialog_map_loading, null);
        }
        ImageView imageView = v_loading.findViewById(R.id.iv_loading);
        TextView tv_loading_hint = v_loading.findViewById(R.id.tv_loading_hint);
        tv_loading_hint.setText("\u4e0a\u4f20\u4e2d...");
        // The cast needs the layout's loading image to hold an AnimationDrawable, otherwise a
        // ClassCastException is thrown here.
        ad_loading = (AnimationDrawable) imageView.getDrawable();
        if (ep_loading == null) {
            // Not focusable and not closed by outside taps, so the user cannot close it during an
            // upload; the upload result callbacks close it.
            ep_loading = EasyPopup.create()
                    .setContentView(v_loading, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)//加载视图
                    .setAnimationStyle(android.R.style.Animation_InputMethod)//设置动画
                    .setFocusAndOutsideEnable(false)//设置焦点和外部点击消失
                    .setBackgroundDimEnable(false)//设置屏幕透明度
                    .apply();
        }

        // Stopping the animation on dismiss covers every closing path, so the callbacks only need
        // to dismiss the popup.
        ep_loading.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                ad_loading.stop();
            }
        });

    }

    @Override
    public void onVideoUploadSuccess(UploadVideo uploadVideo) {
        // Only code "200" marks the row at pos with state "2", which makes the adapter hide its
        // upload button and show the uploaded mark; any other code leaves the row unchanged and
        // picks the other toast text.
        if ("200".equals(uploadVideo.getCode())) {
            videoUploadAdapter.getData().get(pos).setState("2");
            videoUploadAdapter.notifyDataSetChanged();
        }
        UIUtils.showToast("200".equals(uploadVideo.getCode()) ? "\u4e0a\u4f20\u6210\u529f\uff01" : "\u4e0a\u4f20\u5931\u8d25\uff0c\u8bf7\u91cd\u65b0\u4e0a\u4f20\uff01");
        // The popup is closed whatever code came back.
        if (ep_loading != null && ep_loading.isShowing()) {
            ep_loading.dismiss();
        }
    }

    @OnClick({R.id.title_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                // The back arrow behaves like the system back key.
                onBackPressed();
                break;
        }
    }

    /**
     * Creates the settings view and its two button listeners on the first call only; the
     * go-setting button calls CommonUtils.launchAppDetailsSettings and the cancel button closes
     * the popup.
     */
    private void initLocationSettingDialog() {
        if (v_external_setting == null) {
            v_external_setting = LayoutInflater.from(this).inflate(R.layout.dialog_location_setting, null);
            tv_cancel = v_external_setting.findViewById(R.id.tv_cancel);
            tv_go_setting = v_external_setting.findViewById(R.id.tv_go_setting);
            tv_hint = v_external_setting.findViewById(R.id.tvHint);
            tv_hint.setText("\u65e0\u6cd5\u83b7\u53d6\u60a8\u7684\u5b58\u50a8\u6743\u9650\uff0c\u8bf7\u5f00\u542f\u6743\u9650\u540e\u518d\u4f7f\u7528");
            //跳转到设置
            tv_go_setting.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    CommonUtils.launchAppDetailsSettings();
                }
            });
            //关闭弹窗
            tv_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (ep_external_setting != null && ep_external_setting.isShowing()) {
                        ep_external_setting.dismiss();
                    }
                }
            });
        }
        if (ep_external_setting == null) {
            // Unlike the loading popup, this one dims the screen behind it to 0.5.
            ep_external_setting = EasyPopup.create()
                    .setContentView(v_external_setting, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)//加载视图
                    .setAnimationStyle(android.R.style.Animation_InputMethod)//设置动画
                    .setFocusAndOutsideEnable(false)//设置焦点和外部点击消失
                    .setDimValue(0.5f)//设定透明度
                    .setBackgroundDimEnable(true)//设置屏幕透明度
                    .apply();
        }

    }


    /**
     * Left empty because pull-down refresh is disabled in initView.
     */
    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {

    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returning false reports that no further page is being loaded, matching the disabled
        // load-more.
        return false;
    }

    @Override
    public void onError() {
        // Called by the presenter after an unsuccessful list response or a failed upload; here it
        // closes the upload popup if it is showing.
        if (ep_loading != null && ep_loading.isShowing()) {
            ep_loading.dismiss();
        }
    }


    @Override
    public void onFail() {

    }
}
