/*
 * Groups a user's companies and current associations with the chamber id, company ckey and wxId.
 * Both lists are null until assigned.
 */
package net.kd.modelbossinbaike;

import java.util.List;

public class BaikeCompanyAndAssociationInfo {

    /**
     * currentAssociationInfoList : 当前所在商会列表
     * companyInfoList : 用户是否有公司
     */

    public int chamberId;//当前所在商会id
    public String ckey;//公司的ckey
    public List<BaikeCompanyInfo> companyInfoList;
    public List<BaikeAssociationInfo> currentAssociationInfoList;

    public int userWxId;//用户的wxId
}
