/*
 * A video category as an id and a name, both text; the setters let callers build categories
 * locally as well as read them.
 */
package com.fendaria.sport.model.response;

public class VideoCategoryBean {

    private String classifyId;
    private String classifyName;

    public String getClassifyId() {
        return classifyId;
    }

    public void setClassifyId(String classifyId) {
        this.classifyId = classifyId;
    }

    public String getClassifyName() {
        return classifyName;
    }

    public void setClassifyName(String classifyName) {
        this.classifyName = classifyName;
    }
}
