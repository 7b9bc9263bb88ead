/*
 * Request holding a ckey, linkType and tycId for URL generation, each a String fixed by the
 * constructor and exposed through no accessors.
 */
package net.vellarex.club.commonworkbench.request;

public class WorkbenchGenerateUrlRequest {

    /**
     * ckey : dasdsa
     * linkType : 1
     * tycId : 12vadvadv11
     */

    private String ckey;
    private String linkType;
    private String tycId;

    public WorkbenchGenerateUrlRequest(String ckey, String linkType, String tycId) {
        this.ckey = ckey;
        this.linkType = linkType;
        this.tycId = tycId;
    }
}
