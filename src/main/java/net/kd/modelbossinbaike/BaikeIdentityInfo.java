/*
 * Pairs an organization name with the position held there.
 */
package net.kd.modelbossinbaike;

public class BaikeIdentityInfo {

    /**
     * 组织名字
     */
    public String organizationName;

    /**
     * 在组织里担任的职务
     */
    public String position;
}
