/*
 * Callbacks for taps on the bar's input hint, comment icon and share icon.
 */
package net.kd.functionwidget.commentshare.listener;

/**
 * 评论分享栏的点击
 */
public interface OnCommentShareListener {
    void onInput();

    void onCommentClick();

    void onShareClick();
}
