/*
 * Picks the Nvwa environment and derives its URLs. The constructor first checks the requested
 * number against the table, which has an entry for each of the four constants. It then forces PROD
 * in a release build and stores the resolved number. The domain and three derived addresses are
 * filled in once, so the fields always match the chosen environment.
 */
package net.kd.systemnvwa.bean;

import android.util.SparseArray;

import net.kd.baseenvironment.utils.EnvironmentUtils;
import net.kd.baselog.LogUtils;

/**
 * 女娲系统的环境：域名，以及由域名得到的账号管理页、注销页与认证回调地址
 */
public class NvwaEnvironmentInfo {

    /** 正式环境 */
    public static final int NVWA_PROD = 0;
    /** 开发环境 */
    public static final int NVWA_DEV = 1;
    /** 测试环境 */
    public static final int NVWA_TEST = 2;
    /** 预发布环境 */
    public static final int NVWA_PRE = 3;

    /**
     * The Pdn name comes from the code; each domain ends with a slash, so the suffixes appended
     * below start without one.
     */
    private static final SparseArray<String> Pdn = new SparseArray<>();

    static {
        Pdn.put(NVWA_PROD, "https://nvwa.service-three.example/");
        Pdn.put(NVWA_DEV, "https://nvwa-dev.service-three.example/");
        Pdn.put(NVWA_TEST, "https://nvwa-test.service-three.example/");
        Pdn.put(NVWA_PRE, "https://nvwa-pre.service-three.example/");
    }

    public int environment;
    public String pdn;//域名
    public String accountManagerWapUrl;//账号管理页
    public String cancelAccountWapUrl;//注销账号页
    public String redirectUrl;//认证回调地址

    /**
     * An unknown number falls back to PROD or TEST, and a release build always uses PROD.
     */
    private NvwaEnvironmentInfo(int environment) {
        // For build(7) in a debug build there is no entry, so an error is logged and 7 becomes
        // TEST.
        if (Pdn.get(environment) == null) {
            LogUtils.e(this, "The environment = " + environment + " is not find in Nvwa, It will be use the NVWA_PROD environment to replace！");
            environment = EnvironmentUtils.isRelease() ? NVWA_PROD : NVWA_TEST;
        }
        // Runs after the fallback, so a release build ends on PROD whatever was passed; for
        // example, build(1) in release gives PROD.
        if (EnvironmentUtils.isRelease()) {
            environment = NVWA_PROD;
        }
        // Holds the resolved number, not the one passed in.
        this.environment = environment;
        this.pdn = Pdn.get(environment);
        // All three addresses are the domain with a fixed path appended.
        this.accountManagerWapUrl = pdn + "wap/account/manager";
        this.cancelAccountWapUrl = pdn + "wap/account/cancel";
        this.redirectUrl = pdn + "oauth/redirect";
    }

    public static NvwaEnvironmentInfo build(int environment) {
        return new NvwaEnvironmentInfo(environment);
    }
}
