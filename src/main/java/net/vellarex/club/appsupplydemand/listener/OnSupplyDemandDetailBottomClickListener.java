/*
 * Argument-free click callbacks for a supply-demand detail page bottom bar.
 */
package net.vellarex.club.appsupplydemand.listener;

public interface OnSupplyDemandDetailBottomClickListener {

    // 点赞
    void onLike();

    // 收藏
    void onFavorite();

    // 分享
    void onShare();

    void onRight();
}
