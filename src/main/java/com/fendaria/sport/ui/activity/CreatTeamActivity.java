/*
 * Lets the user create a team or, when the intent carries a team id, edit an existing one.
 * initView reads the intent extras, chooses the mode and sets up the single-image circular-crop
 * picker. initData asks the presenter for the sports list, whose reply fills the options of the
 * type picker. A picked logo becomes a base64 data URI and a blurred header image. Submit checks
 * the type and name and hands name, type id, logo and teamId to the presenter. submitCallBack then
 * opens TeamDetailActivity and closes this screen.
 */
package com.fendaria.sport.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.coorchice.library.SuperTextView;
import com.fendaria.sport.R;
import com.fendaria.sport.model.event.Event;
import com.fendaria.sport.model.event.EventBusUtil;
import com.fendaria.sport.model.response.MatchSportsList;
import com.fendaria.sport.model.response.TeamDetailBean;
import com.fendaria.sport.pickerphotos.SelectDialog;
import com.fendaria.sport.pickerview.builder.OptionsPickerBuilder;
import com.fendaria.sport.pickerview.view.OptionsPickerView;
import com.fendaria.sport.ui.base.BaseActivity;
import com.fendaria.sport.ui.presenter.CreatTeamPresenter;
import com.fendaria.sport.utils.CommonUtils;
import com.fendaria.sport.utils.ImageUtils;
import com.fendaria.sport.utils.UIUtils;
import com.fendaria.sport.utils.image.GlideUtils;
import com.fendaria.sport.view.ICreatTeamView;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.view.CropImageView;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.socks.library.KLog;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the presenter's view callback, as the listener for the photo-source dialog's items, and
 * as the TextWatcher behind the name-length counter.
 */
public class CreatTeamActivity extends BaseActivity<CreatTeamPresenter> implements ICreatTeamView, SelectDialog.SelectDialogListener, TextWatcher{
    @BindView(R.id.title_back)
    ImageView titleBack;
    @BindView(R.id.venues_title)
    TextView venuesTitle;
    @BindView(R.id.ct_matchType)
    TextView ctMatchType;
    @BindView(R.id.ct_teamInputView)
    EditText ctTeamInputView;
    @BindView(R.id.ct_textNum)
    TextView ctTextNum;
    @BindView(R.id.ct_submitButton)
    SuperTextView ctSubmitButton;
    @BindView(R.id.ct_topBgLayout)
    ImageView topBgLayout;
    @BindView(R.id.icon_teamLogo)
    ImageView teamLogo;
    @BindView(R.id.iv_match_type)
    ImageView iv_match_type;
    @BindView(R.id.ct_tabType)
    RelativeLayout ct_tabType;
    @BindView(R.id.ct_textRealNum)
    TextView realNum;

    private SelectDialog selectDialog;
    private ImagePicker imagePicker;
    /**
     * Stays null unless a picture comes back from the picker, so a submit without a new logo
     * passes null to createTeamOnServer.
     */
    private String logoPath;
    /**
     * Built on the first tap of the type row and reused afterwards, so its options are whatever
     * sportNameList held at that moment.
     */
    private OptionsPickerView sportPickerView;
    /**
     * Kept parallel to sportList: the name at index i belongs to sportList element i, which lets
     * the picker's index select the matching sport id.
     */
    private List<String> sportNameList = new ArrayList<>();
    private List<MatchSportsList.ResponseObjBean> sportList = new ArrayList<>();
    /**
     * Set from the intent, from the loaded team detail or from the picker; submit requires it only
     * when sportNameList is non-empty.
     */
    private String match_type_id;// 运动类型ID
    private String match_type_name;// 运动类型name
    /**
     * -1 means create mode; any other value switches the title, loads the team detail and is
     * passed on to the presenter when submitting.
     */
    private int teamId = -1; //团队id，区分是编辑还是创建
    /**
     * Passed unchanged, together with category_level, to TeamDetailActivity after a successful
     * submit.
     */
    private String from = "";//跳转来源标识
    private String category_level = "";

    @Override
    protected CreatTeamPresenter createPresenter() {
        return new CreatTeamPresenter(this);
    }

    @Override
    public boolean enableSlideClose() {
        return false;
    }

    @Override
    protected int provideContentViewId() {
        QMUIStatusBarHelper.translucent(this);// 沉浸式状态栏
        QMUIStatusBarHelper.setStatusBarLightMode(this);// 状态栏黑色字体
        return R.layout.activity_creat_team_layout;
    }

