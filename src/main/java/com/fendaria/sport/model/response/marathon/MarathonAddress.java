/*
 * Models a three-level region tree: a top-level entry lists City entries, and each City lists Area
 * entries. Every level has an id, a name and a getPickerViewText that returns the same value as
 * getName.
 */
package com.fendaria.sport.model.response.marathon;

import java.util.List;

public class MarathonAddress {

    private String id;
    private String name;
    private List<City> cityList;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    /** The text the options picker shows. */
    public String getPickerViewText() {
        return name;
    }

    public List<City> getCityList() {
        return cityList;
    }

    public static class City {
        private String id;
        private String name;
        /**
         * Despite its name, this list holds Area entries, one level below the city.
         */
        private List<Area> cityList;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        /** The text the options picker shows. */
        public String getPickerViewText() {
            return name;
        }

        public List<Area> getCityList() {
            return cityList;
        }
    }

    /**
     * The leaf level of the tree; it has no child list.
     */
    public static class Area {
        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        /** The text the options picker shows. */
        public String getPickerViewText() {
            return name;
        }
    }
}
