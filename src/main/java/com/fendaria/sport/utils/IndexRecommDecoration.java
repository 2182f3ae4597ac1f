package com.fendaria.sport.utils;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Vertical list of recommended items on the home page and in search: 15 dp at the sides, 12 dp between rows.
 */
public class IndexRecommDecoration extends RecyclerView.ItemDecoration {

    private static int dp(View view, float dp) {
        return Math.round(dp * view.getResources().getDisplayMetrics().density);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        outRect.set(dp(view, 15), 0, dp(view, 15), dp(view, 12));
    }
}
