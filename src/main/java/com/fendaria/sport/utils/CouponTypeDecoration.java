package com.fendaria.sport.utils;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Horizontal row of coupon type chips: 15 dp before the first, 10 dp after each, 15 dp after the last.
 */
public class CouponTypeDecoration extends RecyclerView.ItemDecoration {

    private static int dp(View view, float dp) {
        return Math.round(dp * view.getResources().getDisplayMetrics().density);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        int count = parent.getAdapter() == null ? 0 : parent.getAdapter().getItemCount();
        outRect.set(position == 0 ? dp(view, 15) : 0, 0, position == count - 1 ? dp(view, 15) : dp(view, 10), 0);
    }
}
