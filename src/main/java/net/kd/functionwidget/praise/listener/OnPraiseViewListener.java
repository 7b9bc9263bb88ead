package net.kd.functionwidget.praise.listener;

import net.kd.basenetwork.bean.NetWorkBindInfo;

/**
 * 点赞或取消点赞后的结果
 *
 * @param praiseCount 点赞后的数量
 * @param isLiked     当前是否已点赞
 */
public interface OnPraiseViewListener {
    void onLikedAction(int praiseCount, boolean isLiked, String from, Object result, NetWorkBindInfo<?> info,
                       Object tag, Object anchor, boolean isUserCall);
}
