/*
 * Holds a list of integer permission codes, which is null until it is filled from outside.
 */
package net.vellarex.club.commonweb.bean;

import java.util.List;

public class PermissionsInfo {
    private List<Integer> permissions;

    public List<Integer> getPermissions() {
        return permissions;
    }
}
