/*
 * Row wrapper for a multi-type list adapter: getItemType returns the FOLDER, PHOTO or VIDEO code
 * given at construction, and getObject returns the untyped payload, which callers cast to match
 * that code.
 */
package com.fenvivan.media.dto;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class FileMultiDTO implements MultiItemEntity {
    public static final int FOLDER = 18001;
    public static final int PHOTO = 18002;
    public static final int VIDEO = 18003;
    private int itemType;
    private Object mObject;

    public FileMultiDTO(int itemType, Object mObject) {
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
