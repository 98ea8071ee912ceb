/*
 * Sets up app-wide objects once per process and exposes them through static getters: the default
 * pull-to-refresh header and footer, a Retrofit API service, a Qiniu upload manager, the install
 * channel and a bound DownloadService. The static block runs when the class loads, so it runs
 * before onCreate. onCreate runs the steps in a fixed order: utilities, HTTP, upload, channel,
 * then it starts and binds the download service. Each getter returns null until its step has run.
 * getDownloadService stays null until the binding callback arrives, which comes later on the main
 * thread, after onCreate returns.
 */
package com.fenvivan.media;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.util.Log;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.Utils;
import com.meituan.android.walle.WalleChannelReader;
import com.qiniu.android.common.FixedZone;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UploadManager;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshFooterCreator;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshHeaderCreator;
import com.fenvivan.media.net.BodyInterceptor;
import com.fenvivan.media.net.RetrofitApiService;
import com.fenvivan.media.net.RetrofitLogInterceptor;
import com.fenvivan.media.utils.DownloadService;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class MyApplication extends Application {

    /**
     * Assigned only by initHttp; onCreate runs it, so callers reached before onCreate see null.
     */
    private static RetrofitApiService service;
    private static UploadManager uploadManager;
    private static String channel;
    private Retrofit retrofit;
    static {
        // Any SmartRefreshLayout built after this class loads, and not given its own header or
        // footer, gets a ClassicsHeader and a ClassicsFooter from these creators.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
            @Override
            public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
                return new ClassicsHeader(context);
            }
        });
        SmartRefreshLayout.setDefaultRefreshFooterCreator(new DefaultRefreshFooterCreator() {
            @Override
            public RefreshFooter createRefreshFooter(Context context, RefreshLayout layout) {
                return new ClassicsFooter(context);
            }
        });
    }
    public static UploadManager getUploadManager() {
        return uploadManager;
    }

    public static RetrofitApiService getApiService() {
        return service;
    }

    /**
     * Walle's channel, or the fallback that initChannel picks; null before onCreate.
     */
    public static String getChannel() {
        return channel;
    }
    // DownloadService的连接对象
    public static ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            Log.e("componentName", name.getClassName());
            Log.e("MainActivity", "服务与活动成功绑定");
            // The cast holds only while DownloadService's onBind returns its LocalBinder, which
            // works because the service runs in this process.
            mBinder = (DownloadService.LocalBinder) service;
            mDownloadService = mBinder.getService();
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            Log.e("MainActivity", "服务与活动成功断开");
        }

    };
    // DownloadService的Binder
    public static DownloadService.LocalBinder mBinder;
    // DownloadService对象
    public static DownloadService mDownloadService;

    /**
     * 获取业务类DownloadService对象
     */
    public static DownloadService getDownloadService() {
        // Null until onServiceConnected has fired, so callers must check for null.
        return mDownloadService;
    }
    @Override
    public void onCreate() {
        super.onCreate();
        //使用utilCodeX
        Utils.init(this);
        initHttp();
        initQiNiuYun();
        initChannel();
        // Starting the service before binding it makes it a started service, so it keeps running
        // even if this connection is unbound. BIND_AUTO_CREATE alone would end it with the last
        // unbind.
        startDownLoadService();
        bindService();
    }

    private void startDownLoadService() {
        Intent intent = new Intent(this, DownloadService.class);
        startService(intent);
    }

    private void bindService() {
        Intent intent = new Intent(this, DownloadService.class);
        // BIND_AUTO_CREATE creates the service if it is not already running. Results come to the
        // shared static serviceConnection.
        bindService(intent, serviceConnection, this.BIND_AUTO_CREATE);
    }

    //获取channel
    private void initChannel() {
        channel = WalleChannelReader.getChannel(getApplicationContext());
        // StringUtils.isEmpty is true for null and for "", so an APK with no Walle channel data
        // falls back to "AiShare".
        if (StringUtils.isEmpty(channel)) {
            channel = "AiShare";
        }
        Log.e("channel", channel);
    }

    //okhttp
    private void initHttp() {
        // Application interceptors run in the order they are added, so BodyInterceptor sees each
        // request before RetrofitLogInterceptor does. The client retries failed connections and
        // waits at most 15 seconds to connect.
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .retryOnConnectionFailure(true)//设置连接失败重连
                .connectTimeout(15, TimeUnit.SECONDS)
                .addInterceptor(new BodyInterceptor())
                .addInterceptor(new RetrofitLogInterceptor())
                .build();
        // The system property api.base.url, when set, points the app at another server.
        retrofit = new Retrofit.Builder()
                .baseUrl(System.getProperty("api.base.url", "https://api.sample.example/"))
                .client(okHttpClient)
                .addConverterFactory(ScalarsConverterFactory.create())
                .build();
        // Only the scalars converter is registered, so service methods can convert bodies only to
        // and from String, primitives and their boxed types.
        service = retrofit.create(RetrofitApiService.class);
    }

    private void initQiNiuYun() {
        Configuration config = new Configuration.Builder()
                .zone(FixedZone.zone2)        // 设置空间所在的区域
                .connectTimeout(90)           // 链接超时
                .useHttps(true)               // 是否使用https上传域名
                .useConcurrentResumeUpload(true)
                .concurrentTaskCount(3)    // 并发上传分块数
                .responseTimeout(90)          // 服务器响应超时
                .build();
        // Built once here and shared by all callers through getUploadManager. Resumable uploads
        // send up to 3 blocks at the same time.
        uploadManager = new UploadManager(config);
    }
}
