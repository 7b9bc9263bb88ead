/*
 * One no-argument callback for the delete action described below.
 */
package net.vellarex.club.commonysh.listener;

public interface OnSelectPictureListener {
    /**
     * 动态未添加照片时删除照片
     */
    void onDynamicDeletePictureListener();
}
