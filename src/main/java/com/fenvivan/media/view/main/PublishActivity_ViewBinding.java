/*
 * Butter Knife binding for PublishActivity. It fills the activity's six view fields from the given
 * root and routes the back and publish buttons to onViewClicked through debouncing listeners. A
 * missing view, or one of the wrong type, fails at bind time. unbind nulls every field, removes
 * both listeners and throws if called a second time.
 */
package com.fenvivan.media.view.main;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvivan.media.R;

/**
 * Binds PublishActivity's views and routes the back and publish buttons to onViewClicked.
 */
public class PublishActivity_ViewBinding implements Unbinder {
  private PublishActivity target;

  private View ivBackView;

  private View tvPublishView;

  @UiThread
  public PublishActivity_ViewBinding(PublishActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PublishActivity_ViewBinding(final PublishActivity target, View source) {
    this.target = target;

    View view;
    // Back and publish are each both a field and a click target, so each is looked up once, cast
    // for the field and kept for its listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    // ivBackView is kept so that unbind can remove its listener.
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEtContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'mEtContent'", EditText.class);
    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'mRecycleView'", RecyclerView.class);
    target.mTvBar = Utils.findRequiredViewAsType(source, R.id.tv_bar, "field 'mTvBar'", TextView.class);
    target.mRvBar = Utils.findRequiredViewAsType(source, R.id.rv_bar, "field 'mRvBar'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_publish, "field 'mTvPublish' and method 'onViewClicked'");
    target.mTvPublish = Utils.castView(view, R.id.tv_publish, "field 'mTvPublish'", TextView.class);
    tvPublishView = view;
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
    PublishActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so a later unbind call throws rather than running twice.
    this.target = null;

    target.mIvBack = null;
    target.mEtContent = null;
    target.mRecycleView = null;
    target.mTvBar = null;
    target.mRvBar = null;
    target.mTvPublish = null;

    // Removing the listeners stops the views from holding the activity through the anonymous
    // classes.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvPublishView.setOnClickListener(null);
    tvPublishView = null;
  }
}
