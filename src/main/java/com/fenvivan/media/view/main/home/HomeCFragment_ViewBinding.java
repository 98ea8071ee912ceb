/*
 * Connects HomeCFragment to its inflated layout by storing the recycler view and the refresh
 * layout in its fields. Each lookup throws if its id is missing from source. unbind clears both
 * fields, and a second unbind call throws because target is already null.
 */
package com.fenvivan.media.view.main.home;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.fenvivan.media.R;

public class HomeCFragment_ViewBinding implements Unbinder {
  private HomeCFragment target;

  public HomeCFragment_ViewBinding(HomeCFragment target, View source) {
    this.target = target;

    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'mRecycleView'", RecyclerView.class);
    target.mSmartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'mSmartRefresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    HomeCFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycleView = null;
    target.mSmartRefresh = null;
  }
}
