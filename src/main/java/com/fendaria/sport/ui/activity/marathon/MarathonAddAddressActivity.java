/*
 * Lets the user edit a marathon delivery address: a name, a phone number, a province, city and
 * district picked from three linked lists, and a detailed address. initData first builds the
 * region lists from a bundled JSON asset. It then fills the form from the MarathonUser passed in
 * the intent and maps the stored region ids back to names and list positions. The picker writes
 * the chosen ids into that same MarathonUser, and the confirm handler validates them before asking
 * the presenter to save. On success the form values are copied onto the user, an event carrying
 * them is posted on EventBus, and the screen closes.
 */
package com.fendaria.sport.ui.activity.marathon;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.fendaria.sport.R;
import com.fendaria.sport.model.response.marathon.MarathonAddress;
import com.fendaria.sport.model.response.marathon.MarathonUser;
import com.fendaria.sport.pickerview.builder.OptionsMarathonPickerBuilder;
import com.fendaria.sport.pickerview.listener.OnOptionsSelectListener;
import com.fendaria.sport.pickerview.view.OptionsMarathonPickerView;
import com.fendaria.sport.ui.base.BaseActivity;
import com.fendaria.sport.ui.presenter.marathon.MarathonAddressPresenter;
import com.fendaria.sport.utils.CommonUtils;
import com.fendaria.sport.utils.GetJsonDataUtil;
import com.fendaria.sport.utils.RegexUtils;
import com.fendaria.sport.utils.UIUtils;
import com.fendaria.sport.view.LoadingView;
import com.fendaria.sport.view.marathon.IUpdateAddressSuccessView;
import com.fendaria.sport.widget.view.TextUtil;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;

/**
 * 更改地址
 */
public class MarathonAddAddressActivity extends BaseActivity<MarathonAddressPresenter> implements IUpdateAddressSuccessView {
    /**
     * Top level of the region data, with one entry per province in file order. options2Items and
     * options3Items are filled in step with it, so index i in all three lists refers to the same
     * province.
     */
    private List<MarathonAddress> options1Items = new ArrayList<>();
    /**
     * options2Items.get(p) holds the cities of province p.
     */
    private ArrayList<ArrayList<MarathonAddress.City>> options2Items = new ArrayList<>();
    /**
     * options3Items.get(p).get(c) holds the districts of city c in province p. The picker and
     * initData both index it with positions taken from the two lists above.
     */
    private ArrayList<ArrayList<ArrayList<MarathonAddress.Area>>> options3Items = new ArrayList<>();

    /**
     * Ids of the last picker choice, or an empty string when that level had no entries. The picker
     * callback copies them into marathonUser straight away.
     */
    private String proviceId;
    private String cityId;
    private String countryId;

    /**
     * List positions of the stored region, found in initData and passed to the picker as its
     * starting selection. They stay 0 when no id matches.
     */
    private int provicePosition;
    private int cityPosition;
    private int countryPosition;

