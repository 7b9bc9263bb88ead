package net.vellarex.commonchamber.data;

/**
 * 商会常量
 */
public class ChamberConstants {
    /**
     * 商会相关类别
     */
    public interface ChamberType {
        //推荐商会
        String Type_Recommend = "Type_Recommend";
        //全部商会
        String Type_All = "Type_All";
        //我参与的
        String Type_My_Join = "Type_My_Join";
        //我关注的
        String Type_My_Follow = "Type_My_Follow";
        //最新入驻
        String Type_New_Enter = "Type_New_Enter";
        //申请入会
        String Type_Apply_For_Membership = "Type_Apply_For_Membership";

    }
}
