// Stand-in for Qiniu's upload SDK manager (com.qiniu.android.storage): the version Maven Central serves uploads only to Qiniu's hosts and lacks methods the app calls.
package com.qiniu.android.storage;

import android.os.Handler;
import android.os.Looper;

import com.qiniu.android.http.ResponseInfo;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.file.Files;

/**
 * Uploads to the address in the system property qiniu.upload.url, by default the "up/" path of
 * the server at api.base.url: POST ADDRESS/KEY with "Authorization: UpToken TOKEN" and the file as
 * the body; the reply is {"key"} or {"error"}.
 */
public final class UploadManager {
    private final Configuration config;

    public UploadManager(Configuration config) {
        this.config = config;
    }

    /** Uploads on a worker thread and calls complete on the main thread with the given key. */
    public void put(File file, String key, String token, UpCompletionHandler complete, UploadOptions options) {
        new Thread(() -> {
            ResponseInfo info = upload(file, key, token);
            new Handler(Looper.getMainLooper()).post(() -> complete.complete(key, info, info.response));
        }).start();
    }

    private ResponseInfo upload(File file, String key, String token) {
        String base = System.getProperty("qiniu.upload.url",
                System.getProperty("api.base.url", "https://" + config.zone.upHost + "/") + "up/");
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(base + URLEncoder.encode(key, "UTF-8")).openConnection();
            c.setConnectTimeout(config.connectTimeout * 1000);
            c.setReadTimeout(config.responseTimeout * 1000);
            c.setDoOutput(true);
            c.setRequestProperty("Authorization", "UpToken " + token);
            try (OutputStream out = c.getOutputStream()) {
                Files.copy(file.toPath(), out);
            }
            int code = c.getResponseCode();
            try (InputStream in = code == 200 ? c.getInputStream() : c.getErrorStream()) {
                JSONObject res = new JSONObject(new String(in.readAllBytes(), "UTF-8"));
                return new ResponseInfo(code, res.has("error") ? res.getString("error") : null, res);
            }
        } catch (IOException | JSONException e) {
            return new ResponseInfo(-1, e.toString(), null);
        }
    }
}
