package com.fendaria.sport.model.entity;

/**
 * A cached page of a news channel: the raw JSON of its items, the page number and the time it was
 * stored (milliseconds).
 */
public class NewsRecord {

    private String json;
    private int page;
    private long time;

    public String getJson() {
        return json;
    }

    public int getPage() {
        return page;
    }

    public long getTime() {
        return time;
    }
}
