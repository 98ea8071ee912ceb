/*
 * Dialog shown when the red-packet balance falls short of an exchange. It shows the missing amount
 * and a list of tasks through TaskAdapter. The host passes the shortfall data and the task list to
 * the constructor and a callback with setConfirmListener. Only clicks on a row's iv_finish view
 * count. Each click is sorted by the task's status and type into a sign-in, a jump to the publish
 * screen, a move to the video or ground tab, or a red-packet claim.
 */
package com.fenvivan.media.view.dialog;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenvivan.media.R;
import com.fenvivan.media.adapter.TaskAdapter;
import com.fenvivan.media.dto.RedExchangeDTO;
import com.fenvivan.media.dto.UserCenterDTO;
import com.fenvivan.media.view.main.PublishActivity;

import java.util.List;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Shows how much red packet is missing for an exchange and the tasks that earn more.
 */
public class ExchangeRedDialog extends DialogFragment {
    private RedExchangeDTO.DataBean mData;
    /**
     * The same list backs the adapter and the click handler, so a position maps straight to its
     * task.
     */
    private List<UserCenterDTO.DataBean.TaskBean> mTasks;
    private OnConfirmListener mListener;

    public ExchangeRedDialog(RedExchangeDTO.DataBean data, List<UserCenterDTO.DataBean.TaskBean> tasks) {
        this.mData = data;
        this.mTasks = tasks;
    }

    public void setConfirmListener(OnConfirmListener listener) {
        this.mListener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_exchange_red, container, false);
        ((TextView) view.findViewById(R.id.tv_money)).setText("红包余额不足，还差" + mData.getLack() + "元，做任务赚红包");
        RecyclerView recyclerView = view.findViewById(R.id.recycleView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        TaskAdapter adapter = new TaskAdapter(mTasks);
        recyclerView.setAdapter(adapter);
        // Child-click events fire only for views registered here, so taps elsewhere on a row do
        // nothing.
        adapter.addChildClickViewIds(R.id.iv_finish);
        // As on the Mine tab: a task to do starts its action, a finished one claims its red packet.
        // The host dismisses this dialog once the sign-in succeeds.
        adapter.setOnItemChildClickListener((a, v, position) -> {
            // Status -1 runs the task's action and status 0 claims its reward. Any other status,
            // or a type outside 1 to 4 with status -1, is ignored.
            UserCenterDTO.DataBean.TaskBean task = mTasks.get(position);
            if (task.getStatus() == -1 && task.getType() == 1) {
                // The dialog stays open here; the host closes it after a successful sign-in.
                mListener.onSign();
            } else if (task.getStatus() == -1 && task.getType() == 2) {
                // startActivity runs before dismiss because getActivity needs the fragment to
                // still be attached.
                startActivity(new Intent(getActivity(), PublishActivity.class));
                dismiss();
            } else if (task.getStatus() == -1 && task.getType() == 3) {
                dismiss();
                mListener.onMoveToVideo();
            } else if (task.getStatus() == -1 && task.getType() == 4) {
                dismiss();
                mListener.onMoveToGround();
            } else if (task.getStatus() == 0) {
                // For example, a task with status 0 and type 3 closes the dialog and calls
                // onGetRed(3).
                dismiss();
                mListener.onGetRed(task.getType());
            }
        });
        return view;
    }

    public interface OnConfirmListener {
        void onSign();

        void onMoveToVideo();

        void onMoveToGround();

        void onGetRed(int type);
    }
}
