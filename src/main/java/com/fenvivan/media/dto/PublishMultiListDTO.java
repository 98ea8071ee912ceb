/*
 * Row wrapper whose getItemType returns the PIC or VIDEO code passed to the constructor; getObject
 * returns the payload as Object, so callers cast it by that code.
 */
package com.fenvivan.media.dto;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class PublishMultiListDTO implements MultiItemEntity {

    public static final int PIC = 1601;
    public static final int VIDEO = 1602;
    private int itemType;
    private Object mObject;

    public PublishMultiListDTO(int itemType, Object mObject) {
        this.itemType = itemType;
        this.mObject = mObject;
    }

    public Object getObject() {
        return mObject;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
