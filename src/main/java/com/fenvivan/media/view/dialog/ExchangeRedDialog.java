package com.fenvivan.media.view.dialog;

import com.fenvivan.media.dto.RedExchangeDTO;
import com.fenvivan.media.dto.UserCenterDTO;

import java.util.List;

import androidx.fragment.app.DialogFragment;

/**
 * Shows how much red packet is missing for an exchange and the tasks that earn more.
 */
public class ExchangeRedDialog extends DialogFragment {
    private RedExchangeDTO.DataBean mData;
    private List<UserCenterDTO.DataBean.TaskBean> mTasks;
    private OnConfirmListener mListener;

    public ExchangeRedDialog(RedExchangeDTO.DataBean data, List<UserCenterDTO.DataBean.TaskBean> tasks) {
        this.mData = data;
        this.mTasks = tasks;
    }

    public void setConfirmListener(OnConfirmListener listener) {
        this.mListener = listener;
    }

    public interface OnConfirmListener {
        void onSign();

        void onMoveToVideo();

        void onMoveToGround();

        void onGetRed(int activityId);
    }
}
