/*
 * Body that records one view of an entry: string constants for page and source page, and fields
 * for id, target, type, IP and view count.
 */
package net.vellarex.club.commonsupplydemand.request;

public class SupplyDemandRecordRequest {
    public static final String Page = "SupplyDemand"; //固定值
    public static final String Form_Page = "Home";//用户点击了推荐页的供需管理列表要进入供需详情
    public static final String Video_Page = "VideoDetail";//用户点击了视频详情页的供需管理列表要进入供需详情
    public static final String Compilation = "Compilation";//用户点击汇编时进入供需详情页
    public static final String Course_Page = "Course";//用户点击课程详情页进入汇编详情页
    public int viewTimes;
    public String id;
    public String ip;
    public String page;//SupplyDemand
    public String tarId;
    public int type; //0-供给
    public String formPage;//用户从那些界面进下详情页

    /**
     * Sets only id, page, tarId and type; viewTimes stays 0, and ip and formPage stay null until
     * they are assigned directly.
     */
    public SupplyDemandRecordRequest(String id, String page, String tarId, int type) {
        this.id = id;
        this.page = page;
        this.tarId = tarId;
        this.type = type;
    }
}
