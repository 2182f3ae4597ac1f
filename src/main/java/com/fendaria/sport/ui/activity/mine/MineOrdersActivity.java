/*
 * Shows the user's orders as swipeable pages, one OrderFragment per order state, with a scrolling
 * tab strip above them. initTab reads the order states from a bundled JSON resource into the
 * states list. initData then builds one fragment per state, gives both lists to the pager adapter
 * and drives the MagicIndicator tabs from the same list, so a tab, a page and a state share one
 * index. The view, refresh and load-more callbacks the class must implement are left empty here,
 * and the back arrow closes the screen.
 */
package com.fendaria.sport.ui.activity.mine;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fendaria.sport.R;
import com.fendaria.sport.model.response.BasicBean;
import com.fendaria.sport.model.response.CommonOrderStateBean;
import com.fendaria.sport.model.response.EnterTicketDetailBean;
import com.fendaria.sport.model.response.FaceUrl;
import com.fendaria.sport.model.response.MineOrdersBean;
import com.fendaria.sport.model.response.MineVenuesOrderDetailBean;
import com.fendaria.sport.ui.adapter.OrderPagerAdapter;
import com.fendaria.sport.ui.base.BaseActivity;
import com.fendaria.sport.ui.fragment.OrderFragment;
import com.fendaria.sport.ui.presenter.MineOrdersPresenter;
import com.fendaria.sport.utils.CouponPagerTitleView;
import com.fendaria.sport.utils.UIUtils;
import com.fendaria.sport.view.IMineOrdersView;
import com.fendaria.sport.view.LoadingView;
import com.cyvirel.uikit.refreshlayout.BGARefreshLayout;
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
 * Implements the order view, refresh, no-data and load-more interfaces, but none of those
 * callbacks does anything in this class.
 */
