/*
 * Declares one callback, onDelete, taking no arguments and returning nothing.
 */
package net.vellarex.club.home.listener;

/**
 * 关注账号引导View监听
 *
 */
public interface GuideFollowChamberViewListener {
    void onDelete ();
}
