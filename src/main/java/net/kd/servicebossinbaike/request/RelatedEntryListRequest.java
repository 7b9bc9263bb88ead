/*
 * Request body for getRelatedEntryList, asking for one page of entries related to a content code.
 */
package net.kd.servicebossinbaike.request;

/**
 * Description:相关词条列表请求Request
 */
public class RelatedEntryListRequest {

    public String accessSecret; // 	唯一的Key值
    public String  contentUniqueCode;// 	内容唯一code
    public int limit; // 	一页的条数
    public int page; // 	页码

    /**
     * Assigns the values as given, with no check, so a zero or negative limit or page reaches the
     * server unchanged.
     */
    public RelatedEntryListRequest(String accessSecret,
                                   String  contentUniqueCode,
                                   int limit,
                                   int page) {

        this.accessSecret = accessSecret;
        this. contentUniqueCode =  contentUniqueCode;
        this.limit = limit;
        this.page = page;
    }
}
