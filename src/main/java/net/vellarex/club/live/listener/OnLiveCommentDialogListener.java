/*
 * Callbacks a live comment dialog uses for count changes, writing, sending, closing, expanding and
 * deleting comments.
 */
package net.vellarex.club.live.listener;

import net.vellarex.club.commonlive.bean.LiveCommentInfo;

/**
 * 评论弹窗监听器
 */
public interface OnLiveCommentDialogListener {
    void updateCommentCount(int commentCount);

    /**
     * Takes the comment together with its list position.
     */
    void showWriteCommentDialog(LiveCommentInfo commentInfo, int position);

    void sendComment();

    void close();

    /**
     * 评论弹窗展开缩小监听
     */
    void changeExpand(boolean isExpand);

    //删除评论
    void deleteComment(LiveCommentInfo commentInfo);
}
