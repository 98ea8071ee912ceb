/*
 * Row wrapper for a multi-type adapter with four codes, HEAD, CONTENT, CONTENT2 and AD; the
 * constructor stores the code and an untyped payload unchecked, and callers cast getObject
 * according to getItemType.
 */
package com.fenvivan.media.dto;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class RecommendMultiDTO implements MultiItemEntity {

    public static final int HEAD = 17001;
    public static final int CONTENT = 17002;
    public static final int CONTENT2 = 17003;
    public static final int AD = 17005;
    private int itemType;
    private Object mObject;

    public RecommendMultiDTO(int itemType, Object mObject) {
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
