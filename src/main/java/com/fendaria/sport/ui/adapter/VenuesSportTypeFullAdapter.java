/*
 * Renders each first-level sport category as a title above a nested five-column grid of its
 * second-level types, with a new VenuesSportTypeAdapter built on every bind. Unlike the expand
 * variant, it keeps no selection state. A tap on a grid item only forwards that second-level item
 * to the registered OnSportTypeSelected listener.
 */
package com.fendaria.sport.ui.adapter;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendaria.sport.R;
import com.fendaria.sport.model.response.VenuesSportType;

public class VenuesSportTypeFullAdapter extends BaseQuickAdapter<VenuesSportType.FirstSportType, BaseViewHolder> {
    @Override
    protected void convert(BaseViewHolder help, VenuesSportType.FirstSportType item) {
        help.setText(R.id.tv_first_sport_type_name,item.getFirstSportTypeName());
        final VenuesSportTypeAdapter venuesSportTypeAdapter=new VenuesSportTypeAdapter();
        // The handler looks up the item in the inner adapter's data at the tapped position when
        // the tap happens. It is attached before the data is set, yet still sees the list set
        // below.
        venuesSportTypeAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // With no listener registered, taps are ignored.
                if (getOnSportTypeSelected() != null) {
                    getOnSportTypeSelected().onSportTypeSeleted(venuesSportTypeAdapter.getData().get(position));
                }
            }
        });
        RecyclerView rv_venues_type = ((RecyclerView) help.getView(R.id.rv_venues_sport_type_item));
        rv_venues_type.setLayoutManager(new GridLayoutManager(mContext, 5));
        rv_venues_type.setAdapter(venuesSportTypeAdapter);
        venuesSportTypeAdapter.setNewData(item.getSecondSportsList());
    }

    public OnSportTypeSelected getOnSportTypeSelected() {
        return onSportTypeSelected;
    }

    public void setOnSportTypeSelected(OnSportTypeSelected onSportTypeSelected) {
        this.onSportTypeSelected = onSportTypeSelected;
    }

    private OnSportTypeSelected onSportTypeSelected;

    public interface OnSportTypeSelected{
        void onSportTypeSeleted(VenuesSportType.SecondSportType secondSportType);
    }
    public VenuesSportTypeFullAdapter() {
        super(R.layout.venues_sport_type_full_item);
    }
}
