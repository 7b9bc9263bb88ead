/*
 * Reports the outcome of a like or unlike request, with network binding info, sender and data, and
 * whether the request succeeded.
 */
package net.kd.functionwidget.praise.listener;

import net.kd.basenetwork.bean.NetWorkBindInfo;

/**
 * 点赞或取消点赞后的结果
 *
 * @param praiseCount 点赞后的数量
 * @param isLiked     当前是否已点赞
 */
public interface OnPraiseViewListener {
    void onLikedAction(int praiseCount, boolean isLiked, String tag, Object sender, NetWorkBindInfo<?> bindInfo,
                       Object data, Object extra, boolean success);
}
