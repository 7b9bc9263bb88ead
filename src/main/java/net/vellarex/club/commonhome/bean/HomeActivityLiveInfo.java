/*
 * Holds one homepage activity or live item as a flat set of string fields, plus a nested holder
 * for view and like counts. Every top-level value, including times, sizes, flags and sort keys, is
 * kept as text exactly as set, so parsing and validation fall to whoever reads it. Each getter and
 * setter reads or overwrites a single field, and toString dumps all fields for logging. Fields
 * start null and stay null until their setter runs. Nothing checks that related fields, such as
 * the apply window and the activity window, are set together or agree.
 */
package net.vellarex.club.commonhome.bean;

/**
 * 首页活动直播
 */
public class HomeActivityLiveInfo {
    /**
     * 标签对应ID
     */
    private String tarId;
    /**
     * 标签对应类型
     */
    private String tarType;
    /**
     * 名称
     */
    private String name;
    /**
     * 封面图地址
     */
    private String coverImg;
    /**
     * 图片列表 多张逗号分隔
     */
    private String imgLst;
    /**
     * 标签对应高
     */
    private String height;
    /**
     * 标签对应宽
     */
    private String width;
    /**
     * 角标地址
     */
    private String cornerUrl;
    //角标右侧内容 例如：更新至第几章
    private String rightContent;
    //角标左侧内容 例如：精品课程
    private String leftContent;
    //推荐排序
    private String recommendSort;
    //创建时间
    private String createdTs;
    //App跳转地址
    private String appLink;
    //小程序跳转地址
    private String wxLink;
    //内容
    private String content;
    /**
     * Kept apart from createdTs. The class never derives one from the other, so a caller may find
     * either one set while the other is null.
     */
    private String createTime;
    //id
    private String id;
    //名称
    private String reName;
    //三转一快照
    private String recoverImg;

    /**
     * Sort key held as text, separate from recommendSort. Comparing the raw strings orders "10"
     * before "9", so numeric ordering needs a parse first.
     */
    private String sort;
    //状态
    private String status;

    /**
     * 报名时间重叠标志，1为存在时间重叠，0为不存在，默认为0
     */
    private String inOverlapTime;
    //头像
    private String headImage;
    //活动名称
    private String activityName;
    //报名开始时间
    private String applyStartTime;
    //报名结束时间
    private String applyEndTime;
    //活动开始时间
    private String activityStartTime;
    //活动结束时间
    private String activityEndTime;
    //活动地址 1链接 2地址
    private String zhiboAddressType;
    //链接地址
    private String zhiboAddress;
    //按钮类型1 已报名的不显示按钮 2 已报名的显示按钮
    private String activityButtonType;
    /**
     * Type code separate from tarType and activityType. The class attaches no meaning or allowed
     * values to it.
     */
    private String type;
    //直播频道 id
    private String liveChannelId;
    //1 活动 2 直播
    private String activityType;
    /**
     * 是否允许报名 1 允许 2 不允许
     */
    private String applyEnable;
    //开始时间戳
    private String effectStartTs;
    //结束时间戳
    private String effectEndTs;
    /**
     * Held as a single String rather than a typed object or list, so this class parses none of the
     * structure it carries.
     */
    private String mlChannelQueryListVO;
    /**
     * Free-form string with no values defined by this class.
     */
    private String skinType;
    /**
     * 专辑id
     */
    private String albumId;
    /**
     * 专辑类型
     */
    private String albumType;
    /**
     * 专辑ckey
     */
    private String albumCkey;

    /**
     * The only top-level field that is not a string. It stays null unless setPvAndLikes is called,
     * so check for null before reading counts.
     */
    private PvAndLikesInfo pvAndLikes;


    public String getTarId() {
        return tarId;
    }

    public void setTarId(String tarId) {
        this.tarId = tarId;
    }

    public String getTarType() {
        return tarType;
    }

