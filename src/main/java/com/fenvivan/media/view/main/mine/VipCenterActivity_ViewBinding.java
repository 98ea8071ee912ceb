/*
 * Connects the views in VipCenterActivity's layout to the activity's fields and sends clicks on
 * six of them to the activity's single onViewClicked method. The constructor looks up each view by
 * id under source, casts it to the field's type and stores it on the target. Each clickable view
 * is also kept in this binding's own field, so unbind can detach its listener after the activity
 * fields are cleared. unbind undoes both steps and works once: it nulls target, so a second call
 * throws.
 */
package com.fenvivan.media.view.main.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvivan.media.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Holds the target activity plus the six clickable views, so unbind can reach the views without
 * going through the activity's fields.
 */
public class VipCenterActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value means the bindings were already
   * cleared.
   */
  private VipCenterActivity target;

  /**
   * Kept apart from target.mIvBack because unbind nulls that field before it removes the
   * listeners.
   */
  private View mIvBackView;

  private View mLlChatView;

  private View mLlZhifubaoView;

  private View mTvSendView;

  private View mIvAgreeView;

  private View mTvProtocolView;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set, or the required lookups below throw.
   */
  public VipCenterActivity_ViewBinding(VipCenterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public VipCenterActivity_ViewBinding(final VipCenterActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if source has no view with this id; the description string names the
    // field and the method in that error.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
    // castView throws if the view found is not an ImageView, so a layout change of type fails here
    // at bind time rather than later.
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    mIvBackView = view;
    // DebouncingOnClickListener ignores a click that arrives before the reset from the previous
    // click has run, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All six listeners call the same method and pass the clicked view as its argument.
        target.onViewClicked(p0);
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'mRecycleView'", RecyclerView.class);
    target.mRecycleViewIcon = Utils.findRequiredViewAsType(source, R.id.recycleView_icon, "field 'mRecycleViewIcon'", RecyclerView.class);
    target.mIvUserImg = Utils.findRequiredViewAsType(source, R.id.iv_user_img, "field 'mIvUserImg'", CircleImageView.class);
    target.mTvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'mTvUserName'", TextView.class);
    target.mTvVipName = Utils.findRequiredViewAsType(source, R.id.tv_vip_name, "field 'mTvVipName'", TextView.class);
    target.mTvVipDay = Utils.findRequiredViewAsType(source, R.id.tv_vip_day, "field 'mTvVipDay'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_chat, "field 'mLlChat' and method 'onViewClicked'");
    target.mLlChat = Utils.castView(view, R.id.ll_chat, "field 'mLlChat'", LinearLayout.class);
    mLlChatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_zhifubao, "field 'mLlZhifubao' and method 'onViewClicked'");
    target.mLlZhifubao = Utils.castView(view, R.id.ll_zhifubao, "field 'mLlZhifubao'", LinearLayout.class);
    mLlZhifubaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Kept as a plain View because no type is requested for this field, so no cast can fail here.
    target.mViewLinePay = Utils.findRequiredView(source, R.id.view_line_pay, "field 'mViewLinePay'");
    target.mLlPay = Utils.findRequiredViewAsType(source, R.id.ll_pay, "field 'mLlPay'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_send, "field 'mTvSend' and method 'onViewClicked'");
    target.mTvSend = Utils.castView(view, R.id.tv_send, "field 'mTvSend'", TextView.class);
    mTvSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_agree, "field 'mIvAgree' and method 'onViewClicked'");
    target.mIvAgree = Utils.castView(view, R.id.iv_agree, "field 'mIvAgree'", ImageView.class);
    mIvAgreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_protocol, "field 'mTvProtocol' and method 'onViewClicked'");
    target.mTvProtocol = Utils.castView(view, R.id.tv_protocol, "field 'mTvProtocol'", TextView.class);
    mTvProtocolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    VipCenterActivity target = this.target;
    // A second call throws here because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every view field lets the activity drop its references to the views, so the fields
    // must not be used after unbind.
    target.mIvBack = null;
    target.mTvTitle = null;
    target.mRecycleView = null;
    target.mRecycleViewIcon = null;
    target.mIvUserImg = null;
    target.mTvUserName = null;
    target.mTvVipName = null;
    target.mTvVipDay = null;
    target.mLlChat = null;
    target.mLlZhifubao = null;
    target.mViewLinePay = null;
    target.mLlPay = null;
    target.mTvSend = null;
    target.mIvAgree = null;
    target.mTvProtocol = null;

    // The listeners are removed through the saved views because the matching target fields are
    // already null at this point.
    mIvBackView.setOnClickListener(null);
    mIvBackView = null;
    mLlChatView.setOnClickListener(null);
    mLlChatView = null;
    mLlZhifubaoView.setOnClickListener(null);
    mLlZhifubaoView = null;
    mTvSendView.setOnClickListener(null);
    mTvSendView = null;
    mIvAgreeView.setOnClickListener(null);
    mIvAgreeView = null;
    mTvProtocolView.setOnClickListener(null);
    mTvProtocolView = null;
  }
}
