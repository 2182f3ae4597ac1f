/*
 * Shows the area entries of the venue-type response in the checked drop-down list. Each row is
 * labelled with the entry's name, and highlighting and row reuse come from CheckedDropDownAdapter.
 */
package com.fendaria.sport.dropdownmenu;

import android.content.Context;

import com.fendaria.sport.model.response.VenuesTypeBean;

import java.util.List;

/** Drop-down list of cities (areas). */
public class AeraGirdDropDownAdapter extends CheckedDropDownAdapter<VenuesTypeBean.AeradataBean> {

    /**
     * A null list leaves the adapter empty. Any other list is kept as given, not copied.
     */
    public AeraGirdDropDownAdapter(Context context, List<VenuesTypeBean.AeradataBean> list) {
        super(context, list);
    }

    @Override
    protected String textOf(VenuesTypeBean.AeradataBean item) {
        return item.getName();
    }
}
