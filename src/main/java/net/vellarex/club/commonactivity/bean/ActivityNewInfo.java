/*
 * Holds the data for one activity's detail view as a tree of mutable, Serializable beans.
 * ActivityNewInfo is the root, and each nested static class groups one part: address, application,
 * permissions, seating, live stream, tickets, album or the activity's own details. No method
 * computes anything: every getter returns the field as stored and every setter replaces it, so
 * whichever code fills the tree decides which parts exist, and any unset reference reads as null.
 * Lists and child objects are kept by reference, not copied, so mutating a returned list or child
 * changes this object as well.
 */
package net.vellarex.club.commonactivity.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A new instance creates none of its child groups, so every object field starts null and
 * buyTicketsStatus starts false. No serialVersionUID is declared, so the JVM derives one from the
 * class shape. Adding, removing or retyping a field therefore makes previously serialized
 * instances fail to deserialize; the same holds for each nested class. Default serialization also
 * succeeds only if every list set here, and every element in it, is itself serializable.
 */
public class ActivityNewInfo implements Serializable {
    /**
     * This field has type AddressInfo, while AddressInfo itself has a String field also named
     * addressInfo; the two share a name but not a type.
     */
    private AddressInfo addressInfo;
    private ApplyInfo applyInfo;
    private AuthInfo authInfo;
    private ChamberInfo chamberInfo;
    private String codeState;
    private LiveInfo liveInfo;
    private SeatingInfo seatingInfo;
    private PrivacyCheckInfo privacyCheck;
    private AlbumInfo albumInfo;
    private ActivityDetailsInfo activityInfo;

    /**
     * Kept apart from seatingInfo and its seating field; nothing in this class keeps the two in
     * step.
     */
    private String seatType;//现场形式
    private String agendaType;//议程形式
    /**
     * Primitive, so an instance that was never given a value reads false, the same as an explicit
     * false.
     */
    private boolean buyTicketsStatus;
    /**
     * Typed list of ActivityLabelInfo, separate from the raw labels list inside
     * ActivityDetailsInfo; setting one never touches the other.
     */
    private List<ActivityLabelInfo> labels;

    /**
     * Independent of the ticketType inside ticketsVO; code that needs both must read each one,
     * since neither is copied into the other.
     */
    private String ticketType;
    private String followStatus;
    /**
     * Typed as the nested TicketInfo; the accessors follow the field name, so bean introspection
     * sees the property as ticketsVO.
     */
    private TicketInfo ticketsVO;
    /**
     * A null list and an empty list are different states here; nothing replaces null with an empty
     * list.
     */
    private List<SpecialActivityVOS> thematicActivityVOS;//专题活动
    private String buyButton;

    /**
     * Returns the stored instance itself, which stays null until setAddressInfo is called.
     */
    public AddressInfo getAddressInfo() {
        return addressInfo;
    }

    public void setAddressInfo(AddressInfo addressInfo) {
        this.addressInfo = addressInfo;
    }

    /**
     * The main detail group; a chained read such as getActivityInfo().getActivityName() throws
     * NullPointerException when this was never set, so check it first.
     */
    public ActivityDetailsInfo getActivityInfo() {
        return activityInfo;
    }

    public void setActivityInfo(ActivityDetailsInfo activityInfo) {
        this.activityInfo = activityInfo;
    }

    public AuthInfo getAuthInfo() {
        return authInfo;
    }

    public void setAuthInfo(AuthInfo authInfo) {
        this.authInfo = authInfo;
    }

    public ChamberInfo getChamberInfo() {
        return chamberInfo;
    }

    public void setChamberInfo(ChamberInfo chamberInfo) {
        this.chamberInfo = chamberInfo;
    }

    public ApplyInfo getApplyInfo() {
        return applyInfo;
    }

    public void setApplyInfo(ApplyInfo applyInfo) {
        this.applyInfo = applyInfo;
    }

    public LiveInfo getLiveInfo() {
        return liveInfo;
    }

    public void setLiveInfo(LiveInfo liveInfo) {
        this.liveInfo = liveInfo;
    }

