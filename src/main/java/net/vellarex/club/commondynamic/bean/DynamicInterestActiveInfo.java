/*
 * Describes an item with a name, a logo, an id and a cKey, together with a boxed page count and a
 * list of untyped elements.
 */
package net.vellarex.club.commondynamic.bean;

import java.util.List;

public class DynamicInterestActiveInfo {
    private String systemLogo;
    private String name;
    private String cKey;
    private String id;
    private Integer totalPages;
    /**
     * The element type is a wildcard, so callers get each element as Object and must cast it
     * before use.
     */
    private List<?> list;

    public String getSystemLogo() {
        return systemLogo;
    }

    public String getName() {
        return name;
    }

    public String getCKey() {
        return cKey;
    }

    public String getId() {
        return id;
    }

    public Integer getTotalPages() {
        return totalPages;
    }

    public List<?> getList() {
        return list;
    }
}
