package com.fenvivan.media.view.dialog;

import com.fenvivan.media.dto.ComplainDTO;

import androidx.fragment.app.DialogFragment;

/**
 * Offers the complaint reasons; confirm hands the chosen reason's key on.
 */
public class UserOpinionDialog extends DialogFragment {
    private ComplainDTO.DataBean mData;
    private OnConfirmListener mListener;

    public UserOpinionDialog(ComplainDTO.DataBean data) {
        this.mData = data;
    }

    public void setConfirmListener(OnConfirmListener listener) {
        this.mListener = listener;
    }

    public interface OnConfirmListener {
        void onConfirm(String selected_key);
    }
}
