/*
 * Copies ShowVideoActivity's name label and video view from the view tree into its fields, and
 * nulls them on unbind.
 */
package com.fenvivan.media.view.main.cloud;

import android.view.View;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvivan.media.R;

/**
 * Binds ShowVideoActivity's name and video view.
 */
public class ShowVideoActivity_ViewBinding implements Unbinder {
  private ShowVideoActivity target;

  @UiThread
  public ShowVideoActivity_ViewBinding(ShowVideoActivity target) {
    // Binds against the decor view, so the activity's layout must already be set; if either id is
    // missing, the lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShowVideoActivity_ViewBinding(ShowVideoActivity target, View source) {
    this.target = target;

    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mVideoView = Utils.findRequiredViewAsType(source, R.id.videoView, "field 'mVideoView'", VideoView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Only one unbind is allowed; a second one finds target null and throws.
    ShowVideoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvName = null;
    // Drops the activity's references to the views.
    target.mVideoView = null;
  }
}
