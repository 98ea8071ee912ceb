/*
 * Row wrapper with the same TYPE_NORMAL and TYPE_AD values as HomeMultiListDTO: getItemType
 * returns the code passed in, getObject the untyped payload that callers cast to match.
 */
package com.fenvivan.media.dto;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class ImageMultiListDTO implements MultiItemEntity {

    public static final int TYPE_NORMAL = 1801;
    public static final int TYPE_AD = 1802;
    private int itemType;
    private Object mObject;

    public ImageMultiListDTO(int itemType, Object mObject) {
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
