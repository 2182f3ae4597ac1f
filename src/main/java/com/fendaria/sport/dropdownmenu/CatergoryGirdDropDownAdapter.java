/*
 * Shows the sport types of the venue-type response in the checked drop-down list, labelling each
 * row with its sport type name. Highlighting and row reuse are inherited.
 */
package com.fendaria.sport.dropdownmenu;

import android.content.Context;

import com.fendaria.sport.model.response.VenuesTypeBean;

import java.util.List;

/** Drop-down list of sport types. */
public class CatergoryGirdDropDownAdapter extends CheckedDropDownAdapter<VenuesTypeBean.CategorydataBean.ResponseObjBean> {

    /**
     * The list is used as given, so entries added to it later appear after notifyDataSetChanged; a
     * null list gives zero rows.
     */
    public CatergoryGirdDropDownAdapter(Context context, List<VenuesTypeBean.CategorydataBean.ResponseObjBean> list) {
        super(context, list);
    }

    @Override
    protected String textOf(VenuesTypeBean.CategorydataBean.ResponseObjBean item) {
        return item.getSport_type_name();
    }
}
