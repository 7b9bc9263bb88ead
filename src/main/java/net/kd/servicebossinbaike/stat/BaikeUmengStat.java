package net.kd.servicebossinbaike.stat;

/**
 * Description:友盟统计值
 */
public interface BaikeUmengStat {
    /**
     * 浏览载体包含的词条
     */
    static final String Browse_Article_With_Entry = "browse_articleWithEntry";

    /**
     * 点击词条关联企业
     */
    static final String Baike_Entry_Detail_Click_Association = "click_associationInfo";

    /**
     * 点击词条联系企业
     */
    static final String Baike_Entry_Detail_Click_Contact_Association = "click_contactAssociationEntry";

    /**
     * 点击词条联系人物
     */
    static final String Baike_Entry_Detail_Click_Contact_Person = "click_contactPersonEntry";
}
