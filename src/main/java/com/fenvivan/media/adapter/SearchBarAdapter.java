/*
 * Binds topic search results to rows: a rounded cover image, the title, and the follower count
 * after a fixed label.
 */
package com.fenvivan.media.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ConvertUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenvivan.media.R;
import com.fenvivan.media.dto.BarListDTO;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public class SearchBarAdapter extends BaseQuickAdapter<BarListDTO.DataBean, BaseViewHolder> {
    public SearchBarAdapter(@Nullable List<BarListDTO.DataBean> data) {
        super(R.layout.adapter_search_bar, data);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder holder, BarListDTO.DataBean bean) {
        // dp2px converts 23 dp to pixels at the current screen density so the corner radius looks
        // the same on every device; at density 3.0 that is 69 px.
        Glide.with(getContext()).load(bean.getCover_img()).transform(new RoundedCorners(ConvertUtils.dp2px(23))).into((ImageView) holder.getView(R.id.iv_img));
        holder.setText(R.id.tv_topic_title, bean.getTitle());
        // The follower value is concatenated after the label exactly as it arrives.
        holder.setText(R.id.tv_topic_follow, "关注人数：" + bean.getFollows());
    }
}
