/*
 * Renders one row per venue, showing its distance, its name and a nested list of its coupons. A
 * venue with more than two coupons starts collapsed to the first two, with a toggle to show the
 * rest. The expand or shrink choice is stored per venue id in expandState, so a recycled row is
 * redrawn the way the user left it, and clearData forgets every choice. Each bind builds a fresh
 * VenuesCouponItemAdapter for the nested list. That adapter's claim and use taps go to the
 * registered OnGetCouponListener together with the venue id, and tapping a coupon opens its detail
 * screen.
 */
package com.fendaria.sport.ui.adapter.coupon;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendaria.sport.R;
import com.fendaria.sport.login.ui.LoginActivity;
import com.fendaria.sport.model.response.Coupon;
import com.fendaria.sport.model.response.VenuesCoupon;
import com.fendaria.sport.ui.activity.coupon.CouponCenterDetailActivity;
import com.fendaria.sport.utils.CommonUtils;
import com.fendaria.sport.utils.PreUtils;
import com.fendaria.sport.widget.view.TextUtil;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 场馆优惠券列表数据适配器
 */
public class VenuesCouponAdapter extends BaseQuickAdapter<VenuesCoupon, BaseViewHolder> {

    //记录展开与收起状态type(expand/shrink)
    private HashMap<String,String> expandState = new HashMap<>();

    //支持传入的数据为VenuesCoupon类型的list，子列表为相应的Coupon类型的list
    public VenuesCouponAdapter() {
        // Each venue row is inflated from venues_coupon_item; the coupon rows inside it use the
        // nested adapter's own layout.
        super(R.layout.venues_coupon_item);
    }

    /**
     * Can return null when no listener was set, which is why both click paths below check it
     * before calling.
     */
    public OnGetCouponListener getOnGetCouponListener() {
        return onGetCouponListener;
    }

    private OnGetCouponListener onGetCouponListener;

    public interface OnGetCouponListener {
        /**
         * In this file conditionId is filled from the coupon's getUseConditionType, not from a
         * separate condition field.
         */
        void onGetCoupon(String couponId, String conditionId,String venueId);

        void onGoToUse(Coupon coupon,String venuesCouId);
    }

    public void setOnGetCouponListener(OnGetCouponListener onGetCouponListener) {
        this.onGetCouponListener = onGetCouponListener;
    }

    //清除所有的状态记录
    public void clearData(){
        // Once cleared, every venue falls back to the default state at its next bind: collapsed if
        // it has more than two coupons, otherwise fully shown.
        expandState.clear();
    }

