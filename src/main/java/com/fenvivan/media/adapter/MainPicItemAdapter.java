/*
 * Renders a mixed list in which each ImageMultiListDTO carries its row type and a payload object.
 * The constructor registers one layout per type, and convert switches on the holder's view type to
 * fill it. Normal rows cast the payload to ImageSubInfoDTO.DataBean and show a cover, a circular
 * avatar, a nickname, a title and a picture count. Ad rows inflate their own layout and keep it as
 * inflated.
 */
package com.fenvivan.media.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenvivan.media.R;
import com.fenvivan.media.dto.ImageMultiListDTO;
import com.fenvivan.media.dto.ImageSubInfoDTO;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public class MainPicItemAdapter extends BaseMultiItemQuickAdapter<ImageMultiListDTO, BaseViewHolder> {

    public MainPicItemAdapter(@Nullable List<ImageMultiListDTO> data) {
        super(data);
        // These constants must match the values that getItemType returns on the list items,
        // because the base adapter picks each row's layout by that value.
        addItemType(ImageMultiListDTO.TYPE_NORMAL, R.layout.adapter_main_pic_item);
        addItemType(ImageMultiListDTO.TYPE_AD, R.layout.item_ad_video);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder holder, ImageMultiListDTO dto) {
        switch (holder.getItemViewType()) {
            case ImageMultiListDTO.TYPE_NORMAL:
                // The cast assumes every TYPE_NORMAL item holds an ImageSubInfoDTO.DataBean; any
                // other payload throws ClassCastException here.
                ImageSubInfoDTO.DataBean bean = (ImageSubInfoDTO.DataBean) dto.getObject();
                Glide.with(getContext()).load(bean.getWorks_cover_img()).into((ImageView) holder.getView(R.id.iv_img));
                Glide.with(getContext()).load(bean.getHead_img()).transform(new CircleCrop()).into((ImageView) holder.getView(R.id.iv_head));
                holder.setText(R.id.tv_name, bean.getNick_name()).setText(R.id.tv_content, bean.getWorks_title());
                // The count is followed by the letter P, so a work with 12 images shows 12P.
                holder.setText(R.id.tv_page, bean.getWorks_imgs_count() + "P");
                break;
            case ImageMultiListDTO.TYPE_AD:
                break;
            default:
        }
    }
}
