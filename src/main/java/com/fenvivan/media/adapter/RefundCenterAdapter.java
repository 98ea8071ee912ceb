/*
 * Binds each refund record to one row, showing title, price, time, status text and an optional
 * description block.
 */
package com.fenvivan.media.adapter;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenvivan.media.R;
import com.fenvivan.media.dto.RefundListDTO;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public class RefundCenterAdapter extends BaseQuickAdapter<RefundListDTO.DataBeanX.DataBean, BaseViewHolder> {
    public RefundCenterAdapter(@Nullable List<RefundListDTO.DataBeanX.DataBean> data) {
        super(R.layout.adapter_refund_center, data);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder holder, RefundListDTO.DataBeanX.DataBean bean) {
        holder.setText(R.id.tv_title, bean.getTitle());
        holder.setText(R.id.tv_price, bean.getPrice());
        holder.setText(R.id.tv_time, bean.getTime());
        // The whole ll_des block is hidden when the description is null or empty and shown
        // otherwise. Setting both cases keeps a recycled row from inheriting the previous row's
        // visibility.
        if (!StringUtils.isEmpty(bean.getDes())) {
            holder.setGone(R.id.ll_des, false);
        } else {
            holder.setGone(R.id.ll_des, true);
        }
        // The text is set even when the block is hidden, so a recycled view never keeps an earlier
        // description.
        holder.setText(R.id.tv_des, bean.getDes());
        holder.setText(R.id.tv_status, bean.getStatus_text());
    }
}
