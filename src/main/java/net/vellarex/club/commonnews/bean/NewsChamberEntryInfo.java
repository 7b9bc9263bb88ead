/*
 * Read-only entry holding ids (id, uniqueCode, objectId), display text, a list of cover URLs, and
 * person fields (userName, unit, post). There are no setters, so every field stays null unless
 * something outside these methods assigns it.
 */
package net.vellarex.club.commonnews.bean;

import java.util.List;

public class NewsChamberEntryInfo {
    private String name;
    private String uniqueCode;
    private String id;
    /**
     * URLs are held as plain Strings; the list may be null or empty, and get(0) on an empty list
     * throws IndexOutOfBoundsException.
     */
    private List<String> coverUrlsList;
    private String introduction;
    private String objectId;
    private String polysemant;
    private String template;
    private String userName;
    private String unit;
    private String post;

    public String getName() {
        return name;
    }

    public String getUniqueCode() {
        return uniqueCode;
    }

    public String getId() {
        return id;
    }

    public List<String> getCoverUrlsList() {
        return coverUrlsList;
    }

    public String getIntroduction() {
        return introduction;
    }

    public String getObjectId() {
        return objectId;
    }

    public String getPolysemant() {
        return polysemant;
    }

    public String getTemplate() {
        return template;
    }

    public String getUserName() {
        return userName;
    }

    public String getUnit() {
        return unit;
    }

    public String getPost() {
        return post;
    }
}
