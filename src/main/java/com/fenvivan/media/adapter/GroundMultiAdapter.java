/*
 * Binds post rows of the feed lists through a multi-type RecyclerView adapter. The constructor
 * maps each item type to a layout. convert fills content rows from the wrapped post bean and
 * leaves ad rows as inflated. A content row shows a cover, title, text, view and like counts and
 * the like state, plus one of four media groups chosen from the post type and its picture count.
 * Every image goes through Glide with a CornersTransform.
 */
package com.fenvivan.media.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenvivan.media.R;
import com.fenvivan.media.dto.GroundListDTO;
import com.fenvivan.media.dto.GroundMultiDTO;
import com.fenvivan.media.utils.CornersTransform;

import org.jetbrains.annotations.NotNull;

import java.util.List;

/**
 * Post rows of the ground, random and search feeds: 18001 wraps a GroundListDTO.DataBean, 18002 is
 * an ad row with nothing bound.
 */
public class GroundMultiAdapter extends BaseMultiItemQuickAdapter<GroundMultiDTO, BaseViewHolder> {
    /**
     * Both types must be registered before rows are created, because each row's layout is looked
     * up by the item type its GroundMultiDTO reports.
     */
    public GroundMultiAdapter(@Nullable List<GroundMultiDTO> data) {
        super(data);
        addItemType(GroundMultiDTO.CONTENT, R.layout.item_ground);
        addItemType(GroundMultiDTO.AD, R.layout.item_advertisement);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, GroundMultiDTO item) {
        // Ad rows return before the cast below, so their wrapped object need not be a post bean.
        if (helper.getItemViewType() != GroundMultiDTO.CONTENT) {
            return;
        }
        // A content item must wrap a GroundListDTO.DataBean, or this cast throws
        // ClassCastException.
        GroundListDTO.DataBean bean = (GroundListDTO.DataBean) item.getObject();
        Glide.with(getContext()).load(bean.getTopic_cover_img()).transform(new CornersTransform(getContext(), 16)).into((ImageView) helper.getView(R.id.iv_img));
        helper.setText(R.id.tv_title, bean.getTopic_title());
        helper.setText(R.id.tv_content, bean.getTopic_post_content());
        helper.setText(R.id.tv_eye, bean.getTopic_post_looks());
        helper.setText(R.id.tv_like, bean.getTopic_post_loves());
        helper.setImageResource(R.id.iv_like, bean.getTopic_post_is_love() == 1 ? R.mipmap.icon_ground_like_s : R.mipmap.icon_ground_like_n);
        // Type 2 shows the video cover and type 1 one, two, or three or more pictures; every group
        // is set each time because rows are recycled.
        List<String> imgs = bean.getTopic_post_imgs();
        // count is the picture count only for type 1. A type 1 post with null imgs, or a post of
        // any other type, counts 0. For a type 1 post with four pictures, count is 4: the video
        // frame and the single and double groups are hidden, the three-picture group is shown, and
        // tv_size reads 4张.
        int count = bean.getTopic_post_type() == 1 && imgs != null ? imgs.size() : 0;
        helper.setGone(R.id.fl_video, bean.getTopic_post_type() != 2);
        helper.setGone(R.id.iv_img_single, count != 1);
        helper.setGone(R.id.ll_img_double, count != 2);
        helper.setGone(R.id.ll_img_more, count < 3);
        if (bean.getTopic_post_type() == 2) {
            load(helper, R.id.iv_video, bean.getTopic_post_cover_img());
        } else if (count == 1) {
            load(helper, R.id.iv_img_single, imgs.get(0));
        } else if (count == 2) {
            load(helper, R.id.iv_img_double_1, imgs.get(0));
            load(helper, R.id.iv_img_double_2, imgs.get(1));
        } else if (count >= 3) {
            load(helper, R.id.iv_img_more_1, imgs.get(0));
            load(helper, R.id.iv_img_more_2, imgs.get(1));
            load(helper, R.id.iv_img_more_3, imgs.get(2));
            helper.setText(R.id.tv_size, count + "张");
        }
    }

    /**
     * The thumbnails use corner argument 6, while the cover above uses 16.
     */
    private void load(BaseViewHolder helper, int viewId, String url) {
        Glide.with(getContext()).load(url).transform(new CornersTransform(getContext(), 6)).into((ImageView) helper.getView(viewId));
    }
}
