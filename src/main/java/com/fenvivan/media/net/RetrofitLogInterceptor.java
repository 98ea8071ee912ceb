/*
 * OkHttp interceptor that writes each request's method, URL and body to logcat, then the reply's
 * code, URL and body. It reads the whole reply body into memory, so it builds a replacement body
 * for the caller downstream.
 */
package com.fenvivan.media.net;

import android.util.Log;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Interceptor;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;

/**
 * Logs each request with its body, and each reply with its code and body.
 */
public class RetrofitLogInterceptor implements Interceptor {
    private static final String TAG = "RetrofitLog";

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        String body = "";
        if (request.body() != null) {
            Buffer buffer = new Buffer();
            // Copies the body into a buffer so it can be read as UTF-8 text for the log.
            request.body().writeTo(buffer);
            body = buffer.readUtf8();
        }
        Log.d(TAG, request.method() + " " + request.url() + " " + body);
        Response response = chain.proceed(request);
        ResponseBody responseBody = response.body();
        if (responseBody == null) {
            Log.d(TAG, response.code() + " " + request.url());
            return response;
        }
        MediaType type = responseBody.contentType();
        // string() reads the body to the end and closes it, so the original body cannot be read
        // again.
        String content = responseBody.string();
        Log.d(TAG, response.code() + " " + request.url() + " " + content);
        // Rebuilds the body from the text that was read, with the same content type, so later
        // readers still get the full reply.
        return response.newBuilder().body(ResponseBody.create(type, content)).build();
    }
}
