/*
 * Builds a sectioned recommendation list. Header rows carry a String title, and content rows carry
 * a works entry from RecommendBean whose cover and title are shown. The constructor maps each of
 * the four row types to a layout, and convert switches on the holder's view type. CONTENT and
 * CONTENT2 bind the same fields into different layouts. AD shares the CONTENT2 layout but has no
 * case in convert, so its rows stay as inflated.
 */
package com.fenvivan.media.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenvivan.media.R;
import com.fenvivan.media.dto.RecommendBean;
import com.fenvivan.media.dto.RecommendMultiDTO;
import com.fenvivan.media.utils.CornersTransform;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public class RecommendMultiAdapter extends BaseMultiItemQuickAdapter<RecommendMultiDTO, BaseViewHolder> {
    public RecommendMultiAdapter(@Nullable List<RecommendMultiDTO> data) {
        super(data);
        addItemType(RecommendMultiDTO.HEAD, R.layout.adapter_recommend_head);
        addItemType(RecommendMultiDTO.CONTENT, R.layout.adapter_recommend_content);
        addItemType(RecommendMultiDTO.CONTENT2, R.layout.adapter_recommend_content2);
        addItemType(RecommendMultiDTO.AD, R.layout.adapter_recommend_content2);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder holder, RecommendMultiDTO dto) {
        switch (holder.getItemViewType()) {
            case RecommendMultiDTO.HEAD:
                // Header payloads must be Strings; the cast fails on anything else.
                holder.setText(R.id.tv_head, (String) dto.getObject());
                break;
            case RecommendMultiDTO.CONTENT:
                // Covers are loaded with corner radius 8 through CornersTransform. The CONTENT2
                // case repeats the same call so both layouts look alike.
                RecommendBean.DataBean.ListBean.WorksBeanX bean = (RecommendBean.DataBean.ListBean.WorksBeanX) dto.getObject();
                Glide.with(getContext()).load(bean.getWorks_cover_img()).transform(new CornersTransform(getContext(), 8)).into((ImageView) holder.getView(R.id.iv_img));
                holder.setText(R.id.tv_title, bean.getWorks_title());
                break;
            case RecommendMultiDTO.CONTENT2:
                RecommendBean.DataBean.ListBean.WorksBeanX bean1 = (RecommendBean.DataBean.ListBean.WorksBeanX) dto.getObject();
                holder.setText(R.id.tv_title, bean1.getWorks_title());
                Glide.with(getContext()).load(bean1.getWorks_cover_img()).transform(new CornersTransform(getContext(), 8)).into((ImageView) holder.getView(R.id.iv_img));
                break;
        }
    }
}
