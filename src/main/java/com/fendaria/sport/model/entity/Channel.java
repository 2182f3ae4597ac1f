package com.fendaria.sport.model.entity;

/**
 * A home channel tab. The channel list is stored as JSON, so the fields are read directly.
 */
public class Channel {

    public int itemType;
    public String title;
    public String channelCode;

    public Channel(int itemType, String title, String channelCode) {
        this.itemType = itemType;
        this.title = title;
        this.channelCode = channelCode;
    }
}
