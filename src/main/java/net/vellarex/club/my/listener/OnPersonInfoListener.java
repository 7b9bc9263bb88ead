/*
 * Argument-free callbacks for profile actions: head and count clicks, opening the personal home
 * page, and adding identity information.
 */
package net.vellarex.club.my.listener;

public interface OnPersonInfoListener {

    void onHeadClick();

    void goPersonalHomePage();

    void onFollowClick();

    void onFansClick();

    void onFriendClick();

    void onVisitClick();

    void addIdentityInfo();
}
