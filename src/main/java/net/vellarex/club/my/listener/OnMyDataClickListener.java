/*
 * Four argument-free callbacks for follow, fan, like and friend taps.
 */
package net.vellarex.club.my.listener;

public interface OnMyDataClickListener {

    void onFollow();

    void onFan();

    void onLike();

    void onFriend();

}
