/*
 * Lists VIP perks: each row loads its icon address through Glide into iv_img and sets the title
 * beside it.
 */
package com.fenvivan.media.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenvivan.media.R;
import com.fenvivan.media.dto.VipInfoDTO;

import org.jetbrains.annotations.NotNull;

import java.util.List;

/**
 * VIP perks: an icon and its title.
 */
public class VipIconAdapter extends BaseQuickAdapter<VipInfoDTO.DataBean.IconsBean, BaseViewHolder> {
    public VipIconAdapter(@Nullable List<VipInfoDTO.DataBean.IconsBean> data) {
        super(R.layout.adapter_vip_icon, data);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder holder, VipInfoDTO.DataBean.IconsBean bean) {
        // The icon is loaded with no transform, unlike the rounded images of the feed adapters.
        Glide.with(getContext()).load(bean.getIcon()).into((ImageView) holder.getView(R.id.iv_img));
        holder.setText(R.id.tv_title, bean.getTitle());
    }
}
