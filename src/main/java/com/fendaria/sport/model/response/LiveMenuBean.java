/*
 * A menu entry with an int id and a title; unlike the reply beans here, it does not extend
 * CommonBean.
 */
package com.fendaria.sport.model.response;

public class LiveMenuBean {

    private int id;
    private String title;

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
