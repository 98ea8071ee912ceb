/*
 * Shows pictures from a URL list in a swipeable full-screen pager that opens at a chosen position.
 * The pager is built in code, so no layout file is involved. The dialog's own dismiss is handed to
 * the page adapter as the action to run on a tap.
 */
package com.fenvivan.media.view.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.viewpager2.widget.ViewPager2;

import com.fenvivan.media.adapter.ShowPicPageAdapter;

import java.util.ArrayList;

/**
 * Full-screen preview of a post's pictures, starting at the given index; a tap closes it.
 */
public class ShowPicDialog extends DialogFragment {
    private int mIndex;
    private ArrayList<String> mUrls;

    public ShowPicDialog(int index, ArrayList<String> urls) {
        this.mIndex = index;
        this.mUrls = urls;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ViewPager2 viewPager = new ViewPager2(requireContext());
        viewPager.setAdapter(new ShowPicPageAdapter(getContext(), mUrls, this::dismiss));
        // false jumps straight to mIndex without a scroll animation; it comes after setAdapter so
        // that the item exists when the pager moves to it.
        viewPager.setCurrentItem(mIndex, false);
        return viewPager;
    }
}
