/*
 * Butter Knife binding for LongVideoActivity. It looks up the list and the refresh layout, failing
 * on a missing or mistyped view, and sends back-button clicks through a debouncing listener to
 * onViewClicked. unbind clears those fields and the listener, and it throws if called a second
 * time.
 */
package com.fenvivan.media.view.main;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvivan.media.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binds LongVideoActivity's list and routes the back button to onViewClicked.
 */
public class LongVideoActivity_ViewBinding implements Unbinder {
  private LongVideoActivity target;

  private View ivBackView;

  public LongVideoActivity_ViewBinding(LongVideoActivity target) {
    // Binds against the activity's decor view, so the content view has to be set already.
    this(target, target.getWindow().getDecorView());
  }

  public LongVideoActivity_ViewBinding(final LongVideoActivity target, View source) {
    this.target = target;

    View view;
    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'mRecycleView'", RecyclerView.class);
    target.mSmartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'mSmartRefresh'", SmartRefreshLayout.class);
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
    LongVideoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycleView = null;
    target.mSmartRefresh = null;

    // Removing the listener ends the back view's reference to the activity through the anonymous
    // class.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
