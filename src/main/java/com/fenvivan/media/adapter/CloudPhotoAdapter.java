/*
 * Binds each cloud photo to a grid cell that shows the image, rounded with radius 4, and a select
 * marker.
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

public class CloudPhotoAdapter extends BaseQuickAdapter<FolderListDTO.DataBean, BaseViewHolder> {
    public CloudPhotoAdapter(List<FolderListDTO.DataBean> data) {
        super(R.layout.adapter_cloud_pic_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FolderListDTO.DataBean item) {
        Glide.with(getContext()).load(item.getUrl()).transform(new CornersTransform(getContext(), 4)).into((ImageView) helper.getView(R.id.iv_pic));
        // The item's is_select flag changes only the marker icon. Both branches set the icon, so a
        // recycled cell is always reset.
        if (item.isIs_select()) {
            helper.setImageResource(R.id.iv_select, R.mipmap.ic_pic_sel);
        } else {
            helper.setImageResource(R.id.iv_select, R.mipmap.ic_pic_un_sel);
        }
    }
}
