/*
 * Shows IdName filters in the checked drop-down list. Rows show only the name; the id is left to
 * whoever reads getItem.
 */
package com.fendaria.sport.dropdownmenu;

import android.content.Context;

import com.fendaria.sport.model.entity.IdName;

import java.util.List;

/** Drop-down list of venue filters. */
public class FilterGirdDropDownAdapter extends CheckedDropDownAdapter<IdName> {

    public FilterGirdDropDownAdapter(Context context, List<IdName> list) {
        super(context, list);
    }

    @Override
    protected String textOf(IdName item) {
        return item.getName();
    }
}
