/*
 * Binds movie rows. Each registered type picks its layout, and ad rows are left as inflated. A
 * normal row loads the wrapped bean's cover with rounded corners and the author's head image
 * cropped to a circle, then sets the work's title and the author's nick name.
 */
package com.fenvivan.media.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenvivan.media.R;
import com.fenvivan.media.dto.HomeMultiListDTO;
import com.fenvivan.media.dto.MovieSubDTO;
import com.fenvivan.media.utils.CornersTransform;

import org.jetbrains.annotations.NotNull;

import java.util.List;

/**
 * Movie rows: 1801 wraps a MovieSubDTO.DataBean (cover, title and its author), 1802 is an ad row.
 */
public class HomeAdapter extends BaseMultiItemQuickAdapter<HomeMultiListDTO, BaseViewHolder> {
    public HomeAdapter(@Nullable List<HomeMultiListDTO> data) {
        super(data);
        addItemType(HomeMultiListDTO.TYPE_NORMAL, R.layout.adapter_home);
        addItemType(HomeMultiListDTO.TYPE_AD, R.layout.item_ad_video);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder holder, HomeMultiListDTO dto) {
        // Returning here keeps ad rows away from the cast below, which needs a
        // MovieSubDTO.DataBean.
        if (holder.getItemViewType() != HomeMultiListDTO.TYPE_NORMAL) {
            return;
        }
        MovieSubDTO.DataBean bean = (MovieSubDTO.DataBean) dto.getObject();
        Glide.with(getContext()).load(bean.getWorks_cover_img()).transform(new CornersTransform(getContext(), 8)).into((ImageView) holder.getView(R.id.iv_cover));
        // Glide's CircleCrop cuts the head image to a circle, while the cover keeps the
        // CornersTransform rounding.
        Glide.with(getContext()).load(bean.getHead_img()).transform(new CircleCrop()).into((ImageView) holder.getView(R.id.iv_user_head));
        holder.setText(R.id.tv_title, bean.getWorks_title());
        holder.setText(R.id.tv_user_name, bean.getNick_name());
    }
}
