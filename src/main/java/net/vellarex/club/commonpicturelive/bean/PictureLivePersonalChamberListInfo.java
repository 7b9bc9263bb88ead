/*
 * Holds one chamber entry from a person's chamber list: logo, ckey, chamber ckey, chamber id,
 * chamber name and the person's post title, all Strings with plain accessors.
 */
package net.vellarex.club.commonpicturelive.bean;

import java.io.Serializable;

/**
 * 数据	是否必填	类型		说明
 *
 * systemLogo     是    String	头像
 * ckey           是    String	ckey
 * chamberCkey    是    String	chamberCkey（商会ckey用于云盘搜索的条件）
 * chamberName    是    String	商会名称
 * postName       是    String	职称
 */

public class PictureLivePersonalChamberListInfo implements Serializable {
    /**
     * ckey and chamberCkey are separate values; the field table says chamberCkey is the chamber
     * ckey used as the search condition for the cloud drive.
     */
    private String ckey;
    /**
     * chamberId is not in the field table above and stays null unless the response or a caller
     * sets it.
     */
    private String chamberId;
    private String systemLogo;
    private String chamberCkey;
    private String chamberName;
    private String postName;

    public String getCkey() {
        return ckey;
    }

    public void setCkey(String ckey) {
        this.ckey = ckey;
    }

    public String getSystemLogo() {
        return systemLogo;
    }

    public void setSystemLogo(String systemLogo) {
        this.systemLogo = systemLogo;
    }

    public String getChamberCkey() {
        return chamberCkey;
    }

    public void setChamberCkey(String chamberCkey) {
        this.chamberCkey = chamberCkey;
    }

    public String getChamberId() {
        return chamberId;
    }

    public void setChamberId(String chamberId) {
        this.chamberId = chamberId;
    }

    public String getChamberName() {
        return chamberName;
    }

    public void setChamberName(String chamberName) {
        this.chamberName = chamberName;
    }

    public String getPostName() {
        return postName;
    }

    public void setPostName(String postName) {
        this.postName = postName;
    }
}
