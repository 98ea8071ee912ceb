package com.fenvivan.media.view.dialog;

import com.fenvivan.media.dto.ReportListDTO;

import java.util.List;

import androidx.fragment.app.DialogFragment;

/**
 * Offers the report reasons; confirm hands the chosen reason's id on.
 */
public class ReportDialog extends DialogFragment {
    private List<ReportListDTO.DataBean> mReasons;
    private OnConfirmListener mListener;

    public ReportDialog(List<ReportListDTO.DataBean> reasons) {
        this.mReasons = reasons;
    }

    public void setConfirmListener(OnConfirmListener listener) {
        this.mListener = listener;
    }

    public interface OnConfirmListener {
        void onConfirm(String id);
    }
}
