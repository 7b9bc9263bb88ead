/*
 * Request for editing a scan user's name and phone, keyed by sacnCodePersonId, with values set
 * only in the constructor.
 */
package net.vellarex.club.commonworkbench.request;

public class WorkbenchEditScanUesrRequest {

    private String name;
    private String phone;
    private String sacnCodePersonId;

    public WorkbenchEditScanUesrRequest(String name, String phone, String sacnCodePersonId) {
        this.name = name;
        this.phone = phone;
        this.sacnCodePersonId = sacnCodePersonId;
    }
}
