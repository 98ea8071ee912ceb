/*
 * Abstract base fragment mirroring the activity base: onCreate marks isCreated, then onCreateView
 * inflates the layout from getContentView, binds annotated view fields to that root, runs
 * initViews and returns the root as the fragment's view.
 */
package com.fenvivan.media.base;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.fenvivan.media.net.Api;
import com.fenvivan.media.net.RequestWhatI;

public abstract class BaseFragment extends Fragment implements RequestWhatI {


    private Unbinder unBinder;
    protected View mRootView;
    protected boolean isCreated = false;
    protected Gson mGson;
    protected Api mApi;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent; the fragment framework attaches the returned view to the
        // container itself.
        mRootView = inflater.inflate(getContentView(), null);
        unBinder = ButterKnife.bind(this, mRootView);
        // Runs after binding, so subclass setup can use the bound fields.
        initViews();
        Log.e("onCreateView", "BaseFragment--" + getContentView());
        return mRootView;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isCreated = true;
    }

    /**
     * 获取一个固定的布局
     * @return
     */
    protected abstract int getContentView();


    /**
     * 初始化一些控件
     */
    protected abstract void initViews();
}
