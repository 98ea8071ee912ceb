package com.fenvivan.media.utils;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import com.blankj.utilcode.util.ToastUtils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

/**
 * The app's download service. MyApplication starts it and binds to it; the binder hands the
 * service over.
 */
public class DownloadService extends Service {
    private final LocalBinder mBinder = new LocalBinder();
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    public class LocalBinder extends Binder {
        public DownloadService getService() {
            return DownloadService.this;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return mBinder;
    }

    /**
     * Fetches url into the app's files dir as name on a worker thread, then toasts the outcome on
     * the main thread.
     */
    public void download(String url, String name) {
        new Thread(() -> {
            String text;
            try (InputStream in = new URL(url).openStream()) {
                Files.copy(in, new File(getFilesDir(), name).toPath(), StandardCopyOption.REPLACE_EXISTING);
                text = "下载完成";
            } catch (IOException e) {
                text = "下载失败";
            }
            String result = text;
            mHandler.post(() -> ToastUtils.showShort(result));
        }).start();
    }
}