public class MineOrdersActivity extends BaseActivity<MineOrdersPresenter> implements IMineOrdersView, BGARefreshLayout.BGARefreshLayoutDelegate, LoadingView.OnNoDataAndNoNetClickListener, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.title_back)
    ImageView title_back;
    @BindView(R.id.vp_order)
    ViewPager vp_order;
    @BindView(R.id.magic_indicator)
    MagicIndicator magic_indicator;

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.title_line)
    View title_line;

    /**
     * Filled once by initTab; position i here matches fragment i in data and tab i in the
     * navigator.
     */
    private List<CommonOrderStateBean> states = new ArrayList<>();
    /**
     * One fragment per state, built in the same order as states.
     */
    private List<OrderFragment> data = new ArrayList<>();
    private OrderPagerAdapter orderPagerAdapter;
    private CommonNavigator commonNavigator;
    /**
     * The raw tab_flag extra from the starting intent; only "1" changes the opening page.
     */
    private String tabFlag;

    @Override
    protected MineOrdersPresenter createPresenter() {
        return new MineOrdersPresenter(this);
    }

    /**
     * Styles the status bar as a side effect, just before the layout id is returned.
     */
    @Override
    protected int provideContentViewId() {
        QMUIStatusBarHelper.translucent(this);    //透明状态栏
        QMUIStatusBarHelper.setStatusBarLightMode(this);    //状态栏亮色模式
        return R.layout.activity_mine_orders_layout;
    }

    /**
     * Order matters here: initTab must fill states before the fragments and adapter are built, and
     * the navigator reads states for its count and titles. tab_flag is read last, so the page
     * switch acts on a pager that already has its adapter.
     */
    @Override
    public void initData() {
        super.initData();
        title_back.setVisibility(View.VISIBLE);
        title_line.setVisibility(View.GONE);
        title.setText("我的订单");
        initTab();
        // If initTab added no states, no fragments are made, and both the pager and the tab strip
        // stay empty.
        for (CommonOrderStateBean state : states) {
            OrderFragment orderFragment = OrderFragment.newInstance(state.getId());
            data.add(orderFragment);
        }
        orderPagerAdapter = new OrderPagerAdapter(data, states, getSupportFragmentManager());
        vp_order.setAdapter(orderPagerAdapter);

        commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // states is never reassigned, so the null check always falls through to its size.
                return states == null ? 0 : states.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // A new title view is built for each index: grey text normally, darker text when
                // selected, size 15, with the title of the matching state.
                CouponPagerTitleView simplePagerTitleView = new CouponPagerTitleView(context);
                simplePagerTitleView.setNormalColor(0xFF929292);
                simplePagerTitleView.setSelectedColor(0xFF333333);
                simplePagerTitleView.setTextSize(15);
                simplePagerTitleView.setText(states.get(index).getTitle());
                // Tapping a tab moves the pager; index is final, so each listener keeps its own
                // position.
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        vp_order.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // The line width follows the width of the tab's text.
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                // The indicator picks its color by page position, cycling through this list, and
                // blends toward the next color while scrolling, so pages alternate between these
                // two colors.
                indicator.setColors(0xFFF01E99, 0xFFFF0768);
                // The line height is 3 passed through UIUtils.dip2Px.
                indicator.setLineHeight(UIUtils.dip2Px(3));
                return indicator;
            }
        });
        // Leaves 30 dip of space after the last tab.
        commonNavigator.setRightPadding(UIUtil.dip2px(this,30));
        magic_indicator.setNavigator(commonNavigator);
        // Moves the indicator as the pager scrolls; tab clicks already move the pager through
        // their own listeners.
        ViewPagerHelper.bind(magic_indicator, vp_order);

        // For example, tab_flag "1" opens on the second state's page, while null or any other
        // value leaves the first page selected.
        tabFlag = getIntent().getStringExtra("tab_flag");
        if ("1".equals(tabFlag)){
            vp_order.setCurrentItem(1);
        }
    }

    /**
     * Expects a JSON object whose "orderState2.2List" array holds entries with a string "name" and
     * an int "id"; each entry becomes one state with that title and id, in file order.
     */
    private void initTab() {
        try {
            // Found through the class loader as a class path resource under assets/, not through
            // AssetManager.
            InputStream is = getClass().getClassLoader().getResourceAsStream("assets/orderState.json");
            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(is));
            String line;
            StringBuilder builder = new StringBuilder();
            // Lines are joined without separators, which is harmless for JSON because newlines are
            // only whitespace there.
            while ((line = bufferedReader.readLine()) != null){
                builder.append(line);
            }
            is.close();
            bufferedReader.close();
            // A JSON error ends the loop but keeps any states already added, so tabs appear only
            // for entries before the bad one; a missing array key leaves states empty.
            try {
                JSONObject obj = new JSONObject(builder.toString());
                JSONArray arr = obj.getJSONArray("orderState2.2List");
                for (int i = 0; i < arr.length(); i++) {
                    JSONObject object = arr.getJSONObject(i);
                    CommonOrderStateBean bean = new CommonOrderStateBean();
                    bean.setTitle(object.getString("name"));
                    bean.setId(object.getInt("id"));
                    states.add(bean);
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
     * This callback and the view callbacks that follow are left empty on this screen.
     */
    @Override
    public void onGetOrdersDatas(List<MineOrdersBean.ResponseObjBean> responseObjBeanList) {

    }

    @Override
    public void onGetVenuesOrderDetailSuccess(MineVenuesOrderDetailBean.ResponseObjBean bean) {

    }

    @Override
    public void onGetEnterTicketDetailSuccess(EnterTicketDetailBean bean) {

    }

    @Override
    public void onError() {

    }

    @Override
    public void onError(String errorMsg) {

    }

    @Override
    public void onAfterLoading() {
    }

    @Override
    public void onNoDataAndNoNetClickListener(int monitorState) {

    }

    @Override
    public void onBeforeLoading() {
    }


    @Override
    public void onGetOrderFaceSuccess(FaceUrl faceUrl) {

    }

    @Override
    public void onGetOrderFaceFailed() {

    }

    @Override
    public void onCancelOrder(BasicBean basicBean) {

    }

    /**
     * Returning false starts no load-more, so the refresh layout does not stay in a loading state.
     */
    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        return false;
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {

    }

    @Override
    public void onLoadMoreRequested() {

    }

    /**
     * Bound to title_back through the binding class, so the back arrow acts like the system back
     * key.
     */
    @OnClick({R.id.title_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_back://返回
                onBackPressed();
                break;

        }
    }
}
