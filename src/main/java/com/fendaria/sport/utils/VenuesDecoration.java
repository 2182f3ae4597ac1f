package com.fendaria.sport.utils;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Venue list. With coupons shown (coupon mode) the cards stand apart: 12 dp at the sides and 10 dp
 * between them; without, rows sit flush with a 1 dp gap that shows the list background as a line.
 */
public class VenuesDecoration extends RecyclerView.ItemDecoration {

    private final boolean couponMode;

    public VenuesDecoration(boolean couponMode) {
        this.couponMode = couponMode;
    }

    private static int dp(View view, float dp) {
        return Math.round(dp * view.getResources().getDisplayMetrics().density);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        if (couponMode) {
            outRect.set(dp(view, 12), position == 0 ? dp(view, 10) : 0, dp(view, 12), dp(view, 10));
        } else {
            outRect.set(0, 0, 0, dp(view, 1));
        }
    }
}
