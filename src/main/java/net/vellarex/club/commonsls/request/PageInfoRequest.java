package net.vellarex.club.commonsls.request;

/**
 * Page information (title and page name) saved to the log service.
 */
public class PageInfoRequest {
    private String name;
    private String url;
    private String platformType;

    public void setName(String name) {
        this.name = name;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setPlatformType(String platformType) {
        this.platformType = platformType;
    }
}
