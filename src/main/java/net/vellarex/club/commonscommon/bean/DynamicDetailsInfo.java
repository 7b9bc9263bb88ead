/*
 * Carries the details of one dynamic as a wrapper whose only state is a single ArticleDTO, reached
 * through getArticle. ArticleDTO holds the post's text, media, author, counters and location, and
 * links to the nested IdentityVODTO, ImageAttributeDTO, ChamberListDTO and AddressVODTO types and
 * to the separate TopicVOInfo. Nearly every value, numbers and sizes included, is kept as a
 * String, so callers parse them and must cope with null when a value is absent. A few fields have
 * setters and also serve as local list state such as selection, while the rest can only be read.
 */
package net.vellarex.club.commonscommon.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 动态详情
 */
public class DynamicDetailsInfo {
    /**
     * Not initialised here and has no setter, so getArticle returns null unless the object was
     * populated.
     */
    private ArticleDTO article;

    public ArticleDTO getArticle() {
        return article;
    }

    /**
     * Implements Serializable while the outer DynamicDetailsInfo does not; its nested object
     * fields are declared with types that also implement Serializable.
     */
    public static class ArticleDTO implements Serializable {
        /**
         * Held as text with a setter, so any change to the count means parsing the String and
         * writing a String back.
         */
        private String likeNew;
        private String id;
        /**
         * The getter hands back this list itself rather than a copy, so changes made through it
         * alter the article; it is null when no images were set.
         */
        private List<String> imgList;
        private String contentType;
        /** 本地用：是否为按年份分组的标题行 */
        private boolean title;
        private String showType;
        /** 本地用：是否跨年 */
        private boolean stepYear;
        /**
         * publishTs and createdTs are text timestamps with no format fixed here, and only
         * publishTs can be replaced after population.
         */
        private String publishTs;
        private String commentLikeNumsNew;
        private String userType;
        private String wxUserId;
        private String commentNums;
        /**
         * Address, topic, image size, identity and chamber data are separate nested objects, and
         * any of them may be null.
         */
        private AddressVODTO addressVO;
        private TopicVOInfo topicVO;
        /**
         * An int, so a missing value reads as 0 rather than null.
         */
        private int publishType;
        private String contentHtml;
        private String vid;
        private String times;
        /**
         * width and height sit alongside the same-named pair inside imageAttribute; both pairs are
         * text and must be parsed before use in layout.
         */
        private String width;
        private String height;
        private ImageAttributeDTO imageAttribute;
        /**
         * The list exists next to the single chamberId and ckey fields, so one dynamic can carry a
         * chamber directly as well as a list of them.
         */
        private List<ChamberListDTO> chamberList;
        private String chamberId;
        private String ckey;
        private IdentityVODTO identityVO;
        private String dynamicNum;
        private String uavatar;
        private String uname;
        private String createdTs;
        private String flag;
        private String portrait;
        private String name;
        private String contentText;
        /**
         * Read through getEditStatus and has no setter, unlike select and selectMode below.
         */
        private boolean editStatus;
        /**
         * select and selectMode default to false and, with their setters, hold per-item selection
         * state.
         */
        private boolean select;
        private boolean selectMode;
        private List<String> chamberIds;
        private List<String> cardIds;
        private String sourceAddr;

        public String getLikeNew() {
            return likeNew;
        }

        public void setLikeNew(String likeNew) {
            this.likeNew = likeNew;
        }

        public String getId() {
            return id;
        }

        public List<String> getImgList() {
            return imgList;
        }

        public String getContentType() {
            return contentType;
        }

        public boolean isTitle() {
            return title;
        }

        public void setTitle(boolean title) {
            this.title = title;
        }

        public String getShowType() {
            return showType;
        }

        public void setShowType(String showType) {
            this.showType = showType;
        }

        /**
         * Named getStepYear instead of isStepYear; with no setter, the flag keeps the value the
         * object was populated with.
         */
        public boolean getStepYear() {
            return stepYear;
        }

