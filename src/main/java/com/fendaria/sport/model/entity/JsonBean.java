package com.fendaria.sport.model.entity;

import java.util.List;

/**
 * A province from the bundled area file, with its cities and their districts.
 */
public class JsonBean {

    private String name;
    private List<CityBean> cityList;

    /**
     * The text the options picker shows for this province.
     */
    public String getPickerViewText() {
        return name;
    }

    public List<CityBean> getCityList() {
        return cityList;
    }

    public static class CityBean {
        private String name;
        private List<String> area;

        public String getName() {
            return name;
        }

        public List<String> getArea() {
            return area;
        }
    }
}
