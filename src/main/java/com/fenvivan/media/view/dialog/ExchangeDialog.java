/*
 * Confirmation dialog for exchanging one shop item. The host passes in the item with setData and
 * the callback with setConfirmListener. onCreateView shows the item's title and its red-packet
 * cost. Confirm dismisses the dialog and then calls the listener, and cancel only dismisses it.
 */
package com.fenvivan.media.view.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenvivan.media.R;
import com.fenvivan.media.dto.ShopListDTO;

import androidx.fragment.app.DialogFragment;

/**
 * Asks to confirm exchanging a shop item for red packets.
 */
public class ExchangeDialog extends DialogFragment {
    /**
     * Read in onCreateView, so setData has to be called before the dialog is shown.
     */
    private ShopListDTO.DataBean.ListBean mBean;
    private OnConfirmListener mListener;

    public ExchangeDialog() {
    }

    public void setData(ShopListDTO.DataBean.ListBean bean) {
        this.mBean = bean;
    }

    public void setConfirmListener(OnConfirmListener listener) {
        this.mListener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The cost line is built from getUse_redpacket, so the amount appears exactly as the bean
        // returns it.
        View view = inflater.inflate(R.layout.dialog_exchange, container, false);
        ((TextView) view.findViewById(R.id.tv_title)).setText(mBean.getTitle());
        ((TextView) view.findViewById(R.id.tv_money)).setText("消耗红包" + mBean.getUse_redpacket() + "元");
        view.findViewById(R.id.tv_cancel).setOnClickListener(v -> dismiss());
        // Dismisses first and then notifies the host, so the host sees the dialog closing before
        // it acts.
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
