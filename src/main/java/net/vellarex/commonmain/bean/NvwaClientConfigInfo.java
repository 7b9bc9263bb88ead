package net.vellarex.commonmain.bean;

/**
 * App configuration that the main screen reads at start: the AIGC switches that the other
 * modules read back from the cache.
 */
public class NvwaClientConfigInfo {
    /** 发布AIGC开关 */
    public boolean aigcSwitch;
    /** 助理AIGC开关 */
    public boolean assistantAigcSwitch;
}
