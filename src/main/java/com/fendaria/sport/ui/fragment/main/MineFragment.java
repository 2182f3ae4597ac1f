/*
 * Drives the account tab: it reads login state and profile fields from PreUtils preferences, asks
 * MinePresenter for user info, frozen status, coupon and point counts and the video-button state,
 * and fills its views when the presenter answers through the IMineView callbacks. Whenever the
 * fragment resumes or becomes visible, refresh() runs the frozen check and then initNewData(),
 * which shows either the stored profile, and fires the count requests, or logged-out placeholders.
 * Menu taps go through onViewClicked, where most entries first pass the toLoginActivity() gate.
 * EventBus subscriptions, held only between onStart and onStop, consume sticky login and logout
 * events to update the header or hide rows that depend on the user's type ids. An avatar flow runs
 * from a popup, through the camera or gallery, to ClipImageActivity and back through
 * onActivityResult, and a customer-service dialog offers dial, copy or save-to-contacts for one
 * fixed number.
 */
package com.fendaria.sport.ui.fragment.main;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.fendaria.sport.R;
import com.fendaria.sport.constants.Constants;
import com.fendaria.sport.listener.PermissionListener;
import com.fendaria.sport.model.entity.UserFrozenBean;
import com.fendaria.sport.model.event.LoginOutEvent;
import com.fendaria.sport.model.event.LoginResultEvent;
import com.fendaria.sport.model.response.AppUserInfoBean;
import com.fendaria.sport.model.response.CommonBean;
import com.fendaria.sport.model.response.MineCouponCountBean;
import com.fendaria.sport.module.matchPoints.MatchPointsActivity;
import com.fendaria.sport.module.videoUpload.VideoUploadActivity;
import com.fendaria.sport.ui.activity.ClipImageActivity;
import com.fendaria.sport.ui.activity.CommonContactsActivity;
import com.fendaria.sport.ui.activity.MyTeamActivity;
import com.fendaria.sport.ui.activity.SignUpActivity;
import com.fendaria.sport.ui.activity.ToupiaoListActivity;
import com.fendaria.sport.ui.activity.marathon.MyMarathonActivity;
import com.fendaria.sport.ui.activity.match.MyMatchActivity;
import com.fendaria.sport.ui.activity.matchManage.MatchManageMainActivity;
import com.fendaria.sport.ui.activity.mine.MineCardCountsActivity;
import com.fendaria.sport.ui.activity.mine.MineCollectionActivity;
import com.fendaria.sport.ui.activity.mine.MineJoinActivity;
import com.fendaria.sport.ui.activity.mine.MineOrdersActivity;
import com.fendaria.sport.ui.activity.mine.MinePostActivity;
import com.fendaria.sport.ui.activity.mine.MineSettingActivity;
import com.fendaria.sport.ui.activity.mine.MineSettingInfoActivity;
import com.fendaria.sport.ui.activity.mine.MineSignUpManagerActivity;
import com.fendaria.sport.ui.activity.mine.MyCouponActivity;
import com.fendaria.sport.ui.activity.venues.VenuesManageActivity;
import com.fendaria.sport.ui.base.BaseActivity;
import com.fendaria.sport.ui.base.BaseFragment;
import com.fendaria.sport.ui.presenter.MinePresenter;
import com.fendaria.sport.utils.CommonUtils;
import com.fendaria.sport.utils.ContactsUtils;
import com.fendaria.sport.utils.FileUtils;
import com.fendaria.sport.utils.PreUtils;
import com.fendaria.sport.utils.UIUtils;
import com.fendaria.sport.utils.image.GlideUtils;
import com.fendaria.sport.view.IMineView;
import com.fendaria.sport.widget.dialog.UserFrozenDialog;
import com.umeng.analytics.MobclickAgent;

import de.hdodenhof.circleimageview.CircleImageView;

import flyn.Eyes;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Views are bound by ButterKnife from the fragment_mine layout, and the presenter is created
 * through createPresenter(); the IMineView methods further down are how that presenter hands
 * results back to this screen.
 */
