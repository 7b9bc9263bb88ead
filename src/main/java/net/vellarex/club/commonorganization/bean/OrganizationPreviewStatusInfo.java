/*
 * Read-only pass flag and status string. The boolean getter is named getPass rather than isPass.
 */
package net.vellarex.club.commonorganization.bean;

public class OrganizationPreviewStatusInfo {
    private boolean pass;
    private String status;

    public boolean getPass() {
        return pass;
    }

    public String getStatus() {
        return status;
    }
}
