/*
 * Shows a form that either creates a marathon team or edits an existing one, depending on whether
 * a "myTeamId" intent extra is present. initView reads the extras, sets up the single-image picker
 * and the confirmation popup, and loads the province/city/district tree from an asset JSON file;
 * in edit mode initData asks the presenter for the team detail and onGetMarathonTeamDetailSuccess
 * fills the form. Each picked image goes through onActivityResult, is base64-encoded and uploaded,
 * and the path the server returns is kept for submission. Submit runs checkInfo, which shows the
 * popup; its confirm button sends either a create or an update request, and the presenter
 * callbacks then open the team detail page or close the screen.
 */
package com.fendaria.sport.module.MarathonCreateTeam;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.fendaria.sport.R;
import com.fendaria.sport.model.response.marathon.MarathonAddress;
import com.fendaria.sport.model.response.marathon.MarathonTeamDetailBean;
import com.fendaria.sport.model.response.marathon.MarathonUploadPicBean;
import com.fendaria.sport.model.response.marathon.MarathonUser;
import com.fendaria.sport.pickerphotos.GlideImageLoader;
import com.fendaria.sport.pickerphotos.SelectDialog;
import com.fendaria.sport.pickerview.builder.OptionsMarathonPickerBuilder;
import com.fendaria.sport.pickerview.listener.OnOptionsSelectListener;
import com.fendaria.sport.pickerview.view.OptionsMarathonPickerView;
import com.fendaria.sport.popup.EasyPopup;
import com.fendaria.sport.ui.activity.marathon.MarathonJoinDetailActivity;
import com.fendaria.sport.ui.base.BaseActivity;
import com.fendaria.sport.ui.view.RatioImageView;
import com.fendaria.sport.utils.CommonUtils;
import com.fendaria.sport.utils.GetJsonDataUtil;
import com.fendaria.sport.utils.PreUtils;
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
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;

/**
 * Acts as the presenter's view through the IMarathonCreateTeamView callbacks, and as the retry
 * listener of the loading view; the presenter comes from createPresenter and is used as
 * mPresenter.
 */
public class MarathonCreateTeamActivity extends BaseActivity<MarathonCreateTeamPresenter> implements IMarathonCreateTeamView, LoadingView.OnNoDataAndNoNetClickListener {
    @BindView(R.id.scroll_view)
    ScrollView scrollView;
    @BindView(R.id.rv_team_leader_photo)
    RatioImageView rvTeamLeaderPhoto;
    @BindView(R.id.et_team_leader_name)
    EditText etTeamLeaderName;
    @BindView(R.id.rv_team_photo)
    RatioImageView rvTeamPhoto;
    @BindView(R.id.et_team_name)
    EditText etTeamName;
    @BindView(R.id.ll_team_city)
    LinearLayout llTeamCity;
    @BindView(R.id.tv_team_city)
    TextView tvTeamCity;
    @BindView(R.id.rv_team_qr_code)
    RatioImageView rvTeamQrCode;
    @BindView(R.id.et_team_introduce)
    EditText etTeamIntroduce;
    @BindView(R.id.rb_limit)
    RadioButton rbLimit;
    @BindView(R.id.rb_no_limit)
    RadioButton rbNoLimit;
    @BindView(R.id.et_auth_code)
    EditText etAuthCode;
    /**
     * Editable field for the member limit, despite its name; checkInfo requires an integer from 1
     * to 999, and the text is sent as limitNum.
     */
    @BindView(R.id.tv_team_limit)
    EditText tvTeamLimit;

    @BindView(R.id.loading_view)
    LoadingView loadingView;

