/*
 * Holds one article or post record as public fields, with nested types for its address and image
 * attributes. Counters such as commentNums and shareNums are Strings, while flags and codes are
 * ints or booleans. Only imageAttribute is private and is reached through its getter and setter.
 */
package net.vellarex.club.commonhome.bean;

import java.util.List;

import net.vellarex.club.commonscommon.bean.ContentChamberListInfo;
import net.vellarex.club.commonscommon.bean.ContentIdentityInfo;

public class ArticleInfo {

    /**
     * Every address part is a String, including latitude and longitude, so callers must parse them
     * before doing arithmetic.
     */
    public static class AddressInfo {

        public String address;
        public String area;
        public String city;
        public String idStr;
        public String latitude;
        public String longitude;
        public String province;
        public String shows;
        public String street;

    }

    public AddressInfo addressVO;
    public String address;
    public String articleCommentLikeId;
    public String articleCommentLikeIdNew;
    public int articleType;
    public String auditRemark;
    public int auditStatus;
    public String chamberId;
    public String commentLikeNums;
    public String commentLikeNumsNew;
    public String commentNums;
    public String companyId;
    public String companyLogo;
    public String companyName;
    public String contentColumnId;
    public String contentColumnName;
    public String contentHtml;
    public String contentModuleId;
    public int contentType;
    public int coverType;
    public String createdTs;
    public String deletedTs;
    public boolean editStatus;
    public int flag;
    public int height;
    public String id;
    public List<String> imgLst;
    public boolean istop;
    public int like;
    public String likeNew;
    public String name;
    public String operatorId;
    public String phone;
    public String portrait;
    public String publishTs;
    public int publishType;
    /**
     * Private, unlike its neighbours, so code must read it through getImageAttribute; it is null
     * until set.
     */
    private ImageAttributeDTO imageAttribute;
    public String shareNums;
    public int showMedal;
    public int sort;
    public String source;
    public String sourceAddr;
    public String sourceId;
    public int status;
    public String times;
    public String title;
    public int topLevel;
    public String topTs;
    public int type;
    public String uavatar;
    public String uname;
    public String updatedTs;
    public String vid;
    public int width;
    public String wxUserId;
    public String ckey;
    public String updateWxId;
    public String userType;
    public String chamberName;
    /**
     * These three chamber lists are separate fields, and nothing here keeps chamberIds,
     * chamberNames and chamberList the same length, so check sizes before indexing across them.
     */
    public List<String> chamberIds;
    public List<String> chamberNames;
    public List<ContentChamberListInfo> chamberList;
    public List<ContentColumnInfo> contentColumnVOList;
    public boolean stepYear;
    public boolean chamberTop;

    public ContentIdentityInfo identityVO;

    //1:认证工会会员,2:未认证工会会员或普通会员，3审核中工会会员
    public int chamberAccreditedStatus;

    //身份信息，1展示，0不展示
    public int identityStatus;

    //动态信息
    public ContentDynamicExtendInfo dynamicExtendVO;

    public boolean companyNews;

    /**
     * Returns null until setImageAttribute has been called or the field has otherwise been filled.
     */
    public ImageAttributeDTO getImageAttribute() {
        return imageAttribute;
    }

    /**
     * Stores the reference as given, so later changes to that object show through this article.
     */
    public void setImageAttribute(ImageAttributeDTO imageAttributeDTO) {
        this.imageAttribute = imageAttributeDTO;
    }

    public boolean isChamberTop;

    /**
     * Image size and dimensions are held as Strings, so a value such as size 12 is text and must
     * be parsed before use as a number.
     */
    public static class ImageAttributeDTO {
        /**
         * size : 12
         * width : 0
         * height : 0
         */

        private String size;
        private String width;
        private String height;

        public String getSize() {
            return size;
        }

        public void setSize(String size) {
            this.size = size;
        }

        public String getWidth() {
            return width;
        }

        public void setWidth(String width) {
            this.width = width;
        }

        public String getHeight() {
            return height;
        }

        public void setHeight(String height) {
            this.height = height;
        }
    }

}
