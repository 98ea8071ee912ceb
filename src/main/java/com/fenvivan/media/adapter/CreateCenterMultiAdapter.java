/*
 * Binds the user's own posts, mixed with ad rows, in the create-center list. For each post it
 * shows like and view counts, the text, and one media block chosen by post type and picture count.
 * Each media branch sets the visibility of all four containers, so a recycled row never shows
 * media from an earlier post. Ad rows get their layout and nothing else.
 */
package com.fenvivan.media.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenvivan.media.R;
import com.fenvivan.media.dto.GroundMultiDTO;
import com.fenvivan.media.dto.MyNoteListDTO;
import com.fenvivan.media.utils.CornersTransform;

import java.util.List;

public class CreateCenterMultiAdapter extends BaseMultiItemQuickAdapter<GroundMultiDTO, BaseViewHolder> {
    public CreateCenterMultiAdapter(List<GroundMultiDTO> data) {
        super(data);
        // AD rows use their layout with nothing bound in convert.
        addItemType(GroundMultiDTO.CONTENT, R.layout.adapter_create_center);
        addItemType(GroundMultiDTO.AD, R.layout.item_advertisement);
    }

    @Override
    protected void convert(BaseViewHolder helper, GroundMultiDTO item) {
        // Only CONTENT has a case, so AD rows are left as inflated.
        switch (helper.getItemViewType()) {
            case GroundMultiDTO.CONTENT:
                // CONTENT items here must hold a MyNoteListDTO.DataBean; any other object makes
                // the cast throw ClassCastException.
                MyNoteListDTO.DataBean bean = (MyNoteListDTO.DataBean) item.getObject();
                // Adding "" turns the number into a String, so setText takes it as text and not as
                // a string resource id.
                helper.setText(R.id.tv_like, bean.getTopic_post_loves() + "");
                helper.setText(R.id.tv_eye, bean.getTopic_post_looks() + "");
                helper.setText(R.id.tv_content, bean.getTopic_post_content());
                // In setGone, true hides and false shows. Type 2 (video) shows only fl_video, with
                // the cover loaded into it.
                if (bean.getTopic_post_type() == 2) {
                    helper.setGone(R.id.fl_video, false);
                    helper.setGone(R.id.iv_img_single, true);
                    helper.setGone(R.id.ll_img_double, true);
                    helper.setGone(R.id.ll_img_more, true);
                    Glide.with(getContext()).load(bean.getTopic_post_cover_img()).transform(new CornersTransform(getContext(), 6)).into((ImageView) helper.getView(R.id.iv_video));
                } else if (bean.getTopic_post_type() == 1) {
                    helper.setGone(R.id.fl_video, true);
                    if (bean.getTopic_post_imgs().size() == 1) {
                        helper.setGone(R.id.iv_img_single, false);
                        helper.setGone(R.id.ll_img_double, true);
                        helper.setGone(R.id.ll_img_more, true);
                        Glide.with(getContext()).load(bean.getTopic_post_imgs().get(0)).transform(new CornersTransform(getContext(), 6)).into((ImageView) helper.getView(R.id.iv_img_single));
                    } else if (bean.getTopic_post_imgs().size() == 2) {
                        helper.setGone(R.id.iv_img_single, true);
                        helper.setGone(R.id.ll_img_double, false);
                        helper.setGone(R.id.ll_img_more, true);
                        Glide.with(getContext()).load(bean.getTopic_post_imgs().get(0)).transform(new CornersTransform(getContext(), 6)).into((ImageView) helper.getView(R.id.iv_img_double_1));
                        Glide.with(getContext()).load(bean.getTopic_post_imgs().get(1)).transform(new CornersTransform(getContext(), 6)).into((ImageView) helper.getView(R.id.iv_img_double_2));
                    } else if (bean.getTopic_post_imgs().size() >= 3) {
                        helper.setGone(R.id.iv_img_single, true);
                        helper.setGone(R.id.ll_img_double, true);
                        helper.setGone(R.id.ll_img_more, false);
                        Glide.with(getContext()).load(bean.getTopic_post_imgs().get(0)).transform(new CornersTransform(getContext(), 6)).into((ImageView) helper.getView(R.id.iv_img_more_1));
                        Glide.with(getContext()).load(bean.getTopic_post_imgs().get(1)).transform(new CornersTransform(getContext(), 6)).into((ImageView) helper.getView(R.id.iv_img_more_2));
                        Glide.with(getContext()).load(bean.getTopic_post_imgs().get(2)).transform(new CornersTransform(getContext(), 6)).into((ImageView) helper.getView(R.id.iv_img_more_3));
                        helper.setText(R.id.tv_size, bean.getTopic_post_imgs().size() + "张");
                    } else {
                        // No pictures: none of the picture groups shows.
                        helper.setGone(R.id.iv_img_single, true);
                        helper.setGone(R.id.ll_img_double, true);
                        helper.setGone(R.id.ll_img_more, true);
                    }
                } else {
                    helper.setGone(R.id.fl_video, true);
                    helper.setGone(R.id.iv_img_single, true);
                    helper.setGone(R.id.ll_img_double, true);
                    helper.setGone(R.id.ll_img_more, true);
                }
                break;
        }
    }
}
