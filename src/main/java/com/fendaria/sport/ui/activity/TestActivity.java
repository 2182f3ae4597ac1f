/*
 * Shows a full-screen popup for picking a region at up to three levels (province, city, district),
 * opened by tapping tv_click. initView loads province data through GsonParseHelper, inflates the
 * popup layout and points one RecyclerView at the adapter for the current level in tabIndex.
 * Tapping an item runs selectedList, which marks the item, builds the next level's adapter and
 * posts that level's list to mHandler. The handler swaps the list in, switches the RecyclerView
 * and tabIndex, then sets tab visibility and animates the underline v_line under the current tab.
 * Of the five filter tabs, tv_one restores all provinces and tv_two to tv_four narrow the list to
 * one named entry.
 */
package com.fendaria.sport.ui.activity;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.IntDef;
import androidx.interpolator.view.animation.FastOutSlowInInterpolator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fendaria.sport.R;
import com.fendaria.sport.model.entity.City;
import com.fendaria.sport.model.entity.District;
import com.fendaria.sport.model.entity.Province;
import com.fendaria.sport.popup.EasyPopup;
import com.fendaria.sport.ui.adapter.CityAdapter;
import com.fendaria.sport.ui.adapter.DistrictAdapter;
import com.fendaria.sport.ui.adapter.ProvinceAdapter;
import com.fendaria.sport.ui.base.BaseActivity;
import com.fendaria.sport.ui.base.BasePresenter;
import com.fendaria.sport.utils.GsonParseHelper;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

public class TestActivity extends BaseActivity implements View.OnClickListener {


  View content;
  TextView tv_one, tv_two, tv_three, tv_four, tv_five;
  private RecyclerView rv_area;
  TextView tv_province, tv_city, tv_distrinct;
  /**
   * Level shown in rv_area: PRO_CITY (0) for provinces, PRO_CITY_DIS (1) for cities, and the bare
   * value 2 for districts; selectedList, the handler, updateIndicator and updateTabsStyle all
   * branch on it.
   */
  private int tabIndex = PRO_CITY;
  private static final int PRO_CITY = 0;
  private static final int PRO_CITY_DIS = 1;
  View v_line;
  private EasyPopup ep_area;
  private GsonParseHelper gsonParseHelper;
  private ProvinceAdapter provinceAdapter;
  private CityAdapter cityAdapter;
  private DistrictAdapter districtAdapter;
  /**
   * provinceList is the same list object given to provinceAdapter, so initView and onClick change
   * it in place with clear and addAll; cityList and areaList are filled by the handler and decide
   * whether the city and district tabs show.
   */
  private List<Province> provinceList = new ArrayList<>();
  private List<City> cityList = new ArrayList<>();
  private List<District> areaList = new ArrayList<>();
  private int areaType = PRO_CITY;

  public int getAreaType() {
    return areaType;
  }

  public void setAreaType(int areaType) {
    this.areaType = areaType;
  }

