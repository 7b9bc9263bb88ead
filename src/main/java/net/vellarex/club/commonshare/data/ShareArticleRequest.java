/*
 * Mutable body for share requests that SharePresenter sends to the put-share and supply-demand
 * share endpoints. Fields start null and are filled through setters before the call. The Integer
 * fields are boxed, so a field that is never set stays null rather than turning into zero.
 */
package net.vellarex.club.commonshare.data;

/**
 * @description 资讯转发请求
 */

public class ShareArticleRequest {

    /**
     * Numeric yes value for the Integer yes/no fields; Need_Type_False gives the matching no
     * value, 0.
     */
    public static final int Need_Type_True = 1;
    public static final int Need_Type_False = 0;


    /**
     * articleId : 转发后的文章的编号
     * tarId : 转发目标编号
     * ckey : 商会编号
     * needLog : 是否需要保存日志
     * needQrCode : 是否需要生成二维码
     * memberId : 会员Id
     * type : 资讯转发类型
     */

    private String articleId;
    private String tarId;
    private String ckey;
    /**
     * Boxed like memberId and type, so null means not set, where an int field would read as 0.
     */
    private Integer needLog;
    private Integer needQrCode;
    private Integer memberId;
    private Integer type;

    public String getArticleId() {
        return articleId;
    }

    public void setArticleId(String articleId) {
        this.articleId = articleId;
    }

    public String getCkey() {
        return ckey;
    }

    public void setCkey(String ckey) {
        this.ckey = ckey;
    }

    public Integer getMemberId() {
        return memberId;
    }

    public void setMemberId(Integer memberId) {
        this.memberId = memberId;
    }

    public Integer getNeedLog() {
        return needLog;
    }

    public void setNeedLog(Integer needLog) {
        this.needLog = needLog;
    }

    public Integer getNeedQrCode() {
        return needQrCode;
    }

    public void setNeedQrCode(Integer needQrCode) {
        this.needQrCode = needQrCode;
    }

    public String getTarId() {
        return tarId;
    }

    public void setTarId(String tarId) {
        this.tarId = tarId;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }
}
