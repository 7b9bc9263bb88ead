/*
 * Describes an activity as returned by the sign-in check: its names, images and address, the
 * sign-in, temporary and checkout codes, and a long set of status and option flags. Numeric flags,
 * counts, ids and times are doubles, while the region codes and ckey are plain Objects. Each field
 * has a bare getter and setter with no checks, so callers convert and compare values themselves;
 * for example, getIsPublish() == 1 is exact because small whole numbers are stored exactly in a
 * double.
 */
package net.vellarex.club.commonactivity.bean;

/**
 * @describe：签到验证返回信息
 */


public class ActivityLiveCheckInfo {
    /**  id*/
    private String id	;
    /**活动code*/
    private Object ckey;
    /**活动活动名称*/
    private String activityName;
    /** 封面图地址*/
    private String headImage;
    /**列表图地址path(子活动海报)*/
    private String listImage;
    /**活动开始时间*/
    private double activityStartTime	;
    /**活动结束时间*/
    private double activityEndTime	;
    /**省*/
    private String province;
    /**省code*/
    private Object provinceCode	;
    /**市*/
    private String city;
    /**市code*/
    private Object	cityCode;
    /**区*/
    private String area;
    /**区code*/
    private Object	areaCode;
    /**详细地址*/
    private String addressInfo	;
    /**
     * applyObject has no note of its meaning; it is a double like the other flags and is only
     * stored and returned.
     */
    private double applyObject;
    /**报名人数限制 0：不限制，1：限制 需要先判断限制人数，再比较人数*/
    private double isLimit;
    /**现场二维码*/
    private String qrCode;
    /**签到码*/
    private String signInCode;
    /**临时签到码*/
    private String temporaryCheckInCode;
    /**退场码*/
    private String checkoutCode;
    /**已报名人数*/
    private double applyCount;
    /**是否发布，1表示是，0为否*/
    private double isPublish;
    /**排序序号*/
    private double sort	;
    /**操作人id*/
    private double operatorId	;
    /**审核状态 0为社秘书审核中，1为社管理员审核中，2表示审核通过，3表示审核不通过。 0为审核中，1为正常展示，2为已取消，3表示审核未通过。*/
    private double auditStatus;
    /**允许额外签到*/
    private double extraSignin;
    /**允许额外签退*/
    private double extraSignout;
    /**额外签到次数*/
    private double extraSeat;
    /**到场类型 arriveType 0普通、1资格证 签到*/
    private double arriveType;
    /**签到类型 1手动签 2自动签'*/
    private double signType;
    /** 0表示正常，预登记1表示待发布，3表示已发布，5表示预登记关键字*/
    private double status;
    /**创建时间 10位时间戳*/
    private double createdTs;
    /**更新时间 10位时间戳*/
    private double updatedTs;
    /**活动简介*/
    private String introduce;
    /**应用id*/
    private String applyIds;
    /**报名开始时间*/
    private double applyStartTime;
    /**报名结束时间*/
    private double applyEndTime;
    /**允许好友相册*/
    private double authAlbum;
    /**签到需要签到卡*/
    private double signNeedCard;
    /**签到卡类型 0藏在录入，1藏在下一步'*/
    private double cardShowType;
    /**签到卡信息类型 0所有人，1管理员'*/
    private double cardInfoType;
    /**人气展示 0自然数，1自定义'*/
    private double applyCountShow;
    /**能否报名替补 0不能，1能'*/
    private double canReplaceApply;
    /**直播频道id*/
    private String liveChannelId;
    /**是否保密  0非保密  1保密'*/
    private double inSecrecy;
    /**活动类型 为1表示普通活动 为2表示视频号直播'*/
    private double activityType;
    /**是否开放报名  3表示提前提交资料，当活动报名截止时间为空时，该字段需要根据活动状态自行设置为已开放或未开放的状态。为0表示未开放，状态值为其他时，均为已开放。如果企业/社群带货设置了活动报名截止时间，则商详页置灰。如果活动报名状态设置为未开放（即字段值==0），则商详页置灰。*/
    private double applyEnable;
    /**直播入口方式，0手动，1定时 手动为社秘手动开启直播2表示定时任务开启直播*/
    private double liveEntranceOpenType;
    /**直播入口关闭时间
     如果创建时间超过结束时间，那么使用创建时间作为直播关闭时间。如果没有超过结束时间，则使用结束时间。存储的数据格式为yyyy-MM-dd HH:mm*/
    private String liveEntranceCloseTime;
    /**渠道识别 0：微信，1：企业微信*/
    private double exposureStatus;

    /**
     * The id is a String here while operatorId is a double, so the ids in this class do not share
     * one type.
     */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * ckey is typed Object, so callers must check its runtime type before casting it or calling
     * toString.
     */
    public Object getCkey() {
        return ckey;
    }

