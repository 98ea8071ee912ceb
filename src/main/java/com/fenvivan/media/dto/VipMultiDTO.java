package com.fenvivan.media.dto;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * VIP level row: 28001 is the preselected first level, 28002 the others; both wrap a
 * VipInfoDTO.DataBean.LevelBean.
 */
public class VipMultiDTO implements MultiItemEntity {
    public static final int SELECTED = 28001;
    public static final int NORMAL = 28002;
    private int itemType;
    private Object mObject;

    public VipMultiDTO(int itemType, Object mObject) {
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
