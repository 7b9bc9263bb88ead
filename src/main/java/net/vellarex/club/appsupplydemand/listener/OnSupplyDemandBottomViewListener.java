/*
 * Callbacks for a supply-demand bottom bar: like and collect receive a LikeAndCollectRequest;
 * delete, finish, chat and share receive ids and titles.
 */
package net.vellarex.club.appsupplydemand.listener;

import net.vellarex.club.commonscommon.bean.LikeAndCollectRequest;

/**
 * 设置监听
 */
public interface OnSupplyDemandBottomViewListener {

    void onLike(LikeAndCollectRequest request);

    void onCollect(LikeAndCollectRequest request);

    void onDelete(String id);

    void onFinish(String id, String demandTitle);

    void onChat(String userId);

    void onShare(String id, String demandTitle);
}
