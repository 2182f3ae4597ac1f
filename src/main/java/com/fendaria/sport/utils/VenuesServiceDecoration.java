/*
 * Separates grid rows with a top offset on every item past the first row, so the grid's top edge
 * stays flush.
 */
package com.fendaria.sport.utils;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Grid of venue services (five per row): 10 dp between rows, none at the top.
 */
public class VenuesServiceDecoration extends RecyclerView.ItemDecoration {

    private static int dp(View view, float dp) {
        return Math.round(dp * view.getResources().getDisplayMetrics().density);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        // A layout that is not a grid counts as one column, so only item 0 lacks the gap; with
        // five spans, items 0 to 4 get none and item 5 gets 10 dp.
        int spans = parent.getLayoutManager() instanceof androidx.recyclerview.widget.GridLayoutManager
                ? ((androidx.recyclerview.widget.GridLayoutManager) parent.getLayoutManager()).getSpanCount() : 1;
        outRect.set(0, position < spans ? 0 : dp(view, 10), 0, 0);
    }
}
