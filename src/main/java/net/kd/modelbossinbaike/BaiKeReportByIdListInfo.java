/*
 * Serializable report item. The constructor sets title, source and cover URL, and contentId stays
 * 0 until assigned.
 */
package net.kd.modelbossinbaike;

import java.io.Serializable;

public class BaiKeReportByIdListInfo implements Serializable {
    public String coverUrl;
    public String source;
    public String title;
    public long contentId;//内容id

    public BaiKeReportByIdListInfo(String title, String source, String coverUrl) {
        this.coverUrl = coverUrl;
        this.source = source;
        this.title = title;
    }
}
