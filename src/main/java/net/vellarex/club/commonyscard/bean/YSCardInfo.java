/*
 * Holds one benefit card's data in public fields: names, prices, status codes, a background image,
 * and two lists of YSCardBenefitItemVO and YSCardEcologicalServiceVO. Landing page text sits in
 * the inner CardContentVO, which holds a list of static EquityDescDTOS title and description
 * pairs. toString prints every field.
 */
package net.vellarex.club.commonyscard.bean;

import java.util.List;

/**
 * @description 权益卡信息
 */
public class YSCardInfo {
    /**
     * 是否免费购买会员（1-都不免费 2-免费 3-首购）
     * 返回首次免费代表给首次买卡人免费使用一次
     */
    public int beMemberFree;
    /**
     * 权益信息（国民美容护理和健康旅游等）
     */
    public List<YSCardBenefitItemVO> benefitItemVOS;
    /**
     * 卡对应的编号
     */
    public String cardCode;
    /**
     * 落地页
     */
    public CardContentVO cardContentVO;
    /**
     * 卡名称
     */
    public String cardName;
    /**
     * 卡价格
     */
    public double cardPrice;
    public int cardRebate;
    /**
     * 状态(1 待开售 2 待补货 3 开售中 4已售罄 )
     */
    public int cardStatus;
    /**
     * 生态服务信息（ 代理，粉之家，志愿者，商会，专家等福利）
     */
    public List<YSCardEcologicalServiceVO> ecologicalServiceVOS;
    /**
     * 全额抵扣（1 能 -1不能)
     */
    public int fullDiscount;
    public long gradeCode;
    public String gradeName;
    public String id;
    public int level;
    public int memberDiscount;
    public double promotersReward;
    public double returnBalance;
    public String rewardPoints;
    /**
     * 1 长期卡 2 会员卡
     */
    public int timeType;

    // 卡对应的背景图片
    public String bgImg;

    @Override
    public String toString() {
        // Lists print through their own toString, which uses each item's overridden toString.
        // cardContentVO has no override, so it prints as its class name with a hash code, or as
        // null.
        return "YSCardInfo{" +
                "beMemberFree=" + beMemberFree +
                ", benefitItemVOS=" + benefitItemVOS +
                ", cardCode='" + cardCode + '\'' +
                ", cardContentVO=" + cardContentVO +
                ", cardName='" + cardName + '\'' +
                ", cardPrice=" + cardPrice +
                ", cardRebate=" + cardRebate +
                ", cardStatus=" + cardStatus +
                ", ecologicalServiceVOS=" + ecologicalServiceVOS +
                ", fullDiscount=" + fullDiscount +
                ", gradeCode=" + gradeCode +
                ", gradeName='" + gradeName + '\'' +
                ", id='" + id + '\'' +
                ", level=" + level +
                ", memberDiscount=" + memberDiscount +
                ", promotersReward=" + promotersReward +
                ", returnBalance=" + returnBalance +
                ", rewardPoints='" + rewardPoints + '\'' +
                ", timeType=" + timeType +
                ", bgImg='" + bgImg + '\'' +
                '}';
    }

    /**
     * This class is static nested, so an EquityDescDTOS can be created without a YSCardInfo.
     */
    public static class EquityDescDTOS {

        /**
         * desc : 京东卡购买者免费赠送
         * title : 免费赠送
         */

        public String desc;
        // 标题：免费赠送 邀请好友返现 邀约有礼 积分奖励
        public String title;
    }

    /**
     * This is an inner, non-static class, so each CardContentVO needs an enclosing YSCardInfo
     * instance, for example cardInfo.new CardContentVO().
     */
    public class CardContentVO {
        /**
         * 落地页内容
         */
        public String content;
        /**
         * The list stays null until set, since nothing here creates an empty one.
         */
        public List<EquityDescDTOS> equityDescDTOS;
    }
}