    public String getCodeState() {
        return codeState;
    }

    public void setCodeState(String codeState) {
        this.codeState = codeState;
    }

    public SeatingInfo getSeatingInfo() {
        return seatingInfo;
    }

    public void setSeatingInfo(SeatingInfo seatingInfo) {
        this.seatingInfo = seatingInfo;
    }

    public PrivacyCheckInfo getPrivacyCheck() {
        return privacyCheck;
    }

    public void setPrivacyCheck(PrivacyCheckInfo privacyCheck) {
        this.privacyCheck = privacyCheck;
    }

    public AlbumInfo getAlbumInfo() {
        return albumInfo;
    }

    public void setAlbumInfo(AlbumInfo albumInfo) {
        this.albumInfo = albumInfo;
    }

    public String getSeatType() {
        return seatType;
    }

    public void setSeatType(String seatType) {
        this.seatType = seatType;
    }

    public String getAgendaType() {
        return agendaType;
    }

    public void setAgendaType(String agendaType) {
        this.agendaType = agendaType;
    }

    /**
     * Uses the boolean is-prefix form, so bean introspection exposes the property as
     * buyTicketsStatus.
     */
    public boolean isBuyTicketsStatus() {
        return buyTicketsStatus;
    }

    public void setBuyTicketsStatus(boolean buyTicketsStatus) {
        this.buyTicketsStatus = buyTicketsStatus;
    }


    /**
     * Returns the list itself, so adding or removing items through the result changes this
     * object's labels.
     */
    public List<ActivityLabelInfo> getLabels() {
        return labels;
    }

    /**
     * Stores the given list without copying it, so later changes the caller makes to that list
     * show through here.
     */
    public void setLabels(List<ActivityLabelInfo> labels) {
        this.labels = labels;
    }

    public String getTicketType() {
        return ticketType;
    }

    public void setTicketType(String ticketType) {
        this.ticketType = ticketType;
    }

    public String getFollowStatus() {
        return followStatus;
    }

    public void setFollowStatus(String followStatus) {
        this.followStatus = followStatus;
    }

    /**
     * May return null when no ticket group was set, which is separate from a set group whose
     * fields are empty.
     */
    public TicketInfo getTicketsVO() {
        return ticketsVO;
    }

    public void setTicketsVO(TicketInfo ticketsVO) {
        this.ticketsVO = ticketsVO;
    }


    /**
     * Returns the stored list, which may be null; callers iterating it must check for null first.
     */
    public List<SpecialActivityVOS> getThematicActivityVOS() {
        return thematicActivityVOS;
    }

    public void setThematicActivityVOS(List<SpecialActivityVOS> thematicActivityVOS) {
        this.thematicActivityVOS = thematicActivityVOS;
    }

    public String getBuyButton() {
        return buyButton;
    }

    public void setBuyButton(String buyButton) {
        this.buyButton = buyButton;
    }

    /**
     * One entry of thematicActivityVOS: an id paired with a display name, both plain strings with
     * no format checks.
     */
    public static class SpecialActivityVOS implements Serializable {
        private String id;
        private String specialName;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getSpecialName() {
            return specialName;
        }

        public void setSpecialName(String specialName) {
            this.specialName = specialName;
        }
    }

    /**
     * Sale terms for one ticket. Prices and sale times are strings, so ordering or arithmetic
     * needs parsing by the caller. The two int fields default to 0 when never set.
     */
    public static class TicketInfo implements Serializable {
        private String activityId;
        private String earlyBird;
        /**
         * Stored as text, like ticketPrice. Comparing "9.9" with "10" as strings puts "10" first,
         * because '1' sorts before '9', so compare prices as numbers after parsing.
         */
        private String earlyBirdPrice;
        private String id;
        /**
         * An int whose default 0 cannot be told apart from an explicit 0; the setter accepts any
         * int, negatives included.
         */
        private int limitPerPerson;
        private int quantity;
        /**
         * Held as text. Comparing two times as strings matches time order only when both use the
         * same fixed-width format.
         */
        private String saleEndTime;
        private String saleStartTime;
        private String ticketPrice;
        private String ticketType;

