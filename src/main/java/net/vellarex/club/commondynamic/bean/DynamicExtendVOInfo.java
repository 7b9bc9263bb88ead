/*
 * Public-field holder for share title, pictures, poster and the article id in two forms.
 */
package net.vellarex.club.commondynamic.bean;

public class DynamicExtendVOInfo {
    public String shareTitle;
    public String shareFriendPicture;
    public String sharePoster;
    public String articleId;
    public String articleIdStr;
}
