/*
 * Lets a user pick one of their joined marathon matches, fill in distance and finish time, attach
 * two pictures and submit the result. On start it asks the presenter for the match list; choosing
 * a match, automatically or from the dropdown, requests the join details that prefill name, phone
 * and sex. Each picture is picked through ImagePicker, base64-encoded and uploaded at once, and
 * the server path that comes back is kept for submit. checkInfo validates the fields in order and
 * only then sends everything to the presenter, whose callbacks drive the loading view.
 */
package com.fendaria.sport.module.marathonResultUpload;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fendaria.sport.R;
import com.fendaria.sport.model.response.marathon.MarathonDetail;
import com.fendaria.sport.model.response.marathon.MarathonJoinInfo;
import com.fendaria.sport.pickerphotos.GlideImageLoader;
import com.fendaria.sport.pickerphotos.SelectDialog;
import com.fendaria.sport.pickerview.builder.OptionsMarathonPickerBuilder;
import com.fendaria.sport.pickerview.listener.OnOptionsSelectListener;
import com.fendaria.sport.pickerview.view.OptionsMarathonPickerView;
import com.fendaria.sport.ui.base.BaseActivity;
import com.fendaria.sport.ui.view.RatioImageView;
import com.fendaria.sport.utils.CommonUtils;
import com.fendaria.sport.utils.RegexUtils;
import com.fendaria.sport.utils.UIUtils;
import com.fendaria.sport.utils.image.GlideUtils;
import com.fendaria.sport.view.LoadingView;
import com.fendaria.sport.widget.view.TextUtil;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.view.CropImageView;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class MarathonResultUploadActivity extends BaseActivity<MarathonResultUploadPresenter> implements IMarathonResultUploadView, LoadingView.OnNoDataAndNoNetClickListener {

    @BindView(R.id.title_back)
    ImageView titleBack;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.title_line)
    View titleLine;
    @BindView(R.id.rv_match)
    RecyclerView rvMatch;
    @BindView(R.id.loading_view)
    LoadingView loadingView;
    @BindView(R.id.et_name)
    TextView etName;
    @BindView(R.id.et_phone)
    TextView etPhone;
    @BindView(R.id.et_team_total)
    EditText etTeamTotal;
    @BindView(R.id.rv_certificate)
    RatioImageView rvCertificate;
    @BindView(R.id.rv_match_certify)
    RatioImageView rvMatchCertify;
    @BindView(R.id.fl_match_select)
    FrameLayout flMatchSelect;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.tv_match_name)
    TextView tvMatchName;
    @BindView(R.id.tv_team_score)
    TextView tvTeamScore;

    /**
     * The match currently chosen; null until the list loads or the user taps a row, and both
     * picture uploads and submit read its id.
     */
    private MarathonDetail marathonDetail;
    private MarathonMatchListSelectAdapter marathonMatchListSelectAdapter;
    /**
     * Request codes passed to the image picker; onActivityResult compares only against the two
     * SELECT codes, each mapping to one upload type.
     */
    public static final int REQUEST_CODE_SELECT_CERTIFICATE = 100;
    public static final int REQUEST_CODE_PREVIEW_CERTIFICATE = 101;
    public static final int REQUEST_CODE_SELECT_MATCH_CERTIFY = 200;
    public static final int REQUEST_CODE_PREVIEW_MATCH_CERTIFY = 201;
    /**
     * Holds the path returned by the server after upload.
     * An empty value means no picture, and submit is refused.
     */
    private String selectCertificatePicUrl = "";
    /**
     * Server path of the finish-proof picture, following the same empty-means-missing rule as the
     * certificate path above.
     */
    private String selectMatchCertifyPicUrl = "";
    /**
     * Local file path of the picture currently being uploaded.
     */
    private String uploadingPicPath = "";
    /**
     * Picker columns built by initTimeSelector: 24 hour labels, then for each hour the same 60
     * minute labels, then for each minute the same 60 second labels.
     */
    private ArrayList<String> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();

    /**
     * Last chosen wheel positions, reused as the initial selection when the picker is opened
     * again.
     */
    private int teamScoreHour = 0;
    private int teamScoreMinute = 0;
    private int teamScoreSecond = 0;
    /**
     * Finish time in seconds; -1 means none chosen yet, which checkInfo refuses, and selecting
     * another match resets it to -1.
     */
    private int teamScore = -1;
    /**
     * Sex code sent on submit; starts as "1" and is replaced by whatever code the join info
     * returns.
     */
    private String sex = "1";
    /**
     * Which picture is being uploaded: "1" for the entry certificate, "2" for the finish proof;
     * onUploadPicSuccess switches on the same codes to pick the target view.
     */
    private String uploadType = "";
    /**
     * Optional match id from the launching intent; when set, the list callback selects that match
     * instead of the first one.
     */
    private String matchId = "";

    @Override
    protected MarathonResultUploadPresenter createPresenter() {
        return new MarathonResultUploadPresenter(this);
    }

    @Override
    protected int provideContentViewId() {
        //透明状态栏
        QMUIStatusBarHelper.translucent(this);
        //状态栏图标颜色变黑,这句代码设置前需判断当前色值，状态栏上字与图标的颜色与背景颜色成反比
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        return R.layout.activity_marathon_result_upload;
    }

    @Override
    public void initView() {
        super.initView();
        title.setText("成绩上传");
        titleBack.setVisibility(View.VISIBLE);
        titleLine.setVisibility(View.GONE);

        marathonMatchListSelectAdapter = new MarathonMatchListSelectAdapter();
        rvMatch.setLayoutManager(new LinearLayoutManager(this));
        rvMatch.setAdapter(marathonMatchListSelectAdapter);
        loadingView.setOnRetryClickListener(this::onNoDataAndNoNetClickListener);
        //参赛赛事选择
        marathonMatchListSelectAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Switching match clears everything tied to the previous one: the dropdown closes,
            // distance, finish time and both picture paths are reset, the image views fall back to
            // the placeholder, and join details are fetched for the new match.
            marathonDetail = marathonMatchListSelectAdapter.getItem(position);
            tvMatchName.setText(marathonDetail.getMatchName());
            flMatchSelect.setVisibility(View.GONE);
            tvMatchName.setBackgroundResource(R.drawable.bg_8_ffffff);

            marathonMatchListSelectAdapter.setSelectMatch(marathonDetail.getMatchId());
            marathonMatchListSelectAdapter.notifyDataSetChanged();
            etTeamTotal.setText("");
            tvTeamScore.setText("");
            teamScore = -1;
            selectCertificatePicUrl = "";
            GlideUtils.loadImageViewRound(MarathonResultUploadActivity.this, "", rvCertificate, QMUIDisplayHelper.dp2px(MarathonResultUploadActivity.this, 8), R.drawable.img_pic_upload);
            selectMatchCertifyPicUrl = "";
            GlideUtils.loadImageViewRound(MarathonResultUploadActivity.this, "", rvMatchCertify, QMUIDisplayHelper.dp2px(MarathonResultUploadActivity.this, 8), R.drawable.img_pic_upload);
            loadingView.showLoadingDialog("加载中...", R.color.transparent);
            mPresenter.getUserJoinDataByUserId(marathonDetail.getMatchId());
        });

        initImagePicker();
    }

    @Override
    public void initData() {
        super.initData();
        // Null when the intent carries no such extra; onGetMyMatchListSuccess treats null and
        // empty alike through TextUtils.isEmpty.
        matchId = getIntent().getStringExtra("matchId");
        // Built before the request, so the finish-time picker has its columns whatever the network
        // outcome.
        initTimeSelector();
        if (CommonUtils.netIsConnected(this)) {
            loadingView.showLoading();
            mPresenter.getMyJoinMatch();
        } else {
            loadingView.showNoNet();
        }
    }

    //选择完赛时间的数据初始化
    private void initTimeSelector() {
        // The inner lists are shared, not copied: every hour row points to the same minute list
        // and every minute row to the same second list. options1Items_three ends up holding the
        // minute labels and options2Items_three the second labels.
        ArrayList<String> options1Items_three = new ArrayList<>();
        ArrayList<String> options2Items_three = new ArrayList<>();
        ArrayList<ArrayList<String>> options3Items_three = new ArrayList<>();
        for (int j = 0; j < 60; j++) {//秒钟
            String item = j + "秒";
            options2Items_three.add(item);
            options1Items_three.add(j + "分");
        }
        for (int i = 0; i < 60; i++) {//分钟
            options3Items_three.add(i, options2Items_three);
        }
        for (int k = 0; k < 24; k++) {//时钟
            this.options1Items.add(k + "时");
            this.options2Items.add(k, options1Items_three);
            this.options3Items.add(k, options3Items_three);
        }
    }

    @OnClick({R.id.title_back, R.id.tv_match_name, R.id.fl_match_select, R.id.tv_submit, R.id.ll_team_score, R.id.rv_certificate, R.id.rv_match_certify})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.tv_match_name:
                flMatchSelect.setVisibility(View.VISIBLE);
                tvMatchName.setBackgroundResource(R.drawable.bg_8_ffffff_1_4f3af6);
                tvMatchName.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_up, 0);
                break;
            case R.id.fl_match_select:
                flMatchSelect.setVisibility(View.GONE);
                tvMatchName.setBackgroundResource(R.drawable.bg_8_ffffff);
                tvMatchName.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_down, 0);
                break;
            case R.id.tv_submit:
                checkInfo();
                break;
            case R.id.ll_team_score:
                // Emits a single value and handles it on the main thread, where the picker is
                // built and shown.
                Observable.create(new ObservableOnSubscribe<String>() {
                    @Override
                    public void subscribe(ObservableEmitter<String> e) throws Exception {
                        e.onNext("success");
                    }
                }).observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .subscribe(new Consumer<String>() {
                            @Override
                            public void accept(String value) throws Exception {
                                OptionsMarathonPickerView pvCustomOptions = new OptionsMarathonPickerBuilder(MarathonResultUploadActivity.this, new OnOptionsSelectListener() {
                                    @Override
                                    public void onOptionsSelect(int hour, int minute, int second, View v) {
                                        teamScoreHour = hour;
                                        teamScoreMinute = minute;
                                        teamScoreSecond = second;
                                        // Each part is zero-padded to two digits, so hour 1,
                                        // minute 2, second 3 shows as 01:02:03.
                                        tvTeamScore.setText((teamScoreHour < 10 ? "0" + teamScoreHour : teamScoreHour) + ":" + (teamScoreMinute < 10 ? "0" + teamScoreMinute : teamScoreMinute) + ":" + (teamScoreSecond < 10 ? "0" + teamScoreSecond : teamScoreSecond));

                                        // The same example gives 1*3600 + 2*60 + 3 = 3723 seconds;
                                        // the largest possible value, 23:59:59, is 86399.
                                        teamScore = hour * 3600 + minute * 60 + second;
                                    }
                                }).setSelectOptions(4, 2, 3).setLineSpacingMultiplier(2.6f).setSelectOptions(teamScoreHour, teamScoreMinute, teamScoreSecond).build();
                                // Hours feed the first column, each hour's minute list the second,
                                // and each minute's second list the third.
                                pvCustomOptions.setPicker(options1Items, options2Items, options3Items);
                                pvCustomOptions.show();
                            }
                        });
                break;
            case R.id.rv_certificate:
                // A match must be chosen first because the upload in onActivityResult reads its
                // id.
                if (marathonDetail != null) {
                    selectPic(REQUEST_CODE_SELECT_CERTIFICATE);
                } else {
                    UIUtils.showToast("请选择赛事");
                }
                break;
            case R.id.rv_match_certify:
                if (marathonDetail != null) {
                    selectPic(REQUEST_CODE_SELECT_MATCH_CERTIFY);
                } else {
                    UIUtils.showToast("请选择赛事");
                }
                break;
        }
    }

    /**
     * Checks run in a fixed order and stop at the first failure with a toast: name, phone
     * (present, at least 11 characters, then the mobile pattern), distance (present, numeric, at
     * most 99999), finish time, then both picture paths.
     */
    private void checkInfo() {
        String realName = etName.getText().toString().trim();
        String phoneNum = etPhone.getText().toString().trim();
        String total = etTeamTotal.getText().toString().trim();

        if (TextUtil.isEmpty(realName)) {
            UIUtils.showToast("请填写报名用户的真实姓名（必填）");
            return;
        }
        if (TextUtil.isEmpty(phoneNum)) {
            UIUtils.showToast("请填写报名用户的手机号（必填）");
            return;
        }
        if (phoneNum.length() < 11) {
            UIUtils.showToast("手机号位数不足11位");
            return;
        }
        if (!RegexUtils.isMobileExact(phoneNum)) {
            UIUtils.showToast("手机号不合法");
            return;
        }

        if (TextUtils.isEmpty(total)) {
            UIUtils.showToast("请输入公里数");
            return;
        }
        float totalValue;
        try {
            // Parsing only validates; the trimmed text, not the float, is what gets submitted. For
            // example "12.5" passes while "abc" shows the distance prompt again.
            totalValue = Float.valueOf(total);
        } catch (NumberFormatException e) {
            UIUtils.showToast("请输入公里数");
            return;
        }
        if (totalValue > 99999) {
            UIUtils.showToast("公里数最大输入99999");
            return;
        }
        if (teamScore == -1) {
            UIUtils.showToast("请选择完赛成绩");
            return;
        }
        if (TextUtil.isEmpty(selectCertificatePicUrl)) {
            UIUtils.showToast("请上传报名凭证");
            return;
        }
        if (TextUtil.isEmpty(selectMatchCertifyPicUrl)) {
            UIUtils.showToast("请上传完赛证明");
            return;
        }

        // Network is checked after all field checks, so validation toasts still appear offline;
        // the finish time goes out as a seconds string such as "3723".
        if (CommonUtils.netIsConnected(this)) {
            loadingView.showLoadingDialog("加载中...", R.color.transparent);
            mPresenter.uploadResult(marathonDetail.getMatchId(), realName, sex, phoneNum, total, teamScore + "", selectCertificatePicUrl, selectMatchCertifyPicUrl);
        } else {
            UIUtils.showToast("当前无网络连接，请检查后重试");
        }

    }

    /**
     * Configures the shared ImagePicker singleton for single, uncropped picks; selectPic sets the
     * limit to 1 again before each launch.
     */
    private void initImagePicker() {
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoader());   //设置图片加载器
        imagePicker.setShowCamera(true);  //显示拍照按钮
        imagePicker.setCrop(false);        //允许裁剪（单选才有效）
        imagePicker.setSaveRectangle(true); //是否按矩形区域保存
        imagePicker.setSelectLimit(1);    //选中数量限制
        imagePicker.setMultiMode(false);
        imagePicker.setStyle(CropImageView.Style.RECTANGLE);  //裁剪框的形状
        imagePicker.setFocusWidth(600);   //裁剪框的宽度。单位像素（圆形自动取宽高最小值）
        imagePicker.setFocusHeight(600);  //裁剪框的高度。单位像素（圆形自动取宽高最小值）
    }

    /**
     * Offers camera or album in a bottom dialog; both open ImageGridActivity with the given
     * request code, the camera choice adding the "TAKE" extra, so the result returns to
     * onActivityResult tagged by which picture was tapped.
     */
    private void selectPic(int requestCode) {
        List<String> items = new ArrayList<>();
        items.add("拍照");
        items.add("相册");

        // 底部弹出框
        showDialog(new SelectDialog.SelectDialogListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                switch (position) {
                    case 0:
                        ImagePicker.getInstance().setSelectLimit(1);
                        Intent intent = new Intent(MarathonResultUploadActivity.this, ImageGridActivity.class);
                        intent.putExtra("TAKE", true);
                        startActivityForResult(intent, requestCode);
                        break;
                    case 1:
                        ImagePicker.getInstance().setSelectLimit(1);
                        Intent intent1 = new Intent(MarathonResultUploadActivity.this, ImageGridActivity.class);
                        startActivityForResult(intent1, requestCode);
                        break;
                }
            }
        }, items);
    }

    /**
     * The dialog is shown only while the activity is not finishing, but it is returned either way.
     */
    private SelectDialog showDialog(SelectDialog.SelectDialogListener listener, List<String> names) {
        SelectDialog dialog = new SelectDialog(this, R.style.transparentFrameWindowStyle, listener, names);
        if (!this.isFinishing()) {
            dialog.show();
        }
        return dialog;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A picked image is uploaded immediately: the request code decides the upload type and
        // records the local path for later display, and the file is sent as a JPEG data URI. Any
        // count other than exactly one image is ignored.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            if (data != null) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                if (null == images) {
                    return;
                }
                if (images.size() == 1) {
                    if (requestCode == REQUEST_CODE_SELECT_CERTIFICATE) {
                        uploadType = "1";
                        uploadingPicPath = images.get(0).path;
                    } else if (requestCode == REQUEST_CODE_SELECT_MATCH_CERTIFY) {
                        uploadType = "2";
                        uploadingPicPath = images.get(0).path;
                    }
                    String[] base64Files = new String[1];
                    // When the file is missing or cannot be decoded the helper returns an empty
                    // string, so only the prefix remains.
                    base64Files[0] = "data:image/jpeg;base64," + getDiskBitmap2Base64(images.get(0).path);
                    loadingView.showLoadingDialog("上传中...");
                    mPresenter.uploadPic(marathonDetail.getMatchId(), base64Files[0], uploadType);
                }
            }
        }
        if (resultCode == ImagePicker.RESULT_CODE_BACK) {
            if (data != null) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_IMAGE_ITEMS);
                if (null == images) {
                    return;
                }
                if (images.size() == 1) {
                    getDiskBitmap2Base64(images.get(0).path);
                    loadingView.showLoadingDialog("上传中...");
                }
            }
        }
    }

    /**
     * Decodes the file into a bitmap, recompresses it as JPEG at quality 50 and returns Base64
     * text; Base64.DEFAULT wraps long output with line breaks. Returns an empty string when the
     * file is absent or undecodable, and exceptions during decoding are only printed.
     */
    public static String getDiskBitmap2Base64(String pathString) {
        Bitmap bitmap = null;
        try {
            File file = new File(pathString);
            if (file.exists()) {
                bitmap = BitmapFactory.decodeFile(pathString);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (bitmap == null) {
            return "";
        }
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 50, baos);
        byte[] byteArray = baos.toByteArray();
        String base64String = Base64.encodeToString(byteArray, Base64.DEFAULT);
        return base64String;

    }


    /**
     * With a match id from the intent, the entry with that id is selected and its join info
     * requested; if none matches, nothing is selected. Without an id, the first entry is selected.
     * The list reaches the adapter last, so rows render with the selection already set.
     */
    @Override
    public void onGetMyMatchListSuccess(List<MarathonDetail> marathonDetailList) {
        loadingView.showSuccess();
        if (!TextUtils.isEmpty(matchId)) {
            for (MarathonDetail bean : marathonDetailList) {
                // The loop does not stop at the first hit, so each entry with that id triggers a
                // join-info request and the last one becomes the selection.
                if (matchId.equals(bean.getMatchId())) {
                    marathonDetail = bean;
                    tvMatchName.setText(bean.getMatchName());
                    marathonMatchListSelectAdapter.setSelectMatch(matchId);
                    mPresenter.getUserJoinDataByUserId(matchId);
                }
            }
        } else if (marathonDetailList != null && marathonDetailList.size() > 0) {
            tvMatchName.setText(marathonDetailList.get(0).getMatchName());
            marathonMatchListSelectAdapter.setSelectMatch(marathonDetailList.get(0).getMatchId());
            mPresenter.getUserJoinDataByUserId(marathonDetailList.get(0).getMatchId());
            marathonDetail = marathonDetailList.get(0);
        }
        marathonMatchListSelectAdapter.setNewData(marathonDetailList);
    }

    /**
     * Shows the local file in the matching image view and keeps the server path for submit; a type
     * other than "1" or "2" changes nothing beyond hiding the loading view.
     */
    @Override
    public void onUploadPicSuccess(String type, String picAbsPath) {
        loadingView.showSuccess();
        switch (type) {
            case "1":
                GlideUtils.loadImageViewRound(this, uploadingPicPath, rvCertificate, QMUIDisplayHelper.dp2px(this, 8), R.drawable.img_pic_upload);
                selectCertificatePicUrl = picAbsPath;
                break;
            case "2":
                GlideUtils.loadImageViewRound(this, uploadingPicPath, rvMatchCertify, QMUIDisplayHelper.dp2px(this, 8), R.drawable.img_pic_upload);
                selectMatchCertifyPicUrl = picAbsPath;
                break;
        }
    }


    /**
     * Prefills name and phone and shows the sex label for codes "1" and "2"; any other code leaves
     * the label unchanged but still replaces the stored sex code.
     */
    @Override
    public void onGetJoinInfoSuccess(MarathonJoinInfo marathonJoinInfo) {
        loadingView.showSuccess();
        etName.setText(marathonJoinInfo.getUserName());
        etPhone.setText(marathonJoinInfo.getPhoneNumber());
        if ("1".equals(marathonJoinInfo.getSex())) {
            tvSex.setText("男");
        } else if ("2".equals(marathonJoinInfo.getSex())) {
            tvSex.setText("女");
        }
        sex = marathonJoinInfo.getSex();
    }

    @Override
    public void onUploadResultSuccess() {
        loadingView.showSuccess();
        finish();
    }

    /**
     * Unlike onFail, which only hides the loading view, this switches it to the timeout state,
     * whose retry lands in onNoDataAndNoNetClickListener.
     */
    @Override
    public void onError() {
        loadingView.showNetTimeout();
    }

    @Override
    public void onFail() {
        loadingView.showSuccess();
    }

    /**
     * Repeats the initial list request exactly as initData does; the flag argument is not used.
     */
    @Override
    public void onNoDataAndNoNetClickListener(int flag) {
        if (CommonUtils.netIsConnected(this)) {
            loadingView.showLoading();
            mPresenter.getMyJoinMatch();
        } else {
            loadingView.showNoNet();
        }
    }


}
