/*
 * Shows a venue's order, verification and refund sums for a chosen time range, and opens the order
 * and ticket screens. Four tabs (today, week, month, all) each restyle the tab row, store a range
 * in date_type and date_count, and ask VenuesManagePresenter for statistics. Results come back
 * through onGetStatisticsDataSuccess, which writes the three sums. loadData and onClick share the
 * two range fields, so a reload repeats the last chosen range. Visibility changes report page
 * start and end to Umeng analytics.
 */
package com.fendaria.sport.ui.fragment.venues.venueManage;

import android.content.Intent;
import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fendaria.sport.R;
import com.fendaria.sport.constants.Constants;
import com.fendaria.sport.model.response.VenuesManageStatistics;
import com.fendaria.sport.ui.activity.VenuesEnterTicketActivity;
import com.fendaria.sport.ui.activity.VenuesExperienceTicketActivity;
import com.fendaria.sport.ui.activity.VenuesOrderActivity;
import com.fendaria.sport.ui.base.BaseFragment;
import com.fendaria.sport.ui.presenter.VenuesManagePresenter;
import com.fendaria.sport.view.IVenuesManageView;
import com.umeng.analytics.MobclickAgent;

/**
 * 场馆 --  场馆管理
 */
public class VenuesManageFragment extends BaseFragment<VenuesManagePresenter> implements IVenuesManageView {

    /**
     * Indicator views, one per tab; after any tab click exactly one is VISIBLE and the other three
     * are GONE.
     */
    @BindView(R.id.v_today)
    View v_today;
    @BindView(R.id.v_week)
    View v_week;
    @BindView(R.id.v_month)
    View v_month;
    @BindView(R.id.v_all)
    View v_all;

    /**
     * Tab labels; the selected one is drawn darker and bold, the rest lighter and normal.
     */
    @BindView(R.id.tv_today)
    TextView tv_today;
    @BindView(R.id.tv_week)
    TextView tv_week;
    @BindView(R.id.tv_month)
    TextView tv_month;
    @BindView(R.id.tv_all)
    TextView tv_all;

    /**
     * Each of the three sum fields shows one value from the statistics response, prefixed with ¥.
     */
    @BindView(R.id.tv_order_amount_sum)
    TextView tv_order_amount_sum;

    @BindView(R.id.tv_verify_amount_sum)
    TextView tv_verify_amount_sum;

    @BindView(R.id.tv_refund_amount_sum)
    TextView tv_refund_amount_sum;

    /**
     * Sent unchanged to the presenter with date_count; the tabs use the pairs DAY/1, DAY/7, DAY/30
     * and ALL/0.
     */
    private String date_type = "DAY"; //统计一段时间类型:DAY天,ALL所有（默认DAY）
    /**
     * Kept as a String because it is passed to the presenter as-is, never used in arithmetic here.
     */
    private String date_count = "1";  //统计一段时间范围（默认1天）

    @Override
    protected VenuesManagePresenter createPresenter() {
        // The presenter gets this view so it can deliver results through
        // onGetStatisticsDataSuccess and onError.
        return new VenuesManagePresenter(this);
    }

    @Override
    protected void loadData() {
        // Reads the current fields, so before any tab click it requests DAY/1, which matches the
        // bold today label; after a click it repeats that tab's range.
        mPresenter.incomesStatisticsData(date_type, date_count);
    }

    @Override
    public void initView(View view) {
        super.initView(view);

        // Bolds the today label so the tab row matches the default DAY/1 range.
        tv_today.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

    }

    @OnClick({R.id.iv_venues_order,R.id.ll_today,R.id.ll_week,R.id.ll_month,R.id.ll_all,R.id.iv_venues_enter_ticket,R.id.iv_expire_ticket})
    public void onClick(View v) {
        // Each tab branch runs the same steps: indicator, colors, typefaces, then range and
        // request. The fields are set before the request so it carries the new range. The three
        // navigation branches only start an activity and leave the range alone.
        switch (v.getId()) {
            case R.id.iv_venues_order:
                Intent intent = new Intent().setClass(getActivity(), VenuesOrderActivity.class);
                getActivity().startActivity(intent);
                break;

            case R.id.ll_today:

                v_today.setVisibility(View.VISIBLE);
                v_week.setVisibility(View.GONE);
                v_month.setVisibility(View.GONE);
                v_all.setVisibility(View.GONE);

                // 0xFF333333 and 0xFF929292 are opaque ARGB grays; the darker first marks the
                // selected tab, the lighter second the others.
                tv_today.setTextColor(0xFF333333);
                tv_week.setTextColor(0xFF929292);
                tv_month.setTextColor(0xFF929292);
                tv_all.setTextColor(0xFF929292);

                tv_today.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                tv_week.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tv_month.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tv_all.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));

