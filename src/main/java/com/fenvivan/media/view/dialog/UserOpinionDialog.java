/*
 * Lists the complaint options from a ComplainDTO.DataBean and passes the chosen option's key to a
 * listener. Selection state lives in the options' own is_select flags, which the adapter also
 * reads, so a tap rewrites those flags and redraws the whole list. setConfirmListener has to be
 * called before the send button is tapped, because confirm calls the listener directly.
 */
package com.fenvivan.media.view.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvivan.media.R;
import com.fenvivan.media.adapter.ComOpinionAdapter;
import com.fenvivan.media.dto.ComplainDTO;

/**
 * Offers the complaint reasons, one selected at a time; confirm hands the chosen reason's key on
 * (null when none is chosen).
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

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_user_opinion, container, false);
        RecyclerView recyclerView = view.findViewById(R.id.recycleView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        ComOpinionAdapter adapter = new ComOpinionAdapter(mData.getOptions());
        adapter.setOnItemClickListener((a, v, position) -> {
            // Every option is rewritten, so only the tapped one ends up selected; for example,
            // tapping row 2 of 4 clears rows 0, 1 and 3.
            for (int i = 0; i < mData.getOptions().size(); i++) {
                mData.getOptions().get(i).setIs_select(i == position);
            }
            a.notifyDataSetChanged();
        });
        recyclerView.setAdapter(adapter);
        view.findViewById(R.id.tv_send).setOnClickListener(v -> {
            String key = null;
            for (ComplainDTO.DataBean.OptionsBean option : mData.getOptions()) {
                // The loop keeps the last selected key, and with single selection that is the only
                // one.
                if (option.isIs_select()) key = option.getKey();
            }
            // The dialog closes before the listener runs.
            dismiss();
            mListener.onConfirm(key);
        });
        return view;
    }
}
