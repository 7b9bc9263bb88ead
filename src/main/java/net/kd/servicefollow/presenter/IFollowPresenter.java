/*
 * Follow and unfollow actions, each taking a user id as a string.
 */
package net.kd.servicefollow.presenter;

public interface IFollowPresenter {
    void follow(String uid);
    void unFollow(String uid);
}
