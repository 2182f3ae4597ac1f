/*
 * Pairs a display name with an id; both stay fixed after construction.
 */
package com.fendaria.sport.model.entity;

public class IdName {

    private String name;
    private String id;

    /**
     * The name comes before the id, so swapping the arguments silently swaps them.
     */
    public IdName(String name, String id) {
        this.name = name;
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public String getId() {
        return id;
    }
}
