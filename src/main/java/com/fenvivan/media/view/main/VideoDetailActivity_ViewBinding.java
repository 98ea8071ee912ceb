/*
 * Copies each bound view from the activity's view tree into the activity's fields and attaches
 * debounced click listeners that call onViewClicked; unbind undoes both. The constructor must run
 * after the layout is set, because every lookup is required and fails when its id is absent.
 * unbind may run only once.
 */
package com.fenvivan.media.view.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvivan.media.R;

/**
 * Binds VideoDetailActivity's views and routes the back button and the author's head to
 * onViewClicked.
 */
public class VideoDetailActivity_ViewBinding implements Unbinder {
  /**
   * Held only so unbind can reach the fields; it is null once unbound.
   */
  private VideoDetailActivity target;

  /**
   * Kept solely so unbind can detach this view's listener.
   */
  private View ivBackView;

  private View ivUserHeadView;

  /**
   * Binds against the window's decor view, so the activity's content must already be set.
   */
  public VideoDetailActivity_ViewBinding(VideoDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public VideoDetailActivity_ViewBinding(final VideoDetailActivity target, View source) {
    this.target = target;

    View view;
    target.mVideoView = Utils.findRequiredViewAsType(source, R.id.videoView, "field 'mVideoView'", VideoView.class);
    target.mIvCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'mIvCover'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'mTvUserName'", TextView.class);
    // One lookup serves both as the field and as the click target.
    view = Utils.findRequiredView(source, R.id.iv_user_head, "field 'mIvUserHead' and method 'onViewClicked'");
    target.mIvUserHead = Utils.castView(view, R.id.iv_user_head, "field 'mIvUserHead'", ImageView.class);
    ivUserHeadView = view;
    // The debouncing listener drops a click that comes after another before its reset runs, so a
    // double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back button has no field; it is looked up only to receive the listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Nulling target first makes a second unbind throw instead of clearing twice.
    VideoDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVideoView = null;
    target.mIvCover = null;
    target.mTvTitle = null;
    target.mIvUserHead = null;
    target.mTvUserName = null;

    // Removing the listeners drops the anonymous classes' reference to the activity.
    ivUserHeadView.setOnClickListener(null);
    ivUserHeadView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
