/*
 * Runs the form for creating an event. The user types a title, head count, fee, description and
 * cancellation hours, and picks a date, an hour range, a venue and a sport type from one shared
 * bottom picker. initView builds that picker and the cancellation popup. initData fills the date
 * and hour lists, then asks the presenter for venues (after the location permission result) and
 * for categories, whose callbacks append to the picker lists. Each choose method sets flag before
 * showing the picker, so the select callback knows which list the chosen index belongs to. submit
 * validates the form, derives the start, end and cancellation timestamps, and hands everything to
 * the presenter; on success it posts a sticky refresh event and closes the screen.
 */
package com.fendaria.sport.ui.activity;

import android.Manifest;
import android.location.Location;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fendaria.sport.R;
import com.fendaria.sport.listener.PermissionListener;
import com.fendaria.sport.model.event.HomeTabRefreshEvent;
import com.fendaria.sport.model.event.SportBean;
import com.fendaria.sport.model.event.VenuePickerData;
import com.fendaria.sport.model.response.ReleaseActivityBean;
import com.fendaria.sport.model.response.VenuesShaixuanBean;
import com.fendaria.sport.model.response.VenuesTypeBean;
import com.fendaria.sport.pickerview.builder.OptionsPickerBuilder;
import com.fendaria.sport.pickerview.listener.CustomListener;
import com.fendaria.sport.pickerview.listener.OnDismissListener;
import com.fendaria.sport.pickerview.listener.OnOptionsSelectListener;
import com.fendaria.sport.pickerview.view.OptionsPickerView;
import com.fendaria.sport.popup.EasyPopup;
import com.fendaria.sport.ui.base.BaseActivity;
import com.fendaria.sport.ui.presenter.ReleaseActivityPresenter;
import com.fendaria.sport.utils.CommonUtils;
import com.fendaria.sport.utils.DateUtils;
import com.fendaria.sport.utils.LocationUtils;
import com.fendaria.sport.utils.PreUtils;
import com.fendaria.sport.utils.SoftKeybordUtils;
import com.fendaria.sport.utils.UIUtils;
import com.fendaria.sport.view.IReleaseActivityView;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.socks.library.KLog;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Acts as the view for ReleaseActivityPresenter: requests go out through mPresenter and results
 * come back through the IReleaseActivityView callbacks further down.
 */
public class ReleaseActivity extends BaseActivity<ReleaseActivityPresenter> implements IReleaseActivityView {

    @BindView(R.id.title_back)
    ImageView imageViewBack;
    @BindView(R.id.title)
    TextView textViewTitle;
    @BindView(R.id.act_title)
    EditText editTitle;//活动标题
    @BindView(R.id.act_date_choice)
    TextView actDate;//活动日期
    @BindView(R.id.act_time_choice)
    TextView actTime;//活动时间
    @BindView(R.id.act_location_choice)
    TextView actLocation;//活动地点
    @BindView(R.id.act_category_choice)
    TextView actCategory;//活动种类
    @BindView(R.id.act_sign_people)
    EditText actSignMostPeople;//活动报名人数上限
    @BindView(R.id.act_price_edit)
    EditText actPrice; //活动费用
    @BindView(R.id.act_desp)
    EditText actDesp;//活动详情介绍
    @BindView(R.id.act_cancel_hour_edit)
    EditText actCancelHour;//取消限时
    /**
     * Holds the data the picker shows in date mode; chooseDate points it at actDateList so the
     * select callback reads the label at the chosen index.
     */
    private ArrayList<String> pickList = new ArrayList<>();
    /**
     * Only the picker callback sets venueId and venueCate; submit reads the others from the form
     * just before sending.
     */
    private String venueId, venueCate, title, time, venueName, person, fee, scrib, date, cancelHour, sportId;

    private OptionsPickerView optionsPickerView;
    private ArrayList<String> actDateList = new ArrayList<>();
    /**
     * initeData fills the start and end hour labels with the same 24 entries, "01:00" to "24:00",
     * so an index means the same hour in either list.
     */
    private ArrayList<String> actTimeList1 = new ArrayList<>();
    private ArrayList<String> actTimeList2 = new ArrayList<>();
    private ArrayList<String> actTimeList3 = new ArrayList<>();
    /**
     * onGetVenuesListSuccess appends the venue id/name pairs, and a picker index maps straight to
     * one entry.
     */
    private ArrayList<VenuePickerData> actVenueList = new ArrayList<>();
    /**
     * Category names and ids are filled in parallel, so the same index in both lists refers to one
     * sport type.
     */
    private ArrayList<String> actCategoryList = new ArrayList<>();
    private ArrayList<String> actCategoryId = new ArrayList<>();
    private int flag = 0; //0为日期，1为时间，2为场馆，3为类型
    private int selectedDatePos = 0; //当前选择日期的position
    /**
     * Content of the cancellation-hours popup, inflated once in initView; lastTime wraps it and is
     * created on first use in editLastTime.
     */
    private View lastTiemContent;
    private EasyPopup lastTime;

