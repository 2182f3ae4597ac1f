/*
 * Shows and edits the signed-in user's profile: avatar, nickname, sex, phone and real-name status.
 * On every resume it asks MinePresenter for the user info by the stored USER_ID. onGetUserInfo
 * only caches those values and chains a getCouponCount call with the stored TOKEN, and
 * onCouponCount then fills the views, so the screen is redrawn only after both replies arrive.
 * Avatar and sex changes show a shared loading popup, send the change through the presenter, and
 * rely on presenter callbacks to dismiss the popup. The authentication button and the iv_remember
 * icon open a RealNameDialog whose callback may start IdInfoActivity.
 */
package com.fendaria.sport.ui.activity.mine;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.AnimationDrawable;
import android.text.TextUtils;
import android.util.Base64;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.fendaria.sport.R;
import com.fendaria.sport.model.entity.UserFrozenBean;
import com.fendaria.sport.model.response.AppUserInfoBean;
import com.fendaria.sport.model.response.CommonBean;
import com.fendaria.sport.model.response.MineCouponCountBean;
import com.fendaria.sport.pickerphotos.GlideImageLoader;
import com.fendaria.sport.pickerphotos.SelectDialog;
import com.fendaria.sport.popup.EasyPopup;
import com.fendaria.sport.ui.activity.IdInfoActivity;
import com.fendaria.sport.ui.base.BaseActivity;
import com.fendaria.sport.ui.presenter.MinePresenter;
import com.fendaria.sport.utils.CommonUtils;
import com.fendaria.sport.utils.PreUtils;
import com.fendaria.sport.utils.image.GlideUtils;
import com.fendaria.sport.view.IMineView;
import com.fendaria.sport.widget.dialog.RealNameDialog;
import com.fendaria.sport.widget.view.TextUtil;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.view.CropImageView;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class MineSettingInfoActivity extends BaseActivity<MinePresenter> implements IMineView {

  private static final String TAG = "MineSettingInfoActivity";
  @BindView(R.id.title_back) ImageView back;
  @BindView(R.id.title) TextView title;
  @BindView(R.id.mine_setting_infologo) ImageView mineSettingInfologo;
  @BindView(R.id.mine_nickname) TextView mineNickname;
  @BindView(R.id.mine_settinginfo_nickname) RelativeLayout mineSettinginfoNickname;
  @BindView(R.id.mine_sex) TextView mineSex;
  @BindView(R.id.mine_phone) TextView minePhone;
  @BindView(R.id.mine_realname) TextView mineRealname;
  @BindView(R.id.mine_settinginfo_idcard_divider) View mine_settinginfoIdcardDivider;
  @BindView(R.id.mine_settinginfo_idcard) RelativeLayout mineSettinginfoIdcard;
  @BindView(R.id.mine_idcard) TextView mineIdcard;
  @BindView(R.id.btn_authentication) TextView btnAuthentication;
  @BindView(R.id.iv_remember) ImageView ivRemember;
  public static final int REQUEST_CODE_SELECT = 100;
  public static final int REQUEST_CODE_PREVIEW = 101;
  /**
   * Holds one data URI; Gson serialises it as a one-element JSON array for the avatar upload.
   */
  private String[] imagesData = new String[1];
  private String iconUrl;
  private String nickName;
  private String sex;
  private String phone;
  private String realName;
  private String idCard;
  /**
   * Local path of the last image picked from the select flow, shown as the avatar once the upload
   * reports success.
   */
  private String avatorUrl = "";
  private EasyPopup ep_loading;
  private AnimationDrawable ad_loading;
  private View v_loading;
  private RealNameDialog realNameDialog;
  /**
   * Set just before realNameDialog is shown and read in its callback to decide whether
   * IdInfoActivity opens; the callback resets it to false.
   */
  private boolean isJumpFace = false;
  /**
   * These three are filled from the coupon-count reply and compared against "1" or "0" to choose
   * the real-name display and the dialog's follow-up.
   */
  private String realSetting = "";
  private String realFactor = "";
  private String isReal = "";

  private void initTitle() {
    back.setVisibility(View.VISIBLE);
    back.setOnClickListener(
        new View.OnClickListener() {
          @Override
          public void onClick(View view) {
            finish();
          }
        });
    title.setText("我的资料");
  }

  @Override
  protected void onResume() {
    super.onResume();
    // Re-fetching on every resume also picks up a nickname changed in MineSettingInfoEditActivity.
    mPresenter.getUserInfo(PreUtils.getString("USER_ID", ""));
  }

  private void initLoading() {
    // The inflated view and the popup are created once and reused if initLoading runs again.
    if (v_loading == null) v_loading = LayoutInflater.from(this).inflate(R.layout.dialog_map_loading, null);
    ImageView iv_loading = v_loading.findViewById(R.id.iv_loading);
    // Assumes the iv_loading drawable in dialog_map_loading is an AnimationDrawable; any other
    // drawable makes this cast throw.
    ad_loading = (AnimationDrawable) iv_loading.getDrawable();
    if (ep_loading == null) {
      ep_loading =
          EasyPopup.create()
              .setContentView(v_loading, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
              .setAnimationStyle(android.R.style.Animation_InputMethod)
              .setFocusAndOutsideEnable(false)
              .setBackgroundDimEnable(false)
              .apply();
    }
    ep_loading.setOnDismissListener(
        new PopupWindow.OnDismissListener() {
          @Override
          public void onDismiss() {
            // Stops the frame animation whenever the popup is dismissed, whether by onShow or by a
            // modify callback.
            ad_loading.stop();
          }
        });
  }

  @OnClick({
    R.id.mine_setting_info,
    R.id.mine_settinginfo_sex,
    R.id.btn_authentication,
    R.id.iv_remember
  })
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.mine_setting_info:
        List<String> list = new ArrayList<>();
        list.add("拍照");
        list.add("相册");
        showDialog(
            new SelectDialog.SelectDialogListener() {
              @Override
              public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position follows the order of list: 0 is the first entry and 1 is the second.
                switch (position) {
                  case 0: //拍照
                    // The picker settings live on the shared ImagePicker instance, so the
                    // single-image limit is set again just before each launch.
                    ImagePicker.getInstance().setSelectLimit(1);
                    Intent intent = new Intent(MineSettingInfoActivity.this, ImageGridActivity.class);
                    intent.putExtra("TAKE", true); // 是否是直接打开相机
                    // Both entries use REQUEST_CODE_SELECT, so their results go through the same
                    // branch of onActivityResult.
                    startActivityForResult(intent, REQUEST_CODE_SELECT);
                    break;
                  case 1: //相册
                    ImagePicker.getInstance().setSelectLimit(1);
                    Intent intent1 = new Intent(MineSettingInfoActivity.this, ImageGridActivity.class);
                    startActivityForResult(intent1, REQUEST_CODE_SELECT);
                    break;
                }
              }
            },
            list);
        break;
      case R.id.mine_settinginfo_sex:
        final String[] items = new String[] {"男", "女"};
        // Maps the cached sex code to a dialog index: "2" preselects the second item, and anything
        // else, including null, preselects the first.
        int checkedIndex = "2".equals(sex) ? 1 : 0;
        QMUIDialog.CheckableDialogBuilder builder = new QMUIDialog.CheckableDialogBuilder(this);
        builder.setCheckedIndex(checkedIndex).addItems(items,
            (DialogInterface dialog, int which) -> {
              dialog.dismiss();
              // ep_loading and ad_loading come from initLoading in initView. onModifySexSuccess or
              // onShow dismisses the popup.
              ep_loading.showAtLocation(findViewById(R.id.ll_root), Gravity.CENTER, 0, 0);
              ad_loading.start();
              // Sends which + 1: index 0 becomes "1" and index 1 becomes "2", the same codes
              // onCouponCount maps back to labels.
              mPresenter.modifySptAppUserSex(String.valueOf(which + 1));
              // The label changes at once, before the server replies. It is overwritten the next
              // time onCouponCount runs.
              mineSex.setText(items[which]);
            }).create().show();
        break;
      case R.id.btn_authentication:
        // Only when isReal is "1" does the dialog callback go on to IdInfoActivity.
        if ("1".equals(isReal)) {
          isJumpFace = true;
        } else {
          isJumpFace = false;
        }
        realNameDialog.show();
        break;
      case R.id.iv_remember:
        // The iv_remember icon always shows the dialog with the IdInfoActivity step turned off.
        isJumpFace = false;
        realNameDialog.show();
        break;
    }
  }

  private SelectDialog showDialog(
      SelectDialog.SelectDialogListener listener, List<String> names) {
    SelectDialog dialog = new SelectDialog(this, R.style.transparentFrameWindowStyle, listener, names);
    // The dialog is not shown while the activity is finishing, but it is returned either way.
    if (!this.isFinishing()) {
      dialog.show();
    }
    return dialog;
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Only ImagePicker's two result codes are handled; any other resultCode is ignored.
    if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
      if (data != null && requestCode == REQUEST_CODE_SELECT) {
        ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
        if (images == null) return;
        // Exactly one image is accepted; an empty list or several items upload nothing.
        if (images.size() == 1) {
          avatorUrl = images.get(0).path;
          // A null result means the file is missing or could not be decoded, and then no upload
          // starts.
          String base64 = getDiskBitmap2Base64(images.get(0).path);
          if (base64 == null) return;
          // For an encoding of AAA, the element becomes data:image/jpeg;base64,AAA and Gson sends
          // it inside a one-element JSON array.
          imagesData[0] = "data:image/jpeg;base64," + base64;
          ep_loading.showAtLocation(findViewById(R.id.ll_root), Gravity.CENTER, 0, 0);
          ad_loading.start();
          mPresenter.modifySptAppUserHeadPic(new Gson().toJson(imagesData));
        }
      }
    } else if (resultCode == ImagePicker.RESULT_CODE_BACK) { // 预览界面回调
      // The preview branch reads the list from extra_image_items and then uploads in the same way.
      if (data != null && requestCode == REQUEST_CODE_PREVIEW) {
        ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_image_items");
        if (images == null) return;
        if (images.size() == 1) {
          String base64 = getDiskBitmap2Base64(images.get(0).path);
          if (base64 == null) return;
          imagesData[0] = "data:image/jpeg;base64," + base64;
          ep_loading.showAtLocation(findViewById(R.id.ll_root), Gravity.CENTER, 0, 0);
          ad_loading.start();
          mPresenter.modifySptAppUserHeadPic(new Gson().toJson(imagesData));
        }
      }
    }
  }

  /**
   * Returns null when the path does not exist or BitmapFactory cannot decode it. A null path also
   * yields null, because the exception from new File is caught.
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
    if (bitmap == null) return null;
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    // Re-encodes as JPEG at quality 50 whatever the source format, which matches the image/jpeg
    // prefix that callers add.
    bitmap.compress(Bitmap.CompressFormat.JPEG, 50, baos);
    byte[] byteArray = baos.toByteArray();
    // Base64.DEFAULT breaks the output into lines with newline characters, and callers embed it
    // unchanged.
    return Base64.encodeToString(byteArray, Base64.DEFAULT);
  }

  private void initImagePicker() {
    ImagePicker imagePicker = ImagePicker.getInstance();
    imagePicker.setImageLoader(new GlideImageLoader());
    imagePicker.setShowCamera(true);
    // Cropping is enabled with a 600 by 600 rectangular focus frame, and only one image can be
    // chosen.
    imagePicker.setCrop(true);
    imagePicker.setSaveRectangle(true);
    imagePicker.setSelectLimit(1);
    imagePicker.setMultiMode(false);
    imagePicker.setStyle(CropImageView.Style.RECTANGLE);
    imagePicker.setFocusWidth(600);
    imagePicker.setFocusHeight(600);
  }

  @Override
  public void initListener() {
    mineSettinginfoNickname.setOnClickListener(
        new View.OnClickListener() {
          @Override
          public void onClick(View view) {
            Intent intent = new Intent(MineSettingInfoActivity.this, MineSettingInfoEditActivity.class);
            // Passes the nickname currently on screen; the edited value appears after onResume
            // fetches the profile again.
            intent.putExtra("nickname", mineNickname.getText().toString().trim());
            startActivity(intent);
          }
        });
  }

  @Override
  public void initView() {
    super.initView();
    initTitle();
    initImagePicker();
    // initLoading must run here, before any click or picker result can show ep_loading.
    initLoading();
    realNameDialog =
        new RealNameDialog(
            this,
            dialog -> {
              // Opens IdInfoActivity with the cached realFactor only when btn_authentication set
              // isJumpFace, then clears the flag before the next showing.
              if (isJumpFace) {
                Intent intent = new Intent().setClass(this, IdInfoActivity.class);
                intent.putExtra("realFactor", realFactor);
                startActivity(intent);
              }
              isJumpFace = false;
            });
  }

  @Override
  protected MinePresenter createPresenter() {
    return new MinePresenter(this);
  }

  @Override
  protected int provideContentViewId() {
    // Makes the status bar translucent in light mode before handing the layout id to BaseActivity.
    QMUIStatusBarHelper.translucent(this);
    QMUIStatusBarHelper.setStatusBarLightMode(this);
    return R.layout.activity_mine_settinginfo_layout;
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
  }

  @Override
  public void onShow(String msg) {
    // Any presenter message closes the loading popup; msg itself is not shown here.
    if (ep_loading != null && ep_loading.isShowing()) {
      ep_loading.dismiss();
    }
  }

  @Override
  public void onVideoBtnState(String state){

  }

  @Override
  public void onCouponCount(MineCouponCountBean.ResponseObjBean responseObj) {
    // Caches the real-name values that btn_authentication and the RealNameDialog callback read
    // later.
    realSetting = responseObj.getRealSetting();
    realFactor = responseObj.getRealFactor();
    isReal = responseObj.getUser_is_certification();
    // There are three cases. realSetting "1" shows a selected button reading 去认证 and shows 未知 for
    // identity. Otherwise, a certification value of "0" shows an unselected 已实名 with the cached
    // name and masked ID. Any other value hides the button.
    if ("1".equals(realSetting)) {
      // 实名显示
      btnAuthentication.setVisibility(View.VISIBLE);
      btnAuthentication.setSelected(true);
      btnAuthentication.setText("去认证");
      mineRealname.setText("未知");
      mineIdcard.setText("未知");
    } else {
      if ("0".equals(responseObj.getUser_is_certification())) {
        btnAuthentication.setVisibility(View.VISIBLE);
        btnAuthentication.setSelected(false);
        btnAuthentication.setText("已实名");

        mineRealname.setText(TextUtil.isEmpty(realName) ? "未知" : realName);
        // Empty values fall back to 未知; a present ID number is shown through CommonUtils.idMask.
        mineIdcard.setText(TextUtil.isEmpty(idCard) ? "未知" : CommonUtils.idMask(idCard, 1, 1));
      } else {
        btnAuthentication.setVisibility(View.GONE);
        mineRealname.setText("未知");
        mineIdcard.setText("未知");
      }
    }
    // The avatar is reloaded only when a head-picture URL is known; otherwise the current image
    // stays.
    if (!TextUtils.isEmpty(iconUrl))
      GlideUtils.loadImageViewCircle(this, iconUrl, mineSettingInfologo, R.drawable.mine_logo);
    mineNickname.setText(nickName);
    minePhone.setText(phone);
    // Maps "1" to 男 and "2" to 女. Any other value, including null, clears the label.
    mineSex.setText("1".equals(sex) ? "男" : "2".equals(sex) ? "女" : "");
  }

  @Override
  public void onAppUnLogin() {}

  @Override
  public void onGetUserInfo(AppUserInfoBean.ResponseObjBean responseObj) {
    // The values are only cached here, and nothing is drawn until onCouponCount answers the
    // chained request below.
    iconUrl = responseObj.getHead_pic();
    nickName = responseObj.getNickname();
    phone = responseObj.getPhone_number();
    sex = responseObj.getSex();
    realName = responseObj.getReal_name();
    idCard = responseObj.getId_card();
    mPresenter.getCouponCount(PreUtils.getString("TOKEN", ""));
  }
  @Override
  public void onModifySexSuccess(CommonBean responseObj) {
    if (ep_loading != null && ep_loading.isShowing()) {
      ep_loading.dismiss();
    }
  }

  @Override
  public void onModifyAvatorSuccess(CommonBean responseObj) {
    if (ep_loading != null && ep_loading.isShowing()) {
      ep_loading.dismiss();
    }
    // On success the avatar is redrawn from the local file path saved in onActivityResult, not
    // from a server URL.
    if (responseObj.isSuccess()) {
      iconUrl = avatorUrl;
      if (!TextUtils.isEmpty(iconUrl))
        GlideUtils.loadImageViewCircle(this, iconUrl, mineSettingInfologo, R.drawable.mine_logo);
    }
  }

  @Override
  public void onUserIsFrozen(UserFrozenBean responseObj) {}
}
