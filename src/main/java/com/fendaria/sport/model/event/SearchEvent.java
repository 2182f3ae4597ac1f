/*
 * Pairs a search string with an int state. Both are set in the constructor and can be replaced
 * later, and the code fixes no set of state values.
 */
package com.fendaria.sport.model.event;

public class SearchEvent {

    private String searchStr;
    private int state;

    public SearchEvent(String searchStr, int state) {
        this.searchStr = searchStr;
        this.state = state;
    }

    public String getSearchStr() {
        return searchStr;
    }

    public void setSearchStr(String searchStr) {
        this.searchStr = searchStr;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }
}
