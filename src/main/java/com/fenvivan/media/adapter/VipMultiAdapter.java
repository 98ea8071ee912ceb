/*
 * Lists VIP levels in one layout, showing each level's title, its price prefixed with ¥, and a
 * frame that marks the selected level.
 */
package com.fenvivan.media.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenvivan.media.R;
import com.fenvivan.media.dto.VipInfoDTO;
import com.fenvivan.media.dto.VipMultiDTO;

import org.jetbrains.annotations.NotNull;

import java.util.List;

/**
 * VIP levels: 28001 (the first, preselected) and 28002 rows both wrap a LevelBean; the selected
 * one is framed.
 */
public class VipMultiAdapter extends BaseMultiItemQuickAdapter<VipMultiDTO, BaseViewHolder> {
    public VipMultiAdapter(@Nullable List<VipMultiDTO> data) {
        super(data);
        // Both types share one layout, so a row looks the same whichever type it has until its
        // frame is set.
        addItemType(VipMultiDTO.SELECTED, R.layout.adapter_vip_level);
        addItemType(VipMultiDTO.NORMAL, R.layout.adapter_vip_level);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder holder, VipMultiDTO dto) {
        VipInfoDTO.DataBean.LevelBean bean = (VipInfoDTO.DataBean.LevelBean) dto.getObject();
        holder.setText(R.id.tv_title, bean.getTitle());
        holder.setText(R.id.tv_price, "¥" + bean.getPrice());
        // The frame follows the bean's own isSelect flag, not the item type. Changing the
        // selection therefore means updating the beans and refreshing the rows.
        holder.setBackgroundResource(R.id.ll_item, bean.isSelect() ? R.drawable.bg_st_894fb2_10c : R.drawable.bg_st_trans_10c);
    }
}
