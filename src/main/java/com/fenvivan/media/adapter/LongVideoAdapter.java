/*
 * Binds each long-video entry to one row of the adapter_long_video layout. The row shows the view
 * count, title and nickname as text, a membership label with a fallback, and an avatar and a cover
 * loaded through Glide with rounded corners. The base adapter calls convert for each row it binds,
 * so each call rewrites every view that a recycled row may still hold.
 */
package com.fenvivan.media.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenvivan.media.R;
import com.fenvivan.media.dto.LongVideoDTO;
import com.fenvivan.media.utils.CornersTransform;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public class LongVideoAdapter extends BaseQuickAdapter<LongVideoDTO.DataBean.ListBean, BaseViewHolder> {
    public LongVideoAdapter(@Nullable List<LongVideoDTO.DataBean.ListBean> data) {
        super(R.layout.adapter_long_video, data);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder holder, LongVideoDTO.DataBean.ListBean bean) {
        holder.setText(R.id.tv_eye, bean.getLooks());
        holder.setText(R.id.tv_content, bean.getTitle());
        holder.setText(R.id.tv_user_name, bean.getNick_name());
        // StringUtils.isEmpty treats null and zero-length the same, so both get the fixed default
        // label instead of the previous row's text in a recycled view.
        if (!StringUtils.isEmpty(bean.getLevel_name())) {
            holder.setText(R.id.tv_user_vip, bean.getLevel_name());
        } else {
            holder.setText(R.id.tv_user_vip, "普通用户");
        }
        // The avatar gets corner radius 16 and the cover below gets 6. Both are passed to
        // CornersTransform together with the context supplied by the base adapter.
        Glide.with(getContext()).load(bean.getHead_img()).transform(new CornersTransform(getContext(), 16)).into((ImageView) holder.getView(R.id.iv_img));
        Glide.with(getContext()).load(bean.getCover_img()).transform(new CornersTransform(getContext(), 6)).into((ImageView) holder.getView(R.id.iv_video));
    }
}
