/*
 * Holds one page of list data as plain values: paging counters and a cursor-like id at the top
 * level, and a list of ListDTO entries, each a flat set of fields plus two small nested holders.
 * No method computes anything. Every getter returns the stored value or reference and every setter
 * overwrites it, so keeping related fields consistent, such as page counts or paired single and
 * list values, is left to whoever fills the object. The nested types are static, so entries can be
 * built and passed around without an enclosing DynamicInfo.
 */
package net.vellarex.club.commonscommon.bean;

import java.util.List;

public class DynamicInfo {

    /**
     * Paging values are boxed Integer, so each stays null until set. Unboxing one into an int, as
     * in int p = getPage(), throws NullPointerException when it was never filled.
     */
    private Integer page;
    private Integer pageSize;
    /**
     * The class stores totalPages as given and never derives it from totalRows and pageSize, so
     * the four values can disagree if a caller sets them separately.
     */
    private Integer totalRows;
    private Integer totalPages;
    /**
     * nextId is a separate String and is not updated when page changes, or the other way round.
     */
    private String nextId;
    /**
     * The entry list is reached only through getList and setList, not through accessors named
     * after articleLst, so anything that looks the property up by the field name finds no matching
     * getter.
     */
    private List<ListDTO> articleLst;
    /**
     * dynamicNum is a String, so any count it carries must be parsed by the reader. It is not
     * linked to the size of the entry list.
     */
    private String dynamicNum;

    /**
     * Five distinct int codes, 1 through 5, with no zero among them. The class itself never reads
     * or assigns them, so their meaning comes only from code that compares against them.
     */
    public static final int Empty = 1;
    public static final int Item = 2;
    public static final int Item_Image = 3;
    public static final int Item_Video = 4;
    public static final int Dynamic = 5;//动态

    public Integer getPage() {
        return page;
    }

