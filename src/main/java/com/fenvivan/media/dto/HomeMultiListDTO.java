/*
 * Row wrapper for a multi-type adapter: getItemType returns TYPE_NORMAL or TYPE_AD as passed in,
 * and getObject returns the untyped payload, which callers cast to match that type.
 */
package com.fenvivan.media.dto;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class HomeMultiListDTO implements MultiItemEntity {

    public static final int TYPE_NORMAL = 1801;
    public static final int TYPE_AD = 1802;
    private int itemType;
    private Object mObject;

    public HomeMultiListDTO(int itemType, Object mObject) {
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
