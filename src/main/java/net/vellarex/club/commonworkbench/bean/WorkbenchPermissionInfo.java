/*
 * Models one node of a menu permission tree: id, parentId, menuRank, menuName, onlyKey and a
 * childList of nodes of the same type. A whole tree can therefore be walked from its roots down
 * through childList. Three static String keys sit beside the node fields.
 */
package net.vellarex.club.commonworkbench.bean;

import java.util.List;

public class WorkbenchPermissionInfo {

    /**
     * Each of these keys holds the same text as its own name.
     */
    public static String member_menu_key = "member_menu_key";
    public static String activity_menu_key = "activity_menu_key";
    public static String album_menu_key = "album_menu_key";

    private String id;
    private String menuRank;
    private String parentId;
    private String menuName;
    private String onlyKey;
    /**
     * Null for any node whose children were never set. A walk over the tree must treat null as a
     * leaf, just as it treats an empty list.
     */
    private List<WorkbenchPermissionInfo> childList;

    public List<WorkbenchPermissionInfo> getChildList() {
        return childList;
    }

    public void setChildList(List<WorkbenchPermissionInfo> childList) {
        this.childList = childList;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getMenuName() {
        return menuName;
    }

    public void setMenuName(String menuName) {
        this.menuName = menuName;
    }

    public String getMenuRank() {
        return menuRank;
    }

    public void setMenuRank(String menuRank) {
        this.menuRank = menuRank;
    }

    public String getOnlyKey() {
        return onlyKey;
    }

    public void setOnlyKey(String onlyKey) {
        this.onlyKey = onlyKey;
    }

    public String getParentId() {
        return parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }
}
