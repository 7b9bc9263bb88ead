/*
 * Read-only pair of a post name and an id, with no setters and no constructor arguments.
 */
package net.vellarex.club.commonorganization.bean;

public class OrganizationPostListInfo {
    private String postName;
    private String id;

    public String getPostName() {
        return postName;
    }

    public String getId() {
        return id;
    }
}
