/*
 * Binds shop entries to rows showing the cover image, title, slogan, and cost text built from
 * use_redpacket.
 */
package com.fenvivan.media.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenvivan.media.R;
import com.fenvivan.media.dto.ShopListDTO;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public class ShopAdapter extends BaseQuickAdapter<ShopListDTO.DataBean.ListBean, BaseViewHolder> {
    public ShopAdapter(@Nullable List<ShopListDTO.DataBean.ListBean> data) {
        super(R.layout.adapter_shop_list, data);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder holder, ShopListDTO.DataBean.ListBean bean) {
        Glide.with(getContext()).load(bean.getCover_img()).into((ImageView) holder.getView(R.id.iv_img));
        holder.setText(R.id.tv_title, bean.getTitle());
        holder.setText(R.id.tv_slogan, bean.getSlogan());
        // The cost goes between a fixed prefix and the 元 suffix, so a value of 10 reads as the
        // prefix followed by 10元.
        holder.setText(R.id.tv_money, "消耗红包" + bean.getUse_redpacket() + "元");
    }
}
