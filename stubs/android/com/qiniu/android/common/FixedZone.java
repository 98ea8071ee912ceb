// Stand-in for Qiniu's upload SDK zone (com.qiniu.android.common): the version Maven Central serves lacks methods the app calls.
package com.qiniu.android.common;

/** An upload region, named by its upload host. */
public final class FixedZone {
    public static final FixedZone zone2 = new FixedZone("upload-z2.qiniup.com");

    public final String upHost;

    private FixedZone(String upHost) {
        this.upHost = upHost;
    }
}
