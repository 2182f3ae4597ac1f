/*
 * Builds the tabbed screen for verification records. Tab titles and ids come from a bundled JSON
 * file. initTab must fill states before initData creates one record fragment per state, passing
 * the state id as its type, and hands both lists to a single pager adapter. A MagicIndicator
 * navigator draws the tab titles and an underline, and ViewPagerHelper keeps it in step with the
 * ViewPager. The same visibility-based analytics reporting as in the child fragment is applied
 * here.
 */
package com.fendaria.sport.ui.fragment.venues.venueManage;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.fendaria.sport.R;
import com.fendaria.sport.constants.Constants;
import com.fendaria.sport.model.response.CommonOrderStateBean;
import com.fendaria.sport.ui.adapter.CommonPagerAdapter;
import com.fendaria.sport.ui.base.BaseFragment;
import com.fendaria.sport.ui.base.BasePresenter;
import com.fendaria.sport.utils.CouponPagerSearchTitleView;
import com.fendaria.sport.utils.UIUtils;
import com.umeng.analytics.MobclickAgent;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 场馆功能-->场馆管理-->核销记录
 *
 */
public class VenuesCheckRecordMainFragment extends BaseFragment {
    @BindView(R.id.magic_indicator)
    MagicIndicator magic_indicator;
    @BindView(R.id.vp_venues_check_record)
    ViewPager vp_venues_check_record;
    @BindView(R.id.ll_root)
    LinearLayout ll_root;
    /**
     * Kept parallel to states: the fragment at index i shows the records for the state at index i.
     */
    private List<VenuesCheckRecordFragment> data = new ArrayList<>();
    private CommonPagerAdapter commonPagerAdapter;
    private CommonNavigator commonNavigator;
    /**
     * Filled only by initTab; if reading or parsing the file fails, it keeps whatever entries were
     * already added, possibly none, and the pager then has that many pages.
     */
    private List<CommonOrderStateBean> states = new ArrayList<>();
    @Override
    protected BasePresenter createPresenter() {
        // No presenter is created, because this screen loads nothing remotely.
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_venues_check_record_main;
    }

    @Override
    protected void loadData() {

    }

    @Override
    public void initData() {
        super.initData();
        initTab();
        // Each state's id becomes the child's type, so an id of 2 in the JSON gives a tab showing
        // the DAY/7 range.
        for (int i =  0; i < states.size(); i++) {
            //将各状态添加到Fragment当中
            VenuesCheckRecordFragment fragments = VenuesCheckRecordFragment.newInstance(states.get(i).getId());
            data.add(fragments);
        }
        // The pager adapter takes the fragments and their matching states together, and child
        // fragments are managed by this fragment's child FragmentManager.
        commonPagerAdapter = new CommonPagerAdapter(data,states,getChildFragmentManager());
        vp_venues_check_record.setAdapter(commonPagerAdapter);
        commonNavigator = new CommonNavigator(getActivity());

        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // The tab count follows states, so it always matches the number of pages built
                // from the same list.
                return states == null ? 0 : states.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                CouponPagerSearchTitleView simplePagerTitleView = new CouponPagerSearchTitleView(context);
                simplePagerTitleView.setNormalColor(0xFF929292);
                simplePagerTitleView.setSelectedColor(0xFF333333);
                simplePagerTitleView.setTextSize(15);
                // The title comes from the "name" field read in initTab.
                simplePagerTitleView.setText(states.get(index).getTitle());
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A tapped title moves the pager to that index; ViewPagerHelper then
                        // updates the indicator.
                        vp_venues_check_record.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // The underline spans the title text rather than the whole tab, is drawn with the
                // two colors set below, and is 3 dp high.
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setColors(0xFFF01E99, 0xFFFF0768);
                indicator.setLineHeight(UIUtils.dip2Px(3));
                return indicator;
            }
        });
        //改变右侧滑动排版
        commonNavigator.setRightPadding(UIUtil.dip2px(getActivity(), 30));
        magic_indicator.setNavigator(commonNavigator);
        // Binding passes pager scroll and selection events on to the indicator, so swiping and
        // tapping stay in step.
        ViewPagerHelper.bind(magic_indicator, vp_venues_check_record);
    }

    /**
     * 从本地json读取Tab标签
     */
    private void initTab() {
        try {
            // The file is loaded as a class-loader resource from the "assets/" path inside the
            // package, not through AssetManager.
            InputStream i = getActivity().getClass().getClassLoader().getResourceAsStream("assets/orderState.json");
            BufferedReader in = new BufferedReader(new InputStreamReader(i));
            StringBuilder sb = new StringBuilder();

            String line;
            // Lines are joined without separators, which is fine for JSON because line breaks
            // carry no meaning in it.
            while ((line = in.readLine()) != null) {
                sb.append(line);
            }

            i.close();
            in.close();
            try {
                JSONObject jsonObject = new JSONObject(sb.toString());
                // Each entry's "name" becomes the tab title and its "id" the type. A missing key
                // throws JSONException, which stops the loop but keeps the entries already added.
                JSONArray venuesCheckRecordJsonArray = jsonObject.getJSONArray("venuesCheckRecord");
                for(int j = 0; j < venuesCheckRecordJsonArray.length(); j++){
                    JSONObject venuesCheckRecord = venuesCheckRecordJsonArray.getJSONObject(j);
                    CommonOrderStateBean commonOrderStateBean = new CommonOrderStateBean();
                    commonOrderStateBean.setTitle(venuesCheckRecord.getString("name"));
                    commonOrderStateBean.setId(venuesCheckRecord.getInt("id"));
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
    /**
     * Uses the same analytics rule as the child fragment, keyed by this class's simple name.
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
}
