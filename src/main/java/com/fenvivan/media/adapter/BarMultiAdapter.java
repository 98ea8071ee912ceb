/*
 * Binds a mixed list of bar posts and ad rows. For each post it shows counts, text, author name, a
 * member-level badge with colour and icon, and an avatar. It also shows one media block chosen by
 * post type and picture count. Each branch sets the visibility of all four media containers, so a
 * recycled row never shows media left over from an earlier post. The like icon follows the post's
 * love flag.
 */
package com.fenvivan.media.adapter;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.widget.ImageView;

import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenvivan.media.R;
import com.fenvivan.media.dto.BarPostListDTO;
import com.fenvivan.media.dto.GroundMultiDTO;
import com.fenvivan.media.utils.CornersTransform;

import java.util.List;

public class BarMultiAdapter extends BaseMultiItemQuickAdapter<GroundMultiDTO, BaseViewHolder> {
    public BarMultiAdapter(List<GroundMultiDTO> data) {
        super(data);
        // AD rows use their layout as is, with nothing bound in convert.
        addItemType(GroundMultiDTO.CONTENT, R.layout.item_bar);
        addItemType(GroundMultiDTO.AD, R.layout.item_advertisement);
    }

    @Override
    protected void convert(BaseViewHolder helper, GroundMultiDTO item) {
        // Only CONTENT has a case, so AD rows fall through with nothing bound.
        switch (helper.getItemViewType()) {
            case GroundMultiDTO.CONTENT:
                // A CONTENT item must carry a BarPostListDTO.DataBean.ListBean in getObject; any
                // other object makes this cast throw ClassCastException.
                BarPostListDTO.DataBean.ListBean bean = (BarPostListDTO.DataBean.ListBean) item.getObject();
                helper.setText(R.id.tv_like, bean.getTopic_post_loves());
                helper.setText(R.id.tv_eye, bean.getTopic_post_looks());
                helper.setText(R.id.tv_content, bean.getTopic_post_content());
                helper.setText(R.id.tv_user_name, bean.getUser_nick_name());
                helper.setText(R.id.tv_user_vip, bean.getUser_level_title());
                //会员等级
                if (StringUtils.isEmpty(bean.getUser_level_bg_color())) {
                    helper.setTextColor(R.id.tv_user_vip, Color.parseColor("#868686"));
                    helper.setBackgroundResource(R.id.tv_user_vip, R.drawable.bg_trans_9_c);
                    // A recycled row may still show another user's level icon.
                    Glide.with(getContext()).clear((ImageView) helper.getView(R.id.iv_vip));
                } else {
                    helper.setTextColor(R.id.tv_user_vip, Color.parseColor(bean.getUser_level_bg_color()));
                    // The tv_user_vip background must be a GradientDrawable, otherwise this cast
                    // throws. It is mutated first, since drawables from one resource share their
                    // state and the colour would reach every other row.
                    GradientDrawable vip = (GradientDrawable) helper.getView(R.id.tv_user_vip).getBackground().mutate();
                    // Replacing "#" with "#4D" puts an alpha byte in front of a six-digit colour.
                    // For example, "#FF8800" becomes "#4DFF8800", and 0x4D is 77 of 255, about 30%
                    // opacity. The input must be in #RRGGBB form, because an eight-digit colour
                    // would become ten digits and parseColor would throw.
                    vip.setColor(Color.parseColor(bean.getUser_level_bg_color().replace("#", "#4D")));
                    Glide.with(getContext()).load(bean.getUser_level_cover_img()).into((ImageView) helper.getView(R.id.iv_vip));
                }
                Glide.with(getContext()).load(bean.getUser_head_img()).transform(new CornersTransform(getContext(), 16)).into((ImageView) helper.getView(R.id.iv_img));
                // In setGone, false makes a view visible and true hides it. Type 2 (video) shows
                // only fl_video, with the cover image loaded into it.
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
                // A love flag of 1 shows the filled like icon, and anything else shows the
                // outline. Both branches set the icon, so a recycled row is always reset.
                if (bean.getTopic_post_is_love() == 1) {
                    helper.setImageResource(R.id.iv_like, R.mipmap.icon_ground_like_s);
                } else {
                    helper.setImageResource(R.id.iv_like, R.mipmap.icon_ground_like_n);
                }
                break;
        }
    }
}
