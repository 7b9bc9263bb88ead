/*
 * Read-only category entry holding a name, id, logo URL and int style type.
 */
package net.vellarex.club.commonactivity.bean;

public class ActivityRecommendClassifyInfo {
    private String name;
    /**
     * An int, so a missing value reads as 0.
     */
    private int styleType;
    private String id;
    private String logoUrl;

    public String getName() {
        return name;
    }

    public int getStyleType() {
        return styleType;
    }

    public String getId() {
        return id;
    }

    public String getLogoUrl() {
        return logoUrl;
    }
}
