/*
 * Row wrapper for a multi-type adapter with two codes, CONTENT and AD; getItemType returns the
 * code given at construction and getObject the untyped payload for callers to cast.
 */
package com.fenvivan.media.dto;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class GroundMultiDTO implements MultiItemEntity {
    public static final int CONTENT = 18001;
    public static final int AD = 18002;
    private int itemType;
    private Object mObject;

    public GroundMultiDTO(int itemType, Object mObject) {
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
