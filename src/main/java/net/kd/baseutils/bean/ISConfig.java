/*
 * Carries one interval that defaults to 500, and build replaces it with the given value.
 */
package net.kd.baseutils.bean;

/**
 * des:连点监听配置
 */
public class ISConfig{

    private long interval = 500L;/* 大于此值时间，算一次点击 */

    public static ISConfig build(long interval){
        ISConfig ISConfig = new ISConfig();
        ISConfig.interval = interval;
        return ISConfig;
    }

    public long getInterval() {
        return interval;
    }

}
