/*
 * Request carrying an apply source, a ckey and a phone for a blue book add, with values set only
 * through the constructor.
 */
package net.vellarex.club.commonworkbench.request;

public class WorkbenchBlueBookAddRequest {


    /**
     * applySource : APP_SCANNING_CODE
     * cKey :
     * phone :
     */

    private String applySource;
    private String ckey;
    private String phone;

    public WorkbenchBlueBookAddRequest(String applySource, String ckey, String phone) {
        this.applySource = applySource;
        this.ckey = ckey;
        this.phone = phone;
    }
}
