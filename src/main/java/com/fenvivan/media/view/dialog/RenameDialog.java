/*
 * Rename prompt for a cloud file, built as an AlertDialog around an EditText. The constructor
 * takes the current name, which fills the field. The positive button passes the edited text to the
 * listener, and the negative button only closes the dialog.
 */
package com.fenvivan.media.view.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.fenvivan.media.R;

/**
 * Asks for a cloud file's new name, filled in with the current one.
 */
public class RenameDialog extends DialogFragment {
    private String mName;
    private OnConfirmListener mListener;

    public RenameDialog(String name) {
        this.mName = name;
    }

    public void setConfirmListener(OnConfirmListener listener) {
        this.mListener = listener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The layout's root is the EditText itself, which is why it can be cast directly. It is
        // inflated with no parent because the AlertDialog attaches it.
        EditText etName = (EditText) LayoutInflater.from(getContext()).inflate(R.layout.dialog_rename, null);
        etName.setText(mName);
        // The text is passed exactly as typed, with no trimming or empty check, so an emptied
        // field gives an empty string.
        return new AlertDialog.Builder(requireContext()).setTitle("重命名").setView(etName)
                .setPositiveButton("确定", (d, w) -> mListener.onConfirm(etName.getText().toString()))
                .setNegativeButton("取消", null).create();
    }

    public interface OnConfirmListener {
        void onConfirm(String name);
    }
}
