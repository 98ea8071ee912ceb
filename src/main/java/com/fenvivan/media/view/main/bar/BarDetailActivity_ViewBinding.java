/*
 * Looks up BarDetailActivity's header, list and refresh views in the activity's view tree and
 * wires the follow and back buttons to onViewClicked with debounced listeners; unbind reverses
 * both. Each lookup is required, so a layout missing one of these ids fails at bind time.
 */
package com.fenvivan.media.view.main.bar;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.fenvivan.media.R;

/**
 * One instance serves one activity and may be unbound only once.
 */
public class BarDetailActivity_ViewBinding implements Unbinder {
  private BarDetailActivity target;

  /**
   * Kept only so unbind can detach the listener.
   */
  private View tvBarFollowView;

  private View ivBackView;

  @UiThread
  public BarDetailActivity_ViewBinding(BarDetailActivity target) {
    // Binds against the decor view, so the activity's layout must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BarDetailActivity_ViewBinding(final BarDetailActivity target, View source) {
    this.target = target;

    View view;
    target.mIvImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'mIvImg'", ImageView.class);
    target.mTvBarName = Utils.findRequiredViewAsType(source, R.id.tv_bar_name, "field 'mTvBarName'", TextView.class);
    target.mTvBarFollowNum = Utils.findRequiredViewAsType(source, R.id.tv_bar_follow_num, "field 'mTvBarFollowNum'", TextView.class);
    // The follow button is looked up once and used both as a field and as a click target.
    view = Utils.findRequiredView(source, R.id.tv_bar_follow, "field 'mTvBarFollow' and method 'onViewClicked'");
    target.mTvBarFollow = Utils.castView(view, R.id.tv_bar_follow, "field 'mTvBarFollow'", TextView.class);
    tvBarFollowView = view;
    // The debounced listener ignores a click that comes again before its reset runs, so a quick
    // double tap sends one follow request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'mRecycleView'", RecyclerView.class);
    target.mSmartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'mSmartRefresh'", SmartRefreshLayout.class);
    // Back has no field; it is looked up only to take the listener.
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
  @CallSuper
  public void unbind() {
    // The null check makes a second unbind throw instead of touching released fields.
    BarDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvImg = null;
    target.mTvBarName = null;
    target.mTvBarFollowNum = null;
    target.mTvBarFollow = null;
    target.mRecycleView = null;
    target.mSmartRefresh = null;

    // Detaching the listeners drops their reference to the activity.
    tvBarFollowView.setOnClickListener(null);
    tvBarFollowView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
