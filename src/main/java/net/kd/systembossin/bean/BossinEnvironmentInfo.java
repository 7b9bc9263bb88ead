/*
 * Resolves an environment number into the environment actually used, plus its two domain strings
 * from BossinPdns; instances are made only through build.
 */
package net.kd.systembossin.bean;

import net.kd.baseenvironment.utils.EnvironmentUtils;
import net.kd.baselog.LogUtils;
import net.kd.systembossin.data.BossinEnvironments;
import net.kd.systembossin.data.BossinPdns;

public class BossinEnvironmentInfo {

    public String pdn;//域名
    public String fFPdn;//fF域名
    public int environment;

    private BossinEnvironmentInfo(int environment) {
        // Out-of-range input, such as 7, falls back to PROD in a release build and to TEST
        // otherwise.
        if (!BossinEnvironments.find(environment)) {
            LogUtils.e(this, "The environment = " + environment + " is not find in Bossin, It will be use the BOSSIN_PROD environment to replace！");
            environment = EnvironmentUtils.isRelease() ?
                    BossinEnvironments.BOSSIN_PROD :
                    BossinEnvironments.BOSSIN_TEST;
        }
        // A release build then forces PROD even for a valid choice, so build(1) there yields the
        // production domains.
        if (EnvironmentUtils.isRelease()) {
            environment = BossinEnvironments.BOSSIN_PROD;
        }
        this.environment = environment;
        this.pdn = BossinPdns.get(environment);
        this.fFPdn = BossinPdns.getFF(environment);
    }

    public static BossinEnvironmentInfo build(int environment) {
        return new BossinEnvironmentInfo(environment);
    }
}
