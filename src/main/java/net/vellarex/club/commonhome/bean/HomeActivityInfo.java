/*
 * Home activity record made only of private String fields, each with a plain getter and setter.
 * Times, status, type codes, sort and flags such as applyEnable are all text here, so callers must
 * parse them or compare them as Strings. Fields that were never set are null.
 */
package net.vellarex.club.commonhome.bean;

public class HomeActivityInfo {

    private String cornerUrl;
    private String name;
    private String reName;
    private String headImage;
    private String coverImg;
    private String recoverImg;
    private String leftContent;
    private String rightContent;
    /**
     * type, tarType and tarId are kept as text, so any code comparison must use equals, not ==.
     */
    private String type;
    private String tarType;
    private String tarId;
    private String id;
    private String status;
    /**
     * The time fields are Strings; ordering them as text matches time order only when they all
     * share one fixed-width format.
     */
    private String activityStartTime;
    private String activityEndTime;
    private String applyStartTime;
    private String applyEndTime;
    private String activityButtonType;
    /**
     * sort is text, so a String comparison puts "10" before "9"; parse it to an int to order
     * numerically.
     */
    private String sort;
    private String liveChannelId;
    private String zhiboAddress;
    private String zhiboAddressType;
    private String activityName;
    private String activityType;
    /**
     * inOverlapTime and applyEnable are Strings here, while ActivityCardItemInfo holds
     * inOverlapTime as an int, so values moved between the two need conversion.
     */
    private String inOverlapTime;
    private String applyEnable;

    /**
     * Returns the stored String or null; no default is applied.
     */
    public String getCornerUrl() {
        return cornerUrl;
    }

    public void setCornerUrl(String cornerUrl) {
        this.cornerUrl = cornerUrl;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getReName() {
        return reName;
    }

    public void setReName(String reName) {
        this.reName = reName;
    }

    public String getHeadImage() {
        return headImage;
    }

    public void setHeadImage(String headImage) {
        this.headImage = headImage;
    }

    public String getCoverImg() {
        return coverImg;
    }

    public void setCoverImg(String coverImg) {
        this.coverImg = coverImg;
    }

    public String getRecoverImg() {
        return recoverImg;
    }

    public void setRecoverImg(String recoverImg) {
        this.recoverImg = recoverImg;
    }

    public String getLeftContent() {
        return leftContent;
    }

    public void setLeftContent(String leftContent) {
        this.leftContent = leftContent;
    }

    public String getRightContent() {
        return rightContent;
    }

    public void setRightContent(String rightContent) {
        this.rightContent = rightContent;
    }

    /**
     * Returns the type code as text, not as an int.
     */
    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTarType() {
        return tarType;
    }

    public void setTarType(String tarType) {
        this.tarType = tarType;
    }

    public String getTarId() {
        return tarId;
    }

    public void setTarId(String tarId) {
        this.tarId = tarId;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Returns status as raw text; guard for null and compare with equals.
     */
    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Start time as stored text; parse it before comparing it with activityEndTime.
     */
    public String getActivityStartTime() {
        return activityStartTime;
    }

    public void setActivityStartTime(String activityStartTime) {
        this.activityStartTime = activityStartTime;
    }

    public String getActivityEndTime() {
        return activityEndTime;
    }

    public void setActivityEndTime(String activityEndTime) {
        this.activityEndTime = activityEndTime;
    }

    public String getApplyStartTime() {
        return applyStartTime;
    }

    public void setApplyStartTime(String applyStartTime) {
        this.applyStartTime = applyStartTime;
    }

    public String getApplyEndTime() {
        return applyEndTime;
    }

    public void setApplyEndTime(String applyEndTime) {
        this.applyEndTime = applyEndTime;
    }

    public String getActivityButtonType() {
        return activityButtonType;
    }

    public void setActivityButtonType(String activityButtonType) {
        this.activityButtonType = activityButtonType;
    }

    /**
     * Returns sort unparsed; Integer.parseInt on it throws NumberFormatException for null or
     * non-digit text.
     */
    public String getSort() {
        return sort;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    public String getLiveChannelId() {
        return liveChannelId;
    }

    public void setLiveChannelId(String liveChannelId) {
        this.liveChannelId = liveChannelId;
    }

    public String getZhiboAddress() {
        return zhiboAddress;
    }

    public void setZhiboAddress(String zhiboAddress) {
        this.zhiboAddress = zhiboAddress;
    }

    public String getZhiboAddressType() {
        return zhiboAddressType;
    }

    public void setZhiboAddressType(String zhiboAddressType) {
        this.zhiboAddressType = zhiboAddressType;
    }

    public String getActivityName() {
        return activityName;
    }

    public void setActivityName(String activityName) {
        this.activityName = activityName;
    }

    public String getActivityType() {
        return activityType;
    }

    public void setActivityType(String activityType) {
        this.activityType = activityType;
    }

    public String getInOverlapTime() {
        return inOverlapTime;
    }

    public void setInOverlapTime(String inOverlapTime) {
        this.inOverlapTime = inOverlapTime;
    }

    /**
     * Returns applyEnable as text, null until set, so calling equals on the literal first avoids a
     * NullPointerException.
     */
    public String getApplyEnable() {
        return applyEnable;
    }

    /**
     * Stores any String without validation, including null.
     */
    public void setApplyEnable(String applyEnable) {
        this.applyEnable = applyEnable;
    }

}
