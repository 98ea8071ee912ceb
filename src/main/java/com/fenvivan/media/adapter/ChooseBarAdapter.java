/*
 * Binds each bar in the publish-target list to a row with its title and its cover image, rounded
 * by CornersTransform with radius 8.
 */
package com.fenvivan.media.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenvivan.media.R;
import com.fenvivan.media.dto.BarPublishListDTO;
import com.fenvivan.media.utils.CornersTransform;

import java.util.List;

public class ChooseBarAdapter extends BaseQuickAdapter<BarPublishListDTO.DataBean, BaseViewHolder> {
    public ChooseBarAdapter(List<BarPublishListDTO.DataBean> data) {
        super(R.layout.adapter_choose_bar, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BarPublishListDTO.DataBean item) {
        helper.setText(R.id.tv_title, item.getTitle());
        // Glide's into() replaces any earlier load for this recycled ImageView, so a late image
        // from an old row cannot land here.
        Glide.with(getContext()).load(item.getCover_img()).transform(new CornersTransform(getContext(), 8)).into((ImageView) helper.getView(R.id.iv_img));
    }
}
