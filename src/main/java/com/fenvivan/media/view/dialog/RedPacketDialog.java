/*
 * Dialog that shows a claimed red packet's title and amount. The host sets both with setTitle and
 * setMoney, and the confirm callback with setConfirmListener, all before showing it. onCreateView
 * reads the fields once. The only button dismisses the dialog and then calls the listener.
 */
package com.fenvivan.media.view.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.fenvivan.media.R;

/**
 * Shows a claimed red packet; its button leads to the shop.
 */
public class RedPacketDialog extends DialogFragment {
    private String mTitle;
    /**
     * Kept as a String and shown with 元 appended. A money value that was never set would appear as
     * null元.
     */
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

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_red_packet, container, false);
        ((TextView) view.findViewById(R.id.tv_title)).setText(mTitle);
        ((TextView) view.findViewById(R.id.tv_money)).setText(mMoney + "元");
        // This is the only way out offered by the layout code here. It always closes the dialog
        // before handing control back to the host.
        view.findViewById(R.id.tv_confirm).setOnClickListener(v -> {
            dismiss();
            mListener.onConfirm();
        });
        return view;
    }

    public interface OnConfirmListener {
        void onConfirm();
    }
}
