package net.vellarex.club.commoncomment.listener;

/**
 * 添加评论后的回调
 */
public interface OnWriteCommentsListener {
    /**
     * 监听到弹框显示
     */
    void onDialogShow();

    /**
     * 监听到弹框消失
     */
    void onDialogDismiss();

    /**
     * 添加成功评论
     *
     * @param comments 评论
     */
    void onWriteComments(String comments);
}
