/*
 * Row wrapper for a multi-type adapter, holding a TYPE_NORMAL or TYPE_AD code and an untyped
 * payload; the constructor stores both unchecked, and callers cast getObject by getItemType.
 */
package com.fenvivan.media.dto;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class PicMultiListDTO implements MultiItemEntity {

    public static final int TYPE_NORMAL = 1801;
    public static final int TYPE_AD = 1802;
    private int itemType;
    private Object mObject;

    public PicMultiListDTO(int itemType, Object mObject) {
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
