/*
 * Carries the full record of one item: publisher fields, title, content and media, labels, trades,
 * province and city, validity, counters, flags, company details and attachments. Most values are
 * read-only through getters; only status, self, likeNum, like and collect have setters, so those
 * can be updated in place without replacing the object. Counts are split between types:
 * readPeopleNum and intentionNum are Strings while the other counters are ints, and createdTs is a
 * String while validEndTs is a long.
 */
package net.vellarex.club.commonsupplydemand.bean;

import net.vellarex.club.commonscommon.bean.SupplyDemandIndustryLabelsInfo;

import java.util.List;

public class SupplyDemandDetailInfo {
    /**
     * A boolean despite its name, unlike deleteStatus, status and freezeStatus, which are ints.
     */
    private boolean accountStatus;
    private int deleteStatus;
    private String userId;
    private String uname;
    /**
     * Has a setter, so it can change after loading; unset, it reads 0.
     */
    private int status;
    private int tarType;
    private String title;
    private String createdTs;
    /**
     * A String, while chatPeopleNum and readNum are ints, so code comparing counts has to parse
     * this one.
     */
    private String readPeopleNum;
    private int chatPeopleNum;
    private boolean followed;
    /**
     * Has a setter, so the value can be overwritten after the object is filled.
     */
    private boolean self;
    private String content;
    private int contentType;
    private List<String> imgList;
    private String coverUrl;
    private String vid;
    private SupplyDemandDetailInfo.IdentityVO identityVO;
    private String uavatar;
    private List<SupplyDemandDetailInfo.LabelListDTO> labelList;
    private List<SupplyDemandDetailInfo.TradeListDTO> tradeList;
    private SupplyDemandDetailInfo.ProvinceVODTO provinceVO;
    private SupplyDemandDetailInfo.CityVODTO cityVO;
    private int validType;
    /**
     * A long, unlike createdTs, which is a String; unset, it reads 0.
     */
    private long validEndTs;
    private String id;
    /**
     * Has a setter, as does like; nothing here keeps the count and the flag in step, so a caller
     * changing one sets the other too.
     */
    private int likeNum;
    private int shareNum;
    private int sharePeopleNum;
    private int collectNum;
    private int repostPeopleNum;
    private boolean like;
    /**
     * Settable, yet collectNum has no setter, so only the flag can change through this class.
     */
    private boolean collect;
    private int freezeStatus;
    private String ckey;
    private String coverLink;
    private String intro;
    /**
     * Kept as a String, unlike the Integer money in SupplyDemandDraftDetailInfo's edit record.
     */
    private String money;
    /**
     * Typed by the shared SupplyDemandIndustryLabelsInfo bean rather than a nested class.
     */
    private List<SupplyDemandIndustryLabelsInfo> nationalTradeVOS;
    private SupplyDemandDetailInfo.YshContentCompanyVODTO yshContentCompanyVO;
    private String city;
    private boolean legalPerson;
    /**
     * Null until assigned; the getter returns this same list reference.
     */
    private List<SupplyDemandDetailInfo.AttachmentListDTO> attachmentList;
    private boolean publisher;
    private boolean hot;
    private int readNum;
    private String intentionNum;
    private String auditStatus;

    public boolean isAccountStatus() {
        return accountStatus;
    }

    public int getDeleteStatus() {
        return deleteStatus;
    }

    public String getUserId() {
        return userId;
    }

