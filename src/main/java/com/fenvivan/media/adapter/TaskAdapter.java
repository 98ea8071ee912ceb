/*
 * Shows each task of the user centre in one layout, setting its title, its reward text and a
 * status image.
 */
package com.fenvivan.media.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenvivan.media.R;
import com.fenvivan.media.dto.UserCenterDTO;

import org.jetbrains.annotations.NotNull;

import java.util.List;

/**
 * Task rows: the title, the reward and the iv_finish button for to do (-1), claimable (0) or
 * claimed.
 */
public class TaskAdapter extends BaseQuickAdapter<UserCenterDTO.DataBean.TaskBean, BaseViewHolder> {
    public TaskAdapter(@Nullable List<UserCenterDTO.DataBean.TaskBean> data) {
        super(R.layout.adapter_task, data);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder holder, UserCenterDTO.DataBean.TaskBean bean) {
        holder.setText(R.id.tv_title, bean.getTitle());
        // The reward is built by string concatenation: an amount of "0.5" reads +0.5元, and a null
        // amount reads +null元.
        holder.setText(R.id.tv_amount, "+" + bean.getAmount() + "元");
        if (bean.getStatus() == -1) {
            holder.setImageResource(R.id.iv_finish, R.mipmap.ic_task_todo);
        } else if (bean.getStatus() == 0) {
            holder.setImageResource(R.id.iv_finish, R.mipmap.ic_task_get);
        } else {
            holder.setImageResource(R.id.iv_finish, R.mipmap.ic_task_done);
        }
    }
}
