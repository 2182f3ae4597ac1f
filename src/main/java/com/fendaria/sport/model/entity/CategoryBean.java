/*
 * Holds a classify id and name, set only by the constructor. There are no setters, so both stay as
 * built for the object's life.
 */
package com.fendaria.sport.model.entity;

public class CategoryBean {

    private String classifyId;
    private String classifyName;

    public CategoryBean(String classifyId, String classifyName) {
        this.classifyId = classifyId;
        this.classifyName = classifyName;
    }

    public String getClassifyId() {
        return classifyId;
    }

    public String getClassifyName() {
        return classifyName;
    }
}
