/*
 * Request body sent by the like endpoints in BossinApiService. Each constructor fills one subset
 * of the public fields and leaves the rest at Java's defaults, 0 for ints and null for targetId.
 * The int constants give the allowed codes for businessType, platform and source.
 */
package net.vellarex.club.commonexternal.request;

/**
 * 点赞的相关请求 - bossin
 */

public class SocialThumbUpRequest {

    // businessType 请求参数
    public static final int Business_Type_0 = 0 ;
    public static final int Business_Type_1 = 1 ;
    public static final int Business_Type_2 = 2 ;

    // platform 请求参数
    public static final int Platform_Bossin = 0 ;
    public static final int Platform_Ysh =  1;

    // source 请求参数
    public static final int Source_App = 0 ;
    public static final int Source_Applets =  1;

    public int businessType ;
    public String targetId ;
    public int platform ;
    public int limit ;
    public int page ;
    public int source ; // 0 是 APP
    public int status ;

    /**
     * Leaves source, limit, page and status at 0, so source reads as Source_App and both paging
     * fields are zero.
     */
    public SocialThumbUpRequest(int businessType, int platform, String targetId) {
        this.businessType = businessType;
        this.platform = platform;
        this.targetId = targetId;
    }

    public SocialThumbUpRequest(int businessType, int platform, int source, String targetId) {
        this.businessType = businessType;
        this.platform = platform;
        this.targetId = targetId;
        this.source = source ;
    }

    public SocialThumbUpRequest(int businessType, int platform, int source, String targetId, int status) {
        this.businessType = businessType;
        this.platform = platform;
        this.targetId = targetId;
        this.source = source ;
        this.status = status;
    }

    /**
     * Paging variant used for the paged like list; source and status stay at 0.
     */
    public SocialThumbUpRequest(int businessType, int platform, String targetId, int limit, int page) {
        this.businessType = businessType;
        this.platform = platform;
        this.targetId = targetId;
        this.limit = limit;
        this.page = page;
    }
}
