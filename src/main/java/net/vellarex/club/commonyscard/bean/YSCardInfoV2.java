/*
 * Holds one membership card's data as plain fields with getters and setters, plus a few checks
 * derived from them. getCardEndTimeMillis turns the nullable end timestamp into a long and falls
 * back to the current time. isNeedRenew reads userCardStatus. hasDiscount and hasFinalPrice test
 * whether the coupon amount and the final price are set and non-zero. Only the setters change
 * state, so the object can be filled in any order before these checks are read.
 */
package net.vellarex.club.commonyscard.bean;

import java.util.List;

import net.kd.baselog.LogUtils;
import net.kd.baseutils.utils.RegularUtils;

public class YSCardInfoV2 {
        /**
         * Benefits attached to this card level; toString leaves this list out.
         */
        private List<YSCardLevelBenefitsInfo> benefitList;
        private String cardEndTime;
        /**
         * Boxed end timestamp that may be null; getCardEndTimeMillis returns it beside
         * System.currentTimeMillis, so it is treated as milliseconds since the epoch.
         */
        private Long cardEndTs;
        private String createdTs;
        private int effectiveTime;
        /**
         * Nullable; hasFinalPrice treats null and zero the same way.
         */
        private Double finalPrice; // 最终价格
        /**
         * Read through both hadCard() and isHadCard(), which return this same field.
         */
        private boolean hadCard;
        private Long id;
        private int level;
        private String name;
        private String operatorId;
        // 会员价格
        private Double price;
        private String remark;
        // 续费优惠值
        private Double renewalDiscount;
        /**
         * Null or zero means no coupon applies, as hasDiscount tests.
         */
        private Double preferentialPrice; // 优惠劵优惠金额
        /** 排序 */
        private int sort;
        private int status;
        private Double upDiscount;
        private String updatedTs;
        private String updatorId;
        /**
         * 4=需要续费
         */
        private int userCardStatus;
        private boolean renewed; // 本次付费卡 是否是续费卡

        public List<YSCardLevelBenefitsInfo> getBenefitList() {
                return benefitList;
        }

        public void setBenefitList(List<YSCardLevelBenefitsInfo> benefitList) {
                this.benefitList = benefitList;
        }

        public String getCardEndTime() {
                return cardEndTime;
        }

        public void setCardEndTime(String cardEndTime) {
                this.cardEndTime = cardEndTime;
        }

        public Long getCardEndTs() {
                return cardEndTs;
        }

        public void setCardEndTs(Long cardEndTs) {
                this.cardEndTs = cardEndTs;
        }

        public String getCreatedTs() {
                return createdTs;
        }

        public void setCreatedTs(String createdTs) {
                this.createdTs = createdTs;
        }

        public int getEffectiveTime() {
                return effectiveTime;
        }

        public void setEffectiveTime(int effectiveTime) {
                this.effectiveTime = effectiveTime;
        }

        public Double getFinalPrice() {
                return finalPrice;
        }

        public void setFinalPrice(Double finalPrice) {
                this.finalPrice = finalPrice;
        }

        public Double getPreferentialPrice() {
                return preferentialPrice;
        }

        public boolean hadCard() {
                return hadCard;
        }

        public void setHadCard(boolean hadCard) {
                this.hadCard = hadCard;
        }

        public Long getId() {
                return id;
        }

        public void setId(Long id) {
                this.id = id;
        }

        public int getLevel() {
                return level;
        }

        public void setLevel(int level) {
                this.level = level;
        }

        public String getName() {
                return name;
        }

        public void setName(String name) {
                this.name = name;
        }

        public String getOperatorId() {
                return operatorId;
        }

        public void setOperatorId(String operatorId) {
                this.operatorId = operatorId;
        }

        public Double getPrice() {
                return price;
        }

        public void setPrice(Double price) {
                this.price = price;
        }

        public String getRemark() {
                return remark;
        }

        public void setRemark(String remark) {
                this.remark = remark;
        }

        public Double getRenewalDiscount() {
                return renewalDiscount;
        }

        public void setRenewalDiscount(Double renewalDiscount) {
                this.renewalDiscount = renewalDiscount;
        }

        public int getSort() {
                return sort;
        }

        public void setSort(int sort) {
                this.sort = sort;
        }

