/*
 * A plain RecyclerView adapter for a card list of works that mixes normal cards with ad slots,
 * choosing the holder class from each item's own type. getItemViewType reports that type, and
 * onCreateViewHolder inflates the card layout for TYPE_NORMAL and the ad layout for any other
 * value. onBindViewHolder fills normal cards and wires a tap on the cover image to the listener,
 * passing the work's id. setDataList swaps the list reference without notifying RecyclerView, so
 * callers must call a notify method afterwards.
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

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.fenvivan.media.R;
import com.fenvivan.media.dto.ImageMultiListDTO;
import com.fenvivan.media.dto.ImageSubInfoDTO;

import java.util.List;

public class MatchPageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Count, type and bind all read this list. It must be non-null while the adapter is attached,
     * because getItemCount calls size on it directly.
     */
    private List<ImageMultiListDTO> mDataList;
    private Context mContext;
    /**
     * Receives the work id each time the cover of a normal card is tapped.
     */
    private OnChangeListener mListener;

    public interface OnChangeListener {
        void onItemClick(String id);
    }

    public List<ImageMultiListDTO> getDataList() {
        return mDataList;
    }

    /**
     * Only the reference changes here. RecyclerView sees the new content only after the caller
     * invokes one of the notify methods.
     */
    public void setDataList(List<ImageMultiListDTO> mDataList) {
        this.mDataList = mDataList;
    }

    public MatchPageAdapter(Context mContext, List<ImageMultiListDTO> mDataList, OnChangeListener mListener) {
        this.mContext = mContext;
        this.mDataList = mDataList;
        this.mListener = mListener;
    }

    /**
     * Looks up the card's views once per inflation so that each bind reuses them.
     */
    public class NormalViewHolder extends RecyclerView.ViewHolder {
        ImageView mImageView, iv_head;
        TextView mTvTitle, tv_describe, tv_page;
        FrameLayout ll_item;

        public NormalViewHolder(View itemView) {
            super(itemView);
            mImageView = itemView.findViewById(R.id.image);
            mTvTitle = itemView.findViewById(R.id.tv_title);

            tv_describe = itemView.findViewById(R.id.tv_describe);
            tv_page = itemView.findViewById(R.id.tv_page);
            ll_item = itemView.findViewById(R.id.ll_item);
            iv_head = itemView.findViewById(R.id.iv_head);
        }
    }

    public class AdViewHolder extends RecyclerView.ViewHolder {
        FrameLayout item_ad;

        public AdViewHolder(View itemView) {
            super(itemView);
            item_ad = itemView.findViewById(R.id.item_ad);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Any type other than TYPE_NORMAL falls through to the ad holder, so every value that
        // getItemViewType returns gets a view.
        if (viewType == ImageMultiListDTO.TYPE_NORMAL) {
            return new NormalViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_match_banner_card2, parent, false));
        } else {
            return new AdViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ad_video_pic, parent, false));
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof NormalViewHolder) {
            // Normal items carry an ImageSubInfoDTO.DataBean payload; the cast fails for any other
            // object.
            ImageSubInfoDTO.DataBean dataBean = (ImageSubInfoDTO.DataBean) mDataList.get(position).getObject();
            ((NormalViewHolder) holder).mTvTitle.setText(dataBean.getNick_name());
            ((NormalViewHolder) holder).tv_describe.setText(dataBean.getWorks_title());
            ((NormalViewHolder) holder).tv_page.setText(dataBean.getWorks_imgs_count() + "P");
            Glide.with(mContext).load(dataBean.getWorks_cover_img()).into(((NormalViewHolder) holder).mImageView);
            Glide.with(mContext).load(dataBean.getHead_img()).into(((NormalViewHolder) holder).iv_head);

            ((NormalViewHolder) holder).mImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // dataBean is captured for this bind, and the click listener is replaced on
                    // every bind. A recycled card therefore reports the id of the item it
                    // currently shows.
                    mListener.onItemClick(dataBean.getWorks_id());
                }
            });

        } else if (holder instanceof AdViewHolder) {
        }
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the item's own type ties the branch in onCreateViewHolder to the data, so the
        // holder class always matches the instanceof check in onBindViewHolder.
        return mDataList.get(position).getItemType();
    }


    private float mDownX, mDownY, mDownRawX, mDownRawY;
    private int moveY;
}
