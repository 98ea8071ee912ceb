/*
 * Pages through a list of image paths, one zoomable PhotoView per page, with every page inflated
 * from item_show_pic. Each bind loads the path with Glide and installs a tap listener. A single
 * tap on the photo reports back through onFinish on the listener supplied at construction.
 */
package com.fenvivan.media.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.github.chrisbanes.photoview.OnPhotoTapListener;
import com.github.chrisbanes.photoview.PhotoView;
import com.fenvivan.media.R;

import java.util.List;

public class ShowPicPageAdapter extends RecyclerView.Adapter<ShowPicPageAdapter.ViewPagerViewHolder> {
    private List<String> mPathList;
    private Context mContext;
    /**
     * Receives the photo-tap callback. Bind calls it without a check, so it must be set whenever
     * pages are shown.
     */
    private OnChangeListener mListener;

    public interface OnChangeListener {

        void onFinish();
    }

    public ShowPicPageAdapter(Context mContext, List<String> mPathList, OnChangeListener mListener) {
        this.mContext = mContext;
        this.mPathList = mPathList;
        this.mListener = mListener;
    }

    class ViewPagerViewHolder extends RecyclerView.ViewHolder {
        PhotoView mPhotoView;
        ImageView mImageView;
        TextView mTvTitle;

        public ViewPagerViewHolder(View itemView) {
            super(itemView);
            mPhotoView = itemView.findViewById(R.id.photoView);
            mImageView = itemView.findViewById(R.id.iv_item_img);
            mTvTitle = itemView.findViewById(R.id.tv_item_title);

        }
    }

    @Override
    public ViewPagerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewPagerViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_show_pic, parent, false));
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onBindViewHolder(ViewPagerViewHolder holder, int position) {
        //用于变化图片
        Glide.with(mContext).load(mPathList.get(position)).into(holder.mPhotoView);
        holder.mPhotoView.setEnabled(true);
        // PhotoView passes the tap point as coordinates relative to the image. These are ignored:
        // any tap on the photo calls onFinish.
        holder.mPhotoView.setOnPhotoTapListener(new OnPhotoTapListener() {
            @Override
            public void onPhotoTap(ImageView view, float x, float y) {
                mListener.onFinish();
            }
        });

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
