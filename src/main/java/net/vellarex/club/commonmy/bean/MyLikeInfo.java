/*
 * Models one liked item in a single flat class covering every kind of target: pictures and albums,
 * a live slice collection, posts with author and images, and supply-demand entries with city,
 * trades and money. Per the class comment, tarType decides which fields apply; the rest stay null,
 * 0 or false. All fields are private with getters only, so instances come only from reflective
 * population.
 */
package net.vellarex.club.commonmy.bean;

import java.util.List;

/**
 * 我的点赞：一条被点赞的内容，按 tarType 取对应字段
 */
public class MyLikeInfo {
    /**
     * A String code; compare it with equals, since it is null when absent.
     */
    private String tarType;
    private String id;
    private String name;
    private String tarId;
    private String middleImg;
    private String originImg;
    private String likeFlag;
    /**
     * likeTotal, likes, intentionNum and money are Strings, so any arithmetic needs parsing first
     * and must handle null or non-numeric text.
     */
    private String likeTotal;
    private String fileSize;
    private String albumName;
    private String albumId;
    private String cover;
    /**
     * Nested type exposing only the collection's name.
     */
    private LiveSliceCollectionVO liveSliceCollectionVO;
    private String systemLogo;
    private String chamberName;
    /**
     * A list of image strings, null when absent.
     */
    private List<String> imgLst;
    private String uavatar;
    private String uname;
    private String contentType;
    private String coverImg;
    private String cornerUrl;
    private String leftContent;
    private float mimeHeight;
    private String likes;
    private long duration;
    private String contentHtml;
    /**
     * IdentityVO here is the nested type below holding only unit, not IdentityVOInfo.
     */
    private IdentityVO identityVO;
    /**
     * demandType is an int, 0 when absent, while tarType is a String.
     */
    private int demandType;
    private String title;
    private String city;
    /**
     * Null when absent, so iterate only after a null check.
     */
    private List<TradeBridgeVOListInfo> tradeBridgeVOList;
    private String intentionNum;
    private String money;

    public String getTarType() {
        return tarType;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getTarId() {
        return tarId;
    }

    public String getMiddleImg() {
        return middleImg;
    }

    public String getOriginImg() {
        return originImg;
    }

    public String getLikeFlag() {
        return likeFlag;
    }

    public String getLikeTotal() {
        return likeTotal;
    }

    public String getFileSize() {
        return fileSize;
    }

    public String getAlbumName() {
        return albumName;
    }

    public String getAlbumId() {
        return albumId;
    }

    public String getCover() {
        return cover;
    }

    public LiveSliceCollectionVO getLiveSliceCollectionVO() {
        return liveSliceCollectionVO;
    }

    public String getSystemLogo() {
        return systemLogo;
    }

    public String getChamberName() {
        return chamberName;
    }

    public List<String> getImgLst() {
        return imgLst;
    }

    public String getUavatar() {
        return uavatar;
    }

    public String getUname() {
        return uname;
    }

    public String getContentType() {
        return contentType;
    }

    public String getCoverImg() {
        return coverImg;
    }

    public String getCornerUrl() {
        return cornerUrl;
    }

    public String getLeftContent() {
        return leftContent;
    }

    public float getMimeHeight() {
        return mimeHeight;
    }

    public String getLikes() {
        return likes;
    }

    public long getDuration() {
        return duration;
    }

    public String getContentHtml() {
        return contentHtml;
    }

    public IdentityVO getIdentityVO() {
        return identityVO;
    }

    public int getDemandType() {
        return demandType;
    }

    public String getTitle() {
        return title;
    }

    public String getCity() {
        return city;
    }

    public List<TradeBridgeVOListInfo> getTradeBridgeVOList() {
        return tradeBridgeVOList;
    }

    public String getIntentionNum() {
        return intentionNum;
    }

    public String getMoney() {
        return money;
    }

    /**
     * 供需标签的种类
     */
    public enum SupplyDemandLabelType {
        /**
         * ordinal() follows declaration order, Address 0 through Amount 3, so reordering the
         * constants changes any ordinal stored or compared.
         */
        Address, Label, Cooperate, Amount;
    }

    public static class TradeBridgeVOListInfo {
        private String tradeName;

        public String getTradeName() {
            return tradeName;
        }
    }

    public static class LiveSliceCollectionVO {
        private String name;

        public String getName() {
            return name;
        }
    }

    public static class IdentityVO {
        private String unit;

        public String getUnit() {
            return unit;
        }
    }
}
