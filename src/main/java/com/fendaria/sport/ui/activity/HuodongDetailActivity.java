/*
 * Shows the details of one sports activity whose id comes from the "activId" intent extra, and
 * lets the user sign up, cancel, call the organiser, navigate, share and open the participant
 * list. Each onResume picks coordinates (the device location when coarse-location permission is
 * granted, otherwise fixed defaults) and, if the network is up, asks the presenter for the detail
 * and the participant list. The presenter answers through onGetHuodongDetailSuccess and
 * onGetpeopleListSuccess, which fill the views. The detail callback stores the response in obj,
 * which every click handler reads at click time. A successful sign-up or cancel reloads both
 * requests.
 */
package com.fendaria.sport.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.location.Location;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.fendaria.sport.R;
import com.fendaria.sport.constants.Constants;
import com.fendaria.sport.listener.PermissionListener;
import com.fendaria.sport.model.event.StateStatusRefreshEvent;
import com.fendaria.sport.model.response.HuodongDetailBean;
import com.fendaria.sport.model.response.HuodongPeopleListBean;
import com.fendaria.sport.popup.EasyPopup;
import com.fendaria.sport.ui.base.BaseActivity;
import com.fendaria.sport.ui.presenter.HuodongPresenter;
import com.fendaria.sport.utils.CommonUtils;
import com.fendaria.sport.utils.DateUtils;
import com.fendaria.sport.utils.LocationUtils;
import com.fendaria.sport.utils.PreUtils;
import com.fendaria.sport.utils.ShareUtils;
import com.fendaria.sport.utils.UIUtils;
import com.fendaria.sport.utils.image.GlideUtils;
import com.fendaria.sport.view.IHuodongView;
import com.fendaria.sport.view.LoadingView;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.socks.library.KLog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Implements IHuodongView so the presenter can deliver results here, and the LoadingView retry
 * listener so the no-network screen can re-send the requests.
 */
