package com.fenvivan.media.view.dialog;

import androidx.fragment.app.DialogFragment;

/**
 * Shows a claimed red packet; its button leads to the shop.
 */
public class RedPacketDialog extends DialogFragment {
    private String mTitle;
    private String mMoney;
    private OnConfirmListener mListener;

    public RedPacketDialog() {
    }

    public void setTitle(String title) {
        this.mTitle = title;
    }

    public void setMoney(String money) {
        this.mMoney = money;
    }

    public void setConfirmListener(OnConfirmListener listener) {
        this.mListener = listener;
    }

    public interface OnConfirmListener {
        void onConfirm();
    }
}
