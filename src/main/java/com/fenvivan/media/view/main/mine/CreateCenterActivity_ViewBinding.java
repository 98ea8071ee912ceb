/*
 * Binds a CreateCenterActivity's back button, title, more button, list and refresh layout from a
 * view tree into its fields, and routes clicks on both buttons to the activity's onViewClicked.
 * The two click views are also kept here, so unbind can detach their listeners after it has nulled
 * the activity's fields. A bound id missing from the tree makes the constructor throw, and a
 * second unbind throws too.
 */
package com.fenvivan.media.view.main.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.fenvivan.media.R;

public class CreateCenterActivity_ViewBinding implements Unbinder {
  private CreateCenterActivity target;

  private View ivBackView;

  private View ivMoreView;

  public CreateCenterActivity_ViewBinding(CreateCenterActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public CreateCenterActivity_ViewBinding(final CreateCenterActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    // Kept apart from mIvBack because unbind nulls that field before it removes the listener.
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_more, "field 'mIvMore' and method 'onViewClicked'");
    target.mIvMore = Utils.castView(view, R.id.iv_more, "field 'mIvMore'", ImageView.class);
    ivMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'mRecycleView'", RecyclerView.class);
    target.mSmartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'mSmartRefresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    CreateCenterActivity target = this.target;
    // Nulling target first turns any later unbind into an exception instead of a second clearing
    // pass.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvBack = null;
    target.mTvTitle = null;
    target.mIvMore = null;
    target.mRecycleView = null;
    target.mSmartRefresh = null;

    // Each listener captures the activity, so removing it stops the view from holding the
    // activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivMoreView.setOnClickListener(null);
    ivMoreView = null;
  }
}
