/*
 * Abstract base screen: onCreate sets the layout id from getContentView, binds annotated view
 * fields with ButterKnife, then calls initViews, so bound views are ready there.
 */
package com.fenvivan.media.base;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.fenvivan.media.net.Api;
import com.fenvivan.media.net.RequestWhatI;

public abstract class BaseActivity extends AppCompatActivity implements RequestWhatI {

    Unbinder unbinder;
    protected Gson mGson;
    protected Api mApi;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(getContentView());
        // Must follow setContentView, since the bound views exist only once the layout is set.
        unbinder = ButterKnife.bind(this);

        initViews();
    }

    /**
     * 获取一个布局
     * @return
     */
    protected abstract int getContentView();

    /**
     * 初始化一些控件
     */
    protected abstract void initViews();
}