        public String getSaleEndTime() {
            return saleEndTime;
        }

        public void setSaleEndTime(String saleEndTime) {
            this.saleEndTime = saleEndTime;
        }

        public String getSaleStartTime() {
            return saleStartTime;
        }

        public void setSaleStartTime(String saleStartTime) {
            this.saleStartTime = saleStartTime;
        }

        public String getActivityId() {
            return activityId;
        }

        public void setActivityId(String activityId) {
            this.activityId = activityId;
        }

        public String getEarlyBird() {
            return earlyBird;
        }

        public void setEarlyBird(String earlyBird) {
            this.earlyBird = earlyBird;
        }

        public String getEarlyBirdPrice() {
            return earlyBirdPrice;
        }

        public void setEarlyBirdPrice(String earlyBirdPrice) {
            this.earlyBirdPrice = earlyBirdPrice;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public int getLimitPerPerson() {
            return limitPerPerson;
        }

        public void setLimitPerPerson(int limitPerPerson) {
            this.limitPerPerson = limitPerPerson;
        }

        public int getQuantity() {
            return quantity;
        }

        public void setQuantity(int quantity) {
            this.quantity = quantity;
        }

        public String getTicketPrice() {
            return ticketPrice;
        }

        public void setTicketPrice(String ticketPrice) {
            this.ticketPrice = ticketPrice;
        }

        public String getTicketType() {
            return ticketType;
        }

        public void setTicketType(String ticketType) {
            this.ticketType = ticketType;
        }
    }

    /**
     * Ties the activity to an album by id. canAssociate is a string rather than a boolean, so any
     * test on it is a string comparison.
     */
    public static class AlbumInfo implements Serializable {
        private String albumId;
        private String canAssociate;

        public String getAlbumId() {
            return albumId;
        }

        public void setAlbumId(String albumId) {
            this.albumId = albumId;
        }

        public String getCanAssociate() {
            return canAssociate;
        }

        public void setCanAssociate(String canAssociate) {
            this.canAssociate = canAssociate;
        }
    }

    /**
     * chamberId, ckey and ckeyName repeat fields also found on ChamberInfo and
     * ActivityDetailsInfo, but nothing here copies values between them.
     */
    public static class PrivacyCheckInfo implements Serializable {
        private String chamberId;//商会id
        private String ckey;
        private String ckeyName;
        /**
         * The getter is isMember() and the setter is setMember, so bean-style introspection sees a
         * property named member, not isMember.
         */
        private boolean isMember;
        private String applyObject;  //活动可见范围
        /**
         * Primitive boolean, so an unset result reads false.
         */
        private boolean result;

        public String getChamberId() {
            return chamberId;
        }

        public void setChamberId(String chamberId) {
            this.chamberId = chamberId;
        }

        public boolean isMember() {
            return isMember;
        }

        public void setMember(boolean member) {
            isMember = member;
        }

        public String getApplyObject() {
            return applyObject;
        }

        public void setApplyObject(String applyObject) {
            this.applyObject = applyObject;
        }

        public String getCkey() {
            return ckey;
        }

        public void setCkey(String ckey) {
            this.ckey = ckey;
        }

        public String getCkeyName() {
            return ckeyName;
        }

        public void setCkeyName(String ckeyName) {
            this.ckeyName = ckeyName;
        }

        public boolean isResult() {
            return result;
        }

        public void setResult(boolean result) {
            this.result = result;
        }
    }

    /**
     * seatList and seatNames are separate lists, and nothing ties them by index or length. Code
     * that pairs them position by position must check both sizes, or an index past the shorter one
     * throws IndexOutOfBoundsException.
     */
    public static class SeatingInfo implements Serializable {
        private List<String> seatList;
        private List<String> seatNames;
        private String seating;
        /**
         * Separate from ActivityDetailsInfo's extraSeat; nothing keeps the two equal.
         */
        private String extraSeat;//加座模式