    /**
     * Works out one of three display cases from expandState and the coupon count, then wires the
     * toggle and the nested clicks. The toggle relies on the local data list holding the first two
     * coupons.
     */
    @Override
    protected void convert(BaseViewHolder helper, final VenuesCoupon item) {

        //定义展示出来的数据
        List<Coupon> data = new ArrayList<>();

        //获取距离
        if(!TextUtil.isEmpty(item.getVenueDistance())){
            // The distance is read as metres and divided by 1000. A value that is not numeric
            // throws here, because only emptiness is checked.
            float distanceKM = Float.valueOf(item.getVenueDistance()) / 1000;
            if (distanceKM >= 1){
                // Worked example: "2345" gives 2.345, which is rounded half-up to one decimal, so
                // the row shows "2.3km".
                BigDecimal b = new BigDecimal(distanceKM);
                double f1 =b.setScale(1,BigDecimal.ROUND_HALF_UP).doubleValue();
                helper.setText(R.id.tvDistance,f1 + "km");
            }else {
                // Below 1 km the raw metre value is formatted with no decimals, so "850.6" shows
                // as "851m".
                DecimalFormat decimalFormat = new DecimalFormat("0");
                String p = decimalFormat.format(Double.parseDouble(item.getVenueDistance()));//format 返回的是字符串
                helper.setText(R.id.tvDistance, p + "m");
            }
        }else {
            helper.setText(R.id.tvDistance, "");
        }
        //渲染场馆名称
        helper.setText(R.id.tvVenueName, item.getVenueName());

        //优惠券的展开收回点击事件
        final ImageView ivCouponStatus = helper.getView(R.id.ivCouponStatus);

        // Both the layout manager and the nested adapter are created anew on every bind, so
        // nothing from a recycled row's previous venue is carried over.
        RecyclerView recyclerView = helper.getView(R.id.rvCoupon);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        final VenuesCouponItemAdapter venuesCouponItemAdapter = new VenuesCouponItemAdapter();
        recyclerView.setAdapter(venuesCouponItemAdapter);
        //如果已经有状态记录的数据
        if(expandState.containsKey(item.getVenueId())){
            //如果为“收起”状态
            if("shrink".equals(expandState.get(item.getVenueId()))){
                //只有在优惠券多于2张的时候才显示收回的效果
                if(item.getCouponList() != null && item.getCouponList().size() > 2){
                    // With five coupons, the hint is filled with 5 - 2 = 3, the number of coupons
                    // still hidden.
                    helper.setVisible(R.id.ll_expand_coupon, true);
                    ivCouponStatus.setImageResource(R.drawable.ic_coupon_expand);
                    helper.setText(R.id.tvLastCoupon, String.format(mContext.getResources().getString(R.string.last_coupon_hint), String.valueOf(item.getCouponList().size() - 2)));
                    //只取出前两条数据
                    for (int i = 0; i < item.getCouponList().size(); i++) {
                        // Stopping at index 2 leaves data holding only indices 0 and 1.
                        if (i != 2) {
                            data.add(item.getCouponList().get(i));
                        } else {
                            break;
                        }
                    }
                    //展示数据
                    venuesCouponItemAdapter.setNewData(data);
                }else{
                    // A stored "shrink" with two or fewer coupons needs no toggle, so the full
                    // list is shown; that list may be null.
                    helper.setVisible(R.id.ll_expand_coupon, false);
                    //不多于两张则全部展示
                    venuesCouponItemAdapter.setNewData(item.getCouponList());
                }
            }else if("expand".equals(expandState.get(item.getVenueId()))){//如果为“展开”状态
                //只有优惠券多于2张的时候才显示折叠的效果
                if(item.getCouponList() != null && item.getCouponList().size() > 2){
                    //只取出前两条数据
                    for (int i = 0; i < item.getCouponList().size(); i++) {
                        // The first two coupons are collected even though the full list is shown.
                        // The toggle's click handler reuses data to collapse, and without this
                        // step collapsing would show an empty list.
                        if (i != 2) {
                            data.add(item.getCouponList().get(i));
                        } else {
                            break;
                        }
                    }
                    // The toggle text becomes "收起" and uses the shrink icon, offering to collapse.
                    helper.setVisible(R.id.ll_expand_coupon, true);
                    helper.setText(R.id.tvLastCoupon, "收起");
                    ivCouponStatus.setImageResource(R.drawable.ic_coupon_shrink);
                }else{
                    // An expanded venue with two or fewer coupons hides the toggle but still gets
                    // its full list below.
                    helper.setVisible(R.id.ll_expand_coupon, false);
                }
                //全部展开
                venuesCouponItemAdapter.setNewData(item.getCouponList());
            }
        }else{
            //仅在优惠券多于2张的时候才显示收回的效果
            if(item.getCouponList() != null && item.getCouponList().size() > 2){
                // First bind of a venue with more than two coupons: it is collapsed by default,
                // and "shrink" is recorded for later binds.
                helper.setVisible(R.id.ll_expand_coupon, true);
                ivCouponStatus.setImageResource(R.drawable.ic_coupon_expand);
                helper.setText(R.id.tvLastCoupon, String.format(mContext.getResources().getString(R.string.last_coupon_hint), String.valueOf(item.getCouponList().size() - 2)));
                //没有状态记录的话默认只取出前两条数据
                for (int i = 0; i < item.getCouponList().size(); i++) {
                    if (i != 2) {
                        data.add(item.getCouponList().get(i));
                    } else {
                        break;
                    }
                }
                //展示数据
                venuesCouponItemAdapter.setNewData(data);
                //记录状态
                expandState.put(item.getVenueId(),"shrink");
            }else{
                // A venue with two or fewer coupons is recorded as "expand", so later binds take
                // the expand branch with the toggle hidden.
                helper.setVisible(R.id.ll_expand_coupon, false);
                //不多于两张则全部展示
                venuesCouponItemAdapter.setNewData(item.getCouponList());
                //记录状态
                expandState.put(item.getVenueId(),"expand");
            }
        }
        //点击切换状态
        helper.getView(R.id.ll_expand_coupon).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any stored value other than "shrink" is treated as expanded, so a tap collapses
                // it back to the two coupons in data.
                if("shrink".equals(expandState.get(item.getVenueId()))){
                    //记录为展开状态
                    expandState.put(item.getVenueId(),"expand");
                    //展开全部
                    venuesCouponItemAdapter.setNewData(item.getCouponList());
                    //切换icons
                    ivCouponStatus.setImageResource(R.drawable.ic_coupon_shrink);
                    //更改文案
                    helper.setText(R.id.tvLastCoupon, "收起");
                }else{
                    //记录为收起状态
                    expandState.put(item.getVenueId(),"shrink");
                    //收起到两张优惠券
                    venuesCouponItemAdapter.setNewData(data);
                    //切换icons
                    ivCouponStatus.setImageResource(R.drawable.ic_coupon_expand);
                    //更改文案
                    helper.setText(R.id.tvLastCoupon,String.format(mContext.getResources().getString(R.string.last_coupon_hint),String.valueOf(item.getCouponList().size() - 2)));
                }
            }
        });
        //子项点击事件

        venuesCouponItemAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The action is chosen by the current text of tvAction rather than by a coupon
                // field: "立即领取" means claim, and "去使用" means use.
                if (view.getId() == R.id.llAction) {
                    final TextView tvGetCoupon = view.findViewById(R.id.tvAction);
                    if ("立即领取".equals(tvGetCoupon.getText())) {
                        // When CommonUtils.isFastClick reports a rapid repeat tap, the claim
                        // request is dropped.
                        if (CommonUtils.isFastClick()){
                            return;
                        }
                        if (getOnGetCouponListener() != null) {

                            // position indexes the nested adapter's current data, which is either
                            // the two-coupon list or the full list, depending on the toggle.
                            getOnGetCouponListener().onGetCoupon(venuesCouponItemAdapter.getData().get(position).getCouponId(), venuesCouponItemAdapter.getData().get(position).getUseConditionType(),item.getVenueId());
                        }
                    } else if ("去使用".equals(tvGetCoupon.getText())) {
                        if (getOnGetCouponListener() != null) {

                            getOnGetCouponListener().onGoToUse(venuesCouponItemAdapter.getData().get(position),item.getVenueId());
                        }
                    }
                }
            }
        });
        // Tapping anywhere else on a coupon row opens CouponCenterDetailActivity, passing that
        // coupon's id as the "couponId" extra.
        venuesCouponItemAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent().setClass(mContext, CouponCenterDetailActivity.class);
                intent.putExtra("couponId",venuesCouponItemAdapter.getData().get(position).getCouponId());
                mContext.startActivity(intent);
            }
        });
    }
    protected Boolean toLoginActivity() {
        // Opens LoginActivity and returns true when the stored token or user id is empty or
        // LOGIN_STATUS is false. Otherwise it returns false and starts nothing.
        String mToken = PreUtils.getString("TOKEN", "");
        String mEncrptUserId = PreUtils.getString("USER_ID", "");
        if (TextUtils.isEmpty(mToken) || TextUtils.isEmpty(mEncrptUserId) || !PreUtils.getBoolean("LOGIN_STATUS", false)) {
            Intent intent = new Intent(mContext, LoginActivity.class);
            mContext.startActivity(intent);
            return true;
        }
        return false;
    }
}
