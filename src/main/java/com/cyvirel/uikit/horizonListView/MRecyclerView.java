package com.cyvirel.uikit.horizonListView;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The grid list of the booking table; it sits inside an ObservableHorizontalScrollView, which
 * scrolls it sideways while the list itself scrolls vertically.
 */
public class MRecyclerView extends RecyclerView {

    public MRecyclerView(Context context) {
        super(context);
    }

    public MRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
