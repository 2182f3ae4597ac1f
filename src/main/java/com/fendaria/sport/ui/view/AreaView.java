/*
 * Shows a tabbed, three-level area picker (province, city, district) and reports the chosen place
 * as one joined string through AreaChoosed. Data comes from GsonParseHelper, and a tap on a list
 * row goes through selectedList, which builds the adapter for the next level and posts it to
 * mHandler. The handler swaps the RecyclerView adapter and sets tabIndex, then updateIndicator
 * slides v_line under the matching tab after layout. The buttons tv_one to tv_five swap
 * provinceList between the full list, three single special regions and the Constants.FOREIGER
 * names. tabIndex, the three lists and the province, city and district strings form state that all
 * these paths read and rewrite.
 */
package com.fendaria.sport.ui.view;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.interpolator.view.animation.FastOutSlowInInterpolator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fendaria.sport.R;
import com.fendaria.sport.constants.Constants;
import com.fendaria.sport.model.entity.City;
import com.fendaria.sport.model.entity.District;
import com.fendaria.sport.model.entity.JsonBean;
import com.fendaria.sport.model.entity.Province;
import com.fendaria.sport.ui.adapter.CityAdapter;
import com.fendaria.sport.ui.adapter.DistrictAdapter;
import com.fendaria.sport.ui.adapter.ProvinceAdapter;
import com.fendaria.sport.utils.GsonParseHelper;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class AreaView extends LinearLayout  implements View.OnClickListener{

    /**
     * Values for areaType, which is read back through getAreaType.
     */
    private static final int PRO_CITY = 0;
    private static final int PRO_CITY_DIS = 1;

    @BindView(R.id.tv_one)
    TextView tv_one;
    @BindView(R.id.tv_two)
    TextView tv_two;
    @BindView(R.id.tv_three)
    TextView tv_three;
    @BindView(R.id.tv_four)
    TextView tv_four;
    @BindView(R.id.tv_five)
    TextView tv_five;
    @BindView(R.id.tv_province)
    TextView tv_province;
    @BindView(R.id.tv_city)
    TextView tv_city;
    @BindView(R.id.tv_distrinct)
    TextView tv_distrinct;
    @BindView(R.id.v_line)
    View v_line;
    @BindView(R.id.rv_area)
    RecyclerView rv_area;
    @BindView(R.id.iv_close)
    ImageView iv_close;

    /**
     * 0 is the province level, 1 the city level and 2 the district level; it picks the branch
     * selectedList runs and the tab the indicator moves to.
     */
    private int tabIndex = 0;

    /**
     * The same list instance is handed to provinceAdapter in init, so the clear and add calls in
     * onClick change what the adapter shows.
     */
    private List<Province> provinceList = new ArrayList<>();

    /**
     * Filled by mHandler from the chosen province's cities; its emptiness decides whether the city
     * tab is shown and whether the list switches to cities.
     */
    private List<City> cityList = new ArrayList<>();

    /**
     * Filled by mHandler with the chosen city's districts and used the same way as cityList for
     * the district tab.
     */
    private List<District> areaList = new ArrayList<>();

    /**
     * Joined with city and district, with no separator, into the string passed to the listener.
     */
    private String province;
    private String city;
    private String district;
    private List<JsonBean> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private  ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();

    private GsonParseHelper gsonParseHelper;
    private ProvinceAdapter provinceAdapter;
    private CityAdapter cityAdapter;
    private DistrictAdapter districtAdapter;
    private AreaChoosed listener;

    public AreaChoosed getListener() {
        return listener;
    }

    public void setListener(AreaChoosed listener) {
        this.listener = listener;
    }

    public ImageView getIv_close() {
        return iv_close;
    }

    public AreaView(Context context) {
        super(context);
    }

    /**
     * Only this constructor calls init, so only it inflates dialog_area and binds the child views;
     * the one- and three-argument constructors leave every bound field null.
     */
    public AreaView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public AreaView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Defaults to PRO_CITY; setAreaType stores any int without checking it against the two
     * constants.
     */
    private int areaType = PRO_CITY;

    public @AreaType int getAreaType() {
        return areaType;
    }

    public void setAreaType(int areaType) {
        this.areaType = areaType;
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface AreaType{
    }

    /**
     * Steps run in a fixed order: the layout must be inflated before ButterKnife can bind it, and
     * binding must come before initListener, because the tv_* fields stay null until then.
     */
    private void init(){
        LayoutInflater.from(getContext()).inflate(R.layout.dialog_area, this);
        ButterKnife.bind(this);
        initListener();
        gsonParseHelper = new GsonParseHelper();
        // Parses the area data only when the helper has no provinces yet, so a helper that already
        // holds data is not loaded twice.
        if(gsonParseHelper.getProvinces() == null || gsonParseHelper.getProvinces().size() == 0){
            gsonParseHelper.initData(getContext());
        }
        provinceList.clear();
        provinceList.addAll(gsonParseHelper.getProvinces());
        // Row clicks on every level's adapter go to selectedList, which uses tabIndex rather than
        // the adapter to tell which level was tapped.
        provinceAdapter = new ProvinceAdapter(provinceList);
        provinceAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                selectedList(position);
            }
        });
        rv_area.setLayoutManager(new LinearLayoutManager(getContext()));
        rv_area.setAdapter(provinceAdapter);
        // The full-list button starts out selected, matching the province list that was just
        // loaded.
        tv_one.setSelected(true);
        // Tab visibility and the indicator are set up only when the first entry is not one of the
        // three special regions, which is the case for a freshly loaded full list.
        if(provinceList == null || !("中国香港".equals(provinceList.get(0).getName()) || "中国澳门".equals(provinceList.get(0).getName()) || "中华台北".equals(provinceList.get(0).getName()))){
            updateTabVisible();
            updateIndicator();
        }
        // Tapping a header tab goes back to that level and reuses its adapter, or keeps the
        // current adapter if that level has never been built.
        tv_province.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                tabIndex = 0;
                if(provinceAdapter != null){
                    rv_area.setAdapter(provinceAdapter);
                }
                updateTabVisible();
                updateIndicator();
            }
        });
        tv_city.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                tabIndex = 1;
                if(cityAdapter != null){
                    rv_area.setAdapter(cityAdapter);
                }
                updateTabVisible();
                updateIndicator();
            }
        });
        tv_distrinct.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                tabIndex = 2;
                if(districtAdapter != null){
                    rv_area.setAdapter(districtAdapter);
                }
                updateTabVisible();
                updateIndicator();
            }
        });
    }

    /**
     * Routes all five region buttons to the shared onClick switch.
     */
    private void initListener() {
        tv_one.setOnClickListener(this);
        tv_two.setOnClickListener(this);
        tv_three.setOnClickListener(this);
        tv_four.setOnClickListener(this);
        tv_five.setOnClickListener(this);
    }

    /**
     * Uses INVISIBLE rather than GONE, so the tabs keep their space and the indicator's target
     * positions do not shift.
     */
    private void updateTabVisible(){
        tv_province.setVisibility((provinceList != null && !provinceList.isEmpty()) ? View.VISIBLE : View.INVISIBLE);
        tv_city.setVisibility((cityList != null && !cityList.isEmpty()) ? View.VISIBLE : View.INVISIBLE);
        tv_distrinct.setVisibility((areaList != null && !areaList.isEmpty()) ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * Handles a row tap at the current tabIndex; the province and city levels end by posting to
     * mHandler, while the district level, a special region or a foreign entry ends by calling the
     * listener.
     */
    private void selectedList(int position) {
        switch (tabIndex){
            case 0:
                Province province = provinceAdapter.getItem(position);
                if(province != null) {
                    // Picking a new province clears the lower levels, so a later callback never
                    // mixes in an old city or district.
                    this.province = province.getName();
                    this.city = "";
                    this.district = "";
                    tv_province.setText("" + this.province);
                    tv_city.setText("请选择");
                    // Only one row per level is marked selected: all flags are cleared first, then
                    // the tapped row is set.
                    for (Province child : provinceAdapter.getData()) {
                        child.setSelected(false);
                    }
                    provinceAdapter.getData().get(position).setSelected(true);
                    provinceAdapter.notifyDataSetChanged();
                    // Hong Kong, Macao, Taipei and foreign regions have no city level
                    if (!"中国香港".equals(province.getName()) && !"中国澳门".equals(province.getName())
                            && !"中华台北".equals(province.getName()) && !tv_five.isSelected()) {
                        // Runs only for ordinary provinces while the foreign list is not active;
                        // special regions and foreign entries have no further level.
                        cityAdapter = new CityAdapter(province.getCityList());
                        cityAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                selectedList(position);
                            }
                        });
                        // what=1 carries the city list; the handler runs after this tap has
                        // returned and is the step that switches the RecyclerView to the cities.
                        mHandler.sendMessage(Message.obtain(mHandler, 1, province.getCityList()));
                    } else if (listener != null) {
                        // The selection ends here with only the region name, e.g. province "X"
                        // with empty city and district gives "X".
                        listener.onAreaChoosed(this.province + this.city + this.district);
                    }
                }
                break;
            case 1:
                // Runs when tabIndex is 1, which mHandler sets only after it shows a non-empty
                // city list.
                City city = cityAdapter.getItem(position);
                this.city = city.getName();
                this.district = "";
                if(city != null){
                    tv_city.setText("" + this.city);
                    tv_distrinct.setText("请选择");
                    for (City child : cityAdapter.getData()) {
                        child.setSelected(false);
                    }
                    cityAdapter.getData().get(position).setSelected(true);
                    cityAdapter.notifyDataSetChanged();
                    // The next-level list comes from the City's getCityList, which here holds
                    // District items.
                    districtAdapter = new DistrictAdapter(city.getCityList());
                    districtAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            selectedList(position);
                        }
                    });
                    // what=2 carries the districts to mHandler, which moves to tab 2 only if the
                    // list is not empty.
                    mHandler.sendMessage(Message.obtain(mHandler, 2, city.getCityList()));
                }
                break;
            case 2:
                // Last level: the district name completes the result, e.g. "A" + "B" + "C" gives
                // "ABC".
                this.district = districtAdapter.getItem(position).getName();
                for(District child : districtAdapter.getData()){
                    child.setSelected(false);
                }
                tv_distrinct.setText(this.district);
                districtAdapter.getData().get(position).setSelected(true);
                districtAdapter.notifyDataSetChanged();
                if(listener != null){
                    listener.onAreaChoosed(this.province + this.city + this.district);
                }
                break;
        }
    }

    @Override
    public void onClick(View view) {
        // Each branch marks one of the five buttons selected with white text and sets the other
        // four to dark text.
        switch (view.getId()){
            case R.id.tv_one:
                tv_one.setSelected(true);
                tv_two.setSelected(false);
                tv_three.setSelected(false);
                tv_four.setSelected(false);
                tv_five.setSelected(false);
                // Restores the full province list from the helper, but unlike the other four
                // branches it leaves tabIndex, the adapter and the lower-level lists as they are.
                provinceList.clear();
                provinceList.addAll(gsonParseHelper.getProvinces());
                provinceAdapter.notifyDataSetChanged();
                tv_one.setTextColor(0xFFFFFFFF);
                tv_two.setTextColor(0xFF333333);
                tv_three.setTextColor(0xFF333333);
                tv_four.setTextColor(0xFF333333);
                tv_five.setTextColor(0xFF333333);
                break;
            case R.id.tv_two:
                tv_one.setSelected(false);
                tv_two.setSelected(true);
                tv_three.setSelected(false);
                tv_four.setSelected(false);
                tv_five.setSelected(false);
                provinceList.clear();
                // Replaces the list with a single entry so that picking it goes straight to the
                // listener in selectedList.
                Province hongkong = new Province();
                hongkong.setName("中国香港");
                provinceList.add(hongkong);
                provinceAdapter.notifyDataSetChanged();
                tabIndex = 0;
                if(provinceAdapter != null){
                    rv_area.setAdapter(provinceAdapter);
                }
                // Emptying the lower lists hides the city and district tabs in updateTabVisible
                // and forces the user to pick again from the top.
                cityList.clear();
                areaList.clear();
                updateTabVisible();
                updateIndicator();
                tv_province.setText("请选择");
                tv_one.setTextColor(0xFF333333);
                tv_two.setTextColor(0xFFFFFFFF);
                tv_three.setTextColor(0xFF333333);
                tv_four.setTextColor(0xFF333333);
                tv_five.setTextColor(0xFF333333);
                break;
            case R.id.tv_three:
                tv_one.setSelected(false);
                tv_two.setSelected(false);
                tv_three.setSelected(true);
                tv_four.setSelected(false);
                tv_five.setSelected(false);
                provinceList.clear();
                Province macao = new Province();
                macao.setName("中国澳门");
                provinceList.add(macao);
                provinceAdapter.notifyDataSetChanged();
                tabIndex = 0;
                if(provinceAdapter != null){
                    rv_area.setAdapter(provinceAdapter);
                }
                cityList.clear();
                areaList.clear();
                updateTabVisible();
                updateIndicator();
                tv_province.setText("请选择");
                tv_one.setTextColor(0xFF333333);
                tv_two.setTextColor(0xFF333333);
                tv_three.setTextColor(0xFFFFFFFF);
                tv_four.setTextColor(0xFF333333);
                tv_five.setTextColor(0xFF333333);
                break;
            case R.id.tv_four:
                tv_one.setSelected(false);
                tv_two.setSelected(false);
                tv_three.setSelected(false);
                tv_four.setSelected(true);
                tv_five.setSelected(false);
                provinceList.clear();
                Province taibei = new Province();
                taibei.setName("中华台北");
                provinceList.add(taibei);
                provinceAdapter.notifyDataSetChanged();
                tabIndex = 0;
                if(provinceAdapter != null){
                    rv_area.setAdapter(provinceAdapter);
                }
                cityList.clear();
                areaList.clear();
                updateTabVisible();
                updateIndicator();
                tv_province.setText("请选择");
                tv_one.setTextColor(0xFF333333);
                tv_two.setTextColor(0xFF333333);
                tv_three.setTextColor(0xFF333333);
                tv_four.setTextColor(0xFFFFFFFF);
                tv_five.setTextColor(0xFF333333);
                break;
            case R.id.tv_five:
                tv_one.setSelected(false);
                tv_two.setSelected(false);
                tv_three.setSelected(false);
                tv_four.setSelected(false);
                tv_five.setSelected(true);
                tv_province.setText("请选择");
                tv_one.setTextColor(0xFF333333);
                tv_two.setTextColor(0xFF333333);
                tv_three.setTextColor(0xFF333333);
                tv_four.setTextColor(0xFF333333);
                tv_five.setTextColor(0xFFFFFFFF);
                provinceList.clear();
                // Builds one Province per Constants.FOREIGER entry; tv_five is now selected, so
                // picking any of them ends the selection at the first level.
                for (int i = 0; i < Constants.FOREIGER.length; i++) {
                    Province province = new Province();
                    province.setName(Constants.FOREIGER[i]);
                    provinceList.add(province);
                }
                provinceAdapter.notifyDataSetChanged();
                if(provinceAdapter != null){
                    rv_area.setAdapter(provinceAdapter);
                }
                tabIndex = 0;
                cityList.clear();
                areaList.clear();
                updateTabVisible();
                updateIndicator();
                tv_one.setTextColor(0xFF333333);
                tv_two.setTextColor(0xFF333333);
                tv_three.setTextColor(0xFF333333);
                tv_four.setTextColor(0xFF333333);
                // The province tab label is also set to dark text in this branch only.
                tv_province.setTextColor(0xFF333333);
                break;
        }
    }

    /**
     * Built on the thread that constructs the view, so messages are handled there after the
     * current event finishes; what=1 and what=2 are sent by selectedList, and what=-1 and what=0
     * would replace provinceList with the message object.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            switch (message.what){
                case -1:
                    provinceList = (List<Province>) message.obj;
                    provinceAdapter.notifyDataSetChanged();
                    rv_area.setAdapter(provinceAdapter);
                    break;
                case 0:
                    provinceList = (List<Province>) message.obj;
                    provinceAdapter.notifyDataSetChanged();
                    rv_area.setAdapter(provinceAdapter);
                    break;
                case 1:
                    // The list is copied into cityList only for the tab checks; cityAdapter
                    // already holds the province's own list.
                    cityList.clear();
                    cityList.addAll((Collection<? extends City>) message.obj);
                    cityAdapter.notifyDataSetChanged();
                    // An empty city list keeps the province adapter and tabIndex 0 on screen.
                    if(cityList != null && !cityList.isEmpty()){
                        rv_area.setAdapter(cityAdapter);
                        tabIndex = 1;
                    }
                    break;
                case 2:
                    areaList.clear();
                    areaList.addAll((Collection<? extends District>) message.obj);
                    districtAdapter.notifyDataSetChanged();
                    if(areaList != null && !areaList.isEmpty()){
                        rv_area.setAdapter(districtAdapter);
                        tabIndex = 2;
                    }
                    break;
            }
            // Runs for every message so the visible tabs and the indicator follow the tabIndex
            // just set.
            updateTabsStyle(tabIndex);
            updateIndicator();
            return true;
        }
    });

    /**
     * Posting to the root view delays the move until the pending layout pass, so getX and
     * getMeasuredWidth reflect the new tab text and visibility.
     */
    private void updateIndicator() {
        getRootView().post(new Runnable() {
            @Override
            public void run() {
                switch (tabIndex){
                    case 0:
                        tabSelectedIndicatorAnimation(tv_province).start();
                        break;
                    case 1:
                        tabSelectedIndicatorAnimation(tv_city).start();
                        break;
                    case 2:
                        tabSelectedIndicatorAnimation(tv_distrinct).start();
                        break;
                }
            }
        });
    }

    /**
     * Shows the tabs up to index and hides the rest with GONE; -1 falls through into case 0 and
     * sets the same visibilities.
     */
    private void updateTabsStyle(int index){
        switch (index){
            case -1:
                tv_province.setVisibility(VISIBLE);
                tv_city.setVisibility(GONE);
                tv_distrinct.setVisibility(GONE);
            case 0:
                tv_province.setVisibility(VISIBLE);
                tv_city.setVisibility(GONE);
                tv_distrinct.setVisibility(GONE);
                break;
            case 1:
                tv_province.setVisibility(VISIBLE);
                tv_city.setVisibility(VISIBLE);
                tv_distrinct.setVisibility(GONE);
                break;
            case 2:
                tv_province.setVisibility(VISIBLE);
                tv_city.setVisibility(VISIBLE);
                tv_distrinct.setVisibility(VISIBLE);
                break;
        }
    }

    /**
     * Moves v_line from its current X to the tab's X and resizes its width to the tab's measured
     * width, e.g. from x=0, width 100 to x=120, width 80, with both changes running together on
     * one interpolator.
     */
    private AnimatorSet tabSelectedIndicatorAnimation(TextView textView){
        ObjectAnimator oaX = ObjectAnimator.ofFloat(v_line, "X", v_line.getX(), textView.getX());
        ViewGroup.LayoutParams params = v_line.getLayoutParams();
        // The width is not a view property, so a ValueAnimator changes it and writes it back
        // through the layout params on each frame.
        ValueAnimator oaWith = ValueAnimator.ofInt(params.width, textView.getMeasuredWidth());
        oaWith.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Reassigning the layout params object on every frame triggers a new layout, which
                // is what makes the width change visible.
                params.width = (int) animation.getAnimatedValue();
                v_line.setLayoutParams(params);
            }
        });
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setInterpolator(new FastOutSlowInInterpolator());
        animatorSet.playTogether(oaX, oaWith);
        return animatorSet;
    }

    /**
     * Receives province, city and district joined with no separator, or fewer parts when the
     * selection ends early.
     */
    public interface AreaChoosed{
        void onAreaChoosed(String choosedAreaResult);
    }
}
