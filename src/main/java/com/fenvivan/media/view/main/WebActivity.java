/*
 * Loads a page in a WebView with JavaScript enabled and exposes an AndroidJs bridge to it; any
 * callback from the bridge ends the activity.
 */
package com.fenvivan.media.view.main;

import android.annotation.SuppressLint;
import android.webkit.WebView;

import butterknife.BindView;

import com.fenvivan.media.R;
import com.fenvivan.media.base.BaseActivity;
import com.fenvivan.media.dto.AndroidJs;

/**
 * A web page (the "url" extra) whose JavaScript reaches AndroidJs as "android"; each of its calls
 * closes the page.
 */
public class WebActivity extends BaseActivity implements AndroidJs.onJsListener {

    @BindView(R.id.webView)
    WebView mWebView;

    @Override
    protected int getContentView() {
        return R.layout.activity_web;
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void initViews() {
        // Without JavaScript the page could not call the "android" bridge.
        mWebView.getSettings().setJavaScriptEnabled(true);
        // The activity is passed both as the context and as the listener.
        mWebView.addJavascriptInterface(new AndroidJs(this, this), "android");
        mWebView.loadUrl(getIntent().getStringExtra("url"));
    }

    @Override
    public void onSuccess() {
        // Bridge methods called from page JavaScript run on a WebView thread, not the main one, so
        // finish is posted to the UI thread.
        runOnUiThread(this::finish);
    }

    @Override
    public void onFailed() {
        runOnUiThread(this::finish);
    }

    @Override
    public void onBack() {
        runOnUiThread(this::finish);
    }
}
