/*
 * Holds one supply or demand post shown as an item in a list, together with its author and an
 * optional video. Whoever calls getViewType reads the row layout from the per-item type field. The
 * remaining fields are plain properties with matching getters and setters. The outer class and
 * both nested classes are Serializable, so an item can be serialized whole, with its author and
 * video.
 */
package net.vellarex.club.commonscommon.bean;

import java.io.Serializable;
import java.util.List;

import net.kd.baseadapter.listener.IBindViewType;

public class SupplyDemandRecommendListInfo implements IBindViewType, Serializable {
    /**供需类型*/
    public static final int Supply_Type = 1;
    /**
     * The type, status and content-type groups reuse the same small numbers: 2 is Demand_Type,
     * Finish_Type and Video_Type at once. A constant only means something when it is compared with
     * the field its group belongs to.
     */
    public static final int Demand_Type = 2;

    /**文章状态**/
    public static final int Finish_Type = 2;//审核通过
    public static final int Close_Finish_Type = 4;//已关闭
    /**
     * Status numbers are not in closing order: Success_Type is 1 and the two close states are 3
     * and 4. A range test such as status > Finish_Type therefore does not pick out only closed
     * items.
     */
    public static final int Close_Success_Type = 3;//成单关闭
    public static final int Success_Type = 1;//交易成功
    public static final int Freeze_Type = 5;
    /**文章内容类型**/
    public static final int Text_Type = 1;//图文
    public static final int Video_Type = 2;//视频

    /**
     * Normal_Type and No_More are not final, so reassigning them changes the value every later
     * reader sees. The type field copies Normal_Type when each instance is created, so items that
     * already exist keep the old value.
     */
    public static int Normal_Type = 1;
    public static int No_More = -1;

    /**
     * getViewType returns this value unchanged, so it picks the row layout. Setting it to No_More
     * (-1) on an item makes that item report a different view type from the default 1.
     */
    public int type = Normal_Type;//普通状态，已经显示完全部数据
    /**帖子id**/
    private String id;
    /**参与数量*/
    private String intentionNum;
    private int tarType;
    /** 0：校验中 1：帖子审核成功,待交易 2.有意向客户 3 本人主动关闭 4：系统关闭（长期未收到客户回复） 5：异常终止 -1:审核不通过*/
    private int status;
    /**成交金额*/
    private String money;
    private String frozenReason;
    private boolean chatStatus;

    private String createdTs;
    private int contentType;
    private String closeReason;
    /**是否加热**/
    private boolean hot;
    /**图片数**/
    private int imgs;
    /**是否是最后一条*/
    private boolean isLast;
    /**
     * Follows the same boolean bean naming as isLast: the field is isHideInfo, and its accessors
     * are isHideInfo() and setHideInfo().
     */
    private boolean isHideInfo;

    /**标签**/
    private List<String> lableNames;
    /**
     * Both label lists start as null and are never initialised here, so readers must null-check
     * them before iterating. Serializing an instance also needs the actual List objects and their
     * elements to be serializable.
     */
    private List<SupplyDemandIndustryLabelsInfo> tradeBridgeVOList;
    private List<SupplyDemandIndustryLabelsInfo> nationalTradeVOS;
    /**标题*/
    private String title;
    /**简介*/
    private String intro;

    /**用户头像*/
    private String uavatar;
    /**区域*/
    private String city;
    /**用户信息对象*/
    private UserInfoVODTO userInfoVO;
    /**视频对象*/
    private VoDTO vo;
    /**用户id**/
    private String userId;
    /**拒绝原因**/
    private String rejectReason;
    /**阅读量**/
    private String readPeopleNum;
    /**与您聊天人数如：自定义字段more里面取**/
    private String chatPeopleNum;
    /**发者管理的类型：1：个人主页，2：大本营，3：大本营参会人，8:镜观天下，9:数字资产 10:帖子管理*/
    private int managerType;
    /**多选**/
    private boolean isSelect;
    /**
     * Kept independently of userInfoVO's own userType field; setting one leaves the other
     * unchanged.
     */
    private String userType;
    /**
     * Ignores position and returns the item's own type, so the layout depends only on state stored
     * in this object.
     */
    @Override
    public int getViewType(int position) {
        return type;
    }

