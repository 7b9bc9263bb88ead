/*
 * Carries optional extra data for a content item: the article id in two string fields, plus a
 * share title, a share poster and a friend-circle cover picture. The accessors only read and write
 * the fields, with no checks, so any of them may be null.
 */
package net.vellarex.club.commonhome.bean;

public class ContentDynamicExtendInfo {
    /**
     *
     * articleId	string	文章id	非必传
     * articleIdStr	string	文章id	非必传
     * shareFriendPicture	string	朋友圈封面图	非必传
     * sharePoster	string	分享海报	非必传
     * shareTitle	string	分享标题	非必传
     */
    private String articleId;
    /**
     * articleIdStr is stored apart from articleId, and neither getter falls back to the other when
     * one is unset.
     */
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
