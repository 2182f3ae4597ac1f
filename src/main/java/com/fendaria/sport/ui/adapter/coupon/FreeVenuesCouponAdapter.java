/*
 * Lists venues, each showing its distance, its name and a nested coupon list bound through a fresh
 * FreeVenuesCouponItemAdapter. Venues with more than two coupons start folded to the first two,
 * with a toggle row. The fold choice is kept per venue id in expandState, so it survives recycling
 * and rebinding until clearData empties it. Claim and use taps go to the host's
 * OnGetCouponListener, and tapping a coupon body opens CouponCenterDetailActivity with its id.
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

public class FreeVenuesCouponAdapter extends BaseQuickAdapter<VenuesCoupon, BaseViewHolder> {
    /**
     * Maps a venue id to "shrink" or "expand". A venue without an entry is treated as first seen
     * and gets its default state in convert.
     */
    private HashMap<String, String> expandState = new HashMap<>();//记录状态
    private OnGetCouponListener onGetCouponListener;

    public OnGetCouponListener getOnGetCouponListener() {
        return onGetCouponListener;
    }

    public FreeVenuesCouponAdapter(){
        super(R.layout.free_venues_coupon_item);
    }

    public void setOnGetCouponListener(OnGetCouponListener onGetCouponListener) {
        this.onGetCouponListener = onGetCouponListener;
    }

    /**
     * Forgets every venue's fold state, so the next bind of each venue falls back to the default:
     * folded when it has more than two coupons.
     */
    public void clearData(){
        expandState.clear();
    }

    @Override
    protected void convert(BaseViewHolder helper, VenuesCoupon item) {
        // Holds at most the first two coupons. It is filled whenever the list is longer than two,
        // so the toggle click can fold back to it.
        List<Coupon> formatList = new ArrayList<>();
        if (!TextUtil.isEmpty(item.getVenueDistance())) {
            // venueDistance is read as meters. At 1000 or more it is shown in km, rounded half-up
            // to one decimal, e.g. "1250" gives 1.25 and then "1.3km". Below that, the meter value
            // is rounded to a whole number, e.g. "860.4" gives "860m". An empty value clears the
            // text.
            float f = Float.valueOf(item.getVenueDistance()) / 1000;
            if (f >= 1) {
                BigDecimal b = new BigDecimal(f);
                double ff = b.setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue();
                helper.setText(R.id.tvDistance, ff + "km");
            } else {
                DecimalFormat df = new DecimalFormat("0");
                helper.setText(R.id.tvDistance, df.format(Double.parseDouble(item.getVenueDistance())) + "m");
            }
        } else {
            helper.setText(R.id.tvDistance, "");
        }
        helper.setText(R.id.tvVenueName, item.getVenueName());

        ImageView ivCouponStatus = helper.getView(R.id.ivCouponStatus);
        RecyclerView rvCoupon = helper.getView(R.id.rvCoupon);
        // A new layout manager and nested adapter are created on every bind, so the listeners
        // below always act on this bind's adapter and coupon list.
        rvCoupon.setLayoutManager(new LinearLayoutManager(mContext));
        FreeVenuesCouponItemAdapter freeVenuesCouponItemAdapter = new FreeVenuesCouponItemAdapter();
        rvCoupon.setAdapter(freeVenuesCouponItemAdapter);

        if (expandState.containsKey(item.getVenueId())) {

            // For a folded venue with more than two coupons, the toggle shows the expand icon and
            // a hint with the hidden count (five coupons give "3"), and only the first two are
            // bound. Otherwise the toggle is hidden and the full list is shown.
            if ("shrink".equals(expandState.get(item.getVenueId()))) {
                if (item.getCouponList() != null && item.getCouponList().size() > 2) {//只显示两条
                    helper.setVisible(R.id.ll_expand_coupon, true);
                    ivCouponStatus.setImageResource(R.drawable.ic_coupon_expand);
                    helper.setText(R.id.tvLastCoupon, String.format(mContext.getResources().getString(R.string.last_coupon_hint), String.valueOf(item.getCouponList().size() - 2)));
                    for (int i = 0; i < item.getCouponList().size(); i++) {
                        if (i == 2) {
                            break;
                        }
                        formatList.add(item.getCouponList().get(i));
                    }
                    freeVenuesCouponItemAdapter.setNewData(formatList);
                } else {
                    helper.setVisible(R.id.ll_expand_coupon, false);
                    freeVenuesCouponItemAdapter.setNewData(item.getCouponList());
                }
            } else if ("expand".equals(expandState.get(item.getVenueId()))) {
                if (item.getCouponList() != null && item.getCouponList().size() > 2) {//只显示两条
                    for (int i = 0; i < item.getCouponList().size(); i++) {
                        if (i == 2) {
                            break;
                        }
                        formatList.add(item.getCouponList().get(i));
                    }
                    helper.setVisible(R.id.ll_expand_coupon, true);
                    helper.setText(R.id.tvLastCoupon, "收起");
                    ivCouponStatus.setImageResource(R.drawable.ic_coupon_shrink);
                } else {
                    helper.setVisible(R.id.ll_expand_coupon, false);
                }
                freeVenuesCouponItemAdapter.setNewData(item.getCouponList());
            }
        } else {
            // The first bind decides the default. More than two coupons folds the venue and
            // records "shrink"; otherwise the full list is shown and "expand" is recorded.
            if (item.getCouponList() != null && item.getCouponList().size() > 2) {//只显示两条
                helper.setVisible(R.id.ll_expand_coupon, true);
                ivCouponStatus.setImageResource(R.drawable.ic_coupon_expand);
                helper.setText(R.id.tvLastCoupon, String.format(mContext.getResources().getString(R.string.last_coupon_hint), String.valueOf(item.getCouponList().size() - 2)));

                for (int i = 0; i < item.getCouponList().size(); i++) {
                    if (i == 2) {
                        break;
                    }
                    formatList.add(item.getCouponList().get(i));
                }
                freeVenuesCouponItemAdapter.setNewData(formatList);
                expandState.put(item.getVenueId(), "shrink");
            } else {
                helper.setVisible(R.id.ll_expand_coupon, false);
                freeVenuesCouponItemAdapter.setNewData(item.getCouponList());
                expandState.put(item.getVenueId(), "expand");
            }
        }

        // Flips the stored state and rebinds only the nested adapter in place, swapping between
        // the full list and formatList and updating the icon and label. The outer row is not
        // notified.
        helper.getView(R.id.ll_expand_coupon).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ("shrink".equals(expandState.get(item.getVenueId()))) {//收起改展开
                    expandState.put(item.getVenueId(), "expand");
                    freeVenuesCouponItemAdapter.setNewData(item.getCouponList());
                    ivCouponStatus.setImageResource(R.drawable.ic_coupon_shrink);
                    helper.setText(R.id.tvLastCoupon, "收起");
                } else {
                    expandState.put(item.getVenueId(), "shrink");
                    freeVenuesCouponItemAdapter.setNewData(formatList);
                    ivCouponStatus.setImageResource(R.drawable.ic_coupon_expand);
                    helper.setText(R.id.tvLastCoupon, String.format(mContext.getResources().getString(R.string.last_coupon_hint), String.valueOf(item.getCouponList().size() - 2)));
                }

            }
        });

        freeVenuesCouponItemAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The current tvAction label picks the action. "立即领取" sends a claim through
                // onGetCoupon, with CommonUtils.isFastClick dropping rapid repeats. "去使用" calls
                // onGoToUse. position indexes the nested adapter's current data, which is the
                // two-item list when the venue is folded.
                if (view.getId() == R.id.llAction){
                    TextView textView = view.findViewById(R.id.tvAction);
                    if ("立即领取".equals(textView.getText())){
                        if (CommonUtils.isFastClick()) {
                            return;
                        }
                        if (getOnGetCouponListener()!=null){
                            getOnGetCouponListener().onGetCoupon(freeVenuesCouponItemAdapter.getData().get(position).getCouponId(),freeVenuesCouponItemAdapter.getData().get(position).getUseConditionType(),item.getVenueId());
                        }
                    }else if ("去使用".equals(textView.getText())){
                        if (getOnGetCouponListener()!=null){
                            getOnGetCouponListener().onGoToUse(freeVenuesCouponItemAdapter.getData().get(position),item.getVenueId());
                        }
                    }
                }
            }
        });

        freeVenuesCouponItemAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent();
                intent.setClass(mContext, CouponCenterDetailActivity.class);
                intent.putExtra("couponId", freeVenuesCouponItemAdapter.getData().get(position).getCouponId());
                mContext.startActivity(intent);
            }
        });
    }

    /**
     * Starts LoginActivity and returns true when the stored token or user id is empty or the login
     * flag is false; otherwise returns false.
     */
    protected Boolean toLoginActivity() {
        String token = PreUtils.getString("TOKEN", "");
        String userId = PreUtils.getString("USER_ID", "");
        if (TextUtils.isEmpty(token) || TextUtils.isEmpty(userId) || !PreUtils.getBoolean("LOGIN_STATUS", false)) {
            Intent intent = new Intent(mContext, LoginActivity.class);
            mContext.startActivity(intent);
            return true;
        }

        return false;
    }

    /**
     * 领取代金券回调
     */
    public interface OnGetCouponListener {
        /**
         * Receives the coupon id, its use condition type and the id of the venue card it was
         * tapped in.
         */
        void onGetCoupon(String couponId,String useConditionType,String venuesId);

        /**
         * Called for the "去使用" action with the tapped Coupon and its venue id.
         */
        void onGoToUse(Coupon mCoupon, String venuesId);
    }
}
