/*
 * A BaseAdapter base in which subclasses only supply textOf. getView inflates a row or reuses one,
 * keeping its TextView in the view's tag, then styles it by comparing the row's position with
 * checkItemPosition. setCheckItem stores a new position and calls notifyDataSetChanged so the
 * visible rows are bound again with the new highlight.
 */
package com.fendaria.sport.dropdownmenu;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.fendaria.sport.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Drop-down list of items shown by their text (textOf). One row is highlighted (colour, tick, background): the checked
 * position, 0 until setCheckItem is called.
 */
public abstract class CheckedDropDownAdapter<T> extends BaseAdapter {

    private final Context context;
    /**
     * Starts empty, so a null list passed to the constructor gives a count of 0 instead of
     * failing.
     */
    private List<T> list = new ArrayList<>();
    private int checkItemPosition = 0;

    protected CheckedDropDownAdapter(Context context, List<T> list) {
        this.context = context;
        if (list != null) {
            // The caller's list is kept by reference, so later changes to it show once the adapter
            // is notified.
            this.list = list;
        }
    }

    /** The text a row shows for item. */
    protected abstract String textOf(T item);

    /**
     * There is no range check: a position outside 0 to count-1 leaves every row unhighlighted.
     */
    public void setCheckItem(int position) {
        checkItemPosition = position;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so ids change when items move.
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        TextView text;
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_list_drop_down, null);
            text = view.findViewById(R.id.text);
            // The tag holds the TextView so that a reused row skips findViewById.
            view.setTag(text);
        } else {
            text = (TextView) view.getTag();
        }
        text.setText(textOf(list.get(position)));
        // Colour, tick and background are all set in both branches, because rows are reused.
        if (checkItemPosition == position) {
            text.setTextColor(context.getResources().getColor(R.color.drop_down_selected));
            text.setCompoundDrawablesWithIntrinsicBounds(null, null, context.getResources().getDrawable(R.drawable.ic_xuanze), null);
            text.setBackgroundColor(Color.parseColor("#fff9fafb"));
        } else {
            text.setTextColor(context.getResources().getColor(R.color.drop_down_unselected));
            text.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            text.setBackgroundColor(Color.parseColor("#ffffffff"));
        }
        return view;
    }
}
