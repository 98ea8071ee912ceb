/*
 * Connects the eight views in ShopFragment's layout to the fragment's fields and clears them again
 * in unbind. Each lookup throws if the id is missing or the view has the wrong type. No click
 * listeners are attached, because ShopFragment binds only fields. unbind nulls target, so a second
 * call throws.
 */
package com.fenvivan.media.view.main.shop;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.fenvivan.media.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ShopFragment_ViewBinding implements Unbinder {
  private ShopFragment target;

  /**
   * source is the root view searched for every id below.
   */
  public ShopFragment_ViewBinding(ShopFragment target, View source) {
    this.target = target;

    target.mIvUserImg = Utils.findRequiredViewAsType(source, R.id.iv_user_img, "field 'mIvUserImg'", CircleImageView.class);
    target.mTvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'mTvUserName'", TextView.class);
    target.mTvVipName = Utils.findRequiredViewAsType(source, R.id.tv_vip_name, "field 'mTvVipName'", TextView.class);
    target.mTvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'mTvMoney'", TextView.class);
    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'mRecycleView'", RecyclerView.class);
    target.mSmartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'mSmartRefresh'", SmartRefreshLayout.class);
    target.mLlUnLogin = Utils.findRequiredViewAsType(source, R.id.ll_un_login, "field 'mLlUnLogin'", LinearLayout.class);
    target.mLlLogin = Utils.findRequiredViewAsType(source, R.id.ll_login, "field 'mLlLogin'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ShopFragment target = this.target;
    // Once these fields are null, ShopFragment's handler sees mSmartRefresh as null after
    // unbinding, which its null check relies on.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvUserImg = null;
    target.mTvUserName = null;
    target.mTvVipName = null;
    target.mTvMoney = null;
    target.mRecycleView = null;
    target.mSmartRefresh = null;
    target.mLlUnLogin = null;
    target.mLlLogin = null;
  }
}
