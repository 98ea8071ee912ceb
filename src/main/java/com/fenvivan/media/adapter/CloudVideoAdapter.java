/*
 * Binds each cloud video to a row with its name, size text, a rounded cover (radius 4) and a
 * selection look. The selection look changes both the check icon and the row background.
 */
package com.fenvivan.media.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenvivan.media.R;
import com.fenvivan.media.dto.FolderListDTO;
import com.fenvivan.media.utils.CornersTransform;

import java.util.List;

public class CloudVideoAdapter extends BaseQuickAdapter<FolderListDTO.DataBean, BaseViewHolder> {
    public CloudVideoAdapter(List<FolderListDTO.DataBean> data) {
        super(R.layout.adapter_cloud_video_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FolderListDTO.DataBean item) {
        helper.setText(R.id.tv_name, item.getName());
        helper.setText(R.id.tv_size, item.getSize());
        Glide.with(getContext()).load(item.getCover_img()).transform(new CornersTransform(getContext(), 4)).into((ImageView) helper.getView(R.id.iv_cover));
        // Both branches set the icon and the background, so a recycled row always matches the
        // item's current is_select value.
        if (item.isIs_select()) {
            helper.setImageResource(R.id.iv_select, R.mipmap.ic_file_sel);
            helper.setBackgroundResource(R.id.ll_item, R.color.color_1A122E);
        } else {
            helper.setImageResource(R.id.iv_select, R.mipmap.ic_file_un_sel);
            helper.setBackgroundResource(R.id.ll_item, R.color.color_base2);
        }
    }
}