    public void setCkey(Object ckey) {
        this.ckey = ckey;
    }

    public String getActivityName() {
        return activityName;
    }

    public void setActivityName(String activityName) {
        this.activityName = activityName;
    }

    public String getHeadImage() {
        return headImage;
    }

    public void setHeadImage(String headImage) {
        this.headImage = headImage;
    }

    public String getListImage() {
        return listImage;
    }

    public void setListImage(String listImage) {
        this.listImage = listImage;
    }

    /**
     * Activity times are doubles; cast one before treating it as a whole number, for example
     * (long) 12.0 gives 12.
     */
    public double getActivityStartTime() {
        return activityStartTime;
    }

    public void setActivityStartTime(double activityStartTime) {
        this.activityStartTime = activityStartTime;
    }

    public double getActivityEndTime() {
        return activityEndTime;
    }

    public void setActivityEndTime(double activityEndTime) {
        this.activityEndTime = activityEndTime;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    /**
     * Region codes are Objects, so a code may come back as a Number or a String depending on what
     * was stored; compare with care.
     */
    public Object getProvinceCode() {
        return provinceCode;
    }

    public void setProvinceCode(Object provinceCode) {
        this.provinceCode = provinceCode;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public Object getCityCode() {
        return cityCode;
    }

    public void setCityCode(Object cityCode) {
        this.cityCode = cityCode;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public Object getAreaCode() {
        return areaCode;
    }

    public void setAreaCode(Object areaCode) {
        this.areaCode = areaCode;
    }

    public String getAddressInfo() {
        return addressInfo;
    }

    public void setAddressInfo(String addressInfo) {
        this.addressInfo = addressInfo;
    }

    public double getApplyObject() {
        return applyObject;
    }

    public void setApplyObject(double applyObject) {
        this.applyObject = applyObject;
    }

    /**
     * Check this flag first: only when it is 1 does comparing applyCount against a limit mean
     * anything, and this class holds no limit value itself.
     */
    public double getIsLimit() {
        return isLimit;
    }

    public void setIsLimit(double isLimit) {
        this.isLimit = isLimit;
    }

    /**
     * Counts are doubles, so convert with (int) before display; for example, 25.0 becomes 25
     * rather than printing as 25.0.
     */
    public double getApplyCount() {
        return applyCount;
    }

    public void setApplyCount(double applyCount) {
        this.applyCount = applyCount;
    }

    public double getIsPublish() {
        return isPublish;
    }

    public void setIsPublish(double isPublish) {
        this.isPublish = isPublish;
    }

    /**
     * sort is a double, so ordering by it with Double.compare handles fractional values without
     * truncation.
     */
    public double getSort() {
        return sort;
    }

    public void setSort(double sort) {
        this.sort = sort;
    }

    public double getOperatorId() {
        return operatorId;
    }

    public void setOperatorId(double operatorId) {
        this.operatorId = operatorId;
    }

    /**
     * Returned as a raw double; the field note lists codes 0 to 3, and whole-number comparisons
     * such as == 2 are exact.
     */
    public double getAuditStatus() {
        return auditStatus;
    }

    public void setAuditStatus(double auditStatus) {
        this.auditStatus = auditStatus;
    }

    public double getExtraSignin() {
        return extraSignin;
    }

    public void setExtraSignin(double extraSignin) {
        this.extraSignin = extraSignin;
    }

    public double getExtraSignout() {
        return extraSignout;
    }

    public void setExtraSignout(double extraSignout) {
        this.extraSignout = extraSignout;
    }

    /**
     * extraSeat holds a count, not a 0/1 flag like extraSignin and extraSignout.
     */
    public double getExtraSeat() {
        return extraSeat;
    }

    public void setExtraSeat(double extraSeat) {
        this.extraSeat = extraSeat;
    }

    public double getArriveType() {
        return arriveType;
    }

    public void setArriveType(double arriveType) {
        this.arriveType = arriveType;
    }

    public double getSignType() {
        return signType;
    }

    public void setSignType(double signType) {
        this.signType = signType;
    }

    public double getStatus() {
        return status;
    }

    public void setStatus(double status) {
        this.status = status;
    }

    /**
     * The scene, sign-in, temporary and checkout codes are Strings kept as given, so any leading
     * zeros survive.
     */
    public String getQrCode() {
        return qrCode;
    }

    public void setQrCode(String qrCode) {
        this.qrCode = qrCode;
    }

    public String getSignInCode() {
        return signInCode;
    }

    public void setSignInCode(String signInCode) {
        this.signInCode = signInCode;
    }

    public String getTemporaryCheckInCode() {
        return temporaryCheckInCode;
    }

    public void setTemporaryCheckInCode(String temporaryCheckInCode) {
        this.temporaryCheckInCode = temporaryCheckInCode;
    }

    public String getCheckoutCode() {
        return checkoutCode;
    }

    public void setCheckoutCode(String checkoutCode) {
        this.checkoutCode = checkoutCode;
    }

    /**
     * activityUrl is declared among the accessors rather than with the other fields and has no
     * note; it is stored and returned unchanged.
     */
    private String activityUrl	;

    public String getActivityUrl() {
        return activityUrl;
    }

    public void setActivityUrl(String activityUrl) {
        this.activityUrl = activityUrl;
    }

    /**
     * createdTs and updatedTs are ten-digit second timestamps per the field notes, so cast to long
     * and multiply by 1000 before building a java.util.Date, which takes milliseconds.
     */
    public double getCreatedTs() {
        return createdTs;
    }

    public void setCreatedTs(double createdTs) {
        this.createdTs = createdTs;
    }

    public double getUpdatedTs() {
        return updatedTs;
    }

    public void setUpdatedTs(double updatedTs) {
        this.updatedTs = updatedTs;
    }

    public String getIntroduce() {
        return introduce;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public String getApplyIds() {
        return applyIds;
    }

    public void setApplyIds(String applyIds) {
        this.applyIds = applyIds;
    }

    /**
     * Apply times are doubles like the activity times here, unlike the String times in
     * ActivityGetInviteUrlInfo.
     */
    public double getApplyStartTime() {
        return applyStartTime;
    }

    public void setApplyStartTime(double applyStartTime) {
        this.applyStartTime = applyStartTime;
    }

    public double getApplyEndTime() {
        return applyEndTime;
    }

    public void setApplyEndTime(double applyEndTime) {
        this.applyEndTime = applyEndTime;
    }

    public double getAuthAlbum() {
        return authAlbum;
    }

    public void setAuthAlbum(double authAlbum) {
        this.authAlbum = authAlbum;
    }

    /**
     * signNeedCard, cardShowType and cardInfoType are separate codes; none of them is checked
     * against the others here.
     */
    public double getSignNeedCard() {
        return signNeedCard;
    }

    public void setSignNeedCard(double signNeedCard) {
        this.signNeedCard = signNeedCard;
    }

    public double getCardShowType() {
        return cardShowType;
    }

    public void setCardShowType(double cardShowType) {
        this.cardShowType = cardShowType;
    }

    public double getCardInfoType() {
        return cardInfoType;
    }

    public void setCardInfoType(double cardInfoType) {
        this.cardInfoType = cardInfoType;
    }

    public double getApplyCountShow() {
        return applyCountShow;
    }

    public void setApplyCountShow(double applyCountShow) {
        this.applyCountShow = applyCountShow;
    }

    /**
     * canReplaceApply is 0 or 1 per its note, but as a double it must be compared as == 1; Java
     * has no cast from double to boolean.
     */
    public double getCanReplaceApply() {
        return canReplaceApply;
    }

    public void setCanReplaceApply(double canReplaceApply) {
        this.canReplaceApply = canReplaceApply;
    }

    public String getLiveChannelId() {
        return liveChannelId;
    }

    public void setLiveChannelId(String liveChannelId) {
        this.liveChannelId = liveChannelId;
    }

    public double getInSecrecy() {
        return inSecrecy;
    }

    public void setInSecrecy(double inSecrecy) {
        this.inSecrecy = inSecrecy;
    }

    /**
     * activityType is a double here; compare with == 1 or == 2 rather than parsing.
     */
    public double getActivityType() {
        return activityType;
    }

    public void setActivityType(double activityType) {
        this.activityType = activityType;
    }

    /**
     * Only 0 means closed and every other value means open, so test getApplyEnable() != 0 rather
     * than == 1; a value of 3 still counts as open.
     */
    public double getApplyEnable() {
        return applyEnable;
    }

    public void setApplyEnable(double applyEnable) {
        this.applyEnable = applyEnable;
    }

    /**
     * The note on liveEntranceOpenType names the values 0, 1 and 2; the class accepts any double.
     */
    public double getLiveEntranceOpenType() {
        return liveEntranceOpenType;
    }

    public void setLiveEntranceOpenType(double liveEntranceOpenType) {
        this.liveEntranceOpenType = liveEntranceOpenType;
    }

    /**
     * Returned as the raw string; parsing it needs a pattern matching the format given in the
     * field note, such as SimpleDateFormat with that pattern.
     */
    public String getLiveEntranceCloseTime() {
        return liveEntranceCloseTime;
    }

    public void setLiveEntranceCloseTime(String liveEntranceCloseTime) {
        this.liveEntranceCloseTime = liveEntranceCloseTime;
    }

    /**
     * exposureStatus is the last flag; like the others it carries no range check, so values other
     * than 0 and 1 pass through unchanged.
     */
    public double getExposureStatus() {
        return exposureStatus;
    }

    public void setExposureStatus(double exposureStatus) {
        this.exposureStatus = exposureStatus;
    }
}
