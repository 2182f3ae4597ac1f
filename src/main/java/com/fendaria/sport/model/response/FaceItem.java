/*
 * Describes one row of the face-collection list, with its collect order, check flag, time, error
 * text and picture, plus a type that the multi-item adapter reads through getItemType to choose
 * the row layout.
 */
package com.fendaria.sport.model.response;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class FaceItem implements MultiItemEntity {

    /**
     * Zero unless set; the list screen sets 1 on the empty per-ticket slots it builds, and a row
     * tap starts a first capture only on type 1.
     */
    private int type = 0;

    /**
     * Kept as text; the list screen parses it as a 1-based slot index.
     */
    private String collectOrder;

    private String isChecked;

    private String collectTime;

    private String errorMessage;

    private String facePic;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getCollectOrder() {
        return collectOrder;
    }

    public void setCollectOrder(String collectOrder) {
        this.collectOrder = collectOrder;
    }

    public String getIsChecked() {
        return isChecked;
    }

    public void setIsChecked(String isChecked) {
        this.isChecked = isChecked;
    }

    public String getCollectTime() {
        return collectTime;
    }

    public void setCollectTime(String collectTime) {
        this.collectTime = collectTime;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getFacePic() {
        return facePic;
    }

    public void setFacePic(String facePic) {
        this.facePic = facePic;
    }

    @Override
    public int getItemType() {
        return type;
    }
}
