// Stand-in for Aliyun VOD upload (com.alibaba.sdk.android.vod.upload): network settings of an upload.
package com.alibaba.sdk.android.vod.upload.session;

/**
 * Defaults are two retries and 15000 ms for both timeouts; the stored values have no getters here.
 */
public class VodHttpClientConfig {

    private final int maxRetryCount;
    private final int connectionTimeout;
    private final int socketTimeout;

    VodHttpClientConfig(Builder builder) {
        this.maxRetryCount = builder.maxRetryCount;
        this.connectionTimeout = builder.connectionTimeout;
        this.socketTimeout = builder.socketTimeout;
    }

    public static class Builder {
        private int maxRetryCount = 2;
        private int connectionTimeout = 15000;
        private int socketTimeout = 15000;

        public Builder setMaxRetryCount(int maxRetryCount) {
            this.maxRetryCount = maxRetryCount;
            return this;
        }

        public Builder setConnectionTimeout(int connectionTimeout) {
            this.connectionTimeout = connectionTimeout;
            return this;
        }

        public Builder setSocketTimeout(int socketTimeout) {
            this.socketTimeout = socketTimeout;
            return this;
        }

        public VodHttpClientConfig build() {
            return new VodHttpClientConfig(this);
        }
    }
}
