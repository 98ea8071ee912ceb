/*
 * Binds HomeAFragment's list and refresh layout fields to their views by id and routes clicks on
 * iv_ad and ll_search to onViewClicked. Each view is looked up as required, so a missing id throws
 * while the binding is built. The two clickable views are kept in fields so unbind can remove
 * their listeners; unbind clears the fragment's fields and these references, and a second unbind
 * throws IllegalStateException.
 */
package com.fenvivan.media.view.main.home;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.fenvivan.media.R;

public class HomeAFragment_ViewBinding implements Unbinder {
  private HomeAFragment target;

  private View ivAdView;

  private View llSearchView;

  @UiThread
  public HomeAFragment_ViewBinding(final HomeAFragment target, View source) {
    this.target = target;

    View view;
    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'mRecycleView'", RecyclerView.class);
    target.mSmartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'mSmartRefresh'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_ad, "method 'onViewClicked'");
    ivAdView = view;
    // DebouncingOnClickListener drops clicks that arrive before the main thread has finished with
    // the previous one, so a fast double tap gives onViewClicked a single call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_search, "method 'onViewClicked'");
    llSearchView = view;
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
    HomeAFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycleView = null;
    target.mSmartRefresh = null;

    ivAdView.setOnClickListener(null);
    ivAdView = null;
    llSearchView.setOnClickListener(null);
    llSearchView = null;
  }
}
