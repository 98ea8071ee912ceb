/*
 * Shows report reasons as selectable tags. Each item's isSelect flag picks either the highlighted
 * or the plain background and text colour.
 */
package com.fenvivan.media.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenvivan.media.R;
import com.fenvivan.media.dto.ReportListDTO;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public class ReportAdapter extends BaseQuickAdapter<ReportListDTO.DataBean, BaseViewHolder> {
    public ReportAdapter(@Nullable List<ReportListDTO.DataBean> data) {
        super(R.layout.adapter_report, data);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder holder, ReportListDTO.DataBean bean) {
        holder.setText(R.id.tv_title, bean.getTitle());
        // Only the flag decides how a tag looks. To change a selection, update the flags and
        // refresh the rows, because convert runs only when a row is bound.
        if (bean.isSelect()) {
            holder.setBackgroundResource(R.id.tv_title, R.drawable.bg_st_bc7ce2_23c);
            holder.setTextColorRes(R.id.tv_title, R.color.color_BC7CE2);
        } else {
            holder.setBackgroundResource(R.id.tv_title, R.drawable.bg_st_8e8e_23c);
            holder.setTextColorRes(R.id.tv_title, R.color.color_C9C9C9);
        }
    }
}
