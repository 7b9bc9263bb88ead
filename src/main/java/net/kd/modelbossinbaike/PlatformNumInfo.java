/*
 * Holds the member and association totals as strings.
 */
package net.kd.modelbossinbaike;

public class PlatformNumInfo {

    public String memberNum;//会员总数
    public String chamberNum;//商协会总数
}
