/*
 * Object meant for a WebView's JavaScript bridge: each @JavascriptInterface method forwards to the
 * onJsListener given at construction, and showSuccess and showFailed then show a long toast.
 */
package com.fenvivan.media.dto;

import android.content.Context;
import android.webkit.JavascriptInterface;
import android.widget.Toast;

public class AndroidJs {
    private Context mContext;
    private onJsListener mListener;
    public AndroidJs(Context mContext, onJsListener mListener) {
        this.mContext = mContext;
        this.mListener = mListener;
    }

    @JavascriptInterface
    public void showSuccess() {
        // The listener is called before the toast, so an exception thrown by the listener stops
        // the toast.
        mListener.onSuccess();
        Toast.makeText(mContext, "支付成功", Toast.LENGTH_LONG).show();
    }
    @JavascriptInterface
    public void showFailed() {
        mListener.onFailed();
        Toast.makeText(mContext, "支付失败", Toast.LENGTH_LONG).show();
    }
    @JavascriptInterface
    public void toBack() {
        mListener.onBack();
    }

    public interface onJsListener {
        void onSuccess();

        void onFailed();

        void onBack();
    }
}
