/*
 * Binds MineFragment's views from a given view tree: ten fields are found and cast, and twelve
 * clickable views are wired to the fragment's onViewClicked. Only iv_mine_red is both a field and
 * a click source; the others that take clicks are held here only so unbind can detach them. The
 * constructor must run on a tree that holds every bound id, and unbind may run once; it nulls the
 * fragment's fields and then removes each listener.
 */
package com.fenvivan.media.view.main.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.fenvivan.media.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MineFragment_ViewBinding implements Unbinder {
  private MineFragment target;

  private View ivMineRedView;

  private View llAView;

  private View llBView;

  private View llCView;

  private View llDView;

  private View llEView;

  private View llFView;

  private View llGView;

  private View llHView;

  private View tvSettingView;

  private View ivAdView;

  private View tvLoginView;

  /**
   * Only this two-argument form exists, so the caller supplies the fragment's inflated root view.
   */
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another type, so the layout must
    // contain every bound id.
    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'mRecycleView'", RecyclerView.class);
    target.mIvUserImg = Utils.findRequiredViewAsType(source, R.id.iv_user_img, "field 'mIvUserImg'", CircleImageView.class);
    target.mTvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'mTvUserName'", TextView.class);
    target.mTvVipName = Utils.findRequiredViewAsType(source, R.id.tv_vip_name, "field 'mTvVipName'", TextView.class);
    // The message names both the field and the method, since this view is bound both ways.
    view = Utils.findRequiredView(source, R.id.iv_mine_red, "field 'mIvMineRed' and method 'onViewClicked'");
    target.mIvMineRed = Utils.castView(view, R.id.iv_mine_red, "field 'mIvMineRed'", ImageView.class);
    ivMineRedView = view;
    // DebouncingOnClickListener filters out repeated clicks in quick succession before it calls
    // doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mSmartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'mSmartRefresh'", SmartRefreshLayout.class);
    target.mLlUnLogin = Utils.findRequiredViewAsType(source, R.id.ll_un_login, "field 'mLlUnLogin'", LinearLayout.class);
    target.mLlLogin = Utils.findRequiredViewAsType(source, R.id.ll_login, "field 'mLlLogin'", LinearLayout.class);
    target.mLlSetting = Utils.findRequiredViewAsType(source, R.id.ll_setting, "field 'mLlSetting'", RelativeLayout.class);
    target.mIvTask = Utils.findRequiredViewAsType(source, R.id.iv_task, "field 'mIvTask'", ImageView.class);
    // From here on, views are wired for clicks only, with no field on the fragment and no cast.
    view = Utils.findRequiredView(source, R.id.ll_a, "method 'onViewClicked'");
    // Held only so unbind can remove its listener.
    llAView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_b, "method 'onViewClicked'");
    llBView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_c, "method 'onViewClicked'");
    llCView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_d, "method 'onViewClicked'");
    llDView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_e, "method 'onViewClicked'");
    llEView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_f, "method 'onViewClicked'");
    llFView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_g, "method 'onViewClicked'");
    llGView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_h, "method 'onViewClicked'");
    llHView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_setting, "method 'onViewClicked'");
    tvSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_ad, "method 'onViewClicked'");
    ivAdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login, "method 'onViewClicked'");
    tvLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    MineFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw rather than run again.
    this.target = null;

    target.mRecycleView = null;
    target.mIvUserImg = null;
    target.mTvUserName = null;
    target.mTvVipName = null;
    target.mIvMineRed = null;
    // MineFragment's handler checks mSmartRefresh for null, so a late user-info reply after unbind
    // skips ending the refresh.
    target.mSmartRefresh = null;
    target.mLlUnLogin = null;
    target.mLlLogin = null;
    target.mLlSetting = null;
    target.mIvTask = null;

    // Each listener captures the fragment, so removing it stops the view from holding the
    // fragment.
    ivMineRedView.setOnClickListener(null);
    ivMineRedView = null;
    llAView.setOnClickListener(null);
    llAView = null;
    llBView.setOnClickListener(null);
    llBView = null;
    llCView.setOnClickListener(null);
    llCView = null;
    llDView.setOnClickListener(null);
    llDView = null;
    llEView.setOnClickListener(null);
    llEView = null;
    llFView.setOnClickListener(null);
    llFView = null;
    llGView.setOnClickListener(null);
    llGView = null;
    llHView.setOnClickListener(null);
    llHView = null;
    tvSettingView.setOnClickListener(null);
    tvSettingView = null;
    ivAdView.setOnClickListener(null);
    ivAdView = null;
    tvLoginView.setOnClickListener(null);
    tvLoginView = null;
  }
}
