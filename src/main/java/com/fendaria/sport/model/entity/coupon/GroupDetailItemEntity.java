/*
 * Describes one item inside a group offer: id, name, quantity, price and unit, each held as a
 * string with a plain getter and setter.
 */
package com.fendaria.sport.model.entity.coupon;

public class GroupDetailItemEntity {

    private String groupItemId;
    private String groupItemName;
    /**
     * Quantity and price are strings, so any arithmetic on them must parse first, and text that is
     * not a number fails at that step.
     */
    private String groupItemNum;
    private String groupItemPrice;
    private String groupItemUnit;


    public String getGroupItemId() {
        return groupItemId;
    }

    public void setGroupItemId(String groupItemId) {
        this.groupItemId = groupItemId;
    }

    public String getGroupItemName() {
        return groupItemName;
    }

    public void setGroupItemName(String groupItemName) {
        this.groupItemName = groupItemName;
    }

    public String getGroupItemNum() {
        return groupItemNum;
    }

    public void setGroupItemNum(String groupItemNum) {
        this.groupItemNum = groupItemNum;
    }

    public String getGroupItemUnit() {
        return groupItemUnit;
    }

    public void setGroupItemUnit(String groupItemUnit) {
        this.groupItemUnit = groupItemUnit;
    }

    public String getGroupItemPrice() {
        return groupItemPrice;
    }

    public void setGroupItemPrice(String groupItemPrice) {
        this.groupItemPrice = groupItemPrice;
    }
}
