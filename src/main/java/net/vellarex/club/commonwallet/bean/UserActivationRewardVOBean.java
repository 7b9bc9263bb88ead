/*
 * Pairs a task name with a nested joint-venture record whose fields mirror JointVentureInfoVOBean
 * plus id and createdTs, again through getters and setters only. The nested class is its own type,
 * so a JointVentureInfoVOBean cannot be assigned or cast to it, and moving data between them means
 * copying field by field. Unset String fields are null, and the two booleans default to false.
 */
package net.vellarex.club.commonwallet.bean;

public class UserActivationRewardVOBean {

    private String taskName;
    /**
     * Null until the setter runs, so readers of the nested record must check for null.
     */
    private JointVentureInfoVO yshJointVentureInfoVO;

    public String getTaskName() {
        return taskName;
    }

    public void setTaskName(String taskName) {
        this.taskName = taskName;
    }

    public JointVentureInfoVO getYshJointVentureInfoVO() {
        return yshJointVentureInfoVO;
    }

    public void setYshJointVentureInfoVO(JointVentureInfoVO yshJointVentureInfoVO) {
        this.yshJointVentureInfoVO = yshJointVentureInfoVO;
    }
    
    /**
     * This is a non-static inner class, so Java code creates it through an outer instance, as in
     * reward.new JointVentureInfoVO(). Each instance keeps a reference to that outer object.
     */
    public class JointVentureInfoVO{

        private String ckey;
        private String createdTs;
        private String h5ShortUrl;
        private String id;
        /**
         * The accessors isAuth and setAuth make JavaBeans introspection report a property named
         * auth, and likewise joinVenture for isJoinVenture. Both are primitives, so an absent
         * value reads as false.
         */
        private boolean isAuth;
        private boolean isJoinVenture;
        private String kdOpenId;
        private String onlyId;
        private String phone;
        private String qrCode;
        private String shortUrl;
        /**
         * Unlike JointVentureInfoVOBean, where userId is an int, this one is a String. Copying
         * between the two needs a parse, which can fail on null or non-numeric text.
         */
        private String userId;
        private String ventureName;

        public String getCkey() {
            return ckey;
        }

        public void setCkey(String ckey) {
            this.ckey = ckey;
        }

        public String getCreatedTs() {
            return createdTs;
        }

        public void setCreatedTs(String createdTs) {
            this.createdTs = createdTs;
        }

        public String getH5ShortUrl() {
            return h5ShortUrl;
        }

        public void setH5ShortUrl(String h5ShortUrl) {
            this.h5ShortUrl = h5ShortUrl;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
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
}
