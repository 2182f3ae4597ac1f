package com.fendaria.sport.utils;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Grid of picked photos (three per row): an equal 6 dp gap between columns and rows, none at the
 * outer edges.
 */
public class CommentDecoration extends RecyclerView.ItemDecoration {

    private static int dp(View view, float dp) {
        return Math.round(dp * view.getResources().getDisplayMetrics().density);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        int spans = parent.getLayoutManager() instanceof androidx.recyclerview.widget.GridLayoutManager
                ? ((androidx.recyclerview.widget.GridLayoutManager) parent.getLayoutManager()).getSpanCount() : 1;
        int gap = dp(view, 6);
        int column = position % spans;
        // Each column gives up the same total width: column c keeps c/spans of the gap on its
        // left and the rest on its right, so all cells stay equally wide.
        outRect.set(column * gap / spans, position < spans ? 0 : gap, gap - (column + 1) * gap / spans, 0);
    }
}
