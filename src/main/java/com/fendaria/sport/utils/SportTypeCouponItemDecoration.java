/*
 * Converts dp to px with the view's display density and insets each bound coupon card by 12 dp at
 * the sides and 10 dp on top.
 */
package com.fendaria.sport.utils;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Coupon cards of one sport type: 12 dp at the sides, 10 dp above each card.
 */
public class SportTypeCouponItemDecoration extends RecyclerView.ItemDecoration {

    private static int dp(View view, float dp) {
        return Math.round(dp * view.getResources().getDisplayMetrics().density);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // A view being removed or not yet bound has no position and keeps zero offsets.
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        outRect.set(dp(view, 12), dp(view, 10), dp(view, 12), 0);
    }
}
