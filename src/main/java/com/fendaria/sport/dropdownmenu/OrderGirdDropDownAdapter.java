/*
 * Adapts a list of order options into drop-down rows, each a single text view showing the option's
 * name. A caller marks one row as chosen through setCheckItem, which stores the index and redraws
 * the list. getView reuses row views through a ViewHolder kept in the view tag, and fillValue
 * gives the chosen row the selected colour, a trailing check icon and a tinted background, while
 * every other row gets the plain style.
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
import com.fendaria.sport.model.response.VenuesTypeBean;

import java.util.ArrayList;
import java.util.List;

public class OrderGirdDropDownAdapter extends BaseAdapter {

	private Context context;
	private List<VenuesTypeBean.OrderdataBean> list=new ArrayList<>();
	public OrderGirdDropDownAdapter(Context context, List<VenuesTypeBean.OrderdataBean> list) {
		this.context = context;
		this.list = list;
	}

	/**
	 * Index of the highlighted row, starting at the first row. With -1 all styling is skipped, so
	 * recycled rows keep whatever colours and icon they last had.
	 */
	private int checkItemPosition = 0;

	public void setCheckItem(int position) {
		checkItemPosition = position;
		// A redraw is needed because the highlight is applied only while rows are bound in
		// getView.
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		ViewHolder holder = null;
		if (view != null) {
			// A recycled row already carries its holder, so no inflate or lookup is repeated.
			holder = (ViewHolder) view.getTag();
		} else {
			holder = new ViewHolder();
			view = LayoutInflater.from(context).inflate(R.layout.item_list_drop_down, null);
			holder.mText = (TextView) view.findViewById(R.id.text);
			view.setTag(holder);
		}
		fillValue(position, holder);
		return view;
	}

	private void fillValue(final int position, ViewHolder holder) {
		holder.mText.setText(list.get(position).getName());
		if (checkItemPosition != -1) {
			if (checkItemPosition == position) {
				holder.mText.setTextColor(context.getResources().getColor(R.color.drop_down_selected));
				holder.mText.setCompoundDrawablesWithIntrinsicBounds(null,null,context.getResources().getDrawable(R.drawable.ic_xuanze),null);
				holder.mText.setBackgroundColor(Color.parseColor("#fff9fafb"));
			} else {
				holder.mText.setTextColor(context.getResources().getColor(R.color.drop_down_unselected));
				holder.mText.setCompoundDrawablesWithIntrinsicBounds(null,null,null,null);
				holder.mText.setBackgroundColor(Color.parseColor("#ffffffff"));
			}
		}
	}

	static class ViewHolder {
		TextView mText;
	}

}
