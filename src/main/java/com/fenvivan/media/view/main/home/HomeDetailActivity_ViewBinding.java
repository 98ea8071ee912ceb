/*
 * Fills HomeDetailActivity's seven view fields from its view tree and wires the back button to
 * onViewClicked with a debounced listener; unbind clears the fields and the listener. Each lookup
 * is required, so a layout missing one of these ids fails at bind time.
 */
package com.fenvivan.media.view.main.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvivan.media.R;

public class HomeDetailActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind.
   */
  private HomeDetailActivity target;

  /**
   * Kept only so unbind can detach its listener; back has no field.
   */
  private View ivBackView;

  @UiThread
  public HomeDetailActivity_ViewBinding(HomeDetailActivity target) {
    // Binds against the decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeDetailActivity_ViewBinding(final HomeDetailActivity target, View source) {
    this.target = target;

    View view;
    target.mIvUserHead = Utils.findRequiredViewAsType(source, R.id.iv_user_head, "field 'mIvUserHead'", ImageView.class);
    target.mTvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'mTvUserName'", TextView.class);
    target.mTvUserVip = Utils.findRequiredViewAsType(source, R.id.tv_user_vip, "field 'mTvUserVip'", TextView.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    target.mLlImg = Utils.findRequiredViewAsType(source, R.id.ll_img, "field 'mLlImg'", LinearLayout.class);
    target.mTvEye = Utils.findRequiredViewAsType(source, R.id.tv_eye, "field 'mTvEye'", TextView.class);
    target.mTvLike = Utils.findRequiredViewAsType(source, R.id.tv_like, "field 'mTvLike'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    // The debounced listener ignores a repeat click that comes before its reset runs, so a double
    // tap finishes the activity once.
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
    HomeDetailActivity target = this.target;
    // A second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvUserHead = null;
    target.mTvUserName = null;
    target.mTvUserVip = null;
    target.mTvContent = null;
    target.mLlImg = null;
    target.mTvEye = null;
    target.mTvLike = null;

    // Detaching the listener drops its reference to the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
