/*
 * Three public boolean startup switches, all false by default. The private constructor allows
 * creation only through build, which sets all three at once. toString prints them on one line.
 */
package net.kd.polyvlive.bean;

/**
 * 初始化保利威配置
 */
public class PolyvLiveConfig {
    //是否开启ipv6支持
    public boolean enableIPV6 = false;
    //是否开启使用httpDns
    public boolean enableHttpDns = false;
    //是否开启使用bugly
    public boolean enableBugly = false;

    private PolyvLiveConfig () {

    }

    public static PolyvLiveConfig build(boolean enableIPV6, boolean enableHttpDns, boolean enableBugly) {
        PolyvLiveConfig config = new PolyvLiveConfig();
        config.enableIPV6 = enableIPV6;
        config.enableHttpDns = enableHttpDns;
        config.enableBugly = enableBugly;
        return config;
    }

    /**
     * Lists the three flags in the order build takes them.
     */
    @Override
    public String toString() {
        return "PolyvLiveConfig{" +
                "enableIPV6=" + enableIPV6 +
                ", enableHttpDns=" + enableHttpDns +
                ", enableBugly=" + enableBugly +
                '}';
    }
}