    @Override
    public void initView() {
        titleBack.setVisibility(View.VISIBLE);
        teamId = getIntent().getIntExtra("teamId", -1);
        from = getIntent().getStringExtra("from");
        category_level = getIntent().getStringExtra("category_level");
        // Edit mode fills the form later through setTeamDetail. Create mode has no logo yet, so
        // the header shows a blurred copy of the default logo drawable.
        if (teamId!=-1){
            venuesTitle.setText("编辑团队");
            getTeamDeailInfo();
        }else {
            venuesTitle.setText("创建团队");
            Bitmap bitmap = BitmapFactory.decodeResource(this.getResources(), R.drawable.ic_haikanlogo);
            topBgLayout.setImageBitmap(ImageUtils.fastBlur(bitmap,0.4f,5,true));
        }
        // Configures the picker before any dialog can open it: one image only, cropped to a
        // circle, with a 100dp focus area and a 100dp output.
        imagePicker = ImagePicker.getInstance();
        imagePicker.setMultiMode(false);
        imagePicker.setCrop(true);
        imagePicker.setStyle(CropImageView.Style.CIRCLE);
        imagePicker.setFocusWidth(UIUtils.dip2Px(100));
        imagePicker.setFocusHeight(UIUtils.dip2Px(100));
        imagePicker.setOutPutX(UIUtils.dip2Px(100));
        imagePicker.setOutPutY(UIUtils.dip2Px(100));
        ctTeamInputView.addTextChangedListener(this);
        match_type_id = getIntent().getStringExtra("match_type");
        match_type_name = getIntent().getStringExtra("match_type_name");
        // A match type fixed by the caller is shown as text, and its arrow and row are disabled so
        // it cannot be changed.
        if (!TextUtils.isEmpty(match_type_id)){
            iv_match_type.setVisibility(View.GONE);
            ctMatchType.setText(match_type_name);
            ct_tabType.setEnabled(false);
        }
    }
    private void getTeamDeailInfo() {
        mPresenter.getTeamDetail(teamId);
    }

    private void showPhotoDiaog() {
        if (selectDialog == null) {
            selectDialog = new SelectDialog(this, this);
        }
        // Avoids showing the dialog while the activity is finishing, and avoids showing it twice.
        if (!isFinishing()&&!selectDialog.isShowing()) {
            selectDialog.show();
        }
    }

    @Override
    public void onError() {

    }

    @Override
    public void initData() {
        // The reply arrives in onGetMatchSportsList, which fills the lists the type picker and the
        // submit check depend on.
        mPresenter.onGetMatchSportsList();
    }

