/*
 * Binds each complaint option to a row with its text and a radio-style marker that follows its
 * is_select flag.
 */
package com.fenvivan.media.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenvivan.media.R;
import com.fenvivan.media.dto.ComplainDTO;

import java.util.List;

public class ComOpinionAdapter extends BaseQuickAdapter<ComplainDTO.DataBean.OptionsBean, BaseViewHolder> {
    public ComOpinionAdapter(List<ComplainDTO.DataBean.OptionsBean> data) {
        super(R.layout.item_user_oponion, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ComplainDTO.DataBean.OptionsBean item) {
        helper.setText(R.id.tv_title, item.getText());
        // Only the marker image changes. Both branches set it, so a recycled row shows the current
        // state.
        if (item.isIs_select()) {
            helper.setImageResource(R.id.iv_sel, R.mipmap.oval_sel);
        } else {
            helper.setImageResource(R.id.iv_sel, R.mipmap.oval_nor);
        }
    }
}
