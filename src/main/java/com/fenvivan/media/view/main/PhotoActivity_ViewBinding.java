/*
 * Binds PhotoActivity's views by id into its fields, and hooks the head, complain and back views
 * to onViewClicked through debounced click listeners. The three clickable views are kept so unbind
 * can detach their listeners. unbind also nulls every bound field and may run only once.
 */
package com.fenvivan.media.view.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvivan.media.R;

public class PhotoActivity_ViewBinding implements Unbinder {
  private PhotoActivity target;

  private View ivUserHeadView;

  private View tvComplainView;

  private View ivBackView;

  /**
   * Looks views up under the window's decor view, so the content view must already be set.
   */
  public PhotoActivity_ViewBinding(PhotoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PhotoActivity_ViewBinding(final PhotoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails, naming the quoted field and method, if the id is absent from the
    // layout.
    view = Utils.findRequiredView(source, R.id.iv_user_head, "field 'mIvUserHead' and method 'onViewClicked'");
    target.mIvUserHead = Utils.castView(view, R.id.iv_user_head, "field 'mIvUserHead'", ImageView.class);
    ivUserHeadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_complain, "field 'mTvComplain' and method 'onViewClicked'");
    target.mTvComplain = Utils.castView(view, R.id.tv_complain, "field 'mTvComplain'", TextView.class);
    tvComplainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager2.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'mTvNum'", TextView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    // The back view only gets a click listener, because PhotoActivity has no field for it.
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
    PhotoActivity target = this.target;
    // A second call finds target null and throws, so the bindings are cleared exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvUserHead = null;
    target.mTvComplain = null;
    target.mViewPager = null;
    target.mTvTitle = null;
    target.mTvNum = null;
    target.mTvName = null;

    ivUserHeadView.setOnClickListener(null);
    ivUserHeadView = null;
    tvComplainView.setOnClickListener(null);
    tvComplainView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
