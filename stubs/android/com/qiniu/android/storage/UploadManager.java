// Stand-in for Qiniu's upload SDK manager (com.qiniu.android.storage): the version Maven Central serves uploads only to Qiniu's hosts and lacks methods the app calls.
package com.qiniu.android.storage;

public final class UploadManager {
    private final Configuration config;

    public UploadManager(Configuration config) {
        this.config = config;
    }
}