public class MineFragment extends BaseFragment<MinePresenter> implements IMineView {
    private static final String TAG = "MineFragment";
    Unbinder unbinder;
    @BindView(R.id.mine_account_photo)
    CircleImageView mineAccountPhoto;
    @BindView(R.id.mine_username)
    TextView username;
    @BindView(R.id.tip_phonenum)
    TextView tipPhonenum;
    @BindView(R.id.mine_card_voucher)
    TextView mineCardVoucher;
    @BindView(R.id.mine_current_integral)
    TextView mineCurrentIntegral;
    @BindView(R.id.mine_top)
    LinearLayout mineTop;
    @BindView(R.id.mine_content_line)
    LinearLayout mineContentLine;
    @BindView(R.id.mine_count)
    LinearLayout mineCount;
    @BindView(R.id.mine_busyniess)
    RelativeLayout mineBusyniess;
    @BindView(R.id.mine_signup_manager_line)
    View mineSignupManagerLine;
    @BindView(R.id.mine_signup_manager)
    RelativeLayout mineSignupManager;
    @BindView(R.id.mine_myorder)
    RelativeLayout mineMyorder;
    @BindView(R.id.mine_couponcount)
    RelativeLayout mineCouponcount;
    @BindView(R.id.mine_myvote)
    RelativeLayout mineMyvote;
    @BindView(R.id.mine_collection)
    RelativeLayout mineCollection;
    @BindView(R.id.mine_saishi)
    RelativeLayout mineSaishi;
    @BindView(R.id.mine_post)
    RelativeLayout minePost;
    @BindView(R.id.mine_activity)
    RelativeLayout mineActivity;
    @BindView(R.id.mine_team_layout)
    RelativeLayout mineTeamLayout;
    @BindView(R.id.mine_common_contacts)
    RelativeLayout mineCommonContacts;
    @BindView(R.id.mine_setting)
    RelativeLayout mineSetting;
    @BindView(R.id.mine_team_name)
    TextView mineTeamName;
    @BindView(R.id.mine_team_arrow)
    ImageView mineTeamArrow;
    @BindView(R.id.mine_login_right_arrow)
    ImageView mineLoginSuccessArrow;
    @BindView(R.id.mine_post_tv)
    TextView minePostTv;
    @BindView(R.id.mine_activity_tv)
    TextView mineActivityTv;
    @BindView(R.id.mine_collection_tv)
    TextView mineCollectionTv;
    @BindView(R.id.mine_saishi_tv)
    TextView mineSaishiTv;
    @BindView(R.id.iv_bm_manage)
    ImageView ivBmManage;
    @BindView(R.id.iv_jd_arrow)
    ImageView ivJdArrow;
    @BindView(R.id.mine_activity_saishi_arrow)
    ImageView mineActivitySaishiArrow;
    @BindView(R.id.mine_post_mall_arrow)
    ImageView minePostMallArrow;
    @BindView(R.id.mine_activity_mall_arrow)
    ImageView mineActivityMallArrow;
    @BindView(R.id.mine_join_mall_arrow)
    ImageView mineJoinMallArrow;
    @BindView(R.id.iv_mall_arrow)
    ImageView ivMallArrow;
    @BindView(R.id.mine_busyniess_line)
    View mineBusyniessLine;
    @BindView(R.id.rl_sem)
    RelativeLayout rl_sem;
    @BindView(R.id.tv_video_upload)
    TextView tvVideoUpload;
    @BindView(R.id.v_sem)
    View v_sem;
    @BindView(R.id.iv_sem_arrow)
    ImageView ivSemArrow;
    @BindView(R.id.tv_sem)
    TextView tvSem;
    @BindView(R.id.rl_sign_up)
    RelativeLayout rlSignUp;
    @BindView(R.id.tv_sign_in)
    TextView tvSignIn;
    @BindView(R.id.iv_venues_manage_arrow)
    ImageView ivVenuesManageArrow;
    @BindView(R.id.mine_current_integral_ly)
    LinearLayout mineCurrentIntegralLy;
    @BindView(R.id.mine_card_voucher_ly)
    LinearLayout mineCardVoucherLy;
    @BindView(R.id.iv_common_contacts)
    ImageView ivCommonContacts;
    @BindView(R.id.mine_recharge_amount)
    TextView mineRechargeAmount;
    @BindView(R.id.mine_customer_service)
    RelativeLayout mineCustomerService;
    @BindView(R.id.tv_real_name)
    TextView tvRealName;
    @BindView(R.id.login_layout)
    LinearLayout loginLayout;


    /**
     * Target file for the camera shot, assigned in gotoCamera() before the capture intent starts
     * and read again in onActivityResult for REQUEST_CAPTURE, so the capture result depends on
     * this field still holding that file.
     */
    private File tempFile;
    /**
     * Request codes used by onActivityResult to tell apart the three activities started for a
     * result; each must stay distinct from the others.
     */
    private static final int REQUEST_CAPTURE = 100;
    private static final int REQUEST_PICK = 101;
    private static final int REQUEST_CROP_PHOTO = 102;