    @BindView(R.id.title_back)
    ImageView titleBack;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.title_line)
    View titleLine;

    @BindView(R.id.tv_submit)
    TextView tvSubmit;


    /**
     * Passed with every presenter request, including image uploads, and forwarded to the detail
     * page after a successful create or update.
     */
    private String matchId;
    /**
     * Empty or absent means create mode; non-empty means edit mode. This value decides whether the
     * detail is loaded, whether the default region comes from the "userInfo" extra, and which
     * presenter call the confirm button makes.
     */
    private String myTeamId;
    /**
     * Only the value "1" matters: it makes a successful update show the creation message and open
     * the team detail page.
     */
    private String havaPreTeam;
    private String pageTitle;

    //队长头像
    private String selectTeamLeaderPicUrl = "";
    //队伍头像
    private String selectTeamPicUrl = "";
    //队伍二维码
    private String selectTeamQrCodePicUrl = "";

    /**
     * Paths the server returned for uploaded images, or the relative paths from the team detail.
     * checkInfo requires these and the confirm map sends them, while the three fields above hold
     * the local file path or full URL used to display each image.
     */
    private String selectTeamLeaderPicUrlUpload = "";
    private String selectTeamPicUrlUpload = "";
    private String selectTeamQrCodePicUrlUpload = "";
    /**
     * 选择图片的请求码
     */
    public static final int REQUEST_CODE_SELECT_TEAM_LEADER = 100;
    public static final int REQUEST_CODE_SELECT_TEAM = 200;
    public static final int REQUEST_CODE_SELECT_TEAM_QR_CODE = 300;

    @Override
    protected MarathonCreateTeamPresenter createPresenter() {
        return new MarathonCreateTeamPresenter(this);
    }

    @Override
    protected int provideContentViewId() {
        QMUIStatusBarHelper.translucent(this);                   //沉浸式状态栏
        QMUIStatusBarHelper.setStatusBarLightMode(this);          //黑色状态栏文字
        return R.layout.activity_marathon_create_team;
    }

    @Override
    public void initView() {
        super.initView();
        titleBack.setVisibility(View.VISIBLE);
        titleLine.setVisibility(View.GONE);
        // Extras are read before anything else, because the image, dialog and region setup below,
        // and initData later, depend on myTeamId and matchId.
        matchId = getIntent().getStringExtra("matchId");
        myTeamId = getIntent().getStringExtra("myTeamId");
        pageTitle = getIntent().getStringExtra("title");
        havaPreTeam = getIntent().getStringExtra("havaPreTeam");
        title.setText(pageTitle);

        initImagePicker();
        initCreateTeamConfirmDialog();
        // Must run before initCitySelector, which indexes into the option lists this fills.
        initJsonData();
        // Only create mode takes the default region positions from the user passed in the intent;
        // edit mode sets them later from the loaded team detail.
        if (TextUtil.isEmpty(myTeamId)) {
            initCitySelector();
        }
    }

    /**
     * Builds the confirmation popup once; its confirm button reads the form fields at click time,
     * so edits made after setup are still submitted.
     */
    private void initCreateTeamConfirmDialog() {
        View inflate = LayoutInflater.from(MarathonCreateTeamActivity.this).inflate(R.layout.dialog_create_team_confirm, null);
        inflate.findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isCheck becomes "1" when the limit radio button is checked and "0" otherwise,
                // and the captain phone is taken from the stored "USER_PHONE" preference,
                // defaulting to "".
                HashMap<String, Object> map = new HashMap<>();
                map.put("matchId", matchId);
                map.put("captainName", etTeamLeaderName.getText().toString().trim());
                map.put("captainHeadUrl", selectTeamLeaderPicUrlUpload);
                map.put("provId", proviceId);
                map.put("cityId", cityId);
                map.put("districtId", countryId);
                map.put("teamHeadUrl", selectTeamPicUrlUpload);
                map.put("teamName", etTeamName.getText().toString().trim());
                map.put("teamQrcodeUrl", selectTeamQrCodePicUrlUpload);
                map.put("teamDesc", etTeamIntroduce.getText().toString().trim());
                map.put("limitNum", tvTeamLimit.getText().toString().trim());
                map.put("isCheck", rbLimit.isChecked() ? "1" : "0");
                map.put("checkCode", etAuthCode.getText().toString().trim());
                map.put("captainPhone", PreUtils.getString("USER_PHONE", ""));

                // Without a network connection, the no-network state is shown and nothing is sent.
                if (CommonUtils.netIsConnected(MarathonCreateTeamActivity.this)) {
                    loadingView.showLoading();
                    // Create sends an empty teamId, while update sends myTeamId together with the
                    // teamState that was loaded from the detail.
                    if (TextUtil.isEmpty(myTeamId)) {
                        map.put("teamId", "");
                        mPresenter.createMarathonTeam(map);
                    } else {
                        map.put("teamId", myTeamId);
                        map.put("teamState", teamState);
                        mPresenter.updateMarathonMatchTeam(map);
                    }
                } else {
                    loadingView.showNoNet();
                }

                // The popup is closed whether or not a request was sent.
                epTeamCreateConfirm.dismiss();
            }
        });

        inflate.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                epTeamCreateConfirm.dismiss();
            }
        });

        // Width and height of -1 match Android's MATCH_PARENT value, so the content fills the
        // popup window.
        epTeamCreateConfirm = EasyPopup.create()
                //设置宽高
                .setContentView(inflate, -1, -1)
                //取消响应
                .setFocusAndOutsideEnable(false)
                //是否让背景变暗
                .setBackgroundDimEnable(true)
                //应用
                .apply();
    }

    @Override
    public void initData() {
        super.initData();
        // Create mode has nothing to load and leaves the form empty; onNoDataAndNoNetClickListener
        // repeats this same branch when the user retries.
        if (!TextUtil.isEmpty(myTeamId)) {
            if (CommonUtils.netIsConnected(this)) {
                loadingView.showLoading();
                mPresenter.getMarathonTeamDetail(matchId, myTeamId);
            } else {
                loadingView.showNoNet();
            }
        }
    }

    private void initImagePicker() {
        // ImagePicker is a shared singleton, so these settings (one image, single mode, a 600 by
        // 600 rectangular crop) apply to every pick started from this screen.
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoader());   //设置图片加载器
        imagePicker.setShowCamera(true);  //显示拍照按钮
        imagePicker.setCrop(true);        //允许裁剪
        imagePicker.setSaveRectangle(true); //是否按矩形区域保存
        imagePicker.setSelectLimit(1);    //选中数量限制
        imagePicker.setMultiMode(false);
        imagePicker.setStyle(CropImageView.Style.RECTANGLE);  //裁剪框的形状
        imagePicker.setFocusWidth(600);   //裁剪框的宽度
        imagePicker.setFocusHeight(600);  //裁剪框的高度
    }

    @OnClick({R.id.tv_submit, R.id.rv_team_leader_photo, R.id.ll_team_city, R.id.rb_limit,
            R.id.title_back, R.id.rb_no_limit, R.id.rv_team_photo, R.id.rv_team_qr_code})
    public void onClick(View view) {
        switch (view.getId()) {
            // Submit only validates and shows the popup; the request itself is sent from the
            // popup's confirm button.
            case R.id.tv_submit:
                checkInfo();
                break;
            case R.id.rv_team_leader_photo:
                selectPic(REQUEST_CODE_SELECT_TEAM_LEADER);
                break;
            case R.id.ll_team_city:
                // Emits one value on an io thread and builds the picker in a consumer that runs on
                // the main thread, so the dialog is created on the UI thread.
                Observable.create(new ObservableOnSubscribe<String>() {
                    @Override
                    public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                        emitter.onNext("success");
                    }
                }).observeOn(AndroidSchedulers.mainThread()) // 设置观察者回调线程
                        .subscribeOn(Schedulers.io()) // 设置被观察者回调线程
                        .subscribe(new Consumer<String>() {
                            @Override
                            public void accept(String result) throws Exception {
                                // 省市区选择器，选中后记录各级id与位置
                                OptionsMarathonPickerView pvOptions = new OptionsMarathonPickerBuilder(MarathonCreateTeamActivity.this, new OnOptionsSelectListener() {
                                    @Override
                                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                                        // Each level checks list sizes first. If the region tree
                                        // is empty, for example because parseData returned no
                                        // entries, names and ids fall back to "" instead of
                                        // indexing an empty list.
                                        String provinceName = options1Items.size() > 0 ? options1Items.get(options1).getName() : "";
                                        proviceId = options1Items.size() > 0 ? options1Items.get(options1).getId() : "";
                                        String cityName = (options2Items.size() > 0 && options2Items.get(options1).size() > 0) ? options2Items.get(options1).get(options2).getName() : "";
                                        cityId = (options2Items.size() > 0 && options2Items.get(options1).size() > 0) ? options2Items.get(options1).get(options2).getId() : "";
                                        String areaName = (options2Items.size() > 0 && options3Items.get(options1).size() > 0 && options3Items.get(options1).get(options2).size() > 0) ? options3Items.get(options1).get(options2).get(options3).getName() : "";
                                        countryId = (options2Items.size() > 0 && options3Items.get(options1).size() > 0 && options3Items.get(options1).get(options2).size() > 0) ? options3Items.get(options1).get(options2).get(options3).getId() : "";

                                        // Saving the wheel indexes makes the picker reopen on the
                                        // last choice.
                                        provicePosition = options1;
                                        cityPosition = options2;
                                        countryPosition = options3;
                                        // The label joins the three names with spaces. With all
                                        // names empty it is "  ", which checkInfo trims to "" and
                                        // rejects with the choose-city toast.
                                        tvTeamCity.setText(provinceName + " " + cityName + " " + areaName);
                                    }
                                }).setSelectOptions(4, 2, 3)
                                        .setLineSpacingMultiplier(2.6f)
                                        .setSelectOptions(provicePosition, cityPosition, countryPosition)
                                        .build();
                                pvOptions.setPicker(options1Items, options2Items, options3Items);
                                pvOptions.show();
                            }
                        });
                break;
            case R.id.rv_team_photo:
                selectPic(REQUEST_CODE_SELECT_TEAM);
                break;
            case R.id.rv_team_qr_code:
                selectPic(REQUEST_CODE_SELECT_TEAM_QR_CODE);
                break;
            case R.id.title_back:
                finish();
                break;
            case R.id.rb_limit:
                // The radio pair is kept exclusive by hand, and the join-code field is visible
                // only while the limit option is checked.
                etAuthCode.setVisibility(View.VISIBLE);
                rbLimit.setChecked(true);
                rbNoLimit.setChecked(false);
                break;
            case R.id.rb_no_limit:
                etAuthCode.setVisibility(View.GONE);
                rbLimit.setChecked(false);
                rbNoLimit.setChecked(true);
                break;
        }
    }

    /**
     * Runs the checks in order and stops at the first one that fails, showing its toast. Only when
     * every check passes does the popup appear. Images count as present only through the *Upload
     * fields, which are set after a successful upload or from the loaded detail.
     */
    private void checkInfo() {

        if (TextUtil.isEmpty(selectTeamLeaderPicUrlUpload)) {
            UIUtils.showToast("请上传队长头像");
            return;
        }

        if (TextUtil.isEmpty(etTeamLeaderName.getText().toString().trim())) {
            UIUtils.showToast("请输入队长名称");
            return;
        }

        if (TextUtil.isEmpty(selectTeamPicUrlUpload)) {
            UIUtils.showToast("请上传团队头像");
            return;
        }

        if (TextUtil.isEmpty(etTeamName.getText().toString().trim())) {
            UIUtils.showToast("请输入团队名称");
            return;
        }

        if (TextUtil.isEmpty(tvTeamCity.getText().toString().trim())) {
            UIUtils.showToast("请选择城市");
            return;
        }

        if (TextUtil.isEmpty(selectTeamQrCodePicUrlUpload)) {
            UIUtils.showToast("请上传团队二维码");
            return;
        }

        if (TextUtil.isEmpty(etTeamIntroduce.getText().toString().trim())) {
            UIUtils.showToast("请输入团队介绍");
            return;
        }

        // The limit counts characters after trimming: 50 characters pass and 51 are rejected.
        if (etTeamIntroduce.getText().toString().trim().length() > 50) {
            UIUtils.showToast("请控制团队介绍50字以内");
            return;
        }


        if (rbLimit.isChecked() && TextUtil.isEmpty(etAuthCode.getText().toString().trim())) {
            UIUtils.showToast("请输入入团验证码");
            return;
        }

        // The code length is limited to 5 characters only while the limit option is checked; with
        // no limit, whatever is in the field is still sent as checkCode.
        if (rbLimit.isChecked() && !TextUtil.isEmpty(etAuthCode.getText().toString().trim())) {
            if (etAuthCode.getText().toString().trim().length() > 5) {
                UIUtils.showToast("请输入5位以内的入团验证码");
                return;
            }

        }

        if (TextUtil.isEmpty(tvTeamLimit.getText().toString().trim())) {
            UIUtils.showToast("请输入报名人数上限");
            return;
        }

        // The value must be an integer in the range 1 to 999: "0" and "1000" are rejected, while
        // "1" and "999" pass.
        if (!TextUtil.isEmpty(tvTeamLimit.getText().toString().trim())) {
            if (Integer.parseInt(tvTeamLimit.getText().toString().trim()) <= 0
                    || Integer.parseInt(tvTeamLimit.getText().toString().trim()) > 999) {
                UIUtils.showToast("请输入1-999之间的整数");
                return;
            }

        }

        // Anchors the popup to the root layout view, centered.
        epTeamCreateConfirm.showAsDropDown(findViewById(R.id.cl_root), Gravity.CENTER, 0, 0);
    }

    /**
     * Offers two options, camera and album. The request code travels through
     * startActivityForResult so onActivityResult knows which slot the image belongs to.
     */
    private void selectPic(int requestCode) {
        List<String> items = new ArrayList<>();
        items.add("拍照");
        items.add("相册");
        showDialog(new SelectDialog.SelectDialogListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                switch (i) {
                    case 0: // 直接调起相机
                        //1.打开拍照
                        ImagePicker.getInstance().setSelectLimit(1);
                        Intent intent = new Intent(MarathonCreateTeamActivity.this, ImageGridActivity.class);
                        // The "TAKE" extra is the only difference from the album branch; both open
                        // the same grid activity.
                        intent.putExtra("TAKE", true);
                        startActivityForResult(intent, requestCode);
                        break;

                    case 1:
                        //打开选择
                        ImagePicker.getInstance().setSelectLimit(1);
                        Intent intent1 = new Intent(MarathonCreateTeamActivity.this, ImageGridActivity.class);
                        startActivityForResult(intent1, requestCode);
                        break;

                }
            }
        }, items);
    }

    private SelectDialog showDialog(SelectDialog.SelectDialogListener listener, List<String> names) {
        SelectDialog dialog = new SelectDialog(this, R.style.transparentFrameWindowStyle, listener, names);
        // Shows the dialog only while the activity is not finishing, but returns it in both cases.
        if (!this.isFinishing()) {
            dialog.show();
        }
        return dialog;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both result codes are handled the same way and differ only in the extra key the images
        // are read from. Exactly one image is required; any other count is ignored.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            if (data != null) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                if (images != null && images.size() == 1) {

                    // The local path is stored right away for display, but the matching *Upload
                    // field keeps its old value until onUploadPicSuccess runs.
                    if (requestCode == REQUEST_CODE_SELECT_TEAM_LEADER) {
                        selectTeamLeaderPicUrl = images.get(0).path;
                    } else if (requestCode == REQUEST_CODE_SELECT_TEAM) {
                        selectTeamPicUrl = images.get(0).path;
                    } else if (requestCode == REQUEST_CODE_SELECT_TEAM_QR_CODE) {
                        selectTeamQrCodePicUrl = images.get(0).path;
                    }


                    String[] picArray = new String[1];
                    // The data-URI prefix matches the JPEG compression in getDiskBitmap2Base64. If
                    // the file cannot be decoded, the encoded part is "" and only the prefix is
                    // uploaded.
                    picArray[0] = "data:image/jpeg;base64," + getDiskBitmap2Base64(images.get(0).path);

                    if (CommonUtils.netIsConnected(this)) {
                        loadingView.showLoadingDialog("上传中...");
                        // The request code is passed along so the success or error callback
                        // updates the right slot.
                        mPresenter.uploadMarathonTeamPic(matchId, picArray[0], requestCode);
                    } else {
                        UIUtils.showToast("当前无网络连接，请检查后重试！");
                    }
                }
            }
        } else if (resultCode == ImagePicker.RESULT_CODE_BACK) {
            if (data != null) {
                // The back path reads EXTRA_IMAGE_ITEMS instead of EXTRA_RESULT_ITEMS, then
                // continues exactly like the branch above.
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_IMAGE_ITEMS);
                if (images != null && images.size() == 1) {

                    if (requestCode == REQUEST_CODE_SELECT_TEAM_LEADER) {
                        selectTeamLeaderPicUrl = images.get(0).path;
                    } else if (requestCode == REQUEST_CODE_SELECT_TEAM) {
                        selectTeamPicUrl = images.get(0).path;
                    } else if (requestCode == REQUEST_CODE_SELECT_TEAM_QR_CODE) {
                        selectTeamQrCodePicUrl = images.get(0).path;
                    }
                    String[] picArray = new String[1];
                    picArray[0] = "data:image/jpeg;base64," + getDiskBitmap2Base64(images.get(0).path);

                    if (CommonUtils.netIsConnected(this)) {
                        loadingView.showLoadingDialog("上传中...");
                        mPresenter.uploadMarathonTeamPic(matchId, picArray[0], requestCode);
                    } else {
                        UIUtils.showToast("当前无网络连接，请检查后重试！");
                    }
                }
            }
        }
    }

    /**
     * 将图片文件转为base64字符串
     *
     * @param imgpath 图片路径
     * @return 图片的base64字符串
     */
    public static String getDiskBitmap2Base64(String imgpath) {
        //根据图片的filepath获取到一个bitmap对象
        Bitmap mBitmap = null;
        // A missing file, or any exception thrown while decoding, leaves the bitmap null, and the
        // method then returns "". BitmapFactory.decodeFile also returns null for data it cannot
        // decode.
        try {
            if (new File(imgpath).exists()) {
                mBitmap = BitmapFactory.decodeFile(imgpath);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        //将bitmap对象转为base64字符串
        ByteArrayOutputStream bStream = new ByteArrayOutputStream();
        if (mBitmap == null) {
            return "";
        }
        // Re-encodes as JPEG at quality 50 on the 0 to 100 scale, whatever the source format was.
        mBitmap.compress(Bitmap.CompressFormat.JPEG, 50, bStream);

        // Base64.DEFAULT wraps the output with line breaks, unlike NO_WRAP.
        String base64Str = Base64.encodeToString(bStream.toByteArray(), Base64.DEFAULT);
        return base64Str;
    }

    /**
     * Three parallel trees for the picker: options2Items.get(p) lists the cities of province p,
     * and options3Items.get(p).get(c) lists the districts of city c in province p. Their indexes
     * line up with options1Items.
     */
    private List<MarathonAddress> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<MarathonAddress.City>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<MarathonAddress.Area>>> options3Items = new ArrayList<>();

    /**
     * Reads the asset file, parses it, and splits each province's nested lists into the parallel
     * city and district lists. Those lists are appended to, so they hold exactly one entry per
     * province only because initView calls this once.
     */
    private void initJsonData() {//解析数据

        String JsonData = new GetJsonDataUtil().getJson(this, "FourLevelAreaAndroid.json");//获取assets目录下的json文件数据

        ArrayList<MarathonAddress> jsonBean = parseData(JsonData);//用Gson 转成实体

        /**
         * 添加省份数据
         */
        options1Items = jsonBean;

        for (int i = 0; i < jsonBean.size(); i++) {//遍历省份
            ArrayList<MarathonAddress.City> CityList = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<ArrayList<MarathonAddress.Area>> Province_AreaList = new ArrayList<>();//该省的所有地区列表（第三级）

            for (int c = 0; c < jsonBean.get(i).getCityList().size(); c++) {//遍历该省份的所有城市
                MarathonAddress.City city = jsonBean.get(i).getCityList().get(c);
                CityList.add(city);//添加城市

                ArrayList<MarathonAddress.Area> City_AreaList = new ArrayList<>();//该城市的所有地区列表

                // A city's getCityList returns its districts (MarathonAddress.Area), so each
                // district list is a copy of that city's own list, with the same size and order.
                for (int d = 0; d < jsonBean.get(i).getCityList().get(c).getCityList().size(); d++) {
                    MarathonAddress.Area area = jsonBean.get(i).getCityList().get(c).getCityList().get(d);

                    City_AreaList.add(area);//添加该城市所有地区数据
                }
                Province_AreaList.add(City_AreaList);//添加该省所有地区数据
            }

            /**
             * 添加城市数据
             */
            options2Items.add(CityList);

            /**
             * 添加地区数据
             */
            options3Items.add(Province_AreaList);
        }
    }

    /**
     * Converts each array element separately with Gson. Any exception, such as malformed or null
     * input, is printed and ends parsing, and the entries parsed before it are returned, possibly
     * none.
     */
    public ArrayList<MarathonAddress> parseData(String result) {//Gson 解析
        ArrayList<MarathonAddress> detail = new ArrayList<>();
        try {
            JSONArray data = new JSONArray(result);
            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {
                MarathonAddress entity = gson.fromJson(data.get(i).toString(), MarathonAddress.class);
                detail.add(entity);
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return detail;
    }

    /**
     * Display URLs are built as serverName plus the relative path, while the relative path alone
     * goes into the *Upload fields, so resubmitting without changing an image sends the same path
     * back.
     */
    @Override
    public void onGetMarathonTeamDetailSuccess(MarathonTeamDetailBean marathonTeamDetailBean) {
        loadingView.showSuccess();
        if (marathonTeamDetailBean != null) {
            // Kept only to be sent back in the update map.
            teamState = marathonTeamDetailBean.getTeamState();
            //队长头像
            selectTeamLeaderPicUrl = marathonTeamDetailBean.getServerName() + marathonTeamDetailBean.getCaptainHeadUrl();
            selectTeamLeaderPicUrlUpload = marathonTeamDetailBean.getCaptainHeadUrl();
            GlideUtils.loadImageViewCircle(this, selectTeamLeaderPicUrl, rvTeamLeaderPhoto, R.drawable.img_marathon_team_leader_photo);
            etTeamLeaderName.setText(marathonTeamDetailBean.getCaptainName());
            //队伍头像
            selectTeamPicUrl = marathonTeamDetailBean.getServerName() + marathonTeamDetailBean.getTeamHeadUrl();
            selectTeamPicUrlUpload = marathonTeamDetailBean.getTeamHeadUrl();
            GlideUtils.loadImageViewRound(this, selectTeamPicUrl, rvTeamPhoto, QMUIDisplayHelper.dp2px(this, 8), R.drawable.img_marathon_team_photo);
            etTeamName.setText(marathonTeamDetailBean.getTeamName());
            //城市
            proviceId = marathonTeamDetailBean.getProvId();
            cityId = marathonTeamDetailBean.getCityId();
            countryId = marathonTeamDetailBean.getDistrictId();
            initCitySelector(marathonTeamDetailBean.getProvId(), marathonTeamDetailBean.getCityId(), marathonTeamDetailBean.getDistrictId());
            //二维码
            selectTeamQrCodePicUrl = marathonTeamDetailBean.getServerName() + marathonTeamDetailBean.getTeamQrcodeUrl();
            selectTeamQrCodePicUrlUpload = marathonTeamDetailBean.getTeamQrcodeUrl();
            GlideUtils.loadImageViewRound(this, selectTeamQrCodePicUrl, rvTeamQrCode, QMUIDisplayHelper.dp2px(this, 8), R.drawable.img_marathon_team_qr_code);
            etTeamIntroduce.setText(marathonTeamDetailBean.getTeamDesc());
            //0不限制，1限制
            if ("1".equals(marathonTeamDetailBean.getIsCheck())) {
                rbLimit.setChecked(true);
                etAuthCode.setVisibility(View.VISIBLE);
                etAuthCode.setText(marathonTeamDetailBean.getCheckCode());
                rbNoLimit.setChecked(false);
            } else {
                rbLimit.setChecked(false);
                etAuthCode.setVisibility(View.GONE);
                rbNoLimit.setChecked(true);
            }

            tvTeamLimit.setText(marathonTeamDetailBean.getLimitNum());
        }
    }

    /**
     * In create mode, the positions are preset from the "userInfo" extra, but only when that user
     * has a non-empty name. Only positions are set here; the ids and the label stay unset until
     * the user picks a region.
     */
    private void initCitySelector() {
        MarathonUser marathonUser = (MarathonUser) getIntent().getSerializableExtra("userInfo");

        if (null != marathonUser && !TextUtil.isEmpty(marathonUser.getName())) {
            //默认地址设置
            if (!TextUtil.isEmpty(marathonUser.getProvinceId())) {
                // If several entries match, the last one wins. If none match, provicePosition
                // stays 0, so for example the city search then runs in the first province's list.
                for (int i = 0; i < options1Items.size(); i++) {
                    if (marathonUser.getProvinceId().equals(options1Items.get(i).getId())) {
                        String name = options1Items.get(i).getName();
                        provicePosition = i;
                    }
                }
            }

            if (!TextUtil.isEmpty(marathonUser.getCityId())) {
                for (int i = 0; i < options2Items.get(provicePosition).size(); i++) {
                    if (marathonUser.getCityId().equals(options2Items.get(provicePosition).get(i).getId())) {
                        String name = options2Items.get(provicePosition).get(i).getName();
                        cityPosition = i;
                    }
                }
            }

            if (!TextUtil.isEmpty(marathonUser.getDistrictId())) {
                // The loop bound comes from the city's own district list, which has the same size
                // as the matching options3Items list built in initJsonData.
                for (int i = 0; i < options2Items.get(provicePosition).get(cityPosition).getCityList().size(); i++) {
                    if (marathonUser.getDistrictId().equals(options3Items.get(provicePosition).get(cityPosition).get(i).getId())) {
                        String name = options3Items.get(provicePosition).get(cityPosition).get(i).getName();
                        countryPosition = i;
                    }
                }
            }
        }
    }

    /**
     * Same lookup as the overload above, but it also collects the names, and each name stays ""
     * when its id is empty or not found.
     */
    private void initCitySelector(String provId, String cityId, String cirstrictId) {
        String provinceName = "";
        String cityName = "";
        String cirstrictName = "";

        //默认地址设置
        if (!TextUtil.isEmpty(provId)) {
            for (int i = 0; i < options1Items.size(); i++) {
                if (provId.equals(options1Items.get(i).getId())) {
                    provinceName = options1Items.get(i).getName();
                    provicePosition = i;
                }
            }
        }

        if (!TextUtil.isEmpty(cityId)) {
            for (int i = 0; i < options2Items.get(provicePosition).size(); i++) {
                if (cityId.equals(options2Items.get(provicePosition).get(i).getId())) {
                    cityName = options2Items.get(provicePosition).get(i).getName();
                    cityPosition = i;
                }
            }
        }

        if (!TextUtil.isEmpty(cirstrictId)) {
            for (int i = 0; i < options2Items.get(provicePosition).get(cityPosition).getCityList().size(); i++) {
                if (cirstrictId.equals(options3Items.get(provicePosition).get(cityPosition).get(i).getId())) {
                    cirstrictName = options3Items.get(provicePosition).get(cityPosition).get(i).getName();
                    countryPosition = i;
                }
            }
        }

        // Always sets the label; with no match it becomes "  ", which checkInfo treats as empty.
        tvTeamCity.setText(provinceName + " " + cityName + " " + cirstrictName);
    }

    //EasyPopup
    private EasyPopup epTeamCreateConfirm;
    /**
     * Sent as provId, cityId and districtId; they stay null until the picker or the team detail
     * sets them.
     */
    private String proviceId;
    private String cityId;
    private String countryId;

    /**
     * Indexes into the option lists; they start at 0 and are used as the picker's initial wheel
     * positions.
     */
    private int provicePosition = 0;
    private int cityPosition = 0;
    private int countryPosition = 0;

    /**
     * Filled from the team detail and sent only with updates.
     */
    private String teamState = "";

    @Override
    public void onCreateMarathonTeamSuccess(String teamId) {
        UIUtils.showToast("创建成功！");
        Intent intent = new Intent().setClass(MarathonCreateTeamActivity.this, MarathonJoinDetailActivity.class);
        intent.putExtra("matchType", "2");
        intent.putExtra("matchId", matchId);
        intent.putExtra("teamId", teamId);
        startActivity(intent);
        finish();
    }

    @Override
    public void onUpdateMarathonTeamSuccess() {
        loadingView.showSuccess();
        // When havaPreTeam is "1", the update counts as a creation and opens the detail page for
        // myTeamId; otherwise it only reports the edit. The form closes in both cases.
        if ("1".equals(havaPreTeam)) {
            UIUtils.showToast("创建成功！");
            Intent intent = new Intent().setClass(MarathonCreateTeamActivity.this, MarathonJoinDetailActivity.class);
            intent.putExtra("matchType", "2");
            intent.putExtra("matchId", matchId);
            intent.putExtra("teamId", myTeamId);
            startActivity(intent);
        } else {
            UIUtils.showToast("编辑成功！");
        }
        finish();
    }

    @Override
    public void onUploadPicSuccess(MarathonUploadPicBean marathonUploadPicBean, int requestCode) {
        loadingView.showSuccess();
        //头像地址
        if (requestCode == REQUEST_CODE_SELECT_TEAM_LEADER) {
            selectTeamLeaderPicUrlUpload = marathonUploadPicBean.getUploadImgUrl();
        } else if (requestCode == REQUEST_CODE_SELECT_TEAM) {
            selectTeamPicUrlUpload = marathonUploadPicBean.getUploadImgUrl();
        } else if (requestCode == REQUEST_CODE_SELECT_TEAM_QR_CODE) {
            selectTeamQrCodePicUrlUpload = marathonUploadPicBean.getUploadImgUrl();
        }

        GlideUtils.loadImageViewCircle(this, selectTeamLeaderPicUrl, rvTeamLeaderPhoto, R.drawable.img_marathon_team_leader_photo);
        GlideUtils.loadImageViewRound(this, selectTeamPicUrl, rvTeamPhoto, QMUIDisplayHelper.dp2px(this, 8), R.drawable.img_marathon_team_photo);
        GlideUtils.loadImageViewRound(this, selectTeamQrCodePicUrl, rvTeamQrCode, QMUIDisplayHelper.dp2px(this, 8), R.drawable.img_marathon_team_qr_code);
    }

    @Override
    public void onUploadPicError(int requestCode) {
        loadingView.showSuccess();
        if (requestCode == REQUEST_CODE_SELECT_TEAM_LEADER) {
            selectTeamLeaderPicUrl = "";
            selectTeamLeaderPicUrlUpload = "";
        } else if (requestCode == REQUEST_CODE_SELECT_TEAM) {
            selectTeamPicUrl = "";
            selectTeamPicUrlUpload = "";
        } else if (requestCode == REQUEST_CODE_SELECT_TEAM_QR_CODE) {
            selectTeamQrCodePicUrl = "";
            selectTeamQrCodePicUrlUpload = "";
        }
    }

    @Override
    public void onError(boolean isError) {
        // true shows the load-failed state, and false goes back to the normal content.
        if (isError) {
            loadingView.showGetDataFailed();
        } else {
            loadingView.showSuccess();
        }
    }

    @Override
    public void onFail(boolean isFail) {
        // true shows the no-network state, and false goes back to the normal content.
        if (isFail) {
            loadingView.showNoNet();
        } else {
            loadingView.showSuccess();
        }
    }

    @Override
    public void onNoDataAndNoNetClickListener(int code) {
        if (!TextUtil.isEmpty(myTeamId)) {
            if (CommonUtils.netIsConnected(this)) {
                loadingView.showLoading();
                mPresenter.getMarathonTeamDetail(matchId, myTeamId);
            } else {
                loadingView.showNoNet();
            }
        }
    }
}
