package net.kd.modelbossinbaike;

import java.io.Serializable;
import java.util.List;

/**
 * 百科相关词条
 */
public class BaiKeRelatedEntryListInfo implements Serializable {
    /**
     * These values match the template field below: 1 for a person, 2 for a chamber, 3 for a
     * company.
     */
    public static final int Template_Type_Person = 1;//模板类型 人物
    public static final int Template_Type_Chamber = 2;//模板类型 商会
    public static final int Template_Type_Company = 3;//模板类型 公司


    public String accessKey;//用户的accessKey或者userCKey
    public int template;//模板类型, 枚举, "1人物模板", "2商会模板", "3公司模板"

    /**
     * The meaning of objectId depends on template: a user key, a chamber id or a company key.
     */
    public String objectId;//搜索的内容，用UserCKey/ChamberId/CompanyCKey 区分
    public String coverUrl;//封面,
    public String encyclopediaId;//百科词条id
    public String encyclopediaName;// 词条名称
    public String introduction;// 词条简介
    public String polysemant;//多意词,
    public String userName;//搜索人的名字
    public BaikeIdentityInfo orgPositionInfo;//用户的公司信息

    public BaikeIdentityInfo getOrgPositionInfo() {
        return orgPositionInfo;
    }

    public void setOrgPositionInfo(BaikeIdentityInfo orgPositionInfo) {
        this.orgPositionInfo = orgPositionInfo;
    }

    /**
     * This can be null when nothing was sent. Callers should check before iterating.
     */
    public List<BaikeIdentityInfo> positionInfoList;//词条相关职务信息
}
