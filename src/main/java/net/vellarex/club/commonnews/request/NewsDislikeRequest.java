/*
 * Write-only request carrying an article id and a status String, each set through its own setter.
 */
package net.vellarex.club.commonnews.request;

public class NewsDislikeRequest {
    private String articleId;
    private String status;

    public void setArticleId(String articleId) {
        this.articleId = articleId;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
