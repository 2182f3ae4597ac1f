package com.fendaria.sport.dropdownmenu;

import android.content.Context;

import java.util.List;

/** Drop-down list of plain texts (order types and states). */
public class MineOrderGirdDropDownAdapter extends CheckedDropDownAdapter<String> {

    public MineOrderGirdDropDownAdapter(Context context, List<String> list) {
        super(context, list);
    }

    @Override
    protected String textOf(String item) {
        return item;
    }
}
