/*
 * Describes one card benefit: which cards it belongs to, its category, exchange way, level and
 * status. It carries two forms of extra detail, the raw detail string and a DetailVO object.
 * DetailVO gathers coupon and activity data in arrays of BenefitCouponInfo and
 * YshBenefitActivityVO. The outer class keeps its ids in primitive long fields but exposes
 * cardBenefitId and cardId through Long accessors, so boxing happens at the accessor.
 * isStatusOfUnConversion is the only method with logic, and it reads status alone.
 */
package net.vellarex.club.commonyscard.bean;

public class YSCardBenefitInfoV2 {
    /** 权益说明 */
    private String benefit;

    /** 卡权益ID */
    private long cardBenefitId;

    /** 专卡id */
    private long cardId;

    /**
     * 专卡id为-1时，从cardIds中获取对应权益所属专卡列表，多个id以逗号隔开
     * 例：如果cardId=-1,cardIds=2,3,4，则表示该权益属于2，3，4专卡
     * 如果cardId=2，cardIds=”“，则表示该权益只属于2专卡
     */
    private String cardIds;

    /** 权益类别 */
    private String category;

    /** 权益描述 */
    private String content;

    /**
     * 权益详情（领取前） 一些特殊权益跳转路径等信息（领取结果弹框）
     * 格式如下：
     * "detail": {
     *         "cardId": 7,	如果为优惠券，此字段表示优惠券适用的专卡id
     *         "type": 3,		优惠券领取结果弹框展示优惠券弹框与跳转落地页：2-优惠券 3-落地页
     *         "linkedType": 1,	落地页跳转： 1-APP 2-微信小程序
     *         "couponCount": 2,	领取后弹框如下，不显示type=3
     * 		"couponValues": [5.42, 8.33],
     * 		或
     *         "activityCount": 3,	领取后弹框如下，不显示type=4
     * 		"activityIds": [12, 23, 25],
     * 		"toastTitle": "获得活动报名资格",
     * 		“toastPicture”: “图片链接”	闪现图
     *    }
     */
    private String detail;

    /** 权益详情 */
    private DetailVO detailVO;

    /** 兑换方式(0 档位权益 1 后台发放 2 积分兑换) */
    private int exchangeWay;

    /** 权益有效期（1-永久有效 2-自定义） */
    private String frequency;

    /** 主键ID */
    private long id;

    /** 档位编码 */
    private int level;

    /** 权益name */
    private String privilege;

    /** 状态（0 未兑换） */
    private int status;

    /** 权益类型 */
    private int type;

    /** 运营人员ID */
    private long userId;

    public String getBenefit() {
        return benefit;
    }

    public void setBenefit(String benefit) {
        this.benefit = benefit;
    }

    /**
     * Returns the primitive field autoboxed, so the result is never null and an unset value reads
     * as 0.
     */
    public Long getCardBenefitId() {
        return cardBenefitId;
    }

    /**
     * The Long argument is unboxed into a primitive field, so passing null throws
     * NullPointerException.
     */
    public void setCardBenefitId(Long cardBenefitId) {
        this.cardBenefitId = cardBenefitId;
    }

    /**
     * A value of -1 comes back unchanged, so callers must check for it before treating the result
     * as a single card id.
     */
    public Long getCardId() {
        return cardId;
    }

    /**
     * Passing null throws NullPointerException here, for the same unboxing reason as in
     * setCardBenefitId.
     */
    public void setCardId(Long cardId) {
        this.cardId = cardId;
    }

    /**
     * The comma-separated text is returned raw, and splitting it is left to callers.
     */
    public String getCardIds() {
        return cardIds;
    }

