/*
 * Holds one encyclopedia entry in public fields, with the org identity reachable both directly and
 * through a getter and setter pair.
 */
package net.vellarex.club.commonnews.bean;

import java.util.List;

import net.kd.modelbossinbaike.BaikeIdentityInfo;

/**
 * 百科词条
 */
public class NewsEncyclopediaEntryInfo {
    /**
     * The constants are ints while template is a String, so matching them needs a conversion such
     * as String.valueOf(Template_Type_Person), which gives "1".
     */
    public static final int Template_Type_Person = 1;
    public static final int Template_Type_Chamber = 2;
    public static final int Template_Type_Company = 3;

    /**
     * 用户 userName
     */
    public String userName;
    /**
     * 百科Id
     */
    public String encyclopediaId;
    /**
     * 百科名称
     */
    public String encyclopediaName;
    /**
     * 百科模板
     */
    public String template;
    /**
     * 机构 Id
     */
    public String objectId;
    /**
     * 机构名称
     */
    public String objectName;
    /**
     * 多义词
     */
    public String polysemant;
    /**
     * 封面 Url
     */
    public String coverUrl;
    /**
     * 简介
     */
    public String introduction;
    /**
     * 身份信息
     */
    public List<BaikeIdentityInfo> positionInfoList;
    /**
     * 机构身份信息
     */
    public BaikeIdentityInfo orgPositionInfo;
    /**
     * 点击上报 accessKey
     */
    public String accessKey;

    /**
     * Reads the same public field that callers can also access directly.
     */
    public BaikeIdentityInfo getOrgPositionInfo() {
        return orgPositionInfo;
    }

    public void setOrgPositionInfo(BaikeIdentityInfo orgPositionInfo) {
        this.orgPositionInfo = orgPositionInfo;
    }
}