                date_type = "DAY";
                date_count = "1";

                //初始化所有统计数据
                mPresenter.incomesStatisticsData(date_type, date_count);
                break;

            case R.id.ll_week:

                v_today.setVisibility(View.GONE);
                v_week.setVisibility(View.VISIBLE);
                v_month.setVisibility(View.GONE);
                v_all.setVisibility(View.GONE);

                tv_today.setTextColor(0xFF929292);
                tv_week.setTextColor(0xFF333333);
                tv_month.setTextColor(0xFF929292);
                tv_all.setTextColor(0xFF929292);

                tv_week.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                tv_today.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tv_month.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tv_all.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));

                date_type = "DAY";
                // The week tab keeps type DAY and only widens the count, DAY/7.
                date_count = "7";

                //初始化所有统计数据
                mPresenter.incomesStatisticsData(date_type, date_count);
                break;

            case R.id.ll_month:

                v_today.setVisibility(View.GONE);
                v_week.setVisibility(View.GONE);
                v_month.setVisibility(View.VISIBLE);
                v_all.setVisibility(View.GONE);

                tv_today.setTextColor(0xFF929292);
                tv_week.setTextColor(0xFF929292);
                tv_month.setTextColor(0xFF333333);
                tv_all.setTextColor(0xFF929292);

                tv_month.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                tv_today.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tv_week.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tv_all.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));

                date_type = "DAY";
                // The month tab asks for 30 days of type DAY, not a separate month type.
                date_count = "30";

                //初始化所有统计数据
                mPresenter.incomesStatisticsData(date_type, date_count);
                break;

            case R.id.ll_all:

                v_today.setVisibility(View.GONE);
                v_week.setVisibility(View.GONE);
                v_month.setVisibility(View.GONE);
                v_all.setVisibility(View.VISIBLE);

                tv_today.setTextColor(0xFF929292);
                tv_week.setTextColor(0xFF929292);
                tv_month.setTextColor(0xFF929292);
                tv_all.setTextColor(0xFF333333);

                tv_all.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                tv_today.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tv_week.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tv_month.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));

                // Only the all tab switches the type; its count is "0".
                date_type = "ALL";
                date_count = "0";

                //初始化所有统计数据
                mPresenter.incomesStatisticsData(date_type, date_count);
                break;

            case R.id.iv_venues_enter_ticket:
                Intent intent2 = new Intent().setClass(getActivity(), VenuesEnterTicketActivity.class);
                getActivity().startActivity(intent2);
                break;

            case R.id.iv_expire_ticket:

                Intent intent3 = new Intent().setClass(getActivity(), VenuesExperienceTicketActivity.class);
                getActivity().startActivity(intent3);
                break;

        }
    }

    /**
     * Errors change nothing on screen, so the three sums keep whatever values they last showed.
     */
    @Override
    public void onError(String msg) {

    }

    @Override
    public void onGetStatisticsDataSuccess(VenuesManageStatistics venuesManageStatistics) {
        // Each amount is joined to ¥ exactly as the response gives it, with no formatting; an
        // amount of 12.5 shows as ¥12.5.
        tv_order_amount_sum.setText("¥" + venuesManageStatistics.getResponseObj().getOrder_amount_sum());
        tv_verify_amount_sum.setText("¥" + venuesManageStatistics.getResponseObj().getVerify_amount_sum());
        tv_refund_amount_sum.setText("¥" + venuesManageStatistics.getResponseObj().getRefund_amount_sum());
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_venues_manage;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {

        super.setUserVisibleHint(isVisibleToUser);

        // The simple class name is the lookup key in Constants.STATISTICS_ROLE, so renaming this
        // class changes which entry is used.
        String tag = getClass().getSimpleName();
        if(isVisibleToUser)
        {
            // Only a class with an entry reports: page start when it becomes visible, page end
            // when hidden, both under the mapped name.
            if (Constants.STATISTICS_ROLE.containsKey(getClass().getSimpleName())) {
                MobclickAgent.onPageStart(Constants.STATISTICS_ROLE.get(tag));
            }
        }
        else
        {
            if(Constants.STATISTICS_ROLE.containsKey(getClass().getSimpleName())){
                MobclickAgent.onPageEnd(Constants.STATISTICS_ROLE.get(tag));
            }
        }
    }
}