public class HuodongDetailActivity extends BaseActivity<HuodongPresenter> implements IHuodongView
        , LoadingView.OnNoDataAndNoNetClickListener {
    @BindView(R.id.more_dots)
    ImageView moreDots;
    @BindView(R.id.first_fig)
    ImageView firstFig;
    @BindView(R.id.second_fig)
    ImageView secondFig;
    @BindView(R.id.third_fig)
    ImageView thirdFig;
    @BindView(R.id.title_back)
    ImageView titleBack;
    @BindView(R.id.venues_title)
    TextView venuesTitle;
    @BindView(R.id.share_btn)
    ImageView shareBtn;
    @BindView(R.id.venues_name)
    TextView venuesName;
    @BindView(R.id.ic_weizhi)
    ImageView icWeizhi;
    @BindView(R.id.venues_distance)
    TextView venuesDistance;
    @BindView(R.id.renshu_textview)
    TextView renshuTextview;
    @BindView(R.id.active_status)
    TextView activeStatus;
    @BindView(R.id.daohang_textview)
    TextView daohangTextview;
    @BindView(R.id.weizhi_layout)
    RelativeLayout weizhiLayout;
    @BindView(R.id.renshu_layout)
    RelativeLayout renshuLayout;
    @BindView(R.id.likebaoming)
    TextView likebaoming;
    @BindView(R.id.ic_shijian)
    ImageView icShijian;
    @BindView(R.id.content)
    TextView content;
    @BindView(R.id.shijian_text)
    TextView shijianText;
    @BindView(R.id.address)
    TextView address;
    @BindView(R.id.ic_feiyong)
    ImageView icFeiyong;
    @BindView(R.id.feiyong_text)
    TextView feiyongText;
    @BindView(R.id.zhifufangshi)
    TextView zhifufangshi;
    @BindView(R.id.ic_renshu)
    ImageView icRenshu;
    @BindView(R.id.shuoming)
    TextView shuoming;
    @BindView(R.id.shuoming_content)
    TextView shuomingContent;
    @BindView(R.id.huodong_container)
    LinearLayout huodongContainer;
    @BindView(R.id.name_textview)
    TextView name_textview;
    @BindView(R.id.zuzhizhe)
    TextView zuzhizhe;
    @BindView(R.id.info_textview)
    TextView infoTextview;
    @BindView(R.id.dialcall)
    ImageView dialcall;
    @BindView(R.id.dial_layout)
    RelativeLayout dialLayout;
    @BindView(R.id.loading)
    LoadingView loading;
    @BindView(R.id.tiptext)
    TextView tiptext;
    /**
     * Read from the intent in initData and used for every request, the participant list and the
     * share link.
     */
    private String activid;
    /**
     * Null until the first detail response arrives; each later response replaces it, and the click
     * handlers read this field rather than a captured copy, so they always act on the latest data.
     */
    private HuodongDetailBean.ResponseObjBean obj;
    /**
     * Set from is_join in the detail callback: false when it is "0", true otherwise.
     */
    private boolean joinState;


    @Override
    protected HuodongPresenter createPresenter() {
        return new HuodongPresenter(this);
    }

    @Override
    public boolean enableSlideClose() {
        return false;
    }

    @Override
    protected int provideContentViewId() {
        // Sets a translucent status bar with light-mode styling before the layout id is handed
        // back to the base class.
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        return R.layout.activity_huodong_detail;
    }

    @Override
    public void initView() {
        titleBack.setVisibility(View.VISIBLE);
        venuesTitle.setText("活动详情");
        shareBtn.setVisibility(View.VISIBLE);
        //位置设置提示 Dialog
        initLocationSettingDialog();

        // Retry taps on the loading view are routed to onNoDataAndNoNetClickListener.
        loading.setOnRetryClickListener(this);

    }

    @Override
    public void initData() {
        activid = getIntent().getStringExtra("activId");
        // A null or empty id only shows a toast; no request is sent from here.
        if (activid == null || "".equals(activid)) {
            UIUtils.showToast("活动ID不正确");
            return;
        }


    }

    private TextView tv_cancel;
    private TextView tv_go_setting;

    /**
     * 位置设置提示 Dialog
     */
    private EasyPopup ep_location_setting;
    private View v_location_setting;

    /**
     * Both null checks let this run more than once while reusing the same inflated view and popup.
     * "Go to settings" opens this app's system details page so a permission denied with
     * never-ask-again can be granted there; "cancel" dismisses the popup only if it is showing.
     */
    private void initLocationSettingDialog() {
        // Dialog设置位置
        if (v_location_setting == null) {
            v_location_setting = LayoutInflater.from(this).inflate(R.layout.dialog_location_setting, null);
            tv_cancel = v_location_setting.findViewById(R.id.tv_cancel);
            tv_go_setting = v_location_setting.findViewById(R.id.tv_go_setting);

            tv_go_setting.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CommonUtils.launchAppDetailsSettings();
                }
            });

            tv_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ep_location_setting != null && ep_location_setting.isShowing()) {
                        ep_location_setting.dismiss();
                    }
                }
            });
        }

        if (ep_location_setting == null) {
            // The popup wraps its content, closes on outside touches and dims the screen behind it
            // to half brightness.
            ep_location_setting = EasyPopup.create()
                    .setContentView(v_location_setting, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                    .setAnimationStyle(android.R.style.Animation_InputMethod)
                    .setFocusAndOutsideEnable(true)
                    .setDimValue(0.5f)
                    .setBackgroundDimEnable(true)
                    .apply();
        }
    }

    /**
     * Filled from LocationUtils in onResume when permission is granted; may stay null when no fix
     * is available.
     */
    private Location location;
    /**
     * Default coordinates, used whenever permission is missing or no location fix exists. They are
     * also sent with later reloads.
     */
    private double longitude = 117.023652792;//long

    private double latitude = 36.6492689607;//lat


    /**
     * Runs every time the screen returns to the foreground, for example after the settings page or
     * the participant list, so both requests are re-sent each time with freshly chosen
     * coordinates.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (ActivityCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            // Without permission the defaults are restored before the request, replacing any
            // coordinates from an earlier resume.
            UIUtils.showToast("无法获取位置信息，定位可能不准确");
            longitude = 117.023652792;//long
            latitude = 36.6492689607;//lat

            if (CommonUtils.netIsConnected(HuodongDetailActivity.this)){
                loading.showLoading();
                mPresenter.getHuodongDetail(activid, PreUtils.getString("USER_ID",""),longitude,latitude);
                mPresenter.getPeopleList(activid);
            }else {
                loading.showNoNet();
            }
        } else {
            // Permission is now granted, for example after returning from system settings, so the
            // settings prompt is closed.
            if (ep_location_setting != null && ep_location_setting.isShowing()) {
                ep_location_setting.dismiss();
            }
            if (loading != null)
                loading.showSuccess();

            //已经赋予过权限
            location = LocationUtils.getLocation(HuodongDetailActivity.this);
            // A null location means no fix is available; the default coordinates are used and the
            // user is asked to turn location on.
            if (location != null) {
                longitude = location.getLongitude();
                latitude = location.getLatitude();
            }else{
                UIUtils.showToast("请确认定位已经打开!");
                longitude = 117.023652792;//long
                latitude = 36.6492689607;//lat

            }
            if (CommonUtils.netIsConnected(HuodongDetailActivity.this)){
                loading.showLoading();
                mPresenter.getHuodongDetail(activid, PreUtils.getString("USER_ID",""),longitude,latitude);
                mPresenter.getPeopleList(activid);
            }else {
                loading.showNoNet();
            }
        }


    }

    @Override
    protected void onStop() {
        super.onStop();
        //刷新活动列表
        StateStatusRefreshEvent eventPlay = new StateStatusRefreshEvent();
        // Posted as sticky so a subscriber that registers after this screen stops still receives
        // the refresh request.
        EventBus.getDefault().postSticky(eventPlay);
    }

    @Override
    public void initListener() {

    }

    /**
     * Only the back case is handled here; the detail callback later calls setOnClickListener on
     * the other views, which replaces these bindings with its own handlers.
     */
    @OnClick({R.id.title_back, R.id.weizhi_layout, R.id.likebaoming, R.id.share_btn, R.id.renshu_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_back:

                onBackPressed();
                break;
        }
    }

    @Override
    public void onGetHuodongDetailSuccess(HuodongDetailBean bean) {
        loading.showSuccess();
        obj = bean.getResponseObj();
        // Begin and end times come from their own fields, and the weekday from the begin time; the
        // date comes from activ_date. The header is "[sport type]" followed by date, weekday and
        // "begin-end"; the time row is the same text without the sport type.
        String begin = DateUtils.toShortTime(DateUtils.getDate(obj.getBegin_time()));
        String end = DateUtils.toShortTime(DateUtils.getDate(obj.getEnd_time()));
        String weekday = DateUtils.toWeekday(DateUtils.getDate(obj.getBegin_time()));
        String ymd = DateUtils.getYMD(obj.getActiv_date());
        String content1 = "[" + obj.getSport_type_name() + "]" + ymd + weekday + begin + "-" + end;

        String time = ymd + weekday + begin + "-" + end;
        String distance = "";
        // Distance arrives as an integer string in metres; any other string leaves it empty. Below
        // 1000 it shows as metres, otherwise as kilometres with one decimal: 850 gives "850m",
        // 1234 gives "1.2km".
        try {
            if (Integer.parseInt(obj.getDistance()) < 1000) {
                distance = Integer.parseInt(obj.getDistance()) + "m";
            } else {
                distance = String.format("%.1f", (Integer.parseInt(obj.getDistance()) / 1000.0)) + "km";
            }
        } catch (NumberFormatException e) {
            distance = "";
        }
        // Shown as joined over maximum, for example 3 of 10 gives "3/10".
        String peoplenum = obj.getJoin_num() + "/" + obj.getMaxnum();

        // "0" means the current user has not signed up: the organiser's phone is masked and
        // dialling is blocked.
        if ("0".equals(obj.getIs_join())) {
            // "是否报名 (1是，0否)",       "is_join": "0",

            String strPhone = obj.getPhone_number();
            // Keeps only the last four digits, for example "12345678901" becomes "******8901".
            String phoneNum = "******" + strPhone.substring(strPhone.length() - 4);
            tiptext.setVisibility(View.VISIBLE);
            joinState = false;
            name_textview.setText(obj.getPublish_user_name());
            infoTextview.setText(phoneNum);
            // The listener is replaced on every response, so dialling always follows the current
            // sign-up state.
            dialLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    UIUtils.showToast("报名后才能拨打电话");
                }
            });
        } else {
            String strPhone = obj.getPhone_number();

            tiptext.setVisibility(View.GONE);
            joinState = true;
            name_textview.setText(obj.getPublish_user_name());
            infoTextview.setText(strPhone);
            dialLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // ACTION_DIAL only opens the dialer with the number filled in; the user still
                    // places the call.
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    Uri data = Uri.parse("tel:" + obj.getPhone_number());
                    intent.setData(data);
                    startActivity(intent);
                }
            });
        }

        // 为 null 时不改动底部按钮文字
        String bottomText = null;
        // activ_state "1" is open. Within it, join_state "1" offers cancel or sign-up depending on
        // is_join, "2" is closed, "3" is full unless the user has already joined, and any other
        // join_state gives an empty label. activ_state "2", "3" and "4" show a grey fixed label.
        // Any other activ_state leaves bottomText null, so the button text stays as it was.
        if ("1".equals(obj.getActiv_state())) {
            if ("1".equals(obj.getJoin_state())) {
                bottomText = "取消报名";

                if ("1".equals(obj.getIs_join())) {
                    //已经报名

                    likebaoming.setBackgroundColor(Color.parseColor("#ffff0768"));
                    likebaoming.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The cancel request is sent only when toLoginActivity returns false;
                            // the token is read from preferences at click time.
                            if (!toLoginActivity()) {
                                mPresenter.CancelBaoming(obj.getActiv_id(), PreUtils.getString("TOKEN", ""));
                            }
                        }
                    });
                } else {
                    likebaoming.setBackgroundColor(Color.parseColor("#ffff0768"));
                    likebaoming.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (!toLoginActivity()) {
                                // The sign-up request is sent only when toLoginActivity returns
                                // false; the result comes back in onBaomingSuccess.
                                mPresenter.NowBaoming(obj.getActiv_id(), PreUtils.getString("TOKEN", ""));
                            }
                        }
                    });
                    bottomText = "立即报名";
                }
            } else if ("2".equals(obj.getJoin_state())) {
                bottomText = "已截止";
                likebaoming.setBackgroundColor(Color.parseColor("#ffb6b6b6"));

            } else if ("3".equals(obj.getJoin_state())) {
                if ("1".equals(obj.getIs_join())) {
                    //已经报名
                    bottomText = "取消报名";
                    likebaoming.setBackgroundColor(Color.parseColor("#ffff0768"));
                    likebaoming.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (!toLoginActivity()) {
                                mPresenter.CancelBaoming(obj.getActiv_id(), PreUtils.getString("TOKEN", ""));
                            }
                        }
                    });
                } else {
                    bottomText = "已报满";
                    likebaoming.setBackgroundColor(Color.parseColor("#ffb6b6b6"));
                    // Removes any handler from an earlier response, so tapping a full activity
                    // does nothing.
                    likebaoming.setOnClickListener(null);
                }
            } else {
                bottomText = "";
            }


        } else if ("2".equals(obj.getActiv_state())) {
            bottomText = "已作废";
            likebaoming.setBackgroundColor(Color.parseColor("#ffb6b6b6"));

        } else if ("3".equals(obj.getActiv_state())) {
            bottomText = "已取消";
            likebaoming.setBackgroundColor(Color.parseColor("#ffb6b6b6"));

        } else if ("4".equals(obj.getActiv_state())) {
            bottomText = "已失效";
            likebaoming.setBackgroundColor(Color.parseColor("#ffb6b6b6"));
        }

        venuesName.setText(obj.getVenue_name());
        venuesDistance.setText(distance);
        content.setText(content1);
        shijianText.setText(time);
        address.setText(obj.getAddress());
        // The colour span runs from index 1, just after "¥", up to the "元" suffix, so "¥25元"
        // colours only "25".
        String priceStr = "¥" + obj.getActiv_price() + "元";
        SpannableString mSpannableString = new SpannableString(priceStr);
        mSpannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FF0768")), 1, priceStr.lastIndexOf("元"),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        feiyongText.setText(mSpannableString);
        renshuTextview.setText(peoplenum);
        activeStatus.setText(obj.getJoin_state_text());
        shuomingContent.setText(obj.getActiv_desc());
        if (bottomText != null) {
            likebaoming.setText(bottomText);
        }

        // Captured by the participant-list handler below and passed on as the "peoplenum" extra.
        String finalPeoplenum = peoplenum;

        weizhiLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Navigation starts from the coordinates stored in preferences, not the longitude
                // and latitude fields. If either stored value is empty, permission is requested
                // and a fresh fix is fetched first.
                if (TextUtils.isEmpty(PreUtils.getString("LONGITUDE_ID", ""))
                        || TextUtils.isEmpty(PreUtils.getString("LATIYUDE_ID", ""))) {
                    requestRuntimePermission(new String[]{Manifest.permission.ACCESS_COARSE_LOCATION}, new PermissionListener() {
                        @Override
                        public void onGranted() {
                            getGaodeLocation();
                        }

                        @Override
                        public void onDenied(List<String> permissions, List<String> onNeverAskAgainPermission) {

                            // The settings popup appears only when a permission was denied with
                            // never-ask-again; an ordinary denial does nothing.
                            if (onNeverAskAgainPermission != null && onNeverAskAgainPermission.size() > 0) {
                                if (ep_location_setting != null && !ep_location_setting.isShowing()) {
                                    // The popup is centred over the huodong_container view.
                                    View rootView = findViewById(R.id.huodong_container);
                                    ep_location_setting.showAtLocation(rootView, Gravity.CENTER, 0, 0);
                                }
                            }
                        }
                    });
                } else {
                    goToNav();
                }

            }
        });

        renshuLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no sign-ups a toast is shown instead of opening an empty list.
                if (obj.getJoin_num() == 0){
                    UIUtils.showToast("还没有人报名");
                }else {
                    Intent intent = new Intent(HuodongDetailActivity.this, HuodongBaomingListActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    // The list screen gets the "joined/max" text, the organiser flag and the
                    // activity id.
                    intent.putExtra("peoplenum", finalPeoplenum);
                    intent.putExtra("isOrginer", obj.getIs_organizer());
                    intent.putExtra("activId", obj.getActiv_id());
                    startActivity(intent);
                }
            }
        });

        shareBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The share link embeds the current activity id; the share title is the venue
                // name.
                String url = "https://web.app-host.example/index.html?to=p,atld&id=" + activid + ",0";
                String title = obj.getVenue_name();
                String desc = "";
                // Descriptions longer than 30 characters are cut to their first 30 plus "...", so
                // a 45-character text is shared as 30 characters and "...".
                if (obj.getActiv_desc().length() > 30) {
                    desc = obj.getActiv_desc().substring(0, 30) + "...";
                } else {
                    desc = obj.getActiv_desc();
                }

                ShareUtils mShareUtils = new ShareUtils(HuodongDetailActivity.this);
                mShareUtils.beginShare(url, title, desc, true, "", true);

            }
        });
    }

    @Override
    public void onError() {
        // On failure the loading overlay is switched to its success state, which leaves whatever
        // content is already on screen.
        loading.showSuccess();

    }

    /**
     * 获取定位信息
     */
    public AMapLocationClient mlocationClient = null;
    /**
     * Holds the most recent client and options created by getGaodeLocation; each call replaces
     * them.
     */
    public AMapLocationClientOption mLocationOption = null;

    /**
     * Creates a new AMap client on the application context for each call and starts high-accuracy
     * location with a 2000 ms interval. The listener stops and destroys the client after its first
     * callback, so in practice it takes a single fix.
     */
    private void getGaodeLocation() {
        final AMapLocationClient client = new AMapLocationClient(this.getApplicationContext());
        mlocationClient = client;
        mLocationOption = new AMapLocationClientOption();
        //设置定位监听
        mlocationClient.setLocationListener(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation amapLocation) {
                if (amapLocation != null) {
                    if (amapLocation.getErrorCode() == 0) {
                        client.stopLocation();
                        KLog.e("MARK", "城市CODE：" + amapLocation.getAdCode().substring(0, 4));
                        for (int i = 0; i < Constants.CITY_CODE.length; i++) {
                            // Takes the first four digits of the area code and multiplies them by
                            // 100 to match a city code, for example "123456" gives 1234 and then
                            // 123400. On a match the city name, code and table index are saved to
                            // preferences.
                            if (Constants.CITY_CODE[i] == Integer.parseInt(amapLocation.getAdCode().substring(0, 4)) * 100) {
                                //获得城市编码
                                PreUtils.putString("LocationCity", Constants.CITY_NAME[i]);
                                PreUtils.putInt("CITY_ID", Constants.CITY_CODE[i]);
                                PreUtils.putInt("CITY_ID_POSITION_KEY", i);
                            }
                        }
                        // The coordinates are saved before navigating, because goToNav reads them
                        // back from preferences.
                        PreUtils.putString("LONGITUDE_ID", amapLocation.getLongitude() + "");
                        PreUtils.putString("LATIYUDE_ID", amapLocation.getLatitude() + "");
                        goToNav();
                    } else {
                        // On an error code the stored coordinates are cleared, so the next tap on
                        // the location row requests a fix again.
                        PreUtils.putString("LONGITUDE_ID", "");
                        PreUtils.putString("LATIYUDE_ID", "");
                        UIUtils.showToast("请确认定位已经打开!");
                    }
                }
                // Reached on every callback, including a null location, so the client is always
                // stopped and released after one answer.
                client.stopLocation();
                client.onDestroy();

            }
        });
        //设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        mLocationOption.setInterval(2000);
        //设置定位参数
        mlocationClient.setLocationOption(mLocationOption);
        //启动定位
        mlocationClient.startLocation();


    }

    private void goToNav() {
        // The start is the stored "longitude,latitude" pair, the destination is the activity's
        // coordinates, and the route mode is car.
        String params = PreUtils.getString("LONGITUDE_ID", "") + ","
                + PreUtils.getString("LATIYUDE_ID", "") + "&dest="
                + obj.getLongitude() + "," + obj.getLatitude()
                + "&naviBy=car"
                + "&key=YOUR_AMAP_KEY";
        Intent intent = new Intent();
        // The AMap mobile navigation page opens inside the app's web view screen, titled "路线导航".
        intent.setClass(HuodongDetailActivity.this, WebViewWithTitleActivity.class);
        intent.putExtra("title_txt", "路线导航");
        intent.putExtra("url", "http://m.amap.com/navi/?start=" + params);
        startActivity(intent);
    }

    @Override
    public void onBaomingSuccess(String activId, boolean isSuccess, String message) {
        KLog.e("onBaomingSuccess isSuccess " + isSuccess + " message=" + message);
        if (isSuccess) {
            mPresenter.getHuodongDetail(activId, PreUtils.getString("USER_ID", ""),longitude,latitude);
            mPresenter.getPeopleList(activid);
        } else {
            UIUtils.showToast(message);
        }
    }

    @Override
    public void onCancelBaomingSuccess(String activId, boolean isSuccess, String message) {
        KLog.e("onCancelBaomingSuccess isSuccess " + isSuccess + " message=" + message);
        if (isSuccess) {
            mPresenter.getHuodongDetail(activId, PreUtils.getString("USER_ID", ""),longitude,latitude);
            mPresenter.getPeopleList(activid);
        } else {
            UIUtils.showToast(message);
        }

    }

    /**
     * Reused across responses; it is cleared before each new list is added, so avatars never mix
     * entries from old and new responses.
     */
    private List<HuodongPeopleListBean.ResponseObjBean> peopleList = new ArrayList<>();

    @Override
    public void onGetpeopleListSuccess(HuodongPeopleListBean bean) {
        loading.showSuccess();
        KLog.e("onGetpeopleListSuccess ");
        peopleList.clear();
        peopleList.addAll(bean.getResponseObj());
        if (peopleList.size() == 0) {
            moreDots.setVisibility(View.GONE);
            firstFig.setVisibility(View.GONE);
            secondFig.setVisibility(View.GONE);
            thirdFig.setVisibility(View.GONE);
        } else if (peopleList.size() == 1) {

            moreDots.setVisibility(View.GONE);
            firstFig.setVisibility(View.GONE);
            secondFig.setVisibility(View.GONE);
            thirdFig.setVisibility(View.VISIBLE);

            GlideUtils.loadImageViewCircle(this, peopleList.get(0).getHead_pic(), thirdFig);
        } else if (peopleList.size() == 2) {
            moreDots.setVisibility(View.GONE);
            firstFig.setVisibility(View.GONE);
            secondFig.setVisibility(View.VISIBLE);
            thirdFig.setVisibility(View.VISIBLE);
            GlideUtils.loadImageViewCircle(this, peopleList.get(0).getHead_pic(), secondFig);
            GlideUtils.loadImageViewCircle(this, peopleList.get(1).getHead_pic(), thirdFig);
        } else {
            if (peopleList.size() == 3) {
                moreDots.setVisibility(View.GONE);
            } else {
                moreDots.setVisibility(View.VISIBLE);
            }
            firstFig.setVisibility(View.VISIBLE);
            secondFig.setVisibility(View.VISIBLE);
            thirdFig.setVisibility(View.VISIBLE);

            GlideUtils.loadImageViewCircle(this, peopleList.get(0).getHead_pic(), firstFig);
            GlideUtils.loadImageViewCircle(this, peopleList.get(1).getHead_pic(), secondFig);
            GlideUtils.loadImageViewCircle(this, peopleList.get(2).getHead_pic(), thirdFig);
        }


    }

    @Override
    public void onNoDataAndNoNetClickListener(int index) {
        if (CommonUtils.netIsConnected(HuodongDetailActivity.this)){
            mPresenter.getHuodongDetail(activid, PreUtils.getString("USER_ID",""),longitude,latitude);
            mPresenter.getPeopleList(activid);
        }else{
            loading.showNoNet();
        }
    }
}
