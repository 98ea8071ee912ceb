/*
 * Fills each bar row with a rounded cover image, the title, a follower count and a follow button
 * that changes with the item's follow state.
 */
package com.fenvivan.media.adapter;

import android.widget.ImageView;

import com.blankj.utilcode.util.ConvertUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenvivan.media.R;
import com.fenvivan.media.dto.BarListDTO;

import java.util.List;

public class BarListAdapter extends BaseQuickAdapter<BarListDTO.DataBean, BaseViewHolder> {
    public BarListAdapter(List<BarListDTO.DataBean> data) {
        super(R.layout.adapter_bar_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BarListDTO.DataBean item) {
        // The corner radius is 23dp, turned into pixels for the current screen density before it
        // is passed to RoundedCorners.
        Glide.with(getContext()).load(item.getCover_img())
                .transform(new RoundedCorners(ConvertUtils.dp2px(23f))).into((ImageView) helper.getView(R.id.iv_img));
        helper.setText(R.id.tv_bar_name, item.getTitle())
                .setText(R.id.tv_bar_follow_num, "关注人数：" + item.getFollows());
        // An is_follow of exactly 1 shows "进吧" on the blue background, and any other value shows
        // "关注". Both branches set the text and the background, so a recycled row never keeps the
        // other state.
        if (item.getIs_follow() == 1) {
            helper.setBackgroundResource(R.id.tv_bar_follow, R.drawable.bg_6ec6ee_16_c);
            helper.setText(R.id.tv_bar_follow, "进吧");
        } else {
            helper.setBackgroundResource(R.id.tv_bar_follow, R.drawable.bg_black_16_c);
            helper.setText(R.id.tv_bar_follow, "关注");
        }
    }
}
