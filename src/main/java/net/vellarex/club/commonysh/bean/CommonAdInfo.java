/*
 * Holds a link string and a picture string, both read-only.
 */
package net.vellarex.club.commonysh.bean;

/**
 * 广告
 */
public class CommonAdInfo {
    private String url;
    private String pic;

    public String getUrl() {
        return url;
    }

    public String getPic() {
        return pic;
    }
}
