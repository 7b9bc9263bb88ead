/*
 * Body for realNameAuthentication; all five fields are private, set only by the constructor and
 * have no getters or setters, so nothing in the class changes them after construction.
 */
package net.vellarex.club.commonuser.request;

/**
 * Description:RealNameInfoRequest
 */

public class RealNameInfoRequest {
    private String identityCode;
    private String identityType;
    private String name;
    private String source;
    private String userId;

    public RealNameInfoRequest(String identityCode, String identityType, String name, String source, String userId) {
        this.identityCode = identityCode;
        this.identityType = identityType;
        this.name = name;
        this.source = source;
        this.userId = userId;
    }
}