    @OnClick({R.id.ct_submitButton, R.id.title_back, R.id.icon_teamLogo, R.id.ct_tabType})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ct_submitButton:
                // Drops repeated taps so that one press sends only one create or update request.
                if (CommonUtils.isFastClick()) return;
                // A type is demanded only when types exist; with an empty list the form can be
                // submitted without a type.
                if (!sportNameList.isEmpty() && TextUtils.isEmpty(match_type_id)) {
                    UIUtils.showToast("请选择活动类型");
                    return;
                }
                if (TextUtils.isEmpty(ctTeamInputView.getText())) {
                    UIUtils.showToast("请输入团队名称");
                    return;
                }
                mPresenter.createTeamOnServer(logoPath, ctTeamInputView.getText().toString(),match_type_id,teamId);
                break;
            case R.id.title_back:
                onBackPressed();
                break;
            case R.id.icon_teamLogo:
                showPhotoDiaog();
                break;
            case R.id.ct_tabType:
                if (sportPickerView == null) {
                    // Does not build a picker from an empty list, so sportPickerView stays null
                    // and a later tap tries again once the list has loaded.
                    if (sportNameList.isEmpty()) {
                        UIUtils.showToast("暂无其他运动类型");
                        return;
                    }
                    sportPickerView = new OptionsPickerBuilder(this, (options1, option2, options3, v) -> {
                        // Guards the index before it is used in both parallel lists.
                        if (options1 < sportNameList.size()) {
                            ctMatchType.setText(sportNameList.get(options1));
                            match_type_id = sportList.get(options1).getSport_type_id();
                            KLog.e("match_type_id :"+match_type_id+"  -- "+sportNameList.get(options1));
                        }
                    }).setCancelColor(Color.parseColor("#FF0768")).setSubmitColor(Color.parseColor("#FF0768")).isShowTab(false).build();
                    sportPickerView.setPicker(sportNameList);
                    sportPickerView.setSelectOptions(0);
                }
                sportPickerView.show();
                break;
        }
    }

    @Override
    public void onGetMatchSportsList(List<MatchSportsList.ResponseObjBean> sportList) {
        if (sportList!=null&&!sportList.isEmpty()){
            this.sportList = sportList;
            for (int i=0;i<sportList.size();i++){
                sportNameList.add(sportList.get(i).getSport_type_name());
            }
        }
    }

    @Override
    public void submitCallBack(TeamDetailBean.ResponseObjBean bean) {
        // In edit mode an Event with code 10010 is posted before moving on.
        if (teamId!=-1){
            EventBusUtil.sendEvent(new Event(10010));
        }
        // Opens the detail of the team id returned by the server, then finishes so that Back does
        // not return to the filled-in form.
        Intent intent = new Intent(this,TeamDetailActivity.class);
        intent.putExtra("teamId",bean.getTeam_id());
        intent.putExtra("from",from);
        intent.putExtra("category_level",category_level);
        startActivity(intent);
        finish();
    }

    @Override
    public void setTeamDetail(TeamDetailBean.ResponseObjBean bean) {
        ctTeamInputView.setText(bean.getTeam_name());
        // Moves the cursor to the end of the loaded name.
        ctTeamInputView.setSelection(bean.getTeam_name().length());
        ctMatchType.setText(bean.getMatch_type_name());
        GlideUtils.loadImageViewCircle(this,bean.getTeam_logo(),teamLogo,R.drawable.ic_haikanlogo);
        // With no logo URL the header blurs the local default drawable; otherwise Glide loads and
        // blurs the remote logo.
        if (TextUtils.isEmpty(bean.getTeam_logo())){
            Bitmap bitmap = BitmapFactory.decodeResource(this.getResources(), R.drawable.ic_haikanlogo);
            topBgLayout.setImageBitmap(ImageUtils.fastBlur(bitmap,0.4f,5,true));
        }else {
            GlideUtils.loadBlurImg(this, topBgLayout, bean.getTeam_logo(), R.drawable.ic_haikanlogo);
        }
        // Keeps the server's type id so that submitting an edit passes the type check without
        // picking again.
        match_type_id = bean.getMatch_type_id();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(this, ImageGridActivity.class);
        if (position == 0) {
            intent.putExtra("TAKE", true);
        }
        startActivityForResult(intent, 1001);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handled only for request 1001 with RESULT_CODE_ITEMS and non-null data. Only the first
        // item is used because multi-select is off.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS && data != null && requestCode == 1001) {
            ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
            if (images != null) {
                ImageItem imageItem = images.get(0);
                GlideUtils.loadImgFromSd(this,teamLogo,imageItem.path, R.drawable.ic_haikanlogo,R.drawable.ic_haikanlogo);
                // The header blur is made from the full file decoded again here, separately from
                // the Glide load into the round logo view.
                Bitmap bitmap = BitmapFactory.decodeFile(imageItem.path);
                topBgLayout.setImageBitmap(ImageUtils.fastBlur(bitmap,0.4f,5,true));
                // The logo is sent inline as a JPEG data URI, built from the prefix plus the
                // base64 text returned for the file on disk.
                logoPath = "data:image/jpeg;base64,"+UploadCircleActivity.getDiskBitmap2Base64(imageItem.path);
            }
        }
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Up to 10 characters, the count shows in ctTextNum. Above 10 it moves to realNum. Both
        // read length over 30, e.g. 12 characters gives "12/30". Empty text makes ctTextNum
        // visible showing "0/30".
        if (TextUtils.isEmpty(s)){
            ctTextNum.setVisibility(View.VISIBLE);
            realNum.setVisibility(View.GONE);
            ctTextNum.setText("0/30");
        }else if (s.length()<=10){
            ctTextNum.setVisibility(View.VISIBLE);
            realNum.setVisibility(View.GONE);
            ctTextNum.setText(s.length()+"/30");
        }else {
            ctTextNum.setVisibility(View.GONE);
            realNum.setVisibility(View.VISIBLE);
            realNum.setText(s.length()+"/30");
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
