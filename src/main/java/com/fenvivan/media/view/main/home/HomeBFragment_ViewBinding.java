/*
 * Connects HomeBFragment to its inflated layout. The constructor stores the recycler view in the
 * fragment's field. It also gives the ad and long-video images debouncing click listeners, which
 * ignore rapid repeat taps and forward to onViewClicked. unbind removes the listeners and clears
 * the field and the view references.
 */
package com.fenvivan.media.view.main.home;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvivan.media.R;

public class HomeBFragment_ViewBinding implements Unbinder {
  private HomeBFragment target;

  private View ivAdView;

  private View ivLongVideoView;

  public HomeBFragment_ViewBinding(final HomeBFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if its id is missing from source, so the layout must contain all
    // three ids.
    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'mRecycleView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_ad, "method 'onViewClicked'");
    ivAdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_long_video, "method 'onViewClicked'");
    ivLongVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HomeBFragment target = this.target;
    // A second unbind call throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycleView = null;

    ivAdView.setOnClickListener(null);
    ivAdView = null;
    ivLongVideoView.setOnClickListener(null);
    ivLongVideoView = null;
  }
}
