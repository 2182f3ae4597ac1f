/*
 * Holds only a share description, readable but with no setter.
 */
package com.fendaria.sport.model.response.media;

public class MediaShareBean {

    private String desc;

    public String getDesc() {
        return desc;
    }
}
