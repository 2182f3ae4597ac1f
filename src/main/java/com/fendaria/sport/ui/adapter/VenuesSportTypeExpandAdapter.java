/*
 * Renders each first-level sport category as a title above a nested four-column grid of its
 * second-level sport types. Every bind builds a fresh VenuesSportTypeSecondAdapter for the group,
 * fills it with that group's second-level list and attaches a click handler. A tap marks one
 * second-level item as selected within its group and passes it to the OnSportTypeSelected
 * callback, which the host registers through the setter.
 */
package com.fendaria.sport.ui.adapter;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendaria.sport.R;
import com.fendaria.sport.model.response.VenuesSportType;

public class VenuesSportTypeExpandAdapter extends BaseQuickAdapter<VenuesSportType.FirstSportType, BaseViewHolder> {
    @Override
    protected void convert(BaseViewHolder help, VenuesSportType.FirstSportType item) {
        help.setText(R.id.tv_sport_type_name, item.getFirstSportTypeName());
        RecyclerView rv_venues_sport = ((RecyclerView) help.getView(R.id.rv_sport_type));
        rv_venues_sport.setLayoutManager(new GridLayoutManager(mContext, 4));
        // The adapter is rebuilt on every bind, so the highlight cannot live in the adapter; it is
        // stored as the is_selected flag on the data items, and that keeps it across view
        // recycling.
        VenuesSportTypeSecondAdapter venuesSportTypeSecondAdapter = new VenuesSportTypeSecondAdapter();
        rv_venues_sport.setAdapter(venuesSportTypeSecondAdapter);
        venuesSportTypeSecondAdapter.setNewData(item.getSecondSportsList());
        venuesSportTypeSecondAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                secondSportType = null;
                // Every flag in this group's list is cleared first, so exactly one item in the
                // group is highlighted after the tap; items in other groups keep their own flags.
                for (VenuesSportType.SecondSportType second : venuesSportTypeSecondAdapter.getData()) {
                    second.setIs_selected(false);
                }
                venuesSportTypeSecondAdapter.getData().get(position).setIs_selected(true);
                // The whole inner grid is redrawn because both the old and the new selection
                // change their look.
                venuesSportTypeSecondAdapter.notifyDataSetChanged();
                // The callback is optional; with none set, a tap only moves the highlight.
                if (VenuesSportTypeExpandAdapter.this.getOnSportTypeSelected() != null) {
                    VenuesSportTypeExpandAdapter.this.getOnSportTypeSelected().onSportTypeSelected(venuesSportTypeSecondAdapter.getData().get(position));
                }
            }
        });
    }

    public interface OnSportTypeSelected {
        void onSportTypeSelected(VenuesSportType.SecondSportType secondSportType);
    }

    public OnSportTypeSelected getOnSportTypeSelected() {
        return onSportTypeSelected;
    }

    public void setOnSportTypeSelected(OnSportTypeSelected onSportTypeSelected) {
        this.onSportTypeSelected = onSportTypeSelected;
    }

    private OnSportTypeSelected onSportTypeSelected;

    public VenuesSportTypeExpandAdapter(VenuesSportType.SecondSportType secondSportType) {
        super(R.layout.venues_sport_type_expand_item);
        this.secondSportType = secondSportType;
    }

    private VenuesSportType.SecondSportType secondSportType;

}