    /**
     * Province, city and district names joined with no separator, sent next to the separate ids.
     */
    private String address;

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.title_back)
    ImageView title_back;
    @BindView(R.id.et_address)
    EditText et_address;
    @BindView(R.id.et_name)
    EditText et_name;
    @BindView(R.id.et_user_phone)
    EditText et_user_phone;
    @BindView(R.id.tv_province)
    TextView tv_province;
    @BindView(R.id.tv_city)
    TextView tv_city;
    @BindView(R.id.tv_country)
    TextView tv_country;
    @BindView(R.id.ll_province_city_country)
    LinearLayout ll_province_city_country;
    @BindView(R.id.tv_choose_province_city_country)
    TextView tv_choose_province_city_country;
    @BindView(R.id.loading)
    LoadingView loading;
    /**
     * Comes from the intent extra "userInfo". It holds the region ids that the confirm handler
     * checks, and it is updated and sent on with the success event.
     */
    private MarathonUser marathonUser;

    @Override
    protected MarathonAddressPresenter createPresenter() {
        return new MarathonAddressPresenter(this);
    }

    @Override
    protected int provideContentViewId() {
        // Sets a translucent status bar in light mode before returning the layout id.
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        return R.layout.activity_marathon_add_address;
    }

    @Override
    public void initView() {
        super.initView();
        title.setText("收货地址");
        title_back.setVisibility(View.VISIBLE);
    }

    @Override
    public void initData() {
        super.initData();
        // The region lists must be built before the stored ids below can be looked up in them.
        initJsonData();
        // Read without a null check, and the lines below use it at once, so the extra is required.
        marathonUser = (MarathonUser) getIntent().getSerializableExtra("userInfo");

        // A stored value replaces the field's text only when it is non-empty; otherwise the
        // layout's default text stays.
        if (!TextUtil.isEmpty(marathonUser.getName())) {
            et_name.setText(marathonUser.getName());
        }

        if (!TextUtil.isEmpty(marathonUser.getUserPhone())) {
            et_user_phone.setText(marathonUser.getUserPhone());
        }

        if (!TextUtil.isEmpty(marathonUser.getAddress())) {
            et_address.setText(marathonUser.getAddress());
        }

        // The region row is shown and filled only when a province id is stored. A user without
        // one keeps the "choose" prompt.
        if (!TextUtil.isEmpty(marathonUser.getProvinceId()) && marathonUser != null) {
            if (ll_province_city_country.getVisibility() != View.VISIBLE) {
                ll_province_city_country.setVisibility(View.VISIBLE);
            }
            tv_choose_province_city_country.setVisibility(View.GONE);

            String province = "";
            String city = "";
            String country = "";

            if (!TextUtil.isEmpty(marathonUser.getProvinceId())) {
                // Scans every province. If no id matches, province stays empty and provicePosition
                // keeps its earlier value, which is 0 on a fresh screen.
                for (int i = 0; i < options1Items.size(); i++) {
                    if (marathonUser.getProvinceId().equals(options1Items.get(i).getId())) {
                        province = options1Items.get(i).getName();
                        provicePosition = i;
                    }
                }
            }

            if (!TextUtil.isEmpty(marathonUser.getCityId())) {
                // Cities are searched only inside the province found above. For example, a match
                // at province index 3 limits the search to options2Items.get(3).
                for (int i = 0; i < options2Items.get(provicePosition).size(); i++) {
                    if (marathonUser.getCityId().equals(options2Items.get(provicePosition).get(i).getId())) {
                        city = options2Items.get(provicePosition).get(i).getName();
                        cityPosition = i;
                    }
                }
            }

            if (!TextUtil.isEmpty(marathonUser.getDistrictId())) {
                // The bound comes from the city's own district list, which initJsonData copied
                // item by item into options3Items, so both lists have the same size.
                for (int i = 0; i < options2Items.get(provicePosition).get(cityPosition).getCityList().size(); i++) {
                    if (marathonUser.getDistrictId().equals(options3Items.get(provicePosition).get(cityPosition).get(i).getId())) {
                        country = options3Items.get(provicePosition).get(cityPosition).get(i).getName();
                        countryPosition = i;
                    }
                }
            }

            // Any level whose id was missing or not found is shown as an empty string.
            tv_province.setText(province);
            tv_city.setText(city);
            tv_country.setText(country);
        }
    }

    @Override
    public void initListener() {
        super.initListener();
    }

    /**
     * One handler serves the back arrow, the region row and the confirm button; ButterKnife wires
     * the clicks.
     */
    @OnClick({R.id.title_back, R.id.fl_province_city_country, R.id.tv_confirm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.fl_province_city_country:
                // The Observable emits a single item. Because results are observed on the main
                // thread, the picker is built and shown on the UI thread.
                Observable.create(new ObservableOnSubscribe<String>() {
                    @Override
                    public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                        emitter.onNext("success");
                    }
                }).observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .subscribe(new Consumer<String>() {
                            @Override
                            public void accept(String s) throws Exception {//点击地址按钮选择地址
                                //条件选择器
                                OptionsMarathonPickerView pvOptions = new OptionsMarathonPickerBuilder(MarathonAddAddressActivity.this, new OnOptionsSelectListener() {
                                    @Override
                                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                                        //返回的分别是三个级别的选中位置
                                        String opt1tx = options1Items.size() > 0 ?
                                                options1Items.get(options1).getName() : "";

                                        // Each level falls back to an empty name and id when its
                                        // list is empty, so a province with no cities gives "" for
                                        // both city and district.
                                        proviceId = options1Items.size() > 0 ?
                                                options1Items.get(options1).getId() : "";

                                        String opt2tx = options2Items.size() > 0
                                                && options2Items.get(options1).size() > 0 ?
                                                options2Items.get(options1).get(options2).getName() : "";

                                        cityId = options2Items.size() > 0
                                                && options2Items.get(options1).size() > 0 ?
                                                options2Items.get(options1).get(options2).getId() : "";

                                        // The district is taken only when the chosen province has
                                        // cities and the chosen city has districts; otherwise both
                                        // its text and its id are empty.
                                        String opt3tx = options2Items.size() > 0
                                                && options3Items.get(options1).size() > 0
                                                && options3Items.get(options1).get(options2).size() > 0 ?
                                                options3Items.get(options1).get(options2).get(options3).getName() : "";

                                        countryId = options2Items.size() > 0
                                                && options3Items.get(options1).size() > 0
                                                && options3Items.get(options1).get(options2).size() > 0 ?
                                                options3Items.get(options1).get(options2).get(options3).getId() : "";

                                        // Once a region is picked, the prompt text is hidden and
                                        // the three name views are shown in its place.
                                        if (ll_province_city_country.getVisibility() != View.VISIBLE) {
                                            ll_province_city_country.setVisibility(View.VISIBLE);
                                        }
                                        tv_choose_province_city_country.setVisibility(View.GONE);

                                        tv_province.setText(opt1tx);
                                        tv_city.setText(opt2tx);
                                        tv_country.setText(opt3tx);

                                        // The ids go straight into marathonUser, which is where
                                        // the confirm handler reads them. An empty id here makes
                                        // confirmation stop with the choose-region message.
                                        marathonUser.setProvinceId(proviceId);
                                        marathonUser.setCityId(cityId);
                                        marathonUser.setDistrictId(countryId);
                                    }
                                })
                                        .setSelectOptions(4, 2, 3)//默认选中项
                                        .setLineSpacingMultiplier(2.6f)
                                        .setSelectOptions(provicePosition, cityPosition, countryPosition)
                                        .build();

                                // The three lists are passed together. Their indexes line up
                                // because initJsonData built them in a single pass.
                                pvOptions.setPicker(options1Items, options2Items, options3Items);//三级选择器
                                pvOptions.show();
                            }
                        });
                break;
            case R.id.tv_confirm:
                // The empty test uses the raw text but the length test uses the trimmed text. So
                // three spaces pass the first test and then fail the 2 to 5 character rule.
                if (!TextUtil.isEmpty(et_name.getText().toString())) {
                    if (et_name.getText().toString().trim().length() < 2
                            || et_name.getText().toString().trim().length() > 5) {
                        UIUtils.showToast("收货人姓名需要在2-5个字之间");
                        return;
                    }
                } else {
                    UIUtils.showToast("请输入收货人姓名");
                    return;
                }
                if (!TextUtil.isEmpty(et_user_phone.getText().toString())) {
                    // A 10-digit entry stops here. An entry of 11 or more characters must still
                    // pass RegexUtils.isMobileExact.
                    if (et_user_phone.getText().toString().trim().length() < 11) {
                        UIUtils.showToast("手机号位数不足11位");
                        return;
                    }
                    if (!RegexUtils.isMobileExact(et_user_phone.getText().toString().trim())) {
                        UIUtils.showToast("手机号不合法");
                        return;
                    }
                } else {
                    UIUtils.showToast("请输入手机号码");
                    return;
                }

                // The region ids come from marathonUser, set either from the intent or by the
                // picker, and all three must be non-empty.
                if (TextUtil.isEmpty(marathonUser.getProvinceId())
                        || TextUtil.isEmpty(marathonUser.getCityId())
                        || TextUtil.isEmpty(marathonUser.getDistrictId())) {
                    UIUtils.showToast("请选择地区");
                    return;
                }

                // The detailed address is trimmed before both the empty check and the 5 to 30
                // character check.
                if (!TextUtil.isEmpty(et_address.getText().toString().trim())) {
                    if (et_address.getText().toString().trim().length() < 5
                            || et_address.getText().toString().trim().length() > 30) {
                        UIUtils.showToast("详细地址长度需要在5-30个字之间");
                        return;
                    }
                } else {
                    UIUtils.showToast("请输入详细地址");
                    return;
                }
                // Only the region names are joined here, with no separator. For example, province
                // Hubei, city Wuhan and district Hongshan give HubeiWuhanHongshan.
                address = tv_province.getText().toString().trim()
                        + tv_city.getText().toString().trim()
                        + tv_country.getText().toString().trim();
                // With no connection the request is skipped and no message is shown. The loading
                // dialog opens only when the request is actually sent.
                if (CommonUtils.netIsConnected(this)) {
                    loading.showLoadingDialog("加载中...", R.color.transparent);
                    // The detailed address is sent trimmed, matching the copy saved on success.
                    mPresenter.updateAddress(
                            et_name.getText().toString().trim(),
                            et_user_phone.getText().toString().trim(),
                            marathonUser.getProvinceId(),
                            marathonUser.getCityId(),
                            marathonUser.getDistrictId(),
                            et_address.getText().toString().trim(),
                            address
                    );
                }
                break;
        }
    }

    /**
     * Reads the bundled FourLevelAreaAndroid.json text and splits it into the three parallel
     * picker lists: cities per province and districts per city.
     */
    private void initJsonData() {
        //解析数据
        String JsonData = new GetJsonDataUtil().getJson(this, "FourLevelAreaAndroid.json");
        ArrayList<MarathonAddress> jsonBean = parseData(JsonData);
        options1Items = jsonBean; // 选项1的数据
        // Each pass adds exactly one entry to options2Items and one to options3Items, keeping
        // index i aligned with province i. A province with no cities still gets two empty lists.
        for (int i = 0; i < jsonBean.size(); i++) {//遍历省份
            ArrayList<MarathonAddress.City> jsonBean1_2case = new ArrayList<>();
            ArrayList<ArrayList<MarathonAddress.Area>> jsonBean2_3case = new ArrayList<>();
            for (int c = 0; c < jsonBean.get(i).getCityList().size(); c++) {//遍历该省份的所有城市
                jsonBean1_2case.add(jsonBean.get(i).getCityList().get(c));

                ArrayList<MarathonAddress.Area> jsonBean3_3case = new ArrayList<>();
                for (int d = 0; d < jsonBean.get(i).getCityList().get(c).getCityList().size(); d++) {//遍历该城市的所有地区
                    jsonBean3_3case.add(jsonBean.get(i).getCityList().get(c).getCityList().get(d));
                }
                jsonBean2_3case.add(jsonBean3_3case);
            }
            options2Items.add(jsonBean1_2case);
            options3Items.add(jsonBean2_3case);
        }
    }

    /**
     * Parses the JSON array one element at a time with Gson. On any exception it prints the stack
     * trace and returns the provinces parsed so far, which is an empty list if the text was not an
     * array.
     */
    public ArrayList<MarathonAddress> parseData(String result) {//Gson 解析
        ArrayList<MarathonAddress> detail = new ArrayList<>();
        try {
            JSONArray data = new JSONArray(result);
            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {
                MarathonAddress country = gson.fromJson(data.get(i).toString(), MarathonAddress.class);
                detail.add(country);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return detail;
    }

    @Override
    public void onError() {
        // Makes the same loading call as the success path, but the screen stays open so the user
        // can try again.
        loading.showSuccess();
    }

    @Override
    public void onUpdateAddressSuccess() {
        loading.showSuccess();

        // The trimmed form values are copied onto marathonUser only after the save call succeeds.
        marathonUser.setName(et_name.getText().toString().trim());
        marathonUser.setUserPhone(et_user_phone.getText().toString().trim());
        marathonUser.setAddress(et_address.getText().toString().trim());
        // Unlike the address sent with the request, this string also adds the detailed address.
        // For example, HubeiWuhanHongshan plus "Road 12" gives "HubeiWuhanHongshanRoad 12".
        String allAddress = tv_province.getText().toString().trim()
                + tv_city.getText().toString().trim()
                + tv_country.getText().toString().trim()
                + et_address.getText().toString().trim();
        marathonUser.setAllAddress(allAddress);

        // Subscribers on the default EventBus receive the full address, name, phone and updated
        // user before this screen finishes.
        EventBus.getDefault().post(new ChangeMarathonAddress(
                allAddress,
                et_name.getText().toString().trim(),
                et_user_phone.getText().toString().trim(),
                marathonUser));
        finish();
    }

    /**
     * Event object carried on EventBus to listeners of address changes. The constructor sets all
     * four fields.
     */
    public static class ChangeMarathonAddress {
        private String address;
        private String name;
        private String userPhone;
        private MarathonUser marathonUser;

        public MarathonUser getMarathonUser() {
            return marathonUser;
        }

        public void setMarathonUser(MarathonUser marathonUser) {
            this.marathonUser = marathonUser;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getUserPhone() {
            return userPhone;
        }

        public void setUserPhone(String userPhone) {
            this.userPhone = userPhone;
        }

        public ChangeMarathonAddress(String address, String name, String userPhone, MarathonUser marathonUser) {
            this.address = address;
            this.name = name;
            this.userPhone = userPhone;
            this.marathonUser = marathonUser;
        }
    }

}