        public List<String> getSeatList() {
            return seatList;
        }

        /**
         * Keeps the caller's list reference, so the caller and this object share one list
         * afterward.
         */
        public void setSeatList(List<String> seatList) {
            this.seatList = seatList;
        }

        public List<String> getSeatNames() {
            return seatNames;
        }

        public void setSeatNames(List<String> seatNames) {
            this.seatNames = seatNames;
        }

        public String getSeating() {
            return seating;
        }

        public void setSeating(String seating) {
            this.seating = seating;
        }

        public String getExtraSeat() {
            return extraSeat;
        }

        public void setExtraSeat(String extraSeat) {
            this.extraSeat = extraSeat;
        }
    }

    /**
     * Three strings for the live stream; nothing requires any of them, so each may be null
     * independently.
     */
    public static class LiveInfo implements Serializable {
        private String channelId;
        private String link;
        private String liveType;

        public String getChannelId() {
            return channelId;
        }

        public void setChannelId(String channelId) {
            this.channelId = channelId;
        }

        public String getLink() {
            return link;
        }

        public void setLink(String link) {
            this.link = link;
        }

        public String getLiveType() {
            return liveType;
        }

        public void setLiveType(String liveType) {
            this.liveType = liveType;
        }
    }

    /**
     * followChamber is primitive and defaults to false; the other five fields are strings and
     * default to null.
     */
    public static class ChamberInfo implements Serializable {
        private String chamberId;
        private String chamberNum;
        private String ckey;
        private String ckeyName;
        /**
         * Has the accessors isFollowChamber and setFollowChamber, so bean introspection names this
         * property followChamber.
         */
        private boolean followChamber;
        private String systemLogo;

        public String getChamberId() {
            return chamberId;
        }

        public void setChamberId(String chamberId) {
            this.chamberId = chamberId;
        }

        public String getChamberNum() {
            return chamberNum;
        }

        public void setChamberNum(String chamberNum) {
            this.chamberNum = chamberNum;
        }

        public String getCkey() {
            return ckey;
        }

        public void setCkey(String ckey) {
            this.ckey = ckey;
        }

        public String getCkeyName() {
            return ckeyName;
        }

        public void setCkeyName(String ckeyName) {
            this.ckeyName = ckeyName;
        }

        public boolean isFollowChamber() {
            return followChamber;
        }

        public void setFollowChamber(boolean followChamber) {
            this.followChamber = followChamber;
        }

        public String getSystemLogo() {
            return systemLogo;
        }

        public void setSystemLogo(String systemLogo) {
            this.systemLogo = systemLogo;
        }
    }

    /**
     * submitApplyCount is an int, but successApplyCount is a String. Comparing 3 submitted with
     * "2" succeeded needs Integer.parseInt on the string, which throws NumberFormatException on
     * null or non-numeric text.
     */
    public static class ApplyInfo implements Serializable {
        private String ticketNum;
        private String ticketQrCode;
        private String applyId;
        private String applyStatus;
        private String auditReason;
        /**
         * Defaults to 0 when never set, which is the same value as an explicit zero count.
         */
        private int submitApplyCount;
        private String successApplyCount;

        public String getTicketNum() {
            return ticketNum;
        }

        public void setTicketNum(String ticketNum) {
            this.ticketNum = ticketNum;
        }

        public String getTicketQrCode() {
            return ticketQrCode;
        }

        public void setTicketQrCode(String ticketQrCode) {
            this.ticketQrCode = ticketQrCode;
        }

        public String getApplyId() {
            return applyId;
        }

        public void setApplyId(String applyId) {
            this.applyId = applyId;
        }

        public String getApplyStatus() {
            return applyStatus;
        }

        public void setApplyStatus(String applyStatus) {
            this.applyStatus = applyStatus;
        }

        public String getAuditReason() {
            return auditReason;
        }

        public void setAuditReason(String auditReason) {
            this.auditReason = auditReason;
        }

        public int getSubmitApplyCount() {
            return submitApplyCount;
        }