  /**
   * 选择区域
   */
  @Override
  public void initView() {
    super.initView();
    gsonParseHelper = new GsonParseHelper();
    // Data is parsed only when the helper has no provinces yet; getProvinces is read again below,
    // so initData must have filled it by then.
    if (gsonParseHelper.getProvinces() == null || gsonParseHelper.getProvinces().size() == 0) {
      gsonParseHelper.initData(this);
    }
    // Inflated with a null parent because the view becomes the popup's content, not part of the
    // activity layout.
    content = LayoutInflater.from(this).inflate(R.layout.dialog_area, null);
    tv_one = content.findViewById(R.id.tv_one);
    tv_two = content.findViewById(R.id.tv_two);
    tv_three = content.findViewById(R.id.tv_three);
    tv_four = content.findViewById(R.id.tv_four);
    tv_five = content.findViewById(R.id.tv_five);
    rv_area = content.findViewById(R.id.rv_area);
    tv_province = content.findViewById(R.id.tv_province);
    tv_city = content.findViewById(R.id.tv_city);
    tv_distrinct = content.findViewById(R.id.tv_distrinct);
    v_line = content.findViewById(R.id.v_line);
    content.findViewById(R.id.iv_close).setOnClickListener(this);
    tv_one.setOnClickListener(this);
    tv_two.setOnClickListener(this);
    tv_three.setOnClickListener(this);
    tv_four.setOnClickListener(this);
    tv_five.setOnClickListener(this);
    provinceList.clear();
    // Filled before the adapter is built on the same list, so the first screen shows every
    // province.
    provinceList.addAll(gsonParseHelper.getProvinces());
    provinceAdapter = new ProvinceAdapter(provinceList);
    provinceAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        selectedList(position);
      }
    });
    rv_area.setLayoutManager(new LinearLayoutManager(this));
    rv_area.setAdapter(provinceAdapter);
    // The all-provinces filter tab starts highlighted, matching the full list loaded above.
    tv_one.setSelected(true);
    // The popup fills the screen, closes on a touch outside and dims what lies behind it.
    ep_area = EasyPopup.create()
        .setContentView(content, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        .setAnimationStyle(android.R.style.Animation_InputMethod)
        .setFocusAndOutsideEnable(true)
        .setBackgroundDimEnable(true)
        .apply();
    // Only provinces exist at this point, so the city and district tabs start hidden.
    updateTabVisible();
    updateIndicator();
    //点击tab显示的页卡

    findViewById(R.id.tv_click).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        ep_area.showAsDropDown(findViewById(R.id.tv_click), 0, 0);
      }
    });
    tv_province.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // A level tab switches the adapter only if that level was built by an earlier selection;
        // otherwise the list on screen stays while the index and underline move.
        tabIndex = PRO_CITY;
        if (provinceAdapter != null) {
          rv_area.setAdapter(provinceAdapter);
        }
        updateTabVisible();
        updateIndicator();
      }
    });
    tv_city.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        tabIndex = PRO_CITY_DIS;
        if (cityAdapter != null) {
          rv_area.setAdapter(cityAdapter);
        }
        updateTabVisible();
        updateIndicator();
      }
    });
    tv_distrinct.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        tabIndex = 2;
        if (districtAdapter != null) {
          rv_area.setAdapter(districtAdapter);
        }
        updateTabVisible();
        updateIndicator();
      }
    });
  }

  /**
   * A level tab shows only while its list has items; for example, after tv_two clears cityList and
   * areaList, only the province tab remains, and even it hides if the filter matched nothing.
   */
  private void updateTabVisible() {
    tv_province.setVisibility(provinceList == null || provinceList.isEmpty() ? View.GONE : View.VISIBLE);
    tv_city.setVisibility(cityList == null || cityList.isEmpty() ? View.GONE : View.VISIBLE);
    tv_distrinct.setVisibility(areaList == null || areaList.isEmpty() ? View.GONE : View.VISIBLE);
  }

  /**
   * Built with no Looper during field setup, so it uses the main thread's queue. Cases 1 and 2
   * copy the posted items and switch rv_area and tabIndex only when the list is non-empty, so a
   * province with no cities keeps the province list showing. Every message ends by restyling the
   * tabs for tabIndex and moving the underline.
   */
  private Handler mHandler = new Handler(new Handler.Callback() {
    @Override
    public boolean handleMessage(Message msg) {
      switch (msg.what) {
        case PRO_CITY:
          provinceList = (List<Province>) msg.obj;
          provinceAdapter.notifyDataSetChanged();
          rv_area.setAdapter(provinceAdapter);
          break;
        case -1:
          provinceList = (List<Province>) msg.obj;
          provinceAdapter.notifyDataSetChanged();
          rv_area.setAdapter(provinceAdapter);
          break;
        case PRO_CITY_DIS:
          cityList.clear();
          cityList.addAll((List<City>) msg.obj);
          cityAdapter.notifyDataSetChanged();
          if (cityList != null && !cityList.isEmpty()) {
            rv_area.setAdapter(cityAdapter);
            tabIndex = PRO_CITY_DIS;
          }
          break;
        case 2:
          areaList.clear();
          areaList.addAll((List<District>) msg.obj);
          districtAdapter.notifyDataSetChanged();
          if (areaList != null && !areaList.isEmpty()) {
            rv_area.setAdapter(districtAdapter);
            tabIndex = 2;
          }
          break;
      }
      // Sets visibility from the level and overrides what updateTabVisible chose; for example,
      // level 1 shows the province and city tabs and hides the district tab.
      updateTabsStyle(tabIndex);
      updateIndicator();
      return true;
    }

  });

  /**
   * Handles an item tap at the current level. Example: at level 0, tapping position 3 marks only
   * that province, shows its name on the province tab, builds cityAdapter from its city list and
   * posts that list as message 1; the handler then shows the cities and sets tabIndex to 1. A city
   * tap does the same for districts with message 2, and a district tap only moves the mark.
   */
  private void selectedList(int position) {
    switch (tabIndex) {
      case PRO_CITY:
        Province itemProvince = provinceAdapter.getItem(position);
        if (itemProvince != null) {
          this.tv_province.setText("" + itemProvince.getName());
          this.tv_city.setText("请选择");
          // Drops districts from an earlier city choice so they cannot outlive a new province
          // pick.
          areaList.clear();
          for (Province pro : provinceAdapter.getData()) {
            pro.setSelected(false);
          }
          provinceAdapter.getData().get(position).setSelected(true);
          provinceAdapter.notifyDataSetChanged();
          cityAdapter = new CityAdapter(itemProvince.getCityList());
          // Each new adapter routes taps back here, and tabIndex decides which level the position
          // belongs to when the tap arrives.
          cityAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
              selectedList(position);
            }
          });
          // Posted rather than applied at once, so the list switch runs after the current tap has
          // been handled.
          mHandler.sendMessage(Message.obtain(mHandler, PRO_CITY_DIS, itemProvince.getCityList()));
        }
        break;
      case PRO_CITY_DIS:
        City item = cityAdapter.getItem(position);
        if (item != null) {
          this.tv_city.setText("" + item.getName());
          this.tv_distrinct.setText("请选择");
          for (City c : cityAdapter.getData()) {
            c.setSelected(false);
          }
          cityAdapter.getData().get(position).setSelected(true);
          cityAdapter.notifyDataSetChanged();
          districtAdapter = new DistrictAdapter(item.getCityList());
          districtAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
              selectedList(position);
            }
          });
          mHandler.sendMessage(Message.obtain(mHandler, 2, item.getCityList()));
        }
        break;
      case 2:
        District itemDistrict = districtAdapter.getItem(position);
        // Exactly one district stays marked; no message is posted, so the level and the tabs stay
        // as they are.
        for (District district : districtAdapter.getData()) {
          district.setSelected(false);
        }
        districtAdapter.getData().get(position).setSelected(true);
        districtAdapter.notifyDataSetChanged();
        break;
    }
  }


  @Override
  protected void onResume() {
    super.onResume();
  }


  @Override
  protected BasePresenter createPresenter() {
    return null;
  }

  @Override
  protected int provideContentViewId() {
    return R.layout.activity_test;
  }



  /*
   * 防止Popupwindow 导致的窗口泄露问题
   * */
  @Override
  protected void onDestroy() {
    super.onDestroy();
    ep_area.dismiss();
  }

  @Override
  public void onClick(View v) {
    // Each filter tab marks itself selected with white text and gives the other four dark text.
    switch (v.getId()) {
      case R.id.iv_close:
        if (ep_area.isShowing()) {
          ep_area.dismiss();
        }
        break;
      case R.id.tv_one:
        tv_one.setSelected(true);
        tv_two.setSelected(false);
        tv_three.setSelected(false);
        tv_four.setSelected(false);
        tv_five.setSelected(false);
        // tv_one restores the full province list but leaves tabIndex, the adapter on screen and
        // the city and district lists unchanged.
        provinceList.clear();
        provinceList.addAll(gsonParseHelper.getProvinces());
        provinceAdapter.notifyDataSetChanged();
        tv_one.setTextColor(0xffffffff);
        tv_two.setTextColor(0xff333333);
        tv_three.setTextColor(0xff333333);
        tv_four.setTextColor(0xff333333);
        tv_five.setTextColor(0xff333333);
        break;
      case R.id.tv_two:
        tv_one.setSelected(false);
        tv_two.setSelected(true);
        tv_three.setSelected(false);
        tv_four.setSelected(false);
        tv_five.setSelected(false);
        // Keeps only the province whose name equals the fixed string, then returns to the province
        // level with the city and district lists cleared so their tabs hide.
        provinceList.clear();
        for (Province pro : gsonParseHelper.getProvinces()) {
          if (pro.getName().equals("香港")) {
            provinceList.add(pro);
          }
        }
        provinceAdapter.notifyDataSetChanged();
        tabIndex = PRO_CITY;
        if (provinceAdapter != null) {
          rv_area.setAdapter(provinceAdapter);
        }
        cityList.clear();
        areaList.clear();
        updateTabVisible();
        updateIndicator();
        // The province tab text goes back to the same prompt that selectedList puts on the next
        // level.
        tv_province.setText("请选择");
        tv_one.setTextColor(0xff333333);
        tv_two.setTextColor(0xffffffff);
        tv_three.setTextColor(0xff333333);
        tv_four.setTextColor(0xff333333);
        tv_five.setTextColor(0xff333333);
        break;
      case R.id.tv_three:
        tv_one.setSelected(false);
        tv_two.setSelected(false);
        tv_three.setSelected(true);
        tv_four.setSelected(false);
        tv_five.setSelected(false);
        provinceList.clear();
        for (Province pro : gsonParseHelper.getProvinces()) {
          if (pro.getName().equals("澳门")) {
            provinceList.add(pro);
          }
        }
        provinceAdapter.notifyDataSetChanged();
        tabIndex = PRO_CITY;
        if (provinceAdapter != null) {
          rv_area.setAdapter(provinceAdapter);
        }
        cityList.clear();
        areaList.clear();
        updateTabVisible();
        updateIndicator();
        tv_province.setText("请选择");
        tv_one.setTextColor(0xff333333);
        tv_two.setTextColor(0xff333333);
        tv_three.setTextColor(0xffffffff);
        tv_four.setTextColor(0xff333333);
        tv_five.setTextColor(0xff333333);
        break;
      case R.id.tv_four:
        tv_one.setSelected(false);
        tv_two.setSelected(false);
        tv_three.setSelected(false);
        tv_four.setSelected(true);
        tv_five.setSelected(false);
        provinceList.clear();
        for (Province pro : gsonParseHelper.getProvinces()) {
          if (pro.getName().equals("台湾省")) {
            provinceList.add(pro);
          }
        }
        tabIndex = PRO_CITY;
        // Setting the adapter again makes the RecyclerView rebind its rows from the filtered
        // provinceList.
        if (provinceAdapter != null) {
          rv_area.setAdapter(provinceAdapter);
        }
        cityList.clear();
        areaList.clear();
        updateTabVisible();
        updateIndicator();
        tv_province.setText("请选择");
        tv_one.setTextColor(0xff333333);
        tv_two.setTextColor(0xff333333);
        tv_three.setTextColor(0xff333333);
        tv_four.setTextColor(0xffffffff);
        tv_five.setTextColor(0xff333333);
        break;
      case R.id.tv_five:
        tv_one.setSelected(false);
        tv_two.setSelected(false);
        tv_three.setSelected(false);
        tv_four.setSelected(false);
        // tv_five changes only the highlight; the lists, level and adapter stay as they were.
        tv_five.setSelected(true);
        tv_one.setTextColor(0xff333333);
        tv_two.setTextColor(0xff333333);
        tv_three.setTextColor(0xff333333);
        tv_four.setTextColor(0xff333333);
        tv_five.setTextColor(0xffffffff);
        break;

    }
  }

  /**
   * 选择区域时移动下划线
   */
  private void updateIndicator() {
    // Posted to the content view so the animation reads tab positions and widths after layout; a
    // tab that has just become visible has no measured size before then.
    content.post(new Runnable() {
      @Override
      public void run() {
        switch (tabIndex) {
          case PRO_CITY:
            tabSelectedIndicatorAnimation(tv_province).start();
            break;
          case PRO_CITY_DIS:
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
   * -1 and 0 show only the province tab, 1 adds the city tab, 2 shows all three, and any other
   * value changes nothing.
   */
  private void updateTabsStyle(int position) {
    switch (position) {
      case -1:
        tv_province.setVisibility(View.VISIBLE);
        tv_city.setVisibility(View.GONE);
        tv_distrinct.setVisibility(View.GONE);
        break;
      case PRO_CITY:
        tv_province.setVisibility(View.VISIBLE);
        tv_city.setVisibility(View.GONE);
        tv_distrinct.setVisibility(View.GONE);
        break;
      case PRO_CITY_DIS:
        tv_province.setVisibility(View.VISIBLE);
        tv_city.setVisibility(View.VISIBLE);
        tv_distrinct.setVisibility(View.GONE);
        break;
      case 2:
        tv_province.setVisibility(View.VISIBLE);
        tv_city.setVisibility(View.VISIBLE);
        tv_distrinct.setVisibility(View.VISIBLE);
        break;
    }
  }

  /**
   * Builds the animation but does not start it. It slides v_line from its current x to the tab's x
   * and resizes its width from the current layout width to the tab's measured width, both with one
   * interpolator. Example: a line at x 0 with width 120 and a city tab at x 130 with width 96 give
   * a move from 0 to 130 and a width from 120 to 96.
   */
  private AnimatorSet tabSelectedIndicatorAnimation(TextView tab) {
    ObjectAnimator moveX = ObjectAnimator.ofFloat(v_line, "X", v_line.getX(), tab.getX());
    final ViewGroup.LayoutParams lp = this.v_line.getLayoutParams();
    ValueAnimator valueAnimator = ValueAnimator.ofInt(lp.width, tab.getMeasuredWidth());
    valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
      @Override
      public void onAnimationUpdate(ValueAnimator animation) {
        // The params object is reassigned on every frame because changing the width alone does not
        // request a new layout.
        lp.width = (int) animation.getAnimatedValue();
        v_line.setLayoutParams(lp);
      }
    });
    AnimatorSet set = new AnimatorSet();
    //设置插入器
    set.setInterpolator(new FastOutSlowInInterpolator());
    //两者一起执行
    set.playTogether(moveX, valueAnimator);
    return set;
  }

  /**
   * Source-only lint check that limits an annotated int to PRO_CITY or PRO_CITY_DIS; nothing is
   * kept at runtime.
   */
  @Retention(RetentionPolicy.SOURCE)
  @IntDef({PRO_CITY, PRO_CITY_DIS})
  public @interface AreaType {
  }

}
