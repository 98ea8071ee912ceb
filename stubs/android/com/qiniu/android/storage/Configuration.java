// Stand-in for Qiniu's upload SDK configuration (com.qiniu.android.storage): the version Maven Central serves lacks useConcurrentResumeUpload and concurrentTaskCount.
package com.qiniu.android.storage;

import com.qiniu.android.common.FixedZone;

public final class Configuration {
    public final FixedZone zone;
    public final int connectTimeout;
    public final boolean useHttps;
    public final boolean useConcurrentResumeUpload;
    public final int concurrentTaskCount;
    public final int responseTimeout;

    private Configuration(Builder b) {
        zone = b.zone;
        connectTimeout = b.connectTimeout;
        useHttps = b.useHttps;
        useConcurrentResumeUpload = b.useConcurrentResumeUpload;
        concurrentTaskCount = b.concurrentTaskCount;
        responseTimeout = b.responseTimeout;
    }

    /**
     * Unlike Qiniu's own builder, which starts with a default zone and nonzero timeouts, any
     * setter left uncalled here leaves its field null, zero or false.
     */
    public static class Builder {
        private FixedZone zone;
        private int connectTimeout;
        private boolean useHttps;
        private boolean useConcurrentResumeUpload;
        private int concurrentTaskCount;
        private int responseTimeout;

        public Builder zone(FixedZone zone) {
            this.zone = zone;
            return this;
        }

        /** Seconds. */
        public Builder connectTimeout(int timeout) {
            this.connectTimeout = timeout;
            return this;
        }

        public Builder useHttps(boolean useHttps) {
            this.useHttps = useHttps;
            return this;
        }

        public Builder useConcurrentResumeUpload(boolean use) {
            this.useConcurrentResumeUpload = use;
            return this;
        }

        public Builder concurrentTaskCount(int count) {
            this.concurrentTaskCount = count;
            return this;
        }

        /** Seconds. */
        public Builder responseTimeout(int timeout) {
            this.responseTimeout = timeout;
            return this;
        }

        public Configuration build() {
            return new Configuration(this);
        }
    }
}
