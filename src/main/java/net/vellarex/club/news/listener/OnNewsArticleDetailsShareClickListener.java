/*
 * Callback with one method per share target on article details.
 */
package net.vellarex.club.news.listener;

public interface OnNewsArticleDetailsShareClickListener {
    /**
     * 分享到微信
     */
    void onShareFriend();
    /**
     * 分享到朋友圈
     */
    void onShareMoment();
}
