/*
 * Dialog listing report reasons through ReportAdapter, with single-choice selection. Tapping a row
 * clears every bean's select flag, marks the tapped one and remembers its id. Send then passes
 * that id to the listener and closes the dialog. The select flags are written onto the caller's
 * own beans, so they stay set on that list after the dialog closes.
 */
package com.fenvivan.media.view.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fenvivan.media.R;
import com.fenvivan.media.adapter.ReportAdapter;
import com.fenvivan.media.dto.ReportListDTO;

import java.util.List;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Offers the report reasons; confirm hands the chosen reason's id on.
 */
public class ReportDialog extends DialogFragment {
    private List<ReportListDTO.DataBean> mReasons;
    private OnConfirmListener mListener;
    /**
     * Stays null until a row is tapped, so pressing send without a choice calls onConfirm(null).
     */
    private String mSelectId;

    public ReportDialog(List<ReportListDTO.DataBean> reasons) {
        this.mReasons = reasons;
    }

    public void setConfirmListener(OnConfirmListener listener) {
        this.mListener = listener;
    }

    public interface OnConfirmListener {
        void onConfirm(String reasonId);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_report, container, false);
        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        ReportAdapter adapter = new ReportAdapter(mReasons);
        recyclerView.setAdapter(adapter);
        // Clears every flag before setting one, which keeps at most one reason selected. For
        // example, tapping row 2 after row 0 leaves only row 2 marked.
        adapter.setOnItemClickListener((a, v, position) -> {
            for (ReportListDTO.DataBean bean : mReasons) {
                bean.setSelect(false);
            }
            mReasons.get(position).setSelect(true);
            mSelectId = mReasons.get(position).getId();
            // Redraws all rows, because the tap can change the previously selected row as well as
            // the tapped one.
            adapter.notifyDataSetChanged();
        });
        // Calls the listener before dismissing, so the host gets the id while the dialog is still
        // showing.
        view.findViewById(R.id.tv_send).setOnClickListener(v -> {
            mListener.onConfirm(mSelectId);
            dismiss();
        });
        return view;
    }
}