    public void setTarType(String tarType) {
        this.tarType = tarType;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCoverImg() {
        return coverImg;
    }

    public void setCoverImg(String coverImg) {
        this.coverImg = coverImg;
    }

    /**
     * Returns the raw joined string without splitting it. Callers split on commas themselves, so
     * "a.jpg,b.jpg" yields two entries.
     */
    public String getImgLst() {
        return imgLst;
    }

    public void setImgLst(String imgLst) {
        this.imgLst = imgLst;
    }

    /**
     * Returned as text. Pixel arithmetic needs a parse, and Integer.parseInt throws
     * NumberFormatException on null or non-numeric input.
     */
    public String getHeight() {
        return height;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public String getWidth() {
        return width;
    }

    public void setWidth(String width) {
        this.width = width;
    }

    public String getCornerUrl() {
        return cornerUrl;
    }

    public void setCornerUrl(String cornerUrl) {
        this.cornerUrl = cornerUrl;
    }

    public String getRightContent() {
        return rightContent;
    }

    public void setRightContent(String rightContent) {
        this.rightContent = rightContent;
    }

    public String getLeftContent() {
        return leftContent;
    }

    public void setLeftContent(String leftContent) {
        this.leftContent = leftContent;
    }

    public String getRecommendSort() {
        return recommendSort;
    }

    public void setRecommendSort(String recommendSort) {
        this.recommendSort = recommendSort;
    }

    public String getCreatedTs() {
        return createdTs;
    }

    public void setCreatedTs(String createdTs) {
        this.createdTs = createdTs;
    }

    public String getAppLink() {
        return appLink;
    }

    public void setAppLink(String appLink) {
        this.appLink = appLink;
    }

    public String getWxLink() {
        return wxLink;
    }

    public void setWxLink(String wxLink) {
        this.wxLink = wxLink;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getReName() {
        return reName;
    }

    public void setReName(String reName) {
        this.reName = reName;
    }

    public String getRecoverImg() {
        return recoverImg;
    }

    public void setRecoverImg(String recoverImg) {
        this.recoverImg = recoverImg;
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

    /**
     * Returns null, not "0", until setInOverlapTime runs, because the field has no initializer.
     * Callers that rely on the documented default of 0 must handle null themselves.
     */
    public String getInOverlapTime() {
        return inOverlapTime;
    }

    public void setInOverlapTime(String inOverlapTime) {
        this.inOverlapTime = inOverlapTime;
    }

    public String getHeadImage() {
        return headImage;
    }

    public void setHeadImage(String headImage) {
        this.headImage = headImage;
    }

    public String getActivityName() {
        return activityName;
    }

    public void setActivityName(String activityName) {
        this.activityName = activityName;
    }

    /**
     * This class imposes no format on any of the four time strings. The apply pair and the
     * activity pair are independent fields, and nothing checks that a start comes before its end.
     */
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

    /**
     * Pairs with getZhiboAddress: this code tells the reader how to treat that string. The class
     * stores both values without checking that they agree.
     */
    public String getZhiboAddressType() {
        return zhiboAddressType;
    }

    public void setZhiboAddressType(String zhiboAddressType) {
        this.zhiboAddressType = zhiboAddressType;
    }

    public String getZhiboAddress() {
        return zhiboAddress;
    }

    public void setZhiboAddress(String zhiboAddress) {
        this.zhiboAddress = zhiboAddress;
    }

    public String getActivityButtonType() {
        return activityButtonType;
    }

    public void setActivityButtonType(String activityButtonType) {
        this.activityButtonType = activityButtonType;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getLiveChannelId() {
        return liveChannelId;
    }

    public void setLiveChannelId(String liveChannelId) {
        this.liveChannelId = liveChannelId;
    }

    /**
     * Compared as a string, so a caller checking for the live case must match "2" exactly. A value
     * such as "02" or " 2" fails equals.
     */
    public String getActivityType() {
        return activityType;
    }

    public void setActivityType(String activityType) {
        this.activityType = activityType;
    }

    /**
     * This flag uses 1 and 2 rather than the 1 and 0 of inOverlapTime, so a check for "0" never
     * catches the not-allowed case.
     */
    public String getApplyEnable() {
        return applyEnable;
    }

    public void setApplyEnable(String applyEnable) {
        this.applyEnable = applyEnable;
    }

    /**
     * Returned as text. Turning it into a time needs Long.parseLong or similar, and this class
     * does not fix the unit.
     */
    public String getEffectStartTs() {
        return effectStartTs;
    }

    public void setEffectStartTs(String effectStartTs) {
        this.effectStartTs = effectStartTs;
    }

    public String getEffectEndTs() {
        return effectEndTs;
    }

    public void setEffectEndTs(String effectEndTs) {
        this.effectEndTs = effectEndTs;
    }

    public String getMlChannelQueryListVO() {
        return mlChannelQueryListVO;
    }

    public void setMlChannelQueryListVO(String mlChannelQueryListVO) {
        this.mlChannelQueryListVO = mlChannelQueryListVO;
    }

    public String getSkinType() {
        return skinType;
    }

    public void setSkinType(String skinType) {
        this.skinType = skinType;
    }

    public String getAlbumId() {
        return albumId;
    }

    public void setAlbumId(String albumId) {
        this.albumId = albumId;
    }

    public String getAlbumType() {
        return albumType;
    }

    public void setAlbumType(String albumType) {
        this.albumType = albumType;
    }

    public String getAlbumCkey() {
        return albumCkey;
    }

    public void setAlbumCkey(String albumCkey) {
        this.albumCkey = albumCkey;
    }

    /**
     * Returns the held instance itself, so changes made through its setters also show up in this
     * object.
     */
    public PvAndLikesInfo getPvAndLikes() {
        return pvAndLikes;
    }

    /**
     * Stores the given reference without copying it. Passing null clears the counts.
     */
    public void setPvAndLikes(PvAndLikesInfo pvAndLikes) {
        this.pvAndLikes = pvAndLikes;
    }


    /**
     * Builds a one-line dump of every field in declaration order, with each string wrapped in
     * single quotes. A null field prints as the text null, for example tarId='null'.
     */
    @Override
    public String toString() {
        // pvAndLikes is appended unquoted through its own toString. PvAndLikesInfo does not
        // override that method, so it prints the class name and hash code, or null when unset.
        return "HomeActivityLiveInfo{" +
                "tarId='" + tarId + '\'' +
                ", tarType='" + tarType + '\'' +
                ", name='" + name + '\'' +
                ", coverImg='" + coverImg + '\'' +
                ", imgLst='" + imgLst + '\'' +
                ", height='" + height + '\'' +
                ", width='" + width + '\'' +
                ", cornerUrl='" + cornerUrl + '\'' +
                ", rightContent='" + rightContent + '\'' +
                ", leftContent='" + leftContent + '\'' +
                ", recommendSort='" + recommendSort + '\'' +
                ", createdTs='" + createdTs + '\'' +
                ", appLink='" + appLink + '\'' +
                ", wxLink='" + wxLink + '\'' +
                ", content='" + content + '\'' +
                ", createTime='" + createTime + '\'' +
                ", id='" + id + '\'' +
                ", reName='" + reName + '\'' +
                ", recoverImg='" + recoverImg + '\'' +
                ", sort='" + sort + '\'' +
                ", status='" + status + '\'' +
                ", inOverlapTime='" + inOverlapTime + '\'' +
                ", headImage='" + headImage + '\'' +
                ", activityName='" + activityName + '\'' +
                ", applyStartTime='" + applyStartTime + '\'' +
                ", applyEndTime='" + applyEndTime + '\'' +
                ", activityStartTime='" + activityStartTime + '\'' +
                ", activityEndTime='" + activityEndTime + '\'' +
                ", zhiboAddressType='" + zhiboAddressType + '\'' +
                ", zhiboAddress='" + zhiboAddress + '\'' +
                ", activityButtonType='" + activityButtonType + '\'' +
                ", type='" + type + '\'' +
                ", liveChannelId='" + liveChannelId + '\'' +
                ", activityType='" + activityType + '\'' +
                ", applyEnable='" + applyEnable + '\'' +
                ", effectStartTs='" + effectStartTs + '\'' +
                ", effectEndTs='" + effectEndTs + '\'' +
                ", mlChannelQueryListVO='" + mlChannelQueryListVO + '\'' +
                ", skinType='" + skinType + '\'' +
                ", albumId='" + albumId + '\'' +
                ", albumType='" + albumType + '\'' +
                ", albumCkey='" + albumCkey + '\'' +
                ", pvAndLikes=" + pvAndLikes +
                '}';
    }

    /**
     * 浏览量，点赞数
     */
    public static class PvAndLikesInfo {

        /**
         * Count stored as text, so adding or comparing likes needs a parse first.
         */
        private String likes;
        /**
         * Same text form as likes, and null until setPageView runs.
         */
        private String pageView;

        /**
         * Plain accessor pair. The nested class is static, so it can be built on its own and
         * attached with setPvAndLikes.
         */
        public String getLikes() {
            return likes;
        }

        public void setLikes(String likes) {
            this.likes = likes;
        }

        public String getPageView() {
            return pageView;
        }

        public void setPageView(String pageView) {
            this.pageView = pageView;
        }
    }
}