        public String getPublishTs() {
            return publishTs;
        }

        public void setPublishTs(String publishTs) {
            this.publishTs = publishTs;
        }

        public String getCommentLikeNumsNew() {
            return commentLikeNumsNew;
        }

        public void setCommentLikeNumsNew(String commentLikeNumsNew) {
            this.commentLikeNumsNew = commentLikeNumsNew;
        }

        public String getUserType() {
            return userType;
        }

        public String getWxUserId() {
            return wxUserId;
        }

        public String getCommentNums() {
            return commentNums;
        }

        public void setCommentNums(String commentNums) {
            this.commentNums = commentNums;
        }

        public AddressVODTO getAddressVO() {
            return addressVO;
        }

        public TopicVOInfo getTopicVO() {
            return topicVO;
        }

        public int getPublishType() {
            return publishType;
        }

        public String getContentHtml() {
            return contentHtml;
        }

        public String getVid() {
            return vid;
        }

        public String getTimes() {
            return times;
        }

        public String getWidth() {
            return width;
        }

        public String getHeight() {
            return height;
        }

        public ImageAttributeDTO getImageAttribute() {
            return imageAttribute;
        }

        public List<ChamberListDTO> getChamberList() {
            return chamberList;
        }

        public String getChamberId() {
            return chamberId;
        }

        public String getCkey() {
            return ckey;
        }

        public IdentityVODTO getIdentityVO() {
            return identityVO;
        }

        public String getDynamicNum() {
            return dynamicNum;
        }

        public String getUavatar() {
            return uavatar;
        }

        public String getUname() {
            return uname;
        }

        public String getCreatedTs() {
            return createdTs;
        }

        public String getFlag() {
            return flag;
        }

        public void setFlag(String flag) {
            this.flag = flag;
        }

        public String getPortrait() {
            return portrait;
        }

        public String getName() {
            return name;
        }

        public String getContentText() {
            return contentText;
        }

        public boolean getEditStatus() {
            return editStatus;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }

        public boolean isSelectMode() {
            return selectMode;
        }

        public void setSelectMode(boolean selectMode) {
            this.selectMode = selectMode;
        }

        /**
         * Returns the stored list directly, so it may be null and callers share the same instance.
         */
        public List<String> getChamberIds() {
            return chamberIds;
        }

        public List<String> getCardIds() {
            return cardIds;
        }

        public String getSourceAddr() {
            return sourceAddr;
        }
    }

    /**
     * Both post and unit have setters, so unlike most of ArticleDTO this object can be filled in
     * locally.
     */
    public static class IdentityVODTO implements Serializable {
        private String post;
        private String unit;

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
    }

    /**
     * The same two text dimensions as ArticleDTO's own width and height, exposed through getters
     * only.
     */
    public static class ImageAttributeDTO implements Serializable {
        private String width;
        private String height;

        public String getWidth() {
            return width;
        }

        public String getHeight() {
            return height;
        }
    }

    /**
     * chamberName and name are separate fields; only name has a setter, so the displayed name can
     * be replaced while chamberName stays as populated.
     */
    public static class ChamberListDTO implements Serializable {
        private String chamberId;
        private String ckey;
        private String chamberName;
        private String name;

        public String getChamberId() {
            return chamberId;
        }

        public String getCkey() {
            return ckey;
        }

        public String getChamberName() {
            return chamberName;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    /**
     * latitude and longitude are text, so map or distance code has to parse them; all seven fields
     * are read-only.
     */
    public static class AddressVODTO implements Serializable {
        private String latitude;
        private String longitude;
        private String province;
        private String city;
        private String area;
        private String street;
        private String address;

        public String getLatitude() {
            return latitude;
        }

        public String getLongitude() {
            return longitude;
        }

        public String getProvince() {
            return province;
        }

        public String getCity() {
            return city;
        }

        public String getArea() {
            return area;
        }

        public String getStreet() {
            return street;
        }

        public String getAddress() {
            return address;
        }
    }
}
