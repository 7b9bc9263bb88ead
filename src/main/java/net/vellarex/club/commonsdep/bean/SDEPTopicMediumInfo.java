/*
 * Holds a logo string and a name string, readable through getters but with no setters.
 */
package net.vellarex.club.commonsdep.bean;

public class SDEPTopicMediumInfo {
    private String logo;
    private String name;

    public String getLogo() {
        return logo;
    }

    public String getName() {
        return name;
    }
}
