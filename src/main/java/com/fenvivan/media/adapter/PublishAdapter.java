/*
 * Shows the picture or video thumbnails chosen for a post, plus an add tile, in a multi-type list
 * that implements DraggableModule. Each PublishMultiListDTO holds a String payload. The value 0000
 * makes the row show the add icon with its delete button hidden; any other value is loaded by
 * Glide as the image source with delete shown. Both types run the same binding steps but use
 * different layouts.
 */
package com.fenvivan.media.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.module.DraggableModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenvivan.media.R;
import com.fenvivan.media.dto.PublishMultiListDTO;
import com.fenvivan.media.utils.CornersTransform;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public class PublishAdapter extends BaseMultiItemQuickAdapter<PublishMultiListDTO, BaseViewHolder> implements DraggableModule {
    public PublishAdapter(@Nullable List<PublishMultiListDTO> data) {
        super(data);
        // Pictures and videos get separate layouts, but convert looks up iv_img and iv_delete in
        // both, so each layout needs those ids.
        addItemType(PublishMultiListDTO.PIC, R.layout.item_publish_photo);
        addItemType(PublishMultiListDTO.VIDEO, R.layout.item_publish_video);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder holder, PublishMultiListDTO dto) {
        switch (holder.getItemViewType()) {
            case PublishMultiListDTO.PIC:
                String object = (String) dto.getObject();
                // A payload equal to 0000 selects the add tile. Because equals is called on the
                // payload itself, a null payload would throw here.
                if (object.equals("0000")) {
                    Glide.with(getContext()).load(R.mipmap.sc_add).transform(new CornersTransform(getContext(), 8)).into((ImageView) holder.getView(R.id.iv_img));
                    // Visibility is set in both branches because rows are recycled, and a delete
                    // button hidden for the add tile would otherwise stay hidden for a real item.
                    holder.setGone(R.id.iv_delete, true);
                } else {
                    Glide.with(getContext()).load(object).transform(new CornersTransform(getContext(), 8)).into((ImageView) holder.getView(R.id.iv_img));
                    holder.setGone(R.id.iv_delete, false);
                }
                break;
            case PublishMultiListDTO.VIDEO:
                String object2 = (String) dto.getObject();
                if (object2.equals("0000")) {
                    Glide.with(getContext()).load(R.mipmap.sc_add).transform(new CornersTransform(getContext(), 8)).into((ImageView) holder.getView(R.id.iv_img));
                    holder.setGone(R.id.iv_delete, true);
                } else {
                    // For video items the payload string is passed to Glide as the load source,
                    // the same way as for pictures.
                    Glide.with(getContext()).load(object2).transform(new CornersTransform(getContext(), 8)).into((ImageView) holder.getView(R.id.iv_img));
                    holder.setGone(R.id.iv_delete, false);
                }
                break;
            default:
        }
    }
}