    public String getUname() {
        return uname;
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

    public String getTitle() {
        return title;
    }

    public String getCreatedTs() {
        return createdTs;
    }

    public String getReadPeopleNum() {
        return readPeopleNum;
    }

    public int getChatPeopleNum() {
        return chatPeopleNum;
    }

    public boolean isFollowed() {
        return followed;
    }

    public boolean isSelf() {
        return self;
    }

    public void setSelf(boolean self) {
        this.self = self;
    }

    public String getContent() {
        return content;
    }

    public int getContentType() {
        return contentType;
    }

    public List<String> getImgList() {
        return imgList;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public String getVid() {
        return vid;
    }

    public SupplyDemandDetailInfo.IdentityVO getIdentityVO() {
        return identityVO;
    }

    public String getUavatar() {
        return uavatar;
    }

    public List<SupplyDemandDetailInfo.LabelListDTO> getLabelList() {
        return labelList;
    }

    public List<SupplyDemandDetailInfo.TradeListDTO> getTradeList() {
        return tradeList;
    }

    public SupplyDemandDetailInfo.ProvinceVODTO getProvinceVO() {
        return provinceVO;
    }

    public SupplyDemandDetailInfo.CityVODTO getCityVO() {
        return cityVO;
    }

    public int getValidType() {
        return validType;
    }

    public long getValidEndTs() {
        return validEndTs;
    }

    public String getId() {
        return id;
    }

    public int getLikeNum() {
        return likeNum;
    }

    public void setLikeNum(int likeNum) {
        this.likeNum = likeNum;
    }

    public int getShareNum() {
        return shareNum;
    }

    public int getSharePeopleNum() {
        return sharePeopleNum;
    }

    public int getCollectNum() {
        return collectNum;
    }

    public int getRepostPeopleNum() {
        return repostPeopleNum;
    }

    public boolean isLike() {
        return like;
    }

    public void setLike(boolean like) {
        this.like = like;
    }

    public boolean isCollect() {
        return collect;
    }

    public void setCollect(boolean collect) {
        this.collect = collect;
    }

    public int getFreezeStatus() {
        return freezeStatus;
    }

    public String getCkey() {
        return ckey;
    }

    public String getCoverLink() {
        return coverLink;
    }

    public String getIntro() {
        return intro;
    }

    public String getMoney() {
        return money;
    }

    public List<SupplyDemandIndustryLabelsInfo> getNationalTradeVOS() {
        return nationalTradeVOS;
    }

    public SupplyDemandDetailInfo.YshContentCompanyVODTO getYshContentCompanyVO() {
        return yshContentCompanyVO;
    }

    public String getCity() {
        return city;
    }

    public boolean isLegalPerson() {
        return legalPerson;
    }

    public List<SupplyDemandDetailInfo.AttachmentListDTO> getAttachmentList() {
        return attachmentList;
    }

    public boolean isPublisher() {
        return publisher;
    }

    public boolean isHot() {
        return hot;
    }

    public int getReadNum() {
        return readNum;
    }

    public String getIntentionNum() {
        return intentionNum;
    }

    public String getAuditStatus() {
        return auditStatus;
    }

    /**
     * Pairs an attachment string with its file name, getters only.
     */
    public static class AttachmentListDTO {
        private String attachment;
        private String fileName;

        public String getAttachment() {
            return attachment;
        }

        public String getFileName() {
            return fileName;
        }
    }

    public static class CityVODTO {
        private String name;

        public String getName() {
            return name;
        }
    }

    public static class IdentityVO {
        /**
         * CharSequence rather than String, so callers needing a String call toString().
         */
        private CharSequence post;
        private String unit;

        public CharSequence getPost() {
            return post;
        }

        public String getUnit() {
            return unit;
        }
    }

    /**
     * LabelListDTO, ProvinceVODTO, TradeListDTO and CityVODTO each hold only a name behind a
     * getter.
     */
    public static class LabelListDTO {
        private String name;

        public String getName() {
            return name;
        }
    }

    public static class ProvinceVODTO {
        private String name;

        public String getName() {
            return name;
        }
    }

    public static class TradeListDTO {
        private String name;

        public String getName() {
            return name;
        }
    }

    /**
     * Unlike IdentityVO, it keeps post as a String and adds a license.
     */
    public static class YshContentCompanyVODTO {
        private String post;
        private String unit;
        private String license;

        public String getPost() {
            return post;
        }

        public String getUnit() {
            return unit;
        }

        public String getLicense() {
            return license;
        }
    }
}
