/*
 * One flat class covers several kinds of item. It has channel fields with nested playback and
 * page-view data, album fields with images and a count, and user fields with identity, trades and
 * two auth flags. It also has cover, content, author and cover-height fields, demand and intro
 * fields, and chamber name, logo and follow fields. All of these are read-only through getters,
 * and any field never assigned reads as null, false or 0, so callers read only the fields that
 * apply to the item.
 */
package net.vellarex.club.commonhome.bean;

import net.vellarex.club.commonscommon.bean.CommonTradeListInfo;
import net.vellarex.club.commonscommon.bean.CommonUserIdentityInfo;
import net.vellarex.club.commonscommon.bean.CommonUserInfo;
import net.vellarex.club.commonscommon.bean.PictureLiveAlbumImageInfo;

import java.util.List;

/**
 * 首页推荐（新版）的一条内容；tarType 为内容类型，按类型取对应字段
 */
public class HomeRecommendInfoV2 {
    /**
     * tarType and type are separate strings that the getters return unchanged. Nothing in this
     * class branches on them.
     */
    private String tarType;
    private String type;
    private String liveChannelId;
    private String tarId;
    private String activityType;
    private String appLink;
    private String id;
    private String ckey;
    private String name;
    private String systemLogo;
    private String albumId;
    /**
     * To reach the video URL, call getMlChannelQueryListVO().getPlaybackVideoVO().getUrl() and
     * check each step for null, since any level can be unset.
     */
    private MlChannelQueryListVO mlChannelQueryListVO;
    private CommonUserInfo wxUserVO;
    /**
     * realNameAuth and identityAuth are independent primitives that read false when absent.
     */
    private boolean realNameAuth;
    private boolean identityAuth;
    private CommonUserIdentityInfo identityVO;
    /**
     * The trade list is returned by reference and is null when absent.
     */
    private List<CommonTradeListInfo> tradeList;
    private String coverImg;
    private String content;
    private String createTime;
    private String cornerUrl;
    private String leftContent;
    private String author;
    /**
     * A float here, while HomeBossinInfo holds its cover height as an int, so values moved between
     * them need a conversion.
     */
    private float mimeHeight;
    private OfficialUserDTO officialUser;
    /** "1" 为需求 */
    private String demandType;
    private String title;
    private String intro;
    private String skinType;
    /**
     * The image list is returned by reference. imgCount beside it is boxed and can be null, and
     * nothing here ties it to the list's size.
     */
    private List<PictureLiveAlbumImageInfo> albumImages;
    private Integer imgCount;
    private String albumName;
    private String chamberName;
    private String chamberLogo;
    /**
     * A primitive boolean, so it reads false when absent.
     */
    private boolean follow;

    public String getTarType() {
        return tarType;
    }

    public String getType() {
        return type;
    }

    public String getLiveChannelId() {
        return liveChannelId;
    }

    public String getTarId() {
        return tarId;
    }

    public String getActivityType() {
        return activityType;
    }

    public String getAppLink() {
        return appLink;
    }

    public String getId() {
        return id;
    }

    public String getCkey() {
        return ckey;
    }

    public String getName() {
        return name;
    }

    public String getSystemLogo() {
        return systemLogo;
    }

    public String getAlbumId() {
        return albumId;
    }

    public MlChannelQueryListVO getMlChannelQueryListVO() {
        return mlChannelQueryListVO;
    }

    public CommonUserInfo getWxUserVO() {
        return wxUserVO;
    }

    public boolean isRealNameAuth() {
        return realNameAuth;
    }

    public boolean isIdentityAuth() {
        return identityAuth;
    }

    public CommonUserIdentityInfo getIdentityVO() {
        return identityVO;
    }

    public List<CommonTradeListInfo> getTradeList() {
        return tradeList;
    }

    public String getCoverImg() {
        return coverImg;
    }

    public String getContent() {
        return content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getCornerUrl() {
        return cornerUrl;
    }

    public String getLeftContent() {
        return leftContent;
    }

    public String getAuthor() {
        return author;
    }

    public float getMimeHeight() {
        return mimeHeight;
    }

    public OfficialUserDTO getOfficialUser() {
        return officialUser;
    }

    /**
     * Compare the returned string with equals; a null value matches no code.
     */
    public String getDemandType() {
        return demandType;
    }

    public String getTitle() {
        return title;
    }

    public String getIntro() {
        return intro;
    }

    public String getSkinType() {
        return skinType;
    }

    public List<PictureLiveAlbumImageInfo> getAlbumImages() {
        return albumImages;
    }

    public Integer getImgCount() {
        return imgCount;
    }

    public String getAlbumName() {
        return albumName;
    }

    public String getChamberName() {
        return chamberName;
    }

    public String getChamberLogo() {
        return chamberLogo;
    }

    public boolean isFollow() {
        return follow;
    }

    /**
     * Groups the playback video and page-view data, and either one may be null.
     */
    public static class MlChannelQueryListVO {
        private PlaybackVideoVO playbackVideoVO;
        private PvAndLikesInfo pvAndLikes;

        public PlaybackVideoVO getPlaybackVideoVO() {
            return playbackVideoVO;
        }

        public PvAndLikesInfo getPvAndLikes() {
            return pvAndLikes;
        }
    }

    /**
     * Holds only the playback URL.
     */
    public static class PlaybackVideoVO {
        private String url;

        public String getUrl() {
            return url;
        }
    }

    /**
     * Holds an official user's name and logo strings.
     */
    public static class OfficialUserDTO {
        private String name;
        private String logo;

        public String getName() {
            return name;
        }

        public String getLogo() {
            return logo;
        }
    }

    /**
     * pageView is a String rather than a number, so it must be parsed before any arithmetic.
     */
    public static class PvAndLikesInfo {
        private String pageView;

        public String getPageView() {
            return pageView;
        }
    }
}
