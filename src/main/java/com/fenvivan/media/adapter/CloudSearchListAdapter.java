/*
 * Binds cloud search results to list rows with a name, a cover chosen by item type, and a
 * selection look. The icon and the row background both follow the item's is_select flag.
 */
package com.fenvivan.media.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenvivan.media.R;
import com.fenvivan.media.dto.CloudSearchDTO;

import java.util.List;

public class CloudSearchListAdapter extends BaseQuickAdapter<CloudSearchDTO.DataBean.ListBean, BaseViewHolder> {
    public CloudSearchListAdapter(List<CloudSearchDTO.DataBean.ListBean> data) {
        super(R.layout.adapter_item_folder_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CloudSearchDTO.DataBean.ListBean item) {
        helper.setText(R.id.tv_name, item.getName());
        // Type 0 is a folder and shows the built-in folder icon. Type 1 loads the item's url, and
        // type 2 loads its cover_img. Any other type loads nothing, so the view keeps whatever
        // image it already holds.
        switch (item.getType()) {
            case 0:
                Glide.with(getContext()).load(R.mipmap.ic_folder).into((ImageView) helper.getView(R.id.iv_cover));
                break;
            case 1:
                Glide.with(getContext()).load(item.getUrl()).into((ImageView) helper.getView(R.id.iv_cover));
                break;
            case 2:
                Glide.with(getContext()).load(item.getCover_img()).into((ImageView) helper.getView(R.id.iv_cover));
                break;
        }
        // Selection changes two things: the check icon, and the row background between
        // color_1A122E and color_base2.
        if (item.isIs_select()) {
            helper.setImageResource(R.id.iv_select, R.mipmap.ic_file_sel);
            helper.setBackgroundResource(R.id.ll_item, R.color.color_1A122E);
        } else {
            helper.setImageResource(R.id.iv_select, R.mipmap.ic_file_un_sel);
            helper.setBackgroundResource(R.id.ll_item, R.color.color_base2);
        }
    }
}
