package com.fendaria.sport.model.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * One section of the home list. The section type is also the item type the multi-item adapter
 * switches on and the key the sections are sorted by.
 */
public class IndexBean implements MultiItemEntity {

    private int type;

    @Override
    public int getItemType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
