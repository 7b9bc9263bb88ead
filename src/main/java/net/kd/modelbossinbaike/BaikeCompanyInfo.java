package net.kd.modelbossinbaike;

/**
 * Every field is display text. registeredCapital and establishedTime are not parsed.
 */
public class BaikeCompanyInfo {

    /**
     * logo : 公司的logo的Url
     * name : 当前的公司名称
     * legalRepresentativeName : 法人代表名字
     * registeredCapital : 注册资金
     * establishedTime : 公司成立的时间
     * position : 在公司担任的职务
     */

    public String logo;
    public String name;
    public String legalRepresentativeName;
    public String registeredCapital;
    public String location;
    public String establishedTime;
    public String status;
    public String position;
}
