/*
 * A named district with a selection flag. Only the flag can be changed through this class.
 */
package com.fendaria.sport.model.entity;

public class District {

    private String name;
    private boolean isSelected;

    public String getName() {
        return name;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }
}
