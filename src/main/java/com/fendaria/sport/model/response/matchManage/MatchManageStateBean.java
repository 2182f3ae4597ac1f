/*
 * A selectable state option with an id, a title and a selected flag, all settable. The flag is a
 * primitive boolean, so a new option starts unselected.
 */
package com.fendaria.sport.model.response.matchManage;

public class MatchManageStateBean {

    private String id;
    private String title;
    private boolean isSelected;

    public String getId() {
        return id;
    }

    public void setId(String id) {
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
