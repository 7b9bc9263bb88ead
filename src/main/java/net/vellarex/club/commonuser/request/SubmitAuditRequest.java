/*
 * Enterprise audit body shared by submitAuditInfo and submitAuditInfoV2; all six values come
 * through the constructor, and type is a primitive int, so it always holds a number and is never
 * null.
 */
package net.vellarex.club.commonuser.request;

import java.util.List;

/**
 * Description:submitAuditRequest
 */

public class SubmitAuditRequest {
    private String ckey;
    private List<String> images;
    private String source;
    private int type;
    private String userIdentityId;
    private String licenseUrl;

    public SubmitAuditRequest(String ckey, List<String> images, String source, int type, String userIdentityId, String licenseUrl) {
        this.ckey = ckey;
        this.images = images;
        this.source = source;
        this.type = type;
        this.userIdentityId = userIdentityId;
        this.licenseUrl = licenseUrl;
    }
}
