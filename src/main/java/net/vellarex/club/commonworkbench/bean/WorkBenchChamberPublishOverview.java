/*
 * For four kinds of published content, keeps a last-publish date and a count, all as raw strings
 * with get/set pairs. Nothing is derived or checked: each getter returns what its setter last
 * received, including null or an unparsed value, and fields never set stay null.
 */
package net.vellarex.club.commonworkbench.bean;

public class WorkBenchChamberPublishOverview {
    /**
     * Dates are plain strings, so their format and time zone are fixed by whoever fills the
     * object, not by this class.
     */
    private String articleLastPublishDate;
    /**
     * Counts are strings as well, so adding or comparing them needs parsing by the caller; an
     * empty or non-numeric value passes through unchanged.
     */
    private  String articleCount;

    private String activityLastPublishDate;
    private String activityCount;

    private String albumLastPublishDate;
    private String albumCount;

    private String festivalPosterLastPublishDate;
    private String festivalPosterCount;

    public String getActivityCount() {
        return activityCount;
    }

    public void setActivityCount(String activityCount) {
        this.activityCount = activityCount;
    }

    public String getActivityLastPublishDate() {
        return activityLastPublishDate;
    }

    public void setActivityLastPublishDate(String activityLastPublishDate) {
        this.activityLastPublishDate = activityLastPublishDate;
    }

    public String getAlbumCount() {
        return albumCount;
    }

    public void setAlbumCount(String albumCount) {
        this.albumCount = albumCount;
    }

    public String getAlbumLastPublishDate() {
        return albumLastPublishDate;
    }

    public void setAlbumLastPublishDate(String albumLastPublishDate) {
        this.albumLastPublishDate = albumLastPublishDate;
    }

    public String getArticleCount() {
        return articleCount;
    }

    public void setArticleCount(String articleCount) {
        this.articleCount = articleCount;
    }

    public String getArticleLastPublishDate() {
        return articleLastPublishDate;
    }

    public void setArticleLastPublishDate(String articleLastPublishDate) {
        this.articleLastPublishDate = articleLastPublishDate;
    }

    public String getFestivalPosterCount() {
        return festivalPosterCount;
    }

    public void setFestivalPosterCount(String festivalPosterCount) {
        this.festivalPosterCount = festivalPosterCount;
    }

    public String getFestivalPosterLastPublishDate() {
        return festivalPosterLastPublishDate;
    }

    public void setFestivalPosterLastPublishDate(String festivalPosterLastPublishDate) {
        this.festivalPosterLastPublishDate = festivalPosterLastPublishDate;
    }
}
