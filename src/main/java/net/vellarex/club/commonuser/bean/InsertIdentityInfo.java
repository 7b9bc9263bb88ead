/*
 * Carries only the id given back for a newly added identity, and it is read-only here.
 */
package net.vellarex.club.commonuser.bean;

/**
 * 新增身份的结果
 */
public class InsertIdentityInfo {
    private String id;

    public String getId() {
        return id;
    }
}
