/*
 * A named city with its district list and a selection flag. Only the flag has a setter, so this
 * class cannot change the name or the list reference.
 */
package com.fendaria.sport.model.entity;

import java.util.List;

public class City {

    private String name;
    private List<District> cityList;
    private boolean isSelected;

    public String getName() {
        return name;
    }

    public List<District> getCityList() {
        return cityList;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }
}
