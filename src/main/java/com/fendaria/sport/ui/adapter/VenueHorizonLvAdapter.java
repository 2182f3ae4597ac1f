/*
 * Feeds a horizontal strip of day cells to a ListView-style widget, one cell per string in the
 * list. Each string is split on "/" into a date part and a weekday part; the cell shows the date
 * part from its sixth character on and the weekday, with the first cell labelled 今天. The position
 * field marks the selected cell, drawn in red; tapping a cell passes its full string to the
 * OnClickLisener, moves position and asks the widget to redraw so the old highlight turns black.
 */
package com.fendaria.sport.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fendaria.sport.R;
import com.fendaria.sport.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

public class VenueHorizonLvAdapter extends BaseAdapter {
    private Context mContext;
    private List<String> mLists = new ArrayList<>();
    private OnClickLisener onClickLisener;
    /**
     * Index of the highlighted cell, starting at the first.
     */
    private int position = 0;

    public VenueHorizonLvAdapter(Context context, List<String> lists) {
        // A null context or empty list throws at construction; a null list throws earlier on
        // size().
        if (lists.size() > 0 && context != null) {
            this.mContext = context;
            this.mLists = lists;
        } else {
            throw new RuntimeException("VenueHorizonLvAdapter datas is null,Please check this now!");
        }
    }

    @Override
    public int getCount() {
        return mLists.size();
    }

    @Override
    public Object getItem(int i) {
        return mLists.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        final View convertView;
        Holder holder;
        // The view holder is stored in the view's tag, so a recycled view skips inflation and the
        // findViewById lookups.
        if (view == null) {
            holder = new Holder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_venuebook_toplv, null);
            holder.linearLayout = (LinearLayout) convertView.findViewById(R.id.venuebook_ly);
            holder.week = (TextView) convertView.findViewById(R.id.venuebook_week);
            holder.date = (TextView) convertView.findViewById(R.id.venuebook_date);
            convertView.setTag(holder);
        } else {
            holder = (Holder) view.getTag();
            convertView = view;
        }
        //每个条目宽度为屏幕宽度的五分之一
        int width = UIUtils.getScreenWidth();
        // Screen width divided by five, e.g. 1080 pixels gives 216 per cell, so five cells fill
        // the screen.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width/5, ViewGroup.LayoutParams.WRAP_CONTENT);
        holder.linearLayout.setLayoutParams(layoutParams);
        final String date = mLists.get(i);
        final String[] showDate = date.split("/");
        // For a date part in yyyy-MM-dd form, substring(5) leaves MM-dd; for cells after the
        // first, a string without "/" throws when index 1 is read.
        holder.date.setText(showDate[0].substring(5));
        if (i == 0) {
            holder.week.setText("今天");
        } else {
            holder.week.setText(showDate[1]);
        }
        setTextColor(holder, i);
        holder.linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // onClickLisener must be set before a tap; it receives the full unsplit string.
                onClickLisener.onItem(date);
                position = i;
                setTextColor(holder, i);
                // Redrawing repaints every visible cell so only the new position stays red.
                notifyDataSetChanged();
                notifyDataSetInvalidated();
            }
        });
        return convertView;
    }

    private void setTextColor(Holder holder, int i) {
        if (i == position) {
            holder.week.setTextColor(UIUtils.getColor(R.color.news_tag_border_red));
            holder.date.setTextColor(UIUtils.getColor(R.color.news_tag_border_red));
        } else {
            holder.week.setTextColor(UIUtils.getColor(R.color.black));
            holder.date.setTextColor(UIUtils.getColor(R.color.black));
        }
    }

    /**
     * Unlike the constructor, this accepts any list, including an empty one.
     */
    public void updateData(List<String> lists) {
        this.mLists = lists;
        notifyDataSetChanged();
    }

    public void setOnItemClickLisener(OnClickLisener onClickLisener) {
        this.onClickLisener = onClickLisener;
    }

    class Holder {
        public LinearLayout linearLayout;
        public TextView week;
        public TextView date;
    }

    public interface OnClickLisener {
        void onItem(String date);
    }

}
