/*
 * Works out each banner's leading and trailing space from its adapter position and the item count.
 * It then places that space on the left and right or the top and bottom, depending on the
 * orientation given at construction.
 */
package com.fendaria.sport.utils;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Row of small banners on the home page: 15 dp at both ends and 8 dp between banners, along the
 * list's orientation (RecyclerView.HORIZONTAL or VERTICAL).
 */
public class HomeCenterBannerItemDecoration extends RecyclerView.ItemDecoration {

    private final int orientation;

    public HomeCenterBannerItemDecoration(android.content.Context context, int orientation) {
        this.orientation = orientation;
    }

    private static int dp(View view, float dp) {
        return Math.round(dp * view.getResources().getDisplayMetrics().density);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // A view with no adapter position, such as one being removed, keeps the offsets it was
        // given.
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        int count = parent.getAdapter() == null ? 0 : parent.getAdapter().getItemCount();
        int start = position == 0 ? dp(view, 15) : 0;
        // With three items, position 0 gets 15 before and 8 after, position 1 gets 0 and 8, and
        // position 2 gets 0 and 15; a single item gets 15 on both sides.
        int end = position == count - 1 ? dp(view, 15) : dp(view, 8);
        // Any value other than HORIZONTAL is laid out as vertical.
        if (orientation == RecyclerView.HORIZONTAL) {
            outRect.set(start, 0, end, 0);
        } else {
            outRect.set(0, start, 0, end);
        }
    }
}
