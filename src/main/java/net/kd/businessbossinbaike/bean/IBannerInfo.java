/*
 * Declares getters for a banner's picture URL, vid and title.
 */
package net.kd.businessbossinbaike.bean;

public interface IBannerInfo {
    public String getPicUrl();

    public String getVid();

    public String getTitle();
}
