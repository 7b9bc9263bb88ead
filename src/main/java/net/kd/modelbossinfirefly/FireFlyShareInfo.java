/*
 * Bundles what a share needs: title, picture and article id, plus an author when a card is shared.
 */
package net.kd.modelbossinfirefly;

import net.kd.modelperson.bean.AuthorInfo;

public class FireFlyShareInfo {
    public AuthorInfo author;//作者
    public String firstPicture;
    public String title;

    public String articleId;

    //文章分享
    public FireFlyShareInfo(String title, String firstPicture, String articleId) {
        this.title = title;
        this.firstPicture = firstPicture;
        this.articleId = articleId;
    }

    //名片分享
    public FireFlyShareInfo(String title, AuthorInfo author, String firstPicture, String articleId) {
        this.title = title;
        this.author = author;
        this.firstPicture = firstPicture;
        this.articleId = articleId;
    }
}
