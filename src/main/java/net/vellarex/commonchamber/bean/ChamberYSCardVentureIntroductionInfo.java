/*
 * Describes a partner programme activity for the client: its name, time window, status and top
 * commission rate, a list of commission rules per card, and the current user's partner profile. A
 * parser fills the outer object, and views read the nested objects through getters. Both nested
 * classes are inner, not static, so each instance belongs to an enclosing
 * ChamberYSCardVentureIntroductionInfo, and building one by hand needs outer.new. Rates are kept
 * as decimal strings, not numbers.
 */
package net.vellarex.commonchamber.bean;

import java.util.List;

public class ChamberYSCardVentureIntroductionInfo {
    /**
     * One commission rule for one card level, with a base rate, a raised rate, and a parameter for
     * when the raised rate applies, all as text.
     */
    public class SaveYskBrokerageRuleDTO{
        private String doubleUp;//提成上浮1-提成上浮
        private String doubleUpCommissionRate;//上浮提成占比0.015
        private String doubleUpParameter;//封顶数量6
        /**
         * The accessors are isExpand and setExpand, so a bean-style mapper sees a property named
         * expand, while a field-based parser uses the name isExpand.
         */
        private boolean isExpand;
        private String standardCommissionRate;//基础提成占比0.01
        private String vipCardIcon;//会员卡icon
        private String vipCardId;//vip卡id
        /**
         * A primitive int, so a missing level reads as 0, not null.
         */
        private int vipCardLevel;//会员卡等级
        private String vipCardName;//会员卡名称
        private String vipCardPrice;//永时卡价格

        public boolean isExpand() {
            return isExpand;
        }

        public void setExpand(boolean expand) {
            isExpand = expand;
        }

        public String getVipCardIcon() {
            return vipCardIcon;
        }

        public void setVipCardIcon(String vipCardIcon) {
            this.vipCardIcon = vipCardIcon;
        }

        public String getVipCardPrice() {
            return vipCardPrice;
        }

        public void setVipCardPrice(String vipCardPrice) {
            this.vipCardPrice = vipCardPrice;
        }

        public String getDoubleUp() {
            return doubleUp;
        }

        public void setDoubleUp(String doubleUp) {
            this.doubleUp = doubleUp;
        }

        public String getDoubleUpCommissionRate() {
            return doubleUpCommissionRate;
        }

        public void setDoubleUpCommissionRate(String doubleUpCommissionRate) {
            this.doubleUpCommissionRate = doubleUpCommissionRate;
        }

        public String getDoubleUpParameter() {
            return doubleUpParameter;
        }

        public void setDoubleUpParameter(String doubleUpParameter) {
            this.doubleUpParameter = doubleUpParameter;
        }

        public String getStandardCommissionRate() {
            return standardCommissionRate;
        }

        public void setStandardCommissionRate(String standardCommissionRate) {
            this.standardCommissionRate = standardCommissionRate;
        }

        public String getVipCardId() {
            return vipCardId;
        }

        public void setVipCardId(String vipCardId) {
            this.vipCardId = vipCardId;
        }

        public int getVipCardLevel() {
            return vipCardLevel;
        }

        public void setVipCardLevel(int vipCardLevel) {
            this.vipCardLevel = vipCardLevel;
        }

        public String getVipCardName() {
            return vipCardName;
        }

        public void setVipCardName(String vipCardName) {
            this.vipCardName = vipCardName;
        }
    }
    /**
     * The current user's partner profile. Its two booleans are primitives, so when absent they
     * default to false, which reads as not verified and not opened.
     */
    public class YshJointVentureInfoVO{
        private String ckey;
        private String h5ShortUrl;//合作伙伴推广后H5
        /**
         * Its accessors are isAuth and setAuth, so the bean property name is auth, not isAuth; the
         * same holds for isJoinVenture and joinVenture below.
         */
        private boolean isAuth;//是否实名认证 0是否认证false(否);true(是)
        private boolean isJoinVenture;//合伙人是否开通;false(否);true(是)
        private String kdOpenId;
        private String onlyId;//合伙人唯一标识
        private String phone;//手机号
        private String qrCode;//合伙人qrCode图片
        private String shortUrl;//合伙人推广码
        private String userId;
        private String ventureName;

        public String getCkey() {
            return ckey;
        }

        public void setCkey(String ckey) {
            this.ckey = ckey;
        }

        public String getH5ShortUrl() {
            return h5ShortUrl;
        }

        public void setH5ShortUrl(String h5ShortUrl) {
            this.h5ShortUrl = h5ShortUrl;
        }

        public boolean isAuth() {
            return isAuth;
        }

        public void setAuth(boolean auth) {
            isAuth = auth;
        }

        public boolean isJoinVenture() {
            return isJoinVenture;
        }

        public void setJoinVenture(boolean joinVenture) {
            isJoinVenture = joinVenture;
        }

        public String getKdOpenId() {
            return kdOpenId;
        }

        public void setKdOpenId(String kdOpenId) {
            this.kdOpenId = kdOpenId;
        }

        public String getOnlyId() {
            return onlyId;
        }

        public void setOnlyId(String onlyId) {
            this.onlyId = onlyId;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getQrCode() {
            return qrCode;
        }

        public void setQrCode(String qrCode) {
            this.qrCode = qrCode;
        }

        public String getShortUrl() {
            return shortUrl;
        }

        public void setShortUrl(String shortUrl) {
            this.shortUrl = shortUrl;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getVentureName() {
            return ventureName;
        }

        public void setVentureName(String ventureName) {
            this.ventureName = ventureName;
        }
    }
    private String activityName;//合伙人模式
    /**
     * Null until set; a reader should check it before iterating the rules.
     */
    private List<SaveYskBrokerageRuleDTO> brokerageRules;
    /**
     * Start and end times are plain text; nothing here parses them or checks that the start comes
     * before the end.
     */
    private String endTime;//结束时间
    private String id;
    private String maxRate;//最大提成占比0.025
    private String startTime;//开始时间
    private String status;//状态 "effective"有效
    /**
     * Null until set, since the user may have no partner profile data in the response.
     */
    private YshJointVentureInfoVO yshJointVentureInfoVO;

    public String getActivityName() {
        return activityName;
    }

    public void setActivityName(String activityName) {
        this.activityName = activityName;
    }

    public List<SaveYskBrokerageRuleDTO> getBrokerageRules() {
        return brokerageRules;
    }

    public void setBrokerageRules(List<SaveYskBrokerageRuleDTO> brokerageRules) {
        this.brokerageRules = brokerageRules;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getMaxRate() {
        return maxRate;
    }

    public void setMaxRate(String maxRate) {
        this.maxRate = maxRate;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public YshJointVentureInfoVO getYshJointVentureInfoVO() {
        return yshJointVentureInfoVO;
    }

    public void setYshJointVentureInfoVO(YshJointVentureInfoVO yshJointVentureInfoVO) {
        this.yshJointVentureInfoVO = yshJointVentureInfoVO;
    }
}
