/*
 * Mutable bean describing one dynamic by its id and user id, with follow, share, like and update
 * flags, like and comment counts and a like image. Each field has one getter and one setter that
 * store and return values unchanged, with no checks or derived values.
 */
package net.vellarex.club.commondynamic.bean;

public class DynamicEventInfo {
    private String dynamicId;
    private String wxUserId;
    /**
     * The boolean fields default to false. Their accessors drop the "is" prefix
     * (isUpdate/setUpdate), so accessor-based bean tooling sees a property named update, while the
     * field itself is named isUpdate.
     */
    private boolean isUpdate;

    private boolean isFollow;

    private boolean  isShare;

    private boolean  isLike;
    /**
     * Counts are held as strings exactly as set. They stay null until assigned and must be parsed
     * before any arithmetic.
     */
    private String  likeCount;
    private String  commentCount;
    private String likeImg;

    public String getLikeImg() {
        return likeImg;
    }

    public void setLikeImg(String likeImg) {
        this.likeImg = likeImg;
    }

    public boolean isUpdate() {
        return isUpdate;
    }

    public void setUpdate(boolean update) {
        isUpdate = update;
    }

    public String getDynamicId() {
        return dynamicId;
    }

    public void setDynamicId(String dynamicId) {
        this.dynamicId = dynamicId;
    }

    public boolean isFollow() {
        return isFollow;
    }

    public void setFollow(boolean follow) {
        isFollow = follow;
    }

    public String getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(String commentCount) {
        this.commentCount = commentCount;
    }

    public boolean isLike() {
        return isLike;
    }

    public void setLike(boolean like) {
        isLike = like;
    }

    public String getLikeCount() {
        return likeCount;
    }

    public void setLikeCount(String likeCount) {
        this.likeCount = likeCount;
    }

    public boolean isShare() {
        return isShare;
    }

    public void setShare(boolean share) {
        isShare = share;
    }

    public String getWxUserId() {
        return wxUserId;
    }

    public void setWxUserId(String wxUserId) {
        this.wxUserId = wxUserId;
    }
}
