package com.fenvivan.media.net;

import com.blankj.utilcode.util.SPUtils;
import com.fenvivan.media.MyApplication;
import com.fenvivan.media.constant.Constants;

import java.io.IOException;

import okhttp3.FormBody;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Adds the stored USER_TOKEN and the channel to every request body. A form body keeps its fields;
 * an empty body becomes a form with just these two.
 */
public class BodyInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        RequestBody body = request.body();
        if (body != null && !(body instanceof FormBody) && body.contentLength() != 0) {
            return chain.proceed(request);
        }
        FormBody.Builder builder = new FormBody.Builder();
        if (body instanceof FormBody) {
            FormBody form = (FormBody) body;
            for (int i = 0; i < form.size(); i++) {
                builder.addEncoded(form.encodedName(i), form.encodedValue(i));
            }
        }
        builder.add("token", SPUtils.getInstance().getString(Constants.USER_TOKEN));
        String channel = MyApplication.getChannel();
        builder.add("channel", channel == null ? "" : channel);
        return chain.proceed(request.newBuilder().method(request.method(), builder.build()).build());
    }
}
