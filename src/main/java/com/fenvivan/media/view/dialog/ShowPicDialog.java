package com.fenvivan.media.view.dialog;

import androidx.fragment.app.DialogFragment;

import java.util.ArrayList;

/**
 * Full-screen preview of a post's pictures, starting at the given index.
 */
public class ShowPicDialog extends DialogFragment {
    private int mIndex;
    private ArrayList<String> mUrls;

    public ShowPicDialog(int index, ArrayList<String> urls) {
        this.mIndex = index;
        this.mUrls = urls;
    }
}