    public void setPage(Integer page) {
        this.page = page;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    public Integer getTotalRows() {
        return totalRows;
    }

    public void setTotalRows(Integer totalRows) {
        this.totalRows = totalRows;
    }

    public Integer getTotalPages() {
        return totalPages;
    }

    public void setTotalPages(Integer totalPages) {
        this.totalPages = totalPages;
    }

    public String getNextId() {
        return nextId;
    }

    public void setNextId(String nextId) {
        this.nextId = nextId;
    }

    /**
     * Returns the stored list itself, not a copy, so adding to or removing from the result changes
     * this object. It is null until setList is called.
     */
    public List<ListDTO> getList() {
        return articleLst;
    }

    /**
     * Keeps the caller's list reference, so later changes the caller makes to that list show up
     * here as well. Null is accepted and stored.
     */
    public void setList(List<ListDTO> articleLst) {
        this.articleLst = articleLst;
    }

    public String getDynamicNum() {
        return dynamicNum;
    }

    public void setDynamicNum(String dynamicNum) {
        this.dynamicNum = dynamicNum;
    }

    /**
     * As a static nested class it holds no hidden link to a DynamicInfo, so it can be created on
     * its own as new DynamicInfo.ListDTO() and placed in any list.
     */
    public static class ListDTO {

        private List<String> cardIds;
        /**
         * Explicitly starts false, the same as the primitive default. Its accessors are
         * isOfficialHome and setOfficialHome, dropping the is prefix on the setter as the other
         * boolean flags here do.
         */
        private boolean isOfficialHome = false;

        /**
         * cardIds starts null, and the getter hands back the stored list itself, so edits through
         * it change this entry.
         */
        public List<String> getCardIds() {
            return cardIds;
        }

        public void setCardIds(List<String> cardIds) {
            this.cardIds = cardIds;
        }

        public boolean isOfficialHome() {
            return isOfficialHome;
        }

        public void setOfficialHome(boolean officialHome) {
            isOfficialHome = officialHome;
        }

        /**
         * address and addressVO are independent fields; setting one never fills or clears the
         * other.
         */
        private String address;
        private DynamicAddressInfo addressVO;
        //地址
        private String articleCommentLikeId;
        private String articleType;
        private String auditRemark;
        //审核备注
        private String auditStatus;
        //审核状态 2 待审核，1 审核入驻 0 审核不通过，-1 已删除
        private String chamberAccreditedStatus;
        /**
         * chamberId and chamberIds, like chamberName and chamberNames, are stored separately. The
         * single value need not appear in the list, and neither is derived from the other.
         */
        private String chamberId;
        //商会id
        private List<String> chamberIds;
        //商会id
        private String chamberName;
        private List<String> chamberNames;
        /**
         * chamberTop is a primitive boolean and defaults to false, while istop below is a Boolean
         * that defaults to null, so a caller reading both must treat them differently.
         */
        private boolean chamberTop;
        private String ckey;
        /**
         * As far as this class goes, commentLikeNums and commentLikeNumsNew, like like and
         * likeNew, are unrelated fields. No setter copies between an old and a new value.
         */
        private String commentLikeNums;
        private String commentLikeNumsNew;
        /**
         * Counts in this class are Strings, so arithmetic needs parsing first, and the reader must
         * handle a null or non-numeric value.
         */
        private String commentNums;
        //评论数
        private String companyId;
        private String companyLogo;
        private String companyName;
        /**
         * companyNews is a nullable Boolean. Testing it directly in an if unboxes it and throws
         * NullPointerException when unset, so Boolean.TRUE.equals(getCompanyNews()) is the
         * null-tolerant test.
         */
        private Boolean companyNews;
        private String contentColumnId;
        private String contentColumnName;
        /**
         * This list is held apart from the single contentColumnId and contentColumnName above. The
         * class neither fills the list from them nor picks them from the list.
         */
        private List<DynamicContentColumnInfo> contentColumnVOList;
        /**
         * contentHtml and contentText are separate values, and neither is derived from the other.
         */
        private String contentHtml;
        private String contentModuleId;
        private String contentText;
        /**
         * contentType, coverType and the other code-like fields are plain Strings with no check on
         * set, so any value, null included, is stored as given.
         */
        private String contentType;
        //1成员web, 2成员H5, 3机构web, 4机构小程序
        private String coverType;
        //必传，不能为空。封面类型  1 普通封面  2 文章封面
        private String createdTs;
        private String deletedTs;
        private Boolean editStatus;
        private String flag;
        /**
         * height and width are Strings, so they must be parsed before they can be used as numbers.
         */
        private String height;
        private String id;
        /**
         * identityStatus is a primitive int, so an unset value reads as 0 rather than null.
         */
        private int identityStatus;
        private CommonIdentityInfo identityVO;
        /**
         * imageList and imgLst are two independent lists of strings with separate accessors.
         * Filling one leaves the other null.
         */
        private List<String> imageList;
        private DynamicImageAttributeInfo imageAttribute;
        private List<String> imgLst;
        /**
         * The getter for this boxed Boolean is getIstop, and it returns null until a value is set.
         */
        private Boolean istop;
        private String like;
        private String likeImg;
        private String likeNew;
        private String name;
        private String operatorId;
        private String phone;
        //手机号
        private String portrait;
        private String publishTs;
        private String publishType;
        private String shareNums;
        private String showMedal;
        private String sort;
        private String source;
        private String sourceAddr;
        private String sourceId;
        private String status;
        private Boolean stepYear;
        private String times;
        /**
         * title is a String reached by getTitle and setTitle(String), while isTitle below is a
         * boolean reached by isTitle and setTitle(boolean). The two share a setter name but no
         * storage.
         */
        private String title;
        //目前标题为用户性质
        private String topLevel;
        private String topTs;
        private TopicVOInfo topicVO;
        private String type;
        //type 1：动态，2：微站，3：文章，4：动态分享
        private String uavatar;
        private String uname;
        private String updateWxId;
        private String updatedTs;
        private String userType;
        //用户性质：2 普会，3 年会
        private String vid;
        private String width;
        private String wxUserId;
        /**
         * These primitive flags default to false until set.
         */
        private boolean isTitle;
        private boolean isVideo;

        public String getCommentLikeNumsNew() {
            return commentLikeNumsNew;
        }

        public void setCommentLikeNumsNew(String commentLikeNumsNew) {
            this.commentLikeNumsNew = commentLikeNumsNew;
        }

        public String getLikeNew() {
            return likeNew;
        }

        public void setLikeNew(String likeNew) {
            this.likeNew = likeNew;
        }

        /**
         * Reads articleCommentLikeIdNew, which is declared further down; Java lets a method use a
         * field declared later in the class.
         */
        public String getArticleCommentLikeIdNew() {
            return articleCommentLikeIdNew;
        }

        public void setArticleCommentLikeIdNew(String articleCommentLikeIdNew) {
            this.articleCommentLikeIdNew = articleCommentLikeIdNew;
        }

        public String getLikeImg() {
            return likeImg;
        }

        public void setLikeImg(String likeImg) {
            this.likeImg = likeImg;
        }

        /**
         * Being declared after its accessors does not change its behaviour. It is separate from
         * articleCommentLikeId, and neither setter touches the other field.
         */
        private String articleCommentLikeIdNew;

        public TopicVOInfo getTopicVO() {
            return topicVO;
        }

        public void setTopicVO(TopicVOInfo topicVO) {
            this.topicVO = topicVO;
        }

        public boolean isTitle() {
            return isTitle;
        }

        /**
         * Overloads setTitle(String), and the argument type picks the target: setTitle(true) sets
         * the flag and setTitle("x") sets the title text. setTitle(null) resolves to the String
         * version because null cannot be a boolean.
         */
        public void setTitle(boolean title) {
            isTitle = title;
        }

        public boolean isVideo() {
            return isVideo;
        }

        /**
         * Sets only the isVideo flag and does not look at vid or any other field.
         */
        public void setVideo(boolean video) {
            isVideo = video;
        }

        public List<String> getImageList() {
            return imageList;
        }

        public void setImageList(List<String> imageList) {
            this.imageList = imageList;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public DynamicAddressInfo getAddressVO() {
            return addressVO;
        }

        public void setAddressVO(DynamicAddressInfo addressVO) {
            this.addressVO = addressVO;
        }


        public String getArticleCommentLikeId() {
            return articleCommentLikeId;
        }

        public void setArticleCommentLikeId(String articleCommentLikeId) {
            this.articleCommentLikeId = articleCommentLikeId;
        }

        public String getArticleType() {
            return articleType;
        }

        public void setArticleType(String articleType) {
            this.articleType = articleType;
        }

        public String getAuditRemark() {
            return auditRemark;
        }

        public void setAuditRemark(String auditRemark) {
            this.auditRemark = auditRemark;
        }

        /**
         * The status code is held as a String, so compare with equals, for example
         * "2".equals(getAuditStatus()), which stays false instead of throwing when the value is
         * null. Using == would compare references.
         */
        public String getAuditStatus() {
            return auditStatus;
        }

        public void setAuditStatus(String auditStatus) {
            this.auditStatus = auditStatus;
        }

        public String getChamberAccreditedStatus() {
            return chamberAccreditedStatus;
        }

        public void setChamberAccreditedStatus(String chamberAccreditedStatus) {
            this.chamberAccreditedStatus = chamberAccreditedStatus;
        }

        public String getChamberId() {
            return chamberId;
        }

        public void setChamberId(String chamberId) {
            this.chamberId = chamberId;
        }

        public List<String> getChamberIds() {
            return chamberIds;
        }

        public void setChamberIds(List<String> chamberIds) {
            this.chamberIds = chamberIds;
        }

        public String getChamberName() {
            return chamberName;
        }

        public void setChamberName(String chamberName) {
            this.chamberName = chamberName;
        }

        public List<String> getChamberNames() {
            return chamberNames;
        }

        public void setChamberNames(List<String> chamberNames) {
            this.chamberNames = chamberNames;
        }

        public boolean isChamberTop() {
            return chamberTop;
        }

        public void setChamberTop(boolean chamberTop) {
            this.chamberTop = chamberTop;
        }

        public Boolean getIstop() {
            return istop;
        }

        public void setIstop(Boolean istop) {
            this.istop = istop;
        }

        public String getLike() {
            return like;
        }

        public void setLike(String like) {
            this.like = like;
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

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getPortrait() {
            return portrait;
        }

        public void setPortrait(String portrait) {
            this.portrait = portrait;
        }

        public String getPublishTs() {
            return publishTs;
        }

        public void setPublishTs(String publishTs) {
            this.publishTs = publishTs;
        }

        public String getPublishType() {
            return publishType;
        }

        public void setPublishType(String publishType) {
            this.publishType = publishType;
        }

        public String getShareNums() {
            return shareNums;
        }

        public void setShareNums(String shareNums) {
            this.shareNums = shareNums;
        }

        public String getShowMedal() {
            return showMedal;
        }

        public void setShowMedal(String showMedal) {
            this.showMedal = showMedal;
        }

        public String getSort() {
            return sort;
        }

        public void setSort(String sort) {
            this.sort = sort;
        }

        public String getSource() {
            return source;
        }

        public void setSource(String source) {
            this.source = source;
        }

        public String getSourceAddr() {
            return sourceAddr;
        }

        public void setSourceAddr(String sourceAddr) {
            this.sourceAddr = sourceAddr;
        }

        public String getSourceId() {
            return sourceId;
        }

        public void setSourceId(String sourceId) {
            this.sourceId = sourceId;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        /**
         * Like getIstop and getEditStatus, this returns a nullable Boolean, which is null when
         * never set or when set to null.
         */
        public Boolean getStepYear() {
            return stepYear;
        }

        public void setStepYear(Boolean stepYear) {
            this.stepYear = stepYear;
        }

        public String getTimes() {
            return times;
        }

        public void setTimes(String times) {
            this.times = times;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getTopLevel() {
            return topLevel;
        }

        public void setTopLevel(String topLevel) {
            this.topLevel = topLevel;
        }

        public String getTopTs() {
            return topTs;
        }

        public void setTopTs(String topTs) {
            this.topTs = topTs;
        }

        /**
         * type is a String, while the codes declared on DynamicInfo are ints, so the two cannot be
         * compared with == directly. No mapping between them exists in this class.
         */
        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getUavatar() {
            return uavatar;
        }

        public void setUavatar(String uavatar) {
            this.uavatar = uavatar;
        }

        public String getUname() {
            return uname;
        }

        public void setUname(String uname) {
            this.uname = uname;
        }

        public String getUpdateWxId() {
            return updateWxId;
        }

        public void setUpdateWxId(String updateWxId) {
            this.updateWxId = updateWxId;
        }

        public String getUpdatedTs() {
            return updatedTs;
        }

        public void setUpdatedTs(String updatedTs) {
            this.updatedTs = updatedTs;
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

        public String getWxUserId() {
            return wxUserId;
        }

        public void setWxUserId(String wxUserId) {
            this.wxUserId = wxUserId;
        }

        public String getCkey() {
            return ckey;
        }

        public void setCkey(String ckey) {
            this.ckey = ckey;
        }

        public String getCommentLikeNums() {
            return commentLikeNums;
        }

        public void setCommentLikeNums(String commentLikeNums) {
            this.commentLikeNums = commentLikeNums;
        }

        public String getCommentNums() {
            return commentNums;
        }

        public void setCommentNums(String commentNums) {
            this.commentNums = commentNums;
        }

        public String getCompanyId() {
            return companyId;
        }

        public void setCompanyId(String companyId) {
            this.companyId = companyId;
        }

        public String getCompanyLogo() {
            return companyLogo;
        }

        public void setCompanyLogo(String companyLogo) {
            this.companyLogo = companyLogo;
        }

        public String getCompanyName() {
            return companyName;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }

        public Boolean getCompanyNews() {
            return companyNews;
        }

        public void setCompanyNews(Boolean companyNews) {
            this.companyNews = companyNews;
        }

        public String getContentColumnId() {
            return contentColumnId;
        }

        public void setContentColumnId(String contentColumnId) {
            this.contentColumnId = contentColumnId;
        }

        public String getContentColumnName() {
            return contentColumnName;
        }

        public void setContentColumnName(String contentColumnName) {
            this.contentColumnName = contentColumnName;
        }

        /**
         * Returns the stored list itself, so changes made to it show through this entry.
         */
        public List<DynamicContentColumnInfo> getContentColumnVOList() {
            return contentColumnVOList;
        }

        public void setContentColumnVOList(List<DynamicContentColumnInfo> contentColumnVOList) {
            this.contentColumnVOList = contentColumnVOList;
        }

        public String getContentHtml() {
            return contentHtml;
        }

        public void setContentHtml(String contentHtml) {
            this.contentHtml = contentHtml;
        }

        public String getContentModuleId() {
            return contentModuleId;
        }

        public void setContentModuleId(String contentModuleId) {
            this.contentModuleId = contentModuleId;
        }

        public String getContentType() {
            return contentType;
        }

        public void setContentType(String contentType) {
            this.contentType = contentType;
        }

        public String getCoverType() {
            return coverType;
        }

        public void setCoverType(String coverType) {
            this.coverType = coverType;
        }

        public String getCreatedTs() {
            return createdTs;
        }

        public void setCreatedTs(String createdTs) {
            this.createdTs = createdTs;
        }

        public String getDeletedTs() {
            return deletedTs;
        }

        public void setDeletedTs(String deletedTs) {
            this.deletedTs = deletedTs;
        }

        /**
         * Returns the nested holder, which stays null until setDynamicExtendVO is called, so
         * callers reading its fields need a null check first.
         */
        public DynamicExtendInfo getDynamicExtendVO() {
            return dynamicExtendVO;
        }

        public void setDynamicExtendVO(DynamicExtendInfo dynamicExtendVO) {
            this.dynamicExtendVO = dynamicExtendVO;
        }

        private DynamicExtendInfo dynamicExtendVO;

        public Boolean getEditStatus() {
            return editStatus;
        }

        public void setEditStatus(Boolean editStatus) {
            this.editStatus = editStatus;
        }

        public String getFlag() {
            return flag;
        }

        public void setFlag(String flag) {
            this.flag = flag;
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

        public int getIdentityStatus() {
            return identityStatus;
        }

        public void setIdentityStatus(int identityStatus) {
            this.identityStatus = identityStatus;
        }

        public CommonIdentityInfo getIdentityVO() {
            return identityVO;
        }

        public void setIdentityVO(CommonIdentityInfo identityVO) {
            this.identityVO = identityVO;
        }

        public List<String> getImgLst() {
            return imgLst;
        }

        public void setImgLst(List<String> imgLst) {
            this.imgLst = imgLst;
        }

        public DynamicImageAttributeInfo getImageAttribute() {
            return imageAttribute;
        }

        public void setImageAttribute(DynamicImageAttributeInfo imageAttribute) {
            this.imageAttribute = imageAttribute;
        }

        public String getContentText() {
            return contentText;
        }

        public void setContentText(String contentText) {
            this.contentText = contentText;
        }

        public String getUserType() {
            return userType;
        }

        public void setUserType(String userType) {
            this.userType = userType;
        }

        /**
         * true：店铺上新
         */
        private boolean isArticleActivityInformation;

        /**
         * This flag is reached through isArticleActivityInformation and
         * setArticleActivityInformation and defaults to false.
         */
        public boolean isArticleActivityInformation() {
            return isArticleActivityInformation;
        }

        public void setArticleActivityInformation(boolean articleActivityInformation) {
            isArticleActivityInformation = articleActivityInformation;
        }

        /**
         * This static holder is nested inside ListDTO and is created as new
         * DynamicInfo.ListDTO.DynamicExtendInfo(). Its fields are Strings with plain accessors.
         */
        public static class DynamicExtendInfo {
            /**
             * articleId and articleIdStr are both Strings and are stored independently; setting
             * one does not update the other.
             */
            private String articleId;//发布返回id
            private String articleIdStr;
            private String shareFriendPicture;
            private String sharePoster;
            private String shareTitle;

            public String getArticleId() {
                return articleId;
            }

            public void setArticleId(String articleId) {
                this.articleId = articleId;
            }

            public String getArticleIdStr() {
                return articleIdStr;
            }

            public void setArticleIdStr(String articleIdStr) {
                this.articleIdStr = articleIdStr;
            }

            public String getShareFriendPicture() {
                return shareFriendPicture;
            }

            public void setShareFriendPicture(String shareFriendPicture) {
                this.shareFriendPicture = shareFriendPicture;
            }

            public String getSharePoster() {
                return sharePoster;
            }

            public void setSharePoster(String sharePoster) {
                this.sharePoster = sharePoster;
            }

            public String getShareTitle() {
                return shareTitle;
            }

            public void setShareTitle(String shareTitle) {
                this.shareTitle = shareTitle;
            }
        }


        /**
         * This static pair of column id and name is the element type of contentColumnVOList. Its
         * fields mirror the contentColumnId and contentColumnName on the entry but are not linked
         * to them.
         */
        public static class DynamicContentColumnInfo {

            private String contentColumnId;
            private String contentColumnName;

            public String getContentColumnId() {
                return contentColumnId;
            }

            public void setContentColumnId(String contentColumnId) {
                this.contentColumnId = contentColumnId;
            }

            public String getContentColumnName() {
                return contentColumnName;
            }

            public void setContentColumnName(String contentColumnName) {
                this.contentColumnName = contentColumnName;
            }
        }

    }

}