        public int getStatus() {
                return status;
        }

        public void setStatus(int status) {
                this.status = status;
        }

        public String getUpdatedTs() {
                return updatedTs;
        }

        public void setUpdatedTs(String updatedTs) {
                this.updatedTs = updatedTs;
        }

        public String getUpdatorId() {
                return updatorId;
        }

        public void setUpdatorId(String updatorId) {
                this.updatorId = updatorId;
        }

        public Double getUpDiscount() {
                return upDiscount;
        }

        public void setUpDiscount(Double upDiscount) {
                this.upDiscount = upDiscount;
        }

        /**
         * Returns cardEndTs when its text form passes RegularUtils.isNumber, otherwise the current
         * time. A null cardEndTs is concatenated as the text "null" before the check. Any
         * exception is logged and the method returns 0.
         */
        public long getCardEndTimeMillis() {
                // The two ternary branches are a Long and a long, so the result is promoted to
                // long. If cardEndTs is null but the check still passes, unboxing throws and the
                // catch below leads to 0.
                try {
                        // 非数字时取当前时间
                        return RegularUtils.isNumber(cardEndTs + "") ? cardEndTs : System.currentTimeMillis();
                } catch (Exception e) {
                        LogUtils.e(this, e);
                }


                // Reached only after an exception, so 0 marks a failed read rather than a real end
                // time.
                return 0;
        }

        /** 是否需要续费卡 */
        public boolean isNeedRenew() {
                // Returns true only when userCardStatus equals 4 and its decimal text also passes
                // RegularUtils.isNumber. Any exception is logged and the method returns false.
                try {
                        // 需要续费
                        return RegularUtils.isNumber(String.valueOf(getUserCardStatus())) && getUserCardStatus() == 4;
                } catch (Exception e) {
                        LogUtils.e(this, e);
                }

                return false;
        }

        /**
         * 存在优惠劵优惠
         */
        public boolean hasDiscount() {
                // The Double is unboxed and compared numerically, so null and 0.0 both mean no
                // discount. Any other value counts as a discount, including a negative one.
                return preferentialPrice != null && preferentialPrice != 0;
        }

        /**
         * 最终价格不为0
         */
        public boolean hasFinalPrice() {
                // Same rule as hasDiscount, applied to finalPrice. For example, null or 0.0 gives
                // false and 19.9 gives true.
                return finalPrice != null && finalPrice != 0;
        }

        public void setPreferentialPrice(Double preferentialPrice) {
                this.preferentialPrice = preferentialPrice;
        }

        /**
         * Returns the same field as hadCard(), under the is-prefixed name.
         */
        public boolean isHadCard() {
                return hadCard;
        }

        /** 刚开卡返回后是否立即续费了 */
        public boolean isRenewed() {
                return renewed;
        }

        public void setRenewed(boolean renewed) {
                this.renewed = renewed;
        }

        public int getUserCardStatus() {
                return userCardStatus;
        }

        public void setUserCardStatus(int userCardStatus) {
                this.userCardStatus = userCardStatus;
        }

        @Override
        public String toString() {
                // Covers the scalar fields but not benefitList, preferentialPrice, userCardStatus
                // or renewed, so those values never appear in this text.
                return "YSCardInfoV2{" +
                  "cardEndTime='" +
                  cardEndTime +
                  '\'' + ", cardEndTs=" +
                  cardEndTs +
                  ", createdTs='" +
                  createdTs +
                  '\'' + ", effectiveTime=" +
                  effectiveTime +
                  ", finalPrice=" +
                  finalPrice +
                  ", hadCard=" +
                  hadCard +
                  ", id=" +
                  id +
                  ", level=" +
                  level +
                  ", name='" +
                  name +
                  '\'' + ", operatorId='" +
                  operatorId +
                  '\'' + ", price=" +
                  price +
                  ", remark='" +
                  remark +
                  '\'' + ", renewalDiscount=" +
                  renewalDiscount +
                  ", sort=" +
                  sort +
                  ", status=" +
                  status +
                  ", updatedTs='" +
                  updatedTs +
                  '\'' + ", updatorId='" +
                  updatorId +
                  '\'' + ", upDiscount=" +
                  upDiscount +
                  '}';
        }

}