    public void setCardIds(String cardIds) {
        this.cardIds = cardIds;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * The raw detail text and detailVO are separate fields, so setting one does not update the
     * other.
     */
    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public DetailVO getDetailVO() {
        return detailVO;
    }

    public void setDetailVO(DetailVO detailVO) {
        this.detailVO = detailVO;
    }

    public int getExchangeWay() {
        return exchangeWay;
    }

    public void setExchangeWay(int exchangeWay) {
        this.exchangeWay = exchangeWay;
    }

    public String getFrequency() {
        return frequency;
    }

    public void setFrequency(String frequency) {
        this.frequency = frequency;
    }

    public long getid() {
        return id;
    }

    public void setid(long id) {
        this.id = id;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public String getPrivilege() {
        return privilege;
    }

    public void setPrivilege(String privilege) {
        this.privilege = privilege;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    /**
     * Status is an int that defaults to 0, so a benefit whose status was never set also counts as
     * not exchanged. A status of 1 gives false.
     */
    public boolean isStatusOfUnConversion() {
        return status == 0;
    }

    /**
     * 详情
     */
    public static class DetailVO {
        /**
         * 平台优惠券
         */
        public BenefitCouponInfo[] getBenefitCouponInfoList() {
            // DetailVO is a static nested class and can be created without an outer instance. This
            // getter returns the stored array itself, so changing its elements changes this
            // object.
            return benefitCouponInfoList;
        }

        public void setBenefitCouponInfoList(BenefitCouponInfo[] benefitCouponInfoList) {
            this.benefitCouponInfoList = benefitCouponInfoList;
        }

        //优惠券信息列表
        private BenefitCouponInfo[] benefitCouponInfoList;
        /**
         * type, like the other numeric fields here, is a boxed Long that stays null when unset.
         * Comparing it with == against a primitive number unboxes it and throws on null.
         */
        private Long type;
        // 专卡id
        private Long cardId;
        // 1-APP 2-微信小程序
        private Long linkedType;
        //APP路径
        private String appLink;
        //微信小程序路径
        private String wxLink;
        //闪现图
        private String toastPicture;
        //闪现标题
        private String toastTitle;
        //领取优惠券的总数
        private Long couponCount;
        //领取后可使用的活动总数
        private Long activityCount;
        //报名活动id数组
        private long[] activityIds;
        //是否显示跳转入口按钮
        private Boolean exchangeEntrance;
        //活动信息列表
        private YshBenefitActivityVO[] activityList;

        public Long getActivityCount() {
            return activityCount;
        }

        public void setActivityCount(Long activityCount) {
            this.activityCount = activityCount;
        }

        /**
         * Returns the stored long array itself, not a copy.
         */
        public long[] getActivityIds() {
            return activityIds;
        }

        public void setActivityIds(long[] activityIds) {
            this.activityIds = activityIds;
        }

        /**
         * The elements are YshBenefitActivityVO, an inner class whose instances each belong to an
         * outer YSCardBenefitInfoV2.
         */
        public YshBenefitActivityVO[] getActivityList() {
            return activityList;
        }

        public void setActivityList(YshBenefitActivityVO[] activityList) {
            this.activityList = activityList;
        }

        public String getAppLink() {
            return appLink;
        }

        public void setAppLink(String appLink) {
            this.appLink = appLink;
        }

        public Long getCardId() {
            return cardId;
        }

        public void setCardId(Long cardId) {
            this.cardId = cardId;
        }

        public Long getCouponCount() {
            return couponCount;
        }

        public void setCouponCount(Long couponCount) {
            this.couponCount = couponCount;
        }

        /**
         * exchangeEntrance is a boxed Boolean that may be null. An if test on it must check for
         * null first to avoid NullPointerException.
         */
        public Boolean getExchangeEntrance() {
            return exchangeEntrance;
        }

        public void setExchangeEntrance(Boolean exchangeEntrance) {
            this.exchangeEntrance = exchangeEntrance;
        }

        /**
         * Returns the stored Long unchanged; choosing between appLink and wxLink by this value is
         * left to callers.
         */
        public Long getLinkedType() {
            return linkedType;
        }

        public void setLinkedType(Long linkedType) {
            this.linkedType = linkedType;
        }

        public String getToastPicture() {
            return toastPicture;
        }

        public void setToastPicture(String toastPicture) {
            this.toastPicture = toastPicture;
        }

        public String getToastTitle() {
            return toastTitle;
        }

        public void setToastTitle(String toastTitle) {
            this.toastTitle = toastTitle;
        }

        public Long getType() {
            return type;
        }

        public void setType(Long type) {
            this.type = type;
        }

        public String getWxLink() {
            return wxLink;
        }

        public void setWxLink(String wxLink) {
            this.wxLink = wxLink;
        }

    }

    /**
     * 平台优惠券
     */
    public class BenefitCouponInfo {
        //优惠券面值
        private Double amount;
        //创建时间
        private Long createdTs;
        // 优惠券过期时间
        private Long effectiveTime;
        //有效期类型(1:固定日期 2:固定天数)
        private Long effectiveTimeType;
        //优惠券id
        private Long id;
        //未兑换 优惠券状态(-1 已删除 1已领取 2已使用)
        private Long status;
        //修改时间
        private Long updateTs;

        /**
         * BenefitCouponInfo is an inner, non-static class, so each instance needs an enclosing
         * YSCardBenefitInfoV2. The amount is a nullable Double.
         */
        public Double getAmount() {
            return amount;
        }

        public void setAmount(Double amount) {
            this.amount = amount;
        }

        public Long getCreatedTs() {
            return createdTs;
        }

        public void setCreatedTs(Long createdTs) {
            this.createdTs = createdTs;
        }

        public Long getEffectiveTime() {
            return effectiveTime;
        }

        public void setEffectiveTime(Long effectiveTime) {
            this.effectiveTime = effectiveTime;
        }

        public Long getEffectiveTimeType() {
            return effectiveTimeType;
        }

        public void setEffectiveTimeType(Long effectiveTimeType) {
            this.effectiveTimeType = effectiveTimeType;
        }

        public Long getid() {
            return id;
        }

        public void setid(Long id) {
            this.id = id;
        }

        /**
         * Unlike the outer status, this is a nullable Long, so a missing value is null rather than
         * 0.
         */
        public Long getStatus() {
            return status;
        }

        public void setStatus(Long status) {
            this.status = status;
        }

        public Long getUpdateTs() {
            return updateTs;
        }

        public void setUpdateTs(Long updateTs) {
            this.updateTs = updateTs;
        }

    }

    /**
     * 活动信息
     */
    public class YshBenefitActivityVO {
        //活动类型
        private Long activityStatus;
        //此活动是否报名
        private Boolean applyStatus;
        //创建时间
        private Long createdTs;
        //id
        private Long id;
        //是否删除此活动(-1 删除)
        private Long status;
        //更新时间
        private Long updateTs;

        /**
         * YshBenefitActivityVO is also an inner class tied to an outer YSCardBenefitInfoV2
         * instance. activityStatus is returned as the stored Long and may be null.
         */
        public Long getActivityStatus() {
            return activityStatus;
        }

        public void setActivityStatus(Long activityStatus) {
            this.activityStatus = activityStatus;
        }

        /**
         * applyStatus is a boxed Boolean, so it can be null as well as true or false.
         */
        public Boolean getApplyStatus() {
            return applyStatus;
        }

        public void setApplyStatus(Boolean applyStatus) {
            this.applyStatus = applyStatus;
        }

        public Long getCreatedTs() {
            return createdTs;
        }

        public void setCreatedTs(Long createdTs) {
            this.createdTs = createdTs;
        }


        public Long getid() {
            return id;
        }

        public void setid(Long id) {
            this.id = id;
        }

        /**
         * A status of -1 marks the activity as deleted, but this class does not filter such
         * entries out.
         */
        public Long getStatus() {
            return status;
        }

        public void setStatus(Long status) {
            this.status = status;
        }

        public Long getUpdateTs() {
            return updateTs;
        }

        public void setUpdateTs(Long updateTs) {
            this.updateTs = updateTs;
        }

    }
}