        public void setSubmitApplyCount(int submitApplyCount) {
            this.submitApplyCount = submitApplyCount;
        }

        public String getSuccessApplyCount() {
            return successApplyCount;
        }

        public void setSuccessApplyCount(String successApplyCount) {
            this.successApplyCount = successApplyCount;
        }
    }

    /**
     * The five is-prefixed booleans have getters named like the field and setters without the
     * prefix, for example isGuest() and setGuest. Bean introspection therefore reports them as
     * guest, helpApply, selfApply, showLiveEntrance and showAddParticipant.
     */
    public static class AuthInfo implements Serializable {
        private boolean isShowLiveEntrance;
        private boolean isGuest;
        private boolean isHelpApply;
        private boolean isSelfApply;
        private boolean isShowAddParticipant;
        /**
         * thirdButtonEnable and thirdButtonType are set independently; nothing here clears the
         * type when the flag is false.
         */
        private boolean thirdButtonEnable;
        private String thirdButtonType;

        /**
         * jumpPageTip and jumpPageType are plain strings paired only by name; nothing requires a
         * tip when a type is set.
         */
        private String jumpPageTip;
        private String jumpPageType;

        public String getJumpPageTip() {
            return jumpPageTip;
        }

        public void setJumpPageTip(String jumpPageTip) {
            this.jumpPageTip = jumpPageTip;
        }

        public String getJumpPageType() {
            return jumpPageType;
        }

        public void setJumpPageType(String jumpPageType) {
            this.jumpPageType = jumpPageType;
        }

        public boolean isShowLiveEntrance() {
            return isShowLiveEntrance;
        }

        /**
         * Writes the is-prefixed field through a setter without the prefix; both accessors must
         * keep this pairing for introspection to treat them as one property.
         */
        public void setShowLiveEntrance(boolean showLiveEntrance) {
            isShowLiveEntrance = showLiveEntrance;
        }

        public boolean isGuest() {
            return isGuest;
        }

        public void setGuest(boolean guest) {
            isGuest = guest;
        }

        public boolean isHelpApply() {
            return isHelpApply;
        }

        public void setHelpApply(boolean helpApply) {
            isHelpApply = helpApply;
        }

        public boolean isSelfApply() {
            return isSelfApply;
        }

        public void setSelfApply(boolean selfApply) {
            isSelfApply = selfApply;
        }

        public boolean isShowAddParticipant() {
            return isShowAddParticipant;
        }

        public void setShowAddParticipant(boolean showAddParticipant) {
            isShowAddParticipant = showAddParticipant;
        }

        public boolean isThirdButtonEnable() {
            return thirdButtonEnable;
        }

        public void setThirdButtonEnable(boolean thirdButtonEnable) {
            this.thirdButtonEnable = thirdButtonEnable;
        }

        public String getThirdButtonType() {
            return thirdButtonType;
        }

        public void setThirdButtonType(String thirdButtonType) {
            this.thirdButtonType = thirdButtonType;
        }
    }

    /**
     * Any of these parts may be null, and Java string concatenation turns null into the text
     * "null". Joining province + city with city unset gives the province followed by "null".
     */
    public static class AddressInfo implements Serializable {
        private String province;
        private String city;
        private String area;
        private String addressInfo;
        /**
         * Stored as text, as in ActivityDetailsInfo, which has its own separate coordinate fields.
         * Double.parseDouble turns "116.40" into 116.4, throws NullPointerException on null and
         * throws NumberFormatException on "".
         */
        private String longitude;
        private String latitude;

        public String getProvince() {
            return province;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getArea() {
            return area;
        }

        public void setArea(String area) {
            this.area = area;
        }

        public String getAddressInfo() {
            return addressInfo;
        }

        /**
         * Replaces only this free-text line; province, city and area keep their values.
         */
        public void setAddressInfo(String addressInfo) {
            this.addressInfo = addressInfo;
        }

        public String getLongitude() {
            return longitude;
        }

        public void setLongitude(String longitude) {
            this.longitude = longitude;
        }

        public String getLatitude() {
            return latitude;
        }

        public void setLatitude(String latitude) {
            this.latitude = latitude;
        }
    }


