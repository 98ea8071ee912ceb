/*
 * Pages through a list of PicMultiListDTO items, inflating every page from item_show_pic. For
 * TYPE_NORMAL items the String payload is loaded into a zoomable PhotoView inside the normal
 * frame, and the ad frame is hidden. getItemViewType is not overridden, so all pages share one
 * view type and any holder can be reused for any item.
 */
package com.fenvivan.media.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.github.chrisbanes.photoview.PhotoView;
import com.fenvivan.media.R;
import com.fenvivan.media.dto.PicMultiListDTO;

import java.util.List;

public class ShowPicAdPageAdapter extends RecyclerView.Adapter<ShowPicAdPageAdapter.ViewPagerViewHolder> {
    private List<PicMultiListDTO> mPathList;
    private Context mContext;

    public ShowPicAdPageAdapter(Context mContext, List<PicMultiListDTO> mPathList) {
        this.mContext = mContext;
        this.mPathList = mPathList;
    }

    /**
     * One holder class covers both frames; the visibility of mFlNormal and mFlAd decides which one
     * the page shows.
     */
    class ViewPagerViewHolder extends RecyclerView.ViewHolder {
        PhotoView mPhotoView;
        ImageView mImageView;
        TextView mTvTitle;
        FrameLayout mFlNormal, mFlAd;

        public ViewPagerViewHolder(View itemView) {
            super(itemView);
            mPhotoView = itemView.findViewById(R.id.photoView);
            mImageView = itemView.findViewById(R.id.iv_item_img);
            mTvTitle = itemView.findViewById(R.id.tv_item_title);

            mFlNormal = itemView.findViewById(R.id.fl_normal);
            mFlAd = itemView.findViewById(R.id.fl_ad);
        }
    }

    @Override
    public ViewPagerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewPagerViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_show_pic, parent, false));
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onBindViewHolder(ViewPagerViewHolder holder, int position) {
        // The type is read from the item itself, because every holder is created the same way
        // whatever the item.
        PicMultiListDTO dto = mPathList.get(position);
        switch (dto.getItemType()) {
            case PicMultiListDTO.TYPE_NORMAL:
                String obj = (String) dto.getObject();
                // Both frames are set explicitly since the holder may have shown a different page
                // before.
                holder.mFlNormal.setVisibility(View.VISIBLE);
                holder.mFlAd.setVisibility(View.GONE);
                Glide.with(mContext).load(obj).into(holder.mPhotoView);
                holder.mPhotoView.setEnabled(true);
                break;
            default:
        }
    }

    @Override
    public int getItemCount() {
        // The page count follows the list size. The list is held by reference, so the caller must
        // notify the adapter after changing it.
        return mPathList.size();
    }

    private float mDownX, mDownY, mDownRawX, mDownRawY;
    private int moveY;
}
