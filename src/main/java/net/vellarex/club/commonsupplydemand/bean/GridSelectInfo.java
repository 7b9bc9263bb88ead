/*
 * Pairs a name and an id with a selection flag; the constructor fills all three and the public
 * fields stay writable afterwards.
 */
package net.vellarex.club.commonsupplydemand.bean;

public class GridSelectInfo {

    /**
     * Arguments come name first, then id, so callers must not swap the two strings.
     */
    public GridSelectInfo(String name, String id, boolean isSelect) {
        this.name = name;
        this.id = id;
        this.isSelect = isSelect;
    }
    public String id;
    public String name;
    public boolean isSelect;
}