    private static final String TAG = "releaseActivity";

    @Override
    protected ReleaseActivityPresenter createPresenter() {
        return new ReleaseActivityPresenter(this);
    }

    @Override
    protected int provideContentViewId() {
        // The picker's dismiss listener re-applies the status bar look set here.
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        return R.layout.activity_release_activity;
    }

    @Override
    public void initView() {
        super.initView();
        initTitle();
        // The picker must exist before any choose method runs, because they all call
        // optionsPickerView without a null check.
        initNoLinkOptionsPicker();
        //初始化取消时限输入弹窗
        lastTiemContent = LayoutInflater.from(this).inflate(R.layout.one_key_play, null);
        //确认按钮
        View tvSure = lastTiemContent.findViewById(R.id.tv_confirm);
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (lastTime != null) {
                    lastTime.dismiss();
                }
                // Copies the popup's input into the form field without checking it; submit
                // enforces the 1–24 range later.
                actCancelHour.setText(((EditText) lastTiemContent.findViewById(R.id.et_last_time)).getText().toString());
            }
        });
        //取消按钮
        View tvCancel = lastTiemContent.findViewById(R.id.tv_cancel);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (lastTime != null) {
                    lastTime.dismiss();
                }
            }
        });
    }

    private void initTitle() {
        imageViewBack.setVisibility(View.VISIBLE);
        imageViewBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        textViewTitle.setText("创建活动");
    }

    //不关联的Picker
    private void initNoLinkOptionsPicker() {
        // One picker instance serves four lists; options1 is the index in the first column, and
        // options3, the third column, is used only for the end hour.
        optionsPickerView = new OptionsPickerBuilder(ReleaseActivity.this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                if (flag == 0) {
                    //返回的分别是三个级别的选中位置
                    //选择日期
                    actDate.setText(pickList.get(options1));
                    // Kept because submit rebuilds the date string from this position, not from
                    // the label text.
                    selectedDatePos = options1;
                } else if (flag == 1) {
                    //选择的时间
                    if (actTimeList2.size() <= 0 || actTimeList1.size() <= 0) {
                        return;
                    }
                    // Only a strictly later end is accepted: options1 0 ("01:00") with options3 2
                    // ("03:00") gives "01:00-03:00", while equal or reversed indices leave the old
                    // text and show a toast.
                    if (options1 < options3) {
                        actTime.setText(actTimeList1.get(options1) + "-" + actTimeList2.get(options3));
                    } else {
                        UIUtils.showToast("结束时间不能大于开始时间!");
                    }

                } else if (flag == 2) {
                    //选择的地点
                    if (actVenueList.size() <= 0) {
                        return;
                    }
                    // The id is kept for the request, and only the name goes to the screen.
                    venueId = actVenueList.get(options1).getVenueId();
                    actLocation.setText(actVenueList.get(options1).getVenueName());
                } else if (flag == 3) {
                    //选择的种类
                    if (actCategoryId.size() <= 0 || actCategoryList.size() <= 0) {
                        return;
                    }
                    // venueCate holds the category id, not the shown name, and submit checks this
                    // id rather than the label.
                    venueCate = actCategoryId.get(options1);
                    actCategory.setText(actCategoryList.get(options1));
                }
                Log.e("pickerSelect1", options1 + "+" + options2 + "+" + options3);
            }
        })
                .setLayoutRes(R.layout.picker_layout, new CustomListener() {

                    @Override
                    public void customLayout(View v) {
                        TextView tvFinish = v.findViewById(R.id.tv_finish);
                        TextView tvCancel = v.findViewById(R.id.tv_cancel);

                        tvFinish.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // returnData fires the select listener above with the current
                                // wheel positions before the picker closes.
                                optionsPickerView.returnData();
                                optionsPickerView.dismiss();
                            }
                        });

                        tvCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                optionsPickerView.dismiss();
                            }
                        });
                    }
                })
                .build();
        optionsPickerView.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(Object o) {
                // Undoes hideBottomNav from the choose methods and restores the status bar style
                // from provideContentViewId.
                CommonUtils.showBottomNav(ReleaseActivity.this);
                QMUIStatusBarHelper.translucent(ReleaseActivity.this);
                QMUIStatusBarHelper.setStatusBarLightMode(ReleaseActivity.this);
            }
        });
    }

    //选择开始日期
    @OnClick(R.id.activ_date)
    public void chooseDate(View view) {

        // flag must be set before show so the shared select callback reads the right list.
        flag = 0;
        hideSoftInput();
        pickList = actDateList;
        optionsPickerView.setPicker(pickList);
        optionsPickerView.show();
        CommonUtils.hideBottomNav(this);
    }

    //设置取消时限
    @OnClick(R.id.activ_cancel_time)
    public void editLastTime() {
        // The popup is built once and reused, so its edit text keeps the last entered value
        // between openings.
        if (lastTime == null) {
            lastTime = EasyPopup.create()
                    .setContentView(lastTiemContent, ViewGroup.LayoutParams.MATCH_PARENT, UIUtils.dip2Px(160))
                    .setFocusAndOutsideEnable(true)
                    .setBackgroundDimEnable(true)
                    .setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED)
                    .setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
                    .apply();

        }
        // Shown at the bottom of the window, anchored on the rl_one_key_play view.
        lastTime.showAtLocation(findViewById(R.id.rl_one_key_play), Gravity.BOTTOM, 0, 0);
    }

    /**
     * 隐藏输入法
     */
    private void hideSoftInput() {
        // Called before every picker opens; it does nothing when the keyboard is already hidden.
        if (SoftKeybordUtils.isSoftInputShow(this)) {
            SoftKeybordUtils.forceCloseSoftKey(this);
        }
    }

    //选择场馆
    @OnClick(R.id.activ_location)
    public void choosVenue(View view) {

        flag = 2;
        hideSoftInput();
        optionsPickerView.setPicker(actVenueList);
        optionsPickerView.show();
        CommonUtils.hideBottomNav(this);
    }

    //选择时间
    @OnClick(R.id.activ_time)
    public void choosTime(View view) {
        flag = 1;
        hideSoftInput();
        // Two-column mode: start hours in the first column, end hours in the third, and no middle
        // column, so the callback reads options1 and options3.
        optionsPickerView.setNPicker(actTimeList1, null, actTimeList2);
        optionsPickerView.show();
        CommonUtils.hideBottomNav(this);
    }

    //选择种类
    @OnClick(R.id.activ_cate)
    public void choosCate(View view) {
        //种类
        flag = 3;
        hideSoftInput();
        optionsPickerView.setPicker(actCategoryList);
        optionsPickerView.show(); //弹出选择器
        CommonUtils.hideBottomNav(this);
    }

    /**
     * Checks the fields in a fixed order and stops at the first empty one with a toast, so at most
     * one message appears per tap.
     */
    @OnClick(R.id.btn_uploadPhoto)
    public void submit(View view) {
        //提交的时候判断是否是空
        title = editTitle.getText().toString().trim();
        date = actDate.getText().toString().trim();
        time = actTime.getText().toString().trim();
        venueName = actLocation.getText().toString().trim();
        person = actSignMostPeople.getText().toString().trim();
        fee = actPrice.getText().toString().trim();
        scrib = actDesp.getText().toString().trim();
        cancelHour = actCancelHour.getText().toString().trim();
        if (TextUtils.isEmpty(title)) {
            UIUtils.showToast("活动标题不能为空!");
        } else if (TextUtils.isEmpty(date)) {
            UIUtils.showToast("日期不能为空!");
        } else if (TextUtils.isEmpty(time)) {
            UIUtils.showToast("时间不能为空!");
        } else if (TextUtils.isEmpty(venueName)) {
            UIUtils.showToast("选择场馆不能为空!");
        } else if (TextUtils.isEmpty(venueCate)) {
            UIUtils.showToast("类型不能为空!");
        } else if (TextUtils.isEmpty(person)) {
            UIUtils.showToast("人数不能为空!");
        } else if (TextUtils.isEmpty(fee)) {
            UIUtils.showToast("费用不能为空!");
        } else if (TextUtils.isEmpty(scrib)) {
            UIUtils.showToast("描述不能为空!");
        } else if (TextUtils.isEmpty(cancelHour)) {
            UIUtils.showToast("取消时限不能为空!");
        } else if (Integer.parseInt(cancelHour) >= 1 && Integer.parseInt(cancelHour) <= 24) {
            KLog.e("selectedDatePos==" + selectedDatePos);
            // The position indexes the same 0–6 offsets used to build actDateList in initeData, so
            // the chosen label and this formatted date come from one offset.
            String pickerDate = DateUtils.getFormatPickerDate("yyyy-MM-dd", selectedDatePos);
            // actTime is set only by the time picker, as "HH:mm-HH:mm", so "01:00-03:00" splits
            // into "01:00" and "03:00", and seconds are appended to each below.
            String[] split = this.time.split("-");
            String startTime = pickerDate + " " + split[0] + ":00";
            String endTime = pickerDate + " " + split[1] + ":00";
            String cancelTime;
            try {
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                //开始时间往前推取消时限的小时数
                Date parse = sdf.parse(startTime);
                // Subtracts the hours in milliseconds: cancelHour 3 gives 3*60*60*1000 =
                // 10,800,000 ms, so a 10:00:00 start yields 07:00:00, rolling back to the previous
                // day when the hours exceed the start hour. The largest value, 24 hours, is
                // 86,400,000 ms and fits in an int.
                Date cancel = new Date(parse.getTime() - Integer.parseInt(cancelHour) * 60 * 60 * 1000);
                cancelTime = sdf.format(cancel);
            } catch (ParseException e) {
                e.printStackTrace();
                // On any failure the cancel time is sent as the literal "1" instead of a
                // timestamp.
                cancelTime = "1";
            } catch (Exception e) {
                e.printStackTrace();
                cancelTime = "1";
            }
            // Token and phone come from stored preferences and fall back to empty strings when
            // absent.
            mPresenter.releaseActivity(PreUtils.getString("TOKEN", ""),
                    PreUtils.getString("USER_PHONE", ""), title, venueCate, venueId, pickerDate, startTime, endTime, fee, person, cancelTime, cancelHour, scrib);
        } else {
            UIUtils.showToast("取消时限只能输入大于等于1、小于等于24的整数");
        }
    }

    @Override
    public void initData() {
        super.initData();
        // The lists are filled before any request, so the date and time pickers work even if the
        // network calls fail.
        initeData();
        getPermission();
        mPresenter.getCategoryList();
    }

    private void initeData() {
        // Seven date entries, offsets 0 to 6, matching the positions later passed to
        // getFormatPickerDate.
        for (int i = 0; i < 7; i++) {
            actDateList.add(DateUtils.getPickerData(i));
        }
        for (int i = 0; i < 24; i++) {
            // Values of i below 9 get a leading zero: i 0 gives "01:00", i 8 "09:00", i 9 "10:00",
            // and so on up to i 23 "24:00".
            if (i < 9) {
                actTimeList1.add("0" + (i + 1) + ":00");
                actTimeList2.add("0" + (i + 1) + ":00");
            } else {
                actTimeList1.add((i + 1) + ":00");
                actTimeList2.add((i + 1) + ":00");
            }
        }
    }

    private void getPermission() {
        // Venues load in every branch: real coordinates when a location is known, and fixed
        // fallback coordinates when it is null or the permission is denied.
        requestRuntimePermission(new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION}, new PermissionListener() {
            @Override
            public void onGranted() {
                Location location = LocationUtils.getLocation(ReleaseActivity.this);
                if (location != null) {
                    //只需要场馆id venue_id venue_name
                    mPresenter.getVenuesList("", "00", "24", "", "", location.getLongitude(),
                            location.getLatitude(), "4", "", "1", "150");
                } else {
                    UIUtils.showToast("请确认定位已经打开!");
                    //定位为空  使用默认经纬度
                    mPresenter.getVenuesList("", "00", "24", "", "", 117.023652792, 36.6492689607, "4", "", "1", "150");
                }
            }

            @Override
            public void onDenied(List<String> deniedPermissions, List<String> grantedPermissions) {
                UIUtils.showToast("无法获取位置信息，定位可能不准确");
                //无定位权限  使用默认经纬度
                mPresenter.getVenuesList("", "00", "24", "", "", 117.023652792, 36.6492689607, "4", "", "1", "150");
            }
        });
    }

    @Override
    public void initListener() {
        super.initListener();
    }

    @Override
    public void onReleaseActivitySuccess(ReleaseActivityBean releaseActivityBean) {
        //创建成功
        KLog.i("onGetTabRefreshEvent  onReleaseActivitySuccess!");
        HomeTabRefreshEvent homeTabRefreshEvent = new HomeTabRefreshEvent();
        // Posted as sticky, so a subscriber that registers after this screen finishes still
        // receives the refresh.
        EventBus.getDefault().postSticky(homeTabRefreshEvent);
        finish();
    }

    @Override
    public void onGetVenuesListSuccess(List<VenuesShaixuanBean.ResponseObjBean> data) {
        // Appends to the existing list without clearing it first.
        for (int i = 0; i < data.size(); i++) {
            VenuePickerData venuePickerData = new VenuePickerData();
            venuePickerData.setVenueId(data.get(i).getVenue_id());
            venuePickerData.setVenueName(data.get(i).getVenue_name());
            actVenueList.add(venuePickerData);
        }
    }

    @Override
    public void onGetCategoryListSuccess(List<VenuesTypeBean.CategorydataBean.ResponseObjBean> data) {
        for (int i = 0; i < data.size(); i++) {
            SportBean sportBean = new SportBean();
            // Name and id are added in the same iteration to keep the two lists index-aligned.
            actCategoryList.add(data.get(i).getSport_type_name());
            actCategoryId.add(data.get(i).getSport_type_id());
        }
    }

    @Override
    public void onError(String msg) {
        // Shows the presenter's message as a toast; nothing in the form is cleared, so the user
        // can submit again.
        UIUtils.showToast(msg);
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
    }

}
