/*
 * Shows a vertical list of venues in a RecyclerView backed by a local list, with no presenter, and
 * reads a sport type id from the launching intent.
 */
package com.fendaria.sport.ui.activity;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.fendaria.sport.R;
import com.fendaria.sport.model.response.VenuesShaixuanBean;
import com.fendaria.sport.ui.adapter.VenuesAdapter;
import com.fendaria.sport.ui.base.BaseActivity;
import com.fendaria.sport.ui.base.BasePresenter;

import java.util.ArrayList;
import java.util.List;

public class MapVenuesListActivity extends BaseActivity {

    @BindView(R.id.rv_venues)
    RecyclerView rv_venues;
    private String sport_type_id;
    private VenuesAdapter venuesAdapter;
    private List<VenuesShaixuanBean.ResponseObjBean> data = new ArrayList<>();

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_map_venues_list;
    }

    @Override
    public void initView() {
        super.initView();

        // The adapter wraps the same list object held in data, so that list is the one to fill
        // before notifying the adapter.
        venuesAdapter = new VenuesAdapter(this,true,data,true);
        rv_venues.setLayoutManager(new LinearLayoutManager(this));
        rv_venues.setAdapter(venuesAdapter);

    }

    @Override
    public void initData() {
        super.initData();
        // The extra is null when the launching intent did not put sport_type_id.
        sport_type_id = getIntent().getStringExtra("sport_type_id");
    }
}
