/*
 * Public-field record for one video entry that plugs into IVideoListData. getVid returns the vid
 * field, but getVideoCover always returns an empty string, so coverUrl is never the cover seen
 * through that interface.
 */
package net.vellarex.club.commondynamic.bean;

import net.kd.modelbossinvideo.IVideoListData;
import net.vellarex.club.commonscommon.bean.DynamicDetailsInfo;

public class DynamicVideoInfo implements IVideoListData {
    public String articleId;
    public String vid;
    public String title;
    public String contentHtml;
    public String contentText;
    /**
     * The New-suffixed like fields sit beside like, articleCommentLikeId and commentLikeNums.
     * Nothing here copies one set into the other.
     */
    public boolean likeNew;
    public String articleCommentLikeIdNew;
    public String commentLikeNumsNew;
    public int publishType;
    public int width;
    public int height;

    @Override
    public String getVideoCover() {
        return "";
    }

    @Override
    public String getVid() {
        return vid;
    }

    public boolean like;
    public String articleCommentLikeId;
    public String commentLikeNums;
    public String commentNums;
    public String description;
    public String phone;
    public String sourceAddr;
    public String coverUrl;
    public String times;
    public String wxUserId;
    public String uavatar;
    public String uname;
    public DynamicExtendVOInfo dynamicExtendVO;
    public DynamicDetailsInfo.IdentityVODTO identityVO;
    public String userType;
    public boolean followUser;
    /**
     * isUnfold is the only field with an explicit initializer, and false matches the default
     * anyway.
     */
    public boolean isUnfold = false;
}
