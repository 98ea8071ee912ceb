package com.fenvivan.media;

import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;

import com.fenvivan.media.utils.DownloadService;

import org.robolectric.Robolectric;

import stubserver.StubServer;

/**
 * The host's part under Robolectric: starts the server from stubs/ once, points the app at it
 * (api.base.url) and connects the DownloadService binding, then runs the app's own onCreate.
 */
public class HostApplication extends MyApplication {
    private static StubServer server;

    public static synchronized StubServer server() {
        if (server == null) {
            server = StubServer.start(0);
        }
        return server;
    }

    /** Runs r with the server down, so that its requests fail, then serves the seed again. */
    public static synchronized void whileDown(Runnable r) {
        int port = server.port();
        server.stop();
        try {
            r.run();
        } finally {
            server = StubServer.start(port);
        }
    }

    @Override
    public void onCreate() {
        System.setProperty("api.base.url", server().baseUrl());
        DownloadService service = Robolectric.setupService(DownloadService.class);
        shadowOf(this).setComponentNameAndServiceForBindService(
                new ComponentName(this, DownloadService.class), service.onBind(null));
        super.onCreate();
    }
}
