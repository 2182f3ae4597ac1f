/*
 * An order state choice: an int id, a title and a selected flag, all settable, so it can be built
 * in code. A new instance has id 0, a null title and is unselected.
 */
package com.fendaria.sport.model.response;

public class CommonOrderStateBean {

    private int id;
    private String title;
    private boolean isSelected;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }
}
