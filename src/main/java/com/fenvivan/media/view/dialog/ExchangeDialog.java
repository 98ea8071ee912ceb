package com.fenvivan.media.view.dialog;

import com.fenvivan.media.dto.ShopListDTO;

import androidx.fragment.app.DialogFragment;

/**
 * Asks to confirm exchanging a shop item for red packets.
 */
public class ExchangeDialog extends DialogFragment {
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

    public interface OnConfirmListener {
        void onConfirm();
    }
}
