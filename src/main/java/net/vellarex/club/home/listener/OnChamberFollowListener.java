/*
 * Declares two callbacks, follow and delete, each receiving an untyped item object.
 */
package net.vellarex.club.home.listener;

/**
 * 推荐关注账号监听
 *
 */
public interface OnChamberFollowListener {
    void onFollowAction(Object info);
    void onDeleteItem(Object info);
}
