/*
 * Backs a suggestion dropdown with its own keyword list instead of the ArrayAdapter's internal
 * one. getCount, getItem and getView all read the data field, and updateDataSource swaps that list
 * and tells attached views to redraw. Each row is the platform's single-line list item showing one
 * keyword.
 */
package com.fendaria.sport.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.fendaria.sport.model.response.SearchSuggestionBean;

import java.util.ArrayList;
import java.util.List;

public class SearchSuggestionAdapter extends ArrayAdapter<SearchSuggestionBean.DataBean> {
    private LayoutInflater inflater;

    private List<SearchSuggestionBean.DataBean> data;
    private static final String  TAG = "SearchSuggestionAdapter";
    public SearchSuggestionAdapter(Context context, int textViewResourceId) {
        super(context, textViewResourceId);
        this.inflater = LayoutInflater.from(context);
        this.data = new ArrayList<>();
    }

    /**
     * The list is kept by reference; it must not be null, since getCount calls size on it.
     */
    public void updateDataSource(List<SearchSuggestionBean.DataBean> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        ViewHolder holder;

        // A recycled row already carries its ViewHolder in its tag, so only a new row is inflated
        // and has its text view looked up.
        if (view==null) {
            holder = new ViewHolder();
            view = inflater.inflate(android.R.layout.simple_list_item_1, null);
            holder.tv_keyword = (TextView) view.findViewById(android.R.id.text1);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        final SearchSuggestionBean.DataBean item = data.get(position);
        holder.tv_keyword.setText(item.getKeyword());
        return view;
    }

    @Override
    public SearchSuggestionBean.DataBean getItem(int position) {
        return data.get(position);
    }

    @Override
    public int getCount() {
        return data.size();
    }

    static class ViewHolder {
        TextView tv_keyword;
    }
}
