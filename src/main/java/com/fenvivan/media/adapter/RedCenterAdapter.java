/*
 * Lists red-packet balance records, one per row, showing title, time and amount, and colours the
 * amount by its sign.
 */
package com.fenvivan.media.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenvivan.media.R;
import com.fenvivan.media.dto.RedRecordDTO;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public class RedCenterAdapter extends BaseQuickAdapter<RedRecordDTO.DataBean.ListBean, BaseViewHolder> {
    public RedCenterAdapter(@Nullable List<RedRecordDTO.DataBean.ListBean> data) {
        super(R.layout.adapter_red_center, data);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder holder, RedRecordDTO.DataBean.ListBean bean) {
        // The setters can be chained because each returns the holder. The unit suffix is appended
        // to the raw amount string.
        holder.setText(R.id.tv_title, bean.getTitle())
                .setText(R.id.tv_time, bean.getTime())
                .setText(R.id.tv_amount, bean.getAmount() + "元");
        // Any minus sign in the string picks the first colour: -5.00 shows in color_F87F8E and
        // 5.00 in color_9AE768. Both branches set a colour, so a recycled row never keeps the
        // previous one.
        if (bean.getAmount().contains("-")) {
            holder.setTextColorRes(R.id.tv_amount, R.color.color_F87F8E);
        } else {
            holder.setTextColorRes(R.id.tv_amount, R.color.color_9AE768);
        }
    }
}
