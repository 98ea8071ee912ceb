/*
 * Shows a notice text given by the caller, with a single confirm button. Tapping the button closes
 * the dialog and then calls the listener, which has to be set with setConfirmListener beforehand.
 */
package com.fenvivan.media.view.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import com.fenvivan.media.R;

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

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated without being attached to container; the dialog attaches the
        // returned view itself.
        View view = inflater.inflate(R.layout.dialog_vip, container, false);
        ((TextView) view.findViewById(R.id.tv_content)).setText(mNotice);
        view.findViewById(R.id.tv_send).setOnClickListener(v -> {
            dismiss();
            mListener.onConfirm();
        });
        return view;
    }
}
