/*
 * Looks up CloudSearchActivity's search field and bottom bar as fields, and the three bar actions
 * as click targets that call onViewClicked through debounced listeners; unbind clears the fields
 * and detaches each listener. Every lookup is required, so a missing id fails at bind time.
 */
package com.fenvivan.media.view.main.cloud;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvivan.media.R;

/**
 * Binds CloudSearchActivity's search field and bottom bar, and routes the bar's actions to
 * onViewClicked.
 */
public class CloudSearchActivity_ViewBinding implements Unbinder {
  private CloudSearchActivity target;

  /**
   * The rename, delete and download views, kept only so unbind can reach them; none of them is a
   * field of the activity.
   */
  private View[] clickViews;

  @UiThread
  public CloudSearchActivity_ViewBinding(CloudSearchActivity target) {
    // Uses the decor view, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CloudSearchActivity_ViewBinding(final CloudSearchActivity target, View source) {
    this.target = target;

    target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mEtSearch'", EditText.class);
    target.mLlBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'mLlBottom'", LinearLayout.class);
    clickViews = new View[] {
        Utils.findRequiredView(source, R.id.tv_rename, "method 'onViewClicked'"),
        Utils.findRequiredView(source, R.id.tv_delete, "method 'onViewClicked'"),
        Utils.findRequiredView(source, R.id.tv_download, "method 'onViewClicked'")};
    for (View view : clickViews) {
      // Each view gets its own listener; all of them call the same method, which tells the views
      // apart by id.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    CloudSearchActivity target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtSearch = null;
    target.mLlBottom = null;

    // Removing the listeners drops their reference to the activity.
    for (View view : clickViews) {
      view.setOnClickListener(null);
    }
    clickViews = null;
  }
}
