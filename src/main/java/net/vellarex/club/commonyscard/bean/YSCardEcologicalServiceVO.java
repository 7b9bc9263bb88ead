/*
 * Holds one welfare service entry in public fields that are read and written directly, with a
 * toString for logging.
 */
package net.vellarex.club.commonyscard.bean;

/**
 * @description 福利(生态服务)
 */
public class YSCardEcologicalServiceVO {

    /**
     * cardCode : PCC1878374703521996801
     * coverUrl : https://img.example/cover1
     * createdTs : 2025-04-02 17:29:00
     * id : 1908023961189445538
     * newLinkStatus :
     * serviceCode : ESD1910277847997599746
     * serviceCreatedTs: 2025-04-02 17:29:00
     * serviceName :  网上商城
     * serviceStatus : 0
     * serviceType : 3
     * updatedTs : 2025-04-11 10:31:38
     */

    public String cardCode;
    public String coverUrl;
    public String createdTs;
    public String id;
    /**
     * When unset, the int stays 0, which counts as not a new ecology.
     */
    public int newLinkStatus; // 是否是新生态 0.否 1.是
    public String serviceCode;
    public String serviceCreatedTs;
    public String serviceName;
    /**
     * A default of 0 matches neither listed value, so an unset status fits neither listed state.
     */
    public int serviceStatus; // 1.启用 2:停用
    public int serviceType;
    public String updatedTs;
    public boolean userRefereeFlag; //是否有推荐官权益
    /**
     * When unset, userPromoterRank defaults to 0 and userRefereeFlag to false.
     */
    public int userPromoterRank;    //用户推广官排名

    @Override
    public String toString() {
        return "YSCardEcologicalServiceVO{" +
                "cardCode='" + cardCode + '\'' +
                ", coverUrl='" + coverUrl + '\'' +
                ", createdTs='" + createdTs + '\'' +
                ", id='" + id + '\'' +
                ", newLinkStatus=" + newLinkStatus +
                ", serviceCode='" + serviceCode + '\'' +
                ", serviceCreatedTs='" + serviceCreatedTs + '\'' +
                ", serviceName='" + serviceName + '\'' +
                ", serviceStatus=" + serviceStatus +
                ", serviceType=" + serviceType +
                ", updatedTs='" + updatedTs + '\'' +
                '}';
    }
}