    /**
     * Latest point and coupon data from onCouponCount; it stays null until the first response
     * arrives and is then read when the points row is tapped.
     */
    private MineCouponCountBean.ResponseObjBean sptUserSubInfoBean;

    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_mine;
    }

    @Override
    protected MinePresenter createPresenter() {
        return new MinePresenter(this);
    }


    @Override
    public void onAfterLoading() {

    }

    @Override
    public void onBeforeLoading() {

    }


    @Override
    public void loadData() {

    }

    /**
     * Pushes the top bar's content below the status bar by using the status bar height as top
     * padding, with 14dp of padding on the left and right.
     */
    @Override
    public void initView(View mRootView) {
        int statusHeight = Eyes.getStatusBarHeight(getActivity());
        mineTop.setPadding(UIUtils.dip2Px(14), statusHeight, UIUtils.dip2Px(14), 0);
    }


    /**
     * Runs on every resume, so returning from any screen opened here, such as login or settings,
     * redraws the header from the current preferences.
     */
    @Override
    public void onResume() {
        super.onResume();
         refresh();
    }

    /**
     * The frozen check is only requested when the network is up and a non-empty TOKEN is stored;
     * the rest of the refresh runs whatever that check finds, because initNewData() makes its own
     * decisions from the stored values.
     */
    public void refresh(){
        if (CommonUtils.netIsConnected(getActivity()) && !TextUtils.isEmpty(PreUtils.getString("TOKEN", "")))
            mPresenter.isForzen(PreUtils.getString("TOKEN", ""));

       initNewData();
    }

    /**
     * Registering in onStart and unregistering in onStop means sticky login and logout events
     * posted while another screen was in front are delivered as soon as this fragment starts
     * again.
     */
    @Override
    public void onStart() {
        super.onStart();
        registerEventBus(this);
    }

    /**
     * Two independent checks: a stored USER_ID triggers the network profile fetch, while
     * LOGIN_STATUS alone decides which header is drawn. So a stored id with LOGIN_STATUS false can
     * still fetch user info while the placeholders are shown.
     */
    public void initNewData() {
        String USER_ID = PreUtils.getString("USER_ID", "");
        if (CommonUtils.netIsConnected(getActivity()) && !TextUtils.isEmpty(USER_ID)) {
            mPresenter.getUserInfo(PreUtils.getString("USER_ID", ""));
        }
        if (PreUtils.getBoolean("LOGIN_STATUS", false)) {
            mineLoginSuccessArrow.setVisibility(View.GONE);
            username.setText(PreUtils.getString("USER_NICKNAME", ""));
            // The header is first painted from cached preference values, and onGetUserInfo may
            // later replace the photo and nickname with fresh server data.
            GlideUtils.loadImageViewCircle(getContext(), PreUtils.getString("USER_ICON", ""), mineAccountPhoto, R.drawable.mine_logo);
            tipPhonenum.setText(PreUtils.getString("USER_PHONE", ""));
            // Both requests answer through onCouponCount and onVideoBtnState, which fill the
            // counts, the real-name tag and the upload button.
            mPresenter.getCouponCount(PreUtils.getString("TOKEN", ""));
            mPresenter.getVideoBtnState();

        } else {
            // Logged-out state: counts become "--" and the real-name tag is hidden; the rows shown
            // only for certain user types are not touched here but in logoutEventBus.
            username.setText("点击登录");
            mineAccountPhoto.setImageResource(R.drawable.mine_logo);
            tipPhonenum.setText("登录后以享全部功能");
            mineLoginSuccessArrow.setVisibility(View.VISIBLE);
            mineCardVoucher.setText("--");
            mineCurrentIntegral.setText("--");
            tvRealName.setVisibility(View.GONE);
        }
    }


    @Override
    public void onStop() {
        super.onStop();
        unregisterEventBus(this);
    }

    /**
     * Being sticky, a login event posted before this fragment registered is still delivered; it is
     * removed right away so it is not delivered again the next time onStart re-registers.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onGetLoginEvent(LoginResultEvent event) {
        if (event != null) {
            LoginResultEvent stickyEvent = EventBus.getDefault().getStickyEvent(LoginResultEvent.class);
            if (stickyEvent != null) {
                EventBus.getDefault().removeStickyEvent(stickyEvent);
            }
            // Only the nickname, photo and phone line are refreshed from the event; counts and
            // rows for user types wait for the next initNewData() call.
            username.setText(event.getNickname());
            GlideUtils.loadImageViewCircle(getContext(), event.getHeadericon(), mineAccountPhoto);
            tipPhonenum.setText(event.getPhonenumber());
        }
    }

    /**
     * Results arrive in a chain: camera or gallery returns a source image, which is sent on to
     * cropping, and the cropping result replaces the avatar in place. A result code other than
     * RESULT_OK ends the chain at that step.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case REQUEST_CAPTURE: //调用相机后返回
                if (resultCode == Activity.RESULT_OK) {
                    //用相机返回的照片去调用剪切
                    Uri uri = Uri.fromFile(tempFile);
                    // tempFile is the file the camera was told to write into, so its file Uri is
                    // passed on for cropping rather than anything from the returned intent.
                    gotoClipActivity(uri);
                }
                break;
            case REQUEST_PICK:  //调用相册后返回
                if (resultCode == Activity.RESULT_OK) {
                    // The gallery's pick result carries the chosen image's Uri in the intent data.
                    Uri uri = data.getData();
                    gotoClipActivity(uri);
                }
                break;
            case REQUEST_CROP_PHOTO:  //调用剪切后返回
                if (resultCode == Activity.RESULT_OK) {
                    Uri uri = data.getData();
                    if (uri == null) {
                        return;
                    }
                    //根据不同的uri进行不同的解析
                    String imagePath = FileUtils.getRealFilePathFromUri(mActivity.getApplicationContext(), uri);
                    // The crop Uri is turned into a file path by FileUtils and decoded from disk;
                    // the bitmap only updates the view and is not sent anywhere from this method.
                    Bitmap bitmap = BitmapFactory.decodeFile(imagePath);
                    mineAccountPhoto.setImageBitmap(bitmap);

                }
                break;
        }
    }

    //开始裁剪
    public void gotoClipActivity(Uri uri) {
        // A null Uri stops here, so no crop screen opens; the returned result comes back as
        // REQUEST_CROP_PHOTO.
        if (uri == null) {
            return;
        }
        Intent intent = new Intent();
        intent.setClass(mActivity, ClipImageActivity.class);
        intent.setData(uri);
        startActivityForResult(intent, REQUEST_CROP_PHOTO);
    }


    /**
     * Each id listed here must also have a case in the switch below, and the other way round, or a
     * tap either does nothing or never reaches the method.
     */
    @OnClick({R.id.mine_myorder, R.id.mine_couponcount, R.id.mine_collection, R.id.mine_saishi, R.id.mine_busyniess, R.id.mine_signup_manager, R.id.mine_myvote, R.id.mine_team_layout, R.id.mine_common_contacts, R.id.mine_setting, R.id.mine_post, R.id.mine_activity, R.id.mine_current_integral_ly, R.id.mine_card_voucher_ly, R.id.mine_customer_service, R.id.rl_sem, R.id.tv_video_upload,R.id.rl_sign_up,R.id.tv_sign_in,R.id.login_layout,R.id.mine_my_marathon,R.id.mine_account_photo})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mine_myorder:
                // toLoginActivity() is defined outside this file; the pattern here opens the
                // destination only when it returns false, so each gated entry relies on it to
                // report whether the user still has to log in.
                if (!toLoginActivity()) {
                    startActivity(new Intent(getContext(), MineOrdersActivity.class));
                }
                break;
            case R.id.mine_couponcount:
                if (!toLoginActivity()) {
                    startActivity(new Intent(getContext(), MineCardCountsActivity.class));
                }
                break;
            case R.id.mine_collection:
                if (!toLoginActivity()) {
                    startActivity(new Intent(getContext(), MineCollectionActivity.class));
                }
                break;
            case R.id.mine_saishi:   //赛时
                if (!toLoginActivity()) {
                    startActivity(new Intent(getContext(), MyMatchActivity.class));
                }
                break;
            case R.id.mine_busyniess:    //场馆管理
                if (!toLoginActivity()) {
                    startActivity(new Intent(getContext(), VenuesManageActivity.class));
                }
                break;
            case R.id.mine_signup_manager:
                if (!toLoginActivity()) {
                    startActivity(new Intent(getContext(), MineSignUpManagerActivity.class));
                }
                break;
            case R.id.mine_myvote:
                if (!toLoginActivity()) {
                    startActivity(new Intent(getContext(), ToupiaoListActivity.class));
                }
                break;
            case R.id.mine_team_layout:
                if (!toLoginActivity()) {
                    // MyTeamActivity takes an isMatch flag and a title as extras; this entry opens
                    // it outside the match context.
                    Intent intent = new Intent(getContext(), MyTeamActivity.class);
                    intent.putExtra("isMatch", false);
                    intent.putExtra("title", "我的团队");
                    startActivity(intent);
                }
                break;
            case R.id.mine_common_contacts:
                if (!toLoginActivity()) {
                    startActivity(new Intent(getContext(), CommonContactsActivity.class));
                }
                break;
            // Settings is one of only two entries here, with customer service, that open without
            // the login gate.
            case R.id.mine_setting:
                startActivity(new Intent(getContext(), MineSettingActivity.class));
                break;
            case R.id.mine_post:   //我的岗位
                if (!toLoginActivity()) {
                    startActivity(new Intent(getContext(), MinePostActivity.class));
                }
                break;
            case R.id.mine_activity:    //参赛活动
                if (!toLoginActivity()) {
                    startActivity(new Intent(getContext(), MineJoinActivity.class));
                }
                break;
            case R.id.mine_current_integral_ly:  //当前积分
                if (!toLoginActivity()) {
                    Intent intent = new Intent(getContext(), MatchPointsActivity.class);
                    // The point values come from the most recent onCouponCount result; before the
                    // first one arrives the screen opens without them.
                    if (sptUserSubInfoBean != null) {
                        intent.putExtra("totalPoints", sptUserSubInfoBean.getUser_point());
                        intent.putExtra("joinPoints", sptUserSubInfoBean.getJoin_point());
                        intent.putExtra("scorePoints", sptUserSubInfoBean.getScore_point());
                    }
                    startActivity(intent);
                }
                break;
            case R.id.mine_card_voucher_ly: //卡券
                if (!toLoginActivity()) {
                    startActivity(new Intent(getContext(), MyCouponActivity.class));
                }
                break;
            case R.id.mine_customer_service: //客服
                // The order of these labels fixes the action each one triggers, since
                // setCustomService maps a choice back to its index: 0 dials, 1 copies, 2 adds a
                // contact.
                List<String> list = new ArrayList<>();
                list.add("呼叫");
                list.add("复制");
                list.add("添加到手机通讯录");
                setCustomService(list);
                break;
            case R.id.rl_sem:
                if (!toLoginActivity()) {
                    startActivity(new Intent(getContext(), MatchManageMainActivity.class));
                }
                break;
            case R.id.tv_video_upload:
                if (!toLoginActivity()) {
                    startActivity(new Intent(getContext(), VideoUploadActivity.class));
                }
                break;
            case R.id.login_layout:
                if (!toLoginActivity()) {
                    startActivity(new Intent(getContext(), MineSettingInfoActivity.class));
                }
                break;
            // Called only for its effect; the return value is not needed because there is no
            // destination after the login step.
            case R.id.tv_sign_in:
                toLoginActivity();
                break;
            case R.id.rl_sign_up:
                if (!toLoginActivity()) {
                   startActivity(new Intent(getContext(), SignUpActivity.class));
                }
                break;
            case R.id.mine_my_marathon:
                if (!toLoginActivity()) {
                    startActivity(new Intent(getContext(), MyMarathonActivity.class));
                }
                break;

        }
    }

    /**
     * Page-tracking hooks for analytics fire only when this class's simple name is a key of
     * Constants.STATISTICS_ROLE, and the mapped value is the page name reported for start and end.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        String simpleName = this.getClass().getSimpleName();
        if (isVisibleToUser) {
            if (Constants.STATISTICS_ROLE.containsKey(this.getClass().getSimpleName())) {
                MobclickAgent.onPageStart(Constants.STATISTICS_ROLE.get(simpleName));
            }
        } else {
            if (Constants.STATISTICS_ROLE.containsKey(this.getClass().getSimpleName())) {
                MobclickAgent.onPageEnd(Constants.STATISTICS_ROLE.get(simpleName));
            }
        }
    }

    /**
     * Covers tab switches where onResume does not run again, so the header is also refreshed each
     * time the tab becomes visible.
     */
    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
        if (isVisible) {
            refresh();
        }
    }

    //客服弹框
    private void setCustomService(List<String> list) {
        // The labels are copied into an array because AlertDialog.Builder.setItems takes a
        // CharSequence array.
        final String[] items = new String[list.size()];
        for (int i = 0; i < list.size(); i++)
            items[i] = list.get(i);
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        // The clicked position is matched back to its list index by comparing label text, so two
        // equal labels would both resolve to the first match.
        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                for (int i = 0; i < list.size(); i++) {
                    if (items[which].equals(list.get(i))) {
                        if (i == 0) {
                            // ACTION_DIAL only opens the dialer with the number filled in; the
                            // user still has to place the call, so no call permission is
                            // requested.
                            Uri um = Uri.parse("tel:4000000000");
                            Intent call = new Intent(Intent.ACTION_DIAL, um);
                            startActivity(call);
                        } else if (i == 1) {
                            UIUtils.copy("4000000000", getContext());
                            UIUtils.showToast("复制成功!");
                        } else if (i == 2) {
                            setConnection("4000000000");
                        }
                    }

                }
            }
        });
        builder.create();
        builder.create().show();
    }

    //添加联系人弹框
    private void setConnection(String phone) {
        // Second-level dialog: index 0 creates a new contact and index 1 adds the number to an
        // existing contact, both with an empty name and this phone number.
        List<String> list = new ArrayList<>();
        list.add("创建新的联系人");
        list.add("添加到现有联系人");

        final String[] items = new String[list.size()];
        for (int i = 0; i < list.size(); i++)
            items[i] = list.get(i);
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                for (int i = 0; i < list.size(); i++) {
                    if (items[which].equals(list.get(i))) {
                        if (i == 0) {
                            ContactsUtils.addContact(getContext(), "", phone);
                        } else if (i == 1) {
                            ContactsUtils.saveExistContact(getContext(), "", phone);
                        }
                    }

                }
            }
        });
        builder.create();
        builder.create().show();
    }

    //上传图像popupwindow
    private void uploadHeadImage() {

        // Bottom sheet with camera, gallery and cancel buttons, full width and as tall as its
        // content.
        View popupWindow_view = LayoutInflater.from(getContext()).inflate(R.layout.layout_popupwindow, null);
        TextView btn_camera = popupWindow_view.findViewById(R.id.btn_camera);
        TextView btn_photo = popupWindow_view.findViewById(R.id.btn_photo);
        TextView btn_cancel = popupWindow_view.findViewById(R.id.btn_cancel);
        PopupWindow popupWindow = new PopupWindow(popupWindow_view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // A background drawable is set together with setOutsideTouchable(true) so that a touch
        // outside the popup dismisses it.
        popupWindow.setBackgroundDrawable(getResources().getDrawable(android.R.color.transparent));
        popupWindow.setOutsideTouchable(true);

        // An activity_main view is inflated only to give showAtLocation a view to anchor against;
        // the popup is placed at the bottom of the screen.
        View rootview = LayoutInflater.from(getContext()).inflate(R.layout.activity_main, null);
        popupWindow.showAtLocation(rootview, Gravity.BOTTOM, 0, 0);
        //添加pop窗口关闭事件
        final WindowManager.LayoutParams params = mActivity.getWindow().getAttributes();
        // The host window is dimmed to half opacity while the popup shows, and the dismiss
        // listener sets it back to full, so every way of closing the popup restores the screen.
        params.alpha = 0.5f;
        mActivity.getWindow().setAttributes(params);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                params.alpha = 1f;
                mActivity.getWindow().setAttributes(params);
            }
        });


        //相机
        btn_camera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((BaseActivity) mActivity).requestRuntimePermission(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, new PermissionListener() {
                    // The camera needs both storage and camera permission; on denial a toast lists
                    // the denied permissions.
                    @Override
                    public void onGranted() {
                        gotoCamera();
                    }

                    @Override
                    public void onDenied(List<String> deniedList, List<String> deniedForever) {
                        UIUtils.showToast(deniedList.toString());
                    }
                });
                // The popup is dismissed right after the permission request starts, without
                // waiting for the user's answer.
                popupWindow.dismiss();
            }
        });
        //相册
        btn_photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((BaseActivity) mActivity).requestRuntimePermission(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new PermissionListener() {
                    @Override
                    public void onGranted() {
                        gotoPhoto();
                    }

                    @Override
                    public void onDenied(List<String> deniedList, List<String> deniedForever) {
                        UIUtils.showToast(deniedList.toString());
                    }
                });
                // The gallery path only asks for storage permission, since no camera is used.
                popupWindow.dismiss();
            }
        });
        //btn_cancel
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });

    }

    //跳转相机
    private void gotoCamera() {
        Log.d("ruvo", "*****************打开相机********************");
        // Each shot gets a new file named from the current time in milliseconds, for example
        // 1700000000000.jpg, inside an image folder on external storage that
        // FileUtils.checkDirPath prepares.
        tempFile = new File(FileUtils.checkDirPath(Environment.getExternalStorageDirectory().getPath() + "/image/"),
                System.currentTimeMillis() + ".jpg");
        //通过FileProvider创建一个content类型的Uri
        /**
         * 7.0以后，拍照的时候能够将该文件用ContentProvider的方式由相机处理结果
         * 却不能再使用类似file:///这样的Uri
         */
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.setFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            // The authority string must match a FileProvider declared for this app, or
            // getUriForFile throws.
            Uri uri = FileProvider.getUriForFile(mActivity, "com.fendaria.sport.fileProvider", tempFile);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        } else {
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(tempFile));
        }
        startActivityForResult(intent, REQUEST_CAPTURE);
    }

    //跳转相册
    private void gotoPhoto() {
        // A chooser wraps the pick intent so the user can choose which gallery app answers; the
        // result comes back as REQUEST_PICK.
        startActivityForResult(
                Intent.createChooser(new Intent(Intent.ACTION_PICK,
                                MediaStore.Images.Media.EXTERNAL_CONTENT_URI),
                        "请选择图片"),
                REQUEST_PICK);
    }

    @Override
    public void onModifyAvatorSuccess(CommonBean commonBean) {

    }

    @Override
    public void onModifySexSuccess(CommonBean commonBean) {

    }

    /**
     * Called by the presenter after getCouponCount; the bean is stored first so the points screen
     * can later take its values from it.
     */
    @Override
    public void onCouponCount(MineCouponCountBean.ResponseObjBean sptUserSubInfoBean) {
        this.sptUserSubInfoBean = sptUserSubInfoBean;
        // Values of zero or below are shown as 0, so a count of -3 displays "0"; the number is
        // turned into text by string concatenation.
        mineCardVoucher.setText((sptUserSubInfoBean.getCoupon_cnt() > 0 ? sptUserSubInfoBean.getCoupon_cnt() : 0) + "");
        mineCurrentIntegral.setText((sptUserSubInfoBean.getUser_point() > 0 ? sptUserSubInfoBean.getUser_point() : 0) + "");
        // The real-name tag is shown only once this data arrives, and the enabled flag lets the
        // layout style the two states apart.
        tvRealName.setVisibility(View.VISIBLE);
        if ("0".equals(sptUserSubInfoBean.getUser_is_certification())) {  //0已实名，1是未实名
            tvRealName.setEnabled(true);
            tvRealName.setText("已实名");
        } else {
            tvRealName.setEnabled(false);
            tvRealName.setText("未实名");

        }

    }

    /**
     * Called by the presenter after getUserInfo; a non-empty server photo replaces the cached one,
     * and the user's type ids are saved before setItemShow reads them back.
     */
    @Override
    public void onGetUserInfo(AppUserInfoBean.ResponseObjBean bean) {
        if (!TextUtils.isEmpty(bean.getHead_pic())) {
            GlideUtils.loadImageView(getActivity(), bean.getHead_pic(), mineAccountPhoto);
        }

        List<AppUserInfoBean.ResponseObjBean.SptUserTypeBean> sptUserType = bean.getSptUserType();
        // An empty type list leaves the previously stored USER_TYPE untouched.
        if (sptUserType.size() > 0) {
            String USER_TYPE = "";
            for (AppUserInfoBean.ResponseObjBean.SptUserTypeBean typeBean : sptUserType) {
                USER_TYPE += typeBean.getUser_type_id() + ",";
            }
            // Drops the trailing comma: ids 2 and 3 build "2,3,", the last comma is at index 3,
            // and substring(0, 3) gives "2,3".
            USER_TYPE = USER_TYPE.trim().substring(0, USER_TYPE.lastIndexOf(','));
            PreUtils.putString("USER_TYPE", USER_TYPE);
        }

        username.setText(bean.getNickname());
        // Must run after USER_TYPE is stored above, because setItemShow reads it back from
        // preferences.
        setItemShow();
    }

    /**
     * Reset done when the presenter reports the session as not logged in: the header shows
     * logged-out text and the session keys are blanked, so the next initNewData() call takes the
     * logged-out branch.
     */
    @Override
    public void onAppUnLogin() {

        username.setText("未登录");
        mineAccountPhoto.setImageResource(R.drawable.mine_logo);
        tipPhonenum.setText("登录后以享全部功能");
        //清空登录信息
        PreUtils.putBoolean("LOGIN_STATUS", false);
        PreUtils.putString("TOKEN", "");
        PreUtils.putString("USER_ID", "");
        PreUtils.putString("USER_ICON", "");
        PreUtils.putString("USER_NICKNAME", "");
        PreUtils.putString("USER_PHONE", "");

    }

    @Override
    public void onShow(String text) {

    }

    /**
     * Reacts to the result of the isForzen request made in refresh(); a null bean or a user who is
     * not frozen leaves the screen unchanged.
     */
    @Override
    public void onUserIsFrozen(UserFrozenBean bean) {
        if (bean != null) {
            if (bean.getIsFrozen()) {
                // The session is cleared only from inside the dialog callback, that is after the
                // dialog reports back, and only if LOGIN_STATUS is still true, so repeat callbacks
                // do not clear the session a second time.
                UserFrozenDialog userFrozenDialog = new UserFrozenDialog(getContext(), dialog -> {
                    //清空登录信息
                    if (PreUtils.getBoolean("LOGIN_STATUS", false)) {
                        // Wider cleanup than onAppUnLogin: sex, the stored user entity and a
                        // pending venue order number are also blanked.
                        PreUtils.putBoolean("LOGIN_STATUS", false);
                        PreUtils.putString("TOKEN", "");
                        PreUtils.putString("USER_ID", "");
                        PreUtils.putString("USER_ICON", "");
                        PreUtils.putString("USER_NICKNAME", "");
                        PreUtils.putString("USER_PHONE", "");
                        PreUtils.putString("USER_SEX", "");
                        PreUtils.putEntity("KEY_USER_INFO", "");
                        PreUtils.putString("RESERVE_VENUE_ORDER_NO", "");
                        // Posted sticky so screens that are not registered right now still get the
                        // logout when they register, including this fragment's own logoutEventBus.
                        LoginOutEvent typeEvent = new LoginOutEvent();
                        //发送黏性事件，注解sticky值为true
                        EventBus.getDefault().postSticky(typeEvent);
                        // Redraws this screen at once in its logged-out form now that LOGIN_STATUS
                        // is false.
                        initNewData();
                    }
                });
                userFrozenDialog.show();
            }
        }

    }

    /**
     * The presenter's state string picks the button: "1" shows an upload button, "2" a certificate
     * button in the unselected state, and any other value, including null, hides it.
     */
    @Override
    public void onVideoBtnState(String data) {
        if ("1".equals(data)) {
            tvVideoUpload.setSelected(true);
            tvVideoUpload.setText("上传视频");
            tvVideoUpload.setVisibility(View.VISIBLE);
        } else if ("2".equals(data)) {
            tvVideoUpload.setSelected(false);
            tvVideoUpload.setText("查看证书");
            tvVideoUpload.setVisibility(View.VISIBLE);
        } else {
            tvVideoUpload.setVisibility(View.GONE);
        }
    }

    /**
     * Only makes rows visible, for each type id found: 3 shows sign-up management, 2 venue
     * management, 999 the coupon count row and 5 the match management row. Hiding them again is
     * done only in logoutEventBus.
     */
    private void setItemShow() {
        // A comma means several ids were stored, so each is checked on its own; with "2,5" both
        // the venue and match management rows appear.
        if (PreUtils.getString("USER_TYPE", "1").contains(",")) {
            String[] arr = PreUtils.getString("USER_TYPE", "1").split(",");
            for (int i = 0; i < arr.length; i++) {
                if (arr[i].equals("3")) {
                    mineSignupManager.setVisibility(View.VISIBLE);
                    mineSignupManagerLine.setVisibility(View.VISIBLE);
                } else if (arr[i].equals("2")) {

                    mineBusyniess.setVisibility(View.VISIBLE);
                    mineBusyniessLine.setVisibility(View.VISIBLE);
                } else if (arr[i].equals("999")) {
                    mineCouponcount.setVisibility(View.VISIBLE);
                    mineContentLine.setVisibility(View.VISIBLE);
                } else if (arr[i].equals("5")) {
                    rl_sem.setVisibility(View.VISIBLE);
                    v_sem.setVisibility(View.VISIBLE);
                }

            }
        }
        else if (PreUtils.getString("USER_TYPE", "1").equals("3")) {
            // Single-id case; with nothing stored the default "1" matches no branch, so every row
            // stays as it was.
            mineSignupManager.setVisibility(View.VISIBLE);
            mineSignupManagerLine.setVisibility(View.VISIBLE);
        } else if (PreUtils.getString("USER_TYPE", "1").equals("2")) {
            mineBusyniess.setVisibility(View.VISIBLE);
            mineBusyniessLine.setVisibility(View.VISIBLE);
        } else if (PreUtils.getString("USER_TYPE", "1").equals("999")) {
            mineCouponcount.setVisibility(View.VISIBLE);
            mineContentLine.setVisibility(View.VISIBLE);
        } else if (PreUtils.getString("USER_TYPE", "1").equals("5")) {
            rl_sem.setVisibility(View.VISIBLE);
            v_sem.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Logout handler: it clears the counts and hides the upload button and every row that
     * setItemShow can reveal, so the next user starts with those rows hidden.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void logoutEventBus(LoginOutEvent event) {
        //清除黏性事件，不然会一直黏着
        LoginOutEvent stickyEvent = EventBus.getDefault().getStickyEvent(LoginOutEvent.class);
        // Removing the sticky event keeps it from being delivered again each time this fragment
        // re-registers in onStart.
        if (stickyEvent != null) EventBus.getDefault().removeStickyEvent(stickyEvent);
        // The header text and photo are not changed here; they are reset by the next initNewData()
        // call.
        mineCardVoucher.setText("--");
        mineCurrentIntegral.setText("--");
        tvVideoUpload.setVisibility(View.GONE);
        rl_sem.setVisibility(View.GONE);
        v_sem.setVisibility(View.GONE);
        mineBusyniess.setVisibility(View.GONE);
        mineBusyniessLine.setVisibility(View.GONE);
        mineSignupManager.setVisibility(View.GONE);
        mineSignupManagerLine.setVisibility(View.GONE);
        mineCouponcount.setVisibility(View.GONE);
        mineContentLine.setVisibility(View.GONE);
    }
}
