// Stand-in for Qiyu customer service (com.qiyukf): the SDK's network mode (0: direct IP with host binding).
package com.qiyukf.nimlib.config;

public final class NetworkConfig {

    private static int mode;

    private NetworkConfig() {
    }

    public static int getMode() {
        return mode;
    }
}