    /**
     * Serves as the type of the single attachment field and as the element type of
     * yshAttachmentVOList inside ActivityDetailsInfo.
     */
    public static class AttachmentInfo implements Serializable {
        private String attachment;
        private String fileName;

        public String getAttachment() {
            return attachment;
        }

        public void setAttachment(String attachment) {
            this.attachment = attachment;
        }

        public String getFileName() {
            return fileName;
        }

        public void setFileName(String fileName) {
            this.fileName = fileName;
        }
    }

    /**
     * Element type of activityGuestsVOS. Nothing here checks that its activityId matches the id of
     * the enclosing ActivityDetailsInfo.
     */
    public static class ActivityGuestsVOSInfo implements Serializable {
        private String activityId;
        private String chamberGuestsId;
        private String id;
        private String introduction;
        private String name;
        private String portrait;
        private String post;
        private String unit;
        /**
         * A plain string; the bean holds no link between userId and the other ids beside it.
         */
        private String userId;

        public String getActivityId() {
            return activityId;
        }

        public void setActivityId(String activityId) {
            this.activityId = activityId;
        }

        public String getChamberGuestsId() {
            return chamberGuestsId;
        }

        public void setChamberGuestsId(String chamberGuestsId) {
            this.chamberGuestsId = chamberGuestsId;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getIntroduction() {
            return introduction;
        }

        public void setIntroduction(String introduction) {
            this.introduction = introduction;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPortrait() {
            return portrait;
        }

        public void setPortrait(String portrait) {
            this.portrait = portrait;
        }

        public String getPost() {
            return post;
        }

        public void setPost(String post) {
            this.post = post;
        }

        public String getUnit() {
            return unit;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }
    }

    /**
     * Nearly every field is a String, even counts, flags, times and coordinates, so numeric or
     * date use needs parsing. The exceptions are the two lists of guests and attachments, the
     * single attachment object and the raw labels list.
     */
    public static class ActivityDetailsInfo implements Serializable {
        /**
         * A count held as text; parsing it with Integer.parseInt turns "12" into 12 and throws
         * NumberFormatException on null or "".
         */
        private String activityCount;
        private String activityEndTime;
        private List<ActivityGuestsVOSInfo> activityGuestsVOS;// 嘉宾
        private String activityName;//  活动名称
        private String activityStartTime; //  活动开始时间
        private String activityUrl;
        /**
         * applyCount and registeredCount are separate strings; nothing derives one from the other.
         */
        private String applyCount;
        private String applyEnable;
        private String applyEndTime;
        private String applyMode;
        private String applyObject;
        private String applyStartTime;
        private String applyTimeStatus;
        private String arriveType;
        /**
         * The single attachment is kept apart from yshAttachmentVOList; neither is filled from the
         * other.
         */
        private AttachmentInfo attachment;
        private String auditStatus;
        private String authAlbum;
        private String chamberId;//  商会id
        private String chamberName;
        private String checkoutCode;
        private String ckey;
        private String competence;
        private String extraSeat;
        private String extraSignin;
        private String headImage;//     图片
        private String id;
        private String inSecrecy;
        private String introduce;// 活动介绍
        private String isLimit;
        private String isPublish;
        /**
         * A raw List, so elements come back as Object and each read needs a cast; a wrong cast
         * fails with ClassCastException only when that element is read.
         */
        private List labels; //  标签
        /**
         * Duplicates the coordinate fields of AddressInfo without any link; the two pairs can hold
         * different values.
         */
        private String latitude;
        private String listImage;
        private String longitude;
        /**
         * Both name and activityName exist on this class, and nothing keeps them equal.
         */
        private String name;
        private String qrCode; //  活动二维码
        private String registeredCount;
        private String score;  //  评分
        /**
         * Independent of SeatingInfo's seating field on the root object.
         */
        private String seating;
        private String signInCode;
        private String signType;
        private String sort;
        private String status;
        /**
         * Held apart from signInCode; setting one never changes the other.
         */
        private String temporaryCheckInCode;//临时签到码
        private String zhiboAddress;
        private String zhiboAddressType;
        private List<AttachmentInfo> yshAttachmentVOList;
        private String dataType;
        private String ticketAudit;
        private String realNameTicket;

        public String getDataType() {
            return dataType;
        }

        public void setDataType(String dataType) {
            this.dataType = dataType;
        }

        public String getTicketAudit() {
            return ticketAudit;
        }

        public void setTicketAudit(String ticketAudit) {
            this.ticketAudit = ticketAudit;
        }

        public String getRealNameTicket() {
            return realNameTicket;
        }

        public void setRealNameTicket(String realNameTicket) {
            this.realNameTicket = realNameTicket;
        }

        public String getChamberId() {
            return chamberId;
        }

        public void setChamberId(String chamberId) {
            this.chamberId = chamberId;
        }

        public String getChamberName() {
            return chamberName;
        }

        public void setChamberName(String chamberName) {
            this.chamberName = chamberName;
        }

        public String getApplyEnable() {
            return applyEnable;
        }

        public void setApplyEnable(String applyEnable) {
            this.applyEnable = applyEnable;
        }

        public String getApplyCount() {
            return applyCount;
        }

        public void setApplyCount(String applyCount) {
            this.applyCount = applyCount;
        }

        public String getApplyTimeStatus() {
            return applyTimeStatus;
        }

        public void setApplyTimeStatus(String applyTimeStatus) {
            this.applyTimeStatus = applyTimeStatus;
        }

        /**
         * Returns the stored list, possibly null, and changes made to it apply to this object.
         */
        public List<AttachmentInfo> getYshAttachmentVOList() {
            return yshAttachmentVOList;
        }

        public void setYshAttachmentVOList(List<AttachmentInfo> yshAttachmentVOList) {
            this.yshAttachmentVOList = yshAttachmentVOList;
        }

        public String getActivityCount() {
            return activityCount;
        }

        public void setActivityCount(String activityCount) {
            this.activityCount = activityCount;
        }

        public String getActivityEndTime() {
            return activityEndTime;
        }

        public void setActivityEndTime(String activityEndTime) {
            this.activityEndTime = activityEndTime;
        }

        public List<ActivityGuestsVOSInfo> getActivityGuestsVOS() {
            return activityGuestsVOS;
        }

        public void setActivityGuestsVOS(List<ActivityGuestsVOSInfo> activityGuestsVOS) {
            this.activityGuestsVOS = activityGuestsVOS;
        }

        public String getActivityName() {
            return activityName;
        }

        public void setActivityName(String activityName) {
            this.activityName = activityName;
        }

        public String getActivityStartTime() {
            return activityStartTime;
        }

        public void setActivityStartTime(String activityStartTime) {
            this.activityStartTime = activityStartTime;
        }

        public String getActivityUrl() {
            return activityUrl;
        }

        public void setActivityUrl(String activityUrl) {
            this.activityUrl = activityUrl;
        }

        public String getApplyEndTime() {
            return applyEndTime;
        }

        public void setApplyEndTime(String applyEndTime) {
            this.applyEndTime = applyEndTime;
        }

        public String getApplyMode() {
            return applyMode;
        }

        public void setApplyMode(String applyMode) {
            this.applyMode = applyMode;
        }

        public String getApplyObject() {
            return applyObject;
        }

        public void setApplyObject(String applyObject) {
            this.applyObject = applyObject;
        }

        public String getApplyStartTime() {
            return applyStartTime;
        }

        public void setApplyStartTime(String applyStartTime) {
            this.applyStartTime = applyStartTime;
        }

        public String getArriveType() {
            return arriveType;
        }

        public void setArriveType(String arriveType) {
            this.arriveType = arriveType;
        }

        public AttachmentInfo getAttachment() {
            return attachment;
        }

        public void setAttachment(AttachmentInfo attachment) {
            this.attachment = attachment;
        }

        public String getAuditStatus() {
            return auditStatus;
        }

        public void setAuditStatus(String auditStatus) {
            this.auditStatus = auditStatus;
        }

        public String getAuthAlbum() {
            return authAlbum;
        }

        public void setAuthAlbum(String authAlbum) {
            this.authAlbum = authAlbum;
        }

        public String getCheckoutCode() {
            return checkoutCode;
        }

        public void setCheckoutCode(String checkoutCode) {
            this.checkoutCode = checkoutCode;
        }

        public String getCkey() {
            return ckey;
        }

        public void setCkey(String ckey) {
            this.ckey = ckey;
        }

        public String getCompetence() {
            return competence;
        }

        public void setCompetence(String competence) {
            this.competence = competence;
        }

        public String getExtraSeat() {
            return extraSeat;
        }

        public void setExtraSeat(String extraSeat) {
            this.extraSeat = extraSeat;
        }

        public String getExtraSignin() {
            return extraSignin;
        }

        public void setExtraSignin(String extraSignin) {
            this.extraSignin = extraSignin;
        }

        public String getHeadImage() {
            return headImage;
        }

        public void setHeadImage(String headImage) {
            this.headImage = headImage;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getInSecrecy() {
            return inSecrecy;
        }

        public void setInSecrecy(String inSecrecy) {
            this.inSecrecy = inSecrecy;
        }

        public String getIntroduce() {
            return introduce;
        }

        public void setIntroduce(String introduce) {
            this.introduce = introduce;
        }

        public String getIsLimit() {
            return isLimit;
        }

        public void setIsLimit(String isLimit) {
            this.isLimit = isLimit;
        }

        public String getIsPublish() {
            return isPublish;
        }

        public void setIsPublish(String isPublish) {
            this.isPublish = isPublish;
        }

        /**
         * Returns the raw list itself, so callers get Object elements and must cast each one.
         */
        public List getLabels() {
            return labels;
        }

        /**
         * Accepts a list of any element type, since the raw type lets the compiler skip the
         * element check.
         */
        public void setLabels(List labels) {
            this.labels = labels;
        }

        public String getLatitude() {
            return latitude;
        }

        public void setLatitude(String latitude) {
            this.latitude = latitude;
        }

        public String getListImage() {
            return listImage;
        }

        public void setListImage(String listImage) {
            this.listImage = listImage;
        }

        public String getLongitude() {
            return longitude;
        }

        public void setLongitude(String longitude) {
            this.longitude = longitude;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getQrCode() {
            return qrCode;
        }

        public void setQrCode(String qrCode) {
            this.qrCode = qrCode;
        }

        public String getRegisteredCount() {
            return registeredCount;
        }

        public void setRegisteredCount(String registeredCount) {
            this.registeredCount = registeredCount;
        }

        public String getScore() {
            return score;
        }

        public void setScore(String score) {
            this.score = score;
        }

        /**
         * Returns this class's own seating value, which can differ from the one in SeatingInfo.
         */
        public String getSeating() {
            return seating;
        }

        public void setSeating(String seating) {
            this.seating = seating;
        }

        public String getSignInCode() {
            return signInCode;
        }

        public void setSignInCode(String signInCode) {
            this.signInCode = signInCode;
        }

        public String getSignType() {
            return signType;
        }

        public void setSignType(String signType) {
            this.signType = signType;
        }

        public String getSort() {
            return sort;
        }

        public void setSort(String sort) {
            this.sort = sort;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getTemporaryCheckInCode() {
            return temporaryCheckInCode;
        }

        /**
         * Replaces only the temporary code; signInCode and checkoutCode keep their values.
         */
        public void setTemporaryCheckInCode(String temporaryCheckInCode) {
            this.temporaryCheckInCode = temporaryCheckInCode;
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

        /**
         * Sets only the type string; zhiboAddress is stored separately and is not checked against
         * it.
         */
        public void setZhiboAddressType(String zhiboAddressType) {
            this.zhiboAddressType = zhiboAddressType;
        }
    }
}
