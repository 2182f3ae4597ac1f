package com.fendaria.sport.utils;

import android.content.Context;

import com.fendaria.sport.model.entity.Province;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the province / city / district list of the area picker from assets/province.json (a
 * JSON array of Province).
 */
public class GsonParseHelper {

    private static final String FILE = "province.json";

    private List<Province> provinces;

    /** Loads the list; a missing or unreadable file leaves it empty. */
    public void initData(Context context) {
        String json = new GetJsonDataUtil().getJson(context, FILE);
        List<Province> list = null;
        try {
            list = new Gson().fromJson(json, new TypeToken<List<Province>>() {
            }.getType());
        } catch (RuntimeException ignored) {
        }
        provinces = list == null ? new ArrayList<Province>() : list;
    }

    /** The loaded provinces; null before initData. */
    public List<Province> getProvinces() {
        return provinces;
    }
}
