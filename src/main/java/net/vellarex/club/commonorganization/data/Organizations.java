/*
 * Groups constants for organization screens: two chamber search type codes, one post name string,
 * and string codes for the kind of entity entering a chamber.
 */
package net.vellarex.club.commonorganization.data;

public class Organizations {
    /**
     * 搜索类型
     **/
    public interface ChamberSearchType {
        int Search_ype_Structure = 1;
        int Search_Type_Vip_Level = 2;
    }

    public interface PostName {
        String Secretary_General = "秘书长";
    }

    /**
     * 0个人  1组织  2社会组织
     */
    public interface EnterChamberType {
        String Person = "0";
        String Organization = "1";
        String Social_Organization = "2";
    }

}