    /**
     * The field is named isLast, so bean naming for booleans gives the accessors isLast() and
     * setLast(). It defaults to false until set.
     */
    public boolean isLast() {
        return isLast;
    }

    public void setLast(boolean last) {
        isLast = last;
    }

    public boolean isHideInfo() {
        return isHideInfo;
    }

    public void setHideInfo(boolean hideInfo) {
        isHideInfo = hideInfo;
    }

    public String getCreatedTs() {
        return createdTs;
    }

    public void setCreatedTs(String createdTs) {
        this.createdTs = createdTs;
    }

    public String getReadPeopleNum() {
        return readPeopleNum;
    }

    public void setReadPeopleNum(String readPeopleNum) {
        this.readPeopleNum = readPeopleNum;
    }

    public String getChatPeopleNum() {
        return chatPeopleNum;
    }

    public void setChatPeopleNum(String chatPeopleNum) {
        this.chatPeopleNum = chatPeopleNum;
    }

    public int getManagerType() {
        return managerType;
    }

    public void setManagerType(int managerType) {
        this.managerType = managerType;
    }

    public boolean isSelect() {
        return isSelect;
    }

    /**
     * The multi-select flag lives on the item itself, so it travels with the object, including
     * through serialization.
     */
    public void setSelect(boolean select) {
        isSelect = select;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    /**
     * Leaves every field at its default: numbers are 0, booleans false, references null, and type
     * equals Normal_Type as it is at that moment. Status 0 therefore reads as the checking state
     * in the status comment.
     */
    public SupplyDemandRecommendListInfo() {
    }

    /**
     * Fills only tarType, title and readPeopleNum. Every other field keeps the no-argument
     * defaults; for example, status stays 0 and userInfoVO stays null.
     */
    public SupplyDemandRecommendListInfo(int tarType, String title, String readPeopleNum) {
        this.tarType = tarType;
        this.title = title;
        this.readPeopleNum = readPeopleNum;
    }

    public String getIntentionNum() {
        return intentionNum;
    }

    public void setIntentionNum(String intentionNum) {
        this.intentionNum = intentionNum;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public List<SupplyDemandIndustryLabelsInfo> getTradeBridgeVOList() {
        return tradeBridgeVOList;
    }

    public void setTradeBridgeVOList(List<SupplyDemandIndustryLabelsInfo> tradeBridgeVOList) {
        this.tradeBridgeVOList = tradeBridgeVOList;
    }

    public List<SupplyDemandIndustryLabelsInfo> getNationalTradeVOS() {
        return nationalTradeVOS;
    }

    public void setNationalTradeVOS(List<SupplyDemandIndustryLabelsInfo> nationalTradeVOS) {
        this.nationalTradeVOS = nationalTradeVOS;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getRejectReason() {
        return rejectReason;
    }

    public void setRejectReason(String rejectReason) {
        this.rejectReason = rejectReason;
    }

    public String getFrozenReason() {
        return frozenReason;
    }

    public void setFrozenReason(String frozenReason) {
        this.frozenReason = frozenReason;
    }

    public String getAuditStatus() {
        return auditStatus;
    }

    public void setAuditStatus(String auditStatus) {
        this.auditStatus = auditStatus;
    }

    /**
     * Declared after its accessors, which has no effect in Java. Unlike status, this is text, so
     * comparisons must use equals rather than ==.
     */
    private String auditStatus;


    public boolean isChatStatus() {
        return chatStatus;
    }

    public void setChatStatus(boolean chatStatus) {
        this.chatStatus = chatStatus;
    }

    public String getCloseReason() {
        return closeReason;
    }

    public void setCloseReason(String closeReason) {
        this.closeReason = closeReason;
    }

    public int getContentType() {
        return contentType;
    }

    public void setContentType(int contentType) {
        this.contentType = contentType;
    }

    public boolean isHot() {
        return hot;
    }

    public void setHot(boolean hot) {
        this.hot = hot;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getImgs() {
        return imgs;
    }

    public void setImgs(int imgs) {
        this.imgs = imgs;
    }

    public List<String> getLableNames() {
        return lableNames;
    }

    public void setLableNames(List<String> lableNames) {
        this.lableNames = lableNames;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getTarType() {
        return tarType;
    }

    public void setTarType(int tarType) {
        this.tarType = tarType;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUavatar() {
        return uavatar;
    }

    public void setUavatar(String uavatar) {
        this.uavatar = uavatar;
    }

    public UserInfoVODTO getUserInfoVO() {
        return userInfoVO;
    }

    /**
     * Stores the reference as given, so the nested object is shared with the caller.
     */
    public void setUserInfoVO(UserInfoVODTO userInfoVO) {
        this.userInfoVO = userInfoVO;
    }

    public VoDTO getVo() {
        return vo;
    }

    public void setVo(VoDTO vo) {
        this.vo = vo;
    }

    public String getUserType() {
        return userType;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    /**
     * Video details for an item. height and width are strings while times is an int, so any size
     * calculation needs parsing first. Integer.parseInt throws on a null or non-numeric value.
     */
    public static class VoDTO  implements Serializable {

        /**
         * coverUrl : video/cover/bd063182a88b8389bd54755551286b91
         * height : 1280
         * id : 8000000000136
         * times : 20
         * vid : bd063182a88b8389bd54755551286b91
         * width : 720
         */

        private String coverUrl;
        private String height;
        private String id;
        private int times;
        private String vid;
        private String width;

        public String getCoverUrl() {
            return coverUrl;
        }

        public void setCoverUrl(String coverUrl) {
            this.coverUrl = coverUrl;
        }

        public String getHeight() {
            return height;
        }

        public void setHeight(String height) {
            this.height = height;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public int getTimes() {
            return times;
        }

        public void setTimes(int times) {
            this.times = times;
        }

        public String getVid() {
            return vid;
        }

        public void setVid(String vid) {
            this.vid = vid;
        }

        public String getWidth() {
            return width;
        }

        public void setWidth(String width) {
            this.width = width;
        }
    }

    /**
     * Author details nested in an item. Its userType and uavatar are separate from the outer
     * fields of the same name. authStatus is an int, while the other status fields are strings and
     * must be compared as text, for example "1".equals(realNameAuth).
     */
    public static class UserInfoVODTO implements Serializable {
        /**
         * 经实名认证0否，1是
         **/
        private String realNameAuth;
        /**
         * 用户类型[1个人 2组织 3官方（大本营/大平台）]
         **/
        private String userType;
        /**
         * 社会身份认证、微信中的实名认证
         **/
        private String identityStatus;
        /**
         * 管理员认证 - 商(企业)会审核状态 0:待审核 1:通过 , -1:拒绝
         */
        private String chamberAccreditedStatus;
        private int authStatus;
        private String post;
        private String uavatar;
        private String uid;
        private String unit;
        private String username;
        private String showMedal;

        public int getAuthStatus() {
            return authStatus;
        }

        public void setAuthStatus(int authStatus) {
            this.authStatus = authStatus;
        }

        public String getPost() {
            return post;
        }

        public void setPost(String post) {
            this.post = post;
        }

        public String getUavatar() {
            return uavatar;
        }

        public void setUavatar(String uavatar) {
            this.uavatar = uavatar;
        }

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public String getUnit() {
            return unit;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public String getShowMedal() {
            return showMedal;
        }

        public void setShowMedal(String showMedal) {
            this.showMedal = showMedal;
        }

        public String getChamberAccreditedStatus() {
            return chamberAccreditedStatus;
        }

        public void setChamberAccreditedStatus(String chamberAccreditedStatus) {
            this.chamberAccreditedStatus = chamberAccreditedStatus;
        }

        public String getIdentityStatus() {
            return identityStatus;
        }

        public void setIdentityStatus(String identityStatus) {
            this.identityStatus = identityStatus;
        }

        public String getUserType() {
            return userType;
        }

        public void setUserType(String userType) {
            this.userType = userType;
        }

        public String getRealNameAuth() {
            return realNameAuth;
        }

        public void setRealNameAuth(String realNameAuth) {
            this.realNameAuth = realNameAuth;
        }
    }
}
