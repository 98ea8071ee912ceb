package com.fenvivan.media.view.dialog;

import androidx.fragment.app.DialogFragment;

/**
 * Tells that the rest of a work is for VIP members; confirm leads to the VIP centre.
 */
public class VipDialog extends DialogFragment {
    private String mNotice;
    private OnConfirmListener mListener;

    public VipDialog(String notice) {
        this.mNotice = notice;
    }

    public void setConfirmListener(OnConfirmListener listener) {
        this.mListener = listener;
    }

    public interface OnConfirmListener {
        void onConfirm();
    }
}
