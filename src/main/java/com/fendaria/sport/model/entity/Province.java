/*
 * A province with its cities and a selection flag. Name and flag have setters and the city list
 * does not, so only the list that getCityList returns can be changed.
 */
package com.fendaria.sport.model.entity;

import java.util.List;

public class Province {

    private String name;
    private List<City> cityList;
    private boolean isSelected;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<City> getCityList() {
        return cityList;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }
}
