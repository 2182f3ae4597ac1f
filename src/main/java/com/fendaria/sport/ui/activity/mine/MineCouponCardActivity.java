/*
 * Shows the user's coupons as tabbed, swipeable pages. initData first fills states with tab
 * entries (name and id) read from a bundled JSON asset. It then creates one CouponFragment per
 * entry and gives both lists to CouponPagerAdapter on the ViewPager. A MagicIndicator tab strip is
 * built from the same states list and bound to the pager, so tabs and pages share one order. If
 * initTab adds no entries, no fragments are created and the strip has no tabs.
 */
package com.fendaria.sport.ui.activity.mine;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.fendaria.sport.R;
import com.fendaria.sport.model.response.CommonOrderStateBean;
import com.fendaria.sport.model.response.MineCouponCardBean;
import com.fendaria.sport.ui.adapter.CouponPagerAdapter;
import com.fendaria.sport.ui.base.BaseActivity;
import com.fendaria.sport.ui.base.BasePresenter;
import com.fendaria.sport.ui.fragment.CouponFragment;
import com.fendaria.sport.utils.CouponPagerTitleView;
import com.fendaria.sport.utils.UIUtils;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MineCouponCardActivity extends BaseActivity {

    @BindView(R.id.title_back)
    ImageView imageViewTitle;
    @BindView(R.id.title)
    TextView textTitle;

    @BindView(R.id.vp_coupon)
    ViewPager vp_coupon;
    @BindView(R.id.magic_indicator)
    MagicIndicator magic_indicator;

    /**
     * Tab entries in asset array order; index i here matches fragment i in data and tab i in the
     * navigator, which is what lets a tab tap select the right page.
     */
    private List<CommonOrderStateBean> states = new ArrayList<>();

    private int page = 1;

    private List<MineCouponCardBean.DataBean> dataLists = new ArrayList<>();
    /**
     * One fragment per entry of states, created in the same order.
     */
    private List<CouponFragment> data = new ArrayList<>();
    private CouponPagerAdapter couponPagerAdapter;
    @Override
    public void onResume() {
        super.onResume();
        page = 1;
    }

    @Override
    public void initView() {
        super.initView();
        initTitle();
    }

    /**
     * Shows the back arrow, which closes the activity, and sets the fixed title text.
     */
    private void initTitle() {
        imageViewTitle.setVisibility(View.VISIBLE);
        imageViewTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        textTitle.setText("我的卡券");
    }


    /**
     * Built in initData; it supplies the tab title views and the indicator line to
     * magic_indicator.
     */
    private CommonNavigator commonNavigator;

    @Override
    public void initData() {
        super.initData();
        // Must come first, because the loop below and the navigator's getCount both read states;
        // loading the tabs any later would leave zero pages and zero tabs here.
        initTab();
        for(CommonOrderStateBean item : states){
            // Each fragment gets the numeric id of its entry; for example, an entry whose "id" is
            // 2 yields CouponFragment.newInstance(2).
            CouponFragment fragment = CouponFragment.newInstance(item.getId());
            data.add(fragment);
        }
        couponPagerAdapter = new CouponPagerAdapter(data, states,getSupportFragmentManager());
        vp_coupon.setAdapter(couponPagerAdapter);


        commonNavigator = new CommonNavigator(this);
        // Adjust mode makes the tabs share the strip's width instead of scrolling.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {

            @Override
            public int getCount() {
                // The tab count follows states, so an asset array with no elements gives 0 tabs.
                return states == null ? 0 : states.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                CouponPagerTitleView simplePagerTitleView = new CouponPagerTitleView(context);
                simplePagerTitleView.setNormalColor(0xff929292);
                simplePagerTitleView.setSelectedColor(0xff333333);
                simplePagerTitleView.setTextSize(15);
                simplePagerTitleView.setText(states.get(index).getTitle());
                // A tap moves the pager to the same index; swipes update the strip through
                // ViewPagerHelper.bind below.
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        vp_coupon.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // In wrap-content mode the line is as wide as the tab's text rather than the whole
                // tab.
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setColors(0xfff01e99, 0xFFFF0768);
                indicator.setLineHeight(UIUtils.dip2Px(3));
                return indicator;
            }
        });
        magic_indicator.setNavigator(commonNavigator);

        // Forwards the pager's scroll and selection events to the indicator so the strip follows
        // swipes.
        ViewPagerHelper.bind(magic_indicator, vp_coupon);
    }

    @Override
    protected int provideContentViewId() {
        // Status-bar styling is applied here as a side effect of supplying the layout id.
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        return R.layout.activity_mine_couponcard_layout;
    }

    /**
     * Reads the asset's whole text, then turns each element of the "couponState2.2List" array into
     * a CommonOrderStateBean (title from "name", id from "id") and appends it to states. A missing
     * key or a bad element stops parsing there and keeps the entries already added; a read error
     * is printed and leaves states empty, since parsing starts only after reading finishes.
     */
    private void initTab(){
        try {
            // The path is resolved inside the app package through the class loader rather than
            // through AssetManager.
            InputStream is = getClass().getClassLoader().getResourceAsStream("assets/orderState.json");
            // No charset is given, so the platform default is used, which is UTF-8 on Android.
            BufferedReader reader = new BufferedReader(new InputStreamReader(is));
            StringBuilder builder = new StringBuilder();
            String line;
            while ((line = reader.readLine()) != null) {
                // Lines are joined without separators; JSON does not need the line breaks.
                builder.append(line);
            }
            is.close();
            reader.close();
            JSONObject jsonObject = null;
            try {
                jsonObject = new JSONObject(builder.toString());
                JSONArray jsonArray = jsonObject.getJSONArray("couponState2.2List");

                for(int i=0;i<jsonArray.length();i++){
                    JSONObject jsonObject1= jsonArray.getJSONObject(i);
                    CommonOrderStateBean commonOrderStateBean = new CommonOrderStateBean();
                    commonOrderStateBean.setTitle(jsonObject1.getString("name"));
                    commonOrderStateBean.setId(jsonObject1.getInt("id"));
                    states.add(commonOrderStateBean);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }
}
